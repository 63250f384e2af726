package com.qualara.ae.validationdef;

import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

/**
 * Checks that a path is one a client may use: absolute and outside the server's own root.
 */
public interface PathValidator {

	/**
	 * Throws a LocException when the path is not valid.
	 */
	void validateAbsolutePath(Path filePath);

	/**
	 * Throws a LocException when the path is not valid for this user.
	 */
	void validateAbsolutePath(User user, Path filePath);
}
