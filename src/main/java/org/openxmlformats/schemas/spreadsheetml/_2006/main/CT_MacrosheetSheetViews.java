/*
 * Binds a macrosheet sheet-views element to XML through Castor: marshal writes this object to a
 * Writer or SAX ContentHandler, and the static unmarshal reads one back. isValid and validate
 * override the parent's versions and run Castor's Validator on this object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Sheet views of an OOXML macrosheet.
 */
public class CT_MacrosheetSheetViews extends CT_SheetViews implements Serializable {

    public CT_MacrosheetSheetViews() {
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
     * Castor builds a CT_MacrosheetSheetViews from the reader; the result is returned typed as
     * CT_SheetViews, so callers needing the subclass must cast.
     */
    public static CT_SheetViews unmarshal(final Reader in)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SheetViews) Unmarshaller.unmarshal(CT_MacrosheetSheetViews.class, in);
    }


    @Override
	public void validate()
    throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
