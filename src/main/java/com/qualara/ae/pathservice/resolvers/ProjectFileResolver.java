package com.qualara.ae.pathservice.resolvers;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

import java.util.Map;

public interface ProjectFileResolver {

    /**
     * Prefix marking a path segment as a version entry rather than ordinary content.
     */
    String VERSION_PATH_PREFIX = ".version.";
    /**
     * Folder name used for files kept outside versioning.
     */
    String UNVERSIONED_FOLDER = ".temp";

    Path resolveForWrite(User user, Path path);

    /**
     * Same as the user-only overload, but resolves against the given file system provider.
     */
    Path resolveForWrite(FileSystemProvider fsProvider, final User user, Path path);

    Path resolveForRead(final User user, Path path);

    /**
     * Same as the user-only overload, but reads through the given file system provider.
     */
    Path resolveForRead(FileSystemProvider fsProvider, final User user, Path path);

    Path resolveForDelete(final User user, Path path);

    /**
     * Keys are entry names, values their resolved paths.
     */
    Map<String, Path> resolveFolderContent(final User user, Path path);

    boolean isDir(final User user, Path path);

    boolean isLink(final User user, Path path);

    boolean isProjectPath(final User user, Path path);

    PathType getPathType(final User user, final Path path);

    boolean isMetadataPath(final User user, Path path);

    Path extractRelativePath(final User user, Path path);

    /**
     * Kind of path handled by the resolver.
     * ProjectPath is something under the repository folder.
     *
     * Datasource path is somethings referring to the actual dataset on given folder path
     *
     * Absolute path represents an absolute and the resolver doesn't have a context
     *
     * Temp path represents a absolute, anonymous path to somewhere in the system.
     */
    enum PathType {
        PROJECT, DATASOURCE, ABSOLUTE, TEMP;
    }
}
