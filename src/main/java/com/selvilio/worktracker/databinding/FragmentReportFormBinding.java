/*
 * Binds the fragment_report_form layout, whose root is kept as a plain View. bind throws only when
 * the form view is missing, and wraps that view in a nested ReportFormBinding. The divider, report
 * navigation host and scroll view fields can come back null, so callers must null-check them
 * before use.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvilio.worktracker.R;

public final class FragmentReportFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no detail_divider view; the same holds for navHostReport and
   * reportFormScroll.
   */
  @Nullable
  public final View detailDivider;

  @NonNull
  public final ReportFormBinding form;

  @Nullable
  public final FragmentContainerView navHostReport;

  @Nullable
  public final ScrollView reportFormScroll;

  private FragmentReportFormBinding(@NonNull View rootView, @Nullable View detailDivider,
      @NonNull ReportFormBinding form, @Nullable FragmentContainerView navHostReport,
      @Nullable ScrollView reportFormScroll) {
    this.rootView = rootView;
    this.detailDivider = detailDivider;
    this.form = form;
    this.navHostReport = navHostReport;
    this.reportFormScroll = reportFormScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportFormBinding bind(@NonNull View rootView) {
    // Only the form is required; the other views may be absent from this layout.
    View detailDivider = ViewBindings.findChildViewById(rootView, R.id.detail_divider);

    // A missing form throws at once with the resource name of R.id.form, before the optional
    // lookups that follow it run.
    View form = ViewBindings.findChildViewById(rootView, R.id.form);
    if (form == null) {
      String missingId = rootView.getResources().getResourceName(R.id.form);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The form view is passed to ReportFormBinding.bind, which builds the nested binding exposed
    // through the form field.
    ReportFormBinding binding_form = ReportFormBinding.bind(form);

    FragmentContainerView navHostReport = ViewBindings.findChildViewById(rootView,
        R.id.nav_host_report);

    ScrollView reportFormScroll = ViewBindings.findChildViewById(rootView,
        R.id.report_form_scroll);

    // rootView is stored as given with no cast, so any root view type is accepted.
    return new FragmentReportFormBinding(rootView, detailDivider, binding_form, navHostReport,
        reportFormScroll);
  }
}
