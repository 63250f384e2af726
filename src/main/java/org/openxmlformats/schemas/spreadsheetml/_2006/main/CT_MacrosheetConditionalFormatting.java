/*
 * Lets a macro sheet's conditional formatting block, whose data lives in CT_ConditionalFormatting,
 * be validated, written as XML and read back through Castor under this class.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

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

public class CT_MacrosheetConditionalFormatting extends CT_ConditionalFormatting implements Serializable {
    /**
     * A boolean form of validate: any ValidationException becomes false.
     */
    public boolean isValid() {
        try {
            validate();
            return true;
        } catch (ValidationException e) {
            return false;
        }
    }

    /**
     * Marshals through Castor's static Marshaller straight to the Writer; the caller owns and
     * closes the Writer.
     */
    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Static factory that reads XML from the reader into a new CT_MacrosheetConditionalFormatting.
     * It is typed as the parent class, so a cast is needed for subclass use.
     */
    public static CT_ConditionalFormatting unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (CT_ConditionalFormatting) Unmarshaller.unmarshal(CT_MacrosheetConditionalFormatting.class, reader);
    }

    public void validate() throws ValidationException {
        new Validator().validate(this);
    }
}
