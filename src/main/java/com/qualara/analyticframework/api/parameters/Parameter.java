/*
 * Holds one named parameter value and moves it to and from XML. write emits the parameter element
 * and recurses through writeValue, which nests struct fields as parameters and list items as bare
 * values; read takes the name and calls readValue, which mirrors that layout. Each read leaves the
 * reader on the element's end tag, which lets the struct and list loops step from child to child
 * with nextTag. Being a ParamValue itself, a Parameter can be checked like any other value.
 */
package com.qualara.analyticframework.api.parameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.parameters.values.types.ParameterType;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;

/**
 * A named parameter value of a component or director. A parameter is itself a value, so that
 * parameters can be checked and defaulted like the values of a struct.
 *
 * In XML a parameter is a "parameter" element with a "name" attribute holding its value as one
 * element: "string", "int", "real" or "bool" with a "value" attribute, "struct" holding
 * parameters, or "list" holding values. A parameter without a value has no inner element.
 */
public class Parameter implements ParamValue, FormatWriter<XMLStreamWriter>, FormatReader<XMLStreamReader> {

    private static final long serialVersionUID = 1L;

    protected String name;
    protected ParamValue value;

    public Parameter() {
    }

    public Parameter(String name, ParamValue value) {
        this.name = name;
        this.value = value;
    }

    public static Parameter makeStringParam(String name, String value) {
        return new Parameter(name, new StringParamValue(value));
    }

    public static Parameter makeIntParam(String name, long value) {
        return new Parameter(name, new IntParamValue(Long.valueOf(value)));
    }

    public static Parameter makeRealParam(String name, double value) {
        return new Parameter(name, new RealParamValue(Double.valueOf(value)));
    }

    public static Parameter makeBoolParam(String name, boolean value) {
        return new Parameter(name, new BoolParamValue(Boolean.valueOf(value)));
    }

    public String getName() {
        return name;
    }

    public ParamValue getValue() {
        return value;
    }

