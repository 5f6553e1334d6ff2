package com.mivalio.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.mivalio.adapters.DialogListAdapter
import com.mivalio.databinding.DialogWithListBinding

/**
 * A titled list to pick one string from (layout dialog_with_list, rows from DialogListAdapter).
 * A tap closes the dialog and hands the position and the string to the caller.
 */
class CommonDialogWithList(private val activity: Activity) {

    fun show(title: String, items: ArrayList<String>, listener: (pos: Int, item: String?) -> Unit) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogWithListBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        binding.textMessage.text = title
        val adapter = DialogListAdapter(activity)
        adapter.setData(items)
        binding.dlgPriorityLvw.adapter = adapter
        binding.dlgPriorityLvw.setOnItemClickListener { _, _, pos, _ ->
            dialog.dismiss()
            listener(pos, items[pos])
        }
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): CommonDialogWithList = CommonDialogWithList(activity)
    }
}
