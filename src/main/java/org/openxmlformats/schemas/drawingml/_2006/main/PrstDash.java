/*
 * Gives CT_PresetLineDashProperties a Castor XML round trip and adds no fields, so marshal writes
 * only the inherited state and the static unmarshal builds a new object.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The prstDash element, of type CT_PresetLineDashProperties, with Castor marshalling.
 */
public class PrstDash extends CT_PresetLineDashProperties implements java.io.Serializable {

    public PrstDash() {
        super();
    }

    /**
     * Writes this object as XML text to out.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends the same content to handler as SAX events instead of text.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a PrstDash from reader, and the cast returns it typed as
     * CT_PresetLineDashProperties.
     */
    public static CT_PresetLineDashProperties unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PresetLineDashProperties) org.exolab.castor.xml.Unmarshaller.unmarshal(PrstDash.class, reader);
    }
}
