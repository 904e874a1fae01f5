/*
 * Shows one page-by-page list of food or sport items for a single category, opened through
 * getCallIntent with a caption, adapter type, position, page, category, weight and fromType.
 * initData reads those extras, sets up the list and its listeners, attaches the presenter and asks
 * it for the first page. Results come back through the FoodSecondQueryView callbacks:
 * showFoodModelList merges each page into foodModelList, and getSearchFoodSuccess opens
 * FoodSearchActivity. Scrolling near the end asks for further pages, and tapping an item opens
 * FoodAddRecordActivity with the same weight and fromType.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodSecondQueryPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodSecondQueryPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodSecondQueryAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodSecondQueryView;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.recyclerview.scrolllistener.EndlessRecyclerOnScrollListener;
import com.torravel.health.other.widget.searchview.SearchView;

import java.util.List;

public class FoodSecondQueryActivity extends BaseActivity implements FoodSecondQueryView {
    @BindView(R.id.foodSearch)
    SearchView foodSearch;
    @BindView(R.id.food_levelLv)
    RecyclerView foodLevelLv;
    private FoodSecondQueryAdapter adapter;
    /**
     * Created with the activity, but it only gets this view at the end of initData, just before
     * the first request.
     */
    FoodSecondQueryPresenter presenter=new FoodSecondQueryPresenterImpl();
    /**
     * Holds every page shown so far and is the list handed to the adapter; it stays null until a
     * result arrives.
     */
    private List<FoodModel> foodModelList;
    private int type;
    private int position;
    private int page=1;
    @BindColor(R.color.list_divider_color)
    int divideColor;
    private int category;
    /**
     * The last non-empty search text, kept so getSearchFoodSuccess can pass it on to
     * FoodSearchActivity.
     */
    private String searchContent;
    /**
     * Not used here beyond being passed on unchanged to FoodAddRecordActivity.
     */
    private int fromType=0;
    float weight;

    /**
     * The extras must match the keys read in initData. type is stored under
     * "key_category_type" and becomes the adapter type. position is stored under
     * "key_category_position". SportFirstQueryActivity passes its adapter type 2, a one-based
     * position and page 1.
     */
    public static Intent getCallIntent(Context ctx, String captionText, int type, int position,int page,int category,float weight,int fromType){
        Intent intent=new Intent(ctx,FoodSecondQueryActivity.class);
        intent.putExtra("key_caption_text_string",captionText);
        intent.putExtra("key_category_type",type);
        intent.putExtra("key_category_position",position);
        intent.putExtra("key_category_page",page);
        intent.putExtra(DietExerciseConstant.KEY_CATEGORY,category);
        intent.putExtra(DietExerciseConstant.KEY_FROM_TYPE,fromType);
        intent.putExtra("weight",weight);
        return intent;
    }


    @Override
    protected int getResId() {
        return R.layout.two_query_food_activity;
    }
    @Override
    protected void initData() {
        foodSearch.setSearchCallBack(new SearchView.OnSearchCallBack() {
            @Override
            public void onSearch(String content) {
                if(StringUtils.isNotEmpty(content)){
                     searchContent=content;
                     presenter.getFoodSearchData(1, content);
                }else{
                    ToastMaker.show(getCtx(), "搜索的内容不能为空");
                }
            }
        });

        // A missing extra gives a weight of 0, which is then forwarded to both the record and
        // search screens.
        weight=getIntent().getFloatExtra("weight",0);
        String captionText=getIntent().getStringExtra("key_caption_text_string");
        type=getIntent().getIntExtra("key_category_type",0);
        position=getIntent().getIntExtra("key_category_position",0);
        // This replaces the field initializer of 1, and a missing extra gives 0. Searches always
        // start from the first page.
        page=getIntent().getIntExtra("key_category_page",0);
        category=getIntent().getIntExtra(DietExerciseConstant.KEY_CATEGORY,0);
        fromType=getIntent().getIntExtra(DietExerciseConstant.KEY_FROM_TYPE,0);
        getTitleBar().setCaptionText(captionText);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);

        foodLevelLv.setLayoutManager(linearLayoutManager);
        adapter = new FoodSecondQueryAdapter();
        // The type also decides the request constant used in getSearchFoodSuccess.
        adapter.setType(type);
        foodLevelLv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<FoodModel>() {
            @Override
            public void onItemClick(int position, FoodModel data) {
                startActivity(FoodAddRecordActivity.getCallIntent(getCtx(),data,weight,fromType));
            }
        });
        // Each further page is requested with the same type, position and category. currentPage
        // does not affect later searches.
        foodLevelLv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                  // The page field only mirrors the value the scroll listener gives.
                  page=currentPage;
                presenter.initData(type,position,page,category);

            }
        });
        // The view must be set before the first initData request, so results have somewhere to go.
        presenter.setView(this);

        presenter.initData(type, position,page,category);

    }





    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }


    @Override
    public void showFoodModelList(List<FoodModel> foodModels) {
         // On the first non-empty result the incoming list itself becomes foodModelList, and later
         // pages are added into it. For example, pages of 20 and 15 items give 35. A null or empty
         // later page leaves the list unchanged, and a null first result leaves it null.
         if(foodModelList==null||foodModelList.size()==0){
             foodModelList = foodModels;
         }else{
             if(foodModels!=null&&foodModels.size()!=0){
                 foodModelList.addAll(foodModels);
             }
         }
        // The whole merged list is handed to the adapter each time, not only the new page.
        adapter.setModels(foodModelList);
    }

    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void getSearchFoodSuccess(List<FoodModel> models) {
        // A FOOD_TYPE_SPORT adapter type sends REQUEST_SPORT and any other type sends
        // REQUEST_FOOD. searchContent was set in onSearch before the request went out.
        startActivity(FoodSearchActivity.getCallIntent(this,models,category,searchContent,type==FoodQueryConstant.FOOD_TYPE_SPORT?FoodConstant.REQUEST_SPORT:FoodConstant.REQUEST_FOOD,weight));
    }

}
