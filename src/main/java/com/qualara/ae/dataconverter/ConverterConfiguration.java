package com.qualara.ae.dataconverter;

import com.qualara.ae.valueconverter.ValueConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Holds converter settings read from a Properties bag, plus per-field input formats keyed by field
 * name.
 */
public class ConverterConfiguration {

  private String locale;
  private String timeZone;
  private String fieldNamePattern;
  private Boolean handleDatetime;
  private String trimWhitespace;
  private String defaultDateFormat;
  private String defaultTimeFormat;
  private String defaultTimestampFormat;
  private String decimalSeparator;
  private String groupingSeparator;
  private Boolean groupingUsed;

  private Map<String, InputFormat> inputFormats = new HashMap<String, InputFormat>();

  private ConverterConfiguration() {
  }

  public ConverterConfiguration(Properties properties) {
    locale = (String) ValueConverter.Property.LOCALE.from(properties);
    fieldNamePattern = (String) DataConverter.Property.FIELD_NAME_PATTERN.from(properties);
    handleDatetime = (Boolean) ValueConverter.Property.HANDLE_DATETIME.from(properties);
    trimWhitespace = (String) ValueConverter.Property.TRIM_WHITESPACE.from(properties);
    groupingSeparator = (String) ValueConverter.Property.GROUPING_SEPARATOR.from(properties);
    groupingUsed = (Boolean) ValueConverter.Property.GROUPING_USED.from(properties);
    decimalSeparator = (String) ValueConverter.Property.DECIMAL_SEPARATOR.from(properties);
    // Date, time and timestamp defaults, and the time zone, are read from the nested
    // defaultFormats bag, not the top-level properties; if that bag is absent each of them is
    // null.
    Properties defaultFormats = (Properties) DataConverter.Property.DEFAULT_FORMATS.from(properties);
    defaultDateFormat = (String) DataConverter.Property.DATE_FORMAT.from(defaultFormats);
    defaultTimeFormat = (String) DataConverter.Property.TIME_FORMAT.from(defaultFormats);
    defaultTimestampFormat = (String) DataConverter.Property.TIMESTAMP_FORMAT.from(defaultFormats);
    // The time zone is looked up in the defaultFormats bag, unlike locale and the separators,
    // which come from the top-level properties.
    timeZone = (String) ValueConverter.Property.TIME_ZONE.from(defaultFormats);
    // An absent inputFormats entry leaves the map empty; a value that is not a List of Properties
    // fails here with a ClassCastException.
    @SuppressWarnings("unchecked")
    List<Properties> inputFormats = (List<Properties>) DataConverter.Property.INPUT_FORMATS.from(properties);
    if (inputFormats != null)
    {
      for (Properties p : inputFormats) {
        InputFormat inputFormat = new InputFormat(p);
        // Entries that fail isValid are dropped silently, so a field with a name but no storage
        // gets no field-specific settings.
        if (inputFormat.isValid()) {
          // Defaults are applied only after validation, so the default format for the field's
          // storage is added alongside its own formats.
          inputFormat.setDefaults(defaultFormats);
          // Field names are map keys, so a later entry with the same name replaces an earlier one,
          // and entries with no name share the null key.
          this.inputFormats.put(inputFormat.getFieldName(), inputFormat);
        }
      }
    }
  }

  /**
   * Returns locale specification for localized formats
   *
   * @return a string specification of locale
   */
  public String getLocale() {
    return locale;
  }

  /**
   * Returns field name pattern
   *
   * @return field name pattern
   */
  public String getFieldNamePattern() {
    return fieldNamePattern;
  }

  /**
   * Returns 'handle datetime' flag
   *
   * @return true or false
   */
  public Boolean getHandleDatetime() {
    return handleDatetime;
  }

  /**
   * Returns grouping used flag
   *
   * @return true or false
   */
  public Boolean getGroupingUsed() {
    return groupingUsed;
  }

  /**
   * Returns field-specific settings
   */
  public Map<String, InputFormat> getInputFormats() {
    // Returns the live map, so callers that change it change this configuration.
    return inputFormats;
  }

  /**
   * Returns default time zone
   *
   * @return time zone
   */
  public String getTimeZone() {
    return timeZone;
  }

  /**
   * Returns 'trim whitespace' setting
   *
   * @return the trim whitespace setting
   */
  public String getTrimWhitespace() {
    return trimWhitespace;
  }

  /**
   * Returns date format
   *
   * @return default date format
   */
  public String getDefaultDateFormat() {
    return defaultDateFormat;
  }

  /**
   * Returns time format
   *
   * @return default time format
   */
  public String getDefaultTimeFormat() {
    return defaultTimeFormat;
  }

  /**
   * Returns timestamp format
   *
   * @return default timestamp format
   */
  public String getDefaultTimestampFormat() {
    return defaultTimestampFormat;
  }

  /**
   * Returns the decimal separator used for numeric values
   * @return the decimal separator
   */
  public String getDecimalSeparator() {

    return decimalSeparator;
  }

  /**
   * Returns the grouping separator used for numeric values
   * @return the grouping separator
   */
  public String getGroupingSeparator() {
    return groupingSeparator;
  }
}
