// Stand-in for com.ibm.statistics.lighttable.table2d.Dimension2d (the maker's pivot table model: a row or column dimension).
package com.ibm.statistics.lighttable.table2d;

import java.util.ArrayList;
import java.util.List;

import com.ibm.statistics.lighttable.table2d.cellData.StringText;

/**
 * A dimension of a table: its label and its tree of categories, with the category that is
 * current when data cells are added.
 */
public class Dimension2d {

    private final StringText label;
    private final List<HeaderItem> children = new ArrayList<HeaderItem>();
    private HeaderItem current;
    private int lastHandle;
    private boolean visible = true;

    Dimension2d(StringText label) {
        this.label = label;
    }

    public StringText getLabel() {
        return label;
    }

    /** Adds a top-level category. */
    public HeaderItem addChild(StringText text, String subscript) {
        HeaderItem item = new HeaderItem(this, null, text, subscript, nextHandle());
        children.add(item);
        return item;
    }

    public List<HeaderItem> getChildren() {
        return children;
    }

    /** The category with the given handle anywhere under this dimension, or null. */
    public HeaderItem findOffspringWithHandle(int handle) {
        for (HeaderItem c : children) {
            if (c.getHandle() == handle) {
                return c;
            }
            HeaderItem found = c.find(handle);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the dimension's name is shown. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public HeaderItem getCurrent() {
        return current;
    }

    void setCurrent(HeaderItem item) {
        current = item;
    }

    int nextHandle() {
        return ++lastHandle;
    }
}
