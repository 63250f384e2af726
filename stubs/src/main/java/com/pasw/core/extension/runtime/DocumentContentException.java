// Stand-in for com.pasw.core.extension.runtime.DocumentContentException (the maker's extension framework: an XML document could not be made).
package com.pasw.core.extension.runtime;

public class DocumentContentException extends Exception {

    private static final long serialVersionUID = 1L;

    public DocumentContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
