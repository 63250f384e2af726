/*
 * Installs an IFileBrowseCallback through RemoteFileChooser's static setter, then shows two folder
 * choosers. It checks what each chooser passes to the callback and what it returns. The callback
 * records the mode, folder and button text it gets and answers with result[0], which the test
 * changes between the two showings. The static callback is cleared after the test.
 */
package com.qualara.java_client.ui.dialogs.fopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualara.java_client.core.comp_util.IFileBrowseCallback;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.junit.After;
import org.junit.Test;

/** A server file chosen through the host program's chooser: a folder chooser asks for folders; a cancel chooses nothing. */
public class RemoteFileChooserTest {

    @After
    public void noHost() {
        RemoteFileChooser.setFilebrowseCallback(null);
    }

    @Test
    public void serverFolderChosenByTheHostThenCancelled() {
        // An array so that the anonymous callback reads the current value on each call, which lets
        // the test switch the answer from approve to cancel.
        final int[] result = { JFileChooser.APPROVE_OPTION };
        final Object[] asked = new Object[3];
        RemoteFileChooser.setFilebrowseCallback(new IFileBrowseCallback() {
            public int browseForServerFile(Component parent, int mode, String title, FileFilter[] filters,
                    String folder, String approve) {
                asked[0] = mode;
                asked[1] = folder;
                asked[2] = approve;
                return result[0];
            }

            public String getSelectedFilePath() {
                return "/srv/data/2024";
            }

            public boolean validateFilePath(Component parent, String filename) {
                return true;
            }
        });
        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFolder,
            RemoteFileChooser.ChooserOption.Generic, "/srv/data", true);
        assertEquals(JFileChooser.APPROVE_OPTION, chooser.showDialog(null, "Open"));
        // For OpenFolder the callback gets JFileChooser.DIRECTORIES_ONLY as its mode, the starting
        // folder as given, and showDialog's argument as the approve text.
        assertEquals(JFileChooser.DIRECTORIES_ONLY, asked[0]);
        assertEquals("/srv/data", asked[1]);
        assertEquals("Open", asked[2]);
        // After approval, the chooser's selected path is the value from the callback's
        // getSelectedFilePath.
        assertEquals("/srv/data/2024", chooser.getSelectedFilePath());

        result[0] = JFileChooser.CANCEL_OPTION;
        RemoteFileChooser again = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFolder,
            RemoteFileChooser.ChooserOption.Generic, "/srv/data", true);
        assertEquals(JFileChooser.CANCEL_OPTION, again.showDialog(null, "Open"));
        // A cancelled showing leaves the selected path null, even though the callback would still
        // report a path.
        assertNull(again.getSelectedFilePath());
    }
}
