/*
 * Shows one task history entry as a label and value row, using the custom field layout: the label
 * holds the description, and the value holds the creation time converted to local time.
 */
package com.mivalio.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mivalio.R
import com.mivalio.models.taskdetails.TaskHistory
import com.mivalio.utility.DateUtils

class TaskHistoryCustomView(context: Context) {
    private val TAG: String = TaskHistoryCustomView::class.java.simpleName

    private val view: View
    private val tvLabel: TextView
    private val tvPlaceHolder: TextView

    init {
        view = LayoutInflater.from(context).inflate(R.layout.layout_custom_field_task_details, null)
        tvLabel = view.findViewById(R.id.tvLabel)
        tvPlaceHolder = view.findViewById(R.id.tvPlaceHolder)
    }

    fun render(taskHistory: TaskHistory): View {
        tvLabel.text = taskHistory.description
        // The stored timestamp must match this pattern, with a literal Z at the end, for DateUtils
        // to convert it.
        tvPlaceHolder.text = DateUtils.getInstance().convertToLocal(taskHistory.creationDatetime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        return view
    }
}
