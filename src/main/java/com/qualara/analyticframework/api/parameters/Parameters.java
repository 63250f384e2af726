/*
 * Holds a named set of Parameter objects, keyed by parameter name and kept in insertion order, and
 * reads and writes them as XML through StAX. Constructors fill the map from the given parameters,
 * optionally after copying another set. A later parameter replaces an earlier one with the same
 * name. Lookups return the stored Parameter objects themselves, and reading XML merges the parsed
 * parameters into the existing map.
 */
package com.qualara.analyticframework.api.parameters;

import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Parameters implements Iterable<Parameter>, FormatWriter<XMLStreamWriter>, FormatReader<XMLStreamReader>,
        Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * LinkedHashMap keeps iteration and XML output in insertion order; putting an existing name
     * again replaces the value but keeps its first position.
     */
    protected Map<String, Parameter> params = new LinkedHashMap<String, Parameter>();

    public Parameters(Parameters other, Iterable<Parameter> params) {
        // putAll copies references, so both sets share the same Parameter objects. Example: other
        // holds a and b, params holds b' and c; the result iterates a, b', c.
        this.params.putAll(other.params);
        for (Parameter parameter : params) {
            this.params.put(parameter.getName(), parameter);
        }
    }

    public Parameters(Parameters other, Parameter... params) {
        this.params.putAll(other.params);
        for (Parameter parameter : params) {
            this.params.put(parameter.getName(), parameter);
        }
    }

    public Parameters(Iterable<Parameter> params) {
        for (Parameter parameter : params) {
            this.params.put(parameter.getName(), parameter);
        }
    }

    public Parameters(Parameter... params) {
        this(Arrays.asList(params));
    }

    public Parameter getParameter(String name) {
        return params.get(name);
    }

    /**
     * Renames the stored Parameter in place, so every set sharing it sees the change; the map key
     * keeps the old name, so later lookups must still use name.
     */
    public Parameter getParameter(String name, String newname) {
        Parameter temp = params.get(name);
        if (temp != null) {
            temp.name = newname;
        }
        return temp;
    }

    @SuppressWarnings("unchecked")
    public <T extends ParamValue> T getValueOf(String name, Class<T> clazz) {
        Parameter p = getParameter(name);
        if (p != null) {
            ParamValue value = p.getValue();
            // Returns null when the name is absent, the value is null, or the value is not an
            // instance of clazz; asking for IntParamValue on a StringParamValue gives null.
            if (value != null && clazz.isAssignableFrom(value.getClass())) {
                return (T) clazz.cast(value);
            }
        }
        return null;
    }

    @Override
    public Iterator<Parameter> iterator() {
        return params.values().iterator();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((params == null) ? 0 : params.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof lets subclasses compare equal, and map equality ignores order, so the same
        // entries added in a different order are equal.
        if (!(obj instanceof Parameters)) {
            return false;
        }
        Parameters other = (Parameters) obj;
        if (params == null) {
            if (other.params != null) {
                return false;
            }
        } else if (!params.equals(other.params)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Parameters [params=" + params + "]";
    }

    @Override
    public void write(XMLStreamWriter xmlWriter) {
        try {
            // Each Parameter writes its own element inside the Parameters wrapper; stream errors
            // are rethrown as AFException.
            xmlWriter.writeStartElement("Parameters");
            for (Parameter p : params.values()) {
                p.write(xmlWriter);
            }
            xmlWriter.writeEndElement();
        } catch (XMLStreamException e) {
            throw new AFException(new LocMsg(Messages.AEQAF0102E, "Parameters"), e);
        }
    }

    @Override
    public void read(XMLStreamReader reader) {
        try {
            List<Parameter> list = XmlUtils.extractElements(reader, "parameters", "parameter",
                    new XmlUtils.ElementBuilder<Parameter>() {
                        @Override
                        public Parameter build(XMLStreamReader xmlReader) throws XMLStreamException {
                            Parameter p = new Parameter();
                            p.read(xmlReader);
                            return p;
                        }
                    });
            // Parsed parameters are added to what the map already holds instead of replacing it,
            // and a duplicate name overwrites the earlier entry.
            for (Parameter parameter : list) {
                params.put(parameter.getName(), parameter);
            }
        } catch (XMLStreamException e) {
            throw new AFException(new LocMsg(Messages.AEQAF0103E, "Parameters"), e);
        }
    }
}
