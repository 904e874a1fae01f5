/*
 * Binds the set_alarm_clock_activity layout. It has a LinearLayout root with a TextView, a
 * RelativeLayout, a LinearLayout container, a Button and seven ToggleButtons whose ids start with
 * tog_btn_. inflate builds the tree and passes it to bind, which resolves the eleven ids one after
 * another. bind throws a NullPointerException naming the first id that is absent. A returned
 * binding therefore holds every view, each set once in the private constructor and never
 * reassigned.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SetAlarmClockActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmName;

  @NonNull
  public final RelativeLayout alarmNameRl;

  /**
   * Typed as LinearLayout; bind casts to that class, so a view of another type under this id fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final Button saveBtn;

  /**
   * The seven ToggleButton fields are declared, passed and looked up in alphabetical order by day
   * name, not in week order.
   */
  @NonNull
  public final ToggleButton togBtnFriday;

  @NonNull
  public final ToggleButton togBtnMonday;

  @NonNull
  public final ToggleButton togBtnSaturday;

  @NonNull
  public final ToggleButton togBtnSunday;

  @NonNull
  public final ToggleButton togBtnThursday;

  @NonNull
  public final ToggleButton togBtnTuesday;

  @NonNull
  public final ToggleButton togBtnWednesday;

  /**
   * Parameter order must match the argument order in bind. Seven parameters share the ToggleButton
   * type, so swapping two would still compile but bind the wrong day.
   */
  private SetAlarmClockActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmName, @NonNull RelativeLayout alarmNameRl,
      @NonNull LinearLayout pickerContainer, @NonNull Button saveBtn,
      @NonNull ToggleButton togBtnFriday, @NonNull ToggleButton togBtnMonday,
      @NonNull ToggleButton togBtnSaturday, @NonNull ToggleButton togBtnSunday,
      @NonNull ToggleButton togBtnThursday, @NonNull ToggleButton togBtnTuesday,
      @NonNull ToggleButton togBtnWednesday) {
    this.rootView = rootView;
    this.alarmName = alarmName;
    this.alarmNameRl = alarmNameRl;
    this.pickerContainer = pickerContainer;
    this.saveBtn = saveBtn;
    this.togBtnFriday = togBtnFriday;
    this.togBtnMonday = togBtnMonday;
    this.togBtnSaturday = togBtnSaturday;
    this.togBtnSunday = togBtnSunday;
    this.togBtnThursday = togBtnThursday;
    this.togBtnTuesday = togBtnTuesday;
    this.togBtnWednesday = togBtnWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAlarmClockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The root's layout_ attributes are not
    // applied, and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAlarmClockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root reaches bind; setting attachToParent to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.set_alarm_clock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAlarmClockActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the miss. Example: with
    // tog_btn_monday absent, the first four ids and tog_btn_friday succeed, id becomes
    // R.id.tog_btn_monday, the null check breaks, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.alarmName;
      TextView alarmName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      id = R.id.alarmNameRl;
      RelativeLayout alarmNameRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (alarmNameRl == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      LinearLayout pickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Ids use the tog_btn_ form while fields are camel case, so searching the layout for
      // togBtnFriday finds nothing.
      id = R.id.tog_btn_friday;
      ToggleButton togBtnFriday = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (togBtnFriday == null) {
        break missingId;
      }

      id = R.id.tog_btn_monday;
      ToggleButton togBtnMonday = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (togBtnMonday == null) {
        break missingId;
      }

      id = R.id.tog_btn_saturday;
      ToggleButton togBtnSaturday = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (togBtnSaturday == null) {
        break missingId;
      }

      id = R.id.tog_btn_sunday;
      ToggleButton togBtnSunday = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (togBtnSunday == null) {
        break missingId;
      }

      id = R.id.tog_btn_thursday;
      ToggleButton togBtnThursday = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (togBtnThursday == null) {
        break missingId;
      }

      id = R.id.tog_btn_tuesday;
      ToggleButton togBtnTuesday = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (togBtnTuesday == null) {
        break missingId;
      }

      id = R.id.tog_btn_wednesday;
      ToggleButton togBtnWednesday = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (togBtnWednesday == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast requires a
      // LinearLayout.
      return new SetAlarmClockActivityBinding((LinearLayout) rootView, alarmName, alarmNameRl,
          pickerContainer, saveBtn, togBtnFriday, togBtnMonday, togBtnSaturday, togBtnSunday,
          togBtnThursday, togBtnTuesday, togBtnWednesday);
    }
    // Reached only through a break; getResourceName gives the full name, such as one ending in
    // id/tog_btn_monday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
