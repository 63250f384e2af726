/*
 * Tells Castor how a CT_RowFields object maps to XML: an optional count attribute followed by one
 * or more field child elements in the spreadsheetml main namespace. The constructor builds one
 * field descriptor for each XML node. Each descriptor pairs an anonymous handler, which reads,
 * writes and creates values on the CT_RowFields instance, with a validator that holds the schema
 * limits. The overridden getters return fixed metadata that Castor uses to match this descriptor
 * to CT_RowFields and to name it.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowFields;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowFieldsField;

public class CT_RowFieldsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
   /**
    * Never assigned in this class, so getNameSpacePrefix always returns null.
    */
   private java.lang.String _nsPrefix;

   private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

   private java.lang.String _xmlName = "CT_RowFields";

   /**
    * False because this describes the CT_RowFields complex type rather than a top-level element.
    */
   private boolean _elementDefinition = false;

   /**
    * Never assigned, so getIdentity returns null and the type has no identity field.
    */
   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

   public CT_RowFieldsDescriptor() {
      super();
      // Sequence compositor: child elements are expected in the order their descriptors are added
      // below.
      setCompositorAsSequence();
      org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
      org.exolab.castor.xml.XMLFieldHandler handler = null;
      org.exolab.castor.xml.FieldValidator fieldValidator = null;
      // -- initialize attribute descriptors
      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_count", "count",
            org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_RowFields fields = (CT_RowFields) object;
            // Returning null when count is unset keeps the attribute out of the output instead of
            // writing a default 0.
            if (!fields.hasCount()) {
               return null;
            }
            return Long.valueOf(fields.getCount());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               ((CT_RowFields) object).setCount((Long) value);
            } catch (Exception e) {
               // Any failure, such as a value that is not a Long, is rethrown as
               // IllegalStateException carrying only the original exception's text.
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // Supplies a boxed zero when a fresh value is needed for the primitive long field.
            return Long.valueOf(0L);
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.LongValidator typeValidator1 = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setValidator(typeValidator1);
      // The bounds 0 and 0xFFFFFFFF (4294967295) hold count to the unsigned 32-bit range, so
      // 4294967296 or -1 fails validation.
      final java.lang.Long min1 = Long.valueOf(0);
      typeValidator1.setMinInclusive(min1.longValue());
      final java.lang.Long max1 = Long.valueOf(0xFFFFFFFFL);
      typeValidator1.setMaxInclusive(max1.longValue());
      desc.setValidator(fieldValidator);
      // -- initialize element descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowFieldsField.class, "_CT_RowFieldsFieldList",
            "field", org.exolab.castor.xml.NodeType.Element);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            return ((CT_RowFields) object).getCT_RowFieldsField();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            // Appends rather than replaces, so each field element that is read adds one entry to
            // the list.
            try {
               ((CT_RowFields) object).addCT_RowFieldsField((CT_RowFieldsField) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
            // Clears the whole list, so later setValue calls rebuild it from empty.
            try {
               ((CT_RowFields) object).removeAllCT_RowFieldsField();
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return new CT_RowFieldsField();
         }
      };
      desc.setHandler(handler);
      desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");

      // Together with minOccurs 1 below, this makes a CT_RowFields that has no field child fail
      // validation.
      desc.setRequired(true);
      desc.setMultivalued(true);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      fieldValidator.setMinOccurs(1);
      desc.setValidator(fieldValidator);
   }

   @Override
   public org.exolab.castor.mapping.AccessMode getAccessMode() {
      // No access mode is declared for this type.
      return null;
   }

   @Override
   public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
      return _identity;
   }

   @Override
   public java.lang.Class getJavaClass() {
      return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowFields.class;
   }

   @Override
   public java.lang.String getNameSpacePrefix() {
      return _nsPrefix;
   }

   @Override
   public java.lang.String getNameSpaceURI() {
      return _nsURI;
   }

   @Override
   public org.exolab.castor.xml.TypeValidator getValidator() {
      // The descriptor acts as its own type validator and checks instances against the field
      // validators set up in the constructor.
      return this;
   }

   @Override
   public java.lang.String getXMLName() {
      return _xmlName;
   }

   @Override
   public boolean isElementDefinition() {
      return _elementDefinition;
   }

}
