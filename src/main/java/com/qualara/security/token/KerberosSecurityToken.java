package com.qualara.security.token;

/**
 * A Kerberos service ticket used as a binary security token.
 */
public class KerberosSecurityToken extends SecurityToken {

    private static final long serialVersionUID = 1L;

    private final byte[] ticket;

    public KerberosSecurityToken(byte[] ticket) {
        this.ticket = ticket;
    }

    /**
     * The ticket bytes that go into the security header.
     */
    public Object getTokenElement() {
        // Returns the array itself, not a copy.
        return ticket;
    }

    @Override
    public void updateServiceSecurity(Object service) {
        // A JAX-WS port is a BindingProvider; anything else goes to the Axis helper, and both are
        // given the same ticket.
        if (service instanceof javax.xml.ws.BindingProvider) {
            com.qualara.security.ws.jaxws.WSSecurityUtil.addBinarySecurityToken(service, ticket);
        } else {
            com.qualara.security.ws.axis.WSSecurityUtil.addBinarySecurityToken(service, ticket);
        }
    }
}
