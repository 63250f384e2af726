package com.qualara.ae.module;

/**
 * Base class of the modules that are released at shut down.
 */
public abstract class AbstractModule implements ReleasableModule {
}
