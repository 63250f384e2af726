package com.qualara.ac.afcfbridge.module.types;

/**
 * Value type options for a property
 */
public enum ValueType {
    STRING("string"),
    ENCRYPTED_STRING("encryptedString"),
    FIELD_NAME("fieldName"),
    NEW_FIELD_NAME("newFieldName"),
    INTEGER("integer"),
    DOUBLE("double"),
    BOOLEAN("boolean"),
    DATE("date"),
    TIME("time"),
    TIMESTAMP("timestamp"),
    ENUM("enum"),
    STRUCTURE("structure"),
    DATABASE_CONNECTION("databaseConnection"),
    EFFECT_STRUCTURE("effectStructure");

    private String name;

    private ValueType(String name) {
        this.name = name;
    }

    public String get() {
        return this.name;
    }
    
    /**
     * Convert from a string. Returns null if not found.
     * @param str the string representation
     * @return the corresponding ValueType value
     */
    public static ValueType fromString(String str) {
        // Matching is exact and case-sensitive against the lower camel case names, not the enum
        // constant names.
        for (ValueType type : values()) {
            if (type.name.equals(str)) {
                return type;
            }
        }
        
        return null;
    }
}
