/*
 * Shows theme cards in a RecyclerView, each built in code inside the ShadowLayout of one inflated
 * layout. getItemViewType splits entries into common cards, which show a background image under a
 * color-tinted top layer, and lock cards, which show a prompt and an unlock button that passes the
 * entry to ThemeColorPresenter.openColor. The view type given when a holder is created decides
 * which child views it builds. For that reason, onBindViewHolder calls init only on common holders
 * and touches beanTv and openTv only on lock holders.
 */
package com.torravel.health.system.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.shadowlayout.ShadowLayout;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.presentation.ThemeColorPresenter;

import java.util.List;

public class IndividualImageAdapter extends RecyclerView.Adapter<IndividualImageAdapter.SimpleViewHolder> {

    /**
     * Null until themeColorModelList is called; getItemCount reports 0 in that case, so
     * RecyclerView asks for no positions.
     */
    private List<IndividualColorModel> themeColorModelList;


    /**
     * Two view types let RecyclerView reuse a holder only for cards of the same kind, since each
     * kind builds different child views.
     */
    private final int COMMON_VIEW_TYPE = 0;


    private final int NEED_OPEN_LOCK_VIEW_TYPE = 1;

    private ThemeColorPresenter themeColorPresenter;

    public IndividualImageAdapter(ThemeColorPresenter themeColorPresenter) {
        this.themeColorPresenter = themeColorPresenter;
    }

    /**
     * Called after an unlock succeeds. The unlocked entry becomes a common card on the full
     * refresh.
     */
    public void exchangeSuccess(IndividualColorModel themeColorModel) {
         // The argument is not read. The full refresh calls getItemViewType again for every row,
         // so the entry becomes a common card only if its model now reports isExchange.
         notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        if (themeColorModelList == null || themeColorModelList.size() == 0) {
            return 0;
        }

        return this.themeColorModelList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // An entry from the server (nonzero serverId) that is not yet exchanged is locked,
        // wherever it stands in the list.
        IndividualColorModel model = themeColorModelList.get(position);
        // Local entries are common whether they are exchanged or not.
        if (model.isExchange() || !model.isServerTheme()) {
            return COMMON_VIEW_TYPE;
        } else {
            return NEED_OPEN_LOCK_VIEW_TYPE;
        }
    }

