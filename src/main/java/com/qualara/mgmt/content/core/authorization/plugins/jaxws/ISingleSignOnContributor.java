package com.qualara.mgmt.content.core.authorization.plugins.jaxws;

import com.qualara.mgmt.content.core.service.jaxws.ISSOAuthentication;
import com.qualara.security.schema.jaxb.Property;

import java.util.List;

/**
 * A single sign-on mechanism on the client: given the provider's settings and the server's
 * service, it produces the token that proves the user's identity.
 */
public interface ISingleSignOnContributor {

    /**
     * This has the same contract as the array-based contributor, but takes the JAXB Property list
     * and the JAX-WS service.
     */
    void setProperties(List<Property> properties);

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
