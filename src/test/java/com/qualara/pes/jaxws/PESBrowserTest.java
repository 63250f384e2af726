/*
 * Runs the repository browser against an in-process RepositoryServer stub. The first test fills a
 * folder with one style file and points PESBrowser at that repository. It then starts the
 * retrieval on its own thread, finds the open RetrieveDialog among the windows, picks the file and
 * its version on the Swing event thread, and joins the thread to read the result. The second test
 * points the default connection at a port with nothing listening and expects the store to throw
 * RepositoryServerException.
 */
package com.qualara.pes.jaxws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeFalse;

import com.qualara.pes.ui.dialog.jaxws.RetrieveDialog;
import com.qualara.pes.util.VisualizationType;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The repository browser's retrieve dialog browses a repository host on loopback and hands back
 * the file chosen in it (needs a display); a store without UI reports a host it cannot reach.
 */
public class PESBrowserTest {

    @Test
    public void retrieveDialogReturnsChosenFile() throws Exception {
        // The test is skipped, not failed, when there is no display.
        assumeFalse(GraphicsEnvironment.isHeadless());
        // Clears the stub endpoint's stored content so the repository starts empty.
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            final Repository repository = new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false));
            repository.createFolder("styles", repository.getRootFolder());
            java.io.File content = Files.createTempFile("style", ".vizstyle").toFile();
            Files.write(content.toPath(), "<style/>".getBytes(StandardCharsets.UTF_8));
            // The file is stored under the label "production".
            repository.createFileObject(repository.createLocalFileObject("/styles/blue.vizstyle", VisualizationType.SPSS_STYLE_MIME_TYPE, "blue"), content, "production");
            // Set before the retrieval, which reads the browser's static repository.
            PESBrowser.setRepository(repository);
            PESBrowser.incrementLoginCount();

            final AtomicReference<RepositoryFileObject> retrieved = new AtomicReference<RepositoryFileObject>();
            // The retrieval runs on its own thread because the call does not return while the
            // dialog is shown. It is a daemon thread so that a dialog left open cannot keep the
            // JVM alive.
            Thread browse = new Thread(() -> retrieved.set(PESBrowser.doRetrieveObjectAsRepositoryFileObject(VisualizationType.STYLE, false)));
            browse.setDaemon(true);
            browse.start();

            RetrieveDialog dialog = null;
            // Polls every 100 ms, up to 300 times (30 seconds), for a showing RetrieveDialog.
            for (int i = 0; i < 300 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    if (window instanceof RetrieveDialog && window.isShowing()) {
                        dialog = (RetrieveDialog) window;
                    }
                }
            }
            assertNotNull("the retrieve dialog did not open", dialog);
            final RetrieveDialog shown = dialog;
            final RepositoryFileObject file = repository.getFileObject("/styles/blue.vizstyle");
            // The file is selected in one event, and only in a later event is its version set and
            // the dialog validated, so the version is chosen against the selected file.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    shown.setCurrentFileObject(file);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            SwingUtilities.invokeAndWait(() -> {
                try {
                    shown.setCurrentVersion(file.getLatestVersion());
                    shown.isDialogValid(false);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // Waits up to 20 seconds for the retrieval thread to hand back its file.
            browse.join(20000);
            assertEquals("blue.vizstyle", retrieved.get().getName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void storeWithoutServerReportsConnectionFailure() throws Exception {
        int port;
        // Binding port 0 yields a free port; closing the socket leaves nothing listening there.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        PESBrowser.getInstance().setDefaultRepositoryConnectionDescriptor(
            new RepositoryConnectionDescriptor("localhost", port, "admin", "", "secret", false));
        java.io.File content = Files.createTempFile("style", ".vizstyle").toFile();
        try {
            PESBrowser.doStoreObject("", content, VisualizationType.STYLE, "production");
            fail("the store did not fail");
        } catch (RepositoryServerException e) {
            assertNotNull(e.getMessage());
        }
    }
}
