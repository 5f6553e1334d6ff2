/*
 * Keeps one chosen point, currentLatLng, with its address shown in tvLocation. Every change of
 * point (the current-location button, a place search result, a saved address being edited, or the
 * camera settling after a drag) goes through moveTo or onMapSettled, which either shows a known
 * address or starts a reverse lookup. Lookups are asynchronous, so each remembers the point it
 * asked for, and its answer is dropped once the point has moved on. The map arrives later through
 * getMapAsync, and camera moves the activity makes itself raise isFromSearch so that the settle
 * they cause keeps the address already set.
 */
package com.mivalio.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.mivalio.R
import com.mivalio.appdata.AppManager
import com.mivalio.appdata.Dependencies
import com.mivalio.databinding.ActivityAddFromMapBinding
import com.mivalio.fragments.AddAddressBottomSheetFragment
import com.mivalio.fragments.SaveAddressBottomSheetFragment
import com.mivalio.location.LocationUtils
import com.mivalio.mapfiles.MapStateListener
import com.mivalio.mapfiles.MapUtils
import com.mivalio.mapfiles.TouchableMapFragment
import com.mivalio.models.BaseModel
import com.mivalio.models.favLocations.Locations
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import com.mivalio.utility.placeapi.ApiCallBack
import com.mivalio.utility.placeapi.AutoComplete
import com.mivalio.utility.placeapi.PlaceSearchActivity

/**
 * Picks an address (request 513): the map's centre (from the last location, a drag, a place
 * search or the current-location button) with its looked-up address, confirmed with flat and
 * landmark on SaveAddressBottomSheetFragment, or one of the user's saved addresses
 * (AddAddressBottomSheetFragment, where they are also added, edited and deleted). Returns
 * RESULT_OK with "latitude", "longitude", "address", "latLng" and the caller's "isPickup".
 */
