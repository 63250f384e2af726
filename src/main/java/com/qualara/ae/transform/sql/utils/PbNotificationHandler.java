/*
 * Keeps a record of temporary tables created for each execution and drops them when that execution
 * is cleaned up. logTemporaryTable attaches the table's database parameters and appends it to a
 * static list that every instance shares. consume reacts to CLEAN_EXECUTION user events, and
 * deleteTemporaryTable walks the list while holding its lock. Each matching table is dropped
 * through a connection built from its own parameters, then removed from the list. Drop failures
 * are logged, not thrown, so the entry is removed either way.
 */
package com.qualara.ae.transform.sql.utils;

import com.qualara.ae.helpers.db.ConnectionFactory;
import com.qualara.ae.notification.NotificationConsumer;
import com.qualara.ae.notification.event.Event;
import com.qualara.ae.orchestrator.engine.impl.event.UserEvent;
import com.qualara.utilities.i18n.LocException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PbNotificationHandler implements NotificationConsumer {

	private static final Logger log = Logger.getLogger(PbNotificationHandler.class);
	
	/**
	 * Shared across all handler instances and threads; LinkedList is not synchronized, so
	 * logging and cleanup synchronize on the list itself.
	 */
	static List<TemporaryTable> tempTables = new LinkedList<>();

	
	@Override
	public void consume(Event event) {
		
		// Events that are not UserEvent are ignored, and among user events only CLEAN_EXECUTION
		// does any work.
		if (event instanceof UserEvent) {
			UserEvent ue = (UserEvent) event;
			String execId = ue.getExecutionId();
			switch (ue.getEventType()) {			
				case CLEAN_EXECUTION:
					deleteTemporaryTable(execId);
					break;
				default:
					break;	
			}			
				
		}

	}

	@Override
	public String getConsumerName() {
		return "PbNotificationHandler";
	}

	/**
	 * Every registered table whose execution id matches is dropped and removed from the list.
	 * Throws NullPointerException if execId is null.
	 */
	private void deleteTemporaryTable(String execId) {
		synchronized (tempTables) {
			Iterator<TemporaryTable>  it = tempTables.iterator();
			TemporaryTable current = null;
			while (it.hasNext()) {
				current = it.next();
				if (execId.equals(current.execID)) {
					if (log.isEnabledFor(Level.INFO)) {
						log.info("Found temporary table to delete, execID: " + execId);
					}
			
					// The database call runs while the list lock is held, so registrations from
					// other threads wait until it finishes. dropTable catches every Exception, so
					// it.remove() still runs after a failed drop.
					dropTable(current.tableName, current.dbParameter);
					it.remove();
				}
			}
		}
		
	}

	private void dropTable(String tableName, Map<String,String> dbParameter) {
		String sSQL = "DROP TABLE " + tableName;  
		Connection connection = null;
		Statement statement = null;
		// Uses the database parameters passed in for this table.
		ConnectionFactory connectionFactory = ConnectionFactory.getConnectionFactory(dbParameter);
        try {
            connection = connectionFactory.getConnection();
            statement = connection.createStatement();
            statement.execute(sSQL);			
            if (log.isEnabledFor(Level.INFO)) {
				log.info("Temporary table is deleted: " + tableName );
			}
        } catch(LocException le) {
        	if (log.isEnabledFor(Level.ERROR)){
        		log.error("Cannot write data into temporary table: " + le.getMessage());
        	}
        } catch (Exception e) {
        	if (log.isEnabledFor(Level.ERROR)){
        		log.error("Cannot write the data into temporary table: " + e.getMessage());
        	}
		}finally{
			if (statement != null) {
				try{
					statement.close();
				} catch (SQLException e) {
					if(log.isEnabledFor(Level.DEBUG)){
		         		log.debug("Error on close the statement");
					}
				}
			}
	    	// This runs whether or not the statement succeeded. connection is still null here if
	    	// getConnection threw.
	    	connectionFactory.release(connection);
        }  		
	}

	/**
	 * Binds an execution id to a table name. The constructor leaves dbParameter null;
	 * logTemporaryTable sets it before the entry is listed.
	 */
	public static class TemporaryTable {
		String execID;
		String tableName;
		Map<String,String> dbParameter;
		public TemporaryTable(String execID, String tableName) {
			this.execID = execID;
			this.tableName = tableName;
		}	
	}

	
	
	public static void logTemporaryTable(TemporaryTable tempTable, Map<String,String> dbParameter) {
		if (log.isEnabledFor(Level.INFO)) {
			log.info(PbNotificationHandler.class.getSimpleName()+" record a new temporary table: " + tempTable.tableName + ", with execId: " +tempTable.execID);
		}
		
		// The parameters are set before the entry is added under the lock, so
		// deleteTemporaryTable, which reads under the same lock, finds them filled in.
		tempTable.dbParameter = dbParameter;
		synchronized (tempTables) {
			tempTables.add(tempTable);
		}
		
	}	

}
