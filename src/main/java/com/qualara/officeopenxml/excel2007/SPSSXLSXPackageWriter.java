package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;
import com.qualara.util.TemporaryObjects;
import com.qualara.util.UUID;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas._package._2006.content_types.CT_TypesItem;
import org.openxmlformats.schemas._package._2006.content_types.Types;
import org.openxmlformats.schemas._package._2006.relationships.Relationship;
import org.openxmlformats.schemas._package._2006.relationships.Relationships;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Workbook;
import org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView;

/**
 * Streams rows into per-sheet temporary files and, on close, assembles an xlsx zip from template
 * parts, three re-marshalled template parts and one entry per sheet item. When the row limit is
 * reached, a further worksheet is started automatically.
 */
public class SPSSXLSXPackageWriter {
   // Upper bound for the number of rows written to a single worksheet.
   private static final int MAX_EXCEL2007_ROWS_PER_SHEET = 1048574;
   private final String RESOURCE_ROOT = "com/qualara/officeopenxml/resources/templates/excelxlsx/empty_one_sheet_xlsx_file";
   private final String[] MODIFIED_PACKAGE_FILE_NAMES = {"[Content_Types].xml", "xl/_rels/workbook.xml.rels",
			"xl/workbook.xml"};
	private final int CONTENT_TYPES_XML_OFFSET = 0;
	private final int WORKBOOK_RELS_OFFSET = 1;
	private final int WORKBOOK_XML_OFFSET = 2;
   public static final int ADD_WORKSHEET_BY_INDEX = 1;
   public static final int ADD_WORKSHEET_BY_NAME = 2;
	
	//File names for the Excel file parts that are not modified.
	private final String[] NONE_MODIFIED_PACKAGE_FILE_NAMES = {"_rels/.rels", "docProps/app.xml",
			"docProps/core.xml", "xl/theme/theme1.xml", "xl/styles.xml", "xl/sharedStrings.xml"};
	
	private final String[] INITIAL_SHEET_FILE_NAMES = {"xl/worksheets/sheet1.xml"};
	// The output stream for the xlsx package
	private OOXMLPackageOutputStream fPackageWriter = null;
	
	//The following handles objects that are marshalled into the xlsx package.
   private Types fContentTypes = null;
   private Relationships fRelationships = null;
	private Workbook fWorkbook = null;
   private boolean fHaveHandles = false;
	
	//The list of sheets is instantiated once and then any new sheets created when the maximum number 
	//of rows in a worksheet is exceeded, are appended to this list. 
	private final ArrayList<SPSSXLSXSheetItem> fSheetItems;
	private int fNextSheetNumber = 1;
	private int fRIDBase = 6;
   int fMaxRowsAllowed = MAX_EXCEL2007_ROWS_PER_SHEET;
   private StringBuffer fColumnHeaders = null;
   private int fCurrentRowCount = 0;
   private int fStartRowIndex = 0;
   private final int fStartColIndex = 0;
	private SPSSXLSXSheetItem fCurrentSheetItem = null;
   private StringBuffer fEndDimensions = new StringBuffer(10).append("A1:");
   private int fEndDimensionsLength = fEndDimensions.length();
   private int fHeadingsCount;
	private int addWorksheetWay = ADD_WORKSHEET_BY_INDEX;
	private int startWorksheetNumber = 0;
	
