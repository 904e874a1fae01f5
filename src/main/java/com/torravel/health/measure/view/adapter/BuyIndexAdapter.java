/*
 * Shows a list of buyable index items from a BuyIndexDataModel and adds one plain description row
 * after them. setIndexDataModelList gives each item an icon from imageMap, matched by nameCode.
 * IndexItemViewHolder binds a row and writes the user's choices (checked, expanded, chosen price
 * tier) straight into the shared IndexDataModel objects. It reports those choices through
 * ChooseItemListener. getChooseDatas and clearChoose later read and reset the same isChoose flags,
 * so the model list acts as the single store of selection state. Set the listener before data is
 * bound, since binding a checked row calls it.
 */
package com.torravel.health.measure.view.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.measure.model.BuyIndexDataModel;
import com.torravel.health.measure.model.IndexDataModel;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index rows use type 0; the one description row at the end uses type 1.
     */
    public static final int VIEW_TYPE_INDICATOR = 0;
    public static final int VIEW_TYPE_BOTTOM_DESC = 1;

    /**
     * Null until setIndexDataModelList is called; while it is null, getItemCount returns 0.
     */
    BuyIndexDataModel buyIndexDataModel;

    /**
     * changeChoseItemPriceType is called for checked items whenever their price tier is applied,
     * including on every bind. onItemChooseChange is called after the checkbox is toggled.
     */
    public interface ChooseItemListener{
        void changeChoseItemPriceType(int typeIndex, IndexDataModel model);
        void onItemChooseChange(IndexDataModel model);
    }

    ChooseItemListener chooseItemListener;

    /**
     * Colours the chosen price label and tints the checked checkbox; setThemeColor rebinds all
     * rows so the new colour appears.
     */
    int themeColor;

    /**
     * Maps an item's nameCode to its icon drawable; the instance initializer fills it before the
     * constructor body runs.
     */
    final Map<String,Integer> imageMap = new HashMap<>();
    {
        imageMap.put("body_shape", R.drawable.report_bodyshape);//体型
        imageMap.put("fat_free_weight", R.drawable.report_ffm);//去脂体重
        imageMap.put("weight", R.drawable.report_weight);//体重
        imageMap.put("bmi", R.drawable.report_bmi);//Bmi
        imageMap.put("bodyfat", R.drawable.report_bodyfat);//测量-体脂率
        imageMap.put("subfat", R.drawable.report_subfat);//测量-皮下脂肪率
        imageMap.put("visfat", R.drawable.report_visfat);//测量-内脂评分
        imageMap.put("water", R.drawable.report_water);//测量-水分
        imageMap.put("water", R.drawable.report_water);//测量-水分
        imageMap.put("muscle", R.drawable.report_muscle);//测量-骨骼肌率
        imageMap.put("bone", R.drawable.report_bone);//测量-骨量
        imageMap.put("sinew", R.drawable.report_skeletal_muscle);//测量-肌肉量
        imageMap.put("protein", R.drawable.report_protein);//测量-蛋白量
        imageMap.put("bmr", R.drawable.report_bmr);//测量-BMR
        imageMap.put("bodyage", R.drawable.report_bodyage);//测量-身体年龄
        imageMap.put("whr", R.drawable.report_waisthip);//测量-腰臀比
        imageMap.put("depth_report", R.drawable.deep_report_icon);//报告-深度报告
    }

    public BuyIndexAdapter() {
    }

    /**
     * After the loop every flag is false, so the rebind that follows makes no
     * changeChoseItemPriceType calls.
     */
    public void clearChoose() {
        if (buyIndexDataModel != null && buyIndexDataModel.indexDataModelList != null)
            for (IndexDataModel indexDataModel : buyIndexDataModel.indexDataModelList) {
                indexDataModel.isChoose = false;
            }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked items in model order; the list is empty when no data is
     * set.
     */
    public List<IndexDataModel> getChooseDatas(){
        List<IndexDataModel> models = new ArrayList<>();
        if (buyIndexDataModel != null && buyIndexDataModel.indexDataModelList !=null){
            for (IndexDataModel model : buyIndexDataModel.indexDataModelList) {
                if (model.isChoose){
                    models.add(model);
                }
            }
        }
        return models;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the description; for example, 3 items give 4 rows, with positions 0
        // to 2 as index rows and position 3 as the description.
        return buyIndexDataModel == null ? 0 : buyIndexDataModel.indexDataModelList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or beyond the list size is the trailing description row.
        return position < buyIndexDataModel.indexDataModelList.size() ? VIEW_TYPE_INDICATOR :VIEW_TYPE_BOTTOM_DESC;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Index rows are bound from their model. The description row gets its text from the
        // current model on each bind.
        if (holder.getItemViewType() ==VIEW_TYPE_INDICATOR){
            // Position maps directly to the list index because the only extra row comes after
            // every item.
            IndexDataModel indexDataModel = buyIndexDataModel.indexDataModelList.get(position);
            ((IndexItemViewHolder)holder).init(indexDataModel);
        }else {
            ((TextView)holder.itemView).setText(buyIndexDataModel.bottomDescription);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==VIEW_TYPE_INDICATOR){
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_index_item_view, parent, false);
            return new IndexItemViewHolder(v);
        }else {
            // The description row is a bare TextView built in code with 5dp padding on each side.
            TextView textView = new TextView(parent.getContext());
            // The description text is read from the model here, and again on each bind.
            textView.setText(buyIndexDataModel.bottomDescription);
            textView.setPadding(UIUtils.dpToPx(5),UIUtils.dpToPx(5),UIUtils.dpToPx(5),UIUtils.dpToPx(5));
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }
    }

    /**
     * A non-static inner class, so it reads the adapter's current themeColor and
     * chooseItemListener at the moment of use.
     */
    public class IndexItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chooseIv)
        ImageView chooseIv;
        @BindView(R.id.indexNameFly)
        FrameLayout indexNameFly;
        @BindView(R.id.indexIcon)
        ImageView indexIcon;
        @BindView(R.id.validTimeTv)
        TextView validTimeTv;
        @BindView(R.id.indexNameTv)
        TextView indexNameTv;
        @BindView(R.id.extendIv)
        ImageView extendIv;
        @BindView(R.id.framelayoutView)
        View framelayoutView;
        @BindView(R.id.introductionRly)
        ViewGroup introductionRly;
        @BindView(R.id.introductionTv)
        TextView introductionTv;
        @BindView(R.id.dayUseTv)
        TextView dayUseTv;
        @BindView(R.id.monthUseTv)
        TextView monthUseTv;
        @BindView(R.id.foreverUseTv)
        TextView foreverUseTv;
        @BindView(R.id.relativeLine)
        View relativeLine;

        /**
         * Array order matches chosePriceType: 0 is the week label, 1 the 30-day label, 2 the
         * permanent label.
         */
        TextView[] priceTextViews;
        IndexDataModel indexDataModel;
        /**
         * The label's layout background is captured once, so init can restore it after clearing it
         * for other item types.
         */
        Drawable validTimeBackground;

        public IndexItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, because the label fields are null until the binding
            // assigns them.
            priceTextViews = new TextView[]{dayUseTv, monthUseTv, foreverUseTv};
            validTimeBackground = validTimeTv.getBackground();
        }

        private void setChosePriceView() {
            for (int i = 0; i < priceTextViews.length; i++) {
                // mutate keeps stroke changes from reaching other views that share this drawable's
                // state; the background must be a GradientDrawable or the cast fails.
                GradientDrawable gradientDrawable = (GradientDrawable)priceTextViews[i].getBackground().mutate();
                // For example, with chosePriceType 1 the 30-day label gets a 1dp theme-colour
                // stroke and theme-colour text, and the other two get a gray stroke and black
                // text.
                if (i==indexDataModel.chosePriceType){
                    gradientDrawable.setStroke(UIUtils.dpToPx(1), themeColor);
                    priceTextViews[i].setTextColor(themeColor);
                }else {
                    gradientDrawable.setStroke(UIUtils.dpToPx(1), itemView.getContext().getResources().getColor(R.color.color_gray_b1b1b1));
                    priceTextViews[i].setTextColor(Color.BLACK);
                }
                priceTextViews[i].setBackground(gradientDrawable);
            }
            // Only checked items report their tier; this runs on every bind and on every price
            // click.
            if (indexDataModel.isChoose)
                chooseItemListener.changeChoseItemPriceType(indexDataModel.chosePriceType,indexDataModel);
        }

        /**
         * Text and icons are set first, then the checkbox, the expansion state and the price
         * highlight, each read from the model just stored.
         */
        void init(IndexDataModel indexDataModel) {
            this.indexDataModel = indexDataModel;
            indexIcon.setImageResource(indexDataModel.iconRes);
            indexNameTv.setText(indexDataModel.name);
            validTimeTv.setText(indexDataModel.getValidStr());

            // Only buyIndexType 2 keeps the captured background; every other type shows the text
            // with no background.
            validTimeTv.setBackground(indexDataModel.buyIndexType != 2 ? null : validTimeBackground);

            // Type 0 hides the validity text entirely.
            validTimeTv.setVisibility(
                    indexDataModel.buyIndexType != 0
                    ? View.VISIBLE
                    : View.GONE);

            extendIv.setImageResource(R.drawable.measure_report_shrink_normal);
            introductionTv.setText(indexDataModel.description);
            // Each label is fixed text followed by the model's price value.
            dayUseTv.setText("一周体验¥" + indexDataModel.weekPrice);
            monthUseTv.setText("30天试用¥" + indexDataModel.monthPrice);
            foreverUseTv.setText("永久购买¥" + indexDataModel.foreverPrice);

            initCheckView();
            initExtendView();
            setChosePriceView();
        }

        void initCheckView(){
            // The checked icon is decoded on each call and recoloured by replacing its non-white
            // pixels.
            Bitmap bitmap = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.common_icon_checkbox_checked);

            // Type 2 always shows a gray checked box whatever isChoose holds; onClickChooseIv
            // ignores clicks on such items.
            if (indexDataModel.buyIndexType==2){
                Bitmap newBitmap = ImageUtils.replaceColorPixExceptWhite(bitmap,
                        itemView.getContext().getResources().getColor(R.color.color_gray_cccccc));
                chooseIv.setImageBitmap(newBitmap);
            }else if (indexDataModel.isChoose ){
                Bitmap newBitmap = ImageUtils.replaceColorPixExceptWhite(bitmap, themeColor);
                chooseIv.setImageBitmap(newBitmap);
            }else {
                chooseIv.setImageResource(R.drawable.common_icon_checkbox_none);
            }
        }


        /**
         * Collapsed rows hide the introduction and relativeLine and show framelayoutView; expanded
         * rows do the reverse and switch the arrow icon.
         */
        void initExtendView() {
            int visibility = indexDataModel.isExtend ? View.VISIBLE : View.GONE;
            if (visibility == View.GONE) {
                introductionRly.setVisibility(visibility);
                extendIv.setImageResource(R.drawable.measure_report_shrink_normal);
                framelayoutView.setVisibility(View.VISIBLE);
                relativeLine.setVisibility(View.GONE);
            } else {
                introductionRly.setVisibility(visibility);
                extendIv.setImageResource(R.drawable.measure_report_extend_normal);
                framelayoutView.setVisibility(View.GONE);
                relativeLine.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.chooseIv)
        public void onClickChooseIv() {
            // Items of type 2 cannot be toggled and send no callback.
            if (indexDataModel.buyIndexType == 2)
                return;
            // Only this row's checkbox is redrawn; the adapter is not notified of the change.
            indexDataModel.isChoose = !indexDataModel.isChoose;
            initCheckView();

            chooseItemListener.onItemChooseChange(indexDataModel);
        }

        @OnClick(R.id.indexNameFly)
        public void onClickIndexNameFly() {
            // The expansion flag is stored on the model, so a recycled holder restores it when
            // init runs again.
            indexDataModel.isExtend = !indexDataModel.isExtend;
            initExtendView();
        }

        @OnClick(R.id.dayUseTv)
        public void onClickDayUseTv() {
            // The tier is stored on the model; setChosePriceView repaints all three labels and
            // notifies the listener if the item is checked.
            indexDataModel.chosePriceType = 0;
            setChosePriceView();
        }

        @OnClick(R.id.monthUseTv)
        public void onClickMonthUseTv() {
            indexDataModel.chosePriceType = 1;
            setChosePriceView();
        }

        @OnClick(R.id.foreverUseTv)
        public void onClickForeverUseTv() {
            indexDataModel.chosePriceType = 2;
            setChosePriceView();
        }

    }

    public void setChooseItemListener(ChooseItemListener chooseItemListener) {
        this.chooseItemListener = chooseItemListener;
    }

    /**
     * The argument and its indexDataModelList must be non-null, because the loop reads them
     * directly.
     */
    public void setIndexDataModelList(BuyIndexDataModel buyIndexDataModel) {
        this.buyIndexDataModel = buyIndexDataModel;
        for (IndexDataModel indexDataModel : buyIndexDataModel.indexDataModelList) {
            // A nameCode with no entry in imageMap gets report_weight as its icon.
            indexDataModel.iconRes = imageMap.get(indexDataModel.nameCode)!=null ? imageMap.get(indexDataModel.nameCode): R.drawable.report_weight;
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row re-runs setChosePriceView and initCheckView, so checked items call
     * changeChoseItemPriceType again.
     */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        notifyDataSetChanged();
    }
}
