/*
 * A vertical list of hot topic rows built directly as children of a LinearLayout, with no adapter.
 * setTopicModels copies the given topics, drops every existing child and inflates one row per
 * topic through createTopicView. A throwaway HotTopicViewHolder binds each row's views and fills
 * in the avatar, text, praise, comment count and images. Tapping a row opens TopicDetailActivity
 * for that topic with fresh CircleParams.
 */
package com.torravel.health.airhealth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.airhealth.model.CircleParams;
import com.torravel.health.airhealth.model.TopicModel;
import com.torravel.health.airhealth.view.activity.TopicDetailActivity;
import com.torravel.health.main.widget.ImageGridLayout;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.textview.XRTextView;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

public class HotTopicClass extends LinearLayout {

    List<TopicModel> topics;

    public HotTopicClass(Context context) {
        super(context);
        // All three constructors force vertical orientation, so rows stack top to bottom however
        // the view is created.
        setOrientation(VERTICAL);
    }

    public HotTopicClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public HotTopicClass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }


    /**
     * Each call fully replaces the rows. The list is copied, so later changes to the caller's list
     * do not reach topics. Passing null fails in the ArrayList constructor after the old children
     * are already removed.
     */
    public void setTopicModels(List<TopicModel> topics) {
        if (this.topics != null) {
            this.topics.clear();
        }
        removeAllViews();
        this.topics = new ArrayList<>(topics);

        for (int i = 0; i < this.topics.size(); i++) {
            // topic is a new final variable on each iteration, so each click listener opens the
            // topic of its own row.
            final TopicModel topic = this.topics.get(i);
            RelativeLayout view = createTopicView(topic);
            addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(TopicDetailActivity.getCallIntent(getContext(), topic, new CircleParams()));
                }
            });
        }
    }


    RelativeLayout createTopicView(TopicModel topic) {
        // Inflating with this as parent but attachToRoot false gives the row layout params from
        // this LinearLayout without adding it; setTopicModels adds it afterwards.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate
                (R.layout.airhealth_main_hot_topic_item, this, false);
        // The holder is not kept; it binds only once, so a row is never re-bound to another topic.
        new HotTopicViewHolder(view).bindTopic(topic);
        return view;
    }

    class HotTopicViewHolder {
        @BindView(R.id.contentTv)
        XRTextView contentTv;
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.praiseTv)
        TextView praiseTv;
        @BindView(R.id.commentTv)
        TextView commentTv;
        @BindView(R.id.collectTv)
        TextView collectTv;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.singleIv)
        ImageView singleIv;
        @BindView(R.id.imageGridLayout)
        ImageGridLayout imageGridLayout;

        public HotTopicViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void bindTopic(TopicModel topic) {
            topic.showAvatar(avatarIv);
            topic.showContent(contentTv);
            topic.showPraise(praiseTv);
            commentTv.setText(String.valueOf(topic.getCommentCount()));

            List<String> images = topic.getImages();
            // The image count picks the layout. With 0 images both image views are hidden. With 1,
            // only singleIv is shown, holding the first image with a default placeholder. With 2
            // or more, say 3, only the grid is shown, fed from getImageUrls.
            if (images.size() == 0) {
                imageGridLayout.setVisibility(GONE);
                singleIv.setVisibility(GONE);
            } else if (images.size() == 1) {
                imageGridLayout.setVisibility(GONE);
                singleIv.setVisibility(VISIBLE);
                ImageUtils.displayImage(images.get(0), singleIv, R.drawable.image_default);
            } else {
                imageGridLayout.setVisibility(VISIBLE);
                singleIv.setVisibility(GONE);
                imageGridLayout.setUrls(topic.getImageUrls());
            }
        }
    }
}
