/*
 * Renders the weigh reminder screen from a list of models.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.system.model.WeighRemindModel;

import java.util.List;

public interface IWeighRemindView {

    void render(List<WeighRemindModel> weighRemindModels);
}
