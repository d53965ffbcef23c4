/*
 * Drives a timed betting screen: on creation it shows the cached wallet, loads payout rates and
 * today's results from the server, and starts a countdown aligned to the wall-clock minute. Each
 * of the 38 bet views opens a popup carrying its rate, a bid_type group and a type label. The
 * popup's submit button gets a MinPopupConfirmClickListener built from the same arguments that
 * handlePopupConfirm takes, and handlePopupConfirm checks the amount against limits and a wallet
 * kept in shared preferences before posting the bid. After the first partial minute, a Runnable on
 * the main-thread handler re-enables every bet view, reloads history and restarts a 60-second
 * MinTimer, reposting itself each minute until onDestroy clears the handler and cancels the timer.
 */
package com.apps.dragontiger

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityMinBinding
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * State lives in the shared preferences file "myApp". The keys wallet, mobile, min_limit and
 * max_limit are read here, and wallet is also written after each parsed bid response.
 */
class MinActivity : AppCompatActivity() {

    /**
     * Bound to the main looper, so the sync and repeating Runnables run on the UI thread and may
     * change views directly. onDestroy removes every pending callback from it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * handlePopupConfirm in the companion reads binding and pref through its activity argument, so
     * they cannot be private. Both are set in onCreate before any click or response can use them.
     */
    lateinit var binding: ActivityMinBinding
    /**
     * Stays null until the first history response arrives. After that, each parsed response
     * replaces it with a new ArrayList and hands that list to a fresh HomeResultAdapter.
     */
    var list: List<LiveResultData>? = null
    /**
     * Opened in onCreate. Where its keys are read, the defaults are "0" for wallet, "" for mobile,
     * "100" for min_limit and "1000" for max_limit.
     */
    lateinit var pref: SharedPreferences
    /**
     * Holds the one active MinTimer. startTimer is the only place that assigns it, and it cancels
     * the old timer first, so two countdowns never overlap.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * Order matters here: pref must be assigned before the wallet text is shown and before
     * getHistory runs, because its request parameters read pref. Every bet listener reads its rate
     * from the on-screen rate text at click time, so a click made before getRates returns passes
     * whatever text that view holds then.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMinBinding.inflate(layoutInflater)
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
        setContentView(binding.root)
        pref = getSharedPreferences("myApp", Context.MODE_PRIVATE)
        // Shows the cached balance at once. In this class the displayed wallet changes again only
        // when a bid response writes a new value.
        binding.tvWallet.text = pref.getString("wallet", "0")

        // Back starts HomeActivity and finishes this activity, which leads to onDestroy, where the
        // timer and handler callbacks are torn down.
        binding.ivBack.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

        // The three calls do not wait on one another: the rates and history requests go out
        // asynchronously on the app queue, while the countdown starts immediately.
        getRates()
        getHistory()
        startSyncTimer()

        // Opens the result history on top of this screen without finishing it, so the handler's
        // minute cycle keeps running meanwhile.
        binding.tvResult.setOnClickListener {
            val intent = Intent(this, MinResultHistoryActivity::class.java)
            startActivity(intent)
        }

        binding.dragon.setOnClickListener {
            val rate = binding.dragonRate.text.toString()
            // bid_type is one of "Game Type", "Color", "Even Odd" or "Number". It is sent together
            // with type and the amount in MinBidRequest; the popup title reuses type as
            // its label.
            val bid_type = "Game Type"
            val type = "Dragon"
            showPopupWindow(it, "Dragon", rate, bid_type, type)
        }
        binding.tie.setOnClickListener {
            val rate = binding.tieRate.text.toString()
            val bid_type = "Game Type"
            val type = "Tie"
            showPopupWindow(it, "Tie", rate, bid_type, type)
        }
        binding.tiger.setOnClickListener {
            val rate = binding.tigerRate.text.toString()
            val bid_type = "Game Type"
            val type = "Tiger"
            showPopupWindow(it, "Tiger", rate, bid_type, type)
        }
        binding.pair.setOnClickListener {
            val rate = binding.pairRate.text.toString()
            val bid_type = "Game Type"
            val type = "Pair"
            showPopupWindow(it, "Pair", rate, bid_type, type)
        }
        // Each Color and Even Odd bet shows its own rate view, but getRates writes the same "red",
        // "black", "even" or "odd" value to both the dragon and the tiger view.
        binding.dragonRed.setOnClickListener {
            val rate = binding.dragonRedRate.text.toString()
            val bid_type = "Color"
            val type = "Dragon Red"
            showPopupWindow(it, "Dragon Red", rate, bid_type, type)
        }
        binding.dragonBlack.setOnClickListener {
            val rate = binding.dragonBlackRate.text.toString()
            val bid_type = "Color"
            val type = "Dragon Black"
            showPopupWindow(it, "Dragon Black", rate, bid_type, type)
        }
        binding.tigerRed.setOnClickListener {
            val rate = binding.tigerRedRate.text.toString()
            val bid_type = "Color"
            val type = "Tiger Red"
            showPopupWindow(it, "Tiger Red", rate, bid_type, type)
        }
        binding.tigerBlack.setOnClickListener {
            val rate = binding.tigerBlackRate.text.toString()
            val bid_type = "Color"
            val type = "Tiger Black"
            showPopupWindow(it, "Tiger Black", rate, bid_type, type)
        }
        binding.dragonEven.setOnClickListener {
            val rate = binding.dragonEvenRate.text.toString()
            val bid_type = "Even Odd"
            val type = "Dragon Even"
            showPopupWindow(it, "Dragon Even", rate, bid_type, type)
        }
        binding.dragonOdd.setOnClickListener {
            val rate = binding.dragonOddRate.text.toString()
            val bid_type = "Even Odd"
            val type = "Dragon Odd"
            showPopupWindow(it, "Dragon Odd", rate, bid_type, type)
        }
        binding.tigerEven.setOnClickListener {
            val rate = binding.tigerEvenRate.text.toString()
            val bid_type = "Even Odd"
            val type = "Tiger Even"
            showPopupWindow(it, "Tiger Even", rate, bid_type, type)
        }
        binding.tigerOdd.setOnClickListener {
            val rate = binding.tigerOddRate.text.toString()
            val bid_type = "Even Odd"
            val type = "Tiger Odd"
            showPopupWindow(it, "Tiger Odd", rate, bid_type, type)
        }
        // Every dragon number button from A to 2 reads dragonNumberRate, and every tiger number
        // button reads tigerNumberRate. getRates fills both views from the single "number" value.
        binding.dragonA.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon A"
            showPopupWindow(it, "Dragon A", rate, bid_type, type)
        }
        binding.dragonK.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon K"
            showPopupWindow(it, "Dragon K", rate, bid_type, type)
        }
        binding.tigerA.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger A"
            showPopupWindow(it, "Tiger A", rate, bid_type, type)
        }
        binding.tigerK.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger K"
            showPopupWindow(it, "Tiger K", rate, bid_type, type)
        }
        binding.dragonQ.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon Q"
            showPopupWindow(it, "Dragon Q", rate, bid_type, type)
        }
        binding.dragonJ.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon J"
            showPopupWindow(it, "Dragon J", rate, bid_type, type)
        }
        binding.tigerQ.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger Q"
            showPopupWindow(it, "Tiger Q", rate, bid_type, type)
        }
        binding.tigerJ.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger J"
            showPopupWindow(it, "Tiger J", rate, bid_type, type)
        }
        binding.dragon10.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 10"
            showPopupWindow(it, "Dragon 10", rate, bid_type, type)
        }
        binding.dragon9.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 9"
            showPopupWindow(it, "Dragon 9", rate, bid_type, type)
        }
        binding.tiger10.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 10"
            showPopupWindow(it, "Tiger 10", rate, bid_type, type)
        }
        binding.tiger9.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 9"
            showPopupWindow(it, "Tiger 9", rate, bid_type, type)
        }
        binding.dragon8.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 8"
            showPopupWindow(it, "Dragon 8", rate, bid_type, type)
        }
        binding.dragon7.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 7"
            showPopupWindow(it, "Dragon 7", rate, bid_type, type)
        }
        binding.tiger8.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 8"
            showPopupWindow(it, "Tiger 8", rate, bid_type, type)
        }
        binding.tiger7.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 7"
            showPopupWindow(it, "Tiger 7", rate, bid_type, type)
        }
        binding.dragon6.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 6"
            showPopupWindow(it, "Dragon 6", rate, bid_type, type)
        }
        binding.dragon5.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 5"
            showPopupWindow(it, "Dragon 5", rate, bid_type, type)
        }
        binding.tiger6.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 6"
            showPopupWindow(it, "Tiger 6", rate, bid_type, type)
        }
        binding.tiger5.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 5"
            showPopupWindow(it, "Tiger 5", rate, bid_type, type)
        }
        binding.dragon4.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 4"
            showPopupWindow(it, "Dragon 4", rate, bid_type, type)
        }
        binding.dragon3.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 3"
            showPopupWindow(it, "Dragon 3", rate, bid_type, type)
        }
        binding.tiger4.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 4"
            showPopupWindow(it, "Tiger 4", rate, bid_type, type)
        }
        binding.tiger3.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 3"
            showPopupWindow(it, "Tiger 3", rate, bid_type, type)
        }
        binding.dragon2.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Dragon 2"
            showPopupWindow(it, "Dragon 2", rate, bid_type, type)
        }
        binding.tiger2.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bid_type = "Number"
            val type = "Tiger 2"
            showPopupWindow(it, "Tiger 2", rate, bid_type, type)
        }
    }

    /**
     * Aligns the cycle to the wall clock. At 45 seconds past the minute, seconds is 45, so the
     * first MinTimer runs 15000 ms and startRepeatingTimer is posted 15000 ms later, at about the
     * next minute mark; the two expressions always give the same value. Only whole seconds are
     * counted, so the start can land up to a second after the mark.
     */
    private fun startSyncTimer() {
        val seconds = Calendar.getInstance().get(Calendar.SECOND)
        val delayToNextMinute = (60 - seconds) * 1000L // ms to the next full minute

        startTimer(60000 - (seconds * 1000L)) // Initial sync timer

        handler.postDelayed({
            startRepeatingTimer() // After sync, switch to 60 sec repeating timer
        }, delayToNextMinute)
    }

