/*
 * Turns an integer document type or an image format name into document and graph export option
 * objects, then passes them either to a whole output document or to an OutputExporter for a single
 * output item. Document options come from documentExportOptionDecider, which matches the type
 * against numbers read from the component resource bundle. mergeExportOptions then overlays Excel,
 * wide-table, header and page-setup settings from a source options object. Graph options come from
 * graphExportOptionDecider, which matches the format name against the public
 * IDS_EXPORTOUTPUT_*_OPTION strings, or, in exportDocument, from the stored export preferences.
 * For a single item the exporter is prepared first, then the item is exported, then the graph and
 * document exports are ended as applicable.
 */
package com.qualara.java_client.core.script.base;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.export.IOutputExporter;
import com.qualara.java_client.core.documents.output.export.OutputExporter;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.resources.ComponentResBundle;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.COM.COMException;
import com.qualara.java_client.core.script.COM.res.COMErrorCodes;
import com.qualara.java_client.core.script.COM.res.COMResBundle;
import com.qualara.shared.export.BMPGraphExportOptions;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.EMFGraphExportOptions;
import com.qualara.shared.export.EPSGraphExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.JPGGraphExportOptions;
import com.qualara.shared.export.PDFDocumentExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.PPTDocumentExportOptions;
import com.qualara.shared.export.TIFFGraphExportOptions;
import com.qualara.shared.export.TextDocumentExportOptions;
import com.qualara.uitools.util.IExportOptionConstants;

import java.util.ResourceBundle;
import java.util.prefs.Preferences;

public class Exporter {
	 /**
	  * These six names are the format keys graphExportOptionDecider compares with equals, so a
	  * caller must pass exactly one of them, case included, and any other string selects JPG
	  * options. They are public and not final, so assigning a new value changes which string
	  * selects that format for every caller.
	  */
	 public static String IDS_EXPORTOUTPUT_JPEG_OPTION	= "JPEG File";
	    public static String IDS_EXPORTOUTPUT_PNG_OPTION = "PNG File";
	    public static String IDS_EXPORTOUTPUT_TIFF_OPTION	= "Tagged Image File";
	    public static String IDS_EXPORTOUTPUT_BMP_OPTION	= "Windows Bitmap";
	    public static String IDS_EXPORTOUTPUT_EPS_OPTION	= "Enhanced Postscript";
	    public static String IDS_EXPORTOUTPUT_EMF_OPTION	= "Enhanced Metafile";
	
	    /**
	     * export output document
	     * @param selection
	     * @param fPath
	     * @param DocType
	     * @param GraphchkFlag
	     * @param savedOutputDocument
	     */
	public void exportDocument(int selection, String fPath, int DocType, boolean GraphchkFlag, IOutputDocument savedOutputDocument) {

    // Selection 0 exports all items, 1 all visible items, and any other value, negatives included,
    // only the selected items.
    IExportOptions.ObjectToExport oteSelection;
    if (selection == 0) {
        oteSelection = IExportOptions.ObjectToExport.All;
    } else if (selection == 1) {
        oteSelection = IExportOptions.ObjectToExport.AllVisible;
    } else {
        oteSelection = IExportOptions.ObjectToExport.Selected;
    }
    // Only a path containing a dot is examined, and the extension is whatever follows the last
    // dot, so a path like C:/out.dir/report yields the extension dir/report, which matches no type
    // and leaves the path unchanged.
    if(fPath.contains("."))
    {
    	
	String fileExtension = fPath.substring(fPath.lastIndexOf(".")+1,fPath.length());
	String fileName = fPath.substring(0,fPath.lastIndexOf("."));
    // The extension strings come from the component bundle for the current locale and are compared
    // ignoring case; for example, if the PDF key resolves to pdf, report.PDF with DocType 4
    // becomes report, while the same name with DocType 0 keeps its extension.
    ResourceBundle resHandler = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(),
													  CoreResUtil.getLocale());
    // Drop the extension when it matches the chosen document type
    if(	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_HTML")) && DocType == 0 )||
    	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_TXT")) && DocType == 1 )||
    	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_XLS")) && DocType == 2 )||
    	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_WORDDOCUMENT")) && DocType == 3 )||
    	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_PDF")) && DocType == 4 )||
    	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_PPT")) && DocType == 5 )||
    	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_XLSX")) && DocType == 6 )||
    	(fileExtension.equalsIgnoreCase(CoreResUtil.getString(resHandler, "IDS_FILEEXTENSION_TYPE_XLSM")) && DocType == 7 ))
    		{
    			
    			// The suffix is removed together with its dot, leaving the directory and base
    			// name.
    			fPath = fileName;
    			
    		}
    
    }

