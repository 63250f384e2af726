package com.qualara.mgmt.content.core.service;

import com.qualara.security.schema.Property;

/**
 * What a single sign-on contributor asks of the server: whether single sign-on is on, the
 * provider's settings, and the exchange of a client token for a server token.
 */
public interface ISSOAuthentication {

    boolean isSSOEnabled() throws Exception;

    Property[] getSSOProviderProperties() throws Exception;

    /**
     * Exchanges the client's token bytes for the server's token bytes.
     */
    byte[] getToken(byte[] data) throws Exception;
}
