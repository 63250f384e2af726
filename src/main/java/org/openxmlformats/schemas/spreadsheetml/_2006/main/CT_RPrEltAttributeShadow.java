/*
 * Binds a shadow setting, a CT_BooleanProperty subtype, to XML through Castor. marshal writes this
 * object to a Writer or a SAX ContentHandler, and unmarshal builds one from a Reader. validate
 * checks the object with a fresh Castor Validator, and isValid reduces that check to true or
 * false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class CT_RPrEltAttributeShadow extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanProperty 
implements java.io.Serializable 
{
  
  public boolean isValid() {
      try {
          this.validate();
      } catch (org.exolab.castor.xml.ValidationException vex) {
          return false;
      }
      return true;
  }
  
  public void marshal(final java.io.Writer out) 
  throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
  {
      Marshaller.marshal(this, out);
  }

  
  public void marshal(final org.xml.sax.ContentHandler handler) 
  throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
  {
      Marshaller.marshal(this, handler);
  }


  public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanProperty unmarshal(final java.io.Reader reader) 
  throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
  {
      // Castor builds a CT_RPrEltAttributeShadow from the reader, but the result is returned as
      // the CT_BooleanProperty base type, so callers that need this class must cast it back.
      return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BooleanProperty) Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeShadow.class, reader);
  }

  public void validate() 
  throws org.exolab.castor.xml.ValidationException 
  {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
  }
  
}
