package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.documents.IAppMgr;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IpcProcessor;
import com.qualara.java_client.core.documents.output.OutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.export.ExportOutputMgr;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessage;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.IPCMessageFactory;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.uitools.util.PASWFileUtil;
import com.qualara.uitools.util.TraceSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;

/**
 * ExSpvAdapter - a class to provide access to the creation of a SPSS spv format document from OMS output.
 */
public class ExSpvAdapter  extends ExAdapter {

    /** The output document that is created from the OMS input */
    private transient IOutputDocument workingDocument = null;

    /**
     * Constructor for ExSpvAdapter object
     */
    public ExSpvAdapter () {
        ExSpvUIAgent expUIAgent = new ExSpvUIAgent ();
        mAppMgr.setUIAgent(expUIAgent);
        IAppMgr.ExitStatus lvStat = mAppMgr.runClient ();
        if (lvStat != IAppMgr.ExitStatus.NO_ERROR) {
            TraceSettings.trace1("Failed to start client: " + lvStat.name(), 1);
        }
    }

    /**
     * Constructor for ExSpvAdapter object where the SPSS server is unicode
     * @param isUnicodeServer set true if the server is running in unicode mode
     */
    public ExSpvAdapter (boolean isUnicodeServer) {
        ComponentState.setUnicodeServer (isUnicodeServer);
        ExSpvUIAgent expUIAgent = new ExSpvUIAgent ();
        mAppMgr.setUIAgent(expUIAgent);
        IAppMgr.ExitStatus lvStat = mAppMgr.runClient ();
        if (lvStat != IAppMgr.ExitStatus.NO_ERROR) {
            TraceSettings.trace1("Failed to start client: " + lvStat.name(), 1);
        }
    }

    /**
     * Launch an output manager in non-GUI mode and process the byte buffer of OMS XML.
     * @param omsByteBuf a ByteBuffer containing OMS XML
     * @param charsetName the name of the character set of the OMS XML in the omsBuffer.
     * @return true if successful
     */
    public boolean createOutputDocument (ByteBuffer omsByteBuf, String charsetName) {

        // Callers that reach this from outside the client may run on a thread with no context
        // class loader; the system loader is set so lookups through the context loader do not
        // fail.
        if (Thread.currentThread().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader (ClassLoader.getSystemClassLoader());
        }

        // The OMS flag stays set for the whole call and is cleared in the finally block, so it
        // resets even when processing throws.
        FontUtil.setIsOmsCall (true);

        boolean rc = false;
        try {
            // Every path that completes normally restores the app manager again; an exception
            // thrown after this line reaches the catch without restoring it.
            mAppMgr.replaceAppMgr();
            TraceSettings.trace1 ("Started writeSpvFile()...", 512);

            // The designated document is saved before the new document is created so it can be
            // designated again once the OMS output has been added.
            IOutputDocument currentDocument = OutputManager.getOutputManager().getDesignatedDocument();
            // The new document becomes the target of every later write, save and export call on
            // this adapter until one of them closes it and sets it to null.
            workingDocument = OutputManager.getOutputManager ().newDocument(false);
            if (workingDocument == null) {
                TraceSettings.trace1 ("Failed to create working document", 512);
                // On this early return the app manager is restored here, because the restore
                // further down is skipped.
                CommandLine.setExternalCaller (false);
                mAppMgr.restoreAppMgr();
                return rc;
            }
            // A false result still restores the previous designated document; only the return
            // value reports the failure.
            rc = processOutput(omsByteBuf, charsetName);
            if (currentDocument != null) {
                OutputManager.getOutputManager ().designateDocument(currentDocument);
            }
            mAppMgr.restoreAppMgr();
        } catch (Exception exc) {
            rc = false;
            exc.printStackTrace();
        } finally {
            FontUtil.setIsOmsCall (false);
        }
        return rc;
    }

