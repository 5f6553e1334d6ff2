/*
 * Shows one level of the category catalogue and wires the side menu, header and chat count. In
 * onCreate it reads the level extras and locks the drawer on deeper levels or in multiple-workflow
 * mode. It then either reuses the tree cached in Dependencies or fetches it with
 * refreshProductByLocation. showCatalogue adds the fragment once and afterwards only feeds it the
 * current tree. Updated user data, location changes and the quantity flag are pushed to every
 * shown level, including nested ones. Back leads to MultipleWorkflowActivity on the first screen
 * of a multiple-workflow account.
 */
package com.mivalio.activity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import com.hippo.HippoConfig
import com.hippo.UnreadCount
import com.mivalio.R
import com.mivalio.appdata.AppConfig
import com.mivalio.appdata.Constants
import com.mivalio.appdata.Dependencies
import com.mivalio.appdata.Restring
import com.mivalio.databinding.ActivityNlevelWorkFlowBinding
import com.mivalio.fragments.NLevelWorkFlowFragment
import com.mivalio.location.LocationFetcher
import com.mivalio.location.LocationUtils
import com.mivalio.models.BaseModel
import com.mivalio.models.NLevelWorkFlowModel.NLevelWorkFlowData
import com.mivalio.models.userdata.UserData
import com.mivalio.retrofit2.APIError
import com.mivalio.retrofit2.CommonParams
import com.mivalio.retrofit2.ResponseResolver
import com.mivalio.retrofit2.RestClient
import com.mivalio.structure.BaseActivity
import com.mivalio.utility.SideMenuTransition
import com.mivalio.utility.Transition
import com.mivalio.utility.Utils

/**
 * Hosts one level of the N-level catalogue (NLevelWorkFlowFragment) with the side menu. The first
 * screen opens at level 0; a deeper level may be opened as another instance with the extras
 * "is_first_screen" false, "category_level" and "parent_id". Results and permission answers
 * requested through this activity are handed on to the fragment.
 */
class NLevelWorkFlowActivity : BaseActivity(), LocationFetcher.OnLocationChangedListener {

    private lateinit var binding: ActivityNlevelWorkFlowBinding
    private var userData: UserData? = null
    /**
     * Public and read together with AppConfig.isMultipleWorkflow in rlBackPerformClick and
     * onBackPressed to choose between the drawer, the workflow list and a plain exit.
     */
    var isFirstScreen = true
    private var categoryLevel = 0
    /**
     * Defaults to an empty list when the extra is absent, as on the first screen.
     */
    private var parentId = ArrayList<Int>()
    /**
     * Kept as a field so the same instance is registered in setSideMenu and again in onResume.
     */
    private val unreadCountListener = object : UnreadCount {
        override fun count(count: Int) {
            binding.workFlowSlider.tvHippoCount.text = count.toString()
            // The badge is hidden for a count of 0 or below.
            binding.workFlowSlider.tvHippoCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }

        override fun unreadAnnouncementsCount(count: Int) {}

        override fun unreadCountFor(count: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNlevelWorkFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Nullable here, but refreshProductByLocation dereferences it with !!, so the catalogue
        // fetch needs this extra.
        userData = intent.getSerializableExtra(UserData::class.java.name) as UserData?
        isFirstScreen = intent.getBooleanExtra("is_first_screen", true)
        categoryLevel = intent.getIntExtra("category_level", 0)
        parentId = intent.getIntegerArrayListExtra("parent_id") ?: ArrayList()

        // The fragment's own header carries the back/menu button (rlBackPerformClick).
        binding.workFlowHeader.ibBack.visibility = View.GONE
        binding.workFlowHeader.tvHeading.text = Restring.getString(this, R.string.home)
        // Forwards the tap to the current fragment's total-quantity control. It does nothing while
        // no fragment is attached.
        binding.workFlowHeader.headerOption.setOnClickListener { currentFragment()?.let { it.rlTotalQuantity.performClick() } }
        val filterAddress = LocationUtils.getFilterAddress(this)
        binding.workFlowSearchNew.tvFilterAddress.text = filterAddress
        // The address bar is shown only when a filter address is stored.
        binding.workFlowSearchNew.root.visibility = if (Utils.isEmpty(filterAddress)) View.GONE else View.VISIBLE
        // Keeps the drawer closed in exactly the cases where rlBackPerformClick acts as back
        // instead of opening the menu.
        if (!isFirstScreen || AppConfig.isMultipleWorkflow(this)) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        setSideMenu()

        // The shimmer runs until showCatalogue hides it. On a failed fetch it only stops.
        binding.shimmerViewContainer.startShimmerAnimation()
        // A tree cached in Dependencies with data is reused. Null or empty data triggers a fetch.
        if (Dependencies.getNLevelData().data.isNullOrEmpty()) {
            // No progress dialog is shown, because the shimmer already marks the loading.
            refreshProductByLocation(false)
        } else {
            showCatalogue()
        }
        hippoNotificationHandle()
    }

    /**
     * As on CheckOutActivity: the payment row only with a payment value that offers promos or
     * cards, the user's rows, and the chat's unread count.
     */
    private fun setSideMenu() {
        val valuePayment = Utils.getValuePayment(userData)
        // The row is hidden when the payment value is 0. Otherwise it shows if promos are required
        // or the value differs from the cash value. For example, a cash-only value with promos off
        // hides it.
        binding.workFlowSlider.tvPaymentMethod.visibility =
            if (valuePayment != 0L && (AppConfig.getConfig(this).isPromoRequired || valuePayment != Constants.PaymentValue.CASH.value)) View.VISIBLE else View.GONE
        SideMenuTransition.setSliderUI(this, userData)
        binding.workFlowSlider.tvHippoCount.visibility = View.GONE
        // Set again in every onResume, so coming back to this screen re-registers this instance's
        // listener.
        HippoConfig.getInstance().setCallbackListener(unreadCountListener)
    }

    override fun onResume() {
        super.onResume()
        HippoConfig.getInstance().setCallbackListener(unreadCountListener)
    }

    /**
     * Null until the fragment transaction has run.
     */
    private fun currentFragment() = supportFragmentManager.findFragmentById(R.id.frameLayoutNLevel) as NLevelWorkFlowFragment?

    /** The shown levels, with those nested in MENU tabs. */
    private fun shownFragments(manager: FragmentManager = supportFragmentManager): List<NLevelWorkFlowFragment> =
        manager.fragments.filterIsInstance<NLevelWorkFlowFragment>().filter { it.view != null }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }

