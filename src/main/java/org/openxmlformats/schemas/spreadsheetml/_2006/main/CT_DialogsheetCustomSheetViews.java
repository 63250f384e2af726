/*
 * Concrete subtype of CT_CustomSheetViews for dialog sheets that adds no fields of its own. It
 * adds Castor marshalling to a Writer or SAX ContentHandler, unmarshalling from a Reader, and
 * validation.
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

public class CT_DialogsheetCustomSheetViews
extends CT_CustomSheetViews
implements Serializable
{
  public CT_DialogsheetCustomSheetViews() {}
  
  /**
   * Wraps validate, answering false on ValidationException instead of throwing.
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
   * Marshalling may throw ValidationException as well as MarshalException.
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
   * Builds a CT_DialogsheetCustomSheetViews but returns the CT_CustomSheetViews type, so callers
   * that need the subtype must cast.
   */
  public static CT_CustomSheetViews unmarshal(Reader reader)
    throws MarshalException, ValidationException
  {
    return (CT_CustomSheetViews)Unmarshaller.unmarshal(CT_DialogsheetCustomSheetViews.class, reader);
  }
  
  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }
}