	/**
	 * Constructor that creates the package writer for the given File object
	 * 
	 * @param pPackageFile The output file to be used by the package writer
	 * @exception TemplateEntryException If try to write a template file that doesn't exist in the template area
	 * @exception ZipException  If a zip error occurs
    * @exception IOException If an IO error occurs
	 */
	public SPSSXLSXPackageWriter(File pPackageFile) throws TemplateEntryException,
			ZipException, IOException {
		
		fPackageWriter = new OOXMLPackageOutputStream(
				new BufferedOutputStream(new FileOutputStream(pPackageFile)));
		
		fSheetItems = new ArrayList<SPSSXLSXSheetItem>();
	
      // The system property can only lower the limit. Values above MAX_EXCEL2007_ROWS_PER_SHEET
      // are ignored, and a non-numeric value leaves the default in place.
      String maxRowsAllowed = System.getProperty("max.excel.sheet.rows");
      if (maxRowsAllowed != null) {
         try {
            int fileSizeLimit = Integer.parseInt(maxRowsAllowed);
            if (fileSizeLimit <= MAX_EXCEL2007_ROWS_PER_SHEET){
               fMaxRowsAllowed = fileSizeLimit;
            }
         } catch (NumberFormatException e) {
            // if the property isn't a valid int, just leave fMaxRowsAllowed as is
         }
      }    
	   for (int i = 0; i < INITIAL_SHEET_FILE_NAMES.length; i++) {
	      SPSSXLSXSheetItem sheetItem = new SPSSXLSXSheetItem();
	      sheetItem.setResourceName(INITIAL_SHEET_FILE_NAMES[i]);
	      fSheetItems.add(sheetItem);
	   }
		// The template's sheet1 starts as the current sheet and the selected tab.
		fCurrentSheetItem = fSheetItems.get(0);
      fCurrentSheetItem.setTabSelected(true);
      initPackageItemHandles();
	}
   
   // Indicate which worksheet should become the active worksheet upon opening the workbook in Excel.
   protected void setActiveWorksheetIndex(int activeTab) {
      CT_BookView bookView = null;
      WorkbookView[] wbvs = null;
      // Only the first workbook view is used; the loop always breaks after one element.
      if (fWorkbook.getBookViews() != null) {
         wbvs = fWorkbook.getBookViews().getWorkbookView();
         if (wbvs!= null) {
            for (int i=0; i<wbvs.length; i++) {
               bookView = wbvs[i];
               break;
            }
         }
         if (bookView != null) {
            // For the first sheet (0 or -1) the active tab attribute is removed instead of set
            if (activeTab == 0 || activeTab == -1) {
               bookView.deleteActiveTab();
            } else {
                bookView.setActiveTab(activeTab);
            }
         }
      }
   }

   public void setStartPos(int startRowIndex, int startColIndex) {
      fStartRowIndex = startRowIndex;
      // With a non-zero start row or column, the range start is rebuilt from the start cell. For
      // example, start column 2 and row 4 give "C5:", assuming column 0 maps to "A".
      if ((fStartRowIndex > 0) || (startColIndex > 0)) {
         // update these as they are now out of date
         fEndDimensions = new StringBuffer(10).append(XlsxCellRangeHelper.excelColumnIndexToStr(startColIndex)).append(fStartRowIndex+1).append(":");
         fEndDimensionsLength = fEndDimensions.length();
      }
   }
	
	public void setCurSheetItem(SPSSXLSXSheetItem curSheetItem, int nextSheetNumber, int startType){
		this.fCurrentSheetItem = curSheetItem;
		this.fNextSheetNumber = nextSheetNumber;
      this.addWorksheetWay = startType;
      this.startWorksheetNumber = nextSheetNumber;
	}
	
	public void setCurSheetItem(int itemIndex, int addWorksheetWay){
		// itemIndex is 1-based: itemIndex 1 selects fSheetItems.get(0).
		this.fCurrentSheetItem = this.fSheetItems.get(itemIndex-1);
		this.fNextSheetNumber = itemIndex;
		this.addWorksheetWay = addWorksheetWay;
		this.startWorksheetNumber = itemIndex;
	}
	
	protected void changeInitialSheetname(String sheetName) {
	   fWorkbook.getSheets().getSheet(0).setName(sheetName);
	}
	
	public int getSheetIDItemByName(String sheetName){
		
		Iterator it = fWorkbook.getSheets().iterateSheet();
		while (it.hasNext()) {
			Sheet sheet = (Sheet)it.next();
			// Sheet names are compared case-insensitively. The method returns -1 when no sheet
			// matches.
			if(sheet.getName().toLowerCase().equals(sheetName.toLowerCase()))
				return (int)sheet.getSheetId();
		}
		
		return -1;
	}
   
	private void initPackageItemHandles() throws TemplateEntryException {
      // The three modified parts are unmarshalled only once. Later calls keep the objects that
      // have already been edited.
      if (!fHaveHandles) {
		   fContentTypes = (Types)getPackageItem(MODIFIED_PACKAGE_FILE_NAMES, Types.class, CONTENT_TYPES_XML_OFFSET);
		   fRelationships = (Relationships)getPackageItem(MODIFIED_PACKAGE_FILE_NAMES, Relationships.class, WORKBOOK_RELS_OFFSET);
		   fWorkbook = (Workbook)getPackageItem(MODIFIED_PACKAGE_FILE_NAMES, Workbook.class, WORKBOOK_XML_OFFSET);
         fHaveHandles = true;
      }
	}

