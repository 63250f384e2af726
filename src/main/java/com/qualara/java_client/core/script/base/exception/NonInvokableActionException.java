package com.qualara.java_client.core.script.base.exception;

/**
 * A menu item a script asked to invoke does not open a dialog that scripts may invoke.
 */
public class NonInvokableActionException extends Exception
{
    /**
     * A fixed serial version keeps serialized instances readable while the class stays the same.
     */
    private static final long serialVersionUID = 1L;

    public NonInvokableActionException()
    {
        super();
    }
}
