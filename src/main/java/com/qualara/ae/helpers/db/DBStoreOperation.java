/*
 * Copies rows into a database table through JDBC, taking them from a record iterator, from a JDBC
 * result set, or from a single query-driven insert, and also checks for, creates and drops that
 * table. Each write borrows a connection from the ConnectionFactory built from the parameter map
 * and turns off auto-commit. It then binds each row's fields into one prepared INSERT, using the
 * storage type of the matching data model field, and sends rows in batches of db.batchsize. In the
 * two batched writes, actionOnBatchFail decides what a failed batch does: "yield" rolls back and
 * throws, while "ignore" rolls back and replays the cached rows of that batch one statement at a
 * time, counting those that fail. The connection, the cancel flag and the realtime flags are
 * instance state shared by all methods, and a write that finishes normally ends by restoring the
 * original auto-commit setting and releasing the connection.
 */
package com.qualara.ae.helpers.db;

import com.qualara.ae.dbhelpers.i18n.Messages;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DBStoreOperation {
	private static final Logger log = Logger.getLogger(DBStoreOperation.class);
	/**
	 * Built once from the constructor's parameters; every method borrows connections from it and
	 * returns them through it.
	 */
	private final ConnectionFactory connectionFactory;
	/**
	 * Null between operations; each public method fetches one lazily, and most paths give it back
	 * and set this to null again, so a later call gets a fresh connection.
	 */
	private Connection  connection;
	/**
	 * Copy of the constructor parameters; the keys read here are db.databasetype, db.batchsize and
	 * db.stringsize. Set to null by release in the non-realtime case.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	/**
	 * Checked between rows and before each commit; once true, loops stop reading and pending work
	 * is rolled back instead of committed. Only cancel sets it, and only the realtime path of
	 * writeToTable resets it.
	 */
	private boolean isCanceled;
	/**
	 * actionOnBatchFail value that rolls back the whole write and throws on the first failed
	 * batch.
	 */
	private static String DEFAULTACTIONONBATCHFAIL = "yield";
	/**
	 * actionOnBatchFail value that commits each full batch and, on failure, replays the current
	 * batch row by row, skipping the rows that fail.
	 */
	private static String IGNOREOFACTIONONBATCHFAIL = "ignore";
	/**
	 * Realtime mode disables cancel and makes release only set isRealtimeReleaseDeferred, so the
	 * connection survives until the running writeToTable ends.
	 */
	private boolean isRealtime = false;
	/**
	 * Set by release during a realtime write; the iterator-based writeToTable then performs the
	 * real release when it finishes.
	 */
	private boolean isRealtimeReleaseDeferred = false;
	/**
	 * Copies the entries, so later changes to the caller's map do not affect this instance.
	 */
	public DBStoreOperation(Map<String, String> parameterValues) {
		attributes.putAll(parameterValues);
		connectionFactory = ConnectionFactory.getConnectionFactory(parameterValues);
	}
	/**
	 * Inserts every record from recordVisitor into the table described by the first data model, in
	 * batches, and counts records that could not be bound or inserted. Unlike the other batched
	 * overload it does not create the table. On "yield" a failed batch rolls back everything
	 * written so far in this call and throws LocException; on "ignore" each full batch is
	 * committed and a failed batch is replayed one row at a time.
	 */
	@SuppressWarnings("deprecation")
	public void writeToTable(Collection<DataModel> dataModels, RecordIterator recordVisitor, String actionOnBatchFail) {
		if (connection ==null){
			connection = connectionFactory.getConnection();
		}
		// Stays null when the current setting could not be read; rollbackConnection then leaves
		// auto-commit as it is.
		Boolean defaultAutoCommit = null;
		try {
			defaultAutoCommit = connection.getAutoCommit();
		} catch (SQLException e1) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Occur the sql exception during getting auto commit configuration", e1);
			}
		}
		// Realtime is detected by the exact runtime class name, so a subclass of that iterator is
		// treated as non-realtime. A realtime call re-enables writing even after an earlier
		// cancel.
		if (recordVisitor != null && recordVisitor.getClass().getName().equals("com.qualara.ae.orchestrator.engine.realtime.RealtimeRecordIterator")) {
			isRealtime = true; // Set as realtime scoring case.
			isCanceled = false;
			// Always reset it , even it is set in the previous loop
			isRealtimeReleaseDeferred = false;
		}
		// Stays true only if auto-commit could be switched off; when false, commit() rolls back
		// instead of committing.
		boolean needCommit = true;
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			needCommit = false;
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Ocur the sql exception during setting the auto commit configuration", e);
			}
		}
		// Only the first data model is used, both for the INSERT text and for field types; an
		// empty collection makes next() throw NoSuchElementException.
		DataModel dataModel =  dataModels.iterator().next();
		String insertSql = DBStoreUtils.generateInsertData(attributes, dataModel);

		// Parsed once and passed to each binding call, where it chooses whether DATE and TIME
		// values are sent as timestamps.
		DBStoreUtils.DBTYPE dbType = DBStoreUtils.DBTYPE.fromString(attributes.get("db.databasetype"));

		PreparedStatement stat = null;
		// Rows per executeBatch, with 1000 as the fallback.
		int batchsize = StringUtils.toInt(attributes.get("db.batchsize"), 1000);
		int count = 0;
		// Records read since the last successful executeBatch; this is what the "ignore" path
		// replays one by one after a batch fails.
		List<Record> cacheOfRecord = new ArrayList<Record>();
		Record r = null;
		int allRecordCount = 0;
		int invalidRecordCount = 0;
		try {
			stat = connection.prepareStatement(insertSql);
		} catch (SQLException e2) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Error on create statement :" + insertSql, e2);
			}

			// The connection is restored and released before the throw, so this instance holds no
			// connection afterwards.
			rollbackConnection(defaultAutoCommit);

			throw new LocException(new LocMsg(Messages.CREATE_STATEMENT_ERROR, new Object[] { e2.getLocalizedMessage(), e2 }));
		}
		// A cancel stops reading further records, and rows already batched are then neither
		// executed by the flush below nor committed.
		while (recordVisitor.hasNext() && !isCanceled) {
			try {
				allRecordCount++;
				// The record is cached before binding, so it is in the replay list even if binding
				// then fails.
				r = (Record) recordVisitor.next();
				cacheOfRecord.add(r);
				// Binding errors come back as LocException and are counted as invalid below
				// without adding anything to the batch.
				stat = generateStatementByRecord(r, dataModel, stat, dbType);
				stat.addBatch();
				count++;
				// Example with batchsize 1000 and 2500 records: batches run after records 1000 and
				// 2000, and the remaining 500 are sent by the flush after the loop.
				if (count >= batchsize) {
					stat.executeBatch();
					count = 0;
					// Rows of a successful batch are no longer needed for replay.
					cacheOfRecord.clear();

					try {
						// Only "ignore" commits per batch; under "yield" all batches stay in one
						// transaction until the final commit, so a later failure undoes them too.
						// A cancel or an unavailable manual commit mode rolls back the batch just
						// executed.
						if (!isCanceled && needCommit)
						{
							if (actionOnBatchFail != null && actionOnBatchFail.equals(IGNOREOFACTIONONBATCHFAIL))
							{
								connection.commit();
							}
						}
						else
						{
							connection.rollback();
						}
					} catch (SQLException e) {
						if (log.isEnabledFor(Level.WARN)) {
							log.warn("Occur the sql exception during commit operation", e);
						}
					}
				}
			} catch (LocException e) {
				// data field can not match the record filed when net input
				// records, just ignore it
				invalidRecordCount++;
			} catch (Exception e) {
				// Any other failure, typically from executeBatch, is handled according to
				// actionOnBatchFail.
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Error on insert table :" + insertSql, e);
				}
				try {
					if (actionOnBatchFail != null && actionOnBatchFail.equals(DEFAULTACTIONONBATCHFAIL)) {

						// The throw happens inside this handler, so it leaves writeToTable with
						// the connection already restored and released.
						connection.rollback();
						rollbackConnection(defaultAutoCommit);
						throw new LocException(new LocMsg(Messages.EXECUTE_INSERT_BATCH_ERROR, new Object[] { e.getLocalizedMessage(), e }));
					} else if (actionOnBatchFail.equals(IGNOREOFACTIONONBATCHFAIL)) {
						connection.rollback();
						// After the rollback, the cached rows of the failed batch are inserted
						// individually, each in its own commit, and their failures are added to
						// invalidRecordCount.
						invalidRecordCount = insertRecordOneByeOne(cacheOfRecord, dataModel, insertSql, needCommit, invalidRecordCount, defaultAutoCommit);
						cacheOfRecord.clear();
						count = 0;
					}
				} catch (SQLException e1) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Occur the sql exception during rollback operation", e1);
					}
				}

			}
		}
		// Sends the last partial batch, if any, unless the run was canceled.
		try {
			if (!isCanceled) {
				if (count > 0) {
					stat.executeBatch();
				}
			}
		} catch (Exception e) {
			try {
				// Same yield/ignore handling as inside the loop, applied to the final partial
				// batch.
				if (actionOnBatchFail != null && actionOnBatchFail.equals(DEFAULTACTIONONBATCHFAIL)) {
					connection.rollback();
					rollbackConnection(defaultAutoCommit);
					throw new LocException(new LocMsg(Messages.EXECUTE_INSERT_BATCH_ERROR, new Object[] { e.getLocalizedMessage(), e }));
				} else if (actionOnBatchFail.equals(IGNOREOFACTIONONBATCHFAIL)) {
					connection.rollback();
					invalidRecordCount = insertRecordOneByeOne(cacheOfRecord, dataModel, insertSql, needCommit, invalidRecordCount, defaultAutoCommit);
					cacheOfRecord.clear();
				}
			} catch (SQLException e1) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Occur the sql exception during rollback operation", e1);
				}
			}
		}
		// Commits whatever is still pending, or rolls it back when canceled or when auto-commit
		// could not be turned off.
		commit(needCommit);
		try {
			connection.clearWarnings();
		} catch (SQLException e1) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Occur the sql execption during clearWarning operation", e1);
			}
		}
		if (stat != null) {
			try {
				stat.close();
			} catch (SQLException e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Error to close the prepareStatement", e);
				}
			}
		}
		// Restores the auto-commit value read at the start and hands the connection back; the
		// field is null after this.
		rollbackConnection(defaultAutoCommit);

		// allRecordCount includes invalid records, so the difference is the count taken as
		// inserted.
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Insert valid record count is :" + (allRecordCount - invalidRecordCount));

		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Can not insert invalid record count is :" + invalidRecordCount);
    		
		// A release requested during the realtime run is carried out now; isRealtime is cleared
		// first so that release takes its normal path and actually frees the connection.
		if (isRealtime && isRealtimeReleaseDeferred) { // Closing of connection is
															// deferred.
			isRealtime = false;
			release();
			isRealtimeReleaseDeferred = false;
		}
	}
	
	/**
	 * Replays cached records with a new prepared statement, executing and committing each one
	 * separately so that one bad record does not undo the others. Records that fail to bind or
	 * execute are counted and skipped; once canceled, the remaining records are skipped without
	 * being counted. Returns the given invalidRecordCount plus the new failures.
	 */
	private int insertRecordOneByeOne(
		List<Record> cacheOfRecord, 
		DataModel dataModel, 
		String insertSql, 
		boolean needCommit, 
		int invalidRecordCount,
		Boolean defaultAutoCommit) {
		DBStoreUtils.DBTYPE dbType = DBStoreUtils.DBTYPE.fromString(attributes.get("db.databasetype"));
		PreparedStatement stat = null;
		try {
			stat = connection.prepareStatement(insertSql);
		} catch (SQLException e2) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Error on create statement :" + insertSql, e2);
			}
			
			// Failing to prepare releases the connection, and the LocException ends the caller's
			// write as well.
			rollbackConnection(defaultAutoCommit);
			
			throw new LocException(new LocMsg(Messages.CREATE_STATEMENT_ERROR, new Object[] { e2.getLocalizedMessage(), e2 }));
		}
		
		for (Record r : cacheOfRecord) {
			if (!isCanceled) {
			try {
				stat = generateStatementByRecord(r, dataModel, stat, dbType);
				stat.executeUpdate();
				// Each record gets its own transaction, so earlier replayed rows stay committed if
				// a later one fails.
				commit(needCommit);
			} catch (Exception e) {
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Can not insert the record", e);
				}
				invalidRecordCount++;
			}
			}
		}
		if (stat != null) {
			try {
				stat.close();
			} catch (SQLException e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Error to close the prepareStatement", e);
				}
			}
		}
		
		return invalidRecordCount;
	}
	
	/**
	 * Ends the current transaction: commits only when not canceled and manual commit mode is
	 * active, and rolls back otherwise. SQL errors are logged, not thrown, so callers go on to
	 * their clean-up either way.
	 */
	private void commit(boolean needCommit) {
		try {
			if (!isCanceled) {
				if (needCommit)
					connection.commit();
				else
					connection.rollback();
			} else {
				connection.rollback();
			}
		} catch (SQLException e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Occur the sql exception during commit operation", e);
			}
		}
	}
	
	/**
	 * Binds every field of the record to the statement, field i to parameter i+1, choosing the
	 * setter from the storage type of field i in the data model. Date and time fields arrive as
	 * RealVal numbers and are turned into text by DateTimeHelper and then into JDBC values;
	 * depending on the database type, DATE or TIME may be sent as a Timestamp. Any failure,
	 * including a value of the wrong class, is rethrown as LocException with
	 * CREATE_STATEMENT_ERROR.
	 */
	private PreparedStatement generateStatementByRecord(
		Record r, 
		DataModel dataModel, 
		PreparedStatement stat, 
		DBStoreUtils.DBTYPE dbType){
		boolean insertTimeAsTimeStamp = DBStoreUtils.insertTimeAsTimestamp(dbType);
		boolean insertDateAsTimeStamp = DBStoreUtils.insertDateAsTimestamp(dbType);
		try {
			// Maximum UTF-8 byte length of bound strings, with 255 as the fallback.
			int stringlength = StringUtils.toInt(attributes.get("db.stringsize"), 255);
			// The loop follows the record's field count, so the data model must have at least as
			// many fields.
			for (int i = 0; i < r.getNumFields(); i++) {
				Storage storage = dataModel.getFields().getField(i).getStorage();
				DataVal obj = r.getField(i);
				if (obj.isNull()) { 
					stat = handNullWithRecord(stat, storage, i);
				} else {
					switch (storage) {
					case DATE:
						String date;
						Date dateValue;
						if (insertDateAsTimeStamp) {
							date = DateTimeHelper.getInstance().cfToDate(((RealVal) r.getField(i)).getVal());
							dateValue = DateTimeHelper.getInstance().convertToDate(date);
							Timestamp timestampValue = new Timestamp(dateValue.getTime());
							stat.setTimestamp(i + 1, timestampValue);
						} else {
							date = DateTimeHelper.getInstance().cfToDate(((RealVal) r.getField(i)).getVal());
							stat.setDate(i + 1, DateTimeHelper.getInstance().convertToDate(date));
						}
						break;
					case STRING:
						String str = ((StringVal) r.getField(i)).getVal();
						// Strings longer than db.stringsize bytes are shortened on a character
						// boundary before binding.
						stat.setString(i + 1, truncateStringValue(str, stringlength));
						break;
					case TIME:
						String time;
						if (insertTimeAsTimeStamp) {
							String ts = DateTimeHelper.getInstance().cfToTimestamp(((RealVal) r.getField(i)).getVal());
							stat.setTimestamp(i + 1, DateTimeHelper.getInstance().convertToTimeStamp(ts));
						} else {
							time = DateTimeHelper.getInstance().cfToTime(((RealVal) r.getField(i)).getVal());
							stat.setTime(i + 1, DateTimeHelper.getInstance().convertToTime(time));
						}
						break;
					case TIMESTAMP:
						String ts = DateTimeHelper.getInstance().cfToTimestamp(((RealVal) r.getField(i)).getVal());
						stat.setTimestamp(i + 1, DateTimeHelper.getInstance().convertToTimeStamp(ts));
						break;
					case REAL:
						Double dbl = ((RealVal) r.getField(i)).getVal();
						stat.setDouble(i + 1, dbl);
						break;
					case INT:
						Long lg = ((IntVal) r.getField(i)).getVal();
						stat.setLong(i + 1, lg);
						break;
					// Other storage types are bound as the text of their underlying value,
					// truncated like strings.
					default:
						Object object = r.getField(i).getUnderlyingValue();
						stat.setString(i + 1, obj == null ? null : truncateStringValue(object.toString(), stringlength));
						break;
					}
				}
			}
		} catch (Exception e) {

			if (log.isEnabledFor(Level.WARN))
				log.warn("Could not generate the sql statement by record : " + r.toString(), e);
			throw new LocException(new LocMsg(Messages.CREATE_STATEMENT_ERROR, new Object[] { e.getMessage(), e }));
		}
		return stat;
	}
	
	/**
	 * Binds SQL NULL to parameter i+1. When no database type is configured, or it is teradata,
	 * setNull gets a JDBC type matching the storage; for any other type the untyped
	 * setObject(null) is used.
	 */
	private PreparedStatement handNullWithRecord(
		PreparedStatement stat, 
		Storage storage, 
		int i) 
	throws SQLException {
		String dbType = attributes.get("db.databasetype");
		boolean insertTimeAsTimeStamp = DBStoreUtils.insertTimeAsTimestamp(DBStoreUtils.DBTYPE.fromString(dbType));
		if (dbType == null || dbType.equals("teradata")) {
			switch (storage) {
			case DATE:
				stat.setNull(i + 1, Types.DATE);
				break;
			case STRING:
				stat.setNull(i + 1, Types.VARCHAR);
				break;
			case TIME:
				// TIME follows the same timestamp choice as the non-null binding.
				if (insertTimeAsTimeStamp)
					stat.setNull(i + 1, Types.TIMESTAMP);
				else
					stat.setNull(i + 1, Types.TIME);
				break;
			case TIMESTAMP:
				stat.setNull(i + 1, Types.TIMESTAMP);
				break;
			case REAL:
				stat.setNull(i + 1, Types.FLOAT);
				break;
			case INT:
				if (dbType != null && dbType.equals("oracle")) {
					stat.setNull(i + 1, Types.NUMERIC);
				} else {
					stat.setNull(i + 1, Types.BIGINT);
				}
				break;
			default:
				stat.setNull(i + 1, Types.VARCHAR);
				break;
			}
		} else {
			stat.setObject(i + 1, null);
		}
		
		return stat;
	}
	
	
	/**
	 * Creates the table if it is missing, then runs one INSERT built from the given query and
	 * commits it. On failure it rolls back and throws LocException with EXECUTE_QUERY_ERROR; if
	 * the rollback itself fails, the error is only logged and the method returns normally. The
	 * finally block restores auto-commit and releases the connection on every path.
	 */
	@SuppressWarnings("deprecation")
	public void writeToTable(Collection<DataModel> dataModels, String query) {
		// createTable releases its connection, so the insert below always starts on a newly
		// fetched one.
		createTable(dataModels, attributes);
		if (connection ==null){
			connection = connectionFactory.getConnection();
		}
		Boolean defaultAutoCommit = null;
		try {
			defaultAutoCommit = connection.getAutoCommit();
		} catch (SQLException e1) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Occur the sql exception during getting auto commit configuration", e1);
			}
		}
		boolean needCommit = true;
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			needCommit = false;
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Ocur the sql exception during setting the auto commit configuration", e);
			}
		}
		String insertSql = DBStoreUtils.generateInsertData(attributes, query);
		PreparedStatement prePareStat = null;
		try {

			if (log.isEnabledFor(Level.INFO))
				log.info("execute insert: " + insertSql);
			prePareStat = connection.prepareStatement(insertSql);
			prePareStat.executeUpdate();
			if (log.isEnabledFor(Level.INFO))
				log.info("executed insert");
			if (needCommit)
				connection.commit();
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Error on insert table :" + insertSql, e);
			}

			try {
				connection.rollback();
				// This LocException is not caught by the SQLException handler below, so it
				// propagates after the finally block runs.
				throw new LocException(new LocMsg(Messages.EXECUTE_QUERY_ERROR, new Object[] { e.getMessage(), e }));
			} catch (SQLException e1) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Occur the sql exception during rollback operation", e1);
				}
				return;
			}
		} finally {
			try {
				connection.clearWarnings();
			} catch (SQLException e1) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Occur the sql execption during clearWarning operation", e1);
				}
			}

			if (prePareStat != null) {
				try {
					prePareStat.close();
				} catch (SQLException e) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Error to close the prepareStatement", e);
					}
				}
			}
			rollbackConnection(defaultAutoCommit);
			
		}

	}
	
	/**
	 * Creates the table if it is missing, then copies every row of rs into it in batches,
	 * reporting the running row count to prog after each row is added to the batch. Column i of rs
	 * is read according to the storage of data model field i-1, and the read values are kept per
	 * row so that a failed batch can be replayed. Follows the same yield/ignore rules as the
	 * record-iterator overload, and closes rs and its statement when it completes normally.
	 */
	@SuppressWarnings("deprecation")
	public void writeToTable(Collection<DataModel> dataModels, ResultSet rs, String actionOnBatchFail, SqlProgress prog) {
		createTable(dataModels, attributes);
		if (connection ==null){
			connection = connectionFactory.getConnection();
		}
		
		Boolean defaultAutoCommit = null;
		try {
			defaultAutoCommit = connection.getAutoCommit();
		} catch (SQLException e1) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Occur the sql exception during getting auto commit configuration", e1);
			}
		}

		PreparedStatement stat = null;

		String insertSql = DBStoreUtils.generateInsertData(attributes, dataModels.iterator().next());
		int batchsize = StringUtils.toInt(attributes.get("db.batchsize"), 1000);
		int count = 0;
		long totalCount = 0;
		boolean needCommit = true;
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			needCommit = false;
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Ocur the sql exception during setting the auto commit configuration", e);
			}
		}
		try {
			stat = connection.prepareStatement(insertSql);
		} catch (SQLException e2) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Error on create statement :" + insertSql, e2);
			}
			rollbackConnection(defaultAutoCommit);
			
			throw new LocException(new LocMsg(Messages.CREATE_STATEMENT_ERROR, new Object[] { e2.getLocalizedMessage(), e2 }));
		}
		int invalidRecordCount = 0;
		int allRecordCount = 0;

		ResultSetMetaData rsmd = null;
		int columnCount = 0;

		DBStoreUtils.DBTYPE dbType = DBStoreUtils.DBTYPE.fromString(attributes.get("db.databasetype"));
		boolean insertTimeAsTimeStamp = DBStoreUtils.insertTimeAsTimestamp(dbType);
		boolean insertDateAsTimeStamp = DBStoreUtils.insertDateAsTimestamp(dbType);

		// One Object[] per row added since the last successful batch, holding the typed values
		// read from rs; null columns stay null, so the replay binds NULL again.
		List<Object[]> cacheOfResultSetList = new ArrayList<Object[]>();
		DataModel dataModel =  dataModels.iterator().next();
		
		try {
			int stringlength = StringUtils.toInt(attributes.get("db.stringsize"), 255);
			Object obj = null;
				rsmd = rs.getMetaData();
				columnCount = rsmd.getColumnCount();
				while (rs.next() && !isCanceled) {
					allRecordCount++;
					try{
					Object[] cacheOfRecord = new Object[columnCount];
					// The loop runs over the result set's column count, which must not exceed the
					// data model's field count.
					for (int i = 1; i <= columnCount; i++) {
						Storage storage = dataModel.getFields().getField(i - 1).getStorage();
						Date dateValue;
						obj = rs.getObject(i);
						if (obj==null) { 
							stat = handNullWithRecord(stat, storage, i-1);
						} else {
							switch (storage) {
							case DATE:
								// The timestamp is built from the date's millisecond value, while
								// the cache keeps the Date itself.
								if (insertDateAsTimeStamp) {
									dateValue = rs.getDate(i);
									cacheOfRecord[i - 1] = dateValue;
									Timestamp timestampValue = new Timestamp(dateValue.getTime());
									stat.setTimestamp(i, timestampValue);
								} else {
									dateValue = rs.getDate(i);
									cacheOfRecord[i - 1] = dateValue;
									stat.setDate(i, dateValue);
								}
								break;
							case STRING:
								String stringValue = rs.getString(i);
								cacheOfRecord[i - 1] = stringValue;
								stat.setString(i, truncateStringValue(stringValue, stringlength));
								break;
							case TIME:
								Time timeValue;
								if (insertTimeAsTimeStamp) {
									timeValue = rs.getTime(i);
									cacheOfRecord[i - 1] = timeValue;
									Timestamp timestampValue = new Timestamp(timeValue.getTime());
									stat.setTimestamp(i, timestampValue);
								} else {
									timeValue = rs.getTime(i);
									cacheOfRecord[i - 1] = timeValue;
									stat.setTime(i, timeValue);
								}
								break;
							case TIMESTAMP:
								Timestamp timestampValue = rs.getTimestamp(i);
								cacheOfRecord[i - 1] = timestampValue;
								stat.setTimestamp(i, timestampValue);
								break;
							case REAL:
								Double dbValue = rs.getDouble(i);
								cacheOfRecord[i - 1] = dbValue;
								stat.setDouble(i, dbValue);
								break;
							case INT:
								Long lgValue = rs.getLong(i);
								cacheOfRecord[i - 1] = lgValue;
								stat.setLong(i, lgValue);
								break;
							default:
								Object object = rs.getObject(i);
								//Here we don't know how to handle the data type, only could convert it to string
								stat.setString(i, object == null ? null : object.toString());
								break;
							}
						}
					}
					cacheOfResultSetList.add(cacheOfRecord);
					stat.addBatch();
					count++;
					// report the number of records added so far
					totalCount++;
					// prog sees the number of rows added to a batch, not the number committed.
					prog.onProgress(totalCount);
					if (count >= batchsize) {
						stat.executeBatch();
						
						count = 0;
						cacheOfResultSetList.clear();
						try {
							// Per-batch commit happens only under "ignore", as in the
							// record-iterator overload.
							if (!isCanceled && needCommit)
							{
								if (actionOnBatchFail != null && actionOnBatchFail.equals(IGNOREOFACTIONONBATCHFAIL))
								{
									connection.commit();
								}
							}
							else
							{
								connection.rollback();
								
							}
						} catch (SQLException e) {
							if (log.isEnabledFor(Level.WARN)) {
								log.warn("Occur the sql exception during commit operation", e);
							}
						}
					}
				
				}catch (SQLException e) {
					// Only SQLException is handled per row here; it can come from binding a column
					// or from executeBatch.
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Error on insert table :" + insertSql, e);
					}
					try {
						if (actionOnBatchFail != null && actionOnBatchFail.equals(DEFAULTACTIONONBATCHFAIL)) {

							connection.rollback();
							rollbackConnection(defaultAutoCommit);
							throw new LocException(new LocMsg(Messages.EXECUTE_INSERT_BATCH_ERROR, new Object[] { e.getLocalizedMessage(), e }));
						} else if (actionOnBatchFail.equals(IGNOREOFACTIONONBATCHFAIL)) {
							connection.rollback();
							// The cached rows are replayed one by one below, so they leave the batch; a
							// row that failed to bind (before the batch was full) is not in the cache.
							stat.clearBatch();
							// A count below batchsize means the failure happened while binding,
							// before addBatch, so that uncached row is counted invalid directly.
							// Example with batchsize 1000: a bind error on the 10th row of a batch
							// leaves count at 9, adds one and replays the 9 cached rows; a failure
							// in executeBatch leaves count at 1000 and replays all 1000 cached
							// rows instead.
							if (count < batchsize) {
								invalidRecordCount++;
							}
							invalidRecordCount = insertResultSetOneByeOne(cacheOfResultSetList, dataModel, rsmd, insertSql, needCommit, invalidRecordCount, columnCount, defaultAutoCommit);
							cacheOfResultSetList.clear();
							count = 0;
						}
					} catch (SQLException e1) {
						if (log.isEnabledFor(Level.WARN)) {
							log.warn("Occur the sql exception during rollback operation", e1);
						}
					}

			}
			}
			try {
				// Sends the last partial batch unless the run was canceled, with the same
				// yield/ignore handling on failure.
				if (!isCanceled) {
					if (count > 0) {
						stat.executeBatch();
					}
				}
			} catch (Exception e) {
				try {
					if (actionOnBatchFail != null && actionOnBatchFail.equals(DEFAULTACTIONONBATCHFAIL)) {
						connection.rollback();
						rollbackConnection(defaultAutoCommit);
						throw new LocException(new LocMsg(Messages.EXECUTE_INSERT_BATCH_ERROR, new Object[] { e.getLocalizedMessage(), e }));
					} else if (actionOnBatchFail.equals(IGNOREOFACTIONONBATCHFAIL)) {
						connection.rollback();
						
						invalidRecordCount = insertResultSetOneByeOne(cacheOfResultSetList, dataModel, rsmd, insertSql, needCommit, invalidRecordCount, columnCount, defaultAutoCommit);
						cacheOfResultSetList.clear();
						count = 0;
					}
				} catch (SQLException e1) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Occur the sql exception during rollback operation", e1);
					}
				}
			}
		} catch (SQLException e2) {
			// SQLException from reading the metadata or advancing rs ends the write with
			// EXECUTE_INSERT_BATCH_ERROR.
			throw new LocException(new LocMsg(Messages.EXECUTE_INSERT_BATCH_ERROR, new Object[] { e2.getMessage(), e2 }));
		}
		commit(needCommit);

		try {
			connection.clearWarnings();
		} catch (SQLException e1) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Occur the sql execption during clearWarning operation", e1);
			}
		}

		if (stat != null) {
			try {
				stat.close();
			} catch (SQLException e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Error to close the prepareStatement", e);
				}
			}
		}

		// The source result set and the statement that produced it are closed here, so the caller
		// must not use rs afterwards.
		if (rs != null) {
			try {
				Statement rsStat = rs.getStatement();
				if (rsStat != null)
					rsStat.close();
			} catch (SQLException e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Error on close the Statement");
				}
			}
			try {
				rs.close();
			} catch (SQLException e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Error on close the ResultSet");
				}
			}
		}

		rollbackConnection(defaultAutoCommit);

		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Insert valid record count is :" + (allRecordCount - invalidRecordCount));

		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Can not insert invalid record count is :" + invalidRecordCount);
	}
	
	/**
	 * Replays cached result-set rows with a new statement, binding each cached value by the
	 * storage type of its column and then executing and committing each row on its own. A bind
	 * error on one column is logged and the row is still executed; only execution failures are
	 * counted as invalid. Returns the updated invalid count.
	 */
	private int insertResultSetOneByeOne(
		List<Object[]> cacheOfResultSetList,
		DataModel dataModel,
		ResultSetMetaData rsmd,
		String insertSql,
		boolean needCommit,
		int invalidRecordCount,
		int columnCount,
		Boolean defaultAutoCommit) {
		PreparedStatement stat = null;
		try {
			stat = connection.prepareStatement(insertSql);
		} catch (SQLException e2) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Error on create statement :" + insertSql, e2);
			}
			
			rollbackConnection(defaultAutoCommit);
			
			throw new LocException(new LocMsg(Messages.CREATE_STATEMENT_ERROR, new Object[] { e2.getLocalizedMessage(), e2 }));
		}
		
		int stringlength = StringUtils.toInt(attributes.get("db.stringsize"), 255);
		DBStoreUtils.DBTYPE dbType = DBStoreUtils.DBTYPE.fromString(attributes.get("db.databasetype"));
		boolean insertTimeAsTimeStamp = DBStoreUtils.insertTimeAsTimestamp(dbType);
		
		for (Object[] obj : cacheOfResultSetList) {
			if (!isCanceled) {
				for (int i = 0; i < columnCount; i++) {
					try {
						Storage storage = dataModel.getFields().getField(i).getStorage();
						if (obj[i]==null) { 
							stat = handNullWithRecord(stat, storage, i);
						} else {
							Timestamp timestampValue;
							Date dateValue;
							switch (storage) {
							case DATE:
								dateValue = (Date) obj[i];
								stat.setDate(i + 1, dateValue);
								break;
							case STRING:
								String stringValue = (String) obj[i];
								stat.setString(i + 1, truncateStringValue(stringValue, stringlength));
								break;
							case TIME:
								Time timeValue = (Time) obj[i];
								if (insertTimeAsTimeStamp) {
									timestampValue = new Timestamp(timeValue.getTime());
									stat.setTimestamp(i + 1, timestampValue);
								} else {
									stat.setTime(i + 1, timeValue);
								}
								break;
							case TIMESTAMP:
								timestampValue = (Timestamp) obj[i];
								stat.setTimestamp(i + 1, timestampValue);
								break;
							case REAL:
								// The casts match the wrapper types stored by writeToTable: Double
								// for REAL and Long for INT.
								Double dbValue = (Double) obj[i];
								stat.setDouble(i + 1, dbValue);
								break;
							case INT:
								Long lgValue = (Long) obj[i];
								stat.setLong(i + 1, lgValue);
								break;
							default:
								Object object = obj[i];
								stat.setString(i + 1, object == null ? null : truncateStringValue(object.toString(), stringlength));
								break;
							}
						}
					} catch (SQLException e) {
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Can not insert the record", e);
						}
					}
				}
				
				try {
					stat.executeUpdate();
					commit(needCommit);
				} catch (SQLException e) {
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Can not insert the record", e);
					}
					invalidRecordCount++;
				}
			}
		}
		if (stat != null) {
			try {
				stat.close();
			} catch (SQLException e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Error to close the prepareStatement", e);
				}
			}
		}
		
		return invalidRecordCount;
	}
	
	/**
	 * Has no effect in realtime mode; otherwise running loops stop at their next check and the
	 * pending transaction is rolled back.
	 */
	public void cancel() {
		if (!isRealtime)
			isCanceled = true;
	}

	/**
	 * Checks for the table named in the attributes; the connection is released before returning,
	 * even when the check throws.
	 */
	public boolean isExistTable() {
		if (connection ==null){
			connection = connectionFactory.getConnection();
		}
		boolean isExist = false;
		try {
			isExist = DBStoreUtils.isExistTable(connection, null, attributes);
		} finally {
			connectionFactory.release(connection);
			connection = null;
		}
		return isExist;
	}

	/**
	 * The connection is released and cleared whether or not the drop succeeds.
	 */
	public void dropTable() {
		if (connection ==null){
			connection = connectionFactory.getConnection();
		}

		try {
			DBStoreUtils.dropTable(connection, null, attributes);
		} catch (LocException e) {
			throw e;
		} finally {
			connectionFactory.release(connection);
			connection = null;
		}
	}

	/**
	 * Uses the existence check, so an existing table is left untouched.
	 */
	public void createTable(Collection<DataModel> dataModels, Map<String, String> attributes) {
		createTable(dataModels, attributes, true);
	}

	/**
	 * With checkTableExist false, the CREATE statement is issued unconditionally. The connection
	 * is released and cleared in every case, so a caller that needs one afterwards fetches a new
	 * one.
	 */
	public void createTable(Collection<DataModel> dataModels, Map<String, String> attributes, boolean checkTableExist) {
		if (connection ==null){
			connection = connectionFactory.getConnection();
		}
		try {

			boolean needNewTable = true;
			if (checkTableExist) {
				if (DBStoreUtils.isExistTable(connection, null, attributes)) {
					needNewTable = false;
				}
			}

			if (needNewTable) {
				String sql = DBStoreUtils.generateCreateTableSql(dataModels, attributes);
				DBStoreUtils.createTable(connection, sql);
			}
		} catch (LocException e) {
			throw e;
		} finally {
			connectionFactory.release(connection);
			connection = null;
		}
	}

	/**
	 * Outside realtime mode, returns the connection to the factory and sets both connection and
	 * attributes to null. In realtime mode it only marks the release as deferred, for writeToTable
	 * to finish.
	 */
	public void release() {
		if (!isRealtime) { // not realtime case
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Release the connection resource into Connection pool");
			}
			if (connectionFactory != null && connection != null) {
				connectionFactory.release(connection);
			}
			connection = null;
			attributes = null;
		} else {
			isRealtimeReleaseDeferred = true;
		}
	}
	/**
	 * Restores the saved auto-commit value, then returns the connection to the factory and clears
	 * the field; callers that need a rollback issue it first.
	 */
	private void rollbackConnection(Boolean commitType) {
		setConnAutoCommitType(commitType);
		connectionFactory.release(connection);
		connection = null;
	}
	
	/**
	 * The restore is skipped when the original value was never read.
	 */
	private void setConnAutoCommitType(Boolean commitType) {
		if (commitType != null) {
			try {
				connection.setAutoCommit(commitType);
			} catch (SQLException e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Occur the sql exception during setting auto commit configuration back", e);
				}
			}
		}
	}
	
	/**
	 * Shortens a string to at most maxStringLength UTF-8 bytes without splitting a character, and
	 * logs a warning when it cuts. Example with a limit of 5: "ééé" is 6 bytes, so two é (4 bytes)
	 * are copied, the third needs 2 bytes with only 1 left, and the result is "éé".
	 */
	private String truncateStringValue(String originalStr, int maxStringLength) {
		int originalStrLength = 0;
		try {
			originalStrLength = originalStr.getBytes("UTF-8").length;
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this fallback returns the input
			// unchanged.
			return originalStr;
		}
		if (originalStrLength > maxStringLength) {
			byte[] resultBytes = new byte[maxStringLength];
			int j = 0;
			
			try {
				for (int i = 0; i < originalStr.length(); i ++) {
					byte[] tempBytes = String.valueOf(originalStr.charAt(i)).getBytes("UTF-8");
					// Stops at the first character that does not fit, even if a later, shorter one
					// would.
					if (tempBytes.length > (maxStringLength - j)) {
						break;
					} else {
						for (int k = 0; k < tempBytes.length; k ++) {
							resultBytes[j] = tempBytes[k];
							j ++;
						}
					}
				}
				// only the bytes actually copied, so no trailing zero bytes are decoded
				String returnResult = new String(resultBytes, 0, j, "UTF-8");
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("The string value \"" + originalStr + "\" is truncated to \"" + returnResult + "\"" );
				}
				return returnResult;
			} catch (UnsupportedEncodingException e) {
				return originalStr;
			}
		} else {
			return originalStr;
		}
	}
}
