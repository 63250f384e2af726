package com.qualara.shared.export.table_export;
import com.qualara.officeopenxml.exportspssoutput.excelxlsx.ExportStatisticsOutputToXLSX;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.common.SpssExportableTable;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vis.specification.Attribute;
import com.qualara.vis.specification.format.FormatSpecification;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.R;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_HorizontalAlignment;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignment;

/**
 * Writes a selected part of a table into an XLSX worksheet through mExcelXLSXWriter, collecting
 * overflow and size problems in mWarnings instead of throwing.
 */
public class ExcelXExporter {

	/**
	 * String reference
	 */
	class StringRet {
		/**
		 * Mutable holder so that buildDataFormat can receive the cell text by reference.
		 */
		String mStrValue;
	}

	/**
	 * mIncludeFootnoteAndCaption - if true then create footnote in cell
	 */
	private boolean mIncludeFootnoteAndCaption;
	/**
	 * mInitialStartingRow       : starting row to place exportable
	 */
	private int mInitialStartingRow, mInitialStartingCol;

	/**
	 * mExcelXLSXWriter : excel xlsx writer writes excel xlsx contents and produces an excel workbook
	 */
	private ExportStatisticsOutputToXLSX mExcelXLSXWriter;

	/**
	 * mExcelSheet      : excel xlsx sheet represents the sheet where the contents of SpssExportableChart or
	 * SpssExportableTable will be placed
	 */
	private XLSXWorksheet mExcelSheet;

	/**
	 * mWarnings        : vector of exportable warnings
	 */
	private Vector<IExportOutputResultItem> mWarnings;

	/**
	 * mProcedureName   : the name of the procedure that uses the exporter
	 */
	private String mProcedureName;

	/**
	 * mLabel           : the exportable item's label
	 */
	private String mLabel;

	/**
	 * mDefaultCharWidth : default character width used to convert column widths
	 */
	private double mDefaultCharWidth;


