/*
 * Builds one signup custom field whose value decides which nested fields appear below it, shown
 * either as a tappable checkbox row or as a spinner dropdown. render binds an Item, shows its
 * stored value and registers this object as the item's listener. Row clicks and spinner selections
 * write the new value into item.data. The matching ChildItem is then handed to setView, which
 * refills llConditionalFields with one renderer per visible child item, including nested instances
 * of this same class, and may scroll the scroll view to the bottom.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivalio.R
import com.mivalio.activity.MoreInfoActivity
import com.mivalio.activity.SignupCustomFieldsActivity
import com.mivalio.models.userdata.ChildItem
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Log
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import java.util.Locale

class SignupCustomFieldConditionalView(private val activity: Activity) : Item.Listener, View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    private val TAG = "SignupCustomFieldCheckbox"
    private val view: View
    private val tvLabel: TextView
    private val tvPlaceHolder: TextView
    private val vCustomFieldIcon: ImageView
    private val spnCustomFieldValues: Spinner
    private val llConditionalFields: LinearLayout
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with this
     * id; it is only used for scrolling after a rebuild.
     */
    private val conditionalScrollView: ScrollView?
    private var lastPosition = 0
    private lateinit var item: Item
    /**
     * Stays false until the first row click, so the spinner selection made in render rebuilds
     * children without scrolling.
     */
    private var isRefreshView = false

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent; the caller attaches the view that render returns.
        view = inflater.inflate(R.layout.layout_signup_conditional_template, null)
        tvLabel = view.findViewById(R.id.tvLabel)
        view.findViewById<View>(R.id.vwBottom).visibility = View.VISIBLE
        tvPlaceHolder = view.findViewById(R.id.tvPlaceHolder)
        vCustomFieldIcon = view.findViewById(R.id.vCustomFieldIcon)
        spnCustomFieldValues = view.findViewById(R.id.spnCustomFieldValues)
        llConditionalFields = view.findViewById(R.id.llConditionalFields)
        conditionalScrollView = view.findViewById(R.id.conditionalScrollView)
        Utils.setOnClickListener(this, view.findViewById(R.id.rlParent))
    }

    /**
     * Returns this object rather than the inflated View.
     */
    override fun getView(): Any {
        return this
    }

    fun render(item: Item): View {
        this.item = item
        item.listener = this
        // Underscores become spaces, then only the first letter is upper case, e.g. "blood_TYPE"
        // becomes "Blood type".
        val label = item.displayName.replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) +
                item.displayName.replace("_", " ").substring(1).lowercase(Locale.getDefault())
        val finalHintText = SpannableStringBuilder()
        finalHintText.append(label)
        // The red asterisk is added only when required is 1 and customerType is "1".
        if (item.required == 1 && item.customerType == "1") {
            var starStart = finalHintText.length
            finalHintText.append("*")
            finalHintText.setSpan(ForegroundColorSpan(Color.RED), starStart, finalHintText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (item.dataType == "Conditional-Checkbox") {
            // Only a data string equal to "true", ignoring case, counts as checked.
            val checked = item.data.toString().equals("true", ignoreCase = true)
            // The tag stores the drawable id so onClick can read the current state back from the
            // icon.
            vCustomFieldIcon.tag = if (checked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked
            vCustomFieldIcon.setBackgroundResource(if (checked) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked)
            tvPlaceHolder.setTextColor(ContextCompat.getColor(activity, if (checked) R.color.primary_text_color else R.color.colorHint))
            tvPlaceHolder.text = label
            tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_size_normal))
            tvLabel.visibility = View.GONE
            // Passing false builds the matching children without scrolling.
            performSaveActionForCheckbox(checked.toString(), false)
        } else if (item.dataType == "Conditional-Dropdown") {
            spnCustomFieldValues.visibility = View.VISIBLE
            vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_dropdown_closed)
            val dropDownList = item.getDropdown()
            if (dropDownList != null) {
                var position = 0
                // One slot longer than the option list, because slot 0 holds the select_option
                // string. Options "A","B" become [select_option, "A", "B"], and stored data " b "
                // matches "B" after trimming, giving lastPosition 2.
                val dropdownStringList = arrayOfNulls<String>(dropDownList.size + 1)
                dropdownStringList[position] = activity.getString(R.string.select_option)
                position++
                for (dropdown in dropDownList) {
                    val value = dropdown.value
                    dropdownStringList[position] = value
                    // The loop does not stop, so the last matching option wins.
                    if (item.data.toString().trim { it <= ' ' }.equals(value.trim { it <= ' ' }, ignoreCase = true)) {
                        lastPosition = position
                    }
                    position++
                }
                val adapter = ArrayAdapter(activity, R.layout.layout_custom_field_drop_down_list_item, dropdownStringList)
                spnCustomFieldValues.adapter = adapter
                // The listener is set before setSelection, so the spinner can report this
                // selection to onItemSelected, which then rebuilds the children as well.
                spnCustomFieldValues.onItemSelectedListener = this
                Log.i("DropDown", "==" + item.data)
                spnCustomFieldValues.setSelection(lastPosition)
                // A nonzero position means a stored value exists, so its children are built now,
                // without scrolling.
                if (lastPosition != 0) {
                    setDropDownChildAdapter(item.data.toString(), false)
                }
            }
            tvLabel.text = finalHintText
        }
        // Read-only fields ignore row clicks. Only the dropdown arrow is hidden; the checkbox icon
        // still shows its state.
        if (item.isReadOnly) {
            view.findViewById<View>(R.id.rlParent).isEnabled = false
            if (item.dataType != "Conditional-Checkbox") vCustomFieldIcon.visibility = View.GONE
        }
        return view
    }

    override fun onClick(view: View) {
        UIManager.isPickup = true
        // From here on, child rebuilds triggered by spinner selections scroll to the bottom.
        isRefreshView = true
        when (view.id) {
            R.id.rlParent -> if (item.dataType == "Conditional-Dropdown") {
                spnCustomFieldValues.performClick()
            } else if (item.dataType == "Conditional-Checkbox") {
                // The tag decides the toggle. Each branch updates icon, text colour and item.data,
                // then rebuilds the children with scrolling.
                if (vCustomFieldIcon.tag == R.drawable.ic_icon_checkbox_ticked) {
                    vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_unticked
                    vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_unticked)
                    tvPlaceHolder.setTextColor(ContextCompat.getColor(activity, R.color.colorHint))
                    item.data = "false"
                    performSaveActionForCheckbox("false", true)
                } else {
                    vCustomFieldIcon.tag = R.drawable.ic_icon_checkbox_ticked
                    vCustomFieldIcon.setBackgroundResource(R.drawable.ic_icon_checkbox_ticked)
                    tvPlaceHolder.setTextColor(ContextCompat.getColor(activity, R.color.primary_text_color))
                    item.data = "true"
                    performSaveActionForCheckbox("true", true)
                }
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinner positions are offset by the placeholder, so position 2 reads dropdown[1].
        // Position 0 stores an empty string.
        item.data = if (position == 0) "" else item.dropdown[position - 1].value
        tvPlaceHolder.text = if (item.data.toString().isEmpty()) activity.getString(R.string.select_option) else item.data.toString()
        // Choosing the placeholder removes every conditional child view.
        if (position != 0) setDropDownChildAdapter(item.data.toString(), isRefreshView) else llConditionalFields.removeAllViews()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun performSaveActionForCheckbox(value: String, isRefresh: Boolean) {
        // With no child items nothing happens, and existing child views stay in place.
        if (Utils.hasData(item.childItemList)) {
            // The first child applies when its value matches the checkbox state, otherwise the second one if present
            if (item.childItemList[0].value.equals(value, true)) setView(item.childItemList[0].items, item.label, value, isRefresh) else if (item.childItemList.size > 1) setView(item.childItemList[1].items, item.label, value, isRefresh) else llConditionalFields.removeAllViews()
        }
    }

    /**
     * Scans every child and keeps the last one whose value matches ignoring case. If none matches,
     * the container is emptied.
     */
    private fun setDropDownChildAdapter(value: String, isRefresh: Boolean) {
        if (Utils.hasData(item.childItemList)) {
            var childItem: ChildItem? = null
            for (mChildItem in item.childItemList) {
                if (mChildItem.value.equals(value, true)) {
                    childItem = mChildItem
                }
            }
            if (childItem != null) {
                setView(childItem.items, item.label, value, isRefresh)
            } else llConditionalFields.removeAllViews()
        }
    }

    private fun setView(items: ArrayList<Item>, customFieldLabel: String, childLabel: String, isRefresh: Boolean) {
        var view: View?
        var index: Int
        // Stores the value that selected this branch ("true"/"false" or the dropdown text) as the
        // field's data.
        item.data = childLabel
        // Clearing first keeps repeated selections from stacking old children under new ones.
        llConditionalFields.removeAllViews()
        index = 0
        while (index < items.size) {
            // Children inherit the parent's read-only state before they render.
            items[index].setReadableFromProfile(item.isReadOnly)
            // Items whose isShow is false produce no view.
            if (items[index].isShow) {
                view = null
                // Data types not listed here leave view null, so they are skipped.
                when (items[index].dataType) {
                    "Number", "Telephone", "URL", "Date", "Text", "Email", "Date-Future",
                    "Datetime-Past", "Datetime-Future", "Barcode", "Date-Today", "Date-Past", "Date-Time" -> {
                        val signupCustomFieldTextView = SignupCustomFieldTextView(activity)
                        view = signupCustomFieldTextView.render(items[index])
                    }
                    "Dropdown", "Checkbox" -> {
                        val signupCustomFieldCheckbox = SignupCustomFieldCheckbox(activity)
                        view = signupCustomFieldCheckbox.render(items[index])
                    }
                    "Checklist" -> {
                        val signupCustomFieldChecklistCheckbox = SignupCustomFieldChecklist(activity)
                        view = signupCustomFieldChecklistCheckbox.render(items[index])
                    }
                    "Image" -> {
                        val imageView = SignupCustomFieldImageView(activity)
                        view = imageView.render(items[index])
                    }
                    "Conditional-Dropdown", "Conditional-Checkbox" -> {
                        // A conditional child gets its own instance, so conditions can nest to any
                        // depth.
                        val conditionalView = SignupCustomFieldConditionalView(activity)
                        view = conditionalView.render(items[index])
                    }
                    "Document" -> {
                        // Document fields appear only under these two activities, which implement
                        // CustomFieldListener; elsewhere view stays null and nothing is added.
                        if (activity is SignupCustomFieldsActivity) {
                            val documentView = CustomFieldDocumentView(activity, activity, 0)
                            view = documentView.render(items[index])
                        } else if (activity is MoreInfoActivity) {
                            val documentView = CustomFieldDocumentView(activity, activity, 0)
                            view = documentView.render(items[index])
                        }
                    }
                }
                if (view != null) llConditionalFields.addView(view)
            }
            index++
        }
        // Posting delays the scroll until after the newly added children are laid out, so
        // fullScroll reaches the real bottom.
        if (conditionalScrollView != null && isRefresh) conditionalScrollView.post { conditionalScrollView.fullScroll(View.FOCUS_DOWN) }
    }
}
