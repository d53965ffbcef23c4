/*
 * Fetches and lists past game results for one chosen day from Config.liveResultHistoryApi.
 * onCreate fills the date field with today's date, stores it in dateVal and fetches at once. After
 * that, swipe-to-refresh and the search button both call getHistory. The picker writes only to the
 * field, and dateVal changes only when search is pressed, so a refresh after picking but before
 * searching still requests the earlier date. Each successful parse rebuilds list and installs a
 * new LiveResultAdapter, while JSON or network errors show a toast.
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
import com.apps.dragontiger.databinding.ActivityResultHistoryBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class ResultHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityResultHistoryBinding
    private lateinit var pref: SharedPreferences
    /**
     * Sent as the "date" POST field in yyyy-MM-dd form; it is set in onCreate before the first
     * request is built, so getParams always finds a value.
     */
    var dateVal: String? = null
    var datePicker: DatePickerDialog? = null
    /**
     * Rows from the latest parse; a fresh ArrayList replaces it once "result" has been read.
     */
    var list: List<LiveResultData>? = null

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultHistoryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        pref = getSharedPreferences("myApp", MODE_PRIVATE)
        // Locale.US keeps the digits ASCII on any device locale, matching the format the picker
        // writes.
        dateVal = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        binding.etDate.setText(dateVal)
        // Loads today's rows straight away, before the listeners below are attached.
        getHistory()
        binding.swipeContainer.setOnRefreshListener(OnRefreshListener { this@ResultHistoryActivity.getHistory() })
        binding.etDate.setOnClickListener(View.OnClickListener {
            // The picker opens on the current day each time, not on the date already in the field.
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datePicker = DatePickerDialog(
                this@ResultHistoryActivity,
                { view, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Zeroing first clears the milliseconds, so the Date ends up at midnight of
                    // the chosen day.
                    calendar.setTimeInMillis(0)
                    // Sets year, month, day, hour, minute and second; monthOfYear is zero-based,
                    // so 2 means March and formats as 03 below.
                    calendar[year, monthOfYear, dayOfMonth, 0, 0] = 0
                    val chosenDate = calendar.time
                    val dateformatUS = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val chosenDateText = dateformatUS.format(chosenDate)
                    // Only the field changes here; dateVal is updated when search is pressed.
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
            // Reached only after the emptiness check, so an empty field never becomes the
            // requested date.
            dateVal = binding.etDate.getText().toString()
            getHistory()
        })
    }

    private fun getHistory() {
        val url: String = Config.liveResultHistoryApi
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, url,
            Response.Listener<String> { response ->
                binding.swipeContainer.setRefreshing(false)
                try {
                    val jsonObject = JSONObject(response)
                    // A missing "result" throws before list is reset; the catch clears the
                    // previous rows and shows the error.
                    val jsonArray = jsonObject.getJSONArray("result")
                    list = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        val resultJsonObject = jsonArray.getJSONObject(i)
                        val resultData = LiveResultData()
                        // optString gives an empty string for a missing key, so absent fields
                        // don't stop the loop; a non-object element in the array throws and lands
                        // in the catch.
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
                    // A new adapter and layout manager are set on every successful load rather
                    // than refreshing the existing one.
                    val adapter = LiveResultAdapter(
                        (list as ArrayList<LiveResultData>),
                        this@ResultHistoryActivity
                    )
                    binding.rvLive.setAdapter(adapter)
                    val layoutManager = LinearLayoutManager(this@ResultHistoryActivity)
                    binding.rvLive.setLayoutManager(layoutManager)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Clearing the adapter keeps rows from an earlier date from showing under the
                    // error.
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
                // Volley sends these as form fields of the POST body; mobile falls back to an
                // empty string when nothing is saved under that key.
                params["mobile"] = pref.getString("mobile", "").toString()
                params["date"] = dateVal.toString()
                return params
            }
        }
        // The request runs asynchronously; both listeners above stop the refresh spinner when it
        // finishes.
        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }
}
