package com.qualara.java_client.ex_access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.java_client.core.common.DriverTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The external-access harness from its main (in a JVM of its own, under Xvfb): its frame starts
 * the client through the UI adapter, which connects to the local data server (the stand-in) and
 * stops at the licence check, so the frame gives up and the harness exits.
 */
public class HarnessTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void harnessStopsAtTheLicenceCheck() throws Exception
    {
        // r[1] is the process output, checked for the expected lines, and r[0] is compared with 0.
        Object[] r = DriverTest.start(tmp, DriverTest.home(tmp), Harness.class.getName());
        String out = (String) r[1];
        assertTrue(out, out.contains("Data server stand-in listening on 127.0.0.1:"));
        assertTrue(out, out.contains("No licence was found: the client stops."));
        assertTrue(out, out.contains("Failed to start client: CORE_STARTUP_FAILED"));
        // The exit value expected is 0 even though the client failed to start, since the harness
        // gives up and exits.
        assertEquals(out, 0, r[0]);
    }
}
