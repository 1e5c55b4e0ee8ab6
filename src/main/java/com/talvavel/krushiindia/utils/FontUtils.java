package com.talvavel.krushiindia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtils {

    /**
     * The app's typeface in the given style (Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC).
     */
    public static Typeface fontName(Context context, int style) {
        return Typeface.defaultFromStyle(style);
    }

    /**
     * Applies the typeface to every text view in the view and its children.
     */
    public static void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }
}
