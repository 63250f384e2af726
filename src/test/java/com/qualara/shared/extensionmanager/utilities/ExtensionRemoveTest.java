/*
 * Installs a bundle named tally into a test home and reads the manager's list with the internet
 * status forced off. It checks the single entry's name, summary, installed version and property.
 * It then uninstalls the bundle and checks that its files are gone from the extensions folder,
 * checks the result message, and checks that a second uninstall of the same name returns false.
 */
package com.qualara.shared.extensionmanager.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.ExtensionBundleInstallTest;
import com.qualara.uitools.ui_builder.SpecificationBuilder;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Without the extension hub, the extension manager lists an installed bundle as the user's own
 * (its summary and version from the bundle) and uninstalls it: its files and folder are gone.
 */
public class ExtensionRemoveTest {

    @BeforeClass
    public static void home() throws Exception {
        // Runs once for the class. The install in the test relies on this home and on the
        // application info set next.
        ExtensionBundleInstallTest.home();
        ExtensionManageUtil.getInstance().setApplicationInfo(new ExtensionBundleInstallTest.StatsApp());
    }

    @Test
    public void installedBundleIsListedAndUninstalled() throws Exception {
        assertTrue(BuilderUtil.getInstance().installExtensionBundle(null, true, false, false,
                ExtensionBundleInstallTest.bundle("tally", "24.0.0")));

        ExtensionInfoMgr infoMgr = ExtensionInfoMgr.getExtensionInfoManager();
        // With the status off, the list is expected to hold only the one installed bundle.
        infoMgr.setInternetStatus(false);
        ArrayList<ExtensionGeneralInfo> infos = infoMgr.getExtensionGeneralInfos();
        assertEquals(1, infos.size());
        assertEquals("tally", infos.get(0).getName());
        assertEquals("Counts the cases", infos.get(0).getSummary());
        // This differs from the 24.0.0 passed to bundle(), so the value checked is not that
        // argument.
        assertEquals("1.0.0", infos.get(0).getInstalledVersion());
        assertEquals(ExtensionGeneralInfo.ExtensionProperty.PRIVATE, infos.get(0).getProperty());

        assertTrue(ExtensionManageUtil.getInstance().unInstallExtensionBundle("tally"));
        File extensions = new File(SpecificationBuilder.getAppdataExtensionsDirectory());
        assertFalse(new File(extensions, "tally.py").exists());
        // The bundle's .py file, its upper-case XML file and its folder, all named after it, must
        // all be gone.
        assertFalse(new File(extensions, "TALLY.xml").exists());
        assertFalse(new File(extensions, "tally").exists());
        assertTrue(ExtensionManageUtil.getInstance().getResultMsg().startsWith("Bundle tally was removed successfully."));
        // A second uninstall of a bundle that is no longer present returns false.
        assertFalse(ExtensionManageUtil.getInstance().unInstallExtensionBundle("tally"));
    }
}
