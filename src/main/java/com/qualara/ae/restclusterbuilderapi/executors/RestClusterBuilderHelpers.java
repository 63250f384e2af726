/*
 * Maps a repository id to a directory under TAProperties.LOCAL_FINAL_REPOSITORY_PATH and runs
 * cluster building, paged listing and deletion there. Each call creates a new
 * ClusterBuilderAPI_Lucene, so the helpers share no state. buildClusters, getClusters and the
 * single-argument delete check the id with resolveRepositoryPath before any Lucene call. The
 * two-argument delete passes its repository argument through unchanged.
 */
package com.qualara.ae.restclusterbuilderapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.clusterbuilder.ClusterInfo;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterAPIException;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI_Lucene;
import com.ibm.spss.textanalytics.utils.TimeUtil;
import com.qualara.ta.common.TAProperties;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Helper class for the 'Cluster builder' REST APIs
 */
public class RestClusterBuilderHelpers {
	
	private static final Logger log = Logger.getLogger(RestClusterBuilderHelpers.class);

	/**
	 * Joins root and id, then compares the normalized absolute paths. With root /repo, the id
	 * "../etc" normalizes to /etc, outside the root, while an id of "." or "" normalizes to the
	 * root itself; both cases throw IllegalArgumentException, which the executors report as
	 * UNKNOWN_ERROR. Path.startsWith compares whole name elements, so /repo2 does not count as
	 * inside /repo.
	 */
	private static String resolveRepositoryPath(String repositoryId) {
		String repositoryPath= TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator + repositoryId;
		Path base= Paths.get(TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator).toAbsolutePath().normalize();
		Path target= Paths.get(repositoryPath).toAbsolutePath().normalize();
		if (!target.startsWith(base) || target.equals(base)) {
			throw new IllegalArgumentException("Invalid repository: " + repositoryId);
		}
		// Returns the joined string rather than the normalized Path; both name the same location.
		return repositoryPath;
	}
	
	public static ClusterBuilderAPI.BuildClustersResult buildClusters(String repositoryId, ClusterBuilderAPI.ClusterParams params) throws ClusterAPIException {
		
		// Start time for the elapsed-time figure logged on completion.
		Date date= new Date();

		if(log.isEnabledFor(Level.INFO)) {
			log.info("Build Clusters started...");
		}
		
		if(log.isEnabledFor(Level.INFO)) {
			log.info("Build Clusters with params: "+ params.toString());
		}

		ClusterBuilderAPI_Lucene api= new ClusterBuilderAPI_Lucene();
		String repositoryPath= resolveRepositoryPath(repositoryId);
		
		ClusterBuilderAPI.BuildClustersResult result= api.buildClusters(repositoryPath, params);

		if(log.isEnabledFor(Level.INFO)) {
			log.info("Build Clusters completed in "+ TimeUtil.getElapsedTime(date));
		}

		return result;
	}

	public static PagedResult<ClusterInfo> getClusters(String repositoryId, ClusterBuilderAPI.ClusterSortConfig sortConfig, int pageNum, int perPage) throws ClusterAPIException {

		ClusterBuilderAPI_Lucene api= new ClusterBuilderAPI_Lucene();
		String repositoryPath= resolveRepositoryPath(repositoryId);

		PagedResult<ClusterInfo> clusters= api.getClusters(repositoryPath, sortConfig, pageNum, perPage);

		return clusters;
	}
	
	public static void delete(String repositoryId) throws ClusterAPIException {
		
		ClusterBuilderAPI_Lucene api= new ClusterBuilderAPI_Lucene();
		String repositoryPath= resolveRepositoryPath(repositoryId);
		
		api.delete(repositoryPath);
	}
	
	public static void delete(String repository, Collection<String> clusterNames) throws ClusterAPIException {
		
		ClusterBuilderAPI_Lucene api= new ClusterBuilderAPI_Lucene();
		api.delete(repository, clusterNames);
	}
	
}
