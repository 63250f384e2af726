package com.qualara.pes.ui.dialog;

import static org.junit.Assert.assertEquals;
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

import javax.swing.JDialog;

import org.junit.Test;

/**
 * The retrieve dialogs reach the reporting service on the repository host over the repository's
 * own transport. Needs a display.
 */
public class RetrieveFileDialogTest {

    @Test
    public void reportingUrlKeepsSslOfRepository() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        final RepositoryConnectionDescriptor ssl = new RepositoryConnectionDescriptor("https://repo.example:9443", "admin", "", "secret");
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
            dialog.dispose();
        }
    }

    @Test
    public void jaxwsReportingUrlKeepsSslOfRepository() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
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
            server.stop();
        }
    }

    private static String generateUrl(JDialog dialog, String uri) throws Exception {
        Method generateUrl = dialog.getClass().getDeclaredMethod("generateUrl", String.class);
        generateUrl.setAccessible(true);
        return (String) generateUrl.invoke(dialog, uri);
    }
}
