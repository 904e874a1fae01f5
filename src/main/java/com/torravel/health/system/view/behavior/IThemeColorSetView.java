/*
 * Theme-colour view that both navigates and loads data; it is told when a colour is chosen at a
 * list position and when a colour exchange succeeds, and it is asked to redraw the colour list.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.system.model.IndividualColorModel;

public interface IThemeColorSetView extends INavigateView, ILoadDataView {

    //自定义背景宽高
    public static final int SELF_DEFINE_BG_WIDTH = 240;
    public static final int SELF_DEFINE_BG_HEIGHT = 212;


    void onThemeColorChange(IndividualColorModel backgroundModel, int position);

    void exchangeColorSuccess(IndividualColorModel individualColorModel);

    void renderThemeColors();
}
