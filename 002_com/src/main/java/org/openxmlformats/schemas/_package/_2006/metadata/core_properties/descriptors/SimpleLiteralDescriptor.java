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
import org.openxmlformats.schemas._package._2006.metadata.core_properties.SimpleLiteral;

public class SimpleLiteralDescriptor extends XMLClassDescriptorImpl {
  private String _nsURI = "http://purl.org/dc/elements/1.1/";

  private String _xmlName = "SimpleLiteral";
  private boolean _elementDefinition = false;
  private String _nsPrefix;

  private XMLFieldDescriptor _identity;

  public SimpleLiteralDescriptor() {  
    // Marks the content model as an XML Schema sequence rather than a choice or all.
    setCompositorAsSequence();
    XMLFieldDescriptorImpl desc;
    FieldHandler handler = null;
    FieldValidator fieldValidator = null;
    String lang_NSURI = "http://www.w3.org/XML/1998/namespace";

    handler = new XMLFieldHandler() {
      public Object getValue(Object object) throws IllegalStateException {
        SimpleLiteral target = (SimpleLiteral) object;
        return target.getContent();
      }

      public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
          SimpleLiteral target = (SimpleLiteral) object;
          target.setContent((String) value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public Object newInstance(Object parent) {
        return null;
      }
    };
    // Maps the element's character data, not a named node, to content; in
    // <SimpleLiteral>abc</SimpleLiteral> the string is abc.
    desc = new XMLFieldDescriptorImpl(String.class, "_content", "PCDATA", NodeType.Text);
    desc.setImmutable(true);
    desc.setHandler(handler);
    
    
    addFieldDescriptor(desc);

    fieldValidator = new FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator;
      typeValidator = new org.exolab.castor.xml.validators.StringValidator();
      
      typeValidator.setWhiteSpace("preserve");
      fieldValidator.setValidator(typeValidator);
    }
    // Attached to the text field; desc is reassigned just below, so this must happen before the
    // next descriptor is built.
    desc.setValidator(fieldValidator);
    handler = new XMLFieldHandler() {
      public Object getValue(Object object) throws IllegalStateException {
        SimpleLiteral target = (SimpleLiteral) object;
        return target.getLang();
      }

      public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
          SimpleLiteral target = (SimpleLiteral) object;
          target.setLang((String) value);
        } catch (Exception ex) {
          // As in each handler here, failures are rethrown as IllegalStateException with only the
          // original exception's text.
          throw new IllegalStateException(ex.toString());
        }
      }

      public Object newInstance(Object parent) {
        return null;
      }
    };
    desc = new XMLFieldDescriptorImpl(String.class, "_lang", "lang", NodeType.Attribute);
    desc.setImmutable(true);
    desc.setHandler(handler);
    
    
    
    // The reserved XML namespace, making this the xml:lang attribute rather than an unqualified
    // lang.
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
    handler = new XMLFieldHandler() {
      public Object getValue(Object object) throws IllegalStateException {
        SimpleLiteral target = (SimpleLiteral) object;
        return target.getAnyObject();
      }

      public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
          SimpleLiteral target = (SimpleLiteral) object;
          // The value is passed on without a cast, so an object of any type is accepted.
          target.setAnyObject(value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public Object newInstance(Object parent) {
        return null;
      }
    };
    // A null XML name together with setMatches("*") below lets this field take a child element of
    // any name, stored untyped as Object.
    desc = new XMLFieldDescriptorImpl(Object.class, "_anyObject", null, NodeType.Element);
    desc.setHandler(handler);
    
    
    
    desc.setMatches("*");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);

    fieldValidator = new FieldValidator();
    // No type validator is attached here, unlike the two string fields above.
    desc.setValidator(fieldValidator);
  }

  public AccessMode getAccessMode() {
    return null;
  }

  public FieldDescriptor getIdentity() {
    // _identity is never assigned in this class, so this returns null.
    return _identity;
  }

  public Class getJavaClass() {
    return org.openxmlformats.schemas._package._2006.metadata.core_properties.SimpleLiteral.class;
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
