/*
 * Binds the seven views of the application progress screen to the fragment. These are the progress
 * widget, the type, name, contact, phone and description fields, and the invite button. The
 * binding lasts until unbind, which nulls the same seven fields and throws on a second call.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class ApplyProgressFragment_ViewBinding implements Unbinder {
  private ApplyProgressFragment target;

  public ApplyProgressFragment_ViewBinding(final ApplyProgressFragment target, View source) {
    this.target = target;

    // Lookups run in the order listed, and the first missing or mistyped view throws, naming the
    // field.
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", com.torravel.health.airhealth.widget.ApplyJoinProgressView.class);
    target.joinType = Utils.findRequiredViewAsType(source, R.id.joinType, "field 'joinType'", android.widget.EditText.class);
    // The name, contact and phone fields must be the app's EditTextWithClear; type and description
    // are plain EditText.
    target.joinName = Utils.findRequiredViewAsType(source, R.id.joinName, "field 'joinName'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    target.joinPhone = Utils.findRequiredViewAsType(source, R.id.joinPhone, "field 'joinPhone'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", android.widget.EditText.class);
    target.inviteBtn = Utils.findRequiredViewAsType(source, R.id.inviteBtn, "field 'inviteBtn'", android.widget.Button.class);
  }

  @Override
  public void unbind() {
    ApplyProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyProgress = null;
    target.joinType = null;
    target.joinName = null;
    target.contactName = null;
    target.joinPhone = null;
    target.describe = null;
    target.inviteBtn = null;
  }
}
