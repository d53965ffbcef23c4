/*
 * Lets the user ask to withdraw an amount from their wallet. On start it shows the stored withdraw
 * window, then fetches the wallet, saving wallet, open_time and close_time to preferences and
 * redrawing the window label. Submit requires a non-empty amount and remark, and an amount no
 * larger than the stored wallet value; then withdraw POSTs the phone number, amount and remark. A
 * success reply shows a dialog whose OK closes the screen, while any other reply shows the server
 * message and stays. The balance check reads whatever getWallet last saved, so before that reply
 * it compares against an older stored value or 0.
 */
package com.apps.dragontiger

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityWithdrawBinding
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class WithdrawActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWithdrawBinding
    lateinit var pref: SharedPreferences
    /**
     * Copied from the fields at submit, so getParams sends the values that passed the checks even
     * if the fields are edited while the request is pending.
     */
    var amountValue = ""
    var remarkValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pref = getSharedPreferences("myApp", MODE_PRIVATE)
        getWallet()

        // Drawn at once from stored values, so the label is not blank while getWallet is in
        // flight; getWallet redraws it after saving.
        showWithdrawTime()

        binding.btnSubmit.setOnClickListener {
            amountValue = binding.etAmount.text.toString()
            remarkValue = binding.etRemark.text.toString()
            if (amountValue.length == 0) {
                binding.etAmount.error = "Please Enter Amount"
            } else if (remarkValue.length == 0) {
                binding.etRemark.error = "Please Enter Remark"
            } else if (amountValue.toDouble() > (pref.getString("wallet", "0")?.toDoubleOrNull() ?: 0.0)) {
                binding.etAmount.error = "Insufficient Balance"
            } else {
                withdraw()
            }
        }
    }

    private fun showWithdrawTime() {
        // Missing times show as empty parentheses, "()".
        binding.withdrawTime.text = "Withdraw Time : (" + pref.getString("open_time", "") + ") to (" + pref.getString("close_time", "") + ')'
    }

    private fun getWallet() {
        val requestQueue = AppQueue.get(applicationContext)
        val url: String = Config.walletApi
        val strReq: StringRequest = object : StringRequest(Request.Method.POST, url, { response: String? ->
                try {
                    val jsonObject = JSONObject(response)
                    val editor = pref.edit()
                    // A missing "data" object throws before apply, so nothing is saved; a missing
                    // key saves an empty string, which the balance check then reads as 0.0.
                    editor.putString("wallet", jsonObject.getJSONObject("data").optString("wallet"))
                    editor.putString("open_time", jsonObject.getJSONObject("data").optString("open_time"))
                    editor.putString("close_time", jsonObject.getJSONObject("data").optString("close_time"))
                    // apply updates the in-memory preferences immediately and writes to disk
                    // later, so showWithdrawTime on the next line already sees the new times.
                    editor.apply()
                    showWithdrawTime()
                } catch (e: JSONException) {
                    Toast.makeText(applicationContext, "error$e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { Toast.makeText(applicationContext, "error$it", Toast.LENGTH_LONG).show() }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["mobile"] = pref.getString("mobile", "").toString()
                return params
            }
        }
        requestQueue.add(strReq)
    }

    private fun withdraw() {
        val requestQueue = AppQueue.get(applicationContext)
        val url: String = Config.withdrawApi
        val strReq: StringRequest = object : StringRequest(
            Request.Method.POST, url, { response: String ->
                try {
                    val jsonObject = JSONObject(response)
                    // Only the exact string "1" counts as success; a numeric 1 also becomes "1"
                    // through optString, and a missing key becomes an empty string.
                    if (jsonObject.optString("success").equals("1")) {
                        val alertDialog = AlertDialog.Builder(this)
                        alertDialog.setTitle("Success !")
                        alertDialog.setMessage(jsonObject.optString("msg"))
                        // Closing the screen only after a confirmed withdrawal lets the user fix
                        // the amount or remark and retry after a refusal.
                        alertDialog.setPositiveButton("OK") { dialog, which ->
                            finish()
                            dialog.cancel()
                        }
                        alertDialog.show()
                    } else {
                        val alertDialog = AlertDialog.Builder(this)
                        alertDialog.setTitle("Info !")
                        alertDialog.setMessage(jsonObject.optString("msg"))
                        alertDialog.setPositiveButton("OK") { dialog, which -> dialog.cancel() }
                        alertDialog.show()
                    }
                } catch (e: JSONException) {
                    // An unparseable reply is only logged; the user sees no dialog or toast.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error: VolleyError ->
                Toast.makeText(
                    applicationContext,
                    "Register error$error", Toast.LENGTH_LONG
                ).show()
            }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // The same stored mobile is sent under "phone_number" here, but under "mobile" in
                // getWallet.
                params["phone_number"] = pref.getString("mobile", "").toString()
                params["amount"] = amountValue
                params["remark"] = remarkValue
                return params
            }
        }
        // 60000 ms gives the single attempt a full minute before the error listener fires.
        val socketTimeout = 60000
        // No retries: a withdraw that the server took but answered late would be placed twice.
        val policy: RetryPolicy =
            DefaultRetryPolicy(
                socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        strReq.retryPolicy = policy
        requestQueue.add(strReq)
    }
}
