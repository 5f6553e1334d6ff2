/*
 * Shows the wallet balance and a paged transaction list, and starts the add-money flow. onResume
 * always reloads page 1, which replaces the list and the balance. Scrolling down to the last row
 * while hasMore is set makes the adapter show a loading row. The adapter was given this activity
 * as its load-more listener, and onLoadMore asks for the page after pageNo. transactions is the
 * same ArrayList the adapter holds, and getHistory changes it before calling updateHistory.
 * walletBalance, the user and the payment values go on to the add-money screen.
 */
package com.mivalio.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivalio.R
import com.mivalio.adapters.WalletTransactionAdapter
import com.mivalio.appdata.Dependencies
import com.mivalio.models.BaseModel
import com.mivalio.models.CustomerWalletModel.DataItem
import com.mivalio.models.CustomerWalletModel.WalletHistory
import com.mivalio.models.paymentMethodData.PaymentMethods
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * The wallet: its balance and its transactions, a page at a time as the list scrolls. Add money
 * picks a card on PaymentMethodActivity (wallet mode), which tops up on AddWalletMoneyActivity;
 * the balance is read again on return.
 */
class CustomerWalletActivity : BaseActivity(), WalletTransactionAdapter.OnLoadMoreListener {

    /**
     * Read once from the intent in onCreate and handed on unchanged when Add money is tapped.
     */
    private var userData: UserData? = null
    private var paymentMethods: PaymentMethods? = null
    private var valuePayment = 0L
    private var walletBalance = 0.0
    /**
     * This instance is passed to the adapter, so clearing or appending here changes the adapter's
     * data before updateHistory is called.
     */
    private val transactions = ArrayList<DataItem>()
    private lateinit var adapter: WalletTransactionAdapter
    private lateinit var tvWalletBalance: TextView
    private lateinit var tvNoWallet: TextView
    /**
     * The last page that loaded successfully. A failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var pageNo = 1
    /**
     * False until a page arrives, then true only if the last page returned any transactions. For
     * example, if page 3 comes back empty, paging stops and no more loading rows are shown.
     */
    private var hasMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_wallet)
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData?
        paymentMethods = intent.getParcelableExtra("payment_method_data")
        // Defaults to 0 when the extra is absent.
        valuePayment = intent.getLongExtra("VALUE_PAYMENT", 0)
        tvWalletBalance = findViewById(R.id.tvWalletBalance)
        tvNoWallet = findViewById(R.id.tvNoWallet)
        val rvTransactions = findViewById<RecyclerView>(R.id.rv_TransactionHistory)
        rvTransactions.layoutManager = LinearLayoutManager(this)
        adapter = WalletTransactionAdapter(this, transactions, this)
        rvTransactions.adapter = adapter
        rvTransactions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires only while scrolling down (dy > 0) and when the last visible index reaches
                // the last item. With 20 items, index 19 being visible qualifies.
                if (dy > 0 && hasMore && layoutManager.findLastVisibleItemPosition() >= transactions.size - 1) {
                    adapter.showLoading()
                }
            }
        })
        findViewById<View>(R.id.tvAddMoney).setOnClickListener {
            // Ignores the tap when Utils.preventMultipleClicks() reports false, so quick repeated
            // taps start at most one screen.
            if (!Utils.preventMultipleClicks()) return@setOnClickListener
            val bundle = Bundle()
            bundle.putSerializable(UserData::class.java.name, userData)
            // A missing payment method is replaced by an empty PaymentMethods, so the extra is
            // always present.
            bundle.putParcelable("payment_method_data", paymentMethods ?: PaymentMethods())
            bundle.putLong("VALUE_PAYMENT", valuePayment)
            bundle.putBoolean("from_customer_wallet", true)
            // The balance from the last successful load, or 0.0 if no page has arrived yet.
            bundle.putDouble("wallet_balance", walletBalance)
            Transition.startActivity(this, PaymentMethodActivity::class.java, bundle, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again on every return, such as after a top-up. This resets
        // paging and reads the balance again.
        getHistory(1)
    }

    override fun onLoadMore() {
        getHistory(pageNo + 1)
    }

    private fun getHistory(page: Int) {
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("page_no", page)
            .build()
        // The progress flag is set only for page 1; later pages rely on the adapter's loading row.
        RestClient.getApiInterface(this).getWalletHistory(params.map).enqueue(object : ResponseResolver<BaseModel>(this, page == 1, true) {
            override fun success(baseModel: BaseModel) {
                // A response that cannot be mapped counts as an empty history, which leaves the
                // list as it is for later pages and turns hasMore off.
                val history = baseModel.toResponseModel(WalletHistory::class.java) ?: WalletHistory()
                adapter.removeLoading()
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) transactions.clear()
                transactions.addAll(history.transactions)
                pageNo = page
                hasMore = history.transactions.isNotEmpty()
                walletBalance = history.walletBalance
                tvWalletBalance.text = Utils.getCurrencyCode() + Utils.convertToTwoDecimal(walletBalance)
                tvNoWallet.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
                adapter.updateHistory(transactions)
                adapter.setMore()
            }

            override fun failure(error: APIError) {
                // On failure only the loading row is cleared. pageNo and hasMore keep their
                // values, so scrolling again retries.
                adapter.removeLoading()
                adapter.setMore()
            }
        })
    }
}
