package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.adapter.DietExerciseCategoryAdapter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseInputView;
import com.torravel.health.domain.base.http.AjaxParams;

import java.util.Date;

/**
 * Also serves as the category adapter's item click listener, so one object handles both loading
 * and item selection.
 */
public interface DietExercisePresenter extends SetViewPresenter<DietExerciseInputView>,
        DietExerciseCategoryAdapter.ItemClickListener {
    /**
     * 加载快速添加的饮食运动热量
     * @param date
     * @param category 食物运动的类别
     */
    void initData(Date date, Integer category);

    /**
     * 快速添加食物列表
     * @param foodModel
     * @param isAddCollect 是否是收藏添加食物
     */
    void updateQuickAddFood(FoodModel foodModel, boolean isAddCollect);

    /**
     * 快速添加运动列表
     * @param ajaxParams
     */
    void updateQuickAddSport(AjaxParams ajaxParams);

    /**
     * 删除快速添加食物
     * @param dateTime
     * @param foodOrSportId
     */
    void deleteQuickAddFood(long dateTime, int foodOrSportId);

}
