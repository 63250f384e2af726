/*
 * A subtype of the extension list that adds Castor XML support and declares its own validation.
 * marshal writes this object through Castor's static Marshaller, either to a character Writer or
 * as SAX events to a ContentHandler. unmarshal reads XML from a Reader into a new instance.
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
import org.xml.sax.ContentHandler;

public class CT_CellStyleExtLst extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList implements Serializable
{

   public CT_CellStyleExtLst()
    {
        super();
    }

   @Override
   public boolean isValid()
    {
        try {
            // Returns false only when validate throws ValidationException.
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

   public void marshal(Writer out)
    throws MarshalException, ValidationException
    {
        Marshaller.marshal(this, out);
    }

   public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }

   public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(Reader reader)
    throws MarshalException, ValidationException
    {
        // Castor is given this subclass as the target, so the object it builds is a
        // CT_CellStyleExtLst; the declared return type is the parent, so callers must cast to
        // reach subtype members.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyleExtLst.class, reader);
    }

   @Override
   public void validate()
    throws ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
