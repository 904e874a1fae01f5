/*
 * Builds and holds a typed view of the self_circle_compare_item layout. It has a FrameLayout root
 * and five required children: a CircleImageView, three TextViews and an ImageView. Either inflate
 * overload creates the tree and passes its root to bind. bind looks up the children in
 * alphabetical field order and returns a complete binding, or throws a NullPointerException naming
 * the first id that was not found.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfCircleCompareItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView avatarIv;

    @NonNull
    public final TextView rankingTv;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final ImageView topThreeRankingIv;

    @NonNull
    public final TextView userNameTv;

    /**
     * Reached only through bind after all five lookups succeed. Each field is final and non-null
     * from then on.
     */
    private SelfCircleCompareItemBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView avatarIv, @NonNull TextView rankingTv,
            @NonNull TextView scoreTv, @NonNull ImageView topThreeRankingIv,
            @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.rankingTv = rankingTv;
        this.scoreTv = scoreTv;
        this.topThreeRankingIv = topThreeRankingIv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfCircleCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without container layout params. The three-argument overload
        // with a parent and attach set to false gives the root params suited to that parent while
        // leaving adding it to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfCircleCompareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets inflate attach, so the view handed to bind is the layout root and not the
        // parent.
        View root = inflater.inflate(R.layout.self_circle_compare_item, parent, false);
        if (attachToParent) {
            // A non-null parent is required here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfCircleCompareItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The lookup order is avatarIv, rankingTv, scoreTv, topThreeRankingIv, then userNameTv.
        // If, for example, scoreTv and userNameTv are both missing, the first two pass, the third
        // breaks out, and the message names scoreTv.
        missingId: {
            id = R.id.avatarIv;
            CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.rankingTv;
            TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
            if (rankingTv == null) {
                break missingId;
            }

            id = R.id.scoreTv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.topThreeRankingIv;
            // Declared as a plain ImageView while avatarIv is a CircleImageView. Each local's type
            // is the cast target, so a mismatched view type throws ClassCastException instead of
            // reporting a missing id.
            ImageView topThreeRankingIv = ViewBindings.findChildViewById(rootView, id);
            if (topThreeRankingIv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // Only a FrameLayout root passes this cast.
            return new SelfCircleCompareItemBinding((FrameLayout) rootView, avatarIv, rankingTv,
                    scoreTv, topThreeRankingIv, userNameTv);
        }
        // Produces the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
