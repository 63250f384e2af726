/*
 * Binds the schemeClr element to CT_SchemeColor so Castor can write an instance to a Writer or SAX
 * handler and read one back from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The schemeClr element, of type CT_SchemeColor, with Castor marshalling.
 */
public class SchemeClr extends CT_SchemeColor implements java.io.Serializable {

    public SchemeClr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * The object is built from SchemeClr's mapping but typed as CT_SchemeColor, so a cast is
     * needed to use it as SchemeClr.
     */
    public static CT_SchemeColor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SchemeColor) org.exolab.castor.xml.Unmarshaller.unmarshal(SchemeClr.class, reader);
    }
}
