/*
 * Tells Castor how a CT_Row object maps to XML: twelve attributes followed by any number of c
 * elements and an optional extLst element. The constructor adds one field descriptor for each node
 * in that order. Each descriptor gets an anonymous handler that reads, writes and creates values
 * on the CT_Row, plus a validator that holds type checks and bounds. Optional attributes report
 * null from getValue when unset, which keeps them out of the output. The overridden getters return
 * fixed metadata so Castor can match this descriptor to CT_Row and name it.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.C;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Row;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowExtLst;

public class CT_RowDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
   /**
    * Never assigned in this class, so getNameSpacePrefix always returns null.
    */
   private java.lang.String _nsPrefix;

   private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

   private java.lang.String _xmlName = "CT_Row";

   /**
    * False because this describes the CT_Row complex type rather than a top-level element.
    */
   private boolean _elementDefinition = false;

   /**
    * Never assigned, so getIdentity returns null.
    */
   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

   public CT_RowDescriptor() {
      super();
      // Sequence compositor: the c elements must come before extLst, which matches the order in
      // which their descriptors are added.
      setCompositorAsSequence();
      org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
      org.exolab.castor.xml.XMLFieldHandler handler = null;
      org.exolab.castor.xml.FieldValidator fieldValidator = null;
      // -- initialize attribute descriptors
      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_r", "r",
            org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // An unset r yields null, so the attribute is left out on output rather than written
            // as 0.
            if (!row.hasR()) {
               return null;
            }
            return Long.valueOf(row.getR());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            // This handler has no null branch, unlike the ht and boolean handlers, and casts the
            // value straight to Long.
            try {
               ((CT_Row) object).setR((Long) value);
            } catch (Exception e) {
               // Failures surface as IllegalStateException that carries only the original
               // exception's text, and every handler in this constructor does the same.
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // A boxed zero is the fresh value handed out for the primitive long field.
            return Long.valueOf(0L);
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.LongValidator typeValidator1 = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setValidator(typeValidator1);
      // r is limited to 0 through 0xFFFFFFFF (4294967295), the unsigned 32-bit range, so
      // 4294967296 fails validation.
      final java.lang.Long min1 = Long.valueOf(0);
      typeValidator1.setMinInclusive(min1.longValue());
      final java.lang.Long max1 = Long.valueOf(0xFFFFFFFFL);
      typeValidator1.setMaxInclusive(max1.longValue());
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_spansList", "spans",
            org.exolab.castor.xml.NodeType.Attribute);
      // Marked immutable because its values are Strings, which cannot be changed in place.
      desc.setImmutable(true);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            // Returns the whole spans collection, because this attribute field is multivalued and
            // each entry is one value.
            return ((CT_Row) object).getSpans();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            // Each value that is read is appended, so the list builds up entry by entry.
            try {
               ((CT_Row) object).addSpans((String) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
            // Clearing the list lets it be refilled from empty.
            try {
               ((CT_Row) object).removeAllSpans();
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // No default instance: a spans value exists only once it has been read.
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(true);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      // minOccurs 0 makes spans optional.
      fieldValidator.setMinOccurs(0);
      final org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator.setValidator(typeValidator2);
      // Whitespace in spans is kept exactly as given instead of being collapsed or trimmed.
      typeValidator2.setWhiteSpace("preserve");
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_s", "s",
            org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // Same pattern as r: an unset s gives null and is not written.
            if (!row.hasS()) {
               return null;
            }
            return Long.valueOf(row.getS());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               ((CT_Row) object).setS((Long) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return Long.valueOf(0L);
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.LongValidator typeValidator3 = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setValidator(typeValidator3);
      // s has the same unsigned 32-bit range as r, 0 through 4294967295.
      final java.lang.Long min2 = Long.valueOf(0);
      typeValidator3.setMinInclusive(min2.longValue());
      final java.lang.Long max2 = Long.valueOf(0xFFFFFFFFL);
      typeValidator3.setMaxInclusive(max2.longValue());
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_customFormat", "customFormat",
            org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            if (!row.hasCustomFormat()) {
               return null;
            }
            // Maps to the shared Boolean.TRUE or Boolean.FALSE instances; an unset flag has
            // already returned null above.
            return row.getCustomFormat() ? Boolean.TRUE : Boolean.FALSE;
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               // A null value clears the attribute through deleteCustomFormat rather than being
               // passed on. ht and each of the other boolean attributes handle null the same way,
               // while r, s and outlineLevel do not.
               if (value == null) {
                  row.deleteCustomFormat();
                  return;
               }
               row.setCustomFormat((Boolean) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // No default value is made for this attribute, and the same holds for ht and the other
            // boolean attributes.
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      // Only the boolean type check applies, with no bounds.
      final org.exolab.castor.xml.validators.BooleanValidator typeValidator4 = new org.exolab.castor.xml.validators.BooleanValidator();
      fieldValidator.setValidator(typeValidator4);
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_ht", "ht",
            org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // ht is stored as a double, and an unset value gives null.
            if (!row.hasHt()) {
               return null;
            }
            return Double.valueOf(row.getHt());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               if (value == null) {
                  // Null clears ht rather than storing a value.
                  row.deleteHt();
                  return;
               }
               row.setHt((Double) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.DoubleValidator typeValidator5 = new org.exolab.castor.xml.validators.DoubleValidator();
      fieldValidator.setValidator(typeValidator5);
      // Bounds of minus and plus Double.MAX_VALUE admit every finite double, including negative
      // ones; infinities lie outside them.
      final java.lang.Double min3 = Double.valueOf(-Double.MAX_VALUE);
      typeValidator5.setMinInclusive(min3.doubleValue());
      final java.lang.Double max3 = Double.valueOf(Double.MAX_VALUE);
      typeValidator5.setMaxInclusive(max3.doubleValue());
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_hidden", "hidden",
            org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // Same presence check as the other flags: if hidden is unset, the attribute is not
            // written.
            if (!row.hasHidden()) {
               return null;
            }
            return row.getHidden() ? Boolean.TRUE : Boolean.FALSE;
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               if (value == null) {
                  // Null removes hidden from the row.
                  row.deleteHidden();
                  return;
               }
               row.setHidden((Boolean) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.BooleanValidator typeValidator6 = new org.exolab.castor.xml.validators.BooleanValidator();
      fieldValidator.setValidator(typeValidator6);
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_customHeight",
            "customHeight", org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // If customHeight is unset, it is omitted from the output.
            if (!row.hasCustomHeight()) {
               return null;
            }
            return row.getCustomHeight() ? Boolean.TRUE : Boolean.FALSE;
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               if (value == null) {
                  // Null removes customHeight from the row.
                  row.deleteCustomHeight();
                  return;
               }
               row.setCustomHeight((Boolean) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.BooleanValidator typeValidator7 = new org.exolab.castor.xml.validators.BooleanValidator();
      fieldValidator.setValidator(typeValidator7);
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Short.TYPE, "_outlineLevel",
            "outlineLevel", org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // outlineLevel is kept as a short, and an unset value gives null.
            if (!row.hasOutlineLevel()) {
               return null;
            }
            return Short.valueOf(row.getOutlineLevel());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            // Like r and s, there is no null branch, so the value is cast to Short directly.
            try {
               ((CT_Row) object).setOutlineLevel((Short) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // A boxed short zero; the cast is needed because a bare 0 literal is an int.
            return Short.valueOf((short) 0);
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.ShortValidator typeValidator8 = new org.exolab.castor.xml.validators.ShortValidator();
      fieldValidator.setValidator(typeValidator8);
      // outlineLevel must lie in 0 through 0xFF (255), so 256 or -1 fails validation.
      final java.lang.Short min4 = Short.valueOf((short) 0);
      typeValidator8.setMinInclusive(min4.shortValue());
      final java.lang.Short max4 = Short.valueOf((short) 0xFF);
      typeValidator8.setMaxInclusive(max4.shortValue());
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_collapsed",
            "collapsed", org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // If collapsed is unset, it is omitted from the output.
            if (!row.hasCollapsed()) {
               return null;
            }
            return row.getCollapsed() ? Boolean.TRUE : Boolean.FALSE;
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               if (value == null) {
                  // Null removes collapsed from the row.
                  row.deleteCollapsed();
                  return;
               }
               row.setCollapsed((Boolean) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.BooleanValidator typeValidator9 = new org.exolab.castor.xml.validators.BooleanValidator();
      fieldValidator.setValidator(typeValidator9);
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_thickTop",
            "thickTop", org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // If thickTop is unset, it is omitted from the output.
            if (!row.hasThickTop()) {
               return null;
            }
            return row.getThickTop() ? Boolean.TRUE : Boolean.FALSE;
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               if (value == null) {
                  // Null removes thickTop from the row.
                  row.deleteThickTop();
                  return;
               }
               row.setThickTop((Boolean) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.BooleanValidator typeValidator10 = new org.exolab.castor.xml.validators.BooleanValidator();
      fieldValidator.setValidator(typeValidator10);
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_thickBot",
            "thickBot", org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // If thickBot is unset, it is omitted from the output.
            if (!row.hasThickBot()) {
               return null;
            }
            return row.getThickBot() ? Boolean.TRUE : Boolean.FALSE;
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               if (value == null) {
                  // Null removes thickBot from the row.
                  row.deleteThickBot();
                  return;
               }
               row.setThickBot((Boolean) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.BooleanValidator typeValidator11 = new org.exolab.castor.xml.validators.BooleanValidator();
      fieldValidator.setValidator(typeValidator11);
      desc.setValidator(fieldValidator);
      // -- initialize attribute descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_ph", "ph",
            org.exolab.castor.xml.NodeType.Attribute);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_Row row = (CT_Row) object;
            // If ph is unset, it is omitted from the output.
            if (!row.hasPh()) {
               return null;
            }
            return row.getPh() ? Boolean.TRUE : Boolean.FALSE;
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_Row row = (CT_Row) object;
               if (value == null) {
                  // Null removes ph from the row.
                  row.deletePh();
                  return;
               }
               row.setPh((Boolean) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      final org.exolab.castor.xml.validators.BooleanValidator typeValidator12 = new org.exolab.castor.xml.validators.BooleanValidator();
      fieldValidator.setValidator(typeValidator12);
      desc.setValidator(fieldValidator);
      // -- initialize element descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.C.class, "_cList", "c",
            org.exolab.castor.xml.NodeType.Element);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            // Returns the whole collection of cells, and one c element is written for each entry.
            return ((CT_Row) object).getC();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            // Each c element that is read is appended, so the list keeps document order.
            try {
               ((CT_Row) object).addC((C) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
            // Removes every cell so the list can be refilled.
            try {
               ((CT_Row) object).removeAllC();
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // A fresh C is created for each c element before its contents are read.
            return new C();
         }
      };
      desc.setHandler(handler);
      // Child elements carry the main spreadsheetml namespace explicitly, the same URI as _nsURI.
      desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
      desc.setMultivalued(true);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      // Multivalued, minOccurs 0 and not marked required, so a row with no c elements is valid.
      fieldValidator.setMinOccurs(0);
      desc.setValidator(fieldValidator);
      // -- initialize element descriptors

      desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowExtLst.class, "_CT_RowExtLst", "extLst",
            org.exolab.castor.xml.NodeType.Element);
      handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            // There is a single extLst child, which is whatever CT_Row currently holds.
            return ((CT_Row) object).getCT_RowExtLst();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            // A setter rather than an add, so the field holds one extLst.
            try {
               ((CT_Row) object).setCT_RowExtLst((CT_RowExtLst) value);
            } catch (Exception e) {
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // A fresh CT_RowExtLst is created for the extLst element before its contents are read.
            return new CT_RowExtLst();
         }
      };
      desc.setHandler(handler);
      desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
      desc.setMultivalued(false);
      addFieldDescriptor(desc);

      fieldValidator = new org.exolab.castor.xml.FieldValidator();
      // A default validator with no setRequired call, so extLst may be left out.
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
      // Ties this descriptor to CT_Row so that it is used for that class.
      return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Row.class;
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
      // The descriptor is its own type validator and runs the field validators built in the
      // constructor.
      return this;
   }

   @Override
   public java.lang.String getXMLName() {
      // Returns the schema type name CT_Row held in _xmlName.
      return _xmlName;
   }

   @Override
   public boolean isElementDefinition() {
      return _elementDefinition;
   }

}
