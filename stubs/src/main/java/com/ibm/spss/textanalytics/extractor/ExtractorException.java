// Stand-in for com.ibm.spss.textanalytics.extractor.ExtractorException (the maker's text analytics engine: extraction failed).
package com.ibm.spss.textanalytics.extractor;

public class ExtractorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ExtractorException(String message) {
        super(message);
    }

    public ExtractorException(Throwable cause) {
        super(cause);
    }
}
