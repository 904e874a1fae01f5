/*
 * Runs the first food-query screen. It has three header tabs (food, dishes, favourites), a search
 * box, and one RecyclerView whose adapter is swapped to match the data being shown. Tab changes go
 * straight to the presenter, which loads data and calls back showFoodCategoryList,
 * showDishCategoryList, showCollectCategoryList, showMoreCollectCategoryList or
 * getSearchFoodSuccess. The category and fromType read from the intent are forwarded to the next
 * screens. A category row opens FoodSecondQueryActivity, a favourite opens FoodAddRecordActivity,
 * and a search result opens FoodSearchActivity. onResume reloads through
 * presenter.initData(category).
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
import com.torravel.health.dietexercise.presentation.FoodFirstQueryPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodFirstQueryPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodFirstQueryAdapter;
import com.torravel.health.dietexercise.view.adapter.FoodSecondQueryAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodFirstQueryView;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.torravel.health.other.widget.recyclerview.scrolllistener.EndlessRecyclerOnScrollListener;
import com.torravel.health.other.widget.searchview.SearchView;

import java.util.List;

public class FoodFirstQueryActivity extends BaseActivity implements FoodFirstQueryView {

    @BindView(R.id.headTabs)
    HeadTabs headTabs;
    @BindView(R.id.foodSearch)
    SearchView foodSearch;
    @BindView(R.id.food_levelLv)
    RecyclerView foodLevelLv;

    /**
     * The presenter is created with the activity and receives this view in initData through
     * setView.
     */
    FoodFirstQueryPresenter presenter = new FoodFirstQueryPresenterImpl();
    private FoodFirstQueryAdapter adapter;// 普通布局adapter
    private int category;
    private LinearLayoutManager linearLayoutManager;

    private FoodSecondQueryAdapter secondQueryAdapter;//收藏布局adapter
    private List<FoodModel> collectFoodModelList;//收藏列表数据
    /**
     * page is the page number sent with every search. collectPage records the last favourites page
     * requested by the scroll listener.
     */
    private int page = 1;//食物查询的page
    private int collectPage = 1;//收藏列表page
    private int fromType = 0; //页面来源类型
    private String searchContent;

    /**
     * Builds the launch intent. initData reads both extras back with a default of 0 when they are
     * absent.
     */
    public static Intent getCallIntent(Context ctx, int category, int fromType) {
        Intent intent = new Intent(ctx, FoodFirstQueryActivity.class);
        intent.putExtra(DietExerciseConstant.KEY_CATEGORY, category);
        intent.putExtra(DietExerciseConstant.KEY_FROM_TYPE, fromType);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.one_query_food_activity;
    }

    @Override
    protected void initData() {
        foodSearch.setSearchCallBack(new SearchView.OnSearchCallBack() {
            @Override
            public void onSearch(String keyword) {
                // An empty keyword shows a toast and sends no request. Otherwise the keyword is
                // kept so that getSearchFoodSuccess can forward it.
                if (StringUtils.isNotEmpty(keyword)) {
                    searchContent = keyword;
                    presenter.getFoodSearchData(page, keyword);
                } else {
                    ToastMaker.show(getCtx(), "搜索的内容不能为空");
                }
            }
        });
        headTabs.initView(new String[]{"食物", "菜肴", "收藏"});
        // The presenter is the tab listener, so it decides which show method runs when a tab is
        // picked.
        headTabs.setListener(presenter);
        linearLayoutManager = new LinearLayoutManager(this);
        foodLevelLv.setLayoutManager(linearLayoutManager);
        adapter = new FoodFirstQueryAdapter();
        adapter.setType(FoodQueryConstant.FOOD_TYPE_FOOD);
        foodLevelLv.setAdapter(adapter);

        // The click listener below reads category and fromType when the click happens, so the
        // values read here are the ones used.
        category = getIntent().getIntExtra(DietExerciseConstant.KEY_CATEGORY, 0);
        fromType = getIntent().getIntExtra(DietExerciseConstant.KEY_FROM_TYPE, 0);
        adapter.setOnItemClickListener(new OnItemClickListener<FoodCategoryDataModel>() {
            @Override
            public void onItemClick(int position, FoodCategoryDataModel foodCategoryDataModel) {

                // The row index is passed one-based, so the first row sends 1. The adapter's
                // current type tells the next screen whether a food or a dish category was tapped.
                Intent intent = FoodSecondQueryActivity.getCallIntent(getCtx(), foodCategoryDataModel.name, adapter.getType(),
                        position + 1, 1, category, 0.0F, fromType);

                startActivity(intent);
            }
        });
        presenter.setView(this);

    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setCaptionText("查询").initThemeColor(getThemeColor());
        headTabs.initThemeColor(getThemeColor());
        adapter.initThemeColor(getThemeColor());
    }

    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // On error this only stops the progress indicator in the title bar, and no message is
        // shown.
        getTitleBar().hideProgress();
    }

    @Override
    public void showFoodCategoryList(List<FoodCategoryDataModel> foodCategoryDataModels) {
        // The category adapter is set on the list again because the favourites tab replaces it
        // with secondQueryAdapter. The type is set first so that row clicks report the right tab.
        adapter.setType(FoodQueryConstant.FOOD_TYPE_FOOD);
        adapter.setModels(foodCategoryDataModels);
        foodLevelLv.setAdapter(adapter);
    }

    @Override
    public void showDishCategoryList(List<FoodCategoryDataModel> foodCategoryDataModels) {
        adapter.setType(FoodQueryConstant.FOOD_TYPE_DISH);
        adapter.setModels(foodCategoryDataModels);
        foodLevelLv.setAdapter(adapter);
    }

    @Override
    public void showCollectCategoryList(final List<FoodModel> foodModelList) {
        // A new adapter and click listener are built for each favourites load. A tap opens the
        // add-record screen for that food with the stored fromType.
        secondQueryAdapter = new FoodSecondQueryAdapter();
        secondQueryAdapter.setType(FoodQueryConstant.FOOD_TYPE_FOOD);
        secondQueryAdapter.setOnItemClickListener(new OnItemClickListener<FoodModel>() {
            @Override
            public void onItemClick(int position, FoodModel foodModel) {
                startActivity(FoodAddRecordActivity.getCallIntent(getCtx(), foodModel, 0.0F, fromType));
            }
        });
        // The list reference itself is kept. Later pages append to it, and onResume clears it.
        collectFoodModelList = foodModelList;
        secondQueryAdapter.setModels(collectFoodModelList);
        foodLevelLv.setAdapter(secondQueryAdapter);
        // setOnScrollListener replaces any earlier listener, so repeated favourites loads do not
        // stack listeners. Each load-more stores the requested page and asks the presenter for
        // that page.
        foodLevelLv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                collectPage = currentPage;
                presenter.getSelectFoodSportCollects(currentPage, category);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any favourites already loaded before the presenter reloads, so pages fetched
        // again are not appended to stale entries.
        if (collectFoodModelList != null && collectFoodModelList.size() != 0) {
            collectFoodModelList.clear();
        }
        presenter.initData(category);
    }

    @Override
    public void getSearchFoodSuccess(List<FoodModel> foodModels) {
        FoodModel foodModel;
        // Stamps every result with this screen's category before the list is passed to
        // FoodSearchActivity together with the search text.
        for (int i = 0; i < foodModels.size(); i++) {
            foodModel = foodModels.get(i);
            foodModel.category = category;
        }
        startActivity(FoodSearchActivity.getCallIntent(this, foodModels, category, searchContent, 0, 0.0F));
    }

    @Override
    public void showMoreCollectCategoryList(List<FoodModel> foodModelList) {
        // This relies on showCollectCategoryList having run first, since it creates both the list
        // and secondQueryAdapter. New items are appended and the whole list is handed back to the
        // adapter.
        collectFoodModelList.addAll(foodModelList);
        secondQueryAdapter.setModels(collectFoodModelList);
        secondQueryAdapter.notifyDataSetChanged();
    }
}
