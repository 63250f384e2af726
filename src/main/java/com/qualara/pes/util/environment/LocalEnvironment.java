package com.qualara.pes.util.environment;

/**
 * The environment variables of this machine, as file names refer to them.
 */
public class LocalEnvironment {

    /**
     * The value of the environment variable, or null when it is not set.
     */
    public String getenv(String name) {
        // Reads the process environment on each call; a denied access throws SecurityException.
        return System.getenv(name);
    }
}
