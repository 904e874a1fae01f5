/*
 * Shows an inflated layout in a fixed-size popup with a transparent background and makes its text
 * view visible. A tap on the content, a touch outside the popup or the back key closes it.
 */
package com.torravel.health.other.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class RegisterPopup extends PopupWindow {

    public RegisterPopup(Context context) {
        super();
        // 加载popupWindow的布局文件
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout root's own layout params are ignored, so the popup's size
        // comes only from the setWidth and setHeight calls below.
        View root = mLayoutInflater.inflate(R.layout.activity_register_qq_popou, null);
        TextView popupTv = root.findViewById(R.id.popupTv);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupTv.setVisibility(View.VISIBLE);
        // 设置popupWindow的布局
        setContentView(root);
        //设置popupWindow的宽和高
        setWidth(UIUtils.dpToPx(280));
        setHeight(UIUtils.dpToPx(103));
        // 设置popupWindow的背景
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //设置popupWindow外部可触摸
        setOutsideTouchable(true);
        //设置popupWindow获取焦点
        setFocusable(true);
    }
}