    /**
     * Posts one Runnable that runs on the next main-loop turn and then reposts itself every 60000
     * ms. Because it reposts this same Runnable object, each call creates exactly one chain, and
     * only onDestroy's removeCallbacksAndMessages(null) ends it. Each run refreshes the history
     * strip and restarts the countdown at the minute boundary.
     */
    private fun startRepeatingTimer() {
        handler.post(object : Runnable {
            override fun run() {

                // Restores clickability on all 38 bet views at every minute boundary. A bet view
                // added to the layout needs a line here as well as a listener in onCreate.
                binding.dragon.isClickable = true
                binding.tie.isClickable = true
                binding.tiger.isClickable = true
                binding.pair.isClickable = true
                binding.dragonRed.isClickable = true
                binding.dragonBlack.isClickable = true
                binding.tigerRed.isClickable = true
                binding.tigerBlack.isClickable = true
                binding.dragonA.isClickable = true
                binding.dragonK.isClickable = true
                binding.tigerA.isClickable = true
                binding.tigerK.isClickable = true
                binding.dragonEven.isClickable = true
                binding.dragonOdd.isClickable = true
                binding.tigerEven.isClickable = true
                binding.tigerOdd.isClickable = true
                binding.dragonQ.isClickable = true
                binding.dragonJ.isClickable = true
                binding.tigerQ.isClickable = true
                binding.tigerJ.isClickable = true
                binding.dragon10.isClickable = true
                binding.dragon9.isClickable = true
                binding.tiger10.isClickable = true
                binding.tiger9.isClickable = true
                binding.dragon8.isClickable = true
                binding.dragon7.isClickable = true
                binding.tiger8.isClickable = true
                binding.tiger7.isClickable = true
                binding.dragon6.isClickable = true
                binding.dragon5.isClickable = true
                binding.tiger6.isClickable = true
                binding.tiger5.isClickable = true
                binding.dragon4.isClickable = true
                binding.dragon3.isClickable = true
                binding.tiger4.isClickable = true
                binding.tiger3.isClickable = true
                binding.dragon2.isClickable = true
                binding.tiger2.isClickable = true

                // getHistory replaces the adapter with a freshly parsed list, so the strip shows
                // whatever the server returns for today's date at this moment.
                getHistory()
                startTimer(60000) // Start 60 sec timer
                handler.postDelayed(this, 60000) // Repeat every 60 sec
            }
        })
    }


