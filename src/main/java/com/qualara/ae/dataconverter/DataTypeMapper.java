/*
 * Translates between the data model's Storage enum and the value converter's ValueType enum,
 * letting DataConverter and StorageDiscoverer reuse ValueType-based parsing and discovery. Two
 * static maps hold seven pairs in each direction as exact inverses, so a round trip returns the
 * original constant.
 */
package com.qualara.ae.dataconverter;

import com.qualara.ae.valueconverter.ValueType;
import com.qualara.datamodel.Storage;

import java.util.HashMap;
import java.util.Map;

class DataTypeMapper
{

  private DataTypeMapper()
  {
  }

  static ValueType toValueType(Storage storage)
  {
    // Returns null for null or for any Storage without an entry; callers pass that null on
    // unchecked.
    return STORAGE_TO_TYPES.get(storage);
  }

  private static final Map<Storage, ValueType> STORAGE_TO_TYPES = new HashMap<Storage, ValueType>();
  private static final Map<ValueType, Storage> TYPES_TO_STORAGE;

  /**
   * Runs after the STORAGE_TO_TYPES field initializer, since static initializers execute in
   * textual order; a new constant must go into both maps to keep them inverse.
   */
  static
  {
    STORAGE_TO_TYPES.put(Storage.UNKNOWN, ValueType.UNKNOWN);
    STORAGE_TO_TYPES.put(Storage.INT, ValueType.LONG);
    STORAGE_TO_TYPES.put(Storage.REAL, ValueType.DOUBLE);
    STORAGE_TO_TYPES.put(Storage.TIME, ValueType.TIME);
    STORAGE_TO_TYPES.put(Storage.DATE, ValueType.DATE);
    STORAGE_TO_TYPES.put(Storage.TIMESTAMP, ValueType.TIMESTAMP);
    STORAGE_TO_TYPES.put(Storage.STRING, ValueType.STRING);

    TYPES_TO_STORAGE = new HashMap<ValueType, Storage>();
    TYPES_TO_STORAGE.put(ValueType.UNKNOWN, Storage.UNKNOWN);
    TYPES_TO_STORAGE.put(ValueType.LONG, Storage.INT);
    TYPES_TO_STORAGE.put(ValueType.DOUBLE, Storage.REAL);
    TYPES_TO_STORAGE.put(ValueType.TIME, Storage.TIME);
    TYPES_TO_STORAGE.put(ValueType.DATE, Storage.DATE);
    TYPES_TO_STORAGE.put(ValueType.TIMESTAMP, Storage.TIMESTAMP);
    TYPES_TO_STORAGE.put(ValueType.STRING, Storage.STRING);
  }

  static Storage toStorage(ValueType valueType)
  {
    return TYPES_TO_STORAGE.get(valueType);
  }
}
