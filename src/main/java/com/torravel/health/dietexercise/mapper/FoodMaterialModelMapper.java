/*
 * Converts dish material entries in both directions between the FoodMaterialModel view model and
 * the stored FoodMaterial entity. In the model-to-entity direction the caller supplies the owning
 * food id, and that id is stamped on every entity. The reverse direction copies foodId from the
 * entity. Both list conversions map elements one by one and keep their order.
 */
package com.torravel.health.dietexercise.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.domain.food.FoodMaterial;

import java.util.ArrayList;
import java.util.List;

public class FoodMaterialModelMapper extends BaseModelMapper<FoodMaterialModel, FoodMaterial> {

    /**
     * A null list throws NullPointerException on size(). An empty list gives an empty result.
     */
    public List<FoodMaterial> modelListToMaterialList(List<FoodMaterialModel> materialModelList, long foodId) {
        List<FoodMaterial> materialList = new ArrayList<FoodMaterial>(materialModelList.size());
        for (FoodMaterialModel model : materialModelList) {
            materialList.add(modelToMaterial(model, foodId));
        }
        return materialList;
    }

    public FoodMaterial modelToMaterial(FoodMaterialModel model, long foodId) {
        FoodMaterial material = new FoodMaterial();
        material.setId(model.id);
        // The owner comes from the foodId argument, not from model.foodId, so the caller decides
        // which food the material belongs to.
        material.setFoodId(foodId);
        material.setName(model.name);
        material.setUnit(model.unit);
        material.setValue(model.value);
        return material;
    }

    @Override
    public FoodMaterialModel transform(FoodMaterial material) {
        FoodMaterialModel foodMaterialModel = new FoodMaterialModel();
        foodMaterialModel.id = material.getId();
        foodMaterialModel.foodId = material.getFoodId();
        foodMaterialModel.name = material.getName();
        foodMaterialModel.value = material.getValue();
        foodMaterialModel.unit = material.getUnit();
        return foodMaterialModel;
    }

    @Override
    public List<FoodMaterialModel> transform(List<FoodMaterial> materials) {
        List<FoodMaterialModel> foodMaterialModels = new ArrayList<>();
        for (FoodMaterial material : materials) {
            FoodMaterialModel foodMaterialModel = transform(material);
            foodMaterialModels.add(foodMaterialModel);
        }
        return foodMaterialModels;
    }
}
