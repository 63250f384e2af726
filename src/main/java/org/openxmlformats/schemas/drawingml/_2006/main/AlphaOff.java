/*
 * Binds the alphaOff element to CT_FixedPercentage. Marshalling writes this object through Castor
 * to a Writer or to a SAX ContentHandler, and the static unmarshal reads one back from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The alphaOff element, of type CT_FixedPercentage, with Castor marshalling.
 */
public class AlphaOff extends CT_FixedPercentage implements java.io.Serializable {

    public AlphaOff() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends SAX events to the handler instead of writing text; the IOException is declared for the
     * handler path.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_FixedPercentage unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_FixedPercentage) org.exolab.castor.xml.Unmarshaller.unmarshal(AlphaOff.class, reader);
    }
}
