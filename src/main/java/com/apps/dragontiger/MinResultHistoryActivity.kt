/*
 * Shows a date-filtered history of game results fetched from a server, defaulting to today's date.
 * The date lives in two places: the text field, which the picker fills, and dateVal, which
 * getHistory sends. Only the search button copies the field into dateVal, so the picker alone
 * never triggers a fetch. getHistory is used for the first load, for swipe-to-refresh and for
 * search. It posts the stored mobile number and dateVal, turns the "result" array into
 * LiveResultData rows, and installs a new adapter on the RecyclerView each time.
 */
package com.apps.dragontiger

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityMinResultHistoryBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class MinResultHistoryActivity : AppCompatActivity() {
    /**
     * Date sent with every request; it starts as today and changes only when the search button is
     * pressed, so a refresh reuses the last searched date even if the field was edited.
     */
    var dateVal: String? = null
    var datePicker: DatePickerDialog? = null
    private lateinit var binding: ActivityMinResultHistoryBinding
    private lateinit var pref: SharedPreferences
    /**
     * Replaced by a new list on each successful response, so rows from an earlier date are never
     * mixed in.
     */
    var list: List<LiveResultData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMinResultHistoryBinding.inflate(layoutInflater);
        setContentView(binding.root)
        pref = getSharedPreferences("myApp", MODE_PRIVATE)
        // Locale.US keeps the digits ASCII, and the picker uses the same pattern, so the field
        // text and the request value share one format.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = Date()
        dateVal = df.format(date)
        binding.etDate.setText(dateVal)

        getHistory()

        // Refresh fetches dateVal again, not whatever the field currently shows.
        binding.swipeContainer.setOnRefreshListener {
            getHistory()
        }

        binding.etDate.setOnClickListener {
            // The picker always opens at today's date, not at the date already in the field.
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datePicker = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Clearing to epoch zeroes the milliseconds, which the six-value set on the
                    // next line does not touch.
                    calendar.timeInMillis = 0
                    // Calls set(year, month, day, 0, 0, 0) for midnight; monthOfYear is zero-based
                    // like Calendar.MONTH, so month 0, day 5 formats as the fifth of January with
                    // "-01-05" at the end.
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val selectedDate: Date = calendar.getTime()
                    @SuppressLint("SimpleDateFormat") val dateformatUS =
                        SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val convertedDate: String = dateformatUS.format(selectedDate)
                    // Only the field changes here; nothing is fetched until search is pressed.
                    binding.etDate.setText(convertedDate)
                }, year, month, day
            )
            datePicker!!.show()
        }

        binding.btnSearch.setOnClickListener {
            // A blank field marks an error and sends no request, leaving the old rows on screen.
            if (TextUtils.isEmpty(binding.etDate.text.toString())) {
                binding.etDate.error = "Please select date"
                return@setOnClickListener
            }

            // getParams reads dateVal when Volley builds the request body, so it must be set
            // before getHistory queues the request.
            dateVal = binding.etDate.text.toString()
            getHistory()
        }
    }

    private fun getHistory() {
        val url = Config.minResultHistoryApi
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            Response.Listener { response ->
                binding.swipeContainer.isRefreshing = false

                try {
                    val jsonObject = JSONObject(response)
                    // If "result" is missing this throws JSONException, and the catch below
                    // clears the previous rows and shows the error.
                    val jsonArray: JSONArray = jsonObject.getJSONArray("result")
                    list = ArrayList()
                    val size = jsonArray.length()
                    for (i in 0 until size) {
                        val resultJsonObject = jsonArray.getJSONObject(i)
                        val resultData = LiveResultData()
                        // optString yields an empty string for a missing key, so a partial entry
                        // still becomes a row with blank fields instead of failing.
                        resultData.game_id = resultJsonObject.optString("game_id")
                        resultData.dragon_color = resultJsonObject.optString("dragon_color")
                        resultData.tiger_color = resultJsonObject.optString("tiger_color")
                        resultData.dragon_card = resultJsonObject.optString("dragon_card")
                        resultData.tiger_card = resultJsonObject.optString("tiger_card")
                        resultData.result = resultJsonObject.optString("result")
                        resultData.pair = resultJsonObject.optString("pair")
                        resultData.dragon_oe = resultJsonObject.optString("dragon_oe")
                        resultData.tiger_oe = resultJsonObject.optString("tiger_oe")
                        resultData.dragon_number = resultJsonObject.optString("dragon_number")
                        resultData.tiger_number = resultJsonObject.optString("tiger_number")

                        (list as ArrayList<LiveResultData>).add(resultData)
                    }

                    // A new adapter and layout manager are set on every response rather than
                    // updating the existing adapter.
                    val liveResultAdapter = LiveResultAdapter(list as ArrayList<LiveResultData>, this)
                    binding.rvLive.adapter = liveResultAdapter
                    val linearLayoutManager = LinearLayoutManager(this)
                    binding.rvLive.layoutManager = linearLayoutManager

                } catch (e: JSONException) {
                    e.printStackTrace()
                    binding.rvLive.adapter = null
                    Toast.makeText(applicationContext, "error$e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error ->
                binding.swipeContainer.isRefreshing = false
                Toast.makeText(
                    applicationContext,
                    "error$error",
                    Toast.LENGTH_LONG
                ).show()
            }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // An empty string is sent if no mobile number was ever stored.
                params["mobile"] = pref.getString("mobile", "").toString()
                params["date"] = dateVal.toString()
                return params
            }
        }

        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }
}
