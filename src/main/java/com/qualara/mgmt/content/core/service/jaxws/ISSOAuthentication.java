package com.qualara.mgmt.content.core.service.jaxws;

import com.qualara.security.schema.jaxb.Property;

import java.util.List;

/**
 * What a single sign-on contributor asks of the server: whether single sign-on is on, the
 * provider's settings, the exchange of a client token for a server token, and a user's groups.
 */
public interface ISSOAuthentication {

    boolean isSSOEnabled() throws Exception;

    List<Property> getSSOProviderProperties() throws Exception;

    /**
     * The same token exchange as the byte array form, with each byte as one list element.
     */
    List<Byte> getToken(List<Byte> data) throws Exception;

    /**
     * The groups that the named user belongs to.
     */
    List<String> getSSOUsersGroupList(String userName) throws Exception;
}
