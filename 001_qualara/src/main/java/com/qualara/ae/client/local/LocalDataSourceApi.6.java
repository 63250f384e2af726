package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.localclient.DataSourceHelpers;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.locking.LockManager;
import com.qualara.ae.locking.MutexLock;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.provider.RecordChannelProvider;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The local implementation of DataSourceApi.
 */
public class LocalDataSourceApi implements DataSourceApi {
	private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);

	private User user;

	/**
	 * Builds the read script. With a data source name, the config comes from the page and flags,
	 * and readConf is ignored. With start 0 and count 10 it begins "val readConf = { "startRecord"
	 * : 0, "maxRecordsCount": 10,". Only when dsName is null is the caller's readConf text used as
	 * the config.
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

		sb.append(" read( readConf )");

		return sb.toString();
	}

	/**
	 * Backslashes must be escaped first. Otherwise the backslashes added by the later replacements
	 * would be doubled again. For example, a"b becomes a\"b, not a\\"b.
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

	@Override
	public boolean moveDataSourceFiles(final String dsName,
			final String fromFolder, String toFolder) throws ApiException {
		StoreProvider storage = ServiceRegistrar.get()
				.getService(StoreProvider.class)
				.createForConsumer(user.getConsumer());

		Transaction<Tuple2<DataSource, Collection<String>>> tx = storage
				.getTransaction();

		// This first transaction checks write access and captures the data source and its path
		// list before any file is moved. The loop below works on this snapshot, not on the live
		// store.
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

			// Each stored path takes one of three branches: a file: URI, another scheme, or a
			// plain path. dest[0] is set only when the path lies under fromFolder, and only then
			// is the store updated for that path.
			for (final String path : paths) {
				/*
				 * Can't use final for String as we might need to set it two
				 * places and having two statements won't compile
				 */
				final String dest[] = { null };
				Path currentPath = new Path(path);

				// if file
				if (path.startsWith("file:")) {

					// fromFolder is made absolute before resolving, so the prefix test compares
					// against the resolved URI form of the folder.
					Path resolvedFromFolder = FileHelpers.resolvePath(
							new Path(fromFolder.startsWith("/") ? fromFolder
									: "/" + fromFolder), Operation.READ, user);
					if (path.startsWith(resolvedFromFolder.asUri())) {
						// if datasource is a concretized folder then we should move all source files
						Path sourcePath = new Path(path);
						FileSystemMeta meta = fs.getMetaData(sourcePath);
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

							// The converter is keyed by path, so it must be moved to the new key,
							// or it would stay attached to the deleted path.
							if (converters.containsKey(path)) {
								String converter = converters.get(path);
								converters.remove(path);
								converters.put(dest[0], converter);
							}

							dStorage.setDataSourceConverters(currentDS, converters);

							return null;
						}
					});
					// Records the time of the last successful move. The data source is then
					// updated once, after the loop, instead of once per path.
					newModificationTime = System.currentTimeMillis();
				}
			}

			// Stays 0 when no path lay under fromFolder. In that case the modified date and author
			// are left untouched.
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

			return true;
		} catch (Exception e) {
			throw wrapException(e);
		}
	}

	/**
	 * Probes data0.csv, data1.csv and so on in toFolder and returns the first name that does not
	 * exist. If data0.csv and data1.csv exist, it returns toFolder + "/data2.csv". Existence is
	 * checked on the resolved path, but the returned string is unresolved, and the callers resolve
	 * it again.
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
				// Called only for its write-access check, which throws if access is denied. The
				// file is written after this transaction has finished.
				getCurrentDataSourceForWrite(dsName, store, dStorage);
				return null;
			}
		});

		doSetDataModelXML(dsName, dataModel, fs);
	}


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
				// A user may reach the same data source as author, as reader and through several
				// groups. The contains checks keep each one once.
				Map<String, Set<String>> dsResp = new LinkedHashMap<String, Set<String>>();
				Collection<DataSource> dataSources = new HashSet<DataSource>();

				Permissions perm = user.getPermissions();

				DataSourcesStore dStorage = store.getDataSourceStore();

				// MANAGE_ANY_DATASOURCE returns every data source. Otherwise the set is built from
				// the user's and the groups' author lists (only with MANAGE_DATASOURCE) and their
				// reader lists.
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
					// getGroups may return null, which means the user has no groups.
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
					// Every listed data source is readable. Overwrite and append are added only
					// when it is marked writable, the user has write permission, and it is sql or
					// hcatalog, or a file with a non-blank dataDestination.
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

	@Override
	public boolean getDataModelState(String dsName) throws ApiException {
		// A data source has a model state exactly when some data model XML can be found for it.
		return getDataModelXml(dsName) != null;
	}

	private Path getInternalDataModelPath(String dsName) {
		return DataSourceHelpers.getDataSourcePathInternal(dsName, user).appendPart("DataModel.xml");
	}


	/**
	 * Returns the exception rather than throwing it, so callers write "throw wrapException(e)" and
	 * the compiler sees the branch end. ApiException is passed through unchanged, LocException
	 * keeps its message, and anything else becomes UNKNOWN_ERROR_WITH_REASON.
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
		// Called only so that an unknown data source fails before the model file is read. Its
		// result is not used.
		getDataSourceAttributes(dataSourceName);

		DataModel dataModel = getDataModelFromPath(new Path(uri));
		setDataModelXML(dataSourceName, dataModel.toXmlString());
	}

	private DataModel getDataModelFromPath(Path uri) {
		if (uri == null)
			throw new DataSourceApiException(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND);
		
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
		DataModel dataModel = readDataModel(fs, uri);
		
		return dataModel;
	}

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

				// A record channel's own model is preferred over the configured path. An empty
				// configured path means there is no model, and null is returned.
				if (currentDS instanceof RecordChannelProvider) {
					return ((RecordChannelProvider)currentDS).getRecordChannel().getDataModel().toXmlString();
				} else if (path == null || path.size() <= 0) {
					return null;
				}

				fullPath = FileHelpers.resolvePath(path, Operation.READ, user);

				// A configured path that does not exist is an error, unlike an empty path, which
				// yields null.
				if (!fs.exists(fullPath))
					throw new DataSourceApiException(ApplicationCode.DATASOURCE_DATAMODEL_NOT_FOUND);
			}

			return IOUtils.stringify(fs.readFile(fullPath));

		} catch (Exception e) {
			throw wrapException(e);
		}
	}

	private Void doSetDataModelXML(String dsName, String dataModel,
			FileSystemProvider fs) {
		InputStream dmStream = null;
		try {
			Path dmPath = getInternalDataModelPath(dsName);

			// Obtain a lock on this path from the lock service
			LockManager lm = ServiceRegistrar.get().getService(LockManager.class);
			MutexLock lock = lm.getMutexLock(dmPath.asString());

			try {
				// Waits up to 60000 ms. ac is false when the wait timed out, and is only logged
				// here.
				boolean ac = lock.acquire(60000L);

				if (log.isEnabled(Level.DEBUG))
					log.debug("Lock on path "  + dmPath + " timed out " + !ac);

				// Null or empty XML removes the stored model. Otherwise the XML must parse and
				// pass the quota check before anything is written.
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

					// Writes the text exactly as given, encoded as UTF-8, not re-serialized from
					// the parsed model.
					dmStream = new ByteArrayInputStream(dataModel.getBytes("UTF-8"));
					
					// Creates the parent folder first, because createFile does not create it.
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
				// Releasing in finally frees the lock even when parsing, the quota check or the
				// write throws.
				lock.release();

				if (log.isEnabled(Level.DEBUG))
					log.debug("Lock on path "  + dmPath + " has been released");
			}
		} catch (Exception e) {
			throw wrapException(e);
		} finally {
			// Closed outside the lock block, so the stream is also closed when wrapException
			// rethrows.
			if (dmStream != null)
				IOUtils.close(dmStream);
		}
		return null;
	}
}
