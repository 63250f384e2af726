// Stand-in for com.ibm.statistics.lighttable.renderer.SimpleRenderer (the maker's pivot table engine). Plain stand-in: draws a
// table's cells row by row with their texts: the title centred, header and body cells in borders (numbers right-aligned),
// the caption and footnotes under them.
package com.ibm.statistics.lighttable.renderer;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SimpleRenderer {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    private static final int PAD = 4;
    private static final int TITLE = 1;
    private static final int FOOTNOTES = 3;
    private static final int ROW_LABELS = 6;
    private static final Color HIGHLIGHT = new Color(131, 209, 245);

    private final LightPivotTable table;
    private int highlightRow = -1;

    public SimpleRenderer(LightPivotTable table) {
        this.table = table;
    }

    public void render(Graphics graphics) {
        Graphics2D g = (Graphics2D) graphics;
        Dimension size = table.getTableSize();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size.width, size.height);
        int bodyStart = (table.isTitleShowing() ? 1 : 0) + table.getCurrentLayer().getColumnHeaderRowCount();
        Dimension cells = table.getTableCellDimensions();
        for (int r = 0; r < cells.height; r++) {
            for (int c = 0; c < cells.width; c++) {
                CellData cell = table.getCell(r, c);
                if (cell == null) {
                    continue;
                }
                Rectangle rect = table.getCellRect(r, c);
                if (rect == null || rect.height == 0 || rect.width == 0) {
                    continue;
                }
                int area = table.getCellAreaType(r, c);
                String markers = cell.getMarkers() == null ? "" : cell.getMarkers();
                String text = area == FOOTNOTES ? markers + ". " + cell.getCellText() : cell.getCellText() + markers;
                g.setFont(area == TITLE ? table.getTitleFont() : table.getCellFont());
                FontMetrics fm = g.getFontMetrics();
                int x = rect.x + PAD;
                if (area == TITLE) {
                    x = rect.x + (rect.width - fm.stringWidth(text)) / 2;
                } else if (area > FOOTNOTES) {
                    if (area >= ROW_LABELS && r - bodyStart == highlightRow) {
                        g.setColor(HIGHLIGHT);
                        g.fillRect(rect.x, rect.y, rect.width, rect.height);
                    }
                    g.setColor(Color.BLACK);
                    if (table.isBorderShowing() || table.isShowGridlines()) {
                        g.drawRect(rect.x, rect.y, rect.width, rect.height);
                    }
                    if (cell.isNumeric()) {
                        x = rect.x + rect.width - PAD - fm.stringWidth(text);
                    }
                }
                g.setColor(Color.BLACK);
                g.drawString(text, x, rect.y + PAD + fm.getAscent());
            }
        }
    }

    /** Draws the table at the rectangle's corner. */
    public void render(Graphics2D g2d, Rectangle tableRect) {
        Graphics2D g = (Graphics2D) g2d.create();
        try {
            g.translate(tableRect.x, tableRect.y);
            render(g);
        } finally {
            g.dispose();
        }
    }

    public void render(Graphics2D g2d, Rectangle rectangle, Rectangle rectangle2, int index) {
        throw new UnsupportedOperationException(MISSING);
    }

    /** Clears the highlighted row. */
    public void reset() {
        highlightRow = -1;
    }

    /** Highlights a body row (-1 for none). */
    public void setHighlightRow(int row) {
        highlightRow = row;
    }
}
