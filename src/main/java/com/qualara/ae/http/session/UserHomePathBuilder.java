package com.qualara.ae.http.session;

import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

/**
 * Interface to build the home directory for a user.
 *
 */
public interface UserHomePathBuilder {

    /**
     * Returns the home directory path for the given user.
     */
    Path buildPath(User user);
}
