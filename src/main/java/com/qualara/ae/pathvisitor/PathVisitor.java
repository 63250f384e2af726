/*
 * Walks a logical folder tree depth first for one user. The resolver maps each logical folder to
 * its entries and their physical paths, and the file system tells folders from files; both must be
 * set before process. Each call to process starts a fresh list, in the resolver's entry order.
 */
package com.qualara.ae.pathvisitor;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Lists the files under a logical folder and its sub folders, resolved for a user. With a pattern,
 * only the files whose name matches it are listed.
 */
public class PathVisitor {

	private final Path root;
	private final Pattern pattern;
	private User user;
	private FileSystemProvider fileSystem;
	private ProjectFileResolver resolver;

	public PathVisitor(Path root, String regex) {
		this.root = root;
		// A null regex means no filter.
		this.pattern = regex == null ? null : Pattern.compile(regex);
	}

	public PathVisitor withUser(User user) {
		this.user = user;
		return this;
	}

	public PathVisitor withFileSystem(FileSystemProvider fileSystem) {
		this.fileSystem = fileSystem;
		return this;
	}

	public PathVisitor withResolver(ProjectFileResolver resolver) {
		this.resolver = resolver;
		return this;
	}

	public List<PathInfo> process() {
		List<PathInfo> result = new ArrayList<PathInfo>();
		visit(root, result);
		return result;
	}

	private void visit(Path logicalFolder, List<PathInfo> result) {
		Map<String, Path> content = resolver.resolveFolderContent(user, logicalFolder);
		for (Map.Entry<String, Path> entry : content.entrySet()) {
			Path logicalPath = logicalFolder.appendPart(entry.getKey());
			Path physicalPath = entry.getValue();
			// The physical path decides whether an entry is a folder. Folders are always descended
			// into, while the pattern applies only to file names and must match the whole name.
			if (fileSystem.getMetaData(physicalPath).isDir()) {
				visit(logicalPath, result);
			} else if (pattern == null || pattern.matcher(entry.getKey()).matches()) {
				result.add(new PathInfo(physicalPath, logicalPath));
			}
		}
	}
}
