// Stand-in for com.ibm.cognos.aurora.api.model.datatype.DataTypes (the maker's smart-metadata engine: the data types).
package com.ibm.cognos.aurora.api.model.datatype;

/**
 * The data types of data items, by name; a string type carries its maximum length.
 */
public class DataTypes {

    private static IDataType named(final String name) {
        return new IDataType() {
            public String getName() {
                return name;
            }

            public String toString() {
                return name;
            }
        };
    }

    public static IDataType getDoubleType() {
        return named("double");
    }

    public static IDataType getLongType() {
        return named("long");
    }

    public static IDataType getDateType() {
        return named("date");
    }

    public static IDataType getTimeType() {
        return named("time");
    }

    public static IDataType getTimestampType() {
        return named("timestamp");
    }

    public static IDataType getStringType(int maxLength) {
        return named("string(" + maxLength + ")");
    }
}
