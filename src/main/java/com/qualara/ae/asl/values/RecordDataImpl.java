package com.qualara.ae.asl.values;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * An ASL record type as a value, f.e. ({x: 12; "hello"}) 
 * 
 */
public class RecordDataImpl implements RecordData {

	/**
	 * Insertion order of this map defines each field's index, which getField(int), iteration and
	 * the derived record type all use. A repeated name replaces the earlier field's data but keeps
	 * that field's original position.
	 */
	protected LinkedHashMap<String, FieldData> fields;   
	protected RecordType recordType;	  
	
	/**
	 * Create a record just from the given fields. The record type
	 * is derived from the fields.
	 * @param fields
	 */
	public RecordDataImpl(FieldData ...fields) {
		this.fields = new LinkedHashMap<String, FieldData>(fields.length);
		for (FieldData fd : fields) {
			this.fields.put(fd.getName(), fd);
		}
		makeRecordType();
	}
	
	/**
	 * Create a record with a predefined type but without values
	 * @param rType
	 */
	public RecordDataImpl(RecordType rType) {
		// Every field starts with a null value. The stored type is rebuilt from these fields, not
		// reused from rType.
		this.fields = new LinkedHashMap<String, FieldData>(rType.getSize());
		for (RecordType.FieldType ft : rType) {
			fields.put(ft.getName(), new FieldDataImpl(ft));
		}
		makeRecordType();
	}
	
	/**
	 * Create the record from a sequence of fields
	 * @param fields
	 */
	public RecordDataImpl(Iterable<FieldData> fields) {
		this.fields = new LinkedHashMap<String, FieldData>();
		for (FieldData fd : fields) {
			this.fields.put(fd.getName(), fd);
		}
		makeRecordType();
	}
	
	/**
	 * Create the record from the fields of an existing record plus further fields
	 * @param record
	 * @param fields
	 */
	public RecordDataImpl(RecordData record, FieldData ...fields) {
		// The extra fields are added after the record's fields, so one with a name the record
		// already has overrides that field's data in its original position.
		this.fields = new LinkedHashMap<String, FieldData>(record.getNumberOfFields() + fields.length);
		for (FieldData fd : record) {
			this.fields.put(fd.getName(), fd);
		}
		for (FieldData fd : fields) {
			this.fields.put(fd.getName(), fd);
		}
		makeRecordType();
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.values.RecordData#getField(java.lang.String)
	 */
	@Override
	public FieldData getField(String name) {
		return fields.get(name);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.values.RecordData#getField(int)
	 */
	@Override
	public FieldData getField(int index) {
		FieldData rc = null;
		// An index outside 0..size-1 gives null. Lookup walks the keys in order, so its cost grows
		// with the field's position.
		if (index >= 0 && index < fields.size()) {
			int i = 0;
			for (String key : fields.keySet()) {
				if (i == index) {
					rc = fields.get(key);
					break;
				}
				i += 1;
			}
		}
		return rc;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.values.RecordData#getNumberOfFields()
	 */
	@Override
	public int getNumberOfFields() {
		return fields.size();
	}	
	
	/* (non-Javadoc)
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<FieldData> iterator() {
		return fields.values().iterator();
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.compiler.MemberAware#hasMember(java.lang.String)
	 */
	@Override
	public boolean hasMember(String name) {
		return fields.containsKey(name);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.compiler.MemberAware#getMember(java.lang.String)
	 */
	@Override
	public Object getMember(String name) {
		// A present field whose value is null returns null. Only an absent name throws.
		if (fields.containsKey(name)) {
			return fields.get(name).getValue();
		} else {
			throw new EvaluationException(new LocMsg(AslCompilerMessages.MEMBER_NOT_FOUND, new Object[]{name}));
		}
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String key : fields.keySet()) {
			FieldData fd = fields.get(key);
			sb.append("Field ").append(key).append(" Value ").append(
					fd.getValue()).append(" Type ").append(fd.getType()).append("\n");
		}
		return sb.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.values.RecordData#getType()
	 */
	@Override
	public RecordType getType() {
		return recordType;
	}
	
	private void makeRecordType() {
		// The iterator reads this record's fields map each time it is started, producing a (name,
		// type) pair per field in field order. Its remove throws.
		recordType = new RecordType(new Iterable<RecordType.FieldType>() {			
				@Override
				public Iterator<RecordType.FieldType> iterator() {
					return new Iterator<RecordType.FieldType>() {
						Iterator<FieldData> it = RecordDataImpl.this.fields.values().iterator();
						@Override
						public boolean hasNext() {
							return it.hasNext();
						}
						@Override
						public RecordType.FieldType next() {
							FieldData next = it.next(); 							
							return new RecordType.FieldType(next.getName(), next.getType());							
						}
						@Override
						public void remove() {				
							throw new UnsupportedOperationException();
						}
					};
				}
			});
	}

}
