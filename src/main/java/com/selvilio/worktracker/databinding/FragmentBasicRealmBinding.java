/*
 * Holds typed references to the views of the fragment_basic_realm layout: a LinearLayout root with
 * a title, username and password inputs, and an authenticate button. Both inflate overloads end in
 * bind, which resolves the four children by ID in a fixed order and stops at the first missing
 * one.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selvilio.worktracker.R;

public final class FragmentBasicRealmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionAuthenticate;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView realmTitle;

  @NonNull
  public final TextInputEditText usernameInput;

  private FragmentBasicRealmBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionAuthenticate, @NonNull TextInputEditText passwordInput,
      @NonNull TextView realmTitle, @NonNull TextInputEditText usernameInput) {
    this.rootView = rootView;
    this.actionAuthenticate = actionAuthenticate;
    this.passwordInput = passwordInput;
    this.realmTitle = realmTitle;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicRealmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicRealmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the root comes back directly; it is added to parent
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_basic_realm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicRealmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionAuthenticate, passwordInput, realmTitle, usernameInput, and
    // id is reassigned before each one, so when a lookup returns null the break carries that ID to
    // the error below.
    missingId: {
      id = R.id.actionAuthenticate;
      Button actionAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (actionAuthenticate == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.realmTitle;
      TextView realmTitle = ViewBindings.findChildViewById(rootView, id);
      if (realmTitle == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new FragmentBasicRealmBinding((LinearLayout) rootView, actionAuthenticate,
          passwordInput, realmTitle, usernameInput);
    }
    // Turns the numeric ID into its resource name; for example, a missing password field yields a
    // message ending in the name of R.id.passwordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
