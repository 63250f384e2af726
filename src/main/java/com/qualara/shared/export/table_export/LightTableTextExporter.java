/*
 * Turns the table into text in two passes. The row loop sorts each visible, non-title row into a
 * body row (the texts of its visible columns) or a footer line. Only after every row is read does
 * a second pass measure column widths and write the body, so padding can follow the widest text in
 * any row. Footer lines come after the body, and a blank line ends the output.
 */
package com.qualara.shared.export.table_export;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.IExportOptions;

/**
 * Writes the current layer of a light table as plain text: the title, then each visible row
 * with its visible columns' texts separated by tabs (TxtUseTabs) or padded with spaces to the
 * widest text of each column, then the caption and footnotes when the options include them.
 * Area types are those of the table's cells: 1 title, 2 caption, 3 footnotes, 8 layer.
 */
public class LightTableTextExporter {

    private static final int AREA_TITLE = 1;
    private static final int AREA_CAPTION = 2;
    private static final int AREA_FOOTNOTES = 3;

    /**
     * Returns false only when the writer reports an error; the writer is flushed but not closed,
     * so it stays with the caller.
     */
    public boolean exportTable(LightPivotTable table, DocumentExportOptions opts, PrintWriter writer) {
        TableMeasurer measurer = table.getTableMeasurer();
        int[] columnWidths = measurer.getColumnWidths();
        int[] rowHeights = measurer.getRowHeights();
        // Any text option other than TxtUseSpaces, including none, gives tab separators.
        boolean tabs = opts.getTextDocOption() != IExportOptions.TextOptions.TxtUseSpaces;
        boolean footer = opts.isIncludeFootnotesAndCaptions();

        String title = table.getTableTitle();
        if (title != null && title.length() > 0) {
            writer.println(title);
        }

        List<String[]> body = new ArrayList<String[]>();
        List<String> footerLines = new ArrayList<String>();
        // Rows of height 0 or less are hidden and left out; the area type comes from the row's
        // first cell only.
        for (int row = 0; row < rowHeights.length; row++) {
            if (rowHeights[row] <= 0) {
                continue;
            }
            int areaType = table.getCellAreaType(row, 0);
            // The title was already printed from getTableTitle, so title rows are skipped to keep
            // it from appearing twice.
            if (areaType == AREA_TITLE) {
                continue;
            }
            if (areaType == AREA_CAPTION || areaType == AREA_FOOTNOTES) {
                if (footer) {
                    StringBuilder line = new StringBuilder();
                    // Footer rows join every column's text, hidden columns included, with no
                    // separator; an empty join adds no line.
                    for (int column = 0; column < columnWidths.length; column++) {
                        line.append(cellText(table.getCell(row, column)));
                    }
                    if (line.length() > 0) {
                        footerLines.add(line.toString());
                    }
                }
                continue;
            }
            List<String> texts = new ArrayList<String>();
            for (int column = 0; column < columnWidths.length; column++) {
                if (columnWidths[column] > 0) {
                    texts.add(cellText(table.getCell(row, column)));
                }
            }
            body.add(texts.toArray(new String[texts.size()]));
        }

        // widths[i] is the longest text at position i over all body rows; the array grows when a
        // row has more texts than any before it.
        int[] widths = new int[0];
        if (!tabs) {
            for (String[] texts : body) {
                if (texts.length > widths.length) {
                    int[] wider = new int[texts.length];
                    System.arraycopy(widths, 0, wider, 0, widths.length);
                    widths = wider;
                }
                for (int i = 0; i < texts.length; i++) {
                    widths[i] = Math.max(widths[i], texts[i].length());
                }
            }
        }
        for (String[] texts : body) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < texts.length; i++) {
                if (i > 0) {
                    line.append(tabs ? "\t" : " ");
                }
                line.append(texts[i]);
                // The last text is never padded: with texts {"a","bbb"} and {"cc","d"}, widths are
                // {2,3}, giving "a  bbb" and "cc d".
                if (!tabs && i < texts.length - 1) {
                    for (int pad = texts[i].length(); pad < widths[i]; pad++) {
                        line.append(' ');
                    }
                }
            }
            // rtrim drops the trailing spaces that padding leaves before an empty last text.
            writer.println(tabs ? line.toString() : rtrim(line.toString()));
        }
        for (String line : footerLines) {
            writer.println(line);
        }
        writer.println();
        writer.flush();
        // PrintWriter does not throw on a failed write; checkError flushes and reports whether one
        // failed.
        return !writer.checkError();
    }

    /** The cell's text with its footnote markers; empty for no cell. */
    private static String cellText(CellData cell) {
        if (cell == null || cell.getCellText() == null) {
            return "";
        }
        // Markers follow the text directly, with no space.
        String markers = cell.getMarkers();
        return markers == null ? cell.getCellText() : cell.getCellText() + markers;
    }

    private static String rtrim(String s) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == ' ') {
            end--;
        }
        return s.substring(0, end);
    }
}
