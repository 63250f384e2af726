/*
 * Prepares a write to a stored data source and records the result against the data source.
 * configure checks the user's access, loads the data source attributes and the write mode, and
 * picks a type-specific BaseDataSourceWriteHelper. It then checks the output data model against
 * the one already stored and builds the output component's module, component and parameters. With
 * an input data model, the model is stored and the data source is linked to the project at once.
 * Without one, a "write" post-execution action does the same check and store after the job, using
 * the model the helper derives from the execution results. getOutputDataComponent, getDestination
 * and getFormat use the helper that configure sets, so they need configure first.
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
import com.qualara.ae.helpers.db.DBStoreUtils;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.writer.Writer;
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
import com.qualara.ae.security.Group;
import com.qualara.ae.security.Permission;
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DataSourceWriteHelper {
	
	/**
	 * Write configuration, read for "dataSource" and "mode".
	 */
	private JObject conf;
	String dataSource;
	/**
	 * The defaults mean replace when neither the data source's "outputMode" nor the
	 * configuration's "mode" is set: overwrite=false, replace=true, so updateDataModel becomes
	 * true and the "overwrite" attribute is "true".
	 */
	boolean overwrite = false , replace = true;
	/**
	 * Decides whether configureDataSource stores the new data model. It is set by
	 * parseConfiguration or checkDataModel and never reset to false.
	 */
	boolean updateDataModel = false;
	/**
	 * First replaced by the stored attributes in extractDSAttributes, then by the helper's
	 * extended attributes after buildParameters.
	 */
	Map<String, String> dsAttributes = new HashMap<>();
	String module;
	String component;	
	Parameters parameters;
	User user;
	String project;
	String executionId;
	public static final String DB_KRBTOKEN = "db.kerberos.token";
	
	/**
	 * Type-specific helper chosen by makeWriteHelper; null until configure runs.
	 */
	BaseDataSourceWriteHelper helper;
		
	private static final Logger log = Logger.getLogger(DataSourceWriteHelper.class);
	
	public DataSourceWriteHelper(final String executionId, final User user, final String project, final JObject conf) {
		this.executionId = executionId;
		this.user = user;
		this.project = project;
		this.conf = conf;
	}

	
	/**
	 * The order matters: access is checked before attributes are read. parseConfiguration adds the
	 * "overwrite" attribute and the Kerberos token is added before the helper is configured with
	 * dsAttributes. buildParameters must run before getExtendedDSAttributes.
	 */
	public void configure(final DataModel inputDataModel, final AslParams compCtx) {
		this.dataSource = this.conf.getString("dataSource");		
        if(log.isEnabledFor(Level.DEBUG)) log.debug("check user permission");
		hasDataSourceAccess();
		if(log.isEnabledFor(Level.DEBUG)) log.debug("extract DS attributes");
		extractDSAttributes();
		if(log.isEnabledFor(Level.DEBUG)) log.debug("parseConfiguration");
		parseConfiguration();
		// A token is added only for database sources, only when the config value
		// "as.db.connect.method" equals "Kerberos" ignoring case, and only when the user's token
		// is a Kerberos token that serializes to a non-null string.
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
		makeWriteHelper().configure(this.conf, this.dsAttributes);
		if(inputDataModel!=null){
			if(log.isEnabledFor(Level.DEBUG)) log.debug("checkDataModel");
			checkDataModel(inputDataModel);
		}
		if(log.isEnabledFor(Level.DEBUG)) log.debug("buildParameters");
		buildParameters(true);
		// From here on getDbDestinationAttributes returns the helper's extended attributes, not
		// the stored ones.
		this.dsAttributes = helper.getExtendedDSAttributes();
        if(inputDataModel!=null){
			if(log.isEnabledFor(Level.DEBUG)) log.debug("configureDataSource");
			configureDataSource(inputDataModel);
        }
        // Without an input model the check and store are deferred to PostWrite. If the context
        // holds no PostExecutionActions, nothing is registered for this write.
        if(inputDataModel==null) {
			          
        	PostExecutionActions postActions = (PostExecutionActions)compCtx.getRef(PostExecutionActions.class);
		    if(postActions!=null) {
		    	postActions.setAction("write", new PostWrite(this));
		    }
		  }        
        }
	
		/**
		 * Called through PostWrite after execution. checkDataModel throws when the helper yields a
		 * null model.
		 */
		public void runPostExecutionAction(final ExecutionResults executionResults) {
			final DataModel dataModel = helper.getDataModelPostExecution(executionResults);
			checkDataModel(dataModel);
			configureDataSource(dataModel);
		}
		
	/**
	 * Rules are tried in order. A missing data source denies; MANAGE_ANY_DATASOURCE grants; a
	 * public data source grants; lacking MANAGE_DATASOURCE denies. Otherwise the user, or one of
	 * the user's groups, must be among the data source authors. A denial throws the
	 * invalid-data-source EvaluationException.
	 */
	private void hasDataSourceAccess() {
			
	       StoreProvider storage = (StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class);
	       storage = storage.createForConsumer(new Consumer(user.getConsumer().getName()));
	       Transaction<Boolean> tx = storage.getTransaction();

	       final Boolean hasAccess = tx.run(new TxScope<Boolean>() {
	                   public Boolean wrap(final Store store) {
	                       DataSourcesStore dStore = store.getDataSourceStore();
	                       DataSource ds = dStore.getDataSource(dataSource);
	                       if(ds==null) {
	                    	   return false;
	                       }
	                       if(user.getPermissions().implies(Permissions.of(new Permission[]{PermissionsDef.MANAGE_ANY_DATASOURCE}))) {
	                    	   return true;
	                       }
                           if(ds.isPublic()) {
                        	   return true;
                           }
                           if(!user.getPermissions().implies(Permissions.of(new Permission[]{PermissionsDef.MANAGE_DATASOURCE}))) {
                    	    return false;
                           }
                           Collection<Principal> authors = dStore.getDataSourceAuthors(dataSource);
                           if (authors.contains(new Principal(user.getName(), Principal.Type.USER))) {
                        	   return true;
                           }
                           for(Group group : user.getGroups()) {
                        	   if (authors.contains(new Principal(group.getName(), Principal.Type.GROUP))) {
                        		   return true;
                        	   }
                           }
	                       return false;
	                   }
	       });

	       if(!hasAccess) {
	    	  throw new EvaluationException(
	                new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INVALID_DATASOURCE,
	                    dataSource));
	       }
		
	}
	
	
	
    /**
     * A null attribute map means the lookup failed. Boolean.parseBoolean gives false for a null or
     * any value other than "true" in any case, so the data source must have "writable" set to
     * "true" explicitly.
     */
    private void extractDSAttributes(){        
        dsAttributes = getDataSourceAttributes(dataSource, user.getConsumer().getName());
        
        if(dsAttributes==null){
        	throw new EvaluationException(
	                new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INVALID_DATASOURCE,
	                    dataSource));
        }
        
        if(!Boolean.parseBoolean(dsAttributes.get("writable"))){
        	throw new EvaluationException(
	                new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_NOT_CONFIGURED_FOR_WRITE,
	                    dataSource));
        }
        
    }
    
    /**
     * The configuration "mode" overrides the data source "outputMode". Only the configuration
     * value is validated; an unknown "outputMode" leaves both flags false, which acts as append.
     * Example: outputMode "replace" with mode "append" gives overwrite=false and replace=false,
     * updateDataModel is left unchanged, and the "overwrite" attribute is "false".
     */
    private void parseConfiguration(){
    	String mode = dsAttributes.get("outputMode");
    	if(mode!=null){
    		overwrite = (mode.equalsIgnoreCase("overwrite"));
    		replace = (mode.equalsIgnoreCase("replace"));	
    	}
    	mode = this.conf.getString("mode");
    	if(mode!=null){
    	     if(!mode.equalsIgnoreCase("overwrite") && !mode.equalsIgnoreCase("append") && !mode.equalsIgnoreCase("replace")){
    	    	 if(log.isEnabledFor(Level.ERROR)) log.error("invalid mode parameter for write: "+mode);
    		     throw new EvaluationException(
      	                 new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INVALID_MODE,
      	                    dataSource));
    	     }
    	     overwrite = mode.equalsIgnoreCase("overwrite");
    	     replace = mode.equalsIgnoreCase("replace");
    	}
    	if(log.isEnabledFor(Level.DEBUG)) log.debug("DS is overwrite: " + overwrite+", DS is replace: "+replace);
    	if(overwrite || replace){
    		updateDataModel = true;  
    	}
    	// Overwrite and replace both appear to the helper as "overwrite"="true".
    	dsAttributes.put("overwrite", Boolean.toString(overwrite || replace));
    }
    
	/**
	 * Picks the helper: a "db.databasetype" equal to the Hive value gets the Hive helper, and any
	 * other database type gets the SQL helper. Without a database type, an HCatalog table-name
	 * attribute gets the HCatalog helper; everything else gets the file helper. The result is also
	 * kept in the helper field.
	 */
	private BaseDataSourceWriteHelper makeWriteHelper() {
		if(dsAttributes.containsKey("db.databasetype")){
			if(dsAttributes.get("db.databasetype").equals(DBStoreUtils.DBTYPE.HIVE.getValue())) {
				helper = new HiveSqlDataSourceWriteHelper(executionId, user, project);
			}else	helper =new SqlDataSourceWriteHelper();	
		}else	
		  if(dsAttributes.containsKey("com.ibm.spss.ae.hcatalog.tablename")){
			  helper =new HcatalogDataSourceWriteHelper(executionId, user, project);
		  }else 
		 helper = new FileDataSourceWriteHelper(executionId, user, project);
		return helper;
	}

 /**
  * Overwrite and replace skip the comparison, since the model will be replaced anyway. For append,
  * a failed lookup is logged and treated like no model, as is a model with zero fields; both set
  * updateDataModel. Otherwise field counts must match, for example 3 stored against 4 new fails,
  * and each field at the same position must have the same name and storage.
  */
 private void checkDataModel(final DataModel newDataModel) {
    	
        if(newDataModel==null){
        	if(log.isEnabledFor(Level.ERROR)) log.error("error checking new data model, no data model provided");
        	throw new EvaluationException(
	                new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INTERNAL,
	                    dataSource));
        }               
        if(overwrite || replace){
           return;
        }
        try{
	        DataModel existingDataModel = null;
	        try{
	        	existingDataModel = DataModelHelpers.getDataModel(this.dataSource, this.user);
	        }catch(Exception ex){
	        	// means there was an error obtaining the existing DS data model (probably no data model
	        	// exists in the system)
	        	if(log.isEnabledFor(Level.ERROR)) log.error("error obtaining existing data model for data source "+this.dataSource,ex);
	        }
	        if(existingDataModel==null||existingDataModel.getFields().getNumberOfFields()==0){
	        	// there is no data model set for the data source, so we will have to update the data model from the new DM
	                updateDataModel = true;
	        }else{
	            //  there is an existing data model, need to verify that it is the same as the new one
	        	Fields newFields =  newDataModel.getFields();    
	        	Fields oldFields = existingDataModel.getFields();	        	
	        	int nrFields = oldFields.getNumberOfFields();
	        	if(newFields.getNumberOfFields() != nrFields){
	        		throw new EvaluationException(
	        				new LocMsg(AslFunctionsProviderMessages.APPEND_DATA_MODEL_MISMATCH_NR_FIELDS,
	        						""+newFields.getNumberOfFields(), 
	        						""+oldFields.getNumberOfFields()));
	        	}
	        	for(int f=0; f<nrFields; f++){
	        		Field oldField = oldFields.getField(f);
	        		Field newField = newFields.getField(f);
	        		if(!oldField.getName().equals(newField.getName())){
	        			throw new EvaluationException(
	        					new LocMsg(AslFunctionsProviderMessages.APPEND_DATA_MODEL_MISMATCH_FIELD_TYPE,
	        							oldField.getName(), 
	        							oldField.getStorage().name(),
	        							newField.getName(), 
	                                    newField.getStorage().name()));
	        		}
	        		if(oldField.getStorage() != newField.getStorage()){
	        			throw new EvaluationException(
	        					new LocMsg(AslFunctionsProviderMessages.APPEND_DATA_MODEL_MISMATCH_FIELD_TYPE,
	        							oldField.getName(), 
	        							oldField.getStorage().name(),
	        							newField.getName(), 
	                                    newField.getStorage().name()));
	        		}
	        	}
	        }
        }catch(EvaluationException ex){
        	throw ex;
        }catch(Exception ex){
        	if(log.isEnabledFor(Level.ERROR)) log.error("error checking data model",ex);
        	throw new EvaluationException(
	                new LocMsg(AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INTERNAL,
	                    dataSource));
        }
    }
 
	/**
	 * The module and component come from the helper's format. The third element, a writer class
	 * name or null, is passed to the helper as the writer name.
	 */
	private void buildParameters(boolean computeOutputDataModel){
	        
         Tuple3<String, String, String> triple = toComponent(getFormat());
       module = triple._1();
       component = triple._2();
               
        parameters = helper.buildParameters(computeOutputDataModel, triple._3());        
        
    }
    
    /**
     * Provides module name, component name and writer class name for the specified output format.
     * @param format the output format
     * @return triple representing component's module, component and writer class name, or null if the format is not supported
     */
    public static Tuple3<String, String, String> toComponent(final String format) {
        // Checks run in order and the first match wins, mostly by substring. For example,
        // "text/csv" maps to datawrite with the csv writer class. The SQL, geo and HCatalog cases
        // carry no writer class. The sequence-file and "hcatalog" cases need an exact match.
        if (format.contains("csv")) {
           return new Tuple3<>("datawrite", "datawrite", getWriterByName("csv"));
        } else if (format.contains("asbf")) {
        	return new Tuple3<>("datawrite", "datawrite", getWriterByName("asbf"));
        } else if(format.contains("/json")) {
           return new Tuple3<>("datawrite", "datawrite", getWriterByName("json"));
        } else if(format.contains("sql")) {
            return new Tuple3<>("dbwriter", "dbwriter", null);
       } else if(format.contains("sav")) {
           return new Tuple3<>("datawrite", "datawrite", getWriterByName("sav"));
       } else if(format.contains("/unjson") || format.contains("/enjson") || format.contains("/geojson")) {
           return new Tuple3<>("geowriter", "geowriter", null);
       } else if(format.equals(MimeType.APPLICATION_VND_HADOOP_SEQUENCE_FILE.getMimeType())) {
           return new Tuple3<>("datawrite", "datawrite", getWriterByName("seq"));
       } else if (format.equals("hcatalog")) {
    	     return new Tuple3<>("hcatalogwrite", "hcatalogwrite", null);
       }                
        
        return null; // not supported
    }
    
    /**
     * The model is stored only when updateDataModel is set, but the project link is made on every
     * call.
     */
    private void configureDataSource(final DataModel inputDataModel) {       
        if(updateDataModel && inputDataModel!=null){
        	if(log.isEnabledFor(Level.DEBUG)) log.debug("Before setDataModelXML");
        	setDataModelXML(this.dataSource, inputDataModel);
        	if(log.isEnabledFor(Level.DEBUG)) log.debug("After setDataModelXML");
        }
        associateDSWithProject(this.dataSource, this.project);
    }
    
    /**
     * Returns the class name of the writer the IODataService creates for the name.
     */
    private static String getWriterByName(final String writerName) {
        final Writer w = ((IODataService) ServiceRegistrar.get().getService(IODataService.class)).createWriter(writerName);
        return w.getClass().getName();
    }
	
	public Map<String, String> getDbDestinationAttributes() {
		return dsAttributes;
	}
  
  /**
   * System attributes are copied over the regular ones, so they win on equal keys. Any exception,
   * including a null data source failing at getAttributes, is logged and gives null.
   */
  public static Map<String, String> getDataSourceAttributes(final String dsName, final String consumer) {
      
      StoreProvider storage = (StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class);
      storage = storage.createForConsumer(new Consumer(consumer));
      Transaction<Map<String, String>> tx = storage.getTransaction();

      return  tx.run(new TxScope<Map<String, String>>() {
                  public Map<String, String> wrap(final Store store) {
                      DataSourcesStore dStorage = store.getDataSourceStore();
                      try {
                          DataSource currentDS = dStorage.getDataSource(dsName);
                          final Map<String, String> attributes = currentDS.getAttributes();
                          attributes.putAll(currentDS.getSystemAttributes());
                          return attributes;
                      } catch (Exception e) {
                    	  if(log.isEnabledFor(Level.ERROR)) log.error("Cannot get the attibutes of "+dsName+" data source.", e);
                          return null;
                      }
                  }
      });
  }
  
  /**
   * associates a data Source with a project
   * @param dsName - the data Source name
   * @param projectName - the project the data Source will be associated
   */
  private void associateDSWithProject(final String dsName, final String projectName) {
	  // The boolean result of the static call is ignored here.
	  associateDSWithProject(dsName, projectName, user);
  }
  
  /**
   * associates a data Source with a project, using the store of the user's consumer
   * @param dsName - the data Source name
   * @param projectName - the project the data Source will be associated
   * @param user - the user whose consumer is used to access the store
   */
  public static void associateDSWithProject(final String dsName, final String projectName, final User user) {
      // A project with the same name already linked returns true without linking again. A failed
      // link is logged and gives false instead of throwing.
      StoreProvider storage = (StoreProvider) ServiceRegistrar.get().getService(StoreProvider.class);
      storage = storage.createForConsumer(user.getConsumer());
      final Transaction<Boolean> tx = storage.getTransaction();

      tx.run(new TxScope<Boolean>() {
                  @Override
				public Boolean wrap(final Store store) {
                      DataSourcesStore dStorage = store.getDataSourceStore();
                      Collection<Project> currentDSProjects = dStorage.getDataSourceProjects(dsName);
                   
                      for(Project project : currentDSProjects){
                    	  if(project.getName().equals(projectName)){
                    		  return true; // already associated
                    	  }
                      }
                      ProjectsStore pStorage = store.getProjectStore();
                      try{
                       pStorage.linkDataSource(projectName, dsName);
                      }catch(Exception ex){
                    	  if(log.isEnabledFor(Level.ERROR)) log.error("Cannot associate dataSource with project."+ex.getMessage());
                    	  return false;
                      }
                      return true;
                  }
      });
  }
  
  /**
   * get the write output component
   * @return the output component to use
   */
  public OutputDataComponent getOutputDataComponent(){
  	// Uses the module, component and parameters built during configure.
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
   * with the same localized message.
   */
  public void setDataModelXML(final String dsName, final DataModel dataModel) {   	 	 
  	try{
  		if(log.isEnabledFor(Level.DEBUG)) log.debug("Before setting the datamodel on "+dsName+" data source");
  		DataModelHelpers.setDataModel(dsName, user, dataModel.toXmlString());
  		if(log.isEnabledFor(Level.DEBUG)) log.debug("After setting the datamodel on "+dsName+" data source");
  	}catch(LocException e){
  		throw new EvaluationException(e.getLocMsg());
  	}
  }
  
  /**
   * Registered as the "write" post-execution action; apply hands the execution results back to the
   * owning helper.
   */
  private static class PostWrite implements Function1Unit<ExecutionResults> {
  	
  	DataSourceWriteHelper helper;
  	
  	public PostWrite(final DataSourceWriteHelper helper) {
  		this.helper = helper;
  	}
  	
		@Override
		public void apply(final ExecutionResults results) {
			helper.runPostExecutionAction(results);				
		}
  	
  }

}
