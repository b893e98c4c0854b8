/*
 * Binds the fragment_puncher layout: a ConstraintLayout with start and stop buttons inside a view
 * switcher, three spinner inputs each paired with an icon, and a timer text. Callers either
 * inflate through one of the inflate overloads or pass an existing view to bind. In both cases
 * bind fetches all ten children by ID and then returns a complete binding or throws, so no public
 * field is left null.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvilio.worktracker.R;

public final class FragmentPuncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionStart;

  @NonNull
  public final Button actionStop;

  /**
   * The start and stop buttons are found by ID from the root independently of this switcher, so
   * bind does not check that they are its children.
   */
  @NonNull
  public final ViewSwitcher actionSwitcher;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final Spinner locationInput;

  @NonNull
  public final ImageView projectIcon;

  @NonNull
  public final Spinner projectInput;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final Spinner taskInput;

  @NonNull
  public final TextView timerText;

  private FragmentPuncherBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionStart,
      @NonNull Button actionStop, @NonNull ViewSwitcher actionSwitcher,
      @NonNull ImageView locationIcon, @NonNull Spinner locationInput,
      @NonNull ImageView projectIcon, @NonNull Spinner projectInput, @NonNull ImageView taskIcon,
      @NonNull Spinner taskInput, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.actionStart = actionStart;
    this.actionStop = actionStop;
    this.actionSwitcher = actionSwitcher;
    this.locationIcon = locationIcon;
    this.locationInput = locationInput;
    this.projectIcon = projectIcon;
    this.projectInput = projectInput;
    this.taskIcon = taskIcon;
    this.taskInput = taskInput;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; when attachToParent is set, the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_puncher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuncherBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order, each first storing its ID in id; a null result breaks
    // out of the block, so id names the missing view. For example, if taskIcon is absent, the
    // seven lookups before it succeed, taskInput and timerText are never searched, and the message
    // reports taskIcon's resource name.
    missingId: {
      id = R.id.actionStart;
      Button actionStart = ViewBindings.findChildViewById(rootView, id);
      if (actionStart == null) {
        break missingId;
      }

      id = R.id.actionStop;
      Button actionStop = ViewBindings.findChildViewById(rootView, id);
      if (actionStop == null) {
        break missingId;
      }

      id = R.id.actionSwitcher;
      ViewSwitcher actionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitcher == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationInput;
      Spinner locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.projectIcon;
      ImageView projectIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectIcon == null) {
        break missingId;
      }

      id = R.id.projectInput;
      Spinner projectInput = ViewBindings.findChildViewById(rootView, id);
      if (projectInput == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskInput;
      Spinner taskInput = ViewBindings.findChildViewById(rootView, id);
      if (taskInput == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // All ten views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new FragmentPuncherBinding((ConstraintLayout) rootView, actionStart, actionStop,
          actionSwitcher, locationIcon, locationInput, projectIcon, projectInput, taskIcon,
          taskInput, timerText);
    }
    // getResourceName yields the package-qualified name of the ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
