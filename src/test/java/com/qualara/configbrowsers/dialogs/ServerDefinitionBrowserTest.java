/*
 * Two window tests start a repository server on loopback, run ServerDefinitionBrowser.main on a
 * daemon thread and poll the open windows until the expected window shows. The first test creates
 * one server definition through the jaxws client and hands a connected Repository to PESBrowser
 * before main starts, then reads the browser's list. The second releases PESBrowser's repository,
 * so main asks for a URL and credentials through its dialogs, which the test fills in on the event
 * thread. Both tests skip without a display, clear ContentRepositoryEndpoint first and stop the
 * server in finally.
 */
package com.qualara.configbrowsers.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.ui.dialog.CredentialDialog;
import com.qualara.pes.ui.dialog.ServerConnectionDialog;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerType;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The server definition browser's main lists the server definitions of the repository that the
 * repository browser is connected to, on a repository host on loopback. Needs a display.
 */
public class ServerDefinitionBrowserTest {

    @Test
    public void mainListsServerDefinitionsOfRepository() throws Exception {
        // Skips rather than fails where no display exists, since the test opens real windows.
        assumeFalse(GraphicsEnvironment.isHeadless());
        // Empties ContentRepositoryEndpoint so that definitions left by an earlier test don't
        // count against the size of 1 checked below.
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            ServerDefinition definition = new ServerDefinition();
            definition.setDefinitionName("modeler");
            definition.setHostName("localhost");
            definition.setPortNumber(28048);
            // This Repository and its descriptor come from the jaxws package and differ from the
            // imported classes of the same names, hence the full names; both connections use the
            // server's repository port as admin/secret.
            new com.qualara.repository.client.application.jaxws.Repository(new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor(
                "localhost", server.getRepositoryPort(), "admin", "", "secret", false)).createServerDefinition(definition, ServerType.CLEMENTINE);
            // With a repository already set, main uses this connection instead of opening the
            // login dialogs that the second test goes through.
            PESBrowser.setRepository(new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false)));

            // main runs on its own thread so this thread can poll for the window; as a daemon it
            // cannot keep the JVM alive if main never returns.
            Thread browser = new Thread(() -> ServerDefinitionBrowser.main(new String[0]));
            browser.setDaemon(true);
            browser.start();
            ServerDefinitionBrowser shown = null;
            // Sleeps 100 ms per round for at most 300 rounds, about 30 seconds, and stops after
            // the first round that finds a showing browser.
            for (int i = 0; i < 300 && shown == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    if (window instanceof ServerDefinitionBrowser && window.isShowing()) {
                        shown = (ServerDefinitionBrowser) window;
                    }
                }
            }
            assertNotNull("the server definition browser did not open", shown);
            JList list = shown.getServerDefinitionList().getList();
            assertEquals(1, list.getModel().getSize());
            // The model's elements are RepositoryServerDefinition objects; name and port must
            // match the definition created above, "modeler" and 28048.
            RepositoryServerDefinition shownDefinition = (RepositoryServerDefinition) list.getModel().getElementAt(0);
            assertEquals("modeler", shownDefinition.getName());
            assertEquals(28048, shownDefinition.getPortNumber());
            final ServerDefinitionBrowser close = shown;
            // Disposes on the event thread and waits for it; the join then gives main's thread up
            // to 10 seconds but does not fail if it is still alive.
            SwingUtilities.invokeAndWait(() -> close.dispose());
            browser.join(10000);
        } finally {
            // Runs even when an assertion fails, so the server's port is freed for the next test.
            server.stop();
        }
    }

    /**
     * Started with no repository, the browser logs in through its own dialogs: the repository's
     * URL, then the user, through the one provider that the repository names.
     */
    @Test
    public void mainLogsInThroughItsDialogs() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        // Drops any repository the other test left in PESBrowser, so main has to log in through
        // its dialogs.
        PESBrowser.release();
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            Thread browser = new Thread(() -> ServerDefinitionBrowser.main(new String[0]));
            browser.setDaemon(true);
            browser.start();
            ServerConnectionDialog serverDialog = showing(ServerConnectionDialog.class);
            String url = "http://localhost:" + server.getRepositoryPort();
            // The URL is typed into the editor of the dialog's first combo box and onOk is called
            // in the same event-thread task, so the text is in place when the dialog reads it.
            SwingUtilities.invokeAndWait(() -> {
                ((JTextField) find(serverDialog, JComboBox.class).getEditor().getEditorComponent()).setText(url);
                serverDialog.onOk();
            });
            CredentialDialog credentialDialog = showing(CredentialDialog.class);
            // A one-element array lets the event-thread task hand the count back; asserting after
            // invokeAndWait raises a failure on the test thread.
            int[] providers = new int[1];
            SwingUtilities.invokeAndWait(() -> {
                // The item count of the credential dialog's first combo box is taken as the number
                // of providers, expected to be exactly 1.
                providers[0] = find(credentialDialog, JComboBox.class).getItemCount();
                find(credentialDialog, JTextField.class).setText("admin");
                find(credentialDialog, JPasswordField.class).setText("secret");
                credentialDialog.onOk();
            });
            assertEquals(1, providers[0]);
            ServerDefinitionBrowser shown = showing(ServerDefinitionBrowser.class);
            // The repository PESBrowser holds after login must carry the URL typed into the first
            // dialog.
            assertEquals(url, PESBrowser.getRepository().getRepositoryConnectionDescriptor().getRepositoryURLString());
            SwingUtilities.invokeAndWait(() -> shown.dispose());
            browser.join(10000);
        } finally {
            server.stop();
        }
    }

    /**
     * Checks the windows before sleeping, so a window already showing returns at once; after 300
     * misses of 100 ms each, about 30 seconds, it throws an AssertionError naming the type.
     */
    private static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " did not open");
    }

    /** The first component of exactly that class in the container, depth first. */
    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            // Exact class comparison instead of instanceof, so asking for JTextField does not
            // match a JPasswordField, which extends it; this keeps the user and password fields
            // apart.
            if (component.getClass() == type) {
                return type.cast(component);
            }
            // A container that is not itself a match is searched before its later siblings, giving
            // depth-first order.
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no component in the whole tree has that exact class.
        return null;
    }
}
