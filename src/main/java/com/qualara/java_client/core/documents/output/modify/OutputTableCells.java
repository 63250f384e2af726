/*
 * Applies a TableCellsSpecification to a light pivot table output item. It picks cells by
 * statistic label, expression, table area, position or numeric condition, can widen the pick to
 * whole rows, columns or their innermost headers, and then restyles, resizes, reformats or
 * rewrites the text of the picked cells. doModify walks each layer of a multi-layer table and
 * hands it to doModifyALayer, which fills one set of CellDataWrapper entries in a fixed order and
 * then runs the edits over that set. Wrappers carry an area type and an absolute row and column in
 * the laid-out grid, where title, layer label and corner rows and columns come before header and
 * data cells; helpers turn those into data-relative or heading-relative indices before calling the
 * table's setters. A static map keeps, per table id, a colour and bold summary of the data cells
 * after styles change, read back through getModifiedCellStyles.
 */
package com.qualara.java_client.core.documents.output.modify;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.DataCells;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.ibm.statistics.lighttable.util.TableFonts;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.modify.specification.TableCellsSpecification;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.shared.core_tools.format.CellValueFormatter;
import com.qualara.shared.core_tools.format.ValueFormatter;
import com.qualara.shared.export.table_look.BaseTableProperties;
import com.qualara.shared.export.table_look.ColorDecoder;
import com.qualara.uitools.util.IOptionConstants;
import com.qualara.vis.specification.Length;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;
import javax.swing.text.InternationalFormatter;

public class OutputTableCells extends ModifyOutputHandler {

    /**
     * Condition keywords for selectCondition: ALL is matched whole with equalsIgnoreCase, while
     * TOP and BOTTOM are matched as upper-cased prefixes so a count can follow, as in "TOP 5" or
     * "bottom3".
     */
    private static final String SELECT_ALL = "ALL";
    private static final String SELECT_TOP = "TOP";
    private static final String SELECT_BOTTOM = "BOTTOM";

    /**
     * Values of the spec's apply-to setting, compared case-insensitively in applyTo; CELL and any
     * unknown value leave the selection exactly as chosen.
     */
    private static final String APPLYTO_CELL = "CELL";
    private static final String APPLYTO_COLUMN = "COLUMN";
    private static final String APPLYTO_ROW = "ROW";
    private static final String APPLYTO_COLUMNDATA = "COLUMNDATA";
    private static final String APPLYTO_ROWDATA = "ROWDATA";
    private static final String APPLYTO_COLUMNHEADER = "COLUMNHEADER";
    private static final String APPLYTO_ROWHEADER = "ROWHEADER";

    /**
     * Comparison patterns for selectCondition. The run of letters and parentheses stands for the
     * operand name, such as x or abs(x), with the numbers outside it. The two-operator between
     * forms must be tried before the single forms, since "2 <= x <= 5" also contains "x <=".
     * Patterns ending in 2 are the mirrored spelling with the number on the left, so "3 < x" is
     * read as x > 3.
     */
    private static final Pattern PATTERN_BETWEEN = Pattern.compile("<= *[a-zA-Z()]+ *<=");
    private static final Pattern PATTERN_BETWEEN2 = Pattern.compile(">= *[a-zA-Z()]+ *>=");
    private static final Pattern PATTERN_BETWEEN_NOT_EQUAL = Pattern.compile("< *[a-zA-Z()]+ *<");
    private static final Pattern PATTERN_BETWEEN_NOT_EQUAL2 = Pattern.compile("> *[a-zA-Z()]+ *>");
    private static final Pattern PATTERN_BETWEEN_LOWER_EQUAL = Pattern.compile("<= *[a-zA-Z()]+ *<");
    private static final Pattern PATTERN_BETWEEN_LOWER_EQUAL2 = Pattern.compile("> *[a-zA-Z()]+ *>=");
    private static final Pattern PATTERN_BETWEEN_TOP_EQUAL = Pattern.compile("< *[a-zA-Z()]+ *<=");
    private static final Pattern PATTERN_BETWEEN_TOP_EQUAL2 = Pattern.compile(">= *[a-zA-Z()]+ *>");
    /**
     * Single-operator forms: the unsuffixed ones take the number after the match, the mirrored
     * ones the text before it. selectCondition tries two-character operators before one-character
     * ones, so "x >= 3" is not caught by PATTERN_GREAT_THAN with "= 3" as its number.
     */
    private static final Pattern PATTERN_GREAT_THAN_OR_EQUAL = Pattern.compile("[a-zA-Z()]+ *>=");
    private static final Pattern PATTERN_GREAT_THAN_OR_EQUAL2 = Pattern.compile("<= *[a-zA-Z()]+");
    private static final Pattern PATTERN_LESS_THAN_OR_EQUAL = Pattern.compile("[a-zA-Z()]+ *<=");
    private static final Pattern PATTERN_LESS_THAN_OR_EQUAL2 = Pattern.compile(">= *[a-zA-Z()]+");
    private static final Pattern PATTERN_GREAT_THAN = Pattern.compile("[a-zA-Z()]+ *>");
    private static final Pattern PATTERN_GREAT_THAN2 = Pattern.compile("< *[a-zA-Z()]+");
    private static final Pattern PATTERN_LESS_THAN = Pattern.compile("[a-zA-Z()]+ *<");
    private static final Pattern PATTERN_LESS_THAN2 = Pattern.compile("> *[a-zA-Z()]+");
    private static final Pattern PATTERN_NOT_EQUAL = Pattern.compile("<>"); // ANSI-standard sql
    private static final Pattern PATTERN_NOT_EQUAL1 = Pattern.compile("!="); // C-language, C++, Java, PL/1, and R
    /**
     * All three not-equal spellings need text on both sides of the operator. The plain "=" pattern
     * is tried last of all because "<=", ">=", "!=" and "~=" all contain it.
     */
    private static final Pattern PATTERN_NOT_EQUAL2 = Pattern.compile("~=");
    private static final Pattern PATTERN_EQUAL = Pattern.compile("=");

    /**
     * "missing" is matched case-sensitively anywhere in the condition, and only after every
     * operator pattern has failed. PATTERN_NUMBER supplies the count for TOP and BOTTOM through
     * getInt.
     */
    private static final Pattern PATTERN_MISSING = Pattern.compile("missing");
    private static final Pattern PATTERN_NUMBER = Pattern.compile("[0-9]+");

    /**
     * The spec is read through string getters: most flags count as set when they equal "true"
     * ignoring case, but the style flags in modifyStyles compare case-sensitively. Numeric and
     * text settings count as given when non-empty.
     */
    private TableCellsSpecification mSpec;
    /**
     * The item being modified, stored by doModify so the correlation selectors can read its
     * procedure name and subtype.
     */
    private IOutputItem mItem;
    /**
     * Cleared before and set after the deferred refresh queued in doModify; the catch there reads
     * it to decide whether to print.
     */
    private boolean mRefreshDone = false;

    /**
     * Shared by every instance for the life of the class; an entry is overwritten whenever styles
     * change again for the same table id.
     */
    private static Hashtable<Long, String> mModifiedTables = new Hashtable<Long, String>(); //table id and cell styles


    /**
     * Cell number that marks a missing value; it equals the negative of Double.MAX_VALUE. Between
     * tests skip it, the Missing operator selects exactly it, and it sorts first in ascending
     * order.
     */
    public static final double SPSS_MISSING = -1.7976931348623157E308;


    /**
     * Only keeps the specification; the target item arrives later through doModify.
     */
    public OutputTableCells(TableCellsSpecification spec) {
        this.mSpec = spec;
    }


