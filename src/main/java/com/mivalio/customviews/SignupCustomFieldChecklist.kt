package com.mivalio.customviews

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.mivalio.databinding.LayoutSignupTemplateChecklistBinding
import com.mivalio.models.userdata.Item

/**
 * A Checklist sign-up field: its options as checkboxes (see CustomFieldCheckList), folded and
 * unfolded by a tap on the label.
 */
class SignupCustomFieldChecklist(private val activity: Activity) : Item.Listener {
    private val binding = LayoutSignupTemplateChecklistBinding.inflate(LayoutInflater.from(activity))

    fun render(item: Item): View {
        item.listener = this
        binding.tvCustomFieldLabel.text = fieldLabel(item)
        showChecklist(binding.rvCheckList, item) {}
        binding.rlCheckList.setOnClickListener { toggleChecklist(binding.rvCheckList, binding.ivChecklist, 180f) }
        binding.ivChecklist.rotation = 180f
        return binding.root
    }

    override fun getView(): Any = this
}
