/*
 * Tests of COPServiceClient.main against a CopServer on loopback, each judged by substrings of
 * what the client prints. run gives every call a fresh application.home, starts the server, sends
 * System.out to a buffer and calls main first with -status carrying host, port and credentials,
 * then once per given command; the later commands name no host or port of their own. Output and
 * server are restored and stopped in finally. CopService is cleared before each test, and some
 * tests put clusters or services into it directly before run.
 */
package com.qualara.cop.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.ServerCluster;
import com.qualara.cop.schema.types.State;
import com.qualara.stubs.repositoryserver.CopServer;
import com.qualara.stubs.repositoryserver.CopService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/**
 * The coordinator client's command line talks to a coordinator on loopback.
 */
public class COPServiceClientTest {

    @Before
    public void clearCoordinator() {
        // CopService is reached through static calls here, so it is emptied before each test;
        // counts such as "detected : 1" depend on that.
        CopService.clear();
    }

    /**
     * Runs the commands one after another against a coordinator on loopback and returns what they
     * print.
     */
    private static String run(String[]... commands) throws Exception {
        // A new temp folder per run keeps what one test's client saves from being read by another,
        // while all commands within a run share it, which the second-registration test relies on.
        System.setProperty("application.home", Files.createTempDirectory("cop").toString());
        CopServer server = new CopServer();
        server.start();
        // Keeps the real System.out to put back in finally; otherwise later output of the whole
        // JVM would go to the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush is on and the encoding is UTF-8, matching the decoding at the return.
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            // Every run begins with -status; statusReportsAvailableCoordinator calls run with no
            // commands and checks only this output.
            COPServiceClient.main(new String[] { "-status", "localhost", Integer.toString(server.getCopPort()), "false", "admin", "secret" });
            for (String[] command : commands) {
                COPServiceClient.main(command);
            }
        } finally {
            System.setOut(out);
            server.stop();
        }
        // Holds everything printed from -status through the last command.
        return captured.toString("UTF-8");
    }

    @Test
    public void statusReportsAvailableCoordinator() throws Exception {
        String printed = run();
        assertTrue(printed, printed.contains("COP Server Available"));
    }

    @Test
    public void registeredServiceIsListed() throws Exception {
        // Registers with -r and key=value pairs, then lists with -l in the same run.
        String printed = run(new String[] { "-r", "type=ModelManagement.SPSSServer", "name=stats", "state=running", "hostName=localhost" },
            new String[] { "-l" });
        assertTrue(printed, printed.contains("ServiceType:ModelManagement.SPSSServer"));
        assertTrue(printed, printed.contains("Number of SPSS Services detected : 1"));
    }

    /**
     * A second registration from the same folder reads the service that the first one saved
     * (names and all) and registers it again with the new host.
     */
    @Test
    public void secondRegistrationReadsSavedServiceBack() throws Exception {
        // Both registrations use name stats1 and port 3021 and differ only in host; afterwards one
        // service with hostB is expected, not two.
        String printed = run(new String[] { "-r", "type=ModelManagement.SPSSServer", "name=stats1", "state=running", "hostName=hostA", "portNumber=3021" },
            new String[] { "-r", "type=ModelManagement.SPSSServer", "name=stats1", "state=running", "hostName=hostB", "portNumber=3021" },
            new String[] { "-l" });
        assertTrue(printed, printed.contains("hostName : hostB"));
        assertTrue(printed, printed.contains("Number of SPSS Services detected : 1"));
    }

    @Test
    public void runningServiceAndClustersAreAnswered() throws Exception {
        // The cluster, naming service identifier "1", is stored before the client starts; -cl must
        // then report one cluster with ID c1.
        ServerCluster cluster = new ServerCluster();
        cluster.setIdentifier("c1");
        cluster.addServiceIdentifiers("1");
        CopService.putServerCluster(cluster);
        String printed = run(new String[] { "-r", "type=ModelManagement.SPSSServer", "name=stats", "state=running", "hostName=hostA" },
            new String[] { "-g", "ModelManagement.SPSSServer" }, new String[] { "-cl" });
        assertTrue(printed, printed.contains("ServiceType:ModelManagement.SPSSServer"));
        assertTrue(printed, printed.contains("ID: c1"));
        assertTrue(printed, printed.contains("Number of Clusters Detected: 1"));
    }

    /**
     * Two services stored in the coordinator, both named by cluster c1: -cl c1 lists them and
     * -cl -g=c1 answers one.
     */
    @Test
    public void servicesOfClusterAreAnswered() throws Exception {
        ServerCluster cluster = new ServerCluster();
        cluster.setIdentifier("c1");
        for (int i = 0; i < 2; i++) {
            ManagedServer server = new ManagedServer();
            server.setServiceType("ModelManagement.SPSSServer");
            server.setState(State.RUNNING);
            // Registered directly on a CopService instance; the ids it returns go into the
            // cluster.
            cluster.addServiceIdentifiers(new CopService().registerService(server).getId());
        }
        CopService.putServerCluster(cluster);
        // Two cluster commands in one run: "-cl c1" and "-cl -g=c1"; the output must carry the
        // count of 2 and not the not-found message.
        String printed = run(new String[] { "-cl", "c1" }, new String[] { "-cl", "-g=c1" });
        assertTrue(printed, printed.contains("Number of services detected:2"));
        assertFalse(printed, printed.contains("couldn't able to find any Service"));
    }
}
