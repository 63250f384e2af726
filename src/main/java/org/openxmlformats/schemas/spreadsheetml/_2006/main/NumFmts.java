/*
 * Binds CT_NumFmts data to XML with Castor, writing an instance through marshal and reading one
 * back through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The numFmts element, of type CT_NumFmts, with Castor marshalling.
 */
public class NumFmts extends CT_NumFmts implements java.io.Serializable {

    public NumFmts() {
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
     * Castor builds a NumFmts instance from reader; it is returned typed as the base type.
     */
    public static CT_NumFmts unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_NumFmts) org.exolab.castor.xml.Unmarshaller.unmarshal(NumFmts.class, reader);
    }
}
