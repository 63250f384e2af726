/*
 * Holds the ordered values of one result cell and converts itself to and from XML through Castor.
 * Values sit in a growable list that can be read by index or as an array copy, and isValid reports
 * whether Castor's Validator accepts the object.
 */
package com.qualara.search.schema.pager;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * One cell of a result row: its values.
 */
public class Cell implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<Value> _valueList = new java.util.ArrayList<Value>();

    public Cell() {
        super();
    }

    /**
     * Appends at the end, so index order is insertion order; null and duplicate values are kept as
     * given.
     */
    public void addValue(final Value vValue) {
        _valueList.add(vValue);
    }

    /**
     * Returns a new array on each call, so writing into it leaves the cell unchanged, though the
     * Value objects themselves are shared.
     */
    public Value[] getValue() {
        return _valueList.toArray(new Value[0]);
    }

    public Value getValue(final int index) {
        return _valueList.get(index);
    }

    public int getValueCount() {
        return _valueList.size();
    }

    /**
     * Replaces the whole list in array order; a null array throws NullPointerException.
     */
    public void setValue(final Value[] vValueArray) {
        _valueList.clear();
        _valueList.addAll(java.util.Arrays.asList(vValueArray));
    }

    /**
     * Only a ValidationException becomes false; any other exception from validate passes through.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static Cell unmarshalCell(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (Cell) Unmarshaller.unmarshal(Cell.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
