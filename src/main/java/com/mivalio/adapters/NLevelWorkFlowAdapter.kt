/*
 * Lists the categories of one level of the N-level tree, each row inflated from the entry's own
 * layoutType, and opens the next level on tap. dataList is built once, from level categoryLevel of
 * the tree. Binding fills one image and up to four description lines from layoutData. A click
 * starts a new NLevelWorkFlowActivity with the user, categoryLevel + 1 and the tapped catalogueId
 * as the only parent.
 */
package com.mivalio.adapters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mivalio.R
import com.mivalio.activity.NLevelWorkFlowActivity
import com.mivalio.appdata.Keys
import com.mivalio.appdata.Constants.NLevelImageStyles
import com.mivalio.appdata.Constants.NLevelLayoutType
import com.mivalio.models.NLevelWorkFlowModel.Datum
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.Font
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * The categories of one N-level level (GRID or LIST layout): the non-dummy entries under the
 * parent filter. A tap opens the next level, under that category, as a new NLevelWorkFlowActivity.
 */
class NLevelWorkFlowAdapter(
    private val activity: Activity?,
    private val userData: UserData?,
    private val nLevelWorkFlowData: NLevelWorkFlowData?,
    private val categoryLevel: Int,
    parentId: ArrayList<Int>?
) : RecyclerView.Adapter<NLevelWorkFlowAdapter.ViewHolder>() {

    /**
     * Keeps entries with isDummy 0 whose parentCategoryId is in parentId, or every non-dummy entry
     * when parentId is null or empty; parentId [7] keeps only children of 7. A missing tree, or a
     * level past the end of data, gives an empty list.
     */
    private val dataList: List<Datum> = nLevelWorkFlowData?.data?.getOrNull(categoryLevel)?.filter { datum ->
        datum.isDummy == 0 && (parentId.isNullOrEmpty() || parentId.any { it == datum.parentCategoryId })
    } ?: emptyList()

    /**
     * The view type is the server's layoutType value; onCreateViewHolder maps it to a row layout,
     * and an unknown value falls back to the list row.
     */
    override fun getItemViewType(position: Int): Int = dataList[position].layoutType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(NLevelLayoutType.getLayoutModeByValue(viewType), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val datum = dataList[position]
        // Categories are opened, not bought, so the quantity buttons stay hidden (map rows have none).
        holder.itemView.findViewById<View>(R.id.rlButtons)?.visibility = View.GONE
        // Only the first image is used; the image area is hidden when there is none or its size is
        // the NONE style.
        val image = datum.layoutData.images.firstOrNull()
        if (image != null && image.size != NLevelImageStyles.NONE.appStyleValue) {
            holder.rlNLevelImageParent.visibility = View.VISIBLE
            Glide.with(holder.itemView.context).load(image.data).placeholder(R.drawable.ic_image_placeholder).into(holder.ivNLevelImage)
        } else {
            holder.rlNLevelImageParent.visibility = View.GONE
        }
        // Line i goes into the i-th text view; missing or blank lines are hidden, so stale text
        // from a recycled row never shows.
        holder.descriptions.forEachIndexed { i, textView ->
            val line = datum.layoutData.lines.getOrNull(i)
            textView.visibility = if (line == null || Utils.isEmpty(line.data)) View.GONE else View.VISIBLE
            textView.text = line?.data
            if (line != null) textView.typeface = Font.getTypeFaceNLevel(activity, line.style)
        }
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(UserData::class.java.name, userData)
            bundle.putBoolean(Keys.Extras.IS_FIRST_SCREEN, false)
            // The single-entry parent list makes the next level show only the children of this
            // category.
            bundle.putInt(Keys.Extras.CATEGORY_LEVEL, categoryLevel + 1)
            bundle.putIntegerArrayList(Keys.Extras.PARENT_ID, arrayListOf(datum.catalogueId))
            Transition.transit(activity, NLevelWorkFlowActivity::class.java, bundle)
        }
    }

    override fun getItemCount(): Int = dataList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlNLevelImageParent: View = itemView.findViewById(R.id.rlNLevelImageParent)
        val ivNLevelImage: ImageView = itemView.findViewById(R.id.ivNLevelImage)
        /**
         * findViewById returns null for ids the inflated layout lacks, so a row layout with fewer
         * description views yields a shorter list.
         */
        val descriptions: List<TextView> = listOf(R.id.tvDescription1, R.id.tvDescription2, R.id.tvDescription3, R.id.tvDescription4)
            .mapNotNull { itemView.findViewById(it) }
    }
}
