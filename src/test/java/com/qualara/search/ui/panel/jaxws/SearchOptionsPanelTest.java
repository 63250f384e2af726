/*
 * Opens the retrieve dialog's search tab against an in-process repository server that holds two
 * style files. It searches for text stored with only one of them and waits for the results table
 * to list one row. The dialog is started on a background thread while the test thread polls for
 * it, and every Swing access goes through the event dispatch thread.
 */
package com.qualara.search.ui.panel.jaxws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.util.VisualizationType;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The search tab of the repository browser's retrieve dialog searches a repository host on
 * loopback and lists what it finds. Needs a display.
 */
public class SearchOptionsPanelTest {

    @Test
    public void searchTabListsMatchingFiles() throws Exception {
        // Skipped without a display, since the dialog must actually show.
        assumeFalse(GraphicsEnvironment.isHeadless());
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            Repository repository = new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false));
            repository.createFolder("styles", repository.getRootFolder());
            java.io.File content = Files.createTempFile("style", ".vizstyle").toFile();
            Files.write(content.toPath(), "<style/>".getBytes(StandardCharsets.UTF_8));
            repository.createFileObject(repository.createLocalFileObject("/styles/blue.vizstyle", VisualizationType.SPSS_STYLE_MIME_TYPE, "first quarter"), content, (String) null);
            repository.createFileObject(repository.createLocalFileObject("/styles/red.vizstyle", VisualizationType.SPSS_STYLE_MIME_TYPE, "second quarter"), content, (String) null);
            // Both calls must come before doRetrieveObject, which runs on the browse thread.
            PESBrowser.setRepository(repository);
            PESBrowser.incrementLoginCount();

            // The retrieve call runs off the test thread so the test can keep polling while the
            // dialog is open. It is a daemon so that a call still running cannot hold the JVM open
            // after the test.
            Thread browse = new Thread(() -> PESBrowser.doRetrieveObject(null, VisualizationType.STYLE, false, 1, false, true, false));
            browse.setDaemon(true);
            browse.start();
            Window dialog = null;
            // Polls every 100 ms for up to 300 tries, about 30 seconds, for a showing window that
            // contains a SearchOptionsPanel.
            for (int i = 0; i < 300 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && find(window, SearchOptionsPanel.class) != null) {
                        dialog = window;
                    }
                }
            }
            assertNotNull("the retrieve and search dialog did not open", dialog);
            final SearchOptionsPanel options = find(dialog, SearchOptionsPanel.class);
            SwingUtilities.invokeAndWait(() -> {
                options.mSearchTextField.setText("first");
                // The button state is refreshed after the text is set and before the click, and
                // all three steps run in one event-thread task.
                options.updateSearchButtonStatus();
                find(find(options, SearchButtonPanel.class), JButton.class).doClick();
            });
            final JTable results = find(find(dialog, SearchDisplayPanel.class), JTable.class);
            final AtomicInteger rows = new AtomicInteger();
            // Up to 200 tries of 100 ms, about 20 seconds, for the search to fill the table, with
            // the row count read on the event thread.
            for (int i = 0; i < 200 && rows.get() == 0; i++) {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(() -> rows.set(results.getRowCount()));
            }
            // Only blue.vizstyle was stored with text containing first, so exactly one row is
            // expected.
            assertEquals(1, rows.get());
            final Window close = dialog;
            SwingUtilities.invokeAndWait(() -> close.dispose());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search that tests the component itself first, then returns the first match in
     * child order, or null when nothing matches.
     */
    private static <T> T find(Component component, Class<T> type) {
        if (type.isInstance(component)) {
            return type.cast(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
