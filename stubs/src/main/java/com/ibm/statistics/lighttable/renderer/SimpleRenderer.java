// Stand-in for com.ibm.statistics.lighttable.renderer.SimpleRenderer (the maker's pivot table engine). Plain stand-in: draws a
// table's title, its cells with their texts (numbers right-aligned) and borders, and the caption and footnotes under it.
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
        g.setColor(Color.BLACK);
        if (table.isTitleShowing()) {
            Rectangle bounds = table.getTitleCellBounds();
            g.setFont(table.getTitleFont());
            FontMetrics fm = g.getFontMetrics();
            String title = table.getTableTitle();
            g.drawString(title, bounds.x + (bounds.width - fm.stringWidth(title)) / 2, bounds.y + PAD + fm.getAscent());
        }
        g.setFont(table.getCellFont());
        FontMetrics fm = g.getFontMetrics();
        int headerRows = table.getCurrentLayer().getColumnHeaderRowCount();
        Dimension cells = table.getTableCellDimensions();
        for (int r = 0; r < cells.height; r++) {
            for (int c = 0; c < cells.width; c++) {
                Rectangle rect = table.getCellRect(r, c);
                if (rect.height == 0 || rect.width == 0) {
                    continue;
                }
                if (r - headerRows == highlightRow && highlightRow >= 0) {
                    g.setColor(HIGHLIGHT);
                    g.fillRect(rect.x, rect.y, rect.width, rect.height);
                }
                g.setColor(Color.BLACK);
                if (table.isBorderShowing() || table.isShowGridlines()) {
                    g.drawRect(rect.x, rect.y, rect.width, rect.height);
                }
                CellData cell = table.getCell(r, c);
                String text = cell.getCellText() + (cell.getMarkers() == null ? "" : cell.getMarkers());
                int x = cell.isNumeric() ? rect.x + rect.width - PAD - fm.stringWidth(text) : rect.x + PAD;
                g.drawString(text, x, rect.y + PAD + fm.getAscent());
            }
        }
        Rectangle footer = table.getFooterBounds();
        g.setFont(table.getFooterFont());
        fm = g.getFontMetrics();
        int y = footer.y;
        for (String line : table.getFooterLines()) {
            g.drawString(line, footer.x + PAD, y + PAD + fm.getAscent());
            y += fm.getHeight() + 2 * PAD;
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
