// Stand-in for com.ibm.statistics.lighttable.table2d.PivotTable2d (the maker's pivot table model: a table of row and column dimensions and cells).
package com.ibm.statistics.lighttable.table2d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.util.LtFormatSettings;

/**
 * A pivot table model: title, caption, footnotes, row and column dimensions, and data cells
 * keyed by the subscripts of their categories.
 */
public class PivotTable2d {

    /** One data cell: the joined subscripts of its categories and its content. */
    public static class OutputCellValue {
        public String subscript;
        public OutputText value;
    }

    private final String name;
    private final LtFormatSettings formatSettings = new LtFormatSettings();
    private final List<StringText> footnotes = new ArrayList<StringText>();
    private final List<Dimension2d> rowDimensions = new ArrayList<Dimension2d>();
    private final List<Dimension2d> columnDimensions = new ArrayList<Dimension2d>();
    private final Map<String, OutputText> cells = new LinkedHashMap<String, OutputText>();
    private StringText title;
    private StringText caption;
    private int minColWidth;
    private int maxColWidth;
    private int[] columnWidths;

    public PivotTable2d(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLocale(Locale locale) {
        formatSettings.setLocale(locale);
    }

    public LtFormatSettings getFormatSettings() {
        return formatSettings;
    }

    public void setTitle(StringText title) {
        this.title = title;
    }

    public StringText getTitle() {
        return title;
    }

    public void addCaption(StringText caption) {
        this.caption = caption;
    }

    public StringText getCaption() {
        return caption;
    }

    public void addFootnote(StringText footnote) {
        footnotes.add(footnote);
    }

    public List<StringText> getFootnotes() {
        return footnotes;
    }

    public void setMinColWidth(int width) {
        minColWidth = width;
    }

    public int getMinColWidth() {
        return minColWidth;
    }

    public void setMaxColWidth(int width) {
        maxColWidth = width;
    }

    public int getMaxColWidth() {
        return maxColWidth;
    }

    public void setColumnWidths(int[] widths) {
        columnWidths = widths == null ? null : widths.clone();
    }

    public int[] getColumnWidths() {
        return columnWidths == null ? null : columnWidths.clone();
    }

    public Dimension2d addRowDimension(StringText label) {
        Dimension2d d = new Dimension2d(label);
        rowDimensions.add(d);
        return d;
    }

    public Dimension2d addColumnDimension(StringText label) {
        Dimension2d d = new Dimension2d(label);
        columnDimensions.add(d);
        return d;
    }

    public List<Dimension2d> getRowDimensions() {
        return rowDimensions;
    }

    public List<Dimension2d> getColumnDimensions() {
        return columnDimensions;
    }

    /**
     * Adds a cell at the current categories of all dimensions; its key is their subscripts joined,
     * columns first, then rows (the form of the keys in addBlockOfCells).
     */
    public void addDataCell(OutputText cell) {
        StringBuilder key = new StringBuilder();
        for (Dimension2d d : columnDimensions) {
            append(key, d);
        }
        for (Dimension2d d : rowDimensions) {
            append(key, d);
        }
        cells.put(key.toString(), cell);
    }

    private static void append(StringBuilder key, Dimension2d d) {
        if (d.getCurrent() == null) {
            throw new IllegalStateException("no current category in dimension " + d.getLabel());
        }
        key.append(d.getCurrent().getSubscript());
    }

    /** Adds cells whose keys are already known. */
    public void addBlockOfCells(Collection<OutputCellValue> block) {
        for (OutputCellValue v : block) {
            cells.put(v.subscript, v.value);
        }
    }

    public Map<String, OutputText> getCells() {
        return cells;
    }
}
