package com.qualara.configbrowsers.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import com.qualara.pes.PESBrowser;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerDefinition;
import com.qualara.repository.client.application.jaxws.ServerType;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The server definition browser's main lists the server definitions of the repository that the
 * repository browser is connected to, on a repository host on loopback. Needs a display.
 */
public class ServerDefinitionBrowserTest {

    @Test
    public void mainListsServerDefinitionsOfRepository() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            ServerDefinition definition = new ServerDefinition();
            definition.setDefinitionName("modeler");
            definition.setHostName("localhost");
            definition.setPortNumber(28048);
            new com.qualara.repository.client.application.jaxws.Repository(new com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor(
                "localhost", server.getRepositoryPort(), "admin", "", "secret", false)).createServerDefinition(definition, ServerType.CLEMENTINE);
            PESBrowser.setRepository(new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false)));

            Thread browser = new Thread(() -> ServerDefinitionBrowser.main(new String[0]));
            browser.setDaemon(true);
            browser.start();
            ServerDefinitionBrowser shown = null;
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
            RepositoryServerDefinition shownDefinition = (RepositoryServerDefinition) list.getModel().getElementAt(0);
            assertEquals("modeler", shownDefinition.getName());
            assertEquals(28048, shownDefinition.getPortNumber());
            final ServerDefinitionBrowser close = shown;
            SwingUtilities.invokeAndWait(() -> close.dispose());
            browser.join(10000);
        } finally {
            server.stop();
        }
    }
}
