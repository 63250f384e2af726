package com.qualara.security.ws.axis;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BaseDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleDeserializer;

/**
 * Reads a constant of a schema's enumerated type (a class of shared instances with a static
 * valueOf(String)) from its text, as the stubs send it with its toString().
 */
public class ConstantDeserializer extends SimpleDeserializer {

    /**
     * Serial form of this deserializer class.
     */
    private static final long serialVersionUID = 1L;

    public ConstantDeserializer(Class javaType, QName xmlType) {
        super(javaType, xmlType);
    }

    @Override
    public Object makeValue(String source) throws Exception {
        // Surrounding whitespace in the element text is dropped before lookup. A text that matches
        // no constant fails the read with the exception valueOf throws.
        return javaType.getMethod("valueOf", String.class).invoke(null, source.trim());
    }

    /**
     * Whether the type is such an enumerated type.
     */
    public static boolean isConstantType(Class<?> type) {
        try {
            // Any class with a public valueOf(String) that returns the class itself passes. Java
            // enums and wrappers such as Integer both qualify.
            return type.getMethod("valueOf", String.class).getReturnType() == type;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Makes the deserializer for one enumerated type. */
    public static class Factory extends BaseDeserializerFactory {

        private static final long serialVersionUID = 1L;

        public Factory(Class javaType, QName xmlType) {
            // The base factory takes the deserializer class first and the Java type last. It
            // creates the deserializer through the (Class, QName) constructor above, so that
            // signature has to stay.
            super(ConstantDeserializer.class, xmlType, javaType);
        }
    }
}
