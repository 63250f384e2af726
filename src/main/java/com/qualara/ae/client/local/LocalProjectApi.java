package com.qualara.ae.client.local;

import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.impl.ProjectFileCleanupManager;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.PrincipalType;
import com.qualara.ae.client.meta.ProjectFilter;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.ProjectVersionInfo;
import com.qualara.ae.client.meta.ProjectWithPrincipal;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.persistence.data.Viewer;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.projectversioning.ProjectFileManipulator;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A local implementation of ProjectApi
 */
public class LocalProjectApi implements ProjectApi {

	private final static Logger log = LogManager.getLogger(LocalProjectApi.class);
	
	//USED to make sure the attribute key-value is boolean
	private static final String TEMPKEY = "temporary";

	private User user;

	/**
	 * Create an instance of LocalProjectApi 
	 * @param user the user
	 * @param loc the locale
	 */
	public LocalProjectApi(final User user,final Locale loc) {
		this.user = user;
	}

	/**
	 * This method is analogous to <code>createProject(ProjectInfo)</code> with only two 
	 * fields in the ProjectInfo object populated (project name, and list of participants). 
	 * 
	 * @param projectName the project name. This must be unique for this API endpoint (server)
	 * @param participants optional initial list of participants (users or groups).
	 * @return same as createProject(ProjectInfo)
	 * @throws ApiException as per createProject(ProjectInfo)
	 */
	public Map<String, String> createProject(final String projectName,
			final Collection<Principal> participants) throws ApiException {

		// The parameters are copied into final locals so the anonymous ProjectInfo initializer can
		// read them. The parameter named "participants" would be shadowed by the inherited field
		// of the same name.
		final Collection<Principal> projParticipants = participants;
		final String projName = projectName;
		// Double-brace initialization sets the protected ProjectInfo fields directly. The
		// description is empty, the project is not public, and both creator and modifier are the
		// current user.
		ProjectInfo pInfo = new ProjectInfo() {
			{
				name = projName;
				description = "";
				isPublic = false;
				this.participants = projParticipants;
				creationDate = System.currentTimeMillis();
				modifiedDate = System.currentTimeMillis();
				createdBy = LocalProjectApi.this.user.getName();
				modifiedBy = LocalProjectApi.this.user.getName();
			}
		};

		return createProject(pInfo);
	}

