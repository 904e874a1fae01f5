/*
 * Connects CircleListItemView to its layout. bind looks up seven child views by resource id in
 * source, casts each one to the type of the matching field on target and stores it there. It also
 * hooks the add and detail buttons to the target's click handlers. unbind clears the same seven
 * fields so the target stops holding those views. bind must run before the target reads any of
 * these fields or receives a click.
 */
package com.torravel.health.airhealth.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class CircleListItemView$$ViewBinder<T extends com.torravel.health.airhealth.widget.CircleListItemView> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that error; note that the view with id circleNameTv is stored in titleTv.
        view = finder.findRequiredView(source, R.id.circleHeadIv, "field 'circleHeadIv'");
        target.circleHeadIv = finder.castView(view, R.id.circleHeadIv, "field 'circleHeadIv'");
        view = finder.findRequiredView(source, R.id.circleTypeUrl, "field 'circleTypeUrl'");
        target.circleTypeUrl = finder.castView(view, R.id.circleTypeUrl, "field 'circleTypeUrl'");
        view = finder.findRequiredView(source, R.id.circleNameTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.circleNameTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.peopleNumberTv, "field 'peopleNumberTv'");
        target.peopleNumberTv = finder.castView(view, R.id.peopleNumberTv, "field 'peopleNumberTv'");
        view = finder.findRequiredView(source, R.id.introductionTv, "field 'introductionTv'");
        target.introductionTv = finder.castView(view, R.id.introductionTv, "field 'introductionTv'");
        view = finder.findRequiredView(source, R.id.addButton, "field 'addBtn' and method 'addCircleBtn'");
        target.addBtn = finder.castView(view, R.id.addButton, "field 'addBtn'");
        // The debouncing listener filters rapid repeated taps, so one burst calls addCircleBtn
        // once; the tapped view is passed through as is, and addCircleBtn may cast it to Button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.addCircleBtn(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detailButton, "field 'detailBtn' and method 'circleDetailBtn'");
        target.detailBtn = finder.castView(view, R.id.detailButton, "field 'detailBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.circleDetailBtn(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.circleHeadIv = null;
        target.circleTypeUrl = null;
        target.titleTv = null;
        target.peopleNumberTv = null;
        target.introductionTv = null;
        target.addBtn = null;
        target.detailBtn = null;

    }
}
