package com.qualara.ae.transform.sql.mapreduce;

import com.qualara.ae.helpers.db.DBReadOperation;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.mapreduce.DBBinary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Class is able to read an SQL result set into an IDM DataRecord and write IDM DataRecord into an
 * SQL prepared statement.
 */
public class DBRecord extends BinRecord implements DBBinary {

   /** the SQL result set metadata */
   protected DBRecordMetadata metadata = null;
   private DataModel dataModel = null;

   /**
    * Creates an empty instance
    */
   public DBRecord() {
      super();
   }

   /**
    * Creates with metadata instance
    */
   public DBRecord(DBRecordMetadata dbMetadata) {
      super();
      metadata = dbMetadata;
   }

   /** created from DataRecord */
   public DBRecord(Record record) {
      super();
      this.record = record;
   }

   @Override
   public DBRecord copy() {
      // Metadata and data model are shared with the copy by reference, not duplicated.
      DBRecord copy = new DBRecord(super.copy().getRecord());
      copy.metadata = metadata;
      copy.dataModel = dataModel;
      return copy;
   }

   public void setDataModel(DataModel dataModel) {
      this.dataModel = dataModel;
   }

   public DBRecordMetadata getMetadata() {
      return metadata;
   }

   public boolean isMetadataKnown() {
      return getMetadata() != null;
   }

   /**
    * Reads the value of this binary interface by reading it from an SQL the result set
    * 
    * @param rs the SQL result set that represents the current row
    * @throws SQLException an SQL exception occurred
    * @see DBBinary#readFields(ResultSet)
    */
   @Override
   public void readFields(ResultSet rs) throws SQLException {
      // The data model is built once from the result set metadata and reused for later rows unless
      // one was set beforehand.
      if (dataModel == null) {
         dataModel = DBReadOperation.makeLocalDataModel(rs.getMetaData());
      }
      record = DBReadOperation.fetch(rs, dataModel);
   }// readFields

   /**
    * Writes the value of this binary interface by writing it to an SQL prepared statement.
    * 
    * @param stmt the SQL prepared statement that represents the current row
    * @throws SQLException an SQL exception occurred
    * @see DBBinary#write(PreparedStatement)
    */
   @Override
   public void write(PreparedStatement stmt) throws SQLException {

      // JDBC parameter indexes start at 1, so this is incremented before each use and field i goes
      // to parameter i+1.
      int currParameter = 0;
      int size = record.getNumFields();
      double rv = 0;

      // loop through the attributes
      for (int i = 0; i < size; i++) {
         currParameter++;

         DataVal field = record.getField(i);

         switch (field.getDataType()) {
         case STRING:
            stmt.setString(currParameter, ((StringVal) field).getVal());
            break;

         case INT:
            stmt.setLong(currParameter, ((IntVal) field).getVal());
            break;

         case DATE: // days
            rv = ((RealVal) field).getVal();
            // DATE holds days as a real number; days * 24 * 3600000 gives epoch milliseconds, e.g.
            // 1.5 days gives 129600000 ms.
            stmt.setTimestamp(currParameter, new Timestamp((long) (rv * 3600000 * 24)));
            break;

         case TIME: // seconds
            rv = ((RealVal) field).getVal();
            // TIME holds seconds, so 2.5 s becomes 2500 ms.
            stmt.setTimestamp(currParameter, new Timestamp((long) (rv * 1000)));
            break;

         case TIMESTAMP:
            rv = ((RealVal) field).getVal();
            // TIMESTAMP is already in milliseconds; the fractional part is truncated by the cast.
            stmt.setTimestamp(currParameter, new Timestamp((long) rv));
            break;

         case REAL:
            rv = ((RealVal) field).getVal();
            stmt.setDouble(currParameter, rv);
            break;

         /* Null Values */
         case NULL_STRING:
            stmt.setObject(currParameter, null, Types.VARCHAR);
            break;

         case NULL_INT:
            stmt.setObject(currParameter, null, Types.NUMERIC);
            break;

         case NULL_DATE:
         case NULL_TIME:
         case NULL_TIMESTAMP:
            // Null date, time and timestamp values are bound as TIMESTAMP nulls.
            stmt.setObject(currParameter, null, Types.TIMESTAMP);
            break;

         case NULL_REAL:
            // Null real values are bound as NUMERIC nulls.
            stmt.setObject(currParameter, null, Types.NUMERIC);
            break;

         case OPAQUE:
            stmt.setBinaryStream(currParameter, ((OpaqueVal) field).asInputStream());
            break;

         case NULL_OPAQUE:
            stmt.setObject(currParameter, null, Types.BINARY);
            break;

         // Types not listed leave the parameter unbound, which the driver may reject when the
         // statement runs.
         default:
            break;
         }
      }// for each field of the record
   }// write

}
