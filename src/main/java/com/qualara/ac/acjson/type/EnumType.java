/*
 * Maps enum constants to and from their declared names, passing null through in both directions.
 */
package com.qualara.ac.acjson.type;

import com.qualara.ac.acjson.utility.ReflectUtil;

import java.lang.reflect.Type;

public class EnumType extends AbstractJsonType
{

    @Override
    public Object write(Object javaObject)
    {
        if (null == javaObject) {
            return null;
        }

        return ((Enum<?>) javaObject).name();
    }

    @Override
    public Object read(Object jsonValue)
    {
        if (null == jsonValue) {
            return null;
        }

        // Looks up the constant on the declared enum class; a name with no matching constant makes
        // Enum.valueOf throw IllegalArgumentException.
        @SuppressWarnings({
            "unchecked",
            "rawtypes"
        })
        Enum ret = Enum.valueOf((Class) declareType, jsonValue.toString());
        return ret;
    }

    @Override
    protected boolean matchType(java.lang.reflect.Type parameterClass)
    {
        return ReflectUtil.isEnum((Class)parameterClass);
    }
}
