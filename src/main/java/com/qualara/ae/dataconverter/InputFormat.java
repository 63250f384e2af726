/*
 * Holds per-field parsing settings read from one entry of the inputFormats list: the field name,
 * target storage, a set of accepted format strings and optional number separators.
 * ConverterConfiguration builds one per entry, keeps it only if isValid passes, then calls
 * setDefaults so date-like fields also accept the shared default format, and indexes it by field
 * name.
 */
package com.qualara.ae.dataconverter;

import com.qualara.ae.valueconverter.ValueConverter;
import com.qualara.datamodel.Storage;

import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class InputFormat   {

  private String fieldName;
  private Storage storage;
  /**
   * A set, so a default format equal to one already listed is not stored twice.
   */
  private Set<String> formats = new HashSet<String>();
  private String decimalSeparator;
  private String groupingSeparator;
  private Boolean groupingUsed;


  private InputFormat() {

  }
  InputFormat(Properties properties) {
     fieldName = (String) DataConverter.Property.FIELD_NAME.from(properties);
      @SuppressWarnings("unchecked")
      List <String> formats = (List<String>) ValueConverter.Property.FORMATS.from(properties);
      if (formats != null){
          this.formats.addAll(formats);
      }
      String storage = (String) DataConverter.Property.STORAGE.from(properties);
      // Storage stays null when the entry has no storage key, which isValid then checks.
      if (storage != null) {
          this.storage = Storage.fromString(storage);
      }
      groupingSeparator = (String) ValueConverter.Property.GROUPING_SEPARATOR.from(properties);
      groupingUsed = (Boolean) ValueConverter.Property.GROUPING_USED.from(properties);
      decimalSeparator = (String) ValueConverter.Property.DECIMAL_SEPARATOR.from(properties);
  }

  void setDefaults(Properties defaults) {
    // note: don't set defaults for decimal or grouping separators
    String defaultFormat = null;
    // Only DATE, TIME and TIMESTAMP storages receive a default; null storage, a missing default or
    // null defaults (Property.from returns null) leave the set unchanged.
    if (storage != null) {
      switch (storage) {

        case DATE:
          defaultFormat = (String) DataConverter.Property.DATE_FORMAT.from(defaults);
          break;
        case TIME:
          defaultFormat = (String) DataConverter.Property.TIME_FORMAT.from(defaults);
          break;
        case TIMESTAMP:
          defaultFormat = (String) DataConverter.Property.TIMESTAMP_FORMAT.from(defaults);
          break;
        default:
          break;
      }
    }
    if (defaultFormat != null) {
      formats.add(defaultFormat);
    }
  }

  public String getFieldName() {
    return fieldName;
  }

  public Storage getStorage() {
    return storage;
  }

  public String getDecimalSeparator() {

    return decimalSeparator;
  }

  public String getGroupingSeparator() {
    return groupingSeparator;
  }

  public Boolean getGroupingUsed() {
    return groupingUsed;
  }

  /**
   * Builds a new array on each call, in HashSet iteration order, so callers cannot change the
   * stored set through it and should not rely on the order.
   */
  public String[] getFormats() {
    String[] ret = new String[0];
    if (formats != null) {
      ret = formats.toArray(new String[0]);
    }
    return ret;
  }
  
  /**
   * Rejects only an entry that names a field but has no storage; e.g. fieldName "price" without
   * storage is invalid, while a null or blank fieldName passes even without storage.
   */
  boolean isValid() {
    return storage != null || fieldName == null || fieldName.trim().length() == 0;

  }


}
