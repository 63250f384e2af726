/*
 * Writes an executable script into a temporary application home that starts the DataServer class
 * with this JVM's java binary and class path, then connects DataServerProxy to a local server. It
 * runs MergeModelXMLAction twice from the event thread. The test thread answers each file chooser
 * the action shows through choose: it cancels one chooser in the first run and approves all three
 * in the second. It then polls the designated output document's text until the merge command
 * appears. The proxy is disconnected after each test.
 */
package com.qualara.java_client.ui.dialogs.direct_marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.stubs.dataserver.DataServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Merge model XML: the model, its transformations and the new file are chosen in turn and TMS MERGE
 * reaches the back end (the data-server stand-in echoes it to the log); a choice cancelled sends nothing.
 */
public class MergeModelXMLActionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void disconnect() {
        DataServerProxy.getDataProxy().disconnect();
    }

    /** Waits for the next file chooser shown and chooses the file in it, or cancels it (null). */
    private static void choose(final File file) throws Exception {
        // Polls up to 200 rounds, 50 ms apart, roughly ten seconds in all, scanning every showing
        // window's component tree for a JFileChooser.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                final JFileChooser chooser = w.isShowing() ? find(w) : null;
                if (chooser != null) {
                    // Swing components are touched only on the event thread, so the answer is made
                    // there while the test thread waits.
                    SwingUtilities.invokeAndWait(() -> {
                        if (file == null) {
                            chooser.cancelSelection();
                        } else {
                            chooser.setSelectedFile(file);
                            chooser.approveSelection();
                        }
                    });
                    // Waits for the chooser's window to close, so the next call to choose cannot
                    // find the chooser that was just answered.
                    while (w.isShowing()) {
                        Thread.sleep(20);
                    }
                    return;
                }
            }
            Thread.sleep(50);
        }
        // If no chooser appears within the polling time, the test fails instead of waiting
        // forever.
        throw new AssertionError("no file chooser shown");
    }

    /**
     * Depth-first search for the first JFileChooser. A subtree that holds one is searched twice,
     * once to test it and once to return the result.
     */
    private static JFileChooser find(Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof JFileChooser) {
                return (JFileChooser) c;
            }
            if (c instanceof Container && find((Container) c) != null) {
                return find((Container) c);
            }
        }
        return null;
    }

    /**
     * Concatenates the text of every item in the designated output document, one item per line,
     * and returns an empty string when there is no designated document.
     */
    private static String log() {
        IOutputDocument out = OutputManager.getOutputManager().getDesignatedDocument();
        StringBuilder texts = new StringBuilder();
        for (long i = 0; out != null && i < out.getItemCount(); i++) {
            texts.append(out.getItemAtIndex(i).getContentAsText()).append('\n');
        }
        // the log's text keeps its spaces as no-break spaces
        return texts.toString().replace('\u00a0', ' ');
    }

    @Test
    public void mergeSentOnceAllThreeFilesAreChosen() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        CommandLine.initializeCommandLine(new String[0]);
        File home = tmp.newFolder("home");
        File engine = new File(home, "spssengine");
        // The script runs the java binary of the running JVM with its full class path, so the
        // DataServer class from the test class path becomes the back-end process.
        Files.write(engine.toPath(), ("#!/bin/sh\nexec '" + System.getProperty("java.home") + "/bin/java' -cp '"
            + System.getProperty("java.class.path") + "' " + DataServer.class.getName() + "\n")
            .getBytes(StandardCharsets.UTF_8));
        engine.setExecutable(true);
        System.setProperty("application.home", home.getPath());
        // A local default server on localhost with port 0; connect must return true before the
        // action runs.
        ServerObject local = new ServerObject("localhost", "", 0);
        local.setLocalServer(true);
        local.setDefaultServer(true);
        assertTrue(DataServerProxy.getDataProxy().connect(local));
        // an output manager made before the connection (by a test run earlier in this JVM) is told of
        // the back end's package, as the package manager tells its listeners
        OutputManager.getOutputManager().initializePackage("SpsswPackage");

        File model = tmp.newFile("model.xml");
        File transforms = tmp.newFile("prep.xml");
        File merged = new File(tmp.getRoot(), "merged.xml");
        final MergeModelXMLAction action = new MergeModelXMLAction();
        // invokeLater is used, with a null event, because the test thread must stay free to answer
        // the choosers the action shows.
        SwingUtilities.invokeLater(() -> action.actionPerformed(null));
        choose(model);
        // Cancelling the second chooser ends the first run. The single TMS MERGE asserted at the
        // end shows that this run sent nothing.
        choose(null);
        SwingUtilities.invokeLater(() -> action.actionPerformed(null));
        choose(model);
        choose(transforms);
        // Unlike the two input files, merged.xml is not created beforehand, because it names the
        // destination.
        choose(merged);
        String log = log();
        // Polls up to 200 times, 50 ms apart, for /MODEL INFILE, the last subcommand of the
        // expected command, so the whole command is in the log before it is checked.
        for (int i = 0; i < 200 && !log.contains("/MODEL INFILE"); i++) {
            Thread.sleep(50);
            log = log();
        }
        assertTrue(log, log.contains("TMS MERGE\n  /DESTINATION OUTFILE=\"" + merged.getPath() + "\"\n  /TRANSFORMATIONS INFILE=\""
            + transforms.getPath() + "\"\n  /MODEL INFILE=\"" + model.getPath() + "\"\n"));
        // The first and last index of TMS MERGE are equal only when the text occurs once, because
        // the assertion above already showed that it is present.
        assertEquals(log, log.indexOf("TMS MERGE"), log.lastIndexOf("TMS MERGE"));
    }
}
