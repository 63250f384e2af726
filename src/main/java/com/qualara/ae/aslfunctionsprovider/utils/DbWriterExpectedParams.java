/*
 * Fills a shared set of fifteen parameter keys once, when the class loads: db.-prefixed connection
 * and table settings plus overwrite, dataModelDestination, actionOnBatchFail and dataSource.
 */
package com.qualara.ae.aslfunctionsprovider.utils;

import java.util.HashSet;
import java.util.Set;

public class DbWriterExpectedParams {

	  /**
	   * The field is public and non-final, so every caller reads and can change the same instance;
	   * HashSet keeps no insertion order.
	   */
	  public static Set<String> expectedParamsSet = new HashSet<String>();
	  static {
		  expectedParamsSet.add("dataModelDestination");
		  expectedParamsSet.add("overwrite");
		  expectedParamsSet.add("db.databasetype");
		  expectedParamsSet.add("db.servername");
		  expectedParamsSet.add("db.serverport");
		  expectedParamsSet.add("db.databasename");
		  expectedParamsSet.add("db.password");
		  expectedParamsSet.add("db.tablename");
		  expectedParamsSet.add("db.primarykeys");
		  expectedParamsSet.add("db.batchsize");
		  expectedParamsSet.add("db.username");
		  expectedParamsSet.add("db.stringsize");
		  expectedParamsSet.add("actionOnBatchFail");
		  expectedParamsSet.add("dataSource");
                  expectedParamsSet.add("db.orcl.connecttype");
	  }
	  
	  	
}
