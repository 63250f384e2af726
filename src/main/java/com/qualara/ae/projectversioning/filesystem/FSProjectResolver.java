package com.qualara.ae.projectversioning.filesystem;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.projectversioning.exception.ProjectVersioningException;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Project file manipulator of the server's file system. Each project is a folder under its
 * consumer's folder (root.folder.path/consumer/project) holding the project's current files, and
 * its metadata folder .metadata. Committing a lock makes a version: a folder .version.N in the
 * metadata folder with the version's properties (version.properties) and a copy of the project's
 * files (files), all but the metadata and the unversioned folder .temp. The lock is the version
 * LOCKED, with properties only. The consumer's folders .temp (the executions' temporary files) and
 * .executions resolve without a project.
 */
public class FSProjectResolver implements ProjectFileManipulator {

	static final String METADATA_FOLDER = ".metadata";
	static final String EXECUTIONS_FOLDER = ".executions";
	static final String LOCKED = "LOCKED";
	static final String PROPERTIES_FILE = "version.properties";
	static final String FILES_FOLDER = "files";

	@Override
	public Path resolveForWrite(User user, Path logicalPath) {
		return resolve(user, logicalPath);
	}

	@Override
	public Path resolveForRead(User user, Path logicalPath) {
		return resolve(user, logicalPath);
	}

	@Override
	public Path resolveForDelete(User user, Path logicalPath) {
		return resolve(user, logicalPath);
	}

	/**
	 * An absolute path stays as it is; a logical path (project://project/a, or project/a) is the
	 * same path in the consumer's folder, once its project's folder is found.
	 */
	private Path resolve(User user, Path logicalPath) {
		if (logicalPath.isAbsolute()) {
			return logicalPath;
		}
		String project = logicalPath.getPart(0);
		// The executions and unversioned folders belong to the consumer, not to a project, so they
		// resolve without a project folder.
		if (!project.equals(UNVERSIONED_FOLDER) && !project.equals(EXECUTIONS_FOLDER) && !fs().exists(projectFolder(user, project))) {
			throw new ProjectVersioningException(ApplicationCode.PROJECT_NOT_FOUND, project);
		}
		// The project part is kept, so project/a becomes consumer folder/project/a.
		return user.getContextPath().concat(logicalPath).asAbsolute();
	}

	/**
	 * The entries of the folder by name; the metadata of a project is left out of its top folder.
	 */
	@Override
	public Map<String, Path> resolveFolderContent(User user, Path logicalPath) {
		Path folder = resolve(user, logicalPath);
		// Only a project's top folder hides its metadata. Deeper folders and absolute paths list
		// everything.
		boolean projectFolder = !logicalPath.isAbsolute() && logicalPath.size() == 1;
		Map<String, Path> content = new LinkedHashMap<String, Path>();
		for (Path entry : fs().readFolder(folder)) {
			if (!(projectFolder && entry.asString().equals(METADATA_FOLDER))) {
				content.put(entry.asString(), folder.concat(entry).asAbsolute());
			}
		}
		return content;
	}

	@Override
	public boolean isDir(User user, Path logicalPath) {
		return fs().getMetaData(resolve(user, logicalPath)).isDir();
	}

	/**
	 * Versions are copies, so no path is a link.
	 */
	@Override
	public boolean isLink(User user, Path logicalPath) {
		return false;
	}

	@Override
	public boolean hasPotentialLinks(User user, Path logicalFolder) {
		return false;
	}

	@Override
	public boolean isProjectPath(User user, Path physicalPath) {
		return getPathType(user, physicalPath) == PathType.PROJECT;
	}

