/*
 * Assembles a complete XHTML page for the thin client in one builder: XML declaration, doctype,
 * html root, the head from HeadExporter, then a body tagged with a random UUID. After the dojo
 * loader it runs a fixed sequence of pane exporters, each appending to the same builder with the
 * same options, so their order sets the order of markup in the body. For web reports the finished
 * page is also handed to MHTExporter, and any failure there is printed without stopping the return
 * of the HTML string.
 */
package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.documents.output.IOutputDocument;

import java.io.File;
import java.util.UUID;

public class ThinClientExporter {

	private ThinClientOption mExportOption;
	private File mPageName;
	private IOutputDocument mDocument;
	/**
	 * Replaced on every doHtmlExport call, so repeated calls do not accumulate output.
	 */
	private StringBuilder mHtml;
	
	public ThinClientExporter(ThinClientOption exportOption,IOutputDocument document,File pageName)
	{
        mExportOption = exportOption;
        mPageName     = pageName;
        mDocument     = document;
       
	}
	
	public String doHtmlExport()
	{
		mHtml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        mHtml.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n");
        mHtml.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">");
        // The head must be written right after the html start tag and before the body.
        new HeadExporter(mPageName,mExportOption).export(mHtml,mDocument);
        mHtml.append("<body data-uuid=\"");
        mHtml.append(UUID.randomUUID().toString());
        mHtml.append("\">\n");
        
		// Add the dojo JavaScript loader.
        mHtml.append("<div class=\"dynamicScript\" role=\"region\" aria-label=\"JavaScript loading\">\n    <script src=\"../RAVE/dojo/dojo.js\" data-dojo-config=\"async:true, paths:{'com/ibm':'../rave/com/ibm'}, gfxRenderer: 'canvas,silverlight'\" language=\"JavaScript\" type=\"text/javascript\"></script>\n</div>\n\n");
        
    	MainToolBarExporter toolBarExporter = new MainToolBarExporter(mExportOption);
    
	    
    	
    	// The toolbar receives the same options through both its constructor and this setter.
    	toolBarExporter.setThinClientOptions(mExportOption);
        toolBarExporter.export(mHtml,mDocument);
     

        new NavigatePaneExporter(mExportOption).export(mHtml,mDocument);
        new ViewerItemsExporter(mExportOption).export(mHtml,mDocument);
        new HelpExporter(mExportOption).export(mHtml,mDocument);
        new SavePaneExporter(mExportOption).export(mHtml,mDocument);
        new ServerConnectPaneExporter(mExportOption).export(mHtml,mDocument);
        new CellPropExporter(mExportOption).export(mHtml,mDocument);
        
        mHtml.append("\n<input id=\"currentItemTxt\" type=\"text\" class=\"dynamicScript\" value=\"0\" />\n");
        mHtml.append("\n\n").append("</body>\n").append("</html>\n");
                
        // Same web-report test as in HeadExporter, so the isMHTFile flag in the page matches
        // whether an MHTML file is written.
        boolean isWebReport = mExportOption.getDocExportOption().isWebReport()
        						&& !mExportOption.getDocExportOption().isSpssFormat();
        if(isWebReport){
            try{
                //export using MHTML format
                new MHTExporter(mPageName).export(mHtml.toString());
            } catch(Exception ex){
                ex.printStackTrace();
            }
        }
    
        // Returns the markup even when the MHTML export failed.
        return mHtml.toString();
		
	}
	
}
