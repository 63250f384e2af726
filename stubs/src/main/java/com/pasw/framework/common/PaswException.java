// Stand-in for com.pasw.framework.common.PaswException (the maker's extension framework: its checked exception).
package com.pasw.framework.common;

public class PaswException extends Exception {

    private static final long serialVersionUID = 1L;

    public PaswException(String message) {
        super(message);
    }

    public PaswException(String message, Throwable cause) {
        super(message, cause);
    }
}
