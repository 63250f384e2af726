/*
 * Exposes CT_ScRgbColor data as the scrgbClr element: the two marshal overloads hand this object
 * to Castor's static Marshaller, and unmarshal builds one from a Reader.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The scrgbClr element, of type CT_ScRgbColor, with Castor marshalling.
 */
public class ScrgbClr extends CT_ScRgbColor implements java.io.Serializable {

    public ScrgbClr() {
        super();
    }

    /**
     * Castor validates before writing by default, so a value that breaks its type's constraints
     * fails here with ValidationException instead of producing output.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_ScRgbColor unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_ScRgbColor) org.exolab.castor.xml.Unmarshaller.unmarshal(ScrgbClr.class, reader);
    }
}
