package com.qualara.cop.client;

import static org.junit.Assert.assertTrue;

import com.qualara.stubs.repositoryserver.CopServer;
import com.qualara.stubs.repositoryserver.CopService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The coordinator client's command line talks to a coordinator on loopback.
 */
public class COPServiceClientTest {

    /**
     * Runs the commands one after another against a fresh coordinator and returns what they print.
     */
    private static String run(String[]... commands) throws Exception {
        System.setProperty("application.home", Files.createTempDirectory("cop").toString());
        CopService.clear();
        CopServer server = new CopServer();
        server.start();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            COPServiceClient.main(new String[] { "-status", "localhost", Integer.toString(server.getCopPort()), "false", "admin", "secret" });
            for (String[] command : commands) {
                COPServiceClient.main(command);
            }
        } finally {
            System.setOut(out);
            server.stop();
        }
        return captured.toString("UTF-8");
    }

    @Test
    public void statusReportsAvailableCoordinator() throws Exception {
        String printed = run();
        assertTrue(printed, printed.contains("COP Server Available"));
    }

    @Test
    public void registeredServiceIsListed() throws Exception {
        String printed = run(new String[] { "-r", "type=ModelManagement.SPSSServer", "name=stats", "state=running", "hostName=localhost" },
            new String[] { "-l" });
        assertTrue(printed, printed.contains("ServiceType:ModelManagement.SPSSServer"));
        assertTrue(printed, printed.contains("Number of SPSS Services detected : 1"));
    }
}
