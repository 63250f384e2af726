/*
 * Presents a flat Record view over four parts kept separately: primary sorting fields, optional
 * secondary sorting fields, optional real values and an optional result object. Field positions
 * run through the parts in that order, and the result object, when present, takes the last
 * position as an opaque byte field. readMultiSortRecord does the reverse, splitting a plain Record
 * back into those parts from the part sizes the caller supplies. The caller must pass the same
 * sizes and result class that built the record, since nothing in the record itself records where
 * one part ends.
 */
package com.qualara.ac.stp.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.serialization.BlockArrayInputStream;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Record made of sorting fields, optional secondary sorting fields and real values, followed by the serialized result object
 *
 */
public class MultiSortRecord implements Record {

	protected List<DataVal> sortingFields;
	protected List<DataVal> secondarySortingFields;
	protected List<RealVal> realValueList;
	protected ACSerializable resultObject;

	public MultiSortRecord(List<DataVal> sortingFields,
			List<DataVal> secondarySortingFields, List<RealVal> realValueList,
			ACSerializable resultObject) {
		this.sortingFields = sortingFields;
		this.secondarySortingFields = secondarySortingFields;
		this.realValueList = realValueList;
		this.resultObject = resultObject;
	}

	/**
	 * Maps a flat index onto the parts by their running sizes; for example, with 2 sorting, 1
	 * secondary and 3 real fields, indices 0-1 are sorting, 2 is secondary, 3-5 are reals and 6 is
	 * the result object.
	 */
	@Override
	public DataVal getField(int i) {
		int fieldSize1 = sortingFields.size();
		int fieldSize2 = secondarySortingFields != null ? secondarySortingFields
				.size() : 0;
		int fieldSize3 = realValueList != null ? realValueList.size() : 0;
		if (i < fieldSize1) {
			return sortingFields.get(i);
		} else if (fieldSize2 != 0 && i >= fieldSize1
				&& i < fieldSize1 + fieldSize2) {
			return secondarySortingFields.get(i - fieldSize1);
		} else if (fieldSize3 != 0 && i >= fieldSize1 + fieldSize2
				&& i < fieldSize1 + fieldSize2 + fieldSize3) {
			return realValueList.get(i - fieldSize1 - fieldSize2);
		} else {
			// Any index past the reals falls here, and the result object is serialized afresh on
			// every call, so each call returns a new buffer.
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutput dataOutput = new DataOutputStream(outStream);
			try {
				resultObject.writeObject(dataOutput);
			} catch (IOException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
			ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
			OpaqueVal val = new OpaqueVal(buffer);
			return val;
		}
	}

	/**
	 * The count includes the result slot only when a result object is set, so a record without one
	 * exposes exactly its sorting, secondary and real fields.
	 */
	@Override
	public int getNumFields() {
		int realSize = realValueList != null ? realValueList.size() : 0;
		// the last field holds the serialized result object, when there is one
		int resultSize = resultObject != null ? 1 : 0;
		int secondarySize = secondarySortingFields != null ? secondarySortingFields.size() : 0;
		return sortingFields.size() + secondarySize + realSize + resultSize;
	}

	public List<DataVal> getSortingFields() {
		return sortingFields;
	}

	public void setSortingFields(List<DataVal> sortingFields) {
		this.sortingFields = sortingFields;
	}

	public List<DataVal> getSecondarySortingFields() {
		return secondarySortingFields;
	}

	public void setSecondarySortingFields(List<DataVal> secondarySortingFields) {
		this.secondarySortingFields = secondarySortingFields;
	}

	public ACSerializable getResultObject() {
		return resultObject;
	}

	public void setResultObject(ACSerializable resultObject) {
		this.resultObject = resultObject;
	}

	public List<RealVal> getRealValueList() {
		return realValueList;
	}

	public void setRealValueList(List<RealVal> realValueList) {
		this.realValueList = realValueList;
	}

	/**
	 * Reads fields in the same order that getField lays them out, so the three sizes act as
	 * offsets: secondary fields start at sortingFieldsSize and reals at sortingFieldsSize plus
	 * secondarySortingFieldsSize.
	 */
	public static <T extends ACSerializable> MultiSortRecord readMultiSortRecord(
					int sortingFieldsSize, 
					int secondarySortingFieldsSize, 
					int realValueSize,
					Record record, 
					Class<T> clazz) {
		List<DataVal> sortingFields = new ArrayList<DataVal>();
		List<DataVal> secondarySortingFields = null;
		List<RealVal> realValueList = null;
		ACSerializable result = null;
		for (int i = 0; i < sortingFieldsSize; i++) {
			sortingFields.add(record.getField(i));
		}
		// A size of zero leaves the secondary list null rather than empty, matching the null
		// checks in getField and getNumFields.
		if (secondarySortingFieldsSize > 0) {
			secondarySortingFields = new ArrayList<DataVal>();
			for (int j = 0; j < secondarySortingFieldsSize; j++) {
				secondarySortingFields
						.add(record.getField(j + sortingFieldsSize));
			}
		}
        if (realValueSize > 0) {
            realValueList = new ArrayList<RealVal>();
            for (int k = 0; k < realValueSize; k++) {
                // The cast requires every field in the real-value range to be a RealVal, otherwise
                // a ClassCastException is thrown.
                realValueList.add((RealVal)record.getField(k + sortingFieldsSize+secondarySortingFieldsSize));
            }
        }
		// A null class means no result object is read, and the returned record then reports no
		// result field; otherwise the field after the reals is expected to hold the serialized
		// bytes.
		if (clazz != null) {
			ArrayList<byte[]> buffers = new ArrayList<byte[]>();
			DataVal dataVal = record.getField(sortingFieldsSize + secondarySortingFieldsSize + realValueSize);
			if(dataVal.getDataType()==DataVal.DataType.OPAQUE){
				ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
				buffers.add(byteBuff.array());
			}
			result = ACSerializationUtils.readObjectDirect(clazz,new DataInputStream(new BlockArrayInputStream(buffers)));
		}
		return new MultiSortRecord(sortingFields, secondarySortingFields,
				realValueList, result);
	}
	
	@Override
	public String toString() {
		return "MultiSortRecord [sortingFields="+sortingFields+", secondarySortingFields="+secondarySortingFields+", realValueList="+realValueList+", resultObject="+resultObject+"]";
	}
}
