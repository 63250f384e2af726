/*
 * Puts the CT_WebPublishObjects content model behind a concrete element class. Castor can then
 * serialize its instances and deserialize them from character input in one call each.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The webPublishObjects element, of type CT_WebPublishObjects, with Castor marshalling.
 */
public class WebPublishObjects extends CT_WebPublishObjects implements java.io.Serializable {

    public WebPublishObjects() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this object and its content as XML text to the Writer through Castor.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same output as the Writer form, but delivered as SAX events; IOException is declared
        // only here.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_WebPublishObjects unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing WebPublishObjects.class makes Castor instantiate this subclass, which makes the
        // downcast to CT_WebPublishObjects valid.
        return (CT_WebPublishObjects) org.exolab.castor.xml.Unmarshaller.unmarshal(WebPublishObjects.class, reader);
    }
}
