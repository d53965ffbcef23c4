/*
 * Shows a list of win records in a RecyclerView, one row per LiveWinData. Rows are inflated in
 * onCreateViewHolder, where the ViewHolder finds its five TextViews once; onBindViewHolder then
 * fills them from the item at the position, and getItemCount sets how many positions exist.
 */
package com.apps.dragontiger

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class LiveWinAdapter(private val winHistoryList: List<LiveWinData>, context: Activity) :
    RecyclerView.Adapter<LiveWinAdapter.ViewHolder>() {
    val context: Context=context;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.win_history_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index is bounded by getItemCount; a null field prints as null after its label.
        val result = winHistoryList[position]

        // Set data to the views for each item
        holder.tvGameId.text = "Game ID: ${result.game_id}"
        // The date string is shown as it is, without parsing.
        holder.tvDate.text = "Date: ${result.date}"
        holder.tvResult.text ="Result: ${result.result}"
        holder.tvWinningPoints.text ="Winning Points: ${result.winning_points}"
        holder.tvPoints.text= "Points: ${result.points}"
    }

    override fun getItemCount(): Int {
        return winHistoryList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGameId: TextView = view.findViewById(R.id.tvGameId)
        var tvResult: TextView = view.findViewById(R.id.tvResult)
        var tvWinningPoints: TextView = view.findViewById(R.id.tvWinningPoints)
        var tvPoints: TextView = view.findViewById(R.id.tvPoints)
        var tvDate: TextView = view.findViewById(R.id.tvDate)

    }
}
