/*
 * Wraps one cell element of a worksheet row, a Castor C object, and lets callers set its value,
 * its inline string or its style index. Each setter first makes sure the cell has a type, then
 * writes into the C object. It then calls every registered modified listener with this cell and
 * the column number taken from the cell reference. A cell is either built fresh from a type or
 * wraps an existing C, which it then changes in place.
 */
package com.qualara.officeopenxml.spreadsheetml_2006;

import java.util.ArrayList;
import java.util.Date;

import org.openxmlformats.schemas.spreadsheetml._2006.main.C;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

/**
 * Implementation of a spreadsheetML worksheet row cell (sheetData\row\cell)
 */
public class XLSXWorksheetRowCell {

	private C fCell=null;
	private final ArrayList<XLSXWorksheetRowCellModifiedListener> fCellModifiedListeners =
		new ArrayList<XLSXWorksheetRowCellModifiedListener>();
	
	/**
	 * Starts a new C with the given type and drops its style index and its cm and vm attributes,
	 * so the fresh cell carries only the type.
	 */
	protected XLSXWorksheetRowCell(ST_CellType pType) {
		fCell = new C();
		fCell.setT(pType);
		fCell.deleteS();
		fCell.deleteCm();
		fCell.deleteVm();		
	}
	
	protected XLSXWorksheetRowCell(C pCell) {
		fCell=pCell;
	}
	
	/**
	 * Protected accessor to the underlying castor C object for this
	 * class
	 */
	protected C getCell() {
		return fCell;
	}
	
	public void setInlineStringValue(Is pData) {
		//throw an error if the cell type isn't inline string (type code 5)
		if (fCell.getT()==null) {
			fCell.setT(ST_CellType.INLINESTR); //default to inline str
		}
		// A cell with no type is made inline string just above, so only a cell already given
		// another type reaches the exception.
		if (fCell.getT().getType()!=5) {
			throw new IllegalArgumentException("Cannot set inline string on a cell that is not a cell of inline string type!");
		}
		else {
			fCell.setIs(pData);
			notifyCellAddedListeners(this, XLSXDimensionHelper.excelCellRefToColumnInt(fCell.getR()));
		}
	}
	
	public void setCellStyle(long pIndex) {
		fCell.setS(pIndex);
		notifyCellAddedListeners(this, XLSXDimensionHelper.excelCellRefToColumnInt(fCell.getR()));
	}
	
	public void setValue(Object pData) {
		// set the cell type
		if (fCell.getT()==null) {
			if (pData instanceof Number) {
				fCell.setT(ST_CellType.N);
			}
			else if (pData instanceof String) {
				fCell.setT(ST_CellType.INLINESTR);
			}
			else if (pData instanceof Boolean) {
				fCell.setT(ST_CellType.B);
			}
			else if (pData instanceof Date) {
				fCell.setT(ST_CellType.D);
			}
		}
		// type codes as numbered by ST_CellType
		switch(fCell.getT().getType()) {
		case 0:
			// Under code 0, Boolean.TRUE is stored as "1"; any other data falls through and is
			// stored as its String.valueOf text, e.g. Integer 42 becomes "42".
			if (pData instanceof Boolean) {
				fCell.setV(((Boolean)pData).booleanValue() ? "1" : "0");
				break;
			}
			//fall through to 1
			
	    case 1:
	    	fCell.setV(String.valueOf(pData));
			break;
			
	    case 5:
	    	Is theInline = new Is();
			// pData is cast here, so under code 5 it must be a String.
			theInline.setT((String)pData);
			fCell.setIs(theInline);
			break;
		default:
			//other types are not supported
	    	
		}		
				
		notifyCellAddedListeners(this, XLSXDimensionHelper.excelCellRefToColumnInt(fCell.getR()));
	}
	
	
	// listener stuff
	
	public void addWorksheetRowCellModifiedListener(XLSXWorksheetRowCellModifiedListener pListener) {
		fCellModifiedListeners.add(pListener);
	}
	
	public void removeWorksheetRowCellModifiedListener(XLSXWorksheetRowCellAddedListener pListener) {
		fCellModifiedListeners.remove(pListener);
	}
	
	private void notifyCellAddedListeners(XLSXWorksheetRowCell pCell, int pColumnNum) {
		for (XLSXWorksheetRowCellModifiedListener listener:fCellModifiedListeners) {
			listener.workSheetRowCellModifed(pCell, pColumnNum);
		}
	}
}
