/*
 * Supplies the physical folders the engine uses. Temp and component roots come from configuration,
 * per-execution folders come from an execution id, and component framework folders sit under the
 * configured bin path, chosen by OS and architecture. The OS folder name is picked once at class
 * load. The three root paths are computed on first request and cached, and path resolution and
 * relativizing are passed on to PathServiceHelper.
 */
package com.qualara.ae.pathservice.impl;

import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.PathServiceHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Default implementation of the PathService service
 *
 */
public class PathServiceImpl implements PathService
{
	private final static Logger log = LogManager.getLogger(PathServiceImpl.class);
	
	/**
	 * Relative root for execution temp folders, so execution e1 gets .temp/e1.
	 */
	public final static String TEMP = ".temp";
	
	/**
	 * Chosen once at class load from whether os.arch contains "64": "amd64" gives ext_64 and "x86"
	 * gives ext_32. LIB_FOLDER and APP_FOLDER follow the same rule.
	 */
	protected final static String EXT_FOLDER =
		(System.getProperty("os.arch").contains("64") ? "ext_64" : "ext_32");
	
	protected final static String LIB_FOLDER =
		(System.getProperty("os.arch").contains("64") ? "lib_64" : "lib_32");
	
	protected final static String APP_FOLDER =
		(System.getProperty("os.arch").contains("64") ? "app_64" : "app_32");
	
	/**
	 * Appended straight to the bin path, not under the OS folder.
	 */
	protected final static String CF_ARCHIVE = "cf.zip";

	/**
	 * Default kept when os.name matches no known case. It is declared above the static block so
	 * this initializer runs first, and the block's choice then overwrites it.
	 */
	public static String OS = "linux";

	/**
	 * Null until the matching getter first runs. Being volatile, a value written by one thread is
	 * visible to others.
	 */
	private volatile Path aeTempPath;
	private volatile Path afTempPath;
	private volatile Path afComponentsPath;

	public PathServiceImpl()
	{
	}

