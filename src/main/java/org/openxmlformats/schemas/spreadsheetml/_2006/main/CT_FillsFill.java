package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The fill element, of type CT_Fill, with Castor marshalling.
 */
public class CT_FillsFill extends CT_Fill implements java.io.Serializable {

    public CT_FillsFill() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Produces the same output as the Writer form, delivered as SAX events to the handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a CT_FillsFill from the reader, but the declared return type is the CT_Fill
     * base, so a cast is needed to reach the subclass.
     */
    public static CT_Fill unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Fill) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_FillsFill.class, reader);
    }
}
