/*
 * Binds the time list layout to typed view references: inflate builds the view tree and passes its
 * root to bind, which looks up eight required children by id and stores them in one holder. The
 * views it covers are a date button, a form card, a container for a form, an add button, two
 * Compose views and two dividers. Callers either inflate a fresh tree or bind one they already
 * have. getRoot returns the ConstraintLayout to hand to the host. A missing child aborts binding
 * with an exception that names it.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvilio.worktracker.R;

public final class FragmentTimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dateInput;

  @NonNull
  public final CardView fragmentFormCard;

  /**
   * Found under the framework id android.R.id.list, not an id from this module's R class.
   */
  @NonNull
  public final ComposeView list;

  @NonNull
  public final FragmentContainerView navHostForm;

  @NonNull
  public final FloatingActionButton recordAdd;

  @NonNull
  public final View timeFormDivider;

  @NonNull
  public final ComposeView totals;

  @NonNull
  public final View totalsDivider;

  /**
   * Private, so instances come only from bind, after all eight lookups returned non-null views.
   */
  private FragmentTimeListBinding(@NonNull ConstraintLayout rootView, @NonNull Button dateInput,
      @NonNull CardView fragmentFormCard, @NonNull ComposeView list,
      @NonNull FragmentContainerView navHostForm, @NonNull FloatingActionButton recordAdd,
      @NonNull View timeFormDivider, @NonNull ComposeView totals, @NonNull View totalsDivider) {
    this.rootView = rootView;
    this.dateInput = dateInput;
    this.fragmentFormCard = fragmentFormCard;
    this.list = list;
    this.navHostForm = navHostForm;
    this.recordAdd = recordAdd;
    this.timeFormDivider = timeFormDivider;
    this.totals = totals;
    this.totalsDivider = totalsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can build the root's layout params; the attach flag is
    // handled by addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order of the fields, and the first one that fails ends binding; if
    // dateInput and totals were both missing, only dateInput would be named.
    missingId: {
      id = R.id.dateInput;
      Button dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.fragmentFormCard;
      CardView fragmentFormCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormCard == null) {
        break missingId;
      }

      id = android.R.id.list;
      ComposeView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nav_host_form;
      FragmentContainerView navHostForm = ViewBindings.findChildViewById(rootView, id);
      if (navHostForm == null) {
        break missingId;
      }

      id = R.id.recordAdd;
      FloatingActionButton recordAdd = ViewBindings.findChildViewById(rootView, id);
      if (recordAdd == null) {
        break missingId;
      }

      id = R.id.time_form_divider;
      View timeFormDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeFormDivider == null) {
        break missingId;
      }

      id = R.id.totals;
      ComposeView totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }

      id = R.id.totals_divider;
      View totalsDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalsDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new FragmentTimeListBinding((ConstraintLayout) rootView, dateInput, fragmentFormCard,
          list, navHostForm, recordAdd, timeFormDivider, totals, totalsDivider);
    }
    // getResourceName turns the failed id into a package:type/entry name such as android:id/list
    // for the list lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
