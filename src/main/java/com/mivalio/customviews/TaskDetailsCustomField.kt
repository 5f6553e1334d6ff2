/*
 * Builds a detail row for one task custom field from a layout that is inflated once per instance.
 * render fills the row in one of two ways: as a checkbox row, with the name and a ticked icon
 * shown only when the value reads true, or as a labelled text value. A text value becomes a
 * tappable link when it is an http or https URL. render returns the same View on every call, so
 * each row needs its own instance.
 */
package com.mivalio.customviews

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mivalio.R
import com.mivalio.models.userdata.Item
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.Utils

class TaskDetailsCustomField(private val context: Context, private val userData: UserData?) {
    private val TAG: String = TaskDetailsCustomField::class.java.simpleName

    private val view: View
    private val tvLabel: TextView
    private val tvPlaceHolder: TextView
    private val vCustomFieldIcon: ImageView

    init {
        // The layout is inflated with no parent, so the caller must add the returned view to a
        // container.
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_custom_field_task_details, null)
        tvLabel = view.findViewById(R.id.tvLabel)
        tvPlaceHolder = view.findViewById(R.id.tvPlaceHolder)
        vCustomFieldIcon = view.findViewById(R.id.vCustomFieldIcon)
    }

    fun render(customField: Item): View {

        if (customField.dataType.equals("Checkbox", true)) {
            tvLabel.visibility = View.GONE
            // Underscores become spaces, then the first character is upper-cased and the rest
            // lower-cased, so "due_DATE" becomes "Due date".
            tvPlaceHolder.text = "${customField.displayName.replace("_", " ").substring(0, 1).toUpperCase()}${customField.displayName.replace("_", " ").substring(1).toLowerCase()}"
            tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_normal))
            val placeHolderText = Utils.assign(customField.fleetData, "${customField.getData()}".ifEmpty { "-" })
            vCustomFieldIcon.setBackgroundResource(
                if (placeHolderText.equals("true", true)) R.drawable.ic_icon_checkbox_ticked else R.drawable.ic_icon_checkbox_unticked)
            // Any value other than "true", compared ignoring case, hides both the name and the
            // icon, so an unticked checkbox row shows nothing.
            tvPlaceHolder.visibility = if (placeHolderText.equals("true", true)) View.VISIBLE else View.GONE

            vCustomFieldIcon.visibility = if (placeHolderText.equals("true", true)) View.VISIBLE else View.GONE
        } else {
            tvLabel.visibility = View.VISIBLE
            vCustomFieldIcon.visibility = View.GONE
            tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_large))
            tvLabel.text = "${customField.displayName.replace("_", " ").substring(0, 1).toUpperCase()}${customField.displayName.replace("_", " ").substring(1).toLowerCase()}"
            // Only for this field, the default task word in the label is swapped for the term from
            // getCallTaskAs, and then each word is capitalised.
            if (customField.displayName.equals("task details", true)) {
                tvLabel.text = Utils.capitaliseWords(
                    tvLabel.text.toString()
                        .replace(context.getString(R.string.task_en),
                            Utils.getCallTaskAs(userData, true, true)))
            }
            // An empty data text is replaced by "-" before it goes to Utils.assign with fleetData,
            // and the result becomes the shown value.
            val placeHolderText = Utils.assign(customField.fleetData, "${customField.getData()}".ifEmpty { "-" })

            tvPlaceHolder.text = placeHolderText

            // Unlike the Checkbox test, this type match is case-sensitive.
            if (customField.dataType == "URL" && (placeHolderText.startsWith("http://")||(placeHolderText.startsWith("https://")))){
                tvPlaceHolder.setTextColor(Color.parseColor("#2196FF"))
                tvPlaceHolder.setOnClickListener {
                    try {
                        // Any exception from starting the view intent, such as no app able to open
                        // the link, is caught and ignored.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$placeHolderText")))
                    } catch (e: Exception) {

                    }
                }
            }
        }
        return view
    }
}
