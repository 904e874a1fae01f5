// Stand-in for the ImagePicker library (jeasonlzy ImagePicker under com.imagepicker; not on Maven Central): the check box the picker's item layout names.
package com.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SuperCheckBox extends CheckBox {
    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
