/*
 * Shows a fixed list of past search strings in a RecyclerView and passes the text of a tapped
 * entry to the listener supplied by the owner.
 */
package gr.dorvovik.cosmotetv.companion.ui.search

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import gr.dorvovik.cosmotetv.smartremote.R

/**
 * recyclerData is never changed here, so showing new data needs a new adapter.
 */
class SearchHistoryAdapter(private val recyclerData: List<String>,
                           private val context: Context,
                           private val listener: (String) -> Unit)
    : RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder>() {

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val entryText: TextView
        init {
            entryText = itemView.findViewById(R.id.single_history_entry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SearchHistoryAdapter.HistoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.search_history_single, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchHistoryAdapter.HistoryViewHolder, position: Int) {
        var title = ""
        // Picks the single element whose index equals position and writes it to the row. title
        // keeps that text for the click handler.
        recyclerData.filterIndexed { index, _ -> index == position }
                .forEach { it ->
                    holder.entryText.text = it
                    title = it
                }

        // The listener receives the bound text. For example, tapping row 2 of ["news", "cats",
        // "dogs"] passes "dogs".
        holder.itemView.setOnClickListener {
            listener(title)
        }
    }

    override fun getItemCount() = recyclerData.size
}
