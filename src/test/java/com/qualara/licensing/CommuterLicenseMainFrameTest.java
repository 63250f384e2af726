/*
 * Starts the commuter licence frame's main on its own thread and watches the open windows for the
 * error dialog it shows when no licence server is configured. The dialog's JOptionPane is found by
 * a depth-first search of its components, and its message is compared with the expected text.
 * Every dialog seen is disposed, after which main is expected to end and the frame to be hidden.
 */
package com.qualara.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;
import static org.junit.Assume.assumeTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Without a licence server the commuter licence frame checks nothing out: it says so and closes.
 * Needs a display.
 */
public class CommuterLicenseMainFrameTest {

    @Test
    public void refusesWithoutLicenceServer() throws Exception {
        // A dialog can only be shown with a display, so the test is skipped when headless.
        assumeFalse(GraphicsEnvironment.isHeadless());
        // With LSHOST set a server would be given, and no error would appear, so the test is
        // skipped then.
        assumeTrue(System.getenv("LSHOST") == null);
        // application.home points at a new, empty directory.
        System.setProperty("application.home", Files.createTempDirectory("licence").toString());

        Thread frame = new Thread(() -> CommuterLicenseMainFrame.main(new String[0]));
        // A daemon thread does not keep the JVM alive if main never returns.
        frame.setDaemon(true);
        frame.start();

        JOptionPane message = null;
        // Polls every 100 ms, up to 300 times, so about 30 seconds in all, and stops once a
        // message pane is found.
        for (int i = 0; i < 300 && message == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    message = find((Container) window);
                    // Every showing dialog is disposed, whether or not it held a message pane.
                    window.dispose();
                }
            }
        }
        assertNotNull("no error message was shown", message);
        assertEquals("Error: no server given for 'DaemonHost' in spssprod.inf or environment variable 'LSHOST'.", message.getMessage());
        // Waits at most 10 seconds for main to finish before checking the frame.
        frame.join(10000);
        assertFalse(CommuterLicenseMainFrame.instance().isShowing());
    }

    /**
     * Depth-first search; returns the first JOptionPane met, or null if the container holds none.
     */
    private static JOptionPane find(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JOptionPane) {
                return (JOptionPane) component;
            }
            if (component instanceof Container) {
                JOptionPane found = find((Container) component);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
