/*
 * Binds the date_time_picker layout, a TabHost holding a DatePicker and a TimePicker beside a tab
 * strip and content frame. inflate creates the tree and passes it to bind, which finds each child
 * beneath the root and casts the root itself to TabHost. All five views are required, so bind
 * either returns a fully filled binding or throws a NullPointerException naming the missing id.
 */
package com.selvilio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvilio.core.R;

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Found by the framework id android.R.id.tabcontent, as tabs is by android.R.id.tabs, the ids
   * TabHost looks up for its content frame and tab strip.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TimePicker timePicker;

  private DateTimePickerBinding(@NonNull TabHost rootView, @NonNull DatePicker datePicker,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried; success
    // returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a TabHost throws
      // ClassCastException, and only after datePicker and tabcontent were found.
      TabHost tabhost = (TabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new DateTimePickerBinding((TabHost) rootView, datePicker, tabcontent, tabhost, tabs,
          timePicker);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
