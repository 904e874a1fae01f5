/*
 * Looks up the contact list and the alphabet bar in a ContactListActivity's window and assigns
 * them to its fields; unbind clears both fields.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.user.view.widget.QuickAlphabeticBar;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  public ContactListActivity_ViewBinding(ContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactList'", ListView.class);
    target.alphabeticBar = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'alphabeticBar'", QuickAlphabeticBar.class);
  }

  @Override
  public void unbind() {
    ContactListActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactList = null;
    target.alphabeticBar = null;
  }
}
