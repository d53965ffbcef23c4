/*
 * Binds the deposit screen's amount field and its two text views to typed fields, so callers reach
 * them without repeated lookups. Callers either use inflate, which inflates the layout and hands
 * its root to bind, or call bind directly on a view already inflated from that layout. bind looks
 * up each required view in turn and builds the binding only when all three are found. Otherwise it
 * throws, naming the first missing ID.
 */
package com.apps.dragontiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.dragontiger.R;

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvSubmit;

  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull TextView tvContact, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.tvContact = tvContact;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand afterwards, so bind
    // always gets the layout root rather than the parent, and a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // id keeps the ID of the latest lookup, so when a break leaves the labelled block the code
    // below it can name the view that was missing.
    int id;
    missingId: {
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityDepositBinding((LinearLayout) rootView, etAmount, tvContact, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
