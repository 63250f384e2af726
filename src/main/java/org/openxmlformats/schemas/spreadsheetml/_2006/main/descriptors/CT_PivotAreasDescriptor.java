/*
 * Describes the CT_PivotAreas complex type to Castor XML as an optional count attribute and zero
 * or more pivotArea child elements in a sequence. After setting the type name and namespace, the
 * constructor marks the content as a sequence and calls initFields. initFields registers one field
 * descriptor per member, each with an anonymous handler over the CT_PivotAreas object and a
 * validator. Marshalling reads through getValue; unmarshalling builds values with newInstance,
 * stores them with setValue and clears the list with resetValue.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_PivotAreasDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{

  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  private java.lang.String _nsURI;
  private java.lang.String _xmlName;
  private boolean _elementDefinition;

  private java.lang.String _nsPrefix;

  public CT_PivotAreasDescriptor(
  ) {
    super();
    _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    _xmlName = "CT_PivotAreas";
    // False because this descriptor names the schema type CT_PivotAreas, not an element.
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
    // _identity is never assigned and there is no parent descriptor to consult, so this returns
    // null.
    return _identity;
  }

  @Override
public java.lang.Class getJavaClass(
  ) {
    return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas.class;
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
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl fieldDescriptor = null;
    java.lang.Object handler = null;
    java.lang.Class fieldClass = null;
    org.exolab.castor.xml.validators.LongValidator fieldValidator = null;
    // The locals are reused per field, so each setter call affects the descriptor that
    // fieldDescriptor holds at that moment.
    org.exolab.castor.xml.FieldValidator fieldValidator3 = null;
    fieldClass = long.class;
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl longFieldDescriptor0 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(fieldClass, "_count", "count", org.exolab.castor.xml.NodeType.Attribute);
    fieldDescriptor = longFieldDescriptor0;
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
      {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas) object;
        // Without hasCount an absent attribute would look like count 0, so null reports that no
        // count is set.
        if ( ! target.hasCount())
          return null;
        return new java.lang.Long(target.getCount());
      }
      public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
      {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas) object;
          // A non-Long or null value fails the cast, and every exception is turned into an
          // IllegalStateException with only the original's toString text.
          target.setCount( ((java.lang.Long)value).longValue());
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public java.lang.Object newInstance( java.lang.Object parent ) {
        // A fresh count starts as Long 0.
        return new java.lang.Long(0);
      }
    };
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setHandler( (org.exolab.castor.xml.XMLFieldHandler) handler );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setMultivalued( false );
    // Registered before its validator; the later setValidator still reaches it because the same
    // object is changed.
    addFieldDescriptor(fieldDescriptor);

    fieldValidator3 = new org.exolab.castor.xml.FieldValidator();
    { //-- local scope
      fieldValidator = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setMinInclusive(0);
      // The allowed range is 0 to 4294967295, the unsigned 32-bit span; for example 4294967295
      // passes and 4294967296 fails.
      fieldValidator.setMaxInclusive(4294967295L);
      fieldValidator3.setValidator(fieldValidator);
    }
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setValidator(fieldValidator3);
    fieldClass = org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreasPivotArea.class;
    // Each pivotArea child maps to a CT_PivotAreasPivotArea, the class described by
    // CT_PivotAreasPivotAreaDescriptor, and is kept in _CT_PivotAreasPivotAreaList.
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl elementDescriptor1 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(fieldClass, "_CT_PivotAreasPivotAreaList", "pivotArea", org.exolab.castor.xml.NodeType.Element);
    fieldDescriptor = elementDescriptor1;
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
      {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas) object;
        return target.getCT_PivotAreasPivotArea();
      }
      public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
      {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas) object;
          // Appends one item per call, so several pivotArea elements accumulate in the list.
          target.addCT_PivotAreasPivotArea( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreasPivotArea) value);
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreas) object;
          // Removes every item so a reset starts from an empty list.
          target.removeAllCT_PivotAreasPivotArea();
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public java.lang.Object newInstance( java.lang.Object parent ) {
        // Hands the unmarshaller an empty item to fill from the pivotArea element.
        return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotAreasPivotArea();
      }
    };
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setHandler( (org.exolab.castor.xml.XMLFieldHandler) handler );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setNameSpaceURI( "http://schemas.openxmlformats.org/spreadsheetml/2006/main" );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setMultivalued( true );
    addFieldDescriptor(fieldDescriptor);

    fieldValidator3 = new org.exolab.castor.xml.FieldValidator();
    // fieldDescriptor now refers to the pivotArea field. A minimum of zero with no setRequired
    // call lets the list be empty, unlike the reference list in CT_PivotAreaReferencesDescriptor.
    fieldValidator3.setMinOccurs(0);
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setValidator(fieldValidator3);
  }

}