	/**
	 * "zLinux", "AIX" and "Linux" must match os.name exactly, while Windows is matched
	 * case-insensitively by substring. On Linux, an os.arch containing PPC (for example "ppc64le")
	 * selects ppc64le.
	 */
	static
	{
		if (log.isEnabled(Level.DEBUG)) log.debug("os.arc:" + System.getProperty("os.arch"));
		String osName = System.getProperty("os.name");

		if (osName.equals("zLinux"))
		{
			OS = "zlinux";
		}
		else if (osName.toLowerCase().contains("windows"))
		{
			OS = "windows";
		}
		else if (osName.equals("AIX"))
		{
			OS = "aix";
		}
		else if (osName.equals("Linux"))
		{
			if(System.getProperty("os.arch").toUpperCase().contains("PPC"))
			{
				OS = "ppc64le";
			}
			else {
				OS = "linux";
			}
		}
		else
		{
			if (log.isEnabled(Level.WARN)) log.warn("Unknown OS: " + osName);
		}

		if (log.isEnabled(Level.DEBUG)) log.debug("Binaries taken for OS " + OS + " full OS name: " + osName);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getAnalyticEngineTempPath()
	 */
	@Override
	public Path getAnalyticEngineTempPath()
	{
		if (aeTempPath == null)
		{
			// A relative setting such as the default "as-temp" is resolved against the JVM working
			// directory: with working dir /opt/srv this gives /opt/srv/as-temp. Once cached, later
			// configuration changes are not picked up.
			aeTempPath = new Path(new File(Config.getString("ae.temp.path", "as-temp")).getAbsolutePath()).asAbsolute();
		}
		return aeTempPath;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getAnalyticFrameworkTempPath()
	 */
	public Path getAnalyticFrameworkTempPath()
	{
		if (afTempPath == null)
		{
			afTempPath = new Path(new File(Config.getString("af.temp.path", "af-temp")).getAbsolutePath()).asAbsolute();
		}
		return afTempPath;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getAnalyticFrameworkComponentsPath()
	 */
	public Path getAnalyticFrameworkComponentsPath()
	{
		if (afComponentsPath == null)
		{
			afComponentsPath = new Path(new File(Config.getString("af.components.path", "af-components")).getAbsolutePath()).asAbsolute();
		}
		return afComponentsPath;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getDirectorTempContainerPath(java.lang.String)
	 */
	@Override
	public Path getDirectorTempContainerPath(String executionId)
	{
		// With af temp /x/af-temp and id e1 this gives /x/af-temp/director/e1/.containers.
		return getAnalyticFrameworkTempPath().appendPart("director").appendPart(executionId).appendPart(".containers");
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getDirectorTempFilesPath(java.lang.String)
	 */
	@Override
	public Path getDirectorTempFilesPath(String executionId)
	{
		return getAnalyticFrameworkTempPath().appendPart("director").appendPart(executionId).appendPart(".tempfiles");
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getExecutionTempLocation(java.lang.String)
	 */
	@Override
	public Path getExecutionTempLocation(String executionId)
	{
		// The result stays relative: e1 gives .temp/e1, and the two methods below add out or dmout
		// to it.
		return new Path(TEMP).appendPart(executionId);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getProjectTempDataLocation(java.lang.String)
	 */
	public Path getProjectTempDataLocation(String executionId)
	{
		return getExecutionTempLocation(executionId).appendPart("out");
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getProjectTempDataModelLocation(java.lang.String)
	 */
	@Override
	public Path getProjectTempDataModelLocation(String executionId)
	{
		return getExecutionTempLocation(executionId).appendPart("dmout");
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#getAnalyticEngineTempContainerPath()
	 */
	@Override
	public Path getAnalyticEngineTempContainerPath()
	{
		return getAnalyticEngineTempPath().appendPart(".tempContainers");
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#resolvePath(com.qualara.utilities.path.Path, com.qualara.ae.security.User, com.qualara.ae.pathservice.Operation)
	 */
	@Override
	public Path resolvePath(Path path, User user, Operation op)
	{
		// The helper takes the operation before the user, so the arguments are reordered here.
		return PathServiceHelper.resolvePath(path, op, user);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.pathservice.PathService#asRelative(com.qualara.utilities.path.Path, com.qualara.ae.security.User)
	 */
	@Override
	public Path asRelative(Path physicalPath, User user)
	{
		return PathServiceHelper.asRelative(physicalPath, user);
	}
	
	@Override
	public Path getComponentFrameworkArchivePath()
	{
		// The configuration is read on every call with no default, unlike the cached temp roots.
		String cfBinPath = Config.getString("component.framework.bin.path");
		return new Path(cfBinPath).appendPart(CF_ARCHIVE);
	}

	@Override
	public Path getComponentFrameworkRootPath()
	{
		String cfBinPath = Config.getString("component.framework.bin.path");
		// With bin path /cf and OS linux this gives /cf/linux.
		return new Path(cfBinPath).appendPart(OS);
	}

	
	@Override
	public Path getComponentFrameworkComponentsPath()
	{
		String cfBinPath = Config.getString("component.framework.bin.path");
		// On 64-bit Linux this gives /cf/linux/ext_64.
		return new Path(cfBinPath).appendPart(OS).appendPart(EXT_FOLDER);
	}

	@Override
	public Path getComponentFrameworkSharedLibariesPath()
	{
		String cfBinPath = Config.getString("component.framework.bin.path");
		return new Path(cfBinPath).appendPart(OS).appendPart(LIB_FOLDER);
	}
	
	@Override
	public Path getComponentFrameworkTempPath()
	{
		// Unlike the bin-based paths, no OS or architecture folder is added.
		String cfTempPath = Config.getString("component.framework.temp.path");
		return new Path(cfTempPath);
	}
	
	@Override
	public Path getComponentFrameworkAppPath()
	{
		String cfBinPath = Config.getString("component.framework.bin.path");
		return new Path(cfBinPath).appendPart(OS).appendPart(APP_FOLDER);
	}
	
	@Override
	public Map<String, String> getComponentFrameworkAppMapping()
	{
		// Returns a new empty mutable map on every call.
		return new HashMap<String, String> ();
	}
}
