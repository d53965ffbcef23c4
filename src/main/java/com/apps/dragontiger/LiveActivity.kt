/*
 * Runs the live betting screen for a Dragon Tiger round game. It shows the stored wallet, loads
 * per-bet rates and a banner from the rates endpoint, and lists recent results in a horizontal
 * row. Tapping a bet view opens a popup with the bet's name, rate and stored amount range; its
 * submit path leads to handlePopupConfirm, which checks the amount against the range and wallet,
 * posts the bid and stores the wallet the server returns. A minute-aligned cycle on the
 * main-thread handler restarts the countdown, makes every bet view clickable and reloads results
 * each minute. Shared state sits in pref, binding and list.
 */
package com.apps.dragontiger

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
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityLiveBinding
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class LiveActivity : AppCompatActivity() {
    /**
     * Set in onCreate before anything else touches it; handlePopupConfirm reaches the wallet label
     * through it from outside the instance.
     */
    lateinit var binding : ActivityLiveBinding
    /**
     * The "myApp" preferences hold wallet, mobile, min_limit and max_limit; reads in this class
     * fall back to "0", "", "100" and "1000" respectively.
     */
    lateinit var pref: SharedPreferences
    /**
     * Null until the first results reply, then replaced by a fresh list on every reply.
     */
    var list : List<LiveResultData>? = null
    /**
     * Only one countdown runs at a time, because startTimer cancels the old one before creating
     * the next.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Bound to the main looper so its runnables can touch views directly; onDestroy clears every
     * post on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Order matters: the binding must exist before pref, listeners and requests use it, and pref
     * must be loaded before getHistory queues a request whose body reads the mobile number from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme)
        setContentView(binding.root)

        pref = getSharedPreferences("myApp", Context.MODE_PRIVATE)
        binding.tvWallet.text = pref.getString("wallet", "0")

        // Back starts HomeActivity explicitly and finishes this screen, so it is not left on the
        // stack behind home.
        binding.ivBack.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

        // Rates and results are requested together; until the rates reply arrives the rate labels
        // hold their layout text, and a tap in that window carries that text as the rate.
        getRates()
        getHistory()
        startSyncTimer()

        // The history screen opens without finishing this one, so back returns here with timers
        // still running.
        binding.tvResult.setOnClickListener {
            val i= Intent(this, ResultHistoryActivity::class.java)
            startActivity(i)
        }

        // Every bet view passes the same string as popup title and bet type, plus a bid group; the
        // rate is read from its label at tap time, so it reflects the latest rates reply. Dragon,
        // tie, tiger and pair form the Game Type group.
        binding.dragon.setOnClickListener {
            val rate = binding.dragonRate.text.toString()
            val bidType = "Game Type"
            val type = "Dragon"
            showPopupWindow(it, "Dragon",rate, bidType, type)
        }

        binding.tie.setOnClickListener {
            val rate = binding.tieRate.text.toString()
            val bidType = "Game Type"
            val type = "Tie"
            showPopupWindow(it, "Tie",rate, bidType, type)
        }
        binding.tiger.setOnClickListener {
            val rate = binding.tigerRate.text.toString()
            val bidType = "Game Type"
            val type = "Tiger"
            showPopupWindow(it, "Tiger",rate, bidType, type)
        }
        binding.pair.setOnClickListener {
            val rate = binding.pairRate.text.toString()
            val bidType = "Game Type"
            val type = "Pair"
            showPopupWindow(it, "Pair",rate, bidType, type)
        }
        // Color group; the dragon and tiger red labels are filled from the same red key, and
        // likewise for black.
        binding.dragonRed.setOnClickListener {
            val rate = binding.dragonRedRate.text.toString()
            val bidType = "Color"
            val type = "Dragon Red"
            showPopupWindow(it, "Dragon Red", rate, bidType, type)
        }

        binding.dragonBlack.setOnClickListener {
            val rate = binding.dragonBlackRate.text.toString()
            val bidType = "Color"
            val type = "Dragon Black"
            showPopupWindow(it, "Dragon Black", rate, bidType, type)
        }
        binding.tigerRed.setOnClickListener {
            val rate = binding.tigerRedRate.text.toString()
            val bidType = "Color"
            val type = "Tiger Red"
            showPopupWindow(it, "Tiger Red", rate, bidType, type)
        }
        binding.tigerBlack.setOnClickListener {
            val rate = binding.tigerBlackRate.text.toString()
            val bidType = "Color"
            val type = "Tiger Black"
            showPopupWindow(it, "Tiger Black", rate, bidType, type)
        }
        // Even Odd group; dragon and tiger even share one key, as do dragon and tiger odd.
        binding.dragonEven.setOnClickListener {
            val rate = binding.dragonEvenRate.text.toString()
            val bidType = "Even Odd"
            val type = "Dragon Even"
            showPopupWindow(it, "Dragon Even", rate, bidType, type)
        }

        binding.dragonOdd.setOnClickListener {
            val rate = binding.dragonOddRate.text.toString()
            val bidType = "Even Odd"
            val type = "Dragon Odd"
            showPopupWindow(it, "Dragon Odd", rate, bidType, type)
        }
        binding.tigerEven.setOnClickListener {
            val rate = binding.tigerEvenRate.text.toString()
            val bidType = "Even Odd"
            val type = "Tiger Even"
            showPopupWindow(it, "Tiger Even", rate, bidType, type)
        }
        binding.tigerOdd.setOnClickListener {
            val rate = binding.tigerOddRate.text.toString()
            val bidType = "Even Odd"
            val type = "Tiger Odd"
            showPopupWindow(it, "Tiger Odd", rate, bidType, type)
        }

        // Number group: all thirteen dragon number views read dragonNumberRate and all thirteen
        // tiger ones read tigerNumberRate, since getRates fills both labels from the one number
        // key.
        binding.dragonA.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon A"
            showPopupWindow(it, "Dragon A",rate, bidType, type)
        }
        binding.dragonK.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon K"
            showPopupWindow(it, "Dragon K",rate, bidType, type)
        }
        binding.tigerA.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger A"
            showPopupWindow(it, "Tiger A",rate, bidType, type)
        }
        binding.tigerK.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger K"
            showPopupWindow(it, "Tiger K",rate, bidType, type)
        }
        binding.dragonQ.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon Q"
            showPopupWindow(it, "Dragon Q",rate, bidType, type)
        }
        binding.dragonJ.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon J"
            showPopupWindow(it, "Dragon J",rate, bidType, type)
        }
        binding.tigerQ.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger Q"
            showPopupWindow(it, "Tiger Q",rate, bidType, type)
        }
        binding.tigerJ.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger J"
            showPopupWindow(it, "Tiger J",rate, bidType, type)
        }
        binding.dragon10.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 10"
            showPopupWindow(it, "Dragon 10",rate, bidType, type)
        }

        binding.dragon9.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 9"
            showPopupWindow(it, "Dragon 9",rate, bidType, type)
        }
        binding.tiger10.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 10"
            showPopupWindow(it, "Tiger 10",rate, bidType, type)
        }
        binding.tiger9.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 9"
            showPopupWindow(it, "Tiger 9",rate, bidType, type)
        }

        binding.dragon8.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 8"
            showPopupWindow(it, "Dragon 8",rate, bidType, type)
        }
        binding.dragon7.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 7"
            showPopupWindow(it, "Dragon 7",rate, bidType, type)
        }
        binding.tiger8.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 8"
            showPopupWindow(it, "Tiger 8",rate, bidType, type)
        }
        binding.tiger7.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 7"
            showPopupWindow(it, "Tiger 7",rate, bidType, type)
        }
        binding.dragon6.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 6"
            showPopupWindow(it, "Dragon 6",rate, bidType, type)
        }
        binding.dragon5.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 5"
            showPopupWindow(it, "Dragon 5",rate, bidType, type)
        }
        binding.tiger6.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 6"
            showPopupWindow(it, "Tiger 6",rate, bidType, type)
        }
        binding.tiger5.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 5"
            showPopupWindow(it, "Tiger 5",rate, bidType, type)
        }
        binding.dragon4.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 4"
            showPopupWindow(it, "Dragon 4",rate, bidType, type)
        }
        binding.dragon3.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 3"
            showPopupWindow(it, "Dragon 3",rate, bidType, type)
        }
        binding.tiger4.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 4"
            showPopupWindow(it, "Tiger 4",rate, bidType, type)
        }
        binding.tiger3.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 3"
            showPopupWindow(it, "Tiger 3",rate, bidType, type)
        }
        binding.dragon2.setOnClickListener {
            val rate = binding.dragonNumberRate.text.toString()
            val bidType = "Number"
            val type = "Dragon 2"
            showPopupWindow(it, "Dragon 2",rate, bidType, type)
        }
        binding.tiger2.setOnClickListener {
            val rate = binding.tigerNumberRate.text.toString()
            val bidType = "Number"
            val type = "Tiger 2"
            showPopupWindow(it, "Tiger 2",rate, bidType, type)
        }
    }
    /**
     * Splits the first minute from the rest: a one-off countdown covers what is left of the
     * current minute, and the repeating cycle is posted to begin when that time is up. At 10:15:42
     * seconds is 42, so both the countdown and the delay are 18000 ms; at second 0 both are a full
     * 60000 ms.
     */
    private fun startSyncTimer() {
        val calendar = Calendar.getInstance()
        val seconds = calendar[Calendar.SECOND]

        // Calculate the delay to sync the repeating timer with the minute change
        val delayToNextMinute = (60 - seconds) * 1000L

        // Start a one-time timer for the first tick
        startTimer(60000 - seconds * 1000L)

        // Schedule the repeating timer to sync with the minute boundary
        handler.postDelayed({
            startRepeatingTimer()
        }, delayToNextMinute)
    }

    /**
     * Posts a runnable that reposts itself 60000 ms after each run. Each run sets all 38 bet views
     * clickable, reloads the results row and starts a fresh full-minute countdown, so the first
     * run replaces the one-off countdown from startSyncTimer.
     */
    private fun startRepeatingTimer() {
        handler.post(object : Runnable {
            override fun run() {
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
                // Results are refreshed at the start of each cycle, before the new countdown
                // begins.
                getHistory()
                startTimer(60000)
                handler.postDelayed(this, 60000) // Execute every 60 seconds
            }
        })
    }
    /**
     * Both the sync start and every repeating run go through here, and cancelling first keeps a
     * single BidTimer alive even when two starts land close together.
     */
    private fun startTimer(duration: Long) {
        countDownTimer?.cancel()
        countDownTimer = BidTimer(duration, this)
        countDownTimer?.start()
    }

    /**
     * Removing all callbacks drops both the pending sync post and the self-reposting runnable, so
     * no getHistory or startTimer call runs after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)  // Clean up handler callbacks
    }


    /**
     * Builds a new popup on each tap, full width and focusable so the amount field can take
     * keyboard input. The title reads like "Tiger 7 (rate)"; the range line shows the raw stored
     * strings, defaulting to 100 and 1000, the same defaults handlePopupConfirm checks against.
     */
    private fun showPopupWindow(anchorView: View, game: String, rate : String,bidType: String, type: String) {
        val inflater = layoutInflater
        val popupView = inflater.inflate(R.layout.popup_form, null)

        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true
        val popupWindow = PopupWindow(popupView, width, height, focusable)

        val etAmount : EditText = popupView.findViewById(R.id.etAmount)
        val tvGame : TextView = popupView.findViewById(R.id.tvGame)
        val tvRange: TextView = popupView.findViewById(R.id.tvRange)
        val btnSubmit : Button = popupView.findViewById(R.id.btnSubmit)

        tvGame.text = "$game ($rate)"
        tvRange.text = "Range: ${pref.getString("min_limit", "100")} - ${pref.getString("max_limit", "1000")}"

        // The listener is handed the amount field, this popup and the bid strings, so a successful
        // bid can dismiss this same popup.
        btnSubmit.setOnClickListener(PopupConfirmClickListener(etAmount, this, popupWindow, bidType, type))

        // Shown at the top of the window, 50 px down, whatever the tapped view's position; the
        // anchor only supplies the window token.
        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 50)
        etAmount.requestFocus()
        // Asks for the soft keyboard to appear together with the focused amount field.
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
    }

    /**
     * Posts the mobile number and today's date and fills the results row from the "result" array,
     * reading only each item's result string.
     */
    private fun getHistory() {
        val url= Config.liveResultHistoryApi
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { s ->
                try {
                    val jsonObject = JSONObject(s)
                    val jsonArray = jsonObject.getJSONArray("result")
                    // A new list is built per reply, so the row shows only the latest reply; an
                    // empty array leaves an empty row.
                    list = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val resultData = LiveResultData()
                        resultData.result = jsonObject.optString("result")

                        (list as ArrayList<LiveResultData>).add(resultData)
                    }
                    // Adapter and horizontal layout manager are both recreated on every refresh
                    // rather than updated in place.
                    val liveResultAdapter = HomeResultAdapter((list as ArrayList<LiveResultData>), this)
                    binding.rvLive.adapter = liveResultAdapter
                    val linearLayoutManager = LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    binding.rvLive.layoutManager = linearLayoutManager

                } catch (e: JSONException) {
                    // A reply that does not parse or lacks the result array throws before list is
                    // replaced, so the row keeps its previous contents.
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                Toast.makeText(applicationContext, "error" + error, Toast.LENGTH_LONG).show()

            }) {
            // Volley calls this when it builds the request body, so the date is taken at send
            // time. The date uses the device's time zone and Latin digits, formatted yyyy-MM-dd.
            // The mobile number is an empty string if none is stored.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["mobile"] = pref.getString("mobile", "").toString()

                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val currentDate = Date()
                val date = dateFormat.format(currentDate)
                params["date"] = date
                return params
            }
        }
        // Each refresh goes through the app's one request queue.
        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }

    /**
     * Fills every rate label from one JSON reply and loads the banner image from the same reply.
     */
    private fun getRates() {
        Log.d("url",Config.ratesApi)
        val url = Config.ratesApi

        val stringRequest: StringRequest = RatesRequest(url,
            Response.Listener { s ->
                Log.d("response",s)
                try {
                    val jsonObject = JSONObject(s)
                    // optString yields an empty string for a missing key, so an absent rate shows
                    // as a blank label and travels as an empty rate.
                    binding.dragonRate.text = jsonObject.optString("dragon")
                    binding.tieRate.text = jsonObject.optString("tie")
                    binding.tigerRate.text = jsonObject.optString("tiger")
                    binding.pairRate.text = jsonObject.optString("pair")

                    binding.dragonEvenRate.text = jsonObject.optString("even")
                    binding.tigerEvenRate.text = jsonObject.optString("even")
                    binding.dragonOddRate.text = jsonObject.optString("odd")
                    binding.tigerOddRate.text = jsonObject.optString("odd")

                    binding.dragonRedRate.text = jsonObject.optString("red")
                    binding.dragonBlackRate.text = jsonObject.optString("black")
                    binding.tigerRedRate.text = jsonObject.optString("red")
                    binding.tigerBlackRate.text = jsonObject.optString("black")

                    binding.dragonNumberRate.text = jsonObject.optString("number")
                    binding.tigerNumberRate.text = jsonObject.optString("number")

                    // getString throws when live_image is missing; since all labels are set by
                    // then, only the banner load is skipped and the catch swallows the error.
                    val imageUrl = jsonObject.getString("live_image")
                    Picasso.get().load(imageUrl).into(binding.banner) } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                Log.d("error",error.toString())
                // Network or server errors surface only as a long toast; the labels keep whatever
                // they held.
                Toast.makeText(applicationContext, "Register " + error, Toast.LENGTH_LONG).show()
            })

        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }

    companion object {
        /**
         * Checks run in order and stop at the first failure: empty field, outside the stored
         * range, above the stored wallet. With min 100, max 1000 and wallet 500, an entry of 50
         * fails the range check, 700 passes it but fails the wallet check, and 300 is sent. A
         * stored limit or wallet that does not parse as a number falls back to 100, 1000 or 0.
         */
        fun handlePopupConfirm(text: EditText, activity: LiveActivity, window: PopupWindow, bidType: String, type: String, view: View) {
            val amount = text.text.toString()
            if (amount.isEmpty()) {
                Toast.makeText(activity, "Please enter amount", Toast.LENGTH_SHORT).show()
            }
            else if (amount.toDouble() < (activity.pref.getString("min_limit", "100")?.toDoubleOrNull() ?: 100.0) || amount.toDouble() > (activity.pref.getString("max_limit", "1000")?.toDoubleOrNull() ?: 1000.0)) {
                // The message quotes the raw stored strings, not the parsed fallbacks.
                Toast.makeText(activity, "Please enter amount between ${activity.pref.getString("min_limit", "100")} and ${activity.pref.getString("max_limit", "1000")}", Toast.LENGTH_SHORT).show()
            }
            else if (amount.toDouble() > (activity.pref.getString("wallet", "0")?.toDoubleOrNull() ?: 0.0)) {
                Toast.makeText(activity, "Insufficient balance", Toast.LENGTH_SHORT).show()
            }
            else {
                // The popup stays open while the bid is in flight; nothing here blocks a second
                // tap on submit.
                val url= Config.bidApi
                val stringRequest = BidRequest( activity, bidType,type ,amount, url,
                    Response.Listener { s ->
                        try {
                            val jsonObject = JSONObject(s)

                            // The wallet from the reply is saved and shown, so the next range and
                            // balance checks use it; if the key is absent an empty string is
                            // saved, which later parses to the 0 fallback.
                            val editor: SharedPreferences.Editor = activity.pref.edit()
                            editor.putString("wallet", jsonObject.optString("wallet"))
                            editor.apply()

                            activity.binding.tvWallet.text = jsonObject.optString("wallet")

                            Toast.makeText(activity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()

                            // Dismissed only after a reply that parses as JSON; on a network error
                            // or bad JSON the popup stays open with the entered amount.
                            window.dismiss()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }, Response.ErrorListener { error ->
                        Toast.makeText(activity.applicationContext, "Register error" + error, Toast.LENGTH_LONG).show()
                    })

                // No retries: a bid that the server took but answered late would be placed twice.
                stringRequest.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                // Every bid goes through the app's one request queue.
                val requestQueue = AppQueue.get(activity)
                requestQueue.add(stringRequest)
            }
        }
    }
}