	/**
	 * Create a new project using the supplied details.
	 * 
	 * If the number of versions is not set in the system attributes, the Config 
	 * property default.project.versions.tokeep is used. 
	 * 
	 * @param projectInfo descriptions of a project to be created.
	 * 
	 * @return a map of Principal name / error code for participants that could not be added
	 */
	public Map<String, String> createProject(final ProjectInfo projectInfo)
			throws ApiException {
		try{
			final String projectName = projectInfo.getName();
			final String description = projectInfo.getDescription();
			final Boolean isPubic = projectInfo.isPublic();
			
			ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
			// The name is validated before any permission or storage work, so an invalid name
			// fails first.
			if (!val.getNameValidator().validateName(projectName)) {
				throw new ProjectApiException(ApplicationCode.PROJECT_NAME_INVALID);
			}
			
			// impliesAnyOf signals a missing permission by throwing. Its return value is ignored,
			// and the exception is mapped to SECURITY_PERMISSION_REQUIRED.
			try {
				this.user.impliesAnyOf(Permissions.of(PermissionsDef.MANAGE_PROJECT, PermissionsDef.MANAGE_ANY_PROJECT));
			}
			catch (UnauthorizedException ue) {
				throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
			}
			
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			// A null isPublic is treated as false. Creation time, timestamp and modified time are
			// all set from the current clock.
			final Project currentProject = new Project(projectName, description, System.currentTimeMillis(), isPubic != null ? isPubic : false,
					System.currentTimeMillis(),
					user.getName(),	System.currentTimeMillis(), user.getName());
			
			//Add the attributes to the project
			currentProject.addAttributes(projectInfo.getAttributes());
			
			//Check system attributes to see if number of versions has been set
			Map<String,String> sysAtts = projectInfo.getSystemAttributes();
			// When the caller leaves this attribute unset, the Config default is written into the
			// caller's own system-attribute map. For example, a default of 5 stores the string
			// "5". This relies on getSystemAttributes() returning a mutable, non-null map.
			String numberOfVersions = sysAtts.get("projectapi.numberofversions");
			if(numberOfVersions == null){
				int defaultVersions = Config.getInt("default.project.versions.tokeep", ProjectInfo.DEFAULT_NUMBER_OF_VERSIONS);
				sysAtts.put("projectapi.numberofversions", ""+defaultVersions);
			}
			//Add the system attributes to the project
			currentProject.addSystemAttributes(projectInfo.getSystemAttributes());
			
			final Collection<Principal> participantList = projectInfo.getPrincipals();
			final User currentUser = user;
			
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			//Check to see if we are allowed to add to this project
			if(projectFileManipulator.projectExists(currentUser, currentProject.getName()) && (!user.getPermissions().hasPermission(PermissionsDef.MANAGE_ANY_PROJECT))){
				throw new ProjectApiException(ApplicationCode.PROJECT_FOLDER_ALREADY_EXISTS);
			}
			Transaction<Map<String, String>> tx = storage
					.getTransaction();
			// The project row and the creator's own participant entry are committed in one
			// transaction. If the name already exists in the store, PROJECT_ALREADY_EXISTS is
			// thrown and nothing is written.
			Map<String, String> ret = tx.run(new TxScope<Map<String, String>>() {
						public Map<String, String> wrap(Store storage) {
							ProjectsStore projectStorage = storage.getProjectStore();
							Map<String, String> resultsMap = new TreeMap<String, String>();
							Project prj =  projectStorage.getProject(currentProject.getName()); 
							if (prj != null) {
								throw new ProjectApiException(ApplicationCode.PROJECT_ALREADY_EXISTS);
							}
							projectStorage.createProject(currentProject);
							projectStorage.addParticipant(currentProject.getName(), new com.qualara.ae.persistence.data.Principal(currentUser.getName(), com.qualara.ae.persistence.data.Principal.Type.USER));
							
							return resultsMap;
						}
					});
			//Is there a participant list to add
			if (participantList != null) {
				for(final Principal principal: participantList){
					String errorCode = null;
					try{
						Transaction<String> t = storage.getTransaction();
						errorCode = (String) t.run(new TxScope<String>() {
							public String wrap(Store storage) {
								ProjectsStore projectStorage = storage.getProjectStore(); 
								PrincipalsStore principalStorage = storage.getPrincipalStore();
						    	com.qualara.ae.persistence.data.Principal currP = principalStorage.getPrincipal(principal.getName());
						    	if(currP != null){
						    		projectStorage.addParticipant(currentProject.getName(), currP);
								} else {
									return ApplicationCode.PROJECT_CANNOT_FIND_PARTICIPANT.getCode();
								}
								return null;
							}
						});
					} catch (PersistenceException e){
						ret.put(principal.getName(), ApplicationCode.PROJECT_CANNOT_ADD_PARTICIPANT.getCode());
					}
					if(errorCode != null){
						ret.put(principal.getName(), errorCode);
					}
				}
			}
			
			//Create the project in the directory
			projectFileManipulator.createProject(currentUser, currentProject.getName());
			
			Path metadataPath = projectFileManipulator.getMetadataPath(currentUser, currentProject.getName());
			// The custom metadata folder lives under the project's metadata path. getMetadataPath
			// builds the same ".customMetaFiles" path, and getProject/findProjects report it as
			// "metadata.path".
			metadataPath = metadataPath.appendPart(".customMetaFiles");
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			Path absolutePath = projectFileManipulator.resolveForWrite(user, metadataPath);
			fs.createFolder(absolutePath,true);

			return ret;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
	}

	/**
	 * Update meta information of an existing project.
	 * 
	 * Specifying <code>null</code> attributes or system attributes in ProjectInfo 
	 * keeps the existing ones unchanged.  
	 * 
	 * @param targetProjectName project to be updated
	 * @param sourceProjectInfo object that contains the new info for the project
	 * @param replaceAllAttributes whether to replace the existing attributes instead of merging
	 * @throws ApiException
	 */
	public void updateProject(final String targetProjectName,
			final ProjectInfo sourceProjectInfo, final Boolean replaceAllAttributes)
			throws ApiException {
		try{
			// A source with a null or empty name is rejected up front, because its name becomes
			// the project's new name and may trigger a folder rename.
			if(sourceProjectInfo == null || sourceProjectInfo.getName() == null || sourceProjectInfo.getName().isEmpty()){
				throw new ProjectApiException(ApplicationCode.PROJECT_CANNOT_UPDATE);
			}			
			final String projectToUpdate = targetProjectName;
			final String projectName = sourceProjectInfo.getName();
			final String projectDescription = sourceProjectInfo.getDescription();
			final long creationDate = sourceProjectInfo.getCreationDate();
			final String createdBy = sourceProjectInfo.getCreatedBy();
			final Map<String, String> attrs = sourceProjectInfo.getAttributes();
			final Map<String,String> systemAttributes = sourceProjectInfo.getSystemAttributes();
			final boolean isPublic = sourceProjectInfo.isPublic();
			
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Boolean> tx = storage.getTransaction();
			boolean bRet = tx.run(new TxScope<Boolean>() {

				public Boolean wrap(Store store) {
					
					ProjectsStore projectStorage = store.getProjectStore();
					
					Project currentProject = projectStorage.getProject(projectToUpdate);
					
					if(currentProject == null){
						throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectToUpdate);
					}
					
					if (!LocalHelper.hasProjectAccess(
							store,
							LocalProjectApi.this.user,
							currentProject)){
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("User " + LocalProjectApi.this.user.getName()
							+ " does not have access to project "
							+ projectToUpdate);
						}
						throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
					}
					
					// A fresh Project replaces the stored one. The creation date and creator are
					// taken from sourceProjectInfo, not from the stored project, so the caller
					// must supply them.
					Project proj = new Project(projectName, projectDescription, System.currentTimeMillis(),
									isPublic, creationDate, createdBy,
									System.currentTimeMillis(),
									user.getName());
					// Null attributes keep the stored ones. Non-null attributes are merged over
					// the stored ones, with new keys winning, unless replaceAllAttributes is true.
					// replaceAllAttributes is unboxed here, so it must not be null when attributes
					// are given.
					if(attrs!=null){
						if(!replaceAllAttributes){
							//Add all existing Attributes
							proj.addAttributes(currentProject.getAttributes());
						}
						proj.addAttributes(attrs);
					}else {
						//Add all existing Attributes
						proj.addAttributes(currentProject.getAttributes());
					}
					if(systemAttributes!=null){
						if(!replaceAllAttributes){
							proj.addSystemAttributes(currentProject.getSystemAttributes());
						}
						//If attributes contains temporary key, need to verify it's boolean value
						if(systemAttributes.containsKey(TEMPKEY)){
							String tempValue = systemAttributes.get(TEMPKEY);
							if(StringUtils.isEmpty(tempValue)||("true".equalsIgnoreCase(tempValue))||("false".equalsIgnoreCase(tempValue))){
								proj.addSystemAttributes(systemAttributes);
							}else{
								if (log.isEnabled(Level.DEBUG)) {
									log.debug("The property "+ TEMPKEY +" is not boolean type");
								}
								throw new ProjectApiException(ApplicationCode.PROJECT_PROPERTY_VALUE_ERROR,tempValue);
							}
						}else{
							proj.addSystemAttributes(systemAttributes);
						}
					}else {
						//Add all existing Attributes
						proj.addSystemAttributes(currentProject.getSystemAttributes());
					}

					if (log.isEnabled(Level.DEBUG)) {
						log.debug("Update project " + projectToUpdate + " with " + proj);
					}					
					
					projectStorage.updateProject(projectToUpdate, proj);
					//Return true if update successful
					return true;
				}
			});
			
			//Update the directory structure if the transaction was ok and notify the 
			//cleanup manager if the number of versions was set
			if(bRet) {
				//Rename the project folder if the name changed
				if(! projectName.equals(projectToUpdate)){
					projectFileManipulator.renameProject(user, projectToUpdate, projectName);					
				}	    	
				// The cleanup manager is told whenever the version-count attribute is present in
				// the request, even if its value did not change.
				if(systemAttributes != null && systemAttributes.containsKey("projectapi.numberofversions")){
					//Notify the cleanup manager of the change
					ProjectFileCleanupManager.projectChanged(user, projectName, ProjectFileCleanupManager.ProjectChangeType.ADDED);
				}
			}
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
	}
	
