/*
 * Gives the extension list inherited from CT_OfficeArtExtensionList its own class, with no added
 * fields, so Castor can bind it as a group shape's extension list. The marshal methods write this
 * object as XML to a Writer or a SAX ContentHandler, and unmarshal reads XML back into a new
 * instance.
 */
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

public class CT_GroupShapePropertiesExtLst extends CT_OfficeArtExtensionList implements
    Serializable {
  public boolean isValid() {
    try {
      validate();
    } catch (ValidationException vex) {
      return false;
    }
    return true;
  }

  public void marshal(Writer out) throws MarshalException,
      ValidationException {
    Marshaller.marshal(this, out);
  }

  public void marshal(ContentHandler handler) throws IOException,
      MarshalException, ValidationException {
    Marshaller.marshal(this, handler);
  }

  /**
   * Castor builds a CT_GroupShapePropertiesExtLst from the reader, but the result is typed as the
   * base class, so callers must cast to reach the subclass.
   */
  public static CT_OfficeArtExtensionList unmarshal(Reader reader)
      throws MarshalException, ValidationException {
    return (CT_OfficeArtExtensionList) Unmarshaller.unmarshal(
        CT_GroupShapePropertiesExtLst.class, reader);
  }

  public void validate() throws ValidationException {
    Validator validator = new Validator();
    validator.validate(this);
  }

}
