/*
 * Saves a syntax window's default toolbars under a preference path used only by this test, takes
 * the first toolbar off, saves again and checks the child nodes left under that path. Each toolbar
 * is stored as a child node named by its position and its name.
 */
package com.qualara.java_client.ui.controlbar;

import static org.junit.Assert.assertArrayEquals;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.DocType;

import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import org.junit.Test;

/** The toolbars of a kind of window are written back to its preferences as they now stand. */
public class ToolbarFactoryTest {

    /**
     * childrenNames has no set order, so the names are sorted before they are compared.
     */
    private static String[] sorted(Preferences node) throws Exception {
        String[] names = node.childrenNames();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void toolbarTakenOffIsGoneFromThePreferences() throws Exception {
        String path = "doc_types/ToolbarFactoryTest/toolbars";
        Preferences node = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(path);
        try {
            List<ToolbarObject> toolbars = ToolbarFactory.getDefaultToolbars(DocType.SYNTAX_DOC, path);
            ToolbarFactory.saveCmdsToPersistentStorage(toolbars);
            assertArrayEquals(new String[] { "0;Standard", "1;Syntax" }, sorted(node));

            // Once Standard is removed, Syntax moves to position 0, and both the "0;Standard" and
            // "1;Syntax" nodes are gone.
            toolbars.remove(0);
            ToolbarFactory.saveCmdsToPersistentStorage(toolbars);
            assertArrayEquals(new String[] { "0;Syntax" }, sorted(node));
        } finally {
            // Removes the ToolbarFactoryTest node, and the toolbars node with it, even when an
            // assertion fails.
            node.parent().removeNode();
        }
    }
}