	/**
	 * In the consumer's folder, the executions', unversioned and users' folders hold temporary
	 * paths, .datasource the data sources' files, and an entry inside any other folder is a project
	 * path; anything else is absolute.
	 */
	@Override
	public PathType getPathType(User user, Path physicalPath) {
		Path root = user.getContextPath();
		// The consumer's folder itself and paths outside it are absolute.
		if (physicalPath.startsWith(root) && physicalPath.size() > root.size()) {
			String first = physicalPath.getPart(root.size());
			if (first.equals(EXECUTIONS_FOLDER) || first.equals(UNVERSIONED_FOLDER) || first.equals(".users")) {
				return PathType.TEMP;
			}
			if (first.equals(".datasource")) {
				return PathType.DATASOURCE;
			}
			// An entry directly in the consumer's folder is a project folder, not a path inside a
			// project, so it falls through to absolute.
			if (physicalPath.size() > root.size() + 1) {
				return PathType.PROJECT;
			}
		}
		return PathType.ABSOLUTE;
	}

	@Override
	public boolean isMetadataPath(User user, Path logicalPath) {
		// Part 0 is the project, so part 1 is the entry right under the project folder.
		return !logicalPath.isAbsolute() && logicalPath.size() > 1 && logicalPath.getPart(1).equals(METADATA_FOLDER);
	}

	@Override
	public Path extractRelativePath(User user, Path physicalPath) {
		// This assumes the path lies in the consumer's folder. For any other path the parts
		// dropped are not the consumer's.
		return physicalPath.subPath(user.getContextPath().size());
	}

	@Override
	public void createProject(User user, String projectName) {
		// Only the metadata folder is named. The project folder is made on the way to it.
		fs().createFolder(projectFolder(user, projectName).appendPart(METADATA_FOLDER), true);
	}

	@Override
	public void deleteProject(User user, String projectName) {
		FileSystemProvider fs = fs();
		Path folder = projectFolder(user, projectName);
		// A missing project is not an error. A non-empty result from delete counts as a failed
		// delete.
		if (fs.exists(folder) && !fs.delete(folder).isEmpty()) {
			throw new ProjectVersioningException(ApplicationCode.PROJECT_CANNOT_DELETE, projectName);
		}
	}

	/**
	 * Removes the versions that a commit cut short left without properties.
	 */
	@Override
	public void cleanProject(User user, String projectName) {
		FileSystemProvider fs = fs();
		Path metadata = projectFolder(user, projectName).appendPart(METADATA_FOLDER);
		if (fs.exists(metadata)) {
			for (Path entry : fs.readFolder(metadata)) {
				Path version = metadata.concat(entry);
				// A commit writes the properties last, so a version folder without them is
				// unfinished.
				if (entry.asString().startsWith(VERSION_PATH_PREFIX) && !fs.exists(version.appendPart(PROPERTIES_FILE))) {
					fs.delete(version);
				}
			}
		}
	}

	/**
	 * Projects are deleted at once, so none leaves anything behind.
	 */
	@Override
	public void cleanupDeleted() {
	}

	@Override
	public void renameProject(User user, String oldProjectName, String newProjectName) {
		// A failed rename throws instead of returning false.
		if (!fs().rename(projectFolder(user, oldProjectName), newProjectName, false)) {
			throw new ProjectVersioningException(ApplicationCode.PROJECT_RENAME_FAILED, oldProjectName);
		}
	}

	@Override
	public boolean projectExists(User user, String projectName) {
		// A null name counts as no project.
		return projectName != null && fs().exists(projectFolder(user, projectName));
	}

	/**
	 * LOCKED first when the project is locked, then the committed versions, newest first.
	 */
	@Override
	public List<String> getProjectVersions(User user, String projectName) {
		FileSystemProvider fs = fs();
		Path metadata = projectFolder(user, projectName).appendPart(METADATA_FOLDER);
		List<String> versions = new ArrayList<String>();
		if (!fs.exists(metadata)) {
			// a project folder made by hand has no versions yet; the cleanup takes a missing folder
			// for a project deleted meanwhile
			if (!fs.exists(metadata.dropLast())) {
				throw new FileSystemException(ApplicationCode.FILESYSTEM_FOLDER_NOT_FOUND);
			}
			return versions;
		}
		List<Integer> committed = new ArrayList<Integer>();
		for (Path entry : fs.readFolder(metadata)) {
			String name = entry.asString();
			// Versions without properties are skipped, so unfinished commits never show.
			if (name.startsWith(VERSION_PATH_PREFIX) && fs.exists(metadata.concat(entry).appendPart(PROPERTIES_FILE))) {
				String version = name.substring(VERSION_PATH_PREFIX.length());
				if (version.equals(LOCKED)) {
					versions.add(LOCKED);
				} else {
					// Any other suffix must be a number, or Integer.valueOf throws
					// NumberFormatException.
					committed.add(Integer.valueOf(version));
				}
			}
		}
		// The sort is numeric, not by text, so version 10 comes before 9. LOCKED was added first
		// and stays first.
		Collections.sort(committed, Collections.reverseOrder());
		for (Integer version : committed) {
			versions.add(version.toString());
		}
		return versions;
	}

