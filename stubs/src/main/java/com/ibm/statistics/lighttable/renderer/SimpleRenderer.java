// Stand-in for com.ibm.statistics.lighttable.renderer.SimpleRenderer (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable.renderer;

import com.ibm.statistics.lighttable.LightPivotTable;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SimpleRenderer {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public SimpleRenderer(LightPivotTable a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void render(Graphics graphics) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void render(Graphics2D g2d, Rectangle tableRect) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void render(Graphics2D g2d, Rectangle rectangle, Rectangle rectangle2, int index) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void reset() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setHighlightRow(int mHighlightedRow) {
        throw new UnsupportedOperationException(MISSING);
    }
}
