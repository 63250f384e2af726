package com.qualara.security.ws.axis;

import com.qualara.security.core.Subject;

import java.util.Base64;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPHeaderElement;

/**
 * Adds WS-Security credentials to the requests of an Axis stub: a user name token with a password,
 * or a binary security token; and reads the message of a security fault.
 */
public class WSSecurityUtil {

    /**
     * Must equal the JAX-WS WSSecurityUtil constants, so both clients write the same header.
     */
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
        // Delegates so that both clients build identical names.
        return com.qualara.security.ws.jaxws.WSSecurityUtil.buildUserName(providerID, domain, userName);
    }

    /**
     * Replaces the stub's security header with a user name token. A null user or password is
     * written as empty text. The password travels as plain text, as the PasswordText type
     * declares.
     */
    public static void addUsernameToken(Object service, String userName, String password) {
        try {
            SOAPHeaderElement security = newSecurityHeader();
            SOAPElement usernameToken = security.addChildElement("UsernameToken", "wsse", WSSE_NS);
            usernameToken.addChildElement("Username", "wsse", WSSE_NS).addTextNode(userName == null ? "" : userName);
            SOAPElement pwd = usernameToken.addChildElement("Password", "wsse", WSSE_NS);
            pwd.setAttribute("Type", PASSWORD_TEXT);
            pwd.addTextNode(password == null ? "" : password);
            setSecurityHeader(service, security);
        } catch (SOAPException e) {
            // Wrapped unchecked so callers need not declare SOAPException.
            throw new IllegalStateException(e);
        }
    }

    public static void addUsernameToken(Object service, String providerID, String domain, String userName, String password) {
        addUsernameToken(service, buildUserName(providerID, domain, userName), password);
    }

    public static void addBinarySecurityToken(Object service, byte[] token) {
        // Base64-encodes the bytes. A null array throws NullPointerException.
        addBinarySecurityToken(service, Base64.getEncoder().encodeToString(token));
    }

    /**
     * Adds a token that is already in its text form.
     */
    public static void addBinarySecurityToken(Object service, String token) {
        try {
            SOAPHeaderElement security = newSecurityHeader();
            SOAPElement binary = security.addChildElement("BinarySecurityToken", "wsse", WSSE_NS);
            binary.setAttribute("EncodingType", BASE64_BINARY);
            // The text goes in unchanged, so it must already be Base64 to match the declared
            // EncodingType.
            binary.addTextNode(token);
            setSecurityHeader(service, security);
        } catch (SOAPException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void addBinarySecurityToken(Object service, Subject subject) {
        addBinarySecurityToken(service, subject.getToken());
    }

    private static SOAPHeaderElement newSecurityHeader() {
        // A fresh element is built for each call, so nothing from an earlier token carries over.
        SOAPHeaderElement security = new SOAPHeaderElement(WSSE_NS, "Security");
        security.setPrefix("wsse");
        return security;
    }

    /**
     * Replaces any security header the stub already carries.
     */
    private static void setSecurityHeader(Object service, SOAPHeaderElement security) {
        // Only Axis stubs carry headers this way. The message names the class, or null for no
        // object.
        if (!(service instanceof Stub)) {
            throw new IllegalArgumentException("Not an Axis stub: " + (service == null ? null : service.getClass().getName()));
        }
        Stub stub = (Stub) service;
        // The headers are captured before clearing; clearing alone would also drop the ones kept
        // below.
        SOAPHeaderElement[] headers = stub.getHeaders();
        stub.clearHeaders();
        for (SOAPHeaderElement header : headers) {
            // Every wsse:Security header is dropped, matched by namespace and local name. The
            // others go back in their old order.
            if (!(WSSE_NS.equals(header.getNamespaceURI()) && "Security".equals(header.getName()))) {
                stub.setHeader(header);
            }
        }
        // Added last, so the stub carries exactly one security header.
        stub.setHeader(security);
    }

    /**
     * Reads the message of a fault; null for no fault.
     */
    public static AxisFaultParser parseAxisFault(AxisFault fault) {
        return fault == null ? null : new AxisFaultParser(fault);
    }

    /**
     * The parts of a fault that a client shows.
     */
    public static class AxisFaultParser {

        private final String display;

        AxisFaultParser(AxisFault fault) {
            String reason = fault.getFaultString();
            // A fault with a null or empty reason falls back to its toString(), so something is
            // still shown.
            this.display = reason == null || reason.length() == 0 ? fault.toString() : reason;
        }

        /**
         * The fault's message as a user should read it.
         */
        public String getDisplay() {
            return display;
        }
    }
}
