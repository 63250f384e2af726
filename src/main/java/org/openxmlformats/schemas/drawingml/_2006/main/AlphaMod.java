/*
 * Binds the alphaMod element to CT_PositivePercentage. The two marshal methods hand this object to
 * Castor's Marshaller, one writing text and one emitting SAX events, and unmarshal builds an
 * AlphaMod from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The alphaMod element, of type CT_PositivePercentage, with Castor marshalling.
 */
public class AlphaMod extends CT_PositivePercentage implements java.io.Serializable {

    public AlphaMod() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_PositivePercentage unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor picks the descriptor from AlphaMod.class, so the element name comes from this
        // class, not the base.
        return (CT_PositivePercentage) org.exolab.castor.xml.Unmarshaller.unmarshal(AlphaMod.class, reader);
    }
}
