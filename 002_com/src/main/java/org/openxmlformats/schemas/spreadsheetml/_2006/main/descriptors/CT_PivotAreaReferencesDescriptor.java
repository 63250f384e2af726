/*
 * Describes the CT_PivotAreaReferences complex type to Castor XML as an optional count attribute
 * plus one or more reference child elements in a sequence. The constructor sets the type name and
 * namespace, marks the content as a sequence and then calls initFields. initFields builds one
 * field descriptor per member, each with an anonymous handler over the CT_PivotAreaReferences
 * object and a validator for its range or occurrence count. The marshaller reads values through
 * getValue; the unmarshaller creates values with newInstance, stores them with setValue and clears
 * the list with resetValue.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_PivotAreaReferencesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{

  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  private java.lang.String _nsURI;
  private java.lang.String _xmlName;
  private boolean _elementDefinition;

  private java.lang.String _nsPrefix;

  public CT_PivotAreaReferencesDescriptor(
  ) {
    super();
    _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    _xmlName = "CT_PivotAreaReferences";
    // False because this descriptor stands for the schema type, not for an element, so the XML
    // name above is the type name.
    _elementDefinition = false;
    setCompositorAsSequence();
    initFields();
  }

  @Override
public org.exolab.castor.mapping.AccessMode getAccessMode(
  ) {
    return null;
  }

  @Override
public org.exolab.castor.mapping.FieldDescriptor getIdentity(
  ) {
    // This class extends XMLClassDescriptorImpl directly and never assigns _identity, so null is
    // returned with no fallback to a parent descriptor.
    return _identity;
  }

  @Override
public java.lang.Class getJavaClass(
  ) {
    return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences.class;
  }

  @Override
public java.lang.String getNameSpacePrefix(
  ) {
    return _nsPrefix;
  }

  @Override
public java.lang.String getNameSpaceURI(
  ) {
    return _nsURI;
  }

  @Override
public org.exolab.castor.xml.TypeValidator getValidator(
  ) {
    return this;
  }

  @Override
public java.lang.String getXMLName(
  ) {
    return _xmlName;
  }

  @Override
public boolean isElementDefinition(
  ) {
    return _elementDefinition;
  }

  private void initFields(
  ) {
    // These locals are reused for each field in turn, so every setter call applies to whichever
    // descriptor fieldDescriptor was last assigned.
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
    java.lang.Object handler = null;
    java.lang.Class fieldClass = null;
    org.exolab.castor.xml.validators.LongValidator fieldValidator = null;
    org.exolab.castor.xml.FieldValidator fieldValidator3 = null;
    fieldClass = long.class;
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl longFieldDescriptor0 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(fieldClass, "_count", "count", org.exolab.castor.xml.NodeType.Attribute);
    fieldDescriptor = longFieldDescriptor0;
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
      {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences) object;
        // hasCount tells an absent attribute apart from a stored 0, and returning null reports no
        // count instead of a false zero.
        if ( ! target.hasCount())
          return null;
        return new java.lang.Long(target.getCount());
      }
      public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
      {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences) object;
          // The value must be a Long. Null or another type makes the cast fail, and any exception
          // is rethrown as IllegalStateException carrying only its toString text.
          target.setCount( ((java.lang.Long)value).longValue());
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public java.lang.Object newInstance( java.lang.Object parent ) {
        return new java.lang.Long(0);
      }
    };
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setHandler( (org.exolab.castor.xml.XMLFieldHandler) handler );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setMultivalued( false );
    // The validator is attached after this call, which still works because setValidator changes
    // the same descriptor object that was already added.
    addFieldDescriptor(fieldDescriptor);

    fieldValidator3 = new org.exolab.castor.xml.FieldValidator();
    { //-- local scope
      fieldValidator = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setMinInclusive(0);
      // The range 0 to 4294967295 (2^32 - 1) is the unsigned 32-bit span, so for example
      // 4294967296 or -1 fails validation.
      fieldValidator.setMaxInclusive(4294967295L);
      fieldValidator3.setValidator(fieldValidator);
    }
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setValidator(fieldValidator3);
    fieldClass = org.openxmlformats.schemas.spreadsheetml._2006.main.Reference.class;
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl elementDescriptor1 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(fieldClass, "_referenceList", "reference", org.exolab.castor.xml.NodeType.Element);
    fieldDescriptor = elementDescriptor1;
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
      {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences) object;
        return target.getReference();
      }
      public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
      {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences) object;
          // Each call appends one Reference, so every parsed reference element adds an entry
          // rather than replacing the previous one.
          target.addReference( (org.openxmlformats.schemas.spreadsheetml._2006.main.Reference) value);
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreaReferences) object;
          // Empties the whole list so a reset leaves no earlier Reference behind.
          target.removeAllReference();
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public java.lang.Object newInstance( java.lang.Object parent ) {
        // Gives the unmarshaller an empty Reference to fill from the child element.
        return new org.openxmlformats.schemas.spreadsheetml._2006.main.Reference();
      }
    };
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setHandler( (org.exolab.castor.xml.XMLFieldHandler) handler );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setNameSpaceURI( "http://schemas.openxmlformats.org/spreadsheetml/2006/main" );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setRequired( true );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setMultivalued( true );
    addFieldDescriptor(fieldDescriptor);

    fieldValidator3 = new org.exolab.castor.xml.FieldValidator();
    // fieldDescriptor now points at the reference field, so this minimum of one occurrence applies
    // to the list and matches setRequired(true) above.
    fieldValidator3.setMinOccurs(1);
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setValidator(fieldValidator3);
  }

}
