package com.qualara.ae.rest.exceptions;

import com.qualara.ae.http.exception.HTTPException;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * Application level exception class.
 *
 * Note: This class reflects the need to expose specific REST exceptions.
 *       Clients of this class should receive useful feedback with regard
 *       to errors encountered by the application.
 */
public class RestException extends HTTPException
{
    private static final long serialVersionUID = 7786752723534529691L;

    // Constructor with locMsg
    public RestException(LocMsgId locMsg)
    {
        // An empty argument array, not null, is passed when the localized message takes no
        // arguments.
        super(locMsg, new Object[0]);
    }
    
    // Constructor with locMsg, message, cause
    public RestException(LocMsgId locMsg, String message, Throwable cause)
    {
        // Here the message is kept as the exception message and the cause is chained, with no
        // format arguments.
        super(locMsg, message, cause, new Object[0]);
    }
    
    // Constructor with locMsg, message
    public RestException(LocMsgId locMsg, String message)
    {
        // The message is passed as the sole format argument of locMsg rather than as the
        // exception's own message text.
        super(locMsg, new Object[] { message });
    }
    
    // Constructor with locMsg, cause
    public RestException(LocMsgId locMsg, Throwable cause)
    {
        super(locMsg, cause, new Object[0]);
    }
    
    // Expose to com.qualara.ae.rest
    public LocMsgId getErrorCode()
    {
        // Overridden only to make the inherited accessor public.
        return super.getErrorCode();
    }
}
