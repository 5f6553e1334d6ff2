/*
 * Binds a list of Promos into rows, and each row behaves in one of two ways depending on the
 * hosting activity. Inside MakePaymentActivity, tapping a row toggles that promo's isSelected flag
 * and clears the flag on every other promo. It then pushes the promo's ids and benefit values to
 * the activity and logs Firebase Analytics events. If any promo was already selected, the change
 * waits until the user confirms it in an OptionsDialog. In any other host the row shows an info
 * icon and opens a blurred details dialog through PaymentMethodActivity's fragment manager. The
 * isSelected flags on the shared dataList items are the only selection state this code keeps.
 */
package com.mivalio.adapters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivalio.R
import com.mivalio.activity.MakePaymentActivity
import com.mivalio.activity.PaymentMethodActivity
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Keys
import com.mivalio.appdata.Restring
import com.mivalio.dialog.OptionsDialog
import com.mivalio.fragments.BlurrDialogFragment
import com.mivalio.models.userdata.Promos
import com.mivalio.utility.Utils

/**
 * The activity serves as the context for inflating dialogs and as the receiver of every selection
 * callback. The adapter reads dataList and writes its items' isSelected flags, but the list itself
 * is a val and is never swapped, so getItemCount always reflects the list passed in.
 */
class PromosAdapter(private val activity: Activity, private val dataList: List<Promos>) :
    RecyclerView.Adapter<PromosAdapter.ViewHolder>(), Keys.Extras, Keys.MetaDataKeys {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_promos, parent, false)
        )
    }

    /**
     * Sets the row text from the promo's description, then picks the icon and click behaviour from
     * the runtime type of the activity.
     */
    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // Shadows the parameter with the holder's adapter position read at bind time. The click
        // lambdas below capture this value and use it to decide which promo the tap targets.
        val pos = holder.adapterPosition
        holder.tvPromoCode.text = dataList[pos].description
        // The smart cast to MakePaymentActivity lets the listeners call its promo methods
        // directly. Any other host falls through to the info-dialog branch.
        if (activity is MakePaymentActivity) {
            // The tick or empty icon only mirrors isSelected as it was when this row was bound.
            if (dataList[pos].isSelected)
                holder.imgSelectedPromo.setImageResource(R.drawable.ic_blue_tick)
            else
                holder.imgSelectedPromo.setImageResource(R.drawable.ic_option_empty)
            holder.llPromoCodeView.setOnClickListener {
                // This checks every promo, including the tapped one. Tapping the promo that is
                // currently selected, in order to deselect it, therefore also asks for
                // confirmation.
                val selected = dataList.any { it.isSelected }
                // Ask for confirmation before replacing an already selected promo
                if (selected) {
                    OptionsDialog.Builder(activity)
                        .message(Restring.getString(activity, R.string.sure_to_change_promo))
                        .listener(object : OptionsDialog.Listener {
                            // On confirmation, runs the same single pass over dataList that the
                            // no-selection branch runs, so the two paths must be changed together.
                            override fun performPositiveAction(purpose: Int, backpack: Bundle?) {
                                // One pass keeps at most one promo selected. Example with three
                                // promos where index 0 is selected: tapping index 2 sets flags to
                                // false, false, true. Tapping index 0 instead sets index 0 to
                                // false and the others stay false, leaving none selected.
                                for (i in 0 until dataList.size) {
                                    if (pos == i) {
                                        if (dataList[i].isSelected) {
                                            dataList[i].isSelected = false
                                            // Deselecting passes nulls to the same two callbacks
                                            // that selection uses, so the activity receives a
                                            // state with no promo.
                                            activity.setPromoIDnAccessID(
                                                null,
                                                null
                                            )
                                            // Utils.isTaxiApp() decides whether the benefit values
                                            // go to the fare estimate map or to getBillBreakdowns.
                                            // Both the clear and the set paths make the same
                                            // choice.
                                            if (Utils.isTaxiApp())
                                                activity.setBenefitTypePromoValueToHashmapFareEstimate(
                                                    null,
                                                    null,
                                                    null
                                                )
                                            else
                                                activity.getBillBreakdowns(
                                                    null,
                                                    null,
                                                    null
                                                )
                                        } else {
                                            dataList[i].isSelected = true
                                            // Passes access_id first and promo_id second, in the
                                            // order this call already uses.
                                            activity.setPromoIDnAccessID(
                                                dataList[i].access_id,
                                                dataList[i].promo_id
                                            )
                                            if (Utils.isTaxiApp()){
                                                // The third argument depends on promo_type. A
                                                // promo_type of 0 sends the description, and any
                                                // other value sends promo_code, so promo_type 1
                                                // sends promo_code.
                                                activity.setBenefitTypePromoValueToHashmapFareEstimate(
                                                    dataList[i].benefit_type,
                                                    dataList[i].promo_value,
                                                    if (dataList[i].promo_type == 0) dataList[i].description else dataList[i].promo_code
                                                )
                                            }
                                            else {
                                                activity.getBillBreakdowns(
                                                    dataList[i].benefit_type,
                                                    dataList[i].promo_value,
                                                    if (dataList[i].promo_type == 0) dataList[i].description else dataList[i].promo_code
                                                )
                                            }
                                            // promo_added is logged on every selection and never
                                            // on a deselection.
                                            val bundle = Bundle()
                                            bundle.putString(
                                                FirebaseAnalytics.Param.ITEM_ID,
                                                "promo_added"
                                            )
                                            Dependencies.mFirebaseAnalytics.logEvent(
                                                "promo_added",
                                                bundle
                                            )

                                            // A promo_type event is logged only for types 0 and 1.
                                            // Any other value adds no type event.
                                            if (dataList[i].promo_type == 0) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    FirebaseAnalytics.Param.ITEM_ID,
                                                    "promo_type_global"
                                                )
                                                Dependencies.mFirebaseAnalytics.logEvent(
                                                    "promo_type_global",
                                                    bundle
                                                )
                                            } else if (dataList[i].promo_type == 1) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    FirebaseAnalytics.Param.ITEM_ID,
                                                    "promo_type_user_specific"
                                                )
                                                Dependencies.mFirebaseAnalytics.logEvent(
                                                    "promo_type_user_specific",
                                                    bundle
                                                )
                                            }

                                            // A benefit event is logged only for benefit_type 0 to
                                            // 3. A single selection therefore logs between one and
                                            // three events.
                                            if (dataList[i].benefit_type == 0) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    FirebaseAnalytics.Param.ITEM_ID,
                                                    "promo_benefit_credits"
                                                )
                                                Dependencies.mFirebaseAnalytics.logEvent(
                                                    "promo_benefit_credits",
                                                    bundle
                                                )
                                            } else if (dataList[i].benefit_type == 1) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    FirebaseAnalytics.Param.ITEM_ID,
                                                    "promo_benefit_amount"
                                                )
                                                Dependencies.mFirebaseAnalytics.logEvent(
                                                    "promo_benefit_amount",
                                                    bundle
                                                )
                                            } else if (dataList[i].benefit_type == 2) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    FirebaseAnalytics.Param.ITEM_ID,
                                                    "promo_benefit_task"
                                                )
                                                Dependencies.mFirebaseAnalytics.logEvent(
                                                    "promo_benefit_task",
                                                    bundle
                                                )
                                            } else if (dataList[i].benefit_type == 3) {
                                                val bundle = Bundle()
                                                bundle.putString(
                                                    FirebaseAnalytics.Param.ITEM_ID,
                                                    "promo_benefit_percentage"
                                                )
                                                Dependencies.mFirebaseAnalytics.logEvent(
                                                    "promo_benefit_percentage",
                                                    bundle
                                                )
                                            }
                                        }
                                    } else
                                        dataList[i].isSelected = false
                                }
                            }

                            // Cancelling leaves every isSelected flag and the activity's promo
                            // state unchanged.
                            override fun performNegativeAction(purpose: Int, backpack: Bundle?) {
                            }
                        }).build().show()
                } else {
                    // This branch is reached only when no promo is selected, so the pass selects
                    // the tapped promo and clears the rest without asking first.
                    for (i in 0 until dataList.size) {
                        if (pos == i) {
                            if (dataList[i].isSelected) {
                                dataList[i].isSelected = false
                                activity.setPromoIDnAccessID(null, null)
                                if (Utils.isTaxiApp())
                                    activity.setBenefitTypePromoValueToHashmapFareEstimate(
                                        null,
                                        null,
                                        null
                                    )
                                else
                                    activity.getBillBreakdowns(
                                        null,
                                        null,
                                        null
                                    )
                            } else {
                                dataList[i].isSelected = true
                                activity.setPromoIDnAccessID(
                                    dataList[i].access_id,
                                    dataList[i].promo_id
                                )
                                if (Utils.isTaxiApp())
                                    activity.setBenefitTypePromoValueToHashmapFareEstimate(
                                        dataList[i].benefit_type,
                                        dataList[i].promo_value,
                                        if (dataList[i].promo_type == 0) dataList[i].description else dataList[i].promo_code
                                    )
                                else
                                    activity.getBillBreakdowns(
                                        dataList[i].benefit_type,
                                        dataList[i].promo_value,
                                        if (dataList[i].promo_type == 0) dataList[i].description else dataList[i].promo_code
                                    )
                                // The analytics events here match the confirmed-dialog path one
                                // for one.
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "promo_added")
                                Dependencies.mFirebaseAnalytics.logEvent("promo_added", bundle)

                                if (dataList[i].promo_type == 0) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        "promo_type_global"
                                    )
                                    Dependencies.mFirebaseAnalytics.logEvent(
                                        "promo_type_global",
                                        bundle
                                    )
                                } else if (dataList[i].promo_type == 1) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        "promo_type_user_specific"
                                    )
                                    Dependencies.mFirebaseAnalytics.logEvent(
                                        "promo_type_user_specific",
                                        bundle
                                    )
                                }

                                if (dataList[i].benefit_type == 0) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        "promo_benefit_credits"
                                    )
                                    Dependencies.mFirebaseAnalytics.logEvent(
                                        "promo_benefit_credits",
                                        bundle
                                    )
                                } else if (dataList[i].benefit_type == 1) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        "promo_benefit_amount"
                                    )
                                    Dependencies.mFirebaseAnalytics.logEvent(
                                        "promo_benefit_amount",
                                        bundle
                                    )
                                } else if (dataList[i].benefit_type == 2) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        "promo_benefit_task"
                                    )
                                    Dependencies.mFirebaseAnalytics.logEvent(
                                        "promo_benefit_task",
                                        bundle
                                    )
                                } else if (dataList[i].benefit_type == 3) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        "promo_benefit_percentage"
                                    )
                                    Dependencies.mFirebaseAnalytics.logEvent(
                                        "promo_benefit_percentage",
                                        bundle
                                    )
                                }
                            }
                        } else
                            dataList[i].isSelected = false
                    }
                }
            }
        } else {
            // Hosts other than MakePaymentActivity get an info icon instead of a selection state.
            holder.imgSelectedPromo.setImageResource(R.drawable.ic_promo_info)
            holder.llPromoCodeView.setOnClickListener {
                // When Utils.preventMultipleClicks() returns false, the tap is dropped and no
                // dialog opens.
                if (!Utils.preventMultipleClicks())
                    return@setOnClickListener
                // Shows the row's details, UTC expiry and description. The host must be
                // PaymentMethodActivity at this point, because any other activity makes the cast
                // throw ClassCastException when the row is tapped.
                BlurrDialogFragment.newInstance(
                    8,
                    2.3f,
                    isHide = true,
                    isTapCancel = false,
                    isBlur = true,
                    showKeyboard = false,
                    showPromo = true,
                    promotitle = dataList[pos].details,
                    promoValidity = dataList[pos].expiry_datetime_utc,
                    promoCode = dataList[pos].description
                ).show(
                    ((activity) as PaymentMethodActivity).supportFragmentManager,
                    "blur_sample"
                )
            }

        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Looks up the three row views once per holder, so binding only sets their content and
     * listeners.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgSelectedPromo: AppCompatImageView = itemView.findViewById(R.id.imgSelectedPromo)
        val tvPromoCode: TextView = itemView.findViewById(R.id.tvPromoCode)
        val llPromoCodeView: RelativeLayout = itemView.findViewById(R.id.llPromoCodeView)
    }
}