    /**
     * Save the working output document as a spv or spw file
     * @param filePath a file path where the spv file will be written.
     * Note: content will be overwritten.
     * @param docType use 0 for a viewer (spv) document, any other value for a web report (spw) document
     * @param spvPivoting - if true then pivot table objects in the outout document are saved with pivoting capabilities,
     *     otherwise pivot table objects in the output document are saved without pivoting capabilities.
     * @return true if the document was saved
     */
    public boolean writeOutputDocumentFile (String filePath, int docType, boolean spvPivoting) {

        // The app manager is replaced before the write checks, and the early returns below restore
        // it before leaving.
        mAppMgr.replaceAppMgr();
        FontUtil.setIsOmsCall(true);

        if (Thread.currentThread().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader (ClassLoader.getSystemClassLoader());
        }

        // Any nonzero docType selects the web report type, so 1 and -1 both give a spw document.
        IOutputDocument.OutputDocType desiredType = IOutputDocument.OutputDocType.VIEWER_SPV;
        if (docType != 0) {
            desiredType = IOutputDocument.OutputDocType.WEB_SPW;
        }

        boolean rc = false;
        File outputFile = new File (filePath);

        // check the target filename
        File saveFile;
        try {
            // Taking the absolute form gives a parent directory even for a bare file name, so the
            // writability check below does not see a null parent.
            saveFile = outputFile.getAbsoluteFile();
        } catch (Throwable currExc) {
            currExc.printStackTrace();
            FontUtil.setIsOmsCall (false);
            mAppMgr.restoreAppMgr();
            return rc;
        }

        // Make sure the "target" file can be written.
        if ((saveFile.exists() && !saveFile.canWrite())
            || !PASWFileUtil.isWritable(saveFile.getParentFile()))
        {
            FontUtil.setIsOmsCall (false);
            mAppMgr.restoreAppMgr();
            return rc;
        }

        try {
            // set the pivoting indicator
            workingDocument.setAllowSpvPivoting (spvPivoting);
            // set the type of document
            ((OutputDocument)workingDocument).setType(desiredType);
            // save the document
            rc = workingDocument.saveDocument(new File(filePath), false);
            // close the document
            OutputManager.getOutputManager ().closeDocument(workingDocument);
            // Clearing the field means each created document can be saved or exported once only.
            workingDocument = null;
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            FontUtil.setIsOmsCall (false);
        }

        mAppMgr.restoreAppMgr();
        return rc;
    }


    /**
     * Process an OMS export request against the working document, then close the working document.
     * @param exportRequest a string containing an OMS export request; if null, no export is done.
     * @return the result of the export request, or the exception message if it failed
     */
    public String exportOutput (String exportRequest) {
        // With a null request the result stays the empty string, but the working document is still
        // closed.
        String rc = "";

        FontUtil.setIsOmsCall (true);

        if (Thread.currentThread().getContextClassLoader() == null) {
            Thread.currentThread().setContextClassLoader (ClassLoader.getSystemClassLoader());
        }

        try {
            TraceSettings.trace1 ("Started exportOutput()...", 512);
            // process the export OMS export command
            if (exportRequest != null) {
                ExportOutputMgr exportOutputMgr = new ExportOutputMgr ();
                rc = exportOutputMgr.processOmsExportRequest(this.workingDocument, exportRequest);
            }
            // close the working document
            OutputManager.getOutputManager ().closeDocument(workingDocument);
            workingDocument = null;

            // This restore matches the replace in createOutputDocument, so the document is meant
            // to be created first and exported afterwards.
            mAppMgr.restoreAppMgr();

        } catch (Exception exc) {
            // On failure the exception message is returned in place of the export result, and it
            // can be null.
            rc = exc.getMessage();
            exc.printStackTrace();
        } finally {
            FontUtil.setIsOmsCall (false);
        }

        return rc;
    }


