/*
 * Turns the JSON read configuration of an ASL call into a ReadData that says what to read and from
 * where. The constructor captures the current ASL params, hooks, user and a file system bound to
 * that user. extractData then uses one configuration section, picked in a fixed priority order,
 * and builds a typed ReadData from it. It keeps all other fields as extra parameters, asks the
 * DataReadProvider registered for the type to build input locations, validates them, and flattens
 * each one for the user. Absolute paths are validated for the user; relative ones go through the
 * hooks' input path transformer when hooks exist.
 */
package com.qualara.ae.aslfunctionsprovider.dataread;

import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.JsonUtils;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.aslfunctionsprovider.utils.DataModelHelpers;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.helpers.db.DBDSHelpers;
import com.qualara.ae.helpers.db.properties.JDBCConnectionProperties;
import com.qualara.ae.helpers.db.properties.JDBCConnectionPropertiesFactory;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.persistence.data.DataConverter;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonHelper;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Helper class that validates
 * the inline parameters and
 * returns ReadData object
 *
 */
public final class DataReadConfigurationHelper {
	
	private static final Logger log = Logger.getLogger(DataReadConfigurationHelper.class);

	/**
	 * PathService to resolve paths
	 */
	private static PathService ps = ServiceRegistrar.get().getService(PathService.class);


	/**
	 * Property key set to "true" when a resolved location is absolute; it is never set to "false",
	 * so a missing key means relative.
	 */
	private static final String IS_ABSOLUTE = "isAbsolute";

	/**
	 * Key under which each read properties object stores its resolved location; for filesystem
	 * entries it replaces the "path" key.
	 */
	private static final String LOCATION = "location";

	/**
	 * JSON Field representing path
	 */
	private static final String PATH = "path";

	/**
	 * JSON Field representing dataModel
	 */
	private static final String DATA_MODEL = "dataModel";

	/**
	 * JSON Field representing filesystem
	 */
	private static final String FILE_SYSTEM = "filesystem";


	/**
	 * Private constant for DB Username
	 */
	private static final String DB_USERNAME = "db.username";

	/**
	 * Private constant for DB Password
	 */
	private static final String DB_PASSWORD = "db.password";

	/**
	 * Private constant for DB Kerberos Token
	 */
	private static final String DB_KRBTOKEN = "db.kerberos.token";
	
	/**
	 * JSON Field representing hcatalog
	 */
	private static final String HCATALOG = "hcatalog";



	/**
	 * JSON Field representing sql
	 */
	private static final String SQL = "sql";

	/**
	 * JSON Field representing file
	 */
	private static final String FILE = "file";

	/**
	 * JSON Field representing geospatial
	 */
	private static final String GEOSPATIAL = "geospatial";

	/**
	 * JSON Field representing database
	 */
	private static final String DATABASE = "database";

	
	/**
	 * JSON Field representing parser
	 * Parsers are obtained by guessing data type
	 */
	private static final String PARSER = "parser";

	/**
	 * JSON Field representing decompressor
	 * Decompressors are obtained by guessing data type
	 */
	private static final String DECOMPRESSOR = "decompressor";
	/**
	 * JSON Field representing data source
	 */
	private static final String DATA_SOURCE = "dataSource";
	
	/**
	 * Geospatial locations starting with either prefix are kept as given; the lowercased location
	 * is compared against them.
	 */
	private static final String HTTP_PROTOCOL = "http://";
	private static final String HTTPS_PROTOCOL = "https://";
	
	/**
	 * JSON Field representing data password
	 */
	private static final String DATA_PASSWORD = "dataPassword";
	
	/**
	 * Set containing valid data source types
	 */
	private static Set<String> knownDataSourceTypes = new HashSet<String>();
	
	
	static{
		knownDataSourceTypes.add(FILE);
		knownDataSourceTypes.add(SQL);
		knownDataSourceTypes.add(HCATALOG);
		knownDataSourceTypes.add(GEOSPATIAL);
	}


