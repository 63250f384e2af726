/*
 * Turns JDBC query results into the application's record and data-model types. makeLocalDataModel
 * reads ResultSetMetaData and maps each column's SQL type to a Storage kind. fetch then uses that
 * Storage to choose which getter reads each column of the cursor's current row. Date and time
 * values pass through getProlepticTime and are scaled to seconds or days. A failed or SQL-NULL
 * read becomes a typed null value instead of an exception. fetch reads field pos from column
 * pos+1, so the model's field order must match the result set's column order.
 */
package com.qualara.ae.helpers.db;

import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.DecimalSymbol;
import com.qualara.datamodel.DecoratedFormat;
import com.qualara.datamodel.DecoratedFormatType;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormat;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.FormatAlignmentType;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.NumberGroupingSymbol;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.strings.StringUtils;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DBReadOperation {

    private static final Logger log = Logger.getLogger(DBReadOperation.class);

    /**
     * Reads the wall-clock fields of the value in the JVM default zone and calendar, then rebuilds
     * them in a UTC calendar, so the result is the millis the same reading would have if it were
     * UTC, e.g. local 1970-01-02 00:00 gives 86,400,000 in any zone.
     */
    public static long getProlepticTime(Date dateTime){
        Calendar c = GregorianCalendar.getInstance();
        c.setTime(dateTime);
        GregorianCalendar gc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Clearing removes the current-time values the new calendar starts with, so any field not
        // set below is zero rather than now.
        gc.clear();
        // Moving the Gregorian cutover to the earliest instant makes this calendar use Gregorian
        // rules for every date, including those before 1582.
        gc.setGregorianChange(new java.sql.Date(Long.MIN_VALUE));
        gc.set(Calendar.YEAR, c.get(Calendar.YEAR));
        gc.set(Calendar.MONTH, c.get(Calendar.MONTH));
        gc.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DATE));
        gc.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
        gc.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        gc.set(Calendar.SECOND, c.get(Calendar.SECOND));
        gc.set(Calendar.MILLISECOND, c.get(Calendar.MILLISECOND));
        // YEAR is counted within its era, so copying ERA keeps BC years from being read as AD.
        gc.set(Calendar.ERA, c.get(Calendar.ERA));
        return gc.getTimeInMillis();
    }


    /**
     * Reads only the row the cursor is on and never advances it; the column count comes from the
     * data model, not from the result set.
     */
    public static Record fetch(ResultSet resultSet, DataModel inputDataModel){
        final int columns = inputDataModel.getFields().getNumberOfFields();
        final DataVal[] fields = new DataVal[columns];
        for (int pos = 0; pos < columns; ++pos) {
            Field dataModelField = inputDataModel.getFields().getField(pos);
            switch (dataModelField.getStorage()) {
            case REAL:
                try{
                    // getDouble returns 0 for SQL NULL, so wasNull is what separates a real zero
                    // from a missing value.
                    double dval = resultSet.getDouble(pos + 1);
                    if (!resultSet.wasNull()){
                        fields[pos] = new RealVal(dval);
                    }else
                        fields[pos] = RealVal.makeNull();
                }catch(SQLException e){
                    // The level check skips building the message string when trace logging is off.
                    if (log.isEnabledFor(Level.TRACE))
                        log.trace("Fail to get a double value from position " + pos, e);
                    fields[pos] = RealVal.makeNull();
                }
                break;
            case INT:
                try{
                    // Both SQLException and NumberFormatException from this read give a null
                    // IntVal; fields typed INT from a DECIMAL with scale 0 are also read here.
                    long lval = resultSet.getLong(pos + 1);
                    if (!resultSet.wasNull()) {
                        fields[pos] = new IntVal(lval);
                    } else
                        fields[pos] = IntVal.makeNull();
                }catch(SQLException e){
                    if (log.isEnabledFor(Level.TRACE))
                        log.trace("Fail to get a integer value from position " + pos, e);
                    fields[pos] = IntVal.makeNull();
                }catch(NumberFormatException e){
                    if (log.isEnabledFor(Level.TRACE))
                        log.trace("Fail to get a integer value from position " + pos, e);
                    fields[pos] = IntVal.makeNull();
                }
                break;
            // Columns whose SQL type had no mapping are read as text.
            case STRING:
            case UNKNOWN:
                try{
                    String s = resultSet.getString(pos + 1);
                    if (s != null && !resultSet.wasNull()) {
                        fields[pos] = new StringVal(s);
                    }else
                        fields[pos] = StringVal.makeNull();
                }catch(SQLException e){
                    if (log.isEnabledFor(Level.TRACE))
                        log.trace("Fail to get a String value from position " + pos, e);
                    fields[pos] = StringVal.makeNull();
                }
                break;
            case TIME:
                try{
                    // The result is seconds with a fraction, e.g. a Time holding 1970-01-01
                    // 12:30:00 gives 45000.0.
                    Time tval = resultSet.getTime(pos + 1);
                    if (tval != null && !resultSet.wasNull())
                        fields[pos] = new TimeVal(getProlepticTime(tval) / 1000.0);
                    else
                        fields[pos] = TimeVal.makeNull();
                        
                } catch (SQLException e) {
                    // Used only when getTime throws; the timestamp is wrapped in a Time and
                    // normalized the same way.
                    try{
                        Timestamp tsval = resultSet.getTimestamp(pos + 1);
                        if (tsval != null && !resultSet.wasNull())
                            fields[pos] = new TimeVal(getProlepticTime(new Time(tsval.getTime())) / 1000.0);
                        else
                            fields[pos] = TimeVal.makeNull();
                    } catch (SQLException e2) {
                        if (log.isEnabledFor(Level.TRACE))
                            log.trace("Fail to get a Time value from position " + pos, e2);
                        fields[pos] = TimeVal.makeNull();
                    }
                }
                break;
            case DATE:
                try{
                    java.sql.Date dtval = resultSet.getDate(pos + 1);
                    if (dtval != null && !resultSet.wasNull()){
                        // Dividing by 86,400,000 gives days since the epoch, e.g. 1970-01-11 gives
                        // 10.0.
                        fields[pos] = new DateVal(getProlepticTime(dtval)/(24.0*60.0*60.0*1000));
                    }else
                        fields[pos] = DateVal.makeNull();
                } catch (SQLException e) {
                    if (log.isEnabledFor(Level.TRACE))
                        log.trace("Fail to get a Date value from position " + pos, e);
                    fields[pos] = DateVal.makeNull();
                }
                break;
            case TIMESTAMP:
                try{
                    Timestamp tsval = resultSet.getTimestamp(pos + 1);
                    if (tsval != null && !resultSet.wasNull()){
                        // Millis are divided by 1000.0, so sub-second millis survive as the
                        // fraction, e.g. 1970-01-01 00:00:01.500 gives 1.5.
                        fields[pos] = new TimestampVal(getProlepticTime(tsval) / 1000.0);
                    }else
                        fields[pos] = TimestampVal.makeNull();
                } catch (SQLException e) {
                    if (log.isEnabledFor(Level.TRACE))
                        log.trace("Fail to get a Timestamp value from position " + pos, e);
                    fields[pos] = TimestampVal.makeNull();
                }
                break;
            }
        }

        // The returned record closes over the filled array; a storage kind not listed in the
        // switch leaves its slot null.
        return new Record() {
            @Override
            public DataVal getField(int pos) {
                return fields[pos];
            }
            @Override
            public int getNumFields() {
                return columns;
            }
        };
    }


    /**
     * Passing no database type means column names are never split on dots.
     */
    public static DataModel makeLocalDataModel(final ResultSetMetaData metaData) throws SQLException {
        return makeLocalDataModel(metaData,null);

    }
    public static DataModel makeLocalDataModel(final ResultSetMetaData metaData,String databaseType) throws SQLException {
        final int columnsCount = metaData.getColumnCount();
        // Only for "hive2" is a name of exactly two dotted parts cut to its second part, e.g.
        // "t.col" becomes "col" while "a.b.c" stays whole.
        final boolean stripTableName = "hive2".equals(databaseType);

        // Double-brace blocks build anonymous subclasses of Fields and Field and set their members
        // directly; metadata column indexes are 1-based, hence index + 1.
        final Fields f = new Fields() {{
            for (int i = 0; i < columnsCount; i++) {
                final int index = i;
                addField(new Field() {{
                    this.name = metaData.getColumnName(index + 1);
                    if(stripTableName){
                        if(name != null){
                            String[] nameParts = name.split("[.]");
                            if(nameParts.length == 2){
                                name = nameParts[1];
                            }
                        }
                    }
                    // Control characters are removed first, so a name made only of them falls
                    // through to the positional name below.
                    if(StringUtils.containsCtrlChar(name)){
                        name = StringUtils.removeCtrlChars(name);
                    }
                    // An absent or empty name becomes the 1-based column position, e.g. the third
                    // column is named "3".
                    if(name == null || name.length() == 0){
                        name = ""+(index+1);
                    }
                    this.role = Role.INPUT;

                    int sqlColumnType = metaData.getColumnType(index + 1);
                    int scale = metaData.getScale(index + 1);

                    // Only the SQL type codes listed here map to a specific Storage; every other
                    // code falls to UNKNOWN.
                    switch (sqlColumnType) {
                        case Types.VARCHAR:
                        case Types.LONGVARCHAR:
                        case Types.CHAR:
                        case Types.NCHAR:
                        case Types.LONGNVARCHAR:
                        case Types.NVARCHAR:
                            storage = Storage.STRING;
                            break;

                        case Types.TINYINT:
                        case Types.SMALLINT:
                        case Types.INTEGER:
                        case Types.BIGINT:
                        case Types.BIT:
                            storage = Storage.INT;
                            break;

                        case Types.DECIMAL:
                        case Types.NUMERIC:
                            // Scale decides between whole and fractional numbers, e.g.
                            // NUMERIC(10,0) becomes INT and NUMERIC(10,2) becomes REAL.
                            if (scale == 0) {
                                storage = Storage.INT;
                            } else {
                                storage = Storage.REAL;
                            }
                            break;
                        case Types.DOUBLE:
                        case Types.FLOAT:
                        case Types.REAL:
                        case 100: // non-standard type code, stored as a Real value
                        case 101: // non-standard type code, stored as a Real value
                            storage = Storage.REAL;
                            break;
                            
                        case Types.DATE:
                            storage = Storage.DATE;
                            break;
                            
                        case Types.TIME:
                            storage = Storage.TIME;
                            break;
                        case Types.TIMESTAMP:
                            storage = Storage.TIMESTAMP;
                            break;
                            
                        // UNKNOWN columns are read as strings by fetch.
                        default:
                            storage = Storage.UNKNOWN;
                            break;
                    }

                    // Only STRING columns are discrete; UNKNOWN columns, though read as text,
                    // count as continuous.
                    this.measure = Storage.STRING == storage ? Measure.DISCRETE : Measure.CONTINUOUS;
                    // Null for every column the metadata does not flag as currency.
                    this.baseFieldContent = DBReadOperation.getFieldFormat(metaData, index + 1);
                }});
            }
        }};
        return new DataModel() {{
            this.fields = f;
        }};
    }
    /**
     * Takes a 1-based column index and gives a currency display format only when the driver
     * reports the column as currency; otherwise it returns null.
     */
    private static BaseFieldContent getFieldFormat(final ResultSetMetaData resultSetMetaData, final int index) throws SQLException {
    	
        BaseFieldContent baseFieldContent = null;
        if (resultSetMetaData.isCurrency(index)) {
            baseFieldContent = new BaseFieldContent() {{
                this.fieldFormat = new FieldFormat() {{
                    this.decoratedFormat = new DecoratedFormat() {{
                        // The name uses the zero-based position, e.g. column 1 gives "DEC0".
                        this.name = "DEC" + (index - 1);
                        this.formatType = DecoratedFormatType.CURRENCY;
                        // Taking the absolute value keeps the number of decimal places from going
                        // negative when the driver reports a negative scale.
                        this.decimalPlaces = Math.abs(resultSetMetaData.getScale(index));
                        this.width = -1;
                        this.decimalSymbol = DecimalSymbol.LOCAL;
                        this.groupingSymbol = NumberGroupingSymbol.LOCAL;
                        this.alignment = FormatAlignmentType.AUTO;
                    }};
                }};
            }};
        }
        return baseFieldContent;
    }
}
