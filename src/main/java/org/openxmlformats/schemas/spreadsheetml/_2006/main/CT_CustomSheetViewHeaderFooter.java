/*
 * Header and footer settings for a custom sheet view that marshal themselves to XML and back
 * through Castor, with fields inherited from CT_HeaderFooter.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The headerFooter element, of type CT_HeaderFooter, with Castor marshalling.
 */
public class CT_CustomSheetViewHeaderFooter extends CT_HeaderFooter implements java.io.Serializable {

    public CT_CustomSheetViewHeaderFooter() {
        super();
    }

    /**
     * Emits this object through Castor's static Marshaller into the given writer; MarshalException
     * and ValidationException are not caught here.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Unmarshals the reader into this subclass via Castor, then returns it as CT_HeaderFooter; a
     * caller wanting the subclass type has to cast.
     */
    public static CT_HeaderFooter unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_HeaderFooter) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_CustomSheetViewHeaderFooter.class, reader);
    }
}
