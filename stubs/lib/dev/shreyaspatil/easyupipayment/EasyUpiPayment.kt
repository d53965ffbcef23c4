// Stand-in for the EasyUpiPayment library (not served here). A UPI payment needs a payment app
// and a bank, so this answers unpaid (FAILURE) unless a test's own call sets `answer`; a null
// answer is a payment the user cancelled.
package dev.shreyaspatil.easyupipayment

import android.app.Activity
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener
import dev.shreyaspatil.easyupipayment.model.PaymentApp
import dev.shreyaspatil.easyupipayment.model.TransactionDetails
import dev.shreyaspatil.easyupipayment.model.TransactionStatus

class EasyUpiPayment(activity: Activity, build: Builder.() -> Unit) {
    class Builder {
        var paymentApp: PaymentApp = PaymentApp.ALL
        var payeeVpa: String? = null
        var payeeName: String? = null
        var transactionId: String? = null
        var transactionRefId: String? = null
        var description: String? = null
        var payeeMerchantCode: String? = null
        var amount: String? = null
    }

    private val payment = Builder().apply(build)
    private var listener: PaymentStatusListener? = null

    fun setPaymentStatusListener(listener: PaymentStatusListener) {
        this.listener = listener
    }

    fun startPayment() {
        val status = answer
        if (status == null) {
            listener?.onTransactionCancelled()
        } else {
            listener?.onTransactionCompleted(TransactionDetails(payment.transactionId, status))
        }
    }

    companion object {
        var answer: TransactionStatus? = TransactionStatus.FAILURE
    }
}
