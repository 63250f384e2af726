// Stand-in for com.ibm.statistics.lighttable.LightPivotTable (the maker's pivot table engine). Plain stand-in: the engine is not
// installed here. A table made from a table model (PivotTableJson) is laid out plainly: its title, a grid of header and body cells
// with their texts, its caption and footnotes, in one font. A table of the engine's own (native handles) cannot be made.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.base.ColumnHeader;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LightPivotTable {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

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

    // the grid: column header rows and body rows, row header columns and body columns
    private int headerRows;
    private int headerColumns;
    private CellData[][] headerCells;
    private List<CellData[]> bodyRows;
    private List<long[]> bodyRowHandles;
    private boolean[] hiddenRows;
    private int[] columnWidths;
    private int[] rowHeights;
    private String title;
    private List<String> footerLines;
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

    private static CellData textCell(String text) {
        HeaderCellData cell = new HeaderCellData();
        cell.setCellText(text == null ? "" : text);
        return cell;
    }

    /** The header texts of one level of the combinations: a category's text where its span starts. */
    private static String headerText(List<HeaderItem[][]> combinations, int index, int dimension, int level) {
        HeaderItem[] path = combinations.get(index)[dimension];
        if (level >= path.length) {
            return "";
        }
        if (index > 0) {
            HeaderItem[] before = combinations.get(index - 1)[dimension];
            if (level < before.length && before[level] == path[level] && sameOuter(combinations.get(index - 1), combinations.get(index), dimension)) {
                return "";
            }
        }
        return String.valueOf(path[level].getText());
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

    private String markers(OutputText text) {
        StringBuilder markers = new StringBuilder();
        for (Integer id : text.getFootnotes()) {
            markers.append((char) ('a' + id.intValue()));
        }
        return markers.toString();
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

    private CellData dataCell(OutputText text, long handle) {
        CellData cell = new CellData();
        cell.setCellHandle(handle);
        if (text == null) {
            cell.setCellText("");
            return cell;
        }
        cell.setMarkers(markers(text));
        if (text instanceof NumericText) {
            NumericText number = (NumericText) text;
            cell.setNumeric(true);
            cell.setNumber(number.getValue());
            if (number.getFormat() instanceof SPSS_Format) {
                cell.setSPSSFormat((SPSS_Format) number.getFormat());
            }
            cell.setCellText(text.isVisible() ? format(number) : "");
        } else {
            cell.setCellText(text.isVisible() ? String.valueOf(text) : "");
        }
        return cell;
    }

    /** Lays the model out in cells: column headers over the body, row headers left of it. */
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
        List<HeaderItem[][]> columns = combine(columnDimensions);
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
        int width = headerColumns + columns.size();

        headerCells = new CellData[headerRows][width];
        for (int r = 0; r < headerRows; r++) {
            for (int c = 0; c < headerColumns; c++) {
                headerCells[r][c] = textCell("");
            }
        }
        // the corner's last row names the row dimensions shown
        if (headerRows > 0) {
            int c = 0;
            for (int d = 0; d < rowDims.size(); d++) {
                if (rowDims.get(d).isVisible() && rowDims.get(d).getLabel() != null) {
                    headerCells[headerRows - 1][c].setCellText(rowDims.get(d).getLabel().getText());
                }
                c += rowDepths[d];
            }
        }
        int r = 0;
        for (int d = 0; d < columnDepths.length; d++) {
            for (int level = 0; level < columnDepths[d]; level++, r++) {
                for (int c = 0; c < columns.size(); c++) {
                    headerCells[r][headerColumns + c] = textCell(headerText(columns, c, d, level));
                }
            }
        }

        Map<String, OutputText> values = model.getCells();
        bodyRows = new ArrayList<CellData[]>();
        bodyRowHandles = new ArrayList<long[]>();
        long cellHandle = 0;
        for (int i = 0; i < rows.size(); i++) {
            CellData[] row = new CellData[width];
            long[] handles = new long[rowDimensions.size()];
            int c = 0;
            for (int d = 0; d < rowDepths.length; d++) {
                HeaderItem[] path = rows.get(i)[d];
                for (int level = 0; level < rowDepths[d]; level++, c++) {
                    row[c] = textCell(headerText(rows, i, d, level));
                }
                // a category's handle stands in the row where its header starts
                boolean starts = i == 0 || !sameOuter(rows.get(i - 1), rows.get(i), d + 1);
                handles[d] = starts ? path[path.length - 1].getHandle() : 0;
            }
            for (int j = 0; j < columns.size(); j++) {
                String rowKey = key(rows.get(i));
                String columnKey = key(columns.get(j));
                OutputText value = values.get(columnKey + rowKey);
                if (value == null) {
                    value = values.get(rowKey + columnKey);
                }
                row[headerColumns + j] = dataCell(value, value == null ? 0 : ++cellHandle);
            }
            bodyRows.add(row);
            bodyRowHandles.add(handles);
        }
        hiddenRows = new boolean[bodyRows.size()];

        StringText titleText = model.getTitle();
        title = titleText != null && titleText.isVisible() ? titleText.getText() : null;
        footerLines = new ArrayList<String>();
        StringText caption = model.getCaption();
        if (caption != null && caption.isVisible()) {
            footerLines.add(caption.getText());
        }
        List<StringText> footnotes = model.getFootnotes();
        for (int i = 0; i < footnotes.size(); i++) {
            footerLines.add((char) ('a' + i) + ". " + footnotes.get(i).getText());
        }
    }

    private int textWidth(String text, Font f) {
        return text == null || text.isEmpty() ? 0 : (int) Math.ceil(f.getStringBounds(text, fontRenderContext).getWidth());
    }

    private int lineHeight(Font f) {
        return (int) Math.ceil(f.getLineMetrics("Xg", fontRenderContext).getHeight()) + 2 * PAD;
    }

    private int gridWidth() {
        int width = 0;
        for (int w : columnWidths) {
            width += w;
        }
        return width;
    }

    private int gridHeight() {
        int height = 0;
        for (int h : rowHeights) {
            height += h;
        }
        return height;
    }

    private int titleHeight() {
        return title == null ? 0 : lineHeight(titleFont);
    }

    private int rowCount() {
        return headerRows + bodyRows.size();
    }

    private int columnCount() {
        return headerCells.length > 0 ? headerCells[0].length : bodyRows.isEmpty() ? 0 : bodyRows.get(0).length;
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
        List<CellData[]> rows = new ArrayList<CellData[]>();
        List<long[]> handles = new ArrayList<long[]>();
        for (Integer i : order) {
            rows.add(bodyRows.get(i.intValue()));
            handles.add(bodyRowHandles.get(i.intValue()));
        }
        bodyRows = rows;
        bodyRowHandles = handles;
        measureTable();
    }

    /** Hides or shows the body rows from first to last (both counted). */
    public void setRowsHidden(int first, int last, boolean hidden) {
        for (int i = Math.max(0, first); i <= Math.min(last, hiddenRows.length - 1); i++) {
            hiddenRows[i] = hidden;
        }
        measureTable();
    }

    /** The lines under the table: its caption, then its footnotes. */
    public List<String> getFooterLines() {
        return footerLines;
    }

    public void applyTableLook(TableProperties tableLook, boolean showGridlines) {
        applyTableLook(tableLook, showGridlines, false);
    }

    public void applyTableLook(TableProperties tableLook, boolean showGridlines, boolean keepSettings) {
        this.tableLook = tableLook;
        this.showGridlines = showGridlines;
    }

    public CellData getCell(int row, int col) {
        return row < headerRows ? headerCells[row][col] : bodyRows.get(row - headerRows)[col];
    }

    public Rectangle getCellRect(int row, int col) {
        int x = 0;
        for (int c = 0; c < col; c++) {
            x += columnWidths[c];
        }
        int y = titleHeight();
        for (int r = 0; r < row; r++) {
            y += rowHeights[r];
        }
        return new Rectangle(x, y, columnWidths[col], rowHeights[row]);
    }

    public TableLayer getCurrentLayer() {
        return new TableLayer() {
            public RowHeader getRowHeader() {
                return new RowHeader() {
                    public long[] getCellHandleRow(int row) {
                        return row >= 0 && row < bodyRowHandles.size() ? bodyRowHandles.get(row).clone() : null;
                    }

                    public HeaderCellData[][] getCellData() {
                        throw new UnsupportedOperationException(MISSING);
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
                throw new UnsupportedOperationException(MISSING);
            }

            public long getColumnHeadingHandle() {
                throw new UnsupportedOperationException(MISSING);
            }

            public CornerCell getCornerCell() {
                throw new UnsupportedOperationException(MISSING);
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
        int y = titleHeight() + gridHeight();
        return new Rectangle(0, y, getTableSize().width, footerLines.size() * lineHeight(font));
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

    public Dimension getTableCellDimensions() {
        return new Dimension(columnCount(), rowCount());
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
        int width = Math.max(gridWidth(), textWidth(title, titleFont) + 2 * PAD);
        for (String line : footerLines) {
            width = Math.max(width, textWidth(line, font) + 2 * PAD);
        }
        return new Dimension(width + 1, titleHeight() + gridHeight() + footerLines.size() * lineHeight(font) + 1);
    }

    public String getTableCaption() {
        StringText caption = model.getCaption();
        return caption == null ? null : caption.getText();
    }

    public String getTableSummary() {
        return tableSummary;
    }

    public String getTableTitle() {
        StringText titleText = model.getTitle();
        return titleText == null ? null : titleText.getText();
    }

    public Rectangle getTitleCellBounds() {
        return new Rectangle(0, 0, getTableSize().width, titleHeight());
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

    /** Whether the table's frame and cell borders are drawn. */
    public boolean isBorderShowing() {
        return borderFlag;
    }

    public boolean isTitleShowing() {
        return title != null;
    }

    /** Measures the columns by their widest text and the rows by the font; hidden body rows take no height. */
    public void measureTable() {
        int columns = columnCount();
        columnWidths = new int[columns];
        rowHeights = new int[rowCount()];
        for (int r = 0; r < rowHeights.length; r++) {
            boolean hidden = r >= headerRows && hiddenRows[r - headerRows];
            rowHeights[r] = hidden ? 0 : lineHeight(font);
            for (int c = 0; c < columns; c++) {
                CellData cell = getCell(r, c);
                String text = cell.getCellText() + (cell.getMarkers() == null ? "" : cell.getMarkers());
                columnWidths[c] = Math.max(columnWidths[c], textWidth(text, font) + 2 * PAD);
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
                return columnCount() - headerColumns;
            }

            public int getNumDataRows() {
                return bodyRows.size();
            }

            public int[] getRowHeights() {
                return rowHeights.clone();
            }

            public int getTotalWidth() {
                return gridWidth();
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
        throw new UnsupportedOperationException(MISSING);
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
        throw new UnsupportedOperationException(MISSING);
    }

    public int getCellAreaType(int row, int index) {
        throw new UnsupportedOperationException(MISSING);
    }

    public LtCellFormatter getCellFormatter() {
        throw new UnsupportedOperationException(MISSING);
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
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getCornerBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getCornerCellDimensions() {
        throw new UnsupportedOperationException(MISSING);
    }

    public TableFonts getCornerFonts() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getCornerFormat() {
        throw new UnsupportedOperationException(MISSING);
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
        throw new UnsupportedOperationException(MISSING);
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
        throw new UnsupportedOperationException(MISSING);
    }

    public IFootnoteHandler getFootnoteHandler() {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getFootnoteRowCount() {
        throw new UnsupportedOperationException(MISSING);
    }

    public LtFormatSettings getFormatSettings() {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getHeadingRole(LightPivotTable pivotTable, int areaType, int row, int column) {
        throw new UnsupportedOperationException(MISSING);
    }

    public int[] getHeadingRoles(int dim, int row, int col) {
        throw new UnsupportedOperationException(MISSING);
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

    public Point getOffsetForArea(int areaType) {
        throw new UnsupportedOperationException(MISSING);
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
        throw new UnsupportedOperationException(MISSING);
    }

    public TableFonts getRowHeaderFonts() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getRowHeaderFormat() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getTableBodyBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Borders getTableBorders() {
        throw new UnsupportedOperationException(MISSING);
    }

    public HeaderCellData getTitleCell() {
        throw new UnsupportedOperationException(MISSING);
    }

    public FontProvider getTitleFontProvider() {
        throw new UnsupportedOperationException(MISSING);
    }

    public AreaData getTitleFormat() {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getlayerLabelRowCount() {
        throw new UnsupportedOperationException(MISSING);
    }

    public boolean isCaptionShowing() {
        throw new UnsupportedOperationException(MISSING);
    }

    public boolean isLayerLabelShowing() {
        throw new UnsupportedOperationException(MISSING);
    }

    public boolean isMergedSimple() {
        throw new UnsupportedOperationException(MISSING);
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
