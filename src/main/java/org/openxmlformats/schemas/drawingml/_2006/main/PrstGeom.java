/*
 * Adds Castor XML writing and reading to CT_PresetGeometry2D without new fields, so output
 * reflects only the inherited state and the static unmarshal returns a new instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The prstGeom element, of type CT_PresetGeometry2D, with Castor marshalling.
 */
public class PrstGeom extends CT_PresetGeometry2D implements java.io.Serializable {

    public PrstGeom() {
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
     * Castor builds a PrstGeom from reader, and the cast exposes it as CT_PresetGeometry2D.
     */
    public static CT_PresetGeometry2D unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PresetGeometry2D) org.exolab.castor.xml.Unmarshaller.unmarshal(PrstGeom.class, reader);
    }
}
