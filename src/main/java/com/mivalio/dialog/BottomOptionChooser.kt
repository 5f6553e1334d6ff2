/*
 * Shows a bottom sheet of builder.options; selected holds the marked option across taps and
 * rebinds. Cancel, back and a tap outside all go through the cancel listener to the negative
 * answer. Done clears that listener before it dismisses the sheet and reports the positive answer.
 */
package com.mivalio.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivalio.R
import com.mivalio.appdata.Keys
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ItemBottomSheetBinding

/**
 * Bottom sheet of options (layout dialog_bottom_options, rows item_bottom_sheet). A tap marks an
 * option in bold and the primary colour; Done returns the marked one under "selected_value".
 * Cancel, back or a tap outside is the negative answer.
 */
class BottomOptionChooser private constructor(private val builder: Builder) {
    /**
     * Starts at the builder's option, which need not be among the options; Done returns it as it
     * is.
     */
    private var selected: String? = builder.selectedOption

    fun show() {
        val activity = builder.activity
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.dialog_bottom_options)
        dialog.findViewById<TextView>(R.id.tvTitle)?.text = Restring.getString(activity, R.string.select_option)
        // The layout must contain rvDataList, or this line throws.
        val list = dialog.findViewById<RecyclerView>(R.id.rvDataList)!!
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = OptionAdapter()
        dialog.setOnCancelListener { builder.listener?.performNegativeAlertAction() }
        dialog.findViewById<View>(R.id.btnCancel)?.setOnClickListener { dialog.cancel() }
        dialog.findViewById<View>(R.id.btnDone)?.setOnClickListener {
            // Done does nothing until an option is marked.
            if (selected == null) return@setOnClickListener
            dialog.setOnCancelListener(null)
            dialog.dismiss()
            // The listener gets a Bundle holding only the marked string.
            builder.listener?.performPostAlertAction(Bundle().apply { putString(Keys.Extras.SELECTED_VALUE, selected) })
        }
        dialog.show()
    }

    private inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBottomSheetBinding.inflate(builder.activity.layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = builder.options[position]
            // Options are marked by string equality, so equal strings in the list are all shown as
            // marked.
            val isSelected = option == selected
            holder.binding.tvData.text = option
            holder.binding.tvData.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            holder.binding.tvData.setTextColor(ContextCompat.getColor(builder.activity,
                if (isSelected) R.color.colorPrimary else R.color.primary_text_color))
            holder.binding.parentLayout.setOnClickListener {
                selected = option
                // Every row is rebound, so the old mark is cleared and the new one drawn.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = builder.options.size

        inner class Holder(val binding: ItemBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
    }

    interface Listener {
        fun performPostAlertAction(bundle: Bundle)

        fun performNegativeAlertAction()
    }

    class Builder(internal val activity: Activity) {
        internal var options: List<String> = ArrayList()
        internal var selectedOption: String? = null
        internal var listener: Listener? = null

        /**
         * Without setList the list is empty, and Done acts only if a selected option was set.
         */
        fun setList(options: List<String>): Builder = apply { this.options = options }

        fun setSelectedOption(selectedOption: String?): Builder = apply { this.selectedOption = selectedOption }

        fun listener(listener: Listener?): Builder = apply { this.listener = listener }

        fun build(): BottomOptionChooser = BottomOptionChooser(this)
    }
}
