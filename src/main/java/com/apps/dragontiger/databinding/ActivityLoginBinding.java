/*
 * Binds the activity_login layout's views to typed fields. inflate produces the root; bind looks
 * up each required child by id and stops at the first missing one with a NullPointerException
 * naming it. Only a complete set reaches the private constructor, and the root ScrollView is
 * exposed twice, through getRoot and through main.
 */
package com.apps.dragontiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.dragontiger.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  /**
   * This is the same object as rootView, so changes made through either field affect the one
   * ScrollView.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvForgot;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnRegister, @NonNull EditText etMobile, @NonNull EditText etPassword,
      @NonNull ScrollView main, @NonNull TextView tvForgot) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.main = main;
    this.tvForgot = tvForgot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is the view bind needs;
    // attaching to parent follows by hand.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // main is taken by cast, not by lookup, because the child search never matches the root
      // itself. A root that is not a ScrollView throws ClassCastException here, before tvForgot is
      // checked.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, btnRegister, etMobile,
          etPassword, main, tvForgot);
    }
    // This line runs only through a break; getResourceName yields a name such as one ending in
    // id/etPassword for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
