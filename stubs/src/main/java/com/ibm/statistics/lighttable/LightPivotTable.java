// Stand-in for com.ibm.statistics.lighttable.LightPivotTable (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.table2d.CellTextJson;
import com.ibm.statistics.lighttable.table2d.DisplayHeadingsJson;
import com.ibm.statistics.lighttable.table2d.PivotTableJson;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.ibm.statistics.lighttable.util.TableFonts;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.util.ArrayList;

public class LightPivotTable {

    static final String MISSING = "the pivot table engine (com.ibm.statistics.lighttable) is not installed";

    public LightPivotTable(int a0, int a1, FontRenderContext a2, PivotTableJson a3, CellTextJson a4, DisplayHeadingsJson a5) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void applyTableLook(Object value, boolean showGridlines) {
        throw new UnsupportedOperationException(MISSING);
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

    public CellData getCell(int row, int col) {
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

    public Rectangle getCellRect(int row, int col) {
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

    public TableLayer getCurrentLayer() {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getCurrentLayerIndex() {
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

    public FontRenderContext getFontRenderContext() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getFooterBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Font getFooterFont() {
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

    public int getLayerCount() {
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

    public IPivotTable getPivotTable() {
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

    public String getTableCaption() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getTableCellDimensions() {
        throw new UnsupportedOperationException(MISSING);
    }

    public long getTableHandle() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getTableId() {
        throw new UnsupportedOperationException(MISSING);
    }

    public static Object getTableLock() {
        throw new UnsupportedOperationException(MISSING);
    }

    public <T> T getTableLook() {
        throw new UnsupportedOperationException(MISSING);
    }

    public TableMeasurer getTableMeasurer() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Dimension getTableSize() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getTableSummary() {
        throw new UnsupportedOperationException(MISSING);
    }

    public String getTableTitle() {
        throw new UnsupportedOperationException(MISSING);
    }

    public HeaderCellData getTitleCell() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Rectangle getTitleCellBounds() {
        throw new UnsupportedOperationException(MISSING);
    }

    public Font getTitleFont() {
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

    public boolean isShowGridlines() {
        throw new UnsupportedOperationException(MISSING);
    }

    public boolean isTitleShowing() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void measureTable() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void reloadTable() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void restoreSettings() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setCurrentLayerIndex(int layerIndex) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setExtenstionData(byte[] breakpointsData) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void setTableSummary(String tableSummary) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void turnOffBorderFlag() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void turnOnBorderFlag() {
        throw new UnsupportedOperationException(MISSING);
    }
}