    /**
     * duration is in milliseconds: the remainder of the current minute on the first call, then
     * 60000. The new timer is stored before start is called, so the field always refers to the
     * timer that is running.
     */
    private fun startTimer(duration: Long) {
        countDownTimer?.cancel() // Cancel previous timer if running
        countDownTimer = MinTimer(duration, this@MinActivity)
        countDownTimer?.start()
    }

    /**
     * Both steps are needed. Cancelling the countdown stops its ticks into this activity. Clearing
     * the handler with a null token drops both the self-reposting Runnable and the pending sync
     * post if it has not fired yet.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel() // Cancel timer to prevent memory leaks
        handler.removeCallbacksAndMessages(null) // Clean up handlers
    }

    /**
     * Builds a new popup for every click. game and rate only feed the title, for example "Tiger
     * Red (2)". bid_type and type pass unchanged to the submit listener, together with the amount
     * field, this activity and the popup, so a successful bid can dismiss the popup.
     */
    private fun showPopupWindow(anchorView: View, game: String, rate: String, bid_type: String, type: String) {
        val inflater = layoutInflater
        // Inflated with no parent, so the layout root's own size params are ignored. The
        // PopupWindow's MATCH_PARENT width and WRAP_CONTENT height decide its size.
        val popupView = inflater.inflate(R.layout.popup_form, null)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // Focusable to handle keyboard properly
        )

