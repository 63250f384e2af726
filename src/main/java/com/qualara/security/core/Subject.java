package com.qualara.security.core;

import java.io.Serializable;

/**
 * An authenticated subject as the security services hand it to a client: the principal's name and
 * the token that proves the authentication. Clients pass it on in place of a user name and
 * password.
 */
public class Subject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final byte[] token;

    /**
     * Keeps the array it is given, and getToken hands back that same array, so any change to it
     * changes this subject's token.
     */
    public Subject(String name, byte[] token) {
        this.name = name;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    /**
     * The token bytes as the security service issued them.
     */
    public byte[] getToken() {
        return token;
    }
}
