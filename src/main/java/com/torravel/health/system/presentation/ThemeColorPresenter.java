/*
 * Declares the theme color contract. Six preset colors share matching suffixes, and each has a
 * measure-screen background drawable, a display name and an opaque RGB value. The methods load
 * data for a user id, open a color at given coordinates, save a chosen IndividualColorModel with a
 * type, and read, update or bulk-store IndividualColorModel entries kept in a local database.
 */
package com.torravel.health.system.presentation;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.view.behavior.IThemeColorSetView;

import java.util.List;

public interface ThemeColorPresenter extends SetViewPresenter<IThemeColorSetView>{

    int MEASURE_BG_RES_ID_SKY_BLUE=R.drawable.measure_fragment_sky_blue_bg;
    int MEASURE_BG_RES_ID_OCEAN_BLUE=R.drawable.measure_fragment_ocean_blue_bg;
    int MEASURE_BG_RES_ID_CHARMING_RED=R.drawable.measure_fragment_charming_red_bg;
    int MEASURE_BG_RES_ID_VITAL_ORANGE=R.drawable.measure_fragment_vital_orange_bg;
    int MEASURE_BG_RES_ID_EMERALD_GREEN=R.drawable.measure_fragment_emerald_green_bg;
    int MEASURE_BG_RES_ID_VIOLET_PURPLE=R.drawable.measure_fragment_violet_purple_bg;

    /**
     * Display names of the six presets, in the same order and with the same suffixes as the
     * drawables above.
     */
    String COLOR_NAME_SKY_BLUE="天空蓝";
    String COLOR_NAME_OCEAN_BLUE="海洋蓝";
    String COLOR_NAME_CHARMING_RED="妩媚红";
    String COLOR_NAME_VITAL_ORANGE="活力橙";
    String COLOR_NAME_EMERALD_GREEN="翡翠绿";
    String COLOR_NAME_VIOLET_PURPLE="紫罗兰";
    String KEY_IS_SAVE_DEFAULT_COLOR_BASE_OR_NOT="key_is_save_default_color_base_or_not";

    /**
     * Color.rgb sets alpha to 255, so COLOR_VALUE_SKY_BLUE is 0xFF0FBFEF: 15, 191 and 239 become
     * 0F, BF and EF.
     */
    int COLOR_VALUE_SKY_BLUE=Color.rgb(15,191,239);
    int COLOR_VALUE_OCEAN_BLUE=Color.rgb(0,107,175);
    int COLOR_VALUE_CHARMING_RED=Color.rgb(209,70,131);
    int COLOR_VALUE_VITAL_ORANGE=Color.rgb(238,91,69);
    int COLOR_VALUE_EMERALD_GREEN=Color.rgb(66,189,86);
    int COLOR_VALUE_VIOLET_PURPLE=Color.rgb(155,85,156);

    /**
     * Takes a user id; unlike most presenters here, this interface does not extend
     * InitDataPresenter.
     */
    void initData(String userId);
    void openColor(int x, int y, int cx, int cy, IndividualColorModel ranges);
    void saveThemeColorConfig(IndividualColorModel individualColorModel,int type);
    List<IndividualColorModel> getDataBaseColorList();
    void updateBaseLocalColor(IndividualColorModel individualColorModel);
    void putIndividualColorListToBase(List<IndividualColorModel> existedColorList);

}
