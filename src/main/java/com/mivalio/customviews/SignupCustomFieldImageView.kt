/*
 * Shows an Image sign-up field: it renders the item's images in a row through FieldFiles, lets the
 * user pick more from the gallery, and hides the add button for read-only items.
 */
package com.mivalio.customviews

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.mivalio.databinding.LayoutSignupTemplateDocumentBinding
import com.mivalio.models.userdata.Item

/**
 * An Image sign-up field: its images in a row, added from the gallery and deleted after asking.
 */
class SignupCustomFieldImageView(private val activity: Activity) : Item.Listener {
    private val binding = LayoutSignupTemplateDocumentBinding.inflate(LayoutInflater.from(activity))
    private lateinit var files: FieldFiles

    fun render(item: Item): View {
        item.listener = this
        binding.tvCustomFieldLabel.text = fieldLabel(item)
        // The delete callback refers to files, which is assigned by the time any delete happens.
        files = FieldFiles(activity, item, binding.rvImages, false) { files.remove(it) }
        binding.rlAddImages.visibility = if (item.isReadOnly) View.GONE else View.VISIBLE
        binding.rlAddImages.setOnClickListener {
            // Only the returned content URI is used; a result without one adds nothing.
            launchForResult(activity, Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) { data ->
                data.data?.let { files.add(it.toString()) }
            }
        }
        return binding.root
    }

    override fun getView(): Any = this
}
