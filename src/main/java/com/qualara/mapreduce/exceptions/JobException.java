package com.qualara.mapreduce.exceptions;

/**
 * A failure in running or cancelling a map-reduce job.
 */
public class JobException extends RuntimeException {

    /**
     * Kept at 1 so serialized instances stay readable while the class's fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public JobException(String message) {
        super(message);
    }

    public JobException(Throwable cause) {
        super(cause);
    }

    public JobException(String message, Throwable cause) {
        super(message, cause);
    }
}
