// Stand-in for the EasyUpiPayment library (not served here); see EasyUpiPayment.kt.
package dev.shreyaspatil.easyupipayment.listener

import dev.shreyaspatil.easyupipayment.model.TransactionDetails

interface PaymentStatusListener {
    fun onTransactionCompleted(transactionDetails: TransactionDetails)
    fun onTransactionCancelled()
}
