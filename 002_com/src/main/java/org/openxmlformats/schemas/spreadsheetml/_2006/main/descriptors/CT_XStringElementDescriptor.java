/*
 * Describes for Castor how CT_XStringElement maps to XML: a single string attribute v in the
 * spreadsheetml main namespace that must be present. The constructor builds that field descriptor
 * with a handler for the v property, marks it required with a minimum of one occurrence, registers
 * it and attaches a whitespace-preserving string validator.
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
import org.exolab.castor.xml.validators.StringValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XStringElement;

public class CT_XStringElementDescriptor extends XMLClassDescriptorImpl {
   private String _nsPrefix;
   private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   private String _xmlName = "CT_XStringElement";
   private boolean _elementDefinition = false;
   private XMLFieldDescriptor _identity;

   public AccessMode getAccessMode() {
      return null;
   }

   public FieldDescriptor getIdentity() {
      // No identity is assigned in this class, so this returns null.
      return this._identity;
   }

   public Class getJavaClass() {
      return CT_XStringElement.class;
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

   public CT_XStringElementDescriptor() {
      super();
      XMLFieldDescriptorImpl desc = null;
      XMLFieldHandler handler = null;
      FieldValidator fieldValidator = null;
      desc = new XMLFieldDescriptorImpl(String.class, "_v", "v", NodeType.Attribute);
      desc.setImmutable(true);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            return ((CT_XStringElement)object).getV();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               ((CT_XStringElement)object).setV((String)value);
            } catch (Exception e) {
               // Any exception from the cast or setV becomes an IllegalStateException holding only
               // the original exception's text.
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // No child object is created; the value is the String itself.
            return null;
         }
      };
      desc.setHandler(handler);
      // Required, together with minOccurs 1 below, makes validation fail when v is absent or null.
      desc.setRequired(true);
      desc.setMultivalued(false);
      this.addFieldDescriptor(desc);
      fieldValidator = new FieldValidator();
      fieldValidator.setMinOccurs(1);
      { StringValidator fieldValidator1 = new StringValidator();
         fieldValidator.setValidator(fieldValidator1);
         // Preserve keeps whitespace in v unchanged, so a value of two spaces stays two spaces.
         fieldValidator1.setWhiteSpace("preserve");
         desc.setValidator(fieldValidator);
      }

   }
}
