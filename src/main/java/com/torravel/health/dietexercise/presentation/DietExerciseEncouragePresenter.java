/*
 * Presenter contract that turns a calorie difference and a current weight into texts for the
 * attached encouragement view.
 */
package com.torravel.health.dietexercise.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseEncourageView;

public interface DietExerciseEncouragePresenter extends SetViewPresenter<DietExerciseEncourageView> {
    void initData(int intakeDlt, float weight);
}
