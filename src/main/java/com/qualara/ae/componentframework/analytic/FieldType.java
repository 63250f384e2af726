/*
 * Lists the field types a record can carry, each with a raw integer code and a text name; the
 * codes are the type bytes RecordSerializer writes and RecordDeserializer switches on.
 */
package com.qualara.ae.componentframework.analytic;

public enum FieldType {
	/**
	 * NULL and UNKNOWN share code 0 and the text unknown, so fromString never yields UNKNOWN.
	 */
	NULL(0, "unknown"),
	UNKNOWN(0, "unknown"),
	DOUBLE(1, "real"),
	LONG(2, "integer"),
	STRING(3, "string"),
	DATE(4, "date"),
	TIME(5, "time"),
	TIMESTAMP(6, "timestamp");

	private int typeValue;
    private String text;

    private FieldType(int typeValue, String text) {
        this.typeValue = typeValue;
        this.text = text;
    }

	public int getRawType() {return this.typeValue;}

    public String asString(){return this.text;}

    /**
     * Any other text, including null, maps to NULL.
     */
    public static FieldType fromString(String value) {
		if("integer".equals(value))
			return LONG;
		else if("real".equals(value))
			return DOUBLE;
		else if("date".equals(value))
			return DATE;
		else if("time".equals(value))
			return TIME;
		else if("timestamp".equals(value))
			return TIMESTAMP;
		else if("string".equals(value))
			return STRING;
		else
			return NULL;

	}

    public static int[] buildNativeFieldTypes(FieldType[] fieldsType){
		int[] retVal = new int[fieldsType.length];

		for(int i =0;i<fieldsType.length;i++){
			retVal[i] = fieldsType[i].getRawType();
		}
		return retVal;
	}
}
