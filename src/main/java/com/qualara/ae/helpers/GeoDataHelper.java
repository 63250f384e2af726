/*
 * Finds the sibling files of an ESRI shapefile, such as .shp, .dbf and optional extras that share
 * its base name, then checks them, opens them or lists them. The geo location and type come either
 * from a path or from a map of system attributes. Relative paths are resolved for READ through the
 * PathService before each existence check. Existence checks and file reads go through the
 * FileSystemProvider.
 */
package com.qualara.ae.helpers;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The helper class to get geo data sets.
 */
public class GeoDataHelper {
	private final String GEO_TYPE_KEY = "geo.type";
	private final String GEO_SHAPE_TYPE = "shp";
	private final String GEO_SOURCE_ORIGIN = "geo.location";
	private FileSystemProvider fsService;
	private PathService pathService;
	/**
	 * The single shared instance is built when the class is first used, so both services must
	 * already be registered with ServiceRegistrar by then.
	 */
	private static GeoDataHelper THIS = new GeoDataHelper();
	/**
	 * The order matters: validation matches its result flags to these suffixes by index, in the
	 * order genNecessaryFilePaths builds them.
	 */
	private String[] necesseries =
		{ "shp", "dbf" };

	private String[] optionals =
		{ "prj", "sbn", "sbx", "fbn", "fbx", "ain", "aih", "ixs", "mxs", "atx", "cpg", "shx" };

	private GeoDataHelper() {
		this.fsService = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		this.pathService = (PathService) ServiceRegistrar.get().getService(PathService.class);
	}

	public static GeoDataHelper get() {
		return THIS;
	}

	public Path resolvePath(Path path, User user) {
		return pathService.resolvePath(path, user, Operation.READ);
	}

	/**
	 * Keeps the folder and swaps the extension, so folder/roads.shp gives folder/roads.shp and
	 * folder/roads.dbf.
	 */
	public List<Path> genNecessaryFilePaths(Path org) {
		List<Path> paths = new ArrayList<Path>();
		String fileName = getFileName(org);
		Path folderPath = org.dropLast();
		for (String suffix : necesseries) {
			paths.add(folderPath.concat(new Path(fileName + "." + suffix)));
		}
		return paths;
	}

	public List<Path> genOptionalFilePaths(Path org) {
		List<Path> paths = new ArrayList<Path>();
		String fileName = getFileName(org);
		Path folderPath = org.dropLast();
		for (String suffix : optionals) {
			paths.add(folderPath.concat(new Path(fileName + "." + suffix)));
		}
		return paths;
	}

	/**
	 * Returns whether every required file exists, plus the missing suffixes, each with a leading
	 * dot and a trailing space; with only the .dbf absent the result is (false, ".dbf ").
	 */
	public Tuple2<Boolean, String> validation(Path org, User user) {
		boolean[] validates = new boolean[necesseries.length];
		List<Path> fileList = genNecessaryFilePaths(org);
		for (int index = 0; index < fileList.size(); index++) {
			Path item = fileList.get(index);
			// Absolute paths are checked as given; only relative ones are resolved for the user.
			Path tmpPath = item.isAbsolute()?item: resolvePath(item, user);
			validates[index] = fsService.exists(tmpPath);
		}
		StringBuilder missing = new StringBuilder();
		for (int index = 0; index < validates.length; index++) {
			if (!validates[index]) {
				missing.append(".").append(necesseries[index]).append(" ");
			}
		}
		boolean isValid = true;
		for (int i = 0; i < validates.length; i++) {
			isValid = isValid && validates[i];
		}
		return new Tuple2<Boolean, String>(isValid, missing.toString());
	}

	/**
	 * Cuts at the last dot, so "a.b.shp" gives "a.b"; the name must contain a dot, or substring is
	 * called with -1 and throws.
	 */
	private String getFileName(Path org) {
		String fileName = org.lastPart();
		fileName = fileName.substring(0, fileName.lastIndexOf("."));
		return fileName;
	}

