/*
 * Renders a Checkbox or Dropdown field and stores what the user picks in item.data as a string. A
 * checkbox toggles between "true" and "false" on each tap of the row and swaps its tick icon. A
 * dropdown places a prompt in front of the item's options; a tap on the row opens the spinner, and
 * onItemSelected maps the chosen position back to an option and passes it to setTag. setError
 * marks the field in red, and the next tap on the row clears that mark.
 */
package com.mivalio.customviews

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.mivalio.R
import com.mivalio.activity.CheckOutActivity
import com.mivalio.databinding.LayoutCustomFieldCheckboxBinding
import com.mivalio.models.userdata.Item
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

/**
 * A Checkbox or Dropdown custom field of the task form, as SignupCustomFieldCheckbox: a tap
 * toggles "true"/"false" or opens the spinner, and the value goes into item.data. A dropdown
 * marked as a tag also hands its value to the form's tags.
 */
class CustomFieldCheckbox(private val context: Context) : Item.Listener, AdapterView.OnItemSelectedListener {
    private val binding = LayoutCustomFieldCheckboxBinding.inflate(LayoutInflater.from(context))
    private lateinit var item: Item
    private var isChecked = false

    fun render(item: Item): View {
        this.item = item
        item.listener = this
        binding.vwBottom.visibility = View.VISIBLE
        if (item.dataType == "Checkbox") {
            // Only "true", in any letter case, counts as ticked; any other value, including "",
            // starts the box unticked.
            isChecked = item.dataString.equals("true", ignoreCase = true)
            binding.tvPlaceHolder.text = fieldLabel(item)
            binding.tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_normal))
            binding.tvLabel.visibility = View.GONE
            showCheckbox()
        } else {
            binding.tvLabel.text = fieldLabel(item)
            binding.vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_dropdown_closed)
            val values = item.dropdown.orEmpty().map { it.value }
            // The +1 skips the prompt at spinner index 0, and a missing value gives -1 + 1 = 0,
            // which is the prompt. For example, values [Red, Blue] with data " blue" match index
            // 1, so the spinner position is 2.
            val position = values.indexOfLast { it.trim().equals(item.dataString.trim(), ignoreCase = true) } + 1
            binding.spnCustomFieldValues.adapter = ArrayAdapter(context, R.layout.layout_custom_field_drop_down_list_item,
                listOf(context.getString(R.string.select_option)) + values)
            binding.spnCustomFieldValues.setSelection(position)
            binding.spnCustomFieldValues.onItemSelectedListener = this
        }
        binding.rlParent.setOnClickListener {
            UIManager.isPickup = true
            // These two lines undo what setError showed.
            binding.tvCheckbox.visibility = View.GONE
            binding.vwBottom.setBackgroundResource(R.color.separator_color)
            if (item.dataType == "Checkbox") {
                isChecked = !isChecked
                item.data = isChecked.toString()
                showCheckbox()
            } else {
                binding.spnCustomFieldValues.performClick()
            }
        }
        if (item.isReadOnly) {
            binding.rlParent.isEnabled = false
            // A read-only checkbox keeps its icon so its ticked state stays visible; a read-only
            // dropdown loses its arrow.
            if (item.dataType != "Checkbox") binding.vCustomFieldIcon.visibility = View.GONE
        }
        return binding.root
    }

    private fun showCheckbox() {
        binding.vCustomFieldIcon.setBackgroundResource(if (isChecked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked)
        binding.tvPlaceHolder.setTextColor(ContextCompat.getColor(context, if (isChecked) R.color.primary_text_color else R.color.colorHint))
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the "select option" prompt.
        item.data = if (position == 0) "" else item.dropdown[position - 1].value
        binding.tvPlaceHolder.text = if (position == 0) context.getString(R.string.select_option) else item.dataString
        setTag(context, item, item.dataString)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Shows the message under the field, turns the bottom line red and scrolls the form to this
     * field.
     */
    fun setError(message: String?, scrollView: NestedScrollView?) {
        binding.tvCheckbox.text = message
        binding.tvCheckbox.visibility = View.VISIBLE
        binding.vwBottom.setBackgroundResource(R.color.colorRed)
        Utils.scrollToView(scrollView, binding.root)
    }

    override fun getView(): Any = this
}

/** A field marked as a tag gives its value to the form's tags, one entry per field of a row. */
internal fun setTag(context: Context, item: Item, value: String) {
    // Only fields with is_tag equal to 1 do anything, and only when they are hosted by
    // CheckOutActivity.
    if (item.is_tag != 1 || context !is CheckOutActivity) return
    // The label alone is not the key; adding the identity hash of this Item object keeps
    // same-labelled fields from different rows in separate entries.
    val key = item.label + "@" + System.identityHashCode(item)
    // An empty value removes the entry rather than storing an empty tag.
    if (value.isEmpty()) CheckOutActivity.listSelectedTags.remove(key) else context.addSelectedTags(key, value)
}
