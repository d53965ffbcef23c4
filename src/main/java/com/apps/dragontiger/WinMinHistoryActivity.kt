/*
 * Shows one day's win records, fetched from a server by POST and listed in a RecyclerView.
 * onCreate sets the date to today and fetches once. It fetches again on swipe-to-refresh, and when
 * the search button is pressed with a non-empty date field. getHistory sends the stored mobile and
 * dateVal, turns the "result" array into LiveWinData items, and replaces the list's adapter.
 * dateVal is the state shared between the search button and the request parameters, so it must be
 * set before getHistory runs.
 */
package com.apps.dragontiger

import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityWinMinHistoryBinding
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class WinMinHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWinMinHistoryBinding
    private lateinit var pref: SharedPreferences
    /**
     * Rebuilt from scratch on each successful response, never appended to, so it only ever holds
     * the last fetched day.
     */
    var list: List<LiveWinData>? = null
    /**
     * Sent as the "date" parameter in yyyy-MM-dd form; it changes only at startup and on search,
     * never when the picker edits the field.
     */
    var dateVal: String? = null
    var datePicker: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWinMinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pref = getSharedPreferences("myApp", MODE_PRIVATE)
        // Locale.US keeps the digits ASCII, so the server gets the same four-two-two digit form on
        // any device locale.
        dateVal = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        binding.etDate.setText(dateVal)

        getHistory()
        // A refresh reuses dateVal, so a date picked but not yet searched is not applied.
        binding.swipeContainer.setOnRefreshListener { getHistory() }

        binding.etDate.setOnClickListener {
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // The picker always opens on today's date, not on the date already in the field.
            datePicker = DatePickerDialog(this, { _, year1, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // Zeroing the time first, then setting the fields, leaves exactly midnight with no
                // leftover seconds or milliseconds; the month is zero-based as the picker gives
                // it, so 2 is March.
                calendar.timeInMillis = 0
                calendar[year1, monthOfYear, dayOfMonth, 0, 0] = 0
                val chosenDate = calendar.time
                val currentDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                binding.etDate.setText(currentDateFormat.format(chosenDate))
            }, year, month, day)
            datePicker!!.show()
        }

        binding.btnSearch.setOnClickListener {
            if (TextUtils.isEmpty(binding.etDate.text.toString())) {
                binding.etDate.error = "Please select date"
            } else {
                dateVal = binding.etDate.text.toString()
                getHistory()
            }
        }
    }

    private fun getHistory() {
        val url = Config.minWinHistoryApi
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, url,
            { response: String ->
                binding.swipeContainer.isRefreshing = false
                try {
                    val jsonObject = JSONObject(response)
                    // A missing or non-array "result" throws JSONException, which goes to the
                    // catch below.
                    val jsonArray = jsonObject.getJSONArray("result")
                    list = ArrayList<LiveWinData>()
                    val size = jsonArray.length()
                    for (i in 0 until size) {
                        val winJsonObject = jsonArray.getJSONObject(i)
                        val winData = LiveWinData()
                        // optString yields an empty string for absent keys, so one incomplete
                        // record does not abort the whole list.
                        winData.game_id = winJsonObject.optString("game_id")
                        winData.result = winJsonObject.optString("result")
                        winData.winning_points = winJsonObject.optString("winning_points")
                        winData.points = winJsonObject.optString("points")
                        winData.date = winJsonObject.optString("date")
                        (list as ArrayList<LiveWinData>).add(winData)
                    }
                    // A new adapter and layout manager are set on every response; list was
                    // assigned just above, so the !! cannot fail.
                    val adapter = LiveWinAdapter(list!!, this)
                    binding.rvLive.adapter = adapter
                    val linearLayoutManager = LinearLayoutManager(this)
                    binding.rvLive.layoutManager = linearLayoutManager
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Detaching the adapter empties the list, so rows from an earlier date are not
                    // left on screen beside the error.
                    binding.rvLive.adapter = null
                    Toast.makeText(applicationContext, "error$e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error: VolleyError ->
                binding.swipeContainer.isRefreshing = false
                Toast.makeText(
                    applicationContext,
                    "error$error",
                    Toast.LENGTH_LONG
                ).show()
            }) {
            // Read when Volley builds the form body, so the values reflect dateVal and the stored
            // mobile at send time; a missing mobile is sent as an empty string.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap<String, String>()
                params["mobile"] = pref.getString("mobile", "").toString()
                params["date"] = dateVal.toString()
                return params
            }
        }
        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }
}
