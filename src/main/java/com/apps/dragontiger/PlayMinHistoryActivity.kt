/*
 * Shows the play history the server returns for the stored mobile number and one chosen day, in a
 * list. onCreate fills the date field with today's date and wires up a date picker, a search
 * button and swipe-to-refresh. All three paths end in getHistory, which posts the mobile number
 * and dateVal and rebuilds the RecyclerView from the "result" array. The picker only changes the
 * text field; dateVal, which getHistory sends, changes only when search is pressed.
 */
package com.apps.dragontiger

import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityPlayMinHistoryBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlayMinHistoryActivity : AppCompatActivity() {


    private lateinit var binding: ActivityPlayMinHistoryBinding
    /**
     * Holds the rows from the last parsed response and is replaced with a new ArrayList on each
     * successful parse.
     */
    var list: List<HistoryData>? = null
    private lateinit var pref: SharedPreferences
    /**
     * The yyyy-MM-dd date sent as the "date" parameter; it is set in onCreate before the first
     * request, so getParams never sees it null.
     */
    var dateVal: String? = null
    var datePicker: DatePickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayMinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = getSharedPreferences("myApp", Context.MODE_PRIVATE)

        // Uses Locale.US so the digits and format stay fixed whatever the device locale is.
        dateVal = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        binding.etDate.setText(dateVal)
        getHistory()
        binding.etDate.setOnClickListener(View.OnClickListener {
            val cldr = Calendar.getInstance()
            val day = cldr[Calendar.DAY_OF_MONTH]
            val month = cldr[Calendar.MONTH]
            val year = cldr[Calendar.YEAR]
            // date picker dialog
            datePicker = DatePickerDialog(this,
                { view, year, monthOfYear, dayOfMonth ->
                    val calendar: Calendar = Calendar.getInstance()
                    // Clears the milliseconds, which Calendar.set below leaves untouched, so the
                    // chosen day is built from midnight with no leftover time.
                    calendar.setTimeInMillis(0)

                    // monthOfYear is zero-based, as Calendar expects, so 0 means January and the
                    // pattern then prints it as "01".
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                    val chosenDate: Date = calendar.getTime()
                    var dateformatUS = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    var chosenDateText = dateformatUS.format(chosenDate)

                    // Only updates the field; the list reloads once search is pressed, and a swipe
                    // refresh before that still uses the previous dateVal.
                    binding.etDate.setText(chosenDateText)
                }, year, month, day
            )
            datePicker!!.show()
        })
        binding.btnSearch.setOnClickListener(View.OnClickListener {
            // If the field is blank, the request is blocked and an error is shown on the field.
            if (TextUtils.isEmpty(binding.etDate.text.toString())) {
                binding.etDate.error = "Please select date"
                return@OnClickListener
            }
            dateVal = binding.etDate.text.toString()
            getHistory()
        })

        // Refreshes with the current dateVal; each response listener turns the spinner off again.
        binding.swipeContainer.setOnRefreshListener {
            getHistory()
        }
        getHistory()
    }


    private fun getHistory() {
        var url = Config.minHistoryApi
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response ->

                binding.swipeContainer.setRefreshing(false)
                try {
                    // root json
                    val obj = JSONObject(response)
                    // getJSONArray throws JSONException if "result" is missing or not an array,
                    // which sends control to the catch block that empties the list.
                    val jsonArray: JSONArray = obj.getJSONArray("result")
                    list = ArrayList()

                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val data = HistoryData()
                        // optString gives an empty string for a missing key, so an incomplete row
                        // still shows up rather than failing the parse.
                        data.game_id = jsonObject.optString("game_id")
                        data.bid_type = jsonObject.optString("bid_type")
                        data.type = jsonObject.optString("type")


                        data.point = jsonObject.optString("point")
                        data.date = jsonObject.optString("date")

                        (list as ArrayList<HistoryData>).add(data)

                    }
                    // A new adapter and layout manager are set on every response, replacing
                    // whatever the previous request showed.
                    val adapter = PlayHistoryAdapter((list as ArrayList<HistoryData>), this)
                    binding.rvLive.setAdapter(adapter)
                    val linearLayoutManager = LinearLayoutManager(this)
                    binding.rvLive.setLayoutManager(linearLayoutManager)

                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Removing the adapter clears the rows left from an earlier date, so stale
                    // results do not remain on screen after a failed parse.
                    binding.rvLive.adapter = null
                    Toast.makeText(applicationContext, "error$e", Toast.LENGTH_LONG).show()
                }

            }, Response.ErrorListener { volleyError ->
                binding.swipeContainer.setRefreshing(false)
                Toast.makeText(applicationContext, "error" + volleyError, Toast.LENGTH_LONG).show()
                   }) {
                // POST form parameters of the request
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // If no mobile number has been saved, the default gives an empty string, so
                    // the request still goes out with an empty value.
                    params["mobile"] = pref.getString("mobile", "").toString()
                    params["date"] = dateVal.toString()
                    return params
                }
            }

        val requestQueue = AppQueue.get(this)
        requestQueue.add(stringRequest)
    }
}
