/*
 * The borders element as a CT_Borders subclass, marshalled by Castor to a writer or SAX handler
 * and unmarshalled from a reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The borders element, of type CT_Borders, with Castor marshalling.
 */
public class Borders extends CT_Borders implements java.io.Serializable {

    public Borders() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Reading binds to Borders, so the CT_Borders reference returned actually holds a Borders
     * instance.
     */
    public static CT_Borders unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Borders) org.exolab.castor.xml.Unmarshaller.unmarshal(Borders.class, reader);
    }
}
