/*
 * Routes taps on the side navigation drawer to their actions and fills in the drawer from the user
 * record and the app configuration. sideMenuClick switches on the tapped view's id. It closes the
 * drawer, asks the user to confirm logout, opens support chat, or starts a screen with the user
 * data put in a Bundle under the UserData class name. Several items log an analytics event, and
 * some show a no-internet alert when the connection check fails. setSliderUI sets the header name
 * and image, shows or hides the optional items from config flags, and then calls setItemMargins to
 * set the item labels. Every view is found through mActivity.findViewById, so the drawer must be
 * part of the hosting activity's layout.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hippo.HippoConfig;
import com.mivalio.R;
import com.mivalio.activity.AllTasksActivity;
import com.mivalio.activity.CustomerWalletActivity;
import com.mivalio.activity.PaymentMethodActivity;
import com.mivalio.activity.ProfileActivity;
import com.mivalio.activity.ReferActivity;
import com.mivalio.appdata.AppConfig;
import com.mivalio.appdata.AppManager;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.Keys;
import com.mivalio.appdata.Restring;
import com.mivalio.dialog.AlertDialog;
import com.mivalio.dialog.OptionsDialog;
import com.mivalio.models.appConfiguration.Datum;
import com.mivalio.models.paymentMethodData.PaymentMethods;
import com.mivalio.models.userdata.UserData;
import com.mivalio.models.userdata.VendorDetails;

import java.util.ArrayList;

public class SideMenuTransition implements Keys.Extras {


    /**
     * Handles a click on a drawer item; only the id of v is used. valuePayment is passed on only
     * to the wallet and payment-method screens, and drawerLayout is used only to close the drawer.
     * An id that matches no case does nothing.
     */
    public static void sideMenuClick(View v, final Activity mActivity, final UserData userData, long valuePayment, DrawerLayout drawerLayout) {

        // A single Bundle serves all the analytics branches, and each branch puts ITEM_ID before
        // logging. This bundle is never handed to a started activity, because each transition
        // builds its own.
        final Bundle bundle = new Bundle();

        // When Utils.preventMultipleClicks returns false, the click is ignored entirely: no drawer
        // close, dialog or screen start happens.
        if (!Utils.preventMultipleClicks())
            return;

        switch (v.getId()) {
            // The close icon and the Home item share one branch, so Home only closes the drawer
            // and leaves the current screen showing.
            case R.id.ivCloseSideMenu:
            case R.id.tvSliderHome:
                drawerLayout.closeDrawer(Gravity.START);
                break;

            case R.id.ivLogout:
                logout(mActivity);
                break;

            // Support chat is opened through HippoConfig only when the connection check passes;
            // otherwise a plain alert is shown and nothing opens.
            case R.id.llHippoChat:
                if(Utils.internetCheck(mActivity)){
                    HippoConfig.getInstance().showConversations(mActivity,Restring.getString(mActivity,R.string.support));
                }else {
                    new AlertDialog.Builder(mActivity)
                            .message(Restring.getString(mActivity,R.string.no_internet_try_again))
                            .build()
                            .show();
                }
                break;

            // For guest logins the header tap does nothing, with no analytics event. setSliderUI
            // also disables this view for guests.
            case R.id.rlFleetImage:
                if(!Dependencies.isGuestLogin(mActivity)) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "side_menu_profile");
                    Dependencies.mFirebaseAnalytics.logEvent("side_menu_profile", bundle);
                    profileTransition(mActivity, userData);
                }
                break;

            // The analytics event is logged only when the connection check passes, just before the
            // tasks screen is started.
            case R.id.tvAllOrders:
                if(Utils.internetCheck(mActivity)){
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "side_menu_all_tasks");
                    Dependencies.mFirebaseAnalytics.logEvent("side_menu_all_tasks", bundle);

                    allOrderTransition(mActivity, userData);
                }else {
                    new AlertDialog.Builder(mActivity)
                            .message(Restring.getString(mActivity,R.string.no_internet_try_again))
                            .build()
                            .show();
                }

                break;

            // The wallet screen opens without a connection check and without an analytics event,
            // unlike the tasks and payment items.
            case R.id.tvWallet:
                walletTransition(mActivity, userData, valuePayment);
                break;

            case R.id.tvPaymentMethod:
                if(Utils.internetCheck(mActivity)){
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "side_menu_payments");
                    Dependencies.mFirebaseAnalytics.logEvent("side_menu_payments", bundle);

                    paymentMethodTransition(mActivity, userData, valuePayment);
                }else {
                    new AlertDialog.Builder(mActivity)
                            .message(Restring.getString(mActivity,R.string.no_internet_try_again))
                            .build()
                            .show();
                }

                break;

            // Here the screen is started before the event is logged, and no connection check is
            // made.
            case R.id.tvReferalAndEarn:
                referAndEarnTransition(mActivity, userData);
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "side_menu_refer_and_earn");
                Dependencies.mFirebaseAnalytics.logEvent("side_menu_refer_and_earn", bundle);
                break;


        }

    }

    /**
     * To logout the user
     *
     * @param mActivity activity context
     */
    private static void logout(final Activity mActivity) {

        // Nothing happens until the user confirms. The negative action is empty, so cancelling
        // leaves the user logged in.
        new OptionsDialog.Builder(mActivity)
                .message(Restring.getString(mActivity,R.string.sure_to_logout))
                .listener(new OptionsDialog.Listener() {
                    @Override
                    public void performPositiveAction(int requestCode, Bundle bundleData) {
                        // The logout itself is delegated to AppManager's logoutCallback, which is
                        // given the activity.
                        AppManager.getInstance().logoutCallback(mActivity);

                    }

                    @Override
                    public void performNegativeAction(int requestCode, Bundle bundleData) {

                    }
                })
                .build()
                .show();
    }

    /**
     * To refer & earn layout screen
     *
     * @param mActivity activity context
     */
    private static void referAndEarnTransition(Activity mActivity, UserData userData) {
        // The user record goes under the UserData class name, which is the key every transition in
        // this class uses for it.
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        Transition.startActivity(mActivity, ReferActivity.class, bundle, false);
    }




    private static void profileTransition(Activity mActivity, UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        // Unlike the other screens, the profile is started through transitForResult with request
        // code 512, which the calling activity can match when the result comes back.
        Transition.transitForResult(mActivity, ProfileActivity.class, 512, bundle, false);

    }

    private static void currentOrderTransition(Activity mActivity, UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
    }

    private static void allOrderTransition(Activity mActivity, UserData userData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        Transition.startActivity(mActivity, AllTasksActivity.class, bundle, false);
    }


    private static void walletTransition(Activity mActivity, UserData userData, long valuePayment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        // Besides the user data, a new PaymentMethods object is sent under "payment_method_data"
        // and valuePayment under "VALUE_PAYMENT". paymentMethodTransition builds the same three
        // entries.
        bundle.putParcelable("payment_method_data", new PaymentMethods());
        bundle.putLong("VALUE_PAYMENT", valuePayment);
        Transition.startActivity(mActivity, CustomerWalletActivity.class, bundle, false);

    }


    private static void paymentMethodTransition(Activity mActivity, UserData userData, long valuePayment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserData.class.getName(), userData);
        bundle.putParcelable("payment_method_data", new PaymentMethods());
        bundle.putLong("VALUE_PAYMENT", valuePayment);
        // The extras are identical to walletTransition; only the target screen differs.
        Transition.startActivity(mActivity, PaymentMethodActivity.class, bundle, false);

    }


    /**
     * To initialize side menu layout
     *
     * @param mActivity activity hosting the side menu
     */
    public static void setSliderUI(final Activity mActivity, UserData userData) {

        // The config read here decides which optional items are visible, and it is passed on to
        // setItemMargins so the labels follow the same flags.
        Datum configData = AppConfig.getConfig(mActivity);
        // userData must hold data with vendor details. A null at either level throws a
        // NullPointerException here, before any view is touched.
        final VendorDetails vendorDetails = userData.getData().getVendorDetails();

        final TextView tvAllOrders = mActivity.findViewById(R.id.tvAllOrders);

        final TextView tvSliderName = mActivity.findViewById(R.id.slider_tv_name);
        // The plural tasks label has the singular task word replaced by the user's own term from
        // Utils.getCallTaskAs. setItemMargins applies this same replacement again.
        tvAllOrders.setText(Restring.getString(mActivity, R.string.tasks_en)
                .replace(Restring.getString(mActivity, R.string.task_en), Utils.getCallTaskAs(userData, true, true)));


        // String.format writes a null first or last name as the text "null".
        tvSliderName.setText(String.format("%s %s", vendorDetails.getFirstName(), vendorDetails.getLastName()));

        // Guests still see the header but cannot tap it, and the showcase build hides it
        // completely. Visibility is set in both branches, so a header hidden on an earlier call
        // becomes visible again when this is not a showcase app.
        if(Dependencies.isGuestLogin(mActivity)){
            mActivity.findViewById(R.id.rlFleetImage).setEnabled(false);
        }
        if (Dependencies.isShowCaseApp()) {
            mActivity.findViewById(R.id.rlFleetImage).setVisibility(View.GONE);

        } else {
            mActivity.findViewById(R.id.rlFleetImage).setVisibility(View.VISIBLE);

        }

        // Each optional item is set explicitly to VISIBLE or GONE, so calling setSliderUI again
        // after a config change leaves every item in line with the current flags.
        if(configData.getIsReferralRequired()){
            mActivity.findViewById(R.id.tvReferalAndEarn).setVisibility(View.VISIBLE);
        }else{
            mActivity.findViewById(R.id.tvReferalAndEarn).setVisibility(View.GONE);
        }

        if(configData.getIsHippoChatEnabled()){
            mActivity.findViewById(R.id.llHippoChat).setVisibility(View.VISIBLE);
        }else{
            mActivity.findViewById(R.id.llHippoChat).setVisibility(View.GONE);
        }


        // The wallet flag is an int rather than a boolean. Only the value 1 shows the item; any
        // other value, such as 0 or 2, hides it.
        if(configData.getIsCustomer_wallet() == 1){
            mActivity.findViewById(R.id.tvWallet).setVisibility(View.VISIBLE);
        }else{
            mActivity.findViewById(R.id.tvWallet).setVisibility(View.GONE);
        }

        ImageView ivCustomerImage = mActivity.findViewById(R.id.ivCustomerImage);
        ImageView ivAppIcon = mActivity.findViewById(R.id.ivAppIcon);
        LinearLayout llMenuItem = mActivity.findViewById(R.id.llMenuItem);

        // With no vendor image nothing is loaded, and ivCustomerImage keeps whatever the layout
        // sets. The placeholder appears only once a load has started.
        if (vendorDetails.getVendorImage() != null) {
            // Glide decodes the image as a bitmap, circle-crops it, and caches the transformed
            // result on disk (DiskCacheStrategy.RESOURCE). Later loads of the same image can then
            // skip the decode and crop.
            Glide.with(mActivity)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .circleCrop())

                    .load(vendorDetails.getVendorImage())
                    .into(new BitmapImageViewTarget(ivCustomerImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            ivCustomerImage.setImageBitmap(resource);
                        }
                    });
        }


        setItemMargins(mActivity, configData, userData);
    }

    /**
     * Sets the localized text on all six drawer labels through Restring. It then collects the
     * items to show, in drawer order, into itemList: Home, Payment when allowed, Tasks, and then
     * wallet, chat and referral under the same flags setSliderUI checks.
     */
    private static void setItemMargins(Activity mActivity, Datum configData, UserData userData) {

        final TextView tvSliderHome = mActivity.findViewById(R.id.tvSliderHome);
        final TextView tvPaymentMethod = mActivity.findViewById(R.id.tvPaymentMethod);
        final TextView tvAllOrders = mActivity.findViewById(R.id.tvAllOrders);
        final TextView tvWallet = mActivity.findViewById(R.id.tvWallet);
        final TextView tvHippoChat = mActivity.findViewById(R.id.tvHippoChat);
        final TextView tvReferalAndEarn = mActivity.findViewById(R.id.tvReferalAndEarn);


        tvSliderHome.setText(Restring.getString(mActivity,R.string.home));
        tvPaymentMethod.setText(Restring.getString(mActivity,R.string.payment));
        tvAllOrders.setText(Restring.getString(mActivity, R.string.tasks_en)
                .replace(Restring.getString(mActivity, R.string.task_en), Utils.getCallTaskAs(userData, true, true)));
        tvWallet.setText(Restring.getString(mActivity,R.string.customer_wallet));
        tvHippoChat.setText(Restring.getString(mActivity,R.string.chat_with_hippo));
        tvReferalAndEarn.setText(Restring.getString(mActivity,R.string.referral));

        ArrayList<View> itemList = new ArrayList<>();
        itemList.add(tvSliderHome);

        // The Payment item is left out when the payment value is 0. Otherwise it is included if
        // promos are required or if the value is anything other than CASH. For example, a value
        // equal to CASH with promos off excludes it, while the same value with promos on includes
        // it.
        long iPaymentValue = Utils.getValuePayment(userData);
        if (iPaymentValue != 0 && (AppConfig.getConfig(mActivity).getIsPromoRequired()  || iPaymentValue != Constants.PaymentValue.CASH.value)) {
            itemList.add(tvPaymentMethod);
        }

        itemList.add(tvAllOrders);

        if(configData.getIsCustomer_wallet()==1) {
            itemList.add(tvWallet);
        }

        if (configData.getIsHippoChatEnabled()) {
            // For chat the llHippoChat container is added, not the tvHippoChat label, which
            // matches the view whose visibility setSliderUI toggles.
            itemList.add(mActivity.findViewById(R.id.llHippoChat));
        }

        if (configData.getIsReferralRequired()) {
            itemList.add(mActivity.findViewById(R.id.tvReferalAndEarn));
        }


    }


}
