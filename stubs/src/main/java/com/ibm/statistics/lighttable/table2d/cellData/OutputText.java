// Stand-in for com.ibm.statistics.lighttable.table2d.cellData.OutputText (the maker's pivot table model: the text of a cell).
package com.ibm.statistics.lighttable.table2d.cellData;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * The content of a table cell, with its footnote references, background colour and visibility.
 */
public abstract class OutputText {

    private final List<Integer> footnotes = new ArrayList<Integer>();
    private Color backgroundColor;
    private boolean visible = true;

    public void addFootnote(int footnoteId) {
        footnotes.add(Integer.valueOf(footnoteId));
    }

    public List<Integer> getFootnotes() {
        return footnotes;
    }

    public void setBackgroundColor(int red, int green, int blue) {
        backgroundColor = new Color(red, green, blue);
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