        // Get views
        val etAmount = popupView.findViewById<EditText>(R.id.etAmount)
        val tvGame = popupView.findViewById<TextView>(R.id.tvGame)
        val tvRange = popupView.findViewById<TextView>(R.id.tvRange)
        val btnSubmit = popupView.findViewById<Button>(R.id.btnSubmit)

        // Update UI
        tvGame.text = "$game ($rate)"
        // Shows the limits as their stored strings, falling back to 100 and 1000.
        // handlePopupConfirm applies the same defaults when it checks the amount.
        tvRange.text = "Range: ${pref.getString("min_limit", "100")} - ${pref.getString("max_limit", "1000")}"

        // Handle submit action
        btnSubmit.setOnClickListener(MinPopupConfirmClickListener(etAmount, this, popupWindow, bid_type, type))

        // Show popup window properly
        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 50)

        // Focus on input and show keyboard
        etAmount.requestFocus()
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
    }

    /**
     * Fetches payout rates once, when the screen is created; the minute cycle does not refresh
     * them. optString yields an empty string for a missing key, so an absent rate blanks its view
     * instead of failing. getString for min_image throws instead, landing in the catch after every
     * rate view has already been filled.
     */
    @SuppressLint("SetTextI18n")
    private fun getRates() {

        Log.d("url", Config.ratesApi)
        val url = Config.ratesApi
        val responseListener = Response.Listener<String?> { response ->
            Log.d("response", response.toString())
            try {
                val responseObj = JSONObject(response)

                binding.dragonRate.text = responseObj.optString("dragon")
                binding.tieRate.text = responseObj.optString("tie")
                binding.tigerRate.text = responseObj.optString("tiger")
                binding.pairRate.text = responseObj.optString("pair")
                binding.dragonEvenRate.text = responseObj.optString("even")
                binding.tigerEvenRate.text = responseObj.optString("even")
                binding.dragonOddRate.text = responseObj.optString("odd")
                binding.tigerOddRate.text = responseObj.optString("odd")
                binding.dragonRedRate.text = responseObj.optString("red")
                binding.dragonBlackRate.text = responseObj.optString("black")
                binding.tigerRedRate.text = responseObj.optString("red")
                binding.tigerBlackRate.text = responseObj.optString("black")
                binding.dragonNumberRate.text = responseObj.optString("number")
                binding.tigerNumberRate.text = responseObj.optString("number")

                val imageUrl = responseObj.getString("min_image")
                // Picasso loads the banner asynchronously into binding.banner, so the response
                // handler returns without waiting for the image.
                Picasso.get().load(imageUrl).into(binding.banner)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val errorListener = Response.ErrorListener { error ->
            Log.d("error", error.toString())
            // The toast shows the raw Volley error text, and the rate views keep whatever they
            // held before.
            Toast.makeText(applicationContext, "Register $error", Toast.LENGTH_LONG)
                .show()
        }

        val stringRequest =
            MinRatesRequest(url, responseListener, errorListener)
        // Each rates load goes through the app's one request queue.
        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }

    /**
     * POSTs the stored mobile and today's date, then turns the "result" array into LiveResultData
     * items shown horizontally in rvLive. Each parsed response builds a new list, adapter and
     * layout manager, so the strip is fully replaced rather than merged. A missing "result" array
     * throws JSONException, which leaves the previous list on screen.
     */
    private fun getHistory() {
        val url = Config.minResultHistoryApi
        val responseListener = Response.Listener<String> { response ->
            try {
                val jsonObject = JSONObject(response)
                val resultJsonArray = jsonObject.getJSONArray("result")
                // Created as an ArrayList so that the casts to ArrayList below succeed, even
                // though list is declared with the read-only List type.
                list = ArrayList()

                for (i in 0 until resultJsonArray.length()) {
                    val resultJsonObject = resultJsonArray.getJSONObject(i)
                    val resultData = LiveResultData()
                    // optString keeps an entry whose result field is missing, as an empty string,
                    // so the item count always equals the array length.
                    resultData.result = resultJsonObject.optString("result")
                    (list as ArrayList<LiveResultData>).add(resultData)
                }
                val liveResultAdapter = HomeResultAdapter(list as ArrayList<LiveResultData>, this@MinActivity)
                binding.rvLive.adapter = liveResultAdapter
                val linearLayoutManager = LinearLayoutManager(this@MinActivity, LinearLayoutManager.HORIZONTAL, false)
                binding.rvLive.layoutManager = linearLayoutManager


            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        val errorListener = Response.ErrorListener { error ->
            Toast.makeText(applicationContext, "error$error", Toast.LENGTH_LONG).show()
        }
        val stringRequest =
            object : StringRequest(Method.POST, url, responseListener, errorListener) {
                // mobile falls back to an empty string if it was never stored. The pattern is
                // formatted with Locale.US so the digits stay ASCII whatever the device language.
                // Date() is formatted in the device's default time zone, so the date sent near
                // midnight follows the phone's clock.
                override fun getParams(): MutableMap<String, String> {

                    val map: MutableMap<String, String> = HashMap()
                    map["mobile"] = pref.getString("mobile", "").toString()
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val currentDate = formatter.format(Date())
                    map["date"] = currentDate
                    return map
                }
            }
        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }


    companion object {
        /**
         * Checks and submits one bid through three gates: the text is not empty, the amount lies
         * within the stored min_limit and max_limit, and the amount is not above the stored
         * wallet. With limits of 100 and 1000 and a wallet of 500, an amount of 50 gets the range
         * toast, 700 passes the range check but gets "Insufficient balance", and 300 sends a
         * MinBidRequest. When a stored value is absent or does not parse, the limits fall back to
         * 100.0 and 1000.0 and the wallet to 0.0.
         */
        fun handlePopupConfirm(text: EditText, activity: MinActivity, window: PopupWindow, bid_type: String, type: String, view: View?) {
            val amount = text.text.toString()
            if (amount.length == 0) {
                Toast.makeText(activity, "Please enter amount", Toast.LENGTH_SHORT).show()
                return
            }

            // Convert input to a number and ensure it's within range
            if (amount.toDouble() >= (activity.pref.getString("min_limit", "100")?.toDoubleOrNull() ?: 100.0) &&
                amount.toDouble() <= (activity.pref.getString("max_limit", "1000")?.toDoubleOrNull() ?: 1000.0)
            ) {
                // This check compares against the locally stored balance. That balance only
                // changes when a bid response writes it, so it matches the server's figure as of
                // the last reply.
                if (amount.toDouble() <= (activity.pref.getString("wallet", "0")?.toDoubleOrNull() ?: 0.0)) {
                    val url = Config.minBidApi


                    // On a parsed reply, the server's wallet replaces both the stored and the
                    // displayed balance, the server's msg is toasted, and the popup closes. If
                    // wallet is absent, optString stores an empty string, which the next balance
                    // check reads as 0.0.
                    val responseListener = Response.Listener<String?> { response ->
                        try {
                            val responseObj = JSONObject(response)
                            val editor = activity.pref.edit()
                            editor.putString("wallet", responseObj.optString("wallet"))
                            editor.apply()
                            activity.binding.tvWallet.text = responseObj.optString("wallet")
                            val msg = responseObj.optString("msg")
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                            window.dismiss()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // On a network or server error, the popup stays open with the amount still
                    // entered, so the same values can be submitted again.
                    val errorListener = Response.ErrorListener { error ->
                        Toast.makeText(activity.applicationContext, "Register error$error", Toast.LENGTH_LONG)
                            .show()
                    }

                    val stringRequest =
                        MinBidRequest(
                            activity,
                            bid_type,
                            type,
                            amount,
                            url,
                            responseListener,
                            errorListener
                        )
                    // No retries: a bid that the server took but answered late would be placed twice.
                    stringRequest.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                    // Each submit goes through the app's one request queue.
                    val requestQueue = AppQueue.get(activity)
                    requestQueue.add(stringRequest)


                } else {
                    Toast.makeText(activity, "Insufficient balance", Toast.LENGTH_SHORT).show()
                }
            } else {
                // The message uses the raw stored strings, so its numbers match the popup's range
                // line rather than the parsed fallback values.
                Toast.makeText(
                    activity,
                    "Please enter amount between ${activity.pref.getString("min_limit", "100")} and ${activity.pref.getString("max_limit", "1000")}",
                    Toast.LENGTH_SHORT
                ).show()

            }
        }
    }
}
