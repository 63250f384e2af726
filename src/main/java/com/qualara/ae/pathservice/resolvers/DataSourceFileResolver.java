/*
 * Declares a single contract that maps a path to another path for a given user.
 */
package com.qualara.ae.pathservice.resolvers;

import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

public interface DataSourceFileResolver{
    Path resolve(User user, Path path);
}
