package com.qualara.officeopenxml;

/**
 * Exception used to indicate problems getting a template entry from the
 * resources.
 *
 */
public class TemplateEntryException extends Exception
{
    /**
     * Kept fixed so serialized instances stay compatible across builds of this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a TemplateEntryException with no detail message.  A
     * detail message is a String that describes this particular exception.
     */
    public TemplateEntryException()
    {
        super();

    }

    /**
     * Constructs a TemplateEntryException with a detail message.
     *
     * @param message the detail message pertaining to this exception.
     */
    public TemplateEntryException(String message)
    {
        // The message is the only detail carried; there is no cause chained to it.
        super(message);
    }   
}
