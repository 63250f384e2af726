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

    public void render(Graphics a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void render(Graphics2D a0, Rectangle a1) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void render(Graphics2D a0, Rectangle a1, Rectangle a2, int a3) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void reset() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setHighlightRow(int a0) {
        throw new UnsupportedOperationException(MISSING);
    }
}
