/*
 * Shows one level of a nested catalogue, or the paged product list once the level runs past the
 * last category level, together with cart totals and a way to checkout. setNLevelUI compares
 * categoryLevel and parentId with nLevelWorkFlowData. Real categories become either ViewPager
 * tabs, each a child instance of this fragment one level deeper, or a grid or list of categories,
 * and levels that hold only dummy entries are skipped. At the product level getFinalProducts sends
 * the request, and its response resolver fills the list, updates pageNumber and attaches the
 * scroll listener that asks for further pages. A map area, hidden by init, holds the pickup
 * address; that address comes from a location fetch torn down after its first usable fix once the
 * map is ready, or from AddFromMapActivity results under request code 513.
 */
package com.mivalio.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mivalio.R
import com.mivalio.activity.AddFromMapActivity
import com.mivalio.activity.CheckOutActivity
import com.mivalio.activity.NLevelWorkFlowActivity
import com.mivalio.adapter.ViewPagerAdapter
import com.mivalio.adapters.NLevelProductsAdapter
import com.mivalio.adapters.NLevelWorkFlowAdapter
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.AppManager
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.dialog.AlertDialog
import com.mivalio.dialog.ProgressDialog
import com.mivalio.location.LocationAccess
import com.mivalio.location.LocationFetcher
import com.mivalio.location.LocationUtils
import com.mivalio.mapfiles.MapStateListener
import com.mivalio.mapfiles.MapUtils
import com.mivalio.mapfiles.TouchableMapFragment
import com.mivalio.models.BaseModel
import com.mivalio.models.NLevelWorkFlowModel.Datum
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData
import com.mivalio.models.ProductCatalogueData.ProductCatalogueData
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.utility.Font
import com.mivalio.utility.Log
import com.mivalio.utility.Transition
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import com.mivalio.utility.placeapi.ApiCallBack
import com.mivalio.utility.placeapi.AutoComplete

/**
 * Acts as the click listener for the views wired in init and as the map callback passed to
 * getMapAsync; onLocationChanged acts on each usable fix it is given.
 */
