/*
 * Extends CT_OfficeArtExtensionList with Castor XML entry points. marshal writes this object to a
 * Writer or a SAX ContentHandler, and the static unmarshal reads one from a Reader. Because the
 * class is concrete, the unmarshaller can instantiate it directly.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public class CT_GroupLockingExtLst extends
        org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList
        implements java.io.Serializable {
    public CT_GroupLockingExtLst() {
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }

        return true;
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Marshalling errors are reported as MarshalException; a ValidationException is also
        // declared, so a caller must handle both.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(
        java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The object is built as CT_GroupLockingExtLst even though the return type is the
        // superclass, so a cast back to this class succeeds.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_GroupLockingExtLst.class,
            reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
