/*
 * Builds one sign-up row for a custom-field Item whose data type is "Checkbox" or "Dropdown", and
 * writes the user's choice back into that Item. `render` inflates nothing new; it fills the row
 * inflated in `init`, records the Item and makes this object its listener. Taps on the row go to
 * `onClick`, which toggles a checkbox or opens the spinner. Spinner choices arrive in
 * `onItemSelected`. Both handlers write the same value to `data` and `fleetData` and dereference
 * the stored Item with `!!`, so `render` must run before any interaction.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivalio.R
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import java.util.Locale

class SignupCustomFieldCheckbox(private val activity: Activity) : Item.Listener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    private val TAG = "SignupCustomFieldCheckbox"

    private val tvLabel: TextView
    private val tvPlaceHolder: TextView
    private val vCustomFieldIcon: ImageView
    private val spnCustomFieldValues: Spinner
    /**
     * Spinner index whose entry matches the Item's current data; index 0 is the "select option"
     * placeholder, so 0 also means no match.
     */
    private var lastPosition: Int = 0

    private val view: View
    private var item: Item? = null

    init {
        view = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_custom_field_checkbox, null)
        tvLabel = view.findViewById<View>(R.id.tvLabel) as TextView
        val vwBottom = view.findViewById<View>(R.id.vwBottom)
        vwBottom.visibility = View.VISIBLE
        tvPlaceHolder = view.findViewById<View>(R.id.tvPlaceHolder) as TextView
        vCustomFieldIcon = view.findViewById<View>(R.id.vCustomFieldIcon) as ImageView
        spnCustomFieldValues = view.findViewById<View>(R.id.spnCustomFieldValues) as Spinner
        // Only the parent row gets this listener, so `onClick` reacts to that one id.
        Utils.setOnClickListener(this, view.findViewById(R.id.rlParent))
    }

    fun render(item: Item): View {
        this.item = item
        item.listener = this
        val name = item.getDisplayName().replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) + item.getDisplayName().replace("_", " ").substring(1).lowercase(Locale.getDefault())
        val displayName = SpannableStringBuilder()
        displayName.append(name)
        // A red asterisk is added only when `required` is 1 and the customer type is "1"; the
        // plain `name` stays without it.
        if (item.required == 1 && item.getCustomerType() == "1") {
            val index = displayName.length
            displayName.append("*")
            displayName.setSpan(ForegroundColorSpan(Color.RED), index, displayName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if ("Checkbox".equals(item.getDataType())) {
            // Only the text "true", in any letter case, counts as ticked; any other data shows the
            // box unticked.
            val booleanValue = item.getData().toString().equals("true", ignoreCase = true)
            // The tag holds the drawable id currently shown, and `onClick` reads it to decide
            // which way to toggle.
            vCustomFieldIcon.tag = if (booleanValue) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked
            vCustomFieldIcon.setBackgroundResource(if (booleanValue) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked)
            tvPlaceHolder.setTextColor(
                    ContextCompat.getColor(activity, if (booleanValue) R.color.primary_text_color else R.color.colorHint))
            tvPlaceHolder.text = name
            // `getDimension` returns pixels, which is why the size is set with the pixel unit.
            tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_size_normal))
            tvLabel.visibility = View.GONE
        } else if ("Dropdown".equals(item.getDataType())) {
            vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_dropdown_closed)
            if (item.getDropdown() != null) {
                // One slot more than the options, for the placeholder at index 0; three options
                // give a four-entry array.
                val values = arrayOfNulls<String>(item.getDropdown()!!.size + 1)
                values[0] = activity.getString(R.string.select_option)
                var i = 0
                val l = item.getDropdown()!!.size
                while (i < l) {
                    values[i + 1] = item.getDropdown()!![i].value
                    // Compares after trimming and ignoring case, so data " red" matches option
                    // "Red" at i = 1 and gives lastPosition 2; if several options match, the last
                    // one wins.
                    if (item.getData().toString().trim { it <= ' ' }.equals(item.getDropdown()!![i].value!!.trim { it <= ' ' }, ignoreCase = true)) {
                        // spinner positions are shifted by one for the placeholder entry
                        lastPosition = i + 1
                    }
                    i++
                }
                spnCustomFieldValues.adapter = ArrayAdapter<String>(
                        activity, R.layout.layout_custom_field_drop_down_list_item, values)
                // The listener is set before `setSelection`, so when the spinner reports this
                // selection, `onItemSelected` writes the matched value, or "" for the placeholder,
                // back into the Item.
                spnCustomFieldValues.onItemSelectedListener = this
                Log.i("DropDown", "==" + item.getData())
                spnCustomFieldValues.setSelection(lastPosition)
            }
            // Dropdowns show the starred label above the spinner, while checkboxes hide the label
            // and show the plain name as placeholder text.
            tvLabel.text = displayName

        }
        // A read-only row ignores taps; the dropdown arrow is hidden, but the checkbox icon stays
        // visible to show its state.
        if (item.isReadOnly) {
            view.findViewById<View>(R.id.rlParent).isEnabled = false
            if ("Checkbox" != item.getDataType()) {
                vCustomFieldIcon.visibility = View.GONE
            }
        }

        return view
    }

    override fun onClick(view: View) {
        UIManager.isPickup = true
        when (view.id) {
            R.id.rlParent -> {
                when (item!!.getDataType()) {
                    "Dropdown" -> spnCustomFieldValues.performClick()
                    "Checkbox" -> if (vCustomFieldIcon.tag == R.drawable.ic_icon_checkbox_ticked) {
                        vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_unticked
                        vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_unticked)
                        tvPlaceHolder.setTextColor(ContextCompat.getColor(activity, R.color.colorHint))
                        item!!.data = "false"
                        item!!.fleetData = "false"
                    } else {
                        vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_ticked
                        vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_ticked)
                        tvPlaceHolder.setTextColor(ContextCompat.getColor(activity, R.color.primary_text_color))
                        item!!.data = "true"
                        item!!.fleetData = "true"
                    }
                }
            }
        }
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder and clears the value; any other position maps back to
        // option `position - 1`, so position 2 picks option 1.
        item!!.data = if (position == 0) "" else item!!.getDropdown()[position - 1].value
        item!!.fleetData = if (position == 0) "" else item!!.getDropdown()[position - 1].value
        tvPlaceHolder.text = if (item!!.data.toString().isEmpty()) activity.getString(R.string.select_option) else item!!.data.toString()
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    /**
     * Returns this listener object, not the inflated row, which only `render` returns.
     */
    override fun getView(): Any {
        return this
    }
}