	private Object getPackageItem(String[] packageItems, Class _class, int index)
			throws TemplateEntryException {
		String infileName = RESOURCE_ROOT + "/" + packageItems[index];
		// Square brackets are removed from the resource path, so "[Content_Types].xml" is loaded
		// from "Content_Types.xml". The zip entry keeps the bracketed name.
		infileName = infileName.replace("[","");
		infileName = infileName.replace("]","");

		InputStream is = getClass().getClassLoader().getResourceAsStream(
				infileName);
		Object item = null;
		
		if (is == null) {
			throw new TemplateEntryException(
					"Missing template resource entry '" + infileName + "'.");
		} 
		InputStreamReader in = new InputStreamReader(is);
		try {
			// A marshal or validation failure is only printed, and null is returned. The handle
			// then stays null while fHaveHandles is still set to true.
			item = Unmarshaller.unmarshal(_class, in);
		} catch (MarshalException e) {
			e.printStackTrace();
		} catch (ValidationException e) {
			e.printStackTrace();
		}
		
		return item;
	}
	
   public SPSSXLSXSheetItem addNewWorksheet(int itemIndex) throws TemplateEntryException, IOException {
      String sheetNameTemplate = "Sheet" + itemIndex;
      return addNewWorksheet(itemIndex, sheetNameTemplate);
   }
   
   public SPSSXLSXSheetItem addNewWorksheet(String sheetName) throws TemplateEntryException, IOException {
      // Get the largest existing sheet id. They may not all be in an increasing sequence.
      Sheets sheets = fWorkbook.getSheets();
      // Ids may have gaps or be out of order, so the maximum is taken rather than the count. For
      // ids 1, 3 and 2, the new sheet gets id 4.
      long maxId = -1;
      for (int i = 0; i < sheets.getSheetCount(); i++) {
         maxId = Math.max(maxId, sheets.getSheet(i).getSheetId());
      }
      return addNewWorksheet(maxId + 1, sheetName);
   }
   
	/**
	 * itemIndex is used both as the sheet id and in the part name "sheet<itemIndex>.xml". Reusing
	 * an existing index would produce a duplicate zip entry.
	 */
	private SPSSXLSXSheetItem addNewWorksheet(long itemIndex, String sheetNameTemplate) throws TemplateEntryException, IOException {
		// Add to the list of content types
		org.openxmlformats.schemas._package._2006.content_types.Override override
			= new org.openxmlformats.schemas._package._2006.content_types.Override();
		override.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml");
		override.setPartName("/xl/worksheets/sheet" + itemIndex + ".xml");
		CT_TypesItem ctTypeItem = new CT_TypesItem();
		ctTypeItem.setOverride(override);
		fContentTypes.addCT_TypesItem(ctTypeItem);
		
		// Add the relationship information
		Relationship relationship = new Relationship();
		// Relationship ids count up from rId6 on each added sheet. This assumes the template's
		// workbook.rels uses no id at or above that number.
		relationship.setId("rId" + fRIDBase++);
		relationship
				.setType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
		relationship.setTarget("worksheets/sheet" + itemIndex + ".xml");
		fRelationships.addRelationship(relationship);
	
		// Add the sheet details to the workbook object
		Sheets sheets = fWorkbook.getSheets();
		Sheet sheet = new Sheet();
		sheet.setName(sheetNameTemplate);
		sheet.setSheetId(itemIndex);
		// The sheet's r:id must match the relationship added above, or the sheet cannot be
		// resolved to its part.
		sheet.setId(relationship.getId());
		sheets.addSheet(sheet);
		
		SPSSXLSXSheetItem sheetItem = new SPSSXLSXSheetItem();
		sheetItem.setResourceName("xl/worksheets/sheet" + itemIndex + ".xml");
		fSheetItems.add(sheetItem);
		
	    return sheetItem;
	}
	
