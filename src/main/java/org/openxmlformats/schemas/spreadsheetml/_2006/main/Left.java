/*
 * Binds CT_BorderPr data to XML with Castor under this class, writing an instance through marshal
 * and reading one back through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The left element, of type CT_BorderPr, with Castor marshalling.
 */
public class Left extends CT_BorderPr implements java.io.Serializable {

    public Left() {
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
     * Castor builds a Left instance from reader; it is returned typed as CT_BorderPr.
     */
    public static CT_BorderPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_BorderPr) org.exolab.castor.xml.Unmarshaller.unmarshal(Left.class, reader);
    }
}
