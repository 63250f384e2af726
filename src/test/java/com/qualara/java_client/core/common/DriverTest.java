package com.qualara.java_client.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The desktop client from its start (Driver's main, in a JVM of its own since it exits): -help
 * prints the command-line help; a plain start launches the local data server (the stand-in of
 * stubs/), connects and logs on to it, and stops at the licence check, which no licence passes.
 */
public class DriverTest
{
    /**
     * Classpath resource folder holding the files of the client's home.
     */
    private static final String HOME = "com/qualara/java_client/core/common/home/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The client's home: its help text and its local server program, from the resources. */
    private File home() throws Exception
    {
        return home(tmp);
    }

    public static File home(TemporaryFolder tmp) throws Exception
    {
        // The layout the client reads under application.home: the help text under lang/en and the
        // spssengine program.
        File home = tmp.newFolder("home");
        new File(home, "lang/en").mkdirs();
        copy(HOME + "lang/en/CmdLineParamHelp.txt", new File(home, "lang/en/CmdLineParamHelp.txt"));
        File engine = new File(home, "spssengine");
        copy(HOME + "spssengine", engine);
        // Marked executable so the client can launch it as a program.
        engine.setExecutable(true);
        return home;
    }

    private static void copy(String resource, File to) throws Exception
    {
        // A missing resource gives a null stream, and the copy then fails.
        try (InputStream in = DriverTest.class.getClassLoader().getResourceAsStream(resource))
        {
            Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Runs Driver with the arguments; the exit code, then the output. */
    private Object[] runDriver(File home, String... args) throws Exception
    {
        return start(tmp, home, Driver.class.getName(), args);
    }

    /** Runs a main of the client in a JVM of its own (its home, a user home of its own); the exit code, then the output. */
    public static Object[] start(TemporaryFolder tmp, File home, String main, String... args) throws Exception
    {
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-Dapplication.home=" + home.getAbsolutePath());
        // A user home and a temp folder of their own per run, so no settings from other runs are
        // read.
        cmd.add("-Duser.home=" + tmp.newFolder().getAbsolutePath());
        // English and no country, so the help and messages come out in English.
        cmd.add("-Duser.language=en");
        cmd.add("-Duser.country=");
        cmd.add("-Djava.io.tmpdir=" + tmp.newFolder().getAbsolutePath());
        cmd.add(main);
        for (String a : args)
            cmd.add(a);
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(tmp.getRoot()).redirectErrorStream(true);
        // the client and its local server program find their classes through CLASSPATH
        StringBuilder classPath = new StringBuilder();
        // Entries are made absolute because the child runs in the temporary folder, where relative
        // entries would not resolve.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            if (classPath.length() > 0)
                classPath.append(File.pathSeparator);
            classPath.append(new File(entry).getAbsolutePath());
        }
        pb.environment().put("CLASSPATH", classPath.toString());
        Process p = pb.start();
        // Standard error is merged in, and the output is read to its end before waitFor, so the
        // child never blocks on a full pipe.
        byte[] out = p.getInputStream().readAllBytes();
        // At most 120 seconds for the process to end once its output has closed.
        assertTrue("the client ends", p.waitFor(120, TimeUnit.SECONDS));
        return new Object[] { p.exitValue(), new String(out, StandardCharsets.UTF_8) };
    }

    @Test
    public void helpPrintsTheCommandLineHelp() throws Exception
    {
        Object[] r = runDriver(home(), "-help");
        String out = (String) r[1];
        assertEquals(out, 0, r[0]);
        assertTrue(out, out.contains("Usage:"));
        assertTrue(out, out.contains("-unconnected"));
    }

    @Test
    public void clientConnectsToItsDataServerAndStopsAtTheLicenceCheck() throws Exception
    {
        Object[] r = runDriver(home());
        String out = (String) r[1];
        // the local server program ran: its lines pass through the client's launcher
        assertTrue(out, out.contains("Data server stand-in listening on 127.0.0.1:"));
        assertFalse(out, out.contains("could not connect to its data server"));
        assertTrue(out, out.contains("No licence was found: the client stops."));
        // the core did not start: CORE_STARTUP_FAILED
        assertEquals(out, 2, r[0]);
    }
}
