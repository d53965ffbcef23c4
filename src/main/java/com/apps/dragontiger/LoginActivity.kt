/*
 * Shows the login screen, unless a stored session already exists. On create it reads the "myApp"
 * preferences. If "isLoggedIn" is "1" it starts HomeActivity and finishes before any layout is
 * inflated. Otherwise a click on Login checks the field lengths locally, and only then does
 * login() post mobile and password through the shared AppQueue. A reply whose "success" is "1"
 * writes the session keys that the launch check and later screens read, then opens Home. Its "msg"
 * is toasted whatever the outcome.
 */
package com.apps.dragontiger

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityLoginBinding
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    /**
     * Left unset on the stored-session path, because onCreate returns before inflating. Reading it
     * after that early return throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding
    private lateinit var pref: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the session check. login() writes to this same file, so a
        // successful login makes the next launch skip this screen.
        pref = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        // A stored session goes straight to Home.
        if (pref.getString("isLoggedIn", "") == "1") {
            startActivity(Intent(this, HomeActivity::class.java))
            // finish() removes Login from the back stack, so Back from Home does not return here.
            // The return skips the layout setup.
            finish()
            return
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
        setContentView(binding.root)

        binding.btnLogin.setOnClickListener {
            // isNotEmpty looks at the raw text, but the length test uses the trimmed text. Ten
            // spaces are not empty, yet they trim to length 0 and get the error. "98765" is length
            // 5, which is under 10.
            if ( binding.etMobile.text!=null && binding.etMobile.text.isNotEmpty() && binding.etMobile.text.toString().trim().length>=10)
            {
                // The password is checked only after the mobile passes, so one click sets at most
                // one field error.
                if ( binding.etPassword.text!=null && binding.etPassword.text.isNotEmpty() && binding.etPassword.text.toString().trim().length>=4)
                {
                    login()
                }
                else
                {
                    binding.etPassword.error="Please Enter Valid Password"
                }
            }
            else
            {
                binding.etMobile.error="Please Enter Valid Mobile Number"
            }
        }

        binding.btnRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    /**
     * The request is asynchronous. The fields are read again when Volley builds the body and again
     * when a success reply arrives, not at the moment of the click.
     */
    private fun login() {
        val queue = AppQueue.get(applicationContext)
        val url = Config.loginApi

        val stringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                try {
                    // A body that is not JSON throws JSONException here, and the catch below
                    // handles it.
                    val res = JSONObject(response)
                    Log.d("msg:", res.optString("msg"))

                    // optString gives "" for a missing key, so a reply without "success" counts as
                    // a failed login.
                    if (res.optString("success").equals("1", ignoreCase = true)) {

                        val editor = pref.edit()
                        editor.putString("isLoggedIn", "1")
                        editor.putString("name", res.optString("name"))
                        // The mobile is taken from the field, not from the reply, trimmed just as
                        // in getParams.
                        editor.putString("mobile", binding.etMobile.text.toString().trim())
                        editor.putString("status", "0")
                        editor.apply()
                        val intent = Intent(applicationContext, HomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    // This runs on both outcomes, so the server's message appears on success as
                    // well as on refusal.
                    Toast.makeText(this,res.optString("msg"),Toast.LENGTH_SHORT).show()

                } catch (e: JSONException) {
                    Log.d("msg:", "error")
                    Toast.makeText(applicationContext, "Login error$e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener {
                // Network and HTTP failures land here, with the VolleyError's text appended to the
                // message.
                Toast.makeText(applicationContext, "Login error$it", Toast.LENGTH_LONG).show()
            }) {

            // Volley calls this when it encodes the form body. Both values are trimmed, as in the
            // length checks.
            override fun getParams(): Map<String, String> {
                val postData: MutableMap<String, String> = HashMap()
                postData["mobile"]= binding.etMobile.text.toString().trim()
                postData["password"]= binding.etPassword.text.toString().trim()
                return postData
            }
        }

        queue.add(stringRequest)
    }
}
