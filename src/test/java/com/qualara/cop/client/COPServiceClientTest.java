package com.qualara.cop.client;

import static org.junit.Assert.assertTrue;

import com.qualara.stubs.repositoryserver.CopServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The coordinator client's command line asks a coordinator on loopback whether it is available.
 */
public class COPServiceClientTest {

    @Test
    public void statusReportsAvailableCoordinator() throws Exception {
        System.setProperty("application.home", Files.createTempDirectory("cop").toString());
        CopServer server = new CopServer();
        server.start();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            COPServiceClient.main(new String[] { "-status", "localhost", Integer.toString(server.getCopPort()), "false", "admin", "secret" });
        } finally {
            System.setOut(out);
            server.stop();
        }
        String printed = captured.toString("UTF-8");
        assertTrue(printed, printed.contains("COP Server Available"));
    }
}
