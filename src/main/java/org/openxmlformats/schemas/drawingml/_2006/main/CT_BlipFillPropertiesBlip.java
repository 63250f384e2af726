/*
 * Binds the blip element inside blip fill properties to CT_Blip, adding Castor entry points.
 * marshal writes this object to a Writer or a SAX handler, and unmarshal reads one from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The blip element, of type CT_Blip, with Castor marshalling.
 */
public class CT_BlipFillPropertiesBlip extends CT_Blip implements java.io.Serializable {

    public CT_BlipFillPropertiesBlip() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Blip unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Creates a CT_BlipFillPropertiesBlip but returns it as CT_Blip.
        return (CT_Blip) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_BlipFillPropertiesBlip.class, reader);
    }
}
