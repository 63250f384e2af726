/*
 * The first test writes spssdxcfg.ini under a temporary bin folder and points application.home at
 * that folder. It captures System.out while PythonCfg.main runs "showpython3", restores the stream
 * and the property, and compares the printed path. The second test, skipped on Windows, runs a
 * shell script standing in as python2.7 inside a folder whose name holds a space.
 */
package com.qualara.pythoncfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Test;

/**
 * PythonCfg's command line shows the Python 3 home that the install's spssdxcfg.ini names,
 * relative to the ini file's folder, and takes a Python home whose path holds a space.
 */
public class PythonCfgTest {

    @Test
    public void showsPython3HomeFromInstallSettings() throws Exception {
        Path install = Files.createTempDirectory("stats");
        Files.createDirectories(install.resolve("bin"));
        Files.write(install.resolve("bin/spssdxcfg.ini"),
            "[version]\nSpssdxVersion=31\n[Python3]\nHOME=python3\n".getBytes(StandardCharsets.US_ASCII));
        // The old value is kept so that it can be restored in finally.
        String home = System.getProperty("application.home");
        System.setProperty("application.home", install.resolve("bin").toString());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so everything printed has reached the buffer before the comparison.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            PythonCfg.main(new String[] { "showpython3" });
        } finally {
            System.setOut(out);
            // System.setProperty throws on a null value, so a property that was absent is cleared
            // instead.
            if (home == null) {
                System.clearProperty("application.home");
            } else {
                System.setProperty("application.home", home);
            }
        }
        // Canonical paths match even when the temporary folder lies behind a symbolic link; trim
        // drops the trailing newline.
        assertEquals(install.resolve("bin/python3").toFile().getCanonicalPath(), printed.toString("UTF-8").trim());
    }

    @Test
    public void checksVersionOfPythonInFolderWithSpace() throws Exception {
        assumeTrue(Util.getPlatformType() != Util.WINDOWS);
        Path home = Files.createDirectories(Files.createTempDirectory("python").resolve("Python 2"));
        Path python = Files.createDirectories(home.resolve("bin")).resolve("python2.7");
        // The script prints "Python 2.7.18", which must count as a match for "Python 2.7".
        Files.write(python, "#!/bin/sh\necho Python 2.7.18\n".getBytes(StandardCharsets.US_ASCII));
        // The owner needs execute permission so the script can be run.
        Files.setPosixFilePermissions(python, PosixFilePermissions.fromString("rwx------"));

        assertTrue(Util.CheckPythonVersion(home.toString(), "Python 2.7"));
    }
}
