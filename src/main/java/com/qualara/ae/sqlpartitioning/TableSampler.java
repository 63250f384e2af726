package com.qualara.ae.sqlpartitioning;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class TableSampler {

	private static final Logger log = Logger.getLogger(TableSampler.class);
	
	/**
	 * Runs the sample query and returns the name of the column with the most
	 * distinct non-null values, or null if none is found or the query fails.
	 */
	public String findPartitionColumn(Connection conn,String sampleQuery){
		try {
			Statement stmt = conn.createStatement();
			ResultSet rs = null;
			try {
				rs = stmt.executeQuery(sampleQuery.toString());
				ResultSetMetaData metadata = rs.getMetaData();
				
				Map<String,Set<String>> sampleValues = new HashMap<String,Set<String>>();

				while (rs.next()) {
					// Values are compared by their toString() form, so distinct objects with equal
					// text count once.
					for (int i = 1; i <= metadata.getColumnCount(); i++) {
						String columnName = metadata.getColumnName(i);
						if(columnName!=null){
							if(!sampleValues.containsKey(columnName)){
								sampleValues.put(columnName, new HashSet<String>());
							}
							Object o = rs.getObject(i);
							if(o!=null) {	
								// if column is null, do not add to sample values so we do not end up choosing it.
								sampleValues.get(columnName).add(o.toString());
							}
						}
					}
				}
				// find column with most unique values
				String selectedColumnName = null;
				int maxUniqueCount = 0;
				for(String columnName:sampleValues.keySet()){
					if(columnName!=null) {
						int uniqueCount = sampleValues.get(columnName).size();
						// The comparison is strict, so a tie keeps whichever column the HashMap
						// iterates first, and a column with no non-null values is never chosen.
						if(uniqueCount>maxUniqueCount){
							maxUniqueCount = uniqueCount;
							selectedColumnName = columnName;
						}
					}
				}
				return selectedColumnName;
			} finally {
				if (rs != null) {
					rs.close();
				}
				// The statement is closed even when the query or the scan fails; a SQLException
				// from either ends up in the catch below.
				stmt.close();
			}
		} catch (SQLException ex) {
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Error sampling table", ex);
			}
			// Failures are logged only at DEBUG level and reported as null, the same as when no
			// column qualifies.
			return null;
		}
	}


}
