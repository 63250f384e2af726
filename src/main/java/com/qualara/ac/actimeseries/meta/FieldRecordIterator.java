/*
 * Wraps a raw record iterator and turns each record into a FieldRecord. The record's FieldID holds
 * one integer code per chosen dimension or metric field, and its raw data is the values field. The
 * constructor looks up one encoder per chosen field in varList. When builtVarList is given, it
 * also finds the encoder of the same-named variable there, so codes come out in the built list's
 * encoding. getFieldID picks one of three paths: decode and re-encode a stored code, encode a raw
 * value with the built encoder, or use the source encoder or the stored code as is.
 */
package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

/**
 * FieldRecordIterator is a iterator of {@link FieldRecord}s.
 */
public class FieldRecordIterator implements Traversable<FieldRecord>, Progressable {
	protected VarList varList;
	protected VarList builtVarList;
	protected RecordIterator rawRecordIterator;
	protected int[] dimMetricFieldIndex;
	protected int valuesFieldIndex = -1;

	protected boolean isEncocded = false;

	protected Encoder[] encoders;
	protected Encoder[] encodersBuilt;

	public FieldRecordIterator(VarList varList, RecordIterator rawRecordIterator, int[] dimMetricFieldIndex,
			int valuesFieldIndex, boolean isEncoded) {
		this(varList, null, rawRecordIterator, dimMetricFieldIndex, valuesFieldIndex, isEncoded);
	}

	public FieldRecordIterator(VarList varList, VarList builtVarList, RecordIterator rawRecordIterator,
			int[] dimMetricFieldIndex, int valuesFieldIndex, boolean isEncoded) {
		this.varList = varList;
		this.builtVarList = builtVarList;
		this.rawRecordIterator = rawRecordIterator;
		this.dimMetricFieldIndex = dimMetricFieldIndex;
		this.valuesFieldIndex = valuesFieldIndex;
		this.isEncocded = isEncoded;

		// Each FieldID gets one code per index, so at least one index is required.
		if (dimMetricFieldIndex == null || dimMetricFieldIndex.length == 0) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		encoders = new Encoder[dimMetricFieldIndex.length];
		for (int i = 0; i < dimMetricFieldIndex.length; i++) {
			encoders[i] = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
		}

		if (builtVarList != null) {
			encodersBuilt = new Encoder[dimMetricFieldIndex.length];
			for (int i = 0; i < dimMetricFieldIndex.length; i++) {
				// The match is by variable name; a field missing from builtVarList leaves its slot
				// in encodersBuilt null.
				int pos = builtVarList.indexOf(varList.getVar(dimMetricFieldIndex[i]).getName());
				if (pos != -1) {
					encodersBuilt[i] = builtVarList.getVar(pos).getEncoder();
				}
			}
		}
	}

	@Override
	public boolean hasNext() {
		return rawRecordIterator.hasNext();
	}

	@Override
	public FieldRecord next() {
		FieldRecord result = null;
		// Once the raw iterator is exhausted, this returns null instead of throwing.
		if (rawRecordIterator.hasNext()) {
			Record record = (Record) rawRecordIterator.next();
			result = new FieldRecord(getFieldID(record), record.getField(valuesFieldIndex));
		}
		return result;
	}

	@Override
	/**
	 * currently just provide coarsely progress report
	 */
	public float getProgress() {
		return rawRecordIterator.getProgress();
	}

	protected FieldID getFieldID(Record record) {
		// Every slot starts as the wildcard code, so a field whose code comes out missing reads as
		// a wildcard. For example, codes 3, missing, 7 give the ID "3--1-7".
		int[] dimMetricValue = ACUtils.newArray(dimMetricFieldIndex.length, FieldID.encodedWildcard);
		for (int i = 0; i < dimMetricFieldIndex.length; i++) {
			DataVal dataVal = record.getField(dimMetricFieldIndex[i]);
			double t = Double.NaN;
			if (builtVarList != null) {
				if (isEncocded) {
					double dVal = ACUtils.doubleValue(dataVal);
					if (!MissingValue.isMissing(dVal)) {
						// The stored number is a code in varList's encoding, so it is decoded to
						// the value and then encoded with the built list's encoder. A missing
						// stored code leaves t as NaN.
						t = encodersBuilt[i].encodeConst(encoders[i].decode((int) dVal));
					}
				} else {
					t = encodersBuilt[i].encodeConst(dataVal);
				}
			} else {
				t = isEncocded ? ACUtils.doubleValue(dataVal) : encoders[i].encodeConst(dataVal);
			}

			if (!MissingValue.isMissing(t)) {
				dimMetricValue[i] = (int) t;
			}
		}

		return new FieldID(dimMetricValue);
	}
}
