/*
 * Converts record cells into Cognos SMD value objects and maps field storage kinds to SMD column
 * types. getValue picks the value class from the cell's data type and, for real-backed cells, from
 * the field's storage. getType gives the matching column type. SmdModelBuilder calls getType once
 * per field and getValue once per cell, so the two must agree for each storage.
 */
package com.qualara.ae.smdmodelbuilder;

import com.ibm.cognos.aurora.api.model.datatype.DataTypes;
import com.ibm.cognos.aurora.api.model.datatype.IDataType;
import com.ibm.cognos.aurora.api.model.value.DateValue;
import com.ibm.cognos.aurora.api.model.value.DoubleValue;
import com.ibm.cognos.aurora.api.model.value.IValue;
import com.ibm.cognos.aurora.api.model.value.LongValue;
import com.ibm.cognos.aurora.api.model.value.StringValue;
import com.ibm.cognos.aurora.api.model.value.TimeValue;
import com.ibm.cognos.aurora.api.model.value.TimestampValue;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.util.Date;

final class SmdData {
	
	/**
	 * Shared empty values handed out for every null cell of a kind, so null cells allocate
	 * nothing; they are built when this holder class is first loaded.
	 */
	private static final class NULL {
		private static final LongValue LONG = new LongValue();
		private static final DoubleValue DOUBLE = new DoubleValue();
		private static final TimeValue TIME = new TimeValue();
		private static final DateValue DATE = new DateValue();
		private static final TimestampValue TIMESTAMP = new TimestampValue();
		private static final StringValue STRING = new StringValue();
	}

	private SmdData() {
	}
	
	
	/**
	 * Create an SMD object from data in a DataVal object retrieved from an open IDM case.
	 * 
	 * @param dataVal The DataVal object.
	 * @param storage The IDM storage type of the object.
	 * 
	 * @return An SMD object that contains the data from the DataVal object.
	 */	
	static IValue getValue(DataVal dataVal, Storage storage) {
		IValue val;
		switch (dataVal.getDataType()) {
			case INT:
				val = new LongValue(((IntVal)dataVal).getVal());
				break;
			case NULL_INT:
				val = NULL.LONG;
				break;
			/* NB: RealVal object used for real/date/time/timestamp */
			case DATE:
			case TIME:
			case TIMESTAMP:
			case REAL:
				if (storage == null)
					val = new DoubleValue(((RealVal)dataVal).getVal());
				else
					switch (storage) {
						case REAL:
							val = new DoubleValue(((RealVal)dataVal).getVal());
							break;
						case DATE:
							val = new DateValue(getDate((RealVal)dataVal));
							break;
						case TIME:
							val = new TimeValue(getTime((RealVal)dataVal));
							break;
						case TIMESTAMP:
							val = new TimestampValue(getTimestamp((RealVal)dataVal));
							break;
						default:
							throw new IllegalStateException();
					}
				break;
			/* NB: NULL real/date/time/timestamp values are mapped by storage type */
			case NULL_DATE:
			case NULL_TIME:
			case NULL_TIMESTAMP:
			case NULL_REAL:
				if (storage == null)
					val = NULL.DOUBLE;
				else
					switch (storage) {
						case REAL:
							val = NULL.DOUBLE;
							break;
						case DATE:
							val = NULL.DATE;
							break;
						case TIME:
							val = NULL.TIME;
							break;
						case TIMESTAMP:
							val = NULL.TIMESTAMP;
							break;
						default:
							throw new IllegalStateException();
					}
				break;
			case STRING:
				val = new StringValue(dataVal.toString());
				break;
			case NULL_STRING:
				val = NULL.STRING;
				break;
			default:
				throw new IllegalStateException();
		}
		return val;
	}
	
	private static Date getDate(RealVal val) {
		Date d = null;
		DateTimeHelper helper = DateTimeHelper.getInstance();
		// The helper's result is taken as milliseconds since the epoch; the cast to long drops any
		// fraction, so 1500.9 becomes 1500.
		d = new Date((long)helper.convertFromCFDate(val.getVal()));
		return d;
	}
	
	/**
	 * Uses the same helper conversion as getTimestamp, unlike getDate, so time and timestamp cells
	 * differ only in the SMD class that wraps them.
	 */
	private static Date getTime(RealVal val) {
		Date d = null;
		DateTimeHelper helper = DateTimeHelper.getInstance();
		d = new Date((long)helper.convertFromCFTimeTimestamp(val.getVal()));
		return d;
	}
	
	private static Date getTimestamp(RealVal val) {
		Date d = null;
		DateTimeHelper helper = DateTimeHelper.getInstance();
		d = new Date((long)helper.convertFromCFTimeTimestamp(val.getVal()));
		return d;
	}
	
	/**
	 * INT maps to long, REAL to double and STRING to a string type built with 1024. A null storage
	 * makes the switch throw NullPointerException, and any kind not listed throws
	 * IllegalStateException.
	 */
	static IDataType getType(Storage storage) {
		IDataType t;
		switch (storage) {
			case REAL:
				t = DataTypes.getDoubleType();
				break;
			case DATE:
				t = DataTypes.getDateType();
				break;
			case TIME:
				t = DataTypes.getTimeType();
				break;
			case TIMESTAMP:
				t = DataTypes.getTimestampType();
				break;
			case INT:
				t = DataTypes.getLongType();
				break;
			case STRING:
				t = DataTypes.getStringType(1024);
				break;
			default:
				throw new IllegalStateException();
		}
		return t;
	}
}