	/**
	 * Deletes project.
	 * 
	 * @param projectName name of the project
	 * @throws ApiException
	 */
	public void deleteProject(final String projectName) throws ApiException {
		try {
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			Transaction<Boolean> tx = storage.getTransaction();
			boolean bRet = tx.run(new TxScope<Boolean>() {

				public Boolean wrap(Store store) {
					ProjectsStore pStorage = store.getProjectStore();
					Project currentProject = pStorage.getProject(projectName);

					// A missing project raises PROJECT_NOT_FOUND rather than returning false. bRet
					// is therefore always true when the transaction returns normally.
					if(currentProject != null) {
						//Check the user has access to the project
						if(!LocalHelper.hasProjectAccess(
								store,
								LocalProjectApi.this.user,
								currentProject)){
							if (log.isEnabled(Level.DEBUG)) {
								log.debug("User " + LocalProjectApi.this.user.getName()
								+ " does not have access to project "
								+ projectName);
							}
							throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
						}
				    	pStorage.deleteProject(projectName);
				    	return true;
					} else {
						throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
					}
				}
			});
			if(bRet){
				// Files are deleted only after the store record has been removed, and the cleanup
				// manager's deleted-file list is then refreshed.
				projectFileManipulator.deleteProject(user, projectName);
				//Need to clear the deleted files for the project
				ProjectFileCleanupManager.deletedFilesChanged();
			}
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
	}

		
    /**
	 * Adds participants to an existing project. The result map will report on the status and reason of the 
	 * request for each name that failed.
	 *  
	 * @param projectName the name of the project to add participants to
	 * @param participants collection of participants to add to the project
	 * @return a response map of Principal name / error code. So if a particular
	 * Principal is not in the map it succeeded. The error codes can be mapped 
	 * to error strings (offline) using the ae exception codes file.
	 * @throws ApiException
	 */
    public Map<String, String> addParticipants(String projectName, final Collection<Principal> participants) throws ApiException {
		try {
			// An empty collection is rejected. A null collection throws NullPointerException here,
			// which is wrapped as an unknown error.
			if (participants.isEmpty()) {
				throw new ProjectApiException(ApplicationCode.PROJECT_PARTICIPANT_LIST_EMPTY);	
			}
			// The project is read in one transaction and reused inside a later one, so it may be
			// stale by the time participants are written.
			Project currentProject = getPersistedProject(projectName);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
												.get()
												.getService(ProjectFileManipulator.class);
			if (! projectFileManipulator.projectExists(user, projectName)) {
				throw new ProjectApiException(ApplicationCode.PROJECT_PATH_NOT_FOUND);
			}
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
										.createForConsumer(user.getConsumer());
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {

				@Override
				public Map<String, String> wrap(Store store) {
					ProjectsStore projectStorage = store.getProjectStore();
					PrincipalsStore principalStorage = store.getPrincipalStore();
					Map<String, String> resultsMap = new TreeMap<String, String>();
					Project p = currentProject;
					// Public projects have no participant list to manage, so both adding and
					// removing participants are refused for them.
					if (p.isPublic()) {
						throw new ProjectApiException(ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
					}
					String projectName = p.getName();
					if (!LocalHelper.hasProjectAccess(store, 
							LocalProjectApi.this.user, p)) {
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("User " + LocalProjectApi.this.user.getName()
									+ " does not have access to project " + projectName);
						}
						throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
					}							
					for(Principal principal: participants) {
						com.qualara.ae.persistence.data.Principal currP = principalStorage.getPrincipal(principal.getName());
						// The participant list is re-read for every principal, so a principal
						// repeated in the input is added once and then reported as
						// PRINCIPAL_ALREADY_EXISTS.
						Collection<com.qualara.ae.persistence.data.Principal> principalMap = projectStorage.getParticipants(projectName);
						if ((currP != null) && (! principalMap.contains(currP))) {
							projectStorage.addParticipant(projectName, currP);
						} else {
							//Add to the error map to say what happened 
							if(currP == null){
								resultsMap.put(principal.getName(), ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND.getCode());
							} else {
								//Must be a duplicate
								resultsMap.put(principal.getName(), ApplicationCode.PRINCIPAL_ALREADY_EXISTS.getCode());
							}
						}
					}
					return resultsMap;
				}			
			});
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
    }
    
    /**
	 * Removes participants from a project.
	 *
	 * @param projectName the name of the project 
	 * @param participants collection of participants to delete from the 
	 * project.
     * @return a response map of Principal name / error code. So if a particular
     * Principal is not in the map it succeeded. The error codes can be mapped 
     * to error strings (offline) using the ae exception codes file.
	 * @throws ApiException
	 */
    public Map<String, String> removeParticipants(final String projectName, final Collection<Principal> participants) throws ApiException {
		try {
			final Project currentProject = getPersistedProject(projectName);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
			.get().getService(ProjectFileManipulator.class);
			if (!projectFileManipulator.projectExists(user, projectName)) {
				throw new ProjectApiException(
						ApplicationCode.PROJECT_PATH_NOT_FOUND);
			}
			StoreProvider storage = ServiceRegistrar.get().getService(
					StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {
				public Map<String, String> wrap(Store store) {
					Map<String, String> resultsMap = new TreeMap<String, String>();
					Project p = currentProject;
					ProjectsStore pStorage = store.getProjectStore();
					PrincipalsStore principalStorage = store
							.getPrincipalStore();
					if (p.isPublic()) {
						throw new ProjectApiException(
								ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
					}
					if (!LocalHelper.hasProjectAccess(store,
							LocalProjectApi.this.user, p)) {
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("User " + LocalProjectApi.this.user.getName()
									+ " does not have access to project " + projectName);
						}
						throw new ProjectApiException(
								ApplicationCode.SECURITY_PERMISSION_REQUIRED);
					}

					Collection<com.qualara.ae.persistence.data.Principal> existingProjParticipants = pStorage
							.getParticipants(projectName);

					// Each principal is resolved by name. Unknown principals and principals that
					// are not participants both report SECURITY_PRINCIPAL_NOT_FOUND, and a delete
					// failure reports SECURITY_PRINCIPAL_CANNOT_DELETE without aborting the loop.
					for (Principal p1 : participants) {
						com.qualara.ae.persistence.data.Principal participant = principalStorage
								.getPrincipal(p1.getName());
						if (participant != null) {
							if (!existingProjParticipants.isEmpty()
									&& existingProjParticipants
											.contains(participant)) {
								try {
									pStorage.deleteParticipant(projectName,
											participant);
								} catch (Exception e) {
									resultsMap.put(p1.getName(),
											ApplicationCode.SECURITY_PRINCIPAL_CANNOT_DELETE
													.getCode());
								}
							} else {
								resultsMap.put(p1.getName(),
										ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND
												.getCode());
							}
						} else {
							resultsMap.put(p1.getName(),
									ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND
											.getCode());
						}
					}
					return resultsMap;
				}
			});
		} catch (Throwable e) {
			throw wrapException(e);
		}
    }
    
    /**
     * Adds viewers to an existing project.
     *  
     * Viewers that are already associated with the project are reported in the result map.  
     * 
     * @param projectName project to add viewer to
     * @param viewers identities of viewers.
     * @return a response map of Principal name / error code. So if a particular
     * Principal is not in the map it succeeded. The error codes can be mapped 
     * to error strings (offline) using the ae exception codes file.
     * @throws ApiException
     */
    public Map<String, String> addViewers(String projectName, final Collection<Principal> viewers) throws ApiException {
		try {
			if (viewers.isEmpty()) {
				throw new ProjectApiException(ApplicationCode.PROJECT_VIWER_LIST_EMPTY);
			}
			Project currentProject = getPersistedProject(projectName);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
				.get().getService(ProjectFileManipulator.class);
			if (! projectFileManipulator.projectExists(user, projectName)) {
				throw new ProjectApiException(ApplicationCode.PROJECT_PATH_NOT_FOUND);
			}
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
										.createForConsumer(user.getConsumer());
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {

				@Override
				public Map<String, String> wrap(Store store) {
					ProjectsStore projectStorage = store.getProjectStore();
					PrincipalsStore principalStorage = store.getPrincipalStore();
					Map<String, String> resultsMap = new TreeMap<String, String>();
					Project p = currentProject;
					if (p.isPublic()) {
						throw new ProjectApiException(
									ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
					}
					String projectName = p.getName();
					if (! LocalHelper.hasProjectAccess(store, 
								LocalProjectApi.this.user, p)) {
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("User " + LocalProjectApi.this.user.getName()
									+ " does not have access to project " + projectName);
						}
						throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
					}							
					// Unlike the participant list, the viewer list is read once before the loop. A
					// duplicate within the same request therefore reaches addViewer twice.
					Collection<Viewer> mapPrincipals = projectStorage.getViewers(projectName);
					for(Principal principal: viewers) {
						com.qualara.ae.persistence.data.Principal currP = principalStorage.getPrincipal(principal.getName());
						if (currP != null) {
							// The viewer type comes from the caller's PrincipalKind, not from the
							// stored principal. Any kind other than USER becomes GROUP.
							Viewer pViewer = 
								new Viewer(principal.getName(), 
								principal.getKind() ==  PrincipalKind.USER ?
										com.qualara.ae.persistence.data.Principal.Type.USER : 
										com.qualara.ae.persistence.data.Principal.Type.GROUP);
							if (!mapPrincipals.contains(pViewer)) {
								projectStorage.addViewer(currentProject.getName(), pViewer);
							} else {
								//The viewer is already associated with the project
								resultsMap.put(principal.getName(), ApplicationCode.PRINCIPAL_ALREADY_EXISTS.getCode());
							}
						} else {
							resultsMap.put(principal.getName(), ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND.getCode());
						}
					}
					return resultsMap;
				}
			});
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
    	
    }
    
    /**
	 * Removes viewers from a project.
	 *
	 * @param projectName the name of the project 
	 * @param viewers collection of viewers to delete from the 
	 * project.
     * @return a response map of Principal name / error code. So if a particular
     * Principal is not in the map it succeeded. The error codes can be mapped 
     * to error strings (offline) using the ae exception codes file.
	 * @throws ApiException
	 */
    public Map<String, String> removeViewers(final String projectName, final Collection<Principal> viewers) throws ApiException {
		try {
			final Project currentProject = getPersistedProject(projectName);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			if (! projectFileManipulator.projectExists(user, projectName)) {
				throw new ProjectApiException(ApplicationCode.PROJECT_PATH_NOT_FOUND);
			}
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
										.createForConsumer(user.getConsumer());
			Transaction<Map<String, String>> tx = storage.getTransaction();
			return tx.run(new TxScope<Map<String, String>>() {

				public Map<String, String> wrap(Store store) {
					Map<String, String> resultsMap = new TreeMap<String, String>();
					Project p = currentProject;
					ProjectsStore pStorage = store.getProjectStore();
					PrincipalsStore principalStorage = store.getPrincipalStore();
					if (p.isPublic()) {
						throw new ProjectApiException(
								ApplicationCode.PROJECT_PUBLIC_INVALID_OPERATION);
					}							
					if (! LocalHelper.hasProjectAccess(store, 
								LocalProjectApi.this.user, p)) {
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("User " + LocalProjectApi.this.user.getName()
									+ " does not have access to project " + projectName);
						}
						throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
					}							
					Collection<Viewer> existingViewers = pStorage
							.getViewers(projectName);

					for (Principal p1 : viewers) {
						com.qualara.ae.persistence.data.Principal viewer = principalStorage
								.getPrincipal(p1.getName());
						if (viewer != null) {
							// Here the viewer type is taken from the stored principal, so the
							// Viewer built matches what the store holds.
							Viewer v = null;
							if (viewer.isUser()) {
								v = new Viewer(viewer.getName(),
										com.qualara.ae.persistence.data.Principal.Type.USER);
							} else {
								v = new Viewer(viewer.getName(),
										com.qualara.ae.persistence.data.Principal.Type.GROUP);
							}
							if (!existingViewers.isEmpty() && existingViewers.contains(v)) {
								try {
									pStorage.removeViewer(projectName,
											v);
								} catch (Exception e) {
									resultsMap.put(p1.getName(),
											ApplicationCode.SECURITY_PRINCIPAL_CANNOT_DELETE
													.getCode());
								}
							} else {
								resultsMap.put(p1.getName(),
										ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND
												.getCode());
							}
						} else {
							resultsMap.put(p1.getName(),
									ApplicationCode.SECURITY_PRINCIPAL_NOT_FOUND
											.getCode());
						}
					}
					return resultsMap;
				}}
			);
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

    	
    }
    	
	/**
	 * Retrieves specified project.
	 * 
	 * @param projectName name of the project 
	 * @return ProjectInfo project info
	 * @throws ApiException
	 */
	public ProjectInfo getProject(String projectName) throws ApiException{
		try {
			final String currProjectName = projectName;
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Project> tx = storage.getTransaction();
			Project project = tx.run(new TxScope<Project>() {
				public Project wrap(Store storage) {
					ProjectsStore pStorage = storage.getProjectStore();
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("Trying to get project " + currProjectName);
					}
					return pStorage.getProject(currProjectName);
				}
			});
			if(project == null){
				throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, currProjectName);
			}
			// "metadata.path" is added to the loaded Project before it is copied into the result.
			// The attribute appears in the returned data only; it is not stored.
			String metadataPath = getMetadataPath(currProjectName).asString();
			project.addSystemAttribute("metadata.path", metadataPath);
			
			final Project proj = project;
			return new ProjectInfo(){{
					name = proj.getName();
					description = proj.getDescription();
					timeStamp = proj.getTimeStamp();
					isPublic = proj.isPublic();
					creationDate = proj.getCreationDate();
					modifiedDate = proj.getModifiedDate();
					createdBy = proj.getCreatedBy();
					modifiedBy = proj.getModifiedBy();
					attributes = proj.getAttributes();
					systemAttributes = proj.getSystemAttributes();
			}};
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}

