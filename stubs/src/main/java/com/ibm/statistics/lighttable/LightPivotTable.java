// Stand-in for com.ibm.statistics.lighttable.LightPivotTable (the maker's pivot table engine). Plain stand-in: the engine is not
// installed here. A table made from a table model (PivotTableJson) is laid out plainly: its title, a grid of header and body cells
// with their texts, its caption and footnotes; its areas have plain formats (its fonts, no colours, default alignment) and no
// heading roles. A table of the engine's own (native handles) cannot be made.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.CornerCell;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.table2d.CellTextJson;
import com.ibm.statistics.lighttable.table2d.Dimension2d;
import com.ibm.statistics.lighttable.table2d.DisplayHeadingsJson;
import com.ibm.statistics.lighttable.table2d.HeaderItem;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.PivotTableJson;
import com.ibm.statistics.lighttable.table2d.cellData.NumericText;
import com.ibm.statistics.lighttable.table2d.cellData.OutputText;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.ibm.statistics.lighttable.util.TableFonts;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.shared.export.table_look.TableProperties;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LightPivotTable {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    // the areas of the grid's cells
    private static final int TITLE = 1;
    private static final int CAPTION = 2;
    private static final int FOOTNOTES = 3;
    private static final int CORNER = 4;
    private static final int COLUMN_LABELS = 5;
    private static final int ROW_LABELS = 6;
    private static final int DATA = 7;

    /** The alignment code of the engine's default justification (texts left, numbers right). */
    private static final int DEFAULT_ALIGNMENT = 64173;

    /** Space between a cell's text and its border. */
    private static final int PAD = 4;

    private static final Object TABLE_LOCK = new Object();

    private final long tableId;
    private final long tableHandle;
    private final FontRenderContext fontRenderContext;
    private final IPivotTable pivotTable;
    private final PivotTable2d model;
    private final Font font = new Font(Font.DIALOG, Font.PLAIN, 11);
    private final Font titleFont = new Font(Font.DIALOG, Font.BOLD, 12);
    private TableProperties tableLook;
    private boolean showGridlines;
    private boolean borderFlag = true;
    private int currentLayerIndex;
    private String tableSummary;

    // the grid: the title row, column header rows, body rows and footer rows (caption, footnotes);
    // row header columns and body columns
    private HeaderCellData titleCell;
    private int titleRows;
    private int headerRows;
    private int headerColumns;
    private int columns;
    private CellData[][] headerCells;
    private List<CellData[]> bodyRows;
    private List<long[]> bodyRowHandles;
    private boolean[] hiddenRows;
    private List<CellData> footerCells;
    private int captionRows;
    private int[] columnWidths;
    private int[] rowHeights;
    private TableMeasurer measurer;

    /** A table of the engine's own, named by its native handles. */
    public LightPivotTable(long tableId, long tableHandle, FontRenderContext frc, IPivotTable pivotTable, ICellText cellText, IDisplayHeadings displayHeadings) {
        throw new UnsupportedOperationException(MISSING);
    }

    /** A table laid out from a table model. */
    public LightPivotTable(long tableId, long tableHandle, FontRenderContext frc, PivotTableJson pivotTable, CellTextJson cellText, DisplayHeadingsJson displayHeadings) {
        this.tableId = tableId;
        this.tableHandle = tableHandle;
        this.fontRenderContext = frc;
        this.pivotTable = pivotTable;
        this.model = pivotTable.getPivotTable2d();
        layOut();
        measureTable();
    }

    /** The categories of a dimension down to each shown leaf, outermost first. */
    private static List<HeaderItem[]> leafPaths(Dimension2d dimension) {
        List<HeaderItem[]> paths = new ArrayList<HeaderItem[]>();
        for (HeaderItem item : dimension.getChildren()) {
            addPaths(item, new ArrayList<HeaderItem>(), paths);
        }
        return paths;
    }

    private static void addPaths(HeaderItem item, List<HeaderItem> above, List<HeaderItem[]> paths) {
        if (!item.isVisible()) {
            return;
        }
        above.add(item);
        if (item.getChildren().isEmpty()) {
            paths.add(above.toArray(new HeaderItem[0]));
        } else {
            for (HeaderItem child : item.getChildren()) {
                addPaths(child, above, paths);
            }
        }
        above.remove(above.size() - 1);
    }

    private static int depth(List<HeaderItem[]> paths) {
        int depth = 0;
        for (HeaderItem[] path : paths) {
            depth = Math.max(depth, path.length);
        }
        return depth;
    }

    /** Every combination of one leaf path per dimension, the first dimension varying slowest. */
    private static List<HeaderItem[][]> combine(List<List<HeaderItem[]>> dimensions) {
        List<HeaderItem[][]> result = new ArrayList<HeaderItem[][]>();
        result.add(new HeaderItem[0][]);
        for (List<HeaderItem[]> paths : dimensions) {
            List<HeaderItem[][]> next = new ArrayList<HeaderItem[][]>();
            for (HeaderItem[][] start : result) {
                for (HeaderItem[] path : paths) {
                    HeaderItem[][] combination = Arrays.copyOf(start, start.length + 1);
                    combination[start.length] = path;
                    next.add(combination);
                }
            }
            result = next;
        }
        return result;
    }

    /** The category at a level of a combination's dimension where its span starts, else null. */
    private static HeaderItem header(List<HeaderItem[][]> combinations, int index, int dimension, int level) {
        HeaderItem[] path = combinations.get(index)[dimension];
        if (level >= path.length) {
            return null;
        }
        if (index > 0) {
            HeaderItem[] before = combinations.get(index - 1)[dimension];
            if (level < before.length && before[level] == path[level] && sameOuter(combinations.get(index - 1), combinations.get(index), dimension)) {
                return null;
            }
        }
        return path[level];
    }

    private static boolean sameOuter(HeaderItem[][] a, HeaderItem[][] b, int dimension) {
        for (int d = 0; d < dimension; d++) {
            if (a[d][a[d].length - 1] != b[d][b[d].length - 1]) {
                return false;
            }
        }
        return true;
    }

    private static String key(HeaderItem[][] combination) {
        StringBuilder key = new StringBuilder();
        for (HeaderItem[] path : combination) {
            key.append(path[path.length - 1].getSubscript());
        }
        return key.toString();
    }

    private static String marker(int footnoteId) {
        return String.valueOf((char) ('a' + footnoteId));
    }

    /** Fills a cell in with a text's content, its footnotes' ids and their markers. */
    private CellData fill(CellData cell, OutputText text) {
        cell.setCellText("");
        cell.setMarkers("");
        if (text == null) {
            return cell;
        }
        int[] ids = new int[text.getFootnotes().size()];
        StringBuilder markers = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = text.getFootnotes().get(i).intValue();
            markers.append(marker(ids[i]));
        }
        cell.setFootnotesIndexArray(ids);
        cell.setMarkers(markers.toString());
        if (text instanceof NumericText) {
            NumericText number = (NumericText) text;
            cell.setNumeric(true);
            cell.setNumber(number.getValue());
            if (number.getFormat() instanceof SPSS_Format) {
                cell.setSPSSFormat((SPSS_Format) number.getFormat());
            }
            if (text.isVisible()) {
                cell.setCellText(format(number));
            }
        } else if (text.isVisible()) {
            cell.setCellText(String.valueOf(text));
        }
        return cell;
    }

    private HeaderCellData headerCell(OutputText text) {
        return (HeaderCellData) fill(new HeaderCellData(), text);
    }

    private String format(NumericText number) {
        double value = number.getValue();
        int decimals = number.getDecimals();
        String suffix = "";
        if (number.getFormat() instanceof SPSS_Format) {
            SPSS_Format format = (SPSS_Format) number.getFormat();
            if (decimals < 0) {
                decimals = format.getDecimals();
            }
            if (format.getFormatType() == FormatType.PERCENT) {
                suffix = "%";
            }
        }
        LtFormatSettings settings = model.getFormatSettings();
        DecimalFormat df = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(settings.getLocale()));
        df.setMinimumFractionDigits(decimals < 0 ? 0 : decimals);
        df.setMaximumFractionDigits(decimals < 0 ? 15 : decimals);
        if (!settings.isLeadZero()) {
            df.setMinimumIntegerDigits(0);
        }
        return df.format(value) + suffix;
    }

    /** Lays the model out in cells: the title, column headers over the body, row headers left of it, the footers. */
    private void layOut() {
        List<List<HeaderItem[]>> rowDimensions = new ArrayList<List<HeaderItem[]>>();
        List<Dimension2d> rowDims = new ArrayList<Dimension2d>(model.getRowDimensions());
        // the row dimension added last is the outermost
        Collections.reverse(rowDims);
        for (Dimension2d d : rowDims) {
            rowDimensions.add(leafPaths(d));
        }
        List<List<HeaderItem[]>> columnDimensions = new ArrayList<List<HeaderItem[]>>();
        for (Dimension2d d : model.getColumnDimensions()) {
            columnDimensions.add(leafPaths(d));
        }
        List<HeaderItem[][]> rows = combine(rowDimensions);
        List<HeaderItem[][]> bodyColumns = combine(columnDimensions);
        int[] rowDepths = new int[rowDimensions.size()];
        for (int d = 0; d < rowDepths.length; d++) {
            rowDepths[d] = depth(rowDimensions.get(d));
            headerColumns += rowDepths[d];
        }
        int[] columnDepths = new int[columnDimensions.size()];
        for (int d = 0; d < columnDepths.length; d++) {
            columnDepths[d] = depth(columnDimensions.get(d));
            headerRows += columnDepths[d];
        }
        // a table without dimensions keeps one empty column under its title
        columns = Math.max(1, headerColumns + bodyColumns.size());

        StringText title = model.getTitle();
        titleCell = headerCell(title);
        titleCell.setVisible(title != null && title.isVisible());
        titleRows = titleCell.isVisible() ? 1 : 0;

        headerCells = new CellData[headerRows][columns];
        for (int r = 0; r < headerRows; r++) {
            for (int c = 0; c < headerColumns; c++) {
                headerCells[r][c] = headerCell(null);
            }
        }
        // the corner's last row names the row dimensions shown
        if (headerRows > 0) {
            int c = 0;
            for (int d = 0; d < rowDims.size(); d++) {
                if (rowDims.get(d).isVisible()) {
                    fill(headerCells[headerRows - 1][c], rowDims.get(d).getLabel());
                }
                c += rowDepths[d];
            }
        }
        int r = 0;
        for (int d = 0; d < columnDepths.length; d++) {
            for (int level = 0; level < columnDepths[d]; level++, r++) {
                for (int c = 0; c < bodyColumns.size(); c++) {
                    HeaderItem item = header(bodyColumns, c, d, level);
                    headerCells[r][headerColumns + c] = headerCell(item == null ? null : item.getText());
                }
            }
        }

        Map<String, OutputText> values = model.getCells();
        bodyRows = new ArrayList<CellData[]>();
        bodyRowHandles = new ArrayList<long[]>();
        long cellHandle = 0;
        for (int i = 0; i < rows.size(); i++) {
            CellData[] row = new CellData[columns];
            long[] handles = new long[rowDimensions.size()];
            int c = 0;
            for (int d = 0; d < rowDepths.length; d++) {
                HeaderItem[] path = rows.get(i)[d];
                for (int level = 0; level < rowDepths[d]; level++, c++) {
                    HeaderItem item = header(rows, i, d, level);
                    row[c] = headerCell(item == null ? null : item.getText());
                }
                // a category's handle stands in the row where its header starts
                boolean starts = i == 0 || !sameOuter(rows.get(i - 1), rows.get(i), d + 1);
                handles[d] = starts ? path[path.length - 1].getHandle() : 0;
            }
            for (int j = 0; j < bodyColumns.size(); j++) {
                String rowKey = key(rows.get(i));
                String columnKey = key(bodyColumns.get(j));
                OutputText value = values.get(columnKey + rowKey);
                if (value == null) {
                    value = values.get(rowKey + columnKey);
                }
                row[headerColumns + j] = fill(new CellData(), value);
                row[headerColumns + j].setCellHandle(value == null ? 0 : ++cellHandle);
            }
            bodyRows.add(row);
            bodyRowHandles.add(handles);
        }
        hiddenRows = new boolean[bodyRows.size()];

        footerCells = new ArrayList<CellData>();
        StringText caption = model.getCaption();
        captionRows = caption != null && caption.isVisible() ? 1 : 0;
        if (captionRows > 0) {
            footerCells.add(fill(new CellData(), caption));
        }
        List<StringText> footnotes = model.getFootnotes();
        for (int i = 0; i < footnotes.size(); i++) {
            CellData footnote = fill(new CellData(), footnotes.get(i));
            footnote.setMarkers(marker(i));
            footerCells.add(footnote);
        }
    }

    private int textWidth(String text, Font f) {
        return text == null || text.isEmpty() ? 0 : (int) Math.ceil(f.getStringBounds(text, fontRenderContext).getWidth());
    }

    private int lineHeight(Font f) {
        return (int) Math.ceil(f.getLineMetrics("Xg", fontRenderContext).getHeight()) + 2 * PAD;
    }

    private static int sum(int[] values, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += values[i];
        }
        return sum;
    }

    private int bodyStart() {
        return titleRows + headerRows;
    }

    private int footerStart() {
        return bodyStart() + bodyRows.size();
    }

    private int rowCount() {
        return footerStart() + footerCells.size();
    }

    /** The text a title or footer cell shows (a footnote after its marker). */
    private static String spanText(CellData cell, int area) {
        String markers = cell.getMarkers() == null ? "" : cell.getMarkers();
        return area == FOOTNOTES ? markers + ". " + cell.getCellText() : cell.getCellText() + markers;
    }

    private int tableWidth() {
        int width = sum(columnWidths, 0, columnWidths.length);
        if (titleRows > 0) {
            width = Math.max(width, textWidth(spanText(titleCell, TITLE), titleFont) + 2 * PAD);
        }
        for (int i = 0; i < footerCells.size(); i++) {
            width = Math.max(width, textWidth(spanText(footerCells.get(i), i < captionRows ? CAPTION : FOOTNOTES), font) + 2 * PAD);
        }
        return width;
    }

    /** The header cells of some rows from one column up to another. */
    private static HeaderCellData[][] area(List<CellData[]> rows, int from, int to) {
        HeaderCellData[][] cells = new HeaderCellData[rows.size()][to - from];
        for (int r = 0; r < cells.length; r++) {
            for (int c = from; c < to; c++) {
                cells[r][c - from] = (HeaderCellData) rows.get(r)[c];
            }
        }
        return cells;
    }

    /** An area's format: the area's font, no colours of its own, default alignment. */
    private static AreaData areaFormat(final Font f) {
        return new AreaData() {
            public Color getAltBkndColor() {
                return null;
            }

            public Color getAltTextColor() {
                return null;
            }

            public Color getBkndColor() {
                return null;
            }

            public String getBkndColorString() {
                return null;
            }

            public String getFontName() {
                return f.getName();
            }

            public int getFontSize() {
                return f.getSize();
            }

            public int getFontStyle() {
                return f.getStyle();
            }

            public int getHorizontalAlignment() {
                return DEFAULT_ALIGNMENT;
            }

            public Color getTextColor() {
                return null;
            }

            public String getTextColorString() {
                return null;
            }

            public int getVerticalAlignment() {
                return 0;
            }

            public boolean isUnderline() {
                return false;
            }

            public boolean isUseAlternatingRowColors() {
                return false;
            }
        };
    }

    /** Sorts the body rows by the numbers (else texts) of a body column. */
    public void sortRows(int dataColumn, boolean ascending) {
        final int c = headerColumns + dataColumn;
        Integer[] order = new Integer[bodyRows.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = Integer.valueOf(i);
        }
        Comparator<Integer> byValue = new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                CellData x = bodyRows.get(a.intValue())[c];
                CellData y = bodyRows.get(b.intValue())[c];
                if (x.isNumeric() && y.isNumeric()) {
                    return Double.compare(x.getNumber(), y.getNumber());
                }
                return x.getCellText().compareTo(y.getCellText());
            }
        };
        Arrays.sort(order, ascending ? byValue : Collections.reverseOrder(byValue));
        List<CellData[]> sorted = new ArrayList<CellData[]>();
        List<long[]> handles = new ArrayList<long[]>();
        for (Integer i : order) {
            sorted.add(bodyRows.get(i.intValue()));
            handles.add(bodyRowHandles.get(i.intValue()));
        }
        bodyRows = sorted;
        bodyRowHandles = handles;
    }

    /** Hides or shows the body rows from first to last (both counted). */
    public void setRowsHidden(int first, int last, boolean hidden) {
        for (int i = Math.max(0, first); i <= Math.min(last, hiddenRows.length - 1); i++) {
            hiddenRows[i] = hidden;
        }
        measureTable();
    }

    public void applyTableLook(TableProperties tableLook, boolean showGridlines) {
        applyTableLook(tableLook, showGridlines, false);
    }

    public void applyTableLook(TableProperties tableLook, boolean showGridlines, boolean keepSettings) {
        this.tableLook = tableLook;
        this.showGridlines = showGridlines;
    }

    /** The cell at a row and column of the grid; null where a title or footer row spans the column. */
    public CellData getCell(int row, int col) {
        if (row < titleRows) {
            return col == 0 ? titleCell : null;
        }
        if (row < bodyStart()) {
            return headerCells[row - titleRows][col];
        }
        if (row < footerStart()) {
            return bodyRows.get(row - bodyStart())[col];
        }
        return col == 0 ? footerCells.get(row - footerStart()) : null;
    }

    /** The area of a cell: title 1, caption 2, footnotes 3, corner 4, column labels 5, row labels 6, data 7. */
    public int getCellAreaType(int row, int col) {
        if (row < titleRows) {
            return TITLE;
        }
        if (row < bodyStart()) {
            return col < headerColumns ? CORNER : COLUMN_LABELS;
        }
        if (row < footerStart()) {
            return col < headerColumns ? ROW_LABELS : DATA;
        }
        return row - footerStart() < captionRows ? CAPTION : FOOTNOTES;
    }

    public Rectangle getCellRect(int row, int col) {
        boolean spans = row < titleRows || row >= footerStart();
        if (spans && col > 0) {
            return null;
        }
        int x = sum(columnWidths, 0, col);
        int y = sum(rowHeights, 0, row);
        return new Rectangle(x, y, spans ? tableWidth() : columnWidths[col], rowHeights[row]);
    }

    public IFootnoteHandler getFootnoteHandler() {
        return new IFootnoteHandler() {
            public int[] getCellFootnoteIds(int row, int col) {
                CellData cell = getCell(row, col);
                return cell == null ? new int[0] : cell.getFootnotesIndexArray();
            }

            public Footnote getFootnote(Integer id) {
                return getFootnote(id.intValue());
            }

            public Footnote getFootnote(final int index) {
                if (index < 0 || index >= model.getFootnotes().size()) {
                    return null;
                }
                return new Footnote() {
                    public CellData getCellData() {
                        return footerCells.get(captionRows + index);
                    }

                    public Font getCellFont() {
                        return font;
                    }

                    public String getMarker() {
                        return marker(index);
                    }

                    public String getText() {
                        return model.getFootnotes().get(index).getText();
                    }

                    public boolean isStandardMarker() {
                        return true;
                    }
                };
            }

            public String getMarker(int index) {
                return marker(index);
            }

            public String getMarkerText(int row, int col) {
                StringBuilder markers = new StringBuilder();
                for (int id : getCellFootnoteIds(row, col)) {
                    markers.append(markers.length() > 0 ? "," : "").append(marker(id));
                }
                return markers.toString();
            }

            public Collection<Footnote> getOrderedFootnotes() {
                return getTableFootnotes().values();
            }

            public HashMap<Integer, Footnote> getTableFootnotes() {
                HashMap<Integer, Footnote> notes = new LinkedHashMap<Integer, Footnote>();
                for (int i = 0; i < model.getFootnotes().size(); i++) {
                    notes.put(Integer.valueOf(i), getFootnote(i));
                }
                return notes;
            }

            public boolean getUseSuperScripts() {
                return true;
            }
        };
    }

    public TableLayer getCurrentLayer() {
        return new TableLayer() {
            public RowHeader getRowHeader() {
                return new RowHeader() {
                    public long[] getCellHandleRow(int row) {
                        return row >= 0 && row < bodyRowHandles.size() ? bodyRowHandles.get(row).clone() : null;
                    }

                    public HeaderCellData[][] getCellData() {
                        return area(bodyRows, 0, headerColumns);
                    }

                    public Font getCellFont(HeaderCellData cell) {
                        return font;
                    }

                    public HeaderCellData[][] getRowHeaderData() {
                        throw new UnsupportedOperationException(MISSING);
                    }

                    public Dimension getRowHeaderDimension() {
                        return new Dimension(headerColumns, bodyRows.size());
                    }

                    public Font getAreaFont() {
                        return font;
                    }

                    public Font getCellFont(CellData cellData) {
                        return font;
                    }
                };
            }

            public int getRowHeaderColumnCount() {
                return headerColumns;
            }

            public int getRowHeaderRowCount() {
                return bodyRows.size();
            }

            public int getColumnHeaderRowCount() {
                return headerRows;
            }

            public ColumnHeader getColumnHeader() {
                return new ColumnHeader() {
                    public HeaderCellData[][] getCellData() {
                        return area(Arrays.asList(headerCells), headerColumns, columns);
                    }

                    public Font getCellFont(HeaderCellData cell) {
                        return font;
                    }

                    public HeaderCellData[][] getColumnHeaderData() {
                        throw new UnsupportedOperationException(MISSING);
                    }

                    public Dimension getColumnHeaderDimension() {
                        return new Dimension(columns - headerColumns, headerRows);
                    }

                    public Font getAreaFont() {
                        return font;
                    }

                    public Font getCellFont(CellData cellData) {
                        return font;
                    }
                };
            }

            public long getColumnHeadingHandle() {
                throw new UnsupportedOperationException(MISSING);
            }

            public CornerCell getCornerCell() {
                return new CornerCell() {
                    public Font getCellFont(HeaderCellData cornerCell) {
                        return font;
                    }

                    public HeaderCellData[][] getCornerCellData() {
                        return area(Arrays.asList(headerCells), 0, headerColumns);
                    }

                    public Dimension getCornerCellDimension() {
                        return getCornerCellDimensions();
                    }

                    public Font getAreaFont() {
                        return font;
                    }

                    public Font getCellFont(CellData cellData) {
                        return font;
                    }
                };
            }

            public DataCells getDataCells() {
                throw new UnsupportedOperationException(MISSING);
            }

            public CellData[] getLayerCells() {
                return new CellData[0];
            }

            public String[] getLayerTitles() {
                return new String[0];
            }

            public long getRowHeadingHandle() {
                throw new UnsupportedOperationException(MISSING);
            }
        };
    }

    public int getCurrentLayerIndex() {
        return currentLayerIndex;
    }

    public FontRenderContext getFontRenderContext() {
        return fontRenderContext;
    }

    public Rectangle getFooterBounds() {
        return new Rectangle(0, sum(rowHeights, 0, footerStart()), tableWidth(), sum(rowHeights, footerStart(), rowCount()));
    }

    public Font getFooterFont() {
        return font;
    }

    /** A table model has no layer dimensions. */
    public int getLayerCount() {
        return 0;
    }

    public IPivotTable getPivotTable() {
        return pivotTable;
    }

    /** The grid's columns (width) and rows (height). */
    public Dimension getTableCellDimensions() {
        return new Dimension(columns, rowCount());
    }

    public long getTableHandle() {
        return tableHandle;
    }

    public long getTableId() {
        return tableId;
    }

    public static Object getTableLock() {
        return TABLE_LOCK;
    }

    public TableProperties getTableLook() {
        return tableLook;
    }

    public TableMeasurer getTableMeasurer() {
        return measurer;
    }

    public Dimension getTableSize() {
        return new Dimension(tableWidth() + 1, sum(rowHeights, 0, rowHeights.length) + 1);
    }

    public String getTableCaption() {
        StringText caption = model.getCaption();
        return caption == null ? null : caption.getText();
    }

    public String getTableSummary() {
        return tableSummary;
    }

    public String getTableTitle() {
        StringText title = model.getTitle();
        return title == null ? null : title.getText();
    }

    public HeaderCellData getTitleCell() {
        return titleCell;
    }

    public Rectangle getTitleCellBounds() {
        return new Rectangle(0, 0, tableWidth(), titleRows > 0 ? rowHeights[0] : 0);
    }

    public Font getTitleFont() {
        return titleFont;
    }

    /** The font of the table's cells. */
    public Font getCellFont() {
        return font;
    }

    public boolean isShowGridlines() {
        return showGridlines;
    }

    /** Whether the cells' borders are drawn. */
    public boolean isBorderShowing() {
        return borderFlag;
    }

    public boolean isTitleShowing() {
        return titleRows > 0;
    }

    /** Measures the columns by their widest text and the rows by their font; hidden body rows take no height. */
    public void measureTable() {
        columnWidths = new int[columns];
        rowHeights = new int[rowCount()];
        for (int r = 0; r < rowHeights.length; r++) {
            boolean hidden = r >= bodyStart() && r < footerStart() && hiddenRows[r - bodyStart()];
            rowHeights[r] = hidden ? 0 : lineHeight(r < titleRows ? titleFont : font);
            if (r < titleRows || r >= footerStart()) {
                continue;
            }
            for (int c = 0; c < columns; c++) {
                CellData cell = getCell(r, c);
                if (cell != null) {
                    columnWidths[c] = Math.max(columnWidths[c], textWidth(cell.getCellText() + cell.getMarkers(), font) + 2 * PAD);
                }
            }
        }
        int[] modelWidths = model.getColumnWidths();
        for (int c = 0; modelWidths != null && c < Math.min(columns, modelWidths.length); c++) {
            if (modelWidths[c] >= 0) {
                columnWidths[c] = modelWidths[c];
            }
        }
        measurer = new TableMeasurer() {
            public int[] getColumnWidths() {
                return columnWidths.clone();
            }

            public int getLayerLabelWidth() {
                return 0;
            }

            public int getNumDataColumns() {
                return columns - headerColumns;
            }

            public int getNumDataRows() {
                return bodyRows.size();
            }

            public int[] getRowHeights() {
                return rowHeights.clone();
            }

            public int getTotalWidth() {
                return tableWidth();
            }

            public void setColumnWidths(int[] widths) {
                columnWidths = widths.clone();
            }

            public void setRowHeights(int[] heights) {
                rowHeights = heights.clone();
            }
        };
    }

    public void setCurrentLayerIndex(int layerIndex) {
        currentLayerIndex = layerIndex;
    }

    public void setTableSummary(String tableSummary) {
        this.tableSummary = tableSummary;
    }

    public void turnOffBorderFlag() {
        borderFlag = false;
    }

    public void turnOnBorderFlag() {
        borderFlag = true;
    }

    public boolean areDimensionNamesInCorner() {
        return true;
    }

    public Point convertToAreaRelativeCellLoc(int index, int row, int column) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void destroy() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void flushSettings() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getAreaData(int areaType) {
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getCaptionBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public HeaderCellData getCaptionCell() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Font getCaptionFont() {
        throw new UnsupportedOperationException(MISSING);
    }

    public FontProvider getCaptionFontProvider() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getCaptionFormat() {
        return areaFormat(font);
    }

    public LtCellFormatter getCellFormatter() {
        return new LtCellFormatter(getFormatSettings());
    }

    public Insets getCellInsets(int border, CellData cellData) {
        throw new UnsupportedOperationException(MISSING);
    }

    public ICellText getCellText() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getColumnHeaderBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getColumnHeaderCellDimensions() {
        throw new UnsupportedOperationException(MISSING);
    }

    public TableFonts getColumnHeaderFonts() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getColumnHeaderFormat() {
        return areaFormat(font);
    }

    public Rectangle getCornerBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getCornerCellDimensions() {
        return new Dimension(headerColumns, headerRows);
    }

    public TableFonts getCornerFonts() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getCornerFormat() {
        return areaFormat(font);
    }

    public Rectangle getDataAreaBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getDataAreaSize() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getDataCellDimensions() {
        throw new UnsupportedOperationException(MISSING);
    }

    public TableFonts getDataFonts() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getDataFormat() {
        return areaFormat(font);
    }

    public int[] getDimRoleArray() {
        throw new UnsupportedOperationException(MISSING);
    }

    public IDisplayHeadings getDisplayHeadings() {
        throw new UnsupportedOperationException(MISSING);
    }

    public byte[] getExtenstionData() {
        throw new UnsupportedOperationException(MISSING);
    }

    public FontProvider getFooterFontProvider() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getFootnoteFormat() {
        return areaFormat(font);
    }

    public int getFootnoteRowCount() {
        return model.getFootnotes().size();
    }

    public LtFormatSettings getFormatSettings() {
        return model.getFormatSettings();
    }

    public int getHeadingRole(LightPivotTable pivotTable, int areaType, int row, int column) {
        return 0;
    }

    public int[] getHeadingRoles(int dim, int row, int col) {
        return new int[0];
    }

    public IHitTester getHitTester() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getLayerCellBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getLayerFormat() {
        throw new UnsupportedOperationException(MISSING);
    }

    public long getLayerHandle() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String[] getLayerTitleFootnoteMarkers() {
        throw new UnsupportedOperationException(MISSING);
    }

    /** The grid column (x) and row (y) where an area starts. */
    public Point getOffsetForArea(int areaType) {
        switch (areaType) {
        case TITLE:
            return new Point(0, 0);
        case CORNER:
            return new Point(0, titleRows);
        case COLUMN_LABELS:
            return new Point(headerColumns, titleRows);
        case ROW_LABELS:
            return new Point(0, bodyStart());
        case DATA:
            return new Point(headerColumns, bodyStart());
        case CAPTION:
            return new Point(0, footerStart());
        default:
            return new Point(0, footerStart() + captionRows);
        }
    }

    public Point getOuterOffsets() {
        throw new UnsupportedOperationException(MISSING);
    }

    public int[] getPartialColWidths(Rectangle bounds) {
        throw new UnsupportedOperationException(MISSING);
    }

    public int[] getPartialRowHeights(Rectangle bounds) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PrintSettings getPrintSettings() {
        throw new UnsupportedOperationException(MISSING);
    }

    public ArrayList getRangeCells(Rectangle bounds) {
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getRowHeaderBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getRowHeaderCellDimensions() {
        return new Dimension(headerColumns, bodyRows.size());
    }

    public TableFonts getRowHeaderFonts() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getRowHeaderFormat() {
        return areaFormat(font);
    }

    public Rectangle getTableBodyBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Borders getTableBorders() {
        throw new UnsupportedOperationException(MISSING);
    }

    public FontProvider getTitleFontProvider() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getTitleFormat() {
        return areaFormat(titleFont);
    }

    public int getlayerLabelRowCount() {
        throw new UnsupportedOperationException(MISSING);
    }

    public boolean isCaptionShowing() {
        return captionRows > 0;
    }

    public boolean isLayerLabelShowing() {
        return false;
    }

    public boolean isMergedSimple() {
        return false;
    }

    public void reloadTable() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void restoreSettings() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setExtenstionData(byte[] breakpointsData) {
        throw new UnsupportedOperationException(MISSING);
    }
}
