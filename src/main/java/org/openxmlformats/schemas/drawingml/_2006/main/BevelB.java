/*
 * Binds the bevelB element to CT_Bevel, sharing its width, height and preset with BevelT. marshal
 * writes through Castor, and unmarshal reads from a Reader into a BevelB.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The bevelB element, of type CT_Bevel, with Castor marshalling.
 */
public class BevelB extends CT_Bevel implements java.io.Serializable {

    public BevelB() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The result is a BevelB typed as CT_Bevel.
     */
    public static CT_Bevel unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Bevel) org.exolab.castor.xml.Unmarshaller.unmarshal(BevelB.class, reader);
    }
}
