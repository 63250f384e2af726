package com.qualara.ae.localclient;

import com.qualara.ae.client.Page;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.impl.LocalClientUtils;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.ae.client.meta.records.RecordIteratorSpec;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.iodatadef.parser.ParserException;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.persistence.data.Viewer;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Helper class for local api accesses
 * 
 */
public class LocalHelper {
	public final static String ILLEGAL_CHARS = "!\"#%()*+,/:;<=>?\\^{|}~\'";
	/**
	 * A name is legal only if it has none of the ILLEGAL_CHARS. Inside the character class, the
	 * backslash in the list escapes the caret that follows it.
	 */
	public final static String LEGAL_CHARS_PATTERN = "[^" + ILLEGAL_CHARS + "]*";
	
	public enum ProjectPermissionLevel {
		none,
		read,
		write,
		all
	};
	
	public enum DataSourcePermissionLevel {
		none,
		read,
		write,
		all
	};
	
	private final static Logger log = LogManager.getLogger(LocalHelper.class);

	/**
	 * Validates that the user can access the project using the specified permission level.
	 * @param user User who wants to access the project
	 * @param projectName Name of the project
	 * @param minLevel Minimum permission level required
	 */
	public static ProjectPermissionLevel validateProjectPermissions(final User user, final String projectName, ProjectPermissionLevel minLevel) {
	    StoreProvider storage = ((StoreProvider)ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user.getConsumer());
	    Transaction<ProjectPermissionLevel> tx = storage.getTransaction();		
	    ProjectPermissionLevel level = tx.run(new TxScope<ProjectPermissionLevel>() {
			public ProjectPermissionLevel wrap(Store store) {
				ProjectsStore pStorage = store.getProjectStore();
				Project currentProject = pStorage.getProject(projectName);
				// A missing project always throws, even for a user with MANAGE_ANY_PROJECT; it is
				// never reported as a lack of permission.
				if(currentProject==null){
				    throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND,
				            projectName);
				}
				
				if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_PROJECT))) {
					return ProjectPermissionLevel.all;
				}
				// Only a holder of MANAGE_ANY_PROJECT can reach "all"; anyone else asking for it
				// gets none here, so the later checks are skipped.
				if (minLevel==ProjectPermissionLevel.all) {
					return ProjectPermissionLevel.none;
				}
				
				
				// A public project grants write to every user, so public access passes both read
				// and write requests without a participant lookup.
				if (currentProject.isPublic()) {
					return ProjectPermissionLevel.write;
				}
				
				if (isProjectParticipant(store, user, projectName)) {
					return ProjectPermissionLevel.write;
				}
				
				// Past this point the user can at most read, so a write request ends here and the
				// viewer lookup is spared.
				if (minLevel==ProjectPermissionLevel.write) {
					return ProjectPermissionLevel.none;
				}
				
				if (isViewer(store, user, projectName)){
					return ProjectPermissionLevel.read;
				}
				
