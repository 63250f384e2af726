/*
 * Describes for Castor how CT_X maps to XML: one int attribute v in the spreadsheetml main
 * namespace. The constructor builds the attribute's field descriptor with a handler that bridges
 * the primitive int property and the boxed values the framework passes, registers it, and attaches
 * an integer range validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.IntValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X;

public class CT_XDescriptor extends XMLClassDescriptorImpl {
   private String _nsPrefix;
   private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   private String _xmlName = "CT_X";
   private boolean _elementDefinition = false;
   private XMLFieldDescriptor _identity;

   public AccessMode getAccessMode() {
      return null;
   }

   public FieldDescriptor getIdentity() {
      return this._identity;
   }

   public Class getJavaClass() {
      return CT_X.class;
   }

   public String getNameSpacePrefix() {
      return this._nsPrefix;
   }

   public String getNameSpaceURI() {
      return this._nsURI;
   }

   public TypeValidator getValidator() {
      return this;
   }

   public String getXMLName() {
      return this._xmlName;
   }

   public boolean isElementDefinition() {
      return this._elementDefinition;
   }

   public CT_XDescriptor() {
      super();
      XMLFieldDescriptorImpl desc = null;
      XMLFieldHandler handler = null;
      FieldValidator fieldValidator = null;
      // Integer.TYPE makes the field type primitive int, so the handler has to box on read and
      // unbox on write.
      desc = new XMLFieldDescriptorImpl(Integer.TYPE, "_v", "v", NodeType.Attribute);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            CT_X target = (CT_X)object;
            // An unset v yields null so the attribute is left out; for example, with hasV false
            // nothing is written, while a stored 5 comes back as Integer 5.
            return !target.hasV() ? null : new Integer(target.getV());
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               CT_X target = (CT_X)object;
               // A null value clears the property through deleteV instead of unboxing, which would
               // throw a NullPointerException.
               if (value == null) {
                  target.deleteV();
                  return;
               }

               // The cast and auto-unboxing require an Integer; any other type throws and is
               // rethrown below as an IllegalStateException.
               target.setV((Integer)value);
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
      this.addFieldDescriptor(desc);
      fieldValidator = new FieldValidator();
      { IntValidator fieldValidator1 = new IntValidator();
         fieldValidator.setValidator(fieldValidator1);
         // These bounds equal Integer.MIN_VALUE and Integer.MAX_VALUE, so every int passes the
         // range check.
         fieldValidator1.setMinInclusive(-2147483648);
         fieldValidator1.setMaxInclusive(2147483647);
         desc.setValidator(fieldValidator);
      }

   }
}
