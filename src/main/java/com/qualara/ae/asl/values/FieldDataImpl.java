package com.qualara.ae.asl.values;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.MemberAware;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.i18n.LocMsg;

public class FieldDataImpl implements FieldData {
	private String name;
	private Object value;
	private Type type;
	
	/**
	 * Create the FieldData. The value is null.
	 * @param name
	 * @param type
	 */
	public FieldDataImpl(String name, Type type) {
		this.name = name;
		this.type = type;
	}
	
	/**
	 * The value stays null. Only the field's name and type are taken from the record's field type.
	 */
	public FieldDataImpl(RecordType.FieldType ft) {
		this.name = ft.getName();
		this.type = ft.getType();
	}
	
	/**
	 * Create the FieldData with a value.
	 * @param name
	 * @param type
	 * @param value
	 */
	public FieldDataImpl(String name, Type type, Object value) {
		this(name, type);
		this.value = value;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.values.FieldData#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.values.FieldData#getValue()
	 */
	@Override
	public Object getValue() {
		return value;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.values.FieldData#getType()
	 */
	@Override
	public Type getType() {
		return type;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.compiler.MemberAware#hasMember(java.lang.String)
	 */
	@Override
	public boolean hasMember(String name) {
		// This is false when the value is null or cannot hold members, so a field has members only
		// through its current value.
		return value instanceof MemberAware && ((MemberAware) value).hasMember(name);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.asl.compiler.MemberAware#getMember(java.lang.String)
	 */
	@Override
	public Object getMember(String name) {
		// A missing member raises an EvaluationException rather than returning null. Test with
		// hasMember first if absence is expected.
		if (hasMember(name)) {
			return ((MemberAware) value).getMember(name);
		} else {
			throw new EvaluationException(new LocMsg(AslCompilerMessages.MEMBER_NOT_FOUND, new Object[]{name}));
		}
	}
}
