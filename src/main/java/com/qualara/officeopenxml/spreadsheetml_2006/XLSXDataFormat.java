package com.qualara.officeopenxml.spreadsheetml_2006;

/**
 * Resolves number format strings and format indexes through the
 * owning style sheet.
 * 
 * @see com.qualara.officeopenxml.spreadsheetml_2006.XLSXStyleSheet
 */
public class XLSXDataFormat {

	private XLSXStyleSheet fXlsxStyleSheet = null;
	
	
	protected XLSXDataFormat(){
		
	}
	
	/**
	 * All lookups go through this style sheet, so the no-argument constructor leaves the lookup
	 * methods with nothing to use.
	 */
	protected XLSXDataFormat(XLSXStyleSheet styleSheet){
		fXlsxStyleSheet = styleSheet;
	}
	
	public String getFormat(int formatIndex){		
		return 	fXlsxStyleSheet.getFormat(formatIndex);
	}
	
	/**
	 * Maps a format string back to its index in the owning style sheet.
	 */
	public int getFormat(String formatValue){		
		return 	fXlsxStyleSheet.getFormatIndex(formatValue);
	}
}
