/*
 * Shows a field's images or documents as a horizontal list through FieldFiles. FieldFiles takes
 * its paths from item.data and writes every change back to item.data, either as a copied list or
 * as "". Each delete is confirmed in a dialog. For images, the host decides how a delete happens,
 * and new paths arrive through addImage. Before opening the image chooser or deleting, the view
 * calls setCustomFieldPosition so the host knows which field the result belongs to.
 * launchForResult lets the document field get a result from any ComponentActivity.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.mivalio.R
import com.mivalio.activity.CheckOutActivity
import com.mivalio.databinding.HorizontalScrollDocumentItemBinding
import com.mivalio.databinding.HorizontalScrollImageItemBinding
import com.mivalio.databinding.LayoutCustomFieldImageBinding
import com.mivalio.dialog.OptionsDialog
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.utility.Utils
import java.io.File

/**
 * An Image custom field of the task form: its images in a row, picked through the form's
 * ImageUtils (camera or gallery; the form hands the result back through TaskCustomView to
 * addImage) and deleted through the form's deleteCustomFieldImage.
 */
class CustomFieldImageView(private val activity: Activity, private val customFieldListener: CustomFieldListener) : Item.Listener {
    private val binding = LayoutCustomFieldImageBinding.inflate(LayoutInflater.from(activity))
    private lateinit var files: FieldFiles

    fun render(item: Item): View {
        item.listener = this
        binding.tvLabel.text = fieldLabel(item)
        files = FieldFiles(activity, item, binding.rvImages, false) { position ->
            customFieldListener.setCustomFieldPosition(item)
            val host = activity as? CheckOutActivity
            if (host != null) host.deleteCustomFieldImage(position) else removeImage(position)
        }
        binding.vCustomFieldIcon.visibility = if (item.isReadOnly) View.GONE else View.VISIBLE
        binding.vCustomFieldIcon.setOnClickListener {
            binding.tvCheckbox.visibility = View.GONE
            binding.vwBottom.setBackgroundResource(R.color.separator_color)
            customFieldListener.setCustomFieldPosition(item)
            (activity as? CheckOutActivity)?.imageUtils?.showChooser()
        }
        return binding.root
    }

    fun addImage(path: String) = files.add(path)

    fun removeImage(position: Int) = files.remove(position)

    fun setError(message: String?, scrollView: NestedScrollView?) {
        binding.tvCheckbox.text = message
        binding.tvCheckbox.visibility = View.VISIBLE
        binding.vwBottom.setBackgroundResource(R.color.colorRed)
        Utils.scrollToView(scrollView, binding.root)
    }

    override fun getView(): Any = this
}

/**
 * The images or documents of a field, shown in a horizontal list. item.data holds their paths as
 * a list, or "" when there are none (so a required field counts as empty). Deleting asks first.
 */
internal class FieldFiles(
    private val activity: Activity,
    private val item: Item,
    list: RecyclerView,
    private val isDocument: Boolean,
    private val onDelete: (Int) -> Unit
) : RecyclerView.Adapter<FieldFiles.Holder>() {
    /**
     * A List in item.data gives one path per element, through toString; a non-empty non-list value
     * becomes a list of one path, and "" gives no paths.
     */
    private val paths: ArrayList<String> = when (val data = item.data) {
        is List<*> -> data.mapTo(ArrayList()) { it.toString() }
        else -> if (item.dataString.isEmpty()) ArrayList() else arrayListOf(item.dataString)
    }

    /**
     * Building the object attaches it as the list's adapter, so the constructor alone shows the
     * files.
     */
    init {
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = this
    }

    fun add(path: String) {
        paths.add(path)
        save()
    }

    fun remove(position: Int) {
        // Out-of-range positions, such as -1 from a row that is gone, change nothing.
        if (position !in paths.indices) return
        paths.removeAt(position)
        save()
    }

    private fun save() {
        // A copy is stored so that later edits to paths do not alter the list already in
        // item.data; no paths stores "", which a required check treats as empty.
        item.data = if (paths.isEmpty()) "" else ArrayList(paths)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(if (isDocument) HorizontalScrollDocumentItemBinding.inflate(inflater, parent, false)
        else HorizontalScrollImageItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = paths[position]
        // The row's binding type decides the layout: an image is loaded with Glide, a document
        // shows its file name and an icon.
        val delete = when (val binding = holder.binding) {
            is HorizontalScrollImageItemBinding -> {
                Glide.with(activity).load(path).placeholder(R.drawable.ic_image_placeholder).into(binding.imgSnapshot)
                binding.rlDeleteImage
            }
            is HorizontalScrollDocumentItemBinding -> {
                binding.tvName.text = File(path).name
                binding.imgSnapshot.setImageResource(documentIcon(path))
                binding.llDeleteImage
            }
            else -> return
        }
        delete.visibility = if (item.isReadOnly) View.GONE else View.VISIBLE
        delete.setOnClickListener {
            OptionsDialog.Builder(activity)
                .message(if (isDocument) R.string.delete_this_document_text else R.string.delete_this_image_text)
                .listener(object : OptionsDialog.Listener {
                    // adapterPosition is read when the delete is confirmed, not when the row was
                    // bound, so a row moved up by an earlier delete removes the right path.
                    override fun performPositiveAction(purpose: Int, backpack: Bundle?) = onDelete(holder.adapterPosition)
                    override fun performNegativeAction(purpose: Int, backpack: Bundle?) {}
                }).build().show()
        }
    }

    override fun getItemCount() = paths.size

    /**
     * The extension is lowercased, so "Report.XLSX" gets the xlsx icon; any other extension, or
     * none, gets the pdf icon.
     */
    private fun documentIcon(path: String) = when (File(path).extension.lowercase()) {
        "csv" -> R.drawable.ic_doc_csv
        "doc" -> R.drawable.ic_doc_doc
        "docx" -> R.drawable.ic_doc_docx
        "ppt" -> R.drawable.ic_doc_ppt
        "pptx" -> R.drawable.ic_doc_pptx
        "txt" -> R.drawable.ic_doc_txt
        "xls" -> R.drawable.ic_doc_xls
        "xlsx" -> R.drawable.ic_doc_xlsx
        else -> R.drawable.ic_doc_pdf
    }

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}

/**
 * A new number for each launch gives every registry key its own name.
 */
private var launchCount = 0

/** Starts intent for a result that comes back to onResult (OK only), whatever the host activity. */
internal fun launchForResult(activity: Activity, intent: Intent, onResult: (Intent) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    // Registering through activityResultRegistry with a key does not depend on the lifecycle, so a
    // launch can start from a click. The callback unregisters its own launcher, which is declared
    // before the call so the lambda can refer to it. Results other than RESULT_OK, or with no
    // data, are dropped.
    launcher = (activity as ComponentActivity).activityResultRegistry.register("custom_field_" + ++launchCount,
        ActivityResultContracts.StartActivityForResult()) { result ->
        launcher?.unregister()
        if (result.resultCode == Activity.RESULT_OK) result.data?.let(onResult)
    }
    launcher.launch(intent)
}
