/*
 * Presents an input record plus values written by ASL functions as one ASL record. Written values
 * are kept by position in a map that overrides the input record. Each write of a new name or a
 * changed type rebuilds the record type, appending or replacing that field, so later reads by name
 * or position reflect earlier writes. Subclasses decide through isWritable which names may be
 * written.
 */
package com.qualara.ac.reclassifyfield;

import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.util.StorageUtils;
import com.qualara.ae.asl.values.FieldData;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordData;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.aslafconversions.UnderlyingConvertor;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Augmentation of the record with written fields
 */
public abstract class WritableRecord implements RecordData {

	/**
	 * View over originalRecord in which newValues take precedence; its size follows the current
	 * record type.
	 */
	private Record record = null;
	private Record originalRecord = null;
	private DataModelRecordType recordType = null;
	/**
	 * Written values by field position; writing an existing name again replaces the earlier value.
	 */
	private Map<Integer, DataVal> newValues = new HashMap<Integer, DataVal>();
	
	/**
	 * Constructor
	 * 
	 * @param types
	 * 		Record type that describes the input record
	 * @param record
	 * 		Input record
	 */
	public WritableRecord(DataModelRecordType types, Record record) {
		this.recordType = types;
		this.originalRecord = record;
	
		this.record = new Record() {
			
			@Override
			public DataVal getField(int index) {
				DataVal value = newValues.get(index);
				
				if(value == null) {
					// Positions past the input record's field count that were never written yield
					// null.
					value = (index < originalRecord.getNumFields()? originalRecord.getField(index) : null);
				}
				
				return value;
			}

			@Override
			public int getNumFields() {
				return WritableRecord.this.recordType.getSize();
			}
		};
	}

	/**
	 * Writes the value to a record
	 * 
	 * @param name
	 * 			Field name
	 * @param value
	 * 			Field value
	 * @param type
	 * 			Field type
	 */
	public void write(String name, DataVal value, Type type) {
		// Writes to names the subclass rejects are dropped without error.
		if(isWritable(name)) {
			Integer pos = this.recordType.getFieldPos(name);
			
			// A new name takes the next position, equal to the current field count, and
			// updateRecordType then appends the field at that same position. Example: with 3
			// fields, writing d stores its value at 3 and the type grows to 4 fields.
			if(pos == null)	pos = getNumberOfFields();
			
			this.newValues.put(pos, value);
			
			updateRecordType(name, type);
		}
	}

	/**
	 * Leaves the type alone when the name exists with an equal type; otherwise builds the field
	 * with the same storage, structure, depth, role and measure rules as augmentDataModel,
	 * replacing it in place or appending it.
	 */
	private void updateRecordType(String name, Type type) {
		
		Type originalType = recordType.getMemberType(name);
		
		if(originalType == null || !originalType.equals(type)) {
		
			Fields fields = recordType.getFields();			
			Integer pos = recordType.getFieldPos(name);
			
			Tuple3<Structure, Storage, Integer> structureStorage = StorageUtils.typeToFieldStructStorage(type);
			Field.Builder fieldBuilder =  
					new Field.Builder()
						.setName(name)
						.setStorage(structureStorage._2())
						.setRole(Role.INPUT)
						.setMeasure(structureStorage._2() != Storage.STRING ? Measure.CONTINUOUS : Measure.DISCRETE)
						.setStructure(structureStorage._1())
						.setDepth(structureStorage._3());  
					
			
			if(pos==null) {
				fields =  new Fields.Builder(fields).addField(fieldBuilder.build()).build();
			} else {
				
				Fields.Builder newFields = new Fields.Builder();
				
				for(int i=0; i<fields.getNumberOfFields(); i++) {
					if(i == pos) {
						newFields.addField(fieldBuilder.build());
					} else {
						newFields.addField(fields.getField(i));
					}
				}
				
				fields = newFields.build();
			}
			
			this.recordType = new DataModelRecordType(fields);
		}
	}

	public Record getRecord() {
		return this.record;
	}
	
	public DataModelRecordType getRecordType() {
		return this.recordType;
	}
	
	abstract public boolean isWritable(String name);
	
	@Override
	public Iterator<FieldData> iterator() {
		return new Iterator<FieldData>() {
			
			private int current = 0;
			
			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
			
			@Override
			public FieldData next() {
				return getField(current++);
			}
			
			@Override
			public boolean hasNext() {
				return current < getNumberOfFields();
			}
		};
	}

	@Override
	public boolean hasMember(String name) {
		return recordType.hasMember(name);
	}

	@Override
	public Object getMember(String name) {
		// Unknown names give null; known ones are converted from the stored DataVal with
		// UnderlyingConvertor.
		Integer pos = recordType.getFieldPos(name);
		
		return pos == null? null : UnderlyingConvertor.fromDataVal(record.getField(pos));
	}

	@Override
	public FieldData getField(String name) {
		Integer pos = recordType.getFieldPos(name);
		
		return pos == null? null : getField(pos);
	}

	@Override
	public FieldData getField(int index) {
		// Returns null when the position has no value; otherwise the name and type come from the
		// current record type.
		DataVal value = record.getField(index);
		
		if(value != null) {
			RecordType.FieldType field = recordType.getFieldType(index);
			return new FieldDataImpl(field.getName(), field.getType(), value.getUnderlyingValue());
		}else {
			return null;
		}
	}

	@Override
	public int getNumberOfFields() {
		return recordType.getSize();
	}

	@Override
	public RecordType getType() {
		return recordType;
	}

}
