/*
 * Shows one row per place prediction, each inflated through a view binding, and
 * refreshAdapterDataSet swaps the whole list. A tap on a row hands that row's prediction to the
 * listener given at construction.
 */
package com.mivalio.utility.placeapi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.databinding.ItemPlaceSearchBinding
import com.mivalio.utility.placeapi.AutoComplete.Predictions

/**
 * Rows of found addresses; a tap hands the place to the OnItemListener.
 */
class PlaceSearchAdapter(
    private val onItemListener: OnItemListener,
    private var predictions: ArrayList<Predictions>?
) : RecyclerView.Adapter<PlaceSearchAdapter.ViewHolder>() {

    fun refreshAdapterDataSet(predictions: ArrayList<Predictions>?) {
        this.predictions = predictions
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPlaceSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prediction = predictions?.get(position)
        holder.binding.tvAddressDescription.text = prediction?.address
        // Hides the separator under the last row only; for example, with 3 items, position 2 gets
        // GONE and positions 0 and 1 keep it.
        holder.binding.vSeperator.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        // Captures this row's prediction, which may be null, so the listener receives whatever was
        // bound here.
        holder.binding.llPlaceParent.setOnClickListener { onItemListener.onAddressSelected(prediction) }
    }

    /**
     * A null list counts as zero rows, so no row is bound.
     */
    override fun getItemCount(): Int = predictions?.size ?: 0

    class ViewHolder(val binding: ItemPlaceSearchBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemListener {
        fun onAddressSelected(prediction: Predictions?)
    }
}
