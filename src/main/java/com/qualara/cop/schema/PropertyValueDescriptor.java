/*
 * Tells Castor how PropertyValue maps to XML under the element name property-value. The
 * constructor registers three field descriptors, each built by field. Each descriptor reads and
 * writes the object through an anonymous handler that casts it to PropertyValue.
 */
package com.qualara.cop.schema;

import com.qualara.cop.schema.types.PropertyNames;
import com.qualara.cop.schema.types.TypeCode;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor's descriptor of PropertyValue, which Castor finds by its name: the name and type code go
 * as attributes (the text of their constants), the value as an element. Castor cannot introspect
 * the enumerated types, whose constructors are private.
 */
public class PropertyValueDescriptor extends XMLClassDescriptorImpl {

    public PropertyValueDescriptor() {
        super(PropertyValue.class, "property-value");
        // EnumFieldHandler wraps the plain handler and converts between the PropertyNames constant
        // and the attribute's text.
        addFieldDescriptor(field(PropertyNames.class, "name", NodeType.Attribute, new EnumFieldHandler(PropertyNames.class, new XMLFieldHandler<Object>() {
            @Override
            public Object getValue(Object object) {
                return ((PropertyValue) object).getName();
            }

            @Override
            public void setValue(Object object, Object value) {
                ((PropertyValue) object).setName((PropertyNames) value);
            }
        })));
        // Same pattern for the type code, using the TypeCode imported from the types package
        // rather than the JAXB one.
        addFieldDescriptor(field(TypeCode.class, "typeCode", NodeType.Attribute, new EnumFieldHandler(TypeCode.class, new XMLFieldHandler<Object>() {
            @Override
            public Object getValue(Object object) {
                return ((PropertyValue) object).getTypeCode();
            }

            @Override
            public void setValue(Object object, Object value) {
                ((PropertyValue) object).setTypeCode((TypeCode) value);
            }
        })));
        // The value is an element with no enum conversion, so the Value object is handed to Castor
        // unchanged.
        addFieldDescriptor(field(Value.class, "value", NodeType.Element, new XMLFieldHandler<Object>() {
            @Override
            public Object getValue(Object object) {
                return ((PropertyValue) object).getValue();
            }

            @Override
            public void setValue(Object object, Object value) {
                ((PropertyValue) object).setValue((Value) value);
            }
        }));
    }

    private static XMLFieldDescriptorImpl field(Class<?> type, String name, NodeType nodeType, FieldHandler handler) {
        // The Java field name is the XML name with an underscore prefix, for example _typeCode for
        // typeCode, matching the underscore fields of the schema classes.
        XMLFieldDescriptorImpl field = new XMLFieldDescriptorImpl(type, "_" + name, name, nodeType);
        field.setHandler(handler);
        // Only the Value descriptor stays mutable; the two enum attributes are marked immutable.
        field.setImmutable(type != Value.class);
        return field;
    }
}