	@Override
	public Properties getVersionProperties(User user, String projectName, String version) {
		Properties props = new Properties();
		// version() turns null into the current version and throws when the named version has no
		// properties.
		try (InputStream in = fs().readFile(propertiesFile(user, projectName, version(user, projectName, version)))) {
			props.load(in);
		} catch (IOException e) {
			// This also covers a failure while loading or closing the file.
			throw new ProjectVersioningException(ApplicationCode.PROJECT_VERSION_NOT_FOUND, e, projectName, version);
		}
		return props;
	}

	@Override
	public String setVersionProperties(User user, String projectName, String version, Properties versionProperties) {
		// The version must already exist; this never creates one.
		String id = version(user, projectName, version);
		writeProperties(user, projectName, id, versionProperties);
		return id;
	}

	@Override
	public Path getMetadataPath(User user, String projectName) {
		// This is a logical path relative to the consumer's folder; versionFolder makes it
		// absolute.
		return new Path(projectName).appendPart(METADATA_FOLDER);
	}

	@Override
	public Path getVersionMetadataPath(User user, String projectName, String version) {
		// Version 3 is project/.metadata/ followed by VERSION_PATH_PREFIX and "3".
		return getMetadataPath(user, projectName).appendPart(VERSION_PATH_PREFIX + version);
	}

	/**
	 * Locks the project for the user; given a version, the project's files become that version's
	 * files first.
	 */
	@Override
	public String lockProject(User user, String projectName, String version) {
		// Only one lock can exist, whoever holds it.
		if (isProjectLocked(user, projectName)) {
			throw new ProjectVersioningException(ApplicationCode.PROJECT_CANNOT_LOCK_PROJECT_VERSION, projectName, version);
		}
		if (version != null) {
			FileSystemProvider fs = fs();
			// The version is resolved before anything is deleted, so an unknown version fails with
			// the project's files intact.
			Path files = versionFolder(user, projectName, version(user, projectName, version)).appendPart(FILES_FOLDER);
			Path folder = projectFolder(user, projectName);
			// Every versioned entry goes, so files missing from the version do not survive the
			// restore.
			for (Path entry : fs.readFolder(folder)) {
				if (isVersioned(entry)) {
					fs.delete(folder.concat(entry));
				}
			}
			copy(fs, files, folder);
		}
		Properties props = new Properties();
		props.setProperty("version.create.user", user.getName());
		props.setProperty("version.create.time", String.valueOf(System.currentTimeMillis()));
		// The lock exists only once this file is written; isProjectLocked checks for it.
		writeProperties(user, projectName, LOCKED, props);
		return LOCKED;
	}

	/**
	 * Commits the lock: the project's files are copied into a new version, numbered one past the
	 * highest, which takes the lock's properties and its commit time.
	 */
	@Override
	public String unlockProject(User user, String projectName) {
		// Throws PROJECT_NOT_LOCKED before anything is copied.
		Properties props = lockProperties(user, projectName);
		FileSystemProvider fs = fs();
		Path metadata = projectFolder(user, projectName).appendPart(METADATA_FOLDER);
		int number = 0;
		for (Path entry : fs.readFolder(metadata)) {
			String name = entry.asString();
			// Folders without properties still count, so a new number never reuses an unfinished
			// folder. Versions 1, 2 and 5 give 6.
			if (name.startsWith(VERSION_PATH_PREFIX) && !name.equals(VERSION_PATH_PREFIX + LOCKED)) {
				number = Math.max(number, Integer.parseInt(name.substring(VERSION_PATH_PREFIX.length())));
			}
		}
		String version = String.valueOf(number + 1);
		Path files = versionFolder(user, projectName, version).appendPart(FILES_FOLDER);
		fs.createFolder(files, true);
		copy(fs, projectFolder(user, projectName), files);
		props.setProperty("version.commit.time", String.valueOf(System.currentTimeMillis()));
		// Properties go in after the copy, so an interrupted commit leaves a folder that
		// cleanProject removes.
		writeProperties(user, projectName, version, props);
		// The lock is removed last, so the project stays locked until the version is complete.
		fs.delete(versionFolder(user, projectName, LOCKED));
		return version;
	}

