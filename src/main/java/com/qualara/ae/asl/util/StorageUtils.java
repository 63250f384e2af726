/*
 * Maps between the datamodel's field description (structure, storage, list depth) and compiler
 * Types in both directions. fieldToType builds a base type from the storage and wraps it in
 * ListType depth + 1 times for list fields. typeToFieldStructStorage unwraps nested ListTypes
 * recursively and counts the nesting back into the depth. For types built by fieldToType the two
 * agree: List<List<Int>> maps to (LIST, INT, 1), and (LIST, INT, 1) maps back to List<List<Int>>.
 */
package com.qualara.ae.asl.util;

import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.utilities.functional.Tuple3;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Util functions for Storage objects.
 *
 */
public class StorageUtils {

    /**
     * Used only to warn about list types that have no element type.
     */
    private static final Logger log = Logger.getLogger(StorageUtils.class);

    public static Type fieldToType(Field field) {
        if (field.getStructure() == Structure.PRIMITIVE) {
            // May be null when the storage has no case in storageToType.
            return storageToType(field.getStorage());
        } else {
            Type retType = new ListType(storageToType(field.getStorage()));
            // note at a depth of zero we have a list of the storagetype
            // so +1 that for the return type and iterate
            for (int i = 0; i < field.getDepth(); i++) {
                retType = new ListType(retType);
            }

            return retType;
        }
    }

    private static Type storageToType(Storage s) {
        switch (s) {
            case INT:
                return IntType.get();
            case DATE:
                return DateType.get();
            case TIME:
                return TimeType.get();
            case TIMESTAMP:
                return TimestampType.get();
            case REAL:
                return RealType.get();
            case STRING:
                return StringType.get();
            case UNKNOWN:
                return NothingType.get();
            // Storage values without a case fall through here and yield null.
            default:
        }
        return null;
    }

    public static Tuple3<Structure, Storage, Integer> typeToFieldStructStorage(Type type) {
        return typeToFieldStructStorage(type, 0);
    }

    private static Tuple3<Structure, Storage, Integer> typeToFieldStructStorage(Type type, int depth) {
        // Several types share a storage: NumberType and RealType both become REAL, and CharType
        // becomes STRING. Converting back therefore gives RealType or StringType.
        if (type instanceof RealType || type instanceof NumberType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.REAL, 0);
        } else if (type instanceof IntType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.INT, 0);
        } else if (type instanceof StringType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.STRING, 0);
        } else if (type instanceof CharType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.STRING, 0);
        } else if (type instanceof DateType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.DATE, 0);
        } else if (type instanceof TimeType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.TIME, 0);
        } else if (type instanceof TimestampType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.TIMESTAMP, 0);
        } else if (type instanceof NothingType) {
            return new Tuple3(Structure.PRIMITIVE, Storage.UNKNOWN, 0);
        } else if (type instanceof ListType) {
            ListType lt = (ListType) type;
            Type eType = lt.getElemType();
            if (eType != null) {
                // The element is converted first; a primitive element gives depth 0 and each
                // further list level adds 1. For List<List<List<String>>>, the innermost list
                // gives (LIST, STRING, 0), the middle (LIST, STRING, 1) and the outer (LIST,
                // STRING, 2).
                Tuple3<Structure, Storage, Integer> subelem=typeToFieldStructStorage(eType,depth+1);
                // An element type with no storage mapping makes the whole list unmappable.
                if (subelem==null)
                   return null;
                if (subelem._1()==Structure.PRIMITIVE)
                   return new Tuple3(Structure.LIST, subelem._2(), 0);
                else
                   return new Tuple3(Structure.LIST, subelem._2(), subelem._3()+1);
            } else {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Unknown storage for list type!!!!");
                }
                // A list with no element type still maps to a list field, with UNKNOWN storage.
                return new Tuple3(Structure.LIST, Storage.UNKNOWN, 0);
            }
        }
        // Any type not matched above has no field mapping and yields null.
        return null;
    }
}
