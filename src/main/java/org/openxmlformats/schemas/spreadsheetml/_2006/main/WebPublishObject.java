/*
 * Makes the CT_WebPublishObject content model a concrete element class. Instances can go out as
 * XML through a Writer or SAX handler and come back from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The webPublishObject element, of type CT_WebPublishObject, with Castor marshalling.
 */
public class WebPublishObject extends CT_WebPublishObject implements java.io.Serializable {

    public WebPublishObject() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor writes the object using its runtime class, WebPublishObject. Problems appear as
        // MarshalException or ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Event-based variant: the ContentHandler receives start and end element callbacks instead
        // of characters.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_WebPublishObject unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The result is built as WebPublishObject and returned through its parent type
        // CT_WebPublishObject.
        return (CT_WebPublishObject) org.exolab.castor.xml.Unmarshaller.unmarshal(WebPublishObject.class, reader);
    }
}
