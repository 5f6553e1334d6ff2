/*
 * Shows a list of Datum products in a RecyclerView, either as list rows with quantity controls or
 * as round map-style tiles, picking one layout for the whole list from the first item's
 * layoutType. onBindViewHolder fills each view from the item's layoutData (images, lines, buttons)
 * and wires click handlers that change selectedQuantity on the Datum object itself. Several add
 * paths also copy userOptions and deliveryOptions from the shared N-level data at categoryLevel.
 * Every handler passes the item to Dependencies.addCartItem and, inside NLevelWorkFlowActivity,
 * calls setTotalQuantity. context is captured in onCreateViewHolder, so binding and clicks rely on
 * a holder having been created first.
 */
package com.mivalio.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.mivalio.R
import com.mivalio.activity.NLevelWorkFlowActivity
import com.mivalio.appdata.Constants.NLevelButtonType
import com.mivalio.appdata.Constants.NLevelButtonType.getButtonIdByValue
import com.mivalio.appdata.Constants.NLevelImageStyles
import com.mivalio.appdata.Constants.NLevelLayoutType
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.location.LocationUtils
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData
import com.mivalio.models.ProductCatalogueData.Datum
import com.mivalio.utility.Font
import com.mivalio.utility.Utils
import com.mivalio.utility.Utils.setEnabled
import com.mivalio.utility.Utils.setVisibility

import java.util.ArrayList

/**
 * parentId is only used by map tiles in single-selection mode, where it is handed to
 * Dependencies.removeSelectedProductListByParentId; isSingleSelection has no effect on list rows;
 * the categoryLevel parameter is adjusted in init before it is stored.
 */