	/**
	 * Drops the lock; the project's files stay as they are.
	 */
	@Override
	public void discardProjectLock(User user, String projectName) {
		// This call is only a check; it throws when the project is not locked.
		lockProperties(user, projectName);
		fs().delete(versionFolder(user, projectName, LOCKED));
	}

	@Override
	public boolean isProjectLocked(User user, String projectName) {
		return fs().exists(propertiesFile(user, projectName, LOCKED));
	}

	/**
	 * Deletes the version (the current one when none is named) with its files; deleting LOCKED
	 * drops the lock.
	 */
	@Override
	public String deleteVersion(User user, String projectName, String version) {
		String id = version(user, projectName, version);
		// With no version named, this removes LOCKED when present, else the newest committed
		// version.
		fs().delete(versionFolder(user, projectName, id));
		return id;
	}

	private static FileSystemProvider fs() {
		// Looked up on every call, so whichever provider is registered at the time is used.
		return ServiceRegistrar.get().getService(FileSystemProvider.class);
	}

	private static Path projectFolder(User user, String projectName) {
		return user.getContextPath().appendPart(projectName).asAbsolute();
	}

	private Path versionFolder(User user, String projectName, String version) {
		return user.getContextPath().concat(getVersionMetadataPath(user, projectName, version)).asAbsolute();
	}

	private Path propertiesFile(User user, String projectName, String version) {
		return versionFolder(user, projectName, version).appendPart(PROPERTIES_FILE);
	}

	/**
	 * The version named, once found, else the current one (LOCKED, else the newest).
	 */
	private String version(User user, String projectName, String version) {
		if (version == null) {
			List<String> versions = getProjectVersions(user, projectName);
			if (!versions.isEmpty()) {
				return versions.get(0);
			}
		} else if (fs().exists(propertiesFile(user, projectName, version))) {
			return version;
		}
		// Also reached when no version is named and the project has none; the message then carries
		// a null version.
		throw new ProjectVersioningException(ApplicationCode.PROJECT_VERSION_NOT_FOUND, projectName, version);
	}

	private Properties lockProperties(User user, String projectName) {
		if (!isProjectLocked(user, projectName)) {
			throw new ProjectVersioningException(ApplicationCode.PROJECT_NOT_LOCKED, projectName);
		}
		return getVersionProperties(user, projectName, LOCKED);
	}

	private void writeProperties(User user, String projectName, String version, Properties props) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// Serialised in memory first, because createFile takes a stream.
			props.store(out, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		FileSystemProvider fs = fs();
		Path file = propertiesFile(user, projectName, version);
		// The version folder has to exist first; for example, there is no LOCKED folder before the
		// first lock.
		fs.createFolder(file.dropLast(), true);
		fs.createFile(new ByteArrayInputStream(out.toByteArray()), file, true);
	}

	/**
	 * The metadata and the unversioned folder stay out of versions.
	 */
	private static boolean isVersioned(Path entry) {
		// Entries are compared by name, so this applies only to the top level of the project
		// folder.
		return !entry.asString().equals(METADATA_FOLDER) && !entry.asString().equals(UNVERSIONED_FOLDER);
	}

	private static void copy(FileSystemProvider fs, Path from, Path to) {
		for (Path entry : fs.readFolder(from)) {
			if (isVersioned(entry)) {
				// Only top-level entries are filtered; a copied folder goes over whole.
				fs.copy(from.concat(entry), to.concat(entry), true);
			}
		}
	}
}
