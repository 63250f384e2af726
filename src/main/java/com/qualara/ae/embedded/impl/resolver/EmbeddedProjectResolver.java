/*
 * Maps logical paths to physical ones for embedded installations by placing them under the user's
 * context path. Reads, writes, deletes, folder listings and directory checks all go through one
 * private resolve, so they accept and reject the same paths. getPathType classifies physical paths
 * relative to the configured root folder followed by the consumer's name. Versioning, locking,
 * creating, deleting and renaming projects throw ProjectVersioningException, the clean operations
 * do nothing, and projectExists is true only for "public".
 */
package com.qualara.ae.embedded.impl.resolver;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.projectversioning.exception.ProjectVersioningException;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Project file manipulator for embedded installations, handling delegations from Path Service.
 * Only the "public" and ".executions" projects are resolvable; versioning is not supported.
 */
public class EmbeddedProjectResolver implements ProjectFileManipulator {
	/** Root path */
	private Path rootPath = new Path(Config.getString("root.folder.path")).asAbsolute();
	/** Default constructor */
	public EmbeddedProjectResolver(){}

	@Override
	public Path resolveForWrite(User user, Path logicalPath) {
		return resolve(user, logicalPath);
	}

	/**
	 * Absolute paths pass through untouched; a relative path is accepted only if its first part is
	 * "public" or ".executions". For example "public/a.txt" becomes the user's context path
	 * followed by public/a.txt, while "docs/a.txt" throws PROJECT_NOT_FOUND naming "docs".
	 */
	private Path resolve(User user, Path logicalPath) {
		if (logicalPath.isAbsolute()){
			return logicalPath;
		}
		String project = logicalPath.getPart(0);
		if (project.equals("public") || project.equals(".executions")){
			return user.getContextPath().concat(logicalPath).asAbsolute();
		} else {
			throw new LocException(ApplicationCode.PROJECT_NOT_FOUND, new Object[]{project});
		}
	}
	
	@Override
	public Path resolveForRead(User user, Path logicalPath) {
		return resolve(user, logicalPath);
	}

	@Override
	public Path resolveForDelete(User user, Path logicalPath) {
		return resolve(user, logicalPath);
	}

	@Override
	public Map<String,Path> resolveFolderContent(User user, Path logicalPath) {
		Path resolve = resolve(user, logicalPath);
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		List<Path> content = fs.readFolder(resolve);
		// LinkedHashMap keeps entries in the order readFolder returned them.
		Map<String,Path> list = new LinkedHashMap<String,Path>(content.size());
		for (Path path : content) {
			String fileName = path.asString();
			// Keys are the entry names as listed; values are absolute physical paths formed by
			// joining each entry to the resolved folder.
			list.put(fileName, resolve.concat(path).asAbsolute());
		}
		return list;
	}
	
	@Override
	public boolean isDir(User user, Path logicalPath) {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		// Resolves first, so an unknown project throws before the file system is asked for
		// metadata.
		return fs.getMetaData(resolve(user, logicalPath)).isDir();
	}

	@Override
	public boolean isLink(User user, Path logicalPath) {
		return false;
	}

	@Override
	public ProjectFileResolver.PathType getPathType(User user, Path physicalPath) {
		// Physical paths of this consumer live under root.folder.path followed by the consumer
		// name.
		Path root = rootPath.appendPart(user.getConsumer().getName());
		if (physicalPath.asAbsolute().startsWith(root.asAbsolute())){
			// Drops the root's parts; with root /data/acme, /data/acme/proj/file leaves proj/file.
			Path path = physicalPath.subPath(root.size());
			if (path != null && path.size() > 0){
				String pathAsString = path.asString();
				// Both the leading-slash and bare forms are checked because asString of the
				// subpath may or may not start with a separator.
				// The local client runs each user's executions in .users/<user>/.executions.
				if (pathAsString.startsWith("/.executions") || pathAsString.startsWith(".executions")
						|| pathAsString.startsWith("/.users") || pathAsString.startsWith(".users")){
					return ProjectFileResolver.PathType.TEMP;
				}
				if (pathAsString.startsWith("/.datasource") || pathAsString.startsWith(".datasource")){
					return ProjectFileResolver.PathType.DATASOURCE;
				}
				// Two or more parts mean a project folder plus something inside it, so proj/file
				// is PROJECT while proj alone falls through to ABSOLUTE.
				if (path.size() >= 2){
					return ProjectFileResolver.PathType.PROJECT;
				}
			}
		}
		// Paths outside the consumer's root, the root itself and single-part paths outside the
		// special folders end up here.
		return ProjectFileResolver.PathType.ABSOLUTE;
	}

	@Override
	public boolean isMetadataPath(User user, Path logicalPath) {
		return false;
	}

	@Override
	public Path extractRelativePath(User user, Path physicalPath) {
		// Drops as many leading parts as the context path has, without checking that the physical
		// path actually starts with it.
		return physicalPath.subPath(user.getContextPath().size());
	}

	@Override
	public void createProject(User user, String projectName) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_CANNOT_CREATE, new Object[]{projectName});
	}

	@Override
	public void deleteProject(User user, String projectName) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_CANNOT_DELETE, new Object[]{projectName});
	}

	@Override
	public void cleanProject(User user, String projectName) {
		/* no-op */
	}
	
	@Override
	public void cleanupDeleted() {
		/* no-op */
	}
	
	@Override
	public void renameProject(User user, String oldProjectName, String newProjectName) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_RENAME_FAILED, new Object[]{oldProjectName});
	}

	@Override
	public boolean projectExists(User user, String projectName) {
		// Null-safe: a null name gives false rather than an exception.
		return (projectName != null && projectName.equals("public"));
	}

	@Override
	public List<String> getProjectVersions(User user, String projectName) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_VERSION_NOT_ALLOWED, new Object[]{projectName});
	}

	@Override
	public Properties getVersionProperties(User user, String projectName, String version) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_VERSION_NOT_FOUND, new Object[]{projectName, version});
	}

	@Override
	public String setVersionProperties(User user, String projectName, String version, Properties versionProperties) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_VERSION_NOT_ALLOWED, new Object[]{projectName});
	}

	@Override
	public Path getMetadataPath(User user, String projectName) {
		// Builds the path without checking that the project exists.
		return user.getContextPath().appendPart(projectName).appendPart(".metadata");
	}

	@Override
	public Path getVersionMetadataPath(User user, String projectName, String version) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_VERSION_NOT_ALLOWED, new Object[]{projectName});
	}

	@Override
	public String lockProject(User user, String projectName, String version) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_CANNOT_LOCK_PROJECT_VERSION, new Object[]{projectName, version});
	}

	@Override
	public String unlockProject(User user, String projectName) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_CANNOT_UNLOCK_PROJECT_VERSION, new Object[]{projectName});
	}

	@Override
	public void discardProjectLock(User user, String projectName) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_NOT_LOCKED, new Object[]{projectName});
	}

	@Override
	public boolean isProjectLocked(User user, String projectName) {
		// Always reports the project as locked.
		return true;
	}

	@Override
	public String deleteVersion(User user, String projectName, String version) {
		throw new ProjectVersioningException(ApplicationCode.PROJECT_VERSION_NOT_FOUND, new Object[]{projectName, version});
	}

	@Override
	public boolean hasPotentialLinks(User user, Path logicalFolder) {
		return false;
	}

	@Override
	public boolean isProjectPath(User user, Path physicalPath) {
		// True only when the path lies inside the consumer's root, outside the special folders,
		// and has at least two parts after the root.
		return getPathType(user, physicalPath) == ProjectFileResolver.PathType.PROJECT;
	}
	
}
