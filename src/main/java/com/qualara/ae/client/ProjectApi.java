/*
 * Declares the operations on projects addressed by name: creating one from a name and participants
 * or from a ProjectInfo, updating and deleting it, and changing and reading its participant and
 * viewer lists. It also covers listing projects, reading and setting version records, and taking
 * or releasing a project lock. Adding and removing calls return a Map<String, String>. Most calls
 * report failure as ApiException.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.ProjectFilter;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.ProjectVersionInfo;
import com.qualara.ae.client.meta.ProjectWithPrincipal;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The projects of the client API: their attributes, participants, viewers and data sources.
 */
public interface ProjectApi {

	Map<String, String> createProject(String projectName, Collection<Principal> participants) throws ApiException;

	Map<String, String> createProject(ProjectInfo projectInfo) throws ApiException;

	/**
	 * The project is chosen by targetProjectName and its values come from sourceProjectInfo;
	 * replaceAllAttributes is a Boolean object rather than a boolean, as in setVersionInfo.
	 */
	void updateProject(String targetProjectName, ProjectInfo sourceProjectInfo, Boolean replaceAllAttributes) throws ApiException;

	void deleteProject(String projectName) throws ApiException;

	/**
	 * Participant and viewer changes each take a whole collection of Principal in one call.
	 */
	Map<String, String> addParticipants(String projectName, Collection<Principal> participants) throws ApiException;

	Map<String, String> removeParticipants(String projectName, Collection<Principal> participants) throws ApiException;

	Map<String, String> addViewers(String projectName, Collection<Principal> viewers) throws ApiException;

	Map<String, String> removeViewers(String projectName, Collection<Principal> viewers) throws ApiException;

	ProjectInfo getProject(String projectName) throws ApiException;

	Collection<ProjectWithPrincipal> getProjects() throws ApiException;

	Collection<Principal> getParticipants(String projectName) throws ApiException;

	Collection<Principal> getViewers(String projectName) throws ApiException;

	String deleteVersion(String projectName, String version) throws ApiException;

	/**
	 * Of the lock calls, only lockProject names a version; isProjectLock, unlockProject and
	 * discardProjectLock go by project name alone.
	 */
	String lockProject(String projectName, String version) throws ApiException;

	Boolean isProjectLock(String projectName) throws ApiException;

	String unlockProject(String projectName) throws ApiException;

	void discardProjectLock(String projectName) throws ApiException;

	List<ProjectVersionInfo> getVersions(String projectName) throws ApiException;

	/**
	 * Reads one version's record by project name and version string; setVersionInfo writes to the
	 * same address.
	 */
	ProjectVersionInfo getVersionInfo(String projectName, String version) throws ApiException;

	String setVersionInfo(String projectName, String version, ProjectVersionInfo versionInfo, Boolean replaceAllAttributes) throws ApiException;

	List<ProjectInfo> findProjects(ProjectFilter projFilter);
}