	private void writeTemplateEntries() throws TemplateEntryException, IOException {
		// Copy all the entries from the template that aren't being modified.
		writeFileList(NONE_MODIFIED_PACKAGE_FILE_NAMES);
		// Now write the entries that are modified.
      if (fHaveHandles) {
		   // The marshalled copies are written instead of the template files. Each name must
		   // appear only once in the zip, so these names must not also be in
		   // NONE_MODIFIED_PACKAGE_FILE_NAMES.
		   marshalItem(MODIFIED_PACKAGE_FILE_NAMES[CONTENT_TYPES_XML_OFFSET],
		         fContentTypes);
		   marshalItem(MODIFIED_PACKAGE_FILE_NAMES[WORKBOOK_RELS_OFFSET],
	               fRelationships);
		   // The workbook needs the "r" prefix for the relationships namespace, declared at the
		   // root, so that the sheet r:id attributes are written with that prefix.
		   Marshaller marshaller = new Marshaller();
		   marshaller.setNamespaceMapping("r",
		               "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
	      marshaller.setNSPrefixAtRoot(true);
		         
		   marshalItem(MODIFIED_PACKAGE_FILE_NAMES[WORKBOOK_XML_OFFSET],
				               fWorkbook, marshaller);
      } else {
         // copy over the 3 modified files unchanged from the template if the handles aren't available
         String[] filesToWrite = new String[] {"[Content_Types].xml", "xl/_rels/workbook.xml.rels",
            "xl/workbook.xml"};
         writeFileList(filesToWrite);
      }
		
		// Finally write the sheets 
		for(int i = 0; i < fSheetItems.size(); i++){
			SPSSXLSXSheetItem sheetItemInfo = (SPSSXLSXSheetItem)fSheetItems.get(i);
			writeSheetItem(sheetItemInfo);
	    }
	
		// finish() completes the zip. The stream itself is closed afterwards by close().
		fPackageWriter.finish();
		File fileHdl = new File(TemporaryObjects.getInstance().getTemporaryDirectory());
		fileHdl.delete();
	}

	private void marshalItem(String resourceName, Object item)
			throws IOException {
		marshalItem(resourceName, item, null);
	}

	/**
	 * Marshals a castor object out to the package writer with the specified
	 * element name
	 * 
	 * @param resourceName
	 *            The name of the element
	 * @param item
	 *            The item to be marshaled
	 * @param marshaller
	 *            A specific Marshaller to be used or null if one needs to be created
    * @exception IOException If an IO error occurs
	 */
	private void marshalItem(String resourceName, Object item, Marshaller marshaller)
			throws IOException {
		String targetFolder = TemporaryObjects.getInstance().getTemporaryDirectory();
		String fileName = UUID.createUUID() + ".tmp";
		String absoluteFileName = targetFolder +  File.separator + fileName;
		File fileHdl = new File(targetFolder);
		fileHdl.mkdirs();
		fileHdl.deleteOnExit();
		fileHdl = new File(absoluteFileName);
		fileHdl.deleteOnExit();
		// Each part is first marshalled to a temporary file so that it can then be copied into the
		// zip entry as bytes.
		FileOutputStream out = new FileOutputStream(fileHdl);
		OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
		writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		if (marshaller == null) {
		   marshaller = new Marshaller(writer);
		} else {
		   marshaller.setWriter(writer);
		}
		// The XML declaration is written by hand just above, so the marshaller must not emit its
		// own.
		marshaller.setMarshalAsDocument(false);
		try {
			marshaller.marshal(item);
		} catch (MarshalException e) {
			IOException exception = new IOException(e.getLocalizedMessage());
			exception.setStackTrace(e.getStackTrace());
			throw exception;
		} catch (ValidationException e) {
			IOException exception = new IOException(e.getLocalizedMessage());
			exception.setStackTrace(e.getStackTrace());
			throw exception;
		}
		writer.close();
		
		InputStream in = new FileInputStream(fileHdl);
		
		ZipEntry entry = new ZipEntry(resourceName);
		fPackageWriter.putNextEntry(entry);
	
		// Transfer bytes from the file to the ZIP file
		int len = 0;
		byte[] buf = new byte[2048];
	
		while ((len = in.read(buf)) != -1) {
			fPackageWriter.write(buf, 0, len);
		}

		in.close();
		fPackageWriter.closeEntry();
		fileHdl.delete();
		fileHdl = new File(targetFolder);
		fileHdl.delete();
	}
	
	private void writeSheetItem(SPSSXLSXSheetItem sheetItem)
				throws IOException {
			// The sheet's temporary writer is closed first, so everything buffered is on disk
			// before the file is read back.
			sheetItem.finish();
			ZipEntry entry = new ZipEntry(sheetItem.getResourceName());
			fPackageWriter.putNextEntry(entry);
			fPackageWriter.write(sheetItem.getHeader());
			
			// A sheet that was never written to gets only its header and tail, which makes an
			// empty worksheet.
			if(sheetItem.isDirty()){
				InputStreamReader isr = new InputStreamReader(new FileInputStream(sheetItem.getTemporayFileName()), "UTF-8");
			    BufferedReader br = new BufferedReader(isr);
			    String s = "";
			    byte[] buf;
			    char[] cbuf = new char[1024 * 1024];
			    int offset = 0;
			    int len = 0;
                while ((len = br.read(cbuf)) != -1) {
                  // Each chunk of characters is re-encoded as UTF-8 before it goes into the zip
                  // entry.
                  buf = String.valueOf(cbuf, offset, len).getBytes("UTF-8");
					fPackageWriter.write(buf, 0, buf.length);	
				}
				br.close();
				buf = null;
				cbuf = null;
			}
			
			fPackageWriter.write(sheetItem.getTail());
			fPackageWriter.closeEntry();
			//Delete the temporary file
			File file = new File(sheetItem.getTemporayFileName());
			file.delete();
	}

	/**
	 * Just transfers the list of file names specified via the fileList
	 * parameter from the template to the package writer.
	 * 
	 * @param fileList
	 *            The list of file names to be transferred from the template
	 *            resources to the package writer.
	 * @exception TemplateEntryException
	 *                Thrown if there is a missing template file from the
	 *                resources area
    * @exception IOException If an IO error occurs
	 */
	private void writeFileList(String[] fileList) throws TemplateEntryException, IOException {

		// Buffer for reading and writing the data.
		byte[] buffer = new byte[1024];
		for (int i = 0; i < fileList.length; i++) {
			String infileName = RESOURCE_ROOT + "/" + fileList[i];
			infileName = infileName.replace("[","");
			infileName = infileName.replace("]","");
			InputStream in = getClass().getClassLoader().getResourceAsStream(
					infileName);
			
			if (in == null) {
				throw new TemplateEntryException(
						"Missing template resource entry '" + infileName + "'.");
			} 
			
			int bytesRead = 0;
			String outfileName = fileList[i];
	
			//			Associate a zip entry with the current file
			ZipEntry zipEntry = new ZipEntry(outfileName);
	
			// Add ZIP entry to output stream.
			fPackageWriter.putNextEntry(zipEntry);
	
			//Transfer bytes from the template file to the ZIP file
			while ((bytesRead = in.read(buffer)) > 0) {
				fPackageWriter.write(buffer, 0, bytesRead);
			}
			
			//Close the current entry
			fPackageWriter.closeEntry();
			in.close();
		}	
	}

	/**
	 * Closes off the zip file object
	 * 
    * @exception TemplateEntryException If try to write a template file that doesn't exist in the template area
    * @exception IOException If an IO error occurs
	 */
	public void close() throws TemplateEntryException, IOException {
		if (fPackageWriter != null) {		
         // The final range ends at the last heading column and the last row written. For example,
         // 3 headings, start row 0 and 10 rows give "C10", assuming column 0 maps to "A".
         String finishColumnLetter = XlsxCellRangeHelper.excelColumnIndexToStr(fStartColIndex + fHeadingsCount - 1);
			String endDimension = finishColumnLetter + Integer.toString(fStartRowIndex + fCurrentRowCount);
			// Anything after the last ':' is replaced, so calling this more than once does not
			// append a second end cell.
			if(fEndDimensions.lastIndexOf(":") > -1)
				fEndDimensions.replace(fEndDimensions.lastIndexOf(":") + 1, fEndDimensions.length(), endDimension);
			else
				fEndDimensions.append(endDimension);
		    fCurrentSheetItem.setDimension(fEndDimensions.toString());
			fCurrentSheetItem.finish();
			// Template parts and all sheets are written only here, so the file is complete only
			// after close().
			writeTemplateEntries();
			fPackageWriter.close();
		}
	}
	
	// Take a count of the number of columns being written for column headings. This is used 
   // when calculating the end point of the range for the worksheet. This must be set before adding 
   // the first row.
	public void setColumnHeaderCount(int headerCount){
		this.fHeadingsCount = headerCount;
	}
   
   // The column headings are written to the file once for each worksheet if the row limit
   // is hit and new worksheet(s) are created. This must be set before the first call to addWorksheetRow()
   public void setColumnHeaders(StringBuffer columnHeaders) {
      fColumnHeaders = columnHeaders;
   }
	
	/**
	 * Adds the supplied Row to the set of sheetItems to be written at the  
    * next close operation. If the row exceeds the max rows for a 
    * worksheet, a new worksheet is created and the row is added to it.
	 * 
	 * @param row The Row to be added
	 * @return The current row number in the worksheet that has just been added.
    * @exception TemplateEntryException If try to write a template file that doesn't exist in the template area
    * @exception IOException If an IO error occurs
	 */
	public int addWorksheetRow(StringBuffer row) throws TemplateEntryException, IOException{
      // The first row of each sheet triggers the headings and marks the sheet dirty.
      // fNextSheetNumber is advanced here, so it already points past the current sheet.
      if (fCurrentRowCount == 0) {
         // create the column headings in the current sheet
		 if (fColumnHeaders != null ){
             fCurrentSheetItem.addRow(fColumnHeaders);
             fCurrentRowCount++;
		 }
		 fCurrentSheetItem.setDirty(true);
		 fNextSheetNumber++;
      }
	
      if (row != null) {
         // The row number is inserted at character offset 8 of the buffer. The caller's row text
         // must therefore have its row number position exactly there. The value is the 1-based
         // sheet row: start row plus rows so far plus 1.
         row.insert(8, fStartRowIndex+fCurrentRowCount+1);
         
	      fCurrentSheetItem.addRow(row);
	
	      // if the new row exactly fills the current sheet, prepare to write to next sheet
	      if (fCurrentRowCount+fStartRowIndex == (fColumnHeaders == null ? fMaxRowsAllowed : fMaxRowsAllowed - 1)) {
	        	 // The end cell from the previous sheet is removed, leaving only the fixed start
	        	 // part such as "A1:".
	        	 if(fEndDimensions.length() > fEndDimensionsLength)
	        		 fEndDimensions.delete(fEndDimensionsLength, fEndDimensions.length());
		         fEndDimensions.append(XlsxCellRangeHelper.excelColumnIndexToStr(fHeadingsCount - 1).intern() + Integer.toString(fCurrentRowCount + fStartRowIndex).intern());
	         fCurrentSheetItem.setDimension(fEndDimensions.toString().intern());
	         fCurrentSheetItem.finish();
	         fCurrentRowCount = 0;
	         // An existing item is reused when one is available; otherwise a new worksheet is
	         // added, either by index or by name.
	         if(fNextSheetNumber < this.fSheetItems.size()+1)
				 fCurrentSheetItem = this.fSheetItems.get(fNextSheetNumber-1);
			 else{
				 if(addWorksheetWay == ADD_WORKSHEET_BY_INDEX)
					fCurrentSheetItem = this.addNewWorksheet(fNextSheetNumber);
            else {
				   // The name is derived from the first scripted sheet plus an offset. For
				   // example, start number 2 and next number 4 give that sheet's name followed by
				   // "2".
				   String lastScriptedWorksheetName = fWorkbook.getSheets().getSheet(startWorksheetNumber-1).getName();
					fCurrentSheetItem = this.addNewWorksheet(lastScriptedWorksheetName+(fNextSheetNumber-startWorksheetNumber));
            }
			 }
			 fNextSheetNumber++;
			 fCurrentSheetItem.setDirty(true);
			 // The header row is written again at the top of every new sheet, but it is not
			 // counted. It is counted only when fCurrentRowCount is 0 at the next call.
			 if (fColumnHeaders != null ){
			    fCurrentSheetItem.addRow(fColumnHeaders);
			 }

	      }
      }
		// Returns the sheet row number of the row just added, including the start offset.
		return ++fCurrentRowCount+fStartRowIndex;	
	}

}
