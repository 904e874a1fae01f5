/*
 * Shows food or sport search results in a list, runs a new search with the text the user types,
 * and loads further pages as the list scrolls. getCallIntent packs the first result list and the
 * search parameters into extras, and initData reads them back, wires the presenter and an
 * endless-scroll listener, then calls initShowView. initShowView chooses between the result list
 * and a no-results message with an add link. Results come back from FoodSearchPresenter through
 * render, which either replaces an empty list and rebuilds the view or appends a page to the
 * existing adapter. searchFoodList, page and content are shared by the search button, the scroll
 * listener and render.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodSearchPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodSearchPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodSecondQueryAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodSearchView;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.edittext.BottomLineEditText;
import com.torravel.health.other.widget.recyclerview.scrolllistener.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class FoodSearchActivity extends BaseActivity implements FoodSearchView{

    @BindView(R.id.searchEdit)
    BottomLineEditText searchEd;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.foodSearchLv)
    RecyclerView lv;
    @BindView(R.id.noSearchTv)
    TextView noSearchTv;
    @BindView(R.id.addTv)
    TextView addTv;
    private List<FoodModel>searchFoodList;/**查询出来的食物*/
    private FoodSecondQueryAdapter adapter;
    private int category;/**查询出的食物属于哪个类别的食物*/
    private int foodOrSport;/**查询种类*/
    /**
     * The user's weight from the intent, passed unchanged to the add-record screen when a result
     * is opened.
     */
    private float weight;
    /**
     * The current search text. It starts from the intent, is replaced on each button search, and
     * is reused by the scroll listener for later pages.
     */
    private String content;
    FoodSearchPresenter presenter =new FoodSearchPresenterImpl();
    /**
     * Page number of the latest request. A new search resets it to 1, and the scroll listener
     * overwrites it with its own page count.
     */
    private int page=1;
    /**
     * foodList must be an ArrayList at runtime because of the cast, and any other List
     * implementation throws ClassCastException. category is stored under
     * "key_search_food_or_sport" and foodOrSport under "key_food_or_sport", and initData reads
     * them back with the same keys.
     */
    public static Intent getCallIntent(Context ctx, List<FoodModel> foodList, int category, String searchContent, int foodOrSport, float weight){
       Intent intent=new Intent(ctx,FoodSearchActivity.class);
        intent.putParcelableArrayListExtra("key_search_food_list", (ArrayList<? extends Parcelable>) foodList);
        intent.putExtra("key_search_food_or_sport",category);
        intent.putExtra("key_search_content",searchContent);
        intent.putExtra("key_food_or_sport",foodOrSport);
        intent.putExtra("key_user_weight",weight);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.food_sport_search;
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        // The presenter needs its view before any request, since results arrive only through
        // render.
        presenter.setView(this);
        getTitleBar().setCaptionText("查询").initThemeColor(getThemeColor());
        searchFoodList=getIntent().getParcelableArrayListExtra("key_search_food_list");
        // Missing int extras fall back to 0, and a missing weight extra falls back to 0f.
        category =getIntent().getIntExtra("key_search_food_or_sport",0);
        foodOrSport=getIntent().getIntExtra("key_food_or_sport",0);
        weight=getIntent().getFloatExtra("key_user_weight",0);
        content=getIntent().getStringExtra("key_search_content");
        searchEd.setText(content);
        // The listener reports increasing page numbers as the user nears the end of the list. Each
        // one requests that page with the stored text and type, and render appends the items it
        // returns.
        lv.setOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                page = current_page;
                presenter.getSearchFoodList(page, content, foodOrSport);
            }

        });
        initShowView();
    }

    @Override
    protected void initThemeColor() {
        searchEd.initThemeColor(getThemeColor());
        // The cast requires searchBtn's background to be a GradientDrawable. The drawable is
        // recoloured with the theme colour and then set back on the button.
        GradientDrawable gradientDrawable=(GradientDrawable) searchBtn.getBackground();
        gradientDrawable.setColor(getThemeColor());
        searchBtn.setBackground(gradientDrawable);

        addTv.setTextColor(getThemeColor());
        addTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initShowView(){
        // A null or empty list shows the message and the add link and hides the list. Otherwise a
        // new adapter is built from the current list and category.
        if(searchFoodList==null||searchFoodList.size()==0){
            noSearchTv.setText("没有搜索到符合您要求的食物（运动），换个关键词试试吧！");
            noSearchTv.setVisibility(View.VISIBLE);
            addTv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }else {
            lv.setVisibility(View.VISIBLE);
            noSearchTv.setVisibility(View.GONE);
            addTv.setVisibility(View.GONE);
            adapter=new FoodSecondQueryAdapter();
            adapter.setType(category);
            adapter.setModels(searchFoodList);
            lv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<FoodModel>() {
                @Override
                public void onItemClick(int position, FoodModel foodModel) {
                    // Opening a result starts the add-record screen with that item, the user's
                    // weight and a fixed source constant.
                    startActivity(FoodAddRecordActivity.getCallIntent(getCtx(),foodModel,weight,DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT));
                }
            });
        }
    }

    @OnClick(R.id.searchBtn)
    public void onClickSearch(){
        // Clearing the list before the request makes render treat the response as a fresh result.
        // For example, with 20 items shown and a search for "rice", the list drops to 0, and a
        // first page of 10 items then replaces it and gets a new adapter instead of being
        // appended.
        page=1;
        if(searchFoodList!=null){
            searchFoodList.clear();
        }
        content=searchEd.getText().toString();
        // Empty text only shows a toast and sends no request, although the list has already been
        // cleared above.
        if(StringUtils.isEmpty(content)){
            ToastMaker.show(FoodSearchActivity.this,"搜索的内容不能为空");
        }else {
            presenter.getSearchFoodList(page,content,foodOrSport);

        }
    }

    @OnClick(R.id.addTv)
    public void onClickAddTv(){
        // The quick-add screen receives the same category the results were tagged with.
        startActivity(FoodQuickAddActivity.getCallIntent(this,category));
    }

    @Override
    public void render(List<FoodModel> foodModelList) {
        // When nothing is held, each returned model is stamped with this screen's category and
        // becomes the whole list, and initShowView then rebuilds the visible views.
        if(searchFoodList==null||searchFoodList.size()==0){
            for (FoodModel model :foodModelList){
                model.category=category;
            }
            searchFoodList=foodModelList;
            initShowView();
        }else {
            // An empty page in the append branch returns early, so reaching the end of the results
            // leaves the list and adapter unchanged.
            if(foodModelList==null||foodModelList.size()==0){
                return;
            }
            for (FoodModel model :foodModelList){
                model.category=category;
            }
            // Later pages are also stamped with the category, added to the held list, and handed
            // to the existing adapter again.
            searchFoodList.addAll(foodModelList);
            adapter.setModels(searchFoodList);
        }
    }

    /**
     * The error and retry callbacks have no visible effect on this screen.
     */
    @Override
    public void showError(String str) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }


    @Override
    public void showLoading() {
        // Loading is shown only as progress in the title bar.
        getTitleBar().showProgress();
    }
    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }

}
