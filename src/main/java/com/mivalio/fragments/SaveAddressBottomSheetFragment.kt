/*
 * Collects a flat number, address, landmark and a Home, Work or Other label in a bottom sheet and
 * hands them to the host activity. Arguments read in onViewCreated set the mode flags; initData
 * then shapes the form, and onClick sends the save button to one of two paths. In setup mode,
 * checkAndProvideAddress forwards the three text fields to AddFromMapActivity.redirectToActivity.
 * Otherwise checkAndSaveAddress packs a Bundle for OnInputListener.saveNewAddress and closes the
 * sheet. Shared state links these steps: labelType is set by selectLabelType, and confirming an
 * overwrite of Home or Work replaces editLocationData and sets isChangeExistingAddress, which
 * changes how the save is reported.
 */
package com.mivalio.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mivalio.R
import com.mivalio.activity.AddFromMapActivity
import com.mivalio.appdata.Restring
import com.mivalio.databinding.FragmentSaveAddressBottomSheetBinding
import com.mivalio.dialog.AlertDialog
import com.mivalio.dialog.OptionsDialog
import com.mivalio.models.favLocations.Locations
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.Utils

class SaveAddressBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned only when the arguments carry a UserData under its class name; checkAndSaveAddress
     * puts it into the result Bundle, so the saving path expects it to have been supplied.
     */
    private lateinit var userData: UserData
    /**
     * Holds the address being edited, taken from the arguments. Confirming an overwrite of an
     * existing Home or Work entry replaces it with a new Locations that carries only that entry's
     * fav_id.
     */
    private var editLocationData: Locations? = null
    private var address: String = ""
    private var isAddNewAddress: Boolean = true // default value
    /**
     * These initial values apply only when there are no arguments at all. With arguments,
     * isAddNewSetupAddress is read with a default of false, so a missing key means save mode, not
     * setup mode.
     */
    private var isAddNewSetupAddress: Boolean = true // default value
    /**
     * Set only by the Home and Work handlers; when true, checkAndSaveAddress reports the save as a
     * change to an existing entry.
     */
    private var isChangeExistingAddress: Boolean = false // default value
    private var isWorkAlreadyAdded: Boolean = false
    private var isHomeAlreadyAdded: Boolean = false
    /**
     * Passed in so that an overwrite of the existing Home or Work entry can target it by id.
     */
    private var homeFavAddressId: Int = 0
    private var workFavAddressId: Int = 0
    private lateinit var binding: FragmentSaveAddressBottomSheetBinding
    /**
     * Set in onAttach from the host activity. checkAndSaveAddress calls it, so the host is
     * expected to implement OnInputListener.
     */
    private lateinit var mOnInputListener: OnInputListener

    /**
     * Binds the listener to the host activity rather than to a parent fragment. A host of any
     * other type is only logged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mOnInputListener = activity as OnInputListener
        } catch (e: ClassCastException) {
            Log.e(TAG, "onAttach: ClassCastException: " + e.message)
        }
    }

    /**
     * Skipping the collapsed state and starting expanded makes the sheet open at full height, and
     * dragging it down dismisses it instead of stopping half-open.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the dialog attaches the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_address_bottom_sheet, container, false)
        return binding.root
    }

    /**
     * All arguments must be read before initData, because initData chooses the layout and prefills
     * fields from them; the click listeners are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            if (arguments?.getSerializable(UserData::class.java.name) != null)
                userData = arguments?.getSerializable(UserData::class.java.name) as UserData
            if (arguments?.getSerializable(Locations::class.java.name) != null)
                editLocationData = arguments?.getSerializable(Locations::class.java.name) as Locations
            address = "${arguments?.getString("formattedAddress")}"
            isAddNewAddress = arguments?.getBoolean("isAddNewAddress", true)!!
            isAddNewSetupAddress = arguments?.getBoolean("isAddNewSetupAddress", false)!!
            isWorkAlreadyAdded = arguments?.getBoolean("isWorkAlreadyAdded", false)!!
            isHomeAlreadyAdded = arguments?.getBoolean("isHomeAlreadyAdded", false)!!
            homeFavAddressId = arguments?.getInt("homeFavAddressId", 0)!!
            workFavAddressId = arguments?.getInt("workFavAddressId", 0)!!
        }
        initData()
        binding.btSaveNewAddress.setOnClickListener(this)
        binding.tvHome.setOnClickListener(this)
        binding.tvWork.setOnClickListener(this)
        binding.tvOther.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)

    }

    /**
     * Sets up two modes. In setup mode, the label chips and their heading are hidden and the
     * button reads done. Otherwise the chips are shown, the button reads save, and a label is
     * always preselected.
     */
    private fun initData() {
        if (isAddNewSetupAddress) {
            binding.tvHome.visibility = View.GONE
            binding.tvWork.visibility = View.GONE
            binding.tvOther.visibility = View.GONE
            binding.tvAddressLabel.visibility = View.GONE
            binding.btSaveNewAddress.text = Restring.getString(activity, R.string.done)
            binding.tvLabelUploadCSV.text = Restring.getString(activity, R.string.details)
        } else {
            binding.tvHome.visibility = View.VISIBLE
            binding.tvWork.visibility = View.VISIBLE
            binding.tvOther.visibility = View.VISIBLE
            binding.tvAddressLabel.visibility = View.VISIBLE
            binding.btSaveNewAddress.text = Restring.getString(activity, R.string.save)
            binding.tvLabelUploadCSV.text = Restring.getString(activity, R.string.add_new_address)
        }

        binding.etAddress.setText(address)
        // In setup mode, only the text fields are prefilled when editing; no label is chosen,
        // because the chips are hidden.
        if (isAddNewSetupAddress) {
            if (editLocationData != null && !isAddNewAddress) {
                binding.etFlatNo.setText(editLocationData?.house)
                binding.etLandmark.setText((editLocationData?.landmark ?: null))
            }
        } else {
            if (editLocationData != null && !isAddNewAddress) {
                binding.etFlatNo.setText(editLocationData?.house)
                binding.etLandmark.setText((editLocationData?.landmark ?: null))
                // A stored label is restored only when the matching flag agrees with the entry's
                // locType. For example, editing an entry with locType 0 while isHomeAlreadyAdded
                // is false falls through to Other (2).
                if (isHomeAlreadyAdded && editLocationData?.locType == 0) {
                    selectLabelType(0)
                } else if (isWorkAlreadyAdded && editLocationData?.locType == 1) {
                    selectLabelType(1)
                } else {
                    selectLabelType(2)
                }
            } else {
                // New addresses start with Other selected.
                selectLabelType(2)
            }
        }
    }

    /**
     * Provide address
     */
    private fun checkAndProvideAddress() {
        // Uses the same click throttle, connectivity check and empty-address check as
        // checkAndSaveAddress, but hands the fields straight to the activity.
        if (!Utils.preventMultipleClicks()) return@checkAndProvideAddress
        if (!Utils.internetCheck(requireContext())) {
            AlertDialog.Builder(this).message(Restring.getString(requireContext(), R.string.no_internet_try_again)).build().show()
            return@checkAndProvideAddress
        }
        if (Utils.get(binding.etAddress).isEmpty()) {
            Utils.snackBar(requireActivity(), Restring.getString(requireContext(), R.string.please_select_address), binding.etAddress)
            return@checkAndProvideAddress
        }
        // With any host other than AddFromMapActivity, nothing is forwarded and the sheet stays
        // open.
        if (activity is AddFromMapActivity) {
            (activity as AddFromMapActivity).redirectToActivity(Utils.get(binding.etFlatNo), Utils.get(binding.etAddress), Utils.get(binding.etLandmark))
        }
    }



    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btSaveNewAddress -> {
                if (isAddNewSetupAddress) {
                    checkAndProvideAddress()
                } else {
                    checkAndSaveAddress()
                }
            }
            R.id.tvHome -> {
                // Home responds only when adding, or when Work is not already added. For example,
                // when editing with isAddNewAddress false and isWorkAlreadyAdded true, tapping
                // Home does nothing.
                if (isAddNewAddress || !isWorkAlreadyAdded) {
                    // If a Home entry exists, the user must confirm first. Only the positive
                    // action selects Home and points the save at the existing entry's id; the
                    // negative action leaves every field unchanged.
                    if (isHomeAlreadyAdded) {
                        OptionsDialog.Builder(requireActivity())
                                .message(Restring.getString(requireContext(), R.string.home_address_already_selected))
                                .listener(object : OptionsDialog.Listener {
                                    override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                                        selectLabelType(0)
                                        editLocationData = Locations().apply {
                                            fav_id = homeFavAddressId
                                        }
                                        isChangeExistingAddress = true
                                    }

                                    override fun performNegativeAction(purpose: Int, backpack: Bundle?) {
                                    }
                                })
                                .build().show()
                    } else {
                        // Choosing a free Home slot clears the overwrite flag that an earlier Work
                        // confirmation may have set.
                        isChangeExistingAddress = false
                        selectLabelType(0)
                    }
                }
            }
            R.id.tvWork -> {
                // Mirrors the Home branch with the roles of Home and Work swapped.
                if (isAddNewAddress || !isHomeAlreadyAdded) {
                    if (isWorkAlreadyAdded) {
                        OptionsDialog.Builder(requireActivity())
                                .message(Restring.getString(requireContext(), R.string.work_address_already_selected))
                                .listener(object : OptionsDialog.Listener {
                                    override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                                        selectLabelType(1)
                                        editLocationData = Locations().apply {
                                            fav_id = workFavAddressId
                                        }
                                        isChangeExistingAddress = true
                                    }

                                    override fun performNegativeAction(purpose: Int, backpack: Bundle?) {
                                    }
                                })
                                .build().show()
                    } else {
                        isChangeExistingAddress = false
                        selectLabelType(1)
                    }
                }
            }
            R.id.tvOther -> {
                // Cleared even when the guard below keeps Other from being selected.
                isChangeExistingAddress = false
                // When editing, Other can be chosen only if neither Home nor Work already exists.
                if (isAddNewAddress || (!isWorkAlreadyAdded && !isHomeAlreadyAdded))
                    selectLabelType(2)
            }

            R.id.ivBack -> {
                dismiss()
            }
        }
    }

    /**
     * Stores the choice in labelType, highlights the matching chip and dims the other two. The
     * custom label input is shown only for 2 (Other); values outside 0 to 2 change nothing.
     */
    private fun selectLabelType(labelType: Int) {
        when (labelType) {
            0 -> {
                this.labelType = 0
                binding.tvHome.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_blue)
                binding.tvWork.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_new)
                binding.tvOther.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_new)
                binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_label_color))
                binding.tvOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_label_color))
                binding.tvOtherLabel.visibility = View.GONE
                binding.etOtherLabel.visibility = View.GONE
                binding.vwOtherLabel.visibility = View.GONE
            }

            1 -> {
                this.labelType = 1
                binding.tvHome.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_new)
                binding.tvWork.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_blue)
                binding.tvOther.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_new)
                binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_label_color))
                binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                binding.tvOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_label_color))
                binding.tvOtherLabel.visibility = View.GONE
                binding.etOtherLabel.visibility = View.GONE
                binding.vwOtherLabel.visibility = View.GONE
            }

            2 -> {
                this.labelType = 2
                binding.tvHome.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_new)
                binding.tvWork.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_new)
                binding.tvOther.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_rectange_blue)
                binding.tvHome.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_label_color))
                binding.tvWork.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_label_color))
                binding.tvOther.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
                binding.tvOtherLabel.visibility = View.VISIBLE
                binding.etOtherLabel.visibility = View.VISIBLE
                binding.vwOtherLabel.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Read by checkAndSaveAddress: 0 is Home, 1 is Work and 2 is Other. In save mode, initData
     * always sets it, so the initial 0 matters only in setup mode, where it is never read.
     */
    private var labelType = 0

    /**
     * Check save address
     */
    private fun checkAndSaveAddress() {
        if (!Utils.preventMultipleClicks()) return@checkAndSaveAddress
        if (!Utils.internetCheck(requireContext())) {
            AlertDialog.Builder(this).message(Restring.getString(requireContext(), R.string.no_internet_try_again)).build().show()
            return@checkAndSaveAddress
        }
        if (Utils.get(binding.etAddress).isEmpty()) {
            Utils.snackBar(requireActivity(), Restring.getString(requireContext(), R.string.please_select_address), binding.etAddress)
            return@checkAndSaveAddress
        }

        val data = Bundle()
        data.putSerializable(UserData::class.java.name, userData)
        when (labelType) {
            0 -> {
                // Home and Work send fixed English labels; only Other can carry text the user
                // typed.
                data.putString("label", "Home")
            }
            1 -> {
                data.putString("label", "Work")
            }
            else -> {
                val customText = binding.etOtherLabel.text
                // A missing or blank custom label falls back to Other. Otherwise surrounding
                // spaces are trimmed, so "  Gym " is sent as "Gym".
                if (customText == null || customText.isBlank()) {
                    data.putString("label", "Other")
                } else {
                    val label = customText.trim().toString()
                    data.putString("label", label)
                }
            }
        }
        // locationType carries the same 0 to 2 value as labelType.
        data.putInt("locationType", labelType)
        data.putString("flat", Utils.get(binding.etFlatNo))
        data.putString("address", Utils.get(binding.etAddress))
        data.putString("landmark", Utils.get(binding.etLandmark))
        // A confirmed overwrite forces the update path even when the sheet was opened to add an
        // address, so the listener receives false together with the Locations that holds the
        // existing fav_id.
        if (isChangeExistingAddress)
            isAddNewAddress = false
        // The listener receives editLocationData as it stands, which may be null when adding with
        // no overwrite.
        mOnInputListener.saveNewAddress(data, isAddNewAddress, editLocationData)
        dismiss()
    }

    /**
     * Implemented by the host activity to receive the saved fields; isAddNewAddress tells it
     * whether to create an entry or update the one in editLocationData.
     */
    interface OnInputListener {

        fun saveNewAddress(data: Bundle, isAddNewAddress: Boolean, editLocationData: Locations?)
    }

    companion object {
        private const val TAG = "BottomSheetDialogFragment"
    }

    /**
     * Gives the dialog the app's bottom sheet style.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogFragmentTheme
    }
}
