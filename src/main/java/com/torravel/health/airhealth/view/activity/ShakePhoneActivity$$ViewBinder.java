/*
 * Binds ShakePhoneActivity's view fields and its three user-row clicks to the views of an inflated
 * layout, for ButterKnife. bind looks up each id in source through the finder, casts the view to
 * the field's type and stores it on target. The three user rows also get click listeners that
 * forward to the activity's kick methods. unbind clears every field that bind set, so the activity
 * stops holding those views.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

/**
 * T is bounded by ShakePhoneActivity so that its package-private view fields and click methods can
 * be reached directly, which needs this class to share the activity's package.
 */
public class ShakePhoneActivity$$ViewBinder<T extends ShakePhoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is absent from source, and
        // castView throws the same way when the view's class does not fit the field. bind
        // therefore needs a layout holding all eighteen ids.
        target.shakePhoneRy = finder.castView((View) finder.findRequiredView(
                source, R.id.shakePhoneRy, "field 'shakePhoneRy'"), R.id.shakePhoneRy,
                "field 'shakePhoneRy'");
        target.hasPeopleRy = finder.castView((View) finder.findRequiredView(
                source, R.id.hasPeopleRy, "field 'hasPeopleRy'"), R.id.hasPeopleRy,
                "field 'hasPeopleRy'");
        target.noPeopleRy = finder.castView((View) finder.findRequiredView(
                source, R.id.noPeopleRy, "field 'noPeopleRy'"), R.id.noPeopleRy,
                "field 'noPeopleRy'");
        target.shakePhoneIv = finder.castView((View) finder.findRequiredView(
                source, R.id.shake_phone_Iv, "field 'shakePhoneIv'"),
                R.id.shake_phone_Iv, "field 'shakePhoneIv'");
        // Each row view is looked up once into view because that one instance serves two uses: it
        // is stored as the row field and it gets the click listener. The description names both
        // the field and the method, so a missing id reports each of them.
        View view = (View) finder.findRequiredView(source, R.id.firstUserLy,
                "field 'firstParentLy' and method 'onKickingFirstUserClick'");
        target.firstParentLy = finder.castView(view, R.id.firstUserLy, "field 'firstParentLy'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap calls onKickingFirstUserClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onKickingFirstUserClick();
            }
        });
        target.firstUserIv = finder.castView((View) finder.findRequiredView(
                source, R.id.firstUserIv, "field 'firstUserIv'"),
                R.id.firstUserIv, "field 'firstUserIv'");
        target.firstNameTv = finder.castView((View) finder.findRequiredView(
                source, R.id.firstUserTv, "field 'firstNameTv'"),
                R.id.firstUserTv, "field 'firstNameTv'");
        // view is reused for the second and third rows. Each listener captures target, not view,
        // so reassigning view leaves the earlier listeners unchanged.
        view = (View) finder.findRequiredView(source, R.id.secondUserLy,
                "field 'secondParentLy' and method 'onKickingSecondUserClick'");
        target.secondParentLy = finder.castView(view, R.id.secondUserLy, "field 'secondParentLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onKickingSecondUserClick();
            }
        });
        target.secondUserIv = finder.castView((View) finder.findRequiredView(
                source, R.id.secondUserIv, "field 'secondUserIv'"),
                R.id.secondUserIv, "field 'secondUserIv'");
        target.secondNameTv = finder.castView((View) finder.findRequiredView(
                source, R.id.secondUserTv, "field 'secondNameTv'"),
                R.id.secondUserTv, "field 'secondNameTv'");
        view = (View) finder.findRequiredView(source, R.id.threeUserLy,
                "field 'threeParentLy' and method 'onKickingThreeUserClick'");
        target.threeParentLy = finder.castView(view, R.id.threeUserLy, "field 'threeParentLy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onKickingThreeUserClick();
            }
        });
        target.threeUserIv = finder.castView((View) finder.findRequiredView(
                source, R.id.threeUserIv, "field 'threeUserIv'"),
                R.id.threeUserIv, "field 'threeUserIv'");
        target.threeNameTv = finder.castView((View) finder.findRequiredView(
                source, R.id.threeUserTv, "field 'threeNameTv'"),
                R.id.threeUserTv, "field 'threeNameTv'");
        // The three circle widgets and the two counter widgets get no listeners; the activity only
        // themes them and sets their numbers.
        target.shakeCircleViewOne = finder.castView((View) finder.findRequiredView(
                source, R.id.firstCircleImage, "field 'shakeCircleViewOne'"),
                R.id.firstCircleImage, "field 'shakeCircleViewOne'");
        target.shakeCircleViewTwo = finder.castView((View) finder.findRequiredView(
                source, R.id.secondCircleImage, "field 'shakeCircleViewTwo'"),
                R.id.secondCircleImage, "field 'shakeCircleViewTwo'");
        target.shakeCircleViewThree = finder.castView((View) finder.findRequiredView(
                source, R.id.threeCircleImage, "field 'shakeCircleViewThree'"),
                R.id.threeCircleImage, "field 'shakeCircleViewThree'");
        target.kickedView = finder.castView((View) finder.findRequiredView(
                source, R.id.kickedView, "field 'kickedView'"),
                R.id.kickedView, "field 'kickedView'");
        target.kickingView = finder.castView((View) finder.findRequiredView(
                source, R.id.kickingView, "field 'kickingView'"),
                R.id.kickingView, "field 'kickingView'");
    }

    /**
     * unbind nulls the same eighteen fields that bind assigned. The click listeners set on the row
     * views stay on those views.
     */
    @Override
    public void unbind(T target) {
        target.shakePhoneRy = null;
        target.hasPeopleRy = null;
        target.noPeopleRy = null;
        target.shakePhoneIv = null;
        target.firstParentLy = null;
        target.firstUserIv = null;
        target.firstNameTv = null;
        target.secondParentLy = null;
        target.secondUserIv = null;
        target.secondNameTv = null;
        target.threeParentLy = null;
        target.threeUserIv = null;
        target.threeNameTv = null;
        target.shakeCircleViewOne = null;
        target.shakeCircleViewTwo = null;
        target.shakeCircleViewThree = null;
        target.kickedView = null;
        target.kickingView = null;
    }
}
