/*
 * A PathServiceImpl whose paths are fixed at construction or relative to the working directory.
 * The components and archive paths and the application mapping come from the constructor; the ext
 * and app folders are the PathServiceImpl constants as relative paths, and every temp, root and
 * shared-library path is ".".
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.pathservice.impl.PathServiceImpl;
import com.qualara.utilities.path.Path;

import java.util.Map;

public class MRPathService extends PathServiceImpl {
	private Path afPath;
	private Path cfArchivePath;
	/**
	 * Kept as passed and returned unchanged by getComponentFrameworkAppMapping.
	 */
	Map<String, String> applications;
	
	public MRPathService(Path afPath, Path cfArchivePath, Map<String, String> applications) {
		this.afPath = afPath;
		this.cfArchivePath = cfArchivePath;
		this.applications = applications;
	}

	public Path getAnalyticEngineTempPath() {
		return new Path(".");
	}

	public Path getAnalyticFrameworkTempPath() {
		return new Path(".");
	}

	public Path getAnalyticFrameworkComponentsPath() {
		return afPath;
	}

	public Path getComponentFrameworkComponentsPath() {
		return new Path(PathServiceImpl.EXT_FOLDER);
	}

	public Path getComponentFrameworkArchivePath() {
		return cfArchivePath;
	}

	public Path getComponentFrameworkRootPath() {
		return new Path(".");
	}

	public Path getComponentFrameworkSharedLibariesPath() {
		return new Path(".");
	}

	public Path getComponentFrameworkTempPath() {
		return new Path(".");
	}

	public Path getComponentFrameworkAppPath() {
		return new Path(PathServiceImpl.APP_FOLDER);
	}

	public Map<String, String> getComponentFrameworkAppMapping() {
		return applications;
	}

}
