/*
 * Specializes CT_Color for color scale entries. It adds Castor marshalling to a Writer or a SAX
 * ContentHandler, unmarshalling from a Reader, and validation through a new Validator.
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

public class CT_ColorScaleColor extends CT_Color
  implements Serializable
{
  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex) {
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

  public static CT_Color unmarshal(Reader reader)
    throws MarshalException, ValidationException
  {
    // Unmarshaller is given CT_ColorScaleColor.class, so the result is of that class even though
    // it is returned as CT_Color; a downcast is needed to use it as the subtype.
    return ((CT_Color)Unmarshaller.unmarshal(CT_ColorScaleColor.class, reader));
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
