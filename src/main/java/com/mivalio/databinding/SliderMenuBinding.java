/*
 * Binds the side menu layout to typed fields: seventeen child views looked up by id, plus the
 * root, which also serves as drawerLayout. The inflate methods inflate the layout and pass the
 * result to bind, and bind can also be called directly on a view inflated elsewhere. bind checks
 * the children one at a time in a fixed order and throws on the first one that is absent, so a
 * returned binding has every field set. getRoot hands back the same root object that drawerLayout
 * holds.
 */
package com.mivalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivalio.R;

public final class SliderMenuBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appIcon;

  /**
   * Not a separate child: bind sets it to the root view, so it has no missing-id check and always
   * refers to the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCloseSideMenu;

  @NonNull
  public final ImageView ivCustomerImage;

  /**
   * The found view is assigned as AppCompatTextView, so the layout element with this id must be
   * one, or bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView ivLogout;

  @NonNull
  public final RelativeLayout llHippoChat;

  @NonNull
  public final LinearLayout llMenuItem;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final LinearLayout rlFleetImage;

  @NonNull
  public final TextView sliderTvName;

  @NonNull
  public final AppCompatTextView tvAllOrders;

  @NonNull
  public final AppCompatTextView tvHippoChat;

  @NonNull
  public final AppCompatTextView tvHippoCount;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvReferalAndEarn;

  @NonNull
  public final AppCompatTextView tvSliderHome;

  @NonNull
  public final AppCompatTextView tvWallet;

  /**
   * Private; only bind calls it, after all seventeen lookups succeeded, passing the same root for
   * both rootView and drawerLayout.
   */
  private SliderMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appIcon,
      @NonNull RelativeLayout drawerLayout, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivCloseSideMenu, @NonNull ImageView ivCustomerImage,
      @NonNull AppCompatTextView ivLogout, @NonNull RelativeLayout llHippoChat,
      @NonNull LinearLayout llMenuItem, @NonNull LinearLayout navView,
      @NonNull LinearLayout rlFleetImage, @NonNull TextView sliderTvName,
      @NonNull AppCompatTextView tvAllOrders, @NonNull AppCompatTextView tvHippoChat,
      @NonNull AppCompatTextView tvHippoCount, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView tvReferalAndEarn, @NonNull AppCompatTextView tvSliderHome,
      @NonNull AppCompatTextView tvWallet) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.drawerLayout = drawerLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivCloseSideMenu = ivCloseSideMenu;
    this.ivCustomerImage = ivCustomerImage;
    this.ivLogout = ivLogout;
    this.llHippoChat = llHippoChat;
    this.llMenuItem = llMenuItem;
    this.navView = navView;
    this.rlFleetImage = rlFleetImage;
    this.sliderTvName = sliderTvName;
    this.tvAllOrders = tvAllOrders;
    this.tvHippoChat = tvHippoChat;
    this.tvHippoCount = tvHippoCount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReferalAndEarn = tvReferalAndEarn;
    this.tvSliderHome = tvSliderHome;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply layout params to the inflated root; it is not attached at
    // this step.
    View root = inflater.inflate(R.layout.slider_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // exception code, with id still holding the id that was just searched.
    missingId: {
      id = R.id.appIcon;
      RelativeLayout appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivCloseSideMenu;
      ImageView ivCloseSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSideMenu == null) {
        break missingId;
      }

      id = R.id.ivCustomerImage;
      ImageView ivCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerImage == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      AppCompatTextView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.llHippoChat;
      RelativeLayout llHippoChat = ViewBindings.findChildViewById(rootView, id);
      if (llHippoChat == null) {
        break missingId;
      }

      id = R.id.llMenuItem;
      LinearLayout llMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (llMenuItem == null) {
        break missingId;
      }

      // The field is navView but the resource id is nav_view, and the failure message shows the
      // resource's name, not the field's.
      id = R.id.nav_view;
      LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rlFleetImage;
      LinearLayout rlFleetImage = ViewBindings.findChildViewById(rootView, id);
      if (rlFleetImage == null) {
        break missingId;
      }

      id = R.id.slider_tv_name;
      TextView sliderTvName = ViewBindings.findChildViewById(rootView, id);
      if (sliderTvName == null) {
        break missingId;
      }

      id = R.id.tvAllOrders;
      AppCompatTextView tvAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrders == null) {
        break missingId;
      }

      id = R.id.tvHippoChat;
      AppCompatTextView tvHippoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvHippoChat == null) {
        break missingId;
      }

      id = R.id.tvHippoCount;
      AppCompatTextView tvHippoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHippoCount == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvReferalAndEarn;
      AppCompatTextView tvReferalAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferalAndEarn == null) {
        break missingId;
      }

      id = R.id.tvSliderHome;
      AppCompatTextView tvSliderHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderHome == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Both rootView and drawerLayout receive the root cast to RelativeLayout, so a root of any
      // other type fails before a binding exists.
      return new SliderMenuBinding((RelativeLayout) rootView, appIcon, drawerLayout, ivAppIcon,
          ivCloseSideMenu, ivCustomerImage, ivLogout, llHippoChat, llMenuItem, navView, rlFleetImage,
          sliderTvName, tvAllOrders, tvHippoChat, tvHippoCount, tvPaymentMethod, tvReferalAndEarn,
          tvSliderHome, tvWallet);
    }
    // If appIcon and ivAppIcon are found but ivCloseSideMenu is not, the break leaves id at
    // R.id.ivCloseSideMenu, that name ends the message, and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
