/*
 * Parses XML export requests for a viewer's output into option objects, runs the export, and
 * reports the outcome as an XML response. A request string goes through parseXML, processMainNode
 * and processChildNode, whose per-format handlers fill one ExportOutputData. getOutputDocument
 * then picks the target document, validateExportOptions checks platform and sheet-name rules, and
 * performDataExport or performDataExportEx hands the options to OutputDocument.export. PPT exports
 * run on a separate thread, which can send the response itself when it finishes; for other exports
 * not started from the UI, processScriptCompletion sends it. Result code, image count, warning
 * list and the mode flags are static, so every instance and the export thread share one export
 * state, which reset clears at the start of each export.
 */
package com.qualara.java_client.core.documents.output.export;

import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.OutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.script.autoscripts.IAutoscriptEvent;
import com.qualara.java_client.core.script.engine.IScriptCompletionResult;
import com.qualara.java_client.core.xml.DOMFactory;
import com.qualara.java_client.core.xml.SchemaType;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.core_tools.system.OSInfo.OSType;
import com.qualara.shared.export.BMPGraphExportOptions;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.EMFGraphExportOptions;
import com.qualara.shared.export.EPSGraphExportOptions;
import com.qualara.shared.export.EPSGraphExportOptions.EPSFonts;
import com.qualara.shared.export.EPSGraphExportOptions.EPSImageSizeType;
import com.qualara.shared.export.ExportError;
import com.qualara.shared.export.ExportOutputData;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions.ExcelLocationOptions;
import com.qualara.shared.export.IExportOptions.ExcelOperationOptions;
import com.qualara.shared.export.IExportOptions.ExportDocumentType;
import com.qualara.shared.export.IExportOptions.ExportGraphicType;
import com.qualara.shared.export.IExportOptions.ImageSizeUnits;
import com.qualara.shared.export.IExportOptions.MeasurementUnits;
import com.qualara.shared.export.IExportOptions.ModelViewOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.IExportOptions.PNGColorDepth;
import com.qualara.shared.export.IExportOptions.PivotTableOptions;
import com.qualara.shared.export.IExportOptions.TextOptions;
import com.qualara.shared.export.IExportOptions.WideTablesOptions;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.JPGGraphExportOptions;
import com.qualara.shared.export.PDFDocumentExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.PPTDocumentExportOptions;
import com.qualara.shared.export.PageSetupExportOptions;
import com.qualara.shared.export.TIFFGraphExportOptions;
import com.qualara.shared.export.TextDocumentExportOptions;
import com.qualara.uitools.dialogs.IProgressUIAgent;
import com.qualara.uitools.util.SpssDomWriter;
import com.qualara.uitools.winutils.WindowsRegistryReader;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Instance fields describe the request being handled; static fields hold the result and mode of
 * whichever export ran most recently.
 */
public class ExportOutputMgr
{
    /**
     * Document name written into the response's name attribute; it is set only after a request
     * resolves to a document, and otherwise the response reports an empty name.
     */
    private String                      mDocName;
    /**
     * Parsed request, read by validateExportOptions and getResponseXml; it stays null when an
     * export is started directly through performDataExport, and validateExportOptions needs it set
     * before it runs.
     */
    private ExportOutputData            mExpOutData;
    /**
     * Layer option collected from the contents element and applied to the document option once all
     * children of the request have been read; it is only assigned when a layers attribute is
     * present, so on a reused instance a request without one keeps the earlier value.
     */
    private PivotTableOptions           mPTOption;
    /**
     * Model-view option, reset to MVPrintSetting each time a contents element is read and then
     * narrowed by its modelviews attribute.
     */
    private ModelViewOptions            mMVOption;
    /**
     * Zero means success; positive values are failures that getErrorCode turns into names (9
     * becomes "pptNotInstalled"), and any positive value makes the response report
     * success="false". Other classes and the export thread write it through setResultCode.
     */
    private static short                sResultCode;
    /**
     * Number of images produced, set from outside through setImageCount and written to the
     * response only when the request carried a graph option.
     */
    private static int                  sImageCount;
    /**
     * Set true by each PPT export path and read through isPptExportInvoked; reset does not clear
     * it.
     */
    private static boolean              sPptExport = false;
    /**
     * Marks a single-item PPT export started by exportItemToPowerPoint; while set,
     * processScriptCompletion sends no response, and it clears the flag afterwards.
     */
    private static boolean              sExportOneItem = false;
    /**
     * Warning items collected during the export and written as warnings elements in the response;
     * reset creates or empties the list.
     */
    private static Vector<IExportOutputResultItem> sResultWarnings;
    /**
     * True when the export was started from the UI; in that mode neither the PPT thread nor
     * processScriptCompletion sends a response message.
     */
    private static boolean              sGuiExport = false;

    public ExportOutputMgr()
    {
        // Because the export state is static, constructing a manager zeroes the result code and
        // image count and empties the warning list for any export already in progress.
        reset();
        // Cleared here so a response built before any request has been parsed writes no file,
        // format or count attributes.
        mExpOutData = null;
    }

    /**
     * Entry point to export output.
     * 
     * @param outputDocument output document to be exported
     * @param exportOutputData document export/graph image export options
     */
    public String performDataExport(OutputDocument outputDocument, ExportOutputData exportOutputData,
                                     boolean isOverwriteConfirmation, boolean addTimeStampIfNameExists)
    {
    	// Returns an empty string on success or when a PPT export has only been started, the
    	// exception message on failure, and a fixed message when either argument is null. PPT
    	// exports through this method are marked as UI exports, so the background thread sends no
    	// response when it finishes.
    	String message = "";
        if (outputDocument != null && exportOutputData != null)
        {
            try
            {
                // Zeroes the result code and image count and empties the warnings, so the outcome
                // reflects only this export.
                reset();
                DocumentExportOptions docExpOption = exportOutputData.getDocOption();
                if (docExpOption != null && docExpOption.getDocumentType() == ExportDocumentType.PPT)
                {
                    sGuiExport = true;
                    // The viewer name travels to OutputDocument.export inside the document options
                    // object.
                    docExpOption.setViewerDocName(exportOutputData.getViewerDocName());
                    // Returns before the export finishes; the result code and warnings are filled
                    // in later by the background thread.
                    runExportInThread(outputDocument, exportOutputData);
                }
                else
                {
                    // The file spec arrives HTML-escaped, as from parsed XML, and is unescaped
                    // before use. The PPT thread path unescapes it the same way.
                    String unescapedFileSpec = StringEscapeUtils.unescapeHtml(exportOutputData.getFileSpec());
                    // Passes the caller's overwrite-confirmation and time-stamp flags on;
                    // performDataExportEx uses the five-argument overload with overwrite
                    // confirmation off instead.
                    outputDocument.export(exportOutputData.getDocOption(), exportOutputData.getGraphOption(), unescapedFileSpec, exportOutputData.getContents(), isOverwriteConfirmation, addTimeStampIfNameExists);
                }
            }
            catch (Exception e)
            {
                // This handler keeps only the message and does not touch the result code.
                e.printStackTrace();
                message = e.getMessage();
            }
            catch (ExportError ex) 
            {
                // ExportError gets its own clause; since it can follow catch (Exception),
                // ExportError is not an Exception subclass. It sets code 1 (generalError) and,
                // when the cause is an OutOfMemoryError, lets the application manager handle the
                // low-memory state.
                ex.printStackTrace();
                ExportOutputMgr.setResultCode((short) 1);
                if (ex.getCause() instanceof OutOfMemoryError)
                {
                    AppMgr.getAppMgr().handleOutOfMemoryCondition();
                }
                message = ex.getMessage();
            }
        }
        else
            message = "Data may not exist";
        
        return message;
    }

