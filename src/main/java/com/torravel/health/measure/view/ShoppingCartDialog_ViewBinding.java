/*
 * Links the choose button of a ShoppingCartDialog to its onClickChooseTv method once the base
 * bottom-dialog bindings are made, and removes that link again on unbind.
 */
package com.torravel.health.measure.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseBottomDialog_ViewBinding;

public class ShoppingCartDialog_ViewBinding extends BaseBottomDialog_ViewBinding {
    private ShoppingCartDialog target;

    private View view7f0900fb;

    public ShoppingCartDialog_ViewBinding(ShoppingCartDialog target) {
        // Uses the dialog window's decor view as the root when searching for the button.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartDialog_ViewBinding(final ShoppingCartDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.chooseTv, "method 'onClickChooseTv'");
        view7f0900fb = view;
        // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession,
        // so a fast double tap runs onClickChooseTv once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChooseTv();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind throws, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;

        super.unbind();
    }
}
