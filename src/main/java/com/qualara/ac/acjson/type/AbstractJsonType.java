/*
 * Base for converters between Java values and JSON values. JsonTypeFactory picks a subclass by
 * matchType and fills in the factory, profile, declared type and locale. Callers then use write or
 * read, and nested values are resolved back through the same factory.
 */
package com.qualara.ac.acjson.type;

import com.qualara.ac.acjson.annotation.Persistence;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;

/**
 * 类型处理，根据不同javaObject类型，决定java对象和json间的转换.
 *
 */
public abstract class AbstractJsonType
{
    /**
     * Assigned by JsonTypeFactory when this instance is chosen; makeTypeFromDeclareClass relies on
     * it.
     */
    JsonTypeFactory typeFactory;

    protected Persistence.PersistenceProfile persistProfile;
    protected java.lang.reflect.Type declareType;
    protected Locale locale;

    abstract protected boolean matchType(java.lang.reflect.Type parameterClass);

    public abstract Object write(Object javaObject);

    public abstract Object read(Object jsonValue);

    public Object getMeta(Object javaObject)
    {
        return javaObject.getClass().getName();
    }

    /**
     * Returns the type arguments, e.g. [String, Integer] for Map<String, Integer>; a plain Class
     * throws instead.
     */
    protected static java.lang.reflect.Type[] getActualTypeForGenericType(java.lang.reflect.Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments();
        }
        throw new IllegalArgumentException("Cannot get actual type for non-generic type: " + type);
    }

    protected AbstractJsonType makeTypeFromDeclareClass(java.lang.reflect.Type declareClass)
    {
        return this.typeFactory.makeTypeFromDeclareClass(declareClass);
    }
}
