/*
 * Reads the workbook part and its relationships part from an opened OOXML package and answers
 * questions about the workbook. The constructor does all the I/O: for each part it reads the XML
 * declaration to find the encoding, rereads the part in that encoding and unmarshals it, keeping
 * the results in two fields that the query methods read. If unmarshalling the workbook fails
 * because a sheet lacks its id attribute, the workbook is marked as Strict OOXML and the
 * relationships part is not read. Other read or parse errors are printed and leave the affected
 * field null.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.package_2006.OOXMLPackageFile;
import com.qualara.util.XMLEncoding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.zip.ZipEntry;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas._package._2006.relationships.Relationship;
import org.openxmlformats.schemas._package._2006.relationships.Relationships;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView;
import org.openxmlformats.schemas.spreadsheetml._2006.main.DefinedNames;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Sheets;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Workbook;
import org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookProtection;
import org.openxmlformats.schemas.spreadsheetml._2006.main.WorkbookView;

public class XLXSWorkbook {

        private static final String ROOT_WORKBOOK_FILE = "xl/workbook.xml";

	/**
	 * Path of the workbook's relationships part.
	 */
	protected static final String ROOT_WORKBOOK_RELS_FILE = "xl/_rels/workbook.xml.rels";

	/**
	 * Stays null when xl/workbook.xml is absent or could not be read or unmarshalled.
	 */
	private Workbook fTheWorkbook = null;

	/**
	 * Stays null when the workbook is Strict, the relationships part is absent, or reading it
	 * fails.
	 */
	private Relationships fWorkbookRelationships = null;

	/**
	 * Set when the sheets in workbook.xml have no relationship id, as in
	 * Strict OOXML; the workbook relationships are then not read.
	 */
	private boolean fWorkbookIsStrictOOXML = false;
	
	
	
	public XLXSWorkbook(OOXMLPackageFile oPackage){
		StringBuilder doc=null;
		String workbookEnc = null; String wbrelsEnc = null;
		try{
			
			
			ZipEntry workbookEntry = oPackage.getEntry(ROOT_WORKBOOK_FILE);
			if(workbookEntry!=null){				
				InputStreamReader isr = new InputStreamReader(oPackage.getInputStream(workbookEntry));
				
				BufferedReader br = new BufferedReader(isr);
				String firstLine = br.readLine();
				// The first line is expected to hold the XML declaration, from which the encoding
				// name is taken.
				workbookEnc = XMLEncoding.getEncodingFromXMLString(firstLine); 
				br.close(); isr.close(); 
				// Reopen the entry with the declared encoding
				// so reading starts from the first line again
				isr = new InputStreamReader(oPackage.getInputStream(workbookEntry),workbookEnc);
				br = new BufferedReader(isr);
				String line = null;				
				doc = new StringBuilder();
				// readLine drops line terminators, so the joined document contains no line breaks.
				while((line=br.readLine())!=null){					
					doc = doc.append(line);
				}
				// Remove the extLst element before unmarshalling
                                                      
				int loc = doc.lastIndexOf("<extLst>");  
				// Only the last extLst block is removed, from its start tag through the end of the
				// last closing tag; for example "<x/><extLst><ext/></extLst></workbook>" becomes
				// "<x/></workbook>".
				if(loc>-1){
					doc = doc.replace(loc, doc.lastIndexOf("</extLst>")+"</extLst>".length(), "");                                   				
				}
                                
				StringReader reader = new StringReader(doc.toString());
		        fTheWorkbook =(Workbook) Workbook.unmarshal(reader);
			}

		}catch(IOException e){
			e.printStackTrace();
		}catch(MarshalException e){
			// Strict detection depends on the text of the Castor error message, so a different
			// wording leaves the flag false and the error is only printed.
			if(e.getMessage().startsWith("sheet is missing required attribute: id")){
				fWorkbookIsStrictOOXML=true;
			}
			else{
				e.printStackTrace();
			}
		}catch(ValidationException e){
			e.printStackTrace();
		}
		
		if(!fWorkbookIsStrictOOXML){
			try{
				ZipEntry workbookRelsEntry = oPackage.getEntry(ROOT_WORKBOOK_RELS_FILE);
				if(workbookRelsEntry!=null){
					InputStreamReader isr = new InputStreamReader(oPackage.getInputStream(workbookRelsEntry));
					BufferedReader br = new BufferedReader(isr);
				// TODO Add check for possible nulls in reading    
					String firstLine = br.readLine();
					// Adding 10 skips the nine characters of encoding= plus the opening quote; the
					// character just before encStartInd is that quote, and the end is the next
					// matching quote. For encoding="UTF-8" this yields UTF-8, and single quotes
					// work the same way.
					int encStartInd = firstLine.indexOf("encoding=") + 10;
					int encEndInd = firstLine.indexOf(firstLine.charAt(encStartInd - 1), encStartInd);
					wbrelsEnc = firstLine.substring(encStartInd, encEndInd); 
					br.close(); isr.close();
				// Reopen the entry with the declared encoding
				// so reading starts from the first line again
					isr = new InputStreamReader(oPackage.getInputStream(workbookRelsEntry),wbrelsEnc);
					// Unlike the workbook, the relationships part is unmarshalled straight from
					// the reader, with no extLst removal.
					this.fWorkbookRelationships = (Relationships) Relationships.unmarshal(isr);
				
				}
			}catch(IOException e){
				e.printStackTrace();
			}catch(MarshalException e){
				e.printStackTrace();
			}catch(ValidationException e){
				e.printStackTrace();
			}
		}				
	}
	
		
	
	public boolean isWorkbookPasswordProtected() {
		boolean encrypted = false;
		WorkbookProtection wp = this.fTheWorkbook.getWorkbookProtection();
		if(wp!=null){
			// Counts as protected only when the workbookProtection element carries a
			// workbookPassword value; other protection settings alone give false.
			encrypted =  wp.getWorkbookPassword()!=null? true:false;
		}
		return encrypted;
	}

	/**
	 * @return the active tab of the first workbook view, or -1 if there is none
	 */
	public int getActiveWorksheetId() {
		WorkbookView [] bookviews  = null;
		CT_BookView bookview = null;
		long activetab=-1;
		// Only the first workbook view is consulted, and its long activeTab is narrowed to int.
		if(this.fTheWorkbook.getBookViews()!=null){
			bookviews = this.fTheWorkbook.getBookViews().getWorkbookView();
			if(bookviews!=null){
				int l =0;
				if(l < bookviews.length){
					bookview = bookviews[l];
				}
				if(bookview!=null){
					activetab = bookview.getActiveTab();
				}
			}
		}		
		return (int)activetab;
	}

	public Relationship [] getWorkbookRelationships(){
		return this.fWorkbookRelationships.getRelationship();
	}
	
	public Sheets getSheets(){
		return this.fTheWorkbook.getSheets();
	}
		
	
	public boolean isWorkbookIn1904Mode() {
		boolean fIsWorkbook1904Mode = false;
		if(this.fTheWorkbook.getWorkbookPr()!=null){
			// Without a workbookPr element, the 1900 date system is assumed and false is returned.
			fIsWorkbook1904Mode = this.fTheWorkbook.getWorkbookPr().getDate1904();
		}
		return fIsWorkbook1904Mode;
	}

	
	public DefinedNames getDefinedNames(){
		return this.fTheWorkbook.getDefinedNames();
	}
	
	
	/**
	 * True only when the constructor saw the missing sheet id error; any other failure leaves it
	 * false.
	 */
	public boolean isWorkbookStrictOOXML() {
		return fWorkbookIsStrictOOXML;
	}
}
