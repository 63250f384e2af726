/*
 * Exposes the inherited ValueType-based type discovery in terms of Storage, mapping arguments to
 * ValueType and results back to Storage through DataTypeMapper.
 */
package com.qualara.ae.dataconverter;

import com.qualara.ae.valueconverter.Discovery;
import com.qualara.ae.valueconverter.TypeDiscoverer;
import com.qualara.ae.valueconverter.ValueType;
import com.qualara.datamodel.Storage;

import java.util.Properties;

public class StorageDiscoverer extends TypeDiscoverer {
  public StorageDiscoverer(Properties properties) {
    super(properties);
  }

  /**
   * Feeds the previously discovered storage back in as a ValueType so discoverType can refine it
   * with the new value; a result with no Storage counterpart comes back as null.
   */
  public Storage discoverStorage(String value, Storage previous) {
    ValueType previousValueType = DataTypeMapper.toValueType(previous);
    ValueType discoveredValueType = discoverType(value, previousValueType);
    Storage discoveredStorage = DataTypeMapper.toStorage(discoveredValueType);
    return discoveredStorage;
  }

  public Discovery.Pattern[] getDiscoveredPatterns(Storage storage) {
    ValueType valueType = DataTypeMapper.toValueType(storage);
    return getDiscoveredPatterns(valueType);
  }

  /**
   * Compares 2 storage types by their mapped value types.
   */
  public static int compare(Storage storage1, Storage storage2) {
    ValueType valueType1 = DataTypeMapper.toValueType(storage1);
    ValueType valueType2 = DataTypeMapper.toValueType(storage2);
    // Ordering is whatever TYPE_COMPARATOR defines for the mapped types; an unmapped storage
    // reaches it as null.
    return TypeDiscoverer.TYPE_COMPARATOR.compare(valueType1, valueType2);
  }
}
