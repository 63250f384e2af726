package com.qualara.mapreduce.exceptions;

/**
 * Thrown by a task that has done all its work, to stop the feeding of further input.
 */
public class TaskCompletedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Carries only a message, and no cause, unlike JobException.
     */
    public TaskCompletedException(String message) {
        super(message);
    }
}
