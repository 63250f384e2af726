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

import java.awt.GraphicsEnvironment;
import java.awt.Window;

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
        assumeFalse(GraphicsEnvironment.isHeadless());
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            CredentialDefinition definition = new CredentialDefinition();
            definition.setDefinitionName("analyst");
            definition.setUserName("ann");
            definition.setPassword("secret");
            new com.qualara.repository.client.application.jaxws.Repository(new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor(
                "localhost", server.getRepositoryPort(), "admin", "", "secret", false)).createCredentialDefinition(definition);
            PESBrowser.setRepository(new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false)));

            Thread browser = new Thread(() -> CredentialDefinitionBrowser.main(new String[0]));
            browser.setDaemon(true);
            browser.start();
            CredentialDefinitionBrowser shown = null;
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
            SwingUtilities.invokeAndWait(() -> close.dispose());
            browser.join(10000);
        } finally {
            server.stop();
        }
    }
}
