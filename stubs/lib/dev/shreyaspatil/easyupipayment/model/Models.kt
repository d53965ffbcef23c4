// Stand-in for the EasyUpiPayment library (not served here); see EasyUpiPayment.kt.
package dev.shreyaspatil.easyupipayment.model

enum class PaymentApp { ALL }

enum class TransactionStatus { SUCCESS, FAILURE, SUBMITTED }

class TransactionDetails(val transactionId: String?, val transactionStatus: TransactionStatus)
