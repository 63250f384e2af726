/*
 * Describes the CT_PivotCache complex type to Castor XML as two required attributes and no child
 * elements: a numeric cacheId and a string id in the relationships namespace. The constructor sets
 * the type name and namespace and calls initFields. initFields registers a field descriptor for
 * each attribute, with an anonymous handler over the CT_PivotCache object and a validator
 * requiring one occurrence. Marshalling reads through getValue, and unmarshalling stores through
 * setValue.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_PivotCacheDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{

  private org.exolab.castor.xml.XMLFieldDescriptor _identity;
  private java.lang.String _nsURI;
  private java.lang.String _xmlName;
  private boolean _elementDefinition;

  private java.lang.String _nsPrefix;

  public CT_PivotCacheDescriptor(
  ) {
    super();
    _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    _xmlName = "CT_PivotCache";
    _elementDefinition = false;
    // Unlike the list types, no sequence compositor is set; there is no child content to order,
    // because every field registered here is an attribute.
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
    // _identity stays null, so no identity field is reported.
    return _identity;
  }

  @Override
public java.lang.Class getJavaClass(
  ) {
    return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache.class;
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
    // fieldDescriptor, handler and the validator locals are reused, so each setter acts on the
    // field most recently assigned.
    org.exolab.castor.xml.FieldValidator fieldValidator2 = null;
    org.exolab.castor.xml.validators.LongValidator fieldValidator = null;
    fieldClass = long.class;
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl longFieldDescriptor0 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(fieldClass, "_cacheId", "cacheId", org.exolab.castor.xml.NodeType.Attribute);
    fieldDescriptor = longFieldDescriptor0;
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
      {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache) object;
        // Returns null when hasCacheId is false, so an unset value is not reported as 0;
        // setRequired(true) below makes that missing value a validation failure.
        if ( ! target.hasCacheId())
          return null;
        return new java.lang.Long(target.getCacheId());
      }
      public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
      {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache) object;
          // Needs a Long. Null or another type fails the cast, and every exception becomes an
          // IllegalStateException holding only its toString text.
          target.setCacheId( ((java.lang.Long)value).longValue());
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public java.lang.Object newInstance( java.lang.Object parent ) {
        return new java.lang.Long(0);
      }
    };
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setHandler( (org.exolab.castor.xml.XMLFieldHandler) handler );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setRequired( true );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setMultivalued( false );
    // Added before its validator; the later setValidator reaches it because it changes this same
    // object.
    addFieldDescriptor(fieldDescriptor);

    fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
    // cacheId must occur exactly once.
    fieldValidator2.setMinOccurs(1);
    { //-- local scope
      fieldValidator = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setMinInclusive(0);
      // The range 0 to 4294967295 (2^32 - 1) rejects, for example, -1 or 4294967296.
      fieldValidator.setMaxInclusive(4294967295L);
      fieldValidator2.setValidator(fieldValidator);
    }
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setValidator(fieldValidator2);
    fieldClass = java.lang.String.class;
    // id holds a String in _id, and its namespace is set below to the relationships namespace, not
    // the spreadsheetml one.
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl elementDescriptor1 = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(fieldClass, "_id", "id", org.exolab.castor.xml.NodeType.Attribute);
    fieldDescriptor = elementDescriptor1;
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
      {
        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache) object;
        // No has-check is used for this object-typed value: whatever getId returns, null included,
        // is passed on.
        return target.getId();
      }
      public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
      {
        try {
          org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCache) object;
          target.setId( (java.lang.String) value);
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }
      public java.lang.Object newInstance( java.lang.Object parent ) {
        // Returns null because the value arrives as a finished String through setValue, so there
        // is nothing to pre-build.
        return null;
      }
    };
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setHandler( (org.exolab.castor.xml.XMLFieldHandler) handler );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setImmutable( true );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setNameSpaceURI( "http://schemas.openxmlformats.org/officeDocument/2006/relationships" );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setRequired( true );
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setMultivalued( false );
    addFieldDescriptor(fieldDescriptor);

    fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
    // Like cacheId, id must appear once.
    fieldValidator2.setMinOccurs(1);
    { //-- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator2.setValidator(typeValidator);
      // Whitespace is preserved, so leading, trailing or repeated spaces in id are not collapsed
      // or stripped.
      typeValidator.setWhiteSpace("preserve");
    }
    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) fieldDescriptor).setValidator(fieldValidator2);
  }

}
