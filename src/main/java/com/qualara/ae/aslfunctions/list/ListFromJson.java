/*
 * Implements the ASL function listFromJson, which turns a JSON array string into a VList whose
 * element type is fixed when the call is compiled. buildWithArgTypes checks the requested element
 * type and returns a fresh instance that holds it in the type field. apply parses the string and
 * passes the array to makeListFromJsonArray. That method walks the array recursively and matches
 * each element against that type, so an element that does not fit becomes null and the rest of the
 * call still succeeds.
 */
package com.qualara.ae.aslfunctions.list;

import com.ibm.json.java.JSONArray;
import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.exception.TypeException;
import com.qualara.ae.asl.values.VList;
import com.qualara.utilities.i18n.LocMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListFromJson extends FunctionDef implements Polymorphic {

    private TypeParam t = new TypeParam("T");
    /**
     * Declared as string to (T to list of T); buildWithArgTypes reads argTypes[1] as the element
     * type.
     */
    private FunctionType returnType = new FunctionType(StringType.get(), new FunctionType(t, new ListType(t)));
    /**
     * Set only by buildWithArgTypes, so apply must run on an instance built there, because
     * makeListFromJsonArray calls equals on this value.
     */
    private Type type;

    @Override
    public FunctionType getType() {
        return returnType;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        // A null input string gives null, not an empty list.
        if (value == null)
            return null;

        JSONArray jsonArray;
        try {
            // The argument is cast straight to String, and a parse IOException gives null rather
            // than an evaluation error.
            jsonArray = JSONArray.parse((String) value);
        }
        catch (IOException e) {
            return null;
        }

        return makeListFromJsonArray(jsonArray, type);
    }

    /**
     * aslType picks which JSON values are kept at each position, and a ListType recurses with its
     * element type; for list of int, "[[1,2],\"x\",[3]]" gives [[1,2], null, [3]].
     */
    private Object makeListFromJsonArray(JSONArray jsonArray, Type aslType) {
        if (jsonArray == null)
            return null; // JSONArray was not parsed from the JSON passed in by the User

        List<Object> list = new ArrayList<>();
        for (Iterator<?> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
            Object next = iterator.next();
            // For a real list, integral JSON values are accepted as parsed rather than converted,
            // so "[1, 2.5, true]" gives [1, 2.5, null].
            if (aslType.equals(StringType.get()) && next instanceof String)
                list.add(next);
            else if (aslType.equals(IntType.get()) && (next instanceof Long || next instanceof Integer))
                list.add(next);
            else if (aslType.equals(RealType.get()) && (next instanceof Double || next instanceof Long || next instanceof Integer))
                list.add(next);
            else if (aslType.equals(BooleanType.get()) && next instanceof Boolean)
                list.add(next);
            else if (aslType instanceof ListType && next instanceof JSONArray)
                list.add(makeListFromJsonArray((JSONArray) next, ((ListType) aslType).getElemType()));
            else
                list.add(null);
        }

        return new VList(list);
    }

    @Override
    public String getName() {
        return "listFromJson";
    }

    @Override
    public FunctionDef buildWithArgTypes(Type ... argTypes) {
        // Unsupported types fail at compile time with a TypeException naming the type, instead of
        // producing all-null lists at run time.
        if (typeIsSupported(argTypes[1])) {
            // A new instance per call keeps each call's element type separate from the shared
            // definition.
            ListFromJson f = new ListFromJson();
            f.type = argTypes[1];
            return f;
        }
        else
            throw new TypeException(new LocMsg(AslCompilerMessages.UNEXPECTED_TYPE, argTypes[1].getName()));
    }

    /**
     * Accepts the four scalar types and lists nesting them to any depth, so list of list of bool
     * passes but list of char does not.
     */
    private boolean typeIsSupported(Type t) {
        if (t.equals(IntType.get()) || t.equals(RealType.get()) || t.equals(BooleanType.get()) || t.equals(StringType.get()))
            return true;
        else if (t instanceof ListType && typeIsSupported(((ListType) t).getElemType()))
            return true;

        return false;
    }

}
