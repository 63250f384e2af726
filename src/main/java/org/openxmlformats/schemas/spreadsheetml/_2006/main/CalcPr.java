/*
 * Binds the calcPr element to CT_CalcPr, adding Castor marshalling to a Writer or ContentHandler
 * and a static unmarshal from a Reader; it keeps no fields of its own.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The calcPr element, of type CT_CalcPr, with Castor marshalling.
 */
public class CalcPr extends CT_CalcPr implements java.io.Serializable {

    public CalcPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a CalcPr from the reader, but the result is declared as CT_CalcPr, so
     * treating it as CalcPr needs a cast.
     */
    public static CT_CalcPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_CalcPr) org.exolab.castor.xml.Unmarshaller.unmarshal(CalcPr.class, reader);
    }
}
