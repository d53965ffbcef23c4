/*
 * Binds the deposit layout's views to typed fields. inflate builds the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up each required id in a fixed order and
 * throws for the first one that is absent. The constructor is private, so bind is the only way to
 * get an instance, and all seven fields are non-null once one exists.
 */
package com.apps.dragontiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.dragontiger.R;

/**
 * Holds the views of R.layout.activity_new_deposit, each looked up once in bind.
 */
public final class ActivityNewDepositBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout. If the layout's root is a different type, bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyUpi;

  @NonNull
  public final EditText etUtr;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView upiId;

  @NonNull
  public final TextView wallet;

  private ActivityNewDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView copyUpi,
      @NonNull EditText etUtr, @NonNull ImageView qr, @NonNull TextView tvSubmit,
      @NonNull TextView upiId, @NonNull TextView wallet) {
    this.rootView = rootView;
    this.copyUpi = copyUpi;
    this.etUtr = etUtr;
    this.qr = qr;
    this.tvSubmit = tvSubmit;
    this.upiId = upiId;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, but the parent is passed so its layout params apply. The
    // view is then added by hand when requested.
    View root = inflater.inflate(R.layout.activity_new_deposit, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so if several views are missing, only the first one in the
      // sequence is reported.
      id = R.id.copy_upi;
      TextView copyUpi = ViewBindings.findChildViewById(rootView, id);
      if (copyUpi == null) {
        break missingId;
      }

      id = R.id.etUtr;
      EditText etUtr = ViewBindings.findChildViewById(rootView, id);
      if (etUtr == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.upi_id;
      TextView upiId = ViewBindings.findChildViewById(rootView, id);
      if (upiId == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      return new ActivityNewDepositBinding((LinearLayout) rootView, copyUpi, etUtr, qr, tvSubmit,
          upiId, wallet);
    }
    // This gives the full "package:type/entry" form, e.g. "com.apps.dragontiger:id/etUtr" when
    // that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
