/*
 * Gives the 3D scene settings inherited from CT_Scene3D a class of their own, with no added
 * fields, so Castor can bind them as the scene of a group shape. Marshalling writes this object as
 * XML to a Writer or a SAX ContentHandler, and unmarshal reads XML back into a new instance.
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

public class CT_GroupShapePropertiesScene3d extends CT_Scene3D implements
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
   * The instance is created as CT_GroupShapePropertiesScene3d yet returned as CT_Scene3D, so
   * callers need a cast for any use that depends on the subclass.
   */
  public static CT_Scene3D unmarshal(Reader reader)
      throws MarshalException, ValidationException {
    return (CT_Scene3D) Unmarshaller.unmarshal(
        CT_GroupShapePropertiesScene3d.class, reader);
  }

  public void validate() throws ValidationException {
    Validator validator = new Validator();
    validator.validate(this);
  }

}
