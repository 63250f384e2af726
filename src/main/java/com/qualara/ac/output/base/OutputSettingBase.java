/*
 * Holds output settings, which are the client locale, the date, time and timestamp patterns, and
 * the time zone. Each setting starts with a default and can be overridden through its setter or
 * through parse. parse reads a JSON settings object and indexes each entry of its artifacts array
 * by name. It replaces only the scalar settings present in that object, so absent keys keep their
 * current values. getDateTimeFormat picks one of the three patterns by TimeFormat kind.
 */
package com.qualara.ac.output.base;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.outputdeprecated.common.data.TimeFormat;

import java.util.LinkedHashMap;
import java.util.Map;

public class OutputSettingBase {

	public OutputSettingBase() {
	}

	private String clientLocale = "en_US";

	public String getClientLocale() {
		return this.clientLocale;
	}

	public void setClientLocale(String clientLocale) {
		this.clientLocale = clientLocale;
	}
	
	public String getDateTimeFormat(TimeFormat fmt)
	{
		// Returns null for any TimeFormat other than date, time or timestamp. fmt must be non-null
		// because equals is called on it.
		if ( fmt.equals(TimeFormat.date) )
			return getDateFormat();
		else if ( fmt.equals(TimeFormat.time) )
			return getTimeFormat();
		else if ( fmt.equals(TimeFormat.timestamp) )
			return getTimeStampFormat();
		
		return null;
	}

	private String timeFormat = "HH:mm:ss";
	
	public void setTimeFormat(String format)
	{
		this.timeFormat = format;
	}
	
	public String getTimeFormat()
	{
		return this.timeFormat;
	}

	private String dateFormat = "yyyy-MM-dd";
	
	public void setDateFormat(String format)
	{
		this.dateFormat = format;
	}
	
	public String getDateFormat()
	{
		return this.dateFormat;
	}

	private String timestampFormat = "yyyy-MM-dd HH:mm:ss";
	
	public void setTimeStampFormat(String format)
	{
		this.timestampFormat = format;
	}
	
	public String getTimeStampFormat()
	{
		return this.timestampFormat;
	}
	
	private String timeZone = "GMT"; 
	
	public void setTimeZone(String timeZone)
	{
		this.timeZone = timeZone;
	}
	
	public String getTimeZone()
	{
		return this.timeZone;
	}
	
	public void parse(JSONObject inputSetting)
	{
		// Each call replaces the artifact map, so artifacts from an earlier parse are discarded.
		// Until parse runs, getArtifactMap returns null.
		artifactMap = new LinkedHashMap<String, JSONObject>();
		JSONArray artifact = (JSONArray) inputSetting.get("artifacts");
		
		// Artifacts without a name are skipped. A repeated name keeps the later entry at the
		// position of the first, because LinkedHashMap keeps insertion order when a key is put
		// again.
		for (Object object : artifact) {
			JSONObject outputWidgetSetting = (JSONObject) object;
			String outputWidgetName = (String) outputWidgetSetting.get("name");
			if (outputWidgetName != null) {
				artifactMap.put(outputWidgetName, outputWidgetSetting);
			}
		}
		
		if ((String) inputSetting.get("locale") != null) {
			this.setClientLocale((String) inputSetting.get("locale"));
		}
		
		if ((String) inputSetting.get("timeFormat") != null) {
			this.setTimeFormat((String) inputSetting.get("timeFormat"));
		}
		
		if ((String) inputSetting.get("dateFormat") != null) {
			this.setDateFormat((String) inputSetting.get("dateFormat"));
		}
		
		if ((String) inputSetting.get("timestampFormat") != null) {
			this.setTimeStampFormat((String) inputSetting.get("timestampFormat"));
		}
		
		if ((String) inputSetting.get("timeZone") != null) {
			this.setTimeZone((String) inputSetting.get("timeZone"));
		}
	}

	protected Map<String, JSONObject> artifactMap;
	
	public Map<String, JSONObject> getArtifactMap()
	{
		return this.artifactMap;
	}
}
