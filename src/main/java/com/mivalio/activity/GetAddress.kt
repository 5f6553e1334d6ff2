/*
 * Lets the user choose a location on a map and returns it, with its address, to the calling
 * activity. onCreate reads the starting coordinates and address from the intent extras and
 * requests the map asynchronously. onMapReady then centres the camera on currentLatLng and
 * attaches a MapStateListener. Dragging the map clears the address, and when the map settles the
 * camera target becomes currentLatLng and its address is looked up through MapUtils. A place
 * chosen in PlaceSearchActivity (request 507) moves the camera instead, and currentLatLng sits in
 * the companion object, so every instance shares it.
 */
package com.mivalio.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.mivalio.R
import com.mivalio.appdata.AppManager
import com.mivalio.databinding.ActivityAddFromMapBinding
import com.mivalio.dialog.LocationDialogs
import com.mivalio.location.LocationUtils
import com.mivalio.mapfiles.MapStateListener
import com.mivalio.mapfiles.MapUtils
import com.mivalio.mapfiles.TouchableMapFragment
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Log
import com.mivalio.utility.Transition
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import com.mivalio.utility.placeapi.ApiCallBack
import com.mivalio.utility.placeapi.AutoComplete
import com.mivalio.utility.placeapi.PlaceSearchActivity

