/*
 * Maps database type strings to the function holder for that database and builds one holder per
 * supported type up front. Lookup tries the exact type string first, then the text before the
 * first semicolon.
 */
package com.qualara.ae.sql.function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SqlFunctionRegistrar {
  private final Map<String,SqlFunctionHolder> holders = new HashMap<String,SqlFunctionHolder>();
  
  public SqlFunctionRegistrar(){
    registerSqlFunctionHolder(DBType.Oracle, new OracleSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.DB2, new DB2SqlFunctionHolder());
    registerSqlFunctionHolder(DBType.SQLServer, new SqlServerSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.Netezza, new NetezzaSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.Teradata, new TeradataSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.Mysql, new MysqlSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.PostgreSql, new PostgresqlSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.SybaseIQ, new SybaseIQSqlFunctionHolder());
    // Redshift gets its own PostgresqlSqlFunctionHolder instance, separate from the one under
    // postgresql.
    registerSqlFunctionHolder(DBType.AmazonRedshift, new PostgresqlSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.Hive, new HiveSqlFunctionHolder());
    registerSqlFunctionHolder(DBType.Impala, new ImpalaSqlFunctionHolder());
  }
  
  public void registerSqlFunctionHolder(String sqltype, SqlFunctionHolder holder){
    holders.put(sqltype, holder);
  }
  
  /**
   * For example, "hive;flavor=impala" matches its key exactly and gets the Impala holder.
   * "hive;flavor=other" misses, splits to "hive" and gets the Hive holder. A type that matches
   * neither way returns null.
   */
  public SqlFunctionHolder getSqlFunctionHolder(String type){
    if(holders.containsKey(type)){
      return holders.get(type);
    }else{
      String [] parts = type.split(";");
      return holders.get(parts[0]);
    }
  }
  
  /**
   * Each holder's map is emptied before the holder is dropped, so holders that callers already
   * obtained become empty too.
   */
  public void clear(){
    Iterator<SqlFunctionHolder> ite = holders.values().iterator();
    while(ite.hasNext()){
      SqlFunctionHolder holder = ite.next();
      holder.clear();
    }
    holders.clear();
  }
  
  public interface DBType {
    String Oracle = "oracle";
    String DB2 = "db2";
    String Teradata = "teradata";
    String Netezza = "netezza";
    String SQLServer = "sqlserver";
    String Mysql = "mysql";
    String PostgreSql = "postgresql";
    String SybaseIQ = "sybaseiq";
    String AmazonRedshift = "redshift";
    String Hive = "hive";
    /**
     * This value holds a semicolon, so only the exact-match branch reaches it; the split fallback
     * would give "hive".
     */
    String Impala = "hive;flavor=impala";
  }
}
