/*
 * Holds the formatting settings for output (locale, date, time and timestamp patterns, time zone)
 * together with per-artifact settings, filled by one of two parse overloads from framework
 * Parameters or from a JSON object. getDateTimeFormat picks a pattern for a requested TimeFormat
 * kind, preferring one derived from a field's own format metadata when the field's storage matches
 * that kind, and otherwise falling back to the configured pattern. Two private helpers turn the
 * first listed date or time format type into a pattern string. parse(Parameters) fills artifacts
 * and parse(JSONObject) fills artifactMap, and neither overload touches the other map.
 */
package com.qualara.ac.outputdeprecated.base;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.output.xmldata.statxml.datamodel.DateFormat;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.outputdeprecated.base.impl.OutputParamUtil;
import com.qualara.ac.outputdeprecated.common.data.TimeFormat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutputSettingBase {

    /**
     * These defaults stand until parse or a setter replaces them.
     */
    private String clientLocale = "en_US";

    private String timeFormat = "HH:mm:ss";

    private String dateFormat = "yyyy-MM-dd";

    private String timestampFormat = "yyyy-MM-dd HH:mm:ss";

    private String timeZone = "GMT";

    /**
     * Set by parse(Parameters) or setArtifacts, and null until one of them runs.
     */
    protected Map<String, StructParamValue> artifacts;

    /**
     * Keyed by each artifact's "name" value and holding that artifact's whole JSON object; null
     * until parse(JSONObject) runs.
     */
    protected Map<String, JSONObject> artifactMap;

    public String getClientLocale() {
        return clientLocale;
    }
    
    public void setClientLocale(String clientLocale) {
        this.clientLocale = clientLocale;
    }

    /**
     * Returns the configured pattern for the kind, or null for a null or unknown kind.
     */
    public String getDateTimeFormat(TimeFormat timeFormat) {
        if(timeFormat!=null)
        {
        if (timeFormat.equals(TimeFormat.date))
            return getDateFormat();

        if (timeFormat.equals(TimeFormat.time))
            return getTimeFormat();

        if (timeFormat.equals(TimeFormat.timestamp))
            return getTimeStampFormat();
        }
        return null;
    }

    /**
     * get the date format from datamodel
     */
    public String getDateTimeFormat(TimeFormat timeFormat, Field field) {
        // Without a field or its format metadata this behaves like the one-argument overload,
        // including returning null for a null kind.
        if (field == null || field.getFieldFormats() == null)
            return getDateTimeFormat(timeFormat);

        // Each branch uses the field's own pattern only when the field's storage matches the
        // requested kind; a time request on a date-stored field, for example, gets the configured
        // time format.
        if (timeFormat.equals(TimeFormat.date)) {
            if (field.getStorage().equals(Field.Field_Storage.date)) {
               // getDatePattern never returns null, so a date-stored field always gets its derived
               // pattern here, which is "yyyy-MM-dd" when no date format is listed.
               String datePattern = getDatePattern(field.getFieldFormats().getDateFormats());
               if (datePattern != null) {
                   return datePattern;
               }
            }
            return getDateFormat();
        }

        if (timeFormat.equals(TimeFormat.time)) {
            if (field.getStorage().equals(Field.Field_Storage.time)) {
                // getTimePattern never returns null either, so a time-stored field always gets its
                // derived pattern, with "HH:mm:ss" as the fallback.
                String timePattern = getTimePattern(field.getFieldFormats().getTimeFormats());
                if (timePattern != null) {
                    return timePattern;
                }
            }
            return getTimeFormat();
        }

        if (timeFormat.equals(TimeFormat.timestamp)) {
            if (field.getStorage().equals(Field.Field_Storage.timestamp)) {
                // This holds a pattern when date formats are present; a DMY date
                // with an HM time gives "dd.MM.yyyy HH:mm".
                List<DateFormat> dateFormats = field.getFieldFormats().getDateFormats();
                // Unlike the date branch, an empty or missing date format list yields null here,
                // so the configured timestamp format is used rather than a "yyyy-MM-dd" default.
                String timestampPattern = (dateFormats == null || dateFormats.isEmpty()) ? null : getDatePattern(dateFormats);
                if (timestampPattern != null) {
                    // Takes the time formats of the first date format.
                    String tmp = getTimePattern(dateFormats.get(0).getTimeFormats());
                    if (tmp != null) {
                        // For example, MDY with HMS gives "MM/dd/yyyy HH:mm:ss"; when that date
                        // format lists no time formats, the time part defaults to "HH:mm:ss".
                        timestampPattern = timestampPattern.concat(" ").concat(tmp);
                    }
                }
                
                if (timestampPattern != null){
                    return timestampPattern;
                }
            }
            return getTimeStampFormat();
        }
        // Reached only for a kind other than date, time or timestamp.
        return null;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setTimeStampFormat(String timestampFormat) {
        this.timestampFormat = timestampFormat;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeStampFormat() {
        return timestampFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Only parameters that are present override the current values.
     */
    public void parse(Parameters parameters) {
        // artifacts is replaced on every call, before any other setting is read.
        artifacts = OutputParamUtil.parseArtifacts(parameters);

        ParamParser parser = ParamParser.getParser(parameters);

        if (parser.hasParam("locale")) {
            setClientLocale(parser.getString("locale"));
        }
        if (parser.hasParam("timeFormat")) {
            setTimeFormat(parser.getString("timeFormat"));
        }
        if (parser.hasParam("dateFormat")) {
            setDateFormat(parser.getString("dateFormat"));
        }
        if (parser.hasParam("timestampFormat")) {
            setTimeStampFormat(parser.getString("timestampFormat"));
        }
        if (parser.hasParam("timeZone")) {
            setTimeZone(parser.getString("timeZone"));
        }
    }

    /**
     * Requires an "artifacts" array, otherwise a NullPointerException; entries without a name are
     * skipped, and a repeated name keeps the last entry.
     */
    public void parse(JSONObject inputSetting) {
        // A new map is built on each call, so artifacts from an earlier call are not kept.
        artifactMap = new HashMap<String, JSONObject>();
        JSONArray artifact = (JSONArray) inputSetting.get("artifacts");
        for (Object object : artifact) {
            // An entry that is not a JSON object throws ClassCastException here.
            JSONObject outputWidgetSetting = (JSONObject) object;
            String outputWidgetName = (String) outputWidgetSetting
                    .get("name");
            if (outputWidgetName != null) {
                artifactMap.put(outputWidgetName, outputWidgetSetting);
            }
        }

        // Only keys with non-null values override the current settings.
        if (inputSetting.get("locale") != null) {
            // Each value is cast to String, so a non-string value such as a number throws
            // ClassCastException.
            setClientLocale((String) inputSetting.get("locale"));
        }
        if (inputSetting.get("timeFormat") != null) {
            setTimeFormat((String) inputSetting.get("timeFormat"));
        }
        if (inputSetting.get("dateFormat") != null) {
            setDateFormat((String) inputSetting.get("dateFormat"));
        }
        if (inputSetting.get("timestampFormat") != null) {
            setTimeStampFormat((String) inputSetting.get("timestampFormat"));
        }
        if (inputSetting.get("timeZone") != null) {
            setTimeZone((String) inputSetting.get("timeZone"));
        }
    }

    public Map<String, JSONObject> getArtifactMap() {
        return artifactMap;
    }

    public Map<String, StructParamValue> getArtifacts() {
        return artifacts;
    }

    public void setArtifacts(Map<String, StructParamValue> artifacts) {
        this.artifacts = artifacts;
    }
    
    /**
     * Maps the first date format to a SimpleDateFormat-style pattern; an empty list, a null entry
     * or an unlisted type gives "yyyy-MM-dd".
     */
    private String getDatePattern(List<DateFormat> formats){
        String datePattern = "yyyy-MM-dd";
        if (formats == null || formats.isEmpty()){
            return datePattern;
        }
        DateFormat format = formats.get(0);
        if (format == null || format.getFormatType() == null){
            return datePattern;
        }
        switch (format.getFormatType()) {
        case DMY:
            datePattern = "dd.MM.yyyy";
            break;
        case MDY:
            datePattern = "MM/dd/yyyy";
            break;
        case YMD:
            // YMD gives the same pattern as the default, so it and an unlisted type behave alike.
            datePattern = "yyyy-MM-dd";
            break;
        case QY:
            // The letters q and Q are quoted nowhere, so SimpleDateFormat would reject q.
            datePattern = "q Q yyyy";
            break;
        case WY:
            // The quoted WK prints literally, so week 7 gives "07 WK " followed by the four-digit
            // year.
            datePattern = "ww 'WK' yyyy";
            break;
        case DMONTHNAMEY:
            datePattern = "dd MMM yyyy";
            break;
        case MONTHNAMEY:
            datePattern = "MMM yyyy";
            break;
        case YDAYNO:
            // DDD is the day of the year padded to three digits; the fifth day prints as "005".
            datePattern = "yyyy DDD";
            break;
        case DAYNAME:
            // DAYNAME and MONTHNAME give only the full name, with no day number or year.
            datePattern = "EEEE";
            break;
        case MONTHNAME:
            datePattern = "MMMM";
            break;
        default:
            break;
        }
        return datePattern;
    }
    
    /**
     * Maps the first time format to a pattern, defaulting to "HH:mm:ss" on empty, null or unlisted
     * input.
     */
    private String getTimePattern(List<com.qualara.ac.output.xmldata.statxml.datamodel.TimeFormat> formats){
        String timePattern = "HH:mm:ss";
        if (formats == null || formats.isEmpty()){
            return timePattern;
        }
        com.qualara.ac.output.xmldata.statxml.datamodel.TimeFormat format = formats.get(0);
        if (format == null || format.getFormatType() == null){
            return timePattern;
        }
        switch (format.getFormatType()) {
        case HM:
            timePattern = "HH:mm";
            break;
        case HMS:
            timePattern = "HH:mm:ss";
            break;
        case MS:
            // MS has no hour field, so a time of 01:05:30 prints as "05:30".
            timePattern = "mm:ss";
            break;
        case DHMS:
            // DDD is the day of the year, so durations over 365 days do not fit this pattern.
            timePattern = "DDD HH:mm:ss";
            break;
        default:
            break;
        }
        return timePattern;
    }
    
}
