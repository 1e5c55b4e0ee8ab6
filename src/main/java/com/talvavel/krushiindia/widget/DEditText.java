/*
 * An AppCompatEditText that adds nothing; layout inflation uses the (Context, AttributeSet)
 * constructor for fields declared in XML.
 */
package com.talvavel.krushiindia.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class DEditText extends AppCompatEditText {

    public DEditText(Context context) {
        super(context);
    }

    public DEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
