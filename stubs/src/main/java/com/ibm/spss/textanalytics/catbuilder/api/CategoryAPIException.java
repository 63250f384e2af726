// Stand-in for com.ibm.spss.textanalytics.catbuilder.api.CategoryAPIException (the maker's text analytics engine: a category operation failed).
package com.ibm.spss.textanalytics.catbuilder.api;

public class CategoryAPIException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CategoryAPIException(String message) {
        super(message);
    }

    public CategoryAPIException(Throwable cause) {
        super(cause);
    }
}
