/*
 * Bottom sheet that loads the saved addresses from the server, lists them, and routes each user
 * action back to the host through mapActivity. That cast requires the host to be
 * AddFromMapActivity. A load fills savedAddresses, which feeds both the adapter and the two flags
 * passed to the save sheet. A confirmed delete reloads the whole list. Every action that opens the
 * save sheet or returns an address also dismisses this sheet.
 */
package com.mivalio.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mivalio.R
import com.mivalio.activity.AddFromMapActivity
import com.mivalio.adapter.SavedAddressNewAdapter
import com.mivalio.appdata.Dependencies
import com.mivalio.databinding.FragmentAddAddressBottomSheetBinding
import com.mivalio.dialog.OptionsDialog
import com.mivalio.models.BaseModel
import com.mivalio.models.favLocations.Locations
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient

/**
 * The user's saved addresses on AddFromMapActivity, through SavedAddressNewAdapter: a tap picks
 * one, the row menu edits (on SaveAddressBottomSheetFragment) or deletes it, and "add new address"
 * saves the map's address.
 */
class AddAddressBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentAddAddressBottomSheetBinding
    /**
     * Stays empty until the first load succeeds, so tapping "add new" before then passes both
     * flags as false.
     */
    private var savedAddresses: List<Locations> = emptyList()
    /**
     * The cast runs at each use, so it throws if the sheet is detached or hosted by another
     * activity.
     */
    private val mapActivity get() = activity as AddFromMapActivity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // Because it opens fully expanded and skips the collapsed state, dragging the sheet
            // down dismisses it instead of leaving it half shown.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_address_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSavedAddresses.layoutManager = LinearLayoutManager(requireContext())
        binding.ivBack.setOnClickListener { dismiss() }
        binding.btAddNewAddress.setOnClickListener {
            // The two flags tell whether any saved address has locType 0 and whether any has
            // locType 1.
            mapActivity.openSaveSheet(null, savedAddresses, savedAddresses.any { it.locType == 0 }, savedAddresses.any { it.locType == 1 })
            dismiss()
        }
        getSavedAddresses()
    }

    /**
     * Builds the parameters shared by the list and delete requests. fav_id is null for the list
     * request and the row's id for a delete.
     */
    private fun params(favId: Int?) = CommonParams.Builder()
        .add("access_token", Dependencies.getAccessToken(requireContext()))
        .add("app_device_type", Dependencies.getDeviceType(requireContext()))
        .add("fav_id", favId)
        .build().map

    private fun getSavedAddresses() {
        // The inline spinner stays visible until one of the two callbacks hides it.
        binding.progressDialog.visibility = View.VISIBLE
        RestClient.getApiInterface(requireContext()).getFavLocations(params(null))
            .enqueue(object : ResponseResolver<BaseModel>(requireActivity(), false, true) {
                override fun success(baseModel: BaseModel) {
                    binding.progressDialog.visibility = View.GONE
                    // A null parsed result becomes an empty list, and an empty list hides the list
                    // group.
                    savedAddresses = baseModel.toResponseModel(Array<Locations>::class.java)?.toList() ?: emptyList()
                    binding.groupRecyclerView.visibility = if (savedAddresses.isEmpty()) View.GONE else View.VISIBLE
                    // A new adapter is created on each load. Its rows call back into this fragment
                    // for tap, edit and delete.
                    binding.rvSavedAddresses.adapter = SavedAddressNewAdapter(this@AddAddressBottomSheetFragment, savedAddresses, binding.root.context)
                }

                override fun failure(error: APIError) {
                    // On failure, any list shown by an earlier load stays on screen.
                    binding.progressDialog.visibility = View.GONE
                }
            })
    }

    fun onClickEditLocation(location: Locations, isHomeAlreadyAdded: Boolean, isWorkAlreadyAdded: Boolean) {
        mapActivity.openSaveSheet(location, savedAddresses, isHomeAlreadyAdded, isWorkAlreadyAdded)
        dismiss()
    }

    fun onClickDeleteLocation(favId: Int) {
        // Nothing is deleted until the user confirms in the dialog.
        OptionsDialog.Builder(requireActivity()).message(R.string.sure_to_delete_this_address).listener(object : OptionsDialog.Listener {
            override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                RestClient.getApiInterface(requireContext()).deleteFavLocation(params(favId))
                    .enqueue(object : ResponseResolver<BaseModel>(requireActivity(), true, true) {
                        override fun success(baseModel: BaseModel) {
                            // The list is reloaded from the server instead of removing the row
                            // locally, so the list and the locType flags match the server.
                            getSavedAddresses()
                        }

                        override fun failure(error: APIError) {}
                    })
            }

            override fun performNegativeAction(purpose: Int, backpack: Bundle?) {}
        }).build().show()
    }

    fun onAddressSelection(location: Locations) {
        dismiss()
        // Missing coordinates become 0.0. The label joins house, landmark and address, skipping
        // any that are null or empty. For example, house "H" and address "A" with no landmark give
        // "H, A".
        mapActivity.returnAddress(LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0),
            listOf(location.house, location.landmark, location.address).filter { !it.isNullOrEmpty() }.joinToString(", "))
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogFragmentTheme
}
