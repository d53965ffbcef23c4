/*
 * Fetches and lists the user's win records for one chosen day from Config.liveWinHistoryApi. The
 * day starts as today and is fetched on launch, then again on swipe-to-refresh or the search
 * button. The picker edits only the text field; dateVal, which getParams posts with the saved
 * mobile number, is updated just before a search, so refresh keeps using the last searched date. A
 * successful reply is parsed into list and shown through a new LiveWinAdapter, and parse or
 * network errors appear as a toast.
 */
package com.apps.dragontiger

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityWinHistoryBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class WinHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWinHistoryBinding
    private lateinit var pref: SharedPreferences
    /**
     * Holds the last searched day in yyyy-MM-dd form; assigned in onCreate before any request can
     * read it.
     */
    var dateVal: String? = null
    var datePicker: DatePickerDialog? = null
    /**
     * Win rows from the latest parse, replaced with a new ArrayList once "result" is read.
     */
    var list: List<LiveWinData>? = null

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        pref = getSharedPreferences("myApp", MODE_PRIVATE)
        // Locale.US keeps ASCII digits in the date whatever the device language.
        dateVal = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        binding.etDate.setText(dateVal)
        // The first fetch happens here, so the list loads without any user action.
        getHistory()
        binding.swipeContainer.setOnRefreshListener(OnRefreshListener { this@WinHistoryActivity.getHistory() })
        binding.etDate.setOnClickListener(View.OnClickListener {
            // The dialog starts on the current day each time it opens, whatever the field holds.
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datePicker = DatePickerDialog(
                this@WinHistoryActivity,
                { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Clearing to zero first removes leftover milliseconds from getInstance.
                    calendar.setTimeInMillis(0)
                    // Sets the date at 00:00:00; months are zero-based, so monthOfYear 11 formats
                    // as month 12.
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time
                    val dateformatUS = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val chosenDateText = dateformatUS.format(chosenDate)
                    // The new date is only displayed; no request is made until search is pressed.
                    binding.etDate.setText(chosenDateText)
                }, year, month, day
            )
            datePicker!!.show()
        })
        binding.btnSearch.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(binding.etDate.getText().toString())) {
                binding.etDate.setError("Please select date")
                return@OnClickListener
            }
            // Runs only when the field is non-empty, so the request never carries a blank date.
            dateVal = binding.etDate.getText().toString()
            getHistory()
        })
    }

    private fun getHistory() {
        val url: String = Config.liveWinHistoryApi
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, url,
            Response.Listener<String> { response ->
                binding.swipeContainer.setRefreshing(false)
                try {
                    val jsonObject = JSONObject(response)
                    // Throws when "result" is absent, before list is replaced; the catch clears
                    // the old rows and shows the error.
                    val jsonArray = jsonObject.getJSONArray("result")
                    list = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        val winJsonObject = jsonArray.getJSONObject(i)
                        val winData = LiveWinData()
                        // Missing keys become empty strings through optString; only a non-object
                        // array element throws here.
                        winData.game_id = winJsonObject.optString("game_id")
                        winData.result = winJsonObject.optString("result")
                        winData.winning_points = winJsonObject.optString("winning_points")
                        winData.points = winJsonObject.optString("points")
                        // The row's own date comes from the server as text and is stored as given.
                        winData.date = winJsonObject.optString("date")
                        (list as ArrayList<LiveWinData>).add(winData)
                    }
                    // Each successful response installs a fresh adapter and layout manager.
                    val adapter = LiveWinAdapter(
                        (list as ArrayList<LiveWinData>),
                        this@WinHistoryActivity
                    )
                    binding.rvLive.setAdapter(adapter)
                    val layoutManager = LinearLayoutManager(this@WinHistoryActivity)
                    binding.rvLive.setLayoutManager(layoutManager)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Removing the adapter hides the previous rows when a reply can't be parsed.
                    binding.rvLive.adapter = null
                    Toast.makeText(applicationContext, "error$e", Toast.LENGTH_LONG).show()
                }
            },
            Response.ErrorListener { error ->
                binding.swipeContainer.setRefreshing(false)
                Toast.makeText(applicationContext, "error$error", Toast.LENGTH_LONG).show()
            }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Form fields of the POST body; mobile is an empty string when no number is
                // stored.
                params["mobile"] = pref.getString("mobile", "").toString()
                params["date"] = dateVal.toString()
                return params
            }
        }
        // Queued asynchronously; the spinner is stopped in whichever listener runs.
        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }
}
