/*
 * Installs extension bundles through the BuilderUtil singleton with no parent window. Class setup
 * redirects user.home to a temp folder, sets the major version to 28 and registers StatsApp as the
 * application, and every test relies on that state. Each test writes a fresh .spe jar with
 * bundle() and checks the files found afterward in the extensions directory.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.LookAndFeel;

import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An extension bundle (.spe) made here is installed without a window, as the command-line
 * installer does: its code and command files go to the user's extensions folder, the bundle to
 * its own folder there; a bundle for a later version of the application is refused.
 */
public class ExtensionBundleInstallTest {

    /**
     * Temp folder that serves as user.home and as the app's recent-files and download paths for
     * the whole class.
     */
    public static File sHome;

    /** The statistics application, version 28, as the installer sees it. */
    public static class StatsApp implements ExtensionHubAppInfo {
        public Charset getCurrentCharset() { return StandardCharsets.UTF_8; }
        /**
         * Matches the major version 28 given to SpecificationBuilder in setup.
         */
        public String getAppVersionString() { return "28.0.0.0"; }
        public String getAppNameString() { return "Statistics"; }
        public Locale getAppLocale() { return Locale.US; }
        public LookAndFeel getLookAndFeel() { return null; }
        public AppType getAppType() { return AppType.STATS; }
        public URL getExtensionIndexURL() { return null; }
        public String[] getMenuOrNodeLocation(String menuName, String nodeName) { return new String[0]; }
        /**
         * Bundle file suffix, which bundle() also uses to name its files.
         */
        public String getExtensionPackageSuffix() { return ".spe"; }
        public String getRecentFilesDirectoryPath() { return sHome.getPath(); }
        public void setRecentFilesDirectoryPath(String path) { }
        public AddOnType[] getAddOnType() { return new AddOnType[0]; }
        public void showHelp(String helpTopic) { }
        public File getTempDir() { return new File(System.getProperty("java.io.tmpdir")); }
        public LicenseOption getLicenseOption() { return null; }
        public String getExtensionDownloadPath() { return sHome.getPath(); }
        public void setExtensionDownloadPath(String path) { }
        /**
         * Reports every load and unload as succeeded, so those steps never report failure.
         */
        public boolean loadExtension(String extensionName, boolean fromInstallationFile) { return true; }
        public boolean unloadExtension(String cmdName) { return true; }
        public void showResultMessages() { }
        public void showResultMessages(String htmlMessage) { }
        public String getSuccessMessages() { return ""; }
    }

    @BeforeClass
    public static void home() throws Exception {
        // Fixes the resource locale so the success message matches the English text asserted.
        UIToolResUtil.setLocale(Locale.US);
        sHome = Files.createTempDirectory("ebhome").toFile();
        // Changed for the whole JVM and not restored after the class.
        System.setProperty("user.home", sHome.getPath());
        SpecificationBuilder.setMajorVersion("28");
        // The singleton must know the app before installExtensionBundle is called.
        BuilderUtil.getInstance().setAppInfo(new StatsApp());
    }

    /**
     * Writes a .spe jar in a new temp folder whose manifest names one Python code file and one
     * command spec, both added as entries. Product-Version is the value the two tests vary.
     */
    public static File bundle(String name, String productVersion) throws Exception {
        Manifest manifest = new Manifest();
        Attributes a = manifest.getMainAttributes();
        a.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        a.putValue("Name", name);
        a.putValue("Summary", "Counts the cases");
        a.putValue("Version", "1.0.0");
        a.putValue("Product-Version", productVersion);
        a.putValue("Code-Files", name + ".py");
        // The command spec is named after the bundle in upper case; for example, countcases gives
        // COUNTCASES.xml.
        a.putValue("Command-Specs", name.toUpperCase() + ".xml");
        File spe = new File(Files.createTempDirectory("eb").toFile(), name + ".spe");
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(spe), manifest);
        jar.putNextEntry(new JarEntry(name + ".py"));
        jar.write("def Run(args):\n    pass\n".getBytes(StandardCharsets.UTF_8));
        jar.putNextEntry(new JarEntry(name.toUpperCase() + ".xml"));
        jar.write("<Command Name=\"COUNTCASES\"/>".getBytes(StandardCharsets.UTF_8));
        // Closing writes the jar's central directory, and before that the file is not a readable
        // archive.
        jar.close();
        return spe;
    }

    @Test
    public void bundleIsInstalledInTheUsersExtensionsFolder() throws Exception {
        File spe = bundle("countcases", "24.0.0");
        // Product-Version 24.0.0 is below the app's 28, and the install succeeds.
        assertTrue(BuilderUtil.getInstance().installExtensionBundle(null, true, false, false, spe));
        File extensions = new File(SpecificationBuilder.getAppdataExtensionsDirectory());
        assertEquals("def Run(args):\n    pass\n",
                new String(Files.readAllBytes(new File(extensions, "countcases.py").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(extensions, "COUNTCASES.xml").isFile());
        // The bundle itself is kept in a folder named after it inside the extensions directory.
        assertTrue(new File(new File(extensions, "countcases"), "countcases.spe").isFile());
        assertEquals(extensions.getAbsolutePath(), BuilderUtil.getInstance().getInstalledExtensionFilesPath());
        // The result text starts with a newline.
        assertEquals("\nBundle countcases installed successfully.", BuilderUtil.getInstance().getResultMsg());
    }

    @Test
    public void bundleForALaterVersionIsRefused() throws Exception {
        File spe = bundle("later", "30.0.0");
        // Product-Version 30.0.0 is above 28, so install returns false and leaves neither the code
        // file nor the bundle folder.
        assertFalse(BuilderUtil.getInstance().installExtensionBundle(null, true, false, false, spe));
        File extensions = new File(SpecificationBuilder.getAppdataExtensionsDirectory());
        assertFalse(new File(extensions, "later.py").exists());
        assertFalse(new File(extensions, "later").exists());
    }
}
