/*
 * Builds ASL programs for text-analytics work and runs them synchronously. Extraction chains a
 * read step into a ta step, CategoryBuilder creates a single ta step that builds categories, and
 * InteractiveScoring chains read, scoring and write steps. Each builder turns Properties or
 * CategoryParams into JSON settings, where a value of exactly "true" or "false" becomes a Boolean
 * and every other value stays a string. syncExecuteASL takes a built AslProgram, joins its
 * fragments into ASL text, submits it and throws unless the expected status code comes back.
 */
package com.qualara.ae.taclient;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI;
import com.qualara.ae.aslhelpers.AslContainer;
import com.qualara.ae.aslhelpers.AslFragment;
import com.qualara.ae.aslhelpers.AslFunction;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.taclient.exception.TaClientApiException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

public class TaClientUtils {

	public static class Extraction {
		// datacache or datasource 
		public static AslProgram getAslProgram(String projectName, String sessionName, Properties myProperties){
			
			// eat properties 
			if( myProperties.containsKey("dataSourceName") && myProperties.containsKey("dataCacheName")  ){
				// Both keys at once are rejected before anything is built, because
				// getReadConfiguration produces either a cache read or a data-source read.
				throw new TaClientApiException(ApplicationCode.UNKNOWN_ERROR, "Impossible to specify DataSource and DataCache" );
			}
			
			boolean isCache = false;
			String sourceName = "";
			if( myProperties.containsKey("dataSourceName")  ){
				// datasource
				sourceName = myProperties.getProperty("dataSourceName");
			}else{
				// Without dataSourceName the cache branch is taken even when dataCacheName is also
				// missing; sourceName may then be null, which the cache branch never reads.
				isCache = true;
				sourceName = myProperties.getProperty("dataCacheName");
			}
			
			AslProgram p = new AslProgram(); 
			// read
			AslFunction read = p.createAslFunction("read", getReadConfiguration(projectName, sessionName, isCache, sourceName));
			// ta
			List<JSONObject> configs = new ArrayList<JSONObject>();
			// The ta step gets a three-entry list: the TA settings followed by two null entries.
			configs.add(getTaConfiguration(myProperties));
			configs.add(null);
			configs.add(null);
		
			// specific case when output format equals to non interactive model
			if( myProperties.get("outputFormat") != null && myProperties.get("outputFormat").equals("non_interactive_model") ){
				// For outputFormat non_interactive_model, the ta step instead takes only the
				// settings object, with an SPSSML container named nonInteractiveModel as its
				// output list.
				List<AslContainer> outputContainers = new ArrayList<AslContainer>();
				AslContainer container = p.createContainer("SPSSML", "nonInteractiveModel", true ); 
				outputContainers.add(container);
				p.createAslFunction("ta", configs.get(0), null, outputContainers, read);
			}else{
				p.createAslFunction("ta", configs, read);
			}
			
			return p;
		}
		

		// TA configuration part
		private static JSONObject getTaConfiguration(Properties myProperties){
			JSONObject settings = new JSONObject();
			Enumeration<?> e = myProperties.propertyNames();
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				// Every property is copied, including the source keys. Only the exact strings true
				// and false become Booleans, so TRUE stays a string. For example,
				// {buildLinksSemantic=true, maxTerms=50} becomes {buildLinksSemantic: true,
				// maxTerms: "50"}.
				if( myProperties.getProperty(key).equals("true") || myProperties.getProperty(key).equals("false") ){
					settings.put(key, Boolean.valueOf(myProperties.getProperty(key)));
				}else{
					settings.put(key, myProperties.getProperty(key));
				}
			}

			// set default values in case of some parameters are missing
			if(  !myProperties.containsKey("saveResultInRepository") ){
				settings.put("saveResultInRepository",  true);
			}
			
			if(  !myProperties.containsKey("buildLinksCooccurence") ){
				settings.put("buildLinksCooccurence", false);
			}
			
			if(  !myProperties.containsKey("buildLinksInclusion") ){
				settings.put("buildLinksInclusion", false);
			}

			if(  !myProperties.containsKey("buildLinksGeneralize") ){
				settings.put("buildLinksGeneralize", false);
			}
			
			if(  !myProperties.containsKey("buildLinksSemantic") ){
				settings.put("buildLinksSemantic", false);
			}
			
			if(  !myProperties.containsKey("outputFormat") ){
				settings.put("outputFormat", "none");
			}
					
			return settings;
		}
		