    /**
     * Returns null when there is no value or the value is not of the requested class.
     */
    public <T extends ParamValue> T getValueAs(Class<T> clazz) {
        if (value != null && clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        return null;
    }

    @Override
    public boolean hasValue() {
        // False both when no value object is set and when the set object reports that it has none.
        return value != null && value.hasValue();
    }

    /**
     * The name with the raw value of the value; empty when there is no raw value.
     */
    @Override
    public Map<String, Object> getRawValue() {
        // For name "k" with IntParamValue(5), the raw value 5 gives {k=5}; a missing value or a
        // null raw value gives an empty map, never an entry mapped to null.
        Map<String, Object> raw = new LinkedHashMap<String, Object>();
        Object v = value == null ? null : value.getRawValue();
        if (v != null) {
            raw.put(name, v);
        }
        return raw;
    }

    /**
     * The type of the value, as a required parameter.
     */
    @Override
    public ParameterType getType() {
        // Marked not optional; with no value the inner type is null, and ParameterType.match then
        // accepts any other type because its own type is null.
        return new ParameterType(value == null ? null : value.getType(), false);
    }

    @Override
    public void write(XMLStreamWriter xmlWriter) {
        try {
            xmlWriter.writeStartElement("parameter");
            xmlWriter.writeAttribute("name", name);
            // With no value the element stays empty, which read turns back into a null value.
            if (value != null) {
                writeValue(xmlWriter, value);
            }
            xmlWriter.writeEndElement();
        } catch (XMLStreamException e) {
            throw new AFException(new LocMsg(Messages.AEQAF0102E, "parameter"), e);
        }
    }

    /**
     * Struct fields are written as full parameter elements and list items as bare value elements,
     * recursing to any depth; the AFException for an unknown class is not an XMLStreamException,
     * so write lets it through unwrapped.
     */
    private static void writeValue(XMLStreamWriter xmlWriter, ParamValue v) throws XMLStreamException {
        if (v instanceof StructParamValue) {
            xmlWriter.writeStartElement("struct");
            for (Parameter p : (StructParamValue) v) {
                p.write(xmlWriter);
            }
            xmlWriter.writeEndElement();
        } else if (v instanceof ListParamValue) {
            xmlWriter.writeStartElement("list");
            for (ParamValue item : (ListParamValue) v) {
                writeValue(xmlWriter, item);
            }
            xmlWriter.writeEndElement();
        } else {
            String tag;
            if (v instanceof StringParamValue) {
                tag = "string";
            } else if (v instanceof IntParamValue) {
                tag = "int";
            } else if (v instanceof RealParamValue) {
                tag = "real";
            } else if (v instanceof BoolParamValue) {
                tag = "bool";
            } else {
                throw new AFException(new LocMsg(Messages.AEQAF0102E, v.getClass().getName()));
            }
            xmlWriter.writeStartElement(tag);
            // The raw value is written with toString, e.g. IntParamValue(42) becomes value="42",
            // which readValue parses back with Long.valueOf; a null raw value leaves the attribute
            // out and reads back as a value object holding null.
            Object raw = v.getRawValue();
            if (raw != null) {
                xmlWriter.writeAttribute("value", raw.toString());
            }
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Reads the parameter whose start tag the reader is on, up to and including its end tag.
     */
    @Override
    public void read(XMLStreamReader reader) {
        try {
            // The reader must be on the parameter's start tag, since the name is taken from its
            // attributes.
            name = reader.getAttributeValue(null, "name");
            if (name == null) {
                throw new AFException(new LocMsg(Messages.AEQAF0100E, "parameter", "name"));
            }
            // Cleared first so a Parameter read twice does not keep its earlier value when the
            // second element is empty.
            value = null;
            // nextTag reaches either the value's start tag or, for an empty parameter, the
            // parameter's own end tag; after readValue stops on the value's end tag, the second
            // nextTag moves on to the parameter's end tag.
            if (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
                value = readValue(reader);
                reader.nextTag();
            }
        } catch (XMLStreamException e) {
            throw new AFException(new LocMsg(Messages.AEQAF0103E, "parameter"), e);
        }
    }

    private static ParamValue readValue(XMLStreamReader reader) throws XMLStreamException {
        String tag = reader.getLocalName();
        if ("struct".equals(tag)) {
            List<Parameter> fields = new ArrayList<Parameter>();
            // Each child is read as a parameter whatever its tag; the loop ends when nextTag
            // reaches the struct's own end tag, since each child read stops on its own end tag.
            while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
                Parameter p = new Parameter();
                p.read(reader);
                fields.add(p);
            }
            return new StructParamValue(fields);
        }
        if ("list".equals(tag)) {
            List<ParamValue> items = new ArrayList<ParamValue>();
            while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
                items.add(readValue(reader));
            }
            return new ListParamValue(items);
        }
        // The attribute is taken before nextTag because it can only be read while on the start
        // tag; nextTag then moves to the leaf's end tag, which expects the leaf element to be
        // empty.
        String v = reader.getAttributeValue(null, "value");
        reader.nextTag();
        if ("string".equals(tag)) {
            return new StringParamValue(v);
        }
        if ("int".equals(tag)) {
            // A malformed number throws NumberFormatException, which read does not wrap because it
            // catches only XMLStreamException.
            return new IntParamValue(v == null ? null : Long.valueOf(v));
        }
        if ("real".equals(tag)) {
            return new RealParamValue(v == null ? null : Double.valueOf(v));
        }
        if ("bool".equals(tag)) {
            return new BoolParamValue(v == null ? null : Boolean.valueOf(v));
        }
        throw new AFException(new LocMsg(Messages.AEQAF0106E, "parameter", tag));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof lets a subclass equal a plain Parameter with the same name and value.
        if (!(obj instanceof Parameter)) {
            return false;
        }
        Parameter other = (Parameter) obj;
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        return value == null ? other.value == null : value.equals(other.value);
    }

    @Override
    public String toString() {
        return "Parameter [name=" + name + ", value=" + value + "]";
    }
}
