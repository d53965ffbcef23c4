/*
 * Binds the home screen layout, whose root is a DrawerLayout, to one typed field per required
 * view: buttons, cards, a flipper, a navigation view and several containers and text views.
 * inflate inflates the layout and passes its root to bind. bind searches the root for each ID in a
 * fixed order and returns a binding only when every lookup succeeds. The first lookup that returns
 * null stops the search, and bind then throws with that view's resource name.
 */
package com.apps.dragontiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.dragontiger.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final CardView cvLive;

  @NonNull
  public final CardView cvMin;

  /**
   * This is the same object as the root view, not a separate child, because bind takes it from the
   * root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final NavigationView navmenu;

  @NonNull
  public final LinearLayout tol;

  @NonNull
  public final TextView tvWallet;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * non-null field is filled.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout banner,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnWithdraw,
      @NonNull CardView cvLive, @NonNull CardView cvMin, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewFlipper flipper, @NonNull ImageView ivMenu, @NonNull LinearLayout llSupport,
      @NonNull LinearLayout llWallet, @NonNull NavigationView navmenu, @NonNull LinearLayout tol,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAdd = btnAdd;
    this.btnWithdraw = btnWithdraw;
    this.cvLive = cvLive;
    this.cvMin = cvMin;
    this.drawerLayout = drawerLayout;
    this.flipper = flipper;
    this.ivMenu = ivMenu;
    this.llSupport = llSupport;
    this.llWallet = llWallet;
    this.navmenu = navmenu;
    this.tol = tol;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens on the next lines, so
    // bind always receives the layout root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so that after a break the lines below the
    // labelled block know which ID failed.
    int id;
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cvLive;
      CardView cvLive = ViewBindings.findChildViewById(rootView, id);
      if (cvLive == null) {
        break missingId;
      }

      id = R.id.cvMin;
      CardView cvMin = ViewBindings.findChildViewById(rootView, id);
      if (cvMin == null) {
        break missingId;
      }

      // The layout root itself carries this ID, so it is taken by casting the root instead of
      // being searched for among the root's children, and it needs no null check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.llSupport;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.navmenu;
      NavigationView navmenu = ViewBindings.findChildViewById(rootView, id);
      if (navmenu == null) {
        break missingId;
      }

      id = R.id.tol;
      LinearLayout tol = ViewBindings.findChildViewById(rootView, id);
      if (tol == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root appears both as rootView and
      // as drawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, banner, btnAdd, btnWithdraw, cvLive,
          cvMin, drawerLayout, flipper, ivMenu, llSupport, llWallet, navmenu, tol, tvWallet);
    }
    // getResourceName returns the package:type/entry form, so a missing tvWallet would give the
    // message "Missing required view with ID: com.apps.dragontiger:id/tvWallet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
