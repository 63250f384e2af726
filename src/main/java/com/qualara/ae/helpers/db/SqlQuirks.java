package com.qualara.ae.helpers.db;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class SqlQuirks
{
	
    private SqlQuirks()
    {
    }
    
    //All the database types that we are explicitly calling out as not needed quoting
    public static boolean isQuotable(String databaseType)
    {
        // Case-insensitive; a null type counts as quotable.
        if ("mysql".equalsIgnoreCase(databaseType) || "hive".equalsIgnoreCase(databaseType)|| "hive;flavor=impala".equalsIgnoreCase(databaseType))
        {
            return false;
        }
        
        return true;
    }

    
    /**
     * This method wraps the value in back quotes when the database type is hive or impala; for other DB types it returns the string as it is.
     * @param databaseType
     * @param value
     * @return String value
     */
    public static String  quotateStringForDBType(String databaseType, String value)
    {    	
        // Adds each backquote only where missing, so "`a" and "a`" both become "`a`". A null value
        // fails here for Hive and Impala.
        if ("hive".equalsIgnoreCase(databaseType)|| "hive;flavor=impala".equalsIgnoreCase(databaseType))
        {
        	if (!value.endsWith("`"))
        	{
        		value += "`";
        	}
        	if (!value.startsWith("`"))
        	{
        		value = "`" + value;
        	}
        	
        }     
        return value;
    }
    
    /**
     * This method wraps the name in back quotes when the database type is hive and the name starts with '$'; otherwise it returns the name as it is.
     * @param databaseType
     * @param name The string to quotate
     * @return String value
     */
    public static String getName(String databaseType, String name)
    {    	      
    	// Hive only, not Impala, and only for names starting with '$'.
    	if ("hive".equalsIgnoreCase(databaseType) && name != null && name.startsWith("$"))
        {
            	name =  "`" + name + "`";
        }
        
        return name;
    }
    
    public static Date getDate(String databaseType, ResultSet resultSet, int column, Calendar calendar) throws SQLException 
    {
    	// For Hive the value is read without the calendar and then passed through it. The caller's
    	// calendar is left set to that value, and the same holds below.
    	if ("hive".equalsIgnoreCase(databaseType))
    	{
    	    Date d = resultSet.getDate(column);
            if (d != null)
            {
                calendar.setTime(d);
                d = new Date(calendar.getTimeInMillis());
            }
            
    	    return d;
    	}
    	
        return resultSet.getDate(column,calendar);
	}
    
    public static Timestamp getTimestamp(String databaseType, ResultSet resultSet, int column, Calendar calendar) throws SQLException 
    {
		if ("hive".equalsIgnoreCase(databaseType))
    	{
    	    Timestamp t = resultSet.getTimestamp(column);
            if (t != null)
            {
                calendar.setTimeInMillis(t.getTime());
                t = new Timestamp(calendar.getTimeInMillis());
            }
            
    	    return t;
    	}
    
        return resultSet.getTimestamp(column,calendar);
	}
    
    public static Time getTime(String databaseType, ResultSet resultSet, int column, Calendar calendar) throws SQLException 
    {
		if ("hive".equalsIgnoreCase(databaseType))
    	{
    	    // Hive times are read as timestamps.
    	    Timestamp t = resultSet.getTimestamp(column);
    	    Time time = null;
            if (t != null)
            {
                calendar.setTimeInMillis(t.getTime());
                time = new Time(calendar.getTimeInMillis());
            }
            
    	    return time;
    	}
    
        return resultSet.getTime(column, calendar);
	}
    
  
    public static String getPrimaryDatabaseType(String databaseType)
    {
       // Checks "dashdb" before "impala", and either applies only when a ';' is present.
       // "hive;flavor=impala" gives "impala", "db2;flavor=bigsql" gives "db2", and a type without
       // ';' is returned whole.
       String[] arry = databaseType.split(";");
       if(arry.length >= 2 &&  databaseType.contains("dashdb")) {
    	   return "dashdb";
       }
       else if(arry.length >= 2 &&  databaseType.contains("impala")) {
    	   return "impala";
       }
       return arry[0];
    }
}
