/*
 * Wraps a single XLSXWorkbookWriter behind a workbook-style API for exporting statistics output to
 * an .xlsx file. Open creates the writer for a path. Callers then create or look up worksheets,
 * rows, fonts, cell styles, borders, fills and PNG images. Close finishes the writer and drops it.
 * Nearly every call delegates to the writer, its style sheet, or the worksheet passed in. The
 * writer keeps a current worksheet, so the two methods that need a different sheet look that sheet
 * up by name, do their work, and then look the previous sheet up again.
 */
package com.qualara.officeopenxml.exportspssoutput.excelxlsx;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXCellAttributes;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXCellStyle;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXCellStyleXfsXf;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXCellXfsXf;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXDataFormat;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXFont;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorkbookWriter;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheet;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRow;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BorderPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType;

public class ExportStatisticsOutputToXLSX {

	/**
	 * Null until open and set back to null by close. Every method that reaches the writer or its
	 * style sheet must therefore be called between those two; the methods that only touch a passed
	 * worksheet do not depend on it.
	 */
	private XLSXWorkbookWriter			fXLSXWorkbookWriter = null;
	
	public enum PictureType {
		PNG
	}
	
	/**
	 * Opens without the modify option, passing false as canModify.
	 */
	public void open(String filepath, boolean isNew) throws IOException, TemplateEntryException {
		open(filepath, isNew, false);
	}
	
	/**
	 * The isNew and canModify flags go straight to the writer's constructor.
	 */
	public void open(String filepath, boolean isNew, boolean canModify) throws IOException, TemplateEntryException {
		fXLSXWorkbookWriter = new XLSXWorkbookWriter(new File(filepath), isNew, canModify);
		fXLSXWorkbookWriter.debugMessage("ExportStatisticsOutputToXLSX : opened file - " + filepath);
	}
	
