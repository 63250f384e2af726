/*
 * Gives the sz font element Castor marshalling; its numeric value and the flag that records
 * whether it was set are inherited from CT_FontSize.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sz element, of type CT_FontSize, with Castor marshalling.
 */
public class CT_FontAttributeSize extends CT_FontSize implements java.io.Serializable {

    public CT_FontAttributeSize() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Errors while reading or checking the input come out as MarshalException or
     * ValidationException; the result is returned typed as CT_FontSize.
     */
    public static CT_FontSize unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_FontSize) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_FontAttributeSize.class, reader);
    }
}
