/*
 * Shows the item's dropdown options as a checkbox list in a RecyclerView. The list's adapter reads
 * the checked values once from item.dataString, split on commas. Each tick rebuilds item.data in
 * option order, copies it to fleetData, then runs the onChange callback, which here passes the new
 * value to setTag. Tapping the label row shows or hides the list and turns the arrow with it.
 */
package com.mivalio.customviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.databinding.LayoutChecklistItemBinding
import com.mivalio.databinding.LayoutCustomfieldChecklistBinding
import com.mivalio.models.userdata.Item

/**
 * A Checklist custom field of the task form: its options (the item's dropdown) as checkboxes,
 * folded and unfolded by a tap on the label. A checklist marked as a tag hands its checked
 * values to the form's tags.
 */
class CustomFieldCheckList(private val activity: Activity) : Item.Listener {
    private val binding = LayoutCustomfieldChecklistBinding.inflate(LayoutInflater.from(activity))

    fun render(item: Item): View {
        item.listener = this
        binding.tvCustomFieldLabel.text = fieldLabel(item)
        // onChange runs only after item.data has been rebuilt, so setTag sees the new joined
        // value; unticking the last box gives "", which removes the tag entry.
        showChecklist(binding.rvCheckList, item) { setTag(activity, item, item.dataString) }
        binding.rlCheckList.setOnClickListener { toggleChecklist(binding.rvCheckList, binding.ivChecklist, 90f) }
        // The arrow starts at 90, the same open angle that is passed to toggleChecklist.
        binding.ivChecklist.rotation = 90f
        return binding.root
    }

    override fun getView(): Any = this
}

/** The checked options are kept in item.data (and fleetData) joined with ",", "" when none. */
internal fun showChecklist(list: RecyclerView, item: Item, onChange: () -> Unit) {
    list.layoutManager = LinearLayoutManager(list.context)
    list.adapter = ChecklistAdapter(item, onChange)
}

internal fun toggleChecklist(list: View, arrow: View, openRotation: Float) {
    list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    // The arrow angle is read from the visibility set on the line above, so an open list shows
    // openRotation and a closed one shows 0.
    arrow.rotation = if (list.visibility == View.VISIBLE) openRotation else 0f
}

private class ChecklistAdapter(private val item: Item, private val onChange: () -> Unit) :
    RecyclerView.Adapter<ChecklistAdapter.ViewHolder>() {
    private val options = item.dropdown.orEmpty().map { it.value }
    /**
     * Blanks and empty pieces are dropped, so " A , B ,," gives {A, B}, and an empty dataString
     * splits to [""], which ends as an empty set.
     */
    private val checked = item.dataString.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toMutableSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutChecklistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        val checkBox = holder.binding.cbCheckListItem
        // The old listener is cleared first, so that setting isChecked on a recycled holder does
        // not fire the listener bound to its previous option.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = option
        checkBox.isChecked = option in checked
        checkBox.isEnabled = !item.isReadOnly
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checked.add(option) else checked.remove(option)
            // The join follows the order of the options, not the order of the taps: with options
            // [A, B, C], ticking C and then A stores "A,C". A stored value that is not an option
            // is dropped at the first change.
            item.data = options.filter { it in checked }.joinToString(",")
            item.fleetData = item.dataString
            onChange()
        }
    }

    override fun getItemCount() = options.size

    class ViewHolder(val binding: LayoutChecklistItemBinding) : RecyclerView.ViewHolder(binding.root)
}
