/*
 * Binds signup custom-field items into a RecyclerView, one text row each. A row's label comes from
 * dataList, while whether it shows comes from the signupTemplateData entry at the same position in
 * userData, so both lists are read by the same index and must line up.
 */
package com.mivalio.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivalio.R
import com.mivalio.appdata.Keys
import com.mivalio.models.userdata.Item
import com.mivalio.models.userdata.UserData

import java.util.Locale

class SignupCustomFieldsAdapter(
        private val activity: Activity,
        private val dataList: List<Item>,
        private val userData: UserData?
) : RecyclerView.Adapter<SignupCustomFieldsAdapter.ViewHolder>(), Keys.Extras, Keys.MetaDataKeys {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.list_item_signup_custom_fields,
                parent, false)
        return ViewHolder(view)
    }

    /**
     * The label is the display name with underscores turned into spaces and the first character
     * upper-cased, so "first_name" becomes "First name". The row is visible only when its template
     * entry has isShow set and a dataType other than "Barcode".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pos = holder.adapterPosition
        val data = if (userData != null) {
            userData.data!!
        } else userData!!.data!!
        // Holders are recycled, so visibility is reset first; otherwise a row hidden earlier would
        // stay hidden when rebound to a shown field.
        holder.tvCustomField.visibility = View.VISIBLE
        if (data.signupTemplateData[position].isShow) {
            if (userData!!.data!!.signupTemplateData[position].dataType == "Barcode") {
                holder.tvCustomField.visibility = View.GONE
            }
        } else {
            holder.tvCustomField.visibility = View.GONE
        }
        // Display name with underscores turned into spaces and the first letter capitalized
        holder.tvCustomField.text = dataList[pos].displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) + dataList[pos].displayName.replace("_", " ").substring(1)

    }

       /**
        * The count follows dataList, not the template list.
        */
       override fun getItemCount() = dataList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCustomField: TextView = itemView.findViewById(R.id.tvCustomField)
    }
}