	/**
	 * Single parameter input
	 */
	private  JValue conf;
	
	/**
	 * File System provider for the user
	 */
	private FileSystemProvider fs;
	/**
	 * ASL params of the scope that was active when this helper was built.
	 */
	private AslParams compCtx;
	private User user;
	/**
	 * May be null; every use checks it first, and without hooks relative paths are left
	 * untransformed.
	 */
	private AslHooks hooks;

	/**
	 * Constructor accepting a single parameter
	 * conf
	 */
	public DataReadConfigurationHelper(JValue readConf){
		this.conf = readConf;
		// Captures the params at construction, so later calls use this snapshot rather than
		// whatever scope is active when they run.
		compCtx = AslParamsScope.get().getValue();
		hooks = compCtx.getRef(AslHooks.class);
		user = compCtx.getRef(User.class);
		// File system bound to the user; used to read data model files and to test whether data
		// source paths are directories.
		this.fs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
		// The context value is only logged here.
		String context = compCtx.get("context");
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("ASL context path " + context);
		}
		if(log.isEnabledFor(Level.DEBUG)){
			log.debug("User context path " + user.getContextPath());
		}
	}

	/**
	 * Method that processes input parameters
	 * and returns ReadData object with flattened
	 * input locations.
	 */
	public ReadData extractData(final String branch) {
		// Locations in this result are already validated but not yet expanded.
		ReadData res = extractPartiallyResolvedData(branch);
		List<LocInfo> locs = res.getInputLocations();

		// Each location is expanded for the user into its concrete parts, so one location may
		// yield several; the results are concatenated in input order.
		Iterable<LocInfo> infos = new MonadicIterable<LocInfo>(locs).flatMap(
			new Function1<LocInfo, Iterable<LocInfo>>() {					
				@Override
				public Iterable<LocInfo> apply(LocInfo in) {
					Collection<LocInfo> content = in.withUser(user).flatten();
					return content;
				}
			});
		// Copies the partial result and replaces its locations with the flattened ones.
		return (new ReadData(res)).withInputLocations(infos);
	}

	private ReadData extractPartiallyResolvedData(String branch) {
		JObject jo = conf.getJObject();
		
		ReadData compParams = null;
		List<Parameter> extraParams = new ArrayList<Parameter>();


		// Only the first section present, in the order dataSource, filesystem, geospatial,
		// database, is used; later sections are ignored. If none is present, compParams stays null
		// and the method ends with NO_INPUT_DATA.
		String dataSourceField = jo.getString(DATA_SOURCE);
		if(dataSourceField != null) {
			compParams = processDataSourceParam(dataSourceField);
		} else {
			JObject fsField = jo.getObject(FILE_SYSTEM);
			if(fsField != null) {
				compParams = processFileSystemParam(fsField);
			}else{
				JObject gsField = jo.getObject(GEOSPATIAL);
				if(gsField != null){
					compParams = processGeoSpatialParam(gsField);
				}else{
					JObject dbField = jo.getObject(DATABASE);
					if(dbField != null){
						compParams = processDatabaseParam(dbField);
					}
				}
			}
		}


		// Every field except the four section names becomes an extra parameter, whether or not a
		// section matched.
		for(Parameter pv : AslAfConvert.toParameters(
				AslAfConvert.jsonToParameters(
						new JValue(jo), 
						new String[]{DATA_SOURCE, FILE_SYSTEM, GEOSPATIAL, DATABASE}))){
			extraParams.add(pv);
		}

		List<LocInfo> inputs = new ArrayList<LocInfo>();
		// Combines the user, the section result and the extra parameters; locations are attached
		// afterwards.
		ReadData readData = (new ReadData.Builder()).setUser(user).setReadData(compParams).setExtraParams(extraParams).build();

		if(compParams != null) {
			for(LocInfo li : extractLocations(branch, compParams)) {
				inputs.add(li); 
			}
		}
	
		// An empty list is an error, whether no section matched or the provider built nothing.
		// Validation runs only after the locations are attached.
		if(inputs.size() > 0){
			readData = readData.withInputLocations(inputs);
			validateReadData(user, readData);
			return readData;
		}

		throw new EvaluationException(
			new LocMsg(AslFunctionsProviderMessages.NO_INPUT_DATA)
		);
	}

	private ReadData processDatabaseParam(JObject databaseObject) {
		// The data model is optional; a missing dataModel field gives a null model.
		String dataModelLocation = databaseObject.getString(DATA_MODEL);

		DataModel dataModel = readDataModelByLocation(dataModelLocation);

		JObject attrsObject = databaseObject.getObject("attributes");
		Map<String, String> dbAttrs = new HashMap<String, String>();
		try {
			for (String key : attrsObject.getFields()) {
				// Only db.password, matched in any case, is Base64-decoded; for example "c2VjcmV0"
				// becomes "secret". Every other attribute is copied as given.
				if (key.equalsIgnoreCase(DB_PASSWORD)) {
					dbAttrs.put(
						key,
						new String(
							Base64.decodeBase64(
								attrsObject.getString(key).getBytes("UTF-8")
							)
						)
					);
				} else {
					dbAttrs.put(key, attrsObject.getString(key));
				}
			}
		}catch (UnsupportedEncodingException e){
			// Reached only if UTF-8 encoding is unavailable; it is reported as an invalid
			// db.password parameter.
			throw new EvaluationException(
				new LocMsg(
					AslFunctionsProviderMessages.INVALID_PARAMETER,
					new Object[] { DB_PASSWORD }
				)
			);
		}

		//Set max splits of 8 default
		if(!dbAttrs.containsKey("db.maxsplits")){
			// The default of 8 applies only when the caller gave no db.maxsplits.
			dbAttrs.put("db.maxsplits", "8");
		}
		// When as.db.connect.method is Kerberos in any case and the user has a Kerberos token with
		// a serialized form, the token is added and the credentials are dropped. Otherwise the
		// credentials stay as supplied.
		String useKerberos = Config.getString("as.db.connect.method", null);
		if (useKerberos != null
				&& useKerberos.equalsIgnoreCase("Kerberos")) {
			String strKerberosToken = null;
			AuthenticationToken authToken = user.getAuthenticationToken();
			if (authToken != null && authToken instanceof KerberosAuthenticationToken) {
				KerberosAuthenticationToken token = (KerberosAuthenticationToken) authToken;
				strKerberosToken = token.getSerializedKerberosAuthenticationToken();
				if (strKerberosToken != null) {
					dbAttrs.put(DB_KRBTOKEN, strKerberosToken);
					// The Kerberos token replaces the username and password
					dbAttrs.remove(DB_USERNAME);
					dbAttrs.remove(DB_PASSWORD);
				}
			}
		}

		// Derived JDBC entries are added before the map is stored in the result.
		injectJDBCConfiguration(dbAttrs);

		// The empty props list makes extractLocations call buildLoc once with empty Properties.
		return (new ReadData.Builder()).setDataModel(dataModel)
				.setAttributes(dbAttrs).setUser(user)
				.setProps(new ArrayList<Properties>())
				.setType(SQL)
				.build();
	}

	private ReadData processGeoSpatialParam(JObject geospatialObject) {
		String dataModelLocation = geospatialObject.getString(DATA_MODEL);
		DataModel dataModel = readDataModelByLocation(dataModelLocation);
		// The whole geospatial object becomes the read properties; dataModel is removed so that
		// only read settings remain.
		Properties props = (Properties)JsonHelper.jsonToProps(JsonUtils.termToJObject(geospatialObject));
		props.remove(DATA_MODEL);
		String location = props.getProperty(LOCATION);
		// URLs starting with http or https are passed through exactly as given. Any other value is
		// treated as a path; the check is case-insensitive and matches the protocol only at the
		// start of the string. A missing location property fails here on null.
		if (!location.toLowerCase().startsWith(HTTP_PROTOCOL) && !location.toLowerCase().startsWith(HTTPS_PROTOCOL)) {
			Path path = new Path(location);
			// Absolute paths are validated for the user, stored as a URI and flagged. Relative
			// paths are only transformed by the hooks.
			if (path.isAbsolute()) {
				Commons.validateAbsolutePath(user, path);
				props.setProperty(LOCATION, path.asUri());
				props.setProperty(IS_ABSOLUTE, "true");
			} else {
				if(hooks != null){
					path = hooks.getAslInputPathsTransformer().apply(path);
				}
				props.setProperty(LOCATION, path.asUri());
			}
		}else{
			props.setProperty(LOCATION, location);

		}
		// A type of shp in any case selects shapefile_parser; any other type selects
		// esridata_parser.
		props.setProperty("name", (props.getProperty("type").equalsIgnoreCase("shp")) ? "shapefile_parser" : "esridata_parser");
		// Passes an empty extension, so the name set above is the only selector given.
		props = ParserProvider.resolveParser("", props);
		List<Properties> listProps = new ArrayList<Properties>();
		listProps.add(props);
		// One properties entry, so the provider builds exactly one location.
		return (new ReadData.Builder()).setDataModel(dataModel).setAttributes(new HashMap<String,String>(0)).setUser(user).setProps(listProps).setType(GEOSPATIAL).build();
	}
	
	private ReadData processFileSystemParam(JObject filesystemObject) {
		String dataModelLocation = filesystemObject.getString(DATA_MODEL);
		DataModel dataModel = readDataModelByLocation(dataModelLocation);

		// Each element of the locations array becomes one Properties object and, later, one
		// location.
		JArray locationsArray = filesystemObject.getArray("locations");

		List<Properties> lp = JsonHelper.jsonToProps(JsonUtils.termToJArray(locationsArray));

		for(Properties props:lp){
			String strPath = props.getProperty(PATH);
			// One entry without a usable path aborts the whole read, not just that entry.
			if(strPath == null || strPath.isEmpty()){
				throw new EvaluationException(
					new LocMsg(AslFunctionsProviderMessages.NO_INPUT_DATA)
				);
			}
			Path path = new Path(strPath);
			// Takes the extension of the last path part, for example csv for data/sales.csv. It is
			// read from the path as written, before any hook transform.
			Tuple2<String, String> ne = FileUtils.getNameAndExtension(path.lastPart());
			// The parser comes from the extension together with any explicit parser object of the
			// entry.
			Properties parser = ParserProvider.resolveParser(ne._2(), (Properties)props.get(PARSER));
			props.remove(PATH);
			if(path.isAbsolute()){
				Commons.validateAbsolutePath(user, path);
				// Absolute paths are stored as a plain string, while relative ones below are
				// stored as a URI.
				props.setProperty(LOCATION, path.asString());
				props.setProperty(IS_ABSOLUTE, "true");
			} else {
				if(hooks != null){
					path = hooks.getAslInputPathsTransformer().apply(path);
				}
				props.setProperty(LOCATION, path.asUri());
			}
			props.put(PARSER, parser);
			// Text after the last dot of the final part, taken after any transform. For
			// sales.csv.gz it is gz; with no dot, lastIndexOf gives -1 and the whole name is
			// returned.
			String extension = path.lastPart().substring(path.lastPart().lastIndexOf(".") + 1);
			// A decompressor is added only when one is registered under that extension.
			if(CompressorProvider.hasCompressorByNameExist(extension)){
				props.put(DECOMPRESSOR, CompressorProvider.resolveCompressor(extension));
			}
		}

		
		return (new ReadData.Builder()).setDataModel(dataModel)
				.setAttributes(new HashMap<String,String>(0)).setUser(user)
				.setProps(lp)
				.setType(FILE)
				.build();
	}

	private DataModel readDataModelByLocation(String dataModelLocation) {		
		DataModel dataModel = null;
		//If data model is specified
		if (dataModelLocation != null) {
			Path aslPath = new Path(dataModelLocation);
			// An absolute path is validated and used as is. A relative one goes through the hook
			// transformer and is then resolved for reading by the PathService.
			if(aslPath.isAbsolute()){
				Commons.validateAbsolutePath(user, aslPath);
			}
			Path fullPath = aslPath.isAbsolute() ? aslPath : ps.resolvePath(hooks != null ? hooks.getAslInputPathsTransformer().apply(aslPath): aslPath, user, Operation.READ);
			
			dataModel = new DataModel();
			// readDataModel returns null for a missing file, and that null is passed to
			// fromXMLString.
			dataModel.fromXMLString(readDataModel(fs, fullPath));
		}
		return dataModel;
	}

	private void validateReadData(User user, ReadData readData) {
		if(readData != null){
			String dataType = readData.getType();
			// Only FILE results are checked; the other types pass unchanged.
			if(FILE.equals(dataType)){
				List<LocInfo> locInfos = readData.getInputLocations();
				if(locInfos != null) {
					for (LocInfo locInfo : locInfos) {
						// Every FILE location is cast to FileLocInfo.
						FileLocInfo fileLocInfo = (FileLocInfo) locInfo;
						Path path = fileLocInfo.getPath();
						if(path != null){
							Properties properties = fileLocInfo.getReadProps();
							// A location without read properties has no parser attached. The error
							// names the resolved path when there is one, otherwise it reports that
							// there is no input.
							if(properties == null || properties.isEmpty()){
								// A path with no parts is used as is; an absolute path is used as
								// is; a relative path is transformed and then resolved for
								// reading.
								Path logicalPath = (!path.getParts().isEmpty()) ? (path.isAbsolute()) ? path : ps.resolvePath(hooks != null ? hooks.getAslInputPathsTransformer().apply(path) : path, user, Operation.READ) : path;
								if(logicalPath != null && !logicalPath.asString().trim().isEmpty()) {
									throw new EvaluationException(
											new LocMsg(AslFunctionsProviderMessages.PARSER_NOT_DEFINED, new Object[]{logicalPath.asString()}));
								}else {
									throw new EvaluationException(
											new LocMsg(AslFunctionsProviderMessages.NO_INPUT_DATA));
								}
							}
						}
					}
				}
			}

		}
	}


	/**
	 * Method that extracts associated data and decided
	 * which DataReadProvider provider to call, as well as
	 * sets up propre parameters to call provider.
	 * 
	 * @param meta
	 * @return
	 */
	private Iterable<LocInfo> extractLocations(String branch, ReadData meta) {
		String dt = meta.getType();

		List<LocInfo> ret = new ArrayList<LocInfo>();
		
		// The provider is chosen by the data type; a type without a provider fails with an error
		// naming the type.
		DataReadProvider drp =  ServiceRegistrar.get().getService(DataReadProviderService.class).getProvider(dt);
		if(drp == null) {
			throw new EvaluationException(
				new LocMsg(AslFunctionsProviderMessages.UNABLE_TO_READ_DATA_SOURCE_TYPE, new Object[] { dt})
			);
		}
		
	
		List<Properties> props = meta.getProps();
		// With no props, buildLoc is called once with empty Properties and a null result is
		// dropped. Otherwise buildLoc is called once per entry and every result is added.
		if(props.isEmpty()) {
			LocInfo buildLoc = drp.buildLoc(meta, branch, new Properties());
			if(buildLoc != null) {
				ret.add(buildLoc);
			}
		} else {
			for(Properties p: props) {
				ret.add(drp.buildLoc(meta, branch, p));
			}
		}
		
		return ret;
	}
	
	  
	private void checkAssociatedProject(Path path, String dataSourceName,
			Consumer consumer) {

		// Absolute paths are not tied to a project and skip the check.
		if (path.isAbsolute()) {
			return;
		}

		// The first part of a relative path names the project, for example sales for
		// sales/data/x.csv.
		final String project = path.getPart(0);
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class)
				.createForConsumer(consumer);
		Transaction<Project> tx = storage.getTransaction();
		// Looks up the project in a store transaction for the consumer; if it is missing, the
		// check fails with DATASOURCE_CANNOT_FIND_RESOURCE.
		Project projectObject = tx.run(new TxScope<Project>() {
			public Project wrap(Store storage) {
				return storage.getProjectStore().getProject(project);

			}
		});
		if (projectObject == null) {
			throw new EvaluationException(new LocMsg(ApplicationCode.DATASOURCE_CANNOT_FIND_RESOURCE));
		}

		// The check passes only if one of the projects linked to the data source has exactly that
		// name; otherwise it fails with PROJECT_NOT_ASSOCIATED.
		Collection<Project> projects = DBDSHelpers.getDataSourceProjects(dataSourceName, consumer);
		if (projects != null && projects.size() > 0) {
			for (Project accociatedProject : projects) {
				if (accociatedProject.getName().equals(project)) {
					return;
				}
			}
		}

		throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.PROJECT_NOT_ASSOCIATED, new Object[] {project,dataSourceName}));
	}
		private ReadData handleDataSource(DataSource dataSource, User user, FileSystemProvider fs){
			if(dataSource != null){
				DataModel dm = null;
				try {
					// A missing data model only causes a warning; dm stays null and the read goes
					// on without it.
					dm = DataModelHelpers.getDataModel(dataSource.getName(), user);
				}catch(FileSystemException fse){
					//let's log  it and continue
					CustomerLog.warn(new LocMsg(AslFunctionsProviderMessages.DATA_SOURCE_DATA_MODEL_NOT_FOUND, dataSource.getName()));
				}
			Map<String, String> dsAttrs = dataSource.getAttributes();
			
			// System attributes are merged into the map; where a key appears in both, the system
			// value wins.
			dsAttrs.putAll(dataSource.getSystemAttributes());
			
			// reveal Password
			revealDBPassword(dsAttrs);
					
			// Same Kerberos substitution as for inline database sections, applied after the
			// password is decrypted.
			String useKerberos = Config.getString("as.db.connect.method", null);
			if (useKerberos != null
					&& useKerberos.equalsIgnoreCase("Kerberos")) {
				String strKerberosToken = null;
				AuthenticationToken authToken = user.getAuthenticationToken();
				if (authToken != null && authToken instanceof KerberosAuthenticationToken) {
					KerberosAuthenticationToken token = (KerberosAuthenticationToken) authToken;
					strKerberosToken = token.getSerializedKerberosAuthenticationToken();
					if (strKerberosToken != null) {
						dsAttrs.put(DB_KRBTOKEN, strKerberosToken);
						// The Kerberos token replaces the username and password
						dsAttrs.remove(DB_USERNAME);
						dsAttrs.remove(DB_PASSWORD);
					}
				}
			}

			injectJDBCConfiguration(dsAttrs);

				// Three cases: geospatial sources and other non-file sources get no props, while
				// file and text/csv sources get one props entry per input converter.
				if("geospatial".equals(dataSource.getType())){
					Properties props = new Properties();
					// geo.type chooses the parser as in the inline geospatial case; only the
					// parser class is copied into the attributes.
					props.put("name", (dsAttrs.get("geo.type").equalsIgnoreCase("shp")) ? "shapefile_parser" : "esridata_parser" );
					props = ParserProvider.resolveParser("", props);
					dsAttrs.put("class", props.getProperty("class"));
					return (new ReadData.Builder()).setDataSource(dataSource).setUser(user).setDataModel(dm)
							.setAttributes(dsAttrs).setProps(new ArrayList<Properties>())
							.build();					
				}else if(FILE.equals(dataSource.getType()) || "text/csv".equals(dataSource.getType())){
					
					Collection<DataConverter> dsFiles = DBDSHelpers.getInputConvertersFromDataSource(dataSource.getName(), user.getConsumer());
					List<Properties> props = new ArrayList<Properties>();
					for(DataConverter dataConverter:dsFiles){				
						String location = dataConverter.getPath();
						DataConverterParams dataConverterParams = new DataConverterParams(dataConverter);
						Properties dsProps = dataConverterParams.getProperties();
						// Converter paths are resolved for reading directly, without the hook
						// transformer.
						Path path = ps.resolvePath(new Path(location), user, Operation.READ);
						dsProps.setProperty(LOCATION, path.asUri());
						if(path.isAbsolute()){
							dsProps.setProperty(IS_ABSOLUTE, "true");
						}
						boolean isAbs = path.isAbsolute();
						// Project association is checked only for relative paths of data sources
						// that are not public.
						if (!isAbs && !dataSource.isPublic()) {
							checkAssociatedProject(path, dataSource.getName(), user.getConsumer());
						}
						
						// backslashEscape becomes a Boolean that is true only for the exact string
						// "true". It is written into the parser config, which is created if
						// absent.
						if( (dsAttrs != null) && dsAttrs.containsKey("backslashEscape") 
						   && (dsProps.get("parser") != null) ){
							Properties parser = (Properties)dsProps.get("parser");
							Properties parserConfig = (parser.get("config") == null) ? (new Properties()) : (Properties)parser.get("config");
							if(log.isEnabledFor(Level.DEBUG)){
								log.debug("Adding backslashEscape to parser: "+dsAttrs.get("backslashEscape"));
							}
							parserConfig.put("backslashEscape", new Boolean ( "true".equals(dsAttrs.get("backslashEscape"))));
							parser.remove("config");
							parser.put("config", parserConfig);
						}
						
						// dataPassword is copied into the parser config in the same way.
						if(dsAttrs != null && dsAttrs.containsKey(DATA_PASSWORD)) {
							Properties parser = (Properties)dsProps.get("parser");
							Properties parserConfig = (parser.get("config") == null) ? (new Properties()) : (Properties)parser.get("config");
							parserConfig.put(DATA_PASSWORD, dsAttrs.get(DATA_PASSWORD));
							parser.remove("config");
							parser.put("config", parserConfig);
						}

						
						// For a directory, the decompressor is taken from its contents; for a
						// file, from its own extension.
						if(fs.getMetaData(path).isDir()) {
							// user selected a directory of files
							
							handleCompressorForDirectory(dsProps, path);
							
							
						}else {
							String extension = path.lastPart().substring(path.lastPart().lastIndexOf(".") + 1);
							if(CompressorProvider.hasCompressorByNameExist(extension)){
								dsProps.put(DECOMPRESSOR, CompressorProvider.resolveCompressor(extension));
							}
						}
						
						props.add(dsProps);
					}
					return (new ReadData.Builder()).setUser(user).setDataSource(dataSource).setDataModel(dm)
							.setAttributes(dsAttrs).setProps(props)
							.build();
				}else{
					return (new ReadData.Builder()).setDataSource(dataSource).setUser(user).setDataModel(dm)
							.setAttributes(dsAttrs).setProps(new ArrayList<Properties>())
							.build();
				}
				
			
			}else {
				// A null data source gives a null result.
				return null;
			}
		}

	private void handleCompressorForDirectory(Properties dsProps, Path path) {
	
		// in case user selected folder all its contents may have different compression
		//  therefore we may have way to get for each file within this folder appropriate
		//  compression type
		Properties readProps = new Properties();
		Properties parserProps = new Properties();
		Properties configProps = new Properties();
		parserProps.put("config", configProps);
		readProps.put(PARSER, parserProps);			
		// A probe location with an empty parser config is flattened for the user so that each
		// contained file reports its logical path.
		FileLocInfo li = new FileLocInfo(path).withReadProps(readProps);
		for (LocInfo flattenedPath : li.withUser(user).flatten()) {
			String logicalPath = "";
			readProps = ((FileLocInfo)flattenedPath).getReadProps();
			
			Properties parser = (Properties)readProps.get(PARSER);
			
			// Entries without a parser or a config cannot report a logical path and are skipped.
			if(parser == null)
				continue;
			
			Properties configuration = (Properties)parser.get("config");
			
			if(configuration == null)
				continue;
			
			logicalPath = (String)configuration.get("logicalPath");


			Path logPath = new Path(logicalPath);
			String extension = logPath.lastPart().substring(logPath.lastPart().lastIndexOf(".") + 1);
			// The first file whose extension has a compressor decides for the whole directory, and
			// the loop stops there. If no file matches, no decompressor is set.
			if(CompressorProvider.hasCompressorByNameExist(extension)){
				dsProps.put(DECOMPRESSOR, CompressorProvider.resolveCompressor(extension));						
				break;
			}
		}
		
	
	}
	
	private void revealDBPassword(Map<String, String> dsAttrs) {
		try {
			// Only a present db.password is decrypted by the EncryptionProvider, and the result is
			// decoded as UTF-8.
			if(dsAttrs.containsKey(DB_PASSWORD)){
				String attribute = dsAttrs.get(DB_PASSWORD);
				EncryptionProvider crypto = ServiceRegistrar.get().getService(EncryptionProvider.class);
				dsAttrs.put(DB_PASSWORD, new String(crypto.decrypt(attribute), "UTF-8"));			
			}
		} catch (UnsupportedEncodingException e) {
			// If decoding fails, the encrypted value stays in the map and only a warning is
			// logged.
			if(log.isEnabledFor(Level.WARN)){
				log.warn("Cannot decrypt: ", e);
			}
			
		}		
	}
	
	/**
	 * Helper method injects database configuration into DataSource Attributes
	 * 
	 * @param dsAttrs
	 */
	public static void injectJDBCConfiguration(Map<String, String> dsAttrs) {
		// Runs only when db.databasetype is set. Each raw JDBC property is copied under the
		// "dbconfig." prefix, for example port becomes dbconfig.port, and existing keys with that
		// name are overwritten.
		if (dsAttrs.containsKey("db.databasetype")) {
			JDBCConnectionProperties connProps = JDBCConnectionPropertiesFactory.getJDBCConnectionProperties(dsAttrs);
			Properties props = connProps.getRawProperties();
			for (String propertyName : props.stringPropertyNames()) {
				dsAttrs.put("dbconfig." + propertyName, props.getProperty(propertyName));
			}
		}
	}

	/**
	 * Method that returns data model as String
	 * by reading by Path
	 * 
	 * @param fs
	 * @param dmPath
	 * @return
	 */
	private String readDataModel(FileSystemProvider fs, Path dmPath){
		// A missing file gives null rather than an exception.
		if(fs.exists(dmPath)){
			return IOUtils.stringify(
					fs.readFile(dmPath));
		}
		return null;
	}
	
	private ReadData processDataSourceParam(String dataSourceField) {

		String ds = dataSourceField;

		Consumer consumer = user.getConsumer();
		// The data source is looked up by name within the user's consumer.
		DataSource dataSourceStored = DBDSHelpers.getDataSource(ds, consumer);

		if(dataSourceStored == null || "".equals(dataSourceStored)) {
			// Thrown as a CompilerException, unlike the evaluation errors raised elsewhere.
			throw new CompilerException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, ds ));
		}

		return handleDataSource(dataSourceStored, user, fs);
		
	}
}
