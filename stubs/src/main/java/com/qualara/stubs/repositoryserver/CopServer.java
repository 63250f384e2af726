// Stand-in for the coordinator (COP) web services of the content repository host: answers the coordinator clients' Axis calls on loopback.
package com.qualara.stubs.repositoryserver;

import com.qualara.security.ws.axis.ConstantDeserializer;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * A loopback stand-in for the coordinator of the content repository host. It serves the
 * coordinator's Axis web services (Status, Routing, Configuration) under /spsscop-ws/services/
 * from an in-memory store that a test fills through CopService. start() picks a free port;
 * getCopPort() tells it.
 */
public class CopServer {

    private static final String COP_NAMESPACE = "http://xml.qualara.com/cop/remote";

    /** The bean types of the coordinator's schema that cross the wire. */
    private static final String[] COP_BEANS = { "ClusterCriteria", "ClusterId", "ConfigFile", "ConfigFilesRequest",
        "ManagedServer", "PropertyValue", "Request", "Response", "ServerCluster", "ServiceCriteria", "ServiceRequest",
        "StatusResponse", "Value" };

    /** The enumerated types of the coordinator's schema, sent as the text of their constants. */
    private static final String[] COP_CONSTANTS = { "PropertyNames", "State", "TypeCode" };

    private SimpleAxisServer copServer;

    private ServerSocket copSocket;

    /**
     * Starts the services on free loopback ports.
     */
    public synchronized void start() throws Exception {
        copServer = new SimpleAxisServer();
        copServer.setMyConfig(new FileProvider(new ByteArrayInputStream(copDeployment().getBytes(StandardCharsets.UTF_8))));
        copSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        copServer.setServerSocket(copSocket);
        copServer.start(true);
    }

    public synchronized int getCopPort() {
        return copSocket.getLocalPort();
    }

    public synchronized void stop() {
        if (copServer != null) {
            copServer.stop();
            copServer = null;
        }
    }

    /**
     * The Axis deployment of the coordinator: one RPC service, found by the namespace of the
     * operations, with the schema's beans mapped by their properties.
     */
    private static String copDeployment() {
        StringBuilder sb = new StringBuilder();
        sb.append("<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>");
        sb.append("<globalConfiguration><parameter name='sendMultiRefs' value='false'/></globalConfiguration>");
        sb.append("<service name='Cop' provider='java:RPC'>");
        sb.append("<namespace>").append(COP_NAMESPACE).append("</namespace>");
        sb.append("<parameter name='className' value='").append(CopService.class.getName()).append("'/>");
        sb.append("<parameter name='allowedMethods' value='*'/>");
        for (String bean : COP_BEANS) {
            sb.append("<beanMapping qname='ns:").append(bean).append("' xmlns:ns='").append(COP_NAMESPACE)
                .append("' languageSpecificType='java:com.qualara.cop.schema.").append(bean).append("'/>");
            sb.append("<arrayMapping qname='ns:ArrayOf").append(bean).append("' xmlns:ns='").append(COP_NAMESPACE)
                .append("' languageSpecificType='java:com.qualara.cop.schema.").append(bean).append("[]' innerType='ns:")
                .append(bean).append("'/>");
        }
        for (String constant : COP_CONSTANTS) {
            sb.append("<typeMapping qname='ns:").append(constant).append("' xmlns:ns='").append(COP_NAMESPACE)
                .append("' type='java:com.qualara.cop.schema.types.").append(constant)
                .append("' serializer='org.apache.axis.encoding.ser.SimpleSerializerFactory'")
                .append(" deserializer='").append(ConstantDeserializer.Factory.class.getName())
                .append("'/>");
        }
        sb.append("</service>");
        sb.append("<transport name='http'/>");
        sb.append("</deployment>");
        return sb.toString();
    }

    /**
     * Starts the stand-in and prints its port; it runs until the process ends.
     */
    public static void main(String[] args) throws Exception {
        CopServer server = new CopServer();
        server.start();
        System.out.println("Coordinator services on http://localhost:" + server.getCopPort() + "/spsscop-ws/services/");
        Thread.currentThread().join();
    }
}
