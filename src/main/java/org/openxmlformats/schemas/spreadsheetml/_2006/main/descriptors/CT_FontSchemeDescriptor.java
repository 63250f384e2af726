/*
 * Maps CT_FontScheme for Castor XML as a type with one required attribute, val, whose text is
 * converted to and from the ST_FontScheme enumeration. A plain handler reads and writes the typed
 * property, and an EnumFieldHandler wrapped around it does the text conversion. The descriptor
 * uses the wrapper, not the plain handler.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontScheme;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme;

public class CT_FontSchemeDescriptor
  extends XMLClassDescriptorImpl
{
  private boolean _elementDefinition;
  private String _nsPrefix;
  private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
  private String _xmlName = "CT_FontScheme";
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  
  public CT_FontSchemeDescriptor()
  {
    this._elementDefinition = false;
    FieldValidator fieldValidator = null;
    XMLFieldHandler lhandler1 = null;
    XMLFieldDescriptorImpl lfieldDescriptor = new XMLFieldDescriptorImpl(ST_FontScheme.class, "_val", "val", org.exolab.castor.xml.NodeType.Attribute);
    
    // This handler works only with ST_FontScheme objects and never sees the raw attribute text.
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontScheme lObj = (CT_FontScheme)object;
        return lObj.getVal();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontScheme lObj = (CT_FontScheme)object;
          lObj.setVal((ST_FontScheme)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      // Returns null because the value comes from the enum conversion in the wrapper, not from
      // creating an empty object.
      public Object newInstance(Object parent)
      {
        return null;
      }
    };
    // Must be built after lhandler1, which it takes as its delegate. Setting lhandler1 on the
    // descriptor directly would hand raw attribute text to the ST_FontScheme cast in setValue.
    EnumFieldHandler handler = new EnumFieldHandler(ST_FontScheme.class, lhandler1);
    
    lfieldDescriptor.setImmutable(true);
    lfieldDescriptor.setHandler(handler);
    lfieldDescriptor.setRequired(true);
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    // Together with setRequired, this makes a missing val attribute fail validation; no check on
    // the enum value itself is attached to the validator.
    fieldValidator.setMinOccurs(1);
    lfieldDescriptor.setValidator(fieldValidator);
  }
  
  public AccessMode getAccessMode()
  {
    return null;
  }
  
  public org.exolab.castor.mapping.FieldDescriptor getIdentity()
  {
    return this._identity;
  }
  
  public Class getJavaClass()
  {
    return CT_FontScheme.class;
  }
  
  public String getNameSpacePrefix()
  {
    return this._nsPrefix;
  }
  
  public String getNameSpaceURI()
  {
    return this._nsURI;
  }
  
  public org.exolab.castor.xml.TypeValidator getValidator()
  {
    return this;
  }
  
  public String getXMLName()
  {
    return this._xmlName;
  }
  
  public boolean isElementDefinition()
  {
    return this._elementDefinition;
  }
}
