/*
 * Binds each HistoryData record, in list order, to a row inflated from play_history_design. Each
 * of its five fields is written into a labelled text view. The row count is the list's size, so an
 * empty list shows no rows.
 */
package com.apps.dragontiger

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PlayHistoryAdapter(
    private val playHistoryList: List<HistoryData>,
    context: Activity
) :
    RecyclerView.Adapter<PlayHistoryAdapter.ViewHolder>() {
    val context: Context
    init {
        this.context = context
    }


    /**
     * The five views are looked up once per inflated row and reused whenever the row is rebound.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGameId: TextView = view.findViewById(R.id.tvGameId)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvGameType: TextView = view.findViewById(R.id.tvGameType)
        var tvPoint: TextView = view.findViewById(R.id.tvPoint)
        var tvDate: TextView = view.findViewById(R.id.tvDate)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.play_history_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = playHistoryList[position]

        holder.tvGameId.text = "Game ID: ${history.game_id}"
        holder.tvType.text = "Type: ${history.type}"
        // bid_type appears under the "Game Type" label, while type appears under "Type".
        holder.tvGameType.text = "Game Type: ${history.bid_type}"
        holder.tvPoint.text = "Point: ${history.point}"
        holder.tvDate.text = "Date: ${history.date}"

    }
    override fun getItemCount(): Int {
        return playHistoryList.size
    }
}
