/*
 * Puts a style file and a plain-text file, both labelled "production", into /styles on a loopback
 * stub server. It then checks that SimpleRetrieve returns a map, keyed by file name, that holds
 * only the style and its content. The server is stopped in finally, whatever the outcome.
 */
package com.qualara.pes.jaxws;

import static org.junit.Assert.assertEquals;

import com.qualara.pes.RemoteFileInfo;
import com.qualara.pes.util.VisualizationType;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

/**
 * The repository browser's simple retrieval reads the visualization styles of a folder, in the
 * version with the label asked for, from a repository host on loopback.
 */
public class SimpleRetrieveTest {

    @Test
    public void retrievesLabelledStylesOfFolder() throws Exception {
        // Clears the stub's stored content so that only the files made here are present.
        ContentRepositoryEndpoint.clear();
        RepositoryServer server = new RepositoryServer();
        server.start();
        try {
            Repository repository = new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false));
            RepositoryFolder folder = repository.createFolder("styles", repository.getRootFolder());
            java.io.File content = Files.createTempFile("style", ".vizstyle").toFile();
            Files.write(content.toPath(), "<style/>".getBytes(StandardCharsets.UTF_8));
            repository.createFileObject(repository.createLocalFileObject("/styles/blue.vizstyle", VisualizationType.SPSS_STYLE_MIME_TYPE, "blue"), content, "production");
            // The text file has the same content and label as the style, so only its MIME type
            // sets it apart; a map of size 1 shows that the type filtered it out.
            repository.createFileObject(repository.createLocalFileObject("/styles/notes.txt", "text/plain", "notes"), content, "production");

            Map<String, RemoteFileInfo> styles = new SimpleRetrieve("production", VisualizationType.STYLE).retrieve(repository.getFolder("/styles"));
            assertEquals(1, styles.size());
            // The content comes back with a trailing newline, although it was written without one.
            assertEquals("<style/>\n", styles.get("blue.vizstyle").getContent());
        } finally {
            server.stop();
        }
    }
}
