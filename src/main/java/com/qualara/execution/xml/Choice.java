/*
 * Models a choice parameter: the base settings plus a chosen value, a default and an ordered list
 * of item strings. Items live in one internal list that addItem appends to, setItem replaces and
 * getItem copies out, so callers never hold the list itself. Marshalling and validation go through
 * Castor as in the base class, and unmarshalChoice names Choice.class, so the choice fields are
 * read in and a Choice is returned under the base type.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Choice parameter element: a value chosen from its items.
 */
public class Choice extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _value;

    private String _default;

    /**
     * Starts empty, keeps insertion order and accepts duplicates and nulls.
     */
    private java.util.List<String> _itemList = new java.util.ArrayList<String>();

    public Choice() {
        super();
    }

    public String getValue() {
        return _value;
    }

    public void setValue(final String value) {
        this._value = value;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(final String _default) {
        this._default = _default;
    }

    public void addItem(final String vItem) {
        _itemList.add(vItem);
    }

    /**
     * Returns a fresh array on each call, so changing it does not change the stored items.
     */
    public String[] getItem() {
        return _itemList.toArray(new String[0]);
    }

    public int getItemCount() {
        return _itemList.size();
    }

    /**
     * The list is cleared before the new items are copied in, so passing null leaves the list
     * empty and then throws NullPointerException.
     */
    public void setItem(final String[] vItemArray) {
        _itemList.clear();
        _itemList.addAll(java.util.Arrays.asList(vItemArray));
    }

    @Override
    public boolean isValid() {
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

    public static com.qualara.execution.xml.BaseparameterType unmarshalChoice(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(Choice.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
