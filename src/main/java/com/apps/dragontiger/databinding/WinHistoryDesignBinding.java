/*
 * Binds the win_history_design layout, a LinearLayout with five text views for date, game id,
 * points, result and winning points. inflate produces the view tree and passes it to bind. Bind
 * resolves each child by id in order and returns the binding once all five are found. Otherwise it
 * throws with the missing view's resource name.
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

public final class WinHistoryDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameId;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvWinningPoints;

  private WinHistoryDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvGameId, @NonNull TextView tvPoints, @NonNull TextView tvResult,
      @NonNull TextView tvWinningPoints) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvGameId = tvGameId;
    this.tvPoints = tvPoints;
    this.tvResult = tvResult;
    this.tvWinningPoints = tvWinningPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinHistoryDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinHistoryDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so root is the layout's
    // own view. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.win_history_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinHistoryDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root and skips the root itself, so an id
      // set on the root view would not satisfy any of these lookups.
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

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvWinningPoints;
      TextView tvWinningPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningPoints == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new WinHistoryDesignBinding((LinearLayout) rootView, tvDate, tvGameId, tvPoints,
          tvResult, tvWinningPoints);
    }
    // For example, if tvDate, tvGameId and tvPoints were found but tvResult was not, id still
    // holds tvResult's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
