/*
 * Binds the result_history_design layout, a LinearLayout with nine text views: card, color and OE
 * labels for each of dragon and tiger, plus game id, pair and winner. Both inflate overloads
 * create the tree and end in bind. Bind resolves the nine children in a fixed order and builds the
 * binding only if all exist. Otherwise it throws a NullPointerException naming the first missing
 * id, and getRoot returns the root the binding was made from.
 */
package com.apps.dragontiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.dragontiger.R;

public final class ResultHistoryDesignBinding implements ViewBinding {
  /**
   * rootView is the view given to bind, kept so getRoot can return it; the nine child fields are
   * references into its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDragonCard;

  @NonNull
  public final TextView tvDragonColor;

  @NonNull
  public final TextView tvDragonOE;

  @NonNull
  public final TextView tvGameId;

  @NonNull
  public final TextView tvPair;

  @NonNull
  public final TextView tvTigerCard;

  @NonNull
  public final TextView tvTigerColor;

  @NonNull
  public final TextView tvTigerOE;

  @NonNull
  public final TextView tvWinner;

  private ResultHistoryDesignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDragonCard, @NonNull TextView tvDragonColor, @NonNull TextView tvDragonOE,
      @NonNull TextView tvGameId, @NonNull TextView tvPair, @NonNull TextView tvTigerCard,
      @NonNull TextView tvTigerColor, @NonNull TextView tvTigerOE, @NonNull TextView tvWinner) {
    this.rootView = rootView;
    this.tvDragonCard = tvDragonCard;
    this.tvDragonColor = tvDragonColor;
    this.tvDragonOE = tvDragonOE;
    this.tvGameId = tvGameId;
    this.tvPair = tvPair;
    this.tvTigerCard = tvTigerCard;
    this.tvTigerColor = tvTigerColor;
    this.tvTigerOE = tvTigerOE;
    this.tvWinner = tvWinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultHistoryDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultHistoryDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params
    // while still returning the root itself. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.result_history_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultHistoryDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Lookups run through the dragon fields first, then game id and pair, then the tiger fields
    // and winner, matching the constructor order; the first null ends the block.
    missingId: {
      id = R.id.tvDragonCard;
      TextView tvDragonCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDragonCard == null) {
        break missingId;
      }

      id = R.id.tvDragonColor;
      TextView tvDragonColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDragonColor == null) {
        break missingId;
      }

      id = R.id.tvDragonOE;
      TextView tvDragonOE = ViewBindings.findChildViewById(rootView, id);
      if (tvDragonOE == null) {
        break missingId;
      }

      id = R.id.tvGameId;
      TextView tvGameId = ViewBindings.findChildViewById(rootView, id);
      if (tvGameId == null) {
        break missingId;
      }

      id = R.id.tvPair;
      TextView tvPair = ViewBindings.findChildViewById(rootView, id);
      if (tvPair == null) {
        break missingId;
      }

      id = R.id.tvTigerCard;
      TextView tvTigerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerCard == null) {
        break missingId;
      }

      id = R.id.tvTigerColor;
      TextView tvTigerColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerColor == null) {
        break missingId;
      }

      id = R.id.tvTigerOE;
      TextView tvTigerOE = ViewBindings.findChildViewById(rootView, id);
      if (tvTigerOE == null) {
        break missingId;
      }

      id = R.id.tvWinner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      return new ResultHistoryDesignBinding((LinearLayout) rootView, tvDragonCard, tvDragonColor,
          tvDragonOE, tvGameId, tvPair, tvTigerCard, tvTigerColor, tvTigerOE, tvWinner);
    }
    // id names the failing lookup; for example, a layout lacking tvPair but having the four views
    // checked before it reports tvPair's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
