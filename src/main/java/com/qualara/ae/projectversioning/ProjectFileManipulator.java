package com.qualara.ae.projectversioning;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

import java.util.List;
import java.util.Properties;

/**
 * Creates, versions, locks and removes the folders of projects, and resolves the paths in them.
 * The variants that take a file system provider reach the files through the registered file
 * system unless an implementation says otherwise.
 */
public interface ProjectFileManipulator extends ProjectFileResolver {

	void createProject(User user, String projectName);

	void deleteProject(User user, String projectName);

	void cleanProject(User user, String projectName);

	/**
	 * Removes what deleted projects left behind.
	 */
	void cleanupDeleted();

	void renameProject(User user, String oldProjectName, String newProjectName);

	boolean projectExists(User user, String projectName);

	List<String> getProjectVersions(User user, String projectName);

	/**
	 * By default the provider is ignored and the two-argument variant decides. An implementation
	 * that reaches files through another provider must override this.
	 */
	default List<String> getProjectVersions(FileSystemProvider fsProvider, User user, String projectName) {
		return getProjectVersions(user, projectName);
	}

	Properties getVersionProperties(User user, String projectName, String version);

	String setVersionProperties(User user, String projectName, String version, Properties versionProperties);

	Path getMetadataPath(User user, String projectName);

	/**
	 * Same as above: the provider is dropped unless an implementation overrides this.
	 */
	default Path getMetadataPath(FileSystemProvider fsProvider, User user, String projectName) {
		return getMetadataPath(user, projectName);
	}

	Path getVersionMetadataPath(User user, String projectName, String version);

	String lockProject(User user, String projectName, String version);

	String unlockProject(User user, String projectName);

	void discardProjectLock(User user, String projectName);

	boolean isProjectLocked(User user, String projectName);

	String deleteVersion(User user, String projectName, String version);

	/**
	 * Whether the logical folder may hold links to other folders.
	 */
	boolean hasPotentialLinks(User user, Path logicalFolder);

	/**
	 * The provider is dropped here too, so resolving goes through the registered file system
	 * unless overridden.
	 */
	@Override
	default Path resolveForWrite(FileSystemProvider fsProvider, User user, Path path) {
		return resolveForWrite(user, path);
	}

	/**
	 * Same rule as resolveForWrite: the provider is ignored by default.
	 */
	@Override
	default Path resolveForRead(FileSystemProvider fsProvider, User user, Path path) {
		return resolveForRead(user, path);
	}
}
