/*
 * Shows one table-type custom field as a clickable row and opens SubTaskActivity for it. `render`
 * must run first: it stores the Item, makes this object the Item's listener, chooses between two
 * label layouts depending on whether the host is a TaskDetailsActivity, and installs the click
 * handler. A click passes the stored Item to the listener and to the started screen, along with an
 * edit flag. `updateData` later writes new fleet data back into that same stored Item, so it
 * relies on `render` having set it.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.mivalio.R
import com.mivalio.activity.SubTaskActivity
import com.mivalio.activity.TaskDetailsActivity
import com.mivalio.databinding.LayoutCustomFieldTableBinding
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Transition
import java.util.Locale

class CustomFieldTableView(context: Context, private var customFieldListener: CustomFieldListener?) : Item.Listener {

    val binding: LayoutCustomFieldTableBinding
    private var view: View
    private val mContext: Context
    /**
     * Starts true and is only ever switched to false, on a click inside a TaskDetailsActivity, so
     * the flag sent with the Item never returns to true for this instance.
     */
    private var isEditTask: Boolean
    private lateinit var tableItem: Item

    init {
        binding = LayoutCustomFieldTableBinding.inflate(LayoutInflater.from(context))
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_custom_field_table, null)
        mContext = context
        isEditTask = true
    }

    fun render(item: Item): View {
        tableItem = item
        tableItem.listener = this
        if (mContext is TaskDetailsActivity) {
            binding.vTableSeparator.visibility = View.GONE
            binding.tvTableFieldDetails.visibility = View.VISIBLE
            binding.tvCustomFieldLabel.visibility = View.GONE
            // Replaces underscores with spaces, uppercases the first character and lowercases the
            // rest, so "ROUTE_NOTES" becomes "Route notes"; `substring(0, 1)` needs a display name
            // of at least one character.
            binding.tvTableFieldDetails.hint = item.getDisplayName()
                .replace("_", " ").substring(0, 1)
                .uppercase(Locale.getDefault()) + item.getDisplayName()
                .replace("_", " ").substring(1).lowercase(Locale.getDefault())
        } else {
            binding.vTableSeparator.visibility = View.VISIBLE
            binding.tvTableFieldDetails.visibility = View.GONE
            binding.tvCustomFieldLabel.visibility = View.VISIBLE
            binding.tvCustomFieldLabel.hint = item.getDisplayName()
                .replace("_", " ").substring(0, 1)
                .uppercase(Locale.getDefault()) + item.getDisplayName()
                .replace("_", " ").substring(1).lowercase(Locale.getDefault())
        }
        binding.llTableList.setOnClickListener {
            val bundle = Bundle()
            // The listener is told which Item was tapped before the next screen starts, and the
            // Item is then stored in the bundle under its class name.
            customFieldListener?.setCustomFieldPosition(tableItem)
            bundle.putSerializable(Item::class.java.name, tableItem)
            if (mContext is TaskDetailsActivity) {
                isEditTask = false
            }
            bundle.putBoolean("is_edit_task", isEditTask)
            // The cast requires the context to be an Activity, because the screen is started for a
            // result with request code 548.
            Transition.transitForResult(
                mContext as Activity,
                SubTaskActivity::class.java,
                548,
                bundle
            )
        }


        return binding.root
    }

    override fun getView(): Any {
        return this
    }

    /**
     * Copies the given Item's fleet data string into the Item passed to `render`; calling this
     * before `render` fails, because `tableItem` is still uninitialised.
     */
    fun updateData(item: Item) {
        tableItem.fleetData = item.getFleetDataString()
    }
}
