/*
 * Shows a short list of live results on the home screen: each row holds the first element of one
 * LiveResultData's result, and only the first six entries of the list are shown.
 */
package com.apps.dragontiger

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HomeResultAdapter(
    private val resultHistoryList: List<LiveResultData>,
    context: Activity
) :
    RecyclerView.Adapter<HomeResultAdapter.ViewHolder?>() {
    val context: Context

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvWinner: TextView

        init {
            tvWinner = view.findViewById(R.id.tvWinner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.home_result_design, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val historyData = resultHistoryList[position]
        // The !! throws when result is null, and first() throws when it is empty.
        holder.tvWinner.text = (historyData.result!!.first().toString())
    }

    override fun getItemCount(): Int {
        // Caps the count at six: a list of 10 shows 6, while a list of 4 shows all 4.
        return if (resultHistoryList.size <= 6) resultHistoryList.size else 6
    }

    init {
        this.context = context
    }
}
