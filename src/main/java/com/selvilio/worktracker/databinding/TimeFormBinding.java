/*
 * Binds the time entry form layout to typed references for its controls: buttons for start, finish
 * and duration, spinners for location, project and task, a note text field, an error label, and an
 * icon beside each input. inflate builds the view tree and calls bind, and bind can also be called
 * directly on a tree built elsewhere. bind checks the fifteen children one at a time and builds
 * the holder only after all were found. The root must be a ConstraintLayout.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvilio.worktracker.R;

public final class TimeFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final Button durationInput;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final Button finishInput;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final Spinner locationInput;

  @NonNull
  public final ImageView noteIcon;

  /**
   * The only editable text field among the controls; the others are buttons, spinners, icons and a
   * label.
   */
  @NonNull
  public final EditText noteInput;

  @NonNull
  public final ImageView projectIcon;

  @NonNull
  public final Spinner projectInput;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final Button startInput;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final Spinner taskInput;

  /**
   * Private, so instances exist only through bind, after each of the fifteen lookups returned a
   * view.
   */
  private TimeFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView durationIcon,
      @NonNull Button durationInput, @NonNull TextView errorLabel, @NonNull ImageView finishIcon,
      @NonNull Button finishInput, @NonNull ImageView locationIcon, @NonNull Spinner locationInput,
      @NonNull ImageView noteIcon, @NonNull EditText noteInput, @NonNull ImageView projectIcon,
      @NonNull Spinner projectInput, @NonNull ImageView startIcon, @NonNull Button startInput,
      @NonNull ImageView taskIcon, @NonNull Spinner taskInput) {
    this.rootView = rootView;
    this.durationIcon = durationIcon;
    this.durationInput = durationInput;
    this.errorLabel = errorLabel;
    this.finishIcon = finishIcon;
    this.finishInput = finishInput;
    this.locationIcon = locationIcon;
    this.locationInput = locationInput;
    this.noteIcon = noteIcon;
    this.noteInput = noteInput;
    this.projectIcon = projectIcon;
    this.projectInput = projectInput;
    this.startIcon = startIcon;
    this.startInput = startInput;
    this.taskIcon = taskIcon;
    this.taskInput = taskInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attach is false lets it set the root's layout params, and the
    // addView below then attaches it; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.time_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Children are checked in field order, and the first failure ends the block; with durationIcon
    // and noteInput both absent, only durationIcon is reported.
    missingId: {
      id = R.id.durationIcon;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.durationInput;
      Button durationInput = ViewBindings.findChildViewById(rootView, id);
      if (durationInput == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.finishIcon;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.finishInput;
      Button finishInput = ViewBindings.findChildViewById(rootView, id);
      if (finishInput == null) {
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

      id = R.id.noteIcon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.noteInput;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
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

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.startInput;
      Button startInput = ViewBindings.findChildViewById(rootView, id);
      if (startInput == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TimeFormBinding((ConstraintLayout) rootView, durationIcon, durationInput,
          errorLabel, finishIcon, finishInput, locationIcon, locationInput, noteIcon, noteInput,
          projectIcon, projectInput, startIcon, startInput, taskIcon, taskInput);
    }
    // Reached only through a break, so id names the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
