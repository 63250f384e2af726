/*
 * Runs a repository server stub on loopback, points the browser's repository at it, starts the
 * credential definition browser's main on a background thread and inspects its Swing windows. The
 * first test stores a definition before the browser opens and expects it as the tree's only node.
 * The second clicks the new-credential button on an empty repository, fills in the creation dialog
 * and expects the new credential as the only node. Windows are found by polling Window.getWindows,
 * and each test stops the server in finally.
 */
package com.qualara.configbrowsers.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import com.qualara.configbrowsers.ui.CredentialDefinitionTree;
import com.qualara.pes.PESBrowser;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryCredentialDefinition;
import com.qualara.repository.client.application.jaxws.CredentialDefinition;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The credential definition browser's main shows the credential definitions of the repository
 * that the repository browser is connected to, on a repository host on loopback. Needs a display.
 */
public class CredentialDefinitionBrowserTest {

    @Test
    public void mainShowsCredentialDefinitionsOfRepository() throws Exception {
        // Skipped where there is no display, since the browser opens real windows.
        assumeFalse(GraphicsEnvironment.isHeadless());
        // Cleared before the server starts, so definitions stored by an earlier test do not appear
        // in this test's tree.
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            CredentialDefinition definition = new CredentialDefinition();
            definition.setDefinitionName("analyst");
            definition.setUserName("ann");
            definition.setPassword("secret");
            // The definition is stored through the web service client directly, not through the
            // browser, so the browser has to read it back from the repository when it opens.
            new com.qualara.repository.client.application.jaxws.Repository(new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor(
                "localhost", server.getRepositoryPort(), "admin", "", "secret", false)).createCredentialDefinition(definition);
            PESBrowser.setRepository(new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false)));

            // main runs off the test thread so that the test can poll for its window. Because the
            // thread is a daemon, it cannot keep the JVM alive if the browser never closes.
            Thread browser = new Thread(() -> CredentialDefinitionBrowser.main(new String[0]));
            browser.setDaemon(true);
            browser.start();
            CredentialDefinitionBrowser shown = null;
            // Polls every 100 ms for at most 300 rounds, about 30 seconds, until a showing browser
            // window appears.
            for (int i = 0; i < 300 && shown == null; i++) {
                Thread.sleep(100);
                for (Window window : Window.getWindows()) {
                    if (window instanceof CredentialDefinitionBrowser && window.isShowing()) {
                        shown = (CredentialDefinitionBrowser) window;
                    }
                }
            }
            assertNotNull("the credential definition browser did not open", shown);
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((CredentialDefinitionTree) shown.getBrowseComponent()).getTreeModel().getRoot();
            assertEquals(1, root.getChildCount());
            RepositoryCredentialDefinition shownDefinition = (RepositoryCredentialDefinition) ((DefaultMutableTreeNode) root.getChildAt(0)).getUserObject();
            assertEquals("analyst", shownDefinition.getCredentialDefinition().getDefinitionName());
            assertEquals("ann", shownDefinition.getUserName());
            final CredentialDefinitionBrowser close = shown;
            // Disposed on the event dispatch thread, after which main's thread gets up to 10
            // seconds to end.
            SwingUtilities.invokeAndWait(() -> close.dispose());
            browser.join(10000);
        } finally {
            server.stop();
        }
    }

    /**
     * The browser's new-credential button on an empty repository: the credential that its creation
     * dialog makes is the first node of the tree.
     */
    @Test
    public void firstCreatedCredentialJoinsEmptyTree() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            PESBrowser.setRepository(new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false)));
            Thread browser = new Thread(() -> CredentialDefinitionBrowser.main(new String[0]));
            browser.setDaemon(true);
            browser.start();
            CredentialDefinitionBrowser shown = showing(CredentialDefinitionBrowser.class);
            // Uses invokeLater rather than invokeAndWait: if the creation dialog is modal, the
            // click does not return until the dialog closes, and waiting on it here would stop the
            // test before it could fill the dialog in.
            SwingUtilities.invokeLater(() -> newCredentialButton(shown).doClick());
            CredentialCreationDialog creation = showing(CredentialCreationDialog.class);
            // Filled in and finished on the event dispatch thread; the confirmation matches the
            // password.
            SwingUtilities.invokeAndWait(() -> {
                creation.getNameField().setText("analyst");
                creation.getUserField().setText("ann");
                creation.getPasswordField().setText("secret");
                creation.getConfirmationPasswordField().setText("secret");
                creation.getFinishButton().doClick();
            });
            // A one-element array lets the lambda on the event thread hand back its result; null
            // means the root did not hold exactly one child.
            DefaultMutableTreeNode[] first = new DefaultMutableTreeNode[1];
            SwingUtilities.invokeAndWait(() -> {
                DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((CredentialDefinitionTree) shown.getBrowseComponent()).getTreeModel().getRoot();
                first[0] = root.getChildCount() == 1 ? (DefaultMutableTreeNode) root.getChildAt(0) : null;
            });
            assertNotNull("the tree does not hold just the new credential", first[0]);
            assertEquals("ann", ((RepositoryCredentialDefinition) first[0].getUserObject()).getUserName());
        } finally {
            // Every window is disposed before the server stops, including a dialog left open by a
            // failed step.
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    window.dispose();
                }
            });
            server.stop();
        }
    }

    /**
     * Returns the first showing window of the given type, checking every 100 ms for about 30
     * seconds, and otherwise fails with the type's simple name.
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

    private static JButton newCredentialButton(Container container) {
        for (Component component : container.getComponents()) {
            // The button is recognised by the class of its action, not by its text.
            if (component instanceof JButton && ((JButton) component).getAction() instanceof CredentialDefinitionBrowser.NewCredentialAction) {
                return (JButton) component;
            }
            // A nested container that holds the button is searched a second time to return it;
            // null from every branch means there is no such button.
            if (component instanceof Container && newCredentialButton((Container) component) != null) {
                return newCredentialButton((Container) component);
            }
        }
        return null;
    }
}
