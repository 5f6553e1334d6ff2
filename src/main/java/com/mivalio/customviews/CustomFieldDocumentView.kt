package com.mivalio.customviews

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.mivalio.activity.CheckOutActivity
import com.mivalio.databinding.LayoutSignupTemplateDocumentBinding
import com.mivalio.listener.CustomFieldListener
import com.mivalio.models.userdata.Item
import com.mivalio.utility.DocumentUtils

/**
 * A Document custom field (task form and sign-up): its documents in a row, deleted after asking.
 * On the task form a pick goes out as request 546 and comes back, checked by the form, through
 * TaskCustomView to addDocument; other hosts get the picked document here. The third
 * constructor argument is always 0 at its callers and is not used.
 */
class CustomFieldDocumentView(
    private val activity: Activity,
    private val customFieldListener: CustomFieldListener,
    @Suppress("UNUSED_PARAMETER") type: Int
) : Item.Listener {
    private val binding = LayoutSignupTemplateDocumentBinding.inflate(LayoutInflater.from(activity))
    private lateinit var files: FieldFiles

    fun render(item: Item): View {
        item.listener = this
        binding.tvCustomFieldLabel.text = fieldLabel(item)
        files = FieldFiles(activity, item, binding.rvImages, true) { files.remove(it) }
        binding.rlAddImages.visibility = if (item.isReadOnly) View.GONE else View.VISIBLE
        binding.rlAddImages.setOnClickListener {
            customFieldListener.setCustomFieldPosition(item)
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, DOCUMENT_TYPES)
            if (activity is CheckOutActivity) {
                activity.startActivityForResult(intent, 546)
            } else {
                launchForResult(activity, intent) { data ->
                    val uri = data.data ?: return@launchForResult
                    Thread { DocumentUtils.getFilePath(activity, uri)?.let { activity.runOnUiThread { addDocument(it) } } }.start()
                }
            }
        }
        return binding.root
    }

    fun addDocument(path: String) = files.add(path)

    override fun getView(): Any = this

    private companion object {
        val DOCUMENT_TYPES = arrayOf("application/pdf", "text/csv", "text/comma-separated-values", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain")
    }
}
