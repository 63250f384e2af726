/*
 * A subtype of CT_Xf that adds Castor XML marshalling to a Writer or SAX ContentHandler and
 * unmarshalling from a Reader, and redeclares validate and isValid so that a Castor Validator runs
 * over this object.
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

public class CT_CellXfsXf extends CT_Xf implements Serializable
{

   public CT_CellXfsXf()
    {
        super();
    }

   @Override
   public boolean isValid()
    {
        try {
            // Returns false only on ValidationException.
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

   public static CT_Xf unmarshal(Reader reader)
    throws MarshalException, ValidationException
    {
        // Naming this class makes Castor build a CT_CellXfsXf, but the result is typed as CT_Xf,
        // so callers cast to reach the subtype.
        return (CT_Xf) Unmarshaller.unmarshal(CT_CellXfsXf.class, reader);
    }

   @Override
   public void validate()
    throws ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
