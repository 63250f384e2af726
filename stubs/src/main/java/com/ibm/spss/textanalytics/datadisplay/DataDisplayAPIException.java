// Stand-in for com.ibm.spss.textanalytics.datadisplay.DataDisplayAPIException (the maker's text analytics engine: a document display operation failed).
package com.ibm.spss.textanalytics.datadisplay;

public class DataDisplayAPIException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DataDisplayAPIException(String message) {
        super(message);
    }

    public DataDisplayAPIException(Throwable cause) {
        super(cause);
    }
}
