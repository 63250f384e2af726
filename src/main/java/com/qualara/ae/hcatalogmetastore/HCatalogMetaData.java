/*
 * Reads table and database metadata from a Hive metastore and presents it as DatabaseMetaService
 * databases and tables. build makes a fresh instance whose hiveConf comes from either the passed
 * properties or the global and Hive site configuration, then lists databases at once and each
 * database's tables only when first asked. getTableMetaData and ping open a metastore client per
 * call and close it afterwards. Each client and database listing is created through the
 * HCatalogAuthenticator's non-impersonated authentication for the given user. getHCatSchema first
 * makes sure a serialized write context exists at a file path, then returns the table's column
 * schema serialized as a string.
 */
package com.qualara.ae.hcatalogmetastore;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.hadoopcommon.ConfigLocator;
import com.qualara.ae.hcatalogcommon.HCatalogAuthenticator;
import com.qualara.ae.hcatalogcommon.HCatalogProperty;
import com.qualara.ae.hcatalogcommon.HCatalogUtils;
import com.qualara.ae.hcatalogmetastore.authorization.HiveAuthorizer;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.HiveMetaStoreClient;
import org.apache.hadoop.hive.metastore.api.FieldSchema;
import org.apache.hadoop.hive.metastore.api.MetaException;
import org.apache.hadoop.hive.metastore.api.NoSuchObjectException;
import org.apache.hadoop.hive.metastore.api.SerDeInfo;
import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.metastore.api.Table;
import org.apache.hive.hcatalog.common.HCatUtil;
import org.apache.hive.hcatalog.data.schema.HCatSchema;
import org.apache.hive.hcatalog.data.schema.HCatSchemaUtils;
import org.apache.hive.hcatalog.data.transfer.DataTransferFactory;
import org.apache.hive.hcatalog.data.transfer.HCatWriter;
import org.apache.hive.hcatalog.data.transfer.WriteEntity;
import org.apache.hive.hcatalog.data.transfer.WriterContext;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HCatalogMetaData implements DatabaseMetaService.MetaBuilder {
	
	private static final Logger log = Logger.getLogger(HCatalogMetaData.class);
	
	/**
	 * Maps a table's serialization library class name to a storage kind; a type may accept several
	 * class names.
	 */
	public static enum TableType{
		unknown("__UNKNOWN__"),
		xml("com.ibm.spss.hive.serde2.xml.XmlSerDe"),
		hbase("org.apache.hadoop.hive.hbase.HBaseSerDe"),
		accumulo("org.apache.accumulo.storagehandler.AccumuloSerde","org.apache.hadoop.hive.accumulo.serde.AccumuloSerDe"),
		oracle("com.ibm.spss.hcatalog.oracle.kv.OracleKVSerDe","org.vilcek.hive.kv.KVHiveSerDe"),
		mongo("com.mongodb.hadoop.hive.BSONSerDe"),
		cassandra("org.apache.hadoop.hive.cassandra.serde.cql.CqlSerDe","org.apache.hadoop.hive.cassandra.serde.CassandraColumnSerDe");
		/**
		 * Filled once by the constructor; accept is an exact, case-sensitive set lookup.
		 */
		private Set<String> serDes= new HashSet<String>();
		private TableType(String ...serDe){
			for(String s:serDe){
				serDes.add(s);
			}
		}
		
		/**
		 * For example, "org.vilcek.hive.kv.KVHiveSerDe" is accepted by oracle, while a name listed
		 * under no constant is accepted by none.
		 */
		boolean accept(String serDe){
			return serDes.contains(serDe);
		}
	};
	
	/**
	 * Every TableType needs an entry here, or the lookup in getTables returns null and that table
	 * is skipped with an info log.
	 */
	private static final Map<TableType,TableParameterProcessor> PROCESSORS= new HashMap<TableType,TableParameterProcessor>();
	static{
		// Each of the seven types is given its own UnknownParameterProcessor instance.
		PROCESSORS.put(TableType.unknown,new UnknownParameterProcessor());
		PROCESSORS.put(TableType.hbase,new UnknownParameterProcessor());
		PROCESSORS.put(TableType.accumulo,new UnknownParameterProcessor());
		PROCESSORS.put(TableType.oracle,new UnknownParameterProcessor());
		PROCESSORS.put(TableType.mongo,new UnknownParameterProcessor());
		PROCESSORS.put(TableType.cassandra,new UnknownParameterProcessor());
		PROCESSORS.put(TableType.xml,new UnknownParameterProcessor());
	}
	
	/**
	 * Written only by setHiveConf; every client, authorizer and write context of this instance
	 * reads its settings from here.
	 */
	private HiveConf hiveConf = new HiveConf();
	/**
	 * Set only by build, on the new instance it creates, never on the instance build is called on.
	 */
	private boolean simple = false;
	
	/**
	 * Each HCatalog property is taken from the global Config first and from the Hive site files
	 * second; props starts empty, so its lookup never supplies a value here.
	 */
	public HCatalogMetaData(){
		Map<String,String> props = new HashMap<String,String>();
		// Hive site settings for the HIVE component; they are the last source consulted for each
		// property.
		Map<String,String> configuration = ConfigurationLoader.load(ConfigLocator.Component.HIVE);
		for(String param: HCatalogProperty.getPropertyNames()){
			String value=props.get(param);
			if(StringUtils.isEmpty(value)){
				value = Config.getString(param);
				if(StringUtils.isEmpty(value)){
					value = configuration.get(param);
					if(StringUtils.isEmpty(value)){
						// A property missing from both sources gets no entry at all, rather than
						// an empty value.
						continue;
					}
				}
				props.put(param, value);
			}
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("HCatalogMetaData<init>: HiveConfiguration => "+props);
		}
		setHiveConf(toProperties(props));
	}
	
	/**
	 * Only the metastore URIs, SASL flag and Kerberos principal are copied into hiveConf, and
	 * local metastore mode is always switched off.
	 */
	private void setHiveConf(Properties properties){
		HCatalogProperty.LOCAL.setBoolean(hiveConf, false);
		String uris = HCatalogProperty.URIS.getString(properties);
		String sasl=HCatalogProperty.SASL_ENABLED.getString(properties);
		String principal=HCatalogProperty.KERBEROS_PRINCIPAL.getString(properties);
		HCatalogProperty.URIS.setStrings(hiveConf, uris);
		HCatalogProperty.SASL_ENABLED.setBoolean(hiveConf, sasl);
		HCatalogProperty.KERBEROS_PRINCIPAL.setStrings(hiveConf, principal);
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("HCatalogMetaData.setHiveConf: principal="+principal+", uris="+uris+", sasl="+sasl);
		}
		
	}
	
	/**
	 * Uses the given properties alone; unlike the no-argument constructor, no global or site
	 * configuration is consulted.
	 */
	public HCatalogMetaData(Properties properties) {
		setHiveConf(properties);
	}
	
	public HCatalogMetaData(Map<String,String> map) {
		this(toProperties(map));
	}
	
	/**
	 * A null map gives empty Properties; since Properties is a Hashtable, a null key or value in
	 * the map makes put throw NullPointerException.
	 */
	private static Properties toProperties(Map<String, String> map) {
		Properties properties = new Properties();
		if (map != null) {
			for(Map.Entry<String, String> entry: map.entrySet()) {
				properties.put(entry.getKey(), entry.getValue());
			}
		}
		return properties;
	}
	
	/**
	 * Any failure, including failure to create the client, becomes a CANNOT_ACCESS_HCATALOG
	 * LocException; close accepts the null left when creation fails.
	 */
	public void ping(){
		HiveMetaStoreClient hiveMetastoreClient=null;
		try{
			hiveMetastoreClient=getHiveMetaStoreClient(null);
			hiveMetastoreClient.getDatabase("default");
		}catch(Throwable e){
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot fetch database information:",e);
			}
			throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG),e);
		}finally{
			close(hiveMetastoreClient);
		}
	}
	
	/**
	 * Builds one lazy Database per database name; table lists are only read from the metastore on
	 * the first getTables call and then cached.
	 */
	private Collection<DatabaseMetaService.Database>  databasesInfo(final User user) {
		// Only building the database list is wrapped here; failures in a database's getTables
		// happen later, outside this try.
		try{
			List<DatabaseMetaService.Database> res = new ArrayList<DatabaseMetaService.Database>();
			// The client stays open: tables are fetched lazily through it
			final HiveMetaStoreClient hiveMetastoreClient=getHiveMetaStoreClient(user);
			// One authorizer is shared by the lazy table listings of every database returned.
			final HiveAuthorizer authorizer = new HiveAuthorizer(hiveConf,user);
			List<String> databases =getAllDatabases(hiveMetastoreClient,user);
			for(final String database:databases){
				// The only database property is its name.
				final Map<String,String> dp=new HashMap<String,String>();
				dp.put("name", database);
				DatabaseMetaService.Database databaseObj =new DatabaseMetaService.Database(){
					// Once filled, the same list is returned on every later call, so tables added
					// to or dropped from the metastore afterwards are not seen.
					private List<DatabaseMetaService.Table> tlist=null;
					@Override
					public Map<String, String> getProperties() {
						return dp;
					}
					private String getDBName(){
						return dp.get("name");
					}
					@Override
					public Collection<DatabaseMetaService.Table> getTables() {
						if(tlist==null){
							String databaseName = getDBName();
							List<String> tables = null;
							try {
								tables = hiveMetastoreClient.getAllTables(databaseName);
							} catch (Exception e) {
								// If listing fails, tables stays null and the loop below throws,
								// so this database's getTables call fails.
								tables = null;
							}
							// The list is assigned before it is filled, so after the first call
							// throws, later calls return the empty list instead of retrying.
							tlist=new ArrayList<DatabaseMetaService.Table>();
							for(String table:tables){
								try{
									final Map<String,String> tableProp =new HashMap<String,String>();
									// One metastore call per table; any failure for a single table
									// is logged at info level and that table is left out, while
									// the rest are still listed.
									org.apache.hadoop.hive.metastore.api.Table tableMetadata = hiveMetastoreClient.getTable(databaseName, table);
									// Tables the authorizer rejects are left out of the list
									// without any log entry.
									if(authorizer.authorize(tableMetadata)){
										tableProp.put("name", table);
										StorageDescriptor storageDescriptor= tableMetadata.getSd();
										SerDeInfo serdeInfo=storageDescriptor.getSerdeInfo();
										TableType tableType=getTableType(serdeInfo);
										tableProp.put("type", tableType.toString());
										Map<String,String> props = PROCESSORS.get(tableType).extractProperties(tableMetadata);
										// In simple mode only the kv.parent.key property is kept,
										// and only when present; otherwise every extracted
										// property is copied.
										if(simple){
											// For example, extracted properties {kv.parent.key=p,
											// other=x} leave tableProp with name, type and
											// kv.parent.key=p only.
											String parentKey = "kv.parent.key";
											String key = props.get(parentKey);
											if(key != null){
												tableProp.put(parentKey, key);
											}
										}else{
											tableProp.putAll(props);
										}
										// The table object hands out the same map it was built
										// with, not a copy.
										tlist.add(new DatabaseMetaService.Table(){
											@Override
											public Map<String, String> getProperties() {
												return tableProp;
											}									
										});
									}
								}catch(Exception e){
									if (log.isEnabledFor(Level.INFO)) {
										log.info("Cannot access Hive table "+getDBName()+"."+table+": "+e.getMessage());
									}
								}
							}
						}
						return tlist;
					}
				};	
				res.add(databaseObj);
			}
			return res;
		}catch(Throwable e){
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot fetch database information:",e);
			}
			throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG),e);
		}
	}
	
	/**
	 * Configured means a metastore URI is set; no connection is attempted.
	 */
	private boolean isConfigured() {
		// Reads the URIs that setHiveConf copied into hiveConf.
		return  HCatalogProperty.URIS.getString(hiveConf) != null;
	}

	
	private void close(HiveMetaStoreClient hiveMetastoreClient){
		if(hiveMetastoreClient!=null){
			hiveMetastoreClient.close();   
		}
	}
	
	
	/**
	 * Falls back to unknown when the SerDe info or its library is missing, or when no type accepts
	 * the library name.
	 */
	private TableType getTableType(SerDeInfo serDeInfo){
		// Returned unchanged when the SerDe info is null or its library name is empty.
		TableType tableType=TableType.unknown;
		if(serDeInfo!=null){
			String serializationLib = serDeInfo.getSerializationLib();
			if (!StringUtils.isEmpty(serializationLib)){
				// Constants are tried in declaration order and the first that accepts wins.
				for(TableType value:TableType.values()){
					if(value.accept(serializationLib)){
						tableType=value;
						break;
					}
				}
			}
		}
		return tableType;
		
	}
	
	/**
	 * An empty database name means the default database; the client is always closed before
	 * returning.
	 */
	public TableMetaData getTableMetaData(String databaseName, String tableName,User user){
		HiveMetaStoreClient hiveMetastoreClient=null;
		try{
			if(StringUtils.isEmpty(databaseName)){
				databaseName="default";
			}
			hiveMetastoreClient=getHiveMetaStoreClient(user);
			// A missing table raises NoSuchObjectException, mapped below to
			// CANNOT_FIND_HCATALOG_TABLE.
			Table table = hiveMetastoreClient.getTable(databaseName, tableName);
			StorageDescriptor storageDescriptor= table.getSd();
			SerDeInfo serdeInfo=storageDescriptor.getSerdeInfo();
			String location=storageDescriptor.getLocation();
			// Unlike getTableType, this step does not check for a null storage descriptor or SerDe
			// info; an exception here is turned into CANNOT_ACCESS_HCATALOG by the generic catch.
			Map<String,String> serDeParameters = serdeInfo.getParameters();
			Map<String,String> tableParameters =table.getParameters();
			TableType tableType=getTableType(serdeInfo);
			List<FieldSchema> schema = hiveMetastoreClient.getSchema(databaseName, tableName);
			List<FieldSchema> partitions = table.getPartitionKeys();
			return
				new TableMetaData().
				withTableParameters(tableParameters).withSerDeParameters(serDeParameters).
				withSchema(schema).withPartitions(partitions).withTableType(tableType).
				withLocation(location).withTable(table);
		}catch(NoSuchObjectException e){
			// For example, database "sales" and table "orders" are reported as "sales.orders".
			throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_FIND_HCATALOG_TABLE, getCanonicalTableName(databaseName, tableName)),e);
		}catch(Exception e){
			throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG),e);
		}finally{
			close(hiveMetastoreClient);
		}
	}
	
	/**
	 * The client is created under non-impersonated authentication for the given user, which may be
	 * null as in ping.
	 */
	private HiveMetaStoreClient getHiveMetaStoreClient( User user){
		 // Captured in a final local so the anonymous callback can use it.
		 final HiveConf conf = hiveConf;
		 FileSystemAuth fileSystemAuth = HCatalogAuthenticator.getInstance().getFileSystemAuthenticator(hiveConf);
		 return fileSystemAuth.nonImpersonatedAuth(user, new FileSystemAuth.Callback<HiveMetaStoreClient>() {
			@Override
			public HiveMetaStoreClient call() {
				try {
					// Creating the client connects to the metastore; a MetaException becomes
					// CANNOT_ACCESS_HCATALOG.
					return new HiveMetaStoreClient(conf);
				} catch (MetaException e) {
					throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG),e);
				}
			}
		});
		
	}
	
	private List<String> getAllDatabases(final HiveMetaStoreClient hiveMetastoreClient,User user){
		FileSystemAuth fileSystemAuth = HCatalogAuthenticator.getInstance().getFileSystemAuthenticator(hiveConf);
		return fileSystemAuth.nonImpersonatedAuth(user, new FileSystemAuth.Callback<List<String>>() {
			@Override
			public List<String> call() {
				try {
					// Runs inside the same non-impersonated authentication as client creation; a
					// Thrift failure becomes CANNOT_ACCESS_HCATALOG.
					return hiveMetastoreClient.getAllDatabases();
				} catch (org.apache.thrift.TException e) {
					throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG),e);
				}
			}
		});
	}
	
	/**
	 * An empty or null database becomes "default", so (null, "t") gives "default.t" and ("db",
	 * "t") gives "db.t".
	 */
	private static String getCanonicalTableName(String database,String table){
		StringBuilder stringBuilder=new StringBuilder();
		stringBuilder.append(StringUtils.isEmpty(database)?"default":database).append('.').append(table);
		return stringBuilder.toString();
	}

	@Override
	public Collection<DatabaseMetaService.Database> build(Map<String, String> props, User user) {
		// Passed properties are used only when they include the metastore URIs; otherwise settings
		// come from the global and Hive site configuration.
		HCatalogMetaData meta = props != null && props.get(HCatalogProperty.URIS.getPropertyName()) != null ? 
				new HCatalogMetaData(props) : new HCatalogMetaData();
		String simple = props != null ? props.get("hive.simple.meta") : null;
		// Simple mode is enabled only by the value true, ignoring case.
		if( simple != null && simple.equalsIgnoreCase("true")){
			// Only the new instance is affected, and it is the one whose lazy databases are
			// returned.
			meta.simple = true;
		}
		// The returned databases keep using the new instance's hiveConf, simple flag and open
		// client for their later table listings.
		return meta.databasesInfo(user);
	}
	
	@Override
	public boolean isConfigured(Map<String, String> props) {
		// Unlike build, any non-empty map is used even without URIs; then isConfigured is false,
		// whereas build would have fallen back to the global configuration.
		HCatalogMetaData meta = props != null && !props.isEmpty() ? new HCatalogMetaData(props) : new HCatalogMetaData();
		return meta.isConfigured();
	}

	public String getHCatSchema(String databaseName, String tableName, User user, Map<String, String> partitionValues, Path wrieCxtPath) {
		try{
			// The write context is prepared before the schema is read, so a failure there stops
			// the call; every exception, including LocExceptions from getTableMetaData, is
			// rewrapped as CANNOT_ACCESS_HCATALOG.
			prepareWriteContext(databaseName, tableName, user, partitionValues, wrieCxtPath);
			TableMetaData tableMetaData=getTableMetaData(databaseName, tableName, user);
			// Converts the metastore FieldSchema list into an HCatSchema, which HCatUtil.serialize
			// turns into a string.
			HCatSchema hCatSchema = HCatSchemaUtils.getHCatSchema(tableMetaData.getSchema());
			return HCatUtil.serialize(hCatSchema);
		}catch(Exception e){
			throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG),e);
		}
	}

	private void prepareWriteContext(String databaseName, String tableName, User user, Map<String, String> partitionValues, Path wrieCxtPath) {
		// The file system is opened as the given user, so the existence check and the file
		// creation run with that user's access.
		FileSystemProvider provider= ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
		FsOutputStream fos = null;
		try{
			// An existing context file is reused as is and never rewritten.
			if(provider.exists(wrieCxtPath)){
				return;
			}
			// Names the target database, table and partition values of the write being prepared.
			WriteEntity.Builder builder = new WriteEntity.Builder();
			WriteEntity entity =
			builder.withDatabase(databaseName).withTable(tableName).withPartition(partitionValues).build();
			// Starts from an empty map and merges in settings from hiveConf so the writer reaches
			// the same metastore.
			Map<String, String> config = new HashMap<String, String>();
			HCatalogUtils.mergeConfiguration(hiveConf, config);
			HCatWriter writer = DataTransferFactory.getHCatWriter(entity, config);
			// Prepares the write through HCatalog and yields the context that is then stored with
			// Java serialization.
			WriterContext ctx = writer.prepareWrite();
			fos = provider.createFile(wrieCxtPath, true);
			// The object stream is never closed itself; the flush below pushes its buffered bytes
			// into fos before fos is closed, and without it part of the context could be lost.
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(ctx);
			oos.flush();
			// Closing here lets a close failure surface as an error; the finally close covers the
			// failure paths.
			fos.close();
		}catch(Exception e){
			throw new LocException(new LocMsg(HCatalogMetastoreMessages.CANNOT_ACCESS_HCATALOG),e);
		}finally{
			IOUtils.close(fos);
		}
		
	}
}
