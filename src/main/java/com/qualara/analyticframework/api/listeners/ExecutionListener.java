package com.qualara.analyticframework.api.listeners;

/**
 * Listens to an execution; the kinds of events it is told of are the listener interfaces it
 * also implements.
 */
public interface ExecutionListener {
}
