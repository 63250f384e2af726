/*
 * Binds the bevel element to the line-join type CT_LineJoinBevel. Castor's Marshaller writes this
 * object to a Writer or a SAX handler, and unmarshal creates a Bevel from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The bevel element, of type CT_LineJoinBevel, with Castor marshalling.
 */
public class Bevel extends CT_LineJoinBevel implements java.io.Serializable {

    public Bevel() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Returns a Bevel typed as CT_LineJoinBevel.
     */
    public static CT_LineJoinBevel unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_LineJoinBevel) org.exolab.castor.xml.Unmarshaller.unmarshal(Bevel.class, reader);
    }
}
