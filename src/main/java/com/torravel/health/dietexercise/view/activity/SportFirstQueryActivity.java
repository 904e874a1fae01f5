/*
 * Runs the sport screen that sits under two head tabs, with the presenter listening for tab
 * changes. Every onResume asks the presenter for the category index of categoryPosition.
 * showSportIndex then shows the categories, and tapping one opens FoodSecondQueryActivity.
 * showCollectFoodIndex swaps in a FoodSecondQueryAdapter of collected items that loads more as it
 * scrolls, and showMoreCollectCategoryList adds to it. A non-empty search goes through
 * getSearchSportList, and its results open FoodSearchActivity.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.SportFirstQueryPresenter;
import com.torravel.health.dietexercise.presentation.impl.SportFirstQueryPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodFirstQueryAdapter;
import com.torravel.health.dietexercise.view.adapter.FoodSecondQueryAdapter;
import com.torravel.health.dietexercise.view.behavior.SportFirstQueryView;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.torravel.health.other.widget.recyclerview.scrolllistener.EndlessRecyclerOnScrollListener;
import com.torravel.health.other.widget.searchview.SearchView;

import java.util.List;

public class SportFirstQueryActivity extends BaseActivity implements SportFirstQueryView{
    @BindView(R.id.sportNavigation)
    HeadTabs headTabs;
    @BindView(R.id.sportSearch)
    SearchView sportSearch;
    @BindView(R.id.sport_levelLv)
    RecyclerView sportLevelLv;
    private FoodFirstQueryAdapter adapter;
    SportFirstQueryPresenter  presenter=new SportFirstQueryPresenterImpl();
    /**
     * Created only in showCollectFoodIndex, so showMoreCollectCategoryList depends on that having
     * run first.
     */
    private FoodSecondQueryAdapter secondQueryAdapter;
    /**
     * The collected items now on screen. It is taken over from showCollectFoodIndex and cleared on
     * resume.
     */
    private List<FoodModel> foodModelList;
    /**
     * Nothing in this class changes it, so every search asks for page 1.
     */
    private int page=1;
    private int categoryPosition;
    private float weight;
    private LinearLayoutManager linearLayoutManager;
    private String searchContent;
    private int fromType;

    /**
     * categoryPosition is read back into the field of that name, which is passed on as the
     * category to every deeper screen and search.
     */
    public static Intent getCallIntent(Context ctx,int categoryPosition,float weight,int fromType){
        Intent intent=new Intent(ctx,SportFirstQueryActivity.class);
        intent.putExtra("key_sport_first_query_category_type",categoryPosition);
        intent.putExtra("weight",weight);
        intent.putExtra(DietExerciseConstant.KEY_FROM_TYPE,fromType);
        return intent;
    }
    @Override
    protected int getResId() {
        return R.layout.sport_levelone;
    }

    @Override
    protected void initData() {


        sportSearch.setSearchCallBack(new SearchView.OnSearchCallBack() {
            @Override
            public void onSearch(String content) {
                if(StringUtils.isNotEmpty(content)){
                    searchContent=content;
                    presenter.getSearchSportList(page,content,categoryPosition);
                }else{
                    ToastMaker.show(getCtx(), "搜索的内容不能为空");
                }
            }
        });
        // Missing extras give a weight of 0 and a fromType of 0. Both are forwarded unchanged to
        // the deeper screens.
        weight=getIntent().getFloatExtra("weight",0);
        fromType=getIntent().getIntExtra(DietExerciseConstant.KEY_FROM_TYPE,0);


        linearLayoutManager=new LinearLayoutManager(this);
        sportLevelLv.setLayoutManager(linearLayoutManager);

        headTabs.initView(new String[]{"运动","收藏"});
        // Tab switches go straight to the presenter, which decides whether the index or the
        // collected list is loaded.
        headTabs.setListener(presenter);
        getTitleBar().setCaptionText("运动").initThemeColor(getThemeColor());
          // Read before any search or click can use it, since those only happen after initData
          // returns.
          categoryPosition = getIntent().getIntExtra("key_sport_first_query_category_type",0);
        adapter=new FoodFirstQueryAdapter();
        // This type is read back through adapter.getType() when a category is opened, so
        // FoodSecondQueryActivity gets the sport type.
        adapter.setType(FoodQueryConstant.FOOD_TYPE_SPORT);
        sportLevelLv.setAdapter(adapter);
        presenter.setView(this);


    }

    @Override
    protected void initThemeColor() {
        headTabs.initThemeColor(getThemeColor());
        adapter.initThemeColor(getThemeColor());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Drops collected items from the previous visit, since the index is requested again on
        // every resume, including the first.
        if(foodModelList!=null&&foodModelList.size()!=0)foodModelList.clear();
        presenter.initData(categoryPosition);
    }

    @Override
    public void showSportIndex(List<FoodCategoryDataModel> list) {
        // The adapter is set again because the collected view may have replaced it on the list.
        sportLevelLv.setAdapter(adapter);
        adapter.setModels(list);
        adapter.setOnItemClickListener(new OnItemClickListener<FoodCategoryDataModel>() {
            @Override
            public void onItemClick(int position, FoodCategoryDataModel data) {

                // The adapter position is zero-based and the next screen takes it one-based, so
                // the first row (0) opens position 1, always starting at page 1.
                Intent intent= FoodSecondQueryActivity.getCallIntent(getCtx(),data.name,adapter.getType(),position+1,1,categoryPosition,weight,fromType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMoreCollectCategoryList(List<FoodModel> foodModels) {
        // Appends to the list taken in showCollectFoodIndex, then re-sets it on the adapter and
        // refreshes the whole list.
        foodModelList.addAll(foodModels);
        secondQueryAdapter.setModels(foodModelList);
        secondQueryAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCollectFoodIndex(List<FoodModel> models) {
        secondQueryAdapter = new FoodSecondQueryAdapter();
        secondQueryAdapter.setType(FoodQueryConstant.FOOD_TYPE_SPORT);

        sportLevelLv.setAdapter(secondQueryAdapter);
        // The presenter's list is kept as is, so later pages are added into it.
        foodModelList = models;

        secondQueryAdapter.setModels(foodModelList);
        secondQueryAdapter.setOnItemClickListener(new OnItemClickListener<FoodModel>() {
            @Override
            public void onItemClick(int position, FoodModel data) {

                startActivity(FoodAddRecordActivity.getCallIntent(getCtx(),data,weight,fromType));
            }
        });

        // Replaces any earlier scroll listener on this list. currentPage is passed straight to the
        // presenter with the same category.
        sportLevelLv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                 presenter.getSelectFoodSportCollects(currentPage,categoryPosition);
            }
        });
    }

    @Override
    public void getSearchSportListSuccess(List<FoodModel> models) {
         for(FoodModel foodModel:models){
             // Tags each result with this screen's category before the search screen receives it.
             foodModel.category = categoryPosition;
         }
        startActivity(FoodSearchActivity.getCallIntent(this,models,categoryPosition,searchContent,1,weight));
    }
}