	/**
	 * Returns true only between a successful open and the following close, because close clears
	 * the writer field.
	 */
	public boolean canWrite() {
		if (fXLSXWorkbookWriter != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The writer is nulled after it closes, so canWrite then reports false and a new open is
	 * needed before further writing.
	 */
	public void close() throws TemplateEntryException, IOException {
		fXLSXWorkbookWriter.debugMessage("ExportStatisticsOutputToXLSX : closing file...");
		fXLSXWorkbookWriter.close();
		fXLSXWorkbookWriter.debugMessage("ExportStatisticsOutputToXLSX : closed file");
		fXLSXWorkbookWriter = null;
	}

	public XLSXWorksheet createWorksheet() throws TemplateEntryException, IOException {
		return fXLSXWorkbookWriter.createWorksheet();
	}

	public XLSXWorksheet createWorksheet(String sheetName) throws TemplateEntryException, IOException {
		// Uses false for clearIfExists, so an existing sheet with this name is not cleared.
		return fXLSXWorkbookWriter.createWorksheet(sheetName, false);
	}

	public XLSXWorksheet createWorksheet(String sheetName, boolean clearIfExists) throws TemplateEntryException, IOException {
		return fXLSXWorkbookWriter.createWorksheet(sheetName, clearIfExists);
	}

	public short getSheetIndex(String sheetName) {
		// Converts the writer's sheet id into a zero-based index, so a sheet with id 3 yields
		// index 2.
		return (short) (fXLSXWorkbookWriter.getWorksheetSheetIdBySheetName(sheetName) - 1);
	}

	public void removeSheetAt(short sheetIndex) {
		fXLSXWorkbookWriter.removeSheetAt(sheetIndex);
	}

	public XLSXWorksheet getExistingWorksheet(String sheetName) {
		return fXLSXWorkbookWriter.getWorksheetByName(sheetName);
	}

	public int getLastRowNum(XLSXWorksheet sheet) {
		return sheet.getLastRowNum();
	}

	/**
	 * Reports the widest column used, counting both cells and any images on the sheet.
	 */
	public int getLastColNum(XLSXWorksheet sheet) {
		
		int result = 0;
		XLSXWorksheet	originalSheet = null;
		
		// Looking a worksheet up by name makes it the current one
		if (fXLSXWorkbookWriter.getCurrentWorksheet() == sheet) {
			originalSheet = sheet;
		} else {
			originalSheet = fXLSXWorkbookWriter.getCurrentWorksheet();
			fXLSXWorkbookWriter.getWorksheetByName(sheet.getWorksheetSheetname());
		}
		
		// The image checks ask about the writer's active sheet, which is why the target sheet was
		// made current first.
		if (fXLSXWorkbookWriter.activeSheetHasImages()) {
			// Takes the larger of the two widths, so a last cell column of 5 with an image
			// spanning 8 columns gives 8.
			result = Math.max(sheet.getLastColNum(), fXLSXWorkbookWriter.activeSheetLargestImageSpan());
		} else {
			result = sheet.getLastColNum();
		}

		// When no switch happened, originalSheet is the same object as sheet, so nothing is
		// restored.
		if (originalSheet != sheet) {
			fXLSXWorkbookWriter.getWorksheetByName(originalSheet.getWorksheetSheetname());
		}
		return result;
	}

	public short getDefaultColumnWidth(XLSXWorksheet sheet) {
		return sheet.getDefaultColumnWidth();
	}

	public short getColumnWidth(XLSXWorksheet sheet, short column) {
		return (short) sheet.getColumnWidth(column);
	}

	public void setColumnWidth(XLSXWorksheet sheet, short column, short width) {
		sheet.setColumnWidth(column, width);
	}

	public XLSXWorksheetRow getRow(XLSXWorksheet sheet, int rowNum) {
		return sheet.getRow(rowNum);
	}

	public XLSXWorksheetRow createRow(XLSXWorksheet sheet, int rowNum) {
		return sheet.createRow(rowNum);
	}

	public short getNumberOfFonts() {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().getNumberOfFonts();
	}

	public XLSXFont getFontAt(short fontIndex) {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().getFontAt((short) fontIndex);
	}

	public short getFontIndex(XLSXFont font) {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().getFontIndex(font);
	}

	public XLSXFont createFont() {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().createFont();
	}
	
	
	public XLSXFont addFont(XLSXFont font) {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().addFont(font);
	}
	
	public short lookupColorIndex(Color awtColor) {
		// Resolves the AWT colour through the style sheet's theme proxy and narrows the result to
		// a short.
		return (short) fXLSXWorkbookWriter.getXLSXStyleSheet().getXLSXThemeProxy().lookupColorIndex(awtColor);
	}
	
	/**
	 * Returns the writer's image index, or -1 when the writer throws. Those exceptions are printed
	 * rather than passed on. A pictureType other than PNG, including null, throws
	 * UnsupportedOperationException.
	 */
	public int addPicture(byte[] image, PictureType pictureType) {
		int imageIndex = -1;
		if (pictureType == PictureType.PNG) {
			try {
				imageIndex = fXLSXWorkbookWriter.addNewImageData(image);
			} catch (TemplateEntryException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			throw new UnsupportedOperationException();
		}
		return imageIndex;
	}
	
	/**
	 * The anchor runs from cell (col1, row1) plus its offsets to cell (col2, row2) plus its
	 * offsets, and all of these are passed unchanged to the writer.
	 */
	public void addDrawingToSheet(int imageIndex, XLSXWorksheet sheet, int col1, int row1, int col1Offset, int row1Offset, int col2, int row2, int col2Offset, int row2Offset) {
		
		boolean isDifferent = false;
		XLSXWorksheet originalSheet = fXLSXWorkbookWriter.getCurrentWorksheet();
		
		// Sheets are compared by name rather than by object identity. The writer's own
		// addDrawingToSheet takes no sheet argument and draws on its current sheet.
		if (!originalSheet.getWorksheetSheetname().equals(sheet.getWorksheetSheetname())) {
			isDifferent = true;
		}
		
		// Switch to the target sheet for the drawing, then back again
		if (isDifferent) {
			getExistingWorksheet(sheet.getWorksheetSheetname());
		}
		fXLSXWorkbookWriter.addDrawingToSheet(imageIndex, col1, row1, col1Offset, row1Offset, col2, row2, col2Offset, row2Offset);
		if (isDifferent) {
			getExistingWorksheet(originalSheet.getWorksheetSheetname());
		}
	}
	
	public void mergeCells(XLSXWorksheet sheet, int startRow, int startColumn, int endRow, int endColumn) {
		sheet.mergeCells(startRow, startColumn, endRow, endColumn);
	}
	
	public XLSXDataFormat createDataFormat() {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().getDataFormat();
	}
	
	public short getDataFormatIndex(String dataFormat) {
		return (short) fXLSXWorkbookWriter.getXLSXStyleSheet().getFormatIndex(dataFormat);
	}
	
	public XLSXCellStyle createCellStyle() {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().createCellStyle();
	}
	
	/**
	 * The four edge definitions and their colours are passed in left, right, top, bottom order,
	 * and the style sheet's long result is returned unchanged.
	 */
	public long addBorder(CT_BorderPr left, CT_BorderPr right, CT_BorderPr top, CT_BorderPr bottom, XLSXColor leftColor, 
			XLSXColor rightColor, XLSXColor topColor, XLSXColor bottomColor) {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().addBorder(left, right, top, bottom, leftColor, rightColor, topColor, bottomColor);
	}
	
	public long addFill(ST_PatternType pattern, XLSXColor color) {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().addFill(pattern, color);
	}
	
	public XLSXCellStyleXfsXf createCellStyleXfsXf() {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().createCellStyleXfsXf();
	}
	
	public XLSXCellXfsXf createCellXfsXf() {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().createCellXfsXf();
	}
	
	public XLSXCellAttributes createCellAttributes(String name) {
		return fXLSXWorkbookWriter.getXLSXStyleSheet().createCellAttributes(name);
	}
	
	public XLSXWorksheet getActiveWorksheet() {
		return fXLSXWorkbookWriter.getActiveWorksheet();
	}	
		
	/**
	 * Renames the workbook's initial sheet through the writer rather than creating a new one.
	 */
	public void changeInitialSheetname(String name) {
		fXLSXWorkbookWriter.changeInitialSheetname(name);
	}
	
	public int getNumberOfWorksheets() {
		return fXLSXWorkbookWriter.getNumberOfWorksheets();
	}
}
