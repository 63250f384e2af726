/*
 * Binds the shade element to CT_PositiveFixedPercentage for Castor, writing through a Writer or a
 * SAX ContentHandler and reading back from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The shade element, of type CT_PositiveFixedPercentage, with Castor marshalling.
 */
public class Shade extends CT_PositiveFixedPercentage implements java.io.Serializable {

    public Shade() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * This overload emits SAX events instead of text, and it also declares IOException for
     * failures the handler reports.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The return type is the base class, so callers cast to get a Shade.
     */
    public static CT_PositiveFixedPercentage unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_PositiveFixedPercentage) org.exolab.castor.xml.Unmarshaller.unmarshal(Shade.class, reader);
    }
}
