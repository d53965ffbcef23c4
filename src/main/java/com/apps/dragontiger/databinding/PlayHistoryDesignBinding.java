/*
 * Binds the play_history_design layout, a LinearLayout holding five text views for date, game id,
 * game type, point and type. Callers either inflate it, optionally under a parent, or call bind on
 * an existing view. Both routes end in bind, which resolves the five children in field order and
 * returns a binding only when all are present.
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

public final class PlayHistoryDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameId;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvType;

  private PlayHistoryDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvGameId, @NonNull TextView tvGameType, @NonNull TextView tvPoint,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvGameId = tvGameId;
    this.tvGameType = tvGameType;
    this.tvPoint = tvPoint;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayHistoryDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and attaching is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayHistoryDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_history_design, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers that attach
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayHistoryDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGameId;
      TextView tvGameId = ViewBindings.findChildViewById(rootView, id);
      if (tvGameId == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed; the cast requires a LinearLayout
      // root.
      return new PlayHistoryDesignBinding((LinearLayout) rootView, tvDate, tvGameId, tvGameType,
          tvPoint, tvType);
    }
    // getResourceName turns the failing int id back into its resource name so the message names
    // the view. For example, if only tvDate and tvGameId were found, it names tvGameType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
