package com.torravel.health.dietexercise.view.behavior;

/**
 * Text slots of an encouragement screen, with the center, top and bottom strings each set
 * separately.
 */
public interface DietExerciseEncourageView {
    void showCenterString(String string);
    void showCenterTextView(String centerString);
    void showTopString(String topString);
    void showBottomString(String bottomString);
}
