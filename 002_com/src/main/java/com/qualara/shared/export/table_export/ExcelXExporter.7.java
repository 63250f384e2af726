package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.shared.core_tools.format.NumberReformatter;
import com.qualara.uitools.util.IOptionConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.prefs.Preferences;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment;

public class ExcelXExporter {
    private boolean mIncludeFootnoteAndCaption;
    private ExportStatisticsOutputToXLSX mExcelXLSXWriter;
    private CustomCurrencyInfo[] mCurrencyInfo = null;

    // _ Border tracker --------------------------------------------------------------------------------------------
    private ArrayList<Integer> mRowDimLines = new ArrayList<Integer>();
    private ArrayList<Integer> mColDimLines = new ArrayList<Integer>();

    // _ Class to read in the custom currency formattings from the prefs ------------------------------
    class CustomCurrencyInfo {
        public char decimal = '.';
        public String allPrefix = "";
        public String allSuffix = "";
        public String negPrefix = "";
        public String negSuffix = "";
    }
    // _ CONTENT - Methods --------------------------------------------------------------------------------------------
    private boolean setDataValue(CellData _cell, StyleBag cellFormat, XLSXWorksheetRowCell xcell, boolean bUseScientificNotation, boolean bExportAsText) {
        // Returns true only when this method has handled the cell (value written or deliberately
        // left blank); false tells the caller the cell is text or has no numeric value to write.
        if (_cell == null || !_cell.isNumeric()) {
            return false;
        }  
        if (_cell.isNumeric() && ".".equals(_cell.getCellText())) {
            // need to handle special case of the SPSS System Missing Value, represented as a single dot.
            double value = _cell.getNumber();
            // A system-missing cell is shown as a single dot and carries the most negative double;
            // returning true without setting a value or number format leaves the output cell empty
            // instead of writing -1.797E308.
            if (value == -1.7976931348623157E308) {
                return true;
            }
        }
        String formatString = buildFormatString(_cell, bUseScientificNotation);
        // text format: no number format is applied and no value is set here
        if ("@".equals(formatString)) {
            return false;
        }
        double value = _cell.getNumber();
        // values below one get a leading zero in the percent format
        if (value < 1.0 && "####%".equals(formatString)) {
            formatString = "###0%";
        }
        cellFormat.setDataFormatId(mExcelXLSXWriter.getDataFormatIndex(formatString));
        SPSS_Format format = _cell.getSPSSFormat();
        // Percent cells hold the displayed number (e.g. 45 for 45%), while the spreadsheet percent
        // format multiplies by 100, so 45 is stored as 0.45 to show 45%.
        if (format.getFormatType() == FormatType.PERCENT) {
            value /= 100.0;
        }
        // In text mode the displayed text is written, but the number format chosen above is still
        // attached to the cell style.
        if (bExportAsText) {
            xcell.setValue(_cell.getCellText());
        } else {
            xcell.setValue(value);
        }
        return true;
    }