class NLevelProductsAdapter(private var dataList: ArrayList<Datum>?, private val parentId: ArrayList<Int>, var isSingleSelection: Boolean, categoryLevel: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into nLevelWorkFlowData.data that the add handlers search for the item's parent
     * category when copying user and delivery options.
     */
    private var categoryLevel: Int = 0
    /**
     * Snapshot of the shared N-level data; the ivAddButton, tvAddButton and tvAddRemoveButton
     * handlers fetch it again before using it, while the minus and map-tile handlers do not read
     * it.
     */
    private var nLevelWorkFlowData: NLevelWorkFlowData

    /**
     * Stays null until the first onCreateViewHolder call; click handlers cast it to Activity for
     * snackbars and to NLevelWorkFlowActivity for totals.
     */
    var context: Context? = null

    init {
        nLevelWorkFlowData = Dependencies.getNLevelData()
        // Lowers the level by exactly one when it is past the last index: with 3 levels (indices 0
        // to 2), a requested level 3 becomes 2, while 5 becomes 4.
        this.categoryLevel = if (categoryLevel > nLevelWorkFlowData.data.size - 1) {
            categoryLevel - 1
        } else {
            categoryLevel
        }
    }

    /**
     * viewType is always the value returned by parentLayout; MAP_LAYOUT gets a MapViewHolder and
     * every other value gets the list ViewHolder, each inflated from the layout mapped by
     * getLayoutModeByValue.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(NLevelLayoutType.getLayoutModeByValue(viewType), parent, false)
        return if (viewType == NLevelLayoutType.MAP_LAYOUT.layoutValue) {
            MapViewHolder(view)
        } else {
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter position read here is captured by every click lambda below, so each handler
        // works on the item this holder showed when it was bound.
        val adapterPosition = holder.adapterPosition
        if (holder is ViewHolder) {
            // Holders are recycled, so descriptions and both button areas are hidden first and
            // only the ones this item needs are shown again further down.
            holder.frameParent.isClickable = false
            setVisibility(View.GONE, holder.tvDescription1, holder.tvDescription2, holder.tvDescription3, holder.tvDescription4)
            setVisibility(View.GONE, holder.llButtonsLayout, holder.tvAddRemoveButton)
            // Each bind overwrites the item's geofence address and location with the current
            // filter values from LocationUtils.
            dataList?.get(adapterPosition)?.geofenceAddress = LocationUtils.getFilterAddress(context)
            dataList?.get(adapterPosition)?.geofenceLocation = LocationUtils.getFilterLocation(context)
            // An image is loaded only when there is at least one image and the first one's size is
            // not the NONE style; a null layoutData or images list makes the !! throw here.
            if (dataList?.get(adapterPosition)?.layoutData?.images?.size!! > 0 && dataList?.get(adapterPosition)?.layoutData?.images?.get(0)?.size != NLevelImageStyles.NONE.appStyleValue) {
                setVisibility(View.VISIBLE, holder.rlNLevelImageParent)
                try {
                    // Loading is posted to the view's queue, so it runs after the current bind
                    // returns, using fit-center scaling, resource disk caching and a placeholder.
                    holder.ivNLevelImage.post {
                        context?.let { context ->
                            dataList?.let { dataList ->
                                val options = RequestOptions()
                                        .fitCenter()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .placeholder(R.drawable.ic_image_placeholder)
                                // Skips the Glide request when the Activity is closing, so no load
                                // is started for a screen that is going away.
                                if (!(context as Activity).isFinishing) {
                                    Glide.with(context).asBitmap().load(dataList[adapterPosition].layoutData.images[0].data).apply(options).into(object : BitmapImageViewTarget(holder.ivNLevelImage) {
                                        override fun setResource(resource: Bitmap?) {
                                            holder.ivNLevelImage.setImageBitmap(resource)
                                        }
                                    })
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Only an exception from the post call itself lands here; code inside the
                    // posted block runs later, outside this try.
                    e.printStackTrace()
                }
            } else {
                // Clearing the Glide target and the drawable keeps a recycled row from showing an
                // earlier item's image or receiving a late load for it.
                setVisibility(View.GONE, holder.rlNLevelImageParent)
                Glide.with(holder.ivNLevelImage).clear(holder.ivNLevelImage)
                holder.ivNLevelImage.setImageDrawable(null)
            }
            // Captured once per bind; tvAddButton, ivMinusButton and tvAddRemoveButton compute
            // from this value, and every click calls notifyItemChanged, which rebinds and captures
            // the new one.
            val quantity = dataList?.get(adapterPosition)?.selectedQuantity!!
            // A positive count shows the number with plus and minus and labels the toggle
            // "remove"; zero shows only the single add button and labels the toggle "add".
            if (quantity > 0) {
                holder.tvAddRemoveButton.text = Restring.getString(context, R.string.remove)
                holder.tvProductQuantity.text = quantity.toString()
                holder.tvAddButton.visibility = View.GONE
                setVisibility(View.VISIBLE, holder.tvProductQuantity, holder.ivAddButton, holder.ivMinusButton)
            } else {
                holder.tvAddRemoveButton.text = Restring.getString(context, R.string.add)
                holder.tvAddButton.visibility = View.VISIBLE
                setVisibility(View.GONE, holder.ivAddButton, holder.ivMinusButton, holder.tvProductQuantity)
            }
            for (i in 0 until (dataList?.get(adapterPosition)?.layoutData?.lines?.size!!)) {
                val description = dataList?.get(adapterPosition)?.layoutData?.lines?.get(i)?.data
                when (i) {
                    0 -> setDescription(holder.tvDescription1, description!!)
                    1 -> setDescription(holder.tvDescription2, description!!)
                    2 -> setDescription(holder.tvDescription3, description!!)
                    3 -> setDescription(holder.tvDescription4, description!!)
                }
            }
            // Only the first button entry decides the controls; with an empty list nothing runs
            // and frameParent keeps the enabled state the recycled view already had.
            for (i in 0 until (dataList?.get(adapterPosition)?.layoutData?.buttons?.size!!)) {
                if (i == 0) {
                    val type = dataList?.get(adapterPosition)?.layoutData?.buttons?.get(0)?.type!!
                    // NONE leaves both button areas hidden and enables the frame; the other two
                    // ids show the plus/minus group or the add/remove toggle and disable the
                    // frame.
                    when (getButtonIdByValue(type)) {
                        NLevelButtonType.NONE.buttonId -> {
                            holder.frameParent.isEnabled = true
                        }
                        R.id.llButtonsLayout -> {
                            holder.frameParent.isEnabled = false
                            setVisibility(View.VISIBLE, holder.llButtonsLayout)
                        }
                        R.id.tvAddRemoveButton -> {
                            holder.frameParent.isEnabled = false
                            setVisibility(View.VISIBLE, holder.tvAddRemoveButton)
                        }
                    }
                }
            }
            // Unlike tvAddButton, this handler increments the item's current selectedQuantity
            // rather than the value captured at bind.
            holder.ivAddButton.setOnClickListener {
                nLevelWorkFlowData = Dependencies.getNLevelData()
                // With inventory tracking, adding stops when selected equals available: available
                // 3, selected 3 shows the cannot-add snackbar and changes nothing.
                if ((dataList?.get(adapterPosition)?.isInventoryEnabled!! && dataList?.get(adapterPosition)?.selectedQuantity == dataList?.get(adapterPosition)?.availableQuantity)) {
                    Utils.snackBar(context as Activity, Restring.getString(context, R.string.cannot_add_product))
                } else {
                    dataList?.get(adapterPosition)?.selectedQuantity = dataList?.get(adapterPosition)?.selectedQuantity!! + 1
                    notifyItemChanged(adapterPosition)
                    // Looks through the entries at categoryLevel for those whose catalogueId
                    // equals the item's parentCategoryId and copies their non-null options onto
                    // the item; if several match, the last one's options stay.
                    if (nLevelWorkFlowData.data != null && nLevelWorkFlowData.data.size > 0) {
                        if (nLevelWorkFlowData.data[categoryLevel] != null) {
                            for (i in 0 until (nLevelWorkFlowData.data[categoryLevel]?.size!!)) {
                                if (dataList?.get(adapterPosition)?.parentCategoryId == nLevelWorkFlowData.data[categoryLevel]?.get(i)?.catalogueId) {
                                    if (nLevelWorkFlowData.data[categoryLevel]?.get(i)?.userOptions != null) {
                                        dataList?.get(adapterPosition)?.userOptions = nLevelWorkFlowData.data[categoryLevel]?.get(i)?.userOptions!!
                                    }
                                    if (nLevelWorkFlowData.data[categoryLevel]?.get(i)?.deliveryOptions != null) {
                                        dataList?.get(adapterPosition)?.deliveryOptions = nLevelWorkFlowData.data[categoryLevel]?.get(i)?.deliveryOptions!!
                                    }
                                }
                            }
                        }
                    }
                    // The cart update comes after the option copy, so the cart receives the item
                    // with its options already set.
                    dataList?.get(adapterPosition)?.let { product -> Dependencies.addCartItem(product) }
                    if (context is NLevelWorkFlowActivity) {
                        (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                    }
                }
            }
            // This button is only visible while the bound quantity is 0, so a click normally sets
            // the quantity to 1.
            holder.tvAddButton.setOnClickListener {
                nLevelWorkFlowData = Dependencies.getNLevelData()
                if ((dataList?.get(adapterPosition)?.isInventoryEnabled!! && dataList?.get(adapterPosition)?.selectedQuantity == dataList?.get(adapterPosition)?.availableQuantity)) {
                    Utils.snackBar(context as Activity, Restring.getString(context, R.string.cannot_add_product))
                } else {
                    dataList?.get(adapterPosition)?.selectedQuantity = quantity + 1
                    notifyItemChanged(adapterPosition)
                    if (nLevelWorkFlowData.data != null && nLevelWorkFlowData.data.size > 0) {
                        if (nLevelWorkFlowData.data[categoryLevel] != null) {
                            for (i in 0 until (nLevelWorkFlowData.data[categoryLevel]?.size!!)) {
                                if (dataList?.get(adapterPosition)?.parentCategoryId == nLevelWorkFlowData.data[categoryLevel]?.get(i)?.catalogueId) {
                                    if (nLevelWorkFlowData.data[categoryLevel]?.get(i)?.userOptions != null) {
                                        dataList?.get(adapterPosition)?.userOptions = nLevelWorkFlowData.data[categoryLevel]?.get(i)?.userOptions!!
                                    }
                                    if (nLevelWorkFlowData.data[categoryLevel]?.get(i)?.deliveryOptions != null) {
                                        dataList?.get(adapterPosition)?.deliveryOptions = nLevelWorkFlowData.data[categoryLevel]?.get(i)?.deliveryOptions!!
                                    }
                                }
                            }
                        }
                    }
                    dataList?.get(adapterPosition)?.let { product -> Dependencies.addCartItem(product) }
                    if (context is NLevelWorkFlowActivity) {
                        (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                    }
                }
            }
            // Decrements the bound quantity but never below zero (2 becomes 1, 0 stays 0), with no
            // inventory check and no option copy.
            holder.ivMinusButton.setOnClickListener {
                if (quantity <= 0) {
                    dataList?.get(adapterPosition)?.selectedQuantity = 0
                } else {
                    dataList?.get(adapterPosition)?.selectedQuantity = quantity - 1
                }
                notifyItemChanged(adapterPosition)
                dataList?.get(adapterPosition)?.let { product -> Dependencies.addCartItem(product) }
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                }
            }
            // Toggle driven by the bound quantity: any non-zero value drops by one (1 becomes 0, 3
            // becomes 2), while 0 becomes 1 and copies the parent category's options.
            holder.tvAddRemoveButton.setOnClickListener {
                nLevelWorkFlowData = Dependencies.getNLevelData()
                if (quantity != 0) {
                    dataList?.get(adapterPosition)?.selectedQuantity = quantity - 1
                } else {
                    dataList?.get(adapterPosition)?.selectedQuantity = quantity + 1
                    if (nLevelWorkFlowData.data != null && nLevelWorkFlowData.data.size > 0) {
                        if (nLevelWorkFlowData.data[categoryLevel] != null) {
                            for (i in 0 until (nLevelWorkFlowData.data[categoryLevel]?.size!!)) {
                                if (dataList?.get(adapterPosition)?.parentCategoryId == nLevelWorkFlowData.data[categoryLevel]?.get(i)?.catalogueId) {
                                    if (nLevelWorkFlowData.data[categoryLevel]?.get(i)?.userOptions != null) {
                                        dataList?.get(adapterPosition)?.userOptions = nLevelWorkFlowData.data[categoryLevel]?.get(i)?.userOptions!!
                                    }
                                    if (nLevelWorkFlowData.data[categoryLevel]?.get(i)?.deliveryOptions != null) {
                                        dataList?.get(adapterPosition)?.deliveryOptions = nLevelWorkFlowData.data[categoryLevel]?.get(i)?.deliveryOptions!!
                                    }
                                }
                            }
                        }
                    }
                }
                notifyItemChanged(adapterPosition)
                dataList?.get(adapterPosition)?.let { product -> Dependencies.addCartItem(product) }
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(true)
                }
            }
            // A tracked item with no stock gets the overlay, disabled controls and the sold-out
            // label; rlButtons is made INVISIBLE so it keeps its space, and the early return skips
            // the reset below.
            if (dataList?.get(adapterPosition)?.isInventoryEnabled!!) {
                if (dataList?.get(adapterPosition)?.availableQuantity == 0) {
                    holder.frameParent.foreground = ContextCompat.getDrawable(context!!, R.drawable.overlay_product)
                    setEnabled(false, holder.tvAddButton, holder.tvAddRemoveButton, holder.ivMinusButton, holder.ivAddButton)
                    holder.rlButtons.visibility = View.INVISIBLE
                    holder.tvSoldOut.visibility = View.VISIBLE
                    holder.tvSoldOut.bringToFront()
                    return
                }
            }
            // Undoes the sold-out state for items that can be ordered, since a recycled holder may
            // still carry it from another item.
            holder.frameParent.foreground = null
            setEnabled(true, holder.tvAddButton, holder.tvAddRemoveButton, holder.ivMinusButton, holder.ivAddButton)
            holder.rlButtons.visibility = View.VISIBLE
            holder.tvSoldOut.visibility = View.GONE
        } else if (holder is MapViewHolder) {
            // Map tiles start from hidden text; only the first description is shown again below,
            // so tvDescription2 stays hidden.
            val itemsThatShouldBeHidden = arrayOf(
                holder.tvDescription1,
                holder.tvDescription2
            )
            setVisibility(View.GONE, *itemsThatShouldBeHidden)
            // Nullable here; the !! further down throws if the item has no selectedQuantity.
            val quantity = dataList?.get(adapterPosition)?.selectedQuantity
            // Same image rule as list rows, but the image parent is never hidden because it is the
            // tile the user taps.
            if (dataList?.get(adapterPosition)?.layoutData?.images?.size!! > 0 && dataList?.get(adapterPosition)?.layoutData?.images?.get(0)?.size != NLevelImageStyles.NONE.appStyleValue) {
                try {
                    holder.ivNLevelImage.post {
                        context?.let { context ->
                            dataList?.let { dataList ->
                                val options = RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .placeholder(R.drawable.ic_image_placeholder)
                                        .fitCenter()
                                if (!(context as Activity).isFinishing) {
                                    Glide.with(context).asBitmap().apply(options).load(dataList[adapterPosition].layoutData.images[0].data).into(object : BitmapImageViewTarget(holder.ivNLevelImage) {
                                        override fun setResource(resource: Bitmap?) {
                                            // The loaded bitmap is wrapped in a
                                            // RoundedBitmapDrawable built with the context's
                                            // resources before it is shown.
                                            val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                                            holder.ivNLevelImage.setImageDrawable(circularBitmapDrawable)
                                        }
                                    })
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Glide.with(holder.ivNLevelImage).clear(holder.ivNLevelImage)
                holder.ivNLevelImage.setImageDrawable(null)
            }
            // Only line index 0 is used: its text goes into tvDescription1 and its style picks the
            // typeface through Font.getTypeFaceNLevel.
            for (i in 0 until (dataList?.get(adapterPosition)?.layoutData?.lines?.size!!)) {
                when (i) {
                    0 -> {
                        setVisibility(View.VISIBLE, holder.tvDescription1)
                        holder.tvDescription1.text = dataList?.get(adapterPosition)?.layoutData?.lines?.get(i)?.data
                        holder.tvDescription1.setTypeface(Font.getTypeFaceNLevel(context, dataList?.get(adapterPosition)?.layoutData?.lines?.get(i)?.style!!))
                    }
                }
            }
            // Tapping a tile toggles between 0 and 1 based on the value read before any removal: 0
            // becomes 1, while 1 or even 2 becomes 0.
            holder.rlNLevelImageParent.setOnClickListener {
                val selectedQuantity = dataList?.get(adapterPosition)?.selectedQuantity
                // In single-selection mode the other selections under parentId are removed first
                // and the whole list is redrawn, so at most this tile ends up selected by this
                // click.
                if (isSingleSelection) {
                    Dependencies.removeSelectedProductListByParentId(parentId, dataList)
                    notifyDataSetChanged()
                }
                dataList?.get(adapterPosition)?.selectedQuantity = if (selectedQuantity!! > 0) {
                    0
                } else {
                    1
                }
                notifyItemChanged(adapterPosition)
                dataList?.get(adapterPosition)?.let { product -> Dependencies.addCartItem(product) }
                if (context is NLevelWorkFlowActivity) {
                    (context as NLevelWorkFlowActivity).setTotalQuantity(false)
                }
            }
            // Selected tiles get the accent oval background and unselected ones the plain oval;
            // both need a non-null context.
            if (quantity!! > 0) {
                holder.rlNLevelImageParent.background = ContextCompat.getDrawable(context!!, R.drawable.accent_oval)
            } else {
                holder.rlNLevelImageParent.background = ContextCompat.getDrawable(context!!, R.drawable.oval_category_unselected)
            }
        }
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Every position returns the same type, so all rows share one layout taken from the first
     * item.
     */
    override fun getItemViewType(position: Int): Int {
        return parentLayout
    }

    /**
     * Returns the first item's layoutType; an empty or null list, or a null layoutType (whose !!
     * throw is caught), falls back to LIST_LAYOUT.
     */
    private val parentLayout: Int
        get() {
            dataList?.let { dataList ->
                if (dataList.size > 0) {
                    try {
                        return dataList[0].layoutType!!
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return NLevelLayoutType.LIST_LAYOUT.layoutValue
        }

    /**
     * Replaces the list reference and redraws every row; categoryLevel and parentId keep their
     * current values.
     */
    fun refreshAdapterDataSet(dataList: ArrayList<Datum>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once per inflated layout, so every id used here must exist in each
     * layout this holder is created for.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlNLevelImageParent = itemView.findViewById<RelativeLayout>(R.id.rlNLevelImageParent)
        val frameParent: FrameLayout = itemView.findViewById(R.id.item_fl_list_nlevel)
        val ivNLevelImage = itemView.findViewById<ImageView>(R.id.ivNLevelImage)
        val tvProductQuantity = itemView.findViewById<TextView>(R.id.tvProductQuantity)
        val tvDescription1 = itemView.findViewById<TextView>(R.id.tvDescription1)
        val tvDescription2 = itemView.findViewById<TextView>(R.id.tvDescription2)
        val tvDescription3 = itemView.findViewById<TextView>(R.id.tvDescription3)
        val tvDescription4 = itemView.findViewById<TextView>(R.id.tvDescription4)
        val llButtonsLayout = itemView.findViewById<LinearLayout>(R.id.llButtonsLayout)
        val ivMinusButton = itemView.findViewById<ImageButton>(R.id.ivMinusButton)
        val ivAddButton = itemView.findViewById<ImageButton>(R.id.ivAddButton)
        val tvAddButton = itemView.findViewById<ImageButton>(R.id.tvAddButton)
        val tvAddRemoveButton = itemView.findViewById<TextView>(R.id.tvAddRemoveButton)
        val tvSoldOut: TextView = itemView.findViewById(R.id.tvSoldOut)
        val rlButtons: RelativeLayout = itemView.findViewById(R.id.rlButtons)
    }

    /**
     * Holds only the image, its parent tile and two text views, which is all the map branch of
     * onBindViewHolder touches.
     */
    inner class MapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlNLevelImageParent = itemView.findViewById<RelativeLayout>(R.id.rlNLevelImageParent)
        val ivNLevelImage = itemView.findViewById<ImageView>(R.id.ivNLevelImage)
        val tvDescription1: TextView = itemView.findViewById(R.id.tvDescription1)
        val tvDescription2: TextView = itemView.findViewById(R.id.tvDescription2)
    }

    /**
     * An empty string hides the view but its text is still set, so it holds no leftover text from
     * a recycled item.
     */
    private fun setDescription(mTextView: TextView, mString: String) {
        mTextView.visibility = if (mString.isEmpty()) View.GONE else View.VISIBLE
        mTextView.text = mString
    }
}
