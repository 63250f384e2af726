// Stand-in for com.ibm.statistics.lighttable.data.AreaData (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.data;

import java.awt.Color;

public abstract class AreaData {

    public abstract Color getAltBkndColor();

    public abstract Color getAltTextColor();

    public abstract Color getBkndColor();

    public abstract String getBkndColorString();

    public abstract String getFontName();

    public abstract int getFontSize();

    public abstract int getFontStyle();

    public abstract int getHorizontalAlignment();

    public abstract Color getTextColor();

    public abstract String getTextColorString();

    public abstract int getVerticalAlignment();

    public abstract boolean isUnderline();

    public abstract boolean isUseAlternatingRowColors();
}
