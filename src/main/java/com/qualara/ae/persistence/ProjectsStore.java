/*
 * Declares the storage of projects: creating, renaming, updating and deleting them, and listing
 * them all, by principal, by viewer or by filter. It also manages their participants, viewers,
 * linked data sources and paths. Most methods find the project by its name, and linkDataSource and
 * unlinkDataSource name the data source as a string too.
 */
package com.qualara.ae.persistence;

import com.qualara.ae.persistence.data.DataSourceRecord;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.persistence.data.ProjectFilter;
import com.qualara.ae.persistence.data.Viewer;
import com.qualara.ae.persistence.exception.PersistenceException;

import java.util.Collection;

/**
 * The projects of a consumer, with their participants, viewers and data sources.
 */
public interface ProjectsStore {

	/**
	 * Unlike the other methods, it lists no PersistenceException in a throws clause.
	 */
	Project getProject(String name);

	void createProject(Project projects) throws PersistenceException;

	/**
	 * Takes the current name and a whole new Project, whose own name is final once built.
	 */
	void updateProject(String projectName, Project newProject) throws PersistenceException;

	void addParticipant(String projectName, Principal participant) throws PersistenceException;

	void deleteParticipant(String projectName, Principal participant) throws PersistenceException;

	Collection<Principal> getParticipants(String projectName) throws PersistenceException;

	Collection<Viewer> getViewers(String projectName) throws PersistenceException;

	void addViewer(String projectName, Viewer viewer) throws PersistenceException;

	void removeViewer(String projectName, Viewer viewer) throws PersistenceException;

	void linkDataSource(String projectName, String dataSourceName) throws PersistenceException;

	Collection<DataSourceRecord> getDataSources(String projectName) throws PersistenceException;

	void unlinkDataSource(String projectName, String dataSourceName) throws PersistenceException;

	void deleteProject(String projectName) throws PersistenceException;

	Collection<Project> getProjects() throws PersistenceException;

	/**
	 * Overloaded with the Viewer variant. Since Viewer extends Principal, the compile-time type of
	 * the argument picks the overload: a variable typed Principal calls this one even when it
	 * holds a Viewer.
	 */
	Collection<Project> getProjects(Principal principal) throws PersistenceException;

	Collection<Project> getProjects(Viewer viewer) throws PersistenceException;

	void updateProjectName(String projectName, String newProjectName) throws PersistenceException;

	void addPaths(String projectName, String... paths) throws PersistenceException;

	void deletePaths(String projectName, String... paths) throws PersistenceException;

	Collection<Project> getProjects(ProjectFilter projectFilter) throws PersistenceException;
}
