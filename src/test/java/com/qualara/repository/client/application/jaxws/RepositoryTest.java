/*
 * Runs a Repository client against an in-process repository server that is started once for the
 * class, so every test shares its content. Tests create folders and files through one connection
 * and read them back through another.
 */
package com.qualara.repository.client.application.jaxws;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The repository client stores, browses and retrieves content on a repository host on loopback.
 */
public class RepositoryTest {

    /**
     * Shared by all tests: started before the first and stopped after the last.
     */
    private static RepositoryServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Empties the endpoint's stored content so the root is empty before any test here runs.
        ContentRepositoryEndpoint.clear();
        server = new RepositoryServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Repository connect(String password) throws Exception {
        // Each call opens a fresh client on the server's port as admin, and every test passes the
        // same password.
        return new Repository(new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", password, false));
    }

    @Test
    public void storeBrowseAndRetrieve() throws Exception {
        Repository repository = connect("secret");
        RepositoryFolder folder = repository.createFolder("reports", repository.getRootFolder());
        java.io.File content = Files.createTempFile("report", ".txt").toFile();
        Files.write(content.toPath(), "quarterly figures".getBytes(StandardCharsets.UTF_8));
        RepositoryFileObject stored = repository.createFileObject(
            repository.createLocalFileObject("/reports/q1.txt", "text/plain", "first quarter"), content, "draft");

        Repository browser = connect("secret");
        // getChildAt(0) assumes reports is the root's first child, which holds only while no other
        // test's folder remains on the server.
        RepositoryFolder found = (RepositoryFolder) browser.getRootFolder().getChildAt(0);
        assertEquals("reports", found.getName());
        List files = found.getFileObjects();
        assertEquals(1, files.size());
        RepositoryFileObject file = (RepositoryFileObject) files.get(0);
        assertEquals("q1.txt", file.getName());

        java.io.File target = Files.createTempFile("retrieved", ".txt").toFile();
        // The labelled URI selects the version stored under the label draft, and its bytes must
        // match the uploaded file exactly.
        browser.getContentAsFile(Repository.toLabelledURI("/reports/q1.txt", "draft"), target);
        assertArrayEquals(Files.readAllBytes(content.toPath()), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void unknownPathIsNotAResource() throws Exception {
        // Requires isResource to give null for a path that was never stored.
        assertFalse(connect("secret").isResource("/missing/file.txt") != null);
    }

    @Test
    public void renamedFolderReportsItsNewPath() throws Exception {
        try {
            Repository repository = connect("secret");
            DefaultResource folder = (DefaultResource) repository.createFolder("drafts", repository.getRootFolder());
            folder.setName("final");
            assertEquals("/final", folder.getFullPathName());
        } finally {
            // Clears the server even when the assertion fails, so the renamed folder cannot become
            // the first root child that storeBrowseAndRetrieve reads.
            ContentRepositoryEndpoint.clear();
        }
    }

    @Test
    public void descriptorClonesToAnEqualCopy() {
        RepositoryConnectionDescriptor descriptor = new RepositoryConnectionDescriptor("localhost", 8080, "admin", "", "secret", false);
        assertEquals(descriptor, descriptor.clone());
    }

    @Test
    public void changedPermissionsKeepTheCascadeMode() {
        DefaultObjectPermissions permissions = new DefaultObjectPermissions("/reports", null);
        permissions.setCascadeMode(1);
        // Removing an empty set of principals must still yield permissions that carry the cascade
        // mode set before.
        assertEquals(1, permissions.removePrincipals(new RepositoryPrincipal[0]).getCascadeMode());
    }
}
