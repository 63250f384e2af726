/*
 * Builds a throwaway install folder with a bin/spssdxcfg.ini and points application.home at its
 * bin folder. It then runs RCfg's command line with standard output captured and checks the
 * printed package path.
 */
package com.qualara.rcfg;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * RCfg's command line reads the R home and library of an install from the install's spssdxcfg.ini.
 */
public class RCfgTest {

    @Test
    public void printsRPackagePathFromInstallSettings() throws Exception {
        Path install = Files.createTempDirectory("stats");
        Files.createDirectories(install.resolve("bin"));
        Files.write(install.resolve("bin/spssdxcfg.ini"), "[R]\nHOME=/opt/R\nLIB_NAME=libRInvoke.so\n".getBytes(StandardCharsets.US_ASCII));
        String home = System.getProperty("application.home");
        // application.home names the bin folder, where the ini was written, not the install root.
        System.setProperty("application.home", install.resolve("bin").toString());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            RCfg.main(new String[] { "getRPackageInstallPath" });
        } finally {
            // Standard output and the property are put back before the assertion, so a failing
            // check leaves no changed global state for later tests.
            System.setOut(out);
            if (home == null) {
                System.clearProperty("application.home");
            } else {
                System.setProperty("application.home", home);
            }
        }
        // For example, HOME=/opt/R gives /opt/R/library with the Unix separator.
        assertEquals("/opt/R" + File.separator + "library", printed.toString("UTF-8").trim());
    }
}
