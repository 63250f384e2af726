package com.qualara.security.ws.axis;

import com.qualara.security.schema.Property;

/**
 * The single sign-on service: whether single sign-on is on, its provider settings, and the
 * exchange of a client token for a server token.
 */
public interface SSOAuthentication extends java.rmi.Remote {

    boolean isSSOEnabled() throws java.rmi.RemoteException;

    Property[] getSSOProviderConfig(String providerName) throws java.rmi.RemoteException;

    String[] getSSOUsersGroupList(String userName) throws java.rmi.RemoteException;

    /**
     * Exchanges a client token for a server token. Both travel as raw bytes.
     */
    byte[] getToken(byte[] data) throws java.rmi.RemoteException;
}
