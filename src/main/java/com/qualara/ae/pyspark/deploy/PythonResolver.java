/*
 * Builds one Python search path by joining the config folder's "scripts" directory, with any .zip
 * files inside it, to a PySpark directory and the .zip files in its "lib" folder. The single
 * instance is created in a static field, so init runs during class initialisation and the
 * filesystem is scanned only once. wellDeployed tells callers whether both parts were found, and
 * getPythonPath returns the joined string.
 */
package com.qualara.ae.pyspark.deploy;

import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;

import java.io.File;
import java.io.FileFilter;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.SparkContext;

import scala.Option;

public class PythonResolver {
	private static final Logger log = LogManager.getLogger(PythonResolver.class);
	/**
	 * Stays null unless both the scripts folder and a Spark Python location were found.
	 */
	private String pythonPath;
	private static PythonResolver THIS = new PythonResolver();
	
	private PythonResolver() {
		init();
	}
	
	private void init() {
		String asPythonPath = getAsPythonPath();
		Tuple2<String, String> sparkPythonPath = getSparkPythonPath();
		
		// Both parts are required; otherwise pythonPath stays null and wellDeployed returns false.
		if (asPythonPath != null && sparkPythonPath != null && sparkPythonPath._1() != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(asPythonPath).append(File.pathSeparatorChar).append(sparkPythonPath._1());
			// _2 already begins with a path separator, so no separator is added here. For example,
			// "/cfg/scripts", "/spark/python" and lib ":/spark/python/lib/a.zip" give
			// "/cfg/scripts:/spark/python:/spark/python/lib/a.zip" on Unix.
			if (sparkPythonPath._2() != null) { sb.append(sparkPythonPath._2()); }
			pythonPath = sb.toString();
		}
		
		if (log.isEnabled(Level.INFO)) {
			log.info("pythonPath " + pythonPath);
		}
	}
	
	private String getAsPythonPath() {
		StringBuilder sb = new StringBuilder();
		// If the property is unset, the parent is null and "scripts" resolves against the working
		// directory.
		String configPath = System.getProperty("config.folder.path");
		File asPythonFile = new File(configPath, "scripts");
		String lib = null;
		if (asPythonFile.exists()) {
			sb.append(asPythonFile.getAbsolutePath());
			// Zip files are looked up directly inside "scripts", not in a lib subfolder.
			lib = getOtherLibPaths(asPythonFile);
			if (lib != null) { sb.append(File.separatorChar).append(lib); }
			return sb.toString();
		}
		return null;
	}
	
	/**
	 * Tries in order: the configured lib path, then a folder beside the Spark jar's parent, then
	 * SPARK_HOME; if none exists it falls back to the jar path itself, or null without a jar.
	 */
	private Tuple2<String, String> getSparkPythonPath() {
		File pySparkDir = null;
		String pySparkProps = Config.getString("spark.python.lib.path");
		if (pySparkProps != null) {
			pySparkDir = new File(pySparkProps);
			Tuple2<String, String> pathTuple = toPathTuple2(pySparkDir);
			if (pathTuple != null) {
				return pathTuple;
			}
		}
		String pythonFolderName = Config.getString("spark.python.folder.name", "python");
		Option<String> sparkJarOption = SparkContext.jarOfClass(SparkContext.class);
		// Spark classes loaded from a folder have no jar; then only SPARK_HOME is tried.
		File sparkJarFile = sparkJarOption.isDefined() ? new File(sparkJarOption.get()) : null;
		Tuple2<String, String> pathTuple = null;
		if (sparkJarFile != null) {
			// Goes two levels up from the jar. For example, /opt/spark/jars/core.jar gives
			// /opt/spark/python.
			pySparkDir = new File(sparkJarFile.getParentFile().getParentFile(), pythonFolderName);
			pathTuple = toPathTuple2(pySparkDir);
		}
		if (pathTuple != null) {
			return pathTuple;
		}
		
		// A SPARK_HOME system property takes precedence over the environment variable.
		String sparkHomeProps = System.getProperty("SPARK_HOME", System.getenv().get("SPARK_HOME"));	
		if (sparkHomeProps != null && !sparkHomeProps.isEmpty()) {
			pySparkDir = new File(sparkHomeProps, pythonFolderName);
			pathTuple = toPathTuple2(pySparkDir);
			if (pathTuple != null) {
				return pathTuple;
			}
		} else {
			if (log.isEnabled(Level.WARN)) { log.warn("PySpark runtime unavailable!"); }
		}
		// Last resort: the jar path alone, with no lib part.
		return sparkJarFile != null ? new Tuple2<String, String>(sparkJarFile.getAbsolutePath(), null) : null;
	}
	
	private Tuple2<String, String> toPathTuple2(File pySparkDir) {
		// Returns null unless the path is an existing directory; _2 is null when lib holds no
		// zips.
		if (pySparkDir.exists() && pySparkDir.isDirectory()) { 
			return new Tuple2<String, String>(pySparkDir.getAbsolutePath(), getOtherLibPaths(new File(pySparkDir, "lib")));
		}
		return null;
	}
	
	/**
	 * Matches ".zip" case-insensitively and returns each match prefixed by a path separator, such
	 * as ":/p/a.zip:/p/b.zip". It returns null when the folder is missing or holds no zips.
	 */
	private String getOtherLibPaths(File pySparkLibDir) {
		if (pySparkLibDir.exists() && pySparkLibDir.isDirectory()) {
			File[] childFiles = pySparkLibDir.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					return pathname.getName().toLowerCase().endsWith(".zip");
				}
			});
			if (childFiles != null && childFiles.length > 0) {
				StringBuilder sb = new StringBuilder();
				for(File file : childFiles) {
					sb.append(File.pathSeparatorChar).append(file.getAbsolutePath());
				}
				return sb.toString();
			}
		}
		return null;
	}
	
	public static PythonResolver get() {
		return THIS;
	}
	
	public boolean wellDeployed() {
		return pythonPath != null;
	}
	
	public String getPythonPath() {
		return pythonPath;
	}
}
