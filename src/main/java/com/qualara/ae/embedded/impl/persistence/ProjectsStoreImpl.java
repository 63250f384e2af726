/*
 * Keeps projects in memory by name, with separate per-project maps of participants, viewers and
 * linked data sources that are keyed by the same project name. Methods that add or remove entries
 * check the project here and the principal or data source through the embedded store's other
 * stores. Per-project maps are created lazily, and the first writer's map wins through
 * putIfAbsent. Renames move all three side maps to the new name. The principal store's
 * deletePrincipal calls removePrincipals to clear a deleted name from every project.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.DataSourceRecord;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.persistence.data.ProjectFilter;
import com.qualara.ae.persistence.data.Viewer;
import com.qualara.ae.persistence.exception.PersistenceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory project store keyed by project name, with per-project maps of participants, viewers
 * and linked data sources.
 */
public class ProjectsStoreImpl implements ProjectsStore
{
	/**
	 * Project name to project; every side map below uses the same key, so it must stay in step
	 * with this map on delete and rename.
	 */
	private ConcurrentHashMap<String, Project> projectStore;
	/**
	 * Project name to a map from principal name to the participant object given to addParticipant.
	 */
	private ConcurrentHashMap<String, ConcurrentHashMap<String, Principal>> participants;
	/**
	 * Project name to a map from viewer name to viewer.
	 */
	private ConcurrentHashMap<String, ConcurrentHashMap<String, Viewer>> viewers;
	/**
	 * Project name to a map from data source name to the data source taken from the data source
	 * store.
	 */
	private ConcurrentHashMap<String, ConcurrentHashMap<String, DataSource>> datasources;
	/**
	 * Gives access to the principal and data source stores for existence checks.
	 */
	private EmbeddedStore embeddedStore;
	
	public ProjectsStoreImpl(EmbeddedStore embeddedStore) {
		// Initial capacity 8, load factor 0.9 and concurrency level 2, the same sizing used by the
		// other outer maps.
		projectStore = new ConcurrentHashMap<String, Project>(8, .9f, 2);
		participants = new ConcurrentHashMap<String, ConcurrentHashMap<String, Principal>>(8,.9f,2);
		viewers = new ConcurrentHashMap<String, ConcurrentHashMap<String, Viewer>>(8,.9f,2);
		datasources = new ConcurrentHashMap<String, ConcurrentHashMap<String, DataSource>>(8,.9f,2);
		this.embeddedStore = embeddedStore;
	}
	
	@Override	
	public Project getProject(String name) {
	    return projectStore.get(name);
	}
	
	@Override
	public void createProject(Project projects) throws PersistenceException 
	{
		// Plain put: creating an existing name replaces the project silently, and its participant,
		// viewer and data source maps stay attached.
		projectStore.put(projects.getName(), projects);
	}

	@Override
	public void updateProject(String projectName, Project newProject)
			throws PersistenceException 
	{
		// A new name renames the project, with its participants, viewers and data sources.
		projectStore.put(newProject.getName(), newProject);
		// The put comes before this check, so when the names are equal the stored project is
		// simply replaced and the side maps stay where they are; for example, updating "a" with a
		// project named "b" stores "b", drops "a" and moves the side maps of "a" to "b".
		if (!projectName.equals(newProject.getName())) {
			projectStore.remove(projectName);
			rename(participants, projectName, newProject.getName());
			rename(viewers, projectName, newProject.getName());
			rename(datasources, projectName, newProject.getName());
		}
	}

	/**
	 * Moves the side-map entry from the old key to the new one. With nothing under the old name it
	 * does nothing and leaves any entry under the new name. Otherwise it overwrites that entry.
	 * The remove and put are two separate steps, not one atomic move.
	 */
	private static <V> void rename(ConcurrentHashMap<String, V> byProject, String projectName, String newProjectName) {
		V entries = byProject.remove(projectName);
		if (entries != null) {
			byProject.put(newProjectName, entries);
		}
	}

	@Override
	public void addParticipant(String projectName, Principal participant)
			throws PersistenceException
	{
		// Adding to an unknown project fails before any per-project map is created.
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		// The participant must exist in the principal store under the same name.
		Principal curPrin = embeddedStore.getPrincipalStore().getPrincipal(participant.getName());
		if( curPrin == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_FIND_PARTICIPANT, participant.getName());
		}
		
