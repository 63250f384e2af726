// Stand-in for com.ibm.statistics.lighttable.table2d.cellData.StringText (the maker's pivot table model: a text cell).
package com.ibm.statistics.lighttable.table2d.cellData;

import java.util.ArrayList;
import java.util.List;

import com.ibm.statistics.lighttable.table2d.TextMetaInfo;

/**
 * A text cell: the text, an optional resource key, a help ID and display hints.
 */
public class StringText extends OutputText {

    private final String text;
    private String key;
    private String helpId;
    private final List<TextMetaInfo> metaData = new ArrayList<TextMetaInfo>();

    public StringText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHelpId() {
        return helpId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    /** Adds and returns a new set of display hints for this text. */
    public TextMetaInfo addMetaData() {
        TextMetaInfo info = new TextMetaInfo();
        metaData.add(info);
        return info;
    }

    public List<TextMetaInfo> getMetaData() {
        return metaData;
    }

    public String toString() {
        return text;
    }
}
