/*
 * Builds one worksheet XML part in pieces. Row markup goes to a UTF-8 temporary file as rows
 * arrive, while the fixed opening and closing markup is produced on demand. The package writer
 * must add rows, set the dimension, call finish to flush the file, and then emit getHeader, the
 * file's contents when dirty, and getTail. Each instance owns its own temporary file.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Row;

public class SPSSXLSXSheetItem {
	
	/**
	 * Placeholder inside the dimension element that getHeader swaps for the real cell range.
	 */
	private final String SHEET_DIM_TAG = "${SHEET.DIM}";
    //Part One
	private final String SHEET_XML_PART_01 = 
        "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
    //Part Two
	private final String SHEET_XML_PART_02 = 
        "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" "
		+ "xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";
    //Part Three
	private final String SHEET_XML_PART_03 = 
		"<dimension ref=\"" + SHEET_DIM_TAG 
		+ "\"/>";
    //Part Four
	private final String SHEET_XML_PART_04A = 
		"<sheetViews><sheetView";
	/**
	 * Joined after either " tabSelected=\"1\" " or a single space, so a selected sheet gives
	 * `<sheetView tabSelected="1" workbookViewId="0">`.
	 */
	private final String SHEET_XML_PART_04B = 
		"workbookViewId=\"0\"></sheetView></sheetViews><sheetFormatPr defaultRowHeight=\"15\"/>";
    //Part Five
	private final String SHEET_XML_PART_05 = 
		"<sheetData>";
    //Part Six - Top Part of Sheet Tail
	private final String SHEET_XML_PART_06 = 
		"</sheetData>";
   
	private final String SHEET_XML_PART_07 = 
			"<pageMargins left=\"0.7\" right=\"0.7\" top=\"0.75\" bottom=\"0.75\" "
		+ "header=\"0.3\" footer=\"0.3\"/></worksheet>";

	private String fResourceName = null;
	private String fTemporayFileName = TemporaryObjects.getInstance().getTemporaryDirectory();
	private boolean fIsDirty = false;
   private BufferedWriter fWriter = null;
	/**
	 * Writes into the same buffered writer as the StringBuffer overload, so marshalled and raw
	 * rows land in the temporary file in call order.
	 */
	Marshaller fMarshaller = null;
   private CharSequence fDimension;
   private boolean fTabSelected = false;
	
	/**
	 * Registering the folder and file for deletion on exit cleans up even when the package writer
	 * never deletes them itself.
	 */
	public SPSSXLSXSheetItem() throws IOException{
		String targetFolder = TemporaryObjects.getInstance().getTemporaryDirectory();
		String fileName = UUID.createUUID() + ".tmp";
		fTemporayFileName = targetFolder +  File.separator + fileName;
		File fileHdl = new File(targetFolder);
		fileHdl.mkdirs();
		fileHdl.deleteOnExit();
		fileHdl = new File(fTemporayFileName);
		fileHdl.deleteOnExit();
		FileOutputStream out = new FileOutputStream(fileHdl);
      OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
      fWriter = new BufferedWriter(writer);
		fMarshaller = new Marshaller(fWriter);
		fMarshaller.setSuppressNamespaces(true);
		fMarshaller.setSupressXMLDeclaration(true);
		fMarshaller.setValidation(false);
	}
	
	/**
	 * @param resourceName the resource name to set
	 */
	public void setResourceName(String resourceName) {
		fResourceName = resourceName;
	}

	/**
	 * @return the resource name
	 */
	public String getResourceName() {
		return fResourceName;
	}

	/**
	 * Decides both whether getHeader uses the stored dimension and whether the package writer
	 * copies this item's temporary file.
	 */
	public boolean isDirty() {
		return fIsDirty;
	}
	
	public void setDirty(boolean isDirty){
		this.fIsDirty = isDirty;
	}
	
	public String getTemporayFileName(){
		return this.fTemporayFileName;
	}
	
	public void addRow(Row row) throws IOException{
		try {
			fMarshaller.marshal(row);
		} catch (MarshalException e) {
			IOException exception = new IOException(e.getLocalizedMessage());
			exception.setStackTrace(e.getStackTrace());
			throw exception;
		} catch (ValidationException e) {
			IOException exception = new IOException(e.getLocalizedMessage());
			exception.setStackTrace(e.getStackTrace());
			throw exception;
		}
	}
	
   /**
    * The text is written unchanged between the sheetData tags, so it must already be complete,
    * escaped row markup.
    */
   public void addRow(StringBuffer rowBuffer) throws IOException {
      fWriter.write(rowBuffer.toString());
   }

   public void setDimension(String dimension) {
		this.fDimension = dimension;
	}
   
	public byte[] getHeader() throws UnsupportedEncodingException{
	    StringBuffer header = new StringBuffer();
	    String sheetXMLPart03;
		if (isDirty()){
			// When the sheet is dirty, setDimension must have been called first. For example,
			// "A1:C10" yields `<dimension ref="A1:C10"/>`.
			sheetXMLPart03 = this.SHEET_XML_PART_03.replace(SHEET_DIM_TAG, this.fDimension);
		} else {
			// A sheet with no rows still gets a valid single-cell range.
			sheetXMLPart03 = this.SHEET_XML_PART_03. replace(SHEET_DIM_TAG,"A1");
	    }
		header.append(SHEET_XML_PART_01)
	          .append(SHEET_XML_PART_02)
	          .append(sheetXMLPart03)
	          .append(SHEET_XML_PART_04A)
	          .append(fTabSelected ? " tabSelected=\"1\" " : " ")
	          .append(SHEET_XML_PART_04B)
	          .append(SHEET_XML_PART_05);	
		return header.toString().getBytes("UTF-8");
	}
	
	public byte[] getTail() throws UnsupportedEncodingException{
		return (SHEET_XML_PART_06 + SHEET_XML_PART_07).getBytes("UTF-8");
	}

	/**
	 * Flushes buffered rows to disk before the file is read. Later addRow calls throw IOException,
	 * but closing again has no effect.
	 */
	public void finish() throws IOException {
	    fWriter.close();
	}
	
	public void setTabSelected(boolean tabSelected) {
		fTabSelected = tabSelected;
	}
	public boolean getTabSelected() {
		return fTabSelected;
	}

}
