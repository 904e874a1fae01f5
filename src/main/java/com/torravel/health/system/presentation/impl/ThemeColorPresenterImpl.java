/*
 * Presenter for the theme color screen. On initData it writes six built-in colors into the local
 * database once, guarded by a preference flag. It then asks the server for the color ids the user
 * owns and uses those ids to request the color list. Unlocking a color spends points on the
 * server. On success the color is marked exchanged, updated in the database and reported to the
 * view. setView must come first, because the callbacks use the view.
 */
package com.torravel.health.system.presentation.impl;

import android.content.SharedPreferences;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.bizcase.GetIndividualColorCase;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.presentation.ThemeColorPresenter;
import com.torravel.health.system.view.behavior.IThemeColorSetView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
public class ThemeColorPresenterImpl implements ThemeColorPresenter {

    SpHelper spHelper = SpHelper.getInstance();
    GetIndividualColorCase getThemeColorCase = new GetIndividualColorCase();
    /**
     * Filled only by putLocalColorToBase with the seeded defaults.
     */
    List<IndividualColorModel> themeColorModels;

    IThemeColorSetView themeColorSetView;

    private void getColorListFromServer(int[] myColorIds) {
        // onNext does not read the received list. It only tells the view to render the theme
        // colors.
        getThemeColorCase.getColorListFromServer(myColorIds).subscribe(new DefaultSubscriber<List<IndividualColorModel>>() {
            @Override
            public void onNext(List<IndividualColorModel> individualColorModels) {
                themeColorSetView.renderThemeColors();
            }
        });
    }

    private void getMyColorFromServer(String userId) {
        // The user's owned color ids are chained straight into the color list request.
        getThemeColorCase.getMyColorIdFromServer(userId).subscribe(new DefaultSubscriber<int[]>(themeColorSetView) {
            @Override
            public void onNext(int[] ints) {
                getColorListFromServer(ints);
            }
        });
    }

    /**
     * Built-in colors get isExchangeOrNot = 1, the same value openColor sets after a successful
     * unlock, so they start out available.
     */
    IndividualColorModel buildThemeColorModel(String name, int value, int resource) {
        IndividualColorModel themeColorModel = new IndividualColorModel();
        themeColorModel.colorName = name;
        themeColorModel.colorInt = value;
        themeColorModel.colorBgRes = resource;
        themeColorModel.isExchangeOrNot = 1;
        themeColorModel.useDefineOrDefault = 0;
        return themeColorModel;
    }

    @Override
    public List<IndividualColorModel> getDataBaseColorList() {
        return getThemeColorCase.getColorListFromBase();
    }

    /**
     * Builds the same six colors in the same order as putLocalColorToBase. It returns a new list
     * without storing it or writing to the database.
     */
    public List<IndividualColorModel> getLocalThemeColorModels() {
        List<IndividualColorModel> individualColorModels = new ArrayList<>();
        individualColorModels.add(buildThemeColorModel("天空蓝", COLOR_VALUE_SKY_BLUE, R.drawable.measure_fragment_sky_blue_bg));
        individualColorModels.add(buildThemeColorModel("海洋蓝", COLOR_VALUE_OCEAN_BLUE, R.drawable.measure_fragment_ocean_blue_bg));
        individualColorModels.add(buildThemeColorModel("妩媚红", COLOR_VALUE_CHARMING_RED, R.drawable.measure_fragment_charming_red_bg));
        individualColorModels.add(buildThemeColorModel("活力橙", COLOR_VALUE_VITAL_ORANGE, R.drawable.measure_fragment_vital_orange_bg));
        individualColorModels.add(buildThemeColorModel("翡翠绿", COLOR_VALUE_EMERALD_GREEN, R.drawable.measure_fragment_emerald_green_bg));
        individualColorModels.add(buildThemeColorModel("紫罗兰", COLOR_VALUE_VIOLET_PURPLE, R.drawable.measure_fragment_violet_purple_bg));
        return individualColorModels;
    }

    @Override
    public void initData(String userId) {
        // The seeding runs at most once while the flag stays true in preferences. The server
        // requests are made on every call.
        boolean hasSaveDefaultColorToBase = spHelper.getBoolean("key_is_save_default_color_base_or_not", false);
        if (!hasSaveDefaultColorToBase) {
            putLocalColorToBase();
        }
        getMyColorFromServer(userId);
    }

    @Override
    public void putIndividualColorListToBase(List<IndividualColorModel> individualColorModels) {
        getThemeColorCase.putIndividualColorListToBase(individualColorModels);
    }

    /**
     * The flag is written only after putIndividualColorListToBase returns. If that call throws,
     * the flag stays false and seeding is tried again on the next initData.
     */
    public void putLocalColorToBase() {
        themeColorModels = new ArrayList<>();
        themeColorModels.add(buildThemeColorModel("天空蓝", COLOR_VALUE_SKY_BLUE, R.drawable.measure_fragment_sky_blue_bg));
        themeColorModels.add(buildThemeColorModel("海洋蓝", COLOR_VALUE_OCEAN_BLUE, R.drawable.measure_fragment_ocean_blue_bg));
        themeColorModels.add(buildThemeColorModel("妩媚红", COLOR_VALUE_CHARMING_RED, R.drawable.measure_fragment_charming_red_bg));
        themeColorModels.add(buildThemeColorModel("活力橙", COLOR_VALUE_VITAL_ORANGE, R.drawable.measure_fragment_vital_orange_bg));
        themeColorModels.add(buildThemeColorModel("翡翠绿", COLOR_VALUE_EMERALD_GREEN, R.drawable.measure_fragment_emerald_green_bg));
        themeColorModels.add(buildThemeColorModel("紫罗兰", COLOR_VALUE_VIOLET_PURPLE, R.drawable.measure_fragment_violet_purple_bg));
        putIndividualColorListToBase(themeColorModels);
        SharedPreferences.Editor editor = spHelper.getConfigEditor();
        editor.putBoolean("key_is_save_default_color_base_or_not", true);
        editor.apply();
    }

    @Override
    public void saveThemeColorConfig(IndividualColorModel individualColorModel, int type) {
        // Nothing is saved here. The chosen color and type are only passed on to the view.
        themeColorSetView.onThemeColorChange(individualColorModel, type);
    }

    @Override
    public void setView(IThemeColorSetView individualColorSetView) {
        this.themeColorSetView = individualColorSetView;
    }

    @Override
    public void openColor(int myId, int colorId, int totalScore, int exchangeScore, final IndividualColorModel individualColorModel) {
        getThemeColorCase.openLockColor(myId, colorId, totalScore, exchangeScore).subscribe(new DefaultSubscriber<JsonObject>(themeColorSetView) {
            @Override
            public void onNext(JsonObject response) {
                ToastMaker.show(themeColorSetView.getContext(), "兑换成功");
                // Order on success: toast, mark the shared model as exchanged, update the database
                // row, then tell the view. The view therefore gets a model whose flag is already
                // set.
                individualColorModel.isExchangeOrNot = 1;
                updateBaseLocalColor(individualColorModel);
                themeColorSetView.exchangeColorSuccess(individualColorModel);
            }
        });
    }

    @Override
    public void updateBaseLocalColor(IndividualColorModel individualColorModel) {
        getThemeColorCase.updateBaseIndividualColor(individualColorModel);
    }
}
