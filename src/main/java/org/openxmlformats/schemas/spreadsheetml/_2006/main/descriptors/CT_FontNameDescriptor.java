/*
 * Maps CT_FontName for Castor XML as a type whose only content is a required string attribute
 * named val. The constructor registers that attribute with an anonymous handler around getVal and
 * setVal, plus a validator that demands one occurrence and keeps whitespace exactly as written.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.StringValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontName;

public class CT_FontNameDescriptor
  extends XMLClassDescriptorImpl
{
  private boolean _elementDefinition;
  private String _nsPrefix;
  private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
  private String _xmlName = "CT_FontName";
  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  
  public CT_FontNameDescriptor()
  {
    this._elementDefinition = false;
    FieldValidator fieldValidator = null;
    XMLFieldHandler lhandler1 = null;
    XMLFieldDescriptorImpl lfieldDescriptor = new XMLFieldDescriptorImpl(String.class, "_val", "val", org.exolab.castor.xml.NodeType.Attribute);
    
    // Marked immutable because a String value is only ever replaced through setVal, never changed
    // in place.
    lfieldDescriptor.setImmutable(true);
    
    lhandler1 = new XMLFieldHandler()
    {
      public Object getValue(Object object)
        throws IllegalStateException
      {
        CT_FontName lObj = (CT_FontName)object;
        return lObj.getVal();
      }
      
      public void setValue(Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
      {
        try
        {
          CT_FontName lObj = (CT_FontName)object;
          lObj.setVal((String)value);
        }
        catch (Exception ex)
        {
          throw new IllegalStateException(ex.toString());
        }
      }
      
      // Returns null because the string comes straight from the attribute text, so there is no
      // object to create and then fill.
      public Object newInstance(Object parent)
      {
        return null;
      }
    };
    if (lhandler1 != null) {
      lfieldDescriptor.setHandler(lhandler1);
    }
    // Together with the minimum of one set below, this makes a CT_FontName without val fail
    // validation.
    lfieldDescriptor.setRequired(true);
    lfieldDescriptor.setMultivalued(false);
    addFieldDescriptor(lfieldDescriptor);
    
    fieldValidator = new FieldValidator();
    fieldValidator.setMinOccurs(1);
    { 
      StringValidator vObj = new StringValidator();
      fieldValidator.setValidator(vObj);
      // With preserve, leading, trailing and repeated spaces are kept, so val " Body Font " stays
      // with its spaces instead of becoming "Body Font".
      vObj.setWhiteSpace("preserve");
    }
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
    return CT_FontName.class;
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