		ConcurrentHashMap<String, Principal> curParticipants = participants.get(projectName);
		// Lost races on creating the per-project map are resolved by adopting the map that
		// putIfAbsent kept.
		if( curParticipants == null ) {
			curParticipants = new ConcurrentHashMap<String, Principal>(4,.9f,1);
			ConcurrentHashMap<String, Principal> prevParticipants = participants.putIfAbsent(projectName, curParticipants);
			if( prevParticipants != null ) {
				curParticipants = prevParticipants;
			}
		}
		
		// The given participant object is stored, not the one found in the principal store; a
		// duplicate name fails.
		Principal existParticipant = curParticipants.putIfAbsent(participant.getName(), participant);
		// Duplicate check is by principal name, not by object identity.
		if( existParticipant != null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_ADD_PARTICIPANT);
		}	
	}

	@Override
	public void deleteParticipant(String projectName, Principal participant)
			throws PersistenceException 
	{
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		// A name no longer in the principal store cannot be removed here, even if it is still
		// listed on the project.
		Principal curPrin = embeddedStore.getPrincipalStore().getPrincipal(participant.getName());
		if( curPrin == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_FIND_PARTICIPANT, participant.getName());
		}
		
		ConcurrentHashMap<String, Principal> curParticipants = participants.get(projectName);
		// Removing from a project that has no participants, or a name not listed, is reported as
		// an invalid operation rather than ignored.
		if( curParticipants == null ) {
			// No participant map yet means the project never had a participant added.
			throw new PersistenceException(ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
		}
		
		Principal delPrin = curParticipants.remove(participant.getName());
		if( delPrin == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
		}
		
	}

	@Override
	public Collection<Principal> getParticipants(String projectName)
			throws PersistenceException 
	{
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		// A project whose participant map was never created has no participants yet.
		ConcurrentHashMap<String, Principal> curParticipants = participants.get(projectName);
		if( curParticipants == null ) {
			return new ArrayList<Principal>();
		}
		else
		{
			// Live view of the participant map; projects with none return a new empty list.
			return curParticipants.values();
		}
	}

	@Override
	public Collection<Viewer> getViewers(String projectName)
			throws PersistenceException 
	{
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		// Same pattern as getParticipants: unknown project throws, no map yields a fresh empty
		// list, otherwise the live values view is returned.
		ConcurrentHashMap<String, Viewer> curViewers = viewers.get(projectName);
		if( curViewers == null ) {
			return new ArrayList<Viewer>();
		}
		else
		{
			return curViewers.values();
		}

	}

	@Override
	public void addViewer(String projectName, Viewer viewer)
			throws PersistenceException 
	{
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		// The viewer name must match an existing principal, though a Viewer object rather than the
		// principal is stored.
		Principal curPrin = embeddedStore.getPrincipalStore().getPrincipal(viewer.getName());
		if( curPrin == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_GET_VIEWER, viewer.getName());
		}
		
		// Lazily created per project, with the same putIfAbsent adoption as the participant map.
		ConcurrentHashMap<String, Viewer> curViewers = viewers.get(projectName);
		if( curViewers == null ) {
			curViewers = new ConcurrentHashMap<String, Viewer>(4,.9f,1);
			ConcurrentHashMap<String, Viewer> prevViewers = viewers.putIfAbsent(projectName, curViewers);
			if( prevViewers != null ) {
				curViewers = prevViewers;
			}
		}
		
		// Viewers are kept by name, so one name can be a viewer once per project.
		Principal existViewer = curViewers.putIfAbsent(viewer.getName(), viewer);
		// A second add of the same viewer name to one project fails.
		if( existViewer != null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_ADD_VIEWER);
		}
		
	}

	@Override
	public void removeViewer(String projectName, Viewer viewer)
			throws PersistenceException 
	{
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		Principal curPrin = embeddedStore.getPrincipalStore().getPrincipal(viewer.getName());
		if( curPrin == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_GET_VIEWER, viewer.getName());
		}
		
		// Removing from a project that has no viewer map, or a name it does not hold, is an
		// invalid operation rather than a no-op.
		ConcurrentHashMap<String, Viewer> curViewers = viewers.get(projectName);
		if( curViewers == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
		}
		
		Principal delPrin = curViewers.remove(viewer.getName());
		if( delPrin == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
		}
		
	}

	@Override
	public void linkDataSource(String projectName, String dataSourceName)
			throws PersistenceException 
	{
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		// The name is resolved in the data source store; an unknown data source fails before the
		// project's map is touched.
		DataSource curDS = embeddedStore.getDataSourceStore().getDataSource(dataSourceName);
		if( curDS == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_GET_DATASOURCE, dataSourceName);
		}
		
		ConcurrentHashMap<String, DataSource> curDSs = datasources.get(projectName);
		if( curDSs == null ) {
			curDSs = new ConcurrentHashMap<String, DataSource>(4, .9f, 1);
			ConcurrentHashMap<String, DataSource> prevDSs = datasources.putIfAbsent(projectName, curDSs);
			if( prevDSs != null ) {
				curDSs = prevDSs;
			}
		}
		
		// The data source stored is the one from the data source store, not a caller-supplied
		// object.
		DataSource existDS = curDSs.putIfAbsent(dataSourceName, curDS);
		// Linking a data source the project already has fails, with a project-create code rather
		// than a dedicated one.
		if( existDS != null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_CREATE);
		}
		
	}

	@Override
	public Collection<DataSourceRecord> getDataSources(String projectName)
			throws PersistenceException 
	{
		// Unlike the other readers, an unknown project yields an empty list here instead of an
		// exception.
		List<DataSourceRecord> res = new ArrayList<DataSourceRecord>();
		
		// Without a data source map the method returns the new empty list.
		ConcurrentHashMap<String, DataSource> curDSs = datasources.get(projectName);
		if( curDSs != null ){
			Iterator<DataSource> it = curDSs.values().iterator();
			while(it.hasNext())
			{
				DataSource curSource = it.next();
				// Each linked data source becomes a new record of name and type, so the list is a
				// copy in map iteration order, not sorted.
				DataSourceRecord curRec = new DataSourceRecord(curSource.getName(), curSource.getType());
				res.add(curRec);
			}
		}
		
		return res;
	}

	@Override
	public void unlinkDataSource(String projectName, String dataSourceName)
			throws PersistenceException 
	{
		// The project and the data source must both exist, but a data source not linked to the
		// project is ignored silently.
		Project curProj = projectStore.get(projectName);
		if( curProj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName );
		}
		
		DataSource curDS = embeddedStore.getDataSourceStore().getDataSource(dataSourceName);
		if( curDS == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_GET_DATASOURCE, dataSourceName );
		}
		
		ConcurrentHashMap<String, DataSource> curDSs = datasources.get(projectName);
		if( curDSs != null ){
			curDSs.remove(dataSourceName);
		}
		
	}

	@Override
	public void deleteProject(String projectName) throws PersistenceException 
	{
		// Removing the project first means a concurrent lookup cannot find a project whose side
		// maps are half cleared.
		Project proj = projectStore.remove(projectName);
		// Nothing is removed from the side maps when the project name is unknown.
		if( proj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		viewers.remove(projectName);
		participants.remove(projectName);
		datasources.remove(projectName);
	}

	@Override
	public Collection<Project> getProjects() throws PersistenceException 
	{
		// Live, unsorted view of all stored projects.
		return projectStore.values();
	}

	@Override
	public Collection<Project> getProjects(Principal principal)
			throws PersistenceException 
	{
		// The principal must exist in the principal store, or the search fails before scanning.
		Principal curPrin = embeddedStore.getPrincipalStore().getPrincipal(principal.getName());
        if( curPrin == null ) {
            throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_FIND_PARTICIPANT, principal.getName());
        }
        
        List<Project> res = new ArrayList<Project>();
		// Scans only projects that have a participant map; the key enumeration is weakly
		// consistent, so projects added during the scan may be missed.
		Enumeration<String> projs = participants.keys();
		while(projs.hasMoreElements())
		{
			String curProjName = projs.nextElement();
			ConcurrentHashMap<String, Principal> el = participants.get(curProjName);
			// A project deleted or renamed concurrently can make getProject return null, which is
			// then added to the result.
			if( el.get(principal.getName()) != null ) {
				res.add(getProject(curProjName));
			}
		}
		return res;
	}

	@Override
	public Collection<Project> getProjects(Viewer viewer)
			throws PersistenceException 
	{
		Principal curPrin = embeddedStore.getPrincipalStore().getPrincipal(viewer.getName());
        if( curPrin == null ) {
            // Uses a different error code from the participant search for the same
            // missing-principal case.
            throw new PersistenceException(ApplicationCode.PROJECT_CANNOT_GET_PRINCIPAL, viewer.getName());
        }
        
        List<Project> res = new ArrayList<Project>();
        // Same scan as the participant search, over the viewer maps and keyed by viewer name.
        Enumeration<String> projs = viewers.keys();
        while(projs.hasMoreElements())
        {
            String curProjName = projs.nextElement();
            ConcurrentHashMap<String, Viewer> el = viewers.get(curProjName);
            if( el.get(viewer.getName()) != null ) {
                res.add(getProject(curProjName));
            }
        }
        
        return res;
	}

	@Override
	public void updateProjectName(String projectName, String newProjectName)
			throws PersistenceException
	{
		// Rename copies the project under the new name and moves participant, viewer and data
		// source entries to the new name.
		Project proj = projectStore.remove(projectName);
		// The old name is removed before the new one is stored, so for a moment neither name finds
		// the project.
		if( proj == null ) {
			throw new PersistenceException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
		}
		
		// Description, timestamp, public flag, creation date and creator are copied; the
		// modification time becomes the current time.
		Project newProj = new Project(newProjectName, 
			proj.getDescription(), 
			proj.getTimeStamp(),
			proj.isPublic(), 
			proj.getCreationDate(),
			proj.getCreatedBy(),
            System.currentTimeMillis(),
            proj.getModifiedBy());
		// The display name is set on the old object, which is no longer stored; the new project
		// gets its modification time reset to now.
		proj.setDisplayName(newProjectName);
		
		// Attributes and system attributes are copied into the new object, and the temp flag is
		// carried over when set.
		newProj.addAttributes(proj.getAttributes());
		newProj.addSystemAttributes(proj.getSystemAttributes());
		if( proj.isTemp() ) {
			newProj.setTemp();
		}
		
		// Plain put: an existing project with the new name is overwritten.
		projectStore.put(newProjectName, newProj);
		// Side maps follow the project only after it is stored under the new name.
		rename(participants, projectName, newProjectName);
		rename(viewers, projectName, newProjectName);
		rename(datasources, projectName, newProjectName);
	}

	@Override
	public void addPaths(String projectName, String... paths)
			throws PersistenceException 
	{
		// Path operations are not supported by this store.
		throw new UnsupportedOperationException();
	}

	@Override
	public void deletePaths(String projectName, String... paths)
			throws PersistenceException 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Collection<Project> getProjects(ProjectFilter projectFilter)
			throws PersistenceException {
		// Filtered queries are not supported by this store either.
		throw new UnsupportedOperationException();
	}

	
	/**
	 * Removes one principal name from every project's participants and then every project's
	 * viewers; projects without maps are skipped.
	 */
	void removePrincipals(String principal) {
		Enumeration<String> principals = participants.keys();
		while( principals.hasMoreElements() ) {
			String curProj = principals.nextElement();
			ConcurrentHashMap<String, Principal> curPrinMap = participants.get(curProj);
			if( curPrinMap != null ) {
				// Inner maps are keyed by principal name, so removing by name drops the
				// participant entry whatever object was stored.
				curPrinMap.remove(principal);
			}
		}
		
		// The same variable now enumerates project names from the viewer map.
		principals = viewers.keys();
        while( principals.hasMoreElements() ) {
            String curProj = principals.nextElement();
            ConcurrentHashMap<String, Viewer> curPrinMap = viewers.get(curProj);
            if( curPrinMap != null ) {
                curPrinMap.remove(principal);
            }
        }
		
	}
	
	/**
	 * Unlinks the named data source from every project that has it.
	 */
	void removeDataSources(String datasource) {
		// Enumerates projects with a data source map; each one has the name removed if linked, and
		// the rest stay unchanged.
		Enumeration<String> dSs = datasources.keys();
		while( dSs.hasMoreElements() ) {
			String curProj = dSs.nextElement();
			ConcurrentHashMap<String, DataSource> curDsMap = datasources.get(curProj);
			if( curDsMap != null ) {
				curDsMap.remove(datasource);
			}
		}		
	}
	
	/**
	 * Checks only the project map, not whether any side maps exist.
	 */
	public boolean hasProject(String name) {
		return projectStore.containsKey(name);
	}

    

	
}
