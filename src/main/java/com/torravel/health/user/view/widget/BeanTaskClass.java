/*
 * Renders one titled group of bean tasks as a vertical stack of white cards. setBeanTaskData
 * stores the list and a type key, then initShowView clears the layout and adds a title chosen by
 * the key plus one inflated row per task. createItemView gives each row a background whose rounded
 * corners depend on its position, so the rows together look like one card. BeanTaskViewHolder
 * fills in the row's image, name, bean count and state. Tapping a row opens the task detail
 * screen, except the first row of the activity group, which opens the share screen.
 */
package com.torravel.health.user.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.user.model.BeanTaskModel;
import com.torravel.health.user.view.activity.ShareAppActivity;
import com.torravel.health.user.view.activity.TaskDetailActivity;

import java.util.List;

/**
 * Description:  金豆任务
 */
public class BeanTaskClass extends LinearLayout{
    /**
     * Kept after building because the activity-group click handler reads it again at click time to
     * find the first task.
     */
    List<BeanTaskModel> lists;
    /**
     * Selects the title and the click behaviour; any value other than the two keys checked below
     * is shown as activity tasks.
     */
    String type;


    /**
     * Used for inflation from XML; the vertical orientation stacks the title above the task rows.
     */
    public BeanTaskClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Builds the title and one row per task for the current type, in place of the rows of an
     * earlier call.
     */
    private void initShowView(){
        removeAllViews();
        // Switching on a null String throws NullPointerException, so type must be set before this
        // runs. An empty list still adds the title, with no rows.
        switch (type){
            case "key_new_hand_task":
                addView(createTitleTv("新手任务"));
                for (int i = 0; i < lists.size(); i++) {
                    final BeanTaskModel model = lists.get(i);
                    View view ;
                    // The position flags pick the corner shape. With three tasks, index 0 is first
                    // (rounded top), 1 is plain and 2 is last (rounded bottom). A lone task is
                    // both first and last, so it gets all four corners rounded. The state text is
                    // never hidden in this method.
                    if(i==lists.size()-1&&i==0){
                        view=createItemView(model,true,true,false);
                    }else if(i==0){
                        view=createItemView(model,true,false,false);
                    }else if(i==lists.size()-1){
                        view=createItemView(model,false,true,false);
                    }else {
                        view=createItemView(model,false,false,false);
                    }
                    addView(view);
                    // model is a final per-iteration variable, so each listener opens its own task
                    // rather than the last one.
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContext().startActivity(new Intent(TaskDetailActivity.getCallIntent(getContext(),model,"新手任务")));
                        }
                    });
                }
                break;
            case "key_daily_task":
                addView(createTitleTv("日常任务"));
                for (int i = 0; i < lists.size(); i++) {
                    final BeanTaskModel model = lists.get(i);
                    View view ;
                    if(i==lists.size()-1&&i==0){
                        view=createItemView(model,true,true,false);
                    }else if(i==0){
                        view=createItemView(model,true,false,false);
                    }else if(i==lists.size()-1){
                        view=createItemView(model,false,true,false);
                    }else {
                        view=createItemView(model,false,false,false);
                    }
                    addView(view);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContext().startActivity(new Intent(TaskDetailActivity.getCallIntent(getContext(),model,"日常任务")));
                        }
                    });
                }
                break;
            default:
                addView(createTitleTv("活动任务"));
                for (int i = 0; i < lists.size(); i++) {
                    final BeanTaskModel model = lists.get(i);
                    View view ;
                    if(i==lists.size()-1&&i==0){
                        view=createItemView(model,true,true,false);
                    }else if(i==0){
                        view=createItemView(model,true,false,false);
                    }else if(i==lists.size()-1){
                        view=createItemView(model,false,true,false);
                    }else {
                        view=createItemView(model,false,false,false);
                    }
                    addView(view);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reference comparison against whatever is at index 0 of lists when
                            // tapped, so only the first activity task goes to the share screen.
                            if(model==lists.get(0)){
                                getContext().startActivity(new Intent(ShareAppActivity.getCallIntent(getContext(),model,"活动任务")));
                            }else {
                                getContext().startActivity(new Intent(TaskDetailActivity.getCallIntent(getContext(),model,"活动任务")));
                            }
                        }
                    });
                }
                break;
        }


    }

    /**
     * Inflating with this as parent but attachToRoot false returns the row unattached; the caller
     * adds it. The cast requires bean_task_item to have a RelativeLayout root. The inflated layout
     * params are replaced below by full-width ones with 10dp side margins.
     */
    RelativeLayout createItemView(BeanTaskModel model,boolean isFirst,boolean isLast,boolean isHideStateTv){
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.bean_task_item,this,false);
        BeanTaskViewHolder viewHolder = new BeanTaskViewHolder(rootView);
        // Corner radius of 8dp converted to pixels, shared by all the rounded cases.
        int DOUBLE_RADIUS = UIUtils.dpToPx(8f);
        Drawable myBackgroudDrawable;
        if (isFirst && isLast) { // 上下圆角，其余无圆角
            GradientDrawable myDrawable = new GradientDrawable();
            myDrawable.setCornerRadius(DOUBLE_RADIUS);
            myDrawable.setColor(Color.WHITE);
            myBackgroudDrawable = myDrawable;
        } else if (isFirst) { // 下无圆角，其余圆角
            GradientDrawable myDrawable = new GradientDrawable();
            // GradientDrawable reads eight values as x/y radius pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the first two corners are rounded here.
            float radius[] = new float[]{
                    DOUBLE_RADIUS, DOUBLE_RADIUS,
                    DOUBLE_RADIUS, DOUBLE_RADIUS,
                    0, 0,
                    0, 0
            };
            myDrawable.setCornerRadii(radius);
            myDrawable.setColor(Color.WHITE);
            myBackgroudDrawable = myDrawable;
        } else if (isLast) { // 上无圆角，其余有圆角
            GradientDrawable myDrawable = new GradientDrawable();
            float radius[] = new float[]{
                    0, 0,
                    0, 0,
                    DOUBLE_RADIUS, DOUBLE_RADIUS,
                    DOUBLE_RADIUS, DOUBLE_RADIUS
            };
            myDrawable.setCornerRadii(radius);
            myDrawable.setColor(Color.WHITE);
            myBackgroudDrawable = myDrawable;
        } else { // 以上都不是，无圆角
            // Middle rows need no corners, so a plain white ColorDrawable is enough.
            ColorDrawable myDrawable = new ColorDrawable();
            myDrawable.setColor(Color.WHITE);
            myBackgroudDrawable = myDrawable;
        }
        rootView.setBackground(myBackgroudDrawable);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = UIUtils.dpToPx(10f);
        params.rightMargin = UIUtils.dpToPx(10f);
        rootView.setLayoutParams(params);
        // Data is bound after the background and params are set, using a holder that lives only
        // for this call.
        viewHolder.init(model,isHideStateTv);
        return rootView;
    }

    /**
     * Builds the group heading: a plain TextView with 10dp left, top and bottom margins and no
     * other styling.
     */
    TextView createTitleTv(String title){

        TextView titleTv = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = UIUtils.dpToPx(10f);
        params.topMargin = UIUtils.dpToPx(10f);
        params.bottomMargin = UIUtils.dpToPx(10f);
        titleTv.setText(title);
        titleTv.setLayoutParams(params);
        return titleTv;
    }
    /**
     * Inner (non-static) so it can call getContext() of the enclosing layout; its annotated fields
     * are filled by ButterKnife.bind in the constructor.
     */
    class BeanTaskViewHolder {

        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.dayMeasureTv)
        TextView dayMeasureTv;
        @BindView(R.id.dayMeasureBeanTv)
        TextView dayMeasureBeanTv;
        @BindView(R.id.stateTv)
        TextView stateTv;
        @BindView(R.id.verticalView)
        View verticalView;


        public BeanTaskViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void init(final BeanTaskModel model,boolean isHideStateTv) {
            ImageUtils.displayImage(model.logoIv, imageIv);
            dayMeasureTv.setText(model.name);
            // bean must be non-null here, because its toString() is called directly.
            dayMeasureBeanTv.setText(model.bean.toString());
             if(isHideStateTv){
                stateTv.setVisibility(GONE);
                 verticalView.setVisibility(GONE);
            }else {
                 stateTv.setVisibility(VISIBLE);
                 verticalView.setVisibility(VISIBLE);
                 // flag 2 forces the orange colour and appends a space to the state. Otherwise the
                 // colour is orange only when state equals 未完成 and gray for any other text, which
                 // requires state to be non-null.
                 if (model.flag == 2) {
                     stateTv.setText(model.state + " ");
                     stateTv.setTextColor(getContext().getResources().getColor(R.color.color_gray_ff7200));
                 } else {
                     stateTv.setText(model.state);
                     int colorId = model.state.equals("未完成") ? R.color.color_gray_ff7200 : R.color.color_gray_b3b3b3;
                     stateTv.setTextColor(getContext().getResources().getColor(colorId));
                 }

             }
        }
    }

    /**
     * @param lists 任务列表
     * @param type  任务类型键，如 key_new_hand_task、key_daily_task，其余按活动任务显示
     */
    public void setBeanTaskData(List<BeanTaskModel> lists,String type){
        // Rebuilds synchronously, so call this on the UI thread; each call discards the previous
        // rows.
        this.lists=lists;
        this.type=type;
        initShowView();
    }


}
