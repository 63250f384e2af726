package com.qualara.java_client.core.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.cache.CachePage;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.stubs.dataserver.DataServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's core connected to its back end (the data-server stand-in), below the licence
 * check, which no licence passes: a data file opened by syntax becomes a data document with the
 * file's dictionary and cells, and a command's procedure output reaches the output document.
 */
public class BackEndDataAndOutputTest
{
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void connect() throws Exception
    {
        connect(tmp);
    }

    /** Connects the core to the stand-in back end, the client's home in the temporary folder. */
    public static void connect(TemporaryFolder tmp) throws Exception
    {
        // an empty command line, as the client's start parses it first
        CommandLine.initializeCommandLine(new String[0]);
        // the client's home holds its local server program: the stand-in, run with this classpath
        File home = tmp.newFolder("home");
        // The client runs this script as its local server. It starts DataServer with this JVM's
        // java and class path.
        File engine = new File(home, "spssengine");
        // The paths sit in single quotes, so a path containing a single quote breaks the script.
        Files.write(engine.toPath(), ("#!/bin/sh\nexec '" + System.getProperty("java.home") + "/bin/java' -cp '"
            + System.getProperty("java.class.path") + "' " + DataServer.class.getName() + "\n")
            .getBytes(StandardCharsets.UTF_8));
        // The script must be executable to be launched.
        engine.setExecutable(true);
        // application.home points the client at this home and its server script.
        System.setProperty("application.home", home.getPath());

        ServerObject local = new ServerObject("localhost", "", 0);
        // Marked local and default, this server is reached through the script in the home.
        local.setLocalServer(true);
        local.setDefaultServer(true);
        assertTrue(DataServerProxy.getDataProxy().connect(local));
        // the output manager listens to the back end's statistics package, as the client starts it
        OutputManager.getOutputManager();
    }

    @AfterClass
    public static void disconnect()
    {
        // The connection is shared by every test, so it is closed once, after all of them.
        DataServerProxy.getDataProxy().disconnect();
    }

    /** Opens the comma-separated text as the back end's active data set; its document. */
    public static IDataDocument open(TemporaryFolder tmp, String name, String csv) throws Exception
    {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), csv.getBytes(StandardCharsets.UTF_8));
        // The path is quoted with single quotes inside the command, like the script above.
        assertTrue(SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("GET FILE='" + file.getPath() + "'."));
        DataMgr dataMgr = DataMgr.getDataMgr();
        // The opened file becomes the active back-end data set, and its document is found by that
        // id.
        return dataMgr.findDataDocument(dataMgr.getActiveBackendDocumentId());
    }

    /** The text of each item of the output document, one a line. */
    public static String texts(IOutputDocument out)
    {
        StringBuilder texts = new StringBuilder();
        // Item indexes are long.
        for (long i = 0; i < out.getItemCount(); i++)
            texts.append(out.getItemAtIndex(i).getContentAsText()).append('\n');
        return texts.toString();
    }

    /** A cell's value, once the data cache has the page the back end sends. */
    private static OBS cell(IDataDocument doc, long row, int column) throws Exception
    {
        // Cells arrive asynchronously: up to 100 tries 50 ms apart, about 5 seconds. The
        // indeterminate value means the page has not come yet, and null means it never came.
        for (int i = 0; i < 100; i++)
        {
            OBS obs = doc.getCellValue(row, column);
            if (obs != null && obs != CachePage.getIndeterminateObs())
                return obs;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void dataDocumentOpensWithItsDictionaryAndCells() throws Exception
    {
        IDataDocument doc = open(tmp, "scores.csv", "name,score\nann,1\nbob,2.5\ncid,6\n");

        assertNotNull(doc);
        assertEquals(2, doc.columnCount());
        assertEquals(3, doc.rowCount());
        assertEquals("name", doc.getVariable(0).getName());
        assertEquals(3, doc.getVariable(0).getType());
        assertEquals(0, doc.getVariable(1).getType());
        // Rows and columns count from 0, so row 2, column 0 is "cid" and row 1, column 1 is bob's
        // 2.5.
        assertEquals("cid", cell(doc, 2, 0).getString());
        assertEquals(2.5, cell(doc, 1, 1).getNum(), 0);
    }

    @Test
    public void dataSetClosedInTheBackEndLeavesTheClient() throws Exception
    {
        IDataDocument doc = open(tmp, "closed.csv", "x\n1\n");
        // The id is taken before the close, because the lookup after it needs the id.
        LocallyUniqueId id = doc.getDataSrc().getDataSetId();

        assertTrue(SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DATASET CLOSE " + doc.getDatasetName() + "."));

        assertNull(DataMgr.getDataMgr().findDataDocument(id));
    }

    @Test
    public void commandOutputReachesTheOutputDocument() throws Exception
    {
        open(tmp, "heights.csv", "height\n1\n2\n6\n");

        assertTrue(SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DESCRIPTIVES VARIABLES=height."));

        String texts = texts(OutputManager.getOutputManager().getDesignatedDocument());
        // For 1, 2 and 6 the mean is 3. The deviations -2, -1 and 3 square to 14, and 14 / (3 - 1)
        // = 7; the square root of 7 is 2.6458, shown as 2.65.
        assertTrue(texts, texts.contains(
            "height: N = 3, Minimum = 1.00, Maximum = 6.00, Mean = 3.00, Std. Deviation = 2.65"));
    }
}
