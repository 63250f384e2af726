// Stand-in for com.ibm.statistics.lighttable.table2d.TextMetaInfo (the maker's pivot table model: display hints of a text).
package com.ibm.statistics.lighttable.table2d;

public class TextMetaInfo {

    private String fontFamily;

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }
}
