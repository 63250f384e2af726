package com.qualara.ae.rest.executor;

/**
 * Indicates that this executor will be subject to security restrictions, such as CSRF Token Case1 verification.
 * 
 */
public interface SecuredExecutor
{
}
