package com.qualara.java_client.installextbundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.DriverTest;
import com.qualara.shared.custom_gui.ui_builder.Util.ExtensionBundleInstallTest;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line extension-bundle installer (its main, in a JVM of its own) on a bundle made
 * here: it starts the client's core, which connects to the local data server (the stand-in) and
 * stops at the licence check, so the bundle is not installed.
 */
public class InstallerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void installerStopsAtTheLicenceCheckAndInstallsNothing() throws Exception
    {
        // The bundle's name, countcases, is what the search below looks for.
        File spe = ExtensionBundleInstallTest.bundle("countcases", "24.0.0");
        // r[1] is the process output and r[0] is compared with 0.
        Object[] r = DriverTest.start(tmp, DriverTest.home(tmp), Installer.class.getName(), "-source", spe.getPath());
        String out = (String) r[1];
        assertTrue(out, out.contains("Data server stand-in listening on 127.0.0.1:"));
        assertTrue(out, out.contains("No licence was found: the client stops."));
        assertEquals(out, 0, r[0]);
        // Files.walk keeps directories open until its stream is closed, hence try-with-resources.
        try (Stream<java.nio.file.Path> files = Files.walk(tmp.getRoot().toPath()))
        {
            // Any file or folder under the temporary folder whose name starts with countcases
            // would count as installed.
            assertEquals(0, files.filter(f -> f.getFileName().toString().startsWith("countcases")).count());
        }
    }
}
