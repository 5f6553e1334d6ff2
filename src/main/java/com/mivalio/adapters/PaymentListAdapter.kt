/*
 * Binds a list of payment methods into rows that each show a cash, card or wallet icon, a number
 * label and a selection tick, and decides what a tap on a row does. Inside MakePaymentActivity, a
 * tap marks that row as the only selected entry, passes its position and card id to the activity
 * and logs an analytics event. In any other host activity, a tap opens either the wallet top-up
 * screen or the card detail screen. Selection lives in each Datum's selectedCard flag, so the
 * adapter and the activity share the same mutable list.
 */
package com.mivalio.adapters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivalio.R
import com.mivalio.activity.AddWalletMoneyActivity
import com.mivalio.activity.MakePaymentActivity
import com.mivalio.activity.ViewCardActivity
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Keys
import com.mivalio.appdata.Restring
import com.mivalio.dialog.AlertDialog
import com.mivalio.models.paymentMethodData.Datum
import com.mivalio.models.userdata.UserData
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * When fromCustomerWallet is true, wallet rows are hidden and taps go to the top-up screen.
 * userData, walletBalance and valueEnabledPayment are only forwarded in that screen's bundle.
 */
class PaymentListAdapter(private val activity: Activity, private val dataList: List<Datum>, private val fromCustomerWallet: Boolean, private val userData: UserData?, private val walletBalance: Double,
                         private val valueEnabledPayment: Long) : RecyclerView.Adapter<PaymentListAdapter.ViewHolder>(), Keys.Extras, Keys.MetaDataKeys {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_payment_methods, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both click listeners capture this position when the row is bound. Every selection calls
        // notifyDataSetChanged, so the rows rebind and capture their positions again.
        val adapterPosition = holder.adapterPosition

        // In the top-up flow the wallet entry's row is set to GONE, so it cannot be tapped there.
        if (fromCustomerWallet && dataList[adapterPosition].getPaymentMethod() == Constants.PaymentValue.WALLET.value) {
            holder.rlAddCard.visibility=View.GONE
        } else {
            holder.rlAddCard.visibility=View.VISIBLE
        }

        holder.rlAddCard.setOnClickListener {
            // When preventMultipleClicks returns false the tap is dropped, which stops a quick
            // second tap from running this handler twice.
            if (!Utils.preventMultipleClicks())
                return@setOnClickListener
            if (!Utils.internetCheck(activity)) {
                AlertDialog.Builder(activity).message(Restring.getString(activity, R.string.no_internet_try_again)).build().show()
                return@setOnClickListener
            }
            if (activity is MakePaymentActivity) {
                activity.setAdapterPosition(adapterPosition)
                activity.setSelectedCardId(dataList[adapterPosition].getCardId())
                // Only the tapped index gets selectedCard set to true and every other entry is
                // cleared, so at most one entry stays selected when the loop ends.
                for (i in dataList.indices) {
                    if (adapterPosition == i) {
                        dataList[i].selectedCard = true
                        // A non-null card id is logged as a card payment and a null id as a cash
                        // payment. In the taxi build the event name gets a taxi prefix.
                        if(dataList[i].getCardId() != null){
                            val bundle = Bundle()
                            bundle.putString("item_id", if(Utils.isTaxiApp())"taxi_payment_via_card" else "payment_via_card")
                            Dependencies.mFirebaseAnalytics.logEvent(if(Utils.isTaxiApp())"taxi_payment_via_card" else "payment_via_card",bundle)
                        }else{
                            val bundle = Bundle()
                            bundle.putString("item_id", if(Utils.isTaxiApp())"taxi_payment_via_cash" else "payment_via_cash")
                            Dependencies.mFirebaseAnalytics.logEvent(if(Utils.isTaxiApp())"taxi_payment_via_cash" else "payment_via_cash",bundle)
                        }
                    } else
                        dataList[i].selectedCard = false
                    notifyDataSetChanged()
                    activity.setCardSelected(true)
                }
            } else {
                // The bundle carries the user, the tapped method, the balance and the payment
                // value flag to AddWalletMoneyActivity.
                if (fromCustomerWallet) {
                    val bundle = Bundle()
                    bundle.putSerializable(UserData::class.java.name, userData)
                    bundle.putParcelable("card_data", dataList[adapterPosition])
                    bundle.putDouble("wallet_balance", walletBalance)
                    bundle.putLong("VALUE_PAYMENT", valueEnabledPayment)

                    com.mivalio.utility.Transition.startActivity(activity, AddWalletMoneyActivity::class.java, bundle, false)
                } else {
                    val intent = Intent(activity, ViewCardActivity::class.java)
                    intent.putExtra("card_data", dataList[adapterPosition])
                    // The result of ViewCardActivity comes back to the host activity's
                    // onActivityResult under request code 100.
                    activity.startActivityForResult(intent, 100)
                }
            }
        }

        // Wallet rows show getLast4Digits unchanged and cash rows show it with no prefix. Any
        // other method gets a masked prefix, so "4242" is shown as " * * * * 4242".
        if (dataList[adapterPosition].getPaymentMethod() == Constants.PaymentValue.WALLET.value)
            holder.tvCardNumber.setText(dataList[adapterPosition].getLast4Digits())
        else
            holder.tvCardNumber.setText((if (Utils.isCashPayment(dataList[adapterPosition].getPaymentMethod())) "" else " * * * * ") + dataList[adapterPosition].getLast4Digits())

        if (Utils.isCashPayment(dataList[adapterPosition].getPaymentMethod()))
            holder.ivCardType.setImageResource(R.drawable.ic_icon_cash)
        else
            holder.ivCardType.setImageResource(R.drawable.ic_icon_card)

        // This check runs after the cash/card choice, so for a wallet entry the wallet icon
        // replaces whichever icon was set above.
        if (Utils.isWalletPayment(dataList[adapterPosition].getPaymentMethod()))
            holder.ivCardType.setImageResource(R.drawable.ic_icon_wallet)

        // The tick is only visible in MakePaymentActivity, and the unconditional cast in the tick
        // listener below relies on this.
        if (activity is MakePaymentActivity) holder.ivSelectedCard.visibility = View.VISIBLE
        else holder.ivSelectedCard.visibility = View.GONE

        // The tick drawable follows the model flag, so the rebind from notifyDataSetChanged moves
        // the tick to the newly selected row.
        if (dataList[adapterPosition].selectedCard)
            holder.ivSelectedCard.setImageResource(R.drawable.ic_blue_tick)
        else
            holder.ivSelectedCard.setImageResource(R.drawable.ic_option_empty)
        // Repeats the row's selection and analytics logic for a tap on the tick itself, but
        // without the repeated-click guard or the internet check.
        holder.ivSelectedCard.setOnClickListener { view ->
            (activity as MakePaymentActivity).setAdapterPosition(adapterPosition)
            activity.setSelectedCardId(dataList[adapterPosition].getCardId())
            for (i in dataList.indices) {
                if (adapterPosition == i){
                    dataList[i].selectedCard = true
                    if(dataList[i].getCardId() != null){
                        val bundle = Bundle()
                        bundle.putString("item_id", if(Utils.isTaxiApp())"taxi_payment_via_card" else "payment_via_card")
                        Dependencies.mFirebaseAnalytics.logEvent(if(Utils.isTaxiApp())"taxi_payment_via_card" else "payment_via_card",bundle)
                    }else{
                        val bundle = Bundle()
                        bundle.putString("item_id", if(Utils.isTaxiApp())"taxi_payment_via_cash" else "payment_via_cash")
                        Dependencies.mFirebaseAnalytics.logEvent(if(Utils.isTaxiApp())"taxi_payment_via_cash" else "payment_via_cash",bundle)
                    }
                }
                else
                    dataList[i].selectedCard = false
                notifyDataSetChanged()
                activity.setCardSelected(true)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Looks up the row's child views once per holder so that binding does not search the layout
     * again. tvCardNumber is bound to the tvName view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSelectedCard: ImageButton
        val rlAddCard: RelativeLayout

        val ivCardType: ImageView
        val tvCardNumber: TextView


        init {
            ivSelectedCard = itemView.findViewById(R.id.ivSelectedCard)
            rlAddCard = itemView.findViewById(R.id.rlAddCard)
            ivCardType = itemView.findViewById(R.id.ivCardType)
            tvCardNumber = itemView.findViewById(R.id.tvName)
        }
    }


}
