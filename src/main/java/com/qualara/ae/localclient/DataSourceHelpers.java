/*
 * Static helpers that register data sources in a DataSourcesStore, read back their paths and
 * per-path converter specs, build folder locations under root.folder.path, and convert regex rules
 * sets to and from JSON. The PathInfo form of createDataSource resolves each path for the user
 * before storing it. Paths, converters and file attributes are therefore all keyed by the same
 * relative URI, which getPattern later uses to find a path's regexFileMatch.
 */
package com.qualara.ae.localclient;

import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.RegexFieldRule;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.persistence.DataSourcesStore;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.User;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Various functions useful for handling DataSource objects
 * 
 */
public class DataSourceHelpers {
	  private static final Logger log = LogManager.getLogger(DataSourceHelpers.class);
	public static final String DS_INTERNAL_FOLDER_NAME = ".internal";
	public static final String REGEX_RULES_FOLDER_NAME = ".regex-rules";
	public static final String REGEX_CAPTURE_GROUP_FOLDER_NAME = ".field-capture";
	
	/**
	 * Create a Data Source and associate paths with the Data Source
	 * @param paths
	 * @return
	 */
	@Deprecated
	public static boolean createDataSource(DataSourcesStore dStorage, DataSource dataSource, String... paths) throws PersistenceException {
		// Always true; failures reach the caller as PersistenceException.
		boolean isSuccess = true;

		dStorage.createDataSource(dataSource);
		dStorage.addPaths(dataSource.getName(), paths);

		return isSuccess;
	}
	  
	/**
	 * Create a Data Source, associate paths with the Data Source and set their converters.
	 * @param dStorage
	 * @param dataSource
	 * @param user
	 * @param paths
	 * @return
	 * @throws PersistenceException
	 */
	public static boolean createDataSource(DataSourcesStore dStorage, DataSource dataSource, User user, PathInfo... paths) throws PersistenceException {
		// Always true; any store failure is thrown as PersistenceException instead.
		boolean isSuccess = true;
		dStorage.createDataSource(dataSource);	
		// converters keeps argument order; if two PathInfo entries resolve to the same URI, the
		// later one replaces the earlier in both maps.
		Map<String, String> converters = new LinkedHashMap<String, String>();
		Map<String, Map<String, String>> files = new HashMap<String, Map<String, String>>();
		//resolving the paths to generate a complete path and then associate the converters
		//with the path (is fullpath as uri) as key
		PathService ps =  (PathService) ServiceRegistrar.get().getServiceOrNull(PathService.class);
		// A null paths array still creates the data source, with no paths, converters or
		// attributes.
		if(paths != null){
			for(PathInfo p : paths){
				// Each path is resolved for READ under the user and then made relative again, so
				// different spellings of one file collapse to a single URI key.
				Path rel = ps.asRelative(ps.resolvePath(new Path(p.getPath()), user, Operation.READ), user);
				String uri = rel.asUri();
				converters.put(uri, p.getInputSpecification());
				files.put(uri, p.getAttributes());		
			}
		}
		// The path list comes from the map keys, so each distinct URI is added once.
		dStorage.addPaths(dataSource.getName(), files.keySet().toArray(new String[files.size()]));
		dStorage.setDataSourceConverters(dataSource, converters); // associate the converters fullpath to inputSpec with the data source
		
		// Attributes are written per path after the paths are registered; each PathInfo must
		// supply a non-null attribute map.
		for (String p : files.keySet()) {
			for (Map.Entry<String, String> e: files.get(p).entrySet()) {
				dStorage.setFileAttribute(p, e.getKey(), e.getValue());
			}
		}
		return isSuccess;
	}

	/**
	 * Get all paths associated with a Data Source name
	 * @param dStorage
	 * @param dataSourceName
	 * @return
	 */
	public static Collection<String> getDataSourcePaths(DataSourcesStore dStorage, String dataSourceName) throws PersistenceException {
		return dStorage.getDataSourcePaths(new DataSource(dataSourceName));
	}

	/**
	 * Get all converters associated with a Data Source name 
	 * @param dStorage
	 * @param dataSourceName
	 * @return
	 * @throws PersistenceException
	 */
	public static Map<String, String> getDataSourceConverters(DataSourcesStore dStorage, String dataSourceName) throws PersistenceException {
		return dStorage.getDataSourceConverters(new DataSource(dataSourceName));
	}

	/**
	 * Returns the regexFileMatch value from the JSON input spec stored for this path, or null when
	 * there is no converter, the spec is empty or the field is absent; path must equal the stored
	 * URI key exactly.
	 */
	public static String getPattern(DataSourcesStore dStorage, String dsName, String path) throws IOException {
		String inputSpecification = null;
		Map<String, String> converters = DataSourceHelpers.getDataSourceConverters(dStorage, dsName);
		if ( converters != null && converters.size() > 0) {
			inputSpecification = converters.get(path);
		}
		
		String pattern = null;
		if (inputSpecification != null && inputSpecification.length() > 0) {
			JsonDeflater deflater = new JsonDeflater();
			JObject jObj = deflater.deflateObject(new java.io.StringReader(inputSpecification));
			pattern = jObj.getString("regexFileMatch");
		}
		return pattern;
	}

	
	public static Path getDataSourcePath(String dsName, User user) {
		// For example, with root "/data", consumer "c1" and data source "ds" this gives
		// /data/c1/.datasource/ds; the root defaults to ".".
		return new Path(Config.getString("root.folder.path", ".")).appendPart(user.getConsumer().getName()).appendPart(".datasource").appendPart(dsName);
	}
	
	public static Path getDataSourcePathInternal(String dsName, User user) {
		return getDataSourcePath(dsName, user).appendPart(DS_INTERNAL_FOLDER_NAME);
	}
	
