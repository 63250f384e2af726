/*
 * Attaches WS-Security credentials to a JAX-WS port by putting one handler at the head of its
 * handler chain; that handler writes a wsse:Security header into each outbound message. A user
 * name token holds a user name and a password, and a binary token holds Base64 text. Each add call
 * replaces the port's earlier security handler, so only the last credentials apply.
 */
package com.qualara.security.ws.jaxws;

import com.qualara.security.core.Subject;

import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Adds WS-Security credentials to the requests of a JAX-WS port: a user name token with a
 * password, or a binary security token. The credentials go into a handler on the port's chain,
 * so every later request of the port carries them.
 */
public class WSSecurityUtil {

    public static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

    public static final String PASSWORD_TEXT = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";

    public static final String BASE64_BINARY = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary";

    private WSSecurityUtil() {
    }

    /**
     * The user name a provider authenticates: the provider identifier, then the domain when there
     * is one, then the user, joined by slashes.
     */
    public static String buildUserName(String providerID, String domain, String userName) {
        // Example: ("prov", "corp", "user1") gives "prov/corp/user1", and ("prov", null, "user1")
        // gives "prov/user1".
        StringBuilder sb = new StringBuilder();
        // A null or empty provider or domain is skipped together with its slash.
        if (providerID != null && providerID.length() > 0) {
            sb.append(providerID).append('/');
        }
        if (domain != null && domain.length() > 0) {
            sb.append(domain).append('/');
        }
        // A null user name is appended as the text "null".
        sb.append(userName);
        return sb.toString();
    }

    public static void addUsernameToken(Object service, String userName, String password) {
        setSecurityHandler(service, new SecurityHandler(userName, password, null, null));
    }

    public static void addUsernameToken(Object service, String providerID, String domain, String userName, String password) {
        addUsernameToken(service, buildUserName(providerID, domain, userName), password);
    }

    /**
     * The token is kept raw and is Base64-encoded when each message is written.
     */
    public static void addBinarySecurityToken(Object service, byte[] token) {
        setSecurityHandler(service, new SecurityHandler(null, null, token, null));
    }

    /**
     * Adds a token that is already in its text form.
     */
    public static void addBinarySecurityToken(Object service, String token) {
        setSecurityHandler(service, new SecurityHandler(null, null, null, token));
    }

    public static void addBinarySecurityToken(Object service, Subject subject) {
        // Uses the subject's token in its text form.
        addBinarySecurityToken(service, subject.getToken());
    }

    /**
     * Replaces any security handler the port already has, keeping its other handlers.
     */
    @SuppressWarnings("rawtypes")
    private static void setSecurityHandler(Object service, SecurityHandler handler) {
        // The service must be a port obtained from a JAX-WS service.
        if (!(service instanceof BindingProvider)) {
            throw new IllegalArgumentException("Not a JAX-WS port: " + (service == null ? null : service.getClass().getName()));
        }
        Binding binding = ((BindingProvider) service).getBinding();
        // JAX-WS hands back a copy of the chain, so the edited list only takes effect through the
        // setHandlerChain call below.
        List<Handler> handlerChain = binding.getHandlerChain();
        // Drops earlier security handlers so repeated calls never stack headers from several
        // handlers.
        handlerChain.removeIf(h -> h instanceof SecurityHandler);
        handlerChain.add(0, handler);
        binding.setHandlerChain(handlerChain);
    }

    /**
     * Writes the wsse:Security header into each outbound message.
     */
    private static class SecurityHandler implements SOAPHandler<SOAPMessageContext> {

        private final String userName;

        private final String password;

        private final byte[] token;

        private final String tokenText;

        /**
         * One credential kind is set per handler: the user name and password, the raw token, or
         * the token text; the others are null.
         */
        SecurityHandler(String userName, String password, byte[] token, String tokenText) {
            this.userName = userName;
            this.password = password;
            this.token = token;
            this.tokenText = tokenText;
        }

        /**
         * Declares the Security header as understood, so JAX-WS doesn't fault on an inbound
         * mustUnderstand Security header.
         */
        public Set<QName> getHeaders() {
            return Collections.singleton(new QName(WSSE_NS, "Security"));
        }

        public boolean handleMessage(SOAPMessageContext context) {
            Boolean outbound = (Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
            // Inbound messages pass through untouched.
            if (outbound != null && outbound) {
                try {
                    SOAPEnvelope envelope = context.getMessage().getSOAPPart().getEnvelope();
                    SOAPHeader header = envelope.getHeader();
                    // A message without a header gets one created before the Security element is
                    // added.
                    if (header == null) {
                        header = envelope.addHeader();
                    }
                    SOAPElement security = header.addChildElement("Security", "wsse", WSSE_NS);
                    // A token, raw or text, takes precedence over the user name and password; the
                    // raw token wins when both are set.
                    if (token != null || tokenText != null) {
                        // The wsse prefix resolves to the namespace declared on the Security
                        // element.
                        SOAPElement binary = security.addChildElement("BinarySecurityToken", "wsse");
                        binary.setAttribute("EncodingType", BASE64_BINARY);
                        binary.addTextNode(token != null ? Base64.getEncoder().encodeToString(token) : tokenText);
                    } else {
                        SOAPElement usernameToken = security.addChildElement("UsernameToken", "wsse");
                        // A null user name or password is written as empty text rather than
                        // omitted.
                        usernameToken.addChildElement("Username", "wsse").addTextNode(userName == null ? "" : userName);
                        SOAPElement pwd = usernameToken.addChildElement("Password", "wsse");
                        pwd.setAttribute("Type", PASSWORD_TEXT);
                        pwd.addTextNode(password == null ? "" : password);
                    }
                    // Saves the edits so the message sent includes the new header.
                    context.getMessage().saveChanges();
                } catch (SOAPException e) {
                    // SOAPException is checked, so it is wrapped in the runtime exception JAX-WS
                    // expects from handlers.
                    throw new WebServiceException(e);
                }
            }
            // Returning true lets the rest of the chain run.
            return true;
        }

        public boolean handleFault(SOAPMessageContext context) {
            // Faults pass on to the other handlers unchanged.
            return true;
        }

        public void close(MessageContext context) {
        }
    }
}
