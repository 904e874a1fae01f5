/*
 * Shows a sequence of full-screen guide overlays one page at a time on top of the current screen.
 * Each tap on the root container shows the next page, and after the last page the activity closes
 * with no animation. The intent flag key_is_combine picks one of two modes. In single-list mode
 * each MaskDataModel is its own page, drawn by a MaskBaseView. In combined mode there are exactly
 * two pages, and each page is a whole list drawn together by a MaskMultipleView. The shared
 * counter curIndex is advanced when a page is shown and compared with the page count on each
 * click; callers build the matching intent with one of the two getCallIntent overloads.
 */
package com.torravel.health.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.main.model.MaskDataModel;
import com.torravel.health.main.view.behavior.IMaskView;
import com.torravel.health.main.widget.MaskBaseView;
import com.torravel.health.main.widget.MaskMultipleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导Activity
 */
public class MaskActivity extends BaseActivity implements View.OnClickListener, IMaskView {

    /**
     * Container that holds the single visible page, and the view whose clicks advance to the next
     * page.
     */
    @BindView(R.id.rootView)
    ViewGroup rootView;
    /**
     * Index of the next page to show; it starts at 0 and is incremented after each page is added,
     * so it is 1 while page 0 is visible.
     */
    int curIndex;
    //只有一页引导页的情况
    List<MaskDataModel> maskDataModelList;
    //有两页引导页下的情况
    List<List<MaskDataModel>> multipleMaskDataList;
    /**
     * Read once in initData from the intent; every later call uses it to choose between the single
     * and combined lists and view types.
     */
    boolean isCombine;  //是否有两页引导页
    /**
     * The two pages of combined mode, also stored at index 0 and 1 of multipleMaskDataList.
     */
    List<MaskDataModel> firstMaskDataModel;
    List<MaskDataModel> secondMaskDataModel;

    //根据页数来api来判断执行哪个方法
    private void initImageView(MaskDataModel maskDataModel) {
        // A null page shows nothing and leaves curIndex unchanged.
        if (maskDataModel != null) {
            // Remove the previous page so only one overlay is ever on screen.
            if (rootView.getChildCount() != 0) {
                rootView.removeAllViews();
            }
            MaskBaseView maskBaseView = new MaskBaseView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            maskBaseView.setLayoutParams(lp);
            maskBaseView.maskDatat(maskDataModel);
            rootView.addView(maskBaseView, lp);
            // Advancing only after the view is added makes the next onClick ask for the following
            // page.
            curIndex++;
        }

    }

    /**
     * Combined-mode counterpart of initImageView: the whole list is handed to one
     * MaskMultipleView, so each list counts as a single page.
     */
    private void initMultipleImageView(List<MaskDataModel> maskDataModels){
        if(maskDataModels!=null){
            if(rootView.getChildCount()!=0){
                rootView.removeAllViews();
            }
            MaskMultipleView multipleView = new MaskMultipleView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            multipleView.setLayoutParams(lp);
            multipleView.maskDataList(maskDataModels);
            rootView.addView(multipleView, lp);
            curIndex++;
        }
    }

    @Override
    protected void initData() {
        // A caller that leaves out the flag gets single-list mode.
        isCombine = getIntent().getBooleanExtra("key_is_combine", false);
        if (isCombine) {
            // Order matters here, because curIndex walks this list: the first page must be added
            // before the second.
            multipleMaskDataList = new ArrayList<List<MaskDataModel>>(2);
            firstMaskDataModel = getIntent().getParcelableArrayListExtra("key_first_page_data");
            secondMaskDataModel = getIntent().getParcelableArrayListExtra("key_second_page_data");
            multipleMaskDataList.add(firstMaskDataModel);
            multipleMaskDataList.add(secondMaskDataModel);
        } else {
            maskDataModelList = getIntent().getParcelableArrayListExtra("key_mask_datas");
        }
        // The listener is set before the first page is shown, so a tap anywhere on the root
        // container advances.
        rootView.setOnClickListener(this);
        // curIndex is still 0 here, so the list chosen by the mode must be present and hold at
        // least one entry.
        if (isCombine) {
            initMultipleImageView(multipleMaskDataList.get(curIndex));
        } else {
            initImageView(maskDataModelList.get(curIndex));
        }
    }

    @Override
    protected int getResId() {
        return R.layout.mask_activity;
    }

    /**
     * Example with three pages: initData shows page 0 and curIndex becomes 1; two taps show pages
     * 1 and 2 and curIndex becomes 3; the fourth tap finds 3 not less than 3 and closes.
     */
    @Override
    public void onClick(View v) {
        if (isCombine) {
            if (curIndex < multipleMaskDataList.size()) {
                initMultipleImageView(multipleMaskDataList.get(curIndex));
            } else {
                // overridePendingTransition(0, 0) right after finish turns off the exit animation.
                finish();
                overridePendingTransition(0, 0);
            }
        } else {
            if (curIndex < maskDataModelList.size()) {
                initImageView(maskDataModelList.get(curIndex));
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        }

    }

    //有一页和只有两页区分开
    public static Intent getCallIntent(Context context, boolean isCombine, List<MaskDataModel> maskDataModels) {
        // Writes only key_mask_datas, which initData reads only when the flag is false; the cast
        // means the list passed must really be an ArrayList.
        Intent intent = new Intent(context, MaskActivity.class);
        intent.putExtra("key_is_combine", isCombine);
        intent.putParcelableArrayListExtra("key_mask_datas", (ArrayList) maskDataModels);
        return intent;
    }

    /**
     * Writes the first and second page lists, which initData reads only when the flag is true.
     */
    public static Intent getCallIntent(Context context, boolean isCombine, List<MaskDataModel> firstPageData, List<MaskDataModel> secondPageData) {
        Intent intent = new Intent(context, MaskActivity.class);
        intent.putExtra("key_is_combine", isCombine);
        intent.putParcelableArrayListExtra("key_first_page_data", (ArrayList) firstPageData);
        intent.putParcelableArrayListExtra("key_second_page_data", (ArrayList) secondPageData);
        return intent;
    }

}
