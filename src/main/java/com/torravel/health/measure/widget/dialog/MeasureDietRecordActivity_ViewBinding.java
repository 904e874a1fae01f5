/*
 * Binds the views of a MeasureDietRecordActivity to its fields and connects five click handlers,
 * then undoes both in unbind. The constructor looks up each required view by id in the source tree
 * and casts it where the field has a type. It keeps a private reference to each clickable view so
 * unbind can detach its listener. Clicks pass through DebouncingOnClickListener into the
 * activity's onClick methods. unbind may run only once, because it nulls target first and a second
 * call throws IllegalStateException.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.measure.widget.WheelMenu;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class MeasureDietRecordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is the marker that bindings are
     * already cleared.
     */
    private MeasureDietRecordActivity target;

    /**
     * Clickable views kept for unbind; searchFoodBank and takePictureLy have no field on the
     * activity, so these are the only references to them here.
     */
    private View viewCancelBtn;
    private View viewSureBtn;
    private View viewSearchFoodBank;
    private View viewTakePictureLy;
    private View viewPictureManageLy;

    public MeasureDietRecordActivity_ViewBinding(MeasureDietRecordActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window;
        // the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MeasureDietRecordActivity_ViewBinding(final MeasureDietRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted description appears in that error.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelMenu.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
        target.kcalEt = Utils.findRequiredViewAsType(source, R.id.kcalEt, "field 'kcalEt'", EditText.class);
        // One lookup serves both the field and the click handler, so the view is found only once.
        view = Utils.findRequiredView(source, R.id.pictureManageLy, "field 'pictureManageLy' and method 'onClickDietManage'");
        target.pictureManageLy = Utils.castView(view, R.id.pictureManageLy, "field 'pictureManageLy'", ViewGroup.class);
        viewPictureManageLy = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on a handled one, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, not the field that unbind sets to
                // null.
                target.onClickDietManage();
            }
        });
        target.pictureIv = Utils.findRequiredViewAsType(source, R.id.pictureIv, "field 'pictureIv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onClickCancelBtn'");
        target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        viewCancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onClickSureBtn'");
        target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
        viewSureBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSureBtn();
            }
        });
        // Only a click handler is bound for this view; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.searchFoodBank, "method 'onClickSearchFoodBank'");
        viewSearchFoodBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearchFoodBank();
            }
        });
        view = Utils.findRequiredView(source, R.id.takePictureLy, "method 'onClickPicture'");
        viewTakePictureLy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPicture();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the lines below can still clear
        // the activity's fields.
        MeasureDietRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelView = null;
        target.nameEt = null;
        target.kcalEt = null;
        target.pictureManageLy = null;
        target.pictureIv = null;
        target.cancelBtn = null;
        target.sureBtn = null;

        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the activity.
        viewPictureManageLy.setOnClickListener(null);
        viewPictureManageLy = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
        viewSureBtn.setOnClickListener(null);
        viewSureBtn = null;
        viewSearchFoodBank.setOnClickListener(null);
        viewSearchFoodBank = null;
        viewTakePictureLy.setOnClickListener(null);
        viewTakePictureLy = null;
    }
}
