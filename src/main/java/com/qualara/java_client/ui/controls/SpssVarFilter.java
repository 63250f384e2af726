package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

/**
 * Which variables a variable list takes: numeric ones where allowed (the two-argument form always
 * allows them); strings where allowed, up to the width given.
 */
public class SpssVarFilter {
    private final int mMaxStringWidth;
    private final boolean mAllowNumeric;
    private final boolean mAllowStrings;

    public SpssVarFilter(int maxStringWidth, boolean allowStrings) {
        this(maxStringWidth, true, allowStrings);
    }

    public SpssVarFilter(int maxStringWidth, boolean allowNumeric, boolean allowStrings) {
        mMaxStringWidth = maxStringWidth;
        mAllowNumeric = allowNumeric;
        mAllowStrings = allowStrings;
    }

    /** Whether the list takes the variable (a string's type is its width; a number's is 0). */
    public boolean accept(ISpssVariable var) {
        if (var == null) {
            return false;
        }
        int width = var.getType();
        // Width 0 marks a numeric variable, so the string width limit never applies to it.
        if (width == 0) {
            return mAllowNumeric;
        }
        // A string passes only up to the width given; with a width of 8, a string of width 10 is
        // refused.
        return mAllowStrings && width <= mMaxStringWidth;
    }
}
