/*
 * Shows the wallet balance, UPI id and QR image saved in preferences, and lets the user copy the
 * id, save the QR to Downloads or submit a payment reference (UTR). Submission posts the stored
 * mobile number and the entered UTR. The screen closes only when the server reports success.
 */
package com.apps.dragontiger

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityNewDepositBinding
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

class NewDepositActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewDepositBinding
    lateinit var pref: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDepositBinding.inflate(layoutInflater);
        setContentView(binding.root)
        pref = getSharedPreferences("myApp", MODE_PRIVATE)

        // Defaults show "0" and an empty id when these keys were never stored.
        binding.wallet.text = pref.getString("wallet", "0")
        binding.upiId.text = pref.getString("upi_id", "")

        // Picasso loads the image asynchronously from the stored value, so the view can stay empty
        // until the load finishes.
        Picasso.get().load(pref.getString("qr", "")).into(binding.qr)

        binding.copyUpi.setOnClickListener {
            val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the id view shows, which is the value set from preferences above.
            val upiIdView = findViewById<TextView>(R.id.upi_id)
            val text = upiIdView.text.toString()
            val myClip = ClipData.newPlainText("text", text)
            myClipboard.setPrimaryClip(myClip)
            Toast.makeText(applicationContext, "Text Copied", Toast.LENGTH_SHORT).show()
        }

        binding.qr.setOnClickListener {
            // The permission request below is asynchronous and does not pause this handler; the
            // save is attempted on the same click either way.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED
            ) {
                val permission = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

                requestPermissions(permission, 1)
            }
            // The bitmap is rendered at the view's current on-screen size, not at the size of the
            // source image.
            val bm = binding.qr.drawable.toBitmap(binding.qr.width, binding.qr.height)
            val extStorageDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString()
            // The file name is fixed, and FileOutputStream replaces any earlier saved copy.
            val file = File(extStorageDirectory, "dragon_tiger_qr.jpeg")
            try {
                val outStream = FileOutputStream(file)
                // JPEG at quality 100, the least lossy setting.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
                outStream.close()

                Toast.makeText(
                    applicationContext, "QR saved in Downloads",
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: IOException) {
                Toast.makeText(applicationContext, "QR not saved: " + e.message, Toast.LENGTH_LONG).show()
            }
        }

        binding.tvSubmit.setOnClickListener {
            val text = binding.etUtr.text
            // An empty UTR field shows an error and sends nothing.
            if (text == null || text.isEmpty()) {
                binding.etUtr.error = "Please Enter Valid UTR"
                return@setOnClickListener
            }

            val queue = AppQueue.get(applicationContext)
            val url = Config.addApi

            val stringRequest: StringRequest = object : StringRequest(
                Method.POST, url, Response.Listener { response ->
                    try {
                        val jsonObject = JSONObject(response)
                        // Success only when "success" is the string "1"; a missing key gives an
                        // empty string and takes the else branch, which still shows the server's
                        // msg.
                        if (jsonObject.optString("success") == "1") {
                            Toast.makeText(
                                this, jsonObject.optString("msg"),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Closing the screen after a successful submission returns the user to
                            // the previous screen.
                            finish()
                        } else {
                            Toast.makeText(
                                this, jsonObject.optString("msg"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: JSONException) {
                        Toast.makeText(this, "error$e", Toast.LENGTH_LONG).show()
                    }
                }, { error ->
                    Toast.makeText(this, "error$error", Toast.LENGTH_LONG).show()
                }) {
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["mobile"] = pref.getString("mobile", "").toString()
                    // Read again when Volley builds the body, so it carries the field text at send
                    // time.
                    params["utr"] = binding.etUtr.text.toString()
                    return params
                }
            }
            queue.add(stringRequest)
        }
    }
}
