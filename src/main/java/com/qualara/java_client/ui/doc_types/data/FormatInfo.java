package com.qualara.java_client.ui.doc_types.data;

import java.awt.Color;
import java.awt.Font;

/**
 * How a cell of the data grid is shown: its background and text colours, font, bold and italic
 * (null colours and font: the grid's own).
 */
public class FormatInfo {
    private final Color mBkColor;
    private final Color mForegroundColor;
    private final Font mFont;
    private final boolean mBold;
    private final boolean mItalic;

    /**
     * Fields are fixed at construction. Null colours or font stand for the grid's own.
     */
    public FormatInfo(Color bkColor, Color foregroundColor, Font font, boolean bold, boolean italic) {
        mBkColor = bkColor;
        mForegroundColor = foregroundColor;
        mFont = font;
        mBold = bold;
        mItalic = italic;
    }

    public Color getBkColor() {
        return mBkColor;
    }

    public Color getForegroundColor() {
        return mForegroundColor;
    }

    public Font getFont() {
        return mFont;
    }

    public boolean isBold() {
        return mBold;
    }

    public boolean isItalic() {
        return mItalic;
    }
}
