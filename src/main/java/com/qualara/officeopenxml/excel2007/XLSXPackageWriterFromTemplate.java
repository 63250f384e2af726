/*
 * Builds an xlsx package at a given file from a classpath template of an empty workbook, letting
 * the caller replace the first sheet's content before it is written. The constructor opens the
 * output zip and unmarshals the template's sheet1 into a Worksheet, which the getters and setters
 * then read and change in place. Nothing is written until close(), which copies the template parts
 * in PACKAGE_FILES order, writes sheet1 from the edited Worksheet instead of the template, and
 * then finishes the zip. delete() instead closes the stream and removes the file.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetDimension;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetData;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Worksheet;

public class XLSXPackageWriterFromTemplate {


	/**
	 * Classpath prefix: each template part is looked up as this root, a slash and the part's
	 * package path.
	 */
	private final String RESOURCE_ROOT = "com/qualara/officeopenxml/resources/templates/excel2007/empty_xlsx_file";
	
	/**
	 * Part names double as zip entry names; sheet1 must stay at index 0 because SHEET1_XML_OFFSET
	 * and updateSheet1 select it by that position.
	 */
	private final String [] PACKAGE_FILES={
			"xl/worksheets/sheet1.xml",
			"[Content_Types].xml",
			"_rels/.rels", 
			"docProps/app.xml",
			"docProps/core.xml",
			"xl/_rels/workbook.xml.rels",
			"xl/theme/theme1.xml",			
			"xl/worksheets/sheet2.xml", 
			"xl/worksheets/sheet3.xml",
			"xl/styles.xml",
			"xl/workbook.xml"};

	private final int SHEET1_XML_OFFSET=0;
	private OOXMLPackageOutputStream fPackageWriter=null;
	private Worksheet fWorksheet=null;
	private File fFile=null;
		
	/**
	 * The output file is opened here, so it exists from construction on even if close() or
	 * delete() is never called.
	 */
	public XLSXPackageWriterFromTemplate(File workbookOut) throws TemplateEntryException, ZipException, IOException{
		this.fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(workbookOut));
		this.fFile = workbookOut;
		this.fWorksheet = getEmptySheet1XML();
	}
	
		
	private Worksheet getEmptySheet1XML() throws TemplateEntryException{
		// Load the empty sheet1 from the template package
		StringBuffer templateEntryPath = new StringBuffer(RESOURCE_ROOT).append("/").append(PACKAGE_FILES[SHEET1_XML_OFFSET]);
		// Resolved through the current thread's context class loader, so the template must be
		// visible to that loader.
		InputStream templateInputStream =  Thread.currentThread().getContextClassLoader().getResourceAsStream(templateEntryPath.toString());
		if(templateInputStream==null){
			throw new TemplateEntryException("Missing template resource entry '"+templateEntryPath+"'.");
		}
		InputStreamReader ir = new InputStreamReader(templateInputStream);
		try {
			this.fWorksheet=(Worksheet) Worksheet.unmarshal(ir);
		} catch (MarshalException e) {
			e.printStackTrace();
		} catch (ValidationException e) {
			e.printStackTrace();
		}
		
		return this.fWorksheet;
	}
	
	private void writeTemplateEntries() throws TemplateEntryException, IOException{
		byte [] buffer = new byte[1024];
		int x =0;
		for (int i=0; i< PACKAGE_FILES.length; i++){
			x=0;
			StringBuffer templateEntryPath = new StringBuffer(RESOURCE_ROOT).append("/").append(PACKAGE_FILES[i]);
			String templateEntryPath_= templateEntryPath.toString();
			// Square brackets are stripped only from the resource path, so "[Content_Types].xml"
			// is loaded from a resource named Content_Types.xml while the zip entry keeps the
			// bracketed name.
			templateEntryPath_ = templateEntryPath.toString().replace("[", "");
			templateEntryPath_ = templateEntryPath_.replace("]", "");
			InputStream templateInputStream =  Thread.currentThread().getContextClassLoader().getResourceAsStream(templateEntryPath_);
			// For sheet1 the template stream is opened but not copied; the entry content comes
			// from the in-memory Worksheet instead.
			if (i==SHEET1_XML_OFFSET){
				updateSheet1();				
			}
			else{				
				// Copy the template entry unchanged
				String entryName =PACKAGE_FILES[i];
				if(templateInputStream==null){
					throw new TemplateEntryException("Missing template resource entry '"+templateEntryPath_+"'.");
				}		
				ZipEntry entryOut = new ZipEntry(entryName);
				this.fPackageWriter.putNextEntry(entryOut);
				// Read from the input stream and write to the output stream per convention.    		
				while((x=templateInputStream.read(buffer))>0){
					this.fPackageWriter.write(buffer, 0, x);
				}    		
			}
			// Each entry is closed here for both branches, which is why updateSheet1 leaves its
			// entry open.
			this.fPackageWriter.closeEntry();
			templateInputStream.close();
		}
		// Commit the changes
		this.fPackageWriter.finish();
	}
	
	private void updateSheet1() throws IOException{
		
		String entryName =PACKAGE_FILES[0];    		
		ZipEntry entryOut = new ZipEntry(entryName);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		OutputStreamWriter osw = new OutputStreamWriter(bos, "UTF-8");
		try{
			// The sheet is marshalled into memory before any entry is opened, so a Castor failure
			// is rethrown as an IOException carrying the original stack trace and leaves no
			// half-written entry.
			this.fWorksheet.marshal(osw);
		}catch(MarshalException e){
			IOException ex = new IOException(e.getLocalizedMessage());
			ex.setStackTrace(e.getStackTrace());
			throw (ex);
		}catch(ValidationException e){
			IOException ex = new IOException(e.getLocalizedMessage());
			ex.setStackTrace(e.getStackTrace());
			throw (ex);
		}
		// Flushing moves the writer's buffered characters into bos; without it toByteArray could
		// miss the end of the XML.
		osw.flush();
		byte sheet1Data [] = bos.toByteArray();
		
		this.fPackageWriter.putNextEntry(entryOut);
		this.fPackageWriter.write(sheet1Data, 0, sheet1Data.length);  
				
	}
			
	private CT_SheetDimension calculateSheetDimension(){
		return null;
	}
	
	/**
	 * Writes the whole package and then closes the file, so call it once, after all sheet data
	 * changes.
	 */
	public void close() throws TemplateEntryException, IOException{
		if (this.fPackageWriter != null){
			this.writeTemplateEntries();
		}
		this.fPackageWriter.close();
	}
	
	public void delete() throws IOException{
		if (this.fPackageWriter != null){
			this.fPackageWriter.close();
			this.fFile.delete();
		}
	}
	
	
	public CT_WorksheetSheetData getWorkbookSheetData(){
		return this.fWorksheet.getCT_WorksheetSheetData();
	}
	
	public void setWorkbookSheetData(CT_WorksheetSheetData sheetdata){		
		this.fWorksheet.setCT_WorksheetSheetData(sheetdata);
	}
	
	public void setDimension(CT_WorksheetDimension dim){
		this.fWorksheet.setCT_WorksheetDimension(dim);
	}
	
	public CT_SheetDimension getDimension(){
		return this.fWorksheet.getCT_WorksheetDimension();
	}
	
}
