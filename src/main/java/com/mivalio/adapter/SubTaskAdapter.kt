/*
 * Shows table-style subtask rows, one row per entry in bodyList, with each cell drawn by
 * TableField against the Head at the same index. The passed Activity is cast to SubTaskActivity,
 * which also receives delete clicks. updateAdapterItem and notifyAdapter swap in a new list and
 * then refresh either one row or every row. In edit mode each cell is stamped with its row index
 * before drawing, and a delete icon is shown.
 */
package com.mivalio.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.activity.SubTaskActivity
import com.mivalio.customviews.TableField
import com.mivalio.models.subtask.BodyList
import com.mivalio.models.subtask.Head
import com.mivalio.utility.Log

class SubTaskAdapter(
    activity: Activity,
    private var bodyList: List<BodyList>,
    private val head: List<Head>,
    private val isEditTask: Boolean
) : RecyclerView.Adapter<SubTaskAdapter.ViewHolder>() {
    private val TAG = "SubTaskAdapter"
    private val activity: SubTaskActivity

    init {
        // The cast throws ClassCastException if any other Activity is passed.
        this.activity = activity as SubTaskActivity
    }

    fun updateAdapterItem(bodyList: List<BodyList>, position: Int) {
        this.bodyList = bodyList
        notifyItemChanged(position)
    }

    fun notifyAdapter(bodyList: List<BodyList>) {
        this.bodyList = bodyList
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val llTableFields: LinearLayout
        val deleteBtn: ImageView

        override fun onClick(view: View) {
            Log.d(TAG, "onClick $adapterPosition ")
            notifyDataSetChanged()
        }

        init {
            llTableFields = itemView.findViewById(R.id.llTablesItems)
            deleteBtn = itemView.findViewById(R.id.ivDeleteTableItem)
            if (!isEditTask) {
                deleteBtn.visibility = View.GONE
            } else
                deleteBtn.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_subtask_item, null)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val list = bodyList[position]
        if(isEditTask) {
            // Repeated on every bind, so after a full refresh the stamps follow rows that have
            // shifted; for example, a row that moved from index 3 to 2 gets 2.
            for (i in list.indices) {
                list[i].position = position
            }
        }
        // Holders are recycled, so cells from the previously bound row must be cleared before
        // adding new ones.
        viewHolder.llTableFields.removeAllViews()
        for (i in list.indices) {
            // head must have at least list.size entries, or this throws IndexOutOfBoundsException.
            val view = TableField(activity, activity).render(list[i], head[i], isEditTask)
            viewHolder.llTableFields.addView(view)
        }
        // The listener captures the bind-time position; the full refresh rebinds every row, so the
        // captured positions are renewed.
        viewHolder.deleteBtn.setOnClickListener {
            activity.deleteTableItem(position)
            this.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return bodyList.size
    }
}
