package com.qualara.pes.util;

/**
 * The store of repository credentials that the embedding program keeps: the browser adds each
 * host's user name and password as the user enters them.
 */
public interface PESCredentials {

    /**
     * Takes the values entered for one host, as the user gave them.
     */
    void addCredentials(String hostName, String userName, String password);
}
