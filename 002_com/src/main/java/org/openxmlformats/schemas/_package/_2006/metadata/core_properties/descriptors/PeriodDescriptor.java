package org.openxmlformats.schemas._package._2006.metadata.core_properties.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas._package._2006.metadata.core_properties.Period;

public class PeriodDescriptor extends XMLClassDescriptorImpl {
  private String _nsURI = "http://purl.org/dc/terms/";

  private String _xmlName = "Period";
  private boolean _elementDefinition = false;
  private String _nsPrefix;

  private XMLFieldDescriptor _identity;

  public PeriodDescriptor() {
    XMLFieldDescriptorImpl desc;
    FieldHandler handler = null;
    FieldValidator fieldValidator = null;
    // The reserved XML namespace; setting it on the descriptor makes the attribute xml:lang rather
    // than a plain lang.
    String lang_NSURI = "http://www.w3.org/XML/1998/namespace";

    handler = new XMLFieldHandler() {
      public Object getValue(Object object) throws IllegalStateException {
        Period target = (Period) object;
        return target.getLang();
      }

      public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
          Period target = (Period) object;
          target.setLang((String) value);
        } catch (Exception ex) {
          // Whatever goes wrong, for example a non-String value failing the cast, is rethrown as
          // IllegalStateException with only the original exception's text.
          throw new IllegalStateException(ex.toString());
        }
      }

      public Object newInstance(Object parent) {
        // Returns null: the handler builds no value objects, and the string reaches the Period
        // only via setValue.
        return null;
      }
    };
    desc = new XMLFieldDescriptorImpl(String.class, "_lang", "lang", NodeType.Attribute);
    desc.setImmutable(true);
    desc.setHandler(handler);
    
    
    
    desc.setNameSpaceURI(lang_NSURI);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);

    fieldValidator = new FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator;
      typeValidator = new org.exolab.castor.xml.validators.StringValidator();
      
      typeValidator.setWhiteSpace("preserve");
      fieldValidator.setValidator(typeValidator);
    }
    desc.setValidator(fieldValidator);
  }

  public AccessMode getAccessMode() {
    return null;
  }

  public FieldDescriptor getIdentity() {
    // _identity is never assigned in this class, so Period has no identity field here.
    return _identity;
  }

  public Class getJavaClass() {
    return org.openxmlformats.schemas._package._2006.metadata.core_properties.Period.class;
  }

  public String getNameSpacePrefix() {
    return _nsPrefix;
  }

  public String getNameSpaceURI() {
    return _nsURI;
  }

  public TypeValidator getValidator() {
    return this;
  }

  public String getXMLName() {
    return _xmlName;
  }

  public boolean isElementDefinition() {
    return _elementDefinition;
  }
  
}
