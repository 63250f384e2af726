/*
 * Checks that the plain and jaxws retrieve dialogs build the reporting-service URL from the
 * repository's connection descriptor, and that the folder dialogs refresh the repository by the
 * time they show. The URL tests call each dialog's private generateUrl through reflection. They
 * compare its result with an https address made from the descriptor's host and port. The refresh
 * test installs a repository whose refresh sets a shared AtomicBoolean. It then shows each modal
 * folder dialog on its own thread and reads the flag once the dialog is showing. Before each
 * dialog is built, every test registers the repository on PESBrowser and increments the login
 * count.
 */
package com.qualara.pes.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The retrieve dialogs reach the reporting service on the repository host over the repository's
 * own transport; the folder dialogs refresh the repository before they show. Needs a display.
 */
public class RetrieveFileDialogTest {

    @Test
    public void reportingUrlKeepsSslOfRepository() throws Exception {
        // Skips rather than fails in a headless environment, because Swing dialogs cannot be
        // created without a display.
        assumeFalse(GraphicsEnvironment.isHeadless());
        // The https scheme and port 9443 are what the expected reporting URL must carry over.
        final RepositoryConnectionDescriptor ssl = new RepositoryConnectionDescriptor("https://repo.example:9443", "admin", "", "secret");
        // Only the descriptor and the root folder are overridden, and the root folder is null, so
        // the dialog gets no folder tree from this repository.
        Repository repository = new Repository() {
            @Override
            public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor() {
                return ssl;
            }

            @Override
            public RepositoryFolder getRootFolder() {
                return null;
            }
        };
        PESBrowser.setRepository(repository);
        PESBrowser.incrementLoginCount();
        RetrieveFileDialog dialog = new RetrieveFileDialog(null, repository, RepositoryFileType.OBJECT,
            new RepositoryFileType[] { RepositoryFileType.OBJECT }, null, false, false, true, null, null);
        try {
            assertEquals("https://repo.example:9443/reporting-ws/services/Reporting", generateUrl(dialog, "spsscr://repo.example:9443/a/b.rptdesign"));
        } finally {
            // Disposing in finally releases the window even when the assertion fails.
            dialog.dispose();
        }
    }

    @Test
    public void jaxwsReportingUrlKeepsSslOfRepository() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        // Clears the stub endpoint's static state before a fresh server starts.
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            // This https descriptor on port 9443 is what the override returns. The repository
            // itself is built with the stub server's real port and the flag false, so the expected
            // URL can only come from the override.
            final com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor ssl =
                new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor("localhost", 9443, "admin", "", "secret", true);
            com.qualara.repository.client.application.jaxws.Repository repository = new com.qualara.repository.client.application.jaxws.Repository(
                new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false)) {
                @Override
                public com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor getRepositoryConnectionDescriptor() {
                    return ssl;
                }
            };
            com.qualara.pes.jaxws.PESBrowser.setRepository(repository);
            com.qualara.pes.jaxws.PESBrowser.incrementLoginCount();
            com.qualara.pes.ui.dialog.jaxws.RetrieveFileDialog dialog = new com.qualara.pes.ui.dialog.jaxws.RetrieveFileDialog(null, repository,
                RepositoryFileType.OBJECT, new RepositoryFileType[] { RepositoryFileType.OBJECT }, null, false, false, true, null, null);
            try {
                assertEquals("https://localhost:9443/reporting-ws/services/Reporting", generateUrl(dialog, "spsscr://localhost:9443/a/b.rptdesign"));
            } finally {
                dialog.dispose();
            }
        } finally {
            // The outer finally stops the server only after the dialog has been disposed.
            server.stop();
        }
    }

    @Test
    public void folderDialogsRefreshTheRepositoryBeforeTheyShow() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        // The flag is shared between the repositories' refresh overrides and refreshedWhenShown,
        // which reads it from the test thread.
        final AtomicBoolean refreshed = new AtomicBoolean();
        final RepositoryConnectionDescriptor descriptor = new RepositoryConnectionDescriptor("http://repo.example:9080", "admin", "", "secret");
        Repository repository = new Repository() {
            @Override
            public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor() {
                return descriptor;
            }

            @Override
            public RepositoryFolder getRootFolder() {
                return null;
            }

            @Override
            public void refresh() {
                refreshed.set(true);
            }
        };
        PESBrowser.setRepository(repository);
        PESBrowser.incrementLoginCount();
        assertTrue("plain", refreshedWhenShown(new RetrieveFolderDialog(null, null), refreshed));

        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            com.qualara.repository.client.application.jaxws.Repository jaxwsRepository = new com.qualara.repository.client.application.jaxws.Repository(
                new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false)) {
                @Override
                public void refresh() {
                    refreshed.set(true);
                    // Calling super keeps the real refresh against the stub server, so the jaxws
                    // dialog still gets repository data.
                    super.refresh();
                }
            };
            com.qualara.pes.jaxws.PESBrowser.setRepository(jaxwsRepository);
            com.qualara.pes.jaxws.PESBrowser.incrementLoginCount();
            assertTrue("jaxws", refreshedWhenShown(new com.qualara.pes.ui.dialog.jaxws.RetrieveFolderDialog(null, null), refreshed));
        } finally {
            server.stop();
        }
    }

    /** Shows the modal dialog from another thread and tells whether the repository was refreshed once it shows. */
    private static boolean refreshedWhenShown(final JDialog dialog, AtomicBoolean refreshed) throws Exception {
        // Resets the flag because both halves of the folder test reuse it; without the reset, the
        // plain half's true would let the jaxws check pass on its own.
        refreshed.set(false);
        // setVisible(true) on a modal dialog blocks until the dialog closes, so it runs on its own
        // daemon thread; the daemon flag keeps that thread from holding the JVM open.
        Thread show = new Thread(() -> dialog.setVisible(true));
        show.setDaemon(true);
        show.start();
        // Polls for up to 300 times 100 ms, that is 30 seconds, for the dialog to appear.
        for (int i = 0; i < 300 && !dialog.isShowing(); i++) {
            Thread.sleep(100);
        }
        // The result is taken before disposal, while the dialog is still showing.
        boolean result = dialog.isShowing() && refreshed.get();
        // Disposing on the event thread closes the modal dialog and lets the blocked setVisible
        // call return.
        SwingUtilities.invokeAndWait(dialog::dispose);
        // Waits at most 20 seconds for the show thread to finish.
        show.join(20000);
        return result;
    }

    private static String generateUrl(JDialog dialog, String uri) throws Exception {
        // getDeclaredMethod searches only the dialog's own runtime class, so each dialog class
        // must declare generateUrl(String) itself; setAccessible allows calling it when it is
        // private.
        Method generateUrl = dialog.getClass().getDeclaredMethod("generateUrl", String.class);
        generateUrl.setAccessible(true);
        return (String) generateUrl.invoke(dialog, uri);
    }
}
