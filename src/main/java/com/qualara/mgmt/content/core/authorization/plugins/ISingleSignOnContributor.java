package com.qualara.mgmt.content.core.authorization.plugins;

import com.qualara.mgmt.content.core.service.ISSOAuthentication;
import com.qualara.security.schema.Property;

/**
 * A single sign-on mechanism on the client: given the provider's settings and the server's
 * service, it produces the token that proves the user's identity.
 */
public interface ISingleSignOnContributor {

    /**
     * The provider's settings arrive here and the service through setWebService, before
     * getServiceToken builds the token.
     */
    void setProperties(Property[] properties);

    void setWebService(ISSOAuthentication service);

    /**
     * The token to send to the server; its type depends on the mechanism.
     */
    Object getServiceToken() throws Exception;

    /**
     * A line describing what the contributor did, for the debug log.
     */
    String getLogInfo();
}
