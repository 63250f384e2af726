package com.qualara.java_client.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The second start (ReactUIDriver's main, in a JVM of its own): without the React UI's own
 * manager it goes on with no UI agent, connects to the local data server (the stand-in) and
 * stops at the licence check.
 */
public class ReactUIDriverTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startsWithoutAUIAgentAndStopsAtTheLicenceCheck() throws Exception
    {
        // The same home and launcher as DriverTest, with no arguments.
        Object[] r = DriverTest.start(tmp, DriverTest.home(tmp), ReactUIDriver.class.getName());
        String out = (String) r[1];
        // The React UI's manager is not on the classpath, so the agent fails to load and the start
        // goes on without it.
        assertTrue(out, out.contains("UI Agent Class could not be loaded."));
        assertTrue(out, out.contains("Data server stand-in listening on 127.0.0.1:"));
        assertTrue(out, out.contains("No licence was found: the client stops."));
        assertTrue(out, out.contains("AppMgr.getAppMgr().runClient() returns CORE_STARTUP_FAILED"));
        // Exit code 2, as for Driver, when the core does not start.
        assertEquals(out, 2, r[0]);
    }
}
