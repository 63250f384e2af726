/*
 * Packs up to four parts into one flat record for the map-reduce framework: key fields, optional
 * secondary key fields, optional real values and an optional serializable result. getField and
 * getNumFields expose those parts in that fixed order, with the result object turned into an
 * opaque byte field. readMultiSortRecord reverses the mapping from any Record given the same part
 * sizes. Writer and reader must agree on those sizes, because the record itself does not store
 * them.
 */
package com.qualara.ac.ppm.mr;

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
 * Class represents a Record instance for mapreduce job.
 */
public class MultiSortRecord implements Record{
	/**
	 * Required: getField and getNumFields call size() on it without a null check.
	 */
	protected List<DataVal> sortingFields;
	/**
	 * May be null; it then counts as zero fields.
	 */
	protected List<DataVal> secondarySortingFields;
	/**
	 * May be null; it then counts as zero fields.
	 */
	protected List<RealVal> realValueList;
	/**
	 * May be null; getNumFields then reports no trailing opaque field.
	 */
	protected ACSerializable resultObject;
	
	public MultiSortRecord(List<DataVal> sortingFields, List<DataVal> secondarySortingFields, List<RealVal> realValueList,
            ACSerializable resultObject) {
        super();
        this.sortingFields = sortingFields;
        this.secondarySortingFields = secondarySortingFields;
        this.realValueList = realValueList;
        this.resultObject = resultObject;
    }

    /**
     * Indexes run sorting, secondary, reals, then result; with 2 sorting, 1 secondary and 3 reals,
     * indexes 0-1, 2 and 3-5 come from the lists, and any index from 6 up yields the result bytes.
     */
    @Override
	public DataVal getField(int i) {
	    int fieldSize1 = sortingFields.size();
        int fieldSize2 = secondarySortingFields!=null?secondarySortingFields.size():0;
        int fieldSize3 = realValueList!=null?realValueList.size():0;
        
        if(i<fieldSize1){
            return sortingFields.get(i);
        }else if(fieldSize2!=0 && i>=fieldSize1 && i<fieldSize1+fieldSize2){
            return secondarySortingFields.get(i-fieldSize1);
        }else if(fieldSize3!=0 && i>=fieldSize1+fieldSize2 && i<fieldSize1+fieldSize2+fieldSize3){
            return realValueList.get(i-fieldSize1-fieldSize2);
        }else{
            // Each call serializes the result object afresh into a new byte array and wraps it as
            // an OpaqueVal; any index past the lists lands here.
            ByteArrayOutputStream outStream = new ByteArrayOutputStream(); 
            DataOutput dataOutput = new DataOutputStream(outStream);
            try {
                resultObject.writeObject(dataOutput);
            } catch (IOException e) {
                // The IOException cause is not kept; only the serialization message is passed on.
                throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }
            ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
            
            OpaqueVal val = new OpaqueVal(buffer);
            return val;
        }
	}

	@Override
	public int getNumFields() {
	    int realSize = realValueList!=null?realValueList.size():0;
	    // The serialized result object is a field only when there is one.
	    int resultSize = resultObject!=null?1:0;
	    int secondarySize = secondarySortingFields!=null?secondarySortingFields.size():0;
	    // The count follows the getField layout, e.g. 2 + 1 + 3 + 1 = 7 when every part is
	    // present.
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
	 * Generated a MultiSortRecord using data from record
	 * <p>
	 * Fields of a generated MultiSortRecord appear in the order of :<br/>
	 * sorting fields, secondary sorting fields, real values, result object 
	 * @param sortingFieldsSize 
	 * 			- how many fields sorting fields have
	 * @param secondarySortingFieldsSize
	 * 			- how many fields secondary sorting fields have 
	 * @param realValueSize 
     *          - how many real values MultiSortRecord has
	 * @param record
	 * 			- given record to extract fields
	 * @param clazz
	 * 			- class of the result object at the end of record <br/>
	 *          - note: no result object should be read if <code>clazz</code> is null
	 * @return
	 * 			- resulting MultiSortRecord
	 */
	public static <T extends ACSerializable> MultiSortRecord readMultiSortRecord(
			int sortingFieldsSize, int secondarySortingFieldsSize, int realValueSize, Record record, Class<T> clazz) {
		// Reads fields by position in the order getField exposes them, so each block is offset by
		// the sizes before it: with sizes 2, 1 and 3, secondary fields come from index 2 and reals
		// from 3 to 5.
		List<DataVal> sortingFields = new ArrayList<DataVal>();
		List<DataVal> secondarySortingFields = null;
		List<RealVal> realValueList = null;
		ACSerializable result = null;
		
		for(int i=0; i<sortingFieldsSize; i++) {
			sortingFields.add(record.getField(i));
		}
		
		// A zero or negative size leaves the optional list null rather than empty, matching the
		// null handling in getField and getNumFields.
		if(secondarySortingFieldsSize>0) {
			secondarySortingFields = new ArrayList<DataVal>();
			for(int j=0; j<secondarySortingFieldsSize; j++) {
				secondarySortingFields.add(record.getField(j+sortingFieldsSize));
			}
		}
		
		if(realValueSize>0){
		    realValueList = new ArrayList<>();
		    for(int k=0; k < realValueSize; k++){
		        // A field that is not a RealVal fails the cast with ClassCastException.
		        realValueList.add((RealVal)(RealVal)record.getField(k + sortingFieldsSize + secondarySortingFieldsSize));
		    }
		}
		
		// The result sits at the index just past the reals, which is 6 in the example above.
		if(clazz!=null) {
			ArrayList<byte[]> buffers = new ArrayList<byte[]>();
			DataVal dataVal = record.getField(sortingFieldsSize+
										  secondarySortingFieldsSize+realValueSize);
			// A non-opaque field leaves the buffer list empty, so the reader is given no bytes.
			if(dataVal.getDataType() == DataVal.DataType.OPAQUE) {
				ByteBuffer byteBuff = ((OpaqueVal)dataVal).getVal();
				buffers.add(byteBuff.array());
			}
			// clazz picks the type that readObjectDirect builds from the opaque bytes.
			result = (ACSerializable)ACSerializationUtils.readObjectDirect(clazz, new DataInputStream(new BlockArrayInputStream(buffers)));
		}
		
		return new MultiSortRecord(sortingFields, secondarySortingFields, realValueList, result);
	}
	
	@Override
	public String toString() {
		return "MultiSortRecord [sortingFields=" + sortingFields
				+ ", secondarySortingFields=" + secondarySortingFields
				+ ", realValueList="+realValueList
				+ ", resultObject=" + resultObject + "]";
	}

	
}