	/*************************************************************************************
	 * createExcelSubtable()
	 * <p/>
	 * Description    : Creates an excel sub-table from the selected cells of the table,
	 * starting at the given row.
	 ************************************************************************************/
	private void createExcelSubtable(TableExportProcessor tableProcessor, ISpssExportable subTableExportable, int startRowIndex) {
		short c;
		float[] pExcelRowHeight, pCellWidth;

		pExcelRowHeight = tableProcessor.getRowHeights();    //retrieve row heights
		pCellWidth = tableProcessor.getColumnWidths();        //retrieve column widths

		/****************************
		 * GET SELECTED CELLS
		 ***************************/
		ArrayList selectedCells = subTableExportable.getSelectedCells();
		/** an empty selection creates nothing */
		if (selectedCells != null && selectedCells.size() == 0) {
			return;
		}
		ArrayList<TableItem> selectedTableItem = SpssExportableTable.getSelectedTableItems(tableProcessor,
				selectedCells,
				pCellWidth.length,
				pExcelRowHeight.length);
		ArrayList<Float> selectedCellHeight = SpssExportableTable.getSelectedRowHeights(selectedTableItem,
				pExcelRowHeight);
		ArrayList<Float> selectedCellWidth = SpssExportableTable.getSelectedColWidths(selectedTableItem, pCellWidth);

		// The check uses >=, so the last column index must stay below 16384; on overflow a warning
		// is added and nothing is written.
		if (mInitialStartingCol + selectedCellWidth.size() >= 16384) {
			// the table does not fit into the 16384 columns of a sheet
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
					mLabel,
					(short) -1));
			return;
		}

		//set the rows
		XLSXWorksheetRow[] xlsxRows = new XLSXWorksheetRow[selectedCellHeight.size()];
		XLSXWorksheetRowCell[][] xlsxCells = new XLSXWorksheetRowCell[selectedCellHeight.size()][selectedCellWidth.size()];

		int endRowIndex = startRowIndex + selectedCellHeight.size();  //expected end if all goes as planned
		int excelRowMax = 1048576 - startRowIndex;
		int rowsNeeded = endRowIndex - startRowIndex;
		// number of extra sheets needed when the rows exceed the sheet's row limit
		int numParts = 0;
		if (rowsNeeded > excelRowMax) {
			// Example: starting at row 0 with 1,500,000 rows, excelRowMax is 1048576 and (451424 /
			// 1048576) + 1 = 1.43 rounds to 1, so one extra sheet is counted.
			numParts = Math.round((rowsNeeded - excelRowMax) / (float) (1048576) + 1);
		}
		//enough sheets to fill the size of table
		XLSXWorksheet[] mExcelParts = new XLSXWorksheet[numParts + 1];
		mExcelParts[0] = mExcelSheet;
		for (int i = 1; i < numParts + 1; i++) {
			int notFitRows = rowsNeeded - excelRowMax;
			numParts = (int) (notFitRows / 1048576);
			if (notFitRows % 1048576 != notFitRows)
				numParts += 1;
		}

		int counter = 0;
		for (int curRow = startRowIndex; curRow < endRowIndex; curRow++) {
			// Splits a running row number into a sheet index and a row inside that sheet; for
			// example, row 1048577 maps to sheet 1, row 1.
			int rowSubSheetIndex = curRow / 1048576;
			int rowIndex = curRow % 1048576;
			// Rows at or below the last row already used on the first sheet are reused so that
			// earlier content in them is kept; all other rows are created new.
			if (rowSubSheetIndex == 0 && rowIndex <= mExcelXLSXWriter.getLastRowNum(mExcelParts[0])) {
				if (mExcelXLSXWriter.getRow(mExcelParts[rowSubSheetIndex], rowIndex) != null) {
					xlsxRows[counter] = mExcelXLSXWriter.getRow(mExcelParts[rowSubSheetIndex], rowIndex);
					xlsxRows[counter].setRowHeight((mExcelXLSXWriter.getRow(mExcelParts[rowSubSheetIndex],
							rowIndex)).getRowHeight());
				} else
					xlsxRows[counter] = mExcelXLSXWriter.createRow(mExcelParts[rowSubSheetIndex], rowIndex);
			} else
				xlsxRows[counter] = mExcelXLSXWriter.createRow(mExcelParts[rowSubSheetIndex], rowIndex);

			//set the row height
			int cellHeight = Math.round(FontUtil.physicalToLogicalSize(pExcelRowHeight[counter]));
			// taller rows get extra spacing
			if (cellHeight > 22)
				cellHeight = (int) (cellHeight * 1.08);
			if (cellHeight > 36)
				cellHeight = (int) (cellHeight * 1.10);

			xlsxRows[counter].setRowHeight(cellHeight);

			// Create cells to the end of the cell width vector
			for (c = 0; c < selectedCellWidth.size(); c++) {
				// The selection is shifted right by mInitialStartingCol, so existing cells at
				// those columns are reused rather than replaced.
				int columnIndex = c + mInitialStartingCol;
				if (xlsxRows[counter].getExistingCell(columnIndex) == null) {
					xlsxCells[counter][c] = xlsxRows[counter].createNewCell(columnIndex);
				} else {
					xlsxCells[counter][c] = xlsxRows[counter].getExistingCell(columnIndex);
				}
			}
			counter++;
		}

		for (c = 0; c < selectedCellWidth.size(); c++) {
			if (mInitialStartingCol + c < 16384) {
				// XLSX column widths are in 1/256 of a character. For example, a logical width of
				// 70 with a default char width of 7 gives 10 * 256 * 1.135 = 2905.
				short colWidth = (short) ((FontUtil.physicalToLogicalSize(pCellWidth[c]) / mDefaultCharWidth) * 256 * 1.135);
				short pCurCellWidth = mExcelXLSXWriter.getColumnWidth(mExcelSheet,
						(short) (mInitialStartingCol + c));

				//take larger value for column width - either preset or calculated
				if (pCurCellWidth == mExcelXLSXWriter.getDefaultColumnWidth(mExcelSheet)) {
					mExcelXLSXWriter.setColumnWidth(mExcelSheet, (short) (mInitialStartingCol + c), colWidth);
				} else if (colWidth > pCurCellWidth) {
					mExcelXLSXWriter.setColumnWidth(mExcelSheet, (short) (mInitialStartingCol + c), colWidth);
				}
			}
		}

		//retrieve vector and table map which contains border info
		Vector<BorderInfo> mLineStyles = getBorderData(tableProcessor);
		HashMap mergedHBottomEdgets = new HashMap();
		HashMap mergedHorEdges = new HashMap();
		HashMap mergedVBottomEdgets = new HashMap();
		HashMap mergedVertEdges = new HashMap();
		fillInBorderMaps(mergedHBottomEdgets, mergedVertEdges, mergedVBottomEdgets, mergedHorEdges, mLineStyles);

		// font index, looked up once for the first cell
		short prevFontIdx = 0;
		StyleBag cellStyleBag = new StyleBag();
		int startRow = 0;
		int startColumn = 0;
		for (TableItem nextCell : selectedTableItem) {

			cellStyleBag.clear();
			boolean isDateCell = false;

			Rectangle vrGridCellSpanned = nextCell.getGridCellsSpanned(); //current cell rect

			String currentCellValue = CharacterUtil.characterIteratorToString(nextCell.getContents());

			// DS. Set the starting row / column at this point
			if (startRow == 0) {
				startRow = vrGridCellSpanned.x;
			}
			if (startColumn == 0) {
				startColumn = vrGridCellSpanned.y;
			}

			// Borders are set before the value so that processCellValue and the alignment steps
			// add to the same cleared bag.
			setCellBorders(cellStyleBag, vrGridCellSpanned, mergedHBottomEdgets, mergedVertEdges, mergedVBottomEdgets, mergedHorEdges);

			//create cell based on type
			if ((nextCell.getType() == TableItemType.TITLE) ||
					(nextCell.getType() == TableItemType.SUB_TITLE) ||
					(nextCell.getType() == TableItemType.SUB_SUB_TITLE) ||
					(nextCell.getType() == TableItemType.CORNER_LABEL) ||
					(nextCell.getType() == TableItemType.ROW_HEADER) ||
					(nextCell.getType() == TableItemType.COLUMN_HEADER)) {

				// DS. After setting the correct value for the cell,
				//		we will call the setWrapText(true); function so
				//		that the value is displayed on multiple lines
				//		instead of showing a "####" in the cell
				processCellValue(nextCell,
						xlsxCells[vrGridCellSpanned.y - startColumn][mInitialStartingCol + (vrGridCellSpanned.x - startRow)],
						cellStyleBag);
				// Wrap is set after processCellValue, so it is applied even when that call returns
				// early.
				cellStyleBag.setWrapText(true);
			} else if ((nextCell.getType() == TableItemType.LAYER_LABEL)
					|| (nextCell.getType() == TableItemType.FOOTNOTE)
					|| (nextCell.getType() == TableItemType.SUB_FOOTNOTE)
					|| (nextCell.getType() == TableItemType.SUB_SUB_FOOTNOTE) ) {

				processCellValue(nextCell,
						xlsxCells[vrGridCellSpanned.y - startColumn][mInitialStartingCol + (vrGridCellSpanned.x - startRow)],
						cellStyleBag);
            } else if (nextCell.getType() == TableItemType.DATA) {

				if (nextCell.isDate()) {
					isDateCell = true;

					processCellValue(nextCell,
							xlsxCells[vrGridCellSpanned.y - startColumn][mInitialStartingCol + (vrGridCellSpanned.x -
									startRow)],
							cellStyleBag);
				} else if (nextCell.isNumeric() && !Double.isNaN(nextCell.getContentsAsNumber())) {
					// Numeric cells with a real value share the date flag only to get right
					// alignment in the -2 case below.
					isDateCell = true;
					processCellValue(nextCell,
							xlsxCells[vrGridCellSpanned.y - startColumn][mInitialStartingCol + (vrGridCellSpanned.x -
									startRow)],
							cellStyleBag);
				} else {

					// DS. After setting the correct value for the cell,
					//		we will call the setWrapText(true); function so
					//		that the value is displayed on multiple lines
					//		instead of showing a "####" in the cell
					processCellValue(nextCell,
							xlsxCells[vrGridCellSpanned.y - startColumn][mInitialStartingCol + (vrGridCellSpanned.x -
									startRow)],
							cellStyleBag);
					cellStyleBag.setWrapText(true);
				}
			} else {
				//skip to next cell
				continue;
			}

			//DS. Handle the horizontal alignment for the String
			ST_HorizontalAlignment align = ST_HorizontalAlignment.CENTER;
			switch (nextCell.getHorizontalAlignment()) {
				case 0:
					align = ST_HorizontalAlignment.LEFT;
					break;

				case -1:
				case 1:
					align = ST_HorizontalAlignment.CENTER;
					break;

				case 2:
					align = ST_HorizontalAlignment.RIGHT;
					break;

				// In the -2 case, numeric and date cells, a lone "." and values containing ":" are
				// right aligned, and anything else uses the general alignment.
				case -2:
					// numeric and date cells, '.' and values containing ':' are right aligned,
					//	anything else uses the general alignment
					if (isDateCell || currentCellValue.equals(".") || currentCellValue.contains(":")) {
						align = ST_HorizontalAlignment.RIGHT;
					} else {
						align = ST_HorizontalAlignment.GENERAL;
					}
					break;

				default:
					break;
			}
			cellStyleBag.setAlignHorz(align);

			//vertical alignment
			ST_VerticalAlignment vertAlign;

			// 8 maps to top and 4 to bottom; every other value, including unknown ones, centers
			// the text.
			switch (nextCell.getVerticalAlignment()) {
				case 8:
					vertAlign = ST_VerticalAlignment.TOP;
					break;
				case 4:
					vertAlign = ST_VerticalAlignment.BOTTOM;
					break;
				default:
					vertAlign = ST_VerticalAlignment.CENTER;
					break;
			}
			cellStyleBag.setAlignVert(vertAlign);

			//back ground color
			Color cellColor = nextCell.getBackGroundColor();
			if (cellColor != null) {
				// Without its own color a cell is filled white rather than left transparent.
				cellStyleBag.setBkndColor(new XLSXColor(cellColor));
			} else {
				cellStyleBag.setBkndColor(new XLSXColor(Color.white));
			}

			// apply the collected style to the cell
			xlsxCells[vrGridCellSpanned.y - startColumn][mInitialStartingCol + (vrGridCellSpanned.x -
					startRow)].setCellStyle(getCellStyleIndex(cellStyleBag));

			// This lookup happens once, on the first styled cell, and only while the index is
			// still 0.
			if (prevFontIdx == 0) {
				prevFontIdx = mExcelXLSXWriter.getFontIndex(mExcelXLSXWriter.getFontAt((short) 0));
			}

			//cell merge
			if (vrGridCellSpanned.width > 1 || vrGridCellSpanned.height > 1) {
				// Merged rows are offset by mInitialStartingRow, while cell rows above are not.
				int first = vrGridCellSpanned.y - startColumn + mInitialStartingRow;
				int last = vrGridCellSpanned.y - startColumn + mInitialStartingRow + vrGridCellSpanned.height - 1;
				mExcelXLSXWriter.mergeCells(mExcelSheet,
						first,
						last,
						(short) (mInitialStartingCol + (vrGridCellSpanned.x - startRow)),
						(short) (mInitialStartingCol + (vrGridCellSpanned.x - startRow + vrGridCellSpanned.width - 1)));
			}

			//if this thread has been interrupted then return
			if (Thread.currentThread().isInterrupted()) {
				return;
			}
		}
	}

	private void processCellValue(TableItem item, XLSXWorksheetRowCell cell, StyleBag bag) {

		String curCellValue = CharacterUtil.characterIteratorToString(item.getContents());

		// A null corner label becomes a single space; other null values go on to length().
		if (item.getType() == TableItemType.CORNER_LABEL && curCellValue == null)
			curCellValue = " ";

		// Text over the 32767-character cell limit only adds a warning and is still written.
		if (curCellValue.length() > 32767) {
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName,
					mLabel,
					(short) -2));
		}

		//If this cell is numeric and doesn't have an embedded numeric value, don't record it if the stringvalue is "."
		if (item.isNumeric() && ".".equals(curCellValue) && Double.isNaN(item.getContentsAsNumber()))
			return;

		// A true result means the cell already holds its final value, or must stay empty because
		// the text is invisible.
		if (makeDataFormat(item, cell, curCellValue, bag))
			return;

		//create string
		Is str = new Is();
		boolean isSubscript = false;

		Color fontColor;
		fontColor = item.getTextColor();

		AttributedCharacterIterator iter = item.getContents();

		if (iter != null) {
			int tempInt = iter.getEndIndex();
			// Only the first run and, when present, the run starting at its limit are read; later
			// runs are ignored.
			iter.first(); //for a text cell there will be only one font in the entire string
			if (bag.getFont() == null) {
				Font currFont = (Font) iter.getAttribute(TextAttribute.FONT);
				Integer superSuper = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);

				boolean isSup = false, isSub = false;
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
					isSup = true;
				}
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
					isSub = true;
				}

				isSubscript |= isSup || isSub;
				// The bag font is taken from the first run only if makeDataFormat did not already
				// set one.
				bag.setFont(acquireWBFont(currFont, fontColor, superSuper));
			}
			if (iter.getRunLimit() < tempInt) {
				tempInt = iter.getRunLimit();
				iter.setIndex(tempInt);    //move to the run limit
				Font currFont = (Font) iter.getAttribute(TextAttribute.FONT);
				Integer superSuper = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);
				boolean isSup = false, isSub = false;
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
					isSup = true;
				}
				if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
					isSub = true;
				}

				isSubscript |= isSup || isSub;

				R mR = new R();
				if (currFont != null) {
					// The whole cell text goes into this one run, styled with the second run's
					// font.
					XLSXFontBag xlsxFont = acquireWBFont(currFont, fontColor, isSup);
					if (xlsxFont != null) {
						RPr rPr = new RPr();
						CT_RPrEltItem rPrItem = new CT_RPrEltItem();
						CT_RPrEltAttributeSize fontSize = new CT_RPrEltAttributeSize();
						fontSize.setVal(xlsxFont.getFontSize());
						rPrItem.setCT_RPrEltAttributeSize(fontSize);
						rPr.addCT_RPrEltItem(rPrItem);
						rPrItem = new CT_RPrEltItem();
						CT_RPrEltAttributeColor color = new CT_RPrEltAttributeColor();
						if (xlsxFont.getFontColor().hasIndexed()) {
							color.setIndexed(xlsxFont.getFontColor().getIndexed());
						} else {
							color.setRgb(xlsxFont.getFontColor().getRgb());
						}
						rPrItem.setCT_RPrEltAttributeColor(color);
						rPr.addCT_RPrEltItem(rPrItem);
						rPrItem = new CT_RPrEltItem();
						RFont font = new RFont();
						font.setVal(xlsxFont.getFontName());
						rPrItem.setRFont(font);
						rPr.addCT_RPrEltItem(rPrItem);
						mR.setRPr(rPr);

					}
				}
				mR.setT(curCellValue);
				str.addR(mR);
			}
		}

		// Rich text is used only when a super- or subscript was found and
		// mIncludeFootnoteAndCaption is set.
		if (isSubscript) {
			// superscript / subscript text is written as an inline rich text string
			cell.setInlineStringValue(str);
			traceRichText();
		} else {
			Double val = null;
			// Numeric text that Double.valueOf cannot parse falls back to plain text.
			if (item.isNumeric()) {
				try {
					val = Double.valueOf(curCellValue);
				} catch (NumberFormatException e) {
					val = null;
				}
			}

			if (val != null) {
				cell.setValue(val);
			} else {
				setPlainTextCell(cell, curCellValue);
			}
		}
	}

	private void setPlainTextCell(XLSXWorksheetRowCell cell, String curCellValue) {
		// A null value is written as an empty string.
		if (curCellValue == null)
			curCellValue = "";
		cell.setValue(curCellValue);
	}

	/**
	 * Returns true when the cell is fully handled: either a number was written, or the text is
	 * invisible and nothing should be written.
	 */
	private boolean makeDataFormat(TableItem item, XLSXWorksheetRowCell cell, String curCellValue, StyleBag bag) {
		boolean hasNumericValue = false;
		boolean isSpecial100x = false;
		boolean needAddedFootSup = false;
		//data format string
		String dataFormatString = null;
		//retrieve font color
		Color fontColor = item.getTextColor();

		//If the text is invisible then the background and text color will match.
		if (fontColor.equals(item.getBackGroundColor()))
			return true;


		AttributedCharacterIterator iter = item.getContents();

		if (iter != null) {
			iter.first(); //for a text cell there will be only one font in the entire string

			Font currFont = (Font) iter.getAttribute(TextAttribute.FONT);
			// a zero sized font is invisible
			if (null != currFont)
				if (currFont.getSize2D() == 0) {
					return true;
				}

			Integer superSuper = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);
			boolean isSup = false, isSub = false;
			if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
				isSup = true;
			}
			if (superSuper != null && superSuper.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
				isSub = true;
			}
			boolean firstHasFootSup = isSup || isSub;
			bag.setFont(acquireWBFont(currFont, fontColor, firstHasFootSup));

			// 65535 is CharacterIterator.DONE, returned for empty text; only non-empty text has
			// its last character checked for a super- or subscript.
			if (iter.last() != 65535) {
				Integer superSuper1 = (Integer) iter.getAttribute(TextAttribute.SUPERSCRIPT);
				boolean isSup1 = false, isSub1 = false;
				if (superSuper1 != null && superSuper1.equals(TextAttribute.SUPERSCRIPT_SUPER) && mIncludeFootnoteAndCaption) {
					isSup1 = true;
				}
				if (superSuper1 != null && superSuper1.equals(TextAttribute.SUPERSCRIPT_SUB) && mIncludeFootnoteAndCaption) {
					isSub1 = true;
				}
				needAddedFootSup = firstHasFootSup || isSup1 || isSub1;
			}
		} //end if (iter != null)

		FormatSpecification format = item.getFormat();
		if (item.isNumeric() && format != null) {
			if (item.isDate()) {
				// Dates are given the text format "@" and then go through the
				// NumberFormatException path below, so they always return false and are written by
				// the caller.
				dataFormatString = "@";
			} else {
				//set the data format and value
				double numValue = item.getContentsAsNumber();
				if (Double.isNaN(numValue))
					return false;

				//check for '%' suffix
				Attribute suffix = format.getAttribute("suffix");

				String strSuffix = (suffix != null) ? suffix.toString() : "";
				isSpecial100x = strSuffix.equals("%");

				// This only runs when mIncludeFootnoteAndCaption is false, while the super- or
				// subscript flags are set only when it is true.
				if (needAddedFootSup && !mIncludeFootnoteAndCaption && strSuffix.length() > 0) {
					//strip the trailing suffix from the cell text
					int position = curCellValue.lastIndexOf(strSuffix);
					if (position > -1) {
						curCellValue = curCellValue.substring(0, position);
					}
				}

				StringRet pStrFormatString = new StringRet();
				pStrFormatString.mStrValue = curCellValue;

				dataFormatString = buildDataFormat(format, numValue, pStrFormatString);
			}
		}

		try {
			// cells with footnote superscripts or subscripts are written as rich text instead
			if (!(needAddedFootSup && mIncludeFootnoteAndCaption)) {
				if (!item.isDate() && (dataFormatString != null)) {
					long dFormatIndex = mExcelXLSXWriter.getDataFormatIndex(dataFormatString);
					bag.setDataFormatId(dFormatIndex);
				}

				if (item.isDate()) {
					throw new NumberFormatException();
				} else if (item.isNumeric()) {
					double value = item.getContentsAsNumber();
					// Excel's percent format multiplies by 100, so a value of 45 shown as "45%" is
					// stored as 0.45.
					if (isSpecial100x) //if numeric value with '%' suffix
					{
						value = value / 100.0;
					}
					hasNumericValue = true;
					cell.setValue(value);
				} else {
					throw new NumberFormatException();
				}
			}
		} catch (NumberFormatException nfe) {
			hasNumericValue = false;
		}
		// With footnote super- or subscripts the caller writes rich text even if a format was
		// found.
		return hasNumericValue && !(needAddedFootSup && mIncludeFootnoteAndCaption);
	}
}
