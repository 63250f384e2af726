// Stand-in for com.ibm.statistics.lighttable.table2d.HeaderItem (the maker's pivot table model: a category in a dimension's header tree).
package com.ibm.statistics.lighttable.table2d;

import java.util.ArrayList;
import java.util.List;

import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;

/**
 * A category of a dimension: its text, its subscript (the index path that names its cells), its
 * children, and a handle unique within the dimension.
 */
public class HeaderItem {

    private final Dimension2d dimension;
    private final HeaderItem parent;
    private final OutputText text;
    private final String subscript;
    private final int handle;
    private final List<HeaderItem> children = new ArrayList<HeaderItem>();
    private String meta;
    private boolean visible = true;

    HeaderItem(Dimension2d dimension, HeaderItem parent, OutputText text, String subscript, int handle) {
        this.dimension = dimension;
        this.parent = parent;
        this.text = text;
        this.subscript = subscript;
        this.handle = handle;
    }

    /** Adds a child category under this one. */
    public HeaderItem addChild(StringText childText, String childSubscript) {
        HeaderItem child = new HeaderItem(dimension, this, childText, childSubscript, dimension.nextHandle());
        children.add(child);
        return child;
    }

    public OutputText getText() {
        return text;
    }

    public String getSubscript() {
        return subscript;
    }

    public int getHandle() {
        return handle;
    }

    public HeaderItem getParent() {
        return parent;
    }

    public List<HeaderItem> getChildren() {
        return children;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Makes this the current category of its dimension, for the next data cell added. */
    public void makeCurrent() {
        dimension.setCurrent(this);
    }

    HeaderItem find(int wanted) {
        for (HeaderItem c : children) {
            if (c.handle == wanted) {
                return c;
            }
            HeaderItem found = c.find(wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
