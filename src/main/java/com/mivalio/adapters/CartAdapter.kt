/*
 * Shows the checkout cart's products and lets the user change each quantity, keeping the shared
 * cart in Dependencies and the activity's subtotal in step. Every bind writes the name, the
 * quantity, the unit price times quantity and the line total. Plus and minus both go through
 * changeQuantity, which updates the product, writes it into the cart, redraws the rows and
 * recomputes the subtotal.
 */
package com.mivalio.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivalio.R
import com.mivalio.activity.CheckOutActivity
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ListItemCartBinding
import com.mivalio.models.ProductCatalogueData.Datum
import com.mivalio.utility.Utils

/**
 * The cart of an N-level order on the task form. The form shows the cart's subtotal as it opens;
 * plus and minus change a product's quantity in the cart (0 drops it) and the subtotal follows.
 */
class CartAdapter(private val activity: CheckOutActivity, private val dataList: ArrayList<Datum>) :
    RecyclerView.Adapter<CartAdapter.ViewHolder>() {

    /**
     * The subtotal is summed over the Dependencies cart, not over dataList, so it shows before any
     * row binds.
     */
    init {
        activity.setSubTotal(Dependencies.getProductListSubtotal())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = dataList[position]
        holder.binding.tvCartName.text = product.name
        holder.binding.tvQuantity.text = product.selectedQuantity.toString()
        // With price 10 and quantity 2 this reads "<currency>10.00 x 2", and the total reads
        // "<currency>20.00".
        holder.binding.tvInitialPrice.text = "${Utils.getCurrencyCode()}${Utils.convertToTwoDecimal(product.price)} x ${product.selectedQuantity}"
        holder.binding.tvTotalPrice.text = Utils.getCurrencyCode() + Utils.convertToTwoDecimal(product.price * product.selectedQuantity)
        holder.binding.ibAddButton.setOnClickListener {
            // The stock cap applies only when inventory is tracked: at quantity 5 with 5
            // available, the snackbar shows and nothing changes.
            if (product.isInventoryEnabled && product.selectedQuantity >= product.availableQuantity) {
                Utils.snackBar(activity, Restring.getString(activity, R.string.cannot_add_product))
            } else {
                changeQuantity(product, 1)
            }
        }
        // At quantity 1 a tap makes it 0, and addCartItem then removes the product from the cart.
        holder.binding.ibMinusButton.setOnClickListener { changeQuantity(product, -1) }
    }

    private fun changeQuantity(product: Datum, change: Int) {
        product.selectedQuantity = product.selectedQuantity + change
        Dependencies.addCartItem(product)
        // All rows are redrawn, not just the changed one.
        notifyDataSetChanged()
        activity.setSubTotal(Dependencies.getProductListSubtotal())
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(val binding: ListItemCartBinding) : RecyclerView.ViewHolder(binding.root)
}