    /**
     * Add the content of a ByteBuffer containing OMS XML to the working OutputDocument.
     * @param omsByteBuf a ByteBuffer containing OMS XML
     * @param charsetName the name of the character set of the OMS XML in the omsBuffer.
     * @return true if successful
     */
    private boolean processOutput (ByteBuffer omsByteBuf, String charsetName) {
        boolean lvReturn = false;

        IpcProcessor currentIpcProcessor = OutputManager.getOutputManager ().getIpcProcessor();
        // SAX parsing is turned on just for this batch; the earlier setting is put back in the
        // finally block even when parsing fails.
        boolean originalUseSaxState = currentIpcProcessor.setUseSax(true);
        try {
            // Bytes from index 0 up to the limit are copied no matter what the caller's position
            // is, and the buffer is left with its position at the limit.
            byte[] data = new byte[omsByteBuf.limit()];
            omsByteBuf.position(0);
            omsByteBuf.get(data);

            IPCMessageFactory factory = new IPCMessageFactory(data, charsetName);
            IPCMessage message = factory.next();
            // The factory returns null once the data holds no more messages; empty data produces
            // no messages and still counts as success.
            while (message != null) {
                currentIpcProcessor.processIPCMessage(message);
                message = factory.next();
           }

            lvReturn = true;
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            currentIpcProcessor.setUseSax(originalUseSaxState);
        }
        return lvReturn;
    }

    /**
     * This test entry point runs only the export path.
     */
    public void testExSpvAdapter () {
        testExportOutput ();
    }

    
    /**
     * These test helpers read fixed local files and print any I/O error rather than throwing it.
     */
    public void testWriteSpvFile () {
        try {
            FileInputStream fis = new FileInputStream("C:\\xExportOms\\OmsBytes.bin");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] buf = new byte[256];
            int length = fis.read(buf);
            while (length > -1) {
                bos.write(buf, 0, length);
                length = fis.read(buf);
            }
            fis.close();
            byte[] byteData = bos.toByteArray();

            String filename = "C:\\xExportOms\\test1.spv";

            // The byte data is decoded with the client's current charset name; the request file in
            // the export test is read as UTF-8.
            boolean saveStat = createOutputDocument(ByteBuffer.wrap(byteData), ComponentState.getCurrentCharsetName());
            if (saveStat) {
                writeOutputDocumentFile(filename, 0, false);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    
    public void testExportOutput () {
        try {
            FileInputStream fis = new FileInputStream("C:\\temp\\ByteBuffer1.bin");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            byte[] buf = new byte[256];
            int length = fis.read(buf);
            while (length > -1) {
                bos.write(buf, 0, length);
                length = fis.read(buf);
            }
            fis.close();
            byte[] byteData = bos.toByteArray();

            FileInputStream fis2 = new FileInputStream("C:\\temp\\ByteBuffer2.bin");
            ByteArrayOutputStream bos2 = new ByteArrayOutputStream();

            buf = new byte[256];
            length = fis2.read(buf);
            while (length > -1) {
                bos2.write(buf, 0, length);
                length = fis2.read(buf);
            }
            fis2.close();
            byte[] byteData2 = bos2.toByteArray();
            String omsRequest = new String (byteData2, "UTF-8");
                                    
            boolean saveStat = createOutputDocument(ByteBuffer.wrap(byteData), ComponentState.getCurrentCharsetName());
            if (saveStat) {
                exportOutput (omsRequest);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public ModifyOutput createModifyOutputObject(String docTitle) {
        ModifyOutput modifyOutput = null;
        IOutputDocument doc;
        // A title of "*" stands for the designated document. A null title throws here, and a name
        // that matches nothing is passed on unchecked.
        if (docTitle.equals("*")){
            doc = OutputManager.getOutputManager().getDesignatedDocument();
            } else {
                doc = OutputManager.getOutputManager().getOutputDocumentFromName(docTitle);
                }
        modifyOutput = new ModifyOutput();
        modifyOutput.setOutputDocument(doc);
        return modifyOutput;
    }
}
