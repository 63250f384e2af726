/*
 * Holds a keyword parameter as two separate ordered lists of strings, the values and the defaults,
 * and converts it to and from XML with Castor. Each list is filled one entry at a time with an add
 * method or replaced whole with a set method, and the getters return array copies. isValid runs
 * validate and turns a ValidationException into false.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Keywords parameter element: the keywords and their defaults.
 */
public class Keywords extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Order is kept and duplicates are allowed. Nothing ties its length to _defaultList, so three
     * values with one default is a legal state.
     */
    private java.util.List<String> _valueList = new java.util.ArrayList<String>();

    private java.util.List<String> _defaultList = new java.util.ArrayList<String>();

    public Keywords() {
        super();
    }

    public void addValue(final String vValue) {
        _valueList.add(vValue);
    }

    public String[] getValue() {
        return _valueList.toArray(new String[0]);
    }

    public int getValueCount() {
        return _valueList.size();
    }

    /**
     * The list is cleared before the copy. A null array makes Arrays.asList throw
     * NullPointerException after the clear, so the list is left empty.
     */
    public void setValue(final String[] vValueArray) {
        _valueList.clear();
        _valueList.addAll(java.util.Arrays.asList(vValueArray));
    }

    public void addDefault(final String vDefault) {
        _defaultList.add(vDefault);
    }

    public String[] getDefault() {
        return _defaultList.toArray(new String[0]);
    }

    public int getDefaultCount() {
        return _defaultList.size();
    }

    public void setDefault(final String[] vDefaultArray) {
        _defaultList.clear();
        _defaultList.addAll(java.util.Arrays.asList(vDefaultArray));
    }

    @Override
    public boolean isValid() {
        // Only a ValidationException becomes false; any other exception thrown during validation
        // still reaches the caller.
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static com.qualara.execution.xml.BaseparameterType unmarshalKeywords(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(Keywords.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
