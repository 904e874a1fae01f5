/*
 * Fills the nine view fields of a HotTopicViewHolder from a row view: each id is looked up in
 * source, cast to the field's declared type and stored. No click listeners are attached here; row
 * taps are handled by HotTopicClass. unbind nulls all nine fields so the holder no longer
 * references the row's views.
 */
package com.torravel.health.airhealth.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dravanex.tian.R;

public class HotTopicClass$HotTopicViewHolder$$ViewBinder<T extends HotTopicClass.HotTopicViewHolder> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // A missing id or a view of the wrong type makes findRequiredView or castView fail, with
        // the quoted field name in the message. The row layout must therefore contain every one of
        // these ids.
        view = finder.findRequiredView(source, R.id.contentTv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.contentTv, "field 'contentTv'");
        view = finder.findRequiredView(source, R.id.avatarIv, "field 'avatarIv'");
        target.avatarIv = finder.castView(view, R.id.avatarIv, "field 'avatarIv'");
        view = finder.findRequiredView(source, R.id.praiseTv, "field 'praiseTv'");
        target.praiseTv = finder.castView(view, R.id.praiseTv, "field 'praiseTv'");
        view = finder.findRequiredView(source, R.id.commentTv, "field 'commentTv'");
        target.commentTv = finder.castView(view, R.id.commentTv, "field 'commentTv'");
        view = finder.findRequiredView(source, R.id.collectTv, "field 'collectTv'");
        target.collectTv = finder.castView(view, R.id.collectTv, "field 'collectTv'");
        view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
        target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
        view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.singleIv, "field 'singleIv'");
        target.singleIv = finder.castView(view, R.id.singleIv, "field 'singleIv'");
        view = finder.findRequiredView(source, R.id.imageGridLayout, "field 'imageGridLayout'");
        target.imageGridLayout = finder.castView(view, R.id.imageGridLayout, "field 'imageGridLayout'");
    }

    @Override
    public void unbind(T target) {

        // After unbind, calling bindTopic on this holder would dereference null fields.
        target.contentTv = null;
        target.avatarIv = null;
        target.praiseTv = null;
        target.commentTv = null;
        target.collectTv = null;
        target.userNameTv = null;
        target.timeTv = null;
        target.singleIv = null;
        target.imageGridLayout = null;

    }
}
