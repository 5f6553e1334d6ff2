/*
 * Renders one conditional custom field, either a checkbox or a dropdown, and nests beneath it the
 * child fields that belong to the field's current value. render binds an Item, sets up the control
 * from item.data and builds the first set of children. onClick and onItemSelected then write the
 * new value into item.data and route through performSaveActionForCheckbox or
 * setDropDownChildAdapter. Both end in setView, which rebuilds llConditionalFields by dispatching
 * each visible child on its dataType, recursing into this class for nested conditionals. render
 * must run before any click or selection, because those handlers dereference item with !!.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.mivalio.R
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils

import java.util.ArrayList
import java.util.Locale

class CustomFieldConditionalView(
    private val activity: Activity,
    private val context: Context,
    private val customFieldListener: CustomFieldListener
) : Item.Listener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    private val TAG = "SignupCustomFieldCheckbox"
    private val tvLabel: TextView
    private val vwBottom: View
    private val rlParent: RelativeLayout
    private val tvPlaceHolder: TextView
    private val tvCheckbox: TextView
    private val vCustomFieldIcon: ImageView
    private val spnCustomFieldValues: Spinner
    private val llConditionalFields: LinearLayout
    private val conditionalScrollView: ScrollView?
    private var item: Item? = null
    private val view: View
    /**
     * Spinner index of the stored dropdown value. Index 0 is the "select option" placeholder, so 0
     * also means no stored value matched.
     */
    private var lastPosition = 0
    /**
     * Stays false until the first click. Selections that fire before any user interaction
     * therefore build children without scrolling to them.
     */
    private var isRefreshView = false

    init {
        val mInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the caller attaches the view returned by render.
        view = mInflater.inflate(R.layout.layout_custom_field_task_conditional_field, null)
        tvLabel = view.findViewById(R.id.tvLabel)
        vwBottom = view.findViewById(R.id.vwBottom)
        rlParent = view.findViewById(R.id.rlParent)
        tvPlaceHolder = view.findViewById(R.id.tvPlaceHolder)
        tvCheckbox = view.findViewById(R.id.tvCheckbox)
        vCustomFieldIcon = view.findViewById(R.id.vCustomFieldIcon)
        spnCustomFieldValues = view.findViewById(R.id.spnCustomFieldValues)
        llConditionalFields = view.findViewById(R.id.llConditionalFields)
        conditionalScrollView = view.findViewById(R.id.conditionalScrollView)
        // Only the row container gets this listener, so onClick only ever sees R.id.rlParent.
        Utils.setOnClickListener(this, view.findViewById(R.id.rlParent))
    }

    fun render(item: Item): View {
        this.item = item
        this.item!!.setListener(this)
        // Replaces underscores with spaces, upper-cases the first character and lower-cases the
        // rest, e.g. "DELIVERY_TYPE" becomes "Delivery type".
        val label = item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) +
                item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault())
        val mSpannable = SpannableStringBuilder()
        mSpannable.append(label)

        if (item.dataType == "Conditional-Checkbox") {
            // Only the text "true", in any letter case, counts as checked; every other value
            // leaves the box unticked.
            val isChecked = item.data.toString().equals("true", ignoreCase = true)
            // The tag records which drawable is showing, so onClick can read the current state
            // back from the icon instead of from item.data.
            vCustomFieldIcon.tag = if (isChecked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked
            vCustomFieldIcon.setBackgroundResource(if (isChecked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked)
            tvPlaceHolder.setTextColor(
                ContextCompat.getColor(context, if (isChecked) R.color.primary_text_color else R.color.colorHint)
            )
            tvPlaceHolder.text = mSpannable
            tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_normal))
            tvLabel.visibility = View.GONE
            // Builds the children for the initial state with isRefresh false, so nothing scrolls
            // on first display.
            performSaveActionForCheckbox(isChecked.toString(), false)
        } else if (item.dataType == "Conditional-Dropdown") {
            spnCustomFieldValues.visibility = View.VISIBLE
            vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_dropdown_closed)
            item.dropdown?.let { list ->
                val items = Array(list.size + 1) { "" }
                items[0] = context.getString(R.string.select_option)
                var i = 0
                while (i < list.size) {
                    items[i + 1] = list[i].value
                    // The match trims whitespace and ignores case, and a later match overwrites an
                    // earlier one. For example, data " Yes " with options [No, Yes] gives
                    // lastPosition 2.
                    if (item.data.toString().trim { it <= ' ' }
                            .equals(list[i].value.trim { it <= ' ' }, ignoreCase = true)
                    ) {
                        lastPosition = i + 1
                    }
                    i++
                }
                val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter(
                    context,
                    R.layout.layout_custom_field_drop_down_list_item,
                    items
                )
                spnCustomFieldValues.adapter = spinnerArrayAdapter
                spnCustomFieldValues.onItemSelectedListener = this
                Log.i("DropDown", "==${item.data}")
                spnCustomFieldValues.setSelection(lastPosition)
                // Builds the children directly when a stored value matched, rather than waiting
                // for the spinner's selection callback.
                if (lastPosition != 0) {
                    setDropDownChildAdapter(item.data.toString(), isRefresh = false)
                }
            }
            tvLabel.text = mSpannable
        }
        // A read-only field keeps its state visible but ignores taps. The dropdown hides its arrow
        // icon, while the checkbox keeps its tick icon, which shows the value.
        if (item.isReadOnly) {
            view.findViewById<View>(R.id.rlParent).isEnabled = false
            if (item.dataType != "Conditional-Checkbox")
                vCustomFieldIcon.visibility = View.GONE
        }
        return view
    }

    /**
     * To set error for checkbox.
     */
    fun setError(
        message: String?,
        scrollView: NestedScrollView?
    ) {
        // Shows the message under the field, turns the bottom line red and scrolls the row into
        // view. The next tap on the row hides the message and restores the separator color.
        tvCheckbox.text = message
        tvCheckbox.visibility = View.VISIBLE
        vwBottom.setBackgroundResource(R.color.colorRed)
        Utils.scrollToView(
            scrollView,
            rlParent
        )
    }

    /**
     * Returns this component itself, not the inflated Android view.
     */
    override fun getView(): Any {
        return this
    }

    /**
     * To handle click listener
     */
    override fun onClick(view: View) {
        UIManager.isPickup = true
        // From here on, dropdown selections and checkbox toggles scroll the nested fields into
        // view after rebuilding them.
        isRefreshView = true
        when (view.id) {
            R.id.rlParent -> {
                tvCheckbox.visibility = View.GONE
                vwBottom.setBackgroundResource(R.color.separator_color)
                when (item!!.dataType) {
                    "Conditional-Dropdown" -> spnCustomFieldValues.performClick()
                    "Conditional-Checkbox" -> {
                        // A ticked icon flips to unticked and stores "false"; any other tag flips
                        // to ticked and stores "true". The children are then rebuilt for the new
                        // value.
                        if (vCustomFieldIcon.tag == R.drawable.ic_icon_checkbox_ticked) {
                            vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_unticked
                            vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_unticked)
                            tvPlaceHolder.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorHint
                                )
                            )
                            item!!.data = "false"
                            performSaveActionForCheckbox("false", isRefresh = true)
                        } else {
                            vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_ticked
                            vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_ticked)
                            tvPlaceHolder.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.primary_text_color
                                )
                            )
                            item!!.data = "true"
                            performSaveActionForCheckbox("true", isRefresh = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * DropDown item selected.
     */
    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        l: Long
    ) {
        // Position 0 is the placeholder and maps to an empty value; any other position maps back
        // to dropdown[position - 1], e.g. position 2 gives dropdown[1].
        val value: String = if (position == 0) {
            ""
        } else {
            item!!.dropdown[position - 1].value
        }
        item!!.data = value
        // Shows the chosen value, or the select-option prompt when the value is empty.
        tvPlaceHolder.text = if (item!!.data.toString().isEmpty()) {
            context.getString(R.string.select_option)
        } else {
            item!!.data.toString()
        }
        if (position != 0) {
            setDropDownChildAdapter(item!!.data.toString(), isRefreshView)
        } else {
            // Choosing the placeholder removes all nested fields.
            llConditionalFields.removeAllViews()
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    /**
     * Perform actions when checkbox item click.
     */
    private fun performSaveActionForCheckbox(isChecked: String, isRefresh: Boolean) {
        // childItemList[0] is matched against the new value, ignoring case, and childItemList[1]
        // is used for any other value. The list therefore needs two entries whenever the first one
        // does not match. For example, children [true, false] with isChecked "false" selects entry
        // 1.
        if (Utils.hasData(item!!.childItemList)) {
            if (item!!.childItemList[0].value.equals(isChecked, true)) {
                setView(
                    item!!.childItemList[0].items, item!!.label, isChecked,
                    isRefresh
                )
            } else {
                setView(
                    item!!.childItemList[1].items, item!!.label, isChecked,
                    isRefresh
                )
            }
        }
    }


    /**
     * To set the selected child view.
     */
    private fun setDropDownChildAdapter(input: String, isRefresh: Boolean) {
        if (Utils.hasData(item!!.childItemList)) {
            // Picks the last child whose value equals the input, ignoring case. Unlike the lookup
            // in render, it does not trim whitespace. When nothing matches, the nested area is
            // cleared.
            val childItem = item!!.childItemList.findLast { it.value.equals(input, true) }
            childItem?.let { child ->
                setView(
                    child.items, item!!.label,
                    input, isRefresh
                )
            } ?: run {
                llConditionalFields.removeAllViews()
            }
        }
    }


    /**
     * Set the child views.
     *
     * @param items the items
     */
    private fun setView(
        items: ArrayList<Item>?,
        customFieldLabel: String?,
        childLabel: String,
        isRefresh: Boolean
    ) {
        // Writes the selected value back into the bound item before rebuilding, so the stored data
        // always matches the children on screen.
        item!!.data = childLabel
        // Clearing first keeps children from an earlier value from stacking under the new ones.
        llConditionalFields.removeAllViews()
        // The loop variable shadows the item field, so inside the loop item means the child being
        // rendered.
        for (item in items!!) {
            // Children with isShow false are skipped and get no view.
            if (item.isShow) {
                val view: View? = when (item.dataType) {
                    "Checklist" -> {
                        CustomFieldCheckList(activity).render(item)
                    }

                    "BarcodeVerification" -> {
                        BarcodeVerificationView(activity).render(item)
                    }

                    "Number", "Telephone", "URL", "Date",
                    "Text", "Email", "Date-Future", "Datetime-Past",
                    "Datetime-Future", "Barcode", "Date-Today",
                    "Date-Past", "Date-Time" -> {
                        CustomFieldTextView(context, customFieldListener).render(item)
                    }

                    "Conditional-Dropdown", "Conditional-Checkbox" -> {
                        // Nested conditional fields get their own instance, which renders its own
                        // children recursively.
                        CustomFieldConditionalView(activity, context, customFieldListener).render(
                            item
                        )
                    }

                    "Dropdown", "Checkbox" -> {
                        CustomFieldCheckbox(context).render(item)
                    }

                    "Image" -> {
                        CustomFieldImageView(activity, customFieldListener).render(item)
                    }

                    "Table" -> {
                        CustomFieldTableView(context, customFieldListener).render(item)
                    }

                    "Document" -> {
                        CustomFieldDocumentView(activity, customFieldListener, 0).render(item)
                    }

                    else -> null
                }
                // Unrecognised data types yield null and add nothing.
                view?.let {
                    llConditionalFields.addView(view)
                }
            }
        }
        // Scrolls only for user-driven rebuilds. post defers fullScroll until after layout, so the
        // newly added children are measured before the view scrolls to the bottom.
        if (conditionalScrollView != null && isRefresh) {
            conditionalScrollView.post {
                conditionalScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
