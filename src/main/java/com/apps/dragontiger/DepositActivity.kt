/*
 * Handles adding funds by UPI payment. On start it fetches the deposit settings (payee id, payee
 * name, minimum and maximum) and caches them in the "myApp" preferences. Submitting an amount
 * checks it against those limits and then starts an EasyUpiPayment, with this activity as the
 * status listener. A successful transaction is posted to the deposit endpoint, and the screen
 * closes when the server reports success. The preferences are the only link between the steps, so
 * addFund reads whatever getWallet has stored so far, or its defaults if nothing has arrived yet.
 */
package com.apps.dragontiger

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityDepositBinding
import dev.shreyaspatil.easyupipayment.EasyUpiPayment
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener
import dev.shreyaspatil.easyupipayment.model.PaymentApp
import dev.shreyaspatil.easyupipayment.model.TransactionDetails
import dev.shreyaspatil.easyupipayment.model.TransactionStatus
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class DepositActivity : AppCompatActivity(), PaymentStatusListener {
    lateinit var pref: SharedPreferences
    private lateinit var binding: ActivityDepositBinding
    /**
     * Kept in a field so the listener stays registered on the same payment object after
     * startPayment hands control to the UPI app.
     */
    private var easyUpiPayment: EasyUpiPayment? = null
    private lateinit var payeeAddress: String
    private lateinit var payeeName: String
    /**
     * Set to "Others" in pay and sent as the prefix of trans_detail once the transaction succeeds.
     */
    private lateinit var payType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = getSharedPreferences("myApp", MODE_PRIVATE)


        binding.tvContact.setOnClickListener {
            // If no "admin_wp" value is stored, the number collapses to just "+91".
            val phone = "+91${pref.getString("admin_wp","")}"
            val url = "https://api.whatsapp.com/send?phone=$phone"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        binding.tvSubmit.setOnClickListener {
            // Only an empty field is rejected here; the range check happens in addFund.
            if (binding.etAmount.text==null || binding.etAmount.text?.length==0) {
                binding.etAmount.error = "Please Enter Valid Amount"
                return@setOnClickListener
            }
            addFund(binding.etAmount.text.toString().trim())
        }

        // Runs asynchronously, so a submit made before the response arrives uses the default
        // limits and an empty payee.
        getWallet()
    }

    private fun getWallet() {
        val queue = AppQueue.get(applicationContext)
        val url = Config.walletApi
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                try {
                    // A missing "data" object throws JSONException, which is caught below, so
                    // nothing is stored; a missing key inside it is stored as an empty string,
                    // because optString returns "".
                    val obj = JSONObject(response)
                    val edit = pref.edit()
                    edit.putString("upi_id", "${obj.getJSONObject("data").optString("upi_payment_id")}")
                    edit.putString("upi_name", "${obj.getJSONObject("data").optString("upi_name")}")
                    // Reads the server keys "min_deposite" and "max_deposite" and stores them
                    // under "min_deposit" and "max_deposit", which addFund reads.
                    edit.putString("min_deposit", "${obj.getJSONObject("data").optString("min_deposite")}")
                    edit.putString("max_deposit", "${obj.getJSONObject("data").optString("max_deposite")}")
                    edit.apply()
                } catch (e: JSONException) {
                    Toast.makeText(applicationContext, "error$e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { Toast.makeText(applicationContext, "error$it", Toast.LENGTH_LONG).show() }) {

            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                // Identifies the user by the cached "mobile" value, or by an empty string if none
                // is stored.
                params.put("mobile", "${pref.getString("mobile", "")}")
                return params
            }
        }
        queue.add(stringRequest)
    }

    private fun addFund(amount: String) {
        // A stored value that is empty or not numeric parses to null and falls back to 10 or
        // 10000. For example, with min "100" and max "5000", an amount of "50" shows this dialog,
        // while "250" goes on to payment.
        if (amount.toDouble()<("${pref.getString("min_deposit","10")}".toDoubleOrNull() ?: 10.0) || amount.toDouble()>("${pref.getString("max_deposit","10000")}".toDoubleOrNull() ?: 10000.0)){
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Info")
            builder.setMessage("Amount should be between "+
                    pref.getString("min_deposit","10")+" and "+pref.getString("max_deposit","10000"))
            builder.setPositiveButton(
                "OK"
            ) { dialog, _ -> dialog.dismiss() }
            builder.show()
        }else{
            payeeAddress = "${pref.getString("upi_id","")}"
            payeeName = "${pref.getString("upi_name","")}"
            // Appends cents to the amount string, so "250" is sent as "250.00".
            val paymentAmount = "$amount.00"
            val note = "Add Points to ${getString(R.string.app_name)}"

            pay(paymentAmount,payeeAddress,payeeName,note)
        }
    }

    private fun pay(
        amount: String,
        payeeAddress: String,
        payeeName: String,
        note: String
    ) {
        payType = "Others"
        // The current epoch milliseconds give a new id per attempt, for example
        // "TID1700000000000", which is used as both the transaction id and the reference id.
        val transactionId = "TID" + System.currentTimeMillis()
        val paymentApp = PaymentApp.ALL

        try {
            // Invalid settings such as an empty payee can make this constructor throw; the catch
            // below shows the message instead of crashing.
            easyUpiPayment = EasyUpiPayment(this) {
                this.paymentApp = paymentApp
                this.payeeVpa = payeeAddress
                this.payeeName = payeeName
                this.transactionId = transactionId
                this.transactionRefId = transactionId
                this.description = note
                this.payeeMerchantCode = ""
                this.amount = amount
            }
            // The listener must be attached before startPayment, so that the result reaches
            // onTransactionCompleted or onTransactionCancelled.
            easyUpiPayment!!.setPaymentStatusListener(this)
            easyUpiPayment!!.startPayment()
        } catch (e: Exception) {
            Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onTransactionCompleted(transactionDetails: TransactionDetails) {
        when (transactionDetails.transactionStatus) {
            TransactionStatus.SUCCESS -> {
                // Produces a value like "Others&&&&TID1700000000000". Only SUCCESS reaches the
                // server; FAILURE and SUBMITTED only show a toast.
                saveOnServer("$payType&&&&${transactionDetails.transactionId}")
            }
            TransactionStatus.FAILURE -> {
                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show()
            }
            TransactionStatus.SUBMITTED -> {
                Toast.makeText(this, "Pending | Submitted", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onTransactionCancelled() {
        Toast.makeText(this, "Cancelled by user", Toast.LENGTH_SHORT).show()
    }

    private fun saveOnServer(details: String) {
        val url = Config.depositApi
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                try {
                    val jsonObject = JSONObject(response)
                    // The success flag is compared as the string "1". On success the activity
                    // closes; otherwise the server message is shown and the user stays on the
                    // screen.
                    if (jsonObject.optString("success") == "1") {
                        Toast.makeText(this@DepositActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@DepositActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    // A reply that is not JSON is only logged, so the user gets no feedback even
                    // though the payment went through.
                    e.printStackTrace()
                    Log.e("jsonError", "" + e)
                }
            }, 
            Response.ErrorListener { error ->
                if (error.networkResponse != null) {
                    Log.e("Volley", "Error. HTTP Status Code:" + error.networkResponse.statusCode)
                }
                if (error is TimeoutError) {
                    Log.e("Volley", "TimeoutError")
                } else if (error is NoConnectionError) {
                    Log.e("Volley", "NoConnectionError")
                } else if (error is AuthFailureError) {
                    Log.e("Volley", "AuthFailureError")
                } else if (error is ServerError) {
                    Log.e("Volley", "ServerError")
                } else if (error is NetworkError) {
                    Log.e("Volley", "NetworkError")
                } else if (error is ParseError) {
                    Log.e("Volley", "ParseError")
                }
            }) {

            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params.put("phone_number", pref.getString("mobile", "")!!)
                // The amount is read again from the field at send time, not taken from the value
                // that was paid.
                params.put("amount", binding.etAmount.text.toString())
                params.put("trans_detail", details)
                Log.e("params", "" + params)
                return params
            }
        }

        // No retries: a deposit that the server took but answered late would be credited twice.
        stringRequest.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        val queue = AppQueue.get(this)
        queue.add(stringRequest)
    }
}
