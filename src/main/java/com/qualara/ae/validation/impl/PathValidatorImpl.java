/*
 * Rejects a path, by throwing LocException with FILESYSTEM_INVALID_PATH, unless it is absolute and
 * its canonical form lies outside the analytic root. The canonical form comes from the
 * FileSystemProvider instance for the given user. The root comes from the config key
 * root.folder.path, is canonicalized once and is then cached in a field.
 */
package com.qualara.ae.validation.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.security.User;
import com.qualara.ae.validationdef.PathValidator;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PathValidatorImpl implements PathValidator {

	private static final Logger log = LogManager.getLogger(PathValidatorImpl.class); 
	
	/**
	 * Canonical analytic root; null until the first absolute path is checked.
	 */
	private Path analyticRoot = null;
	
	@Override
	public void validateAbsolutePath(Path filePath) {
		// Passes a null user through to the file system's getInstance.
		validateAbsolutePath(null, filePath);
	}

	@Override
	public void validateAbsolutePath(User user, Path filePath) {
		boolean isValid = true;
		if (!filePath.isAbsolute()) {
			if (log.isEnabled(Level.INFO)) {
				log.info("Invalid path because it is not absolute: " + filePath);
			}
			isValid = false;
		} else {
			FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
			Path canonicalPath = fs.getMetaData(filePath).getCanonicalPath();
			// The check uses the canonical form of the path, not filePath as given.
			if(canonicalPath.startsWith(getAnalyticRoot())){
				if (log.isEnabled(Level.INFO)) {
					log.info("Invalid path because points to analytic root. source=" + filePath +", canonical=" + canonicalPath);
				}
				isValid = false;
			}
		}
		// Both failure branches only clear the flag, so a single exception is thrown here.
		if (!isValid) {
			throw new LocException(ApplicationCode.FILESYSTEM_INVALID_PATH);
		}
	}

	private Path getAnalyticRoot() {
		// Computed once per instance, so later changes to root.folder.path are not seen.
		if (analyticRoot == null) {
			Path path = new Path(Config.getString("root.folder.path")).asAbsolute();
			FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
			analyticRoot = fs.getMetaData(path).getCanonicalPath();
		}
		return analyticRoot;
	}

}
