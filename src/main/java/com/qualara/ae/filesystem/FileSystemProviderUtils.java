package com.qualara.ae.filesystem;

import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Picks the file system a user writes a path through.
 */
public class FileSystemProviderUtils {

	private FileSystemProviderUtils() {
	}

	/**
	 * The registered file system, acting for the user, so that what is written counts against the
	 * user's consumer.
	 */
	public static FileSystemProvider getFileSystemProviderForWrite(Path path, User user) {
		// The path plays no part. Every path gets the one registered FileSystemProvider, acting
		// for the user.
		return ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
	}
}
