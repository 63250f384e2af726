package com.qualara.ae.pathservice;

import com.qualara.ae.security.User;
import com.qualara.utilities.path.Path;

import java.util.Map;

/**
 * Resolves logical paths to actual server physical paths.
 *
 */
public interface PathService
{
	/**
	 * Fixed server locations. The executionId variants below add the id as one path segment,
	 * giving each run its own folder.
	 */
	public Path getAnalyticEngineTempPath();

	public Path getAnalyticFrameworkTempPath();

	public Path getAnalyticFrameworkComponentsPath();

	public Path getComponentFrameworkArchivePath();
	
	public Path getComponentFrameworkRootPath();
	
	public Path getComponentFrameworkComponentsPath();
	
	public Path getComponentFrameworkSharedLibariesPath();
	
	public Path getComponentFrameworkTempPath();
	
	public Path getComponentFrameworkAppPath();
	
	public Map<String, String> getComponentFrameworkAppMapping();
	
	public Path getAnalyticEngineTempContainerPath();
	
	public Path getDirectorTempContainerPath(String executionId);
	
	public Path getDirectorTempFilesPath(String executionId);
	
	public Path getExecutionTempLocation(String executionId);
	
	public Path getProjectTempDataLocation(String executionId);
		
	public Path getProjectTempDataModelLocation(String executionId);
	
	/**
	 * Resolves the logical path to an absolute physical one.
	 * 
	 * @param path
	 * @param user
	 * @param op
	 * @return
	 */
	public Path resolvePath(Path path, User user, Operation op);

	/**
	 * Converts a physical path to a relative one according to a user path set.
	 * If the path is not inside the user path set the path is returned as is.
	 * 
	 * @param physicalPath
	 * @param user
	 * @return
	 */
	public Path asRelative(Path physicalPath, User user);

}
