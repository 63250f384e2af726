/*
 * Reads and writes a macrosheet sort-state element as XML with Castor's static Marshaller and
 * Unmarshaller, extending CT_SortState. Both marshal overloads write the current object; isValid
 * reports whether validate, which runs Castor's Validator on this instance, completes without a
 * ValidationException.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Sort state for a range in a macrosheet.
 */
public class CT_MacrosheetSortState extends CT_SortState implements Serializable {

    public CT_MacrosheetSortState() {
        super();
    }


    @Override
	public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }


	public void marshal(final Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }


	public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }


    /**
     * Asks Castor to build the subclass rather than CT_SortState, then widens the return type; the
     * runtime object is still a CT_MacrosheetSortState.
     */
    public static CT_SortState unmarshal(final Reader in)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SortState) Unmarshaller.unmarshal(CT_MacrosheetSortState.class, in);
    }


    @Override
	public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
