/*
 * Binds the date_time_picker_dialog layout, whose root is a DateTimePicker widget from
 * com.selvilio.widget. The inflate overloads produce the view and pass it to bind, which rejects
 * null, casts the root and exposes it both from getRoot and as the dateTimePicker field.
 */
package com.selvilio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvilio.core.R;
import com.selvilio.widget.DateTimePicker;

public final class DateTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final DateTimePicker rootView;

  @NonNull
  public final DateTimePicker dateTimePicker;

  private DateTimePickerDialogBinding(@NonNull DateTimePicker rootView,
      @NonNull DateTimePicker dateTimePicker) {
    this.rootView = rootView;
    this.dateTimePicker = dateTimePicker;
  }

  @Override
  @NonNull
  public DateTimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the root is added to parent in the
    // next step, only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.date_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DateTimePicker dateTimePicker = (DateTimePicker) rootView;

    return new DateTimePickerDialogBinding((DateTimePicker) rootView, dateTimePicker);
  }
}
