/*
 * Adds Castor XML writing and reading to CT_LineJoinRound without new fields, so output reflects
 * only the inherited state and the static unmarshal returns a new instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The round element, of type CT_LineJoinRound, with Castor marshalling.
 */
public class Round extends CT_LineJoinRound implements java.io.Serializable {

    public Round() {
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
     * Castor builds a Round from reader, and the cast exposes it as CT_LineJoinRound.
     */
    public static CT_LineJoinRound unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_LineJoinRound) org.exolab.castor.xml.Unmarshaller.unmarshal(Round.class, reader);
    }
}
