// Stand-in for the content repository host that the repository and search clients call: answers their JAX-WS calls on loopback.
package com.qualara.stubs.repositoryserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;

/**
 * A loopback stand-in for the content repository host. It serves the content repository's JAX-WS
 * port at /cr-ws/services/ContentRepository from the in-memory tree of ContentRepositoryEndpoint,
 * which a test fills, the search port at /search-ws/services/Search over the same files, and the
 * security services' provider information at /security-ws/services/ProviderInformation.
 * start() picks a free port; getRepositoryPort() tells it. The coordinator's services have their
 * own stand-in, CopServer.
 */
public class RepositoryServer {

    private HttpServer repositoryServer;

    private Endpoint repositoryEndpoint;

    private Endpoint searchEndpoint;

    /**
     * Starts the service on a free loopback port.
     */
    public synchronized void start() throws Exception {
        repositoryServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        repositoryEndpoint = Endpoint.create(new ContentRepositoryEndpoint());
        List<Handler> handlers = new ArrayList<Handler>();
        handlers.add(new AttachmentHandler());
        repositoryEndpoint.getBinding().setHandlerChain(handlers);
        repositoryEndpoint.publish(repositoryServer.createContext("/cr-ws/services/ContentRepository"));
        searchEndpoint = Endpoint.create(new SearchEndpoint());
        searchEndpoint.publish(repositoryServer.createContext("/search-ws/services/Search"));
        repositoryServer.createContext("/security-ws/services/ProviderInformation", new ProviderInformationEndpoint.Handler());
        repositoryServer.start();
    }

    public synchronized int getRepositoryPort() {
        return repositoryServer.getAddress().getPort();
    }

    public synchronized void stop() {
        if (repositoryEndpoint != null) {
            repositoryEndpoint.stop();
            searchEndpoint.stop();
            repositoryServer.stop(0);
            repositoryEndpoint = null;
        }
    }

    /**
     * Starts the stand-in and prints its port; it runs until the process ends.
     */
    public static void main(String[] args) throws Exception {
        RepositoryServer server = new RepositoryServer();
        server.start();
        System.out.println("Content repository on http://localhost:" + server.getRepositoryPort() + "/cr-ws/services/ContentRepository");
        Thread.currentThread().join();
    }
}
