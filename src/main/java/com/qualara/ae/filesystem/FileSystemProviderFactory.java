package com.qualara.ae.filesystem;

import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.security.User;

/**
 * A factory which can produce FileSystemProvider instances for any given user
 */
public interface FileSystemProviderFactory {

    /**
     * Create a new FileSystemProvider for the user provided
     *
     * @param user the user to impersonate
     * @return the new provider
     */
    FileSystemProvider create(User user) throws FileSystemException;

    /**
     * Removes any resources the factory has used to construct provider for the user provided
     *
     * @param user the user to remove any cached providers
     */
    void remove(User user) throws FileSystemException;
}
