/*
 * Handles creating or editing an uploaded sport. It loads sport categories, fills the form from
 * the locally stored model, checks the required fields, then uploads and records success locally.
 * The view supplies both the callbacks and the Android context used for toasts, analytics and
 * progress, so setView must come first. The lifecycle hooks do nothing.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.base.TitleBarSubscriber;
import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.behavior.SportUploadView;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;

import java.util.List;

import com.google.gson.JsonObject;

public class SportUploadPresenterImpl implements LifeCyclePresenter, SetViewPresenter<SportUploadView> {
    SportUploadView sportUploadView;
    GetFoodQueryDataCase getFoodQueryDataCase=new GetFoodQueryDataCase();


    @Override
    public void setView(SportUploadView sportUploadView) {
        this.sportUploadView=sportUploadView;
    }

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void destroy() {}

    public void getSportCategory(int category) {
        // The category list arrives through a TitleBarSubscriber that is given the view.
        getFoodQueryDataCase.getNewFoodCategory(category).subscribe(new TitleBarSubscriber<List<FoodCategoryDataModel>>(sportUploadView) {
            @Override
            public void onNext(List<FoodCategoryDataModel> foodCategoryDataModels) {
                sportUploadView.showFoodCategory(foodCategoryDataModels);
            }
        });
    }

    public void initData(FoodModel foodModel) {
        // Only recordId is used from the argument. The view is filled from the copy read out of
        // the local store.
        FoodModel f = getFoodQueryDataCase.getFoodModelFromBase(foodModel.recordId);
        // A userShowFlag of 1 turns the switch on. Any other value turns it off.
        sportUploadView.initSwitchBtn(f.userShowFlag==1? true:false);
        sportUploadView.rendView(f);
    }

    public void onClickUploadBtn(final FoodModel foodModel) {
        // The checks run in order, and only the first missing field's toast is shown. The upload
        // is sent only when name, classify, a non-zero recordCal and description are all present,
        // so a calorie value of 0 counts as missing.
        if(StringUtils.isEmpty(foodModel.name)){
            ToastMaker.show(sportUploadView.getContext(),"您还没有选择上传运动的名字");
        }else if(StringUtils.isEmpty(foodModel.foodClassify)){
            ToastMaker.show(sportUploadView.getContext(),"您还没有选择上传运动的分类");
        }else if(foodModel.recordCal==0){
            ToastMaker.show(sportUploadView.getContext(),"您还没有填写上传运动热量呢");
        }else if(StringUtils.isEmpty(foodModel.description)){
            ToastMaker.show(sportUploadView.getContext(),"您还没有填写上传运动的说明呢");
        }else {
            // The analytics event is logged before the request, so it fires whether or not the
            // upload succeeds.
            UmengUtils.onEvent(sportUploadView.getContext(),"upload_sport");
            getFoodQueryDataCase.uploadFoodDishSport(foodModel).subscribe(new ProgressBarSubscriber<JsonObject>(sportUploadView.getContext()) {
                @Override
                public void onNext(JsonObject jsonNode) {
                    foodModel.upLoadStatus = FoodConstant.UPLOAD_STATUS_SUCCESS; // marked as uploaded in the local store, as a food's upload is
                    // The same foodModel, now carrying the success status, is written back to the
                    // local store before the view is told the upload succeeded.
                    getFoodQueryDataCase.updateFoodFromDataBase(foodModel);
                    sportUploadView.uploadFoodSuccess();
                }
            });
        }
    }

    public void updateFoodFromDataBase(FoodModel foodModel) {
        // This delegates to the local store directly, with no request and no view callback.
        getFoodQueryDataCase.updateFoodFromDataBase(foodModel);
    }
}
