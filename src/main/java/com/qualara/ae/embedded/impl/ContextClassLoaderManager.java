package com.qualara.ae.embedded.impl;

/**
 * A class that ensures that a ContextClassLoader has been set for the current thread. <p>If the thread
 * has a context ClassLoader when it's created, that is used. Otherwise, tries to use the current class loader. If that fails, will use
 * the system class loader. <p>Call {@link #open()} when about to use a ClassLoader and {@link #close()} when done.
 */
public class ContextClassLoaderManager {

    /**
     * Holds whatever the thread had before open(), which may be null, so close() can put it back
     * exactly; one instance per open/close pair, as a nested open overwrites it.
     */
    ClassLoader original_cl = null;

    /**
     * Called before you want to use the context ClassLoader. <p>Sets the context ClassLoader if it is null.
     */
    public void open() {
        original_cl = Thread.currentThread().getContextClassLoader();
        if (original_cl == null) {
            // Falls back to this class's loader, then to the system loader when that is null
            // (bootstrap-loaded), so the thread never ends up without one.
            ClassLoader execution_cl = getClass().getClassLoader();
            if (execution_cl == null) {
                execution_cl = ClassLoader.getSystemClassLoader();
            }
            Thread.currentThread().setContextClassLoader(execution_cl);
        }
    }

    /**
     * Call when done.
     */
    public void close() {
        // Set the current classloader back, in case we changed it
        Thread.currentThread().setContextClassLoader(original_cl);
    }
}