    DocumentExportOptions docExportOpts;
    GraphExportOptions graphExportOpts = null;
    // Built before the graph branch so that both branches export with the same defaults for the
    // type.
    docExportOpts = documentExportOptionDecider(DocType);
    // The same value 100 is passed as the image size for JPG, PNG, TIFF and BMP and as the size
    // percentage for EPS; EMF gets no size.
    int item = 100;
    // Graph options are built only when the flag is set and DocType is not 1; in every other case
    // the export below passes null for graphs.
    if (GraphchkFlag == true && DocType!=1) {
        // Graph format comes from the user's export preferences
    	Preferences mainNode = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("export_options");
        Preferences mainDlgNode = mainNode.node("main_dlg_export_options");
        String str = "";
        // When the key is absent, the stored combo choice defaults to element 3 of
        // GRAPH_COMBO_ELEMENT_VALUES.
        str = mainDlgNode.get("graph_combo_element_key", IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[3]);
        // Each candidate is read from the export_options node using the constant as its key and
        // falling back to the constant itself, so an unset node compares the choice with the
        // constant directly. A choice that matches none of elements 1, 4, 5, 0 and 2 falls through
        // to the JPG branch.
        if (str.equals(mainNode.get(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[1], IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[1]))) {
            graphExportOpts = new EMFGraphExportOptions();
        } else if (str.equals(mainNode.get(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[4], IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[4]))) {
            graphExportOpts = new PNGGraphExportOptions();
            ((PNGGraphExportOptions) graphExportOpts).setGraphImageSize(item);
            ((PNGGraphExportOptions) graphExportOpts).setPNGColorDepth(IExportOptions.PNGColorDepth.TrueColor36);
        } else if (str.equals(mainNode.get(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[5], IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[5]))) {
            graphExportOpts = new TIFFGraphExportOptions();
            ((TIFFGraphExportOptions) graphExportOpts).setGraphImageSize(item);
        } else if (str.equals(mainNode.get(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[0], IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[0]))) {
            graphExportOpts = new BMPGraphExportOptions();
            ((BMPGraphExportOptions) graphExportOpts).setGraphImageSize(item);
            ((BMPGraphExportOptions) graphExportOpts).setBMPCompressImage(false);
        } else if (str.equals(mainNode.get(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[2], IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[2]))) {
            graphExportOpts = new EPSGraphExportOptions();
            ((EPSGraphExportOptions) graphExportOpts).setImageSizeType(EPSGraphExportOptions.EPSImageSizeType.Percentage);
            ((EPSGraphExportOptions) graphExportOpts).setSizePercentage(item);
            ((EPSGraphExportOptions) graphExportOpts).setIncludeTIFFIamge(true);
            ((EPSGraphExportOptions) graphExportOpts).setEPSFonts(EPSGraphExportOptions.EPSFonts.UseFontRef);
        } else {
            graphExportOpts = new JPGGraphExportOptions();
            ((JPGGraphExportOptions) graphExportOpts).setGraphImageSize(item);
            ((JPGGraphExportOptions) graphExportOpts).setJPEGConvertToGrayscale(false);
        }
            // The document's own saved export options overlay the type defaults before exporting;
            // mergeExportOptions dereferences them, so getExportOption() must return a non-null
            // object.
            mergeExportOptions(docExportOpts, savedOutputDocument.getExportOption(), DocType);
            savedOutputDocument.export(docExportOpts, graphExportOpts, fPath, oteSelection);
    } else {
            mergeExportOptions(docExportOpts, savedOutputDocument.getExportOption(), DocType);
            // This is the same merge as the graph branch, but no graph options are passed.
            savedOutputDocument.export(docExportOpts, null, fPath, oteSelection);
    }
}
	
	/**
	 * export spss data to document
	 * 
	 * @param fileName
	 * @param docType
	 * @param outputItem
	 * @throws COMException 
	 */
	public void exportToDocument(String fileName, int docType, IOutputItem outputItem) throws COMException {
		// Drop the trailing '.doc' extension for Word document exports
		if (fileName.contains(".") && fileName.substring(fileName.length()-3, fileName.length()).equalsIgnoreCase("doc") && docType == 3 ){
			// Four characters are cut, the three letters plus the dot expected before them, so
			// report.doc with docType 3 becomes report, while report.docx is left alone.
			fileName = fileName.substring(0, fileName.length()-4);
		}
		// Nothing is merged here, so the item is exported with the type defaults only.
		DocumentExportOptions docExportOpts = documentExportOptionDecider(docType);
		// Graph options are null, so exportOutputItem ends only the document export.
		exportOutputItem(null, docExportOpts, fileName, outputItem);
	}
    /**
     * Export spss data to document with specific document options
     * @param fileName
     * @param docType
     * @param docExportOpts
     * @param outputItem
     * @throws COMException 
     */
	public void exportToDocument(String fileName, int docType, DocumentExportOptions docExportOpts, IOutputItem outputItem) throws COMException {
		// Drop the trailing '.doc' extension for Word document exports
		if (fileName.contains(".") && fileName.substring(fileName.length()-3, fileName.length()).equalsIgnoreCase("doc") && docType == 3 ){
			// The name is trimmed the same way as in the three-argument overload.
			fileName = fileName.substring(0, fileName.length()-4);
		}
		// Fresh defaults for the type are built first and the caller's options are merged into
		// them, so only the Excel, wide-table, header and page-setup values of docExportOpts take
		// effect and its other settings are ignored.
		DocumentExportOptions documentExportOpts = documentExportOptionDecider(docType);
		mergeExportOptions(documentExportOpts, docExportOpts, docType);
		exportOutputItem(null, documentExportOpts, fileName, outputItem);
	}

	    /**
	     * Export document to charts
	     * @param selection
	     * @param fPath
	     * @param fName
	     * @param savedOutputDocument
	     */
	public void exportDocumentToCharts(int selection, String fPath, String fName,
			IOutputDocument savedOutputDocument) {
        // Selection 0 maps to all items, 1 to all visible items, and any other value to the
        // selected items.
        IExportOptions.ObjectToExport oteSelection;
        if (selection == 0) {
            oteSelection = IExportOptions.ObjectToExport.All;
        }
         else 
            if (selection == 1) {
                oteSelection = IExportOptions.ObjectToExport.AllVisible;
            } else {
                oteSelection = IExportOptions.ObjectToExport.Selected;
            }
        // fName is matched against the IDS_EXPORTOUTPUT_*_OPTION names, so it picks the image
        // format rather than naming a file; fPath is the target.
        GraphExportOptions gro = graphExportOptionDecider(fName);
        // Document options are null, so only graph options reach the document export.
        savedOutputDocument.export(null, gro, fPath, oteSelection);
	}

    /**
     * Export visible output item to image
     * @param fName
     * @param imgType
     * @param outputItem
     * @throws COMException 
     */
	public void export(String fName, String imgType, IOutputItem outputItem) throws COMException {
		// Only graph options are given, so exportOutputItem skips endDocumentExport and calls
		// endGraphExport only when the item is of a graph type.
		GraphExportOptions gro = graphExportOptionDecider(imgType);
		exportOutputItem(gro, null, fName, outputItem);
	}

    /**
     * export non-visible output item to image
     * @param fName
     * @param imgType
     * @param modelViewOption
     * @param outputItem
     * @throws COMException 
     */
	public void export(String fName, String imgType, IExportOptions.ModelViewOptions modelViewOption, IOutputItem outputItem) throws COMException {
		GraphExportOptions gro = graphExportOptionDecider(imgType);
		// The model view option is set after the decider returns, so it applies to whichever
		// format was chosen, including the JPG fallback for an unknown name.
		gro.setModelViewOption(modelViewOption);
		exportOutputItem(gro, null, fName, outputItem);
	}

    /**
     * Export output item 
     * @param graphExportOpts
     * @param docExportOpts
     * @param fileName
     * @param outputItem
     * @throws COMException 
     */
	public void exportOutputItem(GraphExportOptions graphExportOpts, DocumentExportOptions docExportOpts,	String fileName, IOutputItem outputItem) throws COMException {
		// With neither options object there is nothing to export, so the call returns before an
		// exporter is created.
		if ((docExportOpts == null) && (graphExportOpts == null)){
			return;
		}
		boolean isGraph = false;
	    boolean isDocument = false;
	    if (docExportOpts != null) {
	    	isDocument = true;
	    }
	    if (graphExportOpts != null) {
	    	isGraph = true;
	    }
		// A new exporter is made for each call, and none is kept between exports.
		IOutputExporter outputExporter = new OutputExporter(false);
		// When preparation fails for the given file and options, the method returns without
		// exporting and without raising an error.
		boolean isInitialized = outputExporter.prepareExport(fileName, docExportOpts, graphExportOpts);
		if (!isInitialized) {
			return;
		}
		// Header items are rejected with ERR_COM_InvalidObject and a message localized from the
		// COM bundle. This check runs after preparation, so the exporter has already been prepared
		// when the exception is thrown.
		if (outputItem instanceof HeaderItem){
			ResourceBundle resource = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMErrorCodes.ERR_COM_InvalidObject.getIntValue();
			String msg = CoreResUtil.getString(resource, COMErrorCodes.ERR_COM_InvalidObject.toString());
			throw new COMException(errorCode, msg);
		}
		// isGraph tells exportingItem whether to end a graph export after the item.
		exportingItem(outputItem, isGraph, outputExporter);
		// The document export is closed only when document options were given, and only after the
		// item has been exported.
		if (isDocument) {
			outputExporter.endDocumentExport();
		}
	}
	/**
	 * Gets the output item type. Decides whether this is applicable for graph export.
	 * @param ot
	 * @param fromGraphExport
	 * @param oe
	 */
	private void exportingItem(IOutputItem ot, boolean fromGraphExport, IOutputExporter oe) {
        // Chart, graphboard, model, tree model and image items count as graph output; any other
        // type is still exported but never ends a graph export.
        OutputItemType type = ot.getType();
        boolean isGraphIncluded = false;
        if (type == OutputItemType.CHART) {
            isGraphIncluded = true;
        }  else if(type == OutputItemType.GRAPHBOARD){
        	isGraphIncluded = true;
        }else if(type == OutputItemType.MODEL){
        	isGraphIncluded = true;
        }else if(type == OutputItemType.TREEMODEL){
        	isGraphIncluded = true;
        }else if(type == OutputItemType.IMAGE){
        	isGraphIncluded = true;
        }
        // The item is exported whatever its type; the type only governs the call that follows.
        oe.doExport(ot);
        // endGraphExport runs only when graph options were supplied and the item is one of the
        // five graph types, so a chart exported to PNG ends it, but a chart exported only to a
        // document does not.
        if (fromGraphExport == true) {
            if (isGraphIncluded == true) {
            	oe.endGraphExport();
            }
        }
    }

    /**
     * decides graphexport options using image type
     * @param imageType
     * @return graph export options for the image type
     */
	private GraphExportOptions graphExportOptionDecider(String imageType) {
		// Matching uses equals, so it is case-sensitive, and a null imageType throws
		// NullPointerException.
		GraphExportOptions graphOptions = null;

		CoreResUtil.getBundle(
				ComponentResBundle.getDefaultResourceBundleName(),
				CoreResUtil.getLocale());
		// 100 is the value passed to the JPG, PNG, TIFF and BMP image sizes and to the EPS size
		// percentage.
		int item = 100;
		if (imageType.equals(IDS_EXPORTOUTPUT_EMF_OPTION)) {
			graphOptions = new EMFGraphExportOptions();
		} else if (imageType.equals(IDS_EXPORTOUTPUT_PNG_OPTION)) {
			graphOptions = new PNGGraphExportOptions();
			((PNGGraphExportOptions) graphOptions).setGraphImageSize(item);
			((PNGGraphExportOptions) graphOptions)
					.setPNGColorDepth(IExportOptions.PNGColorDepth.TrueColor36);
		} else if (imageType.equals(IDS_EXPORTOUTPUT_TIFF_OPTION)) {
			graphOptions = new TIFFGraphExportOptions();
			((TIFFGraphExportOptions) graphOptions).setGraphImageSize(item);
		} else if (imageType.equals(IDS_EXPORTOUTPUT_BMP_OPTION)) {
			graphOptions = new BMPGraphExportOptions();
			((BMPGraphExportOptions) graphOptions).setGraphImageSize(item);
			((BMPGraphExportOptions) graphOptions).setBMPCompressImage(false);
		} else if (imageType.equals(IDS_EXPORTOUTPUT_EPS_OPTION)) {
			graphOptions = new EPSGraphExportOptions();
			((EPSGraphExportOptions) graphOptions)
					.setImageSizeType(EPSGraphExportOptions.EPSImageSizeType.Percentage);
			((EPSGraphExportOptions) graphOptions).setSizePercentage(item);
			((EPSGraphExportOptions) graphOptions).setIncludeTIFFIamge(true);
			((EPSGraphExportOptions) graphOptions)
					.setEPSFonts(EPSGraphExportOptions.EPSFonts.UseFontRef);
		} else {
			// Any unmatched name, an empty string included, yields JPG options of size 100 with
			// grayscale conversion turned off.
			graphOptions = new JPGGraphExportOptions();
			((JPGGraphExportOptions) graphOptions).setGraphImageSize(item);
			((JPGGraphExportOptions) graphOptions)
					.setJPEGConvertToGrayscale(false);
		}
		return graphOptions;
	}
    /**
     * decides documentexport options using document type
     * @param DocType
     * @return document export options for the document type
     */
	private DocumentExportOptions documentExportOptionDecider(int DocType) {

        // Each branch parses its type number from a bundle string for the current locale, so a
        // bundle value that is not an integer makes Integer.parseInt throw NumberFormatException.
        // The checks run in the order HTML, XLS, XLSX, XLSM, plain text, PDF and PPT.
        DocumentExportOptions docExportOpts = null;
        ResourceBundle resHandler = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(),CoreResUtil.getLocale());
        
        if(DocType == Integer.parseInt(CoreResUtil.getString(resHandler, "IDS_EXPORTOUTPUT_DOC_TYPE_HTML")))
        {
        	
            TextDocumentExportOptions TxtDocExportOpts = new TextDocumentExportOptions();
            TxtDocExportOpts.setPivotTableOption(IExportOptions.PivotTableOptions. PTUsePrintLayerSetting);
            TxtDocExportOpts.setIncludeFootnotesAndCaptions(true);
            TxtDocExportOpts.setDocumentType(IExportOptions.ExportDocumentType.HTML);
            docExportOpts = TxtDocExportOpts;
        }
        else
            if(DocType == Integer.parseInt(CoreResUtil.getString(resHandler, "IDS_EXPORTOUTPUT_DOC_TYPE_XLS"))) {
            	
                // The HTML, XLS, XLSX and XLSM branches build identical text options that differ
                // only in the document type they set.
                TextDocumentExportOptions TxtDocExportOpts = new TextDocumentExportOptions();
                TxtDocExportOpts.setPivotTableOption(IExportOptions.PivotTableOptions. PTUsePrintLayerSetting);
                TxtDocExportOpts.setIncludeFootnotesAndCaptions(true);
                TxtDocExportOpts.setDocumentType(IExportOptions.ExportDocumentType.Excel);
                docExportOpts = TxtDocExportOpts;
            } 
            else
                if(DocType == Integer.parseInt(CoreResUtil.getString(resHandler, "IDS_EXPORTOUTPUT_DOC_TYPE_XLSX"))) {
                	
                    TextDocumentExportOptions TxtDocExportOpts = new TextDocumentExportOptions();
                    TxtDocExportOpts.setPivotTableOption(IExportOptions.PivotTableOptions. PTUsePrintLayerSetting);
                    TxtDocExportOpts.setIncludeFootnotesAndCaptions(true);
                    TxtDocExportOpts.setDocumentType(IExportOptions.ExportDocumentType.Excelx);
                    docExportOpts = TxtDocExportOpts;
                }
                else
                    if(DocType == Integer.parseInt(CoreResUtil.getString(resHandler, "IDS_EXPORTOUTPUT_DOC_TYPE_XLSM"))) {
                    	
                        TextDocumentExportOptions TxtDocExportOpts = new TextDocumentExportOptions();
                        TxtDocExportOpts.setPivotTableOption(IExportOptions.PivotTableOptions. PTUsePrintLayerSetting);
                        TxtDocExportOpts.setIncludeFootnotesAndCaptions(true);
                        TxtDocExportOpts.setDocumentType(IExportOptions.ExportDocumentType.Excelm);
                        docExportOpts = TxtDocExportOpts;
                    }else
                        if(DocType == Integer.parseInt(CoreResUtil.getString(resHandler, "IDS_EXPORTOUTPUT_DOC_TYPE_TXT_PLAIN"))) {
                        	
                         TextDocumentExportOptions TxtDocExportOpts = new TextDocumentExportOptions();
                         // Plain text lays tables out with spaces, autofits widths, draws row
                         // borders with '-' and column borders with '|', and puts no page break
                         // between tables.
                         TxtDocExportOpts.setTextDocOption(IExportOptions.TextOptions.TxtUseSpaces);
                         TxtDocExportOpts.setTextWidthAutofit(true);
                         TxtDocExportOpts.setRowTxtBorderCharacter('-');
                         TxtDocExportOpts.setColTxtBorderCharacter('|');
                         TxtDocExportOpts.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
                         TxtDocExportOpts.setIncludeFootnotesAndCaptions(true);
                         TxtDocExportOpts.setPageBreakBetweenTable(false);
                         TxtDocExportOpts.setDocumentType(IExportOptions.ExportDocumentType.Text);
                         docExportOpts = TxtDocExportOpts;
                        }
                        else
                            if(DocType == Integer.parseInt(CoreResUtil.getString(resHandler, "IDS_EXPORTOUTPUT_DOC_TYPE_PDF"))){
                            	
                            	// PDF embeds bookmarks and fonts, and unlike the other branches it
                            	// leaves the footnote and caption setting at its default.
                            	PDFDocumentExportOptions RTFDocExportOpts0 = new PDFDocumentExportOptions();
                            	RTFDocExportOpts0.setPDFEmbedBookmarks(true);
                            	RTFDocExportOpts0.setPDFEmbedFonts(true);
                            	RTFDocExportOpts0.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
                            	RTFDocExportOpts0.setDocumentType(IExportOptions.ExportDocumentType.PDF);
                            	docExportOpts = RTFDocExportOpts0;
                            }
                            else
                                if(DocType == Integer.parseInt(CoreResUtil.getString(resHandler, "IDS_EXPORTOUTPUT_DOC_TYPE_PPT"))) {
                                	
                                  // PPT is the only branch that sets a model view option, taking
                                  // it from the print settings.
                                  PPTDocumentExportOptions RTFDocExportOpts0 = new PPTDocumentExportOptions();
                                  RTFDocExportOpts0.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
                                  RTFDocExportOpts0.setIncludeFootnotesAndCaptions(true);
                                  RTFDocExportOpts0.setDocumentType(IExportOptions.ExportDocumentType.PPT);
                                  RTFDocExportOpts0.setModelViewOption(IExportOptions.ModelViewOptions.MVPrintSetting);
                                  docExportOpts = RTFDocExportOpts0;
                                }
                                else{
                                	
                               	 // Any type number not matched above falls through to Word/RTF,
                               	 // and only this branch reads the footnote and caption setting
                               	 // from the user preferences.
                               	 TextDocumentExportOptions RTFDocExportOpts = new TextDocumentExportOptions();
                                 RTFDocExportOpts.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
                                 RTFDocExportOpts.setIncludeFootnotesAndCaptions(getIncludeFootnotesAndCaptions());               
                                 RTFDocExportOpts.setDocumentType(IExportOptions.ExportDocumentType.WordRTF);
                                 docExportOpts = RTFDocExportOpts;
                                }
     return docExportOpts;
	}
	
	private boolean getIncludeFootnotesAndCaptions() {
		// Reads export_options/word_rtf_export_options under the UI user preferences; a missing
		// key gives true.
		Preferences mainNode = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("export_options");
        Preferences wordrtfNode = mainNode.node("word_rtf_export_options");
        boolean isIncludeFootnoteCaption = wordrtfNode.getBoolean("word_rtf_footnote_caption", true);
        return isIncludeFootnoteCaption;
	}
	
	
    // Copies the type-specific and common settings of docExpOpts into docExportOpts
    private void mergeExportOptions(DocumentExportOptions docExportOpts, DocumentExportOptions docExpOpts, int DocType){
        // Types 2, 6 and 7 copy the Excel operation, location, sheet name and starting cell. Types 3
        // and 5 copy only the wide-table option. All other types copy just the common settings
        // below.
        switch(DocType)
        {
           // The case numbers are literals, while documentExportOptionDecider reads its type
           // numbers from the bundle, so changing those bundle numbers does not change which cases
           // run here.
           case 2:
                        docExportOpts.setExcelOperationOption(docExpOpts.getExcelOperationOption());
                        docExportOpts.setExcelLocationOption(docExpOpts.getExcelLocationOption());
                        docExportOpts.setExcelSheetname(docExpOpts.getExcelSheetname());
                        docExportOpts.setExcelStartingCellRef(docExpOpts.getExcelStartingCellRef());
                        break;
           case 3:
                        docExportOpts.setWideTablesOption(docExpOpts.getWideTablesOption());
                        break;
           case 5:
                        docExportOpts.setWideTablesOption(docExpOpts.getWideTablesOption());
               break;
           case 6:
           case 7:
            docExportOpts.setExcelOperationOption(docExpOpts.getExcelOperationOption());
            docExportOpts.setExcelLocationOption(docExpOpts.getExcelLocationOption());
            docExportOpts.setExcelSheetname(docExpOpts.getExcelSheetname());
            docExportOpts.setExcelStartingCellRef(docExpOpts.getExcelStartingCellRef());
            break;
        }

        // These two copies run for every type after the switch, so header export and page setup
        // always come from docExpOpts, which must not be null.
        docExportOpts.setExportHTMLHeaders(docExpOpts.getExportHTMLHeaders());
        docExportOpts.setPageSetup(docExpOpts.getPageSetup());
    }

}
