package com.mivalio.utility.placeapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.model.LatLng
import com.mivalio.R
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityPlaceSearchBinding
import com.mivalio.location.LocationUtils
import com.mivalio.mapfiles.MapUtils
import com.mivalio.models.BaseModel
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParamJson
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.Transition
import com.mivalio.utility.UIManager
import com.mivalio.utility.Utils
import com.mivalio.utility.placeapi.AutoComplete.Predictions
import com.mivalio.utility.placeapi.PlaceSearchAdapter.OnItemListener

/**
 * Address search screen. It returns a picked place to the caller through setResult, or
 * RESULT_CANCELED when the user backs out.
 */
class PlaceSearchActivity : BaseActivity(), OnItemListener, TextWatcher, View.OnClickListener {
    private var predictionList: ArrayList<Predictions>? = null

    /**
     * Text of the last search sent, compared case-insensitively in afterTextChanged to skip repeat
     * queries.
     */
    private var lastSearch = ""
    /**
     * Posted on searchHandler to debounce typing. It is removed on every text change.
     */
    private var searchRunnable: Runnable? = null
    private var searchHandler: Handler? = null

    private var placeSearchAdapter: PlaceSearchAdapter? = null
    /**
     * Stays 0 when the "form_id" extra is absent.
     */
    private var formId = 0