    /**
     * Adds this level's fragment, or re-renders it with the current category tree.
     */
    private fun showCatalogue() {
        binding.shimmerViewContainer.stopShimmerAnimation()
        binding.shimmerViewContainer.visibility = View.GONE
        val fragment = currentFragment()
        if (fragment == null) {
            // newInstance hands the arguments to the new fragment before it is added. commit is
            // asynchronous, so currentFragment may still be null right after this call.
            supportFragmentManager.beginTransaction().add(R.id.frameLayoutNLevel, NLevelWorkFlowFragment().also {
                it.newInstance(userData, Dependencies.getNLevelData(), categoryLevel, parentId)
            }).commit()
        } else {
            // Keeps the fragment's own parentId, so a re-render stays on the level that is
            // showing.
            fragment.updateFragmentData(Dependencies.getNLevelData(), fragment.parentId)
        }
    }

    /**
     * Fetches the form's category tree again and re-renders the catalogue with it.
     */
    fun refreshProductByLocation(isProgressShow: Boolean) {
        // Uses the first entry of formSettings, the entry MultipleWorkflowActivity moves the
        // tapped form to.
        val params = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("form_id", userData!!.data.formSettings[0].formId)
            .add("user_id", userData!!.data.vendorDetails.userId)
            .add("app_device_type", Dependencies.getDeviceType(this))
            .build()
        RestClient.getApiInterface(this).getNLevelCategories(params.map).enqueue(object : ResponseResolver<BaseModel>(this, isProgressShow, true) {
            override fun success(baseModel: BaseModel) {
                // The new tree replaces the shared cache that other instances of this screen also
                // read in onCreate.
                Dependencies.setNLevelData(baseModel.toResponseModel(NLevelWorkFlowData::class.java))
                showCatalogue()
            }

            override fun failure(error: APIError) {
                // No fragment is added, so the screen stays empty behind the stopped shimmer.
                binding.shimmerViewContainer.stopShimmerAnimation()
            }
        })
    }

    fun setTotalQuantity(isVisible: Boolean) {
        // Applied to every shown level, nested tab levels included.
        shownFragments().forEach { it.setTotalQuantity(isVisible) }
    }

    /**
     * Shows the header's proceed (tick) button, which checks out like the fragment's cart bar.
     */
    fun setProceed(isProceed: Boolean) {
        binding.workFlowHeader.headerOption.visibility = if (isProceed) View.VISIBLE else View.GONE
    }

    /**
     * The header button: the side menu on the first screen, back everywhere else.
     */
    fun rlBackPerformClick() {
        // Opens the drawer only where onCreate left it unlocked.
        if (isFirstScreen && !AppConfig.isMultipleWorkflow(this)) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // An open drawer takes precedence and is only closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (isFirstScreen && AppConfig.isMultipleWorkflow(this)) {
            // Restarts the workflow list with the current user and finishes this screen. The
            // pending transition is set after finish so the list slides in from the left.
            val bundle = Bundle()
            bundle.putSerializable(UserData::class.java.name, userData)
            startActivity(Intent(this, MultipleWorkflowActivity::class.java).putExtras(bundle))
            finish()
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        } else {
            Transition.exit(this)
        }
    }

    fun sideMenuClick(view: View) {
        SideMenuTransition.sideMenuClick(view, this, userData, Utils.getValuePayment(userData), binding.drawerLayout)
    }

    override fun onLocationChanged(location: Location?, priority: Int) {
        // Every shown level, including levels nested in tabs, gets the location and its priority.
        shownFragments().forEach { it.onLocationChanged(location, priority) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checkout (515) and the profile (512) hand back the user, possibly changed.
        if ((requestCode == 515 || requestCode == 512) && resultCode == RESULT_OK) {
            (data?.getSerializableExtra(UserData::class.java.name) as UserData?)?.let { user ->
                userData = user
                SideMenuTransition.setSliderUI(this, user)
                // All shown levels receive the new user, not only the current fragment.
                shownFragments().forEach { it.updateUserData(user) }
            }
        }
        // Request 515 is both applied above and forwarded here. Only the top fragment in
        // frameLayoutNLevel receives it, not nested levels.
        if (requestCode == 515 || requestCode == 501) {
            currentFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is forwarded; other answers stop at the activity.
        if (requestCode == 1) {
            currentFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
