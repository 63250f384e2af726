package com.qualara.java_client.ui.controls;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

/**
 * Which variables a variable list takes: numeric ones always; strings where allowed, up to the
 * width given (any width where long strings are allowed too).
 */
public class SpssVarFilter {
    private final int mMaxStringWidth;
    private final boolean mAllowStrings;
    private final boolean mAllowLongStrings;

    public SpssVarFilter(int maxStringWidth, boolean allowStrings) {
        this(maxStringWidth, allowStrings, false);
    }

    public SpssVarFilter(int maxStringWidth, boolean allowStrings, boolean allowLongStrings) {
        mMaxStringWidth = maxStringWidth;
        mAllowStrings = allowStrings;
        mAllowLongStrings = allowLongStrings;
    }

    /** Whether the list takes the variable (a string's type is its width; a number's is 0). */
    public boolean accept(ISpssVariable var) {
        if (var == null) {
            return false;
        }
        int width = var.getType();
        if (width == 0) {
            return true;
        }
        return mAllowStrings && (mAllowLongStrings || width <= mMaxStringWidth);
    }
}
