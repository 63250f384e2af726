/*
 * Prepares a write into a stored data source for one user, project and execution. configure checks
 * that the user may use the named data source, loads its attributes, requires them to be writable
 * and resolves the write mode from the stored outputMode and the conf's mode. It then picks an
 * SQL, HCatalog or file helper from the attribute keys and builds writer parameters from that
 * helper's format. An append is checked against the existing data model, the data model is saved
 * when needed, and the data source is linked to the project; without an input data model this last
 * step is deferred to a PostWrite run after execution. configure must run before
 * getOutputDataComponent, getDestination or getFormat, because they use the helper it sets.
 */
package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.aslfunctionsprovider.utils.DataModelHelpers;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.PostExecutionActions;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.ProjectsStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.data.Project;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataSourceWriteHelper {
	private JObject conf;
	User user;
	String project;
	String executionId;

	public static final String DB_KRBTOKEN = "db.kerberos.token";

	String dataSource;
	/**
	 * With neither an outputMode attribute nor a conf mode, replace stays true, so the write is
	 * treated as a replace: the "overwrite" attribute becomes "true" and the data model is saved.
	 */
	boolean overwrite = false, replace = true, updateDataModel = false;
	Map<String, String> dsAttributes = new HashMap<String, String>();

	String module, component;
	Parameters parameters;
	BaseDataSourceWriteHelper helper;

	private static final Logger log = org.apache.logging.log4j.LogManager.getLogger(DataSourceWriteHelper.class);

	/**
	 * Only stores the arguments; no store lookups happen until configure.
	 */
	public DataSourceWriteHelper(String executionId, User user, String project, JObject conf) {
		this.executionId = executionId;
		this.user = user;
		this.project = project;
		this.conf = conf;
	}

	/**
	 * Order matters: dataSource is read first because every later step uses it; attributes are
	 * loaded before parseConfiguration, which adds "overwrite" to them; and the helper is
	 * configured with those attributes before buildParameters calls it.
	 */
	public void configure(DataModel inputDataModel, AslParams compCtx) {
		dataSource = conf.getString("dataSource");
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("check user permission");
		}
		hasDataSourceAccess();
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("extract DS attributes");
		}
		extractDSAttributes();
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("parseConfiguration");
		}
		parseConfiguration();
		// A Kerberos token is added only for database data sources, and only when
		// as.db.connect.method equals "Kerberos" ignoring case and the user holds a Kerberos token
		// that serializes to non-null; it is put in before the helper is configured, so the helper
		// receives it.
		if (dsAttributes.containsKey("db.databasetype")) {
			String useKerberos = Config.getString("as.db.connect.method", null);
			if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")) {
				String strKerberosToken = null;
				AuthenticationToken authToken = user.getAuthenticationToken();
				if (authToken != null && authToken instanceof KerberosAuthenticationToken) {
					KerberosAuthenticationToken token = (KerberosAuthenticationToken) authToken;
					strKerberosToken = token.getSerializedKerberosAuthenticationToken();
					if (strKerberosToken != null) {
						dsAttributes.put(DB_KRBTOKEN, strKerberosToken);
					}
				}
			}
		}
		// makeWriteHelper also stores the helper in the field that the later calls in this method
		// and the getters rely on.
		makeWriteHelper().configure(conf, dsAttributes);
		if (inputDataModel != null) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("checkDataModel");
			}
			checkDataModel(inputDataModel);
		}
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("buildParameters");
		}
		buildParameters(true);
		// From here dsAttributes is the helper's extended map, which getDbDestinationAttributes
		// returns.
		dsAttributes = helper.getExtendedDSAttributes();
		if (inputDataModel != null) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("configureDataSource");
			}
			configureDataSource(inputDataModel);
		}
		// if inputDataModel not available we need some information from
		// output and this is not available until execution
		// therefore delay the execution of configureDataSource until
		// after execution
		if (inputDataModel == null) {
			// When the context holds no PostExecutionActions, nothing is registered, so the data
			// model is neither checked nor saved and the project is never linked.
			PostExecutionActions postActions = compCtx.getRef(PostExecutionActions.class);
			if (postActions != null) {
				postActions.setAction("write", new PostWrite(this));
			}
		}
		// The helper's own action goes under "load", a separate key from the "write" action above,
		// so both can be registered.
		Function1Unit<ExecutionResults> action = null;
		if (helper != null && ((action = helper.getPostExecutionAction()) != null)) {
			PostExecutionActions postActions = compCtx.getRef(PostExecutionActions.class);
			if (postActions != null) {
				postActions.setAction("load", action);
			}
		}
	}

	/**
	 * Called through PostWrite after execution; the data model comes from the results through the
	 * helper, and checkDataModel rejects null.
	 */
	public void runPostExecutionAction(ExecutionResults t) {
		DataModel dataModel = helper.getDataModelPostExecution(t);
		checkDataModel(dataModel);
		configureDataSource(dataModel);
	}

	/**
	 * Decision order: a missing data source is refused; MANAGE_ANY_DATASOURCE grants access; a
	 * public data source grants access; without MANAGE_DATASOURCE access is refused; otherwise the
	 * user needs to be an author, either by user name or through one of their groups.
	 */
	private void hasDataSourceAccess() {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class);
		storage = storage.createForConsumer(new Consumer(user.getConsumer().getName()));
		com.qualara.ae.persistence.Transaction<Boolean> tx = storage.getTransaction();

		Boolean hasAccess = tx.run(new com.qualara.ae.persistence.TxScope<Boolean>() {
			@Override
			public Boolean wrap(Store store) {
				DataSourcesStore dStore = store.getDataSourceStore();
				DataSource ds = dStore.getDataSource(dataSource);

				if (ds == null) {
					return false;
				}

				if (user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_ANY_DATASOURCE))) {
					return true;
				}

				if (ds.isPublic()) {
					return true;
				}

				if (!user.getPermissions().implies(Permissions.of(PermissionsDef.MANAGE_DATASOURCE))) {
					return false;
				}

				Collection<Principal> authors = dStore.getDataSourceAuthors(dataSource);
				if (authors.contains((new Principal(user.getName(), Principal.Type.USER)))) {
					return true;
				}

				for (Group group : user.getGroups()) {
					if (authors.contains(
							(new Principal(group.getName(), Principal.Type.GROUP)))) {
						return true;
					}
				}
				return false;
			}
		});

		// A missing data source and a refused user get the same invalid-data-source message.
		if (!hasAccess) {
			throw new EvaluationException(
					new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INVALID_DATASOURCE, dataSource));
		}
	}

	/**
	 * A null map, which getDataSourceAttributes returns on any store error, is reported as an
	 * invalid data source; a missing "writable" attribute parses as false and so is refused.
	 */
	private void extractDSAttributes() {
		dsAttributes = getDataSourceAttributes(dataSource, user.getConsumer().getName());
		if (dsAttributes == null) {
			throw new EvaluationException(
					new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INVALID_DATASOURCE, dataSource));
		}
		if (!Boolean.parseBoolean((dsAttributes.get("writable")))) {
			throw new EvaluationException(new LocMsg(
					AslFunctionsProviderMessages.WRITE_DATA_SOURCE_NOT_CONFIGURED_FOR_WRITE, dataSource));
		}
	}

	/**
	 * The conf's mode overrides the stored outputMode. Example: outputMode "append" with mode
	 * "Replace" gives overwrite false, replace true, updateDataModel true and the attribute
	 * "overwrite" = "true". An unrecognised outputMode sets both flags false, which acts as
	 * append; only the conf's mode is validated.
	 */
	private void parseConfiguration() {
		String mode = dsAttributes.get("outputMode");
		if (mode != null) {
			overwrite = mode.equalsIgnoreCase("overwrite");
			replace = mode.equalsIgnoreCase("replace");
		}
		mode = conf.getString("mode");
		if (mode != null) {
			// The mode is validated and compared ignoring case.
			if (!mode.equalsIgnoreCase("overwrite") && !mode.equalsIgnoreCase("append")
					&& !mode.equalsIgnoreCase("replace")) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("invalid mode parameter for write: " + mode);
				}
				throw new EvaluationException(new LocMsg(
						AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INVALID_MODE, dataSource));
			}
			overwrite = mode.equalsIgnoreCase("overwrite");
			replace = mode.equalsIgnoreCase("replace");
		}
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("DS is overwrite: " + overwrite + ", DS is replace: " + replace);
		}
		// updateDataModel is only ever set to true, never reset, so a later empty existing model
		// in checkDataModel can also set it.
		if (overwrite || replace) { // need to update DSM as will change
			// treat replace as overwrite
			updateDataModel = true;
		}
		dsAttributes.put("overwrite", Boolean.toString(overwrite || replace));
	}

	/**
	 * Keys are tested in order, so a database type wins over the HCatalog table name; any other
	 * data source is written as files.
	 */
	private BaseDataSourceWriteHelper makeWriteHelper() {
		if (dsAttributes.containsKey("db.databasetype")) {
			helper = new SqlDataSourceWriteHelper(executionId, user);
		} else if (dsAttributes.containsKey("com.ibm.spss.ae.hcatalog.tablename")) {
			helper = new HcatalogDataSourceWriteHelper(executionId, user, project);
		} else {
			helper = new FileDataSourceWriteHelper(executionId, user, project);
		}
		return helper;
	}

	/**
	 * Null is rejected. Overwrite and replace skip the comparison. For append, an existing model
	 * that cannot be read or has no fields is accepted and marked for saving; otherwise the new
	 * model must have the same field count, names in the same order and the same storage per
	 * field.
	 */
	private void checkDataModel(DataModel newDataModel) {
		if (newDataModel == null) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("error checking new data model, no data model provided");
			}

			throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INTERNAL,
					new Object[] { dataSource }));
		}
		if (overwrite || replace) {
			return;
		}
		try {
			DataModel existingDataModel = null;
			try {
				existingDataModel = DataModelHelpers.getDataModel(dataSource, user);
			} catch (Exception ex) {
				if (log.isEnabled(Level.ERROR)) {
					log.error("error obtaining existing data model for data source " + dataSource, ex);
				}
			}
			if ((existingDataModel == null) || (existingDataModel.getFields().getNumberOfFields() == 0)) { 
				updateDataModel = true;
				return;
			}
			Fields newFields = newDataModel.getFields(), oldFields = existingDataModel.getFields();
			int nrFields = oldFields.getNumberOfFields();
			// Example: existing model with 3 fields and new model with 4 fails here.
			if (newFields.getNumberOfFields() != nrFields) {
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.APPEND_DATA_MODEL_MISMATCH_NR_FIELDS, 
						"" + newFields.getNumberOfFields(), "" + oldFields.getNumberOfFields()));
			}
			for (int f = 0; f < nrFields; ++f) {
				Field oldField = oldFields.getField(f), newField = newFields.getField(f);
				// A name mismatch reports through the field-type message with the names and
				// storages of both fields.
				if (!oldField.getName().equals(newField.getName())) { // lets stick to strict field order check
					throw new EvaluationException(new LocMsg(
							AslFunctionsProviderMessages.APPEND_DATA_MODEL_MISMATCH_FIELD_TYPE, 
							oldField.getName(), oldField.getStorage().name(), 
							newField.getName(), newField.getStorage().name()));					
				}
				if (oldField.getStorage() != newField.getStorage()) {
					throw new EvaluationException(new LocMsg(
							AslFunctionsProviderMessages.APPEND_DATA_MODEL_MISMATCH_FIELD_TYPE, 
							oldField.getName(), oldField.getStorage().name(), 
							newField.getName(), newField.getStorage().name()));
				}
			}
		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("error checking data model", ex);
			}
			throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INTERNAL,
					new Object[] { this.dataSource }));
		}
	}

	/**
	 * The third element of the tuple is passed as the writer name and is null for the sql, geo and
	 * hcatalog components.
	 */
	private void buildParameters(boolean computeOutputDataModel) {
		Tuple3<String, String, String> triple = toComponent(getFormat());
		module = triple._1();
		component = triple._2();
		parameters = helper.buildParameters(computeOutputDataModel, triple._3());
	}

	/**
	 * Maps a format string to module, component and writer class name; substring tests run in
	 * order and the first match wins, e.g. "text/csv" gives ("datawrite", "datawrite", class name
	 * of the csv writer). The sequence-file MIME type and "hcatalog" must match exactly. A format
	 * that matches nothing gives null.
	 */
	public static Tuple3<String, String, String> toComponent(String format) {

		if (format.contains("csv")) {
			return new Tuple3<String, String, String>("datawrite", "datawrite",
					getWriterByName("csv"));
		}
		if (format.contains("asbf")) {
			return new Tuple3<String, String, String>("datawrite", "datawrite",
					getWriterByName("asbf"));
		}
		if (format.contains("/json")) {
			return new Tuple3<String, String, String>("datawrite", "datawrite",
					getWriterByName("json"));
		}
		if (format.contains("sql")) {
			return new Tuple3<String, String, String>("dbwriter", "dbwriter", null);
		}
		if (format.contains("sav")) {
			return new Tuple3<String, String, String>("datawrite", "datawrite",
					getWriterByName("sav"));
		}
		if ((format.contains("/unjson")) || (format.contains("/enjson")) || (format.contains("/geojson"))) {
			return new Tuple3<String, String, String>("geowriter", "geowriter", null);
		}

		if (format.equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType())) {
			return new Tuple3<String, String, String>("datawrite", "datawrite",
					getWriterByName("seq"));
		}
		if (format.equals("hcatalog")) {
			return new Tuple3<String, String, String>("hcatalogwrite", "hcatalogwrite", null);
		}
		return null;
	}

	/**
	 * The data model is saved only when updateDataModel is set, but the project link is made every
	 * time.
	 */
	private void configureDataSource(DataModel inputDataModel) {

		if (updateDataModel && (inputDataModel != null)) { // if so, we need to save dsm
			if (log.isEnabled(Level.DEBUG))
				log.debug("Before setDataModelXML");
			setDataModelXML(dataSource, inputDataModel);
			if (log.isEnabled(Level.DEBUG))
				log.debug("After setDataModelXML");
		}
		associateDSWithProject(dataSource, project);
	}

	/**
	 * Creates a writer only to return its class name, not the instance.
	 */
	private static String getWriterByName(String writerName) {
		Writer w = ServiceRegistrar.get().getService(IODataService.class).createWriter(writerName);
		return w.getClass().getName();
	}

	public Map<String, String> getDbDestinationAttributes() {
		return dsAttributes;
	}

	/**
	 * System attributes are added after the regular ones, so a system value wins when a key
	 * appears in both. Any exception while reading the data source gives null instead of a throw.
	 */
	public static Map<String, String> getDataSourceAttributes(String dsName, String consumer) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class);
		storage = storage.createForConsumer(new Consumer(consumer));
		com.qualara.ae.persistence.Transaction<Map<String, String>> tx = storage.getTransaction();

		return tx.run(new com.qualara.ae.persistence.TxScope<Map<String, String>>() {
			@Override
			public Map<String, String> wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				try {
					DataSource currentDS = dStorage.getDataSource(dsName);
					Map<String, String> attributes = currentDS.getAttributes();
					attributes.putAll(currentDS.getSystemAttributes());
					return attributes;
				} catch (Exception e) {
					if (log.isEnabled(Level.ERROR))
						log.error("Cannot get the attibutes of " + dsName + " data source.", e);
					return null;
				}
			}
		});
	}

	private void associateDSWithProject(String dsName, String projectName) {
		associateDSWithProject(dsName, projectName, user);
	}

	/**
	 * Returns early when the project is already linked. A failed link is logged and yields false,
	 * and that result is dropped here, so the write is not stopped by it.
	 */
	public static void associateDSWithProject(String dsName, String projectName, User user) {
		StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class);
		storage = storage.createForConsumer(user.getConsumer());
		com.qualara.ae.persistence.Transaction<Boolean> tx = storage.getTransaction();

		tx.run(new com.qualara.ae.persistence.TxScope<Boolean>() {
			@Override
			public Boolean wrap(Store store) {
				DataSourcesStore dStorage = store.getDataSourceStore();
				Collection<Project> currentDSProjects = dStorage.getDataSourceProjects(dsName);
				for (Project project : currentDSProjects) {
					if (project.getName().equals(projectName)) {
						return true;
					}
				}
				ProjectsStore pStorage = store.getProjectStore();
				try {
					pStorage.linkDataSource(projectName, dsName);
				} catch (Exception e) {
					if (log.isEnabled(Level.ERROR))
						log.error("Cannot associate dataSource with project." + e.getMessage());
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Uses the module, component and parameters set by buildParameters during configure.
	 */
	public OutputDataComponent getOutputDataComponent() {
		return helper.getOutputDataComponent(module, component, parameters);
	}

	public Path getDestination() {
		return helper.getDestination();
	}

	public String getFormat() {
		return helper.getFormat();
	}

	/**
	 * The model is stored as its XML string; a LocException is rethrown as an EvaluationException
	 * carrying the same message.
	 */
	public void setDataModelXML(String dsName, DataModel dataModel) {
		try {
			if (log.isEnabled(Level.DEBUG))
				log.debug("Before setting the datamodel on " + dsName + " data source");
			DataModelHelpers.setDataModel(dsName, user, dataModel.toXmlString());
			if (log.isEnabled(Level.DEBUG))
				log.debug("After setting the datamodel on " + dsName + " data source");
		} catch (LocException e) {
			throw new EvaluationException(e.getLocMsg());
		}
	}

	/**
	 * Registered under "write" when configure had no input data model; it holds the outer helper
	 * so the deferred checks use the state configure built.
	 */
	private static class PostWrite implements Function1Unit<ExecutionResults> {
		DataSourceWriteHelper helper;

		public PostWrite(DataSourceWriteHelper helper) {
			this.helper = helper;
		}

		@Override
		public void apply(ExecutionResults t) {
			helper.runPostExecutionAction(t);
		}
	}
}