	/**
	 * Retrieves all projects that are public or where user is a participant or viewer, 
	 * or all projects for a project admin.
	 * 
	 * @return Collection<ProjectWithPrincipal> Collection of project info with the principal type 
	 * @throws ApiException
	 */
	public Collection<ProjectWithPrincipal> getProjects() throws ApiException {
		try {
			final User u = user;
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

			// Holders of MANAGE_ANY_PROJECT get every project, all labelled PARTICIPANT, through
			// getAllProjects.
			if(user.getPermissions().hasPermission(PermissionsDef.MANAGE_ANY_PROJECT)){
				//Get all the projects
				return getAllProjects(storage);
			}
			
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("User " + u.getName() + " is not an admin so we will get only his projects");
			}

			Transaction<Collection<ProjectType>> tx = storage.getTransaction();

			Collection<ProjectType> projects = tx.run(new TxScope<Collection<ProjectType>>() {
				public Collection<ProjectType> wrap(Store storage) {
					// The map is keyed by project name and filled in order: public projects, then
					// user participation, then group participation, then viewer entries. A later
					// put replaces an earlier one, so a project the user both participates in and
					// views ends up as VIEWER.
					LinkedHashMap<String, ProjectType> returnVal = new LinkedHashMap<String, ProjectType>();

					ProjectsStore pStorage = storage.getProjectStore();

					if(u.getPermissions().hasPermission(PermissionsDef.MANAGE_ANY_PROJECT)){
						Collection<Project> projects = pStorage.getProjects();

						for (Project project : projects) {
							returnVal.put(project.getName(), new ProjectType(project, PrincipalType.PARTICIPANT));
						}
					}
					else {						
						Collection<Project> projects = pStorage.getProjects();

						for (Project project : projects) {
							if (project.isPublic()) {
								returnVal.put(project.getName(),
										new ProjectType(project, PrincipalType.PARTICIPANT));
							}
						}

						com.qualara.ae.persistence.data.Principal principal = new com.qualara.ae.persistence.data.Principal(u.getName(),com.qualara.ae.persistence.data.Principal.Type.USER);
						projects = pStorage.getProjects(principal);

						for (Project project : projects) {
							returnVal.put(project.getName(), new ProjectType(project, PrincipalType.PARTICIPANT));
						}

						Collection<Group> groups = u.getGroups();
						if (groups != null) {
							for (Group group : groups) {
								com.qualara.ae.persistence.data.Principal grpPrincipal = new com.qualara.ae.persistence.data.Principal(group.getName(),
										com.qualara.ae.persistence.data.Principal.Type.GROUP);

								projects = pStorage.getProjects(grpPrincipal
										);
								for (Project project : projects) {
									returnVal.put(project.getName(), new ProjectType(
											project, PrincipalType.PARTICIPANT));
								}
							}
						}

						projects = pStorage.getProjects(new Viewer(u.getName(),com.qualara.ae.persistence.data.Principal.Type.USER));

						for (Project project : projects) {
							returnVal.put(project.getName(), new ProjectType(project, PrincipalType.VIEWER));
						}
						if (groups != null) {
							for (Group group : groups) {
								projects = pStorage.getProjects(new Viewer(group.getName(),
										com.qualara.ae.persistence.data.Principal.Type.GROUP));
								for (Project project : projects) {
									returnVal.put(project.getName(), new ProjectType(project,
											PrincipalType.VIEWER));
								}
							}
						}
					}

					return returnVal.values();
				}
			});
			
			Collection<ProjectWithPrincipal> ret = new ArrayList<ProjectWithPrincipal>();
			// A project that fails conversion is logged and skipped, so one bad project does not
			// fail the whole listing.
			for(ProjectType projectType : projects) {
				try{
					ProjectWithPrincipal projWithPrincipal = createProjectWithPrincipal(projectType.project, projectType.principalType);

					ret.add(projWithPrincipal);
				} catch (Exception e) {
					if (log.isEnabled(Level.WARN)) {
						log.warn("No access to project " + projectType.project);
					}
				}
			}

			return ret;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}


