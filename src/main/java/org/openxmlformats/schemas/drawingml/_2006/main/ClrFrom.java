package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Concrete class over CT_Color that adds marshal and unmarshal support.
 */
public class ClrFrom extends CT_Color implements Serializable {

    // ----------------/
    // - Constructors -/
    // ----------------/
    public ClrFrom() {
        super();
    }
    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Any schema failure becomes false.
        try {
            this.validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }//-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(final Writer out)
            throws MarshalException, ValidationException {
        // Writes this object through Castor's static marshaller.
        Marshaller.marshal(this, out);
    }//-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        // Sends SAX events to the handler instead of writing text.
        Marshaller.marshal(this, handler);
    }//-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * org.openxmlformats.schemas.drawingml._2006.main.ClrFrom
     */
    public static CT_Color unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // Builds a ClrFrom but returns it as CT_Color; cast back to use ClrFrom.
        return (CT_Color) Unmarshaller.unmarshal(ClrFrom.class, reader);
    }//-- CT_Color unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
            throws ValidationException {
        // Builds a new Validator on each call.
        Validator validator = new Validator();
        validator.validate(this);
    }//-- void validate() 

}
