/*
 * Binds the fragment_login layout: a LinearLayout root holding login and password inputs, a
 * sign-in button and an error label. inflate creates the view tree and calls bind, which finds
 * each child by ID and throws a NullPointerException with the resource name of the first one that
 * is absent.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionSignIn;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextInputEditText loginInput;

  @NonNull
  public final TextInputEditText passwordInput;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button actionSignIn,
      @NonNull TextView errorLabel, @NonNull TextInputEditText loginInput,
      @NonNull TextInputEditText passwordInput) {
    this.rootView = rootView;
    this.actionSignIn = actionSignIn;
    this.errorLabel = errorLabel;
    this.loginInput = loginInput;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added to parent here,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Checks run actionSignIn, errorLabel, loginInput, passwordInput. If both inputs were missing,
    // only loginInput would be reported, because the first failure ends the block.
    missingId: {
      id = R.id.actionSignIn;
      Button actionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (actionSignIn == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.loginInput;
      TextInputEditText loginInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for this cast to
      // succeed.
      return new FragmentLoginBinding((LinearLayout) rootView, actionSignIn, errorLabel,
          loginInput, passwordInput);
    }
    // Reached only through a break, with id holding the last ID assigned, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
