/*
 * Shows a list of game results in a RecyclerView, one row per LiveResultData. onCreateViewHolder
 * inflates a row whose ViewHolder finds its nine TextViews once, and onBindViewHolder fills them
 * from the item at the given position.
 */
package com.apps.dragontiger

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class LiveResultAdapter(private val resultHistoryList: List<LiveResultData>,context: Activity) :
    RecyclerView.Adapter<LiveResultAdapter.ViewHolder>() {
    val context: Context=context;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding the row to RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.result_history_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below getItemCount, so this index stays in range while the list size
        // does not change.
        val result = resultHistoryList[position]

        // Each field goes into a string template, so a null field shows as the word null after its
        // label.
        holder.tvGameId.text = "Game ID: ${result.game_id}"
        holder.tvWinner.text= "Winner: ${result.result}"
        holder.tvPair.text= "Pair: ${result.pair}"
        holder.tvDragonOE.text= "Dragon OE: ${result.dragon_oe}"
        holder.tvTigerOE.text= "Tiger OE: ${result.tiger_oe}"
        holder.tvDragonColor.text="Dragon Color: ${result.dragon_color}"
        holder.tvTigerColor.text= "Tiger Color: ${result.tiger_color}"
        // Card and number are joined with a space: dragon_card "A" and dragon_number "1" give "D
        // Card: A 1".
        holder.tvDragonCard.text= "D Card: ${result.dragon_card} ${result.dragon_number}"
        holder.tvTigerCard.text="T Card: ${result.tiger_card} ${result.tiger_number}"

    }

    override fun getItemCount(): Int {
        return resultHistoryList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGameId: TextView = view.findViewById(R.id.tvGameId)
        var tvWinner: TextView = view.findViewById(R.id.tvWinner)
        var tvPair: TextView = view.findViewById(R.id.tvPair)
        var tvDragonOE: TextView = view.findViewById(R.id.tvDragonOE)
        var tvTigerOE: TextView = view.findViewById(R.id.tvTigerOE)
        var  tvDragonColor: TextView = view.findViewById(R.id.tvDragonColor)
        var tvTigerColor: TextView = view.findViewById(R.id.tvTigerColor)
        var tvDragonCard: TextView = view.findViewById(R.id.tvDragonCard)
        var tvTigerCard: TextView = view.findViewById(R.id.tvTigerCard)
    }
}
