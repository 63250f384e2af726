/*
 * Defines a REST exception for failures during bootstrapping, keyed by an ApplicationCode; each
 * constructor forwards unchanged to the matching RestException constructor.
 */
package com.qualara.ae.rest.exceptions;

import com.qualara.ae.codes.ApplicationCode;

/**
 * Exceptions specific to the bootstrapping process.
 */
public class BootstrapException extends RestException
{
    private static final long serialVersionUID = 2227394323734479759L;

    public BootstrapException(ApplicationCode errorCode, String message, Throwable cause)
    {
        super(errorCode, message, cause);
    }
    
    /**
     * In RestException a message passed without a cause becomes the only message argument, not a
     * separate detail message.
     */
    public BootstrapException(ApplicationCode errorCode, String message)
    {
        super(errorCode, message);
    }
    
    public BootstrapException(ApplicationCode errorCode, Throwable cause)
    {
        super(errorCode, cause);
    }
    
    public BootstrapException(ApplicationCode errorCode)
    {
        super(errorCode);
    }
}
