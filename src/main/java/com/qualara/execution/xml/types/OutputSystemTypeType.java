/*
 * Fixed set of three constants, each pairing an int code with the string used in XML. A Hashtable
 * built once after the constants maps each string to its constant, and valueOf and readResolve
 * look names up through it, so deserialisation yields the same shared instances and == comparisons
 * stay valid.
 */
package com.qualara.execution.xml.types;

/**
 * Where an output parameter may point: the repository, the file system, or either.
 */
@Deprecated
public class OutputSystemTypeType implements java.io.Serializable {

    public static final int REPOSITORY_TYPE = 0;

    public static final OutputSystemTypeType REPOSITORY = new OutputSystemTypeType(REPOSITORY_TYPE, "repository");

    public static final int FILESYSTEM_TYPE = 1;

    public static final OutputSystemTypeType FILESYSTEM = new OutputSystemTypeType(FILESYSTEM_TYPE, "filesystem");

    public static final int ANY_TYPE = 2;

    public static final OutputSystemTypeType ANY = new OutputSystemTypeType(ANY_TYPE, "any");

    private final int type;

    private final String stringValue;

    private OutputSystemTypeType(int type, String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Must stay after the constants: static fields initialise in source order.
     */
    private static java.util.Hashtable<String, OutputSystemTypeType> _memberTable = init();

    /**
     * Hashtable enumeration order is unspecified, so callers must not rely on the constants coming
     * back in code order.
     */
    public static java.util.Enumeration<OutputSystemTypeType> enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable<String, OutputSystemTypeType> init() {
        java.util.Hashtable<String, OutputSystemTypeType> members = new java.util.Hashtable<String, OutputSystemTypeType>();
        members.put("repository", REPOSITORY);
        members.put("filesystem", FILESYSTEM);
        members.put("any", ANY);
        return members;
    }

    /**
     * Swaps a deserialised copy for the shared constant of the same string.
     */
    private java.lang.Object readResolve() {
        return valueOf(this.stringValue);
    }

    @Override
    public java.lang.String toString() {
        return stringValue;
    }

    /**
     * The constant for the given string; IllegalArgumentException for null or an unknown value.
     */
    public static OutputSystemTypeType valueOf(String string) {
        OutputSystemTypeType obj = null;
        // Lookup is exact and case-sensitive: "filesystem" gives FILESYSTEM with type 1, while
        // "FileSystem" throws.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            throw new IllegalArgumentException(string + " is not a valid OutputSystemTypeType");
        }
        return obj;
    }
}
