/*
 * Adds standalone Castor marshalling and unmarshalling to CT_SheetFormatPr content, each method
 * delegating to the static Marshaller or Unmarshaller with this class as the mapping target.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sheetFormatPr element, of type CT_SheetFormatPr, with Castor marshalling.
 */
public class CT_WorksheetSheetFormatPr extends CT_SheetFormatPr implements java.io.Serializable {

    public CT_WorksheetSheetFormatPr() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor instantiates this subclass, since it is the class passed in, and the result is
     * returned under the parent type CT_SheetFormatPr.
     */
    public static CT_SheetFormatPr unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SheetFormatPr) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetSheetFormatPr.class, reader);
    }
}
