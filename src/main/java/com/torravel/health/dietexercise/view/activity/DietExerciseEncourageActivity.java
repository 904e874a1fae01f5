/*
 * Fills a four-label screen from a calorie count and a weight that arrive as intent extras and are
 * handed to the presenter. The presenter receives this activity as its view, and the four show
 * methods put its text into the labels. Theme styling gives the center label the theme text color
 * on a rounded light-gray background.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.dietexercise.presentation.DietExerciseEncouragePresenter;
import com.torravel.health.dietexercise.presentation.impl.DietExerciseEncouragePresenterImpl;
import com.torravel.health.dietexercise.view.behavior.DietExerciseEncourageView;
import com.torravel.health.other.ui.UIUtils;

public class DietExerciseEncourageActivity extends BaseActivity implements DietExerciseEncourageView {
    public static final String KEY_CALORIE = "key_calorie";
    public static final String KEY_WEIGHT = "key_weight";
    /**
     * Created with the activity; it receives this activity as its view in initData.
     */
    DietExerciseEncouragePresenter presenter = new DietExerciseEncouragePresenterImpl();
    /**
     * These bound fields are package-private because the companion binding class assigns them
     * directly.
     */
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.fetrueTv)
    TextView featureTv;
    @BindView(R.id.centerTv)
    TextView centerTv;
    @BindView(R.id.bottomTv)
    TextView bottomTv;


    /**
     * Builds the launch intent; initData reads the extras back under the same keys.
     */
    public static Intent getCallIntent(Context context, int calorie, float weight) {
        Intent intent = new Intent(context, DietExerciseEncourageActivity.class);
        intent.putExtra(KEY_CALORIE, calorie);
        intent.putExtra(KEY_WEIGHT, weight);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.food_encourage;
    }

    @Override
    protected void initData() {
        // Missing extras fall back to 0 and 0f, so the presenter always gets a number.
        int calorie = getIntent().getIntExtra(KEY_CALORIE, 0);
        float weight = getIntent().getFloatExtra(KEY_WEIGHT, 0);
        // The view is attached first, so the presenter already holds it when initData runs with
        // the numbers.
        presenter.setView(this);
        presenter.initData(calorie, weight);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setCaptionText("记录完成").initThemeColor(getThemeColor());

        centerTv.setTextColor(getThemeColor());
        GradientDrawable drawable = new GradientDrawable();
        drawable.mutate();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Uses a 10 dp corner radius, converted to pixels for the current screen density.
        drawable.setCornerRadius(UIUtils.dpToPx(10.0F));
        drawable.setColor(getResources().getColor(R.color.color_gray_f2f2f2));
        centerTv.setBackground(drawable);
    }

    @Override
    public void showBottomString(String bottomString) {
        bottomTv.setText(bottomString);
    }

    @Override
    public void showCenterString(String centerString) {
        // Writes to featureTv (layout id fetrueTv), not centerTv; showCenterTextView fills
        // centerTv.
        featureTv.setText(centerString);
    }

    @Override
    public void showCenterTextView(String centerTvString) {
        centerTv.setText(centerTvString);
    }

    @Override
    public void showTopString(String topString) {
        contentTv.setText(topString);
    }
}
