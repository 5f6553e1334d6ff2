/*
 * Supplies a RecyclerView with one row per Datum in the given list, inflating each row from the
 * list_offerings layout. The row count follows the list size, and the holder keeps only the
 * inflated view.
 */
package com.mivalio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.models.userdata.Datum
import com.mivalio.models.userdata.UserData

class AdapterOffering(private val mContext: Context, private val superCategoryList: List<Datum>, private val userData: UserData?) :
    RecyclerView.Adapter<AdapterOffering.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        /**
         * Passing false for attachToRoot leaves it to RecyclerView to add the row to its parent.
         */
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.list_offerings, parent, false)
        return MyViewHolder(itemView!!)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        return superCategoryList.size
    }
}
