/*
 * Writes a small command schema to a temporary file and builds the syntax master panel from it on
 * the event thread. It sets two lines of commands and runs full highlighting. It then reads each
 * line's view to check the command id that was found and the error recorded for a DO IF with no
 * END IF.
 */
package com.qualara.shared.syntaxeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The syntax editor on commands described in a syntax file the test makes: each line's command
 * is found, and a DO IF left without its END IF is reported on its line. Run under Xvfb.
 */
public class SyntaxEditorTest {

    /**
     * DO IF is declared as a block closed by END IF. FREQUENCIES has a parameter that requires an
     * equals sign, and a FORMAT subcommand with NOTABLE; the second line of content uses these
     * correctly.
     */
    static final String SCHEMA = "<Commands>"
        + "<Command name='DO IF' closing='END IF' block='true'/>"
        + "<Command name='END IF'/>"
        + "<Command name='FREQUENCIES'><Parameter name='VARIABLES' equal='required'/>"
        + "<Subcommand name='FORMAT' equal='required'><Parameter name='NOTABLE'/></Subcommand></Command>"
        + "</Commands>";

    @Test
    public void commandsFoundAndOpenBlockReported() throws Exception {
        File schema = File.createTempFile("syntax", ".xml");
        Files.write(schema.toPath(), SCHEMA.getBytes(StandardCharsets.UTF_8));
        final SyntaxMasterPanel[] panel = new SyntaxMasterPanel[1];
        // The panel is built and filled on the event thread, as Swing requires.
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new SyntaxMasterPanel(null, null, schema, true);
            panel[0].setContent("DO IF x = 1.\nFREQUENCIES VARIABLES=a /FORMAT=NOTABLE.\n");
            panel[0].doFullHighlighting();
        });
        // This empty task returns only after any work that highlighting queued ahead of it has
        // run, so the views are up to date before they are read.
        SwingUtilities.invokeAndWait(() -> { });

        SpssSyntaxTextPane pane = panel[0].getMainSpssSyntaxTextPane();
        // The command id drops the space, so DO IF is found as DOIF.
        assertEquals("DOIF", pane.getViewFromLine(0).getCommandID());
        assertEquals("FREQUENCIES", pane.getViewFromLine(1).getCommandID());
        LineErrorInfo errors = pane.getViewFromLine(0).getLineErrorInfo();
        assertNotNull(errors);
        assertEquals("The DO IF command requires a corresponding END IF", errors.getErrorDetails().get(0).getErrorMsg());
        // The FREQUENCIES line is valid under the schema, so it carries no error info.
        assertNull(pane.getViewFromLine(1).getLineErrorInfo());
    }
}
