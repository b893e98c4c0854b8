/*
 * Binds the report form layout to typed references for its controls: a generate button, an error
 * label, date buttons for start and finish, spinners for location, period, project and task with
 * matching icons, six checkboxes and a guideline. inflate builds the view tree and passes its root
 * to bind. bind checks all twenty-one children one at a time and builds the holder only after
 * every check passed. The root is cast to ConstraintLayout, and getRoot returns it for the host.
 * The first child that is missing stops binding, and the exception names its resource id.
 */
package com.selvilio.worktracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvilio.worktracker.R;

public final class ReportFormBinding implements ViewBinding {
  /**
   * The top view of the form, returned by getRoot; the control fields below are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionGenerate;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final Button finishInput;

  /**
   * The guideline is a view in the tree like the other controls, so a layout without it fails
   * binding too.
   */
  @NonNull
  public final Guideline guidelineX50;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final Spinner locationInput;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final Spinner periodInput;

  @NonNull
  public final ImageView projectIcon;

  @NonNull
  public final Spinner projectInput;

  /**
   * One of six checkboxes, each bound under its own id and each required.
   */
  @NonNull
  public final CheckBox showDurationField;

  @NonNull
  public final CheckBox showFinishField;

  @NonNull
  public final CheckBox showNoteField;

  @NonNull
  public final CheckBox showProjectField;

  @NonNull
  public final CheckBox showStartField;

  @NonNull
  public final CheckBox showTaskField;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final Button startInput;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final Spinner taskInput;

  /**
   * Private, so bind is the only caller, and it calls this only once all twenty-one lookups
   * succeeded.
   */
  private ReportFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionGenerate,
      @NonNull TextView errorLabel, @NonNull ImageView finishIcon, @NonNull Button finishInput,
      @NonNull Guideline guidelineX50, @NonNull ImageView locationIcon,
      @NonNull Spinner locationInput, @NonNull ImageView periodIcon, @NonNull Spinner periodInput,
      @NonNull ImageView projectIcon, @NonNull Spinner projectInput,
      @NonNull CheckBox showDurationField, @NonNull CheckBox showFinishField,
      @NonNull CheckBox showNoteField, @NonNull CheckBox showProjectField,
      @NonNull CheckBox showStartField, @NonNull CheckBox showTaskField,
      @NonNull ImageView startIcon, @NonNull Button startInput, @NonNull ImageView taskIcon,
      @NonNull Spinner taskInput) {
    this.rootView = rootView;
    this.actionGenerate = actionGenerate;
    this.errorLabel = errorLabel;
    this.finishIcon = finishIcon;
    this.finishInput = finishInput;
    this.guidelineX50 = guidelineX50;
    this.locationIcon = locationIcon;
    this.locationInput = locationInput;
    this.periodIcon = periodIcon;
    this.periodInput = periodInput;
    this.projectIcon = projectIcon;
    this.projectInput = projectInput;
    this.showDurationField = showDurationField;
    this.showFinishField = showFinishField;
    this.showNoteField = showNoteField;
    this.showProjectField = showProjectField;
    this.showStartField = showStartField;
    this.showTaskField = showTaskField;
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
  public static ReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attach is false lets it generate the root's layout params; the
    // addView below does the attaching and fails if the flag is true but the parent is null.
    View root = inflater.inflate(R.layout.report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups follow the field order, which is alphabetical by field name; for example, with
    // both finishIcon and taskInput absent, the exception names finishIcon because it is checked
    // first.
    missingId: {
      id = R.id.actionGenerate;
      // findChildViewById searches below rootView and skips the root itself, so a child that
      // shares the root's id is not matched.
      Button actionGenerate = ViewBindings.findChildViewById(rootView, id);
      if (actionGenerate == null) {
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

      id = R.id.guideline_x50;
      Guideline guidelineX50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineX50 == null) {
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

      id = R.id.periodIcon;
      ImageView periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.periodInput;
      Spinner periodInput = ViewBindings.findChildViewById(rootView, id);
      if (periodInput == null) {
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

      id = R.id.showDurationField;
      CheckBox showDurationField = ViewBindings.findChildViewById(rootView, id);
      if (showDurationField == null) {
        break missingId;
      }

      id = R.id.showFinishField;
      CheckBox showFinishField = ViewBindings.findChildViewById(rootView, id);
      if (showFinishField == null) {
        break missingId;
      }

      id = R.id.showNoteField;
      CheckBox showNoteField = ViewBindings.findChildViewById(rootView, id);
      if (showNoteField == null) {
        break missingId;
      }

      id = R.id.showProjectField;
      CheckBox showProjectField = ViewBindings.findChildViewById(rootView, id);
      if (showProjectField == null) {
        break missingId;
      }

      id = R.id.showStartField;
      CheckBox showStartField = ViewBindings.findChildViewById(rootView, id);
      if (showStartField == null) {
        break missingId;
      }

      id = R.id.showTaskField;
      CheckBox showTaskField = ViewBindings.findChildViewById(rootView, id);
      if (showTaskField == null) {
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

      // The constructor call is the only normal exit; it throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ReportFormBinding((ConstraintLayout) rootView, actionGenerate, errorLabel,
          finishIcon, finishInput, guidelineX50, locationIcon, locationInput, periodIcon,
          periodInput, projectIcon, projectInput, showDurationField, showFinishField, showNoteField,
          showProjectField, showStartField, showTaskField, startIcon, startInput, taskIcon,
          taskInput);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
