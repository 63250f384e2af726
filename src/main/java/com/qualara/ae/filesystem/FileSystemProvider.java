package com.qualara.ae.filesystem;

import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.util.List;

/**
 * Provides access to a file system
 */
public interface FileSystemProvider {

    /**
     * Creates a file provider for a different user
     *
     * @param user the proposed user
     * @return the FileSystemProvider for another user
     */
    FileSystemProvider createWithUser(User user);

    /**
     * The file system provider acting for the user; the same as createWithUser.
     */
    default FileSystemProvider getInstance(User user) {
        return createWithUser(user);
    }

    /**
     * This file system provider, acting for the user it was created with.
     */
    default FileSystemProvider getInstance() {
        return this;
    }

    /**
     * The file system provider acting for no user, for the server's own housekeeping.
     */
    default FileSystemProvider getPriviledgedInstance() {
        return createWithUser(null);
    }

    /**
     * Makes the user the owner of the path, where the file system keeps owners; others ignore it.
     */
    default void setOwner(Path path, User user) throws FileSystemException {
    }

    /**
     * Whether the file system authenticates with Kerberos.
     */
    default boolean isKerberosEnabled() {
        return false;
    }

    /**
     * @return the file system provider for this FileSystemProvider
     */
    FileSystemProvider getProvider();

    /**
     * @return the user associated with this FileSystemProvider
     */
    User getUser();

    /**
     * Reads the file found at the path provided as an {@link FsInputStream}
     *
     * @param path the path of the file to read.
     * @return an {@link FsInputStream} to read the file
     * @throws FileSystemException
     */
    FsInputStream readFile(Path path) throws FileSystemException;

    /**
     * Reads the file found at the path provided as an {@link FsInputStream}
     *
     * @param path   the path of the file to read.
     * @param offset the offset in bytes from which to start reading
     * @param count  the amount of bytes to read
     * @return an {@link FsInputStream} to read the file
     * @throws FileSystemException
     */
    FsInputStream readFile(Path path, long offset, long count) throws FileSystemException;

    /**
     * Finds and returns the paths under the parent path provided
     *
     * @param path  the parent path
     * @return a list of the paths under the path provided
     */
    List<Path> readFolder(Path path);

    /**
     * Creates the file at the destination path provided using the contents of the given stream
     *
     * @param path      the destination path of the file
     * @param overwrite if true, overwrites any existing contents of the file path
     * @throws FileSystemException
     */
    void createFile(InputStream data, Path path, boolean overwrite) throws FileSystemException;

    /**
     * @param path      the destination path
     * @param overwrite if true, overwrites any existing contents of the file
     * @return the OutputStream to the file
     * @throws FileSystemException
     */
    FsOutputStream createFile(Path path, boolean overwrite) throws FileSystemException;

    /**
     * Creates the file at the destination path provided using the contents of the given stream
     *
     * @param path      the path to the file to create
     * @param overwrite if true, overwrites any existing contents of the file
     * @param length    the length to set for the file
     * @throws FileSystemException
     */
    void createFile(InputStream data, Path path, boolean overwrite, long length) throws FileSystemException;

    /**
     * @param path      the destination path
     * @param overwrite if true, overwrites any existing contents of the file
     * @param length    the length to set for the file
     * @return the OutputStream to the file
     * @throws FileSystemException
     */
    FsOutputStream createFile(Path path, boolean overwrite, long length) throws FileSystemException;

    /**
     * Appends the contents of the given stream to the file at the destination path provided
     *
     * @param path     the path to the file to append to
     * @throws FileSystemException
     */
    void appendToFile(InputStream data, Path path) throws FileSystemException;

    /**
     * Opens an OutputStream that appends to the file provided
     *
     * @param path      the destination path
     * @return the OutputStream to the file
     * @throws FileSystemException
     */
    FsOutputStream appendToFile(Path path) throws FileSystemException;

    /**
     * Creates the directories under the path provided
     *
     * @param path  the path that includes all of the directories to create
     * @param withParents  the flag of creating all parent directories or not
     * @throws FileSystemException
     */
    void createFolder(Path path, boolean withParents) throws FileSystemException;

    /**
     * Moves the content found at fromPath to toPath, if overwrite is true, overwrite any duplicates at the toPath
     *
     * @param fromPath  the original path
     * @param toPath    the new path
     * @param overWrite overwrite all duplicates at the toPath
     * @return true if successful
     * @throws FileSystemException
     */
    boolean move(Path fromPath, Path toPath, boolean overWrite) throws FileSystemException;

    /**
     * Copies the content found at fromPath to toPath, if overwrite is true, overwrite any duplicates at the toPath
     *
     * @param fromPath  the original path
     * @param toPath    the destination path
     * @param overWrite overwrite all duplicates at the toPath
     * @throws FileSystemException
     */
    void copy(Path fromPath, Path toPath, boolean overWrite) throws FileSystemException;

    /**
     * Deletes paths found at {@link Path} and returns the list of the files and or folders deleted
     *
     * @param path the path to delete
     * @return the list of files and folders deleted
     * @throws FileSystemException
     */
    List<Path> delete(Path path) throws FileSystemException;

    /**
     * Get the Meta Data of the file defined by the given path
     *
     * @param path the path of the file or directory
     * @return MetaData the FileSystemMeta content of the given path
     * @throws FileSystemException
     */
    FileSystemMeta getMetaData(Path path) throws FileSystemException;

    /**
     * Return if the given path exists as content inside of the FileSystem
     *
     * @param path the path to check for existence within the FileSystem
     * @return true if the path exists
     */
    boolean exists(Path path);

    /**
     * @return the name of this {@link FileSystemProvider} defined by its provider type
     */
    String getName();

    /**
     * Rename the name of a folder or a file with the given path based on its parent folder path
     *
     * @param path    the path of the file or folder to rename
     * @param newName the new name
     * @param quite   true if ignore throwing exception if no item found
     * @return if renaming has been done successfully
     */
    boolean rename(Path path, String newName, boolean quite) throws FileSystemException;

    /**
     * Set Unix style permissions for FS providers that support permission setting.
     *
     * @param path          the path of the file or directory
     * @param octalPermission permissions given as an octal value, like 0775.
     * @return if the set permission has been done successfully
     * @throws FileSystemException
     */
    boolean setPermission(Path path, short octalPermission) throws FileSystemException;

    /**
     * Gets whether or not the file system provider stores data local to the server.
     *
     * @return true if the file system provider stores data locally on the server.
     */
    boolean isLocal();
}
