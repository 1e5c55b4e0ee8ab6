/*
 * An AppCompatButton that adds nothing; layout inflation uses the (Context, AttributeSet)
 * constructor for buttons declared in XML.
 */
package com.talvavel.krushiindia.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class DButton extends AppCompatButton {

    public DButton(Context context) {
        super(context);
    }

    public DButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
