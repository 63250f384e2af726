// Stand-in for com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPIException (the maker's text analytics engine: interactive scoring failed).
package com.ibm.spss.textanalytics.scoring.api;

public class InteractiveScoringAPIException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InteractiveScoringAPIException(String message) {
        super(message);
    }

    public InteractiveScoringAPIException(Throwable cause) {
        super(cause);
    }
}