class NLevelWorkFlowFragment : Fragment(), View.OnClickListener, OnMapReadyCallback,
    LocationFetcher.OnLocationChangedListener {

    //CSOFF
    var mActivity: Activity? = null

    /**
     * Null until onMapReady runs, and that only happens when setMapLayout finds the map area
     * visible; the camera helpers check it first, while the current-location click uses it with
     * !!.
     */
    var mMap: GoogleMap? = null
    /**
     * Replaced at the start of each setNLevelUI pass; in the menu layout it holds one child
     * fragment per tab, and activityResultCheckoutScreen walks it to refresh those children.
     */
    private var mPagerAdapter: ViewPagerAdapter? = null

    private lateinit var btnBookNow: Button
    private lateinit var btnSchedule: Button
    private lateinit var ivDrop: ImageView
    private lateinit var ivPickup: ImageView
    private lateinit var ivRemoveDropLocation: ImageView
    private lateinit var rlDropLocation: RelativeLayout
    private lateinit var tvDropLocation: TextView
    private lateinit var tvTotalQuantity: TextView
    private lateinit var tvSubTotal: TextView
    private lateinit var viewPickDrop: View
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    /**
     * Shared by two modes: category entries through NLevelWorkFlowAdapter, or products through
     * NLevelProductsAdapter at the product level; the paging scroll listener is attached to it.
     */
    lateinit var rvNLevelWorkFlowList: RecyclerView
    /**
     * Shown while a scroll-triggered page loads and hidden again in both response paths.
     */
    lateinit var rlNLevelWorkFlowLoader: RelativeLayout
    lateinit var rlTotalQuantity: RelativeLayout
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var tvPickUpLocation: TextView
    /**
     * Set in init only when the host is NLevelWorkFlowActivity; being lateinit, the swipe refresh,
     * back click, location fetcher and setMapLevelUI all rely on that host.
     */
    lateinit var mNLevelActivity: NLevelWorkFlowActivity
    private lateinit var rlActionBar: LinearLayout

    private lateinit var llCurrentLocation: RelativeLayout
    private lateinit var llBottomButtons: LinearLayout
    private lateinit var vSeparator: View
    private lateinit var vSchedule: View

    /**
     * Created lazily by startLocationFetcher and nulled in onLocationChanged after the first
     * accepted fix with a ready map, so a non-null value means the pickup address still waits for
     * a fix.
     */
    private var locationFetcher: LocationFetcher? = null

    private lateinit var vGradient: View

    private lateinit var ivBack: ImageView
    var rlMapLayout: RelativeLayout? = null
    var rlNoProduct: RelativeLayout? = null

    /**
     * Latest product page from the server; it backs getLayoutType(true) and the quantity reset
     * after checkout.
     */
    var productCatalogueData: ProductCatalogueData? = null
    var nLevelProductsAdapter: NLevelProductsAdapter? = null

    private var nLevelWorkFlowAdapter: NLevelWorkFlowAdapter? = null

    /**
     * Index into nLevelWorkFlowData.data. A value past the last index means this fragment shows
     * products: with three levels (indices 0 to 2), a level of 3 fetches products.
     */
    var categoryLevel: Int = 0
    /**
     * Catalogue IDs of the chosen parent categories; an empty list means entries at the level are
     * taken without matching parentCategoryId.
     */
    var parentId: ArrayList<Int>? = ArrayList()
    var nLevelWorkFlowData: NLevelWorkFlowData? = null
    /**
     * Zoom used by every camera move made here.
     */
    private val MAX_ZOOM = 14

    var userData: UserData? = null

    /**
     * Stays empty until AddFromMapActivity returns a pickup address; it is then passed to
     * checkout.
     */
    private var pickupAddress: String = ""
    var updateAddress: Boolean = false
    /**
     * Mirrors the hidden toggle and is handed to each new NLevelProductsAdapter, so a later page
     * keeps the selection mode.
     */
    var isSingleSelection = false

    private var currentLatlng: LatLng? = null

    /**
     * True from a scroll-triggered request until its success or failure, which blocks a second
     * page request in the meantime.
     */
    var loading: Boolean = false

    /**
     * 1 for the first page, bumped by the scroll listener, reset from nextPage on success, and -1
     * once the server reports no next page.
     */
    var pageNumber: Int = 1
    private val TAG = NLevelWorkFlowFragment::class.java.name

    /**
     * Coordinates of the last fix stored by onLocationChanged; executeSetAddress geocodes them,
     * and they stay 0 until the first fix.
     */
    private var currentLatitude: Double = 0.toDouble()
    private var currentLongitude: Double = 0.toDouble()
    /**
     * Pickup point handed to checkout; set from the last known location, from updateMap, or from a
     * pickup chosen on the map.
     */
    var pickupLatitude: Double = 0.toDouble()
    var pickupLongitude: Double = 0.toDouble()


    /**
     * Sets the data on this instance and returns a new instance
     * @param userData user data object
     * @param nLevelWorkFlowData n-level workflow data
     * @param categoryLevel category level
     * @param parentId checking for catalogue ID
     */
    fun newInstance(userData: UserData?, nLevelWorkFlowData: NLevelWorkFlowData?, categoryLevel: Int, parentId: ArrayList<Int>?): NLevelWorkFlowFragment {

        // Initializing instance
        val fragment = NLevelWorkFlowFragment()

        // Adding user data
        this.userData = userData

        // Adding nlevel workflow data
        this.nLevelWorkFlowData = nLevelWorkFlowData

        // Adding category level
        this.categoryLevel = categoryLevel

        // Adding parent ID array list
        this.parentId = parentId

        // The values above land on the receiver; setNLevelUI calls this on the child it then adds
        // to the pager, so that child carries the data and the returned fragment goes unused
        // there.
        return fragment
    }

    /**
     * init must run first because the branches below write into the views it binds. A saved filter
     * location is used when both coordinates are nonzero and its address is non-empty; otherwise
     * the device location is fetched.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate the view
        val v = inflater.inflate(R.layout.fragment_nlevel_work_flow, container, false)

        // initialize views
        init(v)

        // Adding filter location
        val favLocation = LocationUtils.getFilterLocation(mActivity)

        // On the first creation of the view mMap is still null, so moveCameraToLatLng skips and
        // updateMap only fills the pickup text and coordinates.
        if (favLocation != null && favLocation.latitude != 0.0 && favLocation.longitude != 0.0 &&
            !Utils.isEmpty(LocationUtils.getFilterAddress(mActivity))) {

            // Update map location
            updateMap(LatLng(favLocation.latitude, favLocation.longitude), LocationUtils.getFilterAddress(mActivity))
        } else {

            // Gets the location
            startLocationFetcher()
        }

        // Setting the map
        setMapLayout()

        // Setting the UI
        setNLevelUI()

        return v
    }


    /**
     * Re-shows the host's total-quantity bar on every resume; any other host gets nothing.
     */
    override fun onResume() {
        super.onResume()
        if (activity is NLevelWorkFlowActivity) {
            (activity as NLevelWorkFlowActivity).setTotalQuantity(true)
        }
    }


    /**
     * Initializes the UI
     * @param v view object
     */
    private fun init(v: View) {
        // hold activity object
        mActivity = activity

        // hold activity object if instance of NLevel work flow
        if (mActivity is NLevelWorkFlowActivity) {
            // Left unset for any other host, and later reads of this lateinit would then throw.
            mNLevelActivity = mActivity as NLevelWorkFlowActivity
        }

        // init view pager
        viewPager = v.findViewById(R.id.viewPager)

        // init tab layout
        tabLayout = v.findViewById(R.id.tabLayout)

        // set view pager with tab view
        tabLayout.setupWithViewPager(viewPager)

        // A first pager adapter; setNLevelUI replaces it before anything is added.
        mPagerAdapter = ViewPagerAdapter(childFragmentManager)
        rlNoProduct = v.findViewById(R.id.rlNoProduct)
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.visibility = View.VISIBLE
        swipeRefreshLayout.setOnRefreshListener {
            // At the product level the fragment reloads page 1 itself without the progress dialog,
            // and pageNumber goes back to 1 so paging counts from the start; at a category level
            // the spinner stops and the host reloads products for the current location.
            if (categoryLevel > nLevelWorkFlowData!!.data.size -1) {
                pageNumber = 1
                getFinalProducts(false, 1)
                return@setOnRefreshListener
            }
            swipeRefreshLayout.isRefreshing = false
            mNLevelActivity.refreshProductByLocation(false)
        }
        rvNLevelWorkFlowList = v.findViewById(R.id.rvNLevelWorkFlowList)
        rlNLevelWorkFlowLoader = v.findViewById(R.id.rlNLevelWorkFlowLoader)
        rlTotalQuantity = v.findViewById(R.id.rlTotalQuantity)
        tvTotalQuantity = v.findViewById(R.id.tvTotalQuantity)
        tvSubTotal = v.findViewById(R.id.tvSubTotal)
        // The checkout bar starts hidden; setTotalQuantity decides when it shows.
        Utils.setVisibility(View.GONE, rlTotalQuantity)
        Utils.setOnClickListener(this, rlTotalQuantity)
        rlMapLayout = v.findViewById(R.id.rlMapLayout)
        rlActionBar = v.findViewById(R.id.rlActionBar)
        val rlBack = v.findViewById<RelativeLayout>(R.id.llBack)
        ivBack = v.findViewById(R.id.ivBack)
        vGradient = v.findViewById(R.id.vGradient)
        ivPickup = v.findViewById(R.id.ivPickup)
        ivDrop = v.findViewById(R.id.ivDrop)
        vSeparator = v.findViewById(R.id.vSeparator)
        viewPickDrop = v.findViewById(R.id.viewPickDrop)
        tvPickUpLocation = v.findViewById(R.id.tvPickUpLocation)
        tvDropLocation = v.findViewById(R.id.tvDropLocation)
        rlDropLocation = v.findViewById(R.id.rlDropLocation)
        ivRemoveDropLocation = v.findViewById(R.id.ivRemoveDropLocation)

        llCurrentLocation = v.findViewById(R.id.llCurrentLocation)
        val rvMapNLevel = v.findViewById<RecyclerView>(R.id.rvMapNLevelList)
        rvMapNLevel.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        llBottomButtons = v.findViewById(R.id.llBottomButtons)
        btnBookNow = v.findViewById(R.id.btnBookNow)
        btnSchedule = v.findViewById(R.id.btnSchedule)
        vSchedule = v.findViewById(R.id.vSchedule)

        // Passing false hides rlMapLayout, so setMapLayout and executeSetAddress skip their map
        // work and setTotalQuantity is free to show the checkout bar.
        setMapLevelUI( false)

        // All these views route to onClick, where the view id picks the action.
        Utils.setOnClickListener(this, rlBack, tvPickUpLocation, tvDropLocation, ivRemoveDropLocation, llCurrentLocation, btnBookNow, btnSchedule)

        tvDropLocation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear button shows only while a drop address is present, so clearing the
                // text through ivRemoveDropLocation also hides the button.
                ivRemoveDropLocation.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        val toggleButton = v.findViewById<ToggleButton>(R.id.toggleButton)
        // The toggle starts hidden, yet its listener keeps isSingleSelection and the current
        // product adapter in step whenever it changes.
        toggleButton.visibility = View.GONE
        toggleButton.setOnCheckedChangeListener { _, isChecked ->
            isSingleSelection = isChecked
            if (nLevelProductsAdapter != null) {
                nLevelProductsAdapter!!.isSingleSelection = isChecked
                // Rebinds every row so each picks up the new selection mode.
                nLevelProductsAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets listeners
     */
    internal fun setListeners() {
        // Called after each successful product response; it pages by noticing, on downward
        // scrolls, that the last item has come into view.
        rvNLevelWorkFlowList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                var visibleItemCount = 0
                var firstVisibleItem = 0
                val totalItemCount: Int
                // Only downward scrolls count, and no request starts while one is loading or once
                // pageNumber has become -1.
                if (dy > 0 && !loading && pageNumber != -1) //check for scroll down
                {
                    visibleItemCount = rvNLevelWorkFlowList.layoutManager!!.childCount
                    totalItemCount = rvNLevelWorkFlowList.layoutManager!!.itemCount
                    // GridLayoutManager extends LinearLayoutManager, so grids take this first
                    // branch as well.
                    firstVisibleItem = if (rvNLevelWorkFlowList.layoutManager is LinearLayoutManager) {
                        val layoutManager = rvNLevelWorkFlowList.layoutManager as LinearLayoutManager
                        layoutManager.findFirstVisibleItemPosition()
                    } else {
                        val layoutManager = rvNLevelWorkFlowList.layoutManager as GridLayoutManager
                        layoutManager.findFirstVisibleItemPosition()
                    }
                    // Worked example: 6 children on screen starting at position 14 gives 20, which
                    // meets a total of 20 items, so the next page is requested.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        rlNLevelWorkFlowLoader.visibility = View.VISIBLE
                        // pageNumber is bumped before the request goes out. The response then
                        // stores the page it loaded, or -1 after the last.
                        pageNumber++
                        loading = true
                        getFinalProducts(false, pageNumber)
                    }
                }
            }
        })
    }


    /**
     * Sets the map-screen chrome. The argument only decides whether rlMapLayout shows; on each
     * call the pickup row and bottom buttons are shown and the drop, schedule and separator views
     * hidden.
     */
    internal fun setMapLevelUI(isMapLayoutVisible: Boolean) {
        rlNoProduct!!.visibility = View.GONE
        when {
            // A back arrow when several workflows exist or this is not the first screen, otherwise
            // a menu icon; the map theme picks which of the two drawables is used.
            AppConfig.isMultipleWorkflow(mActivity) || !mNLevelActivity.isFirstScreen -> {
                if (UIManager.isMapThemeLight()) {
                    ivBack.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
                } else {
                    ivBack.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_white_back_arrow)
                }
            }
            else -> {
                if (UIManager.isMapThemeLight()) {
                    ivBack.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_icon_menu_black)
                } else {
                    ivBack.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_icon_menu_white)
                }
            }
        }
        rlMapLayout!!.visibility = if (isMapLayoutVisible) View.VISIBLE else View.GONE
        // Transparent action bar over the gradient, whose drawable also follows the map theme.
        rlActionBar.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.transparent))
        if (UIManager.isMapThemeLight()) {

            vGradient.background = ContextCompat.getDrawable(requireContext(), R.drawable.white_gradient)
        } else {
            vGradient.background = ContextCompat.getDrawable(requireContext(), R.drawable.black_gradient)
        }
        Utils.setVisibility(View.VISIBLE, ivPickup, tvPickUpLocation, llBottomButtons)
        Utils.setVisibility(View.GONE, btnSchedule, vSchedule, vSeparator, viewPickDrop, ivDrop, rlDropLocation)
    }


    /**
     * Sets the map layout
     */
    private fun setMapLayout() {
        // Runs only with a visible map area: it starts the async map load that ends in onMapReady
        // and seeds the pickup point and its address text from the last known location.
        if (rlMapLayout != null) {
            if (rlMapLayout!!.visibility == View.VISIBLE) {
                val mapFrag = childFragmentManager
                    .findFragmentById(R.id.map) as SupportMapFragment?
                mapFrag!!.getMapAsync(this)
                // The !! makes a stored last location a precondition here.
                val location: Location = LocationUtils.getLastLocation(mActivity)!!
                pickupLatitude = location.latitude
                pickupLongitude = location.longitude
                val currentLocation = LatLng(pickupLatitude, pickupLongitude)
                // The address lookup writes straight into tvPickUpLocation and takes the form id
                // from the app config.
                LocationUtils.setAddressFromLatLng(mActivity, currentLocation, tvPickUpLocation, AppConfig.getConfig(mActivity).formId)
            }
        }
    }


    /**
     * Setting the N-Level UI
     */
    private fun setNLevelUI() {
        // Each pass starts a fresh pager adapter, so tabs from an earlier pass are dropped once
        // the menu branch sets it on the pager.
        mPagerAdapter = ViewPagerAdapter(childFragmentManager)

        // Checking fo null
        if (rlNoProduct != null) {

            // Checking for null
            if (nLevelWorkFlowData != null) {

                // Checking for null
                if (nLevelWorkFlowData!!.data != null) {

                    // Setting the visibility
                    rlNoProduct!!.visibility = View.GONE

                    // Check the category level
                    if (categoryLevel > nLevelWorkFlowData!!.data.size - 1) {
                        // Past the last level: fetch the first product page with the progress
                        // dialog shown.
                        pageNumber = 1
                        getFinalProducts(true, 1)
                    } else {
                        // Stays true unless some entry at this level, limited to the given parents
                        // when there are any, has isDummy equal to 0; a null isDummy counts as
                        // dummy.
                        var isDummy = true

                        // dismiss the loader
                        ProgressDialog.dismiss()

                        // Checking for N Level catalogue
                        if (parentId!!.size == 0) {
                            val size = nLevelWorkFlowData!!.data[categoryLevel].size

                            for (i in 0 until size) {
                                // Checking for dummy
                                if (null != nLevelWorkFlowData!!.data[categoryLevel][i].isDummy && nLevelWorkFlowData!!.data[categoryLevel][i].isDummy == 0) {

                                    // Changing the dummy variable
                                    isDummy = false
                                }
                            }
                        } else {

                            // Setting the size
                            val size = nLevelWorkFlowData!!.data[categoryLevel].size

                            for (i in 0 until size) {
                                val parentIdSize = parentId!!.size

                                // An entry counts if its parentCategoryId equals any parent ID;
                                // the inner loop keeps going after a match, which does not change
                                // the result.
                                for (j in 0 until parentIdSize) {

                                    // Checking the dummy
                                    if (null != nLevelWorkFlowData!!.data[categoryLevel][i].isDummy && nLevelWorkFlowData!!.data[categoryLevel][i].isDummy == 0 && nLevelWorkFlowData!!.data[categoryLevel][i].parentCategoryId == parentId!![j]) {

                                        // Updating dummy
                                        isDummy = false
                                    }
                                }
                            }
                        }

                        // Checking for non-dummy data
                        if (!isDummy) {

                            // Getting the layout type (Menu, grid or list layout)
                            val layoutType = getLayoutType(false)

                            // Checking for layout
                            if (layoutType == Constants.NLevelLayoutType.MENU_LAYOUT.layoutValue) {
                                // One more than the number of entries, so the pager keeps every
                                // tab's fragment alive instead of destroying off-screen ones.
                                viewPager.offscreenPageLimit = nLevelWorkFlowData!!.data[categoryLevel].size + 1
                                rvNLevelWorkFlowList.visibility = View.GONE
                                swipeRefreshLayout.visibility = View.GONE
                                val size = nLevelWorkFlowData!!.data[categoryLevel].size

                                for (i in 0 until size) {

                                    // Checking for empty parent ID
                                    if (parentId!!.size == 0) {
                                        // Each tab gets its own one-element parent list holding
                                        // that entry's catalogueId, so the child fragment shows
                                        // that category's next level.
                                        val tempParentId = ArrayList<Int>()
                                        tempParentId.add(nLevelWorkFlowData!!.data[categoryLevel][i].catalogueId)
                                        val fragment = NLevelWorkFlowFragment()
                                        fragment.newInstance(userData, nLevelWorkFlowData, categoryLevel + 1, tempParentId)
                                        mPagerAdapter!!.addFragment(fragment, nLevelWorkFlowData!!.data[categoryLevel][i].name)
                                    } else {
                                        val parentIdSize = parentId!!.size

                                        for (j in 0 until parentIdSize) {
                                            // With parents given, only entries under one of them
                                            // become tabs; an entry is added once per matching
                                            // parent ID, so parents [5, 5] would add that entry's
                                            // tab twice.
                                            if (nLevelWorkFlowData!!.data[categoryLevel][i].parentCategoryId == parentId!![j]) {
                                                val tempParentId = ArrayList<Int>()
                                                tempParentId.add(nLevelWorkFlowData!!.data[categoryLevel][i].catalogueId)

                                                val fragment = NLevelWorkFlowFragment()
                                                fragment.newInstance(userData, nLevelWorkFlowData, categoryLevel + 1, tempParentId)
                                                mPagerAdapter!!.addFragment(fragment, nLevelWorkFlowData!!.data[categoryLevel][i].name)
                                            }
                                        }
                                    }
                                }
                                executeSetAddress()
                                viewPager.adapter = mPagerAdapter
                                // Fonts are set after the adapter because TabLayout, set up with
                                // the pager earlier, builds its tab views only when the pager gets
                                // an adapter.
                                changeTabsFont()
                                // The empty view depends on size, the number of entries at this
                                // level, rather than on how many tabs were added.
                                Utils.setVisibility(if (size == 0) View.GONE else View.VISIBLE, tabLayout, viewPager)
                                Utils.setVisibility(if (size == 0) View.VISIBLE else View.GONE, rlNoProduct)
                            } else {
                                if (layoutType == Constants.NLevelLayoutType.GRID_LAYOUT.layoutValue) {
                                    // Column count for the grid comes from UIManager.
                                    rvNLevelWorkFlowList.layoutManager = GridLayoutManager(activity, UIManager.gridColumns, RecyclerView.VERTICAL, false)
                                } else {
                                    rvNLevelWorkFlowList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                                }
                                Log.e(TAG, "Parent ID :: " + Gson().toJson(parentId))
                                // The adapter receives the full data with the level and parent IDs
                                // rather than a pre-filtered list.
                                nLevelWorkFlowAdapter = NLevelWorkFlowAdapter(mActivity, userData, nLevelWorkFlowData, categoryLevel, parentId)
                                rvNLevelWorkFlowList.adapter = nLevelWorkFlowAdapter
                                // These checks look at the list of levels, not at this level's
                                // entries.
                                rlNoProduct!!.visibility = if (nLevelWorkFlowData!!.data.isEmpty()) View.VISIBLE else View.GONE
                                rvNLevelWorkFlowList.visibility = if (nLevelWorkFlowData!!.data.isEmpty()) View.GONE else View.VISIBLE
                            }
                        } else {
                            // Every relevant entry here is a dummy. tempParentId collects the
                            // catalogue IDs of the entries that apply, only to choose between the
                            // empty view and moving one level down.
                            val tempParentId = ArrayList<Int>()

                            // Checking parent ID
                            if (parentId!!.size == 0) {
                                val size = nLevelWorkFlowData!!.data[categoryLevel].size

                                for (i in 0 until size) {
                                    tempParentId.add(nLevelWorkFlowData!!.data[categoryLevel][i].catalogueId)
                                }
                            } else {
                                val size = nLevelWorkFlowData!!.data[categoryLevel].size

                                for (i in 0 until size) {

                                    // Checking for existence
                                    if (parentId!!.contains(nLevelWorkFlowData!!.data[categoryLevel][i].parentCategoryId)) {
                                        tempParentId.add(nLevelWorkFlowData!!.data[categoryLevel][i].catalogueId)
                                    }
                                }
                            }

                            // checking for empty
                            if (tempParentId.size == 0) {
                                Utils.setVisibility(View.GONE, viewPager, rvNLevelWorkFlowList, tabLayout)
                                rlNoProduct!!.visibility = View.VISIBLE
                            } else {
                                // Skips the dummy level: the next pass runs one level deeper with
                                // the same parentId, and reaches the product fetch once the level
                                // passes the last index.
                                categoryLevel += 1
                                setNLevelUI()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Change tab fonts
     */
    private fun changeTabsFont() {
        // Child 0 of the TabLayout holds one view group per tab; every TextView inside tab j gets
        // the font of entry j at this level.
        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    try {
                        // The first layout line's style decides the font; with no lines, or if
                        // reading the entry throws, style -1 is used.
                        if (nLevelWorkFlowData!!.data[categoryLevel][j].layoutData.lines.size > 0) {
                            tabViewChild.typeface = Font.getTypeFaceNLevel(mActivity, nLevelWorkFlowData!!.data[categoryLevel][j].layoutData.lines[0].style)
                        } else {
                            tabViewChild.typeface = Font.getTypeFaceNLevel(mActivity, -1)
                        }
                    } catch (ex: Exception) {
                        tabViewChild.setTypeface(Font.getTypeFaceNLevel(mActivity, -1))
                    }
                }
            }
        }
    }

    /**
     * Gets the final products
     * @param isProgressShow boolean object for checking to show progress
     * @param page page number
     */
    private fun getFinalProducts(isProgressShow: Boolean, page: Int) {

        // Getting the location
        val location = LocationUtils.getLastLocation(activity)
        // Holds at most one ID: the if matches only the last iteration, which appends parentId[0];
        // with parents [7, 9] it ends as "7".
        var subCatalogueId = ""

        // Checking for parent ID
        if (parentId != null && parentId!!.size > 0) {
            val size = parentId!!.size

            for (i in 0 until size) {
                if (i == parentId!!.size - 1) {
                    subCatalogueId = """${subCatalogueId}${parentId!![0]}"""
                }
            }
        }

        // Checking for category level visibility
        if (categoryLevel != 0 && !isParentIDAvailable()) {
            // Reached when no parent ID is a catalogue ID one level up: no request is sent and the
            // empty view shows. Level 0 skips the check, which also keeps isParentIDAvailable from
            // reading index -1.
            rlNoProduct!!.visibility = View.VISIBLE
            rvNLevelWorkFlowList.visibility = View.GONE
            ProgressDialog.dismiss()
            return
        }

        // Putting the parameter
        val filterLocation = LocationUtils.getFilterLocation(mActivity)
        // A last known location is required here (location!!) and goes out as point; each delivery
        // coordinate takes the filter location when present and falls back to the device one.
        // userData and its first form setting must also be present.
        val builder = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(activity))
            .add("app_access_token", Dependencies.getAccessToken(activity)).add("form_id", userData?.data!!.formSettings[0].formId
            ).add("user_id", userData?.data!!.vendorDetails.userId
            ).add("vendor_id", userData?.data!!.vendorDetails.vendorId
            ).add("app_version", Dependencies.getAppVersionCode(activity)
            ).add("device_token", Dependencies.getDeviceToken(activity)
            ).add("point", "${location!!.latitude} ${location.longitude}")
            .add("app_device_type", Dependencies.getDeviceType(mActivity))
            .add("delivery_latitude", filterLocation?.latitude ?: location.latitude)
            .add("delivery_longitude", filterLocation?.longitude ?: location.longitude)
            .add("page_no", page)
        // The parent filter is sent only when there is one.
        if (subCatalogueId.isNotEmpty()) {
            builder.add("parent_category_id", subCatalogueId)
        }
        // A resolver is built per call, so its progress flag matches this request.
        RestClient.getApiInterface(activity).getProductCatalogue(builder.build().map)
            .enqueue(getResponseResolver(isProgressShow))
    }


    /**
     * Getting the response resolver
     * @param isProgressShow showing and hiding of progress
     */
    private fun getResponseResolver(isProgressShow: Boolean): ResponseResolver<BaseModel> {
        // Both paths clear loading and hide the loaders first, so the scroll listener can ask
        // again even after an error.
        return object : ResponseResolver<BaseModel>(activity, isProgressShow, true) {
            override fun success(baseModel: BaseModel) {
                loading = false
                ProgressDialog.dismiss()

                rlNLevelWorkFlowLoader.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
                productCatalogueData = ProductCatalogueData()
                productCatalogueData = baseModel.toResponseModel(ProductCatalogueData::class.java)
                // Once the fragment is detached nothing else is touched, though the parsed page is
                // kept.
                if (!isAdded) {
                    return
                }

                // pageNumber keeps the page just loaded, as the scroll listener bumps it to ask for
                // the next. A null nextPage stores -1, which stops every later scroll-triggered load.
                val isFirstPage = pageNumber == 1
                if (productCatalogueData?.nextPage != null) {
                    // Worked example: after page 2 loads with nextPage 3, pageNumber becomes 2 and
                    // the next bump asks for page 3.
                    pageNumber = productCatalogueData?.nextPage!! - 1
                } else {
                    pageNumber = -1
                }

                // Products already in the cart show its quantities, so Add goes on from them.
                productCatalogueData?.data?.forEach { product ->
                    Dependencies.getSelectedProductsArrayList().find { it.productId == product.productId }?.let { product.selectedQuantity = it.selectedQuantity }
                }
                // Only the items of this response go into the new adapter.
                nLevelProductsAdapter = NLevelProductsAdapter(
                    productCatalogueData?.data, parentId ?: ArrayList(), isSingleSelection, categoryLevel)
                rvNLevelWorkFlowList.adapter = nLevelProductsAdapter
                // Later pages scroll to the end after layout, because a fresh adapter has just
                // replaced the old one.
                if (isFirstPage) {
                    rvNLevelWorkFlowList.scrollToPosition(0)
                } else {
                    rvNLevelWorkFlowList.post {
                        rvNLevelWorkFlowList.requestFocus()
                        rvNLevelWorkFlowList.smoothScrollToPosition(rvNLevelWorkFlowList.adapter!!.itemCount)
                    }

                }

                // The paging listener is attached here, after a product response, rather than in
                // init.
                setListeners()

                setTotalQuantity(true)
                rlNoProduct!!.visibility = if (productCatalogueData!!.data.isEmpty()) View.VISIBLE else View.GONE
                rvNLevelWorkFlowList.visibility = if (productCatalogueData!!.data.isEmpty()) View.GONE else View.VISIBLE

                // Only a fragment below level 1 tells the host whether to proceed: true for any
                // product layout other than list.
                if (getActivity() != null && getActivity() is NLevelWorkFlowActivity) {
                    val nlevelWorkFlowActivity = activity as NLevelWorkFlowActivity?
                    if (categoryLevel < 1) {
                        nlevelWorkFlowActivity!!.setProceed(getLayoutType(true) != Constants.NLevelLayoutType.LIST_LAYOUT.layoutValue)
                    }
                }
            }

            override fun failure(error: APIError) {
                loading = false
                // Undoes the scroll listener's bump: a failed request for page 3 leaves pageNumber
                // at 2, so the next scroll retries page 3. Values of 1 and -1 stay as they are.
                if (pageNumber > 1) {
                    pageNumber--
                }
                swipeRefreshLayout.isRefreshing = false
                rlNLevelWorkFlowLoader.visibility = View.GONE
                ProgressDialog.dismiss()
                // The empty view is shown on any failure, including a later page.
                rlNoProduct!!.visibility = View.VISIBLE
                Utils.showErrorAlertDialog(activity, error.message, true, error.statusCode)
            }
        }
    }

    /**
     * Sets the total quantity
     * @param isVisible visibility of widgets
     */
    fun setTotalQuantity(isVisible: Boolean) {
        // Visible only when asked, with the map area hidden and a non-empty cart; with the map
        // visible it stays hidden whatever the cart holds.
        rlTotalQuantity.visibility = if (isVisible && rlMapLayout!!.visibility == View.GONE) {
            if (Dependencies.getCartSize() != 0) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }


        // Exactly one item takes the singular label; zero and two or more take the plural. The
        // labels are set even while the bar is hidden.
        if (Dependencies.getCartSize() == 1) {
            tvTotalQuantity.text = getString(R.string.checkout) + " (" + Dependencies.getCartSize() + " " + getString(R.string.item) + ")"
        } else {
            tvTotalQuantity.text = getString(R.string.checkout) + " (" + Dependencies.getCartSize() + " " + getString(R.string.items) + ")"
        }
        // Subtotal shown to two decimals after the currency code.
        tvSubTotal.text = Utils.getCurrencyCode() + Utils.convertToTwoDecimal(Dependencies.getProductListSubtotal())
    }

    /**
     * Click listener
     * @param v view object
     */
    override fun onClick(v: View) {

        // Checking multiple clicks
        if (!Utils.preventMultipleClicks()) {
            // A false result from preventMultipleClicks drops the click.
            return
        }

        // Checking for  view id
        when (v.id) {

            // Both the checkout bar and Book Now lead to checkout, but only when online and when
            // at least one selected product has a quantity above 0.
            R.id.rlTotalQuantity, R.id.btnBookNow -> {

                // Checking the internet
                if (Utils.internetCheck(mActivity)) {
                    var isTaskEntered = false
                    for (i in 0 until Dependencies.getSelectedProductsArrayList().size) {
                        if (Dependencies.getSelectedProductsArrayList()[i].selectedQuantity > 0) {
                            isTaskEntered = true
                        }
                    }
                    if (isTaskEntered) {
                        // Request code 515 comes back to onActivityResult, which refreshes the
                        // totals and quantities after a successful checkout.
                        val bundle = Bundle()
                        bundle.putSerializable(UserData::class.java.name, userData)
                        bundle.putDouble("pickup_latitude", pickupLatitude)
                        bundle.putDouble("pickup_longitude", pickupLongitude)
                        bundle.putString("pickup_address", pickupAddress)
                        bundle.putInt("category_level", categoryLevel)
                        bundle.putIntegerArrayList("parent_id", parentId)
                        Transition.transitForResult(activity, CheckOutActivity::class.java, 515, bundle)
                    } else {
                        AlertDialog.Builder(activity)
                            .message(getString(R.string.choose_products_for_proceeding))
                            .build().show()
                    }
                } else {
                    val alertDialog = AlertDialog.Builder(mActivity)
                        .message(mActivity!!.getString(R.string.no_internet_try_again))
                        .build()
                    alertDialog.show()
                }
            }
            // Back is handled by the host activity.
            R.id.llBack -> mNLevelActivity.rlBackPerformClick()
            R.id.tvPickUpLocation ->
                gotoFavLocationActivity(true)
            // Pickup and drop both open AddFromMapActivity; only the isPickup flag differs.
            R.id.tvDropLocation ->
                gotoFavLocationActivity(false)
            R.id.llCurrentLocation -> {
                // Recenters on the stored last location at MAX_ZOOM; the map must be ready.
                val cameraPosition = CameraPosition.Builder()
                    .zoom(MAX_ZOOM.toFloat())
                    .target(currentLocation)
                    .build()
                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
            // Clearing the text fires the watcher, which hides this button.
            R.id.ivRemoveDropLocation -> tvDropLocation.setText("")
            else -> {
            }
        }
    }


    /**
     * Starts the fav location activity
     * @param isPickup checking for pick up or drop location
     */
    private fun gotoFavLocationActivity(isPickup: Boolean) {
        // onActivityResult reads isPickup back from the result to tell a pickup from a drop.
        val bundle = Bundle()
        bundle.putSerializable(UserData::class.java.name, userData)
        bundle.putBoolean("isPickup", isPickup)
        bundle.putBoolean("isOther", true)
        val intent = Intent(mActivity, AddFromMapActivity::class.java)
        intent.putExtras(bundle)
        // Started from the fragment, so request code 513 reaches this fragment's onActivityResult.
        startActivityForResult(intent, 513)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        val mapFragment = (childFragmentManager.findFragmentById(R.id.map) as TouchableMapFragment?)

        // Zoom, tilt, compass and the built-in location button are off, so zoom changes come only
        // from code and llCurrentLocation stands in for the location button.
        mMap?.uiSettings?.setZoomGesturesEnabled(false)
        mMap?.uiSettings?.setZoomControlsEnabled(false)
        mMap?.uiSettings?.setTiltGesturesEnabled(false)
        mMap?.uiSettings?.setMyLocationButtonEnabled(false)
        mMap?.uiSettings?.setCompassEnabled(false)

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(mActivity!!, UIManager.getMapStyle()))

        // Opens on the last stored location at MAX_ZOOM with a 41.25 degree tilt, without
        // animation.
        val mLastLocation = LocationUtils.getLastLocation(mActivity)

        val latLng = LatLng(mLastLocation.latitude, mLastLocation.longitude)
        mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).zoom(MAX_ZOOM.toFloat()).tilt(41.25f).build()))

        // Updates the current location button once the map stops moving
        object : MapStateListener(mapFragment, mMap, mActivity) {
            override fun onMapTouched() {
            }

            override fun onMapReleased() {
            }

            override fun onMapUnsettled() {
            }

            override fun onMapSettled() {
                // Only the settled state is used: once the camera stops, the recenter button's
                // visibility is rechecked.
                checkForMyLocationButtonVisibility()
            }
        }
    }

    /**
     * Gets the location fetcher for getting the locations
     */
    private fun startLocationFetcher() {
        // Without permission the request is left to checkLocationPermissions, and
        // onRequestPermissionsResult calls back in when it is granted.
        if (!checkLocationPermissions()) {
            return
        }
        // With GPS off the accuracy dialog is shown and no fetch starts here.
        if (!LocationUtils.isGPSEnabled(mActivity)) {
            LocationAccess.showImproveAccuracyDialog(mActivity)
            return
        }
        // An existing fetcher is reused rather than a second one created.
        if (locationFetcher == null) {
            locationFetcher = LocationFetcher(mNLevelActivity, 1000L, 2)
        }
        locationFetcher!!.connect()
    }

    override fun onLocationChanged(location: Location?, priority: Int) {
        // A null fix or one at exactly 0,0 is dropped; && binds tighter than ||, so a fix with
        // only one zero coordinate still counts.
        if (location == null || location.latitude == 0.0 && location.longitude == 0.0) {
            return
        }
        // The fix is saved even when the map is not ready yet.
        LocationUtils.saveLocation(mActivity, location)
        // Without a map the fetcher is kept, so a fix arriving after onMapReady can still set the
        // address.
        if (mMap != null) {

            if (checkLocationPermissions()) {
                try {
                    // Setting this can throw SecurityException, which is caught.
                    mMap?.isMyLocationEnabled = true
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            }

            currentLatlng = LatLng(location.latitude, location.longitude)
            currentLatitude = location.latitude
            currentLongitude = location.longitude
            // The fix is stored before this check, so a detached fragment still keeps the latest
            // coordinates.
            if (!isAdded) {
                return
            }

            // Only the first fix with a ready map resolves the address; the fetcher is then
            // destroyed and nulled, so any later call stores coordinates without resolving them
            // again.
            if (locationFetcher != null) {
                executeSetAddress()
                locationFetcher!!.destroy()
                locationFetcher = null
            }

        }
    }


    /**
     * Executes the set address
     */
    private fun executeSetAddress() {
        // Runs only with the map area visible and a connection: it reverse-geocodes the stored
        // coordinates and passes the address with currentLatlng to updateMap. Lookup failures are
        // ignored; offline, only a snackbar appears.
        if (rlMapLayout != null) {
            if (rlMapLayout!!.visibility == View.VISIBLE) {
                if (Utils.internetCheck(mActivity)) {
                    MapUtils.getAddressFromJungleMapApi(mActivity, LatLng(currentLatitude, currentLongitude), object : ApiCallBack<AutoComplete.Predictions> {
                        override fun onDataObtained(predictions: AutoComplete.Predictions) {

                            updateMap(currentLatlng, predictions.address)
                        }

                        override fun onFailure(message: String) {
                        }
                    })
                } else {
                    Utils.snackBar(mActivity, R.string.not_connected_to_internet_text)
                }
            }
        }
    }

    /**
     * Checks the location permissions
     */
    private fun checkLocationPermissions(): Boolean {

        // Checking about the permissions
        return AppManager.getInstance().askUserToGrantPermission(mActivity,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            getString(R.string.please_grant_permission_location_text),
            1)
    }

    /**
     * Request code 1 pairs with checkLocationPermissions; only the first grant result is read, and
     * a grant restarts the location fetch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1//Check request code to check permission
            && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationFetcher()
        }
    }

    /**
     * Gets the current location
     */
    private val currentLocation: LatLng
        get() {
            // Read fresh on each access from the stored last location, unlike currentLatlng, which
            // only onLocationChanged sets.
            val mLastLocation = LocationUtils.getLastLocation(mActivity)
            return LatLng(mLastLocation.latitude, mLastLocation.longitude)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The keyboard is hidden for every result before it is handled.
        Utils.hideSoftKeyboard(mActivity, btnBookNow)
        when (requestCode) {
            // 501: OK restarts the fetch; otherwise the permission and GPS checks run again,
            // showing the GPS dialog if it is still off.
            501 -> if (resultCode == Activity.RESULT_OK) {
                startLocationFetcher()
            } else {
                if (!checkLocationPermissions()) {
                    return
                }
                if (!LocationUtils.isGPSEnabled(mActivity)) {
                    LocationAccess.showImproveAccuracyDialog(mActivity)
                }
            }
            513 -> if (resultCode == Activity.RESULT_OK) {
                // A pickup result updates coordinates, text, pickupAddress and camera; a drop
                // result only sets the drop text.
                if (data!!.getBooleanExtra("isPickup", false)) {
                    pickupLatitude = data.getDoubleExtra("latitude", 0.0)
                    pickupLongitude = data.getDoubleExtra("longitude", 0.0)
                    tvPickUpLocation.text = data.getStringExtra("address")
                    // The !! requires the result to carry an address.
                    pickupAddress = data.getStringExtra("address")!!
                    updateAddress = false
                    // latLng is read as a separate parcelable; without it the camera stays where
                    // it is.
                    moveCameraToLatLng(data.getParcelableExtra("latLng"))
                } else {
                    tvDropLocation.text = data.getStringExtra("address")
                }

                // Stops the location fetcher after a place has been chosen on the map.
                destroyLocationFetcher()
            }
            515 -> if (resultCode == Activity.RESULT_OK) {
                // After a completed checkout the bar and the quantities shown here and in child
                // tabs are refreshed.
                setTotalQuantity(true)
                activityResultCheckoutScreen()
            }
            else -> {
            }
        }
    }


    /**
     * Updates the map
     * @param currentLatlng current lat lng
     * @param address address object
     */
    private fun updateMap(currentLatlng: LatLng?, address: String) {
        // Ignored when the fragment is detached or no point is given.
        if (isAdded && currentLatlng != null) {
            moveCameraToLatLng(currentLatlng)
            // Trimming drops spaces and control characters; an address left empty shows the
            // go-to-pin text instead.
            tvPickUpLocation.text = (address.trim { it <= ' ' }).ifEmpty { getString(R.string.go_to_pin) }
            pickupLatitude = currentLatlng.latitude
            pickupLongitude = currentLatlng.longitude

        }
    }

    /**
     * Moves camera to lat lng
     * @param latLng lat lng to latLng which camera has to move
     */
    private fun moveCameraToLatLng(latLng: LatLng?) {
        // Skips when there is no point or no map yet; it also resets updateAddress.
        if (latLng != null && mMap != null) {
            updateAddress = false
            val cameraPosition = CameraPosition.Builder().zoom(MAX_ZOOM.toFloat()).target(latLng).build()
            mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // The map is cleared right after the animation starts, removing any markers or shapes
            // drawn on it.
            mMap?.clear()
        }
    }

    /**
     * Check for location button visibility
     */
    internal fun checkForMyLocationButtonVisibility() {
        // Compares the stored location with the camera target through MapUtils.distance; an
        // exception along the way leaves the button shown.
        try {
            val myLat = currentLocation
            val cameraPosition = mMap?.cameraPosition
            val mapLat = cameraPosition?.target
            if (MapUtils.distance(myLat, mapLat) > -1) {
                llCurrentLocation.visibility = View.VISIBLE
            } else {
                llCurrentLocation.visibility = View.GONE
            }
        } catch (e: Exception) {
            llCurrentLocation.visibility = View.VISIBLE
        }

    }

    /**
     * Setting the activity result for checkout screen
     */
    private fun activityResultCheckoutScreen() {
        // With the cart emptied, every product on this page goes back to quantity 0 so the rows
        // stop showing the old amounts.
        if (productCatalogueData != null && productCatalogueData!!.data != null) {
            if (Dependencies.getSelectedProductsArrayList().size == 0) {
                val size = productCatalogueData!!.data.size
                for (i in 0 until size) {
                    productCatalogueData!!.data[i].selectedQuantity = 0
                }
            }
        }

        // Recurses into each tab fragment, so nested tab levels are reset and rebound however deep
        // they go.
        if (mPagerAdapter != null && mPagerAdapter!!.count > 0) {
            val count = mPagerAdapter!!.count
            for (i in 0 until count) {
                val fragment = mPagerAdapter!!.getItem(i)

                if (fragment is NLevelWorkFlowFragment) {
                    val nLevelWorkFlowFragment = fragment
                    nLevelWorkFlowFragment.activityResultCheckoutScreen()

                    if (nLevelWorkFlowFragment.nLevelProductsAdapter != null) {
                        nLevelWorkFlowFragment.nLevelProductsAdapter!!.notifyDataSetChanged()
                    }
                    if (nLevelWorkFlowFragment.nLevelWorkFlowAdapter != null) {
                        nLevelWorkFlowFragment.nLevelWorkFlowAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        // This fragment's own adapters are rebound last.
        if (nLevelProductsAdapter != null) {
            nLevelProductsAdapter!!.notifyDataSetChanged()
        }
        if (nLevelWorkFlowAdapter != null) {
            nLevelWorkFlowAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Checking for layout types
     * @param isProduct product layout
     */
    internal fun getLayoutType(isProduct: Boolean): Int {
        // LIST_LAYOUT is the default.
        var layoutType = Constants.NLevelLayoutType.LIST_LAYOUT.layoutValue
        // For products, the first product's layout type decides, and an empty or missing page
        // keeps the list default; layoutType!! requires the server to set it.
        if (isProduct) {
            if (productCatalogueData != null && !productCatalogueData!!.data.isEmpty()) {
                layoutType = productCatalogueData!!.data[0].layoutType!!
            }
            return layoutType
        }
        // With parents, the first entry at this level whose parent is parentId[0] decides, and the
        // j loop repeats that same comparison; with no match the list default is returned.
        if (parentId != null && parentId!!.size > 0) {
            val size = nLevelWorkFlowData!!.data[categoryLevel].size
            for (i in 0 until size) {
                for (j in 0 until parentId!!.size) {
                    if (nLevelWorkFlowData!!.data[categoryLevel][i].parentCategoryId == parentId!![0]) {
                        return nLevelWorkFlowData!!.data[categoryLevel][i].layoutType
                    }
                }
            }
        } else {
            // Without parents, the level's first entry decides, which needs at least one entry at
            // this level.
            layoutType = nLevelWorkFlowData!!.data[categoryLevel][0].layoutType
        }
        return layoutType
    }

    /**
     * Only replaces the stored user data; later requests and checkout read it, and nothing is
     * redrawn.
     */
    fun updateUserData(userData: UserData?) {
        this.userData = userData
    }

    /**
     * Updates the fragment data
     * @param nLevelWorkFlowData n-level workflow data
     * @param parentId parent id
     */
    fun updateFragmentData(nLevelWorkFlowData: NLevelWorkFlowData?, parentId: ArrayList<Int>?) {
        // Replaces the tree and the parent filter and rebuilds the UI; categoryLevel stays as it
        // is.
        this.nLevelWorkFlowData = nLevelWorkFlowData
        this.parentId = parentId
        setNLevelUI()
    }

    /**
     * Destroys the location fetcher
     */
    fun destroyLocationFetcher() {
        // The reference is kept after destroy.
        if (locationFetcher != null) {
            locationFetcher!!.destroy()
        }
    }

    /**
     * Checks parent ID availability
     */
    private fun isParentIDAvailable(): Boolean {
        // True when any parent ID is the catalogueId of an entry one level up; parents [12] pass
        // when the level above holds catalogue 12.
        var isContain = false
        for (data in getArrayList(nLevelWorkFlowData!!.data)) {
            if (parentId!!.contains(data.catalogueId)) {
                isContain = true
                break
            }
        }
        return isContain
    }

    //CSON
    private fun getArrayList(dataList: ArrayList<ArrayList<Datum>>): ArrayList<Datum> {
        // Copies the level above, so categoryLevel must be at least 1, which the level-0 check in
        // getFinalProducts ensures before calling isParentIDAvailable.
        return ArrayList(dataList[categoryLevel - 1])
    }
}
