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
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LocalHelper
{
	public static final String ILLEGAL_CHARS = "!\"#%()*+,/:;<=>?\\^{|}~'";

	public static final String LEGAL_CHARS_PATTERN = "[^" + ILLEGAL_CHARS + "]*";

	public static enum ProjectPermissionLevel
	{
		none,
		read,
		write,
		all;
	}
	public static enum DataSourcePermissionLevel
	{
		none,
		read,
		write,
		all;
	}

	private static final Logger log = Logger.getLogger(LocalHelper.class);

	/**
	 * Resolves the user's effective level on an existing project and throws
	 * SECURITY_PERMISSION_REQUIRED when it is below minLevel. Checks run in order and the first
	 * match wins: MANAGE_ANY_PROJECT gives all, public or participant gives write, viewer gives
	 * read. Asking for write or all stops the search early, because the lower grants could never
	 * satisfy it.
	 */
	public static ProjectPermissionLevel validateProjectPermissions(final User user, final String projectName, final ProjectPermissionLevel minLevel)
	{
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

		Transaction<ProjectPermissionLevel> tx = storage.getTransaction();
		ProjectPermissionLevel level = tx.run(new TxScope<ProjectPermissionLevel>()
		{
			public ProjectPermissionLevel wrap(Store store)
			{
				ProjectsStore pStorage = store.getProjectStore();

				Project currentProject = pStorage.getProject(projectName);
				if (currentProject == null)
					throw new ProjectApiException(ApplicationCode.PROJECT_NOT_FOUND,projectName);

				// Checked before the minLevel shortcut because this is the only path that can
				// return all.
				if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_PROJECT)))
					return ProjectPermissionLevel.all;


				// this level of permissions cannot be determined at this point
				if (minLevel == ProjectPermissionLevel.all)
					return ProjectPermissionLevel.none;

				if (currentProject.isPublic())
					return ProjectPermissionLevel.write;

				// participant
				if (isProjectParticipant(store, user, projectName))
					return ProjectPermissionLevel.write;

				// Only read requests fall through to the viewer lookup; a viewer could never
				// satisfy write.
				if (minLevel == ProjectPermissionLevel.write)
					return ProjectPermissionLevel.none;

				// viewer
				if (isViewer(store, user, projectName))
					return ProjectPermissionLevel.read;

				return ProjectPermissionLevel.none;
			}
		});

		// The comparison relies on the enum declaration order none < read < write < all, so
		// reordering the constants changes every access decision.
		if (level.compareTo(minLevel) < 0)
		{
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("User " + user.getName() + " does not have " + minLevel + " access to project " + projectName);

			throw new ProjectApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}

		return level;
	}

	/**
	 * Same cascade as validateProjectPermissions, but a level below minLevel returns false rather
	 * than throwing. A missing data source still throws DATASOURCE_NOT_FOUND.
	 */
	public static Boolean validateDSPermissions(final User user, final String dsName, final DataSourcePermissionLevel minLevel)
	{
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());

		Transaction<DataSourcePermissionLevel> tx = storage.getTransaction();
		DataSourcePermissionLevel level = tx.run(new TxScope<DataSourcePermissionLevel>()
		{
			public DataSourcePermissionLevel wrap(Store store)
			{
				DataSourcesStore dStorage = store.getDataSourceStore();

				DataSource currentDataSource = dStorage.getDataSource(dsName);
				if (currentDataSource == null)
					throw new DataSourceApiException(ApplicationCode.DATASOURCE_NOT_FOUND,dsName);

				if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE)))
					return DataSourcePermissionLevel.all;

				// this level of permissions cannot be determined at this point
				if (minLevel == DataSourcePermissionLevel.all)
					return DataSourcePermissionLevel.none;

				if (currentDataSource.isPublic())
					return DataSourcePermissionLevel.write;

				// author
				boolean isAuthor = isDSAuthor(store, user, dsName);
				// Being an author grants write only together with MANAGE_DATASOURCE. Without it an
				// author still reaches the read branch below.
				if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE)) && isAuthor)
					return DataSourcePermissionLevel.write;

				if (minLevel == DataSourcePermissionLevel.write)
					return DataSourcePermissionLevel.none;

				// reader
				if (isDSReader(store, user, dsName) || isAuthor)
					return DataSourcePermissionLevel.read;

				return DataSourcePermissionLevel.none;
			}
		});

		if (level.compareTo(minLevel) < 0)
		{
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("User " + user.getName() + " does not have " + minLevel + " access to data source " + dsName);

			return false;
		}

		return true;
	}




	/**
	 * Users holding MANAGE_ANY_DATASOURCE always pass and users without MANAGE_DATASOURCE never
	 * do. Between the two, a null ds counts as access, for example a check made before any data
	 * source exists; otherwise the data source must be public or the user one of its authors.
	 */
	public static boolean hasDataSourceAccess(Store store,  User user, DataSource ds)
	{
		if (user.getPermissions().impliesAny(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE)))
			return true;

		if (!user.getPermissions().impliesAny(Permissions.of(PermissionsDef.MANAGE_DATASOURCE)))
			return false;

		if (ds != null)
			return ds.isPublic() || isDSAuthor(store, user, ds.getName());

		return true;
	}

	/**
	 * A persistence failure is logged and treated as "not an author", which denies access rather
	 * than propagating the error.
	 */
	private static boolean isDSAuthor(Store store, User user, String dsName)
	{
		try
		{
			DataSourcesStore dStorage = store.getDataSourceStore();

			return isParticipant(user, dStorage.getDataSourceAuthors(dsName));
		}
		catch (PersistenceException e)
		{
			if (log.isEnabledFor(Level.WARN))
				log.warn("Exception checking data source reader", e);

			return false;
		}
	}

	private static boolean isDSReader(Store store, User user, String dsName)
	{
		try
		{
			DataSourcesStore dStorage = store.getDataSourceStore();

			return isParticipant(user, dStorage.getDataSourceReaders(dsName));
		}
		catch (PersistenceException e)
		{
			if (log.isEnabledFor(Level.WARN))
				log.warn("Exception checking data source participant", e);

			return false;
		}
	}

	/**
	 * Names match case-insensitively, first against user principals, then against group principals
	 * for each group the user belongs to. A null group collection means user matches only.
	 */
	private static boolean isParticipant(User user, Collection<Principal> participants)
	{
		for (Principal p : participants)
		{
			if (p.isUser())
			{
				if (p.getName().equalsIgnoreCase(user.getName()))
					return true;
			}
		}

		// check if a participant is a group that the user is a member of
		Collection<Group> groups = user.getGroups();
		if (groups != null)
		{
			for (Group group : groups)
			{
				for (Principal p : participants)
				{
					if (p.isGroup())
						if (p.getName().equalsIgnoreCase(group.getName()))
							return true;
				}
			}
		}
		return false;
	}




	/**
	 * Access is granted to public projects and to holders of MANAGE_ANY_PROJECT. Otherwise the
	 * user needs MANAGE_PROJECT and must also be a participant.
	 */
	public static boolean hasProjectAccess(Store store, User user, Project project)
	{

		if (!project.isPublic() && !user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_PROJECT)) )
		{
			if (!user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_PROJECT)))
				return false;

			return isProjectParticipant(store, user, project.getName());
		}

		return true;

	}

	/**
	 * Determines if the given user is a project participant
	 * @param store store to use to determine access
	 * @param user
	 * @param projectName
	 * @return true the given user is a participant to the given project, false otherwise
	 */
	public static boolean isProjectParticipant(Store store, User user, String projectName)
	{
		try
		{
			ProjectsStore storage = store.getProjectStore();

			return isParticipant(user, storage.getParticipants(projectName));
		}
		catch(PersistenceException e)
		{
			if(log.isEnabledFor(Level.WARN))
				log.warn("Exception checking project participant", e);
			return false;
		}
	}

	/**
	 * Determines if the given user is a viewer for the given project
	 * @param store
	 * @param user
	 * @param projectName
	 * @return true if the given user is a viewer for the given project name, false otherwise
	 */
	public static boolean isViewer(Store store, User user, String projectName)
	{
		// Unlike isParticipant, the user-name match here is case-sensitive while the group match
		// ignores case. Persistence errors are not caught.
		ProjectsStore storage = store.getProjectStore();

		Collection<Viewer> viewers = storage.getViewers(projectName);

		// try by user
		for (Viewer viewer : viewers)
			if (viewer.getName().equals(user.getName()))
				return true;

		// try by groups
		Collection<Group> groups = user.getGroups();
		if (groups != null)
		{
			for (Group group : groups)
			{
				for (Viewer viewer : viewers)
				{
					if (viewer.getName().equalsIgnoreCase(group.getName()))
					{
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Validates the given paging information
	 * @return valid {@link Page} object or <code>null</code> if the given parameter was <code>null</code>
	 */
	public static Page validatePageInfo(Page page)
	{
		if ( page == null)
			return null;

		// A missing start means the caller wants everything: start 0 with an unbounded count. When
		// a start is given but no count, the configured page size is used, 25 by default. For
		// example (start=40, count=null) becomes Page(40, 25).
		final Integer itemsStart = page.getStart() != null ? page.getStart() : Integer.valueOf(0);
		Integer  itemsCount;
		if (page.getStart() == null) {
			itemsCount = page.getCount() != null ? page.getCount() : Integer.MAX_VALUE;
		}
		else {
			itemsCount = page.getCount() != null ? page.getCount() : Config.getInt("pagination.items.count", 25);
		}
		page = new Page(itemsStart, itemsCount);

		// Negative values from the caller pass through the defaults unchanged and are rejected
		// here.
		if ( page != null && page.getStart() < 0 )
			throw new ApiException(ApplicationCode.PAGINATION_INVALID_START);
		if ( page != null && page.getCount() < 0 )
			throw new ApiException(ApplicationCode.PAGINATION_INVALID_ITEMS_NUMBER);

		return page;
	}

	/**
	 * Validates that the given name of the project is not empty or <code>null</code>
	 * @param name
	 * @return true if the name is valid
	 * @throws ApiException If the string contains illegal characters
	 */
	public static boolean validateName(String name)
	{


		// Null or empty gives false, while a non-empty name containing any character of
		// ILLEGAL_CHARS throws. Callers must therefore handle both outcomes.
		if (name != null && !name.isEmpty())
		{
			// compile pattern to use for pattern matching
			Pattern pattern = Pattern.compile(LEGAL_CHARS_PATTERN);
			if(pattern.matcher(name).matches())
			{
				return true;
			}
			else
			{
				throw new ApiException(ApplicationCode.SECURITY_ILLEGAL_NAME, ILLEGAL_CHARS);
			}

		}
		else
		{
			return false;
		}
	}

	/**
	 * Method verifies the extension of the file to see if it is an Excel(xlsx or xls)file
	 */
	public static Boolean isExcel(String fullPath)
	{
		// The match is case-sensitive, so ".XLSX" is not recognised.
		return (fullPath.toString().endsWith(".xlsx") || fullPath.toString().endsWith(".xls"));
	}

	/**
	 * Extracts the metadata of the given file using the specified parser.
	 * IMPORTANT: This code should only be executed if isExcel(fullPath) returns true
	 * @param parserName the parser to use to extract the file's metadata
	 * @param fs The file system of the file to be parsed
	 * @param fullPath The full path to the file to be uploaded, this should match the FileSystemProvider
	 * @return Properties null is default
	 */
	public static Properties extractFileMeta(String parserName,FileSystemProvider fs, Path fullPath)
	{
		// Returns null when the parser is unknown or parsing fails, except for the two
		// invalid-Excel error codes, which are rethrown to the caller.
		Properties attribute = null;
		try
		{

			IODataService serv = ServiceRegistrar.get().getService(IODataService.class);

			Parser parser = serv.createParser(parserName);

			if(parser != null)
			{
				InputStream in = new BufferedInputStream(fs.readFile(fullPath));
				try
				{
					parser.init(in, new Properties());
					attribute = parser.getMetaData();
				}
				finally
				{
					// The stream is closed, and the parser too when it is Closeable, even if init
					// or getMetaData throws.
					IOUtils.close(in);
					if(parser instanceof Closeable)
					{
						IOUtils.close( (Closeable)parser);
					}
				}
			}
		}
		catch(RuntimeException e)
		{
			if(e instanceof ParserException && (((ParserException)e).getLocMsg().getCode().equals("AEQAE0063E") || ((ParserException)e).getLocMsg().getCode().equals("AEQAE0060E")))
			{
				if(log.isEnabledFor(Level.WARN))
					log.warn("Invalid Excel file: " + fullPath);
				throw e;
			}

			// Every other runtime failure, not only a missing parser, ends up here and is
			// swallowed.
			if(log.isEnabledFor(Level.WARN))
				log.warn("Parser " + parserName + " was not found");
		}

		return attribute;
	}




	/**
	 * Validates the given path to be a valid absolute path for the given user.
	 */
	public static void validateAbsolutePath(User user, Path absolutePath)
	{
		ValidatorProvider val = ServiceRegistrar.get().getService(ValidatorProvider.class);
		val.getPathValidator().validateAbsolutePath(user, absolutePath);
	}



	/**
	 * Calls this service to lock a set of projects to perform an action of the projects.
	 * This could also apply to an empty list of projects
	 * @param projects The set of projects
	 * @param user The user that calls this service to lock the projects
	 */
	public static void lockProjects(Collection<String> projects, ProjectApi localPrj, User user)
	{
		// Acquire locks for projects involved
		for (String project : projects)
		{
			// Projects the user already holds are skipped, so calling this twice does not lock the
			// same project twice.
			if (!LocalClientUtils.projectLocked(user, project))
				localPrj.lockProject(project, null);
		}

	}

	/**
	 * To unlock a set of projects.
	 * @param projects The set of projects
	 * @param localPrj The instance implements the {@link ProjectApi}
	 * @param projectsWithFileUpdated The filtered projects set from the input project set. <br>
	 * Locked projects in this set will be released with {@code writeChange} true, other locked projects will be released with {@code writeChange} false.
	 */
	public static void unlockProjects(Collection<String> projects, ProjectApi localPrj, List<String> projectsWithFileUpdated)
	{
		// Release project locks
		for (String project : projects)
		{
			// Projects listed in projectsWithFileUpdated are released with their changes written;
			// every other project's lock is discarded.
			if (projectsWithFileUpdated.contains(project))
				localPrj.unlockProject(project);
			else
				localPrj.discardProjectLock(project);
		}
	}

	/**
	 * To filter out the input data source file paths with "ds:/" scheme.
	 *
	 * @param dataFilePaths The total paths of data source files to be removed from project files
	 * @return The collection of paths without data source paths with "ds:/" scheme
	 */
	public static Collection<String> dataSourceFilePathsFilter(Collection<String> dataFilePaths)
	{
		Collection<String> pPaths = new ArrayList<>();

		for (String dataFilePath : dataFilePaths)
		{
			// The prefix test is case-sensitive and literal; paths using other forms of the ds
			// scheme are kept.
			if (dataFilePath.startsWith("ds:/"))
				continue;
			else
				pPaths.add(dataFilePath);
		}
		return pPaths;
	}

	public static String toJsonString(DataSourceInfo dsInfo)
	{
		JsonWriter writer = new JsonWriter(true);
		Map<String, String> attrs = dsInfo.getAttributes();

		writer.openObject();
		{
			writer.field("description",dsInfo.getDsDescription());
			writer.field("isPublic", Boolean.toString(dsInfo.isPublic()));
			writer.field("type", dsInfo.getDsType().name());
			writer.field("data-model", dsInfo.getDataModel());
			writer.field("creationDate", Long.valueOf(dsInfo.getCreationDate()));
			writer.field("createdBy", dsInfo.getCreatedBy());
			writer.field("modifiedDate", Long.valueOf(dsInfo.getModifiedDate()));
			writer.field("modifiedBy", dsInfo.getModifiedBy());


			// Save attributes
			writer.field("attributes").openObject();
			for(Map.Entry<String,String> iter : attrs.entrySet())
				writer.field(iter.getKey(),iter.getValue());
			writer.closeObject();


			// Save system attributes
			writer.field("systemAttributes").openObject();
			for(Map.Entry<String,String> iter : dsInfo.getSystemAttributes().entrySet())
			{
				// Do not save password
				if(!iter.getKey().equalsIgnoreCase("db.password"))
					writer.field(iter.getKey(), iter.getValue());
			}
			writer.closeObject();


			// Save data source files
			writer.field("files").openArray();
			for (PathInfo info : dsInfo.getDataSourceFiles())
			{
				writer.openObject();
				writer.field("path", info.getPath());
				writer.field("inputSpecification", info.getInputSpecification());
				writer.closeObject();
			}
			writer.closeArray();


			// Save projects
			writer.field("projects").openArray();
			for (String project: dsInfo.getDsProjects())
				writer.value(project);
			writer.closeArray();

		}
		writer.closeObject();
		return writer.toString();

	}

	public static DataSourceInfo toDataSourceInfo (String dsName, String oldDsName, String dsMetadata) throws IOException
	{
		JsonDeflater deflater = new JsonDeflater();
		List<String> dsProjects = new ArrayList<String>();
		// Expects the layout written by toJsonString. isPublic is read as a string and must be
		// present, or equals throws NullPointerException. A missing or empty type defaults to
		// file, and other types must match a DataSourceType name after lower-casing and trimming.
		JObject jasonObj = deflater.deflateObject(new StringReader(dsMetadata));
		JArray filePaths = jasonObj.getArray("files");
		String dataModel = jasonObj.getString("data-model");
		String description = jasonObj.getString("description");
		boolean isPublic = jasonObj.getString("isPublic").equals("true");
		JArray projects = jasonObj.getArray("projects");
		String type = jasonObj.getString("type");
		type = type == null || type.length()==0  ? DataSourceType.file.toString() : type;
		DataSourceInfo currentDS = new DataSourceInfo(dsName,description==null ? "" : description ,DataSourceType.valueOf(type.toLowerCase().trim()),dataModel==null ? "" : dataModel);
		JObject attrs = jasonObj.getObject("attributes");
		currentDS.setPublic(isPublic);
		if (attrs != null)
			for(String name : attrs.getFields())
				currentDS.addAttribute(name, attrs.getString(name));

		attrs = jasonObj.getObject("systemAttributes");
		if (attrs != null)
			for(String name : attrs.getFields())
				currentDS.addSystemAttribute(name, attrs.getString(name));

		// The project list is left at whatever DataSourceInfo defaults to when the array is absent
		// or empty.
		if (projects != null && projects.getSize() > 0)
		{
			for (int i = 0; i < projects.getSize(); i++)
				dsProjects.add(projects.getString(i));

			currentDS.setDsProjects(dsProjects);

		}

		currentDS.setDataSourceFiles(getPathInfos(filePaths,dsName,oldDsName));

		return currentDS;
	}

	private static Collection<PathInfo> getPathInfos(JArray filePaths, String dsName, String oldDsName)
	{
		List<PathInfo> dsPaths = new ArrayList<PathInfo>();
		if (filePaths != null)
		{
			for (int index = 0; index < filePaths.getSize(); index++)
			{
				String stringPath = null;
				String inputSpecification = null;
				// File entries may be plain strings or objects holding path and
				// inputSpecification; both forms are accepted.
				JObject object = filePaths.getObject(index);
				if (object == null)
				{
					stringPath = filePaths.getString(index);
				}
				else
				{
					stringPath = object.getString("path");
					inputSpecification = object.getString("inputSpecification");
				}

				// backward compatibility for the wrong URI (project:/ should be project://)
				String PROJECT_SCHEME = "project:/";
				String PROJECT_SCHEME2 = "project://";
				if (stringPath.startsWith(PROJECT_SCHEME) && !stringPath.startsWith(PROJECT_SCHEME2))
					stringPath = "project://" + stringPath.substring(PROJECT_SCHEME.length());

				Path path = new Path(stringPath);
				String scheme = path.getScheme();

				// the path may come as "ds:/{id}/{file}" and need converting to "ds:/{newId}/{file}"
				if (scheme.contains("ds") && path.size() > 0)
				{
					if (path.getPart(0).equals(oldDsName))
						stringPath = path.drop(0).addPart(0, dsName).asUri();
				}

				// Empty paths are dropped instead of being stored.
				if (!StringUtils.isEmpty(stringPath))
					dsPaths.add(new PathInfo(stringPath).withInputSpecification(inputSpecification));
			}
		}
		return dsPaths;
	}

	/**
	 * @return a record channel spec interface implemented by a wrapper of the record channel passed in
	 */
	public static RecordChannelSpec toRecordChannelSpec(final RecordChannel ch)
	{

		return new RecordChannelSpec()
		{

			@Override
			public String getName()
			{
				return ch.getName();
			}

			@Override
			public RecordIteratorSpec getRecordIterator() {
				return new RecordIteratorSpec(){

					RecordIterator it = ch.getRecordIterator();
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					@Override
					public Record next() {
						// The cast assumes the channel only yields Record instances; anything else
						// throws ClassCastException.
						return (Record) it.next();
					}

					@Override
					public void remove() {
					}
					public float getProgress()
					{
						return it.getProgress();
					}

				};
			}

			@Override
			public DataModel getDataModel() {
				return ch.getDataModel();
			}
		};
	}


}
