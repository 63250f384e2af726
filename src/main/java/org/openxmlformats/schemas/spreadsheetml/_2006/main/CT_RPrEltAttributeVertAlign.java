/*
 * Moves a vertical-alignment font setting, a CT_VerticalAlignFontProperty subtype, to and from XML
 * using Castor. marshal writes to either a Writer or a SAX ContentHandler, and unmarshal reads
 * from a Reader. validate runs a fresh Castor Validator, and isValid folds its exception into
 * false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class CT_RPrEltAttributeVertAlign extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_VerticalAlignFontProperty 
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


  public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_VerticalAlignFontProperty unmarshal(final java.io.Reader reader) 
  throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException 
  {
      // Because CT_RPrEltAttributeVertAlign.class is passed to Castor, the object read is of this
      // class even though the declared return type is the CT_VerticalAlignFontProperty base.
      return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_VerticalAlignFontProperty) Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign.class, reader);
  }

  public void validate() 
  throws org.exolab.castor.xml.ValidationException 
  {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
  }
  
}