    /**
     * Entry point to export output.
     * 
     * @param outputDocument output document to be exported
     * @param exportOutputData document export/graph image export options
     */
    public short performDataExportEx(OutputDocument outputDocument, ExportOutputData exportOutputData)
    {
        // Returns 0 when the export call completed, 1 when an argument is null or the export
        // threw, and 2 when a PPT export was handed to a background thread that sends the response
        // itself.
        if (outputDocument != null && exportOutputData != null)
        {
            try
            {
                reset();
                DocumentExportOptions docExpOption = exportOutputData.getDocOption();
                if (docExpOption != null && docExpOption.getDocumentType() == ExportDocumentType.PPT)
                {
                    // Non-UI mode, so the PPT thread builds and sends the response once the export
                    // returns.
                    sGuiExport = false;
                    docExpOption.setViewerDocName(exportOutputData.getViewerDocName());
                    runExportInThread(outputDocument, exportOutputData);
                    return 2;   // the ppt thread will send the response after complete.
                }
                else
                {
                    String unescapedFileSpec = StringEscapeUtils.unescapeHtml(exportOutputData.getFileSpec());
                    // Uses the five-argument export with overwrite confirmation off.
                    outputDocument.export(exportOutputData.getDocOption(), exportOutputData.getGraphOption(), unescapedFileSpec, exportOutputData.getContents(), false);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Returns 1 without setting the result code.
                return 1;
            }
            catch (ExportError ex) 
            {
                ex.printStackTrace();
                ExportOutputMgr.setResultCode((short) 1);
                if (ex.getCause() instanceof OutOfMemoryError)
                {
                    AppMgr.getAppMgr().handleOutOfMemoryCondition();
                }
                return 1;
            }
            // Zero only means the export call returned; the export may still have recorded a
            // result code or warnings through the static setters.
            return 0;
        }
        return 1;
    }
    
    private void runExportInThread(final OutputDocument outputDocument, final ExportOutputData exportOutputData)
    {
        // Runs OutputDocument.export on a new thread so the caller returns at once. When the
        // export was not started from the UI, the thread then builds and sends the response from
        // the static result state the export left behind.
        Runnable codeToExport = new Runnable() 
        {
            public void run() 
            {
                // Set on the export thread, so isPptExportInvoked turns true only once that thread
                // is running.
                sPptExport = true;
                outputDocument.export(exportOutputData.getDocOption(), exportOutputData.getGraphOption(), StringEscapeUtils.unescapeHtml(exportOutputData.getFileSpec()), exportOutputData.getContents(), false);
                // sGuiExport is read when the export finishes, not when the thread starts, so a
                // setExportFromGui call in between changes whether a response goes out.
                if (!sGuiExport)
                {
                    String response = getResponseXml(true);
                    OutputManager.getOutputManager().sendExportOutputResponseMsg(response);
                }
            }
        };
        
        // No reference to the thread is kept; completion is signalled only through the response
        // message.
        new Thread(codeToExport).start();
        
        // The progress agent is shown after the thread has started, so the export may already be
        // running when it appears; a document without a progress agent shows no indicator.
        DocumentExportOptions docExpOption = exportOutputData.getDocOption();
        if (docExpOption != null && docExpOption.getDocumentType() == ExportDocumentType.PPT)
        {
            IProgressUIAgent pgsBar = outputDocument.getProgressUIAgent();
            if (pgsBar != null)
                pgsBar.setVisible(true);
        }
    }

    /**
     * Used by exportItemToPowerPoint. It passes the autoscript job to export, sends no response
     * itself, and returns the started thread so the caller can wait on it. Unlike the other paths,
     * it passes the file spec as given, without HTML unescaping.
     */
    private Thread runExportInThread(final OutputDocument outputDocument, final ExportOutputData exportOutputData, final IAutoscriptEvent currentJob)
    {
        Runnable codeToExport = new Runnable() 
        {
            public void run() 
            {
                sPptExport = true;
                outputDocument.export(exportOutputData.getDocOption(), exportOutputData.getGraphOption(), exportOutputData.getFileSpec(), exportOutputData.getContents(), currentJob);
            }
        };
        
        Thread exportThread = new Thread(codeToExport);
        exportThread.start();
        return exportThread;
    }

    /**
     * Exports the selected items to a PPT file and blocks until the export ends. It builds an
     * ExportOutputData with no graph option and Selected contents, and it sets sExportOneItem so
     * that processScriptCompletion sends no response. It then registers this manager with the
     * output manager and joins the export thread. reset is not called, so the result code and
     * warnings of an earlier export remain.
     */
    public void exportItemToPowerPoint(OutputDocument outputDocument, PPTDocumentExportOptions docExpOption, String fileSpec, IAutoscriptEvent currentJob)
    {
        sPptExport = true;
        sExportOneItem = true;
        ExportOutputData exportOutputData = new ExportOutputData();
        exportOutputData.setDocOption(docExpOption);
        exportOutputData.setGraphOption(null);
        exportOutputData.setFileSpec(fileSpec);
        exportOutputData.setContents(ObjectToExport.Selected);
        
        OutputManager.getOutputManager().setExportOutputMgr(this);
        Thread exportThread = runExportInThread(outputDocument, exportOutputData, currentJob);
        try {
            // join makes the call synchronous; if the waiting thread is interrupted, the stack
            // trace is printed and the method returns while the export may still be running.
            exportThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Handles a request string from outside the UI: it parses the string against the output-export
     * schema, resolves the target document, then validates and exports. Returns 1 for empty or
     * unparsable input, a missing document or failed validation, and the static result code then
     * holds the reason (2 or 3 from getOutputDocument; 7, 8, 9, 12 or 13 from validation).
     * Otherwise it returns what performDataExportEx returns, where 2 means a PPT thread will
     * answer later.
     */
    public short processExportRequest(String xmlRequest)
    {
        ExportOutputData exportOutputData = null;
        short exportErrorCode = 1;

        if (xmlRequest != null && xmlRequest.length() > 0)
        {
            // false selects validation against SCHEMA_OUTPUT_EXPORT_V1.
            exportOutputData = parseXML(xmlRequest, false);
        }

        if (exportOutputData != null)
        {
            OutputDocument outputDocument = getOutputDocument(exportOutputData.getViewerDocName());
            if (outputDocument != null)
            {
                // Both fields must be set before validateExportOptions, which reads mExpOutData,
                // and before getResponseXml builds the reply.
                mDocName = outputDocument.getOutputDocumentName();
                mExpOutData = exportOutputData;

                if (validateExportOptions() == true)
                {
                    // Set here because performDataExportEx sets the flag only on its PPT branch,
                    // and processScriptCompletion reads it for the other formats.
                    sGuiExport = false;
                    exportErrorCode = performDataExportEx(outputDocument, exportOutputData);
                }
            }
        }
        return exportErrorCode;
    }

    /**
     * Adds a warning item for export.
     */
    public static void addResultWarningItem(IExportOutputResultItem resItem)
    {
        // Appends to the list that reset creates; the constructor calls reset, so the list exists
        // once any manager has been built.
        sResultWarnings.add(resItem);
    }

    /**
     * Adds a warning item for export at specific position in the list.
     */
    public static void addResultWarningItem(int pos, IExportOutputResultItem resItem)
    {
        // Follows Vector.add(int, E): 0 puts the item first, and a position beyond the current
        // size throws ArrayIndexOutOfBoundsException.
        sResultWarnings.add(pos, resItem);
    }
    /**
     * Adds list of warning items from the arraylist. static call using Static Variable
     */
    public static boolean addResultWarningItems(ArrayList<IExportOutputResultItem> resItems)
    {
        // When the list has never been created, reset creates it, which also zeroes the result
        // code and image count.
        if (sResultWarnings == null)
            reset();
        // Vector.addAll returns true only when resItems added at least one element.
        return sResultWarnings.addAll(resItems);
    }
    
    /**
     * Get the actual list of warning returned always.
     */
    public static Vector<IExportOutputResultItem> getResultWarningItems()
    {
        // Returns the live list, not a copy, so changes the caller makes show up in the next
        // response.
        return sResultWarnings;
    }


    /**
     * Entry point for OMS ExportOutputEngine's request
     * 
     * 
     * @return empty string, or the error message if the export failed
     */
    public String processOmsExportRequest(IOutputDocument outputDocument, String xmlRequest)
    {
        // Follows the same flow as processExportRequest, with three differences. The XML is parsed
        // without schema validation, the caller supplies the document instead of naming it, and
        // failures come back as a message string. The document is cast to OutputDocument, so
        // another IOutputDocument implementation throws ClassCastException, while a null document
        // gives an empty message.
        String message = "";
        ExportOutputData exportOutputData = null;

        if (xmlRequest != null && xmlRequest.length() > 0)
        {
            exportOutputData = parseXML(xmlRequest, true);
        }

        if (exportOutputData != null)
        {
            OutputDocument od = (OutputDocument)outputDocument;
            if (od != null)
            {
                mDocName = od.getOutputDocumentName();
                mExpOutData = exportOutputData;
                if (validateExportOptions() == true)
                {
                    // No overwrite confirmation and no time stamp on existing names; for a PPT
                    // request this returns before the background export ends.
                    message = performDataExport(od, exportOutputData, false, false);
                }
            }
        }
        
        return message;
    }
    
    public static void setResultCode(short resCode)
    {
        // Each call overwrites the previous code; nothing keeps an earlier or more severe value.
        sResultCode = resCode;
    }

    public static short getResultCode()
    {
        return sResultCode;
    }

    public static void setImageCount(int imgCount)
    {
        sImageCount = imgCount;
    }

    public static int getImageCount()
    {
        return sImageCount;
    }
    
    /**
     * Once a PPT export has run, this stays true, because reset leaves sPptExport alone.
     */
    public static boolean isPptExportInvoked()
    {
        return sPptExport;
    }

    /**
     * Zeroes the image count and result code and empties the warning list, creating it on first
     * use. The mode flags sPptExport, sExportOneItem and sGuiExport are left as they are, so
     * callers set those separately.
     */
    public static void reset()
    {
        sImageCount = 0;
        sResultCode = 0;
        if (sResultWarnings != null)
            sResultWarnings.clear();
        else
            sResultWarnings = new Vector<IExportOutputResultItem>();
    }
    
    public static boolean isPowerPointInstalled()
    {
        // Counts as installed only when the key has at least two subkeys; a missing key (null) or
        // a single subkey gives false. validateExportOptions calls it only after confirming the OS
        // is Windows.
        String subKeysPtr[] =WindowsRegistryReader.getWindowsRegistryReader().readSubKeysWinRegistry("HKEY_CLASSES_ROOT", "PowerPoint.Application");
        if (subKeysPtr == null || subKeysPtr.length <=  1)
            return false;
        else
            return true;
    }

    /**
     * Action that need to be taken, after a script execution.
     */

    public void processScriptCompletion(IScriptCompletionResult result)
    {
        // A script error forces code 1 (generalError), so the response reports failure.
        if (result.isErrorOccured())
        {
            setResultCode((short) 1);
        }
        // The response goes out here only for exports not started from the UI and not started by
        // exportItemToPowerPoint.
        if (!sGuiExport && !sExportOneItem)
        {
            String response = getResponseXml(true);
            OutputManager.getOutputManager().sendExportOutputResponseMsg(response);
        }
        // Clearing the flag lets later exports send their responses again.
        if (sExportOneItem)
            sExportOneItem = false;
    }
    
    /**
     * Whether the current export was started from the UI.
     */
    public static boolean isExportFromGui()
    {
        return sGuiExport;
    }
    
    /*
     * Marks whether the current export was started from the UI.
     */
    public static void setExportFromGui(boolean value)
    {
        // Read by the PPT thread when its export finishes and by processScriptCompletion.
        sGuiExport = value;
    }

    // ----- private methods

    private ExportOutputData parseXML(String domStrData, boolean fromOmsEngine)
    {
        // Returns null when parsing throws or yields no DOM, and callers treat null as a failed
        // request. OMS requests skip schema checking. Only the DOM creation sits inside the try,
        // so exceptions from the option handlers, such as NumberFormatException from a non-numeric
        // size, propagate to the caller.
        final DOMFactory domFactory = new DOMFactory();
        Document xmlDOM = null;
        try 
        {
            if(fromOmsEngine)
            	xmlDOM = domFactory.createDOM(new InputSource(new StringReader(domStrData)), SchemaType.SCHEMA_NONE);
            else
            	xmlDOM = domFactory.createDOM(new InputSource(new StringReader(domStrData)), SchemaType.SCHEMA_OUTPUT_EXPORT_V1);
            
            if (xmlDOM == null)
            {
                return null;
            }
        } 
        catch (Exception e) 
        {
            return null;
        }
        Element xmlRoot = xmlDOM.getDocumentElement();
        ExportOutputData exportOutputData = new ExportOutputData();
        // find the outputExportRequest 
        NodeList children  = xmlRoot.getChildNodes();
        // Visits only direct children of the root. processMainNode ignores every name except
        // outputExportRequest, whitespace text nodes included, and several such elements would all
        // write into the same data object.
        for (int i = 0; i < children.getLength(); i++) 
        {
            Node child = children.item(i);
            processMainNode(child, exportOutputData);
        }
        return exportOutputData;
    }

    private void processMainNode(Node node, ExportOutputData exportOutputData)
    {
        String nodeName = node.getNodeName();
        if (nodeName == null)
            return;
        // Read before the name test; only an outputExportRequest element reaches the attribute
        // lookup below.
        NamedNodeMap attributes = node.getAttributes();
        if (nodeName.equals("outputExportRequest"))
        {
            // get the document name
            String docName = null;
            Node attr = attributes.getNamedItem("name");
            if (attr != null)
            {
                docName = attr.getNodeValue();
                if (docName != null)
                {
                    exportOutputData.setViewerDocName(docName);
                }
            }
            // process the children
            NodeList children  = node.getChildNodes();
            // Children are handled in document order, so when several format elements appear, the
            // later one replaces the document option that the earlier one set.
            for (int i = 0; i < children.getLength(); i++) 
            {
                Node child = children.item(i);
                processChildNode(child, exportOutputData);
            }
            // set the output type options
            DocumentExportOptions docOption = exportOutputData.getDocOption();
            // The contents options are applied only after all children are read, because contents
            // may come before or after the format element that creates the options object. When
            // both a document and a graph option exist, as html and text create, only the document
            // option receives them.
            if (docOption != null)
            {
                docOption.setPivotTableOption(mPTOption);
                docOption.setModelViewOption(mMVOption);
            }
            else
            {
                GraphExportOptions graphOption = exportOutputData.getGraphOption();
                if (graphOption != null)
                {
                    graphOption.setModelViewOption(mMVOption);
                }
            }
        }
        // otherwise, ignore
    }
    
    private void processChildNode(Node node, ExportOutputData exportOutputData)
    {
        // Dispatches by element name; names not listed, including text and comment nodes, are
        // ignored.
        String nodeName = node.getNodeName();
        if (nodeName == null)
            return;
        NamedNodeMap attributes = node.getAttributes();
        if (nodeName.equals("contents"))
        {
            processContents(attributes, exportOutputData);
        }
        else if (nodeName.equals("doc"))
        {
            processDocDOC(attributes, exportOutputData);
        }
        else if (nodeName.equals("html"))
        {
            processDocHTML(attributes, exportOutputData);
        }
        else if (nodeName.equals("report"))
        {
            processReportHTML(attributes, exportOutputData, node);
        }
        else if (nodeName.equals("pdf"))
        {
            processDocPDF(attributes, exportOutputData);
        }
        else if (nodeName.equals("ppt"))
        {
            processDocPPT(attributes, exportOutputData);
        }
        else if (nodeName.equals("text"))
        {
            processDocTEXT(attributes, exportOutputData);
        }
        else if (nodeName.equals("xls"))
        {
            processDocXLS(attributes, exportOutputData);
        }
        else if (nodeName.equals("xlsx"))
        {
            processDocXLSX(attributes, exportOutputData);
        }
        else if (nodeName.equals("xlsm"))
        {
            processDocXLSM(attributes, exportOutputData);
        }
        else if (nodeName.equals("bmp"))
        {
            processGraphBMP(attributes, exportOutputData);
        }
        else if (nodeName.equals("emf"))
        {
            processGraphEMF(attributes, exportOutputData);
        }
        else if (nodeName.equals("eps"))
        {
            processGraphEPS(attributes, exportOutputData);
        }
        else if (nodeName.equals("jpg"))
        {
            processGraphJPG(attributes, exportOutputData);
        }
        else if (nodeName.equals("png"))
        {
            processGraphPNG(attributes, exportOutputData);
        }
        else if (nodeName.equals("tif"))
        {
            processGraphTIF(attributes, exportOutputData);
        }
    }
    
    private void processContents(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // Only "visible" and "all" change the contents setting; any other value leaves whatever
        // ExportOutputData already holds.
        Node attr = attributes.getNamedItem("export");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                if (value.equals("visible"))
                {
                    exportOutputData.setContents(ObjectToExport.AllVisible);
                }
                else if (value.equals("all"))
                {
                    exportOutputData.setContents(ObjectToExport.All);
                }
            }
        }
        // set the pivot table layers
        attr = attributes.getNamedItem("layers");
        // "all" and "visible" select those layers, and any other non-empty value falls back to the
        // print-layer setting; a missing or empty attribute leaves mPTOption unchanged.
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                if (value.equals("all"))
                {
                    mPTOption = PivotTableOptions.PTExportAllLayers;
                }
                else if (value.equals("visible"))
                {
                    mPTOption = PivotTableOptions.PTExportVisibleLayer;
                }
                else
                {
                    mPTOption = PivotTableOptions.PTUsePrintLayerSetting;
                }
            }
        }
        // set the model viewer layers
        attr = attributes.getNamedItem("modelviews");
        // Reset before the attribute is read, so each contents element starts from the print
        // setting; an empty modelviews value also ends up here.
        mMVOption = ModelViewOptions.MVPrintSetting;
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                if (value.equals("all"))
                {
                    mMVOption = ModelViewOptions.MVExportAll;
                }
                else if (value.equals("visible"))
                {
                    mMVOption = ModelViewOptions.MVExportVisible;
                }
                else
                {
                    mMVOption = ModelViewOptions.MVPrintSetting;
                }
            }
        }
    }
    
    private void processDocDOC(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // Builds a WordRTF text document option, which replaces any document option set by an
        // earlier element.
        TextDocumentExportOptions docOption = new TextDocumentExportOptions();
        docOption.setDocumentType(ExportDocumentType.WordRTF);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        attr = attributes.getNamedItem("notesCaptions");
        if (attr != null)
        {
            // Boolean attributes count as true only for the exact, case-sensitive string "true";
            // "TRUE" or "1" give false.
            docOption.setIncludeFootnotesAndCaptions(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("pageBreaks");
        if (attr != null)
        {
            docOption.setPreserveBreakPoints(attr.getNodeValue().equals("true"));
        }
        // "shrink" maps to WT_Shrink, "asis" to WT_Extend, and any other non-empty value to
        // WT_Wrap; a missing or empty attribute keeps the option's own default.
        attr = attributes.getNamedItem("wideTables");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                if (value.equals("shrink"))
                {
                    docOption.setWideTablesOption(WideTablesOptions.WT_Shrink);
                }
                else if (value.equals("asis"))
                {
                    docOption.setWideTablesOption(WideTablesOptions.WT_Extend);
                }
                else
                {
                    docOption.setWideTablesOption(WideTablesOptions.WT_Wrap);
                }
            }
        }
        // false selects the pageSize* attribute names for width, height and their units.
        processPageSetup(docOption, attributes, false);
    }

    private void processDocHTML(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        GraphExportOptions graphOption;
        // Plain HTML export, not a web report, that also sets a graph option for images.
        TextDocumentExportOptions docOption = new TextDocumentExportOptions();
        docOption.setDocumentType(ExportDocumentType.HTML);
        docOption.setIsWebReport(false);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        attr = attributes.getNamedItem("notesCaptions");
        if (attr != null)
        {
            docOption.setIncludeFootnotesAndCaptions(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("interactLayers");
        if (attr != null)
        {
            docOption.setInteractiveLayer(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("styling");
        if (attr != null)
        {
            docOption.setHtmlWithStyle(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("exportImages");
        if (attr != null)
        {
            docOption.setExportImages(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("exportImageMaps");
        if (attr != null)
        {
            docOption.setExportImageMaps(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("tableStyle");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                docOption.setTableStyle(value);
            }
        }
        attr = attributes.getNamedItem("javaScriptFileName");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                docOption.setJavaScriptFileName(value);
            }
        }
        // get the image type options
        attr = attributes.getNamedItem("imageFormat");
        // Takes upper-case codes only: "BMP", "EMF", "EPS", "PNG" and "TIF" pick those formats,
        // while a missing or unknown value, "bmp" included, falls back to JPG.
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                graphOption = new JPGGraphExportOptions();
            }
            else if (value.equals("BMP"))
            {
                graphOption = new BMPGraphExportOptions();
            }
            else if (value.equals("EMF"))
            {
                graphOption = new EMFGraphExportOptions();
            }
            else if (value.equals("EPS"))
            {
                graphOption = new EPSGraphExportOptions();
            }
            else if (value.equals("PNG"))
            {
                graphOption = new PNGGraphExportOptions();
            }
            else if (value.equals("TIF"))
            {
                graphOption = new TIFFGraphExportOptions();
            }
            else
            {
                graphOption = new JPGGraphExportOptions();
            }
        }
        else
        {
            graphOption = new JPGGraphExportOptions();
        }
        // A graph option is always set here, so a later image-format element reuses this object
        // instead of creating one.
        exportOutputData.setGraphOption(graphOption);
    }

    private void processReportHTML(NamedNodeMap attributes, ExportOutputData exportOutputData, Node reportNode)
    {
        // Web-report variant of HTML: unlike processDocHTML, it sets no graph option and also
        // collects url child elements.
        TextDocumentExportOptions docOption = new TextDocumentExportOptions();
        docOption.setDocumentType(ExportDocumentType.HTML);
        docOption.setIsWebReport(true);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        attr = attributes.getNamedItem("title");
        if (attr != null)
        {
            String title = attr.getNodeValue();
            // don't allow more paths in the title
            if (title.indexOf(System.getProperties().getProperty("file.separator")) > -1)
                title = "No";
            // A title containing the platform's file separator, such as "a/b" on a system using
            // '/', has been replaced by the literal "No" before it is stored.
            docOption.setCustomReportTitle(title);
        }
        attr = attributes.getNamedItem("mht");
        if (attr != null)
        {
            // The flag is the inverse of mht: only mht="false" sets it true, and any other value
            // sets it false.
            docOption.setIsSpssFormat(attr.getNodeValue().equals("false"));
        }
        attr = attributes.getNamedItem("excludeTexts");
        if (attr != null)
        {
            docOption.setIsTextExcluded(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("excludeLogs");
        if (attr != null)
        {
            docOption.setIsLogsExcluded(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("excludeNotes");
        if (attr != null)
        {
            docOption.setIsNotesExcluded(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("excludeWarnings");
        if (attr != null)
        {
            docOption.setIsWarningsExcluded(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("restyle");
        if (attr != null)
        {
            docOption.setRestyle(attr.getNodeValue().equals("true"));
        }
        // get the various URLs
        NodeList children  = reportNode.getChildNodes();
        // Example: <url label="Main" name="s1"/> followed by <url name="s2"/> yields
        // "true,Main,s1;,s2;". The leading "true" appears only for entries with a label, and a ';'
        // follows every entry.
        StringBuilder urlString = new StringBuilder();
        for (int i = 0; i < children.getLength(); i++) 
        {
            Node child = children.item(i);
            if (child.getNodeName().equals("url"))
            {
                processWebServerNode(child, urlString);
                // entries are separated by ';', their fields by ',' (see processWebServerNode)
                urlString.append(";");
            }
        }
        // With no url children the builder stays empty, and no web-server URLs are set.
        if (urlString.length() > 0)
        {
            docOption.setWebServerURLs(urlString.toString());
        }
    }
    
    private void processDocPDF(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // PDF export reads only bookmark and font embedding from the element and builds no page
        // setup.
        PDFDocumentExportOptions docOption = new PDFDocumentExportOptions();
        docOption.setDocumentType(ExportDocumentType.PDF);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        attr = attributes.getNamedItem("embedBookmarks");
        if (attr != null)
        {
            docOption.setPDFEmbedBookmarks(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("embedFonts");
        if (attr != null)
        {
            docOption.setPDFEmbedFonts(attr.getNodeValue().equals("true"));
        }
    }
    
    private void processDocPPT(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // Reads the same notesCaptions and wideTables attributes as the document export, plus
        // slideTitles, and uses the slide-size attribute names for page setup.
        PPTDocumentExportOptions docOption = new PPTDocumentExportOptions();
        docOption.setDocumentType(ExportDocumentType.PPT);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        attr = attributes.getNamedItem("notesCaptions");
        if (attr != null)
        {
            docOption.setIncludeFootnotesAndCaptions(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("slideTitles");
        if (attr != null)
        {
            docOption.setPPTUseViewerOutlines(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("wideTables");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                if (value.equals("shrink"))
                {
                    docOption.setWideTablesOption(WideTablesOptions.WT_Shrink);
                }
                else if (value.equals("asis"))
                {
                    docOption.setWideTablesOption(WideTablesOptions.WT_Extend);
                }
                else
                {
                    docOption.setWideTablesOption(WideTablesOptions.WT_Wrap);
                }
            }
        }
        processPageSetup(docOption, attributes, true);
    }
    
    private void processDocTEXT(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        GraphExportOptions graphOption;
        // Plain-text export; the document type is chosen below from the encoding attribute, so
        // without one it stays at the options object's default.
        TextDocumentExportOptions docOption = new TextDocumentExportOptions();
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        // "utf8" and "utf16" select those encodings; any other value gives Text.
        attr = attributes.getNamedItem("encoding");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setDocumentType(ExportDocumentType.Text);
            }
            else if (value.equals("utf8"))
            {
                docOption.setDocumentType(ExportDocumentType.UTF8);
            }
            else if (value.equals("utf16"))
            {
                docOption.setDocumentType(ExportDocumentType.UTF16);
            }
            else
            {
                docOption.setDocumentType(ExportDocumentType.Text);
            }
        }
        attr = attributes.getNamedItem("notesCaptions");
        if (attr != null)
        {
            docOption.setIncludeFootnotesAndCaptions(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("autoFit");
        if (attr != null)
        {
            docOption.setTextWidthAutofit(attr.getNodeValue().equals("true"));
        }
        attr = attributes.getNamedItem("columnWidth");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                // Integer.parseInt throws NumberFormatException for non-integer input such as
                // "12.5", and parseXML does not catch it.
                docOption.setTxtColumnWidth(Integer.parseInt(value));
            }
        }
        // get the column option
        attr = attributes.getNamedItem("separator");
        // Only "tab" selects tabs; every other value means spaces.
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setTextDocOption(TextOptions.TxtUseSpaces);
            }
            else if (value.equals("tab"))
            {
                docOption.setTextDocOption(TextOptions.TxtUseTabs);
            }
            else
            {
                docOption.setTextDocOption(TextOptions.TxtUseSpaces);
            }
        }
        // set the borders
        attr = attributes.getNamedItem("rowBorder");
        // Only the first character is used: rowBorder="=*" gives '=', and an empty value gives
        // '-'.
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setRowTxtBorderCharacter('-');
            }
            else if (value.length() > 0)
            {
                docOption.setRowTxtBorderCharacter(value.charAt(0));
            }
            else
            {
                // use default
                docOption.setRowTxtBorderCharacter('-');
            }
        }
        // columnBorder likewise keeps the first character of a non-empty value and uses '|' for an
        // empty one.
        attr = attributes.getNamedItem("columnBorder");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setRowTxtBorderCharacter('|');
            }
            else if (value.length() > 0)
            {
                docOption.setColTxtBorderCharacter(value.charAt(0));
            }
            else
            {
                // use default
                docOption.setColTxtBorderCharacter('|');
            }
        }
        // get the image type options
        attr = attributes.getNamedItem("imageFormat");
        // Same mapping as in processDocHTML: upper-case codes only, JPG otherwise.
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                graphOption = new JPGGraphExportOptions();
            }
            else if (value.equals("BMP"))
            {
                graphOption = new BMPGraphExportOptions();
            }
            else if (value.equals("EMF"))
            {
                graphOption = new EMFGraphExportOptions();
            }
            else if (value.equals("EPS"))
            {
                graphOption = new EPSGraphExportOptions();
            }
            else if (value.equals("PNG"))
            {
                graphOption = new PNGGraphExportOptions();
            }
            else if (value.equals("TIF"))
            {
                graphOption = new TIFFGraphExportOptions();
            }
            else
            {
                graphOption = new JPGGraphExportOptions();
            }
        }
        else
        {
            graphOption = new JPGGraphExportOptions();
        }
        exportOutputData.setGraphOption(graphOption);
    }

    private void processDocXLS(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // The three spreadsheet handlers read identical attributes and differ only in the document
        // type they set (Excel, Excelx, Excelm).
        TextDocumentExportOptions docOption = new TextDocumentExportOptions();
        docOption.setDocumentType(ExportDocumentType.Excel);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        // "createSheet" and "modifySheet" pick those operations; any other value creates a new
        // workbook.
        attr = attributes.getNamedItem("operation");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorkbook);
            }
            else if (value.equals("createSheet"))
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorksheet);
            }
            else if (value.equals("modifySheet"))
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.ModifyWorksheet);
            }
            else
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorkbook);
            }
        }
        // Stored unchecked here; validateExportOptions later rejects names over 31 characters or
        // containing \ / * ? : [ ].
        attr = attributes.getNamedItem("sheet");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                docOption.setExcelSheetname(value);
            }
        }
        // "lastRow" appends rows, "startCell" overwrites at the cell given by startCell, and any
        // other value adds columns.
        attr = attributes.getNamedItem("location");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddColumns);
            }
            else if (value.equals("lastRow"))
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddRows);
            }
            else if (value.equals("startCell"))
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.OverwriteAtCellRef);
            }
            else
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddColumns);
            }
        }
        attr = attributes.getNamedItem("startCell");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                // Stored as given, for example "B4"; its format is not checked here.
                docOption.setExcelStartingCellRef(value);
            }
        }
        attr = attributes.getNamedItem("notesCaptions");
        if (attr != null)
        {
            docOption.setIncludeFootnotesAndCaptions(attr.getNodeValue().equals("true"));
        }
    }
    
    private void processDocXLSX(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        TextDocumentExportOptions docOption = new TextDocumentExportOptions();
        // Same attribute handling as processDocXLS, with the Excelx document type.
        docOption.setDocumentType(ExportDocumentType.Excelx);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        attr = attributes.getNamedItem("operation");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorkbook);
            }
            else if (value.equals("createSheet"))
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorksheet);
            }
            else if (value.equals("modifySheet"))
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.ModifyWorksheet);
            }
            else
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorkbook);
            }
        }
        attr = attributes.getNamedItem("sheet");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                docOption.setExcelSheetname(value);
            }
        }
        attr = attributes.getNamedItem("location");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddColumns);
            }
            else if (value.equals("lastRow"))
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddRows);
            }
            else if (value.equals("startCell"))
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.OverwriteAtCellRef);
            }
            else
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddColumns);
            }
        }
        attr = attributes.getNamedItem("startCell");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                docOption.setExcelStartingCellRef(value);
            }
        }
        attr = attributes.getNamedItem("notesCaptions");
        if (attr != null)
        {
            docOption.setIncludeFootnotesAndCaptions(attr.getNodeValue().equals("true"));
        }
    }
    
    private void processDocXLSM(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        TextDocumentExportOptions docOption = new TextDocumentExportOptions();
        // Same attribute handling as processDocXLS, with the Excelm document type.
        docOption.setDocumentType(ExportDocumentType.Excelm);
        exportOutputData.setDocOption(docOption);
        exportOutputData.setExportDocument(true);
        
        Node attr = attributes.getNamedItem("documentfile");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                exportOutputData.setFileSpec(value);
            }
        }
        attr = attributes.getNamedItem("operation");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorkbook);
            }
            else if (value.equals("createSheet"))
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorksheet);
            }
            else if (value.equals("modifySheet"))
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.ModifyWorksheet);
            }
            else
            {
                docOption.setExcelOperationOption(ExcelOperationOptions.CreateWorkbook);
            }
        }
        attr = attributes.getNamedItem("sheet");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                docOption.setExcelSheetname(value);
            }
        }
        attr = attributes.getNamedItem("location");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value == null)
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddColumns);
            }
            else if (value.equals("lastRow"))
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddRows);
            }
            else if (value.equals("startCell"))
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.OverwriteAtCellRef);
            }
            else
            {
                docOption.setExcelLocationOption(ExcelLocationOptions.AddColumns);
            }
        }
        attr = attributes.getNamedItem("startCell");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                docOption.setExcelStartingCellRef(value);
            }
        }
        attr = attributes.getNamedItem("notesCaptions");
        if (attr != null)
        {
            docOption.setIncludeFootnotesAndCaptions(attr.getNodeValue().equals("true"));
        }
    }
    
    private void processPageSetup(DocumentExportOptions docOption, NamedNodeMap attributes, boolean isPPT)
    {
        // Starts from the default page of the default printer job, so any size or margin attribute
        // left out keeps whatever setPage took from that page.
        PageSetupExportOptions pageSetup = new PageSetupExportOptions();
        PageFormat pf = PrinterJob.getPrinterJob().defaultPage();
        pageSetup.setPage(pf, false);
        docOption.setPageSetup(pageSetup);

        // get the size stuff
        String units = null;
        Node attr;
        // PPT requests read slideSize* attributes and other documents read pageSize*; the margin
        // attribute names are the same for both.
        if (isPPT)
            attr = attributes.getNamedItem("slideSizeUnits");
        else
            attr = attributes.getNamedItem("pageSizeUnits");
        // Without a units attribute, the units follow the page setup: "mm" when it measures in
        // millimetres, "inches" otherwise. Height and width share this one unit string.
        if (attr != null)
        {
            units = attr.getNodeValue();
        }
        else
        {
            // use the system defaults
            if (pageSetup.getUnits() == MeasurementUnits.Millimeters)
                units = "mm";
            else
                units = "inches";
        }
        if (isPPT)
            attr = attributes.getNamedItem("slideSizeHeight");
        else
            attr = attributes.getNamedItem("pageSizeHeight");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                // The unit string must be known before conversion, since convertSize interprets
                // the number with it (297 with "mm", for example); a non-numeric value makes
                // Double.parseDouble throw.
                pageSetup.setHeight(pageSetup.convertSize(Double.parseDouble(value), units));
            }
        }
        if (isPPT)
            attr = attributes.getNamedItem("slideSizeWidth");
        else
            attr = attributes.getNamedItem("pageSizeWidth");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                pageSetup.setWidth(pageSetup.convertSize(Double.parseDouble(value), units));
            }
        }
        // do the borders
        attr = attributes.getNamedItem("topMarginUnits");
        // Each margin reads its own units attribute and sets units to null when that attribute is
        // absent, so page-size units never carry over to margins; a null unit string is passed to
        // convertSize as is.
        if (attr != null)
        {
            units = attr.getNodeValue();
        }
        else
        {
            units = null;
        }
        attr = attributes.getNamedItem("topMargin");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                pageSetup.setTopMargin(pageSetup.convertSize(Double.parseDouble(value), units));
            }
        }
        attr = attributes.getNamedItem("bottomMarginUnits");
        if (attr != null)
        {
            units = attr.getNodeValue();
        }
        else
        {
            units = null;
        }
        attr = attributes.getNamedItem("bottomMargin");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                pageSetup.setBottomMargin(pageSetup.convertSize(Double.parseDouble(value), units));
            }
        }
        attr = attributes.getNamedItem("leftMarginUnits");
        if (attr != null)
        {
            units = attr.getNodeValue();
        }
        else
        {
            units = null;
        }
        attr = attributes.getNamedItem("leftMargin");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                pageSetup.setLeftMargin(pageSetup.convertSize(Double.parseDouble(value), units));
            }
        }
        attr = attributes.getNamedItem("rightMarginUnits");
        if (attr != null)
        {
            units = attr.getNodeValue();
        }
        else
        {
            units = null;
        }
        attr = attributes.getNamedItem("rightMargin");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                pageSetup.setRightMargin(pageSetup.convertSize(Double.parseDouble(value), units));
            }
        }
    }
    
    private void processGraphBMP(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // An existing graph option is reused and cast to the BMP type; a new one is created only
        // when none has been set.
        BMPGraphExportOptions graphOption = (BMPGraphExportOptions)exportOutputData.getGraphOption();
        
        if (graphOption == null)
        {
            graphOption = new BMPGraphExportOptions();
            exportOutputData.setGraphOption(graphOption);
        }
        // Runs after the graph option exists; it sets the file spec from imageRoot only when no
        // document element was processed earlier.
        processImageRoot(attributes, exportOutputData);
        
        Node attr = attributes.getNamedItem("percentSize");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                // percentSize is an integer percentage such as "50"; a non-integer throws
                // NumberFormatException.
                graphOption.setGraphImageSize(Integer.parseInt(value));
            }
        }
        attr = attributes.getNamedItem("compress");
        if (attr != null)
        {
            graphOption.setBMPCompressImage(attr.getNodeValue().equals("true"));
        }
    }

    private void processGraphEMF(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // EMF options take only imageRoot and percentSize; validateExportOptions rejects EMF
        // outside Windows with code 7.
        EMFGraphExportOptions graphOption = (EMFGraphExportOptions)exportOutputData.getGraphOption();
        
        if (graphOption == null)
        {
            graphOption = new EMFGraphExportOptions();
            exportOutputData.setGraphOption(graphOption);
        }
        processImageRoot(attributes, exportOutputData);
        
        Node attr = attributes.getNamedItem("percentSize");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                graphOption.setGraphImageSize(Integer.parseInt(value));
            }
        }
    }

    private void processGraphEPS(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // Reuses or creates the EPS option in the same way as the other image handlers.
        EPSGraphExportOptions graphOption = (EPSGraphExportOptions)exportOutputData.getGraphOption();
        
        if (graphOption == null)
        {
            graphOption = new EPSGraphExportOptions();
            exportOutputData.setGraphOption(graphOption);
        }
        processImageRoot(attributes, exportOutputData);
        
        // widthUnits first sets physical size, then switches back to percentage when the unit is
        // missing or unknown. "inches", "cm" and "points" keep physical size and set the unit.
        // Without a widthUnits attribute, the size type is whatever the option already held.
        Node attr = attributes.getNamedItem("widthUnits");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            graphOption.setImageSizeType(EPSImageSizeType.PhysicalSize);
            if (value == null)
            {
                graphOption.setImageSizeType(EPSImageSizeType.Percentage);
            }
            else if (value.equals("inches"))
            {
                graphOption.setSizeUnits(ImageSizeUnits.Inches);
            }
            else if (value.equals("cm"))
            {
                graphOption.setSizeUnits(ImageSizeUnits.Centimeters);
            }
            else if (value.equals("points"))
            {
                graphOption.setSizeUnits(ImageSizeUnits.Points);
            }
            else
            {
                graphOption.setImageSizeType(EPSImageSizeType.Percentage);
            }
        }
        attr = attributes.getNamedItem("width");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                // width is read after widthUnits, so the size type chosen above decides whether
                // the number is a percentage or a physical width.
                if (graphOption.getImageSizeType() == EPSImageSizeType.Percentage)
                {
                    graphOption.setSizePercentage(Integer.parseInt(value));
                }
                else
                {
                    Integer size = Integer.parseInt(value);
                    if (size != null)
                    {
                        ImageSizeUnits units = graphOption.getSizeUnits();
                        // Physical widths are stored in points: 3 inches gives 3 * 72 = 216, and 5
                        // cm gives 5 * 72 / 2.54 = 141.73, which the int cast truncates to 141.
                        if (units == ImageSizeUnits.Inches)
                        {
                            graphOption.setWidthPoints(size * 72);
                        }
                        else if (units == ImageSizeUnits.Centimeters)
                        {
                            graphOption.setWidthPoints((int)(size * 72 / 2.54));
                        }
                        else
                        {
                            // use points value
                            graphOption.setWidthPoints(size);
                        }
                    }
                }
            }
        }
        attr = attributes.getNamedItem("preview");
        if (attr != null)
        {
            graphOption.setIncludeTIFFIamge(attr.getNodeValue().equals("true"));
        }
        // do the fonts
        attr = attributes.getNamedItem("fontHandling");
        if (attr != null)
        {
            // Only "curves" selects UseCurve; any other value keeps font references.
            String value = attr.getNodeValue();
            if (value == null)
            {
                graphOption.setEPSFonts(EPSFonts.UseFontRef);
            }
            else if (value.equals("curves"))
            {
                graphOption.setEPSFonts(EPSFonts.UseCurve);
            }
            else
            {
                graphOption.setEPSFonts(EPSFonts.UseFontRef);
            }
        }
    }
    
    private void processGraphJPG(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // Same pattern as processGraphBMP, with grayscale in place of compress.
        JPGGraphExportOptions graphOption = (JPGGraphExportOptions)exportOutputData.getGraphOption();
        
        if (graphOption == null)
        {
            graphOption = new JPGGraphExportOptions();
            exportOutputData.setGraphOption(graphOption);
        }
        processImageRoot(attributes, exportOutputData);
        
        Node attr = attributes.getNamedItem("percentSize");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                graphOption.setGraphImageSize(Integer.parseInt(value));
            }
        }
        attr = attributes.getNamedItem("grayscale");
        if (attr != null)
        {
            graphOption.setJPEGConvertToGrayscale(attr.getNodeValue().equals("true"));
        }
    }

    private void processGraphPNG(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        PNGGraphExportOptions graphOption = (PNGGraphExportOptions)exportOutputData.getGraphOption();
        
        if (graphOption == null)
        {
            graphOption = new PNGGraphExportOptions();
            exportOutputData.setGraphOption(graphOption);
        }
        processImageRoot(attributes, exportOutputData);
        
        Node attr = attributes.getNamedItem("percentSize");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                graphOption.setGraphImageSize(Integer.parseInt(value));
            }
        }
        attr = attributes.getNamedItem("depth");
        if (attr != null)
        {
            // blackWhite, 256grays, 16colors, 256colors, true24bit and true32bit map to their
            // PNGColorDepth constants; a missing or unknown value means the current depth.
            String value = attr.getNodeValue();
            if (value == null)
            {
                graphOption.setPNGColorDepth(PNGColorDepth.Current);
            }
            else if (value.equals("blackWhite"))
            {
                graphOption.setPNGColorDepth(PNGColorDepth.BlackWhite);
            }
            else if (value.equals("256grays"))
            {
                graphOption.setPNGColorDepth(PNGColorDepth.Grays);
            }
            else if (value.equals("16colors"))
            {
                graphOption.setPNGColorDepth(PNGColorDepth.SixteenColors);
            }
            else if (value.equals("256colors"))
            {
                graphOption.setPNGColorDepth(PNGColorDepth.TwoFiftySixColors);
            }
            else if (value.equals("true24bit"))
            {
                graphOption.setPNGColorDepth(PNGColorDepth.TrueColor24);
            }
            else if (value.equals("true32bit"))
            {
                graphOption.setPNGColorDepth(PNGColorDepth.TrueColor36);
            }
            else
            {
                graphOption.setPNGColorDepth(PNGColorDepth.Current);
            }
        }
    }

    private void processGraphTIF(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // TIF options take only imageRoot and percentSize.
        TIFFGraphExportOptions graphOption = (TIFFGraphExportOptions)exportOutputData.getGraphOption();
        
        if (graphOption == null)
        {
            graphOption = new TIFFGraphExportOptions();
            exportOutputData.setGraphOption(graphOption);
        }
        processImageRoot(attributes, exportOutputData);
        
        Node attr = attributes.getNamedItem("percentSize");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                graphOption.setGraphImageSize(Integer.parseInt(value));
            }
        }
    }
    
    /**
     * For graph-only requests, imageRoot becomes the file spec that getResponseXml later reports
     * as imageRoot. The result depends on element order: a document element processed after the
     * image element marks the export as a document and, if it has documentfile, replaces the file
     * spec.
     */
    private void processImageRoot(NamedNodeMap attributes, ExportOutputData exportOutputData)
    {
        // get the imageRoot attribute
        Node attr = attributes.getNamedItem("imageRoot");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null && value.length() > 0)
            {
                // this is for graphs only
                if (!exportOutputData.isExportDocument())
                {
                    exportOutputData.setFileSpec(value);
                }
            }
        }
    }
    
    private OutputDocument getOutputDocument(String docName)
    {
        // A non-empty name must match an open document, else code 3. With no name, code 2 is set
        // when no documents exist; otherwise the designated document is used. Both error cases
        // return null.
        OutputDocument outputDocument = null;

        if (docName != null && docName.length() > 0)
        {
            outputDocument = (OutputDocument)OutputManager.getOutputManager().getOutputDocumentFromName(docName);

            if (outputDocument == null)
            {
                setResultCode((short) 3);
            }
        }
        else if (OutputManager.getOutputManager().getOutputDocumentCount() < 1)
        {
            setResultCode((short) 2);
        }
        else
        {
            outputDocument = (OutputDocument) OutputManager.getOutputManager().getDesignatedDocument();
        }

        return outputDocument;
    }
    
    /**
     * Builds the reply from the static result state and the request fields, and returns "" when
     * building or writing fails. For an EMF image request on a non-Windows system, for example,
     * the reply has success="false", errorCode="emfNotSupported", imageRoot set to the file spec
     * and imageFormat="EMF".
     */
    public String getResponseXml(boolean fullResponse)
    {
        String response = "";
        Document document;
        try
        {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rootNode = document.createElement("outputExport");
            document.appendChild(rootNode);
            // The namespace declarations are written as plain attributes on an element created
            // without a namespace, so they appear only in the serialized text.
            rootNode.setAttribute("xmlns", "http://www.ibm.com/software/analytics/spss/xml/output-export");
            rootNode.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            rootNode.setAttribute("xsi:schemaLocation", "http://www.ibm.com/software/analytics/spss/xml/output-export http://www.ibm.com/software/analytics/spss/xml/output-export/output-export-1.0.xsd");
            Element reqInfoElement = document.createElement("outputExportResponse");
            rootNode.appendChild(reqInfoElement);

            // Any positive result code reports failure; zero or a negative code reports success.
            if (sResultCode > 0)
            {
                reqInfoElement.setAttribute("success", "false");
            }
            else if (sResultWarnings.size() >=0)
            {
                reqInfoElement.setAttribute("success" , "true");
            }

            if (mDocName != null && mDocName.length() > 0)
            {
                reqInfoElement.setAttribute("name", mDocName);
            }
            else
            {
                reqInfoElement.setAttribute("name", "");
            }
            
            // mExpOutData is null for exports started only through performDataExport, and then no
            // file, format or count attributes are written.
            if (mExpOutData != null)
            {
                if (mExpOutData.isExportDocument())
                {
                    // The file spec is reported as parsed, before the HTML unescaping applied
                    // during export.
                    reqInfoElement.setAttribute("documentFile", mExpOutData.getFileSpec());
                }
                else
                {
                    reqInfoElement.setAttribute("imageRoot", mExpOutData.getFileSpec());
                }
                
                String imageFormat = getImageFormat(mExpOutData);
                if (imageFormat != null)
                    reqInfoElement.setAttribute("imageFormat", imageFormat);
                
                // imageCount is written whenever a graph option exists, which includes html and
                // text document exports because they always create one.
                if (needImageCount(mExpOutData))
                    reqInfoElement.setAttribute("imageCount", Integer.toString(ExportOutputMgr.getImageCount()));
            }

            if (sResultCode > 0)
            { 
                reqInfoElement.setAttribute("errorCode", getErrorCode(sResultCode));
            }
            // Each warning item becomes a warnings element. Its code goes through getErrorCode, so
            // -1 and -2 appear as maxColLimitExceeded and cellCharacterLimitExceeded, and null
            // command names or labels become empty strings.
            for(IExportOutputResultItem element :  sResultWarnings)
            {
            	Element resultItem = document.createElement("warnings");
            	if (element.getCommandName() != null)
            		resultItem.setAttribute("commandName", element.getCommandName());
            	else
            		resultItem.setAttribute("commandName", "");
            	if (element.getLabel() != null)
            		resultItem.setAttribute("label", element.getLabel());
            	else
            		resultItem.setAttribute("label", "");
            	resultItem.setAttribute("warningCode", getErrorCode(element.getResultCode()));
            	reqInfoElement.appendChild(resultItem);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            SpssDomWriter xmlWriter = new SpssDomWriter();
            xmlWriter.setOutput(bos, null);
            xmlWriter.write(document);
            bos.close();
            // ByteArrayOutputStream.toString() decodes the bytes with the platform default
            // charset.
            response = bos.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }
    
    private String getImageFormat(ExportOutputData exportOutputData)
    {
        // Returns the code written as imageFormat, or null when there is no graph option or its
        // type is not one of the six listed.
        String type = null;
        GraphExportOptions graphOption = exportOutputData.getGraphOption();
        if (graphOption != null)
        {
            ExportGraphicType graphType = graphOption.getGraphType();
            if (graphType == ExportGraphicType.BMP)
            {
                type = "BMP";
            }
            else if (graphType == ExportGraphicType.EMF)
            {
                type = "EMF";
            }
            else if (graphType == ExportGraphicType.EPS)
            {
                type = "EPS";
            }
            else if (graphType == ExportGraphicType.JPG)
            {
                type = "JPG";
            }
            else if (graphType == ExportGraphicType.PNG)
            {
                type = "PNG";
            }
            else if (graphType == ExportGraphicType.TIF)
            {
                type = "TIF";
            }
        }
        return type;
    }
    
    private boolean needImageCount(ExportOutputData exportOutputData)
    {
        GraphExportOptions graphOption = exportOutputData.getGraphOption();
        // Any graph option, including the ones html and text exports create, triggers the
        // imageCount attribute.
        return graphOption != null;        
    }

    private boolean validateExportOptions()
    {
        // Starts from 0 and lets each failing check overwrite the code, so the last failure wins:
        // an EMF graph option on a non-Windows system ends with 7 even after a PPT check has set
        // 8. Returns true only when the code is still 0, and needs mExpOutData set first.
        setResultCode((short) 0);
        DocumentExportOptions docOption = mExpOutData.getDocOption();
        if (docOption != null)
        {
            if (docOption.getDocumentType() == ExportDocumentType.PPT)
            {
                // A PPT export needs Windows (else code 8) and, on Windows, a passing
                // isPowerPointInstalled registry check (else code 9).
                if (OSInfo.getOSType() != OSType.WIN)
                {
                    setResultCode((short) 8);
                }
                else
                {
                    if (!ExportOutputMgr.isPowerPointInstalled())
                    {
                        setResultCode((short) 9);
                    }
                }
            }
        }
        if (docOption != null && (docOption.getDocumentType() == ExportDocumentType.Excel || docOption.getDocumentType() == ExportDocumentType.Excelx || docOption.getDocumentType() == ExportDocumentType.Excelm))
        {
            // A sheet name over 31 characters gives 12; a name containing \ / * ? : [ or ] gives
            // 13, which replaces 12 when both apply. For example, "Q1/Q2" gives 13.
            if (docOption.getExcelSheetname() != null && docOption.getExcelSheetname().length() > 31)
                 setResultCode((short) 12);
            if (docOption.getExcelSheetname() != null && ((docOption.getExcelSheetname().indexOf('\\') > -1) || (docOption.getExcelSheetname().indexOf('/') > -1) || (docOption.getExcelSheetname().indexOf('*') > -1) ||(docOption.getExcelSheetname().indexOf('?') > -1) ||(docOption.getExcelSheetname().indexOf(':') > -1) ||(docOption.getExcelSheetname().indexOf('[') > -1) ||(docOption.getExcelSheetname().indexOf(']') > -1)))
           {
                 setResultCode((short) 13);
           }
        }
        GraphExportOptions imgOption = mExpOutData.getGraphOption();
        if (imgOption != null)
        {
            
            if (imgOption.getGraphType() == ExportGraphicType.EMF)
            {
                if (OSInfo.getOSType() != OSType.WIN)
                {
                    setResultCode((short) 7);
                }
            }
        }
        
        if (getResultCode() == 0)
            return true;
        else
            return false;
    }

    private String getErrorCode(short resultCode)
    {
        // Maps result codes to the names used in errorCode and warningCode attributes; 0 and any
        // unlisted value map to "generalError".
        if (resultCode == 1)
        {
            return "generalError";
        }
        else if (resultCode == 2)
        {
            return "noViewer";
        }
        else if (resultCode == 3)
        {
            return "viewerNotExist";
        }
        else if (resultCode == 4)
        {
            return "viewerEmpty";
        }
        else if (resultCode == 5)
        {
            return "noVisible";
        }
        else if (resultCode == 6)
        {
            return "noImages";
        }
        else if (resultCode == 7)
        {
            return "emfNotSupported";
        }
        else if (resultCode == 8)
        {
            return "pptNotSupported";
        }
        else if (resultCode == 9)
        {
            return "pptNotInstalled";
        }
        else if (resultCode == 10)
        {
            return "invalidDocumentFile";
        }
        else if (resultCode == 11)
        {
            return "invalidImageRoot";
        }
        else if (resultCode == 12)
        {
            return "maxSheetNameCharacterLimitExceeded";
        }
        else if (resultCode == 13)
        {
            return "xlsSheetNameInvalid";
        }
        else if (resultCode == -2)
        {
             return "cellCharacterLimitExceeded";
        }
        else if (resultCode == -1)
        {
             return "maxColLimitExceeded";
        }
        else
            return "generalError";
    }

    private void processWebServerNode(Node webServerNode, StringBuilder urlString)
    {
        // Appends one entry's fields without the trailing ';', which the caller adds. The label
        // field is preceded by "true," only when a label attribute exists, so an entry has three
        // fields with a label and two without; a null label or name value adds nothing.
        NamedNodeMap attributes = webServerNode.getAttributes();
        Node attr = attributes.getNamedItem("label");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            urlString.append("true").append(",");
            if (value != null)
            {
                urlString.append(value);
            }
        }
        urlString.append(",");
        attr = attributes.getNamedItem("name");
        if (attr != null)
        {
            String value = attr.getNodeValue();
            if (value != null)
            {
                urlString.append(value);
            }
        }
    }
}