				return ProjectPermissionLevel.none;
			
			}
	    	});
		// Enum order matters: levels compare by ordinal (none < read < write < all), so the
		// returned level must reach minLevel or access is refused.
		if (level.compareTo(minLevel)<0) {
			if (log.isEnabled(Level.DEBUG))
				log.debug("User " + user.getName() + " does not have " + minLevel + " access to project " + projectName);
			throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		return level;
	}
	
	/**
	 * Validates that the user can access the Data-source using the specified permission level.
	 * @param user User who wants to access the data source
	 * @param ds the data source
	 * @param minLevel Minimum permission level required
	 */
	public static Boolean validateDSPermissions(final User user, final DataSource ds, DataSourcePermissionLevel minLevel) {
			DataSourcePermissionLevel level = DataSourcePermissionLevel.none;
			if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE))) {
				level = DataSourcePermissionLevel.all;
			}else if(minLevel==DataSourcePermissionLevel.all){
				level = DataSourcePermissionLevel.none;
			}else if(ds.isPublic()){
				level = DataSourcePermissionLevel.write;
			}else{
			    StoreProvider storage = ((StoreProvider)ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user.getConsumer());
			    Transaction<DataSourcePermissionLevel> tx = storage.getTransaction();		
			    level = tx.run(new TxScope<DataSourcePermissionLevel>() {
					public DataSourcePermissionLevel wrap(Store store) {
						boolean isAuthor = isDSAuthor(store, user, ds.getName());						
						//must be a author & have MANAGE_DATASOURCE permission to be WRITE
						if(user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))&&isAuthor){
							return DataSourcePermissionLevel.write;
						}
						if(minLevel==DataSourcePermissionLevel.write){
							return DataSourcePermissionLevel.none;
						}else if(isDSReader(store, user, ds.getName())||isAuthor){
							return DataSourcePermissionLevel.read;							
						}
						return DataSourcePermissionLevel.none;
					}
				});
			}				
			if (level.compareTo(minLevel)<0) {
				if (log.isEnabled(Level.DEBUG))
					log.debug("User " + user.getName() + " does not have " + minLevel + " access to data source " + ds.getName());
				// Unlike the project check, a shortfall returns false rather than throwing;
				// callers decide what to do.
				return false;
			}
			return true;
		}
	/**
	 * Validates that the user can access the Data-source using the specified permission level.
	 * @param user User who wants to access the data source
	 * @param dsName Data source name
	 * @param minLevel Minimum permission level required
	 */
	public static Boolean validateDSPermissions(final User user, final String dsName, final DataSourcePermissionLevel minLevel) { 
		StoreProvider storage = ((StoreProvider)ServiceRegistrar.get().getService(StoreProvider.class)).createForConsumer(user.getConsumer());
		Transaction<Boolean> tx = storage.getTransaction();		
		return tx.run(new TxScope<Boolean>() {
			public Boolean wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				DataSource currentDataSource = dStorage.getDataSource(dsName);
				if(currentDataSource==null){
					// A missing data source throws rather than returning false.
					throw new DataSourceApiException(ApplicationCode.DATASOURCE_NOT_FOUND, dsName);
				}
				// Runs inside this transaction, and may open a second transaction of its own for
				// the author and reader lookups.
				return validateDSPermissions(user, currentDataSource, minLevel);
			}
		});
		}
	
	/**
	 * Checks if the current user can access the Data Source
	 *
	 * 1.) User with MANAGE_ANY_DATASOURCE will be enabled to access all the data source
	 * 2.) User with MANAGE_DATASOURCE, will be enabled to access the public data sources and the ones he is an author of
	 * 
	 * If ds is null, a user with MANAGE_DATASOURCE is granted access without further checks
	 * @param ds Data Source to check for
	 * @return boolean
	 */
	public static boolean hasDataSourceAccess(Store store, User user, DataSource ds){
		//a user with manage_any_datasource, whether ds is null or not
		if (user.getPermissions().impliesAny(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE))) {
			return true;
		}
		
		if (!user.getPermissions().impliesAny(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))) {
			return false;
		}
		// With a null ds, MANAGE_DATASOURCE alone is enough, which lets callers check a general
		// right before a data source exists.
		if(ds!=null){
			return ds.isPublic()||isDSAuthor(store, user, ds.getName());
		}else{
			return true;
		}
	}
	
	private static boolean isDSAuthor(Store store, User user, String dsName){
		try{
			DataSourcesStore dStorage = store.getDataSourceStore();
			return isParticipant(user, dStorage.getDataSourceAuthors(dsName));
		}catch(PersistenceException ex){
			// A store failure counts as "not an author"; it is logged and access is denied rather
			// than raised.
			if (log.isEnabled(Level.WARN))
				log.warn("Exception checking data source reader", ex);
			return false;
		}
	}
	
	private static boolean isDSReader(Store store, User user, String dsName){
		try{
			DataSourcesStore dStorage = store.getDataSourceStore();
			return isParticipant(user, dStorage.getDataSourceReaders(dsName));
		}catch(PersistenceException ex){
			if (log.isEnabled(Level.WARN))
				log.warn("Exception checking data source participant", ex);
			return false;
		}
	}
	
	private static boolean isParticipant(User user, Collection<Principal> participants){
		for (Principal p:participants) {
			// Names compare case-insensitively for both users and groups, so "Alice" matches
			// "alice".
			if (p.isUser()&&p.getName().equalsIgnoreCase(user.getName())) {
				return true;
			}
		}
		// A null group collection is treated as no groups.
		Collection<Group> groups = user.getGroups();
		if (groups!=null) {
			for (Group group:groups) {
				for (Principal p:participants) {
					if (p.isGroup()&&p.getName().equalsIgnoreCase(group.getName())) {
						return true;
					}
				}
			}
		}
		return false;		
	}
	
	/**
	 * Checks if the current user can access the project
	 *
	 * It expects project to be loaded, doesn't check if project is empty.
	 * 
	 * 0.) Public projects can be accessed by everyone
	 * 1.) User with MANAGE_ANY_PROJECT will be enabled to access all the project
	 * 2.) User with MANAGE_PROJECT, will be enabled to access the project he is a participant in
	 * 
	 * @param store Local store
	 * @param user User for which we are checking permissions
	 * @param project Project we want to access
	 * @return boolean
	 */
	public static boolean hasProjectAccess(Store store, User user, Project project){
		
		// project must not be null; it is dereferenced before any permission test.
		if (project.isPublic() || (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_PROJECT))))
			return true;
		
		if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_PROJECT))){
			return isProjectParticipant(store, user, project.getName());
		}
		
		return false;
	}

	/**
	 * Is user a project participant
	 * @param store A store
	 * @param user A user
	 * @param projectName A project name
	 * @return true if the user is a participant
	 */
	public static boolean isProjectParticipant(Store store, User user, String projectName) {
		try{
			ProjectsStore storage = store.getProjectStore();
			return isParticipant(user, storage.getParticipants(projectName));						
		}catch(PersistenceException ex){
			if (log.isEnabled(Level.WARN))
				log.warn("Exception checking project participant", ex);
			return false;
		}
		
	}
	
	/**
	 * Is a user a viewer
	 * @param store A store
	 * @param user A user
	 * @param projectName Name of the project
	 * @return true if is a viewer
	 */
	public static boolean isViewer(Store store, User user, String projectName) {
		// No PersistenceException handling here, unlike the participant checks, so store errors
		// propagate to the caller.
		ProjectsStore storage = store.getProjectStore();
		Collection<Viewer> viewers = storage.getViewers(projectName);

		// check for user match
        for (Viewer viewer : viewers) {
            // The user match here is case-sensitive, while the group match below and isParticipant
            // ignore case.
            if (viewer.getName().equals(user.getName())) {
        		return true;
        	}
		}
        // check for group match
        Collection<Group> groups = user.getGroups();
		if (groups!=null) {
			for (Group group : groups) {
				for (Viewer viewer : viewers) {
					if (viewer.getName().equalsIgnoreCase(group.getName())) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
    /**
     * Fills in default pagination values and validates them.
     * 
     * @param page
     *            the page argument.
     * @return the adapted page argument.
     */
    public static Page validatePageInfo(Page page) {
        final String PAGINATION_ITEMS_COUNT_KEY = "pagination.items.count"; //$NON-NLS-1$

        // A null page stays null, meaning no pagination; the range checks below only apply to a
        // built page.
        if (page == null) {
            return null;
        }else {
            // A missing start becomes 0. With no start, a missing count means "all"
            // (Integer.MAX_VALUE); with a start, it falls back to the configured count, default
            // 25. For example, start=50 and no count gives Page(50, 25).
            Integer itemsStart = page.getStart() != null ? page.getStart() : 0;

            Integer itemsCount;
            if(page.getStart() == null) {
                // If only a count is specified, use it as is.
                itemsCount = page.getCount() != null ? page.getCount() : Integer.MAX_VALUE;
            }else{
                // If a start was specified we may apply a default pagination count
                itemsCount = page.getCount() != null ? page.getCount() : Config.getInt(PAGINATION_ITEMS_COUNT_KEY, 25);
            }

            page = new Page(itemsStart, itemsCount);
        }

        // Negative values are rejected after the defaults are filled in; zero is allowed for both
        // start and count.
        if (page != null && page.getStart().intValue() < 0) {
            throw new ApiException(ApplicationCode.PAGINATION_INVALID_START);
        }

        if (page != null && page.getCount().intValue() < 0) {
            throw new ApiException(ApplicationCode.PAGINATION_INVALID_ITEMS_NUMBER);
        }

        return page;
    }
    
	public static boolean validateName(String name) {
		// Null or empty gives false; a non-empty name with an illegal character throws and never
		// returns false.
		if((name!=null)&&!name.isEmpty()){
			Pattern pattern = Pattern.compile(LEGAL_CHARS_PATTERN);
			Matcher matcher = pattern.matcher(name);
			if (matcher.matches()){
				return true;
			}else{			
		   		throw new ApiException(ApplicationCode.SECURITY_ILLEGAL_NAME, ILLEGAL_CHARS);
			}
		}
		return false;
	}

	public static Boolean isExcel(String fullPath) {		
		// The suffix match is case-sensitive, so ".XLSX" is not detected; fullPath must not be
		// null.
		return fullPath.toString().endsWith(".xlsx") || fullPath.toString().endsWith(".xls");
	}

	public static Properties extractFileMeta(String parserName, FileSystemProvider fs, Path fullPath) {
		Properties attribute = null;
		try
		{		
			IODataService serv = (IODataService)ServiceRegistrar.get().getService(IODataService.class);
			Parser parser = serv.createParser(parserName);
			// An unknown parser name leaves the result null, so callers must handle null
			// properties.
			if(parser!=null)
			{
				// The stream and the parser are both closed in finally, even when init or
				// getMetaData fails.
				InputStream in = new BufferedInputStream(fs.readFile(fullPath));
				try 
				{
					parser.init(in, new Properties());
					attribute = parser.getMetaData();
				} finally 
				{
					IOUtils.close(in);
					if(parser instanceof Closeable) IOUtils.close((Closeable) parser);
				}			
			}		
		}catch(RuntimeException e ){
			// Only these two parser codes propagate, as an invalid Excel file; any other runtime
			// failure is logged and gives null metadata.
			if ( (Object)e instanceof ParserException && (((ParserException)(Object)e).getLocMsg().getCode().equals("AEQAE0063E")  || ((ParserException)(Object)e).getLocMsg().getCode().equals("AEQAE0060E"))) {
				if (log.isEnabled(Level.WARN)) log.warn("Invalid Excel file: " + fullPath);
				throw e;
			}
			else 
				if (log.isEnabled(Level.WARN)) log.warn("Parser " + parserName + " was not found");
		}
		return attribute;
	}

	public static void validateAbsolutePath(User user, Path absolutePath) {
		ValidatorProvider val = (ValidatorProvider) ServiceRegistrar.get().getService(ValidatorProvider.class);
		val.getPathValidator().validateAbsolutePath(user, absolutePath);		
	}

	public static void lockProjects(Collection<String> projects, ProjectApi localPrj, User user) {
		for ( String project : projects )
		{
			// Projects this user has already locked are skipped, so lockProject runs only for the
			// others.
			if (!LocalClientUtils.projectLocked(user,project))
				localPrj.lockProject(project,null);
		}	
	}

	public static void unlockProjects(Collection<String> projects, ProjectApi localPrj, List<String> projectsWithFileUpdated) {
		for ( String project : projects )
		{				
			// Projects with updated files are unlocked, which keeps the changes; the rest have
			// their locks discarded.
			if(projectsWithFileUpdated.contains(project))
				localPrj.unlockProject(project);					
			else		
				localPrj.discardProjectLock(project);
		}	
	}

	public static Collection<String> dataSourceFilePathsFilter(Collection<String> dataFilePaths) {
		Collection<String> pPaths = new ArrayList<String>();	
		Iterator<String> iter = dataFilePaths.iterator();
		while(iter.hasNext())
		{
			String dataFilePath = iter.next();
			// Paths with the ds:/ scheme refer to data sources, not files, and are left out; the
			// order of the rest is kept.
			if (dataFilePath.startsWith("ds:/")) 
				continue;
			pPaths.add(dataFilePath);
		}						

		return pPaths;
	}

	public static String toJsonString(DataSourceInfo dsInfo) {
		JsonWriter writer = new JsonWriter(true);
		Map<String, String> attrs = dsInfo.getAttributes();
		writer.openObject();
		writer.field("description", dsInfo.getDsDescription());
		writer.field("isPublic", Boolean.toString(dsInfo.isPublic()));
		writer.field("type", dsInfo.getDsType().name());
		writer.field("data-model", dsInfo.getDataModel());
		writer.field("creationDate", dsInfo.getCreationDate());
		writer.field("createdBy", dsInfo.getCreatedBy());
		writer.field("modifiedDate", dsInfo.getModifiedDate());
		writer.field("modifiedBy", dsInfo.getModifiedBy());

		// write attributes

		writer.field("attributes").openObject();
		for (Entry<String, String> iter : attrs.entrySet()) {
			writer.field(iter.getKey(), iter.getValue());
		}
		writer.closeObject();

		// write system-attributes

		writer.field("systemAttributes").openObject();
		for (Entry<String, String> iter : dsInfo.getSystemAttributes().entrySet()) {

			// special case system attribute that we don't want to persist in json, don't persist DB Password!
			if (iter.getKey().equalsIgnoreCase("db.password")){
				continue;
			}

			writer.field(iter.getKey(), iter.getValue());
		}
		writer.closeObject();

		// write data files

		writer.field("files").openArray();
		for (PathInfo info : dsInfo.getDataSourceFiles()) {
			writer.openObject();
			writer.field("path", info.getPath());
			writer.field("inputSpecification", info.getInputSpecification());
			writer.closeObject();
		}
		writer.closeArray();

		// write projects associated with datasources

		writer.field("projects").openArray();
		for (String project : dsInfo.getDsProjects()) {
			writer.value(project);
		}
		writer.closeArray();

		// write close base object
		writer.closeObject();

		return writer.toString();
	}

	public static DataSourceInfo toDataSourceInfo(String dsName, String oldDsName, String dsMetadata) throws IOException {
		JsonDeflater deflater = new JsonDeflater();
		List<String> dsProjects = new ArrayList<>();
		JObject jasonObj = deflater.deflateObject(new StringReader(dsMetadata));

		JArray filePaths	= jasonObj.getArray("files");
		String dataModel	= jasonObj.getString("data-model");
		String description	= jasonObj.getString("description");
		// "isPublic" must be present, or this throws a NullPointerException; only the exact "true"
		// gives true.
		boolean isPublic 	= jasonObj.getString("isPublic").equals("true") ? true : false;
		JArray projects		= jasonObj.getArray("projects");
		String type = jasonObj.getString("type");
		// A missing or empty type falls back to file; other values are lower-cased and trimmed,
		// and an unknown type makes valueOf throw IllegalArgumentException.
		type = type == null || type.length() == 0 ? DataSourceType.file.toString() : type;
		DataSourceInfo currentDS = new DataSourceInfo(dsName, description==null?"":description, DataSourceType.valueOf(type.toLowerCase().trim()), dataModel==null?"":dataModel);
		JObject attrs = jasonObj.getObject("attributes");

		currentDS.setPublic(isPublic);
		if (attrs != null) {
			for (String name : attrs.getFields()) {
				currentDS.addAttribute(name, attrs.getString(name));
			}
		}

		attrs = jasonObj.getObject("systemAttributes");
		if (attrs != null) {
			for (String name : attrs.getFields()) {
				currentDS.addSystemAttribute(name, attrs.getString(name));
			}
		}

		// Projects are set only when the list is non-empty, so an empty array leaves the
		// DataSourceInfo default in place.
		if (projects != null && projects.getSize() > 0) {
			for (int i = 0; i < projects.getSize(); i++) {
				String project = projects.getString(i);
				dsProjects.add(project);
			}
			currentDS.setDsProjects(dsProjects);
		}

		currentDS.setDataSourceFiles(getPathInfos(filePaths, dsName, oldDsName));

		return currentDS;
	}

	private static Collection<PathInfo> getPathInfos(JArray filePaths, String dsName, String oldDsName) {
		List<PathInfo> dsPaths = new ArrayList<>();

		if (filePaths != null) {
			for(int index = 0; index < filePaths.getSize(); index++){
				String stringPath = null;
				String inputSpecification = null;
				JObject object = filePaths.getObject(index);

				// A files entry is either a plain path string or an object with "path" and
				// optional "inputSpecification".
				if(object == null){
					// entry is a plain path string
					stringPath = filePaths.getString(index);					
				} else {
					stringPath = object.getString("path");
					inputSpecification = object.getString("inputSpecification");
				}

				if (stringPath.startsWith("project:/") && !stringPath.startsWith("project://")) {
					stringPath = "project://" + stringPath.substring("project:/".length());
				}				

				Path path = new Path(stringPath);
				String scheme = path.getScheme();

				// if its ds:/ containing old/previous name then replace the name with new name
				if (scheme.contains("ds") && path.size() > 0 && path.getPart(0).equals(oldDsName)) {
					stringPath = path.drop(0).addPart(0, dsName).asUri();
				}

				// Empty paths are dropped, but a null path would already have failed at the
				// startsWith check above.
				if (!StringUtils.isEmpty(stringPath)) {
					dsPaths.add(new PathInfo(stringPath).withInputSpecification(inputSpecification));
				}
			}
		}
		return dsPaths;
	}

    public static RecordChannelSpec toRecordChannelSpec(final RecordChannel ch){
    	
    	return new RecordChannelSpec()
    	{

			@Override
			public String getName() {
				return ch.getName();
			}

			@Override
			public RecordIteratorSpec getRecordIterator() {
				return new RecordIteratorSpec()
				{
					// The underlying iterator is fetched once, when this spec is created, and
					// every call goes to that iterator.
					RecordIterator it = ch.getRecordIterator();
					
				    /**
				     * Returns <tt>true</tt> if this iterator has more records. (In other
				     * words, returns <tt>true</tt> if {@link #next} would return a
				     * {@link Record object}.
				     * 
				     * @return {@code true} if {@code RecordIterator} has more records.
				     */
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

				    /**
				     * Returns the next row.
				     * 
				     * @return A {@link Record} object.
				     */
					@Override
					public Record next() {
						return it.next();
					}

				    /**
				     * Removal is not supported; does nothing.
				     */
					@Override
					public void remove() {
					}

				    /**
				     * Returns the current progress of the iteration.
				     * 
				     * @return number between 0 and 1.
				     */
					@Override
					public float getProgress() {
						return it.getProgress();
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return ch.getDataModel();
			}
    	};
    };

}
