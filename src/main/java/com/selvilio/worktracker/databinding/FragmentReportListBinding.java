/*
 * Binds the report list layout to typed view references: inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and packs them into one holder. The
 * totals child is wrapped in its own ComposeItemBinding. Any missing child stops binding with an
 * exception naming its id.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvilio.core.databinding.ComposeItemBinding;
import com.selvilio.worktracker.R;

public final class FragmentReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView list;

  @NonNull
  public final ComposeItemBinding totals;

  @NonNull
  public final View totalsDivider;

  /**
   * Private, so bind is the only source of instances, and it calls this only after every lookup
   * succeeded.
   */
  private FragmentReportListBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView list,
      @NonNull ComposeItemBinding totals, @NonNull View totalsDivider) {
    this.rootView = rootView;
    this.list = list;
    this.totals = totals;
    this.totalsDivider = totalsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the root's layout params while
    // attaching stays manual below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = android.R.id.list;
      ComposeView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.totals;
      View totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }
      ComposeItemBinding binding_totals = ComposeItemBinding.bind(totals);

      id = R.id.totals_divider;
      View totalsDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalsDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentReportListBinding((ConstraintLayout) rootView, list, binding_totals,
          totalsDivider);
    }
    // Reached only by a break, so id is the failed lookup; a missing list gives a message ending
    // in android:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
