/*
 * Runs every data-source operation of the client API for one authenticated user. It covers
 * listing, creating, duplicating, renaming and deleting data sources, and editing their
 * attributes, owners, readers, project links and data-file paths. It also reads records, builds
 * data models, imports and exports zip archives, and stores regex capture groups and rule sets.
 * Each call builds a StoreProvider for the user's consumer and does its metadata work inside
 * TxScope transactions, while file work goes through the user's FileSystemProvider instance
 * outside them. Access to a named data source goes through getCurrentDataSource (read) or
 * getCurrentDataSourceForWrite (write), and failures are turned into ApiException values by
 * wrapException. Record reads and data-model builds generate a short ASL script and hand it to the
 * AnalyticEngine, either synchronously with a collecting listener or asynchronously through a
 * pipe.
 */
package com.qualara.ae.client.local;
import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.ContainerApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.FileApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.QueryAttribute;
import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ContainerApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.FileApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.local.specs.DataSourceBuilder;
import com.qualara.ae.client.meta.ConsumerQuotas;
import com.qualara.ae.client.meta.ContainerContent;
import com.qualara.ae.client.meta.DataModelSpec;
import com.qualara.ae.client.meta.DataSourceDetails;
import com.qualara.ae.client.meta.DataSourceFilter;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.DuplicateDataSourceOptions;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.FieldCaptureGroup;
import com.qualara.ae.client.meta.FileContent;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.PathType;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.client.meta.RecordExecutionListener;
import com.qualara.ae.client.meta.RegexFieldRule;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.ae.client.meta.recordstream.RecordStreamEncoder;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.encryption.provider.exception.EncryptionException;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.helpers.GeoDataHelper;
import com.qualara.ae.helpers.RecordJson;
import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.helpers.db.DBDSHelpers;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.locking.LockManager;
import com.qualara.ae.locking.MutexLock;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.CancelType;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.DataSourceFilter.TemporaryDisplay;
import com.qualara.ae.persistence.data.DataSourceRecord;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.Role;
import com.qualara.ae.security.SecurityService;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.security.provider.AuthenticationProvider;
import com.qualara.ae.security.provider.manager.SecurityProviderManager;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.sharedobjectmodel.provider.RecordChannelProvider;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.ae.validationdef.SystemAttributesValidator;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.http.MessageTransportSession;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The local implementation of DataSourceApi.
 * <p>
 * Data-source operations run against the persistence store of the current user's consumer. Each
 * public method opens its own transaction, and every failure inside a transaction body is passed
 * through wrapException.
 */
@SuppressWarnings("deprecation")
public class LocalDataSourceApi implements DataSourceApi {
	
