package com.qualara.ae.client.local;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalDataSourceApi implements DataSourceApi {
	
	private static Logger log = LogManager.getLogger(LocalDataSourceApi.class);

	private User user;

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

		// Only relative paths need the project modify permission. Absolute paths were already
		// checked by validateAbsolutePath above.
		if (!fullPath.isAbsolute() && (userCanModifyProject(dPath) == false)) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("User " + user.getName() + " does not have permission to set data file attributes");
			}
			throw new DataSourceApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
		}
		final PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
		// Attributes are stored under the user-relative URI of the resolved path, so a relative or
		// an absolute spelling of the same file reaches the same stored record.
		final String relPath = ps.asRelative(fullPath, user).asUri();

		StoreProvider storage = ((StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class))
				.createForConsumer(user.getConsumer());
		Transaction<Void> tx = storage.getTransaction();
		tx.run(new TxScope<Void>() {

			@Override
			public Void wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					// All fields are written in one transaction scope. Any failure is wrapped and
					// rethrown out of the scope instead of being returned.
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

	@Override
	public Map<String, String> modifyDataFilePaths(final String dsName, Collection<PathInfo> pathInfos,
			final boolean append) throws ApiException {
		// A TreeMap keeps the result sorted by path. It holds only paths that failed, each mapped
		// to its application code string. An empty map means every path was accepted.
		Map<String, String> resultsMap = new TreeMap<String, String>();
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class))
				.getInstance(user);

		// The LinkedHashMap keeps paths in input order for addPaths and the converters. If a path
		// appears twice, it keeps its first position but takes the last PathInfo.
		final Map<String, PathInfo> paths = new LinkedHashMap<String, PathInfo>();
		for (PathInfo pathInfo : pathInfos) {
			String path = pathInfo.getPath();
			Path filePath = new Path(path);
			String scheme = filePath.getScheme();
			if (filePath.isAbsolute()) {
				try {
					LocalHelper.validateAbsolutePath(user, filePath);
				} catch (LocException e) {
					resultsMap.put(path, e.getLocMsg().getCode());
					break;
				}
			} else if (scheme.equals("ds")) {
				filePath = FileHelpers.resolvePath(filePath, Operation.READ, user);
			} else {
				filePath = FileHelpers.resolvePath(filePath, Operation.READ, user);
			}

			// A missing file is reported in the result and skipped. The remaining paths are still
			// processed and stored.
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

				// Without append, every existing path is removed first, even when no new path
				// passed the checks. In that case the data source ends with no paths and its
				// modified date is left unchanged.
				if (append == false) {
					dStorage.deleteDataPaths(dsName, dStorage.getDataSourcePaths(currentDS)
							.toArray(new String[0]));
				}

				try {
					// Converters, the modified date and modifier are updated only when at least
					// one path passed the checks.
					if (paths.size() > 0) {
						dStorage.addPaths(dsName, paths.keySet().toArray(new String[paths.size()]));
						Map<String, String> converters;
						if (append) {
							// In append mode the stored converters are kept, and a converter for
							// an already known path is replaced by the new input specification.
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
					// replaceAll clears both the user and the system attribute maps before the new
					// values are added.
					if (replaceAll) {
						currentDS.getAttributes().clear();
						currentDS.getSystemAttributes().clear();
					}
					final String newDescription = newDS.getDsDescription();
					if (newDescription != null) {
						currentDS.setDescription(newDescription);
					}
					// The public flag is always taken from the request, including when the request
					// is then rejected below.
					currentDS.setPublic(newDS.isPublic());
					// The request is rejected when it would change nothing but the public flag.
					// The exception is wrapped, so updateDataSource is not reached.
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
						// The stored type is copied onto the request so that validation checks it
						// against the real data source type.
						newDS.setDsType(currentDS.getType());

						// For SQL data sources that are not writable, add the system attribute "db.isexisttable" for validation
						boolean notWritableDB = currentDS.getType().equals("sql") &&
								!Boolean.parseBoolean(currentDS.getSystemAttributes().get("writable"));
						if (notWritableDB) {
							newDS.addSystemAttribute("db.isexisttable", "true");
						}

						// Validation runs before the Kerberos substitution and the encryption, so
						// it sees the values as sent.
						validateDatasource(newDS);

						// Remove the "db.isexisttable" system attribute again, it was only needed for validation
						if (notWritableDB) {
							newDS.getSystemAttributes().remove("db.isexisttable");
						}

						// With Kerberos as connect method, drop the token and store "kerberos" as user and password
						final String useKerberos = Config.getString("as.db.connect.method", null);
						// The connect method comes from configuration, not from the request, and
						// the match ignores case.
						if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")) {
							newDS.getSystemAttributes().remove("db.kerberos.token");
							newDS.addSystemAttribute("db.user", "kerberos");
							newDS.addSystemAttribute("db.password", "kerberos");
						}

						// This runs after the Kerberos placeholders are set, so those values also
						// pass through encryption before they are merged.
						encryption(newDS);
						currentDS.addSystemAttributes(newDS.getSystemAttributes());
					}

					// advance the modification date and modifier
					long newModificationTime = System.currentTimeMillis();
					final String newModifier = user.getName();
					currentDS.setModifiedDate(newModificationTime);
					currentDS.setModifiedBy(newModifier);
					// replaceAll is passed on so the store can replace the attribute sets instead
					// of merging them.
					dStorage.updateDataSource(currentDS, replaceAll);
				} catch (Exception e) {
					throw wrapException(e);
				}
				return null;
			}
		});
	}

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
					// Only user attributes count here. System attributes in the request are
					// ignored by this method.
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
					// The columns follow the JDBC getTables layout: 2 is the schema, 3 the table
					// name and 4 the table type.
					rs = dbm.getTables(null, null, null, null);
					while (rs.next()) {
						// for Hive and Impala, only list the tables of the requested database
						if (dbType.equalsIgnoreCase("hive") || dbType.equalsIgnoreCase("hive;flavor=impala")) {
							if ((rs.getString(2) != null && rs.getString(2).equalsIgnoreCase(databaseName))) {
								jsonWriter.openObject();
								// A null schema or type is written as an empty string. The table
								// name is expected to be non-null.
								jsonWriter.field("schema", rs.getString(2) == null ? "" : rs.getString(2).trim());
								jsonWriter.field("table", rs.getString(3).trim());
								jsonWriter.field("type", rs.getString(4) == null ? "" : rs.getString(4).trim());
								jsonWriter.closeObject();
							}
						} else {
							jsonWriter.openObject();
							jsonWriter.field("schema", rs.getString(2) == null ? "" : rs.getString(2).trim());
							jsonWriter.field("table", rs.getString(3).trim());
							jsonWriter.field("type", rs.getString(4) == null ? "" : rs.getString(4).trim());
							jsonWriter.closeObject();
						}
					}
					jsonWriter.closeArray();
					// Closing the writer flushes the UTF-8 bytes into bStream before they are
					// read.
					oswriter.close();
					final byte[] data = compress ? GZIPBytes(bStream.toByteArray()) : bStream.toByteArray();
					// The size passed is the length of the bytes returned, which is the compressed
					// length when compress is true.
					return new SizeableInputStream(new ByteArrayInputStream(data), data.length);
				} catch (Exception e) {
					throw wrapException(e);
				} finally {
					if (rs != null)
						try {
							rs.close();
						} catch (Exception e) {
						}
					// The connection is handed back to its factory rather than closed directly.
					if (con != null && fac != null) {
						fac.release(con);
					}
				}
			}
		});
	}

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
			// A fresh map is passed to the builder, so it gets an empty map when connInfo is null
			// or empty.
			Map<String, String> props = new HashMap<String, String>();
			if (connInfo != null && connInfo.size() > 0) {
				props.putAll(connInfo);
			}

			Collection<DatabaseMetaService.Database> mcol = builder.build(props, user);
			// The "geospatial" name, in any case, selects the flat property layout instead of the
			// database and tables layout.
			if (name.equalsIgnoreCase("geospatial")) {
				toMapServiceJson(writer, mcol);
			} else {
				// Lazy loading is requested with loadtable=lazy, ignoring case.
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
	 * The output is an array of {"database": {...properties, "tables": [...]}}. For example, two
	 * databases with one table each give two entries, and each "tables" array holds one object.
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
			// Without lazy loading, the tables of every database are written.
			if(!lazyload){
				for (DatabaseMetaService.Table t : db.getTables()) {
					writer.openObject();
					Map<String, String> tp = t.getProperties();
					writerProps(writer, tp);
					writer.closeObject();
				}		
			} else {				
				// With lazy loading, only the database whose "name" property matches dbName,
				// ignoring case, gets its tables. Every other database gets an empty "tables"
				// array, and so does every database when dbName is null or empty. Each database is
				// expected to have a "name" property.
				if(dbName != null && !dbName.isEmpty() && db.getProperties().get("name").equalsIgnoreCase(dbName)){
					for (DatabaseMetaService.Table t : db.getTables()) {
						writer.openObject();
						Map<String, String> tp = t.getProperties();
						writerProps(writer, tp);
						writer.closeObject();
					}		
				}				
			}
			
			// The first closeObject ends the "database" object, and the second ends the array
			// entry that wraps it.
			writer.closeArray();
			writer.closeObject();
			writer.closeObject();
		}
		writer.closeArray();
	}

	@SuppressWarnings("deprecation")
	private void writerProps(JsonWriter writer, Map<String, String> p) {
		for (String name : p.keySet()) {
			// A "subLayers" value holds JSON array text and is written as a nested array rather
			// than a string. If that text cannot be parsed, an empty array is written instead.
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

	@Override
	public SizeableInputStream getMapServiceMetas(Map<String, String> connInfo) throws ApiException {
		// Map service metadata is always returned uncompressed.
		return this.getBackendMeta("geospatial", connInfo, false);
	}

	@Override
	@Deprecated
	public SizeableInputStream getHCatalogDatabases(Map<String, String> connInfo, boolean compress)
			throws ApiException {
		return this.getBackendMeta("hcatalog", connInfo, compress);
	}

}
