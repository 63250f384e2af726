/*
 * Checks that PythonUtil.CheckPythonVersion runs the interpreter under a Python home whose path
 * holds a space, and accepts the version it prints. The test makes a fake bin/python3.4 shell
 * script that only echoes a version line.
 */
package com.qualara.java_client.core.script.engine;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PythonUtilTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A Python home whose path holds a space is run and its version is recognised. */
    @Test
    public void recognisesPythonInAHomeWithASpace() throws Exception
    {
        // The fake interpreter is a shell script, so the test is skipped unless the path separator
        // is the Unix one.
        assumeTrue(File.separatorChar == '/');
        File home = tmp.newFolder("Python Home");
        File bin = new File(home, "bin");
        assertTrue(bin.mkdir());
        File python = new File(bin, "python3.4");
        // The script prints a Python 3 version line, which the check has to recognise for the
        // Python3 enum value.
        Files.write(python.toPath(), "#!/bin/sh\necho 'Python 3.4.10'\n".getBytes(StandardCharsets.UTF_8));
        assertTrue(python.setExecutable(true));
        assertTrue(PythonUtil.CheckPythonVersion(home.getPath(), PythonUtil.PythonVersionEnum.Python3));
    }
}