	/** Logger. */
	private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);
	
	/**
	 * Fetched once when the instance is built and shared by all its calls. Relative paths whose
	 * scheme is neither ds nor project are resolved through it for reading, while ds and project
	 * paths go through FileHelpers.resolvePath instead; createDataSource and getDataFilePaths both
	 * follow that split.
	 */
	ProjectFileResolver resolver=ServiceRegistrar.get().getService(ProjectFileResolver.class);
	
	/* authenticated user */
	private User user;
	/* user's locale */
	private Locale locale;

	/**
	 * Key and file-name constants. Their values are the same strings that the methods below write
	 * out as literals, such as "scanId", "DataModel.xml" and the "f-" prefix with the ".json"
	 * suffix.
	 */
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



	private Collection<Project> relatedProjects = new ArrayList<Project>();

	/**
	 * Keeps the user and locale for the lifetime of the instance. Every consumer, permission,
	 * filesystem and path lookup below is derived from this user. The locale is passed to
	 * clientService.getClient when nested container, file, project and analytic clients are
	 * obtained, except where Locale.ENGLISH is given explicitly.
	 */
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
		// A new StoreProvider is created for the user's consumer on each call, so every lookup
		// below only sees that consumer's store.
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
				.createForConsumer(user.getConsumer());
		Transaction<Map<String, String>> tx = storage.getTransaction();
		return tx.run(new TxScope<Map<String, String>>() {
			@Override
			public Map<String, String> wrap(Store store) {
				Map<String, String> dsResp = new LinkedHashMap<String, String>();
				// The contains check before each add keeps a record once, based on
				// DataSourceRecord equality. The collection may later be replaced by the author
				// lookup's own result, which then receives the further adds.
				Collection<DataSourceRecord> dataSources = new HashSet<DataSourceRecord>();
				Permissions perm = user.getPermissions();	
											
				// An empty project list switches to the per-user view. The list itself must not be
				// null, because size() is called on it directly.
				if(projects.size() == 0) {	
					
					DataSourcesStore dStorage = store.getDataSourceStore();
									
					// MANAGE_ANY_DATASOURCE takes every data source in the store and skips the
					// author, reader and group lookups; public data sources are still merged in
					// below, which adds nothing new in that case.
					if(perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE))) {
						dataSources = dStorage.getDataSources();				
					} else {
											
						// get list of data data sources associated with the user
						// 1. by author
						Principal principal = new Principal(user.getName(), Principal.Type.USER);
						
						// Authored data sources are collected only with MANAGE_DATASOURCE. Without
						// it the collection starts empty and is filled only from reader, group and
						// public entries.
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
						// Group membership widens both lookups. Each group name becomes a GROUP
						// principal that is queried as author (again only with MANAGE_DATASOURCE)
						// and as reader.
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
					// The record does not carry the public flag, so each record is loaded again by
					// name to read isPublic. A name that loads as null is skipped.
					for(DataSourceRecord ds : allDatasources) {
						DataSource currentDS = dStorage.getDataSource(ds.getName());
						if (currentDS!=null && currentDS.isPublic())
						{
							if (!dataSources.contains(ds))
								dataSources.add(ds);
						}
					}
					
					// The response is keyed by name, so records that share a name end up as one
					// entry holding the last type written. The LinkedHashMap keeps the iteration
					// order of the collected set.
					for (DataSourceRecord ds: dataSources)
						dsResp.put(ds.getName(), ds.getType());			
										
				} else {	
					// With projects given, only users holding either manage permission see
					// anything. Anyone else gets an empty map rather than an error.
					if(perm.impliesAny( Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE, PermissionsDef.MANAGE_DATASOURCE))) {	
						ProjectsStore  projectsStore = store.getProjectStore(); 
						// get a list of data sources assigned to the project (or projects)
						for (String projectName: projects) {
							// Linked data sources from all requested projects are merged by name,
							// so one linked to several requested projects appears once.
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
		// Same selection rules as getDataSourceList, but full DataSource objects with attributes
		// are collected, so no second lookup is needed to test isPublic.
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
				.createForConsumer(user.getConsumer());
		Transaction<Collection<DataSourceDetails>> tx = storage.getTransaction();
		return tx.run(new TxScope<Collection<DataSourceDetails>>() {
			@Override
			public Collection<DataSourceDetails> wrap(Store store) {
				// Equality on DataSource decides duplicates here, in the same way DataSourceRecord
				// equality does in getDataSourceList.
				Collection<DataSource> dataSources = new HashSet<DataSource>();
				ArrayList<DataSourceDetails> dsResp = new ArrayList<>();
				
				Permissions perm = user.getPermissions();
				
				DataSourcesStore dStorage = store.getDataSourceStore();
				
				try {
					// Inside the try, any failure, including a decryption error, leaves through
					// wrapException.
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
							
							// The type is rebuilt with DataSourceType.parse on the lower-cased,
							// trimmed stored string, so a stored " SQL " is parsed as "sql".
							DataSourceDetails dsd = new  DataSourceDetails(ds.getName(),ds.getDescription(),DataSourceType.parse(ds.getType().toLowerCase().trim()), ds.isPublic(),ds.getCreationDate(),ds.getCreatedBy(),ds.getModifiedDate(),ds.getModifiedBy());
							dsd.setAttributes(ds.getAttributes());
							dsd.setSystemAttributes(ds.getSystemAttributes());
							// getOutputProject yields null for a data source that is not writable
							// and a project name or empty string otherwise; its rules are
							// described where it is defined.
							dsd.setOutputProject(getOutputProject(ds.getSystemAttributes()));
							// decryption replaces db.password on the details object with the
							// decrypted text, so each returned entry carries the decoded password.
							decryption(dsd);
							dsResp.add(dsd);
						}		
						
					} else {	
						if(perm.impliesAny( Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE, PermissionsDef.MANAGE_DATASOURCE))) {	
							ProjectsStore  projectsStore = store.getProjectStore(); 
							// get a list of data sources assigned to the project (or projects)
							for (String projectName: projects) {
								for (DataSourceRecord ds: projectsStore.getDataSources(projectName)) {									
									// Project links only give names, so the full DataSource is
									// loaded to fill in the details. Because the result is a list,
									// a data source linked to two requested projects is added
									// twice, unlike the name map of getDataSourceList.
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
					// wrapException returns ApiException values unchanged and wraps anything else;
					// see its rules below.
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
		// The public entry always validates. It runs the file existence checks, system-attribute
		// validation, password encryption and the data-model step after the commit.
		createDataSource(ds, true);
	}

	/**
	 * With validate false, as importDatasource calls it, the file checks, attribute validation,
	 * encryption and the data-model step are skipped. The permission, name, data-model existence
	 * and duplicate-name checks still run.
	 */
	private void createDataSource(final DataSourceInfo ds, boolean validate) throws ApiException {
		try {
			// impliesAnyOf reports a missing permission by throwing UnauthorizedException, which
			// is mapped to SECURITY_PERMISSION_REQUIRED.
			user.impliesAnyOf(Permissions.of(PermissionsDef.MANAGE_DATASOURCE, PermissionsDef.MANAGE_ANY_DATASOURCE));
		}
		catch (UnauthorizedException ue) {
			throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);		
		}

		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		// The name is checked before anything touches the filesystem or the store.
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
		// An empty data-model path is turned into null so the step after the commit only has to
		// test for null. A non-empty path must resolve for reading to an existing file, whatever
		// the validate flag.
		if (dataModelFilePath !=null && !dataModelFilePath.isEmpty()) {
			Path  physicalPath= FileHelpers.resolvePath(new Path(dataModelFilePath), Operation.READ, user);
			if (!fs.exists(physicalPath)) 
				throw new DataSourceApiException(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND); 			
		} else
			dataModelFilePath = null;	
		
	 // Check if files are valid
		Collection<PathInfo> pathInfos = ds.getDataSourceFiles();
		// Every non-empty data path must exist. Absolute paths are only checked by
		// validateAbsolutePath and skip the existence test. ds and project paths resolve through
		// FileHelpers, and any other scheme resolves through the project file resolver.
		if(validate){
			for (PathInfo pathInfo: pathInfos) {		
				String path = pathInfo.getPath();
				if (path != null && !path.isEmpty()) {			
					Path filePath = new Path(path);			
					String scheme = filePath.getScheme();
					Path physicalPath;			
					if (filePath.isAbsolute()) {
						LocalHelper.validateAbsolutePath(user, filePath);
						continue; 
					} else {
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

		// Both folders are created only when the visible data-source folder is missing. An
		// existing visible folder is left as it is, even without its internal folder.
		Path pathToNewDsFolder = DataSourceHelpers.getDataSourcePath(ds.getDsName(),user);
		Path pathToNewDsFolderInternal = DataSourceHelpers.getDataSourcePathInternal(ds.getDsName(),user);
		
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
				// The duplicate and project checks run inside the same transaction as the insert,
				// so they see the store state that the insert changes.
				try {
					// check if data source exists
					if (dStorage.getDataSource(ds.getDsName()) != null)
						throw new DataSourceApiException(ApplicationCode.DATASOURCE_ALREADY_EXISTS);


					// check if specified projects exist
					if (ds.getDsProjects() != null) {
						// Every listed project is checked before anything is stored, so a missing
						// project fails the call with no store changes.
						for (String projectName: ds.getDsProjects()) {
							Project project = pStorage.getProject(projectName);
							if (project == null) 
								throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
						}					
					}	
					// set the general parameters of the data source, through a registered builder if there is one
					DataSource dSource = null; 				
					// A registered DataSourceBuilder service takes over construction completely.
					// Otherwise the object is built here with both creation and modification
					// stamped with the current time and user.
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
						// writable is read with Boolean.parseBoolean, so a missing value or
						// anything but "true" counts as not writable. A non-writable sql source
						// gets db.isexisttable=true only while validateDatasource runs, and the
						// key is removed again before the attributes are stored.
						boolean notWritableDB = ds.getDsType().equals(DataSourceType.sql) && !Boolean.parseBoolean(ds.getSystemAttributes().get("writable")); 
						if (notWritableDB) {
							ds.addSystemAttribute("db.isexisttable", "true");
						}
						validateDatasource(ds);
						if (notWritableDB) {
							ds.getSystemAttributes().remove("db.isexisttable");
						}
						// Encryption runs after validation, so validators see the plain
						// db.password and the stored copy holds the Base64 cipher text.
						encryption(ds);
					}
					// Attributes are copied onto the new object only after validation and
					// encryption have changed ds, so the stored values are the encrypted ones.
					dSource.addAttributes(ds.getAttributes());
					dSource.addSystemAttributes(ds.getSystemAttributes());
					Collection<PathInfo> pathInfos = ds.getDataSourceFiles();
					
					// The helper stores the data source together with its path list. After that
					// the creating user is set as the only author.
					DataSourceHelpers.createDataSource(dStorage, dSource, user, pathInfos.toArray(new PathInfo[pathInfos.size()]));
					dStorage.setDataSourceAuthors(dSource.getName(), new Principal[] {new Principal(user.getName(), Principal.Type.USER)});



					//Add dataSource to project
					if (ds.getDsProjects() != null) {
						// Projects are looked up again before linking; they were all found earlier
						// in this same transaction.
						for (String projectName: ds.getDsProjects()) {
							Project project = pStorage.getProject(projectName);
							if (project != null)
								pStorage.linkDataSource(project.getName(), dSource.getName());					
							else
								throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
						}					
					}
				} catch (Exception e) {
					throw wrapException(e);
				}
				return null;
			}
		});
		// The data-model step runs after the transaction has committed. With a path, the file is
		// read, parsed and written as the internal DataModel.xml through doSetDataModelXML.
		// Without one, any DataModel.xml already present in the internal folder is deleted.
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

	/**
	 * Copies a data source under dupOptions.getName(). One transaction reads the source, a second
	 * inserts the copy with its permissions and project links, the data model and folders are then
	 * copied on the filesystem, and a last transaction copies the data paths and converters.
	 */
	@Override
	public void duplicateDataSource(String dsName, DuplicateDataSourceOptions dupOptions) throws ApiException {
		try {
			user.impliesAnyOf(Permissions.of(new Permission[] { PermissionsDef.MANAGE_DATASOURCE,
					PermissionsDef.MANAGE_ANY_DATASOURCE }));
		} catch (UnauthorizedException ue) {
			throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		final ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		final String newDsName = dupOptions.getName();
		// A null new name is rejected together with names that fail validation.
		if ((newDsName == null) || !val.getNameValidator().validateName(newDsName)) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("The name " + newDsName + " is not valid");
			}
			throw new DataSourceApiException(ApplicationCode.DATASOURCE_INVALID_NAME);
		}
		final Consumer consumer = user.getConsumer();
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
		Transaction<DataSource> tx = storage.getTransaction();
		// The first transaction only reads: it fails if the target name is taken and loads the
		// source with a read check, so a reader may duplicate a data source.
		DataSource currentDS = tx.run(new TxScope<DataSource>() {
			@Override
			public DataSource wrap(Store store)	{
				final DataSourcesStore dStorage = store.getDataSourceStore();
				if (dStorage.getDataSource(newDsName) != null) {
					throw new DataSourceApiException(ApplicationCode.DATASOURCE_ALREADY_EXISTS);
				}
				return getCurrentDataSource(dsName, store, dStorage);
			}
		});
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		
		// A missing or unreadable data model is logged and the copy goes ahead without one.
		String dataModel = null; // don't fail if no data model found
		try {
			dataModel = doGetDataModelXml(currentDS, fs);
		} catch (ApiException e) {
			if (log.isEnabled(Level.WARN)) {
				log.warn(e.getLocalizedMessage());
			}
		}
		// The loaded object is renamed and restamped in memory and then inserted as a new data
		// source. The creation and modification dates are kept from the source; only the two user
		// fields change.
		currentDS.setName(newDsName);
		currentDS.setCreatedBy(user.getName());
		currentDS.setModifiedBy(user.getName());
		
		// Each option left null keeps the source's value.
		if (dupOptions.getDisplayName() != null) {
			currentDS.setDisplayName(dupOptions.getDisplayName());
		}
		if (dupOptions.getDescription() != null) {
			currentDS.setDescription(dupOptions.getDescription());
		}
		if (dupOptions.isPublic() != null) {
			currentDS.setPublic(dupOptions.isPublic());
		}
		if (dupOptions.isTemporary() != null) {
			currentDS.setTemp(dupOptions.isTemporary());
		}

		// Geo file paths and a ds-scheme dataDestination whose first part is the old name are
		// rewritten before insertion, so a destination with parts [old, out] is stored as [new,
		// out].
		GeoDataHelper.get().mapGeoFileDSPaths(currentDS.getSystemAttributes(), newDsName);
		mapDataDestination(currentDS.getSystemAttributes(), dsName, newDsName);
		
		tx = storage.getTransaction();
		tx.run(new TxScope<DataSource>() {
			@Override
			public DataSource wrap(Store store)	{
				DataSourcesStore dStorage = store.getDataSourceStore();
				ProjectsStore pStorage = store.getProjectStore();
				dStorage.createDataSource(currentDS);

				Principal currentPrincipal = new Principal(user.getName(), Principal.Type.USER);
				Principal[] authors;
				Principal[] readers;

				// A null duplicatePermissions counts as true. Authors and readers are then copied,
				// the current user is added as author if missing, and the user is removed from the
				// readers so the user does not hold both roles.
				if (dupOptions.getDuplicatePermissions() == null || dupOptions.getDuplicatePermissions()) {
					Collection<Principal> oldAuthors = dStorage.getDataSourceAuthors(dsName);
					// copy old authors to new authors
					if (!oldAuthors.contains(currentPrincipal)) {
						// current user is not an author yet
						List<Principal> newPrincipals = new ArrayList<>();
						newPrincipals.addAll(oldAuthors);
						newPrincipals.add(currentPrincipal); // add current user as the new author
						oldAuthors = newPrincipals;
					}
					authors = oldAuthors.toArray(new Principal[oldAuthors.size()]);
					// copy old readers to new readers
					Collection<Principal> oldReaders = dStorage.getDataSourceReaders(dsName);
					if (oldReaders.contains(currentPrincipal)) {
						// current user is an author, so not also a reader
						oldReaders.remove(currentPrincipal);
					}
					readers = oldReaders.toArray(new Principal[0]);
				} else {
					// only the current user gets access
					authors = new Principal[] { currentPrincipal };
					readers = new Principal[0];
				}
				dStorage.setDataSourceAuthors(newDsName, authors);
				dStorage.addDataSourceReaders(newDsName, readers);

				// copy project links
				for (Project p : dStorage.getDataSourceProjects(dsName)) {
					pStorage.linkDataSource(p.getName(), newDsName);
				}
				return currentDS;
			}
		});

		// The data model is written after the metadata commit, through the same locked writer that
		// setDataModelXML uses.
		if (dataModel != null) {
			doSetDataModelXML(newDsName, dataModel, fs);
		}

		// The target folder is always created. The source's top-level entries are copied one by
		// one, except .internal, which is copied next with its own exclusions.
		Path fullSourcePath = DataSourceHelpers.getDataSourcePath(dsName, user);
		Path destinationFullPath = DataSourceHelpers.getDataSourcePath(newDsName, user);
		fs.createFolder(destinationFullPath, true);
		if (fs.exists(fullSourcePath)) {
			List<Path> dsContents = fs.readFolder(fullSourcePath);

			// copy the sources folder by folder excluding .internal folder
			for (Path p : dsContents) {
				String name = p.lastPart();
				if (!name.equals(".internal")) {
					fs.copy(fullSourcePath.appendPart(name), destinationFullPath.appendPart(name), true);
				}
			}
		}

		// copy the internal folder if it exists
		fullSourcePath = DataSourceHelpers.getDataSourcePathInternal(dsName, user);
		destinationFullPath = DataSourceHelpers.getDataSourcePathInternal(newDsName, user);
		if (fs.exists(fullSourcePath)) {
			List<Path> dsContents = fs.readFolder(fullSourcePath);

			// copy .internal folder excluding DataModel.xml and f-*.json
			for (Path p : dsContents) {
				String name = p.lastPart();
				// DataModel.xml, matched ignoring case, was already written for the new name
				// above. Files named f-*.json are skipped by a case-sensitive prefix and suffix
				// test.
				if (name.equalsIgnoreCase("DataModel.xml") || (name.startsWith("f-") && name.endsWith(".json"))) {
					continue;
				} else {
					fs.copy(fullSourcePath.appendPart(name), destinationFullPath.appendPart(name), true);
				}
			}
		}

		// process data paths, regardless of whether they have physical files
		tx = storage.getTransaction();
		tx.run(new TxScope<DataSource>() {
			@Override
			public DataSource wrap(Store store)	{
				DataSourcesStore dStorage = store.getDataSourceStore();
				// Converters map each data path to its input specification. A ds-scheme path whose
				// first part is the old name is moved under the new name, so parts [old, a.csv]
				// become [new, a.csv]; all other paths are kept as they are.
				Map<String, String> sourcePaths = DataSourceHelpers.getDataSourceConverters(dStorage, dsName);
				if (sourcePaths != null && sourcePaths.size() > 0) {
					Map<String, String> updatedPaths = new HashMap<>();
					for (Map.Entry<String, String> entry : sourcePaths.entrySet()) {
						Path path = new Path(entry.getKey());
						String scheme = path.getScheme();

						if ((scheme.contains("ds")) && path.size() > 0 && path.getPart(0).equals(dsName)) {
							Path modifiedPath = path.drop(0).addPart(0, newDsName);
							updatedPaths.put(modifiedPath.asUri(), entry.getValue());
						} else {
							updatedPaths.put(entry.getKey(), entry.getValue());
						}
					}

					// The rewritten paths are registered for the new name and their converters
					// attached to currentDS, which by now carries the new name. Nothing is written
					// when the source has no converters.
					dStorage.addPaths(newDsName, updatedPaths.keySet().toArray(new String[updatedPaths.size()]));
					dStorage.setDataSourceConverters(currentDS, updatedPaths);
				}

				return null;
			}
		});
	}

	/**
	 * Renames in the store first and moves the visible folder afterwards. The move runs only when
	 * the store rename reports true.
	 */
	@Override
	public void renameDataSource(String dsName, final String newName) throws ApiException {
		final StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<Boolean> tx = storage.getTransaction();

		boolean bRenDb = tx.run(new TxScope<Boolean>() {
			@Override
			public Boolean wrap(Store store) {
				final DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);
					
					// A null or unchanged new name is not an error. It is logged, false is
					// returned and no folder move happens.
					if (newName != null && !newName.equals(dsName)) {
						if (!ServiceRegistrar.get().getService(ValidatorProvider.class).getNameValidator().validateName(newName)) {
							throw new DataSourceApiException(ApplicationCode.DATASOURCE_INVALID_NAME);
						}
						// Geo paths and dataDestination are rewritten and saved while the object
						// still has the old name, before the store renames it. The |= keeps both
						// rewrites running whatever the first returns.
						boolean updated = GeoDataHelper.get().mapGeoFileDSPaths(currentDS.getSystemAttributes(), newName);
						updated |= mapDataDestination(currentDS.getSystemAttributes(), dsName, newName);
						if (updated) {
							dStorage.updateDataSource(currentDS, true);
						}
						currentDS.setName(newName);
						dStorage.updateDataSourceName(dsName, newName);
						return true;
					} else {
						if (log.isEnabled(Level.ERROR)) {
							log.error("Unable to rename data source " + dsName + " to " + newName + ".");
						}
						return false;
					}
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});

		// The filesystem move happens after the commit, so a move failure leaves the store already
		// renamed.
		if (bRenDb) {
			Path pathToOldDsFolder = DataSourceHelpers.getDataSourcePath(dsName, user);
			Path pathToNewDsFolder = DataSourceHelpers.getDataSourcePath(newName, user);
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			fs.move(pathToOldDsFolder, pathToNewDsFolder, true);
		}
	}

	/**
	 * Write access is required. A scan that is still recorded is cancelled, the record is removed,
	 * and then the folder tree is deleted.
	 */
	@Override
	public void deleteDataSource(String dsName) throws ApiException {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<Boolean> tx = storage.getTransaction();

		boolean delDs = tx.run(new TxScope<Boolean>() {
			@Override
				public Boolean wrap(Store store) {
					final DataSourcesStore dStorage = store.getDataSourceStore();
					try {

						DataSource ds = getCurrentDataSourceForWrite(dsName, store, dStorage);
						// A stored scanId is the execution id that createEnhancedDataModel
						// recorded. That execution is cancelled before the record is removed.
						String executionId = (String)ds.getSystemAttributes().get("scanId");
						if (executionId != null) {
							AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
							engine.cancelExecution(user, executionId, CancelType.USER);
						}
						dStorage.removeDataSource(dsName);
					} catch (Exception e) {
						throw wrapException(e);
					}

					return true;
				}
			});

		// delDs is true whenever the transaction returns normally, so the folder step follows
		// every successful removal.
		if (delDs) {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			// The folder removed is the parent of the internal data-source folder, with everything
			// under it.
			Path dmExternalPath = DataSourceHelpers.getDataSourcePathInternal(dsName, user).dropLast(); //external folder
			if (fs.exists(dmExternalPath)) {
				fs.delete(dmExternalPath);
			}
		}
	}

	/**
	 * Read access is checked in one transaction, then doGetDataModelXml looks on the filesystem
	 * outside it. A null result means no data model is set.
	 */
	@Override
	public String getDataModelXml(String dsName) throws ApiException {
		String strRet = null;
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<DataSource> tx = storage.getTransaction();
		DataSource currentDS = tx.run(new TxScope<DataSource>() {
			@Override
			public DataSource wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				DataSource ds = getCurrentDataSource(dsName, store, dStorage);
				return ds;
			}
		});
		if (currentDS != null) {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			strRet = doGetDataModelXml(currentDS, fs);
		}
		return strRet;
	}

	/**
	 * Returns the stored model path. A non-empty path that no longer resolves to an existing file
	 * comes back as an empty string, and a null stored path comes back as null.
	 */
	@Override
	public String getDataModelPath(String dsName) throws ApiException {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<String> tx = storage.getTransaction();
		String filePath = tx.run(new TxScope<String>() {
			@Override
			public String wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					DataSource currentDS = getCurrentDataSource(dsName, store, dStorage);
					return currentDS.getDataModelPath();
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});

		if (filePath != null && !filePath.isEmpty()) {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path physicalPath = FileHelpers.resolvePath(new Path(filePath), Operation.READ, user);
			// verify if path resolved is valid and return it if valid
			if (!fs.exists(physicalPath)) {
				filePath = "";
			}
		}

		return filePath;
	}

	/**
	 * The write check runs in one transaction and the update in a second, with the file check
	 * between them outside any transaction.
	 */
	@Override
	public Map<String, String> modifyDataModelPath(
			String dsName, String path)	throws ApiException {

		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Transaction<DataSource> tx = storage.getTransaction();
		final DataSource currentDS = tx.run(new TxScope<DataSource>() {
			@Override
			public DataSource wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				return getCurrentDataSourceForWrite(dsName, store, dStorage);
			}
		});

		boolean existanceOK = true;
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);

		// verify the file exists, unless the path is empty or a file path
		if (!path.isEmpty() && !path.startsWith("file")) {
			Path physicalPath = FileHelpers.resolvePath(new Path(path), Operation.READ, user);
			existanceOK = fs.exists(physicalPath);
		}

		// final copy so it can be used in the overridden 'wrap'
		final boolean accessed = existanceOK;

		Transaction<Map<String,String>> tx2 = storage.getTransaction();
		return tx2.run(new TxScope<Map<String,String>>() {
			@Override
			public Map<String, String> wrap(Store store) {
				Map<String, String> resultsMap = new TreeMap<String, String>();
				DataSourcesStore dStorage = store.getDataSourceStore();

				try {
					if (accessed) {
						currentDS.setDataModelPath(path);
						String newModifier = user.getName();
						long newModificationTime = System.currentTimeMillis();
						currentDS.setModifiedDate(newModificationTime);
						currentDS.setModifiedBy(newModifier);
						dStorage.updateDataSource(currentDS, false);
					} else {
						// A missing file leaves the data source untouched and is reported as path
						// mapped to FILESYSTEM_FILE_NOT_FOUND. An empty map means the path was
						// stored.
						resultsMap.put(path, ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode());
					}

					return resultsMap;
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});
	}

	/**
	 * Lists each converter entry, a data path with its input specification, together with an
	 * existence flag and a file or folder type.
	 */
	@Override
	public Collection<PathInfo> getDataFilePaths(String dsName)	throws ApiException {

		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		Collection<PathInfo> pi = new ArrayList<>();
		PathInfo pInfo = null;

		Map<String, String> converters;
		Transaction<Map<String, String>> tx = storage.getTransaction();
		converters = tx.run(new TxScope<Map<String, String>>() {
			@Override
			public Map<String, String> wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					// Called only for its not-found and read-permission checks.
					getCurrentDataSource(dsName, store, dStorage);
					return DataSourceHelpers.getDataSourceConverters(dStorage, dsName);
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});
		// check whether converted paths exist on filesystem
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		for (Map.Entry<String, String> entry : converters.entrySet()) {
			Path path = new Path(entry.getKey());

			boolean exist = true;
			// Any failure while resolving or testing a path is reported as exist=false instead of
			// failing the whole list.
			try {
				String scheme = path.getScheme();
				// absolute paths need no resolving
				if (!path.isAbsolute()) {
					if ((scheme.equals("ds") || scheme.equals("project"))) {
						path = FileHelpers.resolvePath(path, Operation.READ, user);
					} else {
						path = resolver.resolveForRead(user, path);
					}
				}
				exist = fs.exists(path);
			} catch (Exception ex) {
				exist = false;
			}

			// isDir resolves relative paths itself and returns false on any error, so a path that
			// cannot be read is listed as a File.
			PathType type = isDir(path, user).booleanValue() ? PathType.Folder : PathType.File;
			pInfo = new PathInfo(entry.getKey(), type).withInputSpecification(entry.getValue());
			pInfo.setExist(exist);
			pi.add(pInfo);
		}

		return pi;
	}

	/**
	 * The public form always decrypts db.password.
	 */
	@Override
	public DataSourceInfo getDataSourceAttributes(String dsName) throws ApiException {
		return getDataSourceAttributes(dsName, true);
	}

    /**
     * decryptPassword false is used by exportDatasource, so the exported metadata keeps the stored
     * encrypted value.
     */
    private DataSourceInfo getDataSourceAttributes(String dsName, boolean decryptPassword) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<DataSource> tx = storage.getTransaction();
        DataSource currentDS = tx.run(new TxScope<DataSource>() {
            @Override
            public DataSource wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    return getCurrentDataSource(dsName, store, dStorage);
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });
        // The type is passed as null to the constructor and then set from the stored type string.
        DataSourceInfo respDS = new DataSourceInfo(dsName, currentDS.getDescription(), null, currentDS.getDataModelPath(), currentDS.isPublic(),
                currentDS.getCreationDate(), currentDS.getCreatedBy(), currentDS.getModifiedDate(), currentDS.getModifiedBy());

        respDS.setDsType(currentDS.getType());

        respDS.setAttributes(currentDS.getAttributes());
        respDS.setSystemAttributes(currentDS.getSystemAttributes());

        // Compressor formats are listed only when a DataCompressorService is registered.
        DataCompressorService service = ServiceRegistrar.get().getServiceOrNull(DataCompressorService.class);
        if (service != null) {
            List<String> availableCompressors = service.listAvailableCompressors();
            respDS.setAvailableCompressFormats(availableCompressors);
        }

        if (decryptPassword) {
            try {
                decryption(respDS);
            } catch (EncryptionException e) {
                throw wrapException(e);
            } catch (UnsupportedEncodingException e) {
                throw wrapException(e);
            }
        }

        respDS.setOutputProject(getOutputProject(currentDS.getSystemAttributes()));
        return respDS;

    }

    /**
     * Maps the boolean onto query attributes: true gives the set {COMPRESS}, false gives null,
     * which the set-based overload treats as no attributes.
     */
    @Override
    public SizeableInputStream getJsonRecords(String dsName, Page page, boolean compress) throws ApiException {
        if (compress) {
            Set<QueryAttribute> queryAttrSet = new HashSet<>();
            if (compress) {
                QueryAttribute compressAttr = QueryAttribute.COMPRESS;
                queryAttrSet.add(compressAttr);
            }
            return getJsonRecords(dsName, page, queryAttrSet);
        }
        return getJsonRecords(dsName, page, null);
    }


    /**
     * Absolute paths are only checked by validateAbsolutePath and relative ones are resolved for
     * reading. The file must exist before the store is queried.
     */
    @Override
    public Map<String, String> getDataFileAttributes(String path) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<Map<String, String>> tx = storage.getTransaction();

        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);


        Path fullPath =  new Path(path);
        if(fullPath.isAbsolute()) {
            LocalHelper.validateAbsolutePath(user, fullPath);
        } else {
            fullPath = FileHelpers.resolvePath(new Path(path), Operation.READ, user);
        }

        if (!fs.exists(fullPath)) {
            throw new DataSourceApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, path);
        }

        return tx.run(new TxScope<Map<String, String>>() {
            @Override
            public Map<String, String> wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    PathService ps = ServiceRegistrar.get().getServiceOrNull(PathService.class);
                    // The store keys attributes by the relative form of the resolved path from
                    // PathService. When none are found, an empty map is returned rather than null.
                    Path rel = ps.asRelative(ps.resolvePath(new Path(path), user, Operation.READ), user);
                    Map<String, String> attributes = dStorage.getFileAttributes(rel.asUri());

                    if (attributes == null){
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Data file attributes not found for '" + path + "'. Defaulting to project relative file.");
                        }
                        attributes = new HashMap<>();
                    }

                    return attributes;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });
    }

    /**
     * Gzips the whole array in memory. On failure the error is logged at debug and an empty array
     * is returned, which callers then wrap as a zero-length stream.
     */
    private byte[] GZIPBytes(byte[] rawBytes) {
        byte[] outbytes = new byte[0];
        try {
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            GZIPOutputStream deflatedStream = new GZIPOutputStream(bStream);
            deflatedStream.write(rawBytes);
            deflatedStream.close();
            outbytes = bStream.toByteArray();
        } catch (Exception e) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Fail to gZip", e);
            }
        }

        return outbytes;
    }

    /**
     * Streams encoded records from the engine to the consumer through a pipe.
     */

    private static final class BinaryRecordSerializer extends ExecutionMonitorBase implements RecordListener {

        /**
         * The engine side writes into the pipe's sink while the caller reads from its source, so
         * records can be consumed while the asynchronous execution is still producing them.
         */
        private final Pipe pipe = Pipe.open();
        private EngineCommand exec;
        /**
         * Writes go through a buffer sized by write.buffer.size, 64 * 1024 = 65536 bytes by
         * default.
         */
        private BufferedOutputStream outBuffer = new BufferedOutputStream(Channels.newOutputStream(pipe.sink()), Config.getInt("write.buffer.size", 64 * 1024));
        private RecordStreamEncoder streamEncoder = new RecordStreamEncoder(outBuffer);

        /**
         * Pipe.open in the field initialisers can throw IOException, which is why the constructor
         * declares it.
         */
        private BinaryRecordSerializer() throws IOException {
        }

        /**
         * Must be set before the engine starts sending records, so onRecord can cancel the run;
         * runRecordStreamAsl sets it after building the command and before calling execute.
         */
        public void setExecution(EngineCommand exec) {
            this.exec = exec;
        }

        /**
         * True only while both ends are open. Once the reader closes the stream returned by
         * getInputStream, the source channel closes and this turns false.
         */
        private boolean isStreamOpen() {
            return pipe.sink().isOpen() && pipe.source().isOpen();
        }

        /**
         * Marks the end of the stream and closes the sink, so the reader reaches end of stream
         * after the last record.
         */
        @Override
        public void onSuccess(com.qualara.ae.executionshelldef.ExecutionResults results) {
            try {
                sendEOF();
            } catch (IOException e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error(e);
                }

            }
        }

        /**
         * The failure is written into the stream as an error frame carrying the code, localized
         * message and parameters, followed by EOF, so the reader learns of it in the data itself.
         * Write failures here are ignored.
         */
        @Override
        public void onError(LocException cause) {
            if (log.isEnabled(Level.ERROR)) {
                log.error(cause);
            }
            try {
                streamEncoder.writeError(cause.getLocMsg().getCode(), cause.getLocalizedMessage(), cause.getLocMsg().getParams());
                sendEOF();
            } catch (IOException e) {
                // noop
            }

        }

        /**
         * Each call wraps the same pipe source, so all returned streams share one channel.
         */
        public InputStream getInputStream() {
            return Channels.newInputStream(pipe.source());
        }

        /**
         * When the reader has gone away, the execution is cancelled and the record dropped. A
         * write failure is logged and that record is lost.
         */
        @Override
        public void onRecord(String id, String channelName, Record record) {
            if (!isStreamOpen()) {
                exec.cancel();
                return;
            }
            try {
                streamEncoder.writeRecord(record);
            } catch (IOException ioEx) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error(ioEx);
                }
            }
        }

        /**
         * Returns at once when either end is already closed, so a late success or error after the
         * reader left does nothing. Otherwise the buffer is flushed before the sink is closed so
         * no buffered bytes are lost.
         */
        private void sendEOF() throws IOException {
            if (!isStreamOpen()) {
                return;
            }

            streamEncoder.writeEOF();

            outBuffer.flush();
            IOUtils.close(pipe.sink());

        }
    }

    /**
     * Returns, after a read check, the names of the projects linked to the data source. A
     * persistence failure while listing the links becomes DATASOURCE_CANNOT_GET_PROJECTS.
     */
    @Override
    public Collection<String> getAssociatedProjects(String dsName) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<Collection<String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Collection<String>>() {
            @Override
            public Collection<String> wrap(Store store) {
                Collection<String> retProjects = new ArrayList<String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    DataSource currentDS = getCurrentDataSource(dsName, store, dStorage);

                    try {
                        Collection<Project> projects = dStorage.getDataSourceProjects(currentDS.getName());
                        for (Project project : projects) {
                            retProjects.add(project.getName());
                        }
                    } catch (PersistenceException e) {
                        if (log.isEnabled(Level.ERROR)) {
                            log.error("Cannot access data source projects", e);
                        }
                        throw new ProjectApiException(ApplicationCode.DATASOURCE_CANNOT_GET_PROJECTS, new Object[0]);
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return retProjects;
            }
        });

    }

    /**
     * Returns author names of one principal kind: GROUP selects group authors, and any other kind
     * selects user authors.
     */
    @Override
    public Collection<String> getDataSourceOwners(String dsName, PrincipalKind needPrincipalType) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Collection<String> principals = new ArrayList<String>();
        Transaction<Collection<String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Collection<String>>() {
            @Override
            public Collection<String> wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                Collection<Principal> dsPrincipals;
                try {
                    getCurrentDataSource(dsName, store, dStorage);
                    dsPrincipals = dStorage.getDataSourceAuthors(dsName);
                    for (Principal principal : dsPrincipals) {
                        Principal.Type t = Principal.Type.USER;
                        if (needPrincipalType == PrincipalKind.GROUP) {
                            t = Principal.Type.GROUP;
                        }

                        if (principal.getType() == t) {
                            principals.add(principal.getName());
                        }
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return principals;
            }
        });
    }


    /**
     * Replaces the authors of one kind and keeps the authors of the other kind. The new author set
     * is the other-kind authors plus each requested owner that passes the checks. Rejected owners
     * are reported as name mapped to an error code and do not stop the call.
     */
    @Override
    public Map<String, String> setDataSourceOwners(String dsName, Collection<MetaPrincipal> owners, PrincipalKind principalKind) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {
            @Override
            public Map<String, String> wrap(Store store) {
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    DataSource ds = getCurrentDataSourceForWrite(dsName, store, dStorage);
                    Collection<Principal> otherPrincipals = new HashSet<Principal>();
                    Collection<Principal> principals = new HashSet<Principal>();
                    principals = dStorage.getDataSourceAuthors(dsName);

                    for (Principal p : principals) {

                        Principal.Type t = Principal.Type.USER;
                        if (principalKind == PrincipalKind.GROUP) {
                            t = Principal.Type.GROUP;
                        }

                        if (p.getType() != t) {
                            otherPrincipals.add(p);
                        }
                    }

                    PrincipalsStore pStore = store.getPrincipalStore();
                    // Owners must exist among the consumer's principals; unknown ones get the user
                    // or group not-found code.
                    Collection<Principal> cPrincipals = pStore.getConsumerPrincipals();

                    for (MetaPrincipal principal : owners) {
                        Principal.Type t = Principal.Type.USER;
                        if (principal.getKind() == PrincipalKind.GROUP) {
                            t = Principal.Type.GROUP;
                        }

                        Principal p = new Principal(principal.getName(), t);

                        // check first if principal exists in this consumer
                        if (!cPrincipals.contains(p)) { // principal does not exist
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + principal.getName() + " is not valid for this consumer");
                            }
                            resultsMap.put(principal.getName(), t == Principal.Type.USER ? ApplicationCode.SECURITY_USER_NOT_FOUND.getCode() : ApplicationCode.SECURITY_GROUP_NOT_FOUND.getCode());
                            continue;
                        }

                        if (t == Principal.Type.USER) {
                            // check if this user has permission to manage datasources
                            boolean found = false;
                            // A user owner needs MANAGE_DATASOURCE or MANAGE_ANY_DATASOURCE. The
                            // authentication provider is searched by name, each hit is bound to
                            // this consumer and secured to obtain its permissions, and the first
                            // hit holding either permission is enough.
                            AuthenticationProvider sp = SecurityProviderManager.getInstance().getAuthenticationProvider(user.getConsumer());
                            Iterator<User> users = sp.search((p.getName()));

                            while (users.hasNext()) {
                                SecurityService security = ServiceRegistrar.get().getService(SecurityService.class);

                                User currentUser = users.next();
                                currentUser = currentUser.withConsumer(user.getConsumer());
                                //authenticate this user
                                currentUser = security.secure(currentUser);

                                Permissions permission = currentUser.getPermissions();
                                if (permission.impliesAny(Permissions.of(PermissionsDef.MANAGE_DATASOURCE, PermissionsDef.MANAGE_ANY_DATASOURCE))) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                resultsMap.put(principal.getName(), ApplicationCode.SECURITY_PERMISSION_REQUIRED.getCode());
                                continue;
                            }

                        }

                        // A principal whose only role is named reader, matched ignoring case, is
                        // refused unless it created the data source.
                        Collection<Role> roles = pStore.getPrincipalRoles(p);
                        if ((roles.size() == 1) && (roles.iterator().next().getName().equalsIgnoreCase("reader"))
                                && (!ds.getCreatedBy().equals(p.getName()))) {
                            resultsMap.put(principal.getName(), ApplicationCode.SECURITY_PERMISSION_REQUIRED.getCode());
                            continue;
                        }

                        otherPrincipals.add(new Principal(principal.getName(), t));
                    }

                    // An owners list that yields no accepted principals of the requested kind
                    // removes all authors of that kind. The modification stamp is updated even
                    // when every owner was rejected.
                    dStorage.setDataSourceAuthors(dsName, otherPrincipals.toArray(new Principal[]{}));

                    String newModifier = user.getName();
                    long newModificationTime = System.currentTimeMillis();
                    ds.setModifiedDate(newModificationTime);
                    ds.setModifiedBy(newModifier);

                    dStorage.updateDataSource(ds, false);

                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });

    }

    /**
     * Any kind other than USER is treated as GROUP.
     */
    @Override
    public Map<String, String> getDataSourceByOwner(String principalName, PrincipalKind needPrincipalType) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(Store store) {
                Map<String, String> dsResp = new LinkedHashMap<String, String>();
                try {
                    PrincipalsStore pStorage = store.getPrincipalStore();

                    Principal p = pStorage.getPrincipal(principalName);

                    Principal.Type t = Principal.Type.GROUP;
                    if (needPrincipalType == PrincipalKind.USER) {
                        t = Principal.Type.USER;
                    }

                    // The principal must exist with the requested type, otherwise the matching
                    // not-found code is thrown.
                    if ((p == null) || (p.getType() != t)) {
                        if (t == Principal.Type.USER) {
                            throw new SecurityApiException(ApplicationCode.SECURITY_USER_NOT_FOUND);
                        } else {
                            throw new SecurityApiException(ApplicationCode.SECURITY_GROUP_NOT_FOUND);
                        }
                    }

                    DataSourcesStore dStorage = store.getDataSourceStore();
                    Collection<DataSource> dataSources = null;
                    dataSources = dStorage.getDataSourcesWithAttributesByAuthor(p);

                    if (!dataSources.isEmpty()) {
                        // One authored data source the caller may not access fails the whole call
                        // instead of being skipped.
                        for (DataSource ds : dataSources) {
                            if (LocalHelper.hasDataSourceAccess(store, user, ds)) {
                                dsResp.put(ds.getName(), ds.getType());
                            } else {
                                throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
                            }
                        }
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return dsResp;
            }
        });

    }

    /**
     * Replaces the project links. All existing links are removed and only the requested projects
     * that exist are linked again; unknown names go into the result map as PROJECT_NOT_FOUND. A
     * null dsName does nothing and returns an empty map.
     */
    @Override
    public Map<String, String> modifyAssociatedProjects(String dsName, Collection<String> projects) throws ApiException {
        StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {
            @Override
            public Map<String, String> wrap(Store store) {
                ProjectsStore pStorage = store.getProjectStore();
                DataSourcesStore dStorage = store.getDataSourceStore();
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    if (dsName != null) {
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);

                        Collection<Project> dsProjects = new ArrayList<Project>();

                        for (String proj : projects) {
                            Project project = pStorage.getProject(proj);
                            if (project != null) {
                                dsProjects.add(project);
                            } else {
                                resultsMap.put(proj, ApplicationCode.PROJECT_NOT_FOUND.getCode());
                                continue;
                            }
                        }

                        Collection<Project> oldProjects = dStorage.getDataSourceProjects(dsName);

                        // Unlinking happens after the lookup loop, so even when every requested
                        // project is missing, the data source ends with no links.
                        for (Project p : oldProjects) {
                            pStorage.unlinkDataSource(p.getName(), dsName);
                        }

                        for (Project project : dsProjects) {
                            pStorage.linkDataSource(project.getName(), dsName);
                        }

                        String newModifier = user.getName();
                        long newModificationTime = System.currentTimeMillis();
                        currentDS.setModifiedDate(newModificationTime);
                        currentDS.setModifiedBy(newModifier);

                        dStorage.updateDataSource(currentDS, false);
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return resultsMap;
            }
        });

    }

	/**
	 * Sets per-file attributes keyed by the relative form of the resolved path. The file must
	 * exist before anything is written.
	 */
	@Override
	public void modifyDataFileAttributes(String dPath, Map<String, String> fields) throws ApiException {
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class))
				.getInstance(user);
		final Path ds__dPath = new Path(dPath);
		Path fullPath = ds__dPath;
		if (fullPath.isAbsolute()) {
			LocalHelper.validateAbsolutePath(user, fullPath);
		} else {
			fullPath = FileHelpers.resolvePath(new Path(dPath), Operation.READ, user);
		}

		if (!fs.exists(fullPath)) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Data file path does not exist ->\n(" + fullPath + "), isAbsolute==" + fullPath.isAbsolute());
			}
			throw new DataSourceApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, dPath);
		}

		// The permission check runs only when the resolved path is not absolute. It takes the
		// project name from the first part of dPath as given, and userCanModifyProject fails if
		// that project does not exist.
		if (!fullPath.isAbsolute() && (userCanModifyProject(dPath) == false)) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("User " + user.getName() + " does not have permission to set data file attributes");
			}
			throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		final PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
		final String relPath = ps.asRelative(fullPath, user).asUri();

		StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
				.createForConsumer(user.getConsumer());
		Transaction<Void> tx = storage.getTransaction();
		tx.run(new TxScope<Void>() {

			@Override
			public Void wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					// Each entry is written by its own setFileAttribute call, all inside one
					// transaction, so a failure part way stops the remaining entries.
					for (Map.Entry<String, String> entry : fields.entrySet()) {
						dStorage.setFileAttribute(relPath, entry.getKey(), entry.getValue());
					}
				} catch (Exception e) {
					throw wrapException(e);
				}
				return null;
			}
		});

	}

	/**
	 * Converts the path-to-input-spec map into PathInfo objects and always replaces (append
	 * false). A null map gives an empty list, which still removes every stored data path.
	 */
	@Override
	public Map<String, String> modifyDataFilePaths(String dsName, Map<String, Map<String, String>> paths)
			throws ApiException {
		Collection<PathInfo> pathInfos = new ArrayList<PathInfo>();
		if (paths != null) {
			for (Map.Entry<String, Map<String, String>> entry : paths.entrySet()) {
				pathInfos.add(new PathInfo(entry.getKey(), entry.getValue()));
			}
		}
		return modifyDataFilePaths(dsName, pathInfos, false);
	}

	/**
	 * Checks each path outside the transaction and collects failures as path mapped to error code.
	 * Only paths that exist are stored, and the returned map lists only the failures.
	 */
	@Override
	public Map<String, String> modifyDataFilePaths(final String dsName, Collection<PathInfo> pathInfos,
			final boolean append) throws ApiException {
		Map<String, String> resultsMap = new TreeMap<String, String>();
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class))
				.getInstance(user);

		final Map<String, PathInfo> paths = new LinkedHashMap<String, PathInfo>();
		for (PathInfo pathInfo : pathInfos) {
			String path = pathInfo.getPath();
			Path filePath = new Path(path);
			String scheme = filePath.getScheme();
			// Absolute paths are validated but not resolved, so their existence is tested on the
			// path as given.
			if (filePath.isAbsolute()) {
				try {
					LocalHelper.validateAbsolutePath(user, filePath);
				} catch (LocException e) {
					resultsMap.put(path, e.getLocMsg().getCode());
					continue;
				}
			} else if (scheme.equals("ds")) {
				filePath = FileHelpers.resolvePath(filePath, Operation.READ, user);
			} else {
				filePath = FileHelpers.resolvePath(filePath, Operation.READ, user);
			}

			if (fs.exists(filePath) == false) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Datasource file was not found: " + filePath.asString());
				}
				resultsMap.put(path, ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode());
				continue;
			}

			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Associate to ds : " + dsName + " file: " + filePath.asString());
			}
			// Keys keep the original path string, not the resolved one. The LinkedHashMap keeps
			// input order, and a repeated path keeps its first position and the last PathInfo.
			paths.put(path, pathInfo);
		}

		StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
				.createForConsumer(user.getConsumer());
		Transaction<Void> tx = storage.getTransaction();
		tx.run(new TxScope<Void>() {

			@Override
			public Void wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);

				// In replace mode every stored path is deleted first, even when no valid new path
				// remains.
				if (append == false) {
					dStorage.deleteDataPaths(dsName, dStorage.getDataSourcePaths(currentDS)
							.toArray(new String[0]));
				}

				try {
					if (paths.size() > 0) {
						dStorage.addPaths(dsName, paths.keySet().toArray(new String[paths.size()]));
						Map<String, String> converters;
						// Appending starts from the stored converters so existing entries survive.
						// A new entry for a path already present overwrites its input
						// specification.
						if (append) {
							converters = new LinkedHashMap<>(dStorage.getDataSourceConverters(currentDS));
						} else {
							converters = new LinkedHashMap<String, String>();
						}
						for (Map.Entry<String, PathInfo> p : paths.entrySet()) {
							final String path = p.getKey();
							PathInfo pathInfo = p.getValue();
							converters.put(path, pathInfo.getInputSpecification());
						}
						dStorage.setDataSourceConverters(currentDS, converters);

						// In the case that only the dataPaths have changed, sync up the data source's last modified date.
						long newModificationTime = System.currentTimeMillis();
						currentDS.setModifiedDate(newModificationTime);
						currentDS.setModifiedBy(user.getName());
						dStorage.updateDataSource(currentDS, false);
					}
				} catch (Exception e) {
					throw wrapException(e);
				}
				return null;
			}
		});

		return resultsMap;
	}

	/**
	 * Updates the description, public flag, attributes and system attributes. With replaceAll,
	 * both attribute maps are cleared first. Incoming system attributes go through validation, the
	 * Kerberos rewrite and password encryption before they are merged.
	 */
	@Override
	public void modifyDataSourceAttributes(DataSourceInfo newDS, Boolean replaceAll)
			throws ApiException {
		
		StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
				.createForConsumer(user.getConsumer());
		Transaction<Void> tx = storage.getTransaction();
		final String dsName = newDS.getDsName();
		tx.run(new TxScope<Void>() {
			@Override
			public Void wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);
					if (replaceAll) {
						currentDS.getAttributes().clear();
						currentDS.getSystemAttributes().clear();
					}
					final String newDescription = newDS.getDsDescription();
					if (newDescription != null) {
						currentDS.setDescription(newDescription);
					}
					// isPublic is always copied from newDS, even in an otherwise partial update.
					currentDS.setPublic(newDS.isPublic());
					// The empty-request check comes after the in-memory changes, but it throws
					// inside the transaction before updateDataSource, so nothing is stored.
					if (!replaceAll && newDescription == null && newDS.getAttributes() == null
							&& newDS.getSystemAttributes() == null) {
						if (log.isEnabled(Level.ERROR)) {
							log.error("the modify data source attribute message has no attributes");
						}
						throw new DataSourceApiException(ApplicationCode.DATASOURCE_ATTRIBUTES_LIST_EMPTY);
					}
					if (newDS.getAttributes() != null) {
						currentDS.addAttributes(newDS.getAttributes());
					}
					if (newDS.getSystemAttributes() != null) {
						// The stored type is forced onto newDS so validation picks the validator
						// of the existing type.
						newDS.setDsType(currentDS.getType());

						// For SQL data sources that are not writable, add the system attribute "db.isexisttable" for validation
						boolean notWritableDB = currentDS.getType().equals("sql") &&
								!Boolean.parseBoolean(currentDS.getSystemAttributes().get("writable"));
						// writable is read from the stored attributes, not the incoming ones.
						// After a replaceAll clear that map is empty, so writable then reads as
						// false.
						if (notWritableDB) {
							newDS.addSystemAttribute("db.isexisttable", "true");
						}

						validateDatasource(newDS);

						// Remove the "db.isexisttable" system attribute again, it was only needed for validation
						if (notWritableDB) {
							newDS.getSystemAttributes().remove("db.isexisttable");
						}

						// With Kerberos as connect method, drop the token and store "kerberos" as user and password
						final String useKerberos = Config.getString("as.db.connect.method", null);
						// With as.db.connect.method set to Kerberos (any case), after validation
						// the token key is removed from the incoming attributes and db.user and
						// db.password are set to the literal "kerberos".
						if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")) {
							newDS.getSystemAttributes().remove("db.kerberos.token");
							newDS.addSystemAttribute("db.user", "kerberos");
							newDS.addSystemAttribute("db.password", "kerberos");
						}

						// Encryption runs after the Kerberos rewrite, so a "kerberos" password is
						// stored encrypted as well.
						encryption(newDS);
						currentDS.addSystemAttributes(newDS.getSystemAttributes());
					}

					// advance the modification date and modifier
					long newModificationTime = System.currentTimeMillis();
					final String newModifier = user.getName();
					currentDS.setModifiedDate(newModificationTime);
					currentDS.setModifiedBy(newModifier);
					dStorage.updateDataSource(currentDS, replaceAll);
				} catch (Exception e) {
					throw wrapException(e);
				}
				return null;
			}
		});
	}

	/**
	 * Same flow as modifyDataSourceAttributes, but system attributes are never touched, so no
	 * validation or encryption runs. replaceAll clears only the plain attributes, and isPublic is
	 * again always copied.
	 */
	@Override
	public void modifyNonSystemDataSourceAttributes(DataSourceInfo newDS, Boolean replaceAll)
			throws ApiException {

		StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
				.createForConsumer(user.getConsumer());
		Transaction<Void> tx = storage.getTransaction();
		final String dsName = newDS.getDsName();
		tx.run(new TxScope<Void>() {
			@Override
			public Void wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);
					if (replaceAll) {
						currentDS.getAttributes().clear();
					}
					final String newDescription = newDS.getDsDescription();
					if (newDescription != null) {
						currentDS.setDescription(newDescription);
					}
					currentDS.setPublic(newDS.isPublic());
					if (!replaceAll && newDescription == null && newDS.getAttributes() == null) {
						if (log.isEnabled(Level.ERROR)) {
							log.error("the modify non system data source attribute message has no attributes");
						}
						throw new DataSourceApiException(ApplicationCode.DATASOURCE_ATTRIBUTES_LIST_EMPTY);
					}
					if (newDS.getAttributes() != null) {
						currentDS.addAttributes(newDS.getAttributes());
					}

					// advance the modification date and modifier
					long newModificationTime = System.currentTimeMillis();
					final String newModifier = user.getName();
					currentDS.setModifiedDate(newModificationTime);
					currentDS.setModifiedBy(newModifier);
					
					dStorage.updateNonSystemDataSource(currentDS, replaceAll);
				} catch (Exception e) {
					throw wrapException(e);
				}
				return null;
			}
		});
	}

	/**
	 * Opens a connection from the given connection map, lists the tables as a JSON array of
	 * objects with schema, table and type, and returns the bytes, gzipped when compress is set.
	 */
	@Override
	@Deprecated
	public SizeableInputStream getDatabaseTableNames(final Map<String, String> dbConnInfo, final boolean compress)
			throws ApiException {
		StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
				.createForConsumer(user.getConsumer());
		Transaction<SizeableInputStream> tx = storage.getTransaction();
		return tx.run(new TxScope<SizeableInputStream>() {
			@Override
			public SizeableInputStream wrap(Store store) {
				ConnectionFactory fac = null;
				Connection con = null;
				ResultSet rs = null;
				try {
					final ByteArrayOutputStream bStream = new ByteArrayOutputStream();
					final OutputStreamWriter oswriter = new OutputStreamWriter(bStream, "UTF-8");
					JsonWriter jsonWriter = new JsonWriter(oswriter, true);
					jsonWriter.openArray();
					fac = ConnectionFactory.getConnectionFactory(dbConnInfo);
					final String databaseName = dbConnInfo.get("db.databasename");
					final String dbType = dbConnInfo.get("db.databasetype");

					con = fac.getConnection();
					final DatabaseMetaData dbm = con.getMetaData();
					// getTables with all-null arguments asks for every table the driver reports.
					// Columns 2, 3 and 4 are the schema, table name and table type in JDBC's
					// result layout.
					rs = dbm.getTables(null, null, null, null);
					while (rs.next()) {
						// for Hive and Impala, only list the tables of the requested database
						if (dbType.equalsIgnoreCase("hive") || dbType.equalsIgnoreCase("hive;flavor=impala")) {
							// Only rows whose schema column matches db.databasename, ignoring
							// case, are written; rows with a null schema are skipped.
							if ((rs.getString(2) != null && rs.getString(2).equalsIgnoreCase(databaseName))) {
								jsonWriter.openObject();
								jsonWriter.field("schema", rs.getString(2) == null ? "" : rs.getString(2).trim());
								jsonWriter.field("table", rs.getString(3).trim());
								jsonWriter.field("type", rs.getString(4) == null ? "" : rs.getString(4).trim());
								jsonWriter.closeObject();
							}
						} else {
							jsonWriter.openObject();
							// A null schema or type is written as an empty string, and all values
							// are trimmed.
							jsonWriter.field("schema", rs.getString(2) == null ? "" : rs.getString(2).trim());
							jsonWriter.field("table", rs.getString(3).trim());
							jsonWriter.field("type", rs.getString(4) == null ? "" : rs.getString(4).trim());
							jsonWriter.closeObject();
						}
					}
					jsonWriter.closeArray();
					// The writer is closed before the bytes are taken so its buffered output
					// reaches the byte stream.
					oswriter.close();
					final byte[] data = compress ? GZIPBytes(bStream.toByteArray()) : bStream.toByteArray();
					return new SizeableInputStream(new ByteArrayInputStream(data), data.length);
				} catch (Exception e) {
					throw wrapException(e);
				} finally {
					// The result set is closed quietly and the connection handed back to the
					// factory rather than closed, on success and on failure alike.
					if (rs != null)
						try {
							rs.close();
						} catch (Exception e) {
						}
					if (con != null && fac != null) {
						fac.release(con);
					}
				}
			}
		});
	}

	/**
	 * Builds metadata through the named DatabaseMetaService builder and renders it as JSON.
	 * "geospatial" uses the flat map-service layout; any other name uses the database-with-tables
	 * layout.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public SizeableInputStream getBackendMeta(String name, final Map<String, String> connInfo, boolean compress) {
		SizeableInputStream ret = null;
		try {
			DatabaseMetaService dbms = (DatabaseMetaService) ServiceRegistrar.get()
					.getService(DatabaseMetaService.class);
			DatabaseMetaService.MetaBuilder builder = dbms.getMetaBuilder(name);
			if (builder == null) {
				throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANNOT_GET_DATA_REFERENCE);
			}
			final ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			final OutputStreamWriter oswriter = new OutputStreamWriter(bStream, "UTF-8");
			JsonWriter writer = new JsonWriter(oswriter, true);
			Map<String, String> props = new HashMap<String, String>();
			// The builder works on a HashMap copy of the connection map; a null or empty map gives
			// it an empty one.
			if (connInfo != null && connInfo.size() > 0) {
				props.putAll(connInfo);
			}

			Collection<DatabaseMetaService.Database> mcol = builder.build(props, user);
			if (name.equalsIgnoreCase("geospatial")) {
				toMapServiceJson(writer, mcol);
			} else {
				// loadtable=lazy (any case) limits the table listing to the database named by
				// db.databasename.
				boolean lazyLoading = (connInfo != null && connInfo.get("loadtable") != null
						&& connInfo.get("loadtable").equalsIgnoreCase("lazy"));
				String dbName = connInfo != null ? connInfo.get("db.databasename") : null;
				toJson(writer, mcol, lazyLoading, dbName);
			}
			oswriter.close();
			final byte[] data = compress ? GZIPBytes(bStream.toByteArray()) : bStream.toByteArray();
			ret = new SizeableInputStream(new ByteArrayInputStream(data), data.length);

		} catch (Exception e) {
			throw wrapException(e);
		}
		return ret;
	}
	
	/**
	 * Writes one JSON object per database holding only its properties, all inside one array.
	 */
	private void toMapServiceJson(JsonWriter writer, Collection<DatabaseMetaService.Database> mcol) {
		writer.openArray();
		for (DatabaseMetaService.Database db : mcol) {
			writer.openObject();
			Map<String, String> p = db.getProperties();
			writerProps(writer, p);
			writer.closeObject();
		}
		writer.closeArray();
	}

	/**
	 * Each database becomes an object with a "database" object holding its properties and a
	 * "tables" array. With lazy loading, tables are written only for the database whose name
	 * property equals dbName ignoring case; the others get an empty array.
	 */
	private void toJson(JsonWriter writer, Collection<DatabaseMetaService.Database> mcol, Boolean lazyload, String dbName) {
		writer.openArray();
		for (DatabaseMetaService.Database db : mcol) {
			writer.openObject();
			writer.field("database");
			writer.openObject();
			Map<String, String> dbprops = db.getProperties();
			writerProps(writer, dbprops);
			writer.field("tables");
			writer.openArray();
			if(!lazyload){
				for (DatabaseMetaService.Table t : db.getTables()) {
					writer.openObject();
					Map<String, String> tp = t.getProperties();
					writerProps(writer, tp);
					writer.closeObject();
				}		
			} else {				
				if(dbName != null && !dbName.isEmpty() && db.getProperties().get("name").equalsIgnoreCase(dbName)){
					for (DatabaseMetaService.Table t : db.getTables()) {
						writer.openObject();
						Map<String, String> tp = t.getProperties();
						writerProps(writer, tp);
						writer.closeObject();
					}		
				}				
			}
			
			writer.closeArray();
			writer.closeObject();
			writer.closeObject();
		}
		writer.closeArray();
	}

	/**
	 * Writes each property as a string field, except subLayers, whose value is parsed as a JSON
	 * array and embedded as one. If parsing fails, an empty array is written instead.
	 */
	@SuppressWarnings("deprecation")
	private void writerProps(JsonWriter writer, Map<String, String> p) {
		for (String name : p.keySet()) {
			if (name.equalsIgnoreCase("subLayers")) {
				InputStreamReader reader = null;
				try {
					reader = new InputStreamReader(new ByteArrayInputStream(p.get(name).getBytes("UTF-8")));
					writer.field(name, new JsonDeflater().deflateArray(reader));
				} catch (Exception e) {
					writer.field(name).openArray().closeArray();
				} finally {
					try {
						if (reader != null)
							reader.close();
					} catch (IOException e) {
					}
				}
			} else {
				writer.field(name, p.get(name));
			}
		}
	}

	/**
	 * Always returns uncompressed geospatial metadata.
	 */
	@Override
	public SizeableInputStream getMapServiceMetas(Map<String, String> connInfo) throws ApiException {
		return this.getBackendMeta("geospatial", connInfo, false);
	}

	/**
	 * Delegates to getBackendMeta with the builder name hcatalog.
	 */
	@Override
	@Deprecated
	public SizeableInputStream getHCatalogDatabases(Map<String, String> connInfo, boolean compress)
			throws ApiException {
		return this.getBackendMeta("hcatalog", connInfo, compress);
	}

	/**
	 * Determines if the current user is participant with manage any project or manage project permission.
	 * 
	 * @param dPath - The full path name of the data source being accessed.
	 * @return true if the current user has manage any project or manage project permission, false if current user has no participation.
	 */
	@SuppressWarnings("unchecked")
	private Boolean userCanModifyProject(String dPath){
	    StoreProvider storage = ServiceRegistrar.get().getService(
			    StoreProvider.class).createForConsumer(user.getConsumer());
	    Transaction<Boolean> tx = storage.getTransaction();
		Boolean resp = tx.run(new TxScope<Boolean>() {
			@Override
			public Boolean wrap(Store storage) { 
				boolean isParticipant = false;
				try {
					// The project name is the first part of dPath; an unknown project fails with
					// PROJECT_NOT_FOUND.
					String projectName = new Path(dPath).getPart(0);
					ProjectsStore pStore = storage.getProjectStore(); 
					if (pStore.getProject(projectName) == null)
					    throw new FileApiException(ApplicationCode.PROJECT_NOT_FOUND, projectName);
					Permissions requestedPerms = Permissions.of(PermissionsDef.MANAGE_ANY_PROJECT);
					Permissions perm = user.getPermissions();
					// MANAGE_ANY_PROJECT grants access without any participation check.
					if (perm.impliesAny(requestedPerms))
					    return true;
					Collection<Principal> principals = pStore
							.getParticipants(projectName);
					// A user takes part either by an exact name match among the participants or
					// through a group whose name matches a participant, ignoring case.
					for (Principal principal : principals) {
						if (principal.getName().equals(user.getName())) {
							isParticipant = true; break;
						}
					}
					if (!isParticipant) {
						Collection<Group> groups = user.getGroups();
						if (groups != null) {
							for (Group group : groups) {
								for (Principal p : principals) {
									if (p.getName().equalsIgnoreCase(group.getName())) {
									    isParticipant = true; break;	
									}
								}
							}
						}
					}
					// A participant still needs MANAGE_PROJECT. A participant without it, or a
					// holder of it who takes no part, gets false.
					return (isParticipant && perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_PROJECT)));
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});
		return resp;
	}
	
	
	/**
	 * Replaces db.password in place with the Base64 cipher text of its UTF-8 bytes. Without that
	 * key the map is left as it is. Running it twice on the same map would encrypt the cipher text
	 * again, so each caller applies it once per incoming object.
	 */
	private void encryption(DataSourceDetails newDS) throws EncryptionException, UnsupportedEncodingException {
		if (newDS.getSystemAttributes().containsKey("db.password")){
			String attribute = (String)newDS.getSystemAttributes().get("db.password");
			EncryptionProvider crypto = ServiceRegistrar.get().getService(EncryptionProvider.class);
			newDS.getSystemAttributes().put("db.password", crypto.encryptAsBase64(attribute.getBytes("UTF-8")));
		}
		
	}

	/**
	 * The inverse of encryption: decrypts the stored value, decodes the bytes as UTF-8 and puts
	 * the text back in place.
	 */
	private void decryption(DataSourceDetails respDS) throws EncryptionException, UnsupportedEncodingException  {
		if (respDS.getSystemAttributes().containsKey("db.password")){
			String attribute = (String)respDS.getSystemAttributes().get("db.password");
			EncryptionProvider crypto = ServiceRegistrar.get().getService(EncryptionProvider.class);
			respDS.getSystemAttributes().put("db.password", new String(crypto.decrypt(attribute),"UTF-8"));
		}
		
	}
	
	/**
	 * Looks up the system-attributes validator for the data source type. With one, it validates a
	 * merged map of attributes and system attributes. Without one, it only checks that a non-empty
	 * temporary system attribute is true or false.
	 */
	private void validateDatasource(DataSourceInfo dsInfo){
		
		ValidatorProvider validator = ServiceRegistrar.get().getService(ValidatorProvider.class);
		if (validator != null){
			SystemAttributesValidator attributesValidator = validator.getSystemAttributesValidator(dsInfo.getDsType());
			if (attributesValidator != null) {	
				Map<String, String> dsAttrs = new HashMap<String, String>(dsInfo.getAttributes());
				// The system attributes are merged into a copy of the map returned by
				// getAttributes, and system values win on equal keys. The Kerberos changes below
				// are made to that
				// same map before validation.
				dsAttrs.putAll(dsInfo.getSystemAttributes());
				
		        String kerberosprincipal = dsAttrs.get("db.kerberosprincipal");
				// Kerberos is detected either by a db.kerberosprincipal key or by
				// db.authenticationScheme equal to JavaKerberos, ignoring case.
				boolean kerberos = kerberosprincipal != null ||
						("JavaKerberos".equalsIgnoreCase(
								dsAttrs.get("db.authenticationScheme")));
		        if ("sql".equalsIgnoreCase(dsInfo.getDsType().name())
		                    && kerberos) {
		            // Only when as.db.connect.method is Kerberos and the user's token is a
		            // KerberosAuthenticationToken with a serialized form does the merged map swap
		            // db.username and db.password for db.kerberos.token. The caller's maps are
		            // never changed, since only the copy is edited.
		            String useKerberos = Config.getString("as.db.connect.method", null);
				            //if true use Kerberos token else get specific user id and password
		            if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")) {
		                        String strKerberosToken = null;
		                        AuthenticationToken authToken = user.getAuthenticationToken();
		                        if (authToken != null && authToken instanceof KerberosAuthenticationToken) {
		                                KerberosAuthenticationToken token = (KerberosAuthenticationToken) (Object) authToken;
		                                strKerberosToken = token.getSerializedKerberosAuthenticationToken();
		                                if (strKerberosToken != null) {
		                                    dsAttrs.put("db.kerberos.token", strKerberosToken);
		                                    dsAttrs.remove("db.username");
		                                    dsAttrs.remove("db.password");
		                                }
		                        }
		           }
		        }
				try {
					// Validator failures are converted by wrapException.
					attributesValidator.validateAttributes(dsAttrs);
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
			else{
				Map<String, String> systemAttributes = dsInfo
						.getSystemAttributes();
				// For example, temporary="TRUE" or an empty value passes, while "yes" throws
				// DATASOURCE_PROPERTY_VALUE_ERROR carrying that value.
				if (systemAttributes.size() > 0
						&& systemAttributes
								.containsKey("temporary")) {
					String tempValue = systemAttributes
							.get("temporary");
					if (!StringUtils.isEmpty(tempValue)
							&& !"true".equalsIgnoreCase(tempValue)
							&& !"false".equalsIgnoreCase(tempValue)) {
						if (log.isEnabled(Level.DEBUG))
						    log.debug("The property temporary is not boolean type");
						throw new DataSourceApiException(
								ApplicationCode.DATASOURCE_PROPERTY_VALUE_ERROR,
								tempValue);
					}
				}
			
			}
		}
		
	}
	
		   
	/**
	 * Reads one page of records synchronously into memory as a JSON array, gzipped when COMPRESS
	 * is present, using the data source's data model to render each record.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public SizeableInputStream getJsonRecords(final String dsName, Page page, Set<QueryAttribute> queryAttributes) throws ApiException {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		boolean bCompress = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.COMPRESS));
		// validatePageInfo may return a different page, and the returned one is used from here on.
		Page finalPage = LocalHelper.validatePageInfo(page);
		 
	    StoreProvider storage = ServiceRegistrar.get().getService(
	    	StoreProvider.class).createForConsumer(user.getConsumer());
		 
	    Transaction<Collection<String>> tx = storage.getTransaction();
		Collection<String> paths = tx.run(new TxScope<Collection<String>>() {

			@Override
			public Collection<String> wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					
					DataSource currentDS  = getCurrentDataSource(dsName, store, dStorage);
					
					// getPaths throws DATASOURCE_CANNOT_GET_DATA_REFERENCE when a data source
					// other than hcatalog, sql or geospatial has no paths.
					return getPaths(dsName, dStorage, currentDS);
				}
				catch (Exception e) {
					throw wrapException(e);
				}
			}	
		});
		// getStorageList loads the model by name through getDataModelXml, which opens its own
		// transaction and repeats the read check. An absent model yields an empty DataModel.
		DataModel dataModel = getStorageList(fs, new DataSource(dsName));
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		OutputStreamWriter oswriter = null;
		try {
			oswriter = new OutputStreamWriter(bStream, "UTF-8");
			// The brackets are written here and runAsl writes comma-separated records between
			// them, for example [r1,r2].
			oswriter.write("[");
			runAsl(dsName, paths, finalPage, oswriter, queryAttributes, null, dataModel);
			oswriter.write("]");
		} catch (Exception e) {
			throw wrapException(e);
		} finally {
			// The writer is closed in finally, also when the read fails.
			IOUtils.close(oswriter);
		}
		byte[] data = bCompress ? GZIPBytes(bStream.toByteArray()) : bStream.toByteArray();
		return new SizeableInputStream(new ByteArrayInputStream(data), data.length);
	}
	
	
	/**
	 * Unlike getJsonRecords, nothing is buffered here. The returned stream is the pipe source fed
	 * by an asynchronous execution through RecordStreamEncoder, and the page is passed on without
	 * validatePageInfo. Closing the stream cancels the execution when the next record arrives.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public InputStream getRecordStream(final String dsName, Page page, Set<QueryAttribute> queryAttributes) throws ApiException {
	 
	    StoreProvider storage = ServiceRegistrar.get().getService(
	    	StoreProvider.class).createForConsumer(user.getConsumer());
	    Transaction<Collection<String>> tx = storage.getTransaction();
		Collection<String> paths = tx.run(new TxScope<Collection<String>>() {

			@Override
			public Collection<String> wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					
					DataSource currentDS  = getCurrentDataSource(dsName, store, dStorage);
					
					return getPaths(dsName, dStorage, currentDS);

				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});
		 
		try {			
			return runRecordStreamAsl(dsName, paths, page, queryAttributes);	
		} catch (IOException e) {
			throw wrapException(e);
		}
	}
	
	
 
	/**
	 * Reads records for a caller-supplied read configuration instead of a data source. The JSON
	 * must hold a filesystem object whose dataModel gives the location of the data model.
	 */
	public SizeableInputStream getJsonFileRecords(final String readConfiguration, Page page, Set<QueryAttribute> queryAttributes) throws ApiException {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		boolean bCompress = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.COMPRESS));
		page = LocalHelper.validatePageInfo(page);
		try {

			JsonDeflater deflater = new JsonDeflater();
			
			JObject mainConf = deflater.deflateObject(new StringReader(readConfiguration));
			
			JObject filesystemObject = mainConf.getObject("filesystem");
			
			String dataModelLocation =  filesystemObject.getString("dataModel");
			Path dmPath = new Path(dataModelLocation);
			// The absolute-path check runs here and again inside readDataModel.
			if (dmPath.isAbsolute())
			    LocalHelper.validateAbsolutePath(user, dmPath);
			
			DataModel dataModel = readDataModel(fs, new Path(dataModelLocation));
			
			
			Collection<String> paths = new ArrayList<String>();
			ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			OutputStreamWriter oswriter = new OutputStreamWriter(bStream, "UTF-8");
			oswriter.write("[");
			// A file read has no data source name or paths, so the read configuration alone drives
			// the ASL program and no header lookup takes place. The parsed object is written again,
			// so no text after it reaches the program.
			runAsl(null, paths, page, oswriter, queryAttributes, mainConf.toString(), dataModel);
			oswriter.write("]");
			// Closed here, before the bytes are taken, because this method has no finally block.
			oswriter.close();
			byte[] data = bCompress ? GZIPBytes(bStream.toByteArray()) : bStream.toByteArray();

			return new SizeableInputStream(new ByteArrayInputStream(data), data.length);
			
		} catch (Exception e) {
			throw  wrapException(e);
		}
	}
	
	
	
	/**
	 * Resolves the location (absolute paths are only validated), requires the file to exist,
	 * enforces max.datamodel.size when it is 0 or more, and parses the XML. With a limit of 1000,
	 * a 1001-byte file fails with DATASOURCE_DM_TOO_LARGE; the default -1 turns the check off.
	 */
	private DataModel readDataModel(FileSystemProvider fs, Path dataModelLocation){
		if (dataModelLocation.isAbsolute()) {
		    LocalHelper.validateAbsolutePath(user, dataModelLocation);	
		} else
			dataModelLocation = FileHelpers.resolvePath(dataModelLocation, Operation.READ, user);
		if (!fs.exists(dataModelLocation)) {
			if (log.isEnabled(Level.DEBUG))
			    log.debug("Data file path does not exist ->\n(" + dataModelLocation + "), isAbsolute=="	+ dataModelLocation.isAbsolute());
			throw new DataSourceApiException(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND, (Object)dataModelLocation);
		}
		long fileSize = fs.getMetaData(dataModelLocation).getSize();
		int maxLength = Config.getInt("max.datamodel.size", -1);
		
		if (maxLength > -1 && fileSize > maxLength) {
			throw  new DataSourceApiException(ApplicationCode.DATASOURCE_DM_TOO_LARGE);
		}
		String dataModelString = IOUtils.stringify(fs.readFile(dataModelLocation));
		DataModel dataModel = new DataModel();
		try {
			dataModel.fromXMLString(dataModelString, true);
		}
		catch (Exception e) {
			// A parse error becomes DATASOURCE_INVALID_DATA_MODEL without the cause.
			throw  new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_INVALID_DATA_MODEL));
		}
		return dataModel;
	}
	
	/**
	 * hasHeader comes from the first path's data-file attribute. Only the text true, in any case,
	 * turns it on, and with no paths it stays false.
	 */
	private String buildReadRecordsASL(final String dsName,	Collection<String> paths, Page page, String readConf, boolean bRawRecords, boolean bAnnotatedRecords)	
	{
		String consumerName = user.getConsumer().getName();
		boolean hasHeader = false;
		if(paths.size()>0){
			String head = DBDSHelpers.getDataFileAttribute(paths.iterator().next(), "hasHeader", consumerName);
			hasHeader = head != null && head.equalsIgnoreCase("true") ? true : false;
		}   
		
		String program = buildReadASL(dsName, hasHeader, page, bRawRecords, bAnnotatedRecords, readConf);	
		if (log.isEnabled(Level.DEBUG))
		    log.debug("Read " + page.getCount() + " records using Execution Asl:" + program);
		// EXECUTE is checked after the script is built but before anything runs; a missing
		// permission becomes an AnalyticApiException.
		try {
			user.impliesAnyOf(Permissions.of(PermissionsDef.EXECUTE));
		} catch (UnauthorizedException ue){
			throw new AnalyticApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		
		return program;
	}
   
	/**
	 * Share code between getJsonRecords and getJsonFileRecords
	 */
   private void runAsl(final String dsName, Collection<String> paths, Page page, final Writer writer, 
		   Set<QueryAttribute> queryAttributes, String readConf, final DataModel inputDataModel) {
	   // A null attribute set means no raw and no annotated records.
	   boolean bRawRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.RAW_RECORDS));
	   boolean bAnnotatedRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.ANNOTATED_RECORDS));
	   String program = buildReadRecordsASL(dsName, paths, page, readConf, bRawRecords, bAnnotatedRecords);

	   // Turns records into JSON text. A comma goes before every record except the first; only
	   // onRecord does any work.
	   final RecordExecutionListener outerListener = new RecordExecutionListener() {
			private boolean firstItem = true;
			@Override
			public void onInit(String executionId) {}
			@Override
			public void onProgress(Progress progress) {}
			@Override
			public void onCancel() {}
			@Override
			public void onSuccess(ExecutionResults results) {}
			@Override
			public void onError(String code, String message, String explain) {}
			@Override
			public void onMessage(String message) {}		
			@Override
			public void onRecord(Record record) {
				try {
					if (writer != null) {
						if (firstItem) {
							firstItem = false;
						} else {
							writer.write(",");
						}					
						// A record counts as opaque only when raw or annotated records were
						// requested and it has exactly one OPAQUE field. Its bytes are then
						// written unchanged inside brackets instead of being rendered through the
						// data model.
						if (isOpaqueRecord(record, bRawRecords, bAnnotatedRecords)) 
							writeOpaqueRecord(record, writer);
						else 
							RecordJson.write(record, inputDataModel, writer);
					}
				} catch (IOException ioEx) {
					// A write error is logged and that record is dropped, so the output can lack
					// records without the read failing.
					if (log.isEnabled(Level.ERROR))
					    log.error("ERROR", ioEx);
				}	
			}
			
			private void writeOpaqueRecord(Record record, Writer writer) throws IOException {
				 ByteArrayOutputStream baos = new ByteArrayOutputStream();
				 // Copies the opaque field in 1024-byte chunks and decodes the bytes as UTF-8.
				 IOUtils.copyStream(((OpaqueVal)record.getField(0)).asInputStream(), baos, 1024, false);
				 writer.write("[");
				 writer.write(new String(baos.toByteArray(), "UTF-8"));
				 writer.write("]");
			}
			
			private boolean isOpaqueRecord(Record record, boolean bRawRecords, boolean bAnnotatedRecords)	{	
				if ((bRawRecords || bAnnotatedRecords) && record.getNumFields() == 1) {
					return record.getField(0).getDataType().equals(DataVal.DataType.OPAQUE);
				}	
				return false;
			}		
		};
				
	   // Runs synchronously, privileged, in English, with no history entry, in the user's
	   // executions folder. The inner RecordListener forwards each record to the outer one.
	   EngineCommand exec = OrchestratorUtils.makeAslExecutionBuilder()
				.setAsl(program)
				.setContextPath(buildExecutionsContextPath(user))
				.setLocale(Locale.ENGLISH)
				.setDescription("")
				.setHistoryEligible(false)
				.setAsync(false) 
				.asPrivileged()
				.setRecordListener(new RecordListener() {
					@Override 
					public void onRecord(String id, String channelName, Record record)	{		
						outerListener.onRecord(record);
					}
				}).build();	
			
		// A one-element array lets the anonymous monitor hand its error back. Errors reported
		// through onError are stored and rethrown after execute returns; if several are reported,
		// only the last one is kept.
		final LocException[] exceptions = new LocException[1];
		ExecutionMonitor monitor = new ExecutionMonitorBase() {
			@Override public void onError(LocException cause){
				exceptions[0] = cause;
			}
		};
		ServiceRegistrar.get().getService(AnalyticEngine.class).execute(user, (EngineCommand)exec, monitor);
		if (exceptions[0] != null) {
		    throw wrapException(exceptions[0]);
		}
  } 

	/**
	 * Runs the read asynchronously; the records are streamed through the serializer's input stream.
	 */
   private InputStream runRecordStreamAsl(final String dsName, Collection<String> paths, Page page,
		   Set<QueryAttribute> queryAttributes) throws IOException {
	   boolean bRawRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.RAW_RECORDS));
	   boolean bAnnotatedRecords = (queryAttributes == null ? false: queryAttributes.contains(QueryAttribute.ANNOTATED_RECORDS));
	   // readConf is null because the data source name always drives this script.
	   String program = buildReadRecordsASL(dsName, paths, page, null, bRawRecords, bAnnotatedRecords);

	   BinaryRecordSerializer recordListener = new BinaryRecordSerializer();
	   EngineCommand exec = OrchestratorUtils.makeAslExecutionBuilder()
				.setAsl(program)
				.setContextPath(buildExecutionsContextPath(user))
				.setLocale(Locale.ENGLISH)
				.setDescription("")
				.setHistoryEligible(false)
				.setAsync(true) 
				.asPrivileged()
				.setRecordListener(recordListener).build();
	   // Linked before execute so onRecord can cancel once the reader closes.
	   recordListener.setExecution(exec);
	   ServiceRegistrar.get().getService(AnalyticEngine.class).execute(user, exec, recordListener);
	   // Returned right away; the records arrive while the caller reads.
	   return recordListener.getInputStream();
   }

	/**
	 * Builds the read script. With a data source name, the config comes from the page and flags,
	 * and readConf is ignored. With start 0 and count 10 it begins "val readConf = { "startRecord"
	 * : 0, "maxRecordsCount": 10,". Only when dsName is null is the readConf text (the caller's
	 * configuration as parsed and written again) used as the config.
	 */
	private String buildReadASL(String dsName, boolean hasHeader, Page page,
			boolean bRawRecords, boolean bAnnotatedRecords, String readConf) {
		StringBuilder sb = new StringBuilder();

		if (dsName != null)
			sb.append("val readConf = { " + "\"startRecord\" : "
					+ page.getStart() + ", " + "\"maxRecordsCount\": "
					+ page.getCount() + "," + "\"rawRecords\" : " + bRawRecords
					+ "," + "\"annotatedRecords\" : " + bAnnotatedRecords + ","
					+ "\"dataSource\": " + "\"" + dsName + "\"" + "  }");
		else
			sb.append("val readConf = ").append(readConf);

		// Both forms end by calling read on readConf.
		sb.append(" read( readConf )");

		return sb.toString();
	}

	/**
	 * Backslashes are escaped first so the backslashes added later are not doubled; for example
	 * a"b\c becomes a\"b\\c. Forward slashes are escaped too, and control characters other than
	 * the five named here are left unchanged.
	 */
	private static String escapeJsonValue(String value) {
		// escape JSON special and control characters

		String escaped = value;

		escaped = escaped.replace("\\", "\\\\");
		escaped = escaped.replace("\"", "\\\"");
		escaped = escaped.replace("/", "\\/");
		escaped = escaped.replace("\n", "\\n");
		escaped = escaped.replace("\b", "\\b");
		escaped = escaped.replace("\f", "\\f");
		escaped = escaped.replace("\r", "\\r");
		escaped = escaped.replace("\t", "\\t");

		return escaped;
	}

	/**
	 * Moves data files under fromFolder into toFolder, giving each the next free dataN.csv name,
	 * and rewrites the stored path and converter of every file moved. Each moved path is recorded
	 * in its own transaction right after its move, so a later failure leaves the earlier moves
	 * stored.
	 */
	@Override
	public boolean moveDataSourceFiles(final String dsName,
			final String fromFolder, String toFolder) throws ApiException {
		StoreProvider storage = ServiceRegistrar.get()
				.getService(StoreProvider.class)
				.createForConsumer(user.getConsumer());

		Transaction<Tuple2<DataSource, Collection<String>>> tx = storage
				.getTransaction();

		Tuple2<DataSource, Collection<String>> dataTuple = tx.run(new TxScope<Tuple2<DataSource, Collection<String>>>() {
			@Override
			public Tuple2<DataSource, Collection<String>> wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					DataSource currentDS = getCurrentDataSourceForWrite(dsName,
							store, dStorage);
					return new Tuple2<DataSource, Collection<String>>(
							currentDS, DataSourceHelpers.getDataSourcePaths(
									dStorage, dsName));
				} catch (Exception e) {
					throw wrapException(e);
				}

			}
		});

		final DataSource currentDS = dataTuple._1();
		final Collection<String> paths = dataTuple._2();

		try {
			FileSystemProvider fs = ServiceRegistrar.get()
					.getService(FileSystemProvider.class).getInstance(user);

			long newModificationTime = 0;

			// Handles three path forms: file: URIs, other URIs with a scheme, and bare paths.
			for (final String path : paths) {
				/*
				 * Can't use final for String as we might need to set it two
				 * places and having two statements won't compile
				 */
				final String dest[] = { null };
				Path currentPath = new Path(path);

				// if file
				if (path.startsWith("file:")) {

					// fromFolder is made absolute and resolved, and the raw file: path must start
					// with its URI to count as lying under it.
					Path resolvedFromFolder = FileHelpers.resolvePath(
							new Path(fromFolder.startsWith("/") ? fromFolder
									: "/" + fromFolder), Operation.READ, user);
					if (path.startsWith(resolvedFromFolder.asUri())) {
						// if datasource is a concretized folder then we should move all source files
						Path sourcePath = new Path(path);
						FileSystemMeta meta = fs.getMetaData(sourcePath);
						// Each source gets a fresh dataN.csv name. For a folder, that name is
						// created as a folder and the folder's files are moved into it.
						dest[0] = makeDestinationPath(fs, toFolder);
						Path destPath = FileHelpers.resolvePath(new Path(
								dest[0]), Operation.WRITE, user);
						if (meta.isDir()) {
							fs.createFolder(destPath, false);
							List<Path> filenames = fs.readFolder(sourcePath);

							for (Path filename : filenames) {
								// folders not expected;
								Path sourceFilePath = sourcePath.concat(filename);
								Path destFilePath = destPath.concat(filename);

								if (!fs.move(sourceFilePath, destFilePath, false))
									throw new DataSourceApiException(
											new LocMsg(
													ApplicationCode.DATASOURCE_CANNOT_UPDATE,
													dsName));
							}

						} else if(!fs.move(sourcePath, destPath, false))
							throw new DataSourceApiException(
									new LocMsg(
											ApplicationCode.DATASOURCE_CANNOT_UPDATE,
											dsName));

					}
					
				} else if (currentPath.getScheme() != null) {
					Path fromFolderPath = new Path(fromFolder);
					Boolean isSubPath = true;
					// if file under the source folder, then it should be moved.
					for (int i = 0; i < fromFolderPath.size(); i++) {
						if (!fromFolderPath.getPart(i).equals(currentPath.getPart(i))) {
							isSubPath = false;
						}
					}
					if (isSubPath) {					
						dest[0] = makeDestinationPath(fs, toFolder);
						currentPath = FileHelpers.resolvePath(currentPath, Operation.READ, user);
						FileSystemMeta meta = fs.getMetaData(currentPath);
						
						Path toFolderPath = FileHelpers.resolvePath(new Path(dest[0]), Operation.WRITE, user);
						if (meta.isDir()) {
							fs.createFolder(toFolderPath, false);
							Map<String, Path> filepaths = FileHelpers.resolveFolderContent(user, currentPath);
							for (String name: filepaths.keySet()) {
								Path sourceFilePath = filepaths.get(name);
								Path destFilePath = toFolderPath.appendPart(name);
								if(!fs.move(sourceFilePath, destFilePath, false))
									throw new DataSourceApiException(
											new LocMsg(
													ApplicationCode.DATASOURCE_CANNOT_UPDATE,
													dsName));
							}
						} else {
							if (!fs.move(currentPath, toFolderPath, false)) {
								throw new DataSourceApiException(
										new LocMsg(
												ApplicationCode.DATASOURCE_CANNOT_UPDATE,
												dsName));
							}
						}
					}
				} else {

					// ensure absolute path
					String absPath = path.startsWith("/") ? path : "/" + path;

					// Bare paths get a leading slash and are matched as a string prefix against
					// fromFolder as given, which this form does not resolve.
					if (absPath.startsWith(fromFolder)) {

						Path sourcePath = FileHelpers.resolvePath(new Path(
								path), Operation.READ, user);

						FileSystemMeta meta = fs.getMetaData(sourcePath);
						dest[0] = makeDestinationPath(fs, toFolder);
						Path destPath = FileHelpers.resolvePath(new Path(
								dest[0]), Operation.WRITE, user);
						// At this point we have a destination path to move
						// and source path to move
						if (meta.isDir()) {
							//moving folder - create folder in the destination
							fs.createFolder(destPath, false);
							
							// now get all files in the directory and move them too
							Map<String, Path> filepaths = FileHelpers.resolveFolderContent(user, new Path(path));

							for (String name: filepaths.keySet()) {
								Path sourceFilePath = filepaths.get(name);
								Path destFilePath = destPath.appendPart(name);
								if(!fs.move(sourceFilePath, destFilePath, false))
									throw new DataSourceApiException(
											new LocMsg(
													ApplicationCode.DATASOURCE_CANNOT_UPDATE,
													dsName));
							}
						} else if(!fs.move(sourcePath, destPath, false)) {
								throw new DataSourceApiException(
										new LocMsg(
												ApplicationCode.DATASOURCE_CANNOT_UPDATE,
												dsName));							
						}
					}
				}

				// Here we do the following actions:
				// a) remove current path from the list of data paths
				// b) add the new path and move its converter to it
				if (dest[0] != null) {
					// Converters are read before the paths change and written back as a whole,
					// with the input specification moved to the new key when one was present.
					Transaction<Void> txRemove = storage.getTransaction();
					txRemove.run(new TxScope<Void>() {
						@Override
						public Void wrap(Store store) {
							DataSourcesStore dStorage = store
									.getDataSourceStore();

							Map<String, String> converters = dStorage
									.getDataSourceConverters(currentDS);

							dStorage.deleteDataPaths(dsName,
									new String[] { path });
							dStorage.addPaths(dsName,
									new String[] { dest[0] });

							if (converters.containsKey(path)) {
								String converter = converters.get(path);
								converters.remove(path);
								converters.put(dest[0], converter);
							}

							dStorage.setDataSourceConverters(currentDS, converters);

							return null;
						}
					});
					// Any move marks the data source as modified. The stamp is written once, after
					// the loop.
					newModificationTime = System.currentTimeMillis();
				}
			}

			if (newModificationTime > 0) {
				currentDS.setModifiedDate(newModificationTime);
				currentDS.setModifiedBy(user.getName());

				Transaction<Void> txRemove = storage.getTransaction();
				txRemove.run(new TxScope<Void>() {
					@Override
					public Void wrap(Store store) {
						DataSourcesStore dStorage = store.getDataSourceStore();

						dStorage.updateDataSource(currentDS, true);

						return null;
					}
				});

			}

			// Returns true once the loop finishes, also when nothing matched; failures throw
			// instead.
			return true;
		} catch (Exception e) {
			throw wrapException(e);
		}
	}

	/**
	 * Tries data0.csv, data1.csv and so on under toFolder and returns the first name that does not
	 * exist, as the unresolved string toFolder + "/dataN.csv". With data0 and data1 present it
	 * returns toFolder/data2.csv. The name is checked here and used by the caller in a later,
	 * separate step.
	 */
	private String makeDestinationPath(FileSystemProvider fs, String toFolder)
	{
		Path toFolderPath = new Path(toFolder);
		int suffix = 0;

		while (true) {
			Path resolvedReadPath = FileHelpers.resolvePath(toFolderPath
					.appendPart((new StringBuilder("data").append(suffix)
							.append(".csv")).toString()), Operation.READ, user);
			if (!(fs.exists(resolvedReadPath)))
				return toFolder + "/data" + suffix + ".csv";
			else
				suffix++;
		}
	}

	/**
	 * Checks write access in a transaction, then writes or deletes the internal DataModel.xml
	 * outside it through doSetDataModelXML.
	 */
	@Override
	public void setDataModelXML(final String dsName, final String dataModel)
			throws ApiException {
		final Consumer consumer = user.getConsumer();
		StoreProvider storage = ServiceRegistrar.get()
				.getService(StoreProvider.class)
				.createForConsumer(consumer);

		final FileSystemProvider fs = ServiceRegistrar.get()
				.getService(FileSystemProvider.class)
				.getInstance(user);

		Transaction<Void> tx = storage.getTransaction();
		tx.run(new TxScope<Void>() {
			@Override
			public Void wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				getCurrentDataSourceForWrite(dsName, store, dStorage);
				return null;
			}
		});

		doSetDataModelXML(dsName, dataModel, fs);
	}


	/**
	 * Maps each data source the user manages or reads to its access modes. Public data sources are
	 * not merged in here, unlike the list methods above.
	 */
	@Override
	public Map<String, Set<String>> getDataSourceAndAccessModesList()
			throws ApiException {

		StoreProvider storage = ServiceRegistrar.get()
				.getService(StoreProvider.class)
				.createForConsumer(user.getConsumer());

		Transaction<Map<String, Set<String>>> tx = storage.getTransaction();
		return tx.run(new TxScope<Map<String, Set<String>>>() {
			@Override
			public Map<String, Set<String>> wrap(Store store) {
				Map<String, Set<String>> dsResp = new LinkedHashMap<String, Set<String>>();
				Collection<DataSource> dataSources = new HashSet<DataSource>();

				Permissions perm = user.getPermissions();

				DataSourcesStore dStorage = store.getDataSourceStore();

				if (perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE)))
					dataSources = dStorage.getDataSourcesWithAttributes();
				else {

					Principal principal = new Principal(user.getName(), Principal.Type.USER);
					// MANAGE_DATASOURCE
					if (perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_DATASOURCE)))						
						dataSources = dStorage.getDataSourcesWithAttributesByAuthor(principal);

					// data sources the user can read
					Collection<DataSource> readerDataSources = dStorage.getDataSourcesWithAttributesByReader(principal);
					for (DataSource ds : readerDataSources)
						if(! dataSources.contains(ds))
							dataSources.add(ds);

					// include data sources for which the user is in an
					// author or reader group
					Collection<Group> groups = user.getGroups();
					if (groups != null) {
						for (Group group : groups) {
							principal = new Principal(group.getName(), Principal.Type.GROUP);

							// MANAGE_DATASOURCE
							if (perm.impliesAny(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))) {								
								Collection<DataSource> grpDataSources = dStorage.getDataSourcesWithAttributesByAuthor(principal);
								for (DataSource ds : grpDataSources)
									if(! dataSources.contains(ds))
										dataSources.add(ds);								
							}

							// now reader dataSources
							Collection<DataSource> grpDataSources = dStorage.getDataSourcesWithAttributesByReader(principal);
							for (DataSource ds : grpDataSources)
								if(! dataSources.contains(ds))
									dataSources.add(ds);
						}
					}
				}

				Map<String, String> attrs;
				for (DataSource ds : dataSources) {
					attrs = ds.getSystemAttributes();

					Set<String> accessModes = new HashSet<String>();
					// read is always present. overwrite and append are added when the source is
					// writable, the user has write permission on it, and it is sql or hcatalog, or
					// a file source with a non-blank dataDestination.
					accessModes.add("read");

					String dsType = ds.getType();

					if (Boolean.parseBoolean(attrs.get("writable"))
							&& LocalHelper.validateDSPermissions(user, ds,
									LocalHelper.DataSourcePermissionLevel.write)) {
						String dataDestination = attrs.get("dataDestination");

						if( DataSourceType.sql.name().equals(dsType) ||
							DataSourceType.hcatalog.name().equals(dsType) ||
								(DataSourceType.file.name().equals(dsType) && 
								dataDestination != null && 
								!dataDestination.trim().isEmpty()) ) {
							accessModes.add("overwrite");
							accessModes.add("append");
						}
					}
					dsResp.put(ds.getName(), accessModes);
				}
				return dsResp;
			}

		});
	}

	/**
	 * True when a data model is found; the read check and errors of getDataModelXml apply.
	 */
	@Override
	public boolean getDataModelState(String dsName) throws ApiException {
		return getDataModelXml(dsName) != null;
	}

	/**
	 * In doGetDataModelXml this internal DataModel.xml takes precedence over the stored model
	 * path.
	 */
	private Path getInternalDataModelPath(String dsName) {
		return DataSourceHelpers.getDataSourcePathInternal(dsName, user).appendPart("DataModel.xml");
	}


	/**
	 * Returns rather than throws, so callers write throw wrapException(e). An ApiException passes
	 * through unchanged, a LocException keeps its message and gains the cause, and anything else
	 * becomes UNKNOWN_ERROR_WITH_REASON.
	 */
	private ApiException wrapException(Exception e) throws ApiException {
		if (e instanceof ApiException) {
			if (log.isEnabled(Level.ERROR))
				log.error("Error at LocalDataSourceApi:" + e);
			return (ApiException) e;
		} else if (e instanceof LocException) {
			if (log.isEnabled(Level.ERROR))
				log.error("Error at LocalDataSourceApi:" + e);
			LocException locCause = (LocException) e;
			return new DataSourceApiException(locCause.getLocMsg(), e);
		} else {
			if (log.isEnabled(Level.ERROR))
				log.error("Unknown error occurred with root cause: "
						+ ExceptionUtils.getRootCause(e), e);
			// pick the best reason string available
			String reason = e.getLocalizedMessage();
			// Uses the first non-empty of the localized message, the message and toString. A
			// NullPointerException with no message therefore falls back to toString, which gives
			// its class name.
			if (reason == null || reason.isEmpty())
				reason = e.getMessage();
			if (reason == null || reason.isEmpty())
				reason = e.toString();
			return new DataSourceApiException(new LocMsg(
					ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
		}
	}

	@Override
	public void setDataModelFromPath(String dataSourceName, String uri)
			throws ApiException {
		// Called only for its not-found and read checks; the decrypted copy it builds is
		// discarded. setDataModelXML then checks write access.
		getDataSourceAttributes(dataSourceName);

		DataModel dataModel = getDataModelFromPath(new Path(uri));
		setDataModelXML(dataSourceName, dataModel.toXmlString());
	}

	/**
	 * A null path is reported as DATASOURCE_DATAMODEL_NOT_FOUND.
	 */
	private DataModel getDataModelFromPath(Path uri) {
		if (uri == null)
			throw new DataSourceApiException(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND);
		
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		DataModel dataModel = readDataModel(fs, uri);
		
		return dataModel;
	}

	/**
	 * Looks in this order: the internal DataModel.xml if it exists; otherwise the channel model of
	 * a data source that is a RecordChannelProvider; otherwise null for an empty stored path;
	 * otherwise the stored path, which must resolve to an existing file.
	 */
	private String doGetDataModelXml(DataSource currentDS, FileSystemProvider fs) {
		try {
			Path fullPath = null;

			// external data model file is always first choice
			Path dmExternalPath = getInternalDataModelPath(currentDS.getName());					
			if (fs.exists(dmExternalPath)) {
				fullPath = dmExternalPath;
			} else {
				// otherwise use the record channel's data model or the data source's data model path
				Path path = new Path(currentDS.getDataModelPath());

				if (currentDS instanceof RecordChannelProvider) {
					return ((RecordChannelProvider)currentDS).getRecordChannel().getDataModel().toXmlString();
				} else if (path == null || path.size() <= 0) {
					return null;
				}

				fullPath = FileHelpers.resolvePath(path, Operation.READ, user);

				if (!fs.exists(fullPath))
					throw new DataSourceApiException(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND);
			}

			return IOUtils.stringify(fs.readFile(fullPath));

		} catch (Exception e) {
			throw wrapException(e);
		}
	}

	/**
	 * Writers of one data source's model are serialized through a mutex on the model path. acquire
	 * waits up to 60000 ms (one minute), and its result is only logged, so the write goes on after
	 * a timeout. Non-empty XML is parsed, checked against the field quota and written over any old
	 * file, while null or empty XML deletes the file.
	 */
	private Void doSetDataModelXML(String dsName, String dataModel,
			FileSystemProvider fs) {
		InputStream dmStream = null;
		try {
			Path dmPath = getInternalDataModelPath(dsName);

			// Obtain a lock on this path from the lock service
			LockManager lm = ServiceRegistrar.get().getService(LockManager.class);
			MutexLock lock = lm.getMutexLock(dmPath.asString());

			try {
				boolean ac = lock.acquire(60000L);

				if (log.isEnabled(Level.DEBUG))
					log.debug("Lock on path "  + dmPath + " timed out " + !ac);

				if (dataModel != null && dataModel.length() > 0) {
					DataModel dm = null;

					try {
						dm = new DataModel();
						dm.fromXMLString(dataModel, true);
					} catch (Exception e) {
						if (log.isEnabled(Level.ERROR))
							log.error("Invalid data model", e);
						throw new DataSourceApiException(new LocMsg(
								ApplicationCode.DATASOURCE_INVALID_DATA_MODEL),
								e);
					}

					checkDataModelQuota(dm);

					dmStream = new ByteArrayInputStream(dataModel.getBytes("UTF-8"));
					
					fs.createFolder(dmPath.dropLast(), true);
					
					// the new file will overwrite the old one
					if (log.isEnabled(Level.DEBUG))
						log.debug("Before create DM file " + dmPath);
					
					fs.createFile(dmStream, dmPath, true);
					
					if (log.isEnabled(Level.DEBUG))
						log.debug("After create DM file " + dmPath);
					
				} else {
					if (fs.exists(dmPath))
						fs.delete(dmPath);
				}
			} finally {
				// The lock is released in finally, also when parsing or the quota check throws.
				lock.release();

				if (log.isEnabled(Level.DEBUG))
					log.debug("Lock on path "  + dmPath + " has been released");
			}
		} catch (Exception e) {
			throw wrapException(e);
		} finally {
			if (dmStream != null)
				IOUtils.close(dmStream);
		}
		return null;
	}

    /**
     * Checks if there is quota defined for the count of data model fields exceeding the
     * value of the count of fields in the provided data model
     *
     * @throws DataSourceApiException of type CONSUMER_DATASOURCE_FIELDS_NUMBER_QUOTA_EXCEEDED
     *     if the quota is exceeded
     */
    private void checkDataModelQuota(DataModel dm) {
        if (dm != null && dm.getFields() != null) {
            // Both limits are upper bounds on the field count: a quota of 100 allows 100 fields
            // and rejects 101. The config limit is consulted only when the consumer has a
            // ConsumerQuotas object.
            int fieldsNo = dm.getFields().getNumberOfFields();
            //get the quota value for consumer || global config value
            LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
            // Quotas come from a nested consumer client obtained with the English locale.
            ConsumerApi localConsumer = serv.getClient(user, Locale.ENGLISH).getConsumerApi();
            ConsumerQuotas consumerQuotas = localConsumer.getConsumerQuotas(user.getConsumer().getName());
            if (consumerQuotas != null) {
                Long maxDsFieldsNmber = consumerQuotas.getMaxDatasourceFieldsNumber();
                Integer maxConfigDsFieldsNo = Config.getInt("max.as.datasource.fields.number");

                if ((maxDsFieldsNmber != null && maxDsFieldsNmber < fieldsNo) ||
                        (maxConfigDsFieldsNo != null && maxConfigDsFieldsNo < fieldsNo)) {
                    throw new DataSourceApiException(ApplicationCode.CONSUMER_DATASOURCE_FIELDS_NUMBER_QUOTA_EXCEEDED);
                }
            }
        }
    }

    /**
     * Any failure, such as a path that does not exist, yields false.
     */
    private Boolean isDir(Path path, User user) {
        Path fullPath = path;
        Boolean isDir = false;
        try {
            if (!path.isAbsolute()) {
                fullPath = FileHelpers.resolvePath(path, Operation.READ, user);
            }
            FileSystemProvider fps = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class));
            FileSystemProvider fs = fps.getInstance(user);
            isDir = fs.getMetaData(fullPath).isDir();
        } catch (Exception e) {
            if (log.isEnabled(Level.WARN)) {
                log.warn(e);
            }
        }
        return isDir;
    }

    /**
     * creates and returns a data model based on directly provided data source specification
     * or a reference to an existing data source along with data specifications
     */
    public Map<String, String> createDataModel(DataModelSpec spec) {
        // Needs MANAGE_DATASOURCE or MANAGE_ANY_DATASOURCE, the same as creating a data source.
        try {
            user.impliesAnyOf(Permissions.of(
                    PermissionsDef.MANAGE_DATASOURCE,
                    PermissionsDef.MANAGE_ANY_DATASOURCE)
            );
        } catch (UnauthorizedException ue) {
            throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }

        StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
                .createForConsumer(this.user.getConsumer());

        LocalClientService clientService = (LocalClientService)
                ServiceRegistrar.get().getService(LocalClientService.class);

        Map<String, String> results = new HashMap<String, String>();
        boolean isTempDataSource = false;
        Path containerPath = null;

        // One-element arrays let the transaction callback set the name and type for use after it
        // returns.
        final String[] dsType = new String[1];
        final String[] dsName = new String[1];

        try {
            String converterSpecification = "{}";
            String inputSpecification = null;

            // A DSSpec uses an existing data source, with write access required, and the converter
            // of its first path. A FileSpec creates a temporary data source named by a GUID around
            // the given file.
            if (spec instanceof DataModelSpec.DSSpec) {

                // find the data source
                Transaction<String> tx = storage.getTransaction();
                inputSpecification = tx.run(new TxScope<String>() {
                    public String wrap(Store store) {
                        DataSourcesStore dStorage = store.getDataSourceStore();
                        dsName[0] = ((DataModelSpec.DSSpec) spec).getDataSourceName();

                        // get the current Data Source
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName[0], store, dStorage);
                        dsType[0] = currentDS.getType();

                        // the converter of the first data source path is used
                        Collection<String> paths = getPaths(dsName[0], dStorage, currentDS);

                        Map<String, String> converters = DataSourceHelpers.getDataSourceConverters(dStorage, dsName[0]);
                        if ( converters != null && converters.size() > 0 ) {
                            // The first path in store order picks the converter; a path without an
                            // entry gives null.
                            return converters.get(paths.iterator().next());
                        }
                        else {
                            return null;
                        }
                    }});
            } else {
                // Create a temporary data source
                DataModelSpec.FileSpec fileSpec = (DataModelSpec.FileSpec) spec;
                if (fileSpec.getPath() == null) {
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANNOT_FIND_RESOURCE);
                }

                dsName[0] = StringUtils.generateGUID();
                dsType[0] = "file";
                DataSourceInfo ds = new DataSourceInfo(dsName[0]);

                ArrayList<PathInfo> dataFilesList = new ArrayList<PathInfo>();
                inputSpecification = ((DataModelSpec.FileSpec) spec).getInputSpec();
                dataFilesList.add(new PathInfo(((DataModelSpec.FileSpec) spec).getPath())
                        .withInputSpecification(inputSpecification));

                ds.setDataSourceFiles(dataFilesList);
                // The temporary data source goes through the full validating create, so the file
                // must exist.
                createDataSource(ds);

                // The temporary data source is deleted in the finally clause.
                isTempDataSource = true;

                // Associate temporary datasource with at most one project if path contains project name as first element
                Path filePath = new Path(((DataModelSpec.FileSpec) spec).getPath());
                String scheme = filePath.getScheme();

                // Only paths whose scheme is neither file nor ds are linked, to the project named
                // by the path's first part.
                if (scheme.equals("file") || scheme.equals("ds")) {
                    // Files and data sources don't allow to be added to a project scope
                    // dont't add datasource to project
                } else {
                    // The first part of a data file uri points to the path node which points either
                    // to the user root directory or to a project root directory to which the datasource
                    // gets associated
                    String fileProjectName = filePath.getPart(0);

                    List<String> assocPrj = new ArrayList<String>();
                    assocPrj.add(fileProjectName);
                    // Associate with one project
                    try {
                        // An UnsupportedOperationException from linking is logged and ignored.
                        modifyAssociatedProjects(dsName[0], assocPrj);
                    }catch(UnsupportedOperationException uoe){
                        if (log.isEnabled(Level.WARN)) {
                            log.warn("Unable to modify associated projects because of an UnsupportedOperation.");
                        }
                    }
                }
            }

            // process converter information if any
            if (inputSpecification != null && inputSpecification.length() > 0) {
                // Only the converter object of the input specification is kept and serialized
                // again with JsonWriter. Without one, the discovery configuration stays {}.
                JsonDeflater deflater = new JsonDeflater();
                JObject jObj = deflater.deflateObject(new StringReader(inputSpecification));
                JObject converterObj = jObj.getObject("converter");
                if (converterObj != null) {
                    JsonWriter writer = new JsonWriter(true);
                    converterObj.toJson(writer);
                    converterSpecification = writer.toString();
                }
            }

            // use ASL script to build the DM and contain it
            String dmConFileName =  "datamodel.con";
            // Runs synchronously, so the container is complete when this returns.
            runDMBuildAsl(dsName[0], dsType[0], converterSpecification, dmConFileName);

            // initialize container api
            ContainerApi containerApi = clientService.getClient(user,locale).getContainerApi();
            // The container path ds/<name>/.internal/datamodel.con is the uri that buildDMBuildASL
            // wrote into the script.
            containerPath = new Path("ds",
                    dsName[0]).appendPart(".internal").appendPart(dmConFileName);
            containerApi.openContainer(containerPath);

            // get resources from the container to map returned to client
            Collection<String> contkeys = containerApi.getContainerKeys(containerPath);
            for (String containerItem : contkeys) {

                String content = IOUtils.stringify(
                        containerApi.getContainerItemContent(containerPath,
                                containerItem).getInputStream());
                // replace key with valid name
                results.put(containerItem.replace('.', '_'), content);

                // Update the data model stored in data source
                if (containerItem.equals("dataModel.xml")) {
                    // Write data model to data sources folder of data source path
                    Path dmPath = DataSourceHelpers.getDataSourcePathInternal(dsName[0], this.user)
                            .appendPart("DataModel.xml");
                    FileSystemProvider fs = ((FileSystemProvider)
                            ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
                    // dataModel.xml from the container is also written as the data source's
                    // internal DataModel.xml, directly through createFile and without the lock or
                    // quota check of doSetDataModelXML.
                    fs.createFile(new ByteArrayInputStream(content.getBytes("UTF-8")), dmPath, true);
                }
            }

            // close the container and return the map
            containerApi.closeContainer(containerPath);
            return results;

        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("FAIL creating DataModel ", e);
            }
            throw wrapException(e);
        } finally {

            // Clean up items we don't put in the results for GUI.
            if (containerPath != null) {
                // Deleting the container and the temporary data source in finally makes both
                // happen after a failure too; an exception thrown there replaces the original one.
                FileApi fApi = clientService.getClient(user, locale).getFileApi();
                fApi.delete(containerPath);
            }

            // Delete the temporary data source
            if (isTempDataSource) {
                deleteDataSource(dsName[0]);
            }
        }
    }


    /*
       *  Trigger the scan of a data source to obtain the corresponding data model.
       *  Once the scan is successfully completed, the data model is extracted from the
       *  results and stored with the data source.
       */
    public Map<String, String> createEnhancedDataModel(String dsName) throws ApiException {
        // Same as the session form, with a null transport session.
        return createEnhancedDataModel(null, dsName);
    }

    /**
     * Submits a statistics scan of the data source and returns at once with its execution id and
     * status. The listener from makeDmScanExecutionListener stores the resulting model when the
     * scan ends.
     */
    public Map<String, String> createEnhancedDataModel(MessageTransportSession session, String dsName) throws ApiException {
        StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
                .createForConsumer(this.user.getConsumer());

        Map<String, String> results = new HashMap<String, String>();
        try {
            // find the current data source
            Transaction<DataSource> tx = storage.getTransaction();
            final DataSource dataSource = (DataSource) tx.run(new TxScope<DataSource>() {
                @Override
                public DataSource wrap(Store store) {
                    DataSourcesStore dStorage = store.getDataSourceStore();

                    // get the current Data Source
                    DataSource dataSource = getCurrentDataSourceForWrite(dsName, store, dStorage);

                    // A stored scanId whose execution the engine still knows blocks a second scan.
                    // A stale id is removed and saved.
                    String oldExecutionId = dataSource.getSystemAttributes().get("scanId");
                    if (oldExecutionId != null) {
                        AnalyticEngine engine = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
                        ExecutionTracker tracker = engine.getExecution(user, oldExecutionId);
                        if (tracker != null) {
                            // a previous scan is still running
                            throw new DataSourceApiException(ApplicationCode.DATASOURCE_ENHANCED_DM_SCAN_ALREADY_RUNNING);
                        } else {
                            // remove the internal scan id
                            dataSource.getSystemAttributes().remove("scanId");
                            dStorage.updateDataSource(dataSource, true);
                        }
                    }
                    return dataSource;
                }});

            // Temporary container that receives the scan output.
            Path tmpContainerPath = new Path("ds", dsName).appendPart("_statxml.con");
            String enhancedDmAsl = generateEnhancedDmAsl(dataSource, tmpContainerPath);
            if (log.isEnabled(Level.INFO)) {
                log.info("Enhanced data model ASL:");
            }
            if (log.isEnabled(Level.INFO)) {
                log.info(enhancedDmAsl);
            }

            ExecutionInfoImpl executionInfo = new ExecutionInfoImpl(enhancedDmAsl, null,
                    "Scan data source for " + dsName, locale, true);
            // Create an execution listener to handle scan results.
            ExecutionListener listener = makeDmScanExecutionListener(dataSource, tmpContainerPath);
            LocalClientService clientService = (LocalClientService)
                    ServiceRegistrar.get().getService(LocalClientService.class);
            AnalyticApi analyticApi = clientService.getClient(user, locale).getAnalyticApi();
            ExecutionStatus status = analyticApi.submitExecution(session, executionInfo, listener);

            // Any status other than in progress or completed counts as a failed submit, and the
            // temporary container is deleted right away.
            boolean abnormalStatus = (status.getStatusCode().getCode() != ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode()) &&
                    (status.getStatusCode().getCode() != ApplicationCode.ANALYTIC_EXECUTION_COMPLETED.getCode());
            if (abnormalStatus) {
                // We might have created the temporary container before the failure, here we clean-up.
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("DE scan failed: (" + status.getStatusCode().getCode() + ") " + status.getStatusCode().getMessage());
                }
                FileApi fileApi = clientService.getClient(user, locale).getFileApi();


                if (tmpContainerPath != null) {
                    fileApi.delete(tmpContainerPath);
                }
            }

            // Update data source with scan ID
            Transaction<Void> tx2 = storage.getTransaction();
            final ExecutionStatus status2 = status;
            tx2.run(new TxScope<Void>() {

                @Override
                public Void wrap(Store store) {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    dataSource.addSystemAttribute("scanId", status2.getExecutionId());
                    dStorage.updateDataSource(dataSource, true);
                    return null;
                }});

            // The result map holds the data source name, execution id, status code and status
            // message.
            results.put("datasource", dsName);
            results.put("executionId", status.getExecutionId());
            results.put("code", status.getStatusCode().getCode());
            results.put("message", status.getStatusCode().getMessage());
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("FAILED creating enhanced DataModel ", e);
            }
            throw wrapException(e);
        }
        return results;
    }

    /**
     * This method creates the ExecutionListener used to obtain results from the submitted DM scan execution.
     * On success the data model is read from the StatXML.xml item of the temporary container and stored
     * with the data source.
     *
     * @param source
     *            {@link DataSource} we are scanning.
     * @param tmpContainerPath
     *            {@link Path} to the temporary container to be deleted by our listener after use.
     *
     * @return {@link ExecutionListener}
     */
    private ExecutionListener makeDmScanExecutionListener(DataSource source, final Path tmpContainerPath) {

        // Cleans up on every outcome. Error and cancel clear scanId and delete the container.
        // Success extracts the model, stores it, then clears scanId and stamps scanTimestamp.
        ExecutionListener listener = new ExecutionListener() {

            DataSource dataSource;

            /* Initializer keeping the scanned data source.
             */
            {
                dataSource = source;

            }

            @Override
            public void onInit(String executionId) {
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onError(String code, String message, String explain) {
                clearScanId(false);
                deleteTemporaryContainer();
            }

            @Override
            public void onCancel() {
                clearScanId(false);
                deleteTemporaryContainer();
            }

            @Override
            public void onSuccess(ExecutionResults results) {
                String statXmlConName = dataSource.getName() + "_statxml.con";
                DataModel dataModel = extractDataModel(statXmlConName);
                String dataModelXml = dataModel.toXmlString();
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug(dataModelXml);
                }

                // setDataModelXML repeats the write check for the user who started the scan.
                LocalDataSourceApi.this.setDataModelXML(dataSource.getName(), dataModelXml);

                clearScanId(true);
            }

            /**
             * Extract the DataModel element from the StatXML.xml item of the temporary container.
             * The temporary container is deleted afterwards.
             *
             * @param statXmlConName
             *            Name of the container holding StatXML.xml
             * @return {@link DataModel}
             * @throws DataSourceApiException
             *             if the data model could not be extracted
             */
            private DataModel extractDataModel(String statXmlConName) {

                DataModel dataModel = new DataModel();

                LocalClientService clientService = (LocalClientService) ServiceRegistrar.get()
                        .getService(LocalClientService.class);
                ContainerApi containerApi = clientService.getClient(user, locale).getContainerApi();
                Path containerPath = tmpContainerPath;
                // Reads the StatXML.xml item from the scan's container and parses it as a data
                // model.
                try {
                    ContainerContent statXmlContent = containerApi.getContainerItemContent(containerPath, "StatXML.xml");
                    dataModel = getDataModelFromStatXML(statXmlContent.getInputStream());
                } catch (ContainerApiException containerApiException) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Failed opening StatXML container: " + containerPath.asString(), containerApiException);
                    }
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANT_EXTRACT_DM_FROM_STATXML, containerApiException);
                } catch (Exception exception) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Could not obtain data model from StatXML: " + containerPath.asString());
                    }
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANT_EXTRACT_DM_FROM_STATXML, exception);
                } finally {
                    // The container is deleted in finally, whether or not extraction succeeded.
                    deleteTemporaryContainer();
                }

                return dataModel;
            }

            /**
             * Creates a DataModel object read from the StatXML input stream. The stream is closed afterwards.
             *
             * @param inputStream
             *            Input stream from {@link ContainerApi#getContainerItemContent}.
             * @return DataModel read from the {@link InputStream}
             * @throws DataSourceApiException
             *             if the information could not be read
             */
            private DataModel getDataModelFromStatXML(InputStream inputStream) {
                XMLStreamReader xmlStreamReader;
                DataModel statXmlModel = new DataModel();
                try {
                    // External entities are switched off on the factory. The two nextTag calls
                    // below then move the reader to the first child of the root, where
                    // DataModel.read starts.
                    XMLInputFactory factory = XMLInputFactory.newInstance();
                    // external entities are not resolved
                    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                    xmlStreamReader = factory.createXMLStreamReader(inputStream);
                    // Advance to the root element.
                    xmlStreamReader.nextTag();
                    // Advance to the next element.
                    xmlStreamReader.nextTag();
                    statXmlModel.read(xmlStreamReader);
                } catch (XMLStreamException e) {
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANT_EXTRACT_DM_FROM_STATXML, e);
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("Cannot close StatXML container input stream");
                        }
                    }
                }

                return statXmlModel;
            }

            /**
             * Deletes the temporary container; a missing container is only logged.
             */
            private void deleteTemporaryContainer() {
                LocalClientService clientService = (LocalClientService) ServiceRegistrar.get()
                        .getService(LocalClientService.class);

                FileApi fileApi = clientService.getClient(user, locale).getFileApi();
                try {
                    fileApi.delete(tmpContainerPath);
                } catch (FileApiException e) {
                    // Only not-found codes are tolerated; other file errors propagate.
                    if (e.getLocMsg().getCode().equals(ApplicationCode.FILESYSTEM_PATH_NOT_FOUND.getCode()) ||
                            e.getLocMsg().getCode().equals(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode())) {
                        if (log.isEnabled(Level.INFO)) {
                            log.info("There was no temporary container at " + tmpContainerPath.asUri());
                        }
                    } else {
                        throw e;
                    }
                }
            }

            /**
             * Removes scan id property from source DataSource when scan is complete.
             *
             * @param setTimeStamp
             *            when true, set scanTimestamp property
             */
            private void clearScanId(boolean setTimeStamp) {
                // The listener's own copy is edited and written back through
                // modifyDataSourceAttributes with replaceAll. That call clears both maps and
                // reloads them from this copy, so changes stored since the scan began are replaced
                // by it.
                dataSource.getSystemAttributes().remove("scanId");
                if (setTimeStamp) {
                    long time = System.currentTimeMillis();
                    dataSource.addSystemAttribute("scanTimestamp", "" + time);
                }

                // A DataSourceInfo is built from the attributes and system attributes of the stored
                // data source; the attributes are decrypted before they are passed on.
                final DataSourceInfo info = new DataSourceInfo(dataSource.getName());
                info.setAttributes(dataSource.getAttributes());
                info.setSystemAttributes(dataSource.getSystemAttributes());
                try {
                    // Decrypting first is needed because modifyDataSourceAttributes encrypts
                    // db.password again. A decryption failure is only logged.
                    decryption(info);
                } catch (Exception e) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Can't decrypt DB password", e);
                    }
                }

                // Call DataSourceApi.
                modifyDataSourceAttributes(info, true);
            }
        };

        return listener;
    }

    /**
     * Generates ASL with Descriptives node having data file DS as input and writing DM with stats to a
     * container in the DS
     *
     * @param currentDS - the DS which will be the input for Descriptives node
     * @param containerPath - the output container to which the output from the node will be written
     * @return the generated ASL
     */
    private String generateEnhancedDmAsl(DataSource currentDS, Path containerPath) {
        // The model must exist; it supplies the field list for the descriptives node.
        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);

        String dataModelXml = doGetDataModelXml(currentDS, fs);
        StringBuilder fieldList = new StringBuilder();
        if (dataModelXml != null && dataModelXml.length() > 0) {
            DataModel dataModel = new DataModel();
            try {
                dataModel.fromXMLString(dataModelXml, false);
            } catch (final Exception e) {
                throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_INVALID_DATA_MODEL), e);
            }
            final Fields fields = dataModel.getFields();
            // Field names are quoted and joined with commas, so fields age and city give "age",
            // "city".
            for (int i = 0; i < fields.getNumberOfFields(); i++) {
                fieldList.append("\"").append(fields.getField(i).getName()).append("\"");
                if (i < fields.getNumberOfFields() - 1) {
                    fieldList.append(", ");
                }
            }

            // settings ends with the brace that closes the deConf object opened below.
            final String settings =
                "\"storageTypeHandling\" : \"none\",\n" + "\"fieldRoleHandling\" : \"none\",\n"
                    + "\"computeDistSummaryForNumeric\" : \"none\",\n"
                    + "\"customPercentilesAccuracy\":\"none\",\n"
                    + "\"computeBivStatsForBDP\" : false,\n" + "\"identifyExtremeOutliers\" : false,\n"
                    + "\"dataInterestingness\" : false,\n" + "\"useFeatureSelection\" : \"none\",\n"
                    + "\"useEqualFreqBinning\" : false,\n" + "\"useMissingValueHandling\" : false,\n"
                    + "\"useSupervisedMerging\" : false,\n" + "\"zeroInflationDetection\" : false,\n"
                    + "\"zeroInflationHandling\" : false,\n" + "\"trimTrailingBlank\" : false,\n"
                    + "\"computeDateDuration\" : false,\n" + "\"computeTimeDuration\" : false,\n"
                    + "\"includeUMiss\" : true,\n" + "\"includeNotValid\" : true,\n"
                    + "\"outlierHandlingMethod\" : \"markOut\",\n" + "\"outlierDetectionMethod\" : \"none\" }\n";
            StringBuilder sb = new StringBuilder();

            sb.append("val readConf = { \"dataSource\" : \"").append(currentDS.getName()).append("\"}\n");
            sb.append("val deConf = { \"inputFieldList\": [").append(fieldList.toString()).append("],\n")
                .append(settings);
            // outCon exports one item named StatXML to the container uri; the listener later reads
            // the item StatXML.xml from that container.
            sb.append("val outCon = [\n   {\n      \"export\":true,\n      \"name\": \"StatXML\",\n      \"uri\": \""
                + containerPath.asUri() + "\"\n   }\n]\n");
            // The script reads the data source and pipes it into the descriptives node.
            sb.append("read(readConf)->descriptives:descriptives(deConf, _, outCon)");
            return sb.toString();
        } else {
            throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND));
        }
    }

    /**
     * import a datasource
     *
     * @param dsInfo InputStream object representing the zipped Datasource
     * @param dsName DataSource name
     * @param overwrite if true overwrite the existing DS with the same name
     * @throws ApiException Failed to import the DataSource.
     */
    @Override
    public void importDatasource(final InputStream dsInfo, String dsName, final boolean overwrite) throws ApiException {

        final Consumer consumer = user.getConsumer();
        @SuppressWarnings("resource")
        final StoreProvider storage =
            ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
        final FileSystemProvider fs =
            ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
        Transaction<DataSource> tx = storage.getTransaction();
        // The lookup also runs when no data source has that name, and then passes null to
        // hasDataSourceAccess.
        DataSource currentDS = tx.run(new TxScope<DataSource>() {
            @Override
            public DataSource wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                DataSource currentDS = dStorage.getDataSource(dsName);
                if (!LocalHelper.hasDataSourceAccess(store, user, currentDS)) {
                    throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
                }
                return currentDS;
            }
        });
        // With overwrite, the existing data source is deleted before the archive is read.
        if ((currentDS != null) && overwrite) {
            deleteDataSource(dsName);
        } else if ((currentDS != null) && !overwrite) {
            throw new DataSourceApiException(ApplicationCode.DATASOURCE_ALREADY_EXISTS);
        }
        Path importPath = FileHelpers.GetImportDataSourcePath(fs, user.getConsumer().getName());
       
        try {
            boolean isZipFormat = false;
            String importedDSName = "";
            // Each entry is written to the import folder after resolveZipEntryPath checks its
            // name. The entry ending in metadata.json names the imported folder by its first part,
            // so sales/metadata.json gives sales.
            ZipInputStream zStream = new ZipInputStream(new BufferedInputStream(dsInfo));
            ZipEntry zEntry = null;
            // Buffer size comes from write.buffer.size, 2048 bytes by default.
            byte[] buffer = new byte[Config.getInt("write.buffer.size", 2048)];
            while ((zEntry = zStream.getNextEntry()) != null) {
                isZipFormat = true;
                Path entryFilePath = resolveZipEntryPath(importPath, zEntry.getName());
                if (zEntry.getName().endsWith("metadata.json")) {
                    importedDSName = new Path(zEntry.getName()).getPart(0);
                }

                // Parent folders are created with java.io.File.mkdirs on the entry's local path
                // before the provider writes the file.
                File newFile = new File(entryFilePath.asString());
                new File(newFile.getParent()).mkdirs();
                FsOutputStream fos = fs.createFile(entryFilePath, true);
                int size = 0;
                while ((size = zStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                }
                fos.flush();
                fos.close();
            }
            zStream.close();
            dsInfo.close();

            // An input with no entries is not accepted as an archive.
            if (!isZipFormat) {
                throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
            }
            Path metadataFilePath = importPath.appendPart(importedDSName).appendPart("metadata.json");
            FsInputStream metadata = null;
            try {
                metadata = fs.readFile(metadataFilePath);
            } catch (final FileSystemException fe) {
                // A missing metadata.json means an invalid archive; other read errors propagate.
                if (ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode().equals(fe.getError().getCode())) {
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
                } else {
                    throw fe;
                }
            }

            String dsMetadata = IOUtils.stringify(metadata);

            // The metadata is turned into a DataSourceInfo under the target name dsName.
            DataSourceInfo ds = LocalHelper.toDataSourceInfo(dsName, importedDSName, dsMetadata);

            Path dataModelFilePath =
                importPath.appendPart(importedDSName).appendPart(".internal")
                    .appendPart("DataModel.xml");

            FsInputStream dataModelIs = null;
            try {
                // The data model is only parsed and checked against the quota here. A missing
                // DataModel.xml is allowed.
                dataModelIs = fs.readFile(dataModelFilePath);
                String dataModelString = IOUtils.stringify(dataModelIs);
                DataModel dm = new DataModel();
                dm.fromXMLString(dataModelString);
                dm.fromXMLString(dataModelString);
                checkDataModelQuota(dm);
            } catch (final FileSystemException fe) {
                String code = fe.getError().getCode();
                if (!ApplicationCode.FILESYSTEM_OBJECT_NOT_FOUND.getCode().equals(code)
                    && !ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode().equals(code)) {
                    throw fe;
                }
            }
            
            // remap geo data paths
            GeoDataHelper.get().mapGeoFileDSPaths(ds.getSystemAttributes(), dsName);
            
            Collection<String> projects = ds.getDsProjects();
            Transaction<List<String>> tx2 = storage.getTransaction();
            // Projects that exist must be accessible to the user, otherwise the import fails.
            // Missing ones are collected to be created.
            List<String> authorizedNewProjects = tx2.run(new TxScope<List<String>>() {
                @Override
                public List<String> wrap(Store store) {
                    List<String> authorizedNewProjects = new ArrayList<>();
                    ProjectsStore pStore = store.getProjectStore();
                    if (projects == null) {
                        return authorizedNewProjects;
                    }
                    for (String project : projects) {
                        Project prj = pStore.getProject(project);
                        if (prj == null) {
                            authorizedNewProjects.add(project);
                        } else {
                            if (!LocalHelper.hasProjectAccess(store, user, new Project(prj.getName()))) {
                                throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED_PROJECT,
                                    new Object[] {project});
                            }
                        }
                    }
                    return authorizedNewProjects;
                }
            });

            final LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
            ProjectApi localPrj = serv.getClient(user, locale).getProjectApi();

            // create new projects if any
            for (String project : authorizedNewProjects) {
                // Each missing project is created through the nested project client.
                localPrj.createProject(project, null);
            }

            if (projects != null && !projects.isEmpty()) {
                Collection<PathInfo> filePaths = ds.getDataSourceFiles();
                FileApi localFile = serv.getClient(user, locale).getFileApi();
                List<String> projectsWithFileUpdated = new ArrayList<>();
                // Project locks are held while project data files are copied, and released in
                // finally together with the list of projects whose files changed.
                LocalHelper.lockProjects(projects, localPrj, user);
                try {
                for (PathInfo pInfo : filePaths) {
                    String path = pInfo.getPath();
                    if (!path.startsWith("ds:/") && !path.startsWith("file:/")) {
                        if (path.startsWith("project://")) {
                            path = path.substring("project://".length());
                        } else if (path.startsWith("project://".substring(0, "project://".length() - 1))) {
                            path = path.substring("project://".length() - 1);
                        }
                        Path SourcePath =
                            importPath.appendPart(importedDSName).appendPart(".projectdatafiles").appendPart(path);
                        if (fs.exists(SourcePath)) {
                            Path destinationPath = new Path(path);
                            if (fs.getMetaData(SourcePath).isDir()) {
                                FileHelpers.createFolderContent(SourcePath, destinationPath, localFile, fs, overwrite,
                                    projectsWithFileUpdated, user);
                            } else {
                                FileHelpers.createFile(SourcePath, destinationPath, localFile, fs, overwrite,
                                    projectsWithFileUpdated, user);
                            }
                        }
                    }
                }
                } finally {
                    LocalHelper.unlockProjects(projects, localPrj, projectsWithFileUpdated);
                }
            }            

            // metadata.json and .projectdatafiles are removed so that only the data source's own
            // content is moved into place; a missing .projectdatafiles is fine.
            Path source = importPath.appendPart(importedDSName);
            fs.delete(source.appendPart("metadata.json"));
            try {
                fs.delete(source.appendPart(".projectdatafiles"));
            } catch (FileSystemException fsEx) {
                String code = fsEx.getError().getCode();
                if (!ApplicationCode.FILESYSTEM_OBJECT_NOT_FOUND.getCode().equals(code)
                    && !ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode().equals(code)) {
                    throw fsEx;
                }
            }
            // create the DS path
            Path destination = DataSourceHelpers.getDataSourcePathInternal(dsName, user).dropLast();
            fs.createFolder(destination, true);
            fs.move(source, destination, true);
            
            // Geospatial imports drop their file list. createDataSource then runs with validate
            // false, because the files are already in place and the exported password is already
            // encrypted.
            if (ds.getDsType().name().equals("geospatial")) {
                ds.setDataSourceFiles(new ArrayList<PathInfo>()); // empty the file set info
            }

            // create datasource in storage
            createDataSource(ds, false);

        } catch (final Exception e1) {
            // On any failure, the partly imported data source is deleted and errors from that
            // delete are ignored.
            try {
                deleteDataSource(dsName);
            } catch (final Exception e2) {
                // ignored
            }
            if (log.isEnabled(Level.ERROR)) {
                log.error("FAIL importing a datasource ", e1);
            }
            throw wrapException(e1);
        } finally {
            try {
                // The import folder is always removed, whatever the outcome.
                fs.delete(importPath);
            } catch (final Exception e1) {
                // ignored
            }

        }
    }




    /**
     * Resolves a zip entry name against the import folder, rejecting names that point outside of it.
     *
     * @param base the import folder
     * @param entryName the name of the zip entry
     * @return the path of the entry inside the import folder
     * @throws IOException if the canonical paths cannot be determined
     */
    private static Path resolveZipEntryPath(Path base, String entryName) throws IOException {
        // Any ".." segment, split on / or \, is refused outright. Then the canonical entry path
        // must start with the canonical base plus a separator, so base /imp accepts /imp/ds/a.csv
        // but not /imp2/a.csv.
        for (String part : entryName.split("[/\\\\]")) {
            if ("..".equals(part)) {
                throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
            }
        }
        Path entryPath = base.appendPart(entryName);
        String basePath = new File(base.asString()).getCanonicalPath();
        String entryFile = new File(entryPath.asString()).getCanonicalPath();
        if (!entryFile.startsWith(basePath + File.separator)) {
            throw new DataSourceApiException(ApplicationCode.DATASOURCE_IMPORT_INVALID_FILE);
        }
        return entryPath;
    }

    /**
     * export a datasource
     *
     * @param dsName DataSource name
     * @param includeDataFiles if true include the related data files in the packed DS
     * @param maximumDataFileSize the download size quota for the data files
     * @return InputStream object containing the binary zipped Datasource
     * @throws ApiException Failed to read the DataSource.
     */
    @Override
    public SizeableInputStream exportDatasource(final String dsName, final boolean includeDataFiles,
        final long maximumDataFileSize) throws ApiException {
        final FileSystemProvider fso =
            ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
        @SuppressWarnings("resource")
        final StoreProvider storage =
            ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
        // The zip is written under a GUID-suffixed name in the consumer's export folder and
        // returned as a stream over that file.
        String fileName = dsName + StringUtils.generateGUID() + ".zip";
        Path zipFilePath =
            FileHelpers.GetExportDataSourcePath(fso, user.getConsumer().getName()).appendPart(fileName);
        ZipOutputStream zip = null;
        
        try {
            // Attributes are read without decryption, so the archive holds the stored encrypted
            // password.
            final DataSourceInfo currentDS = getDataSourceAttributes(dsName, false);
            Transaction<Tuple2<Collection<String>, Map<String, String>>> tx = storage.getTransaction();
            //the data source path and converters access for all datasource types
            Tuple2<Collection<String>, Map<String, String>> txResult =
                tx.run(new TxScope<Tuple2<Collection<String>, Map<String, String>>>() {
                    @Override
                    public Tuple2<Collection<String>, Map<String, String>> wrap(Store store) {
                        DataSourcesStore dsStorage = store.getDataSourceStore();
                        
                        Collection<String> paths = null;
                        // Geospatial sources take their paths from their geo system attributes;
                        // other sources take them from the store.
                        if (currentDS.getDsType().name().equals("geospatial")) {
                            paths = GeoDataHelper.get().getGeoDataFilePaths(currentDS.getSystemAttributes(), user);
                        } else {
                            paths =
                                dsStorage.getDataSourcePaths(dsStorage.getDataSource(dsName));
                        }
                        Map<String, String> converters = DataSourceHelpers.getDataSourceConverters(dsStorage, dsName);
                        return new Tuple2<>(paths, converters);
                    }
                });
            
            Collection<PathInfo> pInfos = new ArrayList<>();
            for (final String path : txResult._1()) {
                String inputSpec = txResult._2().get(path);
                PathInfo pInfo = new PathInfo(path, PathType.File).withInputSpecification(inputSpec);
                pInfos.add(pInfo);
            }
            // The file list is replaced only when paths were found.
            if (!pInfos.isEmpty()) {
                currentDS.setDataSourceFiles(pInfos);
            }

            final Collection<String> dsProjects = getAssociatedProjects(dsName);

            if (dsProjects != null && !dsProjects.isEmpty()) {
                currentDS.setDsProjects(dsProjects);
            }
            
            zip = new ZipOutputStream(fso.createFile(zipFilePath, true));
            InputStream metadata =
                new ByteArrayInputStream(LocalHelper.toJsonString(currentDS).getBytes("UTF-8"));
            // Archive layout: <ds>/metadata.json, the metadata folder under <ds>, and data files
            // under <ds>/.projectdatafiles/<relative path>, which is what importDatasource reads
            // back.
            FileHelpers.addToZip(metadata, zip, new Path(dsName).appendPart("metadata.json").asString());
            metadata.close();
            Path srcPath = FileHelpers.GetDataSourceMetadataPath(user.getConsumer().getName(), dsName);
            String dsBasePath = new Path(dsName).asString();
            FileHelpers.addFolderToZip(dsBasePath, srcPath, zip, fso);
            final Collection<String> paths = LocalHelper.dataSourceFilePathsFilter(txResult._1());
            //get datafiles inputSpecs and fullpaths in one transaction
            if (currentDS.getDsType().name().equals("file") && includeDataFiles && paths != null && !paths.isEmpty()) {
                Transaction<Map<String, String>> tx2 = storage.getTransaction();
                Map<String, String> selectedFilePaths = tx2.run(new TxScope<Map<String, String>>() {
                    @Override
                    public Map<String, String> wrap(Store store) {
                        try {
                            DataSourcesStore dsStorage = store.getDataSourceStore();
                            return FileHelpers.getDataFilePaths(paths, dsStorage, dsName, user);
                        } catch (IOException e) {
                            throw wrapException(e);
                        }
                    }
                });
                long fileSize = FileHelpers.getDataFileSize(selectedFilePaths, fso, user);
                // The total data-file size must stay strictly below the limit. 300 MiB against a
                // 256 MiB limit fails and reports 300M and 256M, shown in whole MiB of 1048576
                // bytes.
                long limit = FileHelpers.getDataFileDownLoadSizeLimit(maximumDataFileSize);
                if (fileSize >= limit) {
                    fileSize = fileSize / 1048576L;
                    limit = limit / 1048576L;
                    throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_DATA_FILES_SIZE_EXCEED_LIMIT,
                        new Object[] {fileSize + "M", limit + "M"}));
                }

                @SuppressWarnings("rawtypes")
                Iterator iterator = selectedFilePaths.entrySet().iterator();
                while (iterator.hasNext()) {
                    @SuppressWarnings({"rawtypes" })
                    Map.Entry pairs = (Map.Entry) iterator.next();
                    String rPath = (String) pairs.getKey();
                    String pPath = (String) pairs.getValue();
                    InputStream is = null;
                    try {
                        is = new BufferedInputStream(fso.readFile(new Path(pPath)));
                        FileHelpers
                            .addToZip(is, zip, new Path(dsName).appendPart(".projectdatafiles").appendPart(rPath)
                                .asString());
                    } finally {
                        IOUtils.close(is);
                    }
                }
            } else if (currentDS.getDsType().name().equals("geospatial") && includeDataFiles) {
                Map<String, FsInputStream> selectedFiles = GeoDataHelper.get()
                        .getGeoDatafileContents(currentDS.getSystemAttributes(), user);
                
                @SuppressWarnings("rawtypes")
                Iterator iterator = selectedFiles.entrySet().iterator();
                while (iterator.hasNext()) {
                    @SuppressWarnings({"rawtypes" })
                    Map.Entry pairs = (Map.Entry) iterator.next();
                    InputStream is = null;
                    try {
                        is = new BufferedInputStream((InputStream) pairs.getValue());
                        FileHelpers
                            .addToZip(is, zip, new Path(dsName).appendPart(".projectdatafiles").appendPart((String)pairs.getKey())
                                .asString());
                    } finally {
                        IOUtils.close(is);
                    }
                }
                
            }

            // The zip is closed and set to null before reading, so it is complete and the close in
            // finally does nothing.
            IOUtils.close(zip);
            zip = null;
            FileContent dsContent = FileHelpers.getFileContent(zipFilePath, 0, null, fso);

            return new SizeableInputStream(dsContent.getInputStream(), dsContent.getSize());
        } catch (final Exception e) {
            throw wrapException(e);
        } finally {
            IOUtils.close(zip);   
           
        }
    }

	/**
	 * Exports each data source with -1 as the per-source maximum and nests each archive as
	 * <name>.zip. A source that fails to export is logged and skipped. The running size is checked
	 * after each one; with a 100 MiB limit, three 40 MiB exports reach 120 MiB and fail with 120M
	 * and 100M.
	 */
	@Override
	public SizeableInputStream exportMultipleDatasource(Collection<String> dsNames, boolean includeDataFiles,
			long maximumDataFileSize)
			throws ApiException {
		FileSystemProvider fso = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		String fileName = "datasources" + StringUtils.generateGUID() + ".zip";
		Path zipFilePath = FileHelpers.GetExportDataSourcePath(fso, user.getConsumer().getName()).appendPart(fileName);
		long limit = FileHelpers.getDataFileDownLoadSizeLimit(maximumDataFileSize);
		ZipOutputStream zip = null;
		try {
			zip = new ZipOutputStream(fso.createFile(zipFilePath, true));
			long size = 0;
			for (String dsName : dsNames) {
				SizeableInputStream ds = null;
				try {
					ds = exportDatasource(dsName, includeDataFiles, -1);
					size += ds.getSize();
					FileHelpers.addToZip(ds, zip, dsName + ".zip");
				} catch (ApiException e) {
					if (log.isEnabled(Level.WARN)) {
						log.warn("Failed to export data source " + dsName, e);
					}
				} finally {
					IOUtils.close(ds);
				}
				if (size > limit) {
					throw new DataSourceApiException(
							new LocMsg(ApplicationCode.DATASOURCE_DATA_FILES_SIZE_EXCEED_LIMIT,
									(size / (1024 * 1024)) + "M", (limit / (1024 * 1024)) + "M"));
				}
			}
			IOUtils.close(zip);
			zip = null;
			FileContent dsContent = FileHelpers.getFileContent(zipFilePath, 0, null, fso);
			return new SizeableInputStream(dsContent.getInputStream(), dsContent.getSize());
		} catch (Exception e) {
			throw wrapException(e);
		} finally {
			IOUtils.close(zip);
		}
	}
	
	/**
	 * Builds the script, checks EXECUTE, then runs it synchronously. Errors arrive either thrown
	 * by execute or through the monitor, and both are converted by wrapException.
	 */
	private void runDMBuildAsl(String dsName, String dsType, String converterSpecification, String dataModelConFileName) {
		String program = buildDMBuildASL(dsName, dsType, converterSpecification, dataModelConFileName);
		try {
			user.impliesAnyOf(Permissions.of(PermissionsDef.EXECUTE));
		} catch (UnauthorizedException ue) {
			throw new AnalyticApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		EngineCommand exec = OrchestratorUtils.makeAslExecutionBuilder().setAsl(program)
			.setContextPath(buildExecutionsContextPath(user)).setProjectName(null).setLocale(Locale.ENGLISH)
			.setDescription("").setAsync(false).asPrivileged().build();
		// Pull error out of the monitor
		final LocException exceptions[] = new LocException[1];
		ExecutionMonitor monitor = new ExecutionMonitorBase() {
			@Override
			public void onError(LocException cause) {
				exceptions[0] = cause;
			}
		};
		try {
			AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
			engine.execute(user, exec, monitor);
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("FAIL", e);
			}
			throw wrapException(e);
		}
		if (exceptions[0] != null) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("FAIL", exceptions[0]);
			}
			throw wrapException(exceptions[0]);
		}
	}

	private String buildDMBuildASL(String dsName, String dsType, String converterSpecification,
			String dataModelConFileName) {
		StringBuilder sb = new StringBuilder();
		Path containerPath = new Path("ds", dsName).appendPart(".internal").appendPart(dataModelConFileName);
		sb.append(" val readConf = { \"startRecord\" : 0,").append("  \"maxRecordsCount\": ")
				.append(dsType.equalsIgnoreCase("file") ? "3000," : "0,").append("  \"dataSource\": ").append("\"")
				.append(escapeJsonValue(dsName)).append("\"").append("}\n");
		sb.append("val discoveryConfig = ").append(converterSpecification).append("\n");
		sb.append("val outCon =  {\"export\" : true, \"name\": \"outputDataModel\", \"uri\": \"")
				.append(escapeJsonValue(containerPath.asUri())).append("\" }\n");
		sb.append("read( readConf ) -> dataModelBuilder( discoveryConfig, outCon )");
		return sb.toString();
	}

	/**
	 * True for hcatalog, sql and geospatial, matched exactly and case-sensitively; getPaths allows
	 * these types to have no data paths.
	 */
	private boolean filterDatasourceType(DataSource currentDS) {
		String[] filterDS = { "hcatalog", "sql", "geospatial" };
		boolean result = false;
		for (String item : filterDS) {
			if (item.equals(currentDS.getType())) {
				result = true;
				return result;
			}
		}
		return result;
	}

	/**
	 * Turns the client filter into the persistence filter, queries the store, and keeps only data
	 * sources the user may read. A permission check that throws skips that entry instead of
	 * failing the call.
	 */
	@Override
	public List<DataSourceInfo> findDataSources(DataSourceFilter datasourceFilter) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
		List<DataSourceInfo> dataSourceResults = new ArrayList<>();
		try {
			// The client and persistence enums share names but are distinct types, hence the
			// explicit mapping; a value matched by none of the branches stays DEFAULT.
			TemporaryDisplay tempDisplay = TemporaryDisplay.DEFAULT;
			if (datasourceFilter.getTemporaryDisplay() ==
				com.qualara.ae.client.meta.DataSourceFilter.TemporaryDisplay.DEFAULT) {
				tempDisplay = TemporaryDisplay.DEFAULT;
			} else if (datasourceFilter.getTemporaryDisplay() ==
				com.qualara.ae.client.meta.DataSourceFilter.TemporaryDisplay.EXCLUDE) {
				tempDisplay = TemporaryDisplay.EXCLUDE;
			} else if (datasourceFilter.getTemporaryDisplay() ==
				com.qualara.ae.client.meta.DataSourceFilter.TemporaryDisplay.EXCLUSIVE) {
				tempDisplay = TemporaryDisplay.EXCLUSIVE;
			}
			com.qualara.ae.persistence.data.DataSourceFilter filter = new com.qualara.ae.persistence.data.DataSourceFilter();
			filter.setScope(datasourceFilter.getScope());
			filter.setTemporaryDisplay(tempDisplay);
			filter.setDisplayName(datasourceFilter.getDisplayName());
			filter.setCreationTimeRange(datasourceFilter.getCreationTimeRange()._1(),
					datasourceFilter.getCreationTimeRange()._2());
			filter.setModifiedTimeRange(datasourceFilter.getModifiedTimeRange()._1(),
					datasourceFilter.getModifiedTimeRange()._2());
			filter.setCreatedBy(datasourceFilter.getCreatedBy());
			filter.setModifiedBy(datasourceFilter.getModifiedBy());
			filter.setAttributes(datasourceFilter.getAttributes());
			filter.setSystemAttributes(datasourceFilter.getSystemAttributes());
			Transaction<Collection<DataSource>> tx = storage.getTransaction();
			Collection<DataSource> filteredDataSources = tx.run(new TxScope<Collection<DataSource>>() {
				@Override
				public Collection<DataSource> wrap(Store store) {
					DataSourcesStore dStorage = store.getDataSourceStore();
					return dStorage.getDataSources(filter);
				}
			});
			for (DataSource dsource : filteredDataSources) {
				Boolean userHasPermissions = null;
				try {
					userHasPermissions = LocalHelper.validateDSPermissions(user, dsource.getName(),
							LocalHelper.DataSourcePermissionLevel.read);
				} catch (Exception e1) {
					continue;
				}
				if (userHasPermissions == null || !userHasPermissions) {
					continue;
				}
				DataSourceInfo newDsInfo = new DataSourceInfo(dsource.getName(), dsource.getDescription(),
						DataSourceType.parse(dsource.getType().toLowerCase().trim()), dsource.getDataModelPath(),
						dsource.isPublic(), dsource.getCreationDate(), dsource.getCreatedBy(),
						dsource.getModifiedDate(), dsource.getModifiedBy());
				newDsInfo.setAttributes(dsource.getAttributes());
				newDsInfo.setSystemAttributes(dsource.getSystemAttributes());
				// System attributes are returned as stored, without decryption.
				newDsInfo.setOutputProject(getOutputProject(dsource.getSystemAttributes()));
				dataSourceResults.add(newDsInfo);
			}
		} catch (Exception e1) {
			throw wrapException(e1);
		}
		return dataSourceResults;
	}
	
	/**
	 * Stores a tenant capture group as a JSON object with a regex field in <name>.json. A built-in
	 * group of the same name blocks creation, while an existing tenant file is written over.
	 */
	@Override
	public void createRegexFieldCaptureGroup(String groupName, String groupRegex) throws ApiException {
		try {
			ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
			if (!val.getNameValidator().validateName(groupName)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_NAME, groupName));
			}
			if (!val.getRegexValidator().validateRegexString(groupRegex)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_PATTERN, groupRegex));
			}
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path globalPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, true).appendPart(groupName + ".json");
			if (fs.exists(globalPath)) {
				throw new DataSourceApiException(ApplicationCode.BUILT_IN_CAPTURE_GROUP_ALREADY_EXISTS);
			}
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			writer.field("regex", groupRegex);
			writer.closeObject();
			String json = writer.toString();
			Path folderPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, false);
			fs.createFolder(folderPath, true);
			Path filePath = folderPath.appendPart(groupName + ".json");
			fs.createFile(new ByteArrayInputStream(json.getBytes("UTF-8")), filePath, true);

		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	/**
	 * Only tenant groups can be deleted. A name that exists only as a built-in group gets
	 * CANT_DELETE_BUILT_IN_FIELD_CAPTURE_GROUP.
	 */
	@Override
	public void deleteRegexFieldCaptureGroup(String groupName) throws ApiException {
		try {
			ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
			if (!val.getNameValidator().validateName(groupName)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_NAME, groupName));
			}
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path globalFilePath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, true).appendPart(groupName + ".json");
			Path tenantFilePath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, false).appendPart(groupName + ".json");
			if (!fs.exists(tenantFilePath)) {
				if (fs.exists(globalFilePath)) {
					throw new DataSourceApiException(ApplicationCode.CANT_DELETE_BUILT_IN_FIELD_CAPTURE_GROUP, groupName);
				}
				throw new DataSourceApiException(ApplicationCode.REGEX_FIELD_CAPTURE_GROUP_DOESNT_EXIST, groupName);
			}
			fs.delete(tenantFilePath);

		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	/**
	 * Built-in groups come first, then tenant groups.
	 */
	@Override
	public Collection<FieldCaptureGroup> getRegexFieldCaptureGroups() throws ApiException {
		try {
			ArrayList<FieldCaptureGroup> results = new ArrayList<FieldCaptureGroup>();
			Path globalFolderPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, true);
			readCaptureGroups(globalFolderPath, true, results);
			Path tenantFolderPath = DataSourceHelpers.getRegexCaptureGroupFolderPath(user, false);
			readCaptureGroups(tenantFolderPath, false, results);
			return results;
		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	/**
	 * Creates the folder if it is missing, then reads each .json file; the group name is the file
	 * name before its last .json. A file whose JSON cannot be read is logged and skipped, and one
	 * without a regex field is ignored.
	 */
	private void readCaptureGroups(Path folderPath, boolean isGlobal, ArrayList<FieldCaptureGroup> results) {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		fs.createFolder(folderPath, true);
		List<Path> contents = fs.readFolder(folderPath);
		for (Path path : contents) {
			String filename = path.asString();
			Path physicalPath = folderPath.appendPart(filename);
			if (fs.getMetaData(physicalPath).isDir()) {
				continue;
			}
			if (!filename.endsWith(".json")) {
				continue;
			}
			String name = filename.substring(0, filename.lastIndexOf(".json"));
			
			String json = IOUtils.stringify(fs.readFile(physicalPath));
			JsonDeflater deflater = new JsonDeflater();
			try {
				JObject jsonObj = deflater.deflateObject(new StringReader(json));
				if (jsonObj != null) {
					String regex = jsonObj.getString("regex");
					if (regex != null) {
						FieldCaptureGroup fcg = new FieldCaptureGroup(name, regex, isGlobal);
						results.add(fcg);
					}
				}
			} catch (IOException e) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Can't read JSON from capture group file: " + physicalPath.asString());
				}
			}
		}
	}
	
	/**
	 * Validates the set name, refuses a name used by a built-in set, checks every rule's field
	 * name and regex, and stores the set as <name>.json in the tenant folder.
	 */
	@Override
	public void createRegexRulesSet(RegexRulesSet rulesSet) throws ApiException {
		try {
			ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
			if (!val.getNameValidator().validateName(rulesSet.getName())) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_NAME, rulesSet.getName()));
			}
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			Path globalPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true).appendPart(rulesSet.getName() + ".json");
			if (fs.exists(globalPath)) {
				throw new DataSourceApiException(ApplicationCode.BUILT_IN_RULES_SET_ALREADY_EXISTS);
			}
			int ruleCount = 0;
			for (RegexFieldRule rule : rulesSet.getFieldRules()) {
				// ruleCount is the rule's 1-based position and is passed as start to
				// validateRegexFieldName.
				validateRegexFieldName(rule.getFieldName(), rulesSet.getFieldRules(), ++ruleCount);
				if (!val.getRegexValidator().validateRegexString(rule.getRegex())) {
					throw new DataSourceApiException(
							new LocMsg(ApplicationCode.INVALID_REGEX_PATTERN, rule.getRegex()));
				}
			}
			String json = DataSourceHelpers.regexRulesSetToJson(rulesSet);
			Path folderPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false);
			fs.createFolder(folderPath, true);
			Path filePath = folderPath.appendPart(rulesSet.getName() + ".json");
			fs.createFile(new ByteArrayInputStream(json.getBytes("UTF-8")), filePath, true);

		} catch (Exception e1) {
			throw wrapException(e1);
		}
	}
	
	/**
	 * Counts only rules with a non-empty name and throws when a rule counted at index start or
	 * later has the same name. For names [a, b, a] with start 1 for the first a: count 0 (a) is
	 * below start, count 1 (b) differs, and count 2 (a) matches, giving DUPLICATE_FIELD_NAME.
	 */
	private void validateRegexFieldName(String fieldName, Collection<RegexFieldRule> fieldRules, int start) 
			throws DataSourceApiException {
		int ruleCount = 0;
		for (RegexFieldRule rule : fieldRules) {
			String name = rule.getFieldName();
			if (name == null || name.length() == 0) {
				continue;
			}
			if (ruleCount >= start && name.equals(fieldName)) {
				throw new DataSourceApiException(new LocMsg(ApplicationCode.DUPLICATE_FIELD_NAME, name));
			}
			++ruleCount;
		}		
	}
	
	/**
	 * Built-in sets are read first and tenant sets second, so in the HashMap a tenant set replaces
	 * a built-in set of the same name.
	 */
	@Override
	public Map<String, Tuple2<String, Boolean>> getRegexRulesSetsList() throws ApiException {
		Map<String, Tuple2<String, Boolean>> results = new HashMap<>();
		try {
			Path globalFolderPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true);
			readRulesSets(globalFolderPath, results, true);
			Path tenantFolderPath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false);
			readRulesSets(tenantFolderPath, results, false);
		} catch (Exception e1) {
			throw wrapException(e1);
		}
		return results;
	}
	
	/**
	 * The key is the file name before its first .json, and a missing description becomes an empty
	 * string.
	 */
	private void readRulesSets(Path folderPath, Map<String, Tuple2<String, Boolean>> results, boolean isGlobal) {
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		fs.createFolder(folderPath, true);
		List<Path> contents = fs.readFolder(folderPath);
		for (Path path : contents) {
			Path physicalPath = folderPath.appendPart(path.asString());
			if (fs.getMetaData(physicalPath).isDir()) {
				continue;
			}
			if (!path.lastPart().endsWith(".json")) {
				continue;
			}
			String key = path.asString().substring(0, path.asString().indexOf(".json"));
			String json = IOUtils.stringify(fs.readFile(physicalPath));
			JsonDeflater deflater = new JsonDeflater();
			try {
				JObject jsonObj = deflater.deflateObject(new StringReader(json));
				if (jsonObj != null) {
					String description = jsonObj.getString("description");
					description = (description != null) ? description : "";
					results.put(key, new Tuple2<String, Boolean>(description, isGlobal));
				}
			} catch (IOException e) {
				if (log.isEnabled(Level.WARN)) {
					log.warn("Can't read JSON from rules sets file: " + physicalPath.asString());
				}
			}
		}
	}

    /**
     * A built-in file takes precedence over a tenant file of the same name.
     */
    public RegexRulesSet getRegexRulesSet(String rulesSetName) throws ApiException {
        try {
            FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
            Path globalFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true).appendPart(rulesSetName + ".json");
            Path tenantFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false).appendPart(rulesSetName + ".json");
            if (fs.exists(globalFilePath)) {
                String json = IOUtils.stringify(fs.readFile(globalFilePath));
                return DataSourceHelpers.jsonToRegexRulesSet(json);
            } else if (!fs.exists(tenantFilePath)) {
                throw new DataSourceApiException(ApplicationCode.REGEX_RULES_SET_DOESNT_EXIST);
            } else {
                String json = IOUtils.stringify(fs.readFile(tenantFilePath));
                return DataSourceHelpers.jsonToRegexRulesSet(json);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }
    
    /**
     * Mirrors deleteRegexFieldCaptureGroup: only tenant files are removed.
     */
    public void deleteRegexRulesSet(String rulesSetName) throws ApiException {
        try {
            ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
            if (!val.getNameValidator().validateName(rulesSetName)) {
                throw new DataSourceApiException(new LocMsg(ApplicationCode.INVALID_REGEX_NAME, rulesSetName));
            }
            FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
            Path globalFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, true).appendPart(rulesSetName + ".json");
            Path tenantFilePath = DataSourceHelpers.getRegexRulesSetFolderPath(user, false).appendPart(rulesSetName + ".json");
            if (!fs.exists(tenantFilePath)) {
                if (fs.exists(globalFilePath)) {
                    throw new DataSourceApiException(ApplicationCode.CANT_DELETE_BUILT_IN_RULES_SETS);
                }
                throw new DataSourceApiException(ApplicationCode.REGEX_RULES_SET_DOESNT_EXIST);
            } else {
                fs.delete(tenantFilePath);
            }
        } catch (Exception e) {
            throw wrapException(e);
        }
    }
    
    /**
     * An absent or empty model gives an empty DataModel, and XML that cannot be parsed becomes
     * DATASOURCE_INVALID_DATA_MODEL.
     */
    private DataModel getStorageList(FileSystemProvider fs, DataSource currentDS) {
        DataModel dataModel = new DataModel();
        String dataModelString = getDataModelXml(currentDS.getName());
        if (dataModelString != null && dataModelString.length() > 0) {
            try {
                dataModel.fromXMLString(dataModelString, false);
            } catch (Exception e) {
                throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_INVALID_DATA_MODEL), e);
            }
        }
        return dataModel;
    }
    
    /**
     * Read gate used by most lookups. The not-found check comes before the permission check.
     */
    private DataSource getCurrentDataSource(String dsName, Store store, DataSourcesStore dStorage) {
        DataSource currentDS = dStorage.getDataSource(dsName);
        if (currentDS == null) {
            throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, dsName));
        }
        if (!LocalHelper.validateDSPermissions(user, dsName, LocalHelper.DataSourcePermissionLevel.read)) {
            throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
        return currentDS;
    }
    
    /**
     * Write gate. A user without write access gets USER_NOT_DATASOURCE_AUTHOR when they hold
     * MANAGE_DATASOURCE, and SECURITY_PERMISSION_REQUIRED otherwise.
     */
    private DataSource getCurrentDataSourceForWrite(String dsName, Store store, DataSourcesStore dStorage) {
        DataSource currentDS = dStorage.getDataSource(dsName);
        if (currentDS == null) {
            throw new DataSourceApiException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, dsName));
        }
        if (!LocalHelper.validateDSPermissions(user, dsName, LocalHelper.DataSourcePermissionLevel.write)) {
            if (!user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))) {
                throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
            }
            throw new DataSourceApiException(ApplicationCode.USER_NOT_DATASOURCE_AUTHOR);
        }
        return currentDS;
    }
    
    /**
     * Paths are looked up with a bare DataSource carrying only the name. An empty result is an
     * error except for hcatalog, sql and geospatial sources, for which null or empty is returned.
     */
    private Collection<String> getPaths(String dsName, DataSourcesStore dStorage, DataSource currentDS) {
        Collection<String> paths = dStorage.getDataSourcePaths(new DataSource(dsName));
        if (paths == null || paths.isEmpty()) {
            if (!filterDatasourceType(currentDS))
                throw new DataSourceApiException(ApplicationCode.DATASOURCE_CANNOT_GET_DATA_REFERENCE);
        }
        return paths;
    }
    
    /**
     * Analyzes the system attributes of a data source and determines the project its writable
     * data destination points to: the first part of the destination path, an empty string if
     * there is none, or null if the data source is not writable.
     */
    private static String getOutputProject(Map<String, String> systemAttributes) {
        
        // writable must be exactly "true", case-sensitive, unlike the parseBoolean checks
        // elsewhere. A destination with parts [proj1, out] gives proj1, and a ds: or file:
        // destination gives an empty string.
        if(!systemAttributes.containsKey("writable") || !systemAttributes.get("writable").equals("true")) {
            return null;
        }
        if(systemAttributes.containsKey("dataDestination")) {
            String destination = systemAttributes.get("dataDestination");
            if(!destination.startsWith("ds:") && !destination.startsWith("file:")){
                final Path p = new Path(destination);
                final List<String> parts = p.getParts();
                if (parts.size() > 0) return parts.get(0);
                else return "";
            } else
                return "";
        } else {
            return "";
        }
        
    }
    
    /**
     * Returns whether dataDestination was rewritten. Under a ds scheme, parts [old, out] become
     * [new, out], and [old] alone becomes [new].
     */
    private boolean mapDataDestination(Map<String, String> sysAttrs, String dsName, String newDsName) {
        boolean wasModified = false;
        String dsDestination = sysAttrs.get("dataDestination");
        if(dsDestination != null) {
            Path path = new Path(dsDestination);
            if(path.getScheme().contains("ds") && path.size() > 0 && path.getPart(0).equals(dsName)) {
                path = path.dropFirst();
                path = path.size() == 0 ? path.appendPart(newDsName) : path.addPart(0, newDsName);
                sysAttrs.put("dataDestination", path.asUri());
                wasModified = true;
            }
        }
        return wasModified;
    }
    
    /**
     * Constructs the executions context path for the given user, based on the root folder,
     * the user's consumer name and the user's name.
     */
    private static Path buildExecutionsContextPath(final User user) {
        
        // With root.folder.path /data, consumer c1 and user u1 the result is
        // /data/c1/u1/.executions.
        final String rootPath = Config.getString("root.folder.path");
        
        return new Path(rootPath)
                .concat(new Path(user.getConsumer().getName()))
                .concat(new Path(user.getName()))
                .concat(new Path(".executions"))
                .asAbsolute();
        
    }
    
    /**
     * Adds readers after checking write access. Each requested principal is reported as not found
     * if unknown to the consumer, as PRINCIPAL_ALREADY_EXISTS if already a reader, and is added
     * otherwise. The modification stamp is updated even when nothing was added.
     */
    public Map<String, String> addDataSourceReaders(final String dsName, final Collection<MetaPrincipal> readers)
            throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    DataSource ds = getCurrentDataSourceForWrite(dsName, store, dStorage);
                    Collection<Principal> readersAdded = new HashSet<>();
                    Collection<Principal> principals = dStorage.getDataSourceReaders(dsName);
                    PrincipalsStore pStore = store.getPrincipalStore();
                    Collection<Principal> cPrincipals = pStore.getConsumerPrincipals();
                    for (MetaPrincipal reader : readers) {
                        Principal.Type t =
                                reader.getKind() == PrincipalKind.USER ? Principal.Type.USER : Principal.Type.GROUP;
                        Principal principal = new Principal(reader.getName(), t);
                        if (!cPrincipals.contains(principal)) {
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + reader.getName() + " is not valid for this consumer");
                            }
                            resultsMap.put(reader.getName(),
                                    t == Principal.Type.USER ? ApplicationCode.SECURITY_USER_NOT_FOUND.getCode()
                                            : ApplicationCode.SECURITY_GROUP_NOT_FOUND.getCode());
                        } else if (principals.contains(principal)) {
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + reader.getName() + " has already been a reader for data source "
                                        + dsName);
                            }
                            resultsMap.put(reader.getName(), ApplicationCode.PRINCIPAL_ALREADY_EXISTS.getCode());
                        } else {
                            readersAdded.add(principal);
                        }
                    }
                    dStorage.addDataSourceReaders(dsName, readersAdded.toArray(new Principal[] {}));
                    String newModifier = user.getName();
                    long newModificationTime = System.currentTimeMillis();
                    ds.setModifiedDate(newModificationTime);
                    ds.setModifiedBy(newModifier);
                    dStorage.updateDataSource(ds, false);
                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });
    }

    /**
     * Removes only principals that are current readers. Others are reported with the user or group
     * not-found code, even when they exist in the consumer.
     */
    public Map<String, String> removeDataSourceReaders(final String dsName, final Collection<MetaPrincipal> readers)
            throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    DataSourcesStore dStorage = store.getDataSourceStore();
                    DataSource ds = getCurrentDataSourceForWrite(dsName, store, dStorage);
                    Collection<Principal> readersRemoved = new HashSet<>();
                    Collection<Principal> principals = dStorage.getDataSourceReaders(dsName);
                    for (MetaPrincipal reader : readers) {
                        Principal.Type t =
                                reader.getKind() == PrincipalKind.USER ? Principal.Type.USER : Principal.Type.GROUP;
                        Principal principal = new Principal(reader.getName(), t);
                        if (!principals.contains(principal)) {
                            if (log.isEnabled(Level.ERROR)) {
                                log.error("Principal " + reader.getName() + " is not a reader for data source " + dsName);
                            }
                            resultsMap.put(reader.getName(),
                                    t == Principal.Type.USER ? ApplicationCode.SECURITY_USER_NOT_FOUND.getCode()
                                            : ApplicationCode.SECURITY_GROUP_NOT_FOUND.getCode());
                        } else {
                            readersRemoved.add(principal);
                        }
                    }
                    dStorage.removeDataSourceReaders(dsName, readersRemoved.toArray(new Principal[] {}));
                    String newModifier = user.getName();
                    long newModificationTime = System.currentTimeMillis();
                    ds.setModifiedDate(newModificationTime);
                    ds.setModifiedBy(newModifier);
                    dStorage.updateDataSource(ds, false);
                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }
        });
    }
    
    /**
     * After a read check, maps each stored reader to a MetaPrincipal, treating every type other
     * than USER as GROUP.
     */
    public Collection<MetaPrincipal> getDataSourceReaders(final String dsName) throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Collection<MetaPrincipal> principals = new ArrayList<>();
        Transaction<Collection<MetaPrincipal>> tx = storage.getTransaction();
        return tx.run(new TxScope<Collection<MetaPrincipal>>(){

            @Override
            public Collection<MetaPrincipal> wrap(Store store) {
                DataSourcesStore dStorage = store.getDataSourceStore();
                try {
                    getCurrentDataSource(dsName, store, dStorage);
                    Collection<Principal> dsPrincipals = dStorage.getDataSourceReaders(dsName);
                    for (Principal principal: dsPrincipals) {
                        PrincipalKind kind = 
                                principal.getType() == Principal.Type.USER ? PrincipalKind.USER : PrincipalKind.GROUP;
                        principals.add(new MetaPrincipal(principal.getName(), kind));
                    }
                } catch (Exception e) {
                    throw wrapException(e);
                }
                return principals;
            }});
    }

    /**
     * Unlike modifyAssociatedProjects, existing links are kept and only the projects found are
     * linked, with unknown names reported. A null dsName returns an empty map without any check.
     */
    public Map<String, String> addAssociatedProjects(final String dsName, final Collection<String> projects) throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                final ProjectsStore pStorage = store.getProjectStore();
                final DataSourcesStore dStorage = store.getDataSourceStore();
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    if (dsName != null) {
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);
                        Collection<Project> dsProjects = new ArrayList<>();
                        for (String proj : projects) {
                            Project project = pStorage.getProject(proj);
                            if (project != null) {
                                dsProjects.add(project);
                            } else {
                                resultsMap.put(proj, ApplicationCode.PROJECT_NOT_FOUND.getCode());
                            }
                        }
                        for (Project project : dsProjects) {
                            pStorage.linkDataSource(project.getName(), dsName);
                        }
                        String newModifier = user.getName();
                        long newModificationTime = System.currentTimeMillis();
                        currentDS.setModifiedDate(newModificationTime);
                        currentDS.setModifiedBy(newModifier);
                        dStorage.updateDataSource(currentDS, false);
                    }
                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }});
    }

    /**
     * Unlinks each project found, whether or not it was linked, and reports unknown names. A null
     * dsName returns an empty map without any check.
     */
    public Map<String, String> removeAssociatedProjects(final String dsName, final Collection<String> projects)
            throws ApiException {
        StoreProvider storage =
                ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user
                        .getConsumer());
        Transaction<Map<String, String>> tx = storage.getTransaction();
        return tx.run(new TxScope<Map<String, String>>() {

            @Override
            public Map<String, String> wrap(final Store store) {
                final ProjectsStore pStorage = store.getProjectStore();
                final DataSourcesStore dStorage = store.getDataSourceStore();
                Map<String, String> resultsMap = new TreeMap<String, String>();
                try {
                    if (dsName != null) {
                        DataSource currentDS = getCurrentDataSourceForWrite(dsName, store, dStorage);
                        Collection<Project> dsProjects = new ArrayList<>();
                        for (String proj : projects) {
                            Project project = pStorage.getProject(proj);
                            if (project != null) {
                                dsProjects.add(project);
                            } else {
                                resultsMap.put(proj, ApplicationCode.PROJECT_NOT_FOUND.getCode());
                            }
                        }
                        for (Project project : dsProjects) {
                            pStorage.unlinkDataSource(project.getName(), dsName);
                        }
                        String newModifier = user.getName();
                        long newModificationTime = System.currentTimeMillis();
                        currentDS.setModifiedDate(newModificationTime);
                        currentDS.setModifiedBy(newModifier);
                        dStorage.updateDataSource(currentDS, false);
                    }
                    return resultsMap;
                } catch (Exception e) {
                    throw wrapException(e);
                }
            }});
    }

}
