/*
 * Turns the previous push-back step into a database write: generateSqlPushBack builds on the
 * parent's result, wraps its query in a SqlInsert aimed at a target table, and wraps that in a
 * SqlWriteTransform that also carries the destination settings. init must supply the
 * DestinationInfo before validateSql or generateSqlPushBack runs, since both read it. The target
 * table name comes from the destination's attributes or, failing that, from a counter shared
 * across the JVM.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sql.api.SqlInsert;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.transform.sql.DatabaseHelpers;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.SqlWriteTransform;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.pushback.DataWriteAware;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.generators.Destination;
import com.qualara.utilities.config.Config;

import java.util.concurrent.atomic.AtomicLong;

/**
 * This push back generator builds the object that writes data into a database.
 * 
 */
public class SqlWrite extends SqlPushBackGenerator implements Destination, DataWriteAware {
   /**
    * Shared by all instances and threads; it starts at the clock time when the class loads, and
    * getAndIncrement gives each generated table name its own suffix within this JVM.
    */
   private static AtomicLong atomicLong = new AtomicLong(System.currentTimeMillis());
   private DestinationInfo conf;

   public SqlWrite() {
      super("write");
   }

   @Override
   protected boolean validateSql() {
      boolean validation = true;
      // Every other destination type or database passes as valid; both comparisons ignore case and
      // read the inherited sqlPushBack, which generateSqlPushBack below replaces.
      if (conf.getType().equalsIgnoreCase("sql")) {
         if (SqlUtils.getDBType(sqlPushBack).equalsIgnoreCase("teradata")) {
            // only SQL destinations on Teradata are validated
            validation = super.validateSql();
         }
      }
      return validation;
   }

   /**
    * {@inheritDoc}
    */
   public void init(DestinationInfo conf) {
      this.conf = conf;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {

      pPushBack = super.generateSqlPushBack(previous, pPushBack);

      LocInfo dbLoc = conf.getDestination();
      SqlQuery pQuery = (SqlQuery) pPushBack.getQuery();

      SqlInsert sqlInsert = null;
      String dbtype = SqlUtils.getDBType(pPushBack);
      boolean supportsTempTableParallelRead = DatabaseHelpers.supportsParallelRead(dbtype);
      boolean supportsTempView = DatabaseHelpers.supportViewCreate(dbtype);
      // A "db.tablename" attribute wins; without one, databases that allow parallel temp-table
      // reads or temp views get a generated name and all others get the fixed "dummyFileTable".
      String newTable = (String) dbLoc.getAttributes().get("db.tablename");
      if (newTable == null) {
         newTable = supportsTempTableParallelRead || supportsTempView ? temporaryTableName() : "dummyFileTable";
      }
      sqlInsert = new SqlInsert(new Table(newTable, dbtype), pQuery, supportsTempTableParallelRead,
            supportsTempView);

      // Stored in the inherited field as well as returned, so validateSql then checks the database
      // type of this write transform.
      sqlPushBack = new SqlWriteTransform("write", pPushBack.getDatabaseInfo(), sqlInsert,
            pPushBack.getDataModel(), conf);

      return sqlPushBack;
   }

   private static String temporaryTableName() {
      StringBuilder sb = new StringBuilder();
      String memberName = Config.getString("ae.cluster.member.name", "DefaultClusterMember");
      // The name joins "ASTEMP", the absolute hash of the cluster member name and the counter,
      // e.g. hash 42 and counter 1000 give "ASTEMP421000", so it varies by member and by call.
      sb.append("ASTEMP").append(Math.abs(memberName.hashCode())).append(atomicLong.getAndIncrement());
      return sb.toString();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public PushBackGenerator build() {
      // The new instance has no DestinationInfo yet; init must be called on it before it is used.
      return new SqlWrite();
   }
}
