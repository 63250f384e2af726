/*
 * Installs one bundle into a test home before any test runs. Each test then opens the
 * extension-manage dialog and drives it through its Swing components, found by type and by button
 * text. An https proxy on the local machine keeps the hub out of reach, as the false internet
 * status confirms, so only one tab appears. Clicking the remove button marks the bundle as pending
 * removal and enables OK.
 */
package com.qualara.shared.extensionmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.ExtensionBundleInstallTest;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The extension manager without the extension hub (its address is refused) opens with the
 * Installed tab alone, listing an installed bundle; choosing to uninstall it makes it pending and
 * enables OK. Run under Xvfb.
 */
public class ExtensionsManageDialogTest {

    @BeforeClass
    public static void setUp() throws Exception {
        // These properties are set before anything connects, so https connections made through the
        // JDK's URL handling go to this local proxy.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        ExtensionBundleInstallTest.home();
        ExtensionManageUtil.getInstance().setApplicationInfo(new ExtensionBundleInstallTest.StatsApp());
        // The install must succeed here; otherwise every test in the class fails at setup.
        assertTrue(BuilderUtil.getInstance().installExtensionBundle(null, true, false, false,
                ExtensionBundleInstallTest.bundle("tally", "24.0.0")));
    }

    /**
     * Walks the component tree depth first and returns every match. A container comes before the
     * components inside it.
     */
    static <T extends Component> ArrayList<T> find(Container c, Class<T> type) {
        ArrayList<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(find((Container) child, type));
        }
        return found;
    }

    static AbstractButton button(Container c, String text) {
        for (AbstractButton b : find(c, AbstractButton.class))
            if (text.equals(b.getText()))
                return b;
        // Throwing AssertionError makes a missing button fail the test at once, instead of
        // returning null.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void installedBundleIsListedAndChosenForUninstall() throws Exception {
        ExtensionsManageDialog dialog = new ExtensionsManageDialog(null, new ExtensionBundleInstallTest.StatsApp(), null, "");
        try {
            assertFalse(ExtensionMgr.getExtensionMgr().getInternetStatus());
            // The first tabbed pane in depth-first order is taken as the dialog's tabs.
            JTabbedPane tabs = find(dialog.getContentPane(), JTabbedPane.class).get(0);
            assertEquals(1, tabs.getTabCount());
            assertEquals(EmResUtil.getString("IDS_INSTALLED"), tabs.getTitleAt(0));
            AbstractButton ok = button(dialog.getContentPane(), EmResUtil.getString("IDS_BTN_OK"));
            // OK starts disabled while nothing is pending.
            assertFalse(ok.isEnabled());

            button(dialog.getContentPane(), EmResUtil.getString("IDS_REMOVE")).doClick();
            assertEquals(Arrays.asList("tally"), ExtensionMgr.getExtensionMgr().getRemovePendingExtensionNames());
            // The third slot of the action counter is expected to read 1 after the single click.
            assertEquals(1, ExtensionMgr.getExtensionMgr().getActionCounter()[2]);
            assertTrue(ok.isEnabled());
        } finally {
            // dispose in finally closes the window even when an assertion fails, so it does not
            // stay open for later tests.
            dialog.dispose();
        }
    }
}