    private String buildFormatString(CellData _cell, boolean bUseScientificNotation) {
        SPSS_Format csf = _cell.getSPSSFormat();
        double value = _cell.getNumber();
        FormatType ft = csf.getFormatType();
        // Date/time formats and NaN values are returned as the text format "@", which makes
        // setDataValue write nothing and return false.
        if (ft.isDateOrTimeFormat() || Double.isNaN(value)) {
            return "@";
        }
        StringBuffer formatStr = new StringBuffer();
        // Fixed notation is used unless the cell is E-format or scientific output is requested.
        // Example with grouping and 2 decimals: "#,##0.00"; without grouping: "###0.00".
        if (ft != FormatType.E && !bUseScientificNotation) {
            boolean useDecimalGrouping = ft == FormatType.DOT || ft == FormatType.COMMA || ft == FormatType.DOLLAR || NumberReformatter.isDigitGroupingUsed(PrefsMgr.getPrefsMgr().getUIUserPrefs());
            formatStr.append("#");
            if (useDecimalGrouping)
                formatStr.append(",");
            // up to 3 digits in front of the period: "#" for the optional ones, "0" for the last one
            boolean leadingZeros = true;
            for (int i = 0; i < 3; i++)
                if (leadingZeros) {
                    // Only the last of the three integer positions is "0", so a value below one
                    // still shows a single 0 before the decimal point.
                    if (i < 3 - 1)
                        formatStr.append("#");
                    else
                        formatStr.append("0");
                } else
                    formatStr.append("0");
            int decimals = csf.getDecimals();
            if (decimals > 0) {
                formatStr.append(".");
                for (int i = 0; i < decimals; i++)
                    if (i < decimals)
                        formatStr.append("0");
                    else
                        formatStr.append("#");
            }
        } else {
            // Scientific notation: one mantissa digit, the cell's decimals, then a signed
            // two-digit exponent, e.g. 3 decimals gives "0.000E+00".
            formatStr.append("0.");
            for (int i = 0; i < csf.getDecimals(); i++) {
                formatStr.append("0");
            }
            formatStr.append("E+00");
        }
        String prefix = this.getPrefix(value, ft);
        if (prefix.length() > 0) {
            // there's a matching ")" in the format string returned above, and we need to insert something before that for the accounting format
            int pathenthesisIdx = formatStr.indexOf("_);");
            if (pathenthesisIdx > -1) {
                formatStr.insert(pathenthesisIdx + 3, prefix);
            }
            formatStr.insert(0, prefix);
        }
        String suffix = this.getSuffix(value, ft);
        // Currency suffixes are added only when footnotes and captions are included, but the
        // percent sign is always kept so percent values still display as percentages.
        if (suffix.length() > 0 && (this.mIncludeFootnoteAndCaption || suffix.equals("%"))) {
            // there's a matching ")" in the format string returned above, and we need to insert something before that for the accounting format
            int pathenthesisIdx = formatStr.indexOf("_);");
            if (pathenthesisIdx > -1) {
                // Inserting at the "_);" index puts the suffix before the positive section's
                // closing marker; the second insert goes just before the last character, i.e.
                // before the negative section's closing parenthesis.
                formatStr.insert(pathenthesisIdx, suffix);
                formatStr.insert(formatStr.length() - 1, suffix);
            } else {
                formatStr.append(suffix);
            }
        }
        return formatStr.toString();
    }

    private String getPrefix(double value, FormatType ft) {
        String prefix = "";
        if (ft.isCurrencyFormat()) {
            if (ft == FormatType.DOLLAR) {
                prefix = "$";
            } else {
                loadCustomCurrencyInfo();
                // Custom currencies CCA..CCE are assumed to be consecutive enum constants, giving
                // indexes 0 to 4 into mCurrencyInfo in the same order as the "cca".."cce" pref
                // keys.
                int custIdx = ft.ordinal() - FormatType.CCA.ordinal();
                CustomCurrencyInfo cci = mCurrencyInfo[custIdx];
                if (value < 0) {
                    // For negative values the negative prefix comes first, then the general
                    // prefix; getSuffix uses the mirror order, general suffix then negative
                    // suffix.
                    prefix = cci.negPrefix + cci.allPrefix;
                } else {
                    prefix = cci.allPrefix;
                }
            }
        }
        return prefix;
    }

    private String getSuffix(double value, FormatType ft) {
        String suffix = "";
        if (ft.isCurrencyFormat()) {
            if (ft == FormatType.DOLLAR) {
                // The dollar format adds only a "$" prefix and never a suffix.
                suffix = "";
            } else {
                loadCustomCurrencyInfo();
                int custIdx = ft.ordinal() - FormatType.CCA.ordinal();
                CustomCurrencyInfo cci = mCurrencyInfo[custIdx];
                if (value < 0) {
                    suffix = cci.allSuffix + cci.negSuffix;
                } else {
                    suffix = cci.allSuffix;
                }
            }
        } else if (ft == FormatType.PERCENT) {
            suffix = "%";
        }
        return suffix;
    }

