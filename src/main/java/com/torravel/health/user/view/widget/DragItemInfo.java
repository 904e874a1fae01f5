/*
 * Pairs a dragged ImageView with an arbitrary object carried alongside it.
 */
package com.torravel.health.user.view.widget;

import android.widget.ImageView;

public class DragItemInfo {

    public ImageView dragImgView;
    public Object obj;

}