		// read configuration: data cache files or named datasource
		private static JSONObject getReadConfiguration(String projectName, String sessionName, boolean isCache, String name){
			// cache or datasource 
			if( isCache ){
				// CACHE
				JSONObject parser = new JSONObject();
				parser.put("name",  "asbf");
				parser.put("config",  new JSONObject());

				JSONObject location = new JSONObject();
				location.put("parser", parser);
				location.put("path",  "project://" + projectName + "/" + sessionName + "/tacache.asbf");
				
				JSONArray locations = new JSONArray();
				locations.add(location);
				
				JSONObject fileSystem = new JSONObject();  
				// dataModel
				fileSystem.put("dataModel",  "project://" + projectName + "/" + sessionName + "/tacache.xml");
				fileSystem.put("locations", locations);
				
				JSONObject read_settings = new JSONObject();  
				read_settings.put("filesystem",  fileSystem);
				
				return read_settings;
			}else{
				// datasource
				JSONObject settings = new JSONObject();
				// In data-source mode the whole read configuration is just the source name.
				settings.put("dataSource", name);
				return settings;
			}
		}
	}
	
	
	public static class CategoryBuilder {

		public static AslProgram getAslProgram(String projectName, CategoryBuilderAPI.CategoryParams catparams){
			// Produces a single ta step with no input containers, no output containers and no
			// upstream function, so this program contains no read step.
			AslProgram p = new AslProgram(); 

			JSONObject conf = getBuildCatsConfiguration(projectName, catparams);
			List<AslContainer> linputs = null;
			List<AslContainer> loutputs = null;
			AslFunction aslInput = null;
			
			p.createAslFunction("ta", conf, linputs, loutputs, aslInput);

			return p;
		}
		
		// TA configuration part
		private static JSONObject getBuildCatsConfiguration(String projectName, CategoryBuilderAPI.CategoryParams catparams){
			JSONObject settings = new JSONObject();
			// The category parameters are converted to Properties and copied with the same
			// true/false-to-Boolean rule used for extraction settings.
			Properties myProperties = catparams.toProperties();
			Enumeration<?> e = myProperties.propertyNames();
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				if( myProperties.getProperty(key).equals("true") || myProperties.getProperty(key).equals("false") ){
					settings.put(key, Boolean.valueOf(myProperties.getProperty(key)));
				}else{
					settings.put(key, myProperties.getProperty(key));
				}
			}
			
			// forced values
			settings.put("repositoryName", projectName);
			// These puts, together with repositoryName above, come after the copy and so override
			// catparams: both names become projectName, categories are always built and extraction
			// is never performed.
			settings.put("projectName", projectName);
			settings.put("buildCategories", true);
			settings.put("performExtraction", false);
			// Unlike extraction, outputFormat is the only key given a default here.
			if(  !myProperties.containsKey("outputFormat") ){
				settings.put("outputFormat", "none");
			}
					
			return settings;
		}
		
	}

	
	public static class InteractiveScoring {

		// datacache or datasource 
		public static AslProgram getAslProgram(String projectName, String sessionName, Properties myProperties){
			
			// eat properties 
			if( myProperties.containsKey("dataSourceName") && myProperties.containsKey("dataCacheName")  ){
				// The source rule matches Extraction: both keys together are an error, and without
				// dataSourceName the session's cache files are read.
				throw new TaClientApiException(ApplicationCode.UNKNOWN_ERROR, "Impossible to specify DataSource and DataCache" );
			}
			
			boolean isCache = false;
			String sourceName = "";
			if( myProperties.containsKey("dataSourceName")  ){
				// datasource
				sourceName = myProperties.getProperty("dataSourceName");
			}else{
				isCache = true;
				sourceName = myProperties.getProperty("dataCacheName");
			}
			
			AslProgram p = new AslProgram(); 
			// read
			AslFunction read = p.createAslFunction("read", getReadConfiguration(projectName, sessionName, isCache, sourceName));
			// ta
			JSONObject taScoringConfigs = getTaScoringConfiguration(myProperties);
			// The scoring step reads its model from one spssml container located by the
			// spssmlContainerLocation property and takes the read step as input. Its settings are
			// every property, copied as-is with no defaults.
			List<AslContainer> inputContainers = new ArrayList<AslContainer>();
			inputContainers.add(p.createContainer("spssml", myProperties.getProperty("spssmlContainerLocation"), true));
			AslFunction tascoring = p.createAslFunction("tascoringv2:tascoringv2", taScoringConfigs, inputContainers, null, read);
			
			// write scoring results
			p.createAslFunction("write", getWriteConfiguration(projectName), tascoring);
			
			// The write step is chained after tascoring, so the program runs read, then scoring,
			// then write.
			return p;
		}		

		private static JSONObject getWriteConfiguration(String projectName){
			Properties spssmlProps = new Properties();
			// Reusing the scoring converter yields {dataDestination: "interactiveScoring.csv",
			// backslashEscape: true}, with the flag stored as a Boolean.
			spssmlProps.setProperty("dataDestination", "interactiveScoring.csv");
			spssmlProps.setProperty("backslashEscape", "true");
			return getTaScoringConfiguration(spssmlProps);
		}
		
		// TA scoring configuration part
		private static JSONObject getTaScoringConfiguration(Properties myProperties){
			JSONObject settings = new JSONObject();
			Enumeration<?> e = myProperties.propertyNames();
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				if( myProperties.getProperty(key).equals("true") || myProperties.getProperty(key).equals("false") ){
					settings.put(key, Boolean.valueOf(myProperties.getProperty(key)));
				}else{
					settings.put(key, myProperties.getProperty(key));
				}
			}
			return settings;
		}
				
		// read configuration: data cache files or named datasource
		private static JSONObject getReadConfiguration(String projectName, String sessionName, boolean isCache, String name){
			// cache or datasource 
			if( isCache ){
				// CACHE
				JSONObject parser = new JSONObject();
				parser.put("name",  "asbf");
				parser.put("config",  new JSONObject());

				JSONObject location = new JSONObject();
				location.put("parser", parser);
				location.put("path",  "project://" + projectName + "/" + sessionName + "/tacache.asbf");
				
				JSONArray locations = new JSONArray();
				locations.add(location);
				
				JSONObject fileSystem = new JSONObject();  
				// dataModel
				fileSystem.put("dataModel",  "project://" + projectName + "/" + sessionName + "/tacache.xml");
				fileSystem.put("locations", locations);
				
				JSONObject read_settings = new JSONObject();  
				read_settings.put("filesystem",  fileSystem);
				
				return read_settings;
			}else{
				// datasource
				JSONObject settings = new JSONObject();
				settings.put("dataSource", name);
				return settings;
			}
		}
	}

	
	/**
	 * Method to syncronously execute an ASL program 
	 * 
	 * @param remoteAsClient client used to reach the analytic API
	 * @param projectName project the program runs in
	 * @param aslProgram program to execute
	 * @param listener listener receiving the execution outputs
	 * @throws TaClientApiException if the execution fails or does not end with the expected status
	 */  
	 public static void syncExecuteASL(final com.qualara.ae.client.ApiStub remoteAsClient, final String projectName, final AslProgram aslProgram, ExecutionListener listener){
		 try {
			AnalyticApi analyticApi = remoteAsClient.getAnalyticApi();
			
			String aslString = "";
			 // Fragments from getFragments(true) are joined in the set's iteration order, and no
			 // separator is added between them.
			 final Set<AslFragment> frags = aslProgram.getFragments(true);
			 for(AslFragment f: frags){
				 aslString += f.toASLText();
			 }

			 // faslString is an effectively final copy, so the anonymous ExecutionInfo can capture
			 // it; aslString is reassigned in the loop and could not be captured.
			 String faslString = aslString;
			 ExecutionInfo executionInfo = new ExecutionInfo(){
				 
				 public String getProject()
				 {
					 return projectName;
				 }
				 
				 public String getProgram()
				 {
					 return faslString;
				 }
				 
				 public Locale getLocale()
				 {
					 return Locale.getDefault();
				 }
				 
				 public String getDescription()
				 {
					 return "Execute Modeler generated ASL";
				 }
				 
				 public boolean isAsynchronous(){
					 return false;
				 }
	            
	     };
	         
			 // submitExecution gets null as its first argument, and the listener is passed through
			 // as given.
			 ExecutionStatus status = analyticApi.submitExecution(null, executionInfo, listener);		
		        
			 String localizedMessage = status.getMessage();
			 String statusCode = status.getStatusCode().getCode();
			 // The message and the status code are printed to standard output on every run,
			 // whether or not it succeeds.
			 System.out.println("localizedMessage " + localizedMessage);
			 System.out.println("statusCode " + statusCode);
			 // Any status code other than the one compared here becomes a TaClientApiException
			 // that names the code received.
			 if(  !statusCode.equals("AEQAE1601I") ){
				 throw new TaClientApiException(ApplicationCode.UNKNOWN_ERROR, "execute ASL error " + statusCode);
			 }
				 
		} catch (ApiException e) {
			 // An ApiException thrown inside the try becomes a TaClientApiException with a fixed
			 // message.
			 throw new TaClientApiException(ApplicationCode.UNKNOWN_ERROR, "execute ASL error");
		}
	 }
}
