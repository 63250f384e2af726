package com.qualara.ae.asl.util;

import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.compiler.typesystem.TypeVariable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utilities for the type system.
 *
 * These operations all take a type and if it is a bound type variable the bound value
 * is revealed and returned.  This method descends into containers.
 */


public class TypeSystemUtils {

    /**
     * Exposes bound values of type variables.  This is necessary as the value bound to the type variable
     * is what must really be revealed.
     *
     * @param t The type whose bound values must be revealed (if t is a bound type variable).
     * @return The un-bounded type.
     */
    public static Type reveal(Type t){
        // Bound variables are followed through every step of a chain; an unbound variable or
        // parameter is returned unchanged.
        if(t instanceof TypeVariable) {
            TypeVariable tv = (TypeVariable) t;
            if (tv.isBound()) {
                return reveal(tv.getBoundType());
            }
        } else if(t instanceof RecordType) {
            return revealRecord((RecordType) t);
        } else if(t instanceof FunctionType) {
            return revealFunctionType((FunctionType) t);
        } else if(t instanceof TupleType) {
            return revealTupleType((TupleType) t);
        } else if(t instanceof ListType) {
            return revealListType((ListType) t);
        } else if(t instanceof TypeParam) {
            TypeParam tv = (TypeParam) t;
            if (tv.isBound()) {
                return reveal(tv.getBoundType());
            }
        }
        return t;
    }

    /**
     * Returns a new array and leaves the input untouched.
     */
    public static Type[] reveal(Type[] types){
        Type[] rTypes = new Type[types.length];
        for(int i = 0; i < rTypes.length; ++i){
            rTypes[i] = reveal(types[i]);
        }
        return rTypes;
    }

    private static TupleType revealTupleType(TupleType tup){
        Type[] types = tup.getTypes();
        Type[] newT = new Type[types.length];
        for(int i = 0; i < newT.length; ++i){
            newT[i] = reveal(types[i]);
        }
        return new TupleType(newT);
    }

    private static ListType revealListType(ListType list){
        return new ListType(reveal(list.getElemType()));
    }

    /**
     * Curried return types are unwrapped level by level, and each argument type is revealed.
     */
    private static FunctionType revealFunctionType(FunctionType ft){
        Type rt = ft.getReturnType();
        if(rt instanceof FunctionType){
            return new FunctionType(reveal(ft.getArgType()), revealFunctionType((FunctionType) rt));
        } else {
            return new FunctionType(reveal(ft.getArgType()), reveal(rt));
        }
    }

    /**
     * Builds a new RecordType that keeps field order and names and reveals every field type,
     * including nested records.
     */
    private static RecordType revealRecord(RecordType r){
        List<RecordType.FieldType> l = new ArrayList(r.getSize());
        for(Iterator<RecordType.FieldType> it = r.iterator(); it.hasNext(); ){
            RecordType.FieldType fieldType = it.next();
            Type ft = fieldType.getType();
            if(ft instanceof RecordType){
                l.add(new RecordType.FieldType(fieldType.getName(), revealRecord((RecordType) ft)));
            } else {
                l.add(new RecordType.FieldType(fieldType.getName(), reveal(ft)));
            }
        }
        return new RecordType(l);
    }
}
