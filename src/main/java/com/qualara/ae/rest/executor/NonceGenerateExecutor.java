package com.qualara.ae.rest.executor;

/**
 * A RequestExecutor must implement this marker interface, 
 * Loginsessionservlet requires the executor of this interface for a CSRF Token
 * 
 * 
 */
public interface NonceGenerateExecutor
{

}
