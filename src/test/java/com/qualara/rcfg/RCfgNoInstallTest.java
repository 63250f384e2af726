/*
 * Runs RCfg with no install location set anywhere and still requires a non-null library name.
 */
package com.qualara.rcfg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import org.junit.Test;

/**
 * Without an install to read, RCfg's getters fall back to the stored preferences.
 */
public class RCfgNoInstallTest {

    @Test
    public void gettersFallBackToPreferencesWithoutInstallHome() {
        // Java cannot change the environment, so the test is skipped rather than failed when the
        // variable holds a path.
        assumeTrue(System.getenv("SPSS_HOME") == null || System.getenv("SPSS_HOME").isEmpty());
        String home = System.getProperty("application.home");
        String stats = System.getProperty("statistics.home");
        System.clearProperty("application.home");
        System.clearProperty("statistics.home");
        try {
            assertNotNull(RCfg.getRInvokeLibName());
        } finally {
            // Each property is put back only if it was set before, because System.setProperty
            // rejects a null value.
            if (home != null) {
                System.setProperty("application.home", home);
            }
            if (stats != null) {
                System.setProperty("statistics.home", stats);
            }
        }
    }
}
