/*
 * Lets CT_CustomProperties content be read and written on its own: both marshal methods hand this
 * object to Castor's static Marshaller, and unmarshal builds an instance of this subclass from a
 * Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The customProperties element, of type CT_CustomProperties, with Castor marshalling.
 */
public class CT_WorksheetCustomProperties extends CT_CustomProperties implements java.io.Serializable {

    public CT_WorksheetCustomProperties() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor is given this subclass, not the parent, so the object it creates is a
     * CT_WorksheetCustomProperties even though the declared return type is the parent.
     */
    public static CT_CustomProperties unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CustomProperties) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetCustomProperties.class, reader);
    }
}
