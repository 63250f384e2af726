package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DuplicateDataSourceOptions;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.PathType;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.helpers.GeoDataHelper;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.CancelType;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.exceptions.UnauthorizedException;
import com.qualara.ae.validationdef.ValidatorProvider;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalDataSourceApi implements DataSourceApi {
	private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);
	private User user;
	ProjectFileResolver resolver = ServiceRegistrar.get().getService(ProjectFileResolver.class);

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
		// A null or invalid new name is rejected before any store access.
		if ((newDsName == null) || !val.getNameValidator().validateName(newDsName)) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("The name " + newDsName + " is not valid");
			}
			throw new DataSourceApiException(ApplicationCode.DATASOURCE_INVALID_NAME);
		}
		final Consumer consumer = user.getConsumer();
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(consumer);
		Transaction<DataSource> tx = storage.getTransaction();
		// Fails with DATASOURCE_ALREADY_EXISTS before anything is written, so a name clash leaves
		// no partial copy. The returned object is then edited and stored as the new data source.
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
		
		// A missing or unreadable data model only logs a warning; the duplicate still goes ahead
		// without one.
		String dataModel = null; // don't fail if no data model found
		try {
			dataModel = doGetDataModelXml(currentDS, fs);
		} catch (ApiException e) {
			if (log.isEnabled(Level.WARN)) {
				log.warn(e.getLocalizedMessage());
			}
		}
		currentDS.setName(newDsName);
		currentDS.setCreatedBy(user.getName());
		currentDS.setModifiedBy(user.getName());
		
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

		GeoDataHelper.get().mapGeoFileDSPaths(currentDS.getSystemAttributes(), newDsName);
		// The geo paths and data destination are remapped before the second transaction so the
		// copy is stored with attributes that already point at the new name.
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

				// A null duplicate-permissions flag counts as true, so permissions are copied
				// unless the caller turns this off.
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
					// The current user is taken out of the readers because that user is already an
					// author.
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

		if (dataModel != null) {
			doSetDataModelXML(newDsName, dataModel, fs);
		}

		Path fullSourcePath = DataSourceHelpers.getDataSourcePath(dsName, user);
		Path destinationFullPath = DataSourceHelpers.getDataSourcePath(newDsName, user);
		// The destination folder is created even when the source folder does not exist, so the
		// copy always has a folder.
		fs.createFolder(destinationFullPath, true);
		if (fs.exists(fullSourcePath)) {
			List<Path> dsContents = fs.readFolder(fullSourcePath);

			// copy the sources folder by folder excluding .internal folder
			for (Path p : dsContents) {
				String name = p.lastPart();
				// The .internal folder is left out here and copied on its own below, with its own
				// exclusions.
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
				// DataModel.xml and f-*.json files are skipped here; the data model was read
				// earlier and is written for the new name by doSetDataModelXML only when one was
				// found.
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
				Map<String, String> sourcePaths = DataSourceHelpers.getDataSourceConverters(dStorage, dsName);
				if (sourcePaths != null && sourcePaths.size() > 0) {
					Map<String, String> updatedPaths = new HashMap<>();
					for (Map.Entry<String, String> entry : sourcePaths.entrySet()) {
						Path path = new Path(entry.getKey());
						String scheme = path.getScheme();

						// Only paths whose scheme contains "ds" and whose first part is the old
						// name are rebased. For example, with dsName "a" and newDsName "b", a ds
						// path whose parts are a/x.csv becomes b/x.csv; any other path is kept as
						// it is.
						if ((scheme.contains("ds")) && path.size() > 0 && path.getPart(0).equals(dsName)) {
							Path modifiedPath = path.drop(0).addPart(0, newDsName);
							updatedPaths.put(modifiedPath.asUri(), entry.getValue());
						} else {
							updatedPaths.put(entry.getKey(), entry.getValue());
						}
					}

					dStorage.addPaths(newDsName, updatedPaths.keySet().toArray(new String[updatedPaths.size()]));
					dStorage.setDataSourceConverters(currentDS, updatedPaths);
				}

				return null;
			}
		});
	}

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
					
					// A null name, or one equal to the current name, is not renamed: it is logged
					// and false is returned, and the folder is not moved.
					if (newName != null && !newName.equals(dsName)) {
						boolean updated = GeoDataHelper.get().mapGeoFileDSPaths(currentDS.getSystemAttributes(), newName);
						updated |= mapDataDestination(currentDS.getSystemAttributes(), dsName, newName);
						// The data source is only updated when one of the attribute remappings
						// changed something.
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

		// The folder is moved only after the store rename has committed.
		if (bRenDb) {
			Path pathToOldDsFolder = DataSourceHelpers.getDataSourcePath(dsName, user);
			Path pathToNewDsFolder = DataSourceHelpers.getDataSourcePath(newName, user);
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			fs.move(pathToOldDsFolder, pathToNewDsFolder, true);
		}
	}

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
						// A stored scanId means a scan may still be running; it is cancelled
						// before the record is removed.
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

		// Files are only deleted after the record has been removed in the store.
		if (delDs) {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			// dropLast() goes from the internal folder to its parent, so the whole data source
			// folder is deleted.
			Path dmExternalPath = DataSourceHelpers.getDataSourcePathInternal(dsName, user).dropLast(); //external folder
			if (fs.exists(dmExternalPath)) {
				fs.delete(dmExternalPath);
			}
		}
	}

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

		// A stored path that does not resolve to an existing file is reported as an empty string
		// rather than the stale path.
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
					// If the file is missing, nothing is updated and the map holds the path with
					// FILESYSTEM_FILE_NOT_FOUND; an empty map means the path was stored.
					if (accessed) {
						currentDS.setDataModelPath(path);
						String newModifier = user.getName();
						long newModificationTime = System.currentTimeMillis();
						currentDS.setModifiedDate(newModificationTime);
						currentDS.setModifiedBy(newModifier);
						dStorage.updateDataSource(currentDS, false);
					} else {
						resultsMap.put(path, ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode());
					}

					return resultsMap;
				} catch (Exception e) {
					throw wrapException(e);
				}
			}
		});
	}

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
					// Called only so that a missing or unreadable data source fails here; its
					// result is not used.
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

			// The type is taken from the resolved path when resolving worked, otherwise from the
			// original path.
			PathType type = isDir(path, user).booleanValue() ? PathType.Folder : PathType.File;
			pInfo = new PathInfo(entry.getKey(), type).withInputSpecification(entry.getValue());
			pInfo.setExist(exist);
			pi.add(pInfo);
		}

		return pi;
	}

	@Override
	public DataSourceInfo getDataSourceAttributes(String dsName) throws ApiException {
		// This overload always passes true as the second argument.
		return getDataSourceAttributes(dsName, true);
	}

}
