/*
 * Feeds a RecyclerView list of topics in which pinned topics come first. When the list mixes
 * pinned and unpinned topics, a grey spacer row sits between the two groups. notifyDataChanged
 * recounts pinned topics and decides whether the spacer exists; getItemCount, getItemViewType and
 * onBindViewHolder all shift positions around that spacer. A local broadcast receiver, registered
 * in the constructor and released by unregisterReceiver, inserts newly added topics just after the
 * pinned ones. Each topic row hides its meta fields when pinned and opens the topic detail screen
 * when tapped.
 */
package com.torravel.health.airhealth.view.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shizhefei.mvc.IDataAdapter;
import com.torravel.health.airhealth.model.CircleParams;
import com.torravel.health.airhealth.model.TopicModel;
import com.torravel.health.airhealth.util.TopicTextHelper;
import com.torravel.health.airhealth.view.activity.TopicDetailActivity;
import com.torravel.health.other.util.DensityUtil;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

public class ProExerAreaAdapter extends RecyclerView.Adapter implements IDataAdapter<List<TopicModel>> {
    final int typeItem = 0;
    final int typeSeparator = 1;
    // a separator row is shown between the pinned topics and the rest
    boolean hasSeparator;
    /**
     * Number of topics whose isTop is true; when hasSeparator is set, this is also the adapter
     * position of the spacer row.
     */
    int pinnedCount = 0;
    /**
     * After a refresh this is the caller's own list, not a copy, so later appends and broadcast
     * inserts change that list too.
     */
    List<TopicModel> topics = new ArrayList<>();
    RecyclerView recyclerView;
    BroadcastReceiver topicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TopicModel topicModel = intent.getParcelableExtra("key_topic");
            if (intent.getAction().equals("action_topic_add")) {
                // Index pinnedCount is the head of the unpinned topics, so a new topic appears
                // first among them.
                topics.add(pinnedCount, topicModel);
                notifyDataSetChanged();
            }
        }
    };
    CircleParams topicSource;
    int themeColor;
    Context context;

    public ProExerAreaAdapter(Context context, RecyclerView recyclerView, int themeColor,
                              CircleParams topicSource) {
        this.context = context;
        this.recyclerView = recyclerView;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_topic_add");
        // The receiver stays registered until unregisterReceiver is called, so the owner must call
        // it when the list goes away.
        LocalBroadcastManager.getInstance(context).registerReceiver(topicReceiver, intentFilter);
        this.themeColor = themeColor;
        this.topicSource = topicSource;
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(topicReceiver);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeItem) {
            View v = LayoutInflater.from(context).inflate(R.layout.product_exp_are_item, parent, false);
            return new ProExerAreaViewHolder(v);
        } else {
            // Spacer rows are built in code as a plain full-width view, 10dp tall and filled with
            // the light grey color.
            View separator = new View(context);
            int separatorHeight = DensityUtil.dp2px(10f);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, separatorHeight);
            separator.setLayoutParams(lp);
            separator.setBackgroundColor(context.getResources().getColor(R.color.gray_light));

            return new SpacerViewHolder(separator);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProExerAreaViewHolder) {
            ProExerAreaViewHolder myHolder = (ProExerAreaViewHolder) holder;
            // Rows after the spacer sit one position past their topic. Example: with 2 pinned of 5
            // topics there are 6 rows; positions 0 and 1 map directly, position 2 is the spacer,
            // position 3 maps to topic 2 and position 5 maps to topic 4.
            int topicIndex = position;
            if (hasSeparator && position >= pinnedCount) {
                topicIndex = position - 1;
            }

            final TopicModel topic = topics.get(topicIndex);
            myHolder.updateMetaVisibility(topic);
            myHolder.bindTopic(topic);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the spacer, so 5 topics with a spacer report 6 items.
        return hasSeparator ? topics.size() + 1 : topics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The spacer goes after the first pinnedCount rows. It divides pinned from unpinned topics
        // only when the pinned ones lead the list, and the count does not check that.
        if (hasSeparator && position == pinnedCount) {
            return typeSeparator;
        } else {
            return typeItem;
        }
    }

    @Override
    public void notifyDataChanged(List<TopicModel> data, boolean isRefresh) {
        // Reset first, because both refresh and append recount over the whole list rather than
        // only the new data.
        pinnedCount = 0;
        if (isRefresh) {
            topics = data;
        } else {
            topics.addAll(data);
        }
        for (TopicModel t : topics) {
            if (t.isTop()) pinnedCount++;
        }
        // There is no spacer when no topic or every topic is pinned. Example: 3 pinned of 3 gives
        // false, while 3 pinned of 8 gives true.
        hasSeparator = pinnedCount != 0 && pinnedCount != topics.size();
        notifyDataSetChanged();
    }

    @Override
    public List<TopicModel> getData() {
        return topics;
    }

    @Override
    public boolean isEmpty() {
        return this.topics.size() == 0;
    }

    public class ProExerAreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentXR)
        TextView contentXR;
        @BindView(R.id.publishedTime)
        TextView publishedTime;
        @BindView(R.id.authorNameTv)
        TextView authorNameTv;
        @BindView(R.id.replyTopic)
        TextView replyTopic;
        @BindView(R.id.flagIv)
        ImageView flagIv;
       @BindView(R.id.viewHolderItem)
       ViewGroup viewHolderItem;

        public ProExerAreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Content styling is applied once per holder: 5dp top and bottom padding, 14.6sp text
            // and a single line.
            contentXR.setPadding(0, DensityUtil.dp2px(5f), 0, DensityUtil.dp2px(5f));
            contentXR.setTextSize(14.6f);
            contentXR.setMaxLines(1);

        }

         public void updateMetaVisibility(TopicModel topic) {
             // Pinned topics hide time, author and reply count. The else branch shows them again
             // because holders are reused across rows.
             if (topic.isTop()) {
                 publishedTime.setVisibility(View.GONE);
                 authorNameTv.setVisibility(View.GONE);
                 replyTopic.setVisibility(View.GONE);
             } else {
                 publishedTime.setVisibility(View.VISIBLE);
                 authorNameTv.setVisibility(View.VISIBLE);
                 replyTopic.setVisibility(View.VISIBLE);
             }
         }

        public void bindTopic(final TopicModel topic) {
            CharSequence spannableContent = TopicTextHelper.buildContent(contentXR, topic, topicSource);
            contentXR.setText(spannableContent);
            // Concatenating with an empty string turns the count into text, so setText does not
            // treat the int as a resource id.
            replyTopic.setText(topic.getReplyCount() + "");
            flagIv.setVisibility(topic.isHighlighted() ? View.VISIBLE : View.GONE);
            publishedTime.setText(topic.getPublishTime());
            authorNameTv.setText(topic.getAuthor().getName());
            // This check runs after the highlight check above, so it decides the final state. The
            // flag is hidden only when both role type and manage flag are zero.
            if(topic.getAuthor().getRoleType()==0&&topic.getAuthor().getManageFlag()==0){
                flagIv.setVisibility(View.GONE);
            }else{
                flagIv.setVisibility(View.VISIBLE);
            }
            // One listener serves both the content text and the whole row, so tapping either opens
            // the topic's detail screen.
            View.OnClickListener onClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(TopicDetailActivity.getCallIntent(context, topic,new CircleParams("bbs")));
                }
            };

            contentXR.setOnClickListener(onClick);

            viewHolderItem.setOnClickListener(onClick);
        }

    }

    public class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }

    }

}
