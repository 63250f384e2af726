/*
 * Models a parameter that carries an ordered list of description entry strings on top of the base
 * settings. The list is owned here: addDescriptionEntry appends, setDescriptionEntry replaces all
 * entries, and getDescriptionEntry hands back a copy as an array. Marshalling, unmarshalling and
 * validation go through Castor as in the base class, with unmarshalDescriptionList building a
 * DescriptionList and returning it under the base type.
 */
package com.qualara.execution.xml;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Description list parameter element.
 */
public class DescriptionList extends com.qualara.execution.xml.BaseparameterType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _descriptionEntryList = new java.util.ArrayList<String>();

    public DescriptionList() {
        super();
    }

    public void addDescriptionEntry(final String vDescriptionEntry) {
        _descriptionEntryList.add(vDescriptionEntry);
    }

    /**
     * A new array per call, so edits to it leave the stored entries unchanged; an empty list gives
     * a zero-length array.
     */
    public String[] getDescriptionEntry() {
        return _descriptionEntryList.toArray(new String[0]);
    }

    public int getDescriptionEntryCount() {
        return _descriptionEntryList.size();
    }

    /**
     * Replaces rather than merges; the old entries are dropped first, so a null array leaves the
     * list empty before the NullPointerException.
     */
    public void setDescriptionEntry(final String[] vDescriptionEntryArray) {
        _descriptionEntryList.clear();
        _descriptionEntryList.addAll(java.util.Arrays.asList(vDescriptionEntryArray));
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

    public static com.qualara.execution.xml.BaseparameterType unmarshalDescriptionList(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (com.qualara.execution.xml.BaseparameterType) Unmarshaller.unmarshal(DescriptionList.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