	/**
	 * Get the RegexRulesSet path folder
	 * @param user
	 * @return
	 */
	public static Path getRegexRulesSetFolderPath(User user, boolean globalPath) {
		// The global folder is root/.regex-rules; otherwise the consumer name is appended as a
		// subfolder.
		Path rulesSetPath = new Path(Config.getString("root.folder.path", ".")).appendPart(REGEX_RULES_FOLDER_NAME);
		if (!globalPath) {
			rulesSetPath = rulesSetPath.appendPart(user.getConsumer().getName());
		}
		
		return rulesSetPath;
	}
	
	/**
	 * Get the RegexCaptureGroups path folder
	 * @param user
	 * @return
	 */
	public static Path getRegexCaptureGroupFolderPath(User user, boolean globalPath) {
		// Capture groups sit inside the rules folder, as root/.regex-rules/.field-capture, with
		// the consumer name appended unless globalPath is set.
		Path captureGroupPath = new Path(Config.getString("root.folder.path", ".")).appendPart(REGEX_RULES_FOLDER_NAME).appendPart(REGEX_CAPTURE_GROUP_FOLDER_NAME);
		if (!globalPath) {
			captureGroupPath = captureGroupPath.appendPart(user.getConsumer().getName());
		}
		
		return captureGroupPath;
	}
	
	
	/**
	 * Produces the layout that jsonToRegexRulesSet reads back; manual rules carry only name,
	 * regex, description and the manualRule flag, while the position and stop fields are written
	 * only for non-manual rules.
	 */
	public static String regexRulesSetToJson(RegexRulesSet set) {
		JsonWriter writer = new JsonWriter(true);
		writer.openObject();
		writer.field("name", set.getName());
		writer.field("description", set.getDescription());
		writer.field("extractionRule").openArray();
		for (RegexFieldRule rule : set.getFieldRules()) {
			writer.openObject();
			writer.field("fieldName", rule.getFieldName());
			writer.field("ruleName", rule.getRuleName());
			writer.field("regex", rule.getRegex());
			writer.field("description", rule.getDescription());
			boolean isManual = rule.isManualRule();
			writer.field("manualRule", isManual);
			if (!isManual) {
				writer.field("skipToStart", rule.isSkipToStart());
				writer.field("startChars", rule.getStartChars());
				writer.field("includeStart", rule.isIncludeStart());
				writer.field("capture", rule.getCapture());
				writer.field("stop", rule.isStop());
				writer.field("stopAtSpace", rule.isStopAtSpace());
				writer.field("stopChars", rule.getStopChars());
				writer.field("includeStop", rule.isIncludeStop());
			}
			writer.closeObject();
		}
		writer.closeArray();
		writer.closeObject();
		return writer.toString();
	}
	
	/**
	 * Returns null if the JSON cannot be read or has no body; missing strings become "" and
	 * missing booleans false, so a null field does not survive a round trip as null.
	 */
	public static RegexRulesSet jsonToRegexRulesSet(String json) {
		try {
			JsonDeflater deflater = new JsonDeflater();
			JObject jsonObj = deflater.deflateObject(new StringReader(json));
			if (jsonObj != null) {
				RegexRulesSet rulesSet = new RegexRulesSet();
				
				rulesSet.setName(extractString(jsonObj, "name"));
				rulesSet.setDescription(extractString(jsonObj, "description"));
				
				JArray extractionRule = jsonObj.getArray("extractionRule");
				// Rules are read by index, so the set keeps the order of the JSON array.
				for (int i=0; i<extractionRule.getSize(); ++i) {
					RegexFieldRule regexFieldRule = new RegexFieldRule();
					
					JObject fieldRule = extractionRule.getObject(i);
					regexFieldRule.setFieldName(extractString(fieldRule, "fieldName"));
					regexFieldRule.setRuleName(extractString(fieldRule, "ruleName"));
					regexFieldRule.setRegex(extractString(fieldRule, "regex"));
					regexFieldRule.setDescription(extractString(fieldRule, "description"));
					boolean isManual = extractBoolean(fieldRule, "manualRule");
					regexFieldRule.setManualRule(isManual);
					// Manual rules skip the position and stop fields, leaving them at whatever
					// RegexFieldRule sets by default.
					if (!isManual) {
						regexFieldRule.setSkipToStart(extractBoolean(fieldRule, "skipToStart"));
						regexFieldRule.setStartChars(extractString(fieldRule, "startChars"));
						regexFieldRule.setIncludeStart(extractBoolean(fieldRule, "includeStart"));
						regexFieldRule.setCapture(extractString(fieldRule, "capture"));
						regexFieldRule.setStop(extractBoolean(fieldRule, "stop"));
						regexFieldRule.setStopAtSpace(extractBoolean(fieldRule, "stopAtSpace"));
						regexFieldRule.setStopChars(extractString(fieldRule, "stopChars"));
						regexFieldRule.setIncludeStop(extractBoolean(fieldRule, "includeStop"));
					}
					rulesSet.addFieldRule(regexFieldRule);
				}
				
				return rulesSet;
			} else {
				if (log.isEnabled(Level.ERROR)) log.error("The regex rules set JSON has no body");
			}
		} catch (IOException e) {
			if (log.isEnabled(Level.ERROR)) log.error("Error extracting regex rules set from JSON", e);
		}
		return null;
	}
	
	/**
	 * Maps an absent or null string field to "".
	 */
	private static String extractString(JObject obj, String name) {
		String string = obj.getString(name);
		return string != null ? string : "";
	}
	
	/**
	 * Maps an absent or null boolean field to false.
	 */
	private static boolean extractBoolean(JObject obj, String name) {
		Boolean boolVal = obj.getBoolean(name);
		return boolVal != null ? boolVal : false;
	}
	
	
}
