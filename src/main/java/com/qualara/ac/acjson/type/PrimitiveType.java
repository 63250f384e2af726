/*
 * Handles strings, booleans and numeric types. Write passes values through unchanged, and read
 * converts JSON numbers to the declared numeric type where a case below covers the pair.
 */
package com.qualara.ac.acjson.type;

import java.lang.reflect.Type;

public class PrimitiveType extends AbstractJsonType
{

    @Override
    public Object write(Object javaObject)
    {
        return javaObject;
    }

    @Override
    public Object read(Object json)
    {
        // Long input is converted for int, long, double and Number targets; e.g. 5L for an int
        // field yields Integer 5, and for a Number field stays Long 5.
        if(json instanceof Long) {
            Long obj = (Long)json;
            if(declareType.equals(Integer.class) || declareType.equals(int.class)) {
                return obj.intValue();
            }
            if(declareType.equals(Number.class) || declareType.equals(long.class) || declareType.equals(Long.class)) {
                return obj.longValue();
            }
            if(declareType.equals(Double.class) || declareType.equals(double.class)) {
                return obj.doubleValue();
            }
        } else if(json instanceof Double) {
            Double obj = (Double)json;
            if(declareType.equals(Double.class) || declareType.equals(double.class) || declareType.equals(Number.class)) {
                return obj.doubleValue();
            }
        }else if(json instanceof Float) {
            Float obj = (Float)json;
            if(declareType.equals(Double.class) || declareType.equals(double.class) || declareType.equals(Number.class)) {
                return obj.doubleValue();
            }
        }

        // Strings, booleans and any pair not listed above, such as a Long for a float field, are
        // returned as given.
        return json;
    }

    @Override
    protected boolean matchType(java.lang.reflect.Type declareClass)
    {
        // Number matches any Number subclass, so BigDecimal or Short declarations are handled here
        // too.
        Class cls = (Class)declareClass;
        return String.class.isAssignableFrom(cls)
            || boolean.class.isAssignableFrom(cls)
            || Boolean.class.isAssignableFrom(cls)
            || int.class.isAssignableFrom(cls)
            || Integer.class.isAssignableFrom(cls)
            || long.class.isAssignableFrom(cls)
            || Long.class.isAssignableFrom(cls)
            || double.class.isAssignableFrom(cls)
            || Double.class.isAssignableFrom(cls)
            || float.class.isAssignableFrom(cls)
            || Float.class.isAssignableFrom(cls)
            || Number.class.isAssignableFrom(cls);
    }

}
