/*
 * Wraps a single PageSelector that picks the page of transfer results, and converts it to and from
 * XML through Castor. When marshalled, the nested PageSelector goes into the output as part of
 * this object. validate runs Castor's Validator, and isValid returns its outcome as a boolean.
 */
package com.qualara.repository.schema;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Selects the page of transfer results to return.
 */
public class TransferResultSelector implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setPageSelector is called. The setter stores the given object itself, so later
     * changes to that PageSelector show through this selector.
     */
    private PageSelector _pageSelector;

    public TransferResultSelector() {
        super();
    }

    public PageSelector getPageSelector() {
        return _pageSelector;
    }

    public void setPageSelector(final PageSelector pageSelector) {
        this._pageSelector = pageSelector;
    }

    /**
     * Returns false instead of throwing when validate raises a ValidationException.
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

    public static TransferResultSelector unmarshalTransferResultSelector(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (TransferResultSelector) Unmarshaller.unmarshal(TransferResultSelector.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
