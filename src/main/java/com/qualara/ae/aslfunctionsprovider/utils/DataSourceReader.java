/*
 * Turns a stored data source name into location descriptors for a user. getLocations looks up the
 * data source under the user's consumer and builds a ReadData from its data model and a merged
 * attribute map. That map holds the decrypted password, an optional Kerberos token, JDBC settings
 * and, for geospatial sources, a parser class. The read provider registered for the ReadData's
 * type then builds one location per given path, or a single default location when no path is
 * given.
 */
package com.qualara.ae.aslfunctionsprovider.utils;

import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.aslfunctionsprovider.dataread.DataReadConfigurationHelper;
import com.qualara.ae.aslfunctionsprovider.dataread.ParserProvider;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.helpers.db.DBDSHelpers;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DataSourceReader {
	
	  private static Logger log = Logger.getLogger(DataSourceReader.class);
	  
	  private static final String DB_USERNAME = "db.username";
	  private static final String DB_PASSWORD = "db.password";
	  private static final String DB_KRBTOKEN = "db.kerberos.token";
	  private static final String FILE = "file"; 
	  private static final String GEOSPATIAL = "geospatial";
	  

	  /**
	   * An unknown data source throws a CompilerException instead of returning, so an empty result
	   * comes from processDataSourceParam returning null or from the provider building no
	   * locations.
	   */
	  public List<LocInfo> getLocations(String datasourceName, User user, List<String> pathes){
		  
		  ReadData compParams = processDataSourceParam(datasourceName, user, pathes);
		  
		  List<LocInfo> inputs = new ArrayList<>();
		  if(compParams != null){
			  inputs = extractLocations(compParams, pathes);
		  }
		  
		  return inputs;
		  
		  
	  }
	
	  /**
	   * The lookup is scoped to the user's consumer, so the same name can resolve differently for
	   * users of different consumers; a null lookup raises DATASOURCE_NOT_FOUND carrying the name.
	   */
	  private ReadData processDataSourceParam(String datasourceParam, User user, List<String> pathes){
		  
	      String dsName = datasourceParam;
		  Consumer consumer = user.getConsumer();
		  
	      DataSource dataSourceStored = DBDSHelpers.getDataSource(dsName, consumer);
	      ReadData readD = null;
	      
	      if(dataSourceStored != null && !"".equals(dataSourceStored)){
	    	  readD = handleDataSource(dataSourceStored, user);
		  } else{
	    	  throw new CompilerException(new LocMsg(ApplicationCode.DATASOURCE_NOT_FOUND, new Object[] { dsName }));
	      }
	      
	      return readD;
  
	  }
	  

	  /**
	   * The provider is chosen by meta.getType(). Each path gets fresh Properties with location
	   * set to the path and isAbsolute set to true. With null or empty pathes, one call gets empty
	   * Properties. Null results are dropped, so three paths can yield fewer than three locations.
	   */
	  private List<LocInfo> extractLocations(ReadData meta, List<String> pathes) {
		  
		String dt = meta.getType();
		List<LocInfo> ret = new ArrayList<LocInfo>();
		
	    DataReadProviderService service = ServiceRegistrar.get().getService(DataReadProviderService.class);
	    DataReadProvider drp = service.getProvider(dt);
	      
		  Properties propertie = new Properties();
		  
		  if(pathes != null && pathes.size() > 0){
			  for(String path : pathes){
				  propertie = new Properties();
		    	  propertie.setProperty("location", path);
		    	  propertie.setProperty("isAbsolute", "true");
		    	  
			      LocInfo buildLoc = drp.buildLoc(meta,null, propertie);
			      if(buildLoc != null) ret.add(buildLoc);
			  }
		  } else {
		      LocInfo buildLoc = drp.buildLoc(meta,null, propertie);
		      if(buildLoc != null) ret.add(buildLoc);
		  }


		return ret;
		
	}
	  
	  
	  private ReadData handleDataSource(DataSource dataSource, User user){
	      ReadData readData = null;
	      DataModel dm = null;
	      
	      if(dataSource != null){
	    	  try{
		    	  // A FileSystemException here is only logged at WARN, and the ReadData is then
		    	  // built with a null data model.
		    	  dm = DataModelHelpers.getDataModel(dataSource.getName(), user);
	    	  } catch (FileSystemException fse){
	    		  if(log.isEnabledFor(Level.WARN)){
		    		  log.warn(new LocMsg(AslFunctionsProviderMessages.DATA_SOURCE_DATA_MODEL_NOT_FOUND, new Object[] { dataSource.getName() }));
	    		  }
	    	  }
	    	  
	    	  Map<String, String> dsAttrs = dataSource.getAttributes();
	    	  // putAll replaces existing keys, so a system attribute overrides a regular attribute
	    	  // with the same name.
	    	  dsAttrs.putAll(dataSource.getSystemAttributes());
	    	  
	    	  // The decrypted password replaces the encrypted value in the same map that is handed
	    	  // to the reader.
	    	  revealDBPassword(dsAttrs);
	    	  
	    	  // Kerberos is used only when as.db.connect.method equals Kerberos in any case and
	    	  // the user holds a KerberosAuthenticationToken whose serialized form is non-null.
	    	  // The token then replaces the username and password entries; otherwise those
	    	  // credentials stay.
	    	  String useKerberos = Config.getString("as.db.connect.method", null);
	    	  if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")) {
	    		  String strKerberosToken = null;
	    		  AuthenticationToken authToken = user.getAuthenticationToken();
	    		  if (authToken != null && authToken instanceof KerberosAuthenticationToken) {
	    			  KerberosAuthenticationToken token = (KerberosAuthenticationToken) authToken;
		    		  strKerberosToken = token.getSerializedKerberosAuthenticationToken();
		    		  if (strKerberosToken != null) {
		    			  dsAttrs.put(DB_KRBTOKEN, strKerberosToken);
		    			  dsAttrs.remove(DB_USERNAME);
		    		      dsAttrs.remove(DB_PASSWORD);
		    		  }
	    		  }
	    	  } 
	    	  // JDBC settings are applied after the credential entries have been settled.
	    	  DataReadConfigurationHelper.injectJDBCConfiguration(dsAttrs);
	    		  
	    	  if(GEOSPATIAL.equals(dataSource.getType())){
		    	  Properties props1 = new Properties();
		    	  // A geo.type of shp, in any case, selects shapefile_parser and any other value
		    	  // selects esridata_parser; the resolved parser's class property is stored under
		    	  // the class attribute.
		    	  props1.put("name",dsAttrs.get("geo.type").equalsIgnoreCase("shp")?"shapefile_parser":"esridata_parser" );
		    	  props1 = ParserProvider.resolveParser("",props1);
		    	  dsAttrs.put("class", props1.getProperty("class"));
		    	  readData = new ReadData.Builder().setDataSource(dataSource).setUser(user).setDataModel(dm).setAttributes(dsAttrs).setProps(new ArrayList<Properties>()).build();
	    	  } else if(FILE.equals(dataSource.getType()) || "text/csv".equals(dataSource.getType())) {
	    		  readData = new ReadData.Builder().setUser(user).setDataSource(dataSource).setDataModel(dm).setAttributes(dsAttrs).setProps(new ArrayList<Properties>()).build();
	    	  }  else{
	    		  readData  = new ReadData.Builder().setDataSource(dataSource).setUser(user).setDataModel(dm).setAttributes(dsAttrs).setProps(new ArrayList<Properties>()).build();
	    	  }
	      }  else{ 
	    	  return null;
	      }
	      return readData;
	  }

	/**
	 * Decrypts db.password in place as UTF-8 text. On UnsupportedEncodingException it logs at WARN
	 * and leaves the stored value unchanged; other exceptions from decrypt propagate to the
	 * caller.
	 */
	private void revealDBPassword(Map<String, String> dsAttrs) {
		try {
			if (dsAttrs.containsKey(DB_PASSWORD)) {
				String attribute = dsAttrs.get(DB_PASSWORD);
				
				EncryptionProvider crypto = ServiceRegistrar.get().getService(EncryptionProvider.class);
				dsAttrs.put(DB_PASSWORD, new String(crypto.decrypt(attribute), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			if(log.isEnabledFor(Level.WARN)){
				log.warn("Cannot decrypt: ", e);
			}
		}
	}
	 
}
