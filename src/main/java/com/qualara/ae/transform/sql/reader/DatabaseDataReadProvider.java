/*
 * Turns a database read request into input locations and a generated stream component that reads
 * from the database. getLocations builds one SqlLocInfo per input location from merged attributes.
 * createComponentCode wraps an anonymous StreamComponent whose parameters carry the JDBC driver,
 * the connection URL and one SQL statement. The statement is the fallback SQL when that is set;
 * otherwise it is a whole-table select, which may be quoted or row-limited depending on the
 * database type. buildLoc and the component parameters both take the connection details from the
 * request attributes only.
 */
package com.qualara.ae.transform.sql.reader;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.helpers.db.SqlQuirks;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class DatabaseDataReadProvider implements DataReadProvider {

  public List<LocInfo> getLocations(ReadData readData) {
    List<LocInfo> locations = new ArrayList<>();
    for (LocInfo l : readData.getInputLocations()) {
      // merge attrs from LocInfo and ReadData ...
      Map<String, String> attrs = new HashMap<>();
      // The location's attributes go in first, so request attributes replace them on equal keys;
      // extra parameters are added last and override both.
      attrs.putAll(l.getAttributes());
      attrs.putAll(readData.getAttributes());
      for (Parameter p : readData.getExtraParams()) {
        String paramName = p.getName();
        Object value = p.getValue().getRawValue();
        attrs.put(paramName, value.toString());
      }
      // The SqlLocInfo constructor writes the resolved driver class and URL into this map, which
      // is why a fresh map is built for each location.
      locations.add(new SqlLocInfo(attrs));
    }
    return locations;
  }

  private StreamComponent getStreamComponent(final ReadData readData) {
    // The instance initializer assigns the inherited fields, so createParameters runs during
    // construction of the anonymous component.
    return new StreamComponent() {
      {
        moduleId = "dbcomponent";
        componentId = "dbcomponent";
        parameters = createParameters(readData);
      }

      private Parameters createParameters(ReadData readData) {
        ConnectionFactory factory = ConnectionFactory.getConnectionFactory(
                readData.getAttributes());

        String driverClass = factory.getConnectionProperties().getDriverClassName();
        String driverUrl = factory.getConnectionProperties().getUrl();

        List<Parameter> params = new ArrayList<>();
        params.add(Parameter.makeStringParam("driver", driverClass));
        Map<String, String> dbAttr = readData.getAttributes();
        String strToken = dbAttr.get("db.kerberos.token");
        if (strToken != null) {
          StringBuffer tempUrl = new StringBuffer(driverUrl);
          tempUrl.append(";db.kerberos.token=" + strToken);
          params.add(Parameter.makeStringParam("connection", tempUrl.toString()));
        }
        else {
          params.add(Parameter.makeStringParam("connection", driverUrl));
        }

        String fallbackSql = dbAttr.get(SqlLocInfo.DB_FALLBACK_SQL);
        // A non-empty fallback statement is used exactly as given, and the paging parameters below
        // are not passed on in that case.
        if (!StringUtils.isEmpty(fallbackSql)) {
          params.add(Parameter.makeStringParam("sqlStatement", fallbackSql));
        }
        else {
          String dbtype = dbAttr.get("db.databasetype");

          // The defaults mean "from the first record" and "no limit"; a raw value that is not a
          // Number keeps the default, and a fractional Number is truncated by intValue.
          int startRecordIndex = 0;
          Parameter startIndex = readData.getParameters().getParameter("startRecord");
          int maxRecordsCount = -1;
          Parameter mrc = readData.getParameters().getParameter("maxRecordsCount");
          if (startIndex != null) {
            Object rv = startIndex.getValue().getRawValue();
            if (rv != null && (rv instanceof Number)) {
              startRecordIndex = ((Number)rv).intValue();
            }
          }
          if (mrc != null) {
            Object rv = mrc.getValue().getRawValue();
            if (rv != null && (rv instanceof Number)) {
              maxRecordsCount = ((Number)rv).intValue();
            }
          }

          if (SqlQuirks.isQuotable(dbtype)) {
            if (dbtype.equals("sqlserver") &&  maxRecordsCount > 0) {
              // TOP counts the skipped rows as well as the page, e.g. startRecord 100 and
              // maxRecordsCount 50 give "SELECT TOP 150 * FROM" followed by the quoted name.
              params.add(Parameter.makeStringParam("sqlStatement", "SELECT TOP " + (startRecordIndex + maxRecordsCount) + " * FROM " + quote(dbAttr.get("db.tablename"))));
            }
            else {
              params.add(Parameter.makeStringParam("sqlStatement", "SELECT * FROM " + quote(dbAttr.get("db.tablename"))));
            }
          }
          else {
            // Types that are not quotable get the table name exactly as stored, with no quoting.
            params.add(Parameter.makeStringParam("sqlStatement", "SELECT * FROM " + dbAttr.get("db.tablename")));
          }

          //Transfer paging params
          for (Parameter p : readData.getParameters()) {
            // The original paging Parameter objects are added after sqlStatement, unchanged.
            if (p.getName().equals("startRecord") || p.getName().equals("maxRecordsCount")) {
              params.add(p);
            }
          }
        }
        Parameters parameters =
                new Parameters(params);
        return parameters;
      }
    };
  }

  /**
   * Quote the table name per specification.
   * <p/>
   * NB. Makes the allowable assumption that quoted names cannot contain '.' characters.
   *
   * @param tableName The table name to quote.
   * @return The quoted table name.
   */
  private static String quote(String tableName){
    // Only the first dot splits the name, e.g. "sales.orders" becomes "sales"."orders" and "a.b.c"
    // becomes "a"."b.c".
    int pos = tableName.indexOf('.');
    if(pos >= 0){
      String schemaName = tableName.substring(0, pos);
      tableName = tableName.substring(pos + 1);
      return "\"" + schemaName + "\".\"" + tableName + "\"";
    } else {
      return "\"" + tableName + "\"";
    }
  }

  @Override
  public LocInfo buildLoc(ReadData read, String branch, Properties dependencies) {
    // The branch is set on the copy returned by withBranch, not on the new instance itself.
    return new SqlLocInfo(read.getAttributes()).withBranch(branch);
  }

  @Override
  public ComponentCode createComponentCode(ReadData readData) {
    // The component gets the request's own input locations and data model, not the merged
    // SqlLocInfo objects from getLocations.
    return new InputDataComponent(getStreamComponent(readData), readData.getInputLocations(),
                    readData.getDataModel());
  }

  public DataModel getOutputDataModel(ReadData readData) {
    return null;
  }
}
