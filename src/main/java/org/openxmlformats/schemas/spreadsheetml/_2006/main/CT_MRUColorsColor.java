/*
 * A colour entry of the recently used colours list that adds Castor XML binding on top of
 * CT_Color. marshal writes this object as XML to a Writer or a SAX ContentHandler, and unmarshal
 * builds a new CT_MRUColorsColor from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

public class CT_MRUColorsColor extends CT_Color implements Serializable {
    @Override
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor is given this concrete class to instantiate, yet the result is typed as the CT_Color
     * parent, so callers that need this subtype must cast.
     */
    public static CT_Color unmarshal(final Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Color) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_MRUColorsColor.class,
                reader);
    }

    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
