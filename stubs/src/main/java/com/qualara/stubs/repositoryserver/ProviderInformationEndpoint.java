// Stand-in for the provider information service of the repository host's security web services: names the host's own user store as its one provider.
package com.qualara.stubs.repositoryserver;

import com.qualara.security.schema.ProviderInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.server.AxisServer;

/**
 * The ProviderInformation port of the stand-in host, which the log-in dialogs ask for the security
 * providers that a user can log in through. The host keeps its users itself (it accepts any user
 * that logs in), so its one provider is its own user store, under the default provider key. The
 * clients call it through Axis, so the port is an Axis RPC service that Handler serves on the
 * host's HTTP server.
 */
public class ProviderInformationEndpoint {

    private static final String SECURITY_NAMESPACE = "http://xml.qualara.com/security/remote";

    public ProviderInfo[] getProviders() {
        ProviderInfo provider = new ProviderInfo();
        provider.setProviderID("Native");
        provider.setProviderKey("c0");
        provider.setProviderName("Local Repository");
        return new ProviderInfo[] { provider };
    }

    /**
     * Hands each SOAP request to an Axis engine that has the port deployed, and sends its answer.
     */
    public static class Handler implements HttpHandler {

        private final AxisServer engine = new AxisServer(new FileProvider(new ByteArrayInputStream(deployment().getBytes(StandardCharsets.UTF_8))));

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            MessageContext context = new MessageContext(engine);
            Message response;
            int status = 200;
            try {
                context.setRequestMessage(new Message(exchange.getRequestBody(), false, exchange.getRequestHeaders().getFirst("Content-Type"), null));
                context.setTargetService("ProviderInformation");
                engine.invoke(context);
                response = context.getResponseMessage();
            } catch (AxisFault fault) {
                response = new Message(fault);
                status = 500;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                response.writeTo(body);
                exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
            } catch (Exception e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(status, body.size());
            try (OutputStream out = exchange.getResponseBody()) {
                body.writeTo(out);
            }
        }

        private static String deployment() {
            return "<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
                + "<service name='ProviderInformation' provider='java:RPC'>"
                + "<namespace>" + SECURITY_NAMESPACE + "</namespace>"
                + "<parameter name='className' value='" + ProviderInformationEndpoint.class.getName() + "'/>"
                + "<parameter name='allowedMethods' value='getProviders'/>"
                + "<beanMapping qname='ns:ProviderInfo' xmlns:ns='" + SECURITY_NAMESPACE + "' languageSpecificType='java:" + ProviderInfo.class.getName() + "'/>"
                + "<arrayMapping qname='ns:ArrayOfProviderInfo' xmlns:ns='" + SECURITY_NAMESPACE + "' languageSpecificType='java:"
                + ProviderInfo.class.getName() + "[]' innerType='ns:ProviderInfo'/>"
                + "</service><transport name='http'/></deployment>";
        }
    }
}
