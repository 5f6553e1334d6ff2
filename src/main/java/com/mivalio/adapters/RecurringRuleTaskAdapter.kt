/*
 * Lists the projected dates of a recurring rule and lets the user tick dates. After every tap it
 * reports the tick count and the ticked dates to OnCountChange. Dates whose removed flag is 1 get
 * a recurring icon and are never ticked. Tapping such a date calls apiRemoveException for it
 * instead. The count and disableTaskList fields hold the tick state alongside each task's
 * isChecked flag, and updateAdapter resets them when a new list arrives.
 */
package com.mivalio.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.listener.OnCountChange
import com.mivalio.listener.OnItemSelectedListener
import com.mivalio.models.recurringRulesModel.ProjectedTask
import com.mivalio.utility.DateUtils

class RecurringRuleTaskAdapter(
    private var allProjectedTask: ArrayList<ProjectedTask>,
    private var onCountChangeListener: OnCountChange,
    private var onItemSelectedListener: OnItemSelectedListener
) : RecyclerView.Adapter<RecurringRuleTaskAdapter.ViewHolder>() {
    /**
     * Holds the ticked dates in the order they were ticked. The whole list is passed to deleteTask
     * after each tap.
     */
    private val disableTaskList = ArrayList<String>()
    /**
     * Counts the current ticks, and the decrement guard keeps it from going below zero.
     */
    private var count = 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRecurringDate: TextView = itemView.findViewById(R.id.tvRecurringDate)
        val tvRecurringDay: TextView = itemView.findViewById(R.id.tvRecurringDay)
        val ivRecurring: ImageView = itemView.findViewById(R.id.rbRecurring)
        var rlContent: RelativeLayout = itemView.findViewById(R.id.rlContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recurring_task_rule, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvRecurringDate.text = DateUtils.getInstance()
            .parseDateAs(allProjectedTask[position].date, "dd MMM, yyyy")
        holder.tvRecurringDay.text =
            DateUtils.getInstance().getDayName(DateUtils.getInstance().getDate(allProjectedTask[position].date))

        if (allProjectedTask[position].removed == 1) {
            holder.ivRecurring.setImageResource(R.drawable.ic_recurring_black)
            // Clears isChecked on every bind, so a removed date can never count as ticked.
            allProjectedTask[position].isChecked = false
            holder.rlContent.setOnClickListener {
                allProjectedTask[position].isChecked = false
                onItemSelectedListener.apiRemoveException(allProjectedTask[position].date)
            }
        } else {
            if (allProjectedTask[position].isChecked)
                holder.ivRecurring.setImageResource(R.drawable.ic_radio_on)
            else
                holder.ivRecurring.setImageResource(R.drawable.ic_radio_button_off)

            holder.rlContent.setOnClickListener {
                if (allProjectedTask[position].isChecked) {
                    allProjectedTask[position].isChecked = false
                    if (count > 0)
                        count--
                    // Drop every entry for this date
                    var i = 0
                    while (i < disableTaskList.size) {
                        if (disableTaskList[i] == allProjectedTask[position].date) {
                            disableTaskList.removeAt(i)
                            i--
                        }
                        i++
                    }
                } else {
                    count++
                    allProjectedTask[position].isChecked = true
                    disableTaskList.add(allProjectedTask[position].date)
                    notifyItemChanged(position)
                }
                notifyItemChanged(position)
                // Both callbacks fire after every toggle, ticking or unticking.
                onCountChangeListener.onCountChanged(count)
                onCountChangeListener.deleteTask(disableTaskList)
            }
        }
    }

    override fun getItemCount(): Int = allProjectedTask.size
    /**
     * Swaps in the new tasks and zeroes the count and ticked dates, telling the listener the count
     * is 0 before the redraw. The isChecked flags on the new items are left as they arrive.
     */
    fun updateAdapter(allProjectedTask: ArrayList<ProjectedTask>) {
        this.allProjectedTask = allProjectedTask
        onCountChangeListener.onCountChanged(0)
        disableTaskList.clear()
        count = 0
        notifyDataSetChanged()
    }
}