	/**
	 * Keys are the unresolved paths as strings, and files that don't exist are skipped. Streams
	 * are opened here and returned open.
	 */
	public Map<String, FsInputStream> getGeoDatafileContents(Path org, User user) {
		Map<String, FsInputStream> outputs = new HashMap<String, FsInputStream>();
		List<Path> fileList = genNecessaryFilePaths(org);
		for (Path item : fileList) {
			Path tmpPath = item.isAbsolute() ? item : resolvePath(item, user);
			if (fsService.exists(tmpPath)) {
				outputs.put(item.asString(), fsService.readFile(tmpPath));
			}
		}
		fileList = genOptionalFilePaths(org);
		for (Path item : fileList) {
			Path tmpPath = item.isAbsolute() ? item : resolvePath(item, user);
			if (fsService.exists(tmpPath)) {
				outputs.put(item.asString(), fsService.readFile(tmpPath));
			}
		}
		return outputs;
	}

	/**
	 * sysAttrs must be non-null; an empty map or a non-"shp" type yields an empty map, not null.
	 */
	public Map<String, FsInputStream> getGeoDatafileContents(Map<String, String> sysAttrs, User user) {
		if ((!sysAttrs.isEmpty()) && (GEO_SHAPE_TYPE.equalsIgnoreCase(sysAttrs.get(GEO_TYPE_KEY)))) {
			return getGeoDatafileContents(new Path(sysAttrs.get(GEO_SOURCE_ORIGIN)), user);
		}
		return new HashMap<String, FsInputStream>();
	}

	/**
	 * Same file selection as getGeoDatafileContents, but returns URIs of the unresolved paths
	 * instead of opening streams.
	 */
	public List<String> getGeoDataFilePaths(Map<String, String> sysAttrs, User user) {
		List<String> outputs = new ArrayList<String>();
		if ((!sysAttrs.isEmpty()) && (GEO_SHAPE_TYPE.equalsIgnoreCase(sysAttrs.get(GEO_TYPE_KEY)))) {
			Path org = new Path(sysAttrs.get(GEO_SOURCE_ORIGIN));
			List<Path> fileList = genNecessaryFilePaths(org);
			for (Path item : fileList) {
				Path tmpPath = item.isAbsolute() ? item : resolvePath(item, user);
				if (fsService.exists(tmpPath)) {
					outputs.add(item.asUri());
				}
			}
			fileList = genOptionalFilePaths(org);
			for (Path item : fileList) {
				Path tmpPath = item.isAbsolute() ? item : resolvePath(item, user);
				if (fsService.exists(tmpPath)) {
					outputs.add(item.asUri());
				}
			}
		}
		return outputs;
	}

	/**
	 * Replaces the first part of a "ds" scheme geo location path with the
	 * given dataset name.
	 * @param sysAttrs the system attributes holding the geo location
	 * @param dsName the dataset name to put in the path
	 * @return true if the geo location was changed
	 */
	public boolean mapGeoFileDSPaths(Map<String, String> sysAttrs, String dsName) {
		if (sysAttrs != null && GEO_SHAPE_TYPE.equalsIgnoreCase(sysAttrs.get(GEO_TYPE_KEY))) {
			if (sysAttrs.get(GEO_SOURCE_ORIGIN) == null) {
				return false;
			}
			Path path = new Path(sysAttrs.get(GEO_SOURCE_ORIGIN));
			// Any scheme containing "ds" qualifies, and nothing changes when the first part
			// already equals dsName.
			if (path.getScheme().contains("ds") && path.size() >= 1 && !path.getPart(0).equals(dsName)) {
				// drop(0) then addPart(0, ...) swaps only the first part: parts [old, x.shp]
				// become [dsName, x.shp].
				Path modifiedPath = path.drop(0).addPart(0, dsName);
				sysAttrs.put(GEO_SOURCE_ORIGIN, modifiedPath.asUri());
				return true;
			}
		}
		return false;
	}
}
