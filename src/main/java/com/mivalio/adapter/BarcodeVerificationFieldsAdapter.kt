/*
 * Shows barcode field name and value pairs from a list shared with BarcodeVerificationView, as
 * either read-only or editable rows. In edit mode, leaving a field writes its text back into the
 * matching list item and asks the view to save. The delete icon hands removal of the row to the
 * view. In read-only mode, editing is disabled and a checkbox shows each item's verification
 * state.
 */
package com.mivalio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.customviews.BarcodeVerificationView
import com.mivalio.models.BarcodeVerificationFieldItem
import com.mivalio.utility.Utils

class BarcodeVerificationFieldsAdapter(
    private val barcodeVerificationView: BarcodeVerificationView,
    private val barcodeFields: ArrayList<BarcodeVerificationFieldItem>,
    private val isReadOnly: Boolean

) : RecyclerView.Adapter<BarcodeVerificationFieldsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.barcode_verification_item, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // All the listeners below use this captured index, so it stays right only while rows are
        // rebound after any change that shifts positions.
        val adapterPosition = viewHolder.adapterPosition
        barcodeFields[adapterPosition].apply {
            // Only the displayed text is trimmed; the stored item keeps its text until a focus
            // change writes it back.
            viewHolder.etFieldName.setText(name.trim())
            viewHolder.etFieldValue.setText(value.trim())
            if (isReadOnly) {
                viewHolder.etFieldName.isEnabled = false
                viewHolder.etFieldValue.isEnabled = false
                viewHolder.ivDeleteBarcodeField.visibility = View.GONE
                viewHolder.ivIsVerified.visibility = View.VISIBLE
                // Only 0 shows the unticked box; any other value, such as 1, shows it ticked.
                viewHolder.ivIsVerified.setImageResource(if (isVerified == 0) R.drawable.ic_icon_checkbox_unticked else R.drawable.ic_icon_checkbox_ticked)
            } else {
                viewHolder.ivIsVerified.visibility = View.GONE
                // Writing back on focus loss rather than per keystroke means one save per edited
                // field.
                viewHolder.etFieldName.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        barcodeFields[adapterPosition].name = Utils.get(viewHolder.etFieldName)
                        barcodeVerificationView.performSaveAction()
                    }
                }
                viewHolder.etFieldValue.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        barcodeFields[adapterPosition].value = Utils.get(viewHolder.etFieldValue)
                        barcodeVerificationView.performSaveAction()
                    }
                }
                viewHolder.ivDeleteBarcodeField.setOnClickListener {
                    // The view, not the adapter, changes the list for removals.
                    barcodeVerificationView.removeBarcodeField(adapterPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int = barcodeFields.size

    /**
     * Each holder looks up its views once, so binding does not repeat findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val etFieldName: AppCompatEditText = itemView.findViewById(R.id.etBarcodeFieldName)
        val etFieldValue: AppCompatEditText = itemView.findViewById(R.id.etBarcodeFieldValue)
        val ivIsVerified: AppCompatImageView = itemView.findViewById(R.id.ivIsVerified)
        val ivDeleteBarcodeField: AppCompatImageView = itemView.findViewById(R.id.ivDeleteBarcodeField)
    }
}
