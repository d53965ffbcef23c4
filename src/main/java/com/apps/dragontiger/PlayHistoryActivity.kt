/*
 * Shows one day's play history for the stored mobile number, fetched from a server and listed in a
 * RecyclerView. The date field starts at today's date in yyyy-MM-dd form. The picker only rewrites
 * that field; Search copies the field into dateVal and refetches, while swipe-to-refresh refetches
 * with the dateVal already stored. getHistory posts the mobile number and dateVal through Volley,
 * parses the "result" array into HistoryData items, and replaces the list and adapter on each
 * successful parse, while every reply or network error stops the refresh spinner.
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
import com.android.volley.toolbox.StringRequest
import com.apps.dragontiger.databinding.ActivityPlayHistoryBinding
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class PlayHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlayHistoryBinding
    private lateinit var pref: SharedPreferences
    /**
     * Replaced by a fresh list on each successful parse and stays null until the first one.
     */
    var list : List<HistoryData>? = null
    var datePicker: DatePickerDialog? = null
    /**
     * The date actually sent to the server. It is set to today here and changed only by Search, so
     * picking a date alone fetches nothing new.
     */
    var dateVal : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same preferences are read in getParams for the "mobile" value.
        pref= getSharedPreferences("myApp", MODE_PRIVATE)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        dateVal = sdf.format(Date())
        binding.etDate.setText(dateVal)

        getHistory()

        binding.etDate.setOnClickListener {
            // The picker always opens on today's date, not on the date already shown in the field.
            val cldr: Calendar = Calendar.getInstance()
            val day: Int = cldr.get(Calendar.DAY_OF_MONTH)
            val month: Int = cldr.get(Calendar.MONTH)
            val year: Int = cldr.get(Calendar.YEAR)
            // date picker dialog
            datePicker = DatePickerDialog(this,
                { view, year, monthOfYear, dayOfMonth ->
                    var calendar: Calendar = Calendar.getInstance()
                    // Clearing the time first means the later set call leaves no leftover
                    // milliseconds, so the result is exactly midnight of the chosen day.
                    calendar.setTimeInMillis(0)
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
                    var chosenDate: Date? = calendar.getTime()


                    // monthOfYear is zero-based and the formatter adds one, so index 2 comes out
                    // as "-03-". This matches the pattern used for the initial value.
                    val dateformatUS: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)


                    binding.etDate.setText(dateformatUS.format(chosenDate))
                }, year, month, day
            )


            datePicker!!.show()
        }

        binding.btnSearch.setOnClickListener {
            // An empty field flags an error and keeps the previous dateVal and results.
            if (TextUtils.isEmpty(binding.etDate.text.toString())) {
                binding.etDate.error = "Please select date"
            } else {
                dateVal = binding.etDate.text.toString()
                getHistory()
            }
        }

        // This uses the stored dateVal, not the field text, so an unsearched pick is ignored.
        binding.swipeContainer.setOnRefreshListener {
            getHistory()
        }

        getHistory()
    }

    private fun getHistory() {
        val url = Config.liveHistoryApi



        val stringRequest : StringRequest = object : StringRequest(Request.Method.POST,url,Response.Listener { response ->
            binding.swipeContainer.isRefreshing = false
            try {
                val jsonObject = JSONObject(response)
                // A missing or non-array "result" throws JSONException and goes to the catch
                // below.
                val jsonArray = jsonObject.getJSONArray("result")

                list = ArrayList()

                for (i in 0 until jsonArray.length()) {
                    val jsonPlayObject = jsonArray.getJSONObject(i)

                    val playData = HistoryData()
                    // optString gives an empty string for absent keys, so one missing field does
                    // not drop the row.
                    playData.game_id = jsonPlayObject.optString("game_id")
                    playData.bid_type = jsonPlayObject.optString("bid_type")
                    playData.type = jsonPlayObject.optString("type")
                    playData.point = jsonPlayObject.optString("point")
                    playData.date =jsonPlayObject.optString("date")

                    (list as ArrayList<HistoryData>).add(playData)
                }

                // A new adapter and layout manager are built for every response instead of
                // updating the old ones.
                val adapter = PlayHistoryAdapter(list!!, this)
                binding.rvLive.adapter = adapter
                val layoutManager = LinearLayoutManager(this)
                binding.rvLive.layoutManager = layoutManager
            } catch (e: JSONException) {
                e.printStackTrace()
                // Detaching the adapter blanks the list, so rows from an earlier date are not left
                // on screen.
                binding.rvLive.adapter = null
                Toast.makeText(applicationContext, "error$e", Toast.LENGTH_LONG).show()
            }
        }, Response.ErrorListener{
                error-> binding.swipeContainer.isRefreshing = false
                Toast.makeText(applicationContext,"error"+error.toString(), Toast.LENGTH_LONG).show()
        }){
            // Volley calls this when it builds the request body, so dateVal is read at send time,
            // not at creation.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // An empty string is sent when no mobile number is stored.
                params["mobile"] = "${pref.getString("mobile","")}"
                params["date"] = "$dateVal"

                return params
            }
        }
        val queue= AppQueue.get(this)
        queue.add(stringRequest)
    }
}
