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
     * @param direction 1 loads the next day, 0 the previous one, null the date itself
     */
    void initData(Date date, Integer direction);

    /**
     * 快速添加食物列表
     * @param foodModel
     * @param isUpdate also sends the record's local image when set
     */
    void updateQuickAddFood(FoodModel foodModel, boolean isUpdate);

    /**
     * 快速添加运动列表
     * @param ajaxParams
     */
    void updateQuickAddSport(AjaxParams ajaxParams);

    /**
     * 删除快速添加食物
     * @param recordId
     * @param category
     */
    void deleteQuickAddFood(long recordId, int category);

}
