/*
 * Adds Castor marshalling and unmarshalling to CT_SheetBackgroundPicture, whose id string and
 * validate method it inherits unchanged; every method delegates to the static Marshaller or
 * Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The picture element, of type CT_SheetBackgroundPicture, with Castor marshalling.
 */
public class CT_WorksheetPicture extends CT_SheetBackgroundPicture implements java.io.Serializable {

    public CT_WorksheetPicture() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor creates a CT_WorksheetPicture because that class is passed in, and the cast only
     * widens it to CT_SheetBackgroundPicture, so callers cast back to reach marshal.
     */
    public static CT_SheetBackgroundPicture unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SheetBackgroundPicture) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetPicture.class, reader);
    }
}
