/*
 * Backs the quick-add list of foods or sports. Network requests made through GetFoodQueryDataCase
 * are subscribed here, and their results go to the FoodQuickAddView. Local-store operations are
 * passed straight through to the data case without a subscription. Every callback reads the shared
 * foodQuickAddView field, so setView must run before any request whose onNext fires. The lifecycle
 * hooks do nothing.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.TitleBarSubscriber;
import com.torravel.health.dietexercise.bizcase.GetFoodQueryDataCase;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodQuickAddPresenter;
import com.torravel.health.dietexercise.view.behavior.FoodQuickAddView;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.other.widget.dialog.MessageDialog;

import java.util.List;

import com.google.gson.JsonObject;

public class FoodQuickAddPresenterImpl implements FoodQuickAddPresenter {
    FoodQuickAddView foodQuickAddView;
    GetFoodQueryDataCase getFoodQueryDataCase = new GetFoodQueryDataCase();



    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void destroy() {}

    @Override
    public void initData(final int foodOrSport,int page) {
        // onNext never reads jsonNode. The list shown is fetched from getQuickAddFoodModelFromBase
        // only after this request emits.
        getFoodQueryDataCase.getQuickAddFoodModelList(foodOrSport, page).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                // The request flag is mapped to a stored food type. REQUEST_SPORT gives
                // FOOD_TYPE_SPORT, and any other value gives FOOD_TYPE_FOOD.
                List<FoodModel> foodModelList = getFoodQueryDataCase.getQuickAddFoodModelFromBase(foodOrSport == FoodConstant.REQUEST_SPORT ? FoodQueryConstant.FOOD_TYPE_SPORT : FoodQueryConstant.FOOD_TYPE_FOOD);
                for (int i = 0; i < foodModelList.size(); i++) {
                    // Each item's quickAddId is set to its recordId before the view receives the
                    // list.
                    foodModelList.get(i).quickAddId = foodModelList.get(i).recordId;
                }
                foodQuickAddView.showFoodModelList(foodModelList);
            }
        });
    }

    @Override
    public List<FoodModel> getAllBaseFoodList(int foodOrSport) {
        // Unlike initData, foodOrSport is passed through unchanged, so the caller must supply the
        // stored food-type value itself.
        return getFoodQueryDataCase.getQuickAddFoodModelFromBase(foodOrSport);
    }

    @Override
    public void deleteMultipleFood(String quickAddIdAry) {
        // The response body is ignored. The view is only told that the delete succeeded.
        getFoodQueryDataCase.deleteMulFoodList(quickAddIdAry).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                foodQuickAddView.deleteFoodListSuccess();
            }
        });
    }

    @Override
    public void addMultipleFoodList(AjaxParams params,int categoryPosition) {
        // TitleBarSubscriber is given the view as well, while the other requests here use a plain
        // DefaultSubscriber.
        getFoodQueryDataCase.addMultipleFoodList(params,categoryPosition).subscribe(new TitleBarSubscriber<JsonObject>(foodQuickAddView) {
            @Override
            public void onNext(JsonObject jsonNode) {
                // The whole data_id_ary array from the response is handed to the view.
                foodQuickAddView.addFoodListSuccess(jsonNode.get("data_id_ary").getAsJsonArray());
            }
        });
    }

    @Override
    public void getUploadFoodStatus(int recordId, int foodType) {
        getFoodQueryDataCase.getUploadStatus(recordId,foodType).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                String message="";
                // 3: review passed, 2: rejected with the reason in check_demo, otherwise still under review
                int checkStatus = jsonNode.get("check_status").getAsInt();
                if (checkStatus==3){
                    message="审核已通过";
                }else if (checkStatus==2){
                    message=jsonNode.get("check_demo").getAsString();
                }else {
                    message="正在审核中";
                }
                // A dialog is built from the view's context and shown for every status response,
                // including the under-review case.
                new MessageDialog.Builder().setMessage(message).setContext(foodQuickAddView.getContext()).build().show();
            }
        });
    }

    @Override
    public void deleteFoodListFromBase(List<FoodModel> list) {
        getFoodQueryDataCase.deleteFoodListFromBase(list);
    }

    @Override
    public void updateFood(AjaxParams params,int foodOrSport) {
        getFoodQueryDataCase.updateQuickAddFoodAtyFood(params,foodOrSport).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                // Only the first id in data_id_ary is passed on, since this update concerns a
                // single food.
                long dataId = jsonNode.get("data_id_ary").getAsJsonArray().get(0).getAsLong();
                foodQuickAddView.updateFoodSuccess(dataId);
            }
        });
    }

    @Override
    public void putFoodToBase(FoodModel foodModel) {
        // This and the next two methods delegate to the local store without a subscription, so no
        // view callback follows them.
        getFoodQueryDataCase.putFoodToBase(foodModel);
    }

    @Override
    public void updateFoodFromDataBase(FoodModel foodModel) {
        getFoodQueryDataCase.updateFoodFromDataBase(foodModel);
    }

    @Override
    public void setView(FoodQuickAddView foodQuickAddView) {
        this.foodQuickAddView=foodQuickAddView;
    }

}