    /**
     * Stores the caller's list itself, so later edits to it show only after another notify call;
     * returns this for chaining.
     */
    public IndividualImageAdapter themeColorModelList(List<IndividualColorModel> themeColorModelList) {
        this.themeColorModelList = themeColorModelList;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // The type is recomputed from the model here, not read from holder.viewType. Both agree
        // because RecyclerView supplies a holder created for this position's type.
        if (getItemViewType(position) == COMMON_VIEW_TYPE) {
            holder.init(this.themeColorModelList.get(position));
        } else {
            final IndividualColorModel model = this.themeColorModelList.get(position);
            holder.beanTv.setText("快使用" + model.beanCount + "轻豆进行解锁吧");

            // The listener is replaced on each bind, so on a reused holder the click carries this
            // position's model, not the earlier one.
            holder.openTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    themeColorPresenter.openColor(1, 13, model.serverId, model.beanCount, model);
                }
            });
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Both kinds of card inflate the same layout; the holder constructor adds the differing
        // content in code.
        View view = layoutInflater.inflate(R.layout.individual_image_fragment, parent, false);
        return new SimpleViewHolder(view, viewType);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shadowLayout)
        ShadowLayout shadowLayout;

        /**
         * Set only by initShadowLayout, so these image fields are null in lock holders.
         */
        ImageView backImage;
        ImageView topImage;
        ImageView bottomImage;


        /**
         * Set only by initNeedOpenLockShadowLayout, so they are null in common holders.
         */
        SolidBgBtnTextView openTv;
        TextView beanTv;


        int viewType;


        public SimpleViewHolder(View itemView, int viewType) {
            super(itemView);
            // Binding must run before the init methods, because they add their views to
            // shadowLayout.
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;
            if (viewType == COMMON_VIEW_TYPE) {
                initShadowLayout(itemView.getContext());
            } else {
                initNeedOpenLockShadowLayout(itemView.getContext());
            }
        }


        void init(IndividualColorModel model) {

            if (model.useSelfDefineImage()) {
                ImageUtils.displayImage("file://" + model.selfDefineBgUrl, backImage);
            } else {
                if (model.isServerTheme()) {
                    ImageUtils.displayImage(model.colorBgUrl, backImage);
                } else {
                    backImage.setImageResource(UIUtils.getMeasureBg(model.colorInt));
                }

            }


            // This is an identity matrix with the color's channels as offsets, so each channel is
            // raised by the theme color. For 0xFF336699, a pixel (10, 20, 30) becomes (61, 122,
            // 183); results above 255 clamp, and alpha is unchanged.
            float colorMatrix[] = {1, 0, 0, 0, Color.red(model.colorInt),
                    0, 1, 0, 0, Color.green(model.colorInt),
                    0, 0, 1, 0, Color.blue(model.colorInt),
                    0, 0, 0, 1, 0};

            ((BitmapDrawable)topImage.getBackground().mutate()).setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }


        /**
         * Builds the locked card: a white panel, 213 by 381 dp, holding the lock tip, the bean
         * prompt and the unlock button, which is then added to shadowLayout.
         */
        void initNeedOpenLockShadowLayout(Context context) {

            FrameLayout parentLayout = new FrameLayout(context);
            FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(UIUtils.dpToPx(213f),
                    UIUtils.dpToPx(381f));
            parentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            parentLayout.setLayoutParams(parentLayoutParams);


            TextView lockTipTv = new TextView(context);
            FrameLayout.LayoutParams lockTipParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lockTipParams.gravity = Gravity.CENTER_HORIZONTAL;
            lockTipParams.topMargin = UIUtils.dpToPx(80f);
            lockTipTv.setLayoutParams(lockTipParams);
            lockTipTv.setText("未解锁");
            lockTipTv.setTextSize(14);
            lockTipTv.setTextColor(context.getResources().getColor(R.color.gray_999999));


            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.individual_lock_image);
            Drawable lockImage = new BitmapDrawable(context.getResources(), bm);
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they are set to
            // the bitmap size first; without bounds the icon would have no size.
            lockImage.setBounds(0, 0, bm.getWidth(), bm.getHeight());

            lockTipTv.setCompoundDrawablesRelative(null, lockImage, null, null);
            lockTipTv.setCompoundDrawablePadding(UIUtils.dpToPx(15f));


            parentLayout.addView(lockTipTv);


            beanTv = new TextView(context);
            FrameLayout.LayoutParams beanTvParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            beanTvParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
            // Both texts are placed from the bottom edge. The button ends 80 dp up and is 30 dp
            // tall, so its top is at 110 dp, leaving a 20 dp gap below the prompt at 130 dp.
            beanTvParams.bottomMargin = UIUtils.dpToPx(130f);
            beanTv.setLayoutParams(beanTvParams);
            beanTv.setTextSize(16);

            parentLayout.addView(beanTv);


            openTv = new SolidBgBtnTextView(context);
            FrameLayout.LayoutParams openTvParams = new FrameLayout.LayoutParams(UIUtils.dpToPx(100f), UIUtils.dpToPx(30f));
            openTvParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
            openTvParams.bottomMargin = UIUtils.dpToPx(80f);
            openTv.setGravity(Gravity.CENTER);
            openTv.setLayoutParams(openTvParams);
            openTv.setSolidColorTextColor(ThemeColorPresenter.COLOR_VALUE_SKY_BLUE, Color.WHITE, 0);
            openTv.setTextSize(16);
            openTv.setTextColor(Color.WHITE);
            openTv.setText("启用");

            parentLayout.addView(openTv);


            shadowLayout.addView(parentLayout);
        }


        /**
         * Builds the common card from three stacked images: a background, a tint layer over it,
         * and a lower image below that layer.
         */
        void initShadowLayout(Context context) {

            backImage = new ImageView(context);
            // At 213 by 192 dp, the background is wider than the 210 by 189 dp top layer by 1.5 dp
            // on each side.
            FrameLayout.LayoutParams backImageParams = new FrameLayout.LayoutParams(UIUtils.dpToPx(213f), UIUtils.dpToPx(192f));
            backImageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            backImage.setScaleType(ImageView.ScaleType.FIT_XY);
            backImage.setLayoutParams(backImageParams);
            shadowLayout.addView(backImage);


            topImage = new ImageView(context);
            FrameLayout.LayoutParams topImageParams = new FrameLayout.LayoutParams(UIUtils.dpToPx(210f), UIUtils.dpToPx(189f));
            topImageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            topImage.setLayoutParams(topImageParams);
            topImage.setImageResource(R.drawable.individual_top_image);

            // init tints this background drawable rather than the foreground image, so this
            // resource must be a bitmap drawable.
            topImage.setBackgroundResource(R.drawable.individual_top_image_bg);
            shadowLayout.addView(topImage);


            bottomImage = new ImageView(context);
            FrameLayout.LayoutParams bottomImageParams = new FrameLayout.LayoutParams(UIUtils.dpToPx(210f), UIUtils.dpToPx(189f));
            bottomImageParams.gravity = Gravity.CENTER_HORIZONTAL;
            // A top margin equal to the top layer's 189 dp height places this image directly
            // beneath it.
            bottomImageParams.topMargin = UIUtils.dpToPx(189f);
            bottomImage.setLayoutParams(bottomImageParams);
            bottomImage.setScaleType(ImageView.ScaleType.FIT_XY);
            bottomImage.setImageResource(R.drawable.individual_bottom_imageview);
            shadowLayout.addView(bottomImage);
        }
    }
}