class AddFromMapActivity : BaseActivity(), OnMapReadyCallback, SaveAddressBottomSheetFragment.OnInputListener {
    private lateinit var binding: ActivityAddFromMapBinding
    private lateinit var userData: UserData
    /**
     * The point that any save or return uses. onCreate sets it from the last known location before
     * the first lookup or onMapReady reads it.
     */
    private lateinit var currentLatLng: LatLng
    /**
     * Null until onMapReady. Before then, moveTo only changes the point and the address, and the
     * camera starts at currentLatLng when the map comes.
     */
    private var map: GoogleMap? = null
    /**
     * True while a camera move started by moveTo is still pending. The next onMapSettled then
     * keeps the address it set instead of looking one up.
     */
    private var isFromSearch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFromMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null cast means the activity cannot start without UserData in its intent;
        // onCreate throws otherwise.
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData
        currentLatLng = lastLatLng()
        // Place search uses request 507, and onActivityResult reads its point and address.
        binding.tvLocation.setOnClickListener { Transition.transitForResult(this, PlaceSearchActivity::class.java, 507, null) }
        binding.ibBack.setOnClickListener { onBackPressed() }
        // A null address makes moveTo look the address up afresh, rather than keep the text that
        // is shown.
        binding.llCurrentLocation.setOnClickListener { moveTo(lastLatLng(), null) }
        binding.btViewSavedAddress.setOnClickListener { showSavedAddresses() }
        binding.btNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("formattedAddress", Utils.get(binding.tvLocation))
            // The setup flag makes the sheet answer through redirectToActivity, which returns the
            // address at once.
            bundle.putBoolean("isAddNewSetupAddress", true)
            SaveAddressBottomSheetFragment().apply { arguments = bundle }.show(supportFragmentManager, "SaveAddress")
        }
        // Fills tvLocation for the starting point without waiting for the map.
        lookUpAddress()
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    /**
     * Reads the last known location on each call, so the current-location button can move to a
     * newer fix than the one used at start.
     */
    private fun lastLatLng(): LatLng = LocationUtils.getLastLocation(this).let { LatLng(it.latitude, it.longitude) }

    private fun lookUpAddress() {
        // Captures the point at call time. If the user moves on before the answer, the answer
        // belongs to an old point. For example, a drag to A starts a lookup, and a drag to B
        // before it answers means A's address is ignored.
        val requested = currentLatLng
        MapUtils.getAddressFromJungleMapApi(this, requested, object : ApiCallBack<AutoComplete.Predictions> {
            override fun onDataObtained(data: AutoComplete.Predictions) {
                // LatLng compares by coordinates, so an answer for the same point asked twice
                // still applies.
                if (requested == currentLatLng) setAddress(data.address)
            }

            // A failed lookup leaves tvLocation and the pick button as they were.
            override fun onFailure(error: String) {}
        })
    }

    /** The pick button shows only while there is an address. */
    private fun setAddress(address: String?) {
        binding.tvLocation.text = address
        binding.btNext.visibility = if (Utils.isEmpty(address)) View.GONE else View.VISIBLE
    }

    /** Centres on latLng with the given address, or the looked-up one when it is null. */
    private fun moveTo(latLng: LatLng, address: String?) {
        currentLatLng = latLng
        // A known address is shown at once. A null one starts a lookup for latLng, and the text
        // stays until it answers.
        if (address == null) lookUpAddress() else setAddress(address)
        // Only a move on an existing map produces a settle that can clear the flag. Without a map
        // the flag stays false, and onMapReady starts the camera at this point.
        isFromSearch = map != null
        map?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    /** Called by SaveAddressBottomSheetFragment in setup mode: the confirmed address is returned. */
    fun redirectToActivity(flat: String, address: String, landmark: String) {
        // Empty parts are dropped and the rest are joined in the order flat, landmark, address.
        // For example, flat "12B", landmark "" and address "Main St" give "12B, Main St".
        returnAddress(currentLatLng, listOf(flat, landmark, address).filter { it.isNotEmpty() }.joinToString(", "))
    }

    fun returnAddress(latLng: LatLng, address: String) {
        val intent = Intent()
        intent.putExtra("latitude", latLng.latitude)
        intent.putExtra("longitude", latLng.longitude)
        intent.putExtra("address", address)
        // The point goes out both as two doubles and as the LatLng Parcelable, so the caller can
        // read either.
        intent.putExtra("latLng", latLng)
        // Echoes the caller's own isPickup flag, false when absent, so the caller gets back the
        // flag it sent.
        intent.putExtra("isPickup", this.intent.getBooleanExtra("isPickup", false))
        setResult(Activity.RESULT_OK, intent)
        Transition.exit(this)
    }

    private fun showSavedAddresses() {
        AddAddressBottomSheetFragment().show(supportFragmentManager, "SavedAddresses")
    }

    /**
     * Opens SaveAddressBottomSheetFragment to save the map's address as Home, Work or Other, or to
     * edit location (the map moves to it first). saved is the user's list, for the Home and Work
     * already taken.
     */
    fun openSaveSheet(location: Locations?, saved: List<Locations>, isHomeAdded: Boolean, isWorkAdded: Boolean) {
        // Missing coordinates become 0.0. moveTo runs first so that tvLocation already holds the
        // saved address when formattedAddress is read below.
        if (location != null) moveTo(LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0), location.address)
        val bundle = Bundle()
        bundle.putSerializable(UserData::class.java.name, userData)
        bundle.putSerializable(Locations::class.java.name, location)
        bundle.putString("formattedAddress", Utils.get(binding.tvLocation))
        bundle.putBoolean("isAddNewAddress", location == null)
        bundle.putBoolean("isHomeAlreadyAdded", isHomeAdded)
        bundle.putBoolean("isWorkAlreadyAdded", isWorkAdded)
        // The first entry with locType 0 gives homeFavAddressId, and locType 1 gives
        // workFavAddressId. Each is 0 when there is no such entry or its fav_id is null.
        bundle.putInt("homeFavAddressId", saved.firstOrNull { it.locType == 0 }?.fav_id ?: 0)
        bundle.putInt("workFavAddressId", saved.firstOrNull { it.locType == 1 }?.fav_id ?: 0)
        SaveAddressBottomSheetFragment().apply { arguments = bundle }.show(supportFragmentManager, "SaveAddress")
    }

    /** Adds the address at the map's point, or updates editLocationData's entry; then lists them again. */
    override fun saveNewAddress(data: Bundle, isAddNewAddress: Boolean, editLocationData: Locations?) {
        // An edit needs both the sheet's edit mode and a fav_id. A new-address flag, or an entry
        // without an id, falls back to adding. This check is also what makes the !! below hold.
        val isEdit = !isAddNewAddress && editLocationData?.fav_id != null
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("app_device_type", Dependencies.getDeviceType(this))
            .add("fav_id", if (isEdit) editLocationData!!.fav_id else null)
            .add("name", data.getString("label"))
            .add("loc_type", data.getInt("locationType"))
            .add("house", data.getString("flat"))
            .add("landmark", data.getString("landmark"))
            .add("address", data.getString("address"))
            .add("latitude", currentLatLng.latitude)
            .add("longitude", currentLatLng.longitude)
            .build()
        val api = RestClient.getApiInterface(this)
        (if (isEdit) api.editFavLocation(params.map) else api.addFavLocation(params.map))
            .enqueue(object : ResponseResolver<BaseModel>(mActivity, true, true) {
                override fun success(baseModel: BaseModel) {
                    // After either an add or an edit succeeds, the list sheet opens again to show
                    // the updated addresses.
                    showSavedAddresses()
                }

                // Nothing is done here; the save sheet's data is not kept for a retry.
                override fun failure(error: APIError) {}
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful search that carries both a point and a non-empty address moves the
        // map. Anything else leaves the current point and text.
        if (requestCode == 507 && resultCode == Activity.RESULT_OK && data != null) {
            val latLng = data.getParcelableExtra<LatLng>(LatLng::class.java.name)
            val address = data.getStringExtra("address")
            if (latLng != null && !Utils.isEmpty(address)) moveTo(latLng, address)
        }
    }

    override fun onBackPressed() {
        // Answers RESULT_CANCELED so the caller receives no address.
        setResult(Activity.RESULT_CANCELED)
        Transition.exit(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val map = googleMap
        this.map = map
        map.uiSettings.isZoomControlsEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        // The my-location layer is turned on only when the permission helper returns true. The
        // SecurityException the map raises without location permission is caught and logged.
        if (AppManager.getInstance().askUserToGrantPermission(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION), getString(R.string.please_grant_permission_location_text), 1)) {
            try {
                map.isMyLocationEnabled = true
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        // Jumps without animation to currentLatLng at zoom 17. A search or saved address chosen
        // before the map was ready may already have changed this point.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17f))
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, UIManager.getMapStyle()))
        object : MapStateListener(map, supportFragmentManager.findFragmentById(R.id.map) as TouchableMapFragment?, this) {
            override fun onMapTouched() {
                // Touching blanks the address, which also hides the pick button until a new
                // address arrives.
                setAddress("")
            }

            override fun onMapReleased() {}

            override fun onMapUnsettled() {}

            override fun onMapSettled() {
                // The settle after a search or a saved address keeps that address.
                if (isFromSearch) {
                    // Clearing here means only the first settle after moveTo is skipped; a later
                    // drag looks up again.
                    isFromSearch = false
                } else {
                    // After a drag, the camera's target becomes the point and its address is
                    // looked up.
                    currentLatLng = map.cameraPosition.target
                    lookUpAddress()
                }
            }
        }
    }
}