class GetAddress : BaseActivity(), View.OnClickListener, OnMapReadyCallback {
    private val TAG = GetAddress::class.java.name
    lateinit var binding: ActivityAddFromMapBinding
    /**
     * Copied from the extras only for edit tasks, otherwise 0, and handed back unchanged under
     * "position" in the OK result.
     */
    var position = 0
    /**
     * While true, the next onMapSettled call resets it and keeps the current address instead of
     * looking one up. It starts true, so the first settle keeps the address taken from the extras.
     */
    var isFromPlaceAutoComplete = true
    /**
     * Assigned only in onMapReady, which is why moveMap checks isInitialized before using it.
     */
    lateinit var map: GoogleMap


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFromMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btNext.text = getString(R.string.pick_this_location)
        binding.btNext.setOnClickListener(this)
        binding.tvLocation.setOnClickListener {
            startSearchAddressActivity()
        }
        binding.ibBack.setOnClickListener(this)
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.getBoolean("is_edit_task")) {
                position = bundle.getInt("position")
            }
            // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates and an exact
            // (0.0, 0.0) both fall back to the LocationUtils defaults.
            if (bundle.getDouble("latitude") == 0.0 && bundle.getDouble("longitude") == 0.0) {
                currentLatLng = LatLng(LocationUtils.LATITUDE, LocationUtils.LONGITUDE)
            } else {
                currentLatLng = LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"))
            }
            binding.tvLocation.setText(Utils.assign(bundle.getString("address")))
            // With no address passed, the starting point is reverse-geocoded. On failure the field
            // stays empty and managePickLocationVisibility is not called from here.
            if (binding.tvLocation.text.toString().isEmpty()){
                MapUtils.getAddressFromJungleMapApi(this, currentLatLng, object : ApiCallBack<AutoComplete.Predictions> {
                    override fun onDataObtained(data: AutoComplete.Predictions) {
                        binding.tvLocation.text = data.address
                        managePickLocationVisibility()
                    }
                    override fun onFailure(error: String) {

                    }
                })
            } else {
                managePickLocationVisibility()
            }
        }
        // Without extras, currentLatLng keeps whatever value the companion object already holds.
        checkLocationRequirements()
        initializeMap()
    }

    private fun initializeMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }
    /**
     * When Play Services is available, the location settings alert is shown. Otherwise the Play
     * Services error alert is shown.
     */
    private fun checkLocationRequirements() {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val status = apiAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            Log.e("Google Play Service", "=$status")
            LocationDialogs().showGooglePlayErrorAlert(this)
        } else {
            LocationDialogs().showLocationSettingsAlert(this)
        }
    }

    private fun startSearchAddressActivity() {
        // Request code 507 is matched in onActivityResult.
        Transition.transitForResult(this@GetAddress, PlaceSearchActivity::class.java,
            507, null)
    }
    /**
     * btNext is visible only while tvLocation holds text, so a location can't be confirmed without
     * an address.
     */
    internal fun managePickLocationVisibility() {
        if (binding.tvLocation.text != null) {
            if (binding.tvLocation.text != "") {
                binding.btNext.visibility = View.VISIBLE
                return
            }
        }
        binding.btNext.visibility = View.GONE
    }

    private fun moveMap(searchLatLng: LatLng?, address: String?) {
        // runOnUiThread keeps the view and map calls on the main thread whichever thread calls
        // moveMap.
        runOnUiThread {
            if (searchLatLng != null) {
                // A non-empty address is shown and sets the flag, so the settle after the
                // animation skips the lookup. An empty address sets it false, so that settle
                // fetches the address for the new target.
                isFromPlaceAutoComplete = Utils.isEmpty(address).not()
                if (isFromPlaceAutoComplete) {
                    binding.tvLocation.setText(address)
                    managePickLocationVisibility()
                }
                // The map may not be ready yet (getMapAsync has not called back); onMapReady then
                // starts at currentLatLng.
                if (::map.isInitialized) map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(searchLatLng.latitude, searchLatLng.longitude)))
            }
        }
    }


    private fun checkLocationPermissions(): Boolean {
        // Both coarse and fine location are requested together under request code 1.
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        return AppManager.getInstance().askUserToGrantPermission(this, permissions
            , getString(R.string.please_grant_permission_location_text), 1)
    }

    companion object {
        /**
         * Set from the extras, from a search result or from the settled camera target, and read
         * when btNext is clicked.
         */
        var currentLatLng: LatLng? = null
    }

    override fun onBackPressed() {
        performBackAction()
    }

    private fun performBackAction() {
        // Cancelling returns an intent with an empty bundle and RESULT_CANCELED.
        val intent = Intent()
        val bundle = Bundle()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_CANCELED, intent)
        Transition.exit(this)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btNext -> {
                val intent = Intent()
                val bundle = Bundle()
                // The result carries currentLatLng, the shown address and position under fixed
                // keys.
                bundle.putParcelable("selected_latlng", currentLatLng)
                bundle.putString("selected_address", binding.tvLocation.text.toString())
                bundle.putInt("position", position)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                Transition.exit(this)
            }
            R.id.ibBack -> performBackAction()
            else -> {
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            507 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The button is hidden first. moveMap shows it again only for a result
                    // carrying both a LatLng (keyed by the class name) and a non-empty address.
                    // Any other result leaves it hidden and currentLatLng unchanged.
                    binding.btNext.visibility = View.GONE
                    val bundle = data!!.extras
                    if (bundle != null) {
                        val address = bundle.getString("address")
                        val latLng = bundle.getParcelable<LatLng>(LatLng::class.java.name)
                        if (latLng != null && Utils.isEmpty(address).not()) {
                            currentLatLng = latLng
                            moveMap(latLng,address)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as TouchableMapFragment?
        map.uiSettings.isZoomGesturesEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        // The my-location layer is enabled only when the permission check returns true. A
        // SecurityException there is caught and printed.
        if (checkLocationPermissions()) {
            try {
                map.isMyLocationEnabled = true
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        // This is the first camera placement, at zoom 17 on currentLatLng, and it uses moveCamera
        // rather than an animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng!!, 17f))
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, UIManager.getMapStyle()
            )
        )
        map.setOnMapClickListener { latLng -> Log.e("arg0", "=$latLng") }
        // Returning true consumes marker clicks, so the map's default marker behaviour does not
        // run.
        map.setOnMarkerClickListener { true }
        if (mapFragment != null) {
            // The listener attaches itself to the map and fragment when constructed
            object : MapStateListener(map, mapFragment, this@GetAddress) {
                override fun onMapTouched() {
                    // A drag clears the address and the flag, so btNext is hidden until the next
                    // settle fills tvLocation again.
                    binding.tvLocation.setText("")
                    isFromPlaceAutoComplete = false
                    managePickLocationVisibility()
                }

                override fun onMapReleased() {
                    Log.e("Map released", "===")
                }

                override fun onMapUnsettled() {
                    Log.e("Map unsettled", "===")
                }

                override fun onMapSettled() {
                    // For example, after a search result the flag is true and the first settle
                    // only resets it. After a drag it is false, so the centre becomes
                    // currentLatLng and its address is fetched. A failed lookup leaves the field
                    // empty and btNext hidden.
                    if (isFromPlaceAutoComplete) {
                        isFromPlaceAutoComplete = false
                    } else {
                        currentLatLng = map.cameraPosition.target
                        MapUtils.getAddressFromJungleMapApi(this@GetAddress.mActivity, currentLatLng, object : ApiCallBack<AutoComplete.Predictions> {
                            override fun onDataObtained(data: AutoComplete.Predictions) {
                                binding.tvLocation.text = data.address
                                managePickLocationVisibility()
                            }

                            override fun onFailure(error: String) {
                            }
                        })

                    }
                }
            }
        }
    }
}
