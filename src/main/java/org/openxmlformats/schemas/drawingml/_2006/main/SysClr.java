/*
 * Binds the sysClr element to CT_SystemColor, letting Castor write it as text or as SAX events and
 * rebuild it from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The sysClr element, of type CT_SystemColor, with Castor marshalling.
 */
public class SysClr extends CT_SystemColor implements java.io.Serializable {

    public SysClr() {
        super();
    }

    /**
     * Castor validates by default before writing, so a value that breaks the type's rules raises
     * ValidationException instead of being written.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SystemColor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SystemColor) org.exolab.castor.xml.Unmarshaller.unmarshal(SysClr.class, reader);
    }
}