    private void loadCustomCurrencyInfo() {
        // fill the 5 custom currency formats from the user prefs
        if (mCurrencyInfo != null) return;
        String[] ccStrings = { "cca", "ccb", "ccc", "ccd", "cce" };
        mCurrencyInfo = new CustomCurrencyInfo[ccStrings.length];
        Preferences uiUserPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        Preferences optsNode = uiUserPrefs.node("options");

        for (int i = 0; i < ccStrings.length; i++) {
            String decimalString = getPrefsSubValue(optsNode, "currency", ccStrings[i], "decimal_separator",
                    PrefDefaults.DEF_CURRENCY_SEPARATOR);
            // A comma decimal separator is recognised only when the stored value equals the second
            // entry of the separator value list; any other value gives '.'.
            boolean comma = decimalString.equals(IOptionConstants.CUSTOM_OUTPUT_FORMAT_SEPARATOR_VALUES[1]);
            CustomCurrencyInfo cci = new CustomCurrencyInfo();
            cci.decimal = comma ? ',' : '.';
            cci.negPrefix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "neg_val_prefix", "-");
            // The default negative suffix is a single space, not an empty string.
            cci.negSuffix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "neg_val_suffix", " ");
            cci.allPrefix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "all_val_prefix", "");
            cci.allSuffix = this.getPrefsSubValue(optsNode, "currency", ccStrings[i], "all_val_suffix", "");
            mCurrencyInfo[i] = cci;
        }
    }

    /**
     * Reads prefs/firstLevelNode/secondLevelNode/prefStr, returning defValue when the key is
     * absent.
     */
    protected String getPrefsSubValue(Preferences prefs, String firstLevelNode, String secondLevelNode, String prefStr,
            String defValue) {
        Preferences subNode = prefs.node(firstLevelNode);
        subNode = subNode.node(secondLevelNode);
        String result = subNode.get(prefStr, defValue);
        return result;
    }

    // _ other format methods ---------------------------------------------------------------------------------------------
    // alignment codes: 2 left, 0 center, 4 right, 64173 start, 61453 justify
    private ST_HorizontalAlignment getHAlignment(int _alignment, boolean bRightToLeft) {
        // Any code not listed, including "start" when none applies, falls back to GENERAL.
        ST_HorizontalAlignment align = ST_HorizontalAlignment.GENERAL;
        if (_alignment == 2) {
            align = ST_HorizontalAlignment.LEFT;
        } else if (_alignment == 0) {
            align = ST_HorizontalAlignment.CENTER;
        } else if (_alignment == 4) {
            align = ST_HorizontalAlignment.RIGHT;
        } else if (_alignment == 64173 && bRightToLeft) {
            align = ST_HorizontalAlignment.RIGHT;
        } else if (_alignment == 64173 && !bRightToLeft) {
            align = ST_HorizontalAlignment.LEFT;
        } else if (_alignment == 61453) {
            align = ST_HorizontalAlignment.JUSTIFY;
        }
        return align;
    }

    // alignment codes: 3 bottom, 1 top
    private ST_VerticalAlignment getVAlignment(int _alignment) {
        // Codes other than bottom and top map to CENTER.
        ST_VerticalAlignment align = ST_VerticalAlignment.CENTER;
        if (_alignment == 3) {
            align = ST_VerticalAlignment.BOTTOM;
        } else if (_alignment == 1) {
            align = ST_VerticalAlignment.TOP;
        }
        return align;
    }

    private void setMergedOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int rowOffset, int colmOffset,
            int colmSpan, int rowSpan, AreaData ad, int nArea, Font pt_font) {
        for (int i = 0; i < rowSpan; i++)
            for (int j = 0; j < colmSpan; j++)
                this.setOuterItemFormat(_view, wsrow, rowOffset + i, colmOffset + j, ad, nArea, pt_font);
    }

    private void setMergedOuterHeaderItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int rowOffset, int colmOffset,
            int colmSpan, int rowSpan, AreaData ad, int nArea, Font pt_font, HeaderCellData hcData) {
        // the last row of a row-label span (area 6) or the last column of a column-label span (area 5) gets span borders
        for (int i = 0; i < rowSpan; i++)
            for (int j = 0; j < colmSpan; j++)
                this.setOuterHeaderItemFormat(_view, wsrow, rowOffset + i, colmOffset + j, ad, nArea, pt_font,
                        (nArea == 6 && i == rowSpan - 1)
                                || (nArea == 5 && j == colmSpan - 1), hcData);
    }

    private void setOuterHeaderItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int nRow, int nCol,
            AreaData ad, int nArea, Font pt_font, boolean bLastOfSpan, HeaderCellData hcData) {
        StyleBag cellFormat = new StyleBag();
        boolean bBold = false; // never bold
        cellFormat.setWrapText(true);
        cellFormat.setFont(acquireWBFont(pt_font, ad.getTextColor(), bBold));
        cellFormat.setBkndColor(new XLSXColor(ad.getBkndColor()));
        // Fill is applied only for a visible background that is not plain white; white or
        // transparent areas keep no fill.
        cellFormat.setIsFill(ad.getBkndColor().getAlpha() != 0 && !ad.getBkndColor().equals(Color.WHITE));
        cellFormat.setAlignHorz(getHAlignment(ad.getHorizontalAlignment(), false));
        cellFormat.setAlignVert(getVAlignment(ad.getVerticalAlignment()));
        if (bLastOfSpan) {
            // Only the last cell of a span passes span 1, so the dimension-line position computed
            // in setCellBorders is nRow or nCol itself.
            setCellBorders(_view, nRow, nCol, 1, 1, nArea, cellFormat);
        } else {
            setCellBorders(_view, nRow, nCol, 0, 0, nArea, cellFormat);
        }
        long cellFormatIndex = getCellStyleIndex(cellFormat, hcData);
        wsrow[nRow][nCol].setCellStyle(cellFormatIndex);
    }

    private void setMergedOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int rowOffset, int colmOffset,
            int newRow, int newCol, int colmSpan, int rowSpan, AreaData ad, int nArea, Font pt_font) {
        for (int i = 0; i < rowSpan; i++)
            for (int j = 0; j < colmSpan; j++)
                this.setOuterItemFormat(_view, wsrow, rowOffset + i, colmOffset + j, newRow, newCol, ad, nArea, pt_font);
    }

    private void setOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int nRow, int nCol, AreaData ad,
            int nArea, Font pt_font) {
        StyleBag cellFormat = new StyleBag();
        boolean bBold = false; // never bold
        cellFormat.setWrapText(true);
        cellFormat.setFont(acquireWBFont(pt_font, ad.getTextColor(), bBold));
        cellFormat.setBkndColor(new XLSXColor(ad.getBkndColor()));
        cellFormat.setIsFill(ad.getBkndColor().getAlpha() != 0 && !ad.getBkndColor().equals(Color.WHITE));
        cellFormat.setAlignHorz(getHAlignment(ad.getHorizontalAlignment(), false));
        cellFormat.setAlignVert(getVAlignment(ad.getVerticalAlignment()));
        setCellBorders(_view, nRow, nCol, 0, 0, nArea, cellFormat);
        long cellFormatIndex = getCellStyleIndex(cellFormat);
        wsrow[nRow][nCol].setCellStyle(cellFormatIndex);
    }

    // borders are computed for (newRow, newCol), the style is set on cell (nRow, nCol)
    private void setOuterItemFormat(LightPivotTable _view, XLSXWorksheetRowCell[][] wsrow, int nRow, int nCol,
            int newRow, int newCol, AreaData ad, int nArea, Font pt_font) {
        StyleBag cellFormat = new StyleBag();
        boolean bBold = false; // never bold

        cellFormat.setWrapText(true);
        cellFormat.setFont(acquireWBFont(pt_font, ad.getTextColor(), bBold));
        cellFormat.setBkndColor(new XLSXColor(ad.getBkndColor()));
        cellFormat.setIsFill(ad.getBkndColor().getAlpha() != 0 && !ad.getBkndColor().equals(Color.WHITE));
        cellFormat.setAlignHorz(getHAlignment(ad.getHorizontalAlignment(), false));
        cellFormat.setAlignVert(getVAlignment(ad.getVerticalAlignment()));

        setCellBorders(_view, newRow, newCol, 0, 0, nArea, cellFormat);
        long cellFormatIndex = getCellStyleIndex(cellFormat);
        wsrow[nRow][nCol].setCellStyle(cellFormatIndex);
    }

    // edge codes passed to setBorderStyle: 1 top, 2 bottom, 4 left, 8 right
    private void setCellBorders(LightPivotTable _view, int nRow, int nCol, int nRowSpan, int nColSpan, int nArea,
            StyleBag cellFormat) {

        // Rows above the corner: one for the title when shown plus the layer label rows when
        // shown. Area row indexes below are offset by this count.
        int nNumFixedRows = (_view.isTitleShowing() ? 1 : 0) + (_view.isLayerLabelShowing() ? _view.getlayerLabelRowCount() : 0);

        Borders borders = _view.getTableBorders();
        Dimension tableCellDimensions1 = _view.getTableCellDimensions();
        // The corner dimensions give the width of the row-label columns and height of the
        // column-label rows, used as offsets for areas 5, 6 and 7.
        Dimension tableCellDimensions = _view.getCornerCellDimensions();
        Dimension tableCellDimensions2 = _view.getRowHeaderCellDimensions();
        Dimension tableCellDimensions3 = _view.getColumnHeaderCellDimensions();

        // Area codes used here: 1 title, 8 layer, 4 corner, 5 column labels, 6 row labels, 7 data,
        // 2 and 3 rows below the table body.
        if (nArea == 1) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            setBorderStyle(cellFormat, borders, Borders.Area.top_outer_frame, 1);
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
        } else if (nArea == 8) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            // The title separator goes above layer rows only when a row exists above them.
            if (nRow > 0) {
                setBorderStyle(cellFormat, borders, Borders.Area.title_separator, 1);
            }
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
        }
        // Corner area
        else if (nArea == 4) {
            if (nCol == 0) {
                // A left inner frame takes precedence; the outer frame is used only when the inner
                // stroke is none.
                if (borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.left_inner_frame, 4);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            }
            if (nRow == nNumFixedRows) {
                setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
            }
            if (nCol == tableCellDimensions.width - 1) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 8);
            }
            if (nRow == nNumFixedRows + tableCellDimensions.height - 1) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 2);
            }
        }
        // column labels
        else if (nArea == 5) {
            setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_columns, 2);
            // Column labels must be processed before data cells, since data cells (area 7) read
            // mColDimLines to draw vertical dimension lines; the same holds for mRowDimLines with
            // row labels.
            if (hasDimBorderLines(_view, 5, nRow, nCol) && nColSpan > 0) {
                // nCol + nColSpan - 1 is the last column of the span; with a span of 1 this is
                // nCol.
                mColDimLines.add(Integer.valueOf(nCol + nColSpan - 1));
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_dim_columns, 8);
            } else if (mColDimLines.contains(nCol))
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_dim_columns, 8);

            // The first column right of the corner borders the data area on its left.
            if (nCol == tableCellDimensions.width) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 4);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 4);
            if (nCol == tableCellDimensions.width + tableCellDimensions3.width - 1) {
                if (borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.right_inner_frame, 8);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            }
            if (nRow == nNumFixedRows) {
                setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
            } else {
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_columns, 1);
            }
            if (nRow == nNumFixedRows + tableCellDimensions3.height - 1) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 2);
            }
        }
        // Row labels
        else if (nArea == 6) {
            setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_rows, 8);
            setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 2);
            if (hasDimBorderLines(_view, 6, nRow, nCol) && nRowSpan > 0) {
                mRowDimLines.add(Integer.valueOf(nRow + nRowSpan - 1));
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_dim_rows, 2);
            } else if (mRowDimLines.contains(nRow))
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_dim_rows, 2);
            if (nCol == 0) {
                if (borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.left_inner_frame, 4);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_rows, 4);
            if (nCol == tableCellDimensions.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 8);
            // The first row-label row is under the data-area top line, or under the inner top
            // frame when there are no column-label rows.
            if (nRow == nNumFixedRows + tableCellDimensions.height) {
                if (tableCellDimensions.height == 0)
                    setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 1);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 1);
            // this special case is needed to ensure the none inner edge (outer edge of table) has bottom border
            if (nRow == nNumFixedRows + tableCellDimensions.height + tableCellDimensions2.height - 1) {
                if (borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none) {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_inner_frame, 2);
                } else if (nRow == tableCellDimensions1.height - 1) // last row of table
                {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
                }
            }
        }
        // Data cells
        else if (nArea == 7) {
            setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 2);
            if (mRowDimLines.contains(nRow))
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_dim_rows, 2);
            if (mColDimLines.contains(nCol))
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_dim_columns, 8);
            if (nCol == tableCellDimensions.width) {
                setBorderStyle(cellFormat, borders, Borders.Area.data_area_left, 4);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.vertical_cat_columns, 4);
            if (nCol == tableCellDimensions.width + tableCellDimensions3.width - 1) {
                if (borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
                    setBorderStyle(cellFormat, borders, Borders.Area.right_inner_frame, 8);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            }
            if (nRow == nNumFixedRows + tableCellDimensions.height) {
                if (tableCellDimensions.height == 0)
                    setBorderStyle(cellFormat, borders, Borders.Area.top_inner_frame, 1);
                else
                    setBorderStyle(cellFormat, borders, Borders.Area.data_area_top, 1);
            } else
                setBorderStyle(cellFormat, borders, Borders.Area.horizontal_cat_rows, 1);
            // this special case is needed to ensure the none inner edge (outer edge of table) has bottom border
            if (nRow == nNumFixedRows + tableCellDimensions.height + tableCellDimensions2.height - 1) {
                if (borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none) {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_inner_frame, 2);
                } else if (nRow == tableCellDimensions1.height - 1) // last row of table
                {
                    setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
                }
            }
        } else if (nArea == 2) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            if (nRow == tableCellDimensions1.height - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
        } else if (nArea == 3) {
            if (nCol == 0)
                setBorderStyle(cellFormat, borders, Borders.Area.left_outer_frame, 4);
            if (nCol == tableCellDimensions1.width - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.right_outer_frame, 8);
            if (nRow == tableCellDimensions1.height - 1)
                setBorderStyle(cellFormat, borders, Borders.Area.bottom_outer_frame, 2);
        }
    }
}
