/*
 * Registers a new account and, when the server accepts it, saves the user as logged in and opens
 * the home screen. The register button checks the name, then the mobile number, then the password,
 * in that order. Only the first field that fails gets an error, and register runs only when all
 * three pass. register posts the trimmed fields. On success it writes the login flags to the
 * shared "myApp" preferences, which other screens read, and it shows the server's "msg" either
 * way.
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
import com.apps.dragontiger.databinding.ActivityRegisterBinding
import org.json.JSONException
import org.json.JSONObject

class RegisterActivity : AppCompatActivity() {

    lateinit var binding: ActivityRegisterBinding
    private lateinit var pref: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding=ActivityRegisterBinding.inflate(layoutInflater)
        // The status bar colour is set before the layout is attached.
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme)

        setContentView(binding.root)


        pref = getSharedPreferences("myApp", Context.MODE_PRIVATE)


        binding.btnRegister.setOnClickListener {
            // The emptiness check uses the raw text but the length check uses the trimmed text, so
            // "  a " is non-empty yet trims to length 1 and is rejected.
            if ( binding.etName.text!=null && binding.etName.text.isNotEmpty() && binding.etName.text.toString().trim().length>=2)
            {
                // Only the length of the trimmed text is checked, at least 10 characters, and the
                // characters themselves are not.
                if ( binding.etMobile.text!=null && binding.etMobile.text.isNotEmpty() && binding.etMobile.text.toString().trim().length>=10)
                {
                    if ( binding.etPassword.text!=null && binding.etPassword.text.isNotEmpty() && binding.etPassword.text.toString().trim().length>=4)
                    {
                        register()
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
            else
            {
                binding.etName.error="Please Enter Valid Name"
            }



        }

        binding.tvLogin.setOnClickListener {
            val intent = Intent(this,LoginActivity::class.java)
            startActivity(intent)
            // Finishing means Back from the login screen does not return here.
            finish()
        }


    }

    private fun register() {
        val queue = AppQueue.get(applicationContext)
        val url = Config.registerApi

        val stringRequest = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                try {
                    val res = JSONObject(response)
                    Log.d("msg:", res.optString("msg"))

                    // Success means "success" equals "1" ignoring case; any other value or a
                    // missing key leaves the user on this screen.
                    if (res.optString("success").equals("1", ignoreCase = true)) {

                        val editor = pref.edit()
                        // Stored as strings; the "mobile" saved here is the value the history
                        // screen later sends with its requests.
                        editor.putString("isLoggedIn", "1")
                        // Name and mobile are read from the fields again when the response
                        // arrives, not copied at the moment of the click.
                        editor.putString("name", binding.etName.text.toString().trim())
                        editor.putString("mobile", binding.etMobile.text.toString().trim())
                        editor.putString("status", "0")
                        editor.apply()
                        val intent = Intent(applicationContext, HomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    // Runs on both success and failure, so the server's message shows even after
                    // the home screen has been started.
                    Toast.makeText(this,res.optString("msg"),Toast.LENGTH_SHORT).show()

                } catch (e: JSONException) {
                    Log.d("msg:", "error")
                    Toast.makeText(applicationContext, "Register error$e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener {
                Toast.makeText(applicationContext, "Register error$it", Toast.LENGTH_LONG).show()
            }) {

            override fun getParams(): Map<String, String> {
                val postData: MutableMap<String, String> = HashMap()

                // Trimmed in the same way as the validation, so the values sent are the ones whose
                // lengths were checked.
                postData["name"] = binding.etName.text.toString().trim()
                postData["mobile"]= binding.etMobile.text.toString().trim()
                postData["password"]= binding.etPassword.text.toString().trim()
                return postData
            }
        }

        queue.add(stringRequest)
    }
}
