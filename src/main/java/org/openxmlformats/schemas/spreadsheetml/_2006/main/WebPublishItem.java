/*
 * Exposes the CT_WebPublishItem content model as a concrete element class. Castor's static
 * marshaller and unmarshaller can then convert its instances to and from XML without further
 * setup.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The webPublishItem element, of type CT_WebPublishItem, with Castor marshalling.
 */
public class WebPublishItem extends CT_WebPublishItem implements java.io.Serializable {

    public WebPublishItem() {
        // Castor needs a public no-argument constructor to create instances while unmarshalling.
        // This one only runs the CT_WebPublishItem constructor.
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_WebPublishItem unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Reads XML from the Reader into a new WebPublishItem. Malformed or invalid input throws
        // MarshalException or ValidationException rather than returning null.
        return (CT_WebPublishItem) org.exolab.castor.xml.Unmarshaller.unmarshal(WebPublishItem.class, reader);
    }
}
