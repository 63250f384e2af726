package com.qualara.ae.transform.sql.mapreduce;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.BranchInputSplit;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The configuration for how to access a DB InputSplit
 */
public class SqlSplit extends BranchInputSplit {

   private String driverClass;
   private String driverUrl;
   private String username;
   private String password;
   private String query;

   /** Used internally for Writable, Should not be used, except be implementation */
   public SqlSplit() {
   }

   /**
    * Creates the DB input split information with the fields however may be fetched
    */
   public SqlSplit(String driverClass, String driverUrl, String username, String password, String query) {
      this.driverClass = driverClass;
      this.driverUrl = driverUrl;
      // Null user name and password become "" because writeUTF cannot write null.
      this.username = username == null ? "" : username;
      this.password = password == null ? "" : password;
      this.query = query;
   }

   public SqlSplit(String driverClass, String driverUrl, String username, String password,
         String query, String branchId, String recordReaderClass) {
      this(driverClass, driverUrl, username, password, query);
      this.branchId = branchId;
      this.recordReaderClass = recordReaderClass;
   }

   /** A constructor for other split implementations wrapper SqlSplit */
   @SuppressWarnings("unused")
   SqlSplit(String[] locations) {
      // Expects at least five entries in the order driver class, URL, user name, password, query;
      // fewer throw ArrayIndexOutOfBoundsException.
      driverClass = locations[0];
      driverUrl = locations[1];
      username = locations[2];
      password = locations[3];
      query = locations[4];
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.qualara.mapreduce.InputSplit#getSplitSize()
    */
   @Override
   public long getSplitSize() {
      // This size is not available
      return 0;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.qualara.mapreduce.InputSplit#getLocations()
    */
   @Override
   public String[] getLocations() {
      // There is no info about the locations in the sql server
      return new String[0];
   }

   /** returns the JDBC driver class name */
   public String getDriverClass() {
      return driverClass;
   }

   /** returns the JDBC URL */
   public String getDriverUrl() {
      return driverUrl;
   }

   /** returns the user name to use for the DB */
   public String getUsername() {
      return username;
   }

   /** returns the password to use for the DB */
   public String getPassword() {
      return password;
   }

   /** the query statement to run (and fetch data from) */
   public String getQuery() {
      return query;
   }

   /** {@inheritDoc} */
   @Override
   public int compareTo(Binary o) {
      // NoOp - We do not care what input split we take
      return 0;
   }

   /** {@inheritDoc} */
   @Override
   public void readFields(DataInput in) throws IOException {
      super.readFields(in);
      // The field order must match writeFields exactly, after the superclass fields.
      driverClass = in.readUTF();
      driverUrl = in.readUTF();
      username = in.readUTF();
      password = in.readUTF();
      query = in.readUTF();
   }

   /** {@inheritDoc} */
   @Override
   public void writeFields(DataOutput out) throws IOException {
      super.writeFields(out);
      // writeUTF throws NullPointerException on null, so driver class, URL and query must be set
      // before the split is serialized.
      out.writeUTF(driverClass);
      out.writeUTF(driverUrl);
      out.writeUTF(username);
      out.writeUTF(password);
      // Each string is limited to 65535 bytes of modified UTF-8; a longer query makes writeUTF
      // throw UTFDataFormatException.
      out.writeUTF(query);
   }

   @Override
   public String toString() {
      // the password is masked so it never ends up in logs
      return "SqlSplit [driverClass=" + driverClass + ", driverUrl=" + driverUrl + ", username="
            + username + ", password=" + "****" + ", query=" + query + "]";
   }

}
