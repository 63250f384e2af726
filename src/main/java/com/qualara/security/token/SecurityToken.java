package com.qualara.security.token;

import java.io.Serializable;

/**
 * A security token that a client attaches to the web-service calls it makes.
 */
public abstract class SecurityToken implements Serializable {

    /**
     * A fixed value keeps stored tokens readable after compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Adds this token to the security header of the given service stub or port.
     *
     * @param service an Axis stub or a JAX-WS port
     */
    public abstract void updateServiceSecurity(Object service);
}
