/*
 * Builds a datarecord Record from a component-framework Record, using a parallel Storage array to
 * decide how each field is read. translate converts every value eagerly, calling getValue once per
 * position, and stores the results in an array that the returned record serves by index. getValue
 * picks the typed getter that matches the storage kind and wraps its result. A null result becomes
 * the null value of the matching kind.
 */
package com.qualara.ac.afcfbridge.translators.records;

import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.i18n.Messages;
import com.qualara.ac.afcfbridge.translators.AFCFTranslator2;
import com.qualara.ae.componentframework.analytic.Record;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.i18n.LocMsg;

public class CFRecordToAFRecord implements AFCFTranslator2<com.qualara.ae.componentframework.analytic.Record, Storage[], com.qualara.datarecord.Record> {

	@Override
	public com.qualara.datarecord.Record translate(final Record inRecord, 
			Storage[] inRecordFieldTypes, Object... args)
			throws TranslationException {
		// The types array must be present and hold exactly one entry per field; a null array, or a
		// count mismatch such as 3 fields with 2 types, throws instead of converting.
		if (inRecordFieldTypes != null && 
				inRecordFieldTypes.length == inRecord.getFieldsNumber()) {
			final int size = inRecord.getFieldsNumber();
			// Because every value is converted up front, a type error from a typed getter surfaces
			// during translate rather than on a later getField.
			final DataVal[] vals = new DataVal[size];
			for (int i = 0; i < size; i++) {
				vals[i] = getValue(inRecord, inRecordFieldTypes[i], i);
			}
			return new com.qualara.datarecord.Record(){
				@Override
				public DataVal getField(int pos) {
					return vals[pos];
				}

				@Override
				public int getNumFields() {
					return size;
				}};
		} else {
			throw new TranslationException(new LocMsg(Messages.INVALID_FIELDTYPES, new Object[]{}));
		}
	}


	/**
	 * The switch names six Storage constants; any other kind skips past it and reaches the throw
	 * that follows.
	 */
	@SuppressWarnings("incomplete-switch")
	private static DataVal getValue(Record inRecord, Storage storage, int pos) {
		switch (storage) {
		case REAL:
			final Double d = inRecord.getDoubleValue(pos);
			if (d != null) {
				return new RealVal(d);
			} else {
				return RealVal.makeNull();
			}
		case INT:
			final Long l = inRecord.getLongValue(pos);
			if (l != null) {
				return new IntVal(l);
			} else {
				return IntVal.makeNull();
			}
		case STRING:
			final String s = inRecord.getStringValue(pos);
			if (s != null) {
				return new StringVal(s);
			} else {
				return StringVal.makeNull();
			}
		// DATE, TIME and TIMESTAMP are all read with getDoubleValue and passed to their value
		// constructors; a null read becomes the matching null value, as it does for the other
		// kinds.
		case DATE:
			Double dd = inRecord.getDoubleValue(pos);
			return dd != null ? new DateVal(dd) : DateVal.makeNull();
		case TIME:
			Double td = inRecord.getDoubleValue(pos);
			return td != null ? new TimeVal(td) : TimeVal.makeNull();
		case TIMESTAMP:
			Double tsd = inRecord.getDoubleValue(pos);
			return tsd != null ? new TimestampVal(tsd) : TimestampVal.makeNull();
		}
		throw new TranslationException(new LocMsg(Messages.UNSUPPORTED_FIELDTYPES, new Object[]{storage}));
	}

}
