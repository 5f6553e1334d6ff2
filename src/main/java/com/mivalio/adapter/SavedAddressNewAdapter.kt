package com.mivalio.adapter

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ItemSavedAddressBinding
import com.mivalio.fragments.AddAddressBottomSheetFragment
import com.mivalio.models.favLocations.Locations

//This Adapter is used for the adapter which is used in Bottom Dialog Fragment
// for displaying the saved address of the customer
class SavedAddressNewAdapter(
    private var bottomSheetDialog: AddAddressBottomSheetFragment,
    var dataList: List<Locations>,
    var context: Context
) :
    RecyclerView.Adapter<SavedAddressNewAdapter.ViewHolder>() {

    private lateinit var dataBinding: ItemSavedAddressBinding
    /**
     * Set to true while binding a row whose locType is 0 (home) or 1 (work), and recomputed
     * from the whole list just before each edit callback, which receives both flags.
     */
    private var isHomeAlreadyAdded = false
    private var isWorkAlreadyAdded = false
    private lateinit var popUpOtherOptions: PopupMenu

    /***
     * Method to handle onclick events of the items
     */
    inner class ViewHolder(val itemRowBinding: ItemSavedAddressBinding) :
        RecyclerView.ViewHolder(itemRowBinding.root) {

        init {
            itemRowBinding.ibOtherOptions.setOnClickListener {
                // A new menu is built on every tap, and the field holds the one shown last.
                popUpOtherOptions = PopupMenu(itemRowBinding.ibOtherOptions.context, itemRowBinding.ibOtherOptions)
                popUpOtherOptions.menuInflater.inflate(
                    R.menu.menu_address_options,
                    popUpOtherOptions.menu
                )

                popUpOtherOptions.gravity = Gravity.BOTTOM
                popUpOtherOptions.setOnMenuItemClickListener {
                    // Menu items are matched by their displayed title, so these strings must equal
                    // the titles in menu_address_options as resolved through Restring.
                    if (it.title == Restring.getString(context, R.string.edit)) {
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "location_edit_favourite")
                        Dependencies.mFirebaseAnalytics.logEvent("location_edit_favourite", bundle)
                        isHomeAlreadyAdded = dataList.any { loc -> loc.locType == 0 }
                        isWorkAlreadyAdded = dataList.any { loc -> loc.locType == 1 }
                        // adapterPosition is read at click time, so the item passed is whichever
                        // one occupies that slot now, not the one bound when the listener was set.
                        bottomSheetDialog.onClickEditLocation(
                            dataList[adapterPosition],
                            isHomeAlreadyAdded,
                            isWorkAlreadyAdded
                        )
                    }
                    if (it.title == Restring.getString(context, R.string.delete_text)) {
                        // Throws if the location has no fav_id.
                        bottomSheetDialog.onClickDeleteLocation(dataList[adapterPosition].fav_id!!)
                    }
                    true
                }
                popUpOtherOptions.show()
            }

            itemRowBinding.root.setOnClickListener {
                bottomSheetDialog.onAddressSelection(dataList[adapterPosition])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /***
     * Method for creating view for the items
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        dataBinding = ItemSavedAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Method for binding the data to the view*/
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        /***Displaying name of items in the list*/
        holder.itemRowBinding.tvAddressType.text = dataList[position].name

        /***Sets the address of the respective items*/
        var house = ""
        // A null or empty house or landmark is dropped together with its separator, e.g. house
        // "12B", landmark "", address "Main St" gives "12B, Main St".
        if (dataList[position].house?.isNotEmpty() == true) {
            house = dataList[position].house + ", "
        }
        var landmark = ""
        if (dataList[position].landmark?.isNotEmpty() == true) {
            landmark = dataList[position].landmark + ", "
        }
        holder.itemRowBinding.tvSavedAddress.text = house + landmark + dataList[position].address

        // 0 = home, 1 = work, 2 = other
        when (dataList[position].locType) {
            0 -> {
                holder.itemRowBinding.ivAddressIcon.setImageResource(R.drawable.ic_new_home_address)
                // Binding a home row sets the home flag.
                isHomeAlreadyAdded = true
            }
            1 -> {
                holder.itemRowBinding.ivAddressIcon.setImageResource(R.drawable.icon_work)
                isWorkAlreadyAdded = true
            }
            2 ->
                holder.itemRowBinding.ivAddressIcon.setImageResource(R.drawable.icon_other_address)
        }
    }
}
