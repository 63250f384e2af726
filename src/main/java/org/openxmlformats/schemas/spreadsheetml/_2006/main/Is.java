/*
 * Binds CT_Rst data to XML with Castor, writing an instance through marshal and reading one back
 * through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The is element, of type CT_Rst, with Castor marshalling.
 */
public class Is extends CT_Rst implements java.io.Serializable {

    public Is() {
        super();
    }

    /**
     * Writes this object's content to out as XML text.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends the same XML as SAX events to handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds an Is instance from reader; it is returned typed as the base type.
     */
    public static CT_Rst unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Rst) org.exolab.castor.xml.Unmarshaller.unmarshal(Is.class, reader);
    }
}
