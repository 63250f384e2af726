/*
 * Concrete CT_X subtype that adds Castor XML marshalling to a Writer or a SAX ContentHandler,
 * unmarshalling from a Reader, and validation.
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

public class CT_DateTimeIndex
extends CT_X
implements Serializable
{
  public CT_DateTimeIndex() {}
  
  /**
   * Same check as validate, but a ValidationException becomes false.
   */
  public boolean isValid()
  {
    try
    {
      validate();
    }
    catch (ValidationException vex)
    {
      return false;
    }
    return true;
  }
  
  /**
   * Delegates to Castor's Marshaller, which can throw ValidationException as well as
   * MarshalException.
   */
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
  
  /**
   * Unmarshals into CT_DateTimeIndex but returns it typed as CT_X, so callers that need the
   * subtype must cast.
   */
  public static CT_X unmarshal(Reader reader)
    throws MarshalException, ValidationException
  {
    return (CT_X)Unmarshaller.unmarshal(CT_DateTimeIndex.class, reader);
  }
  
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
