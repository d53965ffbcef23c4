/*
 * Builds the home screen: a wallet balance, an image slider filled from a server, a navigation
 * drawer, and buttons that open the deposit, withdraw, game, history and support screens. onCreate
 * binds the views and reads the user's name and mobile from the "myApp" preferences. It then
 * starts two Volley requests through AppQueue. getWallet posts the stored mobile number, caches
 * the returned settings in those same preferences and refreshes the balance text. getData fetches
 * image URLs and adds one ImageView per image to the flipper. Until the wallet response arrives,
 * the balance and the support number come from values cached by an earlier response.
 */
package com.apps.dragontiger

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityHomeBinding
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

class HomeActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate, before any listener or request callback can read it.
     */
    private lateinit var binding: ActivityHomeBinding
    private lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
        setContentView(binding.root)
        // Holds the user's name and mobile plus the server settings that getWallet caches; logout
        // clears all of it.
        pref = this.getSharedPreferences("myApp", MODE_PRIVATE)
        getWallet()
        binding.btnAdd.setOnClickListener {
            startActivity(Intent(this, NewDepositActivity::class.java))
        }
        binding.btnWithdraw.setOnClickListener {
            startActivity(Intent(this, WithdrawActivity::class.java))
        }
        binding.llWallet.setOnClickListener {
            startActivity(Intent(this, NewDepositActivity::class.java))
        }

        getData()
        // The flipper starts empty; views arrive only when getData's response is parsed, and each
        // image then stays for 3000 ms.
        binding.flipper.setAutoStart(true)
        binding.flipper.setFlipInterval(3000)

        // Falls back to "0" when no balance has been cached yet.
        binding.tvWallet.text = pref.getString("wallet", "0")
        binding.cvLive.setOnClickListener {
            startActivity(Intent(this, LiveActivity::class.java))
        }
        binding.cvMin.setOnClickListener {
            startActivity(Intent(this, MinActivity::class.java))
        }
        binding.llSupport.setOnClickListener {
            // The number is "+91" followed by admin_wp; if no wallet response has ever been
            // stored, the link carries only the prefix.
            val url =
                "https://api.whatsapp.com/send?phone=" + "+91" + pref.getString("admin_wp", "")
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        // A null tint list keeps the menu icons in their own colours instead of the navigation
        // view's default tint.
        binding.navmenu.itemIconTintList = null
        val headerView = binding.navmenu.getHeaderView(0)
        val navUserName = headerView.findViewById<TextView>(R.id.tvName)
        val navMobile = headerView.findViewById<TextView>(R.id.tvPhone)
        navUserName.text = pref.getString("name", "")
        navMobile.text = pref.getString("mobile", "")
        binding.ivMenu.setOnClickListener {
            // One button toggles the left drawer: it opens when closed and closes when open.
            if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.openDrawer(Gravity.LEFT)
            } else {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
            }
        }
        // Returns true for every item, so the tapped item is shown as selected, logout included,
        // even when its dialog is dismissed.
        binding.navmenu.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.playHistory ->{
                    startActivity(Intent(this, PlayHistoryActivity::class.java))
                }
                R.id.winHistory -> {
                    startActivity(Intent(this, WinHistoryActivity::class.java))
                }
                R.id.playMinHistory -> {
                    startActivity(Intent(this, PlayMinHistoryActivity::class.java))
                }
                R.id.winMinHistory -> {
                    startActivity(Intent(this, WinMinHistoryActivity::class.java))
                }
                R.id.logout->{
                    val alertDialog = AlertDialog.Builder(this)
                    // Setting Dialog Title
                    alertDialog.setTitle("Logout")
                    // Setting Dialog Message
                    alertDialog.setMessage("Are you sure you want to logout?")
                    // Setting Positive "Yes" Button
                    alertDialog.setPositiveButton("Yes") { _, _ ->
                        val editor = pref.edit()
                        // Removes every key in "myApp", including the name, mobile and cached
                        // settings; apply writes them out asynchronously.
                        editor.clear()
                        editor.apply()
                        startActivity(Intent(this, LoginActivity::class.java))
                        // Finishing removes the home screen from the back stack, so pressing back
                        // on the login screen does not return here.
                        finish()
                    }
                    alertDialog.show()
                }
            }
            true
        }
    }

    /**
     * Requests the slider images once per onCreate and appends each one to the flipper in the
     * order returned.
     */
    private fun getData() {
        val stringRequest: StringRequest =
            object : StringRequest(Method.GET, Config.sliderApi,
                Response.Listener { response ->
                    try {
                        val jsonObjectMain = JSONObject(response)
                        // Expects {"result":[{"image":...}, ...]}; a missing "image" throws, which
                        // ends the loop but keeps the images already added.
                        val jsonArray = jsonObjectMain.getJSONArray("result")
                        for (i in 0 until jsonArray.length()) {
                            val img: String = jsonArray.getJSONObject(i).getString("image")
                            val imageView = ImageView(applicationContext)
                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                            // Picasso loads in the background, so the view is added at once and
                            // filled in when the image arrives.
                            Picasso.get().load(img).into(imageView)
                            binding.flipper.addView(imageView)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, Response.ErrorListener { }) {
                override fun getParams(): MutableMap<String, String?> {
                    return HashMap()

                }
            }
        val queue = AppQueue.get(this)
        queue.add(stringRequest)
    }

    /**
     * Posts the user's mobile and stores the returned account and payment settings in the
     * preferences.
     */
    private fun getWallet() {
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, Config.walletApi,
                Response.Listener { response ->
                    try {
                        val jsonObjectMain = JSONObject(response)
                        // Only a missing "data" object or unparsable JSON throws; each field is
                        // read with optString, so an absent field is stored as "".
                        val jsonObject = jsonObjectMain.getJSONObject("data")
                        val editor = pref.edit()
                        editor.putString("status", jsonObject.optString("status"))
                        editor.putString("wallet", jsonObject.optString("wallet"))
                        editor.putString("admin_mobile", jsonObject.optString("admin_mobile"))
                        editor.putString("admin_wp", jsonObject.optString("admin_wp"))
                        editor.putString("open_time", jsonObject.optString("open_time"))
                        editor.putString("close_time", jsonObject.optString("close_time"))
                        // The server's "min_deposite" and "max_deposite" keys are saved as
                        // "min_deposit" and "max_deposit".
                        editor.putString("min_deposit", jsonObject.optString("min_deposite"))
                        editor.putString("max_deposit", jsonObject.optString("max_deposite"))
                        editor.putString("min_limit", jsonObject.optString("min_limit"))
                        editor.putString("max_limit", jsonObject.optString("max_limit"))
                        editor.putString("upi_id", jsonObject.optString("upi_payment_id"))
                        editor.putString("qr", jsonObject.optString("qr"))
                        editor.apply()
                        // apply updates the in-memory preferences at once, so this read already
                        // sees the new balance.
                        binding.tvWallet.text = pref.getString("wallet", "0")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, Response.ErrorListener { error ->
                    Toast.makeText(applicationContext, "Register error$error", Toast.LENGTH_LONG)
                        .show()
                }) {
                override fun getParams(): MutableMap<String, String?> {
                    val param: MutableMap<String, String?> =
                        HashMap()
                    // Sends "" when no mobile is stored.
                    param["mobile"] = pref.getString("mobile", "").toString()
                    return param
                }
            }
        val queue = AppQueue.get(this)
        queue.add(stringRequest)
    }
}
