/*
 * Adds Castor XML writing and reading to CT_GammaTransform without new fields, so output reflects
 * only the inherited state and unmarshal returns a new instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The gamma element, of type CT_GammaTransform, with Castor marshalling.
 */
public class Gamma extends CT_GammaTransform implements java.io.Serializable {

    public Gamma() {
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
     * Castor builds a Gamma from reader, and the cast exposes it as CT_GammaTransform.
     */
    public static CT_GammaTransform unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_GammaTransform) org.exolab.castor.xml.Unmarshaller.unmarshal(Gamma.class, reader);
    }
}
