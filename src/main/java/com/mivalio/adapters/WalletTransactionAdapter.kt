/*
 * Shows a paged wallet transaction history in a RecyclerView, with a trailing progress row while
 * the next page loads. A row with itemType 0 is a transaction and one with itemType 1 is the
 * placeholder; getItemViewType returns itemType unchanged, so onCreateViewHolder picks the layout
 * from it. showLoading appends the placeholder and calls onLoadMore once, then does nothing until
 * setMore re-arms it. The placeholder stays until removeLoading drops it.
 */
package com.mivalio.adapters

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivalio.R
import com.mivalio.appdata.Keys
import com.mivalio.models.CustomerWalletModel.DataItem
import com.mivalio.utility.DateUtils

import java.util.ArrayList

class WalletTransactionAdapter(
        private val activity: Activity,
        private var transactionsList: ArrayList<DataItem>,
        private val onLoadMoreListener: OnLoadMoreListener
) : RecyclerView.Adapter<WalletTransactionAdapter.ViewHolder>(), Keys.Extras, Keys.MetaDataKeys {
    /**
     * True means a new page request may start; showLoading clears it and only setMore sets it
     * back.
     */
    private var isMoreLoading = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        // Any view type other than 0 gets the progress layout. Both layouts share one ViewHolder
        // class, and onBindViewHolder fills fields only for itemType 0 rows.
        if (viewType == 0) {
            val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.wallet_transaction_item, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.item_progress_wallet, parent, false)
            viewHolder = ViewHolder(view)
        }

        return viewHolder
    }

    fun showLoading() {
        if (isMoreLoading) {
            isMoreLoading = false
            // Append a progress row (item type 1) and ask for the next page
            Handler().post {
                transactionsList.add(DataItem())
                transactionsList[transactionsList.size - 1].itemType = 1
                 notifyItemInserted(transactionsList.size - 1)
                onLoadMoreListener.onLoadMore()
            }

        }
    }

    fun removeLoading() {
        // Only a trailing placeholder is removed, so calling this on an empty list or a second
        // time changes nothing.
        if (transactionsList.size > 0 && transactionsList[transactionsList.size - 1].itemType == 1) {
            transactionsList.removeAt(transactionsList.size - 1)
            // After removeAt the size equals the removed index: with 11 rows and the placeholder
            // at 10, the size drops to 10 and item 10 is reported removed.
            notifyItemRemoved(transactionsList.size)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val historyDataModel = transactionsList[position]
        // Placeholder rows (itemType 1) have nothing to bind.
        if(historyDataModel?.itemType == 0){

            // paymentType 1 is a payment, shown with "-" and the paid icon; any other value is an
            // addition with "+". An amount of 50 with paymentType 1 shows "-50".
            val sign = if(historyDataModel.paymentType == 1) "-" else "+"
            if (historyDataModel.paymentType == 1) {
                holder.tvPaidTransaction.visibility = View.VISIBLE
                holder.ivTransaction.setImageResource(R.drawable.paid_transaction)
                holder.tvAddTransaction.visibility = View.GONE

            } else {
                holder.tvPaidTransaction.visibility = View.GONE
                holder.ivTransaction.setImageResource(R.drawable.add_transaction)
                holder.tvAddTransaction.visibility = View.VISIBLE
            }
            holder.tvWalletItemChange.text = "$sign${historyDataModel.amount}"
            holder.tvWalletItemClosingBalance.text = "Closing Balance is ${historyDataModel.closingBalance}"
            // The same timestamp is formatted twice through DateUtils, as a date here and as
            // 12-hour time with an AM/PM marker below.
            holder.tvWalletItemDate.text = DateUtils.getInstance().parseDateAs(historyDataModel.paymentDatetime, "dd MMM, yyyy")
            holder.tvWalletOrderId.text = "Order " + historyDataModel.id
            holder.tvWalletItemTime.text = DateUtils.getInstance().parseDateAs(historyDataModel.paymentDatetime, "hh:mm aa")

        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    override fun getItemCount() = transactionsList.size
    override fun getItemViewType(position: Int): Int {
        return transactionsList[position].itemType
    }

    fun setMore() {
        isMoreLoading = true
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvWalletItemTime = itemView.findViewById<TextView>(R.id.tvWalletItemTime)
        val tvWalletItemDate = itemView.findViewById<TextView>(R.id.tvWalletItemDate)
        val tvWalletItemChange = itemView.findViewById<TextView>(R.id.tvWalletPaymentChange)
        val tvWalletItemClosingBalance = itemView.findViewById<TextView>(R.id.tvWalletClosingBalance)
        val tvWalletOrderId = itemView.findViewById<TextView>(R.id.tvTransactionOrderId)
        val tvAddTransaction = itemView.findViewById<TextView>(R.id.tvAddTransaction)
        val tvPaidTransaction = itemView.findViewById<TextView>(R.id.tvPaidTransaction)
        val ivTransaction = itemView.findViewById<ImageView>(R.id.ivTransaction)

    }

    /**
     * The given list is stored as is, so later showLoading and removeLoading calls add to and
     * remove from it. isMoreLoading is left unchanged.
     */
    fun updateHistory(transactionsList: ArrayList<DataItem>) {
        this.transactionsList=transactionsList
        notifyDataSetChanged()
    }
}
