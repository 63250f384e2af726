// Stand-in for com.ibm.spss.textanalytics.StorageException (the maker's text analytics engine: a repository could not be read or written).
package com.ibm.spss.textanalytics;

public class StorageException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public StorageException(String message) {
        super(message);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
