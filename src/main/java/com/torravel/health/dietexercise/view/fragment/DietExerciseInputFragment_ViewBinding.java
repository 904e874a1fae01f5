/*
 * Connects a DietExerciseInputFragment to the views of its layout. The constructor looks up each
 * view under source by id, checks its type and stores it on the fragment. Six of these views also
 * get a debouncing click listener that calls a fragment handler. Those six views are kept in this
 * object's own fields only so unbind can detach their listeners. unbind nulls every bound field
 * and listener, and a second call throws.
 */
package com.torravel.health.dietexercise.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.dietexercise.widget.FoodCaloryShow;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class DietExerciseInputFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private DietExerciseInputFragment target;
    /**
     * Each of these six fields holds a view that carries a click listener, so unbind can set that
     * listener back to null.
     */
    private View checkFoodBankBtnView;
    private View prevBtnView;
    private View nextBtnView;
    private View rightFrameView;
    private View categoryEndBtnView;
    private View encourageBtnView;

    public DietExerciseInputFragment_ViewBinding(final DietExerciseInputFragment target, View source) {
        this.target = target;
        // findRequiredView throws if no view with this id is under source, and the quoted text
        // names the field and handler in that error. Binding therefore stops at the first missing
        // id instead of leaving a field null.
        View view = Utils.findRequiredView(source, R.id.prevBtn, "field 'prevBtn' and method 'onPrevClicked'");
        // castView throws if the found view is not an ImageView, again naming the field.
        target.prevBtn = Utils.castView(view, R.id.prevBtn, "field 'prevBtn'", ImageView.class);
        this.prevBtnView = view;
        // The debouncing listener ignores any click, on this or any other debouncing listener,
        // that comes before the re-enable it posts to the view has run. A fast double tap
        // therefore calls onPrevClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrevClicked();
            }
        });
        // Fields without a listener use findRequiredViewAsType, which does the lookup and the type
        // check in one call.
        target.dateTitle = Utils.findRequiredViewAsType(source, R.id.dateTitle, "field 'dateTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClicked'");
        target.nextBtn = Utils.castView(view2, R.id.nextBtn, "field 'nextBtn'", ImageView.class);
        this.nextBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.caloryShow = Utils.findRequiredViewAsType(source, R.id.caloryShow, "field 'caloryShow'", FoodCaloryShow.class);
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
        target.foodIv = Utils.findRequiredViewAsType(source, R.id.foodIv, "field 'foodIv'", ImageView.class);
        target.baseTv = Utils.findRequiredViewAsType(source, R.id.baseTv, "field 'baseTv'", TextView.class);
        target.baseUnitTv = Utils.findRequiredViewAsType(source, R.id.baseUnitTv, "field 'baseUnitTv'", TextView.class);
        target.intakeTv = Utils.findRequiredViewAsType(source, R.id.intakeTv, "field 'intakeTv'", TextView.class);
        target.intakeUnitTv = Utils.findRequiredViewAsType(source, R.id.intakeUnitTv, "field 'intakeUnitTv'", TextView.class);
        target.consumeTv = Utils.findRequiredViewAsType(source, R.id.consumeTv, "field 'consumeTv'", TextView.class);
        target.consumeUnitTv = Utils.findRequiredViewAsType(source, R.id.consumeUnitTv, "field 'consumeUnitTv'", TextView.class);
        target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
        // The whole right frame is clickable and forwards to onRightFrameClicked.
        View view3 = Utils.findRequiredView(source, R.id.rightFrame, "field 'rightFrame' and method 'onRightFrameClicked'");
        target.rightFrame = Utils.castView(view3, R.id.rightFrame, "field 'rightFrame'", FrameLayout.class);
        this.rightFrameView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightFrameClicked();
            }
        });
        // The view with id checkFoodBankBtn calls onQuickAddClicked, not a handler named after the
        // button.
        View view4 = Utils.findRequiredView(source, R.id.checkFoodBankBtn, "field 'checkFoodBankBtn' and method 'onQuickAddClicked'");
        target.checkFoodBankBtn = Utils.castView(view4, R.id.checkFoodBankBtn, "field 'checkFoodBankBtn'", TextView.class);
        this.checkFoodBankBtnView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuickAddClicked();
            }
        });
        // The field detailLv is bound to the id detailList.
        target.detailLv = Utils.findRequiredViewAsType(source, R.id.detailList, "field 'detailLv'", RecyclerView.class);
        // The id categoryEndBtn fills the field categoryRightBtn and calls onCategoryRightClicked.
        View view5 = Utils.findRequiredView(source, R.id.categoryEndBtn, "field 'categoryRightBtn' and method 'onCategoryRightClicked'");
        target.categoryRightBtn = Utils.castView(view5, R.id.categoryEndBtn, "field 'categoryRightBtn'", ImageView.class);
        this.categoryEndBtnView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCategoryRightClicked();
            }
        });
        // This id is taken from com.dravanex.tian.R, not the app's R, and the field encourageBtn is
        // bound to the id logoutBtn.
        View view6 = Utils.findRequiredView(source, com.dravanex.tian.R.id.logoutBtn, "field 'encourageBtn' and method 'onEncourageClicked'");
        target.encourageBtn = Utils.castView(view6, com.dravanex.tian.R.id.logoutBtn, "field 'encourageBtn'", SolidBgBtnTextView.class);
        this.encourageBtnView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEncourageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled before the fields are cleared,
        // so a second unbind sees null and throws instead of touching the fragment again.
        DietExerciseInputFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the fragment no longer holds its views, so its code must not read these
        // fields until it is bound again.
        target.prevBtn = null;
        target.dateTitle = null;
        target.nextBtn = null;
        target.scroll = null;
        target.caloryShow = null;
        target.leftTv = null;
        target.rightTv = null;
        target.foodIv = null;
        target.baseTv = null;
        target.baseUnitTv = null;
        target.intakeTv = null;
        target.intakeUnitTv = null;
        target.consumeTv = null;
        target.consumeUnitTv = null;
        target.categoryList = null;
        target.rightFrame = null;
        target.checkFoodBankBtn = null;
        target.detailLv = null;
        target.categoryRightBtn = null;
        target.encourageBtn = null;
        // Each listener is removed because it is an anonymous class that holds the fragment;
        // without this, a view that stays alive would keep the fragment reachable.
        this.prevBtnView.setOnClickListener(null);
        this.prevBtnView = null;
        this.nextBtnView.setOnClickListener(null);
        this.nextBtnView = null;
        this.rightFrameView.setOnClickListener(null);
        this.rightFrameView = null;
        this.checkFoodBankBtnView.setOnClickListener(null);
        this.checkFoodBankBtnView = null;
        this.categoryEndBtnView.setOnClickListener(null);
        this.categoryEndBtnView = null;
        this.encourageBtnView.setOnClickListener(null);
        this.encourageBtnView = null;
    }
}
