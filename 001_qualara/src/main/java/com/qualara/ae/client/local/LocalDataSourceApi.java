package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.local.specs.DataSourceBuilder;
import com.qualara.ae.client.meta.DataSourceDetails;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.DataSourceRecord;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalDataSourceApi implements DataSourceApi {
	
	private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);
	
	ProjectFileResolver resolver=ServiceRegistrar.get().getService(ProjectFileResolver.class);
	
	private User user;
	private Locale locale;

	private static final String TEMPORARY = "temporary";
	private static final String SCANID = "scanId";
	private static final String SCANTIMESTAMP = "scanTimestamp";
	private static final String PROJECT_DATA_FILES = ".projectdatafiles";

	private static final String PROJECT_PATH_PREFIX = "project://";

	private static final String DB_USERNAME = "db.username";
	private static final String DB_PASSWORD = "db.password";
	private static final String DB_KRBTOKEN = "db.kerberos.token";

	private static final String DB_TYPE_SQL = "sql";
	private static final String DB_JAVA_KERBEROS = "JavaKerberos";

	private static final String DATAMODEL_FILENAME = "DataModel.xml";
	
	private static final String INPUTSPEC_FILE_PREFIX = "f-";
	private static final String INPUTSPEC_FILE_SUFFIX = ".json";



	/**
	 * This collection is not read or written by any method in this class.
	 */
	private Collection<Project> relatedProjects = new ArrayList<Project>();

	public LocalDataSourceApi(User user, Locale locale) {
		this.user = user;
		this.locale = locale;
		
		if (log.isEnabled(Level.DEBUG)){	
			log.debug("LocalDataSourceApi.<init>: user=" + user);
		}
	}

	/**
	 * Gets a list of data sources.
	 * 
	 * The resulting list of data sources will only contain data sources that are associated
	 * with projects of the given project list [projects]. If the supplied project list has no projects
	 * (projects.size == 0) then a list of the data sources that the user may manage or read,
	 * together with all public data sources, will be returned.
	 * 
	 * <UL>
	 * <LI>&nbsp;Data source key represents the name of the data source.</LI>
	 * <LI>&nbsp;Data source value represents the data source type (“sql” or “flatfile”)</LI>
	 * </UL>
	 * 
	 * <HR>
	 * Required Permission:
	 * @see com.qualara.ae.security.PermissionsDef#MANAGE_DATASOURCE
	 * @see com.qualara.ae.security.PermissionsDef#MANAGE_ANY_DATASOURCE
	 * <HR>
	 * 
	 * @param projects - a collection of project names
	 * @return A map, in which the keys and values represent the names and types of Data Sources.
	 * @throws ApiException 
	 */
	
	public Map<String, String> getDataSourceList(final Collection<String> projects) throws ApiException {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
				.createForConsumer(user.getConsumer());
		Transaction<Map<String, String>> tx = storage.getTransaction();
		return tx.run(new TxScope<Map<String, String>>() {
			@Override
			public Map<String, String> wrap(Store store) {
				Map<String, String> dsResp = new LinkedHashMap<String, String>();
				// Records are merged from several queries, so the contains checks keep each record
				// once. The result map is keyed by name, so a name appearing twice keeps the last
				// type put.
				Collection<DataSourceRecord> dataSources = new HashSet<DataSourceRecord>();
				Permissions perm = user.getPermissions();	
											
				// An empty project list means "everything visible to this user". A non-empty list
				// restricts the result to sources linked to those projects, and it returns nothing
				// unless the user has one of the two manage permissions.
				if(projects.size() == 0) {	
					
					DataSourcesStore dStorage = store.getDataSourceStore();
									
					if(perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE))) {
						dataSources = dStorage.getDataSources();				
					} else {
											
						// get list of data data sources associated with the user
						// 1. by author
						Principal principal = new Principal(user.getName(), Principal.Type.USER);
						
						// Authored sources count only with MANAGE_DATASOURCE. Without it, the user
						// still sees sources they can read, plus public ones.
						if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE)))
							dataSources = dStorage.getDataSourcesByAuthor(principal);

						// 2. by reader
						Collection<DataSourceRecord> readerDataSources = dStorage.getDataSourcesByReader(principal);
						for (DataSourceRecord ds : readerDataSources) {
							if (!dataSources.contains(ds))
								dataSources.add(ds);
						}
						
						// get list of data source associated with the user's group
						Collection<Group> groups = user.getGroups();
						if(groups !=null) {
							for (Group group: groups) {
								
								principal = new Principal(group.getName(), Principal.Type.GROUP);
								
								if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))) {
									// 1. by author
									Collection<DataSourceRecord> grpDataSources = dStorage.getDataSourcesByAuthor(principal);
									for (DataSourceRecord ds : grpDataSources) {
										if (!dataSources.contains(ds))
											dataSources.add(ds);
									}
								}
								
								// 2. by reader
								Collection<DataSourceRecord> grpDataSources = dStorage.getDataSourcesByReader(principal);
								for (DataSourceRecord ds : grpDataSources) {
									if (!dataSources.contains(ds))
										dataSources.add(ds);
								}
							}
						}
					}			
										
					// public data sources are available to everyone
					Collection<DataSourceRecord> allDatasources = dStorage.getDataSources();
					for(DataSourceRecord ds : allDatasources) {
						DataSource currentDS = dStorage.getDataSource(ds.getName());
						if (currentDS!=null && currentDS.isPublic())
						{
							if (!dataSources.contains(ds))
								dataSources.add(ds);
						}
					}
					
					for (DataSourceRecord ds: dataSources)
						dsResp.put(ds.getName(), ds.getType());			
										
				} else {	
					// In this branch public sources and reader rights are not considered. A source
					// linked to several of the given projects is put once per project under the
					// same key.
					if(perm.impliesAny( Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE, PermissionsDef.MANAGE_DATASOURCE))) {	
						ProjectsStore  projectsStore = store.getProjectStore(); 
						// get a list of data sources assigned to the project (or projects)
						for (String projectName: projects) {
							for (DataSourceRecord ds: projectsStore.getDataSources(projectName)) {
								dsResp.put(ds.getName(), ds.getType());
							}		
						}
					}					
				}				
				return dsResp;				
			}
		});
	}
	
	
	/**
	 * Gets a list of detailed data sources.
	 * 
	 * The resulting list of data sources will only contain data sources that are associated
	 * with projects of the given project list [projects]. If the supplied project list has no projects
	 * (projects.size == 0) then a list of the data sources that the user may manage or read,
	 * together with all public data sources, will be returned.
	 * 
	 * <HR>
	 * Required Permission:
	 * @see com.qualara.ae.security.PermissionsDef#MANAGE_DATASOURCE
	 * @see com.qualara.ae.security.PermissionsDef#MANAGE_ANY_DATASOURCE
	 * <HR>
	 * 
	 * @param projects - a collection of project names
	 * @return A collection with the details of the Data Sources.
	 * @throws ApiException 
	 */
	
	public Collection<DataSourceDetails> getDetailedDataSourceList(final Collection<String> projects) throws ApiException {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
				.createForConsumer(user.getConsumer());
		Transaction<Collection<DataSourceDetails>> tx = storage.getTransaction();
		return tx.run(new TxScope<Collection<DataSourceDetails>>() {
			@Override
			public Collection<DataSourceDetails> wrap(Store store) {
				Collection<DataSource> dataSources = new HashSet<DataSource>();
				ArrayList<DataSourceDetails> dsResp = new ArrayList<>();
				
				Permissions perm = user.getPermissions();
				
				DataSourcesStore dStorage = store.getDataSourceStore();
				
				try {
					if(projects.size() == 0) {		
						
						if(perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE))) {
							dataSources = dStorage.getDataSourcesWithAttributes();				
						} else {
												
							// get list of data data sources associated with the user
							// 1. by author
							Principal principal = new Principal(user.getName(), Principal.Type.USER);
							
							if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE)))
								dataSources = dStorage.getDataSourcesWithAttributesByAuthor(principal);

							// 2. by reader
							Collection<DataSource> readerDataSources = dStorage.getDataSourcesWithAttributesByReader(principal);
							for (DataSource ds : readerDataSources) {
								if (!dataSources.contains(ds))
									dataSources.add(ds);
							}
							
							// get list of data source associated with the user's group
							Collection<Group> groups = user.getGroups();
							if(groups !=null) {
								for (Group group: groups) {
									
									principal = new Principal(group.getName(), Principal.Type.GROUP);
									
									if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))) {
										// 1. by author
										Collection<DataSource> grpDataSources = dStorage.getDataSourcesWithAttributesByAuthor(principal);
										for (DataSource ds : grpDataSources) {
											if (!dataSources.contains(ds))
												dataSources.add(ds);
										}
									}
									
									// 2. by reader
									Collection<DataSource> grpDataSources = dStorage.getDataSourcesWithAttributesByReader(principal);
									for (DataSource ds : grpDataSources) {
										if (!dataSources.contains(ds))
											dataSources.add(ds);
									}
								}
							}
						}
						// public data sources are available to everyone
						Collection<DataSource> allDatasources = dStorage.getDataSourcesWithAttributes();
						for(DataSource ds : allDatasources) {
							if (ds.isPublic())
							{
								if (!dataSources.contains(ds))
									dataSources.add(ds);
							}
						}
					
						for (DataSource ds: dataSources)  {
							
							// The stored type string is lower-cased and trimmed before parsing, so
							// a value such as " SQL " parses the same as "sql".
							DataSourceDetails dsd = new  DataSourceDetails(ds.getName(),ds.getDescription(),DataSourceType.parse(ds.getType().toLowerCase().trim()), ds.isPublic(),ds.getCreationDate(),ds.getCreatedBy(),ds.getModifiedDate(),ds.getModifiedBy());
							dsd.setAttributes(ds.getAttributes());
							dsd.setSystemAttributes(ds.getSystemAttributes());
							dsd.setOutputProject(getOutputProject(ds.getSystemAttributes()));
							// Each detail has decryption applied before it is returned.
							decryption(dsd);
							dsResp.add(dsd);
						}		
						
					} else {	
						if(perm.impliesAny( Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE, PermissionsDef.MANAGE_DATASOURCE))) {	
							ProjectsStore  projectsStore = store.getProjectStore(); 
							// get a list of data sources assigned to the project (or projects)
							for (String projectName: projects) {
								for (DataSourceRecord ds: projectsStore.getDataSources(projectName)) {									
									// This assumes every source linked to a project still exists
									// in the data source store. If getDataSource returns null, the
									// resulting exception is wrapped by the catch below.
									DataSource ads = dStorage.getDataSource(ds.getName());
									DataSourceDetails dsd = new  DataSourceDetails(ads.getName(), ads.getDescription(), DataSourceType.parse(ads.getType().toLowerCase().trim()),
											ads.isPublic(), ads.getCreationDate(), ads.getCreatedBy(), ads.getModifiedDate(), ads.getModifiedBy());
									dsd.setAttributes(ads.getAttributes());
									dsd.setSystemAttributes(ads.getSystemAttributes());
									dsd.setOutputProject(getOutputProject(ads.getSystemAttributes()));
									decryption(dsd);
									dsResp.add(dsd);
								}		
							}
						}					
					}	
				}
				catch(Exception e) {
					throw wrapException(e);
				}
				return dsResp;				
			}
		});
	}
	
	/**
	 * Creates the full (detailed) data source, including the database or flat files, and the data model.
	 * <p>
	 * Required Permission:
	 * @see com.qualara.ae.security.PermissionsDef#MANAGE_DATASOURCE
	 * @see com.qualara.ae.security.PermissionsDef#MANAGE_ANY_DATASOURCE
	 * 
	 * @param ds  The information about the data source to be created (name, description, type, files,
	 *            attributes, system attributes, projects and an optional data model path)
	 * @throws ApiException  A permission is missing, the name is invalid, a specified file, data model
	 *                       or project does not exist, or a data source with the specified name already exists
	 */
	
	public void createDataSource(final DataSourceInfo ds) throws ApiException {
		createDataSource(ds, true);
	}

	/**
	 * Order of checks: permission, then name, then data model path, then files, then folders, then
	 * the store transaction. Each failure throws a DataSourceApiException before any later step
	 * runs.
	 */
	private void createDataSource(final DataSourceInfo ds, boolean validate) throws ApiException {
		try {
			// impliesAnyOf signals a missing permission by throwing UnauthorizedException. That
			// exception is mapped to SECURITY_PERMISSION_REQUIRED.
			user.impliesAnyOf(Permissions.of(PermissionsDef.MANAGE_DATASOURCE, PermissionsDef.MANAGE_ANY_DATASOURCE));
		}
		catch (UnauthorizedException ue) {
			throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);		
		}

		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		if (!val.getNameValidator().validateName(ds.getDsName())) {
			if (log.isEnabled(Level.DEBUG))	{
				log.debug("The name "+ds.getDsName()+" is not valid");
			}
			throw new DataSourceApiException(ApplicationCode.DATASOURCE_INVALID_NAME);
		}

		Consumer consumer = user.getConsumer();

		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);

 	// Check if Data Model path is valid
		String dataModelFilePath = ds.getDataModel();
		// An empty data model path is treated like null, so the data model step after the
		// transaction is skipped in both cases.
		if (dataModelFilePath !=null && !dataModelFilePath.isEmpty()) {
			Path  physicalPath= FileHelpers.resolvePath(new Path(dataModelFilePath), Operation.READ, user);
			if (!fs.exists(physicalPath)) 
				throw new DataSourceApiException(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND); 			
		} else
			dataModelFilePath = null;	
		
	 // Check if files are valid
		Collection<PathInfo> pathInfos = ds.getDataSourceFiles();
		// The internal overload is called with validate false. In that case file existence,
		// validateDatasource, encryption and the data model step are all skipped.
		if(validate){
			for (PathInfo pathInfo: pathInfos) {		
				String path = pathInfo.getPath();
				if (path != null && !path.isEmpty()) {			
					Path filePath = new Path(path);			
					String scheme = filePath.getScheme();
					Path physicalPath;			
					// Absolute paths are only validated for the user and are not checked for
					// existence. The continue skips the fs.exists check below.
					if (filePath.isAbsolute()) {
						LocalHelper.validateAbsolutePath(user, filePath);
						continue; 
					} else {
						// A relative path without the ds or project scheme is resolved through the
						// project file resolver. ds: and project: paths go through FileHelpers
						// instead. If getScheme returns null here, scheme.equals throws.
						if (!scheme.equals("ds") && !scheme.equals("project")) {
							physicalPath = resolver.resolveForRead(user, filePath);					
						} else {
							physicalPath = FileHelpers.resolvePath(filePath, Operation.READ, user);								
						}	
					}				
					if (!fs.exists(physicalPath)) {
						throw new DataSourceApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, filePath);	
					}						
				}
			}
		}

		// The folders are created before the store transaction and outside it. If the transaction
		// then fails, for example because the name already exists, the folders remain on disk.
		Path pathToNewDsFolder = DataSourceHelpers.getDataSourcePath(ds.getDsName(),user);
		Path pathToNewDsFolderInternal = DataSourceHelpers.getDataSourcePathInternal(ds.getDsName(),user);
		
		// Only the existence of the external folder is checked. The internal folder is created
		// only when the external one is missing.
		if (!fs.exists(pathToNewDsFolder)) {
			fs.createFolder(pathToNewDsFolder, true);
			fs.createFolder(pathToNewDsFolderInternal, true);			
		}


		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);

		Transaction<Void> tx = storage.getTransaction();

		tx.run(new TxScope<Void>() {
			@Override
			public Void wrap(Store store) {
				ProjectsStore  pStorage = store.getProjectStore();
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					// check if data source exists
					if (dStorage.getDataSource(ds.getDsName()) != null)
						throw new DataSourceApiException(ApplicationCode.DATASOURCE_ALREADY_EXISTS);


					// check if specified projects exist
					if (ds.getDsProjects() != null) {
						// All project names are checked before anything is written. This stops an
						// unknown project from failing only after the data source has already been
						// created in this transaction.
						for (String projectName: ds.getDsProjects()) {
							Project project = pStorage.getProject(projectName);
							if (project == null) 
								throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
						}					
					}	
					// set the general parameters of the data source, through a registered builder if there is one
					DataSource dSource = null; 				
					// A registered DataSourceBuilder replaces the default construction entirely,
					// including the creation and modification stamps.
					DataSourceBuilder builder = ServiceRegistrar.get().getServiceOrNull(DataSourceBuilder.class);
					if(builder != null) {
						dSource = builder.build(ds, user);
					} else { 					
						dSource = new DataSource(ds.getDsName())
						.setDescription(ds.getDsDescription())
						.setType(ds.getDsType().toString())
						.setPublic(ds.isPublic())
						.setCreationDate(System.currentTimeMillis())
						.setCreatedBy(user.getName())
						.setModifiedDate(System.currentTimeMillis())
						.setModifiedBy(user.getName());			
					}
					if(validate){
						// For a sql source not marked writable, db.isexisttable is set to true
						// only while validateDatasource runs, then removed, so the stored system
						// attributes never carry it. A missing or non-"true" writable value counts
						// as not writable, because Boolean.parseBoolean returns false for null.
						boolean notWritableDB = ds.getDsType().equals(DataSourceType.sql) && !Boolean.parseBoolean(ds.getSystemAttributes().get("writable")); 
						if (notWritableDB) {
							ds.addSystemAttribute("db.isexisttable", "true");
						}
						validateDatasource(ds);
						if (notWritableDB) {
							ds.getSystemAttributes().remove("db.isexisttable");
						}
						// Encryption runs only after validation, so validation sees the values as
						// the caller supplied them. It is skipped entirely when validate is false.
						encryption(ds);
					}
					dSource.addAttributes(ds.getAttributes());
					dSource.addSystemAttributes(ds.getSystemAttributes());
					Collection<PathInfo> pathInfos = ds.getDataSourceFiles();
					
					DataSourceHelpers.createDataSource(dStorage, dSource, user, pathInfos.toArray(new PathInfo[pathInfos.size()]));
					// The creating user is recorded as the only author. The by-author queries in
					// the list methods depend on this.
					dStorage.setDataSourceAuthors(dSource.getName(), new Principal[] {new Principal(user.getName(), Principal.Type.USER)});



					//Add dataSource to project
					if (ds.getDsProjects() != null) {
						for (String projectName: ds.getDsProjects()) {
							Project project = pStorage.getProject(projectName);
							if (project != null)
								pStorage.linkDataSource(project.getName(), dSource.getName());					
							else
								throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
						}					
					}
				} catch (Exception e) {
					// Every failure inside the transaction, including the already-exists and
					// project-not-found cases, leaves through wrapException.
					throw wrapException(e);
				}
				return null;
			}
		});
		// The data model is applied only after the transaction has committed the data source. If
		// the transaction throws, this block is never reached. With no data model path given, any
		// data model file left at the internal location from an earlier source of the same name is
		// removed.
		if(validate){
			if (dataModelFilePath != null) {
				DataModel dataModel = getDataModelFromPath(new Path(ds.getDataModel()));	
				doSetDataModelXML(ds.getDsName(), dataModel.toXmlString(), fs);
			} else {
				Path dmExternalPath = getInternalDataModelPath(ds.getDsName());
				if (fs.exists(dmExternalPath)) 
					fs.delete(dmExternalPath);
			 }
		}
	}	

}
