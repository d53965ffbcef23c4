/*
 * Binds the views of the activity_min layout to typed fields so that callers can reach them
 * without their own id lookups. Both inflate overloads inflate the layout and then call bind,
 * which looks up every required child by id and fails on the first one that is absent. Only bind
 * calls the private constructor, and only once all of its lookups have succeeded, so each public
 * field holds a non-null view that never changes afterwards. The root RelativeLayout is kept
 * twice, as rootView for getRoot and as the public field main.
 */
package com.apps.dragontiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.dragontiger.R;

/**
 * Implements ViewBinding so generic code can take the inflated hierarchy from getRoot without
 * knowing this type; all public fields are final and are set once by the constructor.
 */
public final class ActivityMinBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns this same object, and
   * it is the object stored in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.banner; like the other child views, it is located in bind by
   * findChildViewById, which searches below rootView rather than at the root itself.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView dragon;

  @NonNull
  public final TextView dragon10;

  @NonNull
  public final TextView dragon2;

  @NonNull
  public final TextView dragon3;

  @NonNull
  public final TextView dragon4;

  @NonNull
  public final TextView dragon5;

  @NonNull
  public final TextView dragon6;

  @NonNull
  public final TextView dragon7;

  @NonNull
  public final TextView dragon8;

  @NonNull
  public final TextView dragon9;

  @NonNull
  public final TextView dragonA;

  /**
   * Resolved from R.id.dragon_black, not from an id spelled like the field, so a search of the
   * layout for this view must use the underscored id.
   */
  @NonNull
  public final ImageView dragonBlack;

  @NonNull
  public final TextView dragonBlackRate;

  /**
   * Resolved from R.id.dragon_even; the matching Rate view uses the camel-case id dragonEvenRate,
   * so the two ids in each pair follow different spellings.
   */
  @NonNull
  public final TextView dragonEven;

  @NonNull
  public final TextView dragonEvenRate;

  @NonNull
  public final TextView dragonJ;

  @NonNull
  public final TextView dragonK;

  @NonNull
  public final TextView dragonNumberRate;

  /**
   * Resolved from R.id.dragon_odd, while dragonOddRate below comes from R.id.dragonOddRate.
   */
  @NonNull
  public final TextView dragonOdd;

  @NonNull
  public final TextView dragonOddRate;

  @NonNull
  public final TextView dragonQ;

  @NonNull
  public final TextView dragonRate;

  /**
   * Resolved from R.id.dragon_red, while dragonRedRate comes from R.id.dragonRedRate.
   */
  @NonNull
  public final ImageView dragonRed;

  @NonNull
  public final TextView dragonRedRate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same object as the one
   * getRoot returns, and a change to one is seen through the other.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pair;

  @NonNull
  public final TextView pairRate;

  /**
   * Declared with the androidx RecyclerView type, so the layout must use that class under
   * R.id.rvLive; the unchecked generic return of findChildViewById would otherwise fail with a
   * ClassCastException inside bind.
   */
  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final TextView tie;

  @NonNull
  public final TextView tieRate;

  @NonNull
  public final TextView tiger;

  @NonNull
  public final TextView tiger10;

  @NonNull
  public final TextView tiger2;

  @NonNull
  public final TextView tiger3;

  @NonNull
  public final TextView tiger4;

  @NonNull
  public final TextView tiger5;

  @NonNull
  public final TextView tiger6;

  @NonNull
  public final TextView tiger7;

  @NonNull
  public final TextView tiger8;

  @NonNull
  public final TextView tiger9;

  @NonNull
  public final TextView tigerA;

  /**
   * Resolved from R.id.tiger_black; the tiger views mirror the dragon views, with the same
   * underscored ids for black, even, odd and red and camel-case ids for their Rate views.
   */
  @NonNull
  public final ImageView tigerBlack;

  @NonNull
  public final TextView tigerBlackRate;

  /**
   * Resolved from R.id.tiger_even.
   */
  @NonNull
  public final TextView tigerEven;

  @NonNull
  public final TextView tigerEvenRate;

  @NonNull
  public final TextView tigerJ;

  @NonNull
  public final TextView tigerK;

  @NonNull
  public final TextView tigerNumberRate;

  /**
   * Resolved from R.id.tiger_odd.
   */
  @NonNull
  public final TextView tigerOdd;

  @NonNull
  public final TextView tigerOddRate;

  @NonNull
  public final TextView tigerQ;

  @NonNull
  public final TextView tigerRate;

  /**
   * Resolved from R.id.tiger_red.
   */
  @NonNull
  public final ImageView tigerRed;

  @NonNull
  public final TextView tigerRedRate;

  /**
   * Found under R.id.tol and typed as LinearLayout; a view of another class under that id makes
   * bind throw a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout tol;

  /**
   * Along with tvSecond, tvResult and tvWallet, it is one of the last views bind looks up, so a
   * layout missing several views reports only the first in lookup order, not one of these.
   */
  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private so that bind is the only way to build an instance; it makes no null checks of its own
   * and relies on bind having checked every argument first. The rootView and main parameters
   * receive the same object.
   */
  private ActivityMinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView banner,
      @NonNull TextView dragon, @NonNull TextView dragon10, @NonNull TextView dragon2,
      @NonNull TextView dragon3, @NonNull TextView dragon4, @NonNull TextView dragon5,
      @NonNull TextView dragon6, @NonNull TextView dragon7, @NonNull TextView dragon8,
      @NonNull TextView dragon9, @NonNull TextView dragonA, @NonNull ImageView dragonBlack,
      @NonNull TextView dragonBlackRate, @NonNull TextView dragonEven,
      @NonNull TextView dragonEvenRate, @NonNull TextView dragonJ, @NonNull TextView dragonK,
      @NonNull TextView dragonNumberRate, @NonNull TextView dragonOdd,
      @NonNull TextView dragonOddRate, @NonNull TextView dragonQ, @NonNull TextView dragonRate,
      @NonNull ImageView dragonRed, @NonNull TextView dragonRedRate, @NonNull ImageView ivBack,
      @NonNull LinearLayout llWallet, @NonNull RelativeLayout main, @NonNull TextView pair,
      @NonNull TextView pairRate, @NonNull RecyclerView rvLive, @NonNull TextView tie,
      @NonNull TextView tieRate, @NonNull TextView tiger, @NonNull TextView tiger10,
      @NonNull TextView tiger2, @NonNull TextView tiger3, @NonNull TextView tiger4,
      @NonNull TextView tiger5, @NonNull TextView tiger6, @NonNull TextView tiger7,
      @NonNull TextView tiger8, @NonNull TextView tiger9, @NonNull TextView tigerA,
      @NonNull ImageView tigerBlack, @NonNull TextView tigerBlackRate, @NonNull TextView tigerEven,
      @NonNull TextView tigerEvenRate, @NonNull TextView tigerJ, @NonNull TextView tigerK,
      @NonNull TextView tigerNumberRate, @NonNull TextView tigerOdd, @NonNull TextView tigerOddRate,
      @NonNull TextView tigerQ, @NonNull TextView tigerRate, @NonNull ImageView tigerRed,
      @NonNull TextView tigerRedRate, @NonNull LinearLayout tol, @NonNull TextView tvMinute,
      @NonNull TextView tvResult, @NonNull TextView tvSecond, @NonNull TextView tvWallet) {
    // The assignments follow the parameter order; a new view needs a field, a parameter, an
    // assignment here and a lookup in bind, all kept in step.
    this.rootView = rootView;
    this.banner = banner;
    this.dragon = dragon;
    this.dragon10 = dragon10;
    this.dragon2 = dragon2;
    this.dragon3 = dragon3;
    this.dragon4 = dragon4;
    this.dragon5 = dragon5;
    this.dragon6 = dragon6;
    this.dragon7 = dragon7;
    this.dragon8 = dragon8;
    this.dragon9 = dragon9;
    this.dragonA = dragonA;
    this.dragonBlack = dragonBlack;
    this.dragonBlackRate = dragonBlackRate;
    this.dragonEven = dragonEven;
    this.dragonEvenRate = dragonEvenRate;
    this.dragonJ = dragonJ;
    this.dragonK = dragonK;
    this.dragonNumberRate = dragonNumberRate;
    this.dragonOdd = dragonOdd;
    this.dragonOddRate = dragonOddRate;
    this.dragonQ = dragonQ;
    this.dragonRate = dragonRate;
    this.dragonRed = dragonRed;
    this.dragonRedRate = dragonRedRate;
    this.ivBack = ivBack;
    this.llWallet = llWallet;
    this.main = main;
    this.pair = pair;
    this.pairRate = pairRate;
    this.rvLive = rvLive;
    this.tie = tie;
    this.tieRate = tieRate;
    this.tiger = tiger;
    this.tiger10 = tiger10;
    this.tiger2 = tiger2;
    this.tiger3 = tiger3;
    this.tiger4 = tiger4;
    this.tiger5 = tiger5;
    this.tiger6 = tiger6;
    this.tiger7 = tiger7;
    this.tiger8 = tiger8;
    this.tiger9 = tiger9;
    this.tigerA = tigerA;
    this.tigerBlack = tigerBlack;
    this.tigerBlackRate = tigerBlackRate;
    this.tigerEven = tigerEven;
    this.tigerEvenRate = tigerEvenRate;
    this.tigerJ = tigerJ;
    this.tigerK = tigerK;
    this.tigerNumberRate = tigerNumberRate;
    this.tigerOdd = tigerOdd;
    this.tigerOddRate = tigerOddRate;
    this.tigerQ = tigerQ;
    this.tigerRate = tigerRate;
    this.tigerRed = tigerRed;
    this.tigerRedRate = tigerRedRate;
    this.tol = tol;
    this.tvMinute = tvMinute;
    this.tvResult = tvResult;
    this.tvSecond = tvSecond;
    this.tvWallet = tvWallet;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without a parent ViewGroup and left
   * unattached, so the caller must add getRoot() to a window or view itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root,
    // not the parent; with a non-null parent, the root still receives layout params built by that
    // parent.
    View root = inflater.inflate(R.layout.activity_min, parent, false);
    // Attaching here, after inflation, instead of through the inflater keeps the returned View the
    // layout root, which bind requires, since it casts that view to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a layout change can fail here at inflation time rather
    // than later, when a field is used.
    return bind(root);
  }

  /**
   * Works on a hierarchy that has already been inflated, so it can also wrap a view built
   * elsewhere, as long as that view is a RelativeLayout holding every required id below it.
   */
  @NonNull
  public static ActivityMinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported below.
    int id;
    // The labelled block allows a plain break to skip both the remaining lookups and the return;
    // control reaches the code after the block only when a lookup has come back null.
    missingId: {
      // The id is stored in the outer variable before each lookup, so when a check breaks, id
      // still holds the identifier that failed. For example, if banner is found but R.id.dragon is
      // absent, id keeps the dragon id and that name is reported.
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dragon;
      TextView dragon = ViewBindings.findChildViewById(rootView, id);
      if (dragon == null) {
        break missingId;
      }

      id = R.id.dragon10;
      TextView dragon10 = ViewBindings.findChildViewById(rootView, id);
      if (dragon10 == null) {
        break missingId;
      }

      id = R.id.dragon2;
      TextView dragon2 = ViewBindings.findChildViewById(rootView, id);
      if (dragon2 == null) {
        break missingId;
      }

      id = R.id.dragon3;
      TextView dragon3 = ViewBindings.findChildViewById(rootView, id);
      if (dragon3 == null) {
        break missingId;
      }

      id = R.id.dragon4;
      TextView dragon4 = ViewBindings.findChildViewById(rootView, id);
      if (dragon4 == null) {
        break missingId;
      }

      id = R.id.dragon5;
      TextView dragon5 = ViewBindings.findChildViewById(rootView, id);
      if (dragon5 == null) {
        break missingId;
      }

      id = R.id.dragon6;
      TextView dragon6 = ViewBindings.findChildViewById(rootView, id);
      if (dragon6 == null) {
        break missingId;
      }

      id = R.id.dragon7;
      TextView dragon7 = ViewBindings.findChildViewById(rootView, id);
      if (dragon7 == null) {
        break missingId;
      }

      id = R.id.dragon8;
      TextView dragon8 = ViewBindings.findChildViewById(rootView, id);
      if (dragon8 == null) {
        break missingId;
      }

      id = R.id.dragon9;
      TextView dragon9 = ViewBindings.findChildViewById(rootView, id);
      if (dragon9 == null) {
        break missingId;
      }

      id = R.id.dragonA;
      TextView dragonA = ViewBindings.findChildViewById(rootView, id);
      if (dragonA == null) {
        break missingId;
      }

      // The field name and the resource id differ in spelling here, dragonBlack against
      // dragon_black, and the same holds for the even, odd and red views on both sides.
      id = R.id.dragon_black;
      ImageView dragonBlack = ViewBindings.findChildViewById(rootView, id);
      if (dragonBlack == null) {
        break missingId;
      }

      id = R.id.dragonBlackRate;
      TextView dragonBlackRate = ViewBindings.findChildViewById(rootView, id);
      if (dragonBlackRate == null) {
        break missingId;
      }

      id = R.id.dragon_even;
      TextView dragonEven = ViewBindings.findChildViewById(rootView, id);
      if (dragonEven == null) {
        break missingId;
      }

      id = R.id.dragonEvenRate;
      TextView dragonEvenRate = ViewBindings.findChildViewById(rootView, id);
      if (dragonEvenRate == null) {
        break missingId;
      }

      id = R.id.dragonJ;
      TextView dragonJ = ViewBindings.findChildViewById(rootView, id);
      if (dragonJ == null) {
        break missingId;
      }

      id = R.id.dragonK;
      TextView dragonK = ViewBindings.findChildViewById(rootView, id);
      if (dragonK == null) {
        break missingId;
      }

      id = R.id.dragonNumberRate;
      TextView dragonNumberRate = ViewBindings.findChildViewById(rootView, id);
      if (dragonNumberRate == null) {
        break missingId;
      }

      id = R.id.dragon_odd;
      TextView dragonOdd = ViewBindings.findChildViewById(rootView, id);
      if (dragonOdd == null) {
        break missingId;
      }

      id = R.id.dragonOddRate;
      TextView dragonOddRate = ViewBindings.findChildViewById(rootView, id);
      if (dragonOddRate == null) {
        break missingId;
      }

      id = R.id.dragonQ;
      TextView dragonQ = ViewBindings.findChildViewById(rootView, id);
      if (dragonQ == null) {
        break missingId;
      }

      id = R.id.dragonRate;
      TextView dragonRate = ViewBindings.findChildViewById(rootView, id);
      if (dragonRate == null) {
        break missingId;
      }

      id = R.id.dragon_red;
      ImageView dragonRed = ViewBindings.findChildViewById(rootView, id);
      if (dragonRed == null) {
        break missingId;
      }

      id = R.id.dragonRedRate;
      TextView dragonRedRate = ViewBindings.findChildViewById(rootView, id);
      if (dragonRedRate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById examines only the descendants of rootView and
      // would not match the root itself. The cast throws ClassCastException if the root is not a
      // RelativeLayout, but only once every view before it has been found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pair;
      TextView pair = ViewBindings.findChildViewById(rootView, id);
      if (pair == null) {
        break missingId;
      }

      id = R.id.pairRate;
      TextView pairRate = ViewBindings.findChildViewById(rootView, id);
      if (pairRate == null) {
        break missingId;
      }

      // The RecyclerView is only located here; nothing in this class sets its adapter or layout
      // manager.
      id = R.id.rvLive;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.tie;
      TextView tie = ViewBindings.findChildViewById(rootView, id);
      if (tie == null) {
        break missingId;
      }

      id = R.id.tieRate;
      TextView tieRate = ViewBindings.findChildViewById(rootView, id);
      if (tieRate == null) {
        break missingId;
      }

      id = R.id.tiger;
      TextView tiger = ViewBindings.findChildViewById(rootView, id);
      if (tiger == null) {
        break missingId;
      }

      id = R.id.tiger10;
      TextView tiger10 = ViewBindings.findChildViewById(rootView, id);
      if (tiger10 == null) {
        break missingId;
      }

      id = R.id.tiger2;
      TextView tiger2 = ViewBindings.findChildViewById(rootView, id);
      if (tiger2 == null) {
        break missingId;
      }

      id = R.id.tiger3;
      TextView tiger3 = ViewBindings.findChildViewById(rootView, id);
      if (tiger3 == null) {
        break missingId;
      }

      id = R.id.tiger4;
      TextView tiger4 = ViewBindings.findChildViewById(rootView, id);
      if (tiger4 == null) {
        break missingId;
      }

      id = R.id.tiger5;
      TextView tiger5 = ViewBindings.findChildViewById(rootView, id);
      if (tiger5 == null) {
        break missingId;
      }

      id = R.id.tiger6;
      TextView tiger6 = ViewBindings.findChildViewById(rootView, id);
      if (tiger6 == null) {
        break missingId;
      }

      id = R.id.tiger7;
      TextView tiger7 = ViewBindings.findChildViewById(rootView, id);
      if (tiger7 == null) {
        break missingId;
      }

      id = R.id.tiger8;
      TextView tiger8 = ViewBindings.findChildViewById(rootView, id);
      if (tiger8 == null) {
        break missingId;
      }

      id = R.id.tiger9;
      TextView tiger9 = ViewBindings.findChildViewById(rootView, id);
      if (tiger9 == null) {
        break missingId;
      }

      id = R.id.tigerA;
      TextView tigerA = ViewBindings.findChildViewById(rootView, id);
      if (tigerA == null) {
        break missingId;
      }

      // The tiger lookups repeat the dragon sequence in the same order, so the views on the two
      // sides can be compared line by line.
      id = R.id.tiger_black;
      ImageView tigerBlack = ViewBindings.findChildViewById(rootView, id);
      if (tigerBlack == null) {
        break missingId;
      }

      id = R.id.tigerBlackRate;
      TextView tigerBlackRate = ViewBindings.findChildViewById(rootView, id);
      if (tigerBlackRate == null) {
        break missingId;
      }

      id = R.id.tiger_even;
      TextView tigerEven = ViewBindings.findChildViewById(rootView, id);
      if (tigerEven == null) {
        break missingId;
      }

      id = R.id.tigerEvenRate;
      TextView tigerEvenRate = ViewBindings.findChildViewById(rootView, id);
      if (tigerEvenRate == null) {
        break missingId;
      }

      id = R.id.tigerJ;
      TextView tigerJ = ViewBindings.findChildViewById(rootView, id);
      if (tigerJ == null) {
        break missingId;
      }

      id = R.id.tigerK;
      TextView tigerK = ViewBindings.findChildViewById(rootView, id);
      if (tigerK == null) {
        break missingId;
      }

      id = R.id.tigerNumberRate;
      TextView tigerNumberRate = ViewBindings.findChildViewById(rootView, id);
      if (tigerNumberRate == null) {
        break missingId;
      }

      id = R.id.tiger_odd;
      TextView tigerOdd = ViewBindings.findChildViewById(rootView, id);
      if (tigerOdd == null) {
        break missingId;
      }

      id = R.id.tigerOddRate;
      TextView tigerOddRate = ViewBindings.findChildViewById(rootView, id);
      if (tigerOddRate == null) {
        break missingId;
      }

      id = R.id.tigerQ;
      TextView tigerQ = ViewBindings.findChildViewById(rootView, id);
      if (tigerQ == null) {
        break missingId;
      }

      id = R.id.tigerRate;
      TextView tigerRate = ViewBindings.findChildViewById(rootView, id);
      if (tigerRate == null) {
        break missingId;
      }

      id = R.id.tiger_red;
      ImageView tigerRed = ViewBindings.findChildViewById(rootView, id);
      if (tigerRed == null) {
        break missingId;
      }

      id = R.id.tigerRedRate;
      TextView tigerRedRate = ViewBindings.findChildViewById(rootView, id);
      if (tigerRedRate == null) {
        break missingId;
      }

      // The tol container is checked before the four text views below it, so its absence is
      // reported ahead of any of theirs.
      id = R.id.tol;
      LinearLayout tol = ViewBindings.findChildViewById(rootView, id);
      if (tol == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null; the root is passed twice, once
      // as rootView and once as main.
      return new ActivityMinBinding((RelativeLayout) rootView, banner, dragon, dragon10, dragon2,
          dragon3, dragon4, dragon5, dragon6, dragon7, dragon8, dragon9, dragonA, dragonBlack,
          dragonBlackRate, dragonEven, dragonEvenRate, dragonJ, dragonK, dragonNumberRate, dragonOdd,
          dragonOddRate, dragonQ, dragonRate, dragonRed, dragonRedRate, ivBack, llWallet, main, pair,
          pairRate, rvLive, tie, tieRate, tiger, tiger10, tiger2, tiger3, tiger4, tiger5, tiger6,
          tiger7, tiger8, tiger9, tigerA, tigerBlack, tigerBlackRate, tigerEven, tigerEvenRate,
          tigerJ, tigerK, tigerNumberRate, tigerOdd, tigerOddRate, tigerQ, tigerRate, tigerRed,
          tigerRedRate, tol, tvMinute, tvResult, tvSecond, tvWallet);
    }
    // Turns the numeric id into its resource name, in the usual package:type/entry form, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a missing required view, so callers that wrap inflation in a
    // try block must catch this type; a layout without one of these ids never yields a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