	/**
	 * Returns a collection of principals participating in the project. 
	 * 
	 * @param projectName name of the project 
	 * @return Collection<Principal> list of princpals participated in the project 
	 * @throws ApiException
	 */
	public Collection<Principal> getParticipants(final String projectName) throws ApiException {
		try {
			final String currProjectName = projectName;
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);

			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Collection<Principal>> tx = storage.getTransaction();

			return tx.run(new TxScope<Collection<Principal>>() {
				public Collection<Principal> wrap(Store storage) {
					ProjectsStore pStorage = storage.getProjectStore();
					Collection<Principal> pList = new ArrayList<Principal>();
					Collection<com.qualara.ae.persistence.data.Principal> participants = pStorage.getParticipants(currProjectName);

					// A project with no participants yields an empty list. This method does not
					// check that the project exists.
					if (!participants.isEmpty()) {
						for (com.qualara.ae.persistence.data.Principal participant : participants) {
							pList.add(new Principal(participant.getName(),
									participant.isUser()? PrincipalKind.USER
											: PrincipalKind.GROUP));
						}
					}
					return pList;
				}
			});	
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}

	/**
	 * Returns a collection of viewers for the given project.
	 * 
	 * @param projectName name of the project 
	 * @return Collection<Principal> list of viewers
	 * @throws ApiException
	 */
	public Collection<Principal> getViewers(String projectName) throws ApiException {
		try {
			final String currentProjectName = projectName;
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);
			
			StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
			Transaction<Collection<Principal>> tx = storage.getTransaction();
			return tx.run(new TxScope<Collection<Principal>>() {
				@Override
				public Collection<Principal> wrap(Store storage) {
					ProjectsStore pStorage = storage.getProjectStore();
					Collection<Principal> viewerList = new ArrayList<Principal>();
					Project p = pStorage.getProject(currentProjectName);
					// Unlike getParticipants, an unknown project raises PROJECT_NOT_FOUND here.
					if(p == null){
						throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, currentProjectName);
					}
					Collection<Viewer> viewers = pStorage.getViewers(p.getName());
					for (Viewer v: viewers) {
						viewerList.add(new Principal(v.getName(), 
								v.isUser() ? PrincipalKind.USER : PrincipalKind.GROUP));
					}
					return viewerList;
				}
			});			
					
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}

	private Collection<ProjectWithPrincipal> getAllProjects(StoreProvider storage) {
		Transaction<Collection<ProjectType>> tx = storage.getTransaction();

		Collection<ProjectType> projects = tx.run(new TxScope<Collection<ProjectType>>() {
			public Collection<ProjectType> wrap(Store storage) {
				Collection<ProjectType> returnVal = new ArrayList<ProjectType>();

				ProjectsStore pStorage = storage.getProjectStore();

				Collection<Project> projects = pStorage.getProjects();

				if (!projects.isEmpty()) {
					for (Project project : projects) {
						returnVal.add(new ProjectType(project, PrincipalType.PARTICIPANT));
					}
				}

				return returnVal;
			}
		});

		Collection<ProjectWithPrincipal> ret = new ArrayList<ProjectWithPrincipal>();

		for(ProjectType projectType : projects) {
			try{
				ProjectWithPrincipal projWithPrincipal = createProjectWithPrincipal(projectType.project, projectType.principalType);

				ret.add(projWithPrincipal);
			} catch (Exception e) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("No access to project " + projectType.project);
				}
			}
		}

		return ret;
	}

	/**
	 * This builds the ProjectInfo and ProjectWithPrincipal pair. The participants field is left
	 * null, and "metadata.path" is added to the system attributes.
	 */
	private ProjectWithPrincipal createProjectWithPrincipal(Project project, PrincipalType participantType) {
		final String projectName = project.getName();
		final String projDesc = project.getDescription();
		final Boolean isPublicProj = project.isPublic();
		Map<String,String> attrs = project.getAttributes();
		final Map<String,String> attrsProp = attrs;
		String metadataPath = getMetadataPath(projectName).asString();
		project.addSystemAttribute("metadata.path", metadataPath);
		
		final ProjectInfo currProjInfo = new ProjectInfo(){{
			name = projectName;
			description = projDesc; 
			isPublic = isPublicProj;
			participants = null;
			attributes = attrsProp;
			creationDate =  project.getCreationDate(); 
			modifiedDate = project.getModifiedDate();
			createdBy = project.getCreatedBy();
			modifiedBy = project.getModifiedBy();
			systemAttributes = project.getSystemAttributes();
		}};
		ProjectWithPrincipal projWithPrincipal = new ProjectWithPrincipal(){{
			pInfo = currProjInfo;
			pType = participantType;
		}};
		return projWithPrincipal;
	}

	/**
	 * Deletes the specified version. 
	 * 
	 * @param projectName name of the project 
	 * @param version the version to delete
	 * @return String The name of the version deleted
	 * @throws ApiException
	 */
	public String deleteVersion(String projectName, String version) throws ApiException {
		try{
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.write);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
				.get().getService(ProjectFileManipulator.class);
			String deletedVersion = projectFileManipulator.deleteVersion(user, projectName, version);
			//Fire the file cleanup manager to update the cleanable files
			ProjectFileCleanupManager.projectChanged(user, projectName, ProjectFileCleanupManager.ProjectChangeType.REMOVED);
			return deletedVersion;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
	}

	/**
	 * Lock a project. 
	 * 
	 * @param projectName the name of the project
	 * @param version the version passed to the file manipulator when locking
	 * @return String The locked version
	 * @throws ApiException
	 */
	public String lockProject(String projectName, String version) throws ApiException {
		try{
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.write);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
				.get().getService(ProjectFileManipulator.class);
			String lockedVersion = projectFileManipulator.lockProject(user, projectName, version);
			return lockedVersion;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
	}
	
	/**
	 * Check if a project is locked
	 * 
	 * @param projectName name of the project
	 * @return Boolean true if project is locked
	 * @throws ApiException
	 */
	public Boolean isProjectLock(String projectName) throws ApiException {
		try{
			// Checking the lock state requires write permission, not just read.
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.write);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
				.get().getService(ProjectFileManipulator.class);
			Boolean isLocked = projectFileManipulator.isProjectLocked(user, projectName);
			return isLocked;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
	}

	/**
	 * Unlock a project. 
	 * 
	 * @param projectName the name of the project
	 * @return String new version number
	 * @throws ApiException
	 */
	public String unlockProject(String projectName) throws ApiException {
		try{
			// Unlocking and discarding a lock both go through the lock-owner check in
			// validateUnlockPermission.
			validateUnlockPermission(projectName);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			String newVersion = projectFileManipulator.unlockProject(user, projectName);
			//Notify the cleanup manager of the change
			ProjectFileCleanupManager.projectChanged(user, projectName, ProjectFileCleanupManager.ProjectChangeType.ADDED);
			return newVersion;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}
	
	/**
	 * Discard the locked version.
	 * 
	 * @param projectName the name of the project
	 * @throws ApiException
	 */
	public void discardProjectLock(String projectName) throws ApiException {
		try{
			validateUnlockPermission(projectName);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			projectFileManipulator.discardProjectLock(user, projectName);
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}

	
	/**
	 * Retrieves the version information of the project versions, skipping 
	 * versions without version properties. 
	 * 
	 * @param projectName name of the project 
	 * @return List<ProjectVersionInfo> list of project version info with property values from the version properties file
	 * @throws ApiException
	 */
	public List<ProjectVersionInfo> getVersions(String projectName) throws ApiException{
		try{
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
				.get().getService(ProjectFileManipulator.class);
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			List<String> versions = projectFileManipulator.getProjectVersions(user, projectName);
			List<ProjectVersionInfo> versionList = new ArrayList<ProjectVersionInfo>();
			// Versions whose properties are missing are left out instead of failing the listing.
			for(String version : versions){
				ProjectVersionInfo info = loadVersionInfo(projectFileManipulator, fs, projectName, version);
				if(info != null) {
					versionList.add(info);
				}
			}
			
			return versionList;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}

	/**
	 * Loads the metadata for the specified version.  
	 *
	 * @param projectName name of the project
	 * @param version version number to load meta information  for
	 * @return ProjectVersionInfo the information loaded 
	 * @throws ApiException
	 */
	public ProjectVersionInfo getVersionInfo(String projectName, String version) throws ApiException {
		try{
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.read);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
				.get().getService(ProjectFileManipulator.class);
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			ProjectVersionInfo info = loadVersionInfo(projectFileManipulator, fs, projectName, version);
			// A version without properties is reported as PROJECT_VERSION_NOT_FOUND.
			if(info == null) {
				throw new ProjectApiException(ApplicationCode.PROJECT_VERSION_NOT_FOUND, projectName, version);
			}
			return info;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}

	/**
	 * Sets the version properties for the specified version, either merged over the 
	 * existing properties or replacing them.
	 *
	 * @param projectName name of the project
	 * @param version version number to set meta information for
	 * @param versionInfo info for version object 
	 * @param replaceAllAttributes whether to replace the previous version properties.
	 * @return modified version number
	 * @throws ApiException
	 */
	public String setVersionInfo(String projectName, String version, ProjectVersionInfo versionInfo, Boolean replaceAllAttributes) throws ApiException {
		try{
			LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.write);
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar
				.get().getService(ProjectFileManipulator.class);
			Properties props;
			//Need to load the existing properties and modify them with the new info
			if (!replaceAllAttributes) {
				props = projectFileManipulator.getVersionProperties(user, projectName, version);
				//Put the new props over-the-top
				props.putAll(versionInfo.getVersionProperties());
			} else {
				props =	versionInfo.getVersionProperties();
			}
			String versionModified = projectFileManipulator.setVersionProperties(user, projectName, version, props);
			//Notify the cleanup manager if the version is eligible for deletion
			if(versionInfo.isEligibleForDelete()){
				ProjectFileCleanupManager.projectChanged(user, projectName, ProjectFileCleanupManager.ProjectChangeType.ADDED);
			}
			return versionModified;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
	}
	

	private Path getMetadataPath(String projectName){
		try{
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			Path metadataPath = projectFileManipulator.getMetadataPath(user, projectName);
			metadataPath = metadataPath.appendPart(".customMetaFiles");
			return metadataPath;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}

	}

    /**
     * Returns null when the version has no properties. Callers treat that as "no such version".
     */
    private ProjectVersionInfo loadVersionInfo(ProjectFileManipulator projectFileManipulator, FileSystemProvider fs, String projectName, String version){
    	Properties props = projectFileManipulator.getVersionProperties(user, projectName, version);
    	if(props == null) return null;
    	
    	ProjectVersionInfo versionInfo= new ProjectVersionInfo();
    	versionInfo.setVersionProperties(props);
    	
    	return versionInfo;
    }

    /**
     * A user whose level is exactly write may unlock only a lock they created, as recorded in
     * "version.create.user" of the LOCKED version. Any higher level returned by
     * validateProjectPermissions skips the owner check.
     */
    private void validateUnlockPermission(String projectName){
		LocalHelper.ProjectPermissionLevel level = LocalHelper.validateProjectPermissions(user, projectName, LocalHelper.ProjectPermissionLevel.write);
		if(level == LocalHelper.ProjectPermissionLevel.write){
			ProjectFileManipulator projectFileManipulator = ServiceRegistrar.get().getService(ProjectFileManipulator.class);
			Properties props = projectFileManipulator.getVersionProperties(user, projectName, "LOCKED");
			//With write level only the person that created the lock can unlock
			String username = props.getProperty("version.create.user");
			// A lock with no recorded creator cannot be released at write level.
			if(username == null || ! username.equals(user.getName())){
				throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
			}
		}
    }

    private ApiException wrapException(Throwable e) throws ApiException {
    	// ApiExceptions pass through unchanged, so codes thrown inside a transaction scope (for
    	// example PROJECT_NOT_FOUND) reach the caller as they were. They are not rewrapped as
    	// unknown errors.
    	if(e instanceof ApiException) {
			if (log.isEnabled(Level.ERROR)){
				log.error("Error at LocalProjectApi: " + e);
			}
    		return (ApiException) e;
    	}
    	// LocExceptions keep their localized message, but the message is carried over into a
    	// ProjectApiException.
    	if(e instanceof LocException) {
    		if (log.isEnabled(Level.ERROR)){
    			log.error("Error at LocalProjectApi: " + e);
    		}
    		LocException locCause = (LocException) e;
    		return new ProjectApiException(locCause.getLocMsg(), e);
    	}
    	if (log.isEnabled(Level.ERROR)){
    		// Anything that is neither an ApiException nor a LocException is logged with its full
    		// stack here, and is then reported as UNKNOWN_ERROR_WITH_REASON.
    		log.error("Unknown error occurred with root cause: " + ExceptionUtils.getRootCause(e), e);
    	}
    	// The reason falls back from the localized message to the plain message and then to
    	// toString(). This means the reason text is never null or empty, even for an exception
    	// created without a message.
    	String reason = e.getLocalizedMessage();
    	if (reason == null || reason.isEmpty()) {
			reason = e.getMessage();
		}
    	if (reason == null || reason.isEmpty()) {
			reason = e.toString();
		}
    	return new ProjectApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
    }

	public List<ProjectInfo> findProjects(ProjectFilter projFilter) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		
		com.qualara.ae.persistence.data.ProjectFilter.TemporaryDisplay tempDisplay = 
			com.qualara.ae.persistence.data.ProjectFilter.TemporaryDisplay.DEFAULT;
		
		// The API filter enum is mapped value by value onto the persistence enum. A null or
		// unrecognised value leaves DEFAULT in place.
		if(projFilter.getTemporaryDisplay() == ProjectFilter.TemporaryDisplay.DEFAULT){
			tempDisplay = com.qualara.ae.persistence.data.ProjectFilter.TemporaryDisplay.DEFAULT;
		}else if(projFilter.getTemporaryDisplay() == ProjectFilter.TemporaryDisplay.EXCLUDE) {
			tempDisplay = com.qualara.ae.persistence.data.ProjectFilter.TemporaryDisplay.EXCLUDE;
		}else if(projFilter.getTemporaryDisplay() == ProjectFilter.TemporaryDisplay.EXCLUSIVE) {
			tempDisplay = com.qualara.ae.persistence.data.ProjectFilter.TemporaryDisplay.EXCLUSIVE;
		}
		
		com.qualara.ae.persistence.data.ProjectFilter filter = new com.qualara.ae.persistence.data.ProjectFilter();
		filter.setTemporaryDisplay(tempDisplay);
		filter.setDisplayName(projFilter.getDisplayName());
		// getCreationTimeRange and getModifiedTimeRange must both be non-null, because their
		// bounds are read without a null check.
		filter.setCreationTimeRange(projFilter.getCreationTimeRange()._1(), projFilter.getCreationTimeRange()._2());
		filter.setModifiedTimeRange(projFilter.getModifiedTimeRange()._1(), projFilter.getModifiedTimeRange()._2());
		filter.setCreatedBy(projFilter.getCreatedBy());
		filter.setModifiedBy(projFilter.getModifiedBy());
		filter.setAttributes(projFilter.getAttributes());
		filter.setSystemAttributes(projFilter.getSystemAttributes());
		
		try{
			Transaction<Collection<Project>> tx = storage.getTransaction();
			Collection<Project> filteredProjects = tx.run(new TxScope<Collection<Project>>() {
				public Collection<Project> wrap(Store storage) {
					ProjectsStore pStorage = storage.getProjectStore();				
					
					Collection<Project> returnedProjs = pStorage.getProjects(filter);
					
					Collection<Project> resultProjs = new ArrayList<Project>();
					
					//Permission filter project list for trimming
					for(Project p : returnedProjs) {				
						if (p.isPublic()){
					    	resultProjs.add(p);
					    	continue;
				    	}

						if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_PROJECT))){
							resultProjs.add(p);
							continue;
						}

						if (LocalHelper.isViewer(storage, user, p.getName())){
							resultProjs.add(p);
							continue;
						}

						if (LocalHelper.isProjectParticipant(storage, user, p.getName())){
							resultProjs.add(p);
							continue;
						}

						if (log.isEnabled(Level.WARN)) {
							log.warn("Project: " + p.getName() + " not returned since user had insufficient access.");
						}
					}
					
					return resultProjs;
				}
			});
			
			List<ProjectInfo> projectResults = new ArrayList<ProjectInfo>();
			
			for(Project proj : filteredProjects) {
				final String projName = proj.getName();
				final String projDescription = proj.getDescription();
				final boolean projIsPublic = proj.isPublic();
				final long projTimestamp = proj.getTimeStamp();
				final long projCreationDate = proj.getCreationDate();
				final String projCreatedBy = proj.getCreatedBy();
				final long projModifiedDate = proj.getModifiedDate();
				final String projModifiedBy = proj.getModifiedBy();
				final Map<String, String> projAttrs = proj.getAttributes();
				final Map<String, String> projSysAttrs = proj.getSystemAttributes();
				
				// The system attribute map was captured before "metadata.path" was added to the
				// Project. Whether the returned ProjectInfo shows it depends on
				// getSystemAttributes returning the live map.
				String metadataPath = getMetadataPath(projName).asString();
				proj.addSystemAttribute("metadata.path", metadataPath);
								
				ProjectInfo newProjInfo = new ProjectInfo(){{
					name = projName;
					description = projDescription; 
					isPublic = projIsPublic;
					timeStamp = projTimestamp;
					creationDate =  projCreationDate; 
					createdBy = projCreatedBy;
					modifiedDate = projModifiedDate;
					modifiedBy = projModifiedBy;
					attributes = projAttrs;
					systemAttributes = projSysAttrs;
				}};
				
				projectResults.add(newProjInfo);
			}
			
			return projectResults;
		}
		catch (Throwable e) {
			throw wrapException(e);			
		}
				
	}


	//Gets project from persistent store
	private Project getPersistedProject(final String projectName) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<Project> tx = storage.getTransaction();
		return tx.run(new TxScope<Project>() {
			public Project wrap(Store storage) {
				ProjectsStore projectStorage = storage.getProjectStore();
				Project currentProject = projectStorage.getProject(projectName);
				if(currentProject == null){
					throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
				}
				return currentProject;
			}
		});
	}

	/**
	 * This pairs a project with the role under which the user sees it. It is used to build
	 * ProjectWithPrincipal after the transaction ends.
	 */
	private static class ProjectType {
		protected PrincipalType principalType;
		protected Project project;

		public ProjectType(Project project, PrincipalType principalType) {
			this.project = project;
			this.principalType = principalType;
		}
	}
}
