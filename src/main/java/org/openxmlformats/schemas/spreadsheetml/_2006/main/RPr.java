/*
 * Lets CT_RPrElt run properties be serialized and parsed with Castor. The instance methods write
 * the current inherited state to either target; the static method reads a Reader and hands back
 * the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The rPr element of a rich text run, of type CT_RPrElt, with Castor marshalling.
 */
public class RPr extends CT_RPrElt implements java.io.Serializable {

    public RPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_RPrElt unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object, narrowed here to CT_RPrElt; RPr.class fixes which mapping is
        // applied during parsing.
        return (CT_RPrElt) org.exolab.castor.xml.Unmarshaller.unmarshal(RPr.class, reader);
    }
}
