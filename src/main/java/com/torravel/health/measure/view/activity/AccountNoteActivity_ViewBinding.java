/*
 * Fills the title bar, empty-state text and list fields of an AccountNoteActivity from its view
 * tree, and sets them back to null on unbind.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.titlebar.TitleBar;

public class AccountNoteActivity_ViewBinding implements Unbinder {
    private AccountNoteActivity target;

    public AccountNoteActivity_ViewBinding(AccountNoteActivity target) {
        // Searches from the window's decor view, so the activity's content view has to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public AccountNoteActivity_ViewBinding(AccountNoteActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and names the
        // field in its message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.noAccountTv = Utils.findRequiredViewAsType(source, R.id.noAccountTv, "field 'noAccountTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.dravanex.tian.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the views can still be nulled
        // here while any later call throws.
        AccountNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.noAccountTv = null;
        target.recyclerView = null;
    }
}
