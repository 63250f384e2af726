package com.qualara.java_client.core.script.base.exception;

/**
 * A menu path a script gave names no item of the window's menus.
 */
public class InvalidMenuPathException extends Exception
{
    /**
     * A fixed serial version keeps serialized instances readable while the class stays the same.
     */
    private static final long serialVersionUID = 1L;

    public InvalidMenuPathException()
    {
        super();
    }
}