    /**
     * Returns false for anything that is not a pivot item or that is a TableItem; otherwise casts
     * to LightTableItem and returns true when any layer changed. Layered tables are edited one
     * layer at a time, single-layer tables go straight to doModifyALayer.
     */
    @Override
    public boolean doModify(IOutputDocument mgr, final IOutputItem item) {
        if (item.getType() != OutputItemType.PIVOT) {
            return false;
        }
        if (item instanceof TableItem) {
        	// table items (PivotTableElement tables) not supported
            return false;
        }

        boolean ret = false;
        mItem = item;
        LightTableItem tableItem = (LightTableItem) item;
        final LightPivotTable lightTable = tableItem.getLightPivotTable();
        int layerCount = lightTable.getLayerCount();
        if (layerCount > 1) {
            int currentIndex = lightTable.getCurrentLayerIndex();
            for (int i = 0; i < layerCount; i++) {
                // Each pass reloads the table, restores its settings and reapplies the current
                // look before switching layer, so doModifyALayer reads cell data and positions
                // rebuilt after the previous layer's edits.
                lightTable.reloadTable();
                lightTable.restoreSettings();
                lightTable.applyTableLook(null, lightTable.isShowGridlines());
                lightTable.setCurrentLayerIndex(i);

                ret |= doModifyALayer(lightTable);
            }
            // The same reload runs once more after the loop, and the layer that was current before
            // the loop is selected again.
            lightTable.reloadTable();
            lightTable.restoreSettings();
            lightTable.applyTableLook(null, lightTable.isShowGridlines());
            lightTable.setCurrentLayerIndex(currentIndex);
        }
        else {
            // With one layer nothing is reloaded; the layer is edited as it is loaded.
            ret |= doModifyALayer(lightTable);
        }

        // The visual refresh is queued on the Swing event thread and runs after this method
        // returns, so the result reflects the edits only. Exceptions thrown by refreshTable are
        // caught inside the runnable and do not reach the event thread.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                try {
                    mRefreshDone = false;
                    refreshTable(((LightTableItem) item));
                    mRefreshDone = true;
                }
                catch (Exception t) {
                    if (mRefreshDone) {
                        t.printStackTrace();
                    }
                }
            }

        });
        return ret;
    }


    /**
     * Cell edits leave nothing to release, so cleanup reports false for every item.
     */
    @Override
    public boolean cleanup(IOutputDocument mgr, IOutputItem oneItem) {
        // nothing to do for a table cell.
        return false;
    }


    /**
     * Returns the summary stored for a table id, or an empty string when none was stored; the
     * isEmpty check only skips the lookup and does not change the result. The summary format is
     * built by processSelectedCells.
     */
    public static String getModifiedCellStyles(long tableUUid) {
        String ret = null;
        if (!mModifiedTables.isEmpty()) {
            ret = mModifiedTables.get(tableUUid);
        }
        return ret == null ? "" : ret;
    }


    /**
     * Runs one layer's selection and edits in a fixed order: the select steps add wrappers to one
     * shared set, selectCondition then filters it, applyTo can widen it, and only a non-empty set
     * reaches the edits. Revert runs before styles, so explicit style settings land on top of the
     * area defaults. Replacement text is written after the synchronized block ends. Returns true
     * when any step reported a change.
     */
    private boolean doModifyALayer(LightPivotTable lightTable) {
        boolean modified = false;
        Set<CellDataWrapper> set = new HashSet<CellDataWrapper>(); //selected CellDataWrapper
        // Selection and the style, width and format edits run while holding the table's monitor.
        synchronized (lightTable) {
            // NOTE: each process adds its cells to 'set' before any modifications.
            modified |= selectStatisticsOrExpression(lightTable, set);

            // Title, caption and footnotes are recorded with their own area types, so styling
            // looks up the matching area defaults and replacement reaches the matching setter.
            if ("true".equalsIgnoreCase(mSpec.getTitle())) { //select 1
                modified |= selectTitle(lightTable, set);
            }

            if ("true".equalsIgnoreCase(mSpec.getCaption())) { //select 2
                modified |= selectCaption(lightTable, set);
            }

            if ("true".equalsIgnoreCase(mSpec.getFootnotes())) { //select 3
                modified |= selectFootnotes(lightTable, set);
            }

            // Headers follow the same selectColumns switch used throughout: "both" takes column
            // and row headers, "true" column headers only, any other value row headers only.
            if ("true".equalsIgnoreCase(mSpec.getHeaders())) { //select 4
                if ("both".equalsIgnoreCase(mSpec.getSelectColumns())) {
                    modified |= selectColumnHeader(lightTable, set);
                    modified |= selectRowHeader(lightTable, set);
                }
                else if ("true".equalsIgnoreCase(mSpec.getSelectColumns())) {
                    modified |= selectColumnHeader(lightTable, set);
                }

                else { // getRows
                    modified |= selectRowHeader(lightTable, set);
                }
            }

            // Body adds every data cell of the layer, creating empty ones where the layer has
            // none.
            if ("true".equalsIgnoreCase(mSpec.getBody())) { //select 5
                modified |= selectBody(lightTable, set);
            }

            // Positions are semicolon-separated 1-based numbers, so "1;3" passes 0 and 2 to the
            // row selector, the column selector or both. Integer.parseInt throws on any
            // non-numeric entry; positions outside the header size select nothing.
            if (mSpec.getSelectPosition().length() > 0) { //select 6
                String[] vals = mSpec.getSelectPosition().split(";");

                if ("both".equalsIgnoreCase(mSpec.getSelectColumns())) {
                    for (String val : vals) {
                        int position = Integer.parseInt(val);
                        modified |= selectColumnPosition(position - 1, lightTable, set);
                        modified |= selectRowPosition(position - 1, lightTable, set);
                    }
                }
                else if ("true".equalsIgnoreCase(mSpec.getSelectColumns())) {
                    for (String val : vals) {
                        int position = Integer.parseInt(val);
                        modified |= selectColumnPosition(position - 1, lightTable, set);
                    }
                }
                else {
                    for (String val : vals) {
                        int position = Integer.parseInt(val);
                        modified |= selectRowPosition(position - 1, lightTable, set);
                    }
                }
            }

            // The condition runs after every select step, so it filters what is already chosen
            // rather than the whole table; with an empty set it returns without filtering.
            if (!mSpec.getSelectCondition().isEmpty()) { //select 7
                modified |= selectCondition(mSpec.getSelectCondition(), set);
            }


            // applyTo replaces the set with whole rows, whole columns or their innermost header
            // cells, derived from the positions already selected.
            if (!mSpec.getApplyTo().isEmpty()) {

                modified |= applyTo(mSpec.getApplyTo(), lightTable, set);
            }

            // An empty set ends the layer with false even if a select step reported true, and none
            // of the edits below run.
            if (set.size() == 0) {
                return false;
            }

            if ("true".equalsIgnoreCase(mSpec.getRevertToDefault())) {
                modified |= revertToDefault(lightTable, set);
            }

            // Styles are rewritten only when at least one style attribute is given. Bold, italic
            // and underline count here only as exactly "true", so a spec holding only "false" for
            // them does not enter this block. After a successful pass the table's data-cell
            // summary is stored for getModifiedCellStyles.
            if (mSpec.getBold().equals("true") ||
                    mSpec.getItalic().equals("true") ||
                    mSpec.getUnderline().equals("true") ||
                    mSpec.getFontSize().length() > 0 ||
                    mSpec.getTextRed().length() > 0 ||
                    mSpec.getTextGreen().length() > 0 ||
                    mSpec.getTextBlue().length() > 0 ||
                    mSpec.getBackgroundRed().length() > 0 ||
                    mSpec.getBackgroundGreen().length() > 0 ||
                    mSpec.getBackgroundBlue().length() > 0 ||
                    mSpec.getFontFamily().length() > 0) {

                boolean result = modifyStyles(lightTable, set);
                if (result) {
                    mModifiedTables.put(lightTable.getTableId(), processSelectedCells(lightTable));
                }

                modified |= result;
            }

            // Width and format run after styles on the same set; the width step uses only each
            // wrapper's column.
            if (mSpec.getColumnWidth().length() > 0) {
                modified |= modifyColumnWidth(lightTable, set);
            }

            if (mSpec.getFormat().length() > 0) {
                modified |= modifyFormat(lightTable, set);
            }
        }

        // Replacement runs outside the lock; in each per-area method a non-empty replace string
        // takes precedence over replaceValue.
        if (mSpec.getReplace().length() > 0 || mSpec.getReplaceValue().length() > 0) {
            modified |= modifyReplace(lightTable, set);
        }
        return modified;
    }


    /**
     * Tests one header or category cell against the spec. Each enabled statistic flag is checked
     * against the cell's English text through StatisticsKeyHelper, while the select expression
     * must equal the displayed text from getCellText exactly, case included. A cell without
     * English text never matches, not even the expression.
     */
    private boolean hasSelectedStatisticsOrExpression(CellData cellData) {
        if (cellData.getEnglishCellText() == null) {
            return false;
        }
        if ("true".equalsIgnoreCase(mSpec.getCoefficient()) &&
                StatisticsKeyHelper.isCoefficientText(cellData.getEnglishCellText())) {
            return true;
        }
        if ("true".equalsIgnoreCase(mSpec.getCorrelation()) &&
                StatisticsKeyHelper.isCorrelationText(cellData.getEnglishCellText())) {
            return true;
        }
        if ("true".equalsIgnoreCase(mSpec.getCount()) &&
                StatisticsKeyHelper.isCountText(cellData.getEnglishCellText())) {
            return true;
        }
        if ("true".equalsIgnoreCase(mSpec.getMean()) &&
                StatisticsKeyHelper.isMeanText(cellData.getEnglishCellText())) {
            return true;
        }
        if ("true".equalsIgnoreCase(mSpec.getMedian()) &&
                StatisticsKeyHelper.isMedianText(cellData.getEnglishCellText())) {
            return true;
        }
        if ("true".equalsIgnoreCase(mSpec.getPercent()) &&
                StatisticsKeyHelper.isPercentText(cellData.getEnglishCellText())) {
            return true;
        }
        if ("true".equalsIgnoreCase(mSpec.getResidual()) &&
                StatisticsKeyHelper.isResidualsText(cellData.getEnglishCellText())) {
            return true;
        }
        if ("true".equalsIgnoreCase(mSpec.getSignificance()) &&
                StatisticsKeyHelper.isSignificanceText(cellData.getEnglishCellText())) {
            return true;
        }
        if (mSpec.getSelectExpression().length() > 0 &&
                cellData.getCellText().equals(mSpec.getSelectExpression())) {
            return true;
        }
        return false;
    }


    /**
     * Tries the selection strategies in priority order and stops at the first that selects:
     * procedure-specific tables, whole-table correlation cases, layer categories, then column
     * and/or row headings as chosen by selectColumns ("both", "true", otherwise rows). By the time
     * the heading passes run, ret1 is false, so OR-ing it into the result changes nothing.
     */
    private boolean selectStatisticsOrExpression(LightPivotTable lightTable, Set<CellDataWrapper> set) {

        // Special pivot table cases are handled first.
        if (selectStatisticsOrExpressionSpecial(lightTable, set)) {
            return true;
        }

        // Correlation tables: select all data cells regardless of row or column designation.
        if (selectStatisticsOrExpressionForTable(lightTable, set)) {
            return true;
        }

        boolean ret1 = selectStatisticsOrExpressionForLayerCategories(lightTable, set);
        if (ret1) {
            return ret1;
        }
        boolean ret = false;
        if ("both".equalsIgnoreCase(mSpec.getSelectColumns())) {
            ret1 |= selectStatisticsOrExpressionForColumns(lightTable, set);
            ret = ret1 | selectStatisticsOrExpressionForRows(lightTable, set);
        }
        else if ("true".equalsIgnoreCase(mSpec.getSelectColumns())) {
            ret = selectStatisticsOrExpressionForColumns(lightTable, set);
        }
        else {
            ret = ret1 | selectStatisticsOrExpressionForRows(lightTable, set);
        }
        return ret;
    }


    /**
     * Tests the categories that define the current layer; the first matching category selects
     * every data cell of the layer and returns true without testing the rest. Positions without a
     * cell are skipped here, unlike the heading passes, which create empty cells.
     */
    private boolean selectStatisticsOrExpressionForLayerCategories(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        long[] largetLayers = lightTable.getPivotTable().GetLayerCategories(lightTable.getTableHandle(), lightTable.getCurrentLayerIndex());
        HeaderCellData cellData = new HeaderCellData();
        if (largetLayers != null) {
            for (long category : largetLayers) {
                // The single HeaderCellData is filled in place for each category, so each test
                // sees only that category's text.
                lightTable.getCellText().fillInCellDataEx(cellData, lightTable.getTableHandle(), category, lightTable.getCellFormatter());
                if (hasSelectedStatisticsOrExpression(cellData)) {
                    int startRowIndex = getRowHeaderStartRowIndex(lightTable);
                    int startColumnIndex = getStartColumnIndex(lightTable);
                    for (int row = 0; row < dim.height; row++) {
                        for (int column = 0; column < dim.width; column++) {
                            //set the data cells
                            CellData tempCellData = lightTable.getCell(startRowIndex + row, startColumnIndex + column);
                            if (tempCellData != null) {
                                set.add(new CellDataWrapper(tempCellData, 7, startRowIndex + row, startColumnIndex + column));
                            }
                        }
                    }

                    return true;
                }
            }
        }
        return ret;
    }


    /**
     * Two passes pick data columns whose heading matches. The first walks the column header grid,
     * where each array slot, null or not, advances the column by one, so slot k maps to absolute
     * column corner width + k; a match selects all data rows across the heading's column span. The
     * second asks the display headings for the categories over each data column and selects the
     * whole column unless its index was recorded as a match start in the first pass. Example:
     * corner width 2 and a matching heading in slot 1 spanning 2 selects absolute columns 3 and 4
     * and records "3".
     */
    private boolean selectStatisticsOrExpressionForColumns(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        ArrayList<String> colList = new ArrayList<String>();
        for (HeaderCellData[] headers : lightTable.getCurrentLayer().getColumnHeader().getCellData()) {
            int tempColumnIndex = getStartColumnIndex(lightTable);
            for (HeaderCellData cellData : headers) {
                if (cellData != null) {
                    if (hasSelectedStatisticsOrExpression(cellData)) {
                        colList.add("" + tempColumnIndex);
                        //set the data cells
                        int columnSpan = cellData.getColumnSpan();
                        for (int row = 0; row < dim.height; row++) {
                            for (int column = 0; column < columnSpan; column++) {
                                CellData tempCellData = lightTable.getCell(row + startRowIndex, tempColumnIndex + column);
                                if (tempCellData == null) {
                                    // createEmptyCellData takes data-relative indices, so the
                                    // absolute column is shifted back by the corner width; the new
                                    // cell carries a handle the later setters can write to.
                                    tempCellData = createEmptyCellData(lightTable, row, tempColumnIndex - startColumnIndex + column);
                                }
                                set.add(new CellDataWrapper(tempCellData, 7, row + startRowIndex, tempColumnIndex + column));
                                ret = true;
                            }
                        }
                    }
                }

                tempColumnIndex++;
            }
        }
        TableLayer currentLayer = lightTable.getCurrentLayer();
        Object[] colHeadings = null;
        for (int i = 0; i < lightTable.getDataCellDimensions().width; i++) {
            // Categories are looked up per 0-based data column i and compared with colList as the
            // text of the absolute index i + corner width.
            long[] largetCategories = lightTable.getDisplayHeadings().GetColumnCategories(currentLayer.getColumnHeadingHandle(), i);
            for (int j = 0; j < largetCategories.length; j++) {
                HeaderCellData cellData = new HeaderCellData();
                lightTable.getCellText().fillInCellDataEx(cellData, lightTable.getTableHandle(), largetCategories[j], lightTable.getCellFormatter());
                if (hasSelectedStatisticsOrExpression(cellData)) {
                    if (!colList.contains("" + (i + startColumnIndex))) {
                        for (int row = 0; row < dim.height; row++) {
                            //set the cells to modify
                            CellData tempCellData = lightTable.getCell(row + startRowIndex, i + startColumnIndex);
                            if (tempCellData == null) {
                                tempCellData = createEmptyCellData(lightTable, row, i);
                            }
                            set.add(new CellDataWrapper(tempCellData, 7, row + startRowIndex, i + startColumnIndex));
                            ret = true;
                        }
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Row counterpart of selectStatisticsOrExpressionForColumns. In the first pass the row index
     * advances once per header array rather than per cell, so every cell of one array is taken to
     * lie on the same absolute row; a match selects rowSpan rows across all data columns. The
     * second pass tests the categories of each data row and selects the row unless its absolute
     * index is already in rowList.
     */
    private boolean selectStatisticsOrExpressionForRows(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        int tempRowIndex = startRowIndex;
        ArrayList<String> rowList = new ArrayList<String>();
        for (HeaderCellData[] headers : lightTable.getCurrentLayer().getRowHeader().getCellData()) {
            for (HeaderCellData cellData : headers) {
                if (cellData != null) {
                    if (hasSelectedStatisticsOrExpression(cellData)) {
                        rowList.add("" + tempRowIndex);
                        //set the data cells
                        int rowSpan = cellData.getRowSpan();
                        for (int column = 0; column < dim.width; column++) {
                            for (int row = 0; row < rowSpan; row++) {
                                CellData tempCellData = lightTable.getCell(tempRowIndex + row, startColumnIndex + column);
                                if (tempCellData == null) {
                                    tempCellData = createEmptyCellData(lightTable, tempRowIndex - startRowIndex + row, column);
                                }
                                set.add(new CellDataWrapper(tempCellData, 7, tempRowIndex + row, startColumnIndex + column));
                                ret = true;
                            }
                        }
                    }
                }
            }

            tempRowIndex++;
        }

        TableLayer currentLayer = lightTable.getCurrentLayer();
        Object[] rowHeadings = null;
        for (int i = 0; i < lightTable.getDataCellDimensions().height; i++) {
            long[] largetCategories = lightTable.getDisplayHeadings().GetRowCategories(currentLayer.getRowHeadingHandle(), i, false);
            for (int j = 0; j < largetCategories.length; j++) {
                HeaderCellData cellData = new HeaderCellData();
                lightTable.getCellText().fillInCellDataEx(cellData, lightTable.getTableHandle(), largetCategories[j], lightTable.getCellFormatter());
                if (hasSelectedStatisticsOrExpression(cellData)) {
                    if (!rowList.contains("" + (i + startRowIndex))) {
                        //set the data cells
                        for (int column = 0; column < dim.width; column++) {
                            //set the cells to modify
                            CellData tempCellData = lightTable.getCell(i + startRowIndex, column + startColumnIndex);
                            if (tempCellData == null) {
                                tempCellData = createEmptyCellData(lightTable, i, column);
                            }
                            set.add(new CellDataWrapper(tempCellData, 7, i + startRowIndex, column + startColumnIndex));
                            ret = true;
                        }
                    }
                }
            }
        }
        return ret;
    }


    /**
     * The title is recorded at grid position (0, 0) with area type 1; nothing is added when the
     * table has no title cell.
     */
    private boolean selectTitle(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        HeaderCellData cellData = lightTable.getTitleCell();
        if (cellData != null) {
            set.add(new CellDataWrapper(cellData, 1, 0, 0));
            ret = true;
        }
        return ret;
    }


    /**
     * Each footnote gets its own row, starting just below the row header area and one row lower
     * when a caption is shown, in the iteration order of the footnote map. Example: a row header
     * starting at row 3 and 5 rows high, with a caption, gives the first footnote row 9. The
     * counter advances even for footnotes without cell data, so later footnotes keep their rows.
     */
    private boolean selectFootnotes(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Collection<Footnote> footnotes = lightTable.getFootnoteHandler().getTableFootnotes().values();
        int titleHeight = getRowHeaderStartRowIndex(lightTable) + lightTable.getRowHeaderCellDimensions().height + (lightTable.isCaptionShowing() ? 1 : 0);
        for (Footnote footnote : footnotes) {
            CellData cellData = footnote.getCellData();
            if (cellData != null) {
                set.add(new CellDataWrapper(cellData, 3, titleHeight, 0));
                ret = true;
            }
            titleHeight++;
        }
        return ret;
    }


    /**
     * The caption sits on the first row below the row header area; a row header starting at row 3
     * and 5 rows high puts it at row 8.
     */
    private boolean selectCaption(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        HeaderCellData cellData = lightTable.getCaptionCell();
        if (cellData != null) {
            int startRowIndex = getRowHeaderStartRowIndex(lightTable) + lightTable.getRowHeaderCellDimensions().height;
            set.add(new CellDataWrapper(cellData, 2, startRowIndex, 0));
            ret = true;
        }
        return ret;
    }


    /**
     * Adds each non-null row header cell with area type 6, one row per header array starting at
     * the row header start, with columns counted from 0 because the row header fills the leftmost
     * columns. Returns true once any slot is visited, even when every slot is null.
     */
    private boolean selectRowHeader(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        HeaderCellData[][] cellData = lightTable.getCurrentLayer().getRowHeader().getCellData();
        for (HeaderCellData[] headers : cellData) {
            int column = 0;
            for (HeaderCellData data : headers) {
                if (data != null) {
                    set.add(new CellDataWrapper(data, 6, startRowIndex, column));
                }
                column++;
                ret = true;
            }
            startRowIndex++;
        }
        return ret;
    }


    /**
     * Column header rows start at the corner's first row, not below it, and columns start after
     * the corner width; every slot, null or not, advances the column. Returns true once any slot
     * is visited.
     */
    private boolean selectColumnHeader(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        int startRowIndex = getCornerCellStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        int tempRowIndex = startRowIndex;
        HeaderCellData[][] cellData = lightTable.getCurrentLayer().getColumnHeader().getCellData();
        for (HeaderCellData[] headers : cellData) {
            int column = startColumnIndex;
            for (HeaderCellData data : headers) {
                if (data != null) {
                    set.add(new CellDataWrapper(data, 5, tempRowIndex, column));
                }
                column++;
                ret = true;
            }
            tempRowIndex++;
        }
        return ret;
    }


    /**
     * Returns the first run of digits in the condition as an int, or 0 if there is none.
     */
    private int getInt(String condition) {
        // Only the first digit run counts, so "TOP 10 of 20" yields 10; a run beyond int range
        // makes parseInt throw NumberFormatException.
        final Matcher matcher = PATTERN_NUMBER.matcher(condition);
        int result = 0;
        if (matcher.find()) {
            String str = condition.substring(matcher.start(), matcher.end());

            if (str.length() > 0) {
                result = Integer.parseInt(str.trim());
            }
        }

        return result;
    }


    /**
     * Selects every data cell from the layer's DataCells rows; a row array shorter than the data
     * width is read only up to its length. Empty positions get a newly created cell, which is also
     * written into the array returned by getDataRow.
     */
    private boolean selectBody(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        DataCells cells = lightTable.getCurrentLayer().getDataCells();
        Dimension dim = cells.getDataCellsDimension();
        for (int row = 0; row < dim.height; row++) {
            CellData[] cellData = cells.getDataRow(row);
            for (int column = 0; column < dim.width; column++) {
                if (column < cellData.length) {
                    if (cellData[column] == null) {
                        cellData[column] = createEmptyCellData(lightTable, row, column);
                    }
                    set.add(new CellDataWrapper(cellData[column], 7, row + startRowIndex, column + startColumnIndex));
                    ret = true;
                }
            }
        }
        return ret;
    }


    /**
     * Takes a 0-based index into the row header rows; indices below 0 or at or past the row header
     * height select nothing. The row is taken across every column from the corner width to the
     * full table width. Example: spec position 2 becomes rowIndex 1; with a title row and a corner
     * 2 rows high the row header starts at 3, so absolute row 4 is selected.
     */
    private boolean selectRowPosition(int rowIndex, LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Dimension dim = lightTable.getRowHeaderCellDimensions();
        if (rowIndex >= 0 && rowIndex < dim.height) {
            int startRowIndex = getRowHeaderStartRowIndex(lightTable);
            int startColumnIndex = getStartColumnIndex(lightTable);
            dim = lightTable.getTableCellDimensions();
            for (int i = startColumnIndex; i < dim.width; i++) {
                CellData cellData = lightTable.getCell(rowIndex + startRowIndex, i);
                if (cellData == null) {
                    cellData = createEmptyCellData(lightTable, rowIndex, i - startColumnIndex);
                }
                set.add(new CellDataWrapper(cellData, 7, rowIndex + startRowIndex, i));
                ret = true;
            }
            return ret;
        }
        return ret;
    }


    /**
     * Column counterpart: the 0-based index must lie within the column header width, and every row
     * from the row header start to the full table height is taken in that column. Example: spec
     * position 1 with a corner 2 columns wide selects absolute column 2.
     */
    private boolean selectColumnPosition(int columnIndex, LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Dimension dim = lightTable.getColumnHeaderCellDimensions();
        if (columnIndex >= 0 && columnIndex < dim.width) {
            int startRowIndex = getRowHeaderStartRowIndex(lightTable);
            int startColumnIndex = getStartColumnIndex(lightTable);
            dim = lightTable.getTableCellDimensions();
            for (int i = startRowIndex; i < dim.height; i++) {
                CellData cellData = lightTable.getCell(i, columnIndex + getStartColumnIndex(lightTable));
                if (cellData == null) {
                    cellData = createEmptyCellData(lightTable, i - startRowIndex, columnIndex);
                }
                set.add(new CellDataWrapper(cellData, 7, i, columnIndex + startColumnIndex));
                ret = true;
            }
            return ret;
        }
        return ret;
    }


    /**
     * Rows above the corner: one for a shown title plus the layer label rows when they are shown;
     * a title with 2 layer label rows gives 3.
     */
    private int getCornerCellStartRowIndex(LightPivotTable lightPivotTable) {
        int startRowIndex = 0;
        if (lightPivotTable.isTitleShowing()) {
            startRowIndex++;
        }
        if (lightPivotTable.isLayerLabelShowing()) {
            startRowIndex += lightPivotTable.getlayerLabelRowCount();
        }
        return startRowIndex;
    }


    /**
     * First row of the row header and data area, the corner start plus the corner height;
     * continuing the example above, a corner 2 rows high gives 5.
     */
    private int getRowHeaderStartRowIndex(LightPivotTable lightPivotTable) {
        return getCornerCellStartRowIndex(lightPivotTable) + lightPivotTable.getCurrentLayer().getCornerCell().getCornerCellDimension().height;
    }


    /**
     * The corner width equals the number of row header columns, so it is also the absolute index
     * of the first data column.
     */
    private int getStartColumnIndex(LightPivotTable lightPivotTable) {
        return lightPivotTable.getCurrentLayer().getCornerCell().getCornerCellDimension().width;
    }


    /**
     * Filters the set in place down to numeric cells meeting the condition. ALL leaves the set
     * untouched; otherwise non-numeric cells are dropped, the rest sorted ascending by value, and
     * the set cleared before refilling. TOP n and BOTTOM n keep the n largest or smallest; any
     * other text is matched against the operator patterns in a fixed order and the first match
     * decides. Text that matches nothing, or a malformed two-sided form, leaves the set empty.
     */
    private boolean selectCondition(String condition, Set<CellDataWrapper> set) {
        if (SELECT_ALL.equalsIgnoreCase(condition)) {
            return false;
        }

        if (set.size() == 0) {
            return false;
        }
        ArrayList<CellDataWrapper> temp = new ArrayList<OutputTableCells.CellDataWrapper>();
        for (CellDataWrapper wrapper : set) {
            if (wrapper.cellData.isNumeric()) {
                temp.add(wrapper);
            }
        }
        CellAscendingComparator comp = new CellAscendingComparator();
        Collections.sort(temp, comp);
        set.clear();
        // Example: values 4, 1 and 9 sort to 1, 4, 9 and "BOTTOM 2" keeps 1 and 4; a count of 0 or
        // no digits keeps nothing.
        if (condition.toUpperCase().startsWith(SELECT_BOTTOM)) {
            int bottom = getInt(condition);
            if (bottom > 0) {
                int count = 0;
                for (CellDataWrapper wrapper : temp) {
                    if (count < bottom) {
                        set.add(wrapper);
                        count++;
                    }
                    else {
                        break;
                    }
                }
                return false;
            }
        }
        else if (condition.toUpperCase().startsWith(SELECT_TOP)) {
            int top = getInt(condition);
            if (top > 0) {
                for (int i = temp.size() - 1; i >= 0 && i >= temp.size() - top; i--) {
                    set.add(temp.get(i));
                }
            }
        }
        else {
            // Between forms need text on both sides of the match, which become the two bounds;
            // "abs" anywhere in the condition switches to absolute values. Example: "1 <= x <= 5"
            // passes bottom 1 and top 5, both inclusive.
            Matcher matcher = PATTERN_BETWEEN.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value1.trim(), value2.trim(), isABS, temp, BetweenOperator.BetweenEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            // The >= forms name the larger bound first, so the sides are swapped: "5 >= x >= 2"
            // passes 2 as bottom and 5 as top.
            matcher = PATTERN_BETWEEN2.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value2.trim(), value1.trim(), isABS, temp, BetweenOperator.BetweenEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            // Lower bound inclusive, upper exclusive: "1 <= x < 2" keeps 1 but not 2.
            matcher = PATTERN_BETWEEN_LOWER_EQUAL.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value1.trim(), value2.trim(), isABS, temp, BetweenOperator.BetweenLowerEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            matcher = PATTERN_BETWEEN_LOWER_EQUAL2.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value2.trim(), value1.trim(), isABS, temp, BetweenOperator.BetweenLowerEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            // Lower exclusive, upper inclusive; it is tried before the strict form because the
            // strict pattern also matches inside "1 < x <= 2". Example: "-1 < abs(x) <= 2" keeps
            // cells whose absolute value is above -1 and at most 2.
            matcher = PATTERN_BETWEEN_TOP_EQUAL.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value1.trim(), value2.trim(), isABS, temp, BetweenOperator.BetweenTopEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            matcher = PATTERN_BETWEEN_TOP_EQUAL2.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value2.trim(), value1.trim(), isABS, temp, BetweenOperator.BetweenTopEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            // Both bounds exclusive: "1 < x < 2" keeps neither 1 nor 2.
            matcher = PATTERN_BETWEEN_NOT_EQUAL.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value1.trim(), value2.trim(), isABS, temp, BetweenOperator.BetweenNotEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            matcher = PATTERN_BETWEEN_NOT_EQUAL2.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    String value1 = condition.substring(0, matcher.start());
                    String value2 = condition.substring(matcher.end());
                    doBetweenSelect(value2.trim(), value1.trim(), isABS, temp, BetweenOperator.BetweenNotEqual);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            // Single forms need no text on the far side. A number that does not parse makes
            // doExpressSelect return without filtering, so every numeric cell stays selected and
            // true is returned.
            matcher = PATTERN_GREAT_THAN_OR_EQUAL.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(matcher.end());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.GreatEqualThan, temp);
                set.addAll(temp);
                return true;
            }
            matcher = PATTERN_GREAT_THAN_OR_EQUAL2.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(0, matcher.start());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.GreatEqualThan, temp);
                set.addAll(temp);
                return true;
            }
            matcher = PATTERN_LESS_THAN_OR_EQUAL.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(matcher.end());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.LessEqualThan, temp);
                set.addAll(temp);
                return true;
            }
            matcher = PATTERN_LESS_THAN_OR_EQUAL2.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(0, matcher.start());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.LessEqualThan, temp);
                set.addAll(temp);
                return true;
            }
            // "<>" is tried before the one-character patterns because PATTERN_LESS_THAN would
            // otherwise match the "x <" part of "x <> 3".
            matcher = PATTERN_NOT_EQUAL.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    String value = condition.substring(matcher.end());
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    doExpressSelect(value.trim(), isABS, SelOperator.NotEqual, temp);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            matcher = PATTERN_GREAT_THAN.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(matcher.end());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.GreatThan, temp);
                set.addAll(temp);
                return true;
            }
            matcher = PATTERN_GREAT_THAN2.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(0, matcher.start());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.GreatThan, temp);
                set.addAll(temp);
                return true;
            }
            matcher = PATTERN_LESS_THAN.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(matcher.end());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.LessThan, temp);
                set.addAll(temp);
                return true;
            }
            matcher = PATTERN_LESS_THAN2.matcher(condition);
            if (matcher.find()) {
                String value = condition.substring(0, matcher.start());
                boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                doExpressSelect(value.trim(), isABS, SelOperator.LessThan, temp);
                set.addAll(temp);
                return true;
            }
            matcher = PATTERN_NOT_EQUAL1.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    String value = condition.substring(matcher.end());
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    doExpressSelect(value.trim(), isABS, SelOperator.NotEqual, temp);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            matcher = PATTERN_NOT_EQUAL2.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    String value = condition.substring(matcher.end());
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    doExpressSelect(value.trim(), isABS, SelOperator.NotEqual, temp);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            // Plain "=" comes after every operator that contains it; "x = 3" keeps cells equal to
            // 3, and "abs(x) = 3" also keeps -3.
            matcher = PATTERN_EQUAL.matcher(condition);
            if (matcher.find()) {
                if (matcher.start() > 0 && matcher.end() < condition.length()) {
                    String value = condition.substring(matcher.end());
                    boolean isABS = condition.toLowerCase().indexOf("abs") >= 0;
                    doExpressSelect(value.trim(), isABS, SelOperator.Equal, temp);
                    set.addAll(temp);
                }
                else {
                    //error format
                    return false;
                }
                return true;
            }
            // The number given here is parsed but the Missing branch never compares against it;
            // only cells equal to SPSS_MISSING are kept.
            matcher = PATTERN_MISSING.matcher(condition);
            if (matcher.find()) {
                String value = "0";
                doExpressSelect(value, false, SelOperator.Missing, temp);
                set.addAll(temp);
                return true;
            }
        }
        return false;
    }


    /**
     * Keeps in temp only the cells whose value lies between the bounds, with inclusiveness set by
     * operator; missing cells are skipped before abs is applied. The bounds go through
     * Double.parseDouble without a catch, so a bound such as "two" throws NumberFormatException
     * out through selectCondition. The survivors pass through a HashSet, so temp loses its
     * ascending order.
     */
    private void doBetweenSelect(String bottom, String top, boolean isABS, ArrayList<CellDataWrapper> temp, BetweenOperator operator) {
        double numberBottom = Double.parseDouble(bottom);
        double numberTop = Double.parseDouble(top);
        Set<CellDataWrapper> betweenSet = new HashSet<CellDataWrapper>();
        for (CellDataWrapper wrapper : temp) {
            CellData cellData = wrapper.cellData;
            double number = cellData.getNumber();
            if (number == SPSS_MISSING) {
                continue;
            }
            if (isABS) {
                number = Math.abs(number);
            }

            // BetweenEqual includes both bounds: with bounds 2 and 5, values 2 and 5 stay and 5.01
            // goes.
            if (operator == BetweenOperator.BetweenEqual) {
                if (number >= numberBottom && number <= numberTop) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == BetweenOperator.BetweenNotEqual) {
                if (number > numberBottom && number < numberTop) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == BetweenOperator.BetweenLowerEqual) {
                if (number >= numberBottom && number < numberTop) {
                    betweenSet.add(wrapper);
                }
            }
            else {
                if (number > numberBottom && number <= numberTop) {
                    betweenSet.add(wrapper);
                }
            }
        }
        temp.clear();
        temp.addAll(betweenSet);
    }


    /**
     * Filters temp against one number with the given operator. A value that does not parse leaves
     * temp untouched, so the caller keeps every numeric cell. Missing cells are not skipped for
     * the comparison operators; they compare as the most negative double, or as Double.MAX_VALUE
     * once abs is applied. As in doBetweenSelect, the result is rebuilt from a HashSet and loses
     * the sort order.
     */
    private void doExpressSelect(String value, boolean isABS, SelOperator operator, ArrayList<CellDataWrapper> temp) {
        double numberValue = 0;
        try {
            numberValue = Double.parseDouble(value);
        }
        catch (NumberFormatException e) {
            return;
        }
        Set<CellDataWrapper> betweenSet = new HashSet<CellDataWrapper>();
        for (CellDataWrapper wrapper : temp) {
            CellData cellData = wrapper.cellData;
            double number = cellData.getNumber();
            if (operator == SelOperator.Missing) {
                if (number == SPSS_MISSING) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == SelOperator.GreatEqualThan) {
                if (isABS) {
                    number = Math.abs(number);
                }
                if (number >= numberValue) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == SelOperator.LessEqualThan) {
                if (isABS) {
                    number = Math.abs(number);
                }
                if (number <= numberValue) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == SelOperator.GreatThan) {
                if (isABS) {
                    number = Math.abs(number);
                }
                if (number > numberValue) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == SelOperator.LessThan) {
                if (isABS) {
                    number = Math.abs(number);
                }
                if (number < numberValue) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == SelOperator.NotEqual) {
                if (isABS) {
                    number = Math.abs(number);
                }
                if (number != numberValue) {
                    betweenSet.add(wrapper);
                }
            }
            else if (operator == SelOperator.Equal) {
                if (isABS) {
                    number = Math.abs(number);
                }
                if (number == numberValue) {
                    betweenSet.add(wrapper);
                }
            }
        }
        temp.clear();
        temp.addAll(betweenSet);
    }


    /**
     * Widens the selection by area: COLUMN and ROW take data plus the innermost heading, the DATA
     * variants only data cells, the HEADER variants only the innermost heading cells. Each of
     * these replaces the set with the new list and reports true; CELL and unknown values report
     * false and keep the set.
     */
    private boolean applyTo(String applyto, LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        ArrayList<CellDataWrapper> list = null;
        if (APPLYTO_CELL.equalsIgnoreCase(applyto)) {
            //do nothing
        }
        else if (APPLYTO_COLUMN.equalsIgnoreCase(applyto)) {
            list = applyToColumn(lightTable, set);
            set.clear();
            set.addAll(list);
            ret = true;
        }
        else if (APPLYTO_ROW.equalsIgnoreCase(applyto)) {
            list = applyToRow(lightTable, set);
            set.clear();
            set.addAll(list);
            ret = true;
        }
        else if (APPLYTO_COLUMNDATA.equalsIgnoreCase(applyto)) {
            list = applyToColumnData(lightTable, set);
            set.clear();
            set.addAll(list);
            ret = true;
        }
        else if (APPLYTO_ROWDATA.equalsIgnoreCase(applyto)) {
            list = applyToRowData(lightTable, set);
            set.clear();
            set.addAll(list);
            ret = true;
        }
        else if (APPLYTO_COLUMNHEADER.equalsIgnoreCase(applyto)) {
            list = applyToColumnHeader(lightTable, set);
            set.clear();
            set.addAll(list);

            ret = true;
        }
        else if (APPLYTO_ROWHEADER.equalsIgnoreCase(applyto)) {
            list = applyToRowHeader(lightTable, set);
            set.clear();
            set.addAll(list);

            ret = true;
        }
        return ret;
    }


    /**
     * Data of the selected columns, plus their innermost column header cells unless that header
     * row shows one cell over several columns.
     */
    private ArrayList<CellDataWrapper> applyToColumn(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        ArrayList<CellDataWrapper> list = applyToColumnData(lightTable, set);
        if (!hasRepeatColumnHeader(lightTable)) {
            list.addAll(applyToColumnHeader(lightTable, set));
        }
        return list;
    }


    /**
     * Data of the selected rows, plus their innermost row header cells unless that header column
     * shows one cell over several rows.
     */
    private ArrayList<CellDataWrapper> applyToRow(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        ArrayList<CellDataWrapper> list = applyToRowData(lightTable, set);
        if (!hasRepeatRowHeader(lightTable)) {
            list.addAll(applyToRowHeader(lightTable, set));
        }
        return list;
    }


    /**
     * Collects the absolute column of each column header or data wrapper, sorted and without
     * duplicates through the TreeSet, and returns every data row of those columns as data
     * wrappers. Title, caption, footnote and row header wrappers add no column. Example: data
     * cells selected in columns 3 and 5 yield the full data columns 3 and 5.
     */
    private ArrayList<CellDataWrapper> applyToColumnData(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        ArrayList<CellDataWrapper> list = new ArrayList<CellDataWrapper>();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        Dimension dim = lightTable.getDataCellDimensions();
        Set<Integer> set2 = new TreeSet<Integer>();
        for (CellDataWrapper wrapper : set) {
            if (5 == wrapper.areaType || 7 == wrapper.areaType) {
                set2.add(wrapper.column);
            }
        }
        for (int i : set2) {
            for (int j = 0; j < dim.height; j++) {
                CellData cellData = lightTable.getCell(j + startRowIndex, i);
                if (cellData == null) {
                    cellData = createEmptyCellData(lightTable, j, i - startColumnIndex);
                }
                list.add(new CellDataWrapper(cellData, 7, j + startRowIndex, i));
            }
        }
        return list;
    }


    /**
     * Collects the absolute row of each row header or data wrapper and returns every data column
     * of those rows; title, caption, footnote and column header wrappers add no row.
     */
    private ArrayList<CellDataWrapper> applyToRowData(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        ArrayList<CellDataWrapper> list = new ArrayList<CellDataWrapper>();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        Dimension dim = lightTable.getDataCellDimensions();
        Set<Integer> set2 = new TreeSet<Integer>();
        for (CellDataWrapper wrapper : set) {
            if (6 == wrapper.areaType || 7 == wrapper.areaType) {
                set2.add(wrapper.row);
            }
        }
        for (int i : set2) {
            for (int j = 0; j < dim.width; j++) {
                CellData cellData = lightTable.getCell(i, j + startColumnIndex);
                if (cellData == null) {
                    cellData = createEmptyCellData(lightTable, i - startRowIndex, j);
                }
                list.add(new CellDataWrapper(cellData, 7, i, j + startColumnIndex));
            }
        }
        return list;
    }


    /**
     * Returns, for each selected column, only the cell in the row directly above the data area,
     * which is the innermost column header row. Columns with no cell there are skipped, not
     * created.
     */
    private ArrayList<CellDataWrapper> applyToColumnHeader(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        ArrayList<CellDataWrapper> list = new ArrayList<CellDataWrapper>();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        Set<Integer> set2 = new TreeSet<Integer>();
        for (CellDataWrapper wrapper : set) {
            if (5 == wrapper.areaType || 7 == wrapper.areaType) {
                set2.add(wrapper.column);
            }
        }
        for (int i : set2) {
            CellData cellData = lightTable.getCell(startRowIndex - 1, i);
            if (cellData != null) {
                list.add(new CellDataWrapper(cellData, 5, startRowIndex - 1, i));
            }
        }
        return list;
    }


    /**
     * Returns, for each selected row, only the cell in the column directly left of the data area,
     * the innermost row header column; positions with no cell are skipped.
     */
    private ArrayList<CellDataWrapper> applyToRowHeader(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        ArrayList<CellDataWrapper> list = new ArrayList<CellDataWrapper>();
        int startColumnIndex = getStartColumnIndex(lightTable);
        Set<Integer> set2 = new TreeSet<Integer>();
        for (CellDataWrapper wrapper : set) {
            if (6 == wrapper.areaType || 7 == wrapper.areaType) {
                set2.add(wrapper.row);
            }
        }
        for (int i : set2) {
            CellData cellData = lightTable.getCell(i, startColumnIndex - 1);
            if (cellData != null) {
                list.add(new CellDataWrapper(cellData, 6, i, startColumnIndex - 1));
            }
        }
        return list;
    }


    /**
     * Writes one full style to each selected cell. Every attribute starts from the cell's own
     * style when it has one, otherwise from the area defaults, and the spec overrides only what it
     * sets. Bold, italic and underline become true only for exactly "true", and any other
     * non-empty value such as "false" turns them off. The size goes through Byte.parseByte, so
     * sizes above 127 throw NumberFormatException, and a colour channel outside 0 to 255 makes the
     * Color constructor throw IllegalArgumentException.
     */
    private boolean modifyStyles(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        for (CellDataWrapper wrapper : set) {
            CellData cellData = wrapper.cellData;
            boolean isBold = false;
            boolean isItalic = false;
            byte fontSize = 12;
            String fontFamilyName = null;
            boolean isUnderline = false;
            int areaType = wrapper.areaType;

            Font defaultFont = getAreaFont(lightTable, areaType);
            AreaData areaData = lightTable.getAreaData(areaType);

            if (mSpec.getBold().isEmpty()) {
                if (cellData.isStyleSet()) {
                    isBold = cellData.isBold();
                }
                else {

                    isBold = defaultFont.isBold();
                }
            }
            else if (mSpec.getBold().equals("true")) {
                isBold = true;
            }
            if (mSpec.getItalic().isEmpty()) {
                if (cellData.isStyleSet()) {
                    isItalic = cellData.isItalic();
                }
                else {
                    isItalic = defaultFont.isItalic();
                }
            }
            else if (mSpec.getItalic().equals("true")) {
                isItalic = true;
            }
            if (mSpec.getFontSize().isEmpty()) {
                if (cellData.isStyleSet()) {
                    fontSize = cellData.getFontSize();
                }
                else {
                    fontSize = (byte) defaultFont.getSize();
                }
            }
            else {
                fontSize = Byte.parseByte(mSpec.getFontSize());
            }
            if (mSpec.getFontFamily().isEmpty()) {
                if (cellData.isStyleSet()) {
                    fontFamilyName = cellData.getFontFamily();
                }
                else {
                    fontFamilyName = defaultFont.getFamily();
                }
            }
            else {
                // The given family is passed through fontNameCaseConvert; a family that
                // checkFontFamily rejects is reported through ModifyOutputMgr but is still written
                // to the cell.
                fontFamilyName = mSpec.getFontFamily();
                fontFamilyName = fontNameCaseConvert(fontFamilyName);
                if (!checkFontFamily(fontFamilyName)) {
                    String message = "Invalid font(" + mSpec.getFontFamily() + ")";
                    ModifyOutputMgr.addErrorMessage(message);
                }
            }
            if (mSpec.getUnderline().isEmpty()) {
                if (cellData.isStyleSet()) {
                    isUnderline = cellData.isUnderline();
                }
                else {
                    isUnderline = areaData.isUnderline();
                }
            }
            else if (mSpec.getUnderline().equals("true")) {
                isUnderline = true;
            }
            int textRed, textGreen, textBlue;

            Color defaultTextColor;
            if (cellData.isStyleSet()) {
                defaultTextColor = cellData.getTextColor();
            }
            else {
                defaultTextColor = areaData.getTextColor();
            }

            textRed = defaultTextColor.getRed();
            textGreen = defaultTextColor.getGreen();
            textBlue = defaultTextColor.getBlue();

            // Channels override independently: with text colour (0, 0, 0) and only textRed "255"
            // given, the text becomes (255, 0, 0).
            if (mSpec.getTextRed().length() > 0) {
                textRed = Integer.parseInt(mSpec.getTextRed());
            }
            if (mSpec.getTextGreen().length() > 0) {
                textGreen = Integer.parseInt(mSpec.getTextGreen());
            }
            if (mSpec.getTextBlue().length() > 0) {
                textBlue = Integer.parseInt(mSpec.getTextBlue());
            }
            int bkndRed, bkndGreen, bkndBlue;

            Color defaultBkndColor;
            if (cellData.isStyleSet()) {
                defaultBkndColor = cellData.getBackgroundColor();
            }
            else {
                defaultBkndColor = areaData.getBkndColor();
            }
            bkndRed = defaultBkndColor.getRed();
            bkndGreen = defaultBkndColor.getGreen();
            bkndBlue = defaultBkndColor.getBlue();

            if (mSpec.getBackgroundRed().length() > 0) {
                bkndRed = Integer.parseInt(mSpec.getBackgroundRed());
            }
            if (mSpec.getBackgroundGreen().length() > 0) {
                bkndGreen = Integer.parseInt(mSpec.getBackgroundGreen());
            }
            if (mSpec.getBackgroundBlue().length() > 0) {
                bkndBlue = Integer.parseInt(mSpec.getBackgroundBlue());
            }
            String textColor = ColorDecoder.getColorValue(new Color(textRed, textGreen, textBlue));
            String backgroundColor = ColorDecoder.getColorValue(new Color(bkndRed, bkndGreen, bkndBlue));
            // SetStyles receives every attribute, so unchanged ones are written back with the
            // values resolved above.
            lightTable.getCellText().SetStyles(cellData.getCellHandle(), textColor, backgroundColor,
                    fontFamilyName, fontSize, isBold, isItalic, isUnderline, true);
            ret = true;
        }
        return ret;
    }


    /**
     * Resets each selected cell to the look of its area by writing the area's colours, font, size
     * and underline. Bold and italic come from the AWT style bits: a style of Font.BOLD |
     * Font.ITALIC, value 3, sets both.
     */
    private boolean revertToDefault(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        for (CellDataWrapper wrapper : set) {
            AreaData areaData = lightTable.getAreaData(wrapper.areaType);
            int fontStyle = areaData.getFontStyle();
            lightTable.getCellText().SetStyles(wrapper.cellData.getCellHandle(),
                    areaData.getTextColorString(), areaData.getBkndColorString(),
                    areaData.getFontName(), (byte) areaData.getFontSize(),
                    (fontStyle & Font.BOLD) > 0, (fontStyle & Font.ITALIC) > 0,
                    areaData.isUnderline(), true);
            ret = true;
        }
        return ret;
    }


    /**
     * Sets one width on every column that holds a selected cell. The spec number is read in the
     * measurement system stored in preferences: index 1 or 2 of OUTPUT_MEASUREMENT_SYSTEM_VALUES
     * gives "in" or "cm", anything else "pt". The Length is converted with the "points" target,
     * truncated to an int and written only when positive. Widths are indexed by the wrapper's
     * absolute column, so a selected row header cell also sets its column; columns past the end of
     * the array are ignored.
     */
    private boolean modifyColumnWidth(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        // A non-numeric width throws NumberFormatException before anything is written.
        double value = Double.parseDouble(mSpec.getColumnWidth().trim());
        String unitName = "";
        // The setting is read under the UI user preferences path and falls back to
        // PrefDefaults.DEF_MEASUREMENT_UNITS when absent.
        Preferences options = Preferences.userRoot().node(PrefsMgr.getPrefsMgr().getUIUserPrefs().absolutePath());
        if (options != null) {
            unitName = options.node("options").node("general").get("measurement_system", PrefDefaults.DEF_MEASUREMENT_UNITS);
        }

        String unit = "pt";
        if (IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1].equals(unitName)) {
            unit = "in";
        }
        else if (IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2].equals(unitName)) {
            unit = "cm";
        }

        // The unit is appended to the number's text, so 1.5 with inches becomes the Length
        // "1.5in".
        Length length = new Length(value + unit);
        Object v = BaseTableProperties.convertToUserUnitValue(length, "points");
        if (v != null) {
            int width = -1;
            // Example: a Double result of 108.7 becomes width 108; a zero or negative result
            // leaves every width unchanged.
            if (v instanceof Integer) {
                width = Integer.parseInt(v.toString());
            }
            else if (v instanceof Double) {
                width = (int) Double.parseDouble(v.toString());
            }
            if (width > 0) {
                // All current widths are read, the selected ones replaced, and the whole array
                // written back in one call.
                int[] widths = lightTable.getTableMeasurer().getColumnWidths();
                for (CellDataWrapper wrapper : set) {
                    if (wrapper.column < widths.length) {
                        widths[wrapper.column] = width;
                    }
                }
                lightTable.getPivotTable().SetColumnWidths(lightTable.getTableHandle(), widths);
                ret = true;
            }
        }
        return ret;
    }


    /**
     * Applies the spec's format to each selected cell in one of three ways, chosen per cell. The
     * spec is parsed once and the same SPSS_Format object serves every cell. Locations passed to
     * the display-heading setters are relative to the wrapper's area, with x as column and y as
     * row.
     */
    private boolean modifyFormat(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        TableLayer layer = lightTable.getCurrentLayer();
        long rowDisplayHeading = layer.getRowHeadingHandle();
        long columnDisplayHeading = layer.getColumnHeadingHandle();
        SPSS_Format newSPSSFormat = getSPSSFormat(mSpec.getFormat().trim());
        boolean hasDecimals = SPSSFormatHasDecimals(mSpec.getFormat().trim());
        for (CellDataWrapper wrapper : set) {
            CellData cellData = wrapper.cellData;
            SPSS_Format oldFormat = cellData.getSPSSFormat();
            Point p = lightTable.convertToAreaRelativeCellLoc(wrapper.areaType, wrapper.row, wrapper.column);
            int row = p.y;
            int column = p.x;
            // Cells with handle 0 get the new format set on the CellData, which is then passed to
            // SetEmptyCellProperties.
            if (cellData.getCellHandle() == 0) {
                cellData.setSPSSFormat(newSPSSFormat);
                lightTable.getDisplayHeadings().SetEmptyCellProperties(lightTable.getLayerHandle(),
                        rowDisplayHeading, columnDisplayHeading, row, column, cellData);
            }
            else if (!oldFormat.getFormatType().isNumericFormat() && newSPSSFormat.getFormatType().isNumericFormat()) {
                try {
                    double number = Double.parseDouble(cellData.getCellText());
                    lightTable.getDisplayHeadings().SetCellNumber(lightTable.getLayerHandle(), rowDisplayHeading,
                            columnDisplayHeading, row, column, newSPSSFormat.asInt(), number);
                }
                catch (NumberFormatException e) {
                    //do nothing
                }
            }
            else {

                // With decimals in the spec the new format replaces the old one outright; "F8.3"
                // shows 3 decimals.
                if (hasDecimals) {
                    lightTable.getCellText().SetNumberFormat(cellData.getCellHandle(), newSPSSFormat.asInt());
                }
                else {// no decimals given: keep the cell's current decimals
                    // The cell is read again with default format settings to learn its current
                    // decimals, which are copied onto the shared format before it is written; a
                    // cell at 2 decimals changed to "COMMA" keeps 2.
                    CellData cell = new CellData();
                    LtFormatSettings formatSettings = new LtFormatSettings();
                    LtCellFormatter cellFormatter = new LtCellFormatter(formatSettings);

                    lightTable.getCellText().fillInCellData(cell, lightTable.getTableHandle(), cellData.getCellHandle(), cellFormatter);

                    newSPSSFormat.setDecimals(cell.getSPSSFormat().getDecimals());

                    lightTable.getCellText().SetNumberFormat(cellData.getCellHandle(), newSPSSFormat.asInt());
                }
            }
            ret = true;
        }
        return ret;
    }


    /**
     * Parses leading letters and an optional width.decimals tail into an SPSS_Format whose width
     * is always 40. The letters choose the type through getFormatType; digits after a dot set the
     * decimals, and digits before it are ignored. Examples: "F8.2" gives type F, width 40, 2
     * decimals; "COMMA10" sets COMMA without touching decimals; a string not starting with a
     * letter sets only the width.
     */
    public static SPSS_Format getSPSSFormat(String format) {
        SPSS_Format spss = new SPSS_Format();
        spss.setWidth((short) 40);
        Pattern p = Pattern.compile("^[a-zA-Z]+");
        Matcher matcher = p.matcher(format);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spss.setFormatType(getFormatType(format.substring(start, end)));
            String dd = format.substring(end);
            if (dd.length() > 0) {
                String[] ddSplit = dd.split("\\.");
                // The part after the dot must be digits: "F8.x" makes parseInt throw
                // NumberFormatException. The value is cast to byte.
                if (ddSplit != null && ddSplit.length > 0 && ddSplit.length > 1 && ddSplit[1].length() > 0) {
                    spss.setDecimals((byte) Integer.parseInt(ddSplit[1]));
                }
            }
        }
        return spss;
    }


    /**
     * True whenever anything follows the leading letters, even without a dot: "F8" and "F8.2" both
     * count, "F" does not. modifyFormat uses it to decide whether to keep each cell's decimals.
     */
    private boolean SPSSFormatHasDecimals(String s) {
        boolean hasDecimals = false;
        Pattern p = Pattern.compile("^[a-zA-Z]+");
        Matcher matcher = p.matcher(s);
        if (matcher.find()) {
            int end = matcher.end();
            String dd = s.substring(end);
            if (dd.length() > 0) {
                hasDecimals = true;
            }
        }
        return hasDecimals;
    }


    /**
     * Maps a format keyword, ignoring case, to its FormatType; "PCT" maps to PERCENT. Any other
     * keyword is reported through ModifyOutputMgr as an invalid format and yields FormatType.NONE
     * instead of an exception.
     */
    public static FormatType getFormatType(String s) {
        if ("A".equalsIgnoreCase(s)) {
            return FormatType.A;
        }
        else if ("AHEX".equalsIgnoreCase(s)) {
            return FormatType.AHEX;
        }
        else if ("COMMA".equalsIgnoreCase(s)) {
            return FormatType.COMMA;
        }
        else if ("DOLLAR".equalsIgnoreCase(s)) {
            return FormatType.DOLLAR;
        }
        else if ("F".equalsIgnoreCase(s)) {
            return FormatType.F;
        }
        else if ("IB".equalsIgnoreCase(s)) {
            return FormatType.IB;
        }
        else if ("PIBHEX".equalsIgnoreCase(s)) {
            return FormatType.PIBHEX;
        }
        else if ("P".equalsIgnoreCase(s)) {
            return FormatType.P;
        }
        else if ("PIB".equalsIgnoreCase(s)) {
            return FormatType.PIB;
        }
        else if ("PK".equalsIgnoreCase(s)) {
            return FormatType.PK;
        }
        else if ("RB".equalsIgnoreCase(s)) {
            return FormatType.RB;
        }
        else if ("RBHEX".equalsIgnoreCase(s)) {
            return FormatType.RBHEX;
        }
        else if ("Z".equalsIgnoreCase(s)) {
            return FormatType.Z;
        }
        else if ("N".equalsIgnoreCase(s)) {
            return FormatType.N;
        }
        else if ("E".equalsIgnoreCase(s)) {
            return FormatType.E;
        }
        else if ("DATE".equalsIgnoreCase(s)) {
            return FormatType.DATE;
        }
        else if ("TIME".equalsIgnoreCase(s)) {
            return FormatType.TIME;
        }
        else if ("MTIME".equalsIgnoreCase(s)) {
            return FormatType.MTIME;
        }
        else if ("DATETIME".equalsIgnoreCase(s)) {
            return FormatType.DATETIME;
        }
        else if ("YMDHMS".equalsIgnoreCase(s)) {
            return FormatType.YMDHMS;
        }
        else if ("ADATE".equalsIgnoreCase(s)) {
            return FormatType.ADATE;
        }
        else if ("JDATE".equalsIgnoreCase(s)) {
            return FormatType.JDATE;
        }
        else if ("DTIME".equalsIgnoreCase(s)) {
            return FormatType.DTIME;
        }
        else if ("WKDAY".equalsIgnoreCase(s)) {
            return FormatType.WKDAY;
        }
        else if ("MONTH".equalsIgnoreCase(s)) {
            return FormatType.MONTH;
        }
        else if ("MOYR".equalsIgnoreCase(s)) {
            return FormatType.MOYR;
        }
        else if ("QYR".equalsIgnoreCase(s)) {
            return FormatType.QYR;
        }
        else if ("WKYR".equalsIgnoreCase(s)) {
            return FormatType.WKYR;
        }
        else if ("PCT".equalsIgnoreCase(s)) {
            return FormatType.PERCENT;
        }
        else if ("DOT".equalsIgnoreCase(s)) {
            return FormatType.DOT;
        }
        else if ("CCA".equalsIgnoreCase(s)) {
            return FormatType.CCA;
        }
        else if ("CCB".equalsIgnoreCase(s)) {
            return FormatType.CCB;
        }
        else if ("CCC".equalsIgnoreCase(s)) {
            return FormatType.CCC;
        }
        else if ("CCD".equalsIgnoreCase(s)) {
            return FormatType.CCD;
        }
        else if ("CCE".equalsIgnoreCase(s)) {
            return FormatType.CCE;
        }
        else if ("EDATE".equalsIgnoreCase(s)) {
            return FormatType.EDATE;
        }
        else if ("SDATE".equalsIgnoreCase(s)) {
            return FormatType.SDATE;
        }
        else {
            String message = "Invalid format(" + s + ")";
            ModifyOutputMgr.addErrorMessage(message);
            return FormatType.NONE;
        }
    }


    /**
     * Sends each selected cell to the replacement routine for its area type and reports true once
     * any cell is handled; area types outside 1 to 8 are passed over.
     */
    private boolean modifyReplace(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;

        for (CellDataWrapper wrapper : set) {
            if (wrapper.areaType == 7) {
                replaceDataCellText(wrapper, lightTable);
                ret = true;
            }
            else if (wrapper.areaType == 6) {
                replaceRowHeaderCellText(wrapper, lightTable);

                ret = true;
            }
            else if (wrapper.areaType == 5) {
                replaceColumnHeaderCellText(wrapper, lightTable);
                ret = true;
            }
            else if (wrapper.areaType == 1) {
                replaceTitleCellText(wrapper, lightTable);
                ret = true;
            }
            else if (wrapper.areaType == 8) {
                replaceLayerLabelCellText(wrapper, lightTable);
                ret = true;
            }
            else if (wrapper.areaType == 4) {
                replaceCornerCellText(wrapper, lightTable);

                ret = true;
            }
            else if (wrapper.areaType == 2) {
                replaceCaptionCellText(wrapper, lightTable);

                ret = true;
            }
            else if (wrapper.areaType == 3) {
                replaceFootnoteCellText(wrapper, lightTable);
                ret = true;
            }
        }
        return ret;
    }


    /**
     * Rewrites one data cell addressed by area-relative row and column. A non-empty replace string
     * is written as plain text and ends the call. Otherwise replaceValue is stored by cell kind:
     * numeric cells keep their format and take a parsed date or number, text cells take a number
     * shown as F40.2, and a value that fails to parse is written as text. A numeric cell with no
     * format is left unchanged.
     */
    private void replaceDataCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        long layerHandle = lightTable.getLayerHandle();
        TableLayer layer = lightTable.getCurrentLayer();
        long rowDisplayHeading = layer.getRowHeadingHandle();
        long columnDisplayHeading = layer.getColumnHeadingHandle();

        Point p = lightTable.convertToAreaRelativeCellLoc(wrapper.areaType, wrapper.row, wrapper.column);
        int row = p.y;
        int column = p.x;

        String replace = mSpec.getReplace();
        if (replace.length() > 0) {
            lightTable.getDisplayHeadings().SetCellString(layerHandle, rowDisplayHeading,
                    columnDisplayHeading,
                    row, column,
                    replace);
            return;
        }
        String replaceValue = mSpec.getReplaceValue();

        CellData cellData = wrapper.cellData;
        long tempFormat = 0;
        // The cell's current format is kept for the number written back; without a format 0 is
        // passed.
        if (cellData.getSPSSFormat() != null) {
            tempFormat = cellData.getSPSSFormat().asInt();
        }

        if (cellData.isNumeric()) {
            SPSS_Format cellFormat = cellData.getSPSSFormat();
            if (cellFormat != null) {
                try {
                    // Date and time cells parse the value with a Format built from the cell's own
                    // format, then convert the Date's epoch milliseconds through ValueFormatter
                    // before storing. Text the format cannot parse throws and falls to the text
                    // branch; a result that is not a Date writes nothing.
                    if (cellFormat.getFormatType().isDateOrTimeFormat()) {
                        InternationalFormatter formatter = new InternationalFormatter();
                        CellValueFormatter cellValueFormatter = new CellValueFormatter();
                        // The Format matching the cell's format translates the replace value back into a value.
                        Format format = cellValueFormatter.buildFormatter(cellFormat);
                        // Set the format so that parsing will work
                        formatter.setFormat(format);
                        Object newDateTime = formatter.stringToValue(replaceValue);
                        if (newDateTime instanceof java.util.Date) {
                            double newValue = ValueFormatter.convertJavaDateLongToDouble( ((Date) newDateTime).getTime() );
                            lightTable.getDisplayHeadings().SetCellNumber(layerHandle,
                                    rowDisplayHeading,
                                    columnDisplayHeading,
                                    row,
                                    column,
                                    tempFormat,
                                    newValue);
                        }
                    }
                    else {
                        // parse with the table's locale
                        NumberFormat numFormat = NumberFormat.getNumberInstance(lightTable.getFormatSettings().getLocale());
                        // The table locale's NumberFormat accepts grouping and reads only the
                        // leading numeric part, so "1,234.5" gives 1234.5 in an English locale and
                        // "12abc" gives 12; text with no leading number throws ParseException and
                        // is written as text.
                        Number myN = numFormat.parse(replaceValue);
                        double d = myN.doubleValue();
                        lightTable.getDisplayHeadings().SetCellNumber(layerHandle,
                                rowDisplayHeading,
                                columnDisplayHeading,
                                row,
                                column,
                                tempFormat,
                                d);
                    }
                }
                catch (Exception nfe) {
                    // fall back to the replace value as text.
                    lightTable.getDisplayHeadings().SetCellString(layerHandle,
                            rowDisplayHeading,
                            columnDisplayHeading,
                            row, column,
                            replaceValue);
                }
            }
        }
        else {
            // A text cell turns into a number shown as F40.2. For example, "3" displays as 3.00. A
            // non-numeric value is written as text instead.
            SPSS_Format defaultFormat = getSPSSFormat("F40.2");
            try {
                lightTable.getDisplayHeadings().SetCellNumber(layerHandle, rowDisplayHeading,
                        columnDisplayHeading, row, column, defaultFormat.asInt(),
                        Double.parseDouble(replaceValue));
            }
            catch (NumberFormatException nfe) {
                // fall back to the replace value as text.
                lightTable.getDisplayHeadings().SetCellString(layerHandle,
                        rowDisplayHeading,
                        columnDisplayHeading,
                        row, column,
                        replaceValue);
            }
        }
    }


    /**
     * Replaces a row header cell (isRowHeader true) or column header cell by turning its absolute
     * grid position into heading-relative indices and fetching the heading node. The title row and
     * layer label rows are subtracted from the row; row headers also lose the corner height from
     * the row, column headers the corner width from the column. Example: a title row, no layer
     * labels and a corner 2 rows high and 3 wide map a row header cell at (5, 1) to node (2, 1),
     * and a column header cell at (1, 4) to node (0, 1).
     */
    private void setRowHeaderCellText(CellDataWrapper wrapper, LightPivotTable lightTable, boolean isRowHeader) {
        long tableHandle = lightTable.getTableHandle();
        long nodeHandle = 0;

        TableLayer layer = lightTable.getCurrentLayer();
        long rowDisplayHeading = layer.getRowHeadingHandle();
        long columnDisplayHeading = layer.getColumnHeadingHandle();

        int layerLabelCount = 0;
        int titleCount = 0;
        if (lightTable.getTitleCellBounds().height > 0) {
            ++titleCount;
        }
        if (lightTable.getLayerCellBounds().height > 0) {
            layerLabelCount = lightTable.getlayerLabelRowCount();
        }

        Dimension cornerDim = lightTable.getCornerCellDimensions();
        int row = titleCount + layerLabelCount;
        int column = 0;
        if (isRowHeader) {
            row += cornerDim.height;
            nodeHandle = lightTable.getDisplayHeadings().GetRowNode(rowDisplayHeading, columnDisplayHeading,
                    wrapper.row - row, wrapper.column - column);
        }
        else {
            column += cornerDim.width;
            nodeHandle = lightTable.getDisplayHeadings().GetColumnNode(rowDisplayHeading, columnDisplayHeading, wrapper.row - row, wrapper.column - column);
        }
        // A non-empty replace string is written as node text and ends the call.
        String replace = mSpec.getReplace();
        if (replace.length() > 0) {
            lightTable.getDisplayHeadings().SetNodeString(tableHandle, nodeHandle, replace);
            return;
        }
        String replaceValue = mSpec.getReplaceValue();
        CellData cellData = wrapper.cellData;
        // Numeric headings keep their format; unlike data cells, plain numbers go through
        // Double.parseDouble, so "1,234" fails and is written as text. A numeric heading without a
        // format takes the value as text.
        if (cellData.isNumeric()) {
            SPSS_Format cellFormat = cellData.getSPSSFormat();

            if (cellFormat != null) {
                long tempFormat = 0;
                if (cellData.getSPSSFormat() != null) {
                    tempFormat = cellData.getSPSSFormat().asInt();
                }

                try {
                    if (cellFormat.getFormatType().isDateOrTimeFormat()) {
                        InternationalFormatter formatter = new InternationalFormatter();
                        CellValueFormatter cellValueFormatter = new CellValueFormatter();
                        Format format = cellValueFormatter.buildFormatter(cellFormat);
                        formatter.setFormat(format);
                        Object newDateTime = formatter.stringToValue(replaceValue);
                        if (newDateTime instanceof java.util.Date) {
                            double newValue = ValueFormatter.convertJavaDateLongToDouble( ((Date) newDateTime).getTime() );
                            lightTable.getDisplayHeadings().SetNodeNumber(tableHandle, nodeHandle,
                                    tempFormat, newValue);
                        }
                    }
                    else {
                        lightTable.getDisplayHeadings().SetNodeNumber(tableHandle, nodeHandle,
                                tempFormat, Double.parseDouble(replaceValue));
                    }
                }
                catch (Exception nfe) {
                    // fall back to the replace value as text.
                    lightTable.getDisplayHeadings().SetNodeString(tableHandle, nodeHandle, replaceValue);
                }
            }
            else {
                lightTable.getDisplayHeadings().SetNodeString(tableHandle, nodeHandle, replaceValue);
            }
        }
        else {
            // A text header becomes the number replaceValue, shown as F40.2. A non-numeric value
            // is written as text instead.
            setNodeNumberOrText(lightTable, tableHandle, nodeHandle, replaceValue);
        }
    }

    /**
     * Writes value to the heading node as a number shown as F40.2, or as text when it is not a
     * number.
     */
    private static void setNodeNumberOrText(LightPivotTable lightTable, long tableHandle, long node, String value) {
        // Example: "7" is stored as the number 7 and shown as 7.00, while "n/a" is stored as text.
        try {
            lightTable.getDisplayHeadings().SetNodeNumber(tableHandle, node,
                    getSPSSFormat("F40.2").asInt(), Double.parseDouble(value));
        }
        catch (NumberFormatException nfe) {
            lightTable.getDisplayHeadings().SetNodeString(tableHandle, node, value);
        }
    }


    /**
     * Column header cells go through the column-node lookup of setRowHeaderCellText.
     */
    private void replaceColumnHeaderCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        setRowHeaderCellText(wrapper, lightTable, false);
    }


    /**
     * Row header cells go through the row-node lookup of setRowHeaderCellText.
     */
    private void replaceRowHeaderCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        setRowHeaderCellText(wrapper, lightTable, true);
    }


    /**
     * Replaces corner text. With a replace string, a cell with handle 0 in a table that shows
     * dimension names in the corner takes the handle of the row dimension under its column, found
     * by getDimensionIndex; in that case, and whenever the handle stays 0, the text goes to the
     * corner through SetCornerText, otherwise into the cell. Without a replace string, numeric
     * cells take the parsed value as a number, and text cells write it to the corner node of the
     * wrapper's column when one exists.
     */
    private void replaceCornerCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        long tableHandle = lightTable.getTableHandle();

        CellData cellData = wrapper.cellData;
        String replace = mSpec.getReplace();
        if (replace.length() > 0) {
            long cellHandle = cellData.getCellHandle();
            int dimensionIndex = getDimensionIndex(lightTable, 4, wrapper.row, wrapper.column);

            boolean isCorner = false;
            if (cellHandle == 0 && lightTable.areDimensionNamesInCorner()) {
                long rowDimensions[] = lightTable.getPivotTable().GetRowDimensions(lightTable.getTableHandle());
                cellHandle = rowDimensions[dimensionIndex];
                isCorner = true;
            }
            if (cellHandle == 0 || isCorner) {
                lightTable.getPivotTable().SetCornerText(tableHandle, replace, 0, 0);
            }
            else {
                lightTable.getCellText().SetString(tableHandle, cellHandle, mSpec.getReplace());
            }
            return;
        }
        String replaceValue = mSpec.getReplaceValue();
        if (cellData.isNumeric()) {
            SPSS_Format cellFormat = cellData.getSPSSFormat();
            if (cellFormat != null) {
                try {
                    if (cellFormat.getFormatType().isDateOrTimeFormat()) {
                        InternationalFormatter formatter = new InternationalFormatter();
                        CellValueFormatter cellValueFormatter = new CellValueFormatter();
                        Format format = cellValueFormatter.buildFormatter(cellFormat);
                        formatter.setFormat(format);
                        Object newDateTime = formatter.stringToValue(replaceValue);
                        if (newDateTime instanceof java.util.Date) {
                            double newValue = ValueFormatter.convertJavaDateLongToDouble(((Date) newDateTime).getTime());
                            lightTable.getCellText().SetNumber(tableHandle,
                                    cellData.getCellHandle(), newValue);
                        }
                    }
                    else {
                        lightTable.getCellText().SetNumber(tableHandle,
                                cellData.getCellHandle(), Double.parseDouble(replaceValue));
                    }
                }
                catch (Exception nfe) {
                    // Parse failures here are printed and the cell keeps its value, unlike the
                    // data and heading paths, which fall back to text.
                    nfe.printStackTrace();
                }
            }
            else {
                // Without a format the value is parsed directly; a non-number throws
                // NumberFormatException out of this call.
                lightTable.getCellText().SetNumber(tableHandle,
                        cellData.getCellHandle(), Double.parseDouble(replaceValue));
            }
        }
        else {
            long spssStyle = 0;
            long cornerNode = 0;
            TableLayer layer = lightTable.getCurrentLayer();
            // The corner node is looked up by the wrapper's absolute column in the row heading; a
            // handle of 0 or less writes nothing.
            cornerNode = lightTable.getDisplayHeadings().GetCornerNode(layer.getRowHeadingHandle(), wrapper.column);
            if (cornerNode > 0) {
                setNodeNumberOrText(lightTable, tableHandle, cornerNode, replaceValue);
            }
        }
    }


    /**
     * Only a non-empty replace string changes the caption; replaceValue alone does nothing here.
     */
    private void replaceCaptionCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        String replace = mSpec.getReplace();
        if (replace.length() > 0) {
            lightTable.getPivotTable().SetCaption(lightTable.getTableHandle(), replace);
        }
    }


    /**
     * Only a non-empty replace string is used, and it goes to the first footnote listed on the
     * cell. A standard marker is passed as null and a custom marker is passed back unchanged, so
     * only the text changes.
     */
    private void replaceFootnoteCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        String replace = mSpec.getReplace();
        if (replace.length() == 0) {
            return;
        }

        CellData cellData = wrapper.cellData;
        int[] footnoteIndex = cellData.getFootnotesIndexArray();
        Footnote footnote = null;
        if (footnoteIndex != null && footnoteIndex.length > 0) {
            footnote = lightTable.getFootnoteHandler().getFootnote(footnoteIndex[0]);
            if (footnote.isStandardMarker()) {
                lightTable.getPivotTable().SetFootnote(lightTable.getTableHandle(), footnoteIndex[0], replace, null);
            }
            else {
                lightTable.getPivotTable().SetFootnote(lightTable.getTableHandle(), footnoteIndex[0], replace,
                        footnote.getMarker());
            }
        }
    }


    /**
     * The title likewise changes only with a non-empty replace string.
     */
    private void replaceTitleCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        String replace = mSpec.getReplace();
        if (replace.length() == 0) {
            return;
        }
        lightTable.getPivotTable().SetTableTitle(lightTable.getTableHandle(), replace);
    }


    /**
     * The layer dimension index is the wrapper row minus the title row, so row 2 under a title is
     * dimension 1. Node handles of 0 or less change nothing; replace wins over replaceValue, and
     * an empty replaceValue does nothing.
     */
    private void replaceLayerLabelCellText(CellDataWrapper wrapper, LightPivotTable lightTable) {
        int titleCount = 0;
        if (lightTable.getTitleCellBounds().height > 0) {
            ++titleCount;
        }

        long nodeHandle = -1;
        int dimLayerIndex = wrapper.row - titleCount; // dimensionIndex
        long tableHandle = lightTable.getTableHandle();
        long layerDisplayHeading = lightTable.getLayerHandle();
        nodeHandle = lightTable.getDisplayHeadings().GetLayerNode(layerDisplayHeading, dimLayerIndex);
        if (nodeHandle > 0) {
            String replace = mSpec.getReplace();
            if (replace.length() > 0) {
                lightTable.getDisplayHeadings().SetNodeString(tableHandle, nodeHandle, replace);
            }
            else {
                String replaceValue = mSpec.getReplaceValue();
                if (replaceValue.length() > 0) {
                    setNodeNumberOrText(lightTable, tableHandle, nodeHandle, replaceValue);
                }
            }
        }

    }


    /**
     * Finds which heading dimension covers a corner or row header column, or a column header row,
     * by adding dimension widths or heights until the total passes the index. Example: row
     * dimensions 2 and 1 columns wide with col 2 reach 2 after the first, not above 2, then 3
     * after the second, giving 1. Column header rows are first shifted past the title and layer
     * label rows. Other area types, and indices past the last dimension, give -1.
     */
    private static int getDimensionIndex(LightPivotTable lightTable, int cellAreaType, int row, int col) {
        int ret = -1;
        int totalCount = 0;
        TableLayer currentLayer = lightTable.getCurrentLayer();

        switch (cellAreaType) {
            case 4:
            case 6: {
                totalCount = 0;
                int dimCount = lightTable.getDisplayHeadings().RowHeadingGetNumDimensions(currentLayer.getRowHeadingHandle());
                for (int i = 0; i < dimCount; i++) {
                    totalCount += lightTable.getDisplayHeadings().RowHeadingGetDimensionWidth(currentLayer.getRowHeadingHandle(), i);
                    if (totalCount > col) {
                        ret = i;
                        break;
                    }
                }
                break;
            }

            case 5: {
                totalCount = 0;
                int newRow = row - ((lightTable.getTitleCellBounds().height > 0 ? 1 : 0) + (lightTable.getLayerCellBounds().height > 0 ? lightTable.getlayerLabelRowCount() : 0));
                int dimCount = lightTable.getDisplayHeadings().ColumnHeadingGetNumDimensions(currentLayer.getColumnHeadingHandle());
                for (int i = 0; i < dimCount; i++) {
                    totalCount += lightTable.getDisplayHeadings().ColumnHeadingGetDimensionHeight(currentLayer.getColumnHeadingHandle(), i);
                    if (totalCount > newRow) {
                        ret = i;
                        break;
                    }
                }
                break;
            }
            default: {
                ret = -1;
                break;
            }
        }
        return ret;
    }


    /**
     * Returns the default font of an area type: title, caption (also for type 8), footer, or the
     * area font from the corner, column header, row header or data font sets. Unknown types return
     * null.
     */
    private Font getAreaFont(LightPivotTable lightTable, int areaType) {
        Font defaultFont = null;
        TableFonts tableFonts = null;
        switch (areaType) {
            case 1:
                defaultFont = lightTable.getTitleFont();
                break;
            case 2:
            case 8:
                defaultFont = lightTable.getCaptionFont();
                break;
            case 3:
                defaultFont = lightTable.getFooterFont();
                break;
            case 4:
                tableFonts = lightTable.getCornerFonts();
                break;
            case 5:
                tableFonts = lightTable.getColumnHeaderFonts();
                break;
            case 6:
                tableFonts = lightTable.getRowHeaderFonts();
                break;
            case 7:
                tableFonts = lightTable.getDataFonts();
                break;
            default:
                break;
        }
        if (tableFonts != null) {
            defaultFont = tableFonts.getAreaFont();
        }
        return defaultFont;
    }


    /**
     * Adds an empty string cell to the current layer at a data-relative row and column, without
     * the title, layer label and corner offsets, and returns a CellData that carries only the new
     * handle. Callers pass absolute positions minus the row header start and the corner width.
     */
    private static CellData createEmptyCellData(LightPivotTable lightTable, int row, int col) {
        CellData ret = new CellData();

        TableLayer currentLayer = lightTable.getCurrentLayer();

        long rowHeadingHandle = currentLayer.getRowHeadingHandle();
        long columnHeadingHandle = currentLayer.getColumnHeadingHandle();
        long nodeHandle = lightTable.getDisplayHeadings().AddStringCell(lightTable.getTableHandle(), lightTable.getLayerHandle(),
                rowHeadingHandle, row, columnHeadingHandle, col, "");
        ret.setCellHandle(nodeHandle);
        return ret;
    }


    /**
     * Comparisons that doExpressSelect applies against a single number.
     */
    enum SelOperator {
        GreatEqualThan, LessEqualThan, GreatThan, LessThan, NotEqual, Equal, Missing
    }

    /**
     * Bound rules for doBetweenSelect: BetweenEqual includes both bounds, BetweenNotEqual neither,
     * BetweenLowerEqual only the lower and BetweenTopEqual only the upper.
     */
    enum BetweenOperator {
        BetweenEqual, BetweenNotEqual, BetweenLowerEqual, BetweenTopEqual
    }


    /**
     * Orders wrappers by cell number, smallest first; equal numbers compare as 0, and SPSS_MISSING
     * values sort before all others.
     */
    private class CellAscendingComparator implements Comparator<CellDataWrapper> {

        @Override
        public int compare(CellDataWrapper w1, CellDataWrapper w2) {

            return (w1.cellData.getNumber() > w2.cellData.getNumber() ? 1 : (w1.cellData.getNumber() < w2.cellData.getNumber() ? -1 : 0));
        }

    }


    /**
     * Pairs a cell with its area type and absolute position in the laid-out grid, with rows
     * counted from the top including title and layer label rows and columns from the left
     * including row header columns. equals and hashCode are not overridden, so the sets used here
     * hold one entry per wrapper object, even when two wrappers share a position.
     */
    class CellDataWrapper {
        final CellData cellData;
        // 1 title, 2 caption, 3 footnotes, 4 corner, 5 column header, 6 row header, 7 data, 8 layer label
        final int areaType;
        final int row;
        final int column;


        CellDataWrapper(CellData cellData, int areaType, int row, int column) {
            this.cellData = cellData;
            this.areaType = areaType;
            this.row = row;
            this.column = column;
        }
    }


    /**
     * Selects every data cell of whole correlation tables, only when the correlation flag is set.
     * A Correlations table from the Correlations procedure returns false so it goes on to the
     * heading passes; the simulation procedures, and any subtype StatisticsKeyHelper reports as a
     * correlation type, select the whole data area.
     */
    private boolean selectStatisticsOrExpressionForTable(LightPivotTable lightTable, Set<CellDataWrapper> set) {

        if ("true".equalsIgnoreCase(mSpec.getCorrelation())) {
            if ("Correlations".equals(mItem.getSubType()) && "Correlations".equals(mItem.getProcedureName())) {
                return false;
            }
            else if ("Correlations".equals(mItem.getSubType()) && ("Simulation Plan".equals(mItem.getProcedureName()) || "Simulation Run".equals(mItem.getProcedureName()))) {
                return selectTableDataCells(lightTable, set);
            }
            else if (StatisticsKeyHelper.isSubType(mItem.getSubType(), StatisticsKeyHelper.StatisticsType.Correlation)) {
                return selectTableDataCells(lightTable, set);
            }
        }

        return false;
    }


    /**
     * Recognises particular tables by procedure name and subtype when the correlation flag is set.
     * Each recognised case returns true whether or not its selector found cells, so
     * selectStatisticsOrExpression stops there.
     */
    private boolean selectStatisticsOrExpressionSpecial(LightPivotTable lightTable, Set<CellDataWrapper> set) {

        if ("true".equalsIgnoreCase(mSpec.getCorrelation())) {
            if ("Conjoint Analysis".equals(mItem.getProcedureName()) && "Correlations".equals(mItem.getSubType())) {
                // This table has no Correlations dimension, so the cells labelled 'value' are selected instead.
                selectValueCells(lightTable, set);
                return true;
            }
            // None of these tables have a Correlation dimension either, so all non-eigenvalue cells are selected.
            else if ("CPR Original Correlations".equals(mItem.getSubType()) || "CPR Transformed Correlations".equals(mItem.getSubType())
                    || "CATPCA Correlations Original Variables".equals(mItem.getSubType())
                    || "CATPCA Correlations Transformed Variables".equals(mItem.getSubType())) {
                selectNoEigenvalueCells(lightTable, set);
                return true;
            }
            else if ("Probit Analysis".equals(mItem.getProcedureName())
                    && "Covariances and Correlations of Parameter Estimates".equals(mItem.getSubType())) {
                // Probit tables take only the cells above the diagonal of the data area.
                selectTopRightCells(lightTable, set);
                return true;
            }
        }
        return false;
    }


    /**
     * Selects the whole data area column by column, creating empty cells where needed; returns
     * false only when the data area has no cells.
     */
    private boolean selectTableDataCells(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        for (int column = 0; column < dim.width; column++) {
            for (int row = 0; row < dim.height; row++) {
                CellData tempCellData = lightTable.getCell(row + startRowIndex, column + startColumnIndex);
                if (tempCellData == null) {
                    tempCellData = createEmptyCellData(lightTable, row, column);
                }
                set.add(new CellDataWrapper(tempCellData, 7, row + startRowIndex, column + startColumnIndex));
                ret = true;
            }
        }
        return ret;
    }


    /**
     * Selects data cells strictly above the diagonal, where the column index exceeds the row
     * index. Example: a 3 by 3 data area yields (0,1), (0,2) and (1,2), three cells.
     */
    private boolean selectTopRightCells(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        for (int row = 0; row < dim.height; row++) {
            for (int column = row + 1; column < dim.width; column++) {
                CellData tempCellData = lightTable.getCell(row + startRowIndex, column + startColumnIndex);
                if (tempCellData == null) {
                    tempCellData = createEmptyCellData(lightTable, row, column);
                }
                set.add(new CellDataWrapper(tempCellData, 7, row + startRowIndex, column + startColumnIndex));
                ret = true;
            }
        }
        return ret;
    }


    /**
     * Selects data under headings whose English text is "value", ignoring case, following the
     * selectColumns choice; "both" unions column and row matches.
     */
    private boolean selectValueCells(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        ArrayList<String> includeList = new ArrayList<String>();
        includeList.add("value");

        boolean ret1 = false;
        if ("both".equalsIgnoreCase(mSpec.getSelectColumns())) {
            ret1 |= selectStatisticsOrExpressionForColumnsWithException(lightTable, set, includeList, null);
            ret = ret1 | selectStatisticsOrExpressionForRowsWithException(lightTable, set, includeList, null);
        }
        else if ("true".equalsIgnoreCase(mSpec.getSelectColumns())) {
            ret = selectStatisticsOrExpressionForColumnsWithException(lightTable, set, includeList, null);
        }
        else {
            ret = ret1 | selectStatisticsOrExpressionForRowsWithException(lightTable, set, includeList, null);
        }
        return ret;
    }


    /**
     * Uses the exclusion list of eigenvalue, dimension and multiple correspondence headings. For
     * "both" a data cell is taken only when neither its column nor its row heading is excluded;
     * for columns or rows alone, any heading outside the list selects its cells.
     */
    private boolean selectNoEigenvalueCells(LightPivotTable lightTable, Set<CellDataWrapper> set) {
        boolean ret = false;
        ArrayList<String> excludeList = new ArrayList<String>();
        excludeList.add("eigenvalue");
        excludeList.add("dimension");
        excludeList.add("multiple correspondence");

        boolean ret1 = false;
        if ("both".equalsIgnoreCase(mSpec.getSelectColumns())) {
            ret1 |= selectStatisticsOrExpressionForColumnsRowsExclusion(lightTable, set, excludeList);
            ret = ret1; // both components have been processed for exceptions.
        }
        else if ("true".equalsIgnoreCase(mSpec.getSelectColumns())) {
            ret = selectStatisticsOrExpressionForColumnsWithException(lightTable, set, null, excludeList);
        }
        else {
            ret = ret1 | selectStatisticsOrExpressionForRowsWithException(lightTable, set, null, excludeList);
        }
        return ret;
    }


    /**
     * Same two-pass column walk as selectStatisticsOrExpressionForColumns, but a heading matches
     * by list instead of by statistic: its lower-cased English text is in includeList, or
     * excludeList is given and does not hold it. Either list may be null. With excludeList, every
     * heading outside it, outer headings included, selects the data beneath.
     */
    private boolean selectStatisticsOrExpressionForColumnsWithException(LightPivotTable lightTable, Set<CellDataWrapper> set,
            ArrayList<String> includeList, ArrayList<String> excludeList) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        ArrayList<String> colList = new ArrayList<String>();
        for (HeaderCellData[] headers : lightTable.getCurrentLayer().getColumnHeader().getCellData()) {
            int tempColumnIndex = getStartColumnIndex(lightTable);
            for (HeaderCellData cellData : headers) {
                if (cellData != null) {
                    String englishText = cellData.getEnglishCellText();
                    // A header matches when its English text is in includeList or not in excludeList.
                    if ((englishText != null && includeList != null && includeList.contains(englishText.toLowerCase()))
                            || (englishText != null && excludeList != null && !excludeList.contains(englishText.toLowerCase()))) {
                        colList.add("" + tempColumnIndex);
                        //set the data cells
                        int columnSpan = cellData.getColumnSpan();
                        for (int row = 0; row < dim.height; row++) {
                            for (int column = 0; column < columnSpan; column++) {
                                CellData tempCellData = lightTable.getCell(row + startRowIndex, tempColumnIndex + column);
                                if (tempCellData == null) {
                                    tempCellData = createEmptyCellData(lightTable, row, tempColumnIndex - startColumnIndex + column);
                                }
                                set.add(new CellDataWrapper(tempCellData, 7, row + startRowIndex, tempColumnIndex + column));
                                ret = true;
                            }
                        }
                    }
                }
                tempColumnIndex++;
            }
        }
        TableLayer currentLayer = lightTable.getCurrentLayer();
        Object[] colHeadings = null;
        for (int i = 0; i < lightTable.getDataCellDimensions().width; i++) {
            long[] largetCategories = lightTable.getDisplayHeadings().GetColumnCategories(currentLayer.getColumnHeadingHandle(), i);
            for (int j = 0; j < largetCategories.length; j++) {
                HeaderCellData cellData = new HeaderCellData();
                lightTable.getCellText().fillInCellDataEx(cellData, lightTable.getTableHandle(), largetCategories[j], lightTable.getCellFormatter());
                String englishText = cellData.getEnglishCellText();
                if ((englishText != null && includeList != null && includeList.contains(englishText.toLowerCase()))
                        || (englishText != null && excludeList != null && !excludeList.contains(englishText.toLowerCase()))) {
                    if (!colList.contains("" + (i + startColumnIndex))) {
                        for (int row = 0; row < dim.height; row++) {
                            //set the cells to modify
                            CellData tempCellData = lightTable.getCell(row + startRowIndex, i + startColumnIndex);
                            if (tempCellData == null) {
                                tempCellData = createEmptyCellData(lightTable, row, i);
                            }
                            set.add(new CellDataWrapper(tempCellData, 7, row + startRowIndex, i + startColumnIndex));
                            ret = true;
                        }
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Row counterpart of selectStatisticsOrExpressionForColumnsWithException, using the row walk
     * of selectStatisticsOrExpressionForRows.
     */
    private boolean selectStatisticsOrExpressionForRowsWithException(LightPivotTable lightTable, Set<CellDataWrapper> set,
            ArrayList<String> includeList, ArrayList<String> excludeList) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        int tempRowIndex = startRowIndex;
        ArrayList<String> rowList = new ArrayList<String>();
        for (HeaderCellData[] headers : lightTable.getCurrentLayer().getRowHeader().getCellData()) {
            for (HeaderCellData cellData : headers) {
                if (cellData != null) {
                    String englishText = cellData.getEnglishCellText();
                    // A header matches when its English text is in includeList or not in excludeList.
                    if ((englishText != null && includeList != null && includeList.contains(englishText.toLowerCase()))
                            || (englishText != null && excludeList != null && !excludeList.contains(englishText.toLowerCase()))) {
                        rowList.add("" + tempRowIndex);
                        //set the data cells
                        int rowSpan = cellData.getRowSpan();
                        for (int column = 0; column < dim.width; column++) {
                            for (int row = 0; row < rowSpan; row++) {
                                CellData tempCellData = lightTable.getCell(tempRowIndex + row, startColumnIndex + column);
                                if (tempCellData == null) {
                                    tempCellData = createEmptyCellData(lightTable, tempRowIndex - startRowIndex + row, column);
                                }
                                set.add(new CellDataWrapper(tempCellData, 7, tempRowIndex + row, startColumnIndex + column));
                                ret = true;
                            }
                        }
                    }
                }
            }

            tempRowIndex++;
        }

        TableLayer currentLayer = lightTable.getCurrentLayer();
        Object[] rowHeadings = null;
        for (int i = 0; i < lightTable.getDataCellDimensions().height; i++) {
            long[] largetCategories = lightTable.getDisplayHeadings().GetRowCategories(currentLayer.getRowHeadingHandle(), i, false);
            for (int j = 0; j < largetCategories.length; j++) {
                HeaderCellData cellData = new HeaderCellData();
                lightTable.getCellText().fillInCellDataEx(cellData, lightTable.getTableHandle(), largetCategories[j], lightTable.getCellFormatter());
                String englishText = cellData.getEnglishCellText();
                if ((englishText != null && includeList != null && includeList.contains(englishText.toLowerCase()))
                        || (englishText != null && excludeList != null && !excludeList.contains(englishText.toLowerCase()))) {
                    if (!rowList.contains("" + (i + startRowIndex))) {
                        //set the data cells
                        for (int column = 0; column < dim.width; column++) {
                            //set the cells to modify
                            CellData tempCellData = lightTable.getCell(i + startRowIndex, column + startColumnIndex);
                            if (tempCellData == null) {
                                tempCellData = createEmptyCellData(lightTable, i, column);
                            }
                            set.add(new CellDataWrapper(tempCellData, 7, i + startRowIndex, column + startColumnIndex));
                            ret = true;
                        }
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Builds the set of absolute columns under excluded column headings and the set of absolute
     * rows beside excluded row headings, from both the header grid and the category lookup, then
     * selects every data cell outside both sets. excludeList must not be null. Example: a 3 by 3
     * data area starting at row 4, column 2, with column 2 and row 6 excluded, selects the 4 cells
     * in columns 3 to 4 and rows 4 to 5.
     */
    private boolean selectStatisticsOrExpressionForColumnsRowsExclusion(LightPivotTable lightTable, Set<CellDataWrapper> set,
            ArrayList<String> excludeList) {
        boolean ret = false;

        // Selects the data cells whose column and row headers are both outside excludeList.
        Set<Integer> colSet = new HashSet<Integer>(); // unique set for exclusion of the "eigenvalue" column(s)

        // COLUMNS ...
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        int tempColumnIndex = startColumnIndex;
        ArrayList<String> colList = new ArrayList<String>();
        for (HeaderCellData[] headers : lightTable.getCurrentLayer().getColumnHeader().getCellData()) {
            tempColumnIndex = getStartColumnIndex(lightTable);
            for (HeaderCellData cellData : headers) {
                if (cellData != null) {
                    String englishText = cellData.getEnglishCellText();
                    if (englishText != null && excludeList.contains(englishText.toLowerCase())) {
                        colList.add("" + tempColumnIndex);
                        //set the data cells
                        int columnSpan = cellData.getColumnSpan();
                        for (int row = 0; row < dim.height; row++) {
                            for (int column = 0; column < columnSpan; column++) {
                                colSet.add(tempColumnIndex + column);
                            }
                        }
                    }
                }
                ++tempColumnIndex;
            }
        }
        TableLayer currentLayer = lightTable.getCurrentLayer();
        Object[] colHeadings = null;
        for (int i = 0; i < lightTable.getDataCellDimensions().width; i++) {
            long[] largetCategories = lightTable.getDisplayHeadings().GetColumnCategories(currentLayer.getColumnHeadingHandle(), i);
            for (int j = 0; j < largetCategories.length; j++) {
                HeaderCellData cellData = new HeaderCellData();
                lightTable.getCellText().fillInCellDataEx(cellData, lightTable.getTableHandle(), largetCategories[j], lightTable.getCellFormatter());
                String englishText = cellData.getEnglishCellText();
                if ((englishText != null && excludeList.contains(englishText.toLowerCase()))) {
                    if (!colList.contains("" + (i + startColumnIndex))) {
                        for (int row = 0; row < dim.height; row++) {
                            colSet.add(i + startColumnIndex);
                        }
                    }
                }
            }
        }

        // ROWS ...
        Set<Integer> rowStatisticSet = new HashSet<Integer>(); // unique set for exclusion of the "eigenvalue" row(s)
        int tempRowIndex = startRowIndex;
        ArrayList<String> rowList = new ArrayList<String>();
        for (HeaderCellData[] headers : lightTable.getCurrentLayer().getRowHeader().getCellData()) {
            for (HeaderCellData cellData : headers) {
                if (cellData != null) {
                    String englishText = cellData.getEnglishCellText();
                    if (englishText != null && excludeList.contains(englishText.toLowerCase())) {
                        rowList.add("" + tempRowIndex);
                        //set the data cells
                        int rowSpan = cellData.getRowSpan();
                        for (int column = 0; column < dim.width; column++) {
                            for (int row = 0; row < rowSpan; row++) {
                                rowStatisticSet.add(tempRowIndex + row);
                            }
                        }
                    }
                }
            }

            tempRowIndex++;
        }

        currentLayer = lightTable.getCurrentLayer();
        Object[] rowHeadings = null;
        for (int i = 0; i < lightTable.getDataCellDimensions().height; i++) {
            long[] largetCategories = lightTable.getDisplayHeadings().GetRowCategories(currentLayer.getRowHeadingHandle(), i, false);
            for (int j = 0; j < largetCategories.length; j++) {
                HeaderCellData cellData = new HeaderCellData();
                lightTable.getCellText().fillInCellDataEx(cellData, lightTable.getTableHandle(), largetCategories[j], lightTable.getCellFormatter());
                String englishText = cellData.getEnglishCellText();
                if (englishText != null && excludeList.contains(englishText.toLowerCase())) {
                    if (!rowList.contains("" + (i + startRowIndex))) {
                        //set the data cells
                        for (int column = 0; column < dim.width; column++) {
                            rowStatisticSet.add(i + startRowIndex);
                        }
                    }
                }
            }
        }

        // VALUES ...
        for (int column = 0; column < dim.width; column++) {
            for (int row = 0; row < dim.height; row++) {
                if (!colSet.contains(column + startColumnIndex) && !rowStatisticSet.contains(row + startRowIndex)) {
                    CellData tempCellData = lightTable.getCell(row + startRowIndex, column + startColumnIndex);
                    if (tempCellData == null) {
                        tempCellData = createEmptyCellData(lightTable, row, column);
                    }
                    set.add(new CellDataWrapper(tempCellData, 7, row + startRowIndex, column + startColumnIndex));
                    ret = true;
                }
            }
        }

        return ret;
    }


    /**
     * Reports whether the innermost row header column, just left of the data, shows the same cell
     * handle on more than one data row. The check runs only when the corner is more than one
     * column wide; otherwise the result is false.
     */
    private boolean hasRepeatRowHeader(LightPivotTable lightTable) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        ArrayList<Long> rowHeaderList = new ArrayList<Long>();
        if (startColumnIndex > 1) {
            for (int row = 0; row < dim.height; row++) {
                CellData tempCellData = lightTable.getCell(row + startRowIndex, startColumnIndex - 1);
                if (tempCellData != null) {
                    long cellHandle = tempCellData.getCellHandle();
                    if (rowHeaderList.contains(cellHandle)) {
                        return true;
                    }
                    else {
                        rowHeaderList.add(cellHandle);
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Same test on the row just above the data, across the data columns; it runs only when the row
     * header starts below row 1.
     */
    private boolean hasRepeatColumnHeader(LightPivotTable lightTable) {
        boolean ret = false;
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        ArrayList<Long> headerList = new ArrayList<Long>();
        if (startRowIndex > 1) {
            for (int column = 0; column < dim.width; column++) {
                CellData tempCellData = lightTable.getCell(startRowIndex - 1, column + startColumnIndex);
                if (tempCellData != null) {
                    long cellHandle = tempCellData.getCellHandle();
                    if (headerList.contains(cellHandle)) {
                        return true;
                    }
                    else {
                        headerList.add(cellHandle);
                    }
                }
            }
        }
        return ret;
    }


    /**
     * Builds a string holding the background color, text color and bold flag
     * of each data cell.
     */
    private String processSelectedCells(LightPivotTable lightTable) {
        // Every data cell is visited column by column, not only the selected ones. Each non-null
        // cell adds its background string, a comma, its text colour string, a comma, 1 or 0 for
        // bold, and a semicolon; a bold cell with no colour strings adds ",,1;". Positions with no
        // cell add nothing, so where cells are absent entries cannot be matched to positions by
        // order alone.
        StringBuilder buff = new StringBuilder();
        Dimension dim = lightTable.getDataCellDimensions();
        int startRowIndex = getRowHeaderStartRowIndex(lightTable);
        int startColumnIndex = getStartColumnIndex(lightTable);
        for (int column = 0; column < dim.width; column++) {
            for (int row = 0; row < dim.height; row++) {
                CellData tempCellData = lightTable.getCell(startRowIndex + row, startColumnIndex + column);
                if (tempCellData != null) {
                    String backgroundColorStr = tempCellData.getBackgroundColorString();
                    if (backgroundColorStr != null && backgroundColorStr.length() > 0) {
                        buff.append(backgroundColorStr);
                    }
                    buff.append(",");
                    String textColorStr = tempCellData.getTextColorString();
                    if (textColorStr != null && textColorStr.length() > 0) {
                        buff.append(tempCellData.getTextColorString());
                    }
                    buff.append(",");
                    if (tempCellData.isBold()) {
                        buff.append(1);
                    }
                    else {
                        buff.append(0);
                    }
                    buff.append(";");
                }
            }
        }
        return buff.toString();
    }

}
