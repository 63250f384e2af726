/*
 * Converts List values to a JSONArray and back. Each element is handled by the converter for the
 * list's single type argument, and null elements stay null at the same index in both directions.
 */
package com.qualara.ac.acjson.type;

import com.ibm.json.java.JSONArray;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListType extends AbstractJsonType implements GenericType
{
    @Override
    public Object write(Object javaObject)
    {
        List<?> list = (List<?>) javaObject;
        // Takes the element type from declareType, e.g. Date for List<Date>; the element converter
        // is then looked up for each non-null element.
        java.lang.reflect.Type actualType = getActualTypeForGenericType(declareType)[0];
        JSONArray array = new JSONArray(list.size());
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            if (null == o) {
                array.add(o);
            } else {
                AbstractJsonType type = makeTypeFromDeclareClass(actualType);
                array.add(type.write(o));
            }
        }
        return array;
    }

    @Override
    public Object read(Object jsonValue)
    {
        JSONArray array = (JSONArray) jsonValue;
        // Read always builds an ArrayList, whatever List implementation was declared.
        List<Object> list = new ArrayList<Object>(array.size());
        for (int i = 0; i < array.size(); i++) {
            Object object = array.get(i);
            if (object == null) {
                list.add(object);
            } else {
                java.lang.reflect.Type enclosingType = getActualTypeForGenericType(declareType)[0];
                Object processValue = makeTypeFromDeclareClass(enclosingType).read(object);
                list.add(processValue);
            }
        }
        return list;
    }

    @Override
    protected boolean matchType(java.lang.reflect.Type parameterClass)
    {
        // The factory offers this type only ParameterizedType declarations, so the Class branch is
        // reached only through direct calls.
        if (parameterClass instanceof Class) {
            return List.class.isAssignableFrom((Class<?>)parameterClass);
        }
        if (parameterClass instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) parameterClass;
            Class<?> ownerType = (Class<?>) pType.getRawType();
            if (List.class.isAssignableFrom(ownerType)) {
                return true;
            }
        }
        return false;
    }
}
