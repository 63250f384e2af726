/*
 * Holds one output record as an ordered list of DataVals: geo-key values, then the time index as
 * an IntVal, then the selected input fields. The first constructor stores its inputs, and
 * parseMapRegularRecord or parseReduceRegularRecord must then build the list before getField or
 * getNumFields are used. The two differ when the source record is null: the map form leaves the
 * inputs out, and the reduce form puts in a typed null for each one. The second constructor copies
 * every source field and appends the time index. The merge, init and serialisation hooks do
 * nothing.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.RawRecordUpdatableResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ParseRegularRecord implements Record, RawRecordUpdatableResult {

	private static final long serialVersionUID = 6917457169790798240L;
	private List<DataVal> fields;
	private Record record;
	private List<Integer> inputList;
	private GeoKeys geoKeys;
	private long timeIndex;
	private Fields fieldList;

	
	public ParseRegularRecord(Record record, List<Integer> inputList,
			GeoKeys geoKeys, long timeIndex, Fields fieldList) {
		this.record = record;
		this.inputList = inputList;
		this.geoKeys = geoKeys;
		this.timeIndex = timeIndex;
		this.fieldList = fieldList;
	}

	/**
	 * Rebuilds fields on each call, so calling it again does not duplicate values.
	 */
	public void parseMapRegularRecord() {
		fields = new ArrayList<DataVal>();
		List<DataVal> dataVals = null;
		int  geoKeyNum = 0;
		if (geoKeys != null) {
			dataVals = geoKeys.getDataVals();
			geoKeyNum = dataVals.size();
		}
		for(int i = 0; i < geoKeyNum; i++) {
			fields.add(dataVals.get(i));
		}

		fields.add(new IntVal(timeIndex));
		for (int i : inputList) {
			// With a null source record, the map output holds only the geo keys and the time
			// index.
			if(this.record == null) {
				break;
			}
			// An index of -1 has no source column and is skipped. For example, inputList [2,-1,5]
			// gives the geo keys, the time index, field 2 and field 5.
			if(i == -1) 
				continue;
			fields.add(this.record.getField(i));
		}
	}
	
	public void parseReduceRegularRecord() {
		fields = new ArrayList<DataVal>();
		List<DataVal> dataVals = null;
		int  geoKeyNum = 0;
		if (geoKeys != null) {
			dataVals = geoKeys.getDataVals();
			geoKeyNum = dataVals.size();
		}
		for(int i = 0; i < geoKeyNum; i++) {
			fields.add(dataVals.get(i));
		}

		fields.add(new IntVal(timeIndex));
		if(this.record == null) {
			// Each input gets a null typed from fieldList, so the record keeps the same length as
			// one built from a real source.
			for (int i = 0; i< inputList.size(); i++) {
				fields.add(makeNullDataVal(this.fieldList.getField(inputList.get(i))));
			}
		} else {
			for (int i : inputList) {
				fields.add(this.record.getField(i));
			}
		}
	}

	public ParseRegularRecord(final Record record, long timeIndex) {
		fields = new ArrayList<DataVal>();

		int fieldsCount = record.getNumFields();
		for(int i = 0; i < fieldsCount; i++) {
			 this.fields.add(record.getField(i));
		}
		// A time index of 0 is stored as a null IntVal, not as the value 0.
		if(timeIndex == 0L) {
			this.fields.add(IntVal.makeNull());
		} else {
			this.fields.add(new IntVal(timeIndex));
		}
	}

	@Override
	public void init(Parameters parameters, VarList varList, DataInput sharedData) {	
	}

	@Override
	public void merge(MapReduceResult result) {
	}

	@Override
	public int getNMerged() {
		return 0;
	}

	@Override
	public void updateForRecord(Record rec) {

	}

	@Override
	public DataVal getField(int pos) {
		// Positions outside the list return null instead of throwing.
		if(pos >=0 && pos < this.fields.size()) {
			return this.fields.get(pos);
		} else 
			return null;
	}

	@Override
	public int getNumFields() {
		return fields.size();
	}
	
	public DataVal makeNullDataVal(Field f){
		// LIST structure is checked before storage, so a list field gets a ListVal null whatever
		// its storage. Any storage not listed here falls back to a StringVal null.
		if(f.getStructure() == Structure.LIST) {
			return ListVal.makeNull();
		} else {
			Storage storage = f.getStorage();
			switch (storage) {
			case INT:
				return IntVal.makeNull();
			case REAL:
				return RealVal.makeNull();
			case STRING:
				return StringVal.makeNull();
			case DATE:
				return DateVal.makeNull();
			case TIME:
				return TimeVal.makeNull();
			case TIMESTAMP:
				return TimestampVal.makeNull();
			default:
				return StringVal.makeNull();
			}
		}
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		return null;
	}

	@Override
	public void writeObject(DataOutput out) throws IOException {
		
	}

}
