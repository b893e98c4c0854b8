/*
 * Wraps the activity_time_list layout, whose root is a DrawerLayout, and exposes its navigation
 * host, navigation view and an included progress layout as typed fields. Both inflate overloads
 * delegate to bind, which looks up each child by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.selvilio.worktracker.R;

public final class ActivityTimeListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navView;

  /**
   * Nested binding built by ProgressBinding.bind from the child view with ID progress.
   */
  @NonNull
  public final ProgressBinding progress;

  private ActivityTimeListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull NavigationView navView, @NonNull ProgressBinding progress) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root itself is returned; when attachToParent is
    // true it is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before testing the result, so breaking out of this block leaves id
    // holding the missing view's ID. For example, if nav_view is absent, id equals R.id.nav_view
    // and the message names that resource.
    missingId: {
      // The root is the drawer itself, so drawerLayout and rootView refer to the same object; a
      // root of any other type fails this cast with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      return new ActivityTimeListBinding((DrawerLayout) rootView, drawerLayout, navHostFragment,
          navView, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
