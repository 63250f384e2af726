package com.qualara.ae.rest.executor;

/**
 * Marker interface indicating that commands requiring a security context should
 * implement this interface.
 */
public interface DefaultRequestExecutor extends RequestExecutor, SecuredExecutor {}
