/*
 * Adds Castor marshalling and unmarshalling to CT_Color for gradient stop colours, and overrides
 * validation so that the object is validated as this subclass.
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

public class CT_GradientStopColor extends CT_Color
  implements Serializable
{
  @Override
  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException e) {
      return false;
    }
    return true;
  }

  /**
   * Both marshal overloads hand this object to Castor's static Marshaller. One writes text to a
   * Writer and the other sends SAX events to a ContentHandler.
   */
  public void marshal(Writer writer)
    throws MarshalException, ValidationException
  {
    Marshaller.marshal(this, writer);
  }

  public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException
  {
    Marshaller.marshal(this, handler);
  }

  /**
   * Builds a CT_GradientStopColor from the XML in the reader and returns it under its CT_Color
   * supertype, so callers must cast to use the subclass.
   */
  public static CT_Color unmarshal(Reader reader)
    throws MarshalException, ValidationException
  {
    return ((CT_Color)Unmarshaller.unmarshal(CT_GradientStopColor.class, reader));
  }

  @Override
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate((CT_GradientStopColor)this);
  }
}
