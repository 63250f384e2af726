/*
 * Adds Castor XML writing and reading to CT_PresetColor without new fields, so output reflects
 * only the inherited state and the static unmarshal returns a new instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The prstClr element, of type CT_PresetColor, with Castor marshalling.
 */
public class PrstClr extends CT_PresetColor implements java.io.Serializable {

    public PrstClr() {
        super();
    }

    /**
     * Serializes this object as XML text into out.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Produces the same XML as SAX events delivered to handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a PrstClr from reader, and the cast exposes it as CT_PresetColor.
     */
    public static CT_PresetColor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PresetColor) org.exolab.castor.xml.Unmarshaller.unmarshal(PrstClr.class, reader);
    }
}
