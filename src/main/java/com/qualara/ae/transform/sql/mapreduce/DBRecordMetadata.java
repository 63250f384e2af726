package com.qualara.ae.transform.sql.mapreduce;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The class that contains the data model - which is the metadata of the set - for the SQL record
 * reader/writer.
 * 
 */
public class DBRecordMetadata {

   /* maps hold each metadata field resolved from index or name */
   private final Map<Integer, FieldMetadata> indexedMetadata = new HashMap<Integer, FieldMetadata>();
   private final Map<String, FieldMetadata> namedMetadata = new HashMap<String, FieldMetadata>();

   // No need to create objects outside static method processResultSetMetaData(ResultSetMetaData
   // rsMetadata)
   // below.
   private DBRecordMetadata() {}

   // Set a new field metadata.
   private void addFieldMetadata(int index, String label, int sqlType, int scale) {
      FieldMetadata fieldMeta = new FieldMetadata(index, label, sqlType, scale);
      // Both maps point at the same FieldMetadata; a duplicate label overwrites the earlier entry
      // in namedMetadata, while every index stays in indexedMetadata.
      indexedMetadata.put(index, fieldMeta);
      namedMetadata.put(label, fieldMeta);
   }

   /** returns the number of columns in the metadata */
   public int getColumns() {
      // Counts entries by index, so duplicate labels do not reduce the column count.
      return indexedMetadata.size();
   }

   /**
    * retrieves the SQL type from a value in the metadata. The value is resolved via the field index
    * 
    * @param index the value index
    * @return the SQL type
    */
   public int getType(int index) {
      // Indexes are 1-based as in JDBC; an unknown index makes get return null and this throws
      // NullPointerException.
      return indexedMetadata.get(index).getType();
   }


   /**
    * retrieves the scale of a data field in the metadata. The value is resolved via the field index
    * 
    * @param index the value index
    * @return the SQL scale of the field
    */
   public int getScale(int index) {
      return indexedMetadata.get(index).getScale();
   }

   public String getName(int index) {
      return indexedMetadata.get(index).getLabel();
   }

   /**
    * retrieves the SQL type from a value in the metadata. The value is resolved via the field label
    * 
    * @param label the value label
    * @return the SQL type
    */
   public int getType(String label) {
      // An unknown label also ends in a NullPointerException, as with the index lookups.
      return namedMetadata.get(label).getType();
   }

   /**
    * retrieves the scale of a data field in the metadata. The value is resolved via the field label
    * 
    * @param label the value label
    * @return the SQL scale of the field
    */
   public int getScale(String label) {
      return namedMetadata.get(label).getScale();
   }

   public int getIndex(String label) {
      return namedMetadata.get(label).getIndex();
   }

   /**
    * Processes the SQL result set metadata and stores the results.
    * 
    * @param rsMetadata the SQL result set meta data
    * @throws SQLException if error occurs while processing the metadata
    */
   public static DBRecordMetadata processResultSetMetaData(ResultSetMetaData rsMetadata)
         throws SQLException {
      DBRecordMetadata recordMeta = new DBRecordMetadata();

      // Column count is read again on each pass; columns 1..n are stored under the same indexes
      // JDBC uses.
      for (int i = 1; i <= rsMetadata.getColumnCount(); i++) { // JDBC column indexes start with 1
         recordMeta.addFieldMetadata(i, rsMetadata.getColumnLabel(i), rsMetadata.getColumnType(i),
               rsMetadata.getScale(i));
      }
      return recordMeta;
   }

   // the class of value metadata .
   public class FieldMetadata {
      private final int index;
      private final String label;
      private final int type;
      private final int scale;

      private FieldMetadata(int index, String label, int sqlType, int scale) {
         this.index = index;
         this.label = label;
         this.type = sqlType;
         this.scale = scale;
      }

      /**
       * @return the index
       */
      public int getIndex() {
         return index;
      }

      /**
       * @return the label
       */
      public String getLabel() {
         return label;
      }

      /**
       * @return the type
       */
      public int getType() {
         return type;
      }

      /**
       * @return the scale
       */
      public int getScale() {
         return scale;
      }
   }// FieldMetadata

}
