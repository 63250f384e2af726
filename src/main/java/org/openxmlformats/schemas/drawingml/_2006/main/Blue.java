/*
 * Binds the blue element to CT_Percentage. Both marshal overloads pass this object to Castor's
 * Marshaller, and unmarshal reads a new Blue from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The blue element, of type CT_Percentage, with Castor marshalling.
 */
public class Blue extends CT_Percentage implements java.io.Serializable {

    public Blue() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The result is a Blue returned as CT_Percentage; cast it to reach Blue.
     */
    public static CT_Percentage unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Percentage) org.exolab.castor.xml.Unmarshaller.unmarshal(Blue.class, reader);
    }
}