    lateinit var binding : ActivityPlaceSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //.. Set the Main Content View
        binding = ActivityPlaceSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //.. Initialise Views
        initViews()
    }

    //---------------------------Init----------------------

    private fun initViews() {
        // This same list instance is handed to the adapter below, and onListRefreshed later
        // replaces it.
        predictionList = ArrayList()
        //.. Set the White Labelling Icon
        binding.ivJungleworksIcon.visibility = if (UIManager.isWhiteLabel()) View.GONE else View.VISIBLE
        binding.vLogoSeperator.visibility = View.GONE
        binding.rvSearchList.visibility = View.VISIBLE
        binding.rlNoSearchResult.visibility = View.GONE
        // INVISIBLE rather than GONE, so the loader keeps its space in the layout when hidden.
        binding.llSearch.visibility = View.INVISIBLE
        //.. Add Text Watcher
        binding.etSearch.addTextChangedListener(this)
        //.. Set the Hint text
        binding.etSearch.hint = Restring.getString(this, R.string.search_your_address)
        binding.ivDelete.text = Restring.getString(this, R.string.cancel)
        //.. Bind the OnCLick events
        Utils.setOnClickListener(this, binding.ivDelete, findViewById<View>(R.id.llBack))
        //.. RecyclerView
        placeSearchAdapter = PlaceSearchAdapter(this, predictionList)
        binding.rvSearchList.layoutManager = LinearLayoutManager(this)
        binding.rvSearchList.adapter = placeSearchAdapter
        //.. Read the Form Id
        formId = intent.getIntExtra("form_id", formId)
        //.. Init Search Runnable
        searchRunnable = Runnable {
            val searchText = Utils.get(binding.etSearch)
            // lastSearch is set before the request is made, so retyping the same text (in any
            // case) does not search again, even if this request fails.
            lastSearch = searchText
            onSearchUpdate(searchText)
        }
        //.. Init Search Handler
        searchHandler = Handler()
        //.. To Show Soft Keyboard For Edit Text
        Handler().postDelayed({
            this@PlaceSearchActivity.runOnUiThread {
                Utils.showSoftKeyboard(
                    this@PlaceSearchActivity,
                    binding.etSearch
                )
            }
        }, 250)
    }

    /**
     * RESULT_CANCELED lets the caller tell backing out apart from a picked address.
     */
    override fun onBackPressed() {
        //.. Send the result for search failure
        setResult(Activity.RESULT_CANCELED)
        //.. Exit the activity
        Transition.exit(this)
    }

    //---------------------------Recycler Interaction----------------------

    override fun onAddressSelected(prediction: Predictions?) {
        // A prediction that already has a nonzero latitude is returned with its own coordinates. A
        // null or 0.0 latitude counts as missing, so those predictions go through the place
        // details lookup instead.
        if (prediction?.lat != null && prediction?.lat != 0.0) {
            prediction?.setLatLng(LatLng(prediction?.lat!!, prediction?.lng!!))
            onSearchPicked(prediction)
        } else {
            //.. Fetch the Place Details
            getPlaceDetails(prediction)
        }
    }

    //---------------------------API Interaction----------------------

    /**
     * API CALL: Get Autocomplete List Values
     *
     * @param searchKeyword To be found Places
     */
    private fun onSearchUpdate(searchKeyword: String) {
        //.. Internet Check
        if (isInternetNotAvailable)
            return
        //.. Show the Progress Logo
        binding.llSearch.visibility = View.VISIBLE
        binding.rvSearchList.visibility = View.VISIBLE
        binding.llAddressListParent.visibility = View.VISIBLE
        binding.rlNoSearchResult.visibility = View.GONE
        binding.vLogoSeperator.visibility = View.GONE
        //.. Get the Map Params
        val jungleMapParams = MapUtils.getJungleMapParams(this,
            CommonParamJson.Builder().add("text", searchKeyword)
                .add(
                    "currentlatitude",
                    LocationUtils.getLastLocation(this).latitude
                )
                .add(
                    "currentlongitude",
                    LocationUtils.getLastLocation(this).longitude
                )
                .add(
                    "skip_cache",
                    Dependencies.getMapConfig(this).getJungleMap().getSkipCache()
                )
        )
        // The search request carries the typed text, the last known location and the skip_cache
        // flag from the map config.
        val addressSearchCall = RestClient.getJungleMapsApi()
            .getAddressFromTextSearch(jungleMapParams.build().getMap())
        //.. Enqueue Call
        addressSearchCall.enqueue(object : ResponseResolver<BaseModel>(this, false, true) {
            override fun success(baseModel: BaseModel) {
                //.. Convert the Data to Response Model
                val predictionss = baseModel.toResponseModel(
                    Array<Predictions>::class.java
                )
                //.. Hide Search Loader
                binding.llSearch.visibility = View.INVISIBLE
                // Any exception while building the list is shown as a snack bar instead of
                // crashing the callback.
                try {
                    val autoComplete = AutoComplete()
                    autoComplete.predictions = java.util.ArrayList(predictionss.toMutableList())
                    if (Utils.hasData(autoComplete.predictions)) {
                        //.. Show Search Results
                        onListRefreshed(autoComplete.predictions)
                    } else {
                        //.. Hide the List and Show No Results Views
                        binding.rvSearchList.visibility = View.GONE
                        binding.llAddressListParent.visibility = View.GONE
                        //.. Show The Views
                        binding.rlNoSearchResult.visibility = View.VISIBLE
                        // Produces "<no_results_for> <keyword>" with a single space between the
                        // two parts.
                        binding.tvNoSearchResults.text = String.format(
                            "%s %s",
                            this@PlaceSearchActivity.getString(R.string.no_results_for),
                            searchKeyword
                        )
                        //.. Update the List
                        onListRefreshed(null)
                    }
                } catch (e: Exception) {
                    //.. Hide the Soft Keyboard
                    Utils.hideSoftKeyboard(
                        this@PlaceSearchActivity,
                        binding.etSearch
                    )
                    //.. Print the Exception
                    e.printStackTrace()
                    //.. Show the Snack Bar
                    Utils.snackBar(
                        this@PlaceSearchActivity,
                        this@PlaceSearchActivity.getString(R.string.unexpected_error_occurred)
                    )
                }
            }

            // On failure the list is cleared and hidden, and the no-result view is not shown.
            override fun failure(error: APIError?) {
                //.. Hide Search Loader
                binding.llSearch.visibility = View.INVISIBLE
                //.. Hide the List View
                binding.rvSearchList.visibility = View.GONE
                //.. Update the List
                onListRefreshed(null)
            }
        })
    }

    /**
     * A null list means cleared. The separator shows only when there is at least one prediction.
     * The delete button is hidden only when both the list and the search text are empty.
     */
    internal fun onListRefreshed(predictions: java.util.ArrayList<Predictions>?) {
        this.predictionList = predictions
        //.. Check Search Results
        binding.vLogoSeperator
            .visibility = if (predictions != null && !predictions.isEmpty() == true) View.VISIBLE else View.GONE
        //.. For the Clear Text Button
        binding.ivDelete.visibility = (if (Utils.isEmpty(predictions)
                && Utils.get(binding.etSearch).isEmpty()
        ) View.INVISIBLE else View.VISIBLE)
        //.. For Tooltip Address
        placeSearchAdapter?.refreshAdapterDataSet(predictions)
    }

    /**
     * Each edit cancels any pending search, so a request only goes out 800 ms after typing stops.
     * Only text of 3 or more characters that differs, ignoring case, from the last search is sent.
     * Empty text clears the list and the last search, while 1 or 2 characters leave the current
     * list as it is.
     */
    override fun afterTextChanged(s: Editable) {
        //.. Remove the Previous Runnable
        searchHandler?.removeCallbacks(searchRunnable!!)
        //.. Show the Server Search Result
        if (s.toString().length > 2 && !lastSearch.equals(
                Utils.get(binding.etSearch),
                ignoreCase = true
            )
        ) {
            //.. Add Runnable
            searchHandler?.postDelayed(searchRunnable!!, 800)
        } else if (s.toString().isEmpty()) {
            //.. If Character is lesser than 1
            lastSearch = ""
            onListRefreshed(null)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    //---------------------------Click Events----------------------

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivDelete -> {
                //.. Performs Clear Text Code
                onDeleteSearch()
            }
            R.id.llBack -> {
                //.. Handle event of the Back Button
                onBackPressed()
            }
        }
    }

    /**
     * Clears the Edit Text and Tooltip Address List
     */
    private fun onDeleteSearch() {
        //.. Hide the views
        binding.rlNoSearchResult.visibility = View.GONE
        binding.vLogoSeperator.visibility = View.GONE
        //.. Clear the Text Of Search Edit text
        binding.etSearch.setText("")
        //.. Show the Address List
        binding.llAddressListParent.visibility = View.VISIBLE
        //.. Update the List
        onListRefreshed(null)
    }

    //---------------------------Api Calling----------------------

    private val isInternetNotAvailable: Boolean
        /**
         * Performs the Internet Check
         *
         * @return Is the Internet not available
         */
        private get() {
            //.. Check For Internet
            if (!Utils.internetCheck(this)) {
                //.. Show the Snack Bar
                Utils.snackBar(
                    this,
                    getString(R.string.not_connected_to_internet_text)
                )
                // Only connectivity is checked here. When it returns true, the snack bar has
                // already been shown, so callers simply return.
                return true
            }
            return false
        }

    /**
     * API CALL: Get Place Details
     *
     * @param prediction Selected Prediction Object
     */
    private fun getPlaceDetails(prediction: Predictions?) {
        //.. Check For Internet
        if (isInternetNotAvailable)
            return
        //.. Hide Soft Keyboard Delay
        Handler().postDelayed({
            Utils.hideSoftKeyboard(
                this@PlaceSearchActivity,
                binding.etSearch
            )
        }, 200)
        //.. Show the Progress Logo
        binding.llSearch.visibility = View.VISIBLE
        binding.vLogoSeperator.visibility = View.GONE
        //.. Get the Map Params
        val jungleMapParams = MapUtils.getJungleMapParams(this,
            CommonParamJson.Builder()
                .add(
                    "currentlatitude",
                    LocationUtils.getLastLocation(this).latitude
                )
                .add(
                    "currentlongitude",
                    LocationUtils.getLastLocation(this).longitude
                )
                .add("placeId", prediction?.placeId)
        )
        //.. Removes Options Param
        jungleMapParams.build().getMap().remove("options")
        val placeDetailsCall = RestClient.getJungleMapsApi()
            .getAddressFromPlaceID(jungleMapParams.build().getMap())
        //.. Enqueue Call
        placeDetailsCall.enqueue(object : ResponseResolver<BaseModel>(this, true, true) {
            override fun success(baseModel: BaseModel) {
                //.. Convert the Data to Response Model
                val placeDetails = baseModel.toResponseModel(
                    PlaceDetails::class.java
                )
                try {
                    //.. Get The Location From Response
                    val location = placeDetails.results!![0].geometry?.location
                    //.. Set the Lat Lng Value
                    prediction?.setLatLng(location?.latLng)
                    // Returns the prediction with the coordinates from the first details result.
                    onSearchPicked(prediction)
                } catch (e: Exception) {
                    //.. Hide the Soft Keyboard
                    Utils.hideSoftKeyboard(
                        this@PlaceSearchActivity,
                        binding.etSearch
                    )
                    //.. Print the Exception
                    e.printStackTrace()
                    //.. Show the Snack Bar
                    Utils.snackBar(
                        this@PlaceSearchActivity,
                        this@PlaceSearchActivity.getString(R.string.unexpected_error_occurred)
                    )
                }
            }

            // The list is cleared on failure, so the user has to search again before picking.
            override fun failure(error: APIError?) {
                //.. Hide Search Loader
                binding.llSearch.visibility = View.INVISIBLE
                //.. Update the List
                onListRefreshed(null)
            }
        })
    }

    /**
     * @param prediction Selected Prediction Object
     */
    internal fun onSearchPicked(prediction: Predictions?) {
        //.. Show/ Hide the Views
        binding.llSearch.visibility = View.INVISIBLE
        //.. Send Back the Result
        val bundle = Bundle()
        val address = if (prediction != null) prediction.address else null
        // The coordinates are stored under the LatLng class name and the text under "address", so
        // callers must read them with these same keys. A null prediction sends both as null with
        // RESULT_OK.
        bundle.putParcelable(LatLng::class.java.name, if (prediction != null) prediction.getLatlng() else null)
        bundle.putString("address", address)
        val fullAddressIntent = Intent()
        fullAddressIntent.putExtras(bundle)
        setResult(Activity.RESULT_OK, fullAddressIntent)
        //.. Exit this activity
        Transition.exit(this)
    }

    /**
     * Hides the keyboard whenever the screen is paused, including when it exits after a pick.
     */
    override fun onPause() {
        super.onPause()
        Utils.hideSoftKeyboard(this, binding.etSearch)
    }

}
