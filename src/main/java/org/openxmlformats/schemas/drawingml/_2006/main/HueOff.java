/*
 * Adds Castor XML writing and reading to CT_Angle without new fields, so output reflects only the
 * inherited state and unmarshal returns a new instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The hueOff element, of type CT_Angle, with Castor marshalling.
 */
public class HueOff extends CT_Angle implements java.io.Serializable {

    public HueOff() {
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
     * Castor builds a HueOff from reader, and the cast exposes it as CT_Angle.
     */
    public static CT_Angle unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Angle) org.exolab.castor.xml.Unmarshaller.unmarshal(HueOff.class, reader);
    }
}
