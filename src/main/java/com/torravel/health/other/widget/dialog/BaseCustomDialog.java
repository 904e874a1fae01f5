package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.torravel.health.R;

import butterknife.BindView;

/**
 * BaseDialog whose frame also has a link line (jumpTv) under the content, hidden by default.
 */
public abstract class BaseCustomDialog extends BaseDialog {

    @BindView(R.id.jumpTv)
    TextView jumpTv;

    public BaseCustomDialog(Context context) {
        super(context);
    }

    @Override
    protected int getResId() {
        return R.layout.base_custom_dialog;
    }
}
