package com.qualara.mapreduce.job;

import com.qualara.ae.security.User;

/**
 * A job runner that keeps a client per user, started and ended with the user's session.
 */
public interface Terminateable {

    public void startClient(User user);

    /**
     * Ends the client that startClient started for this user.
     */
    public void terminate(User user);
}
