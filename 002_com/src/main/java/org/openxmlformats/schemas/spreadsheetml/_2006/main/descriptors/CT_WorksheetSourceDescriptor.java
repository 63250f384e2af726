/*
 * Describes for Castor how a CT_WorksheetSource object maps to XML: four string attributes, ref,
 * name, sheet and id, none marked required, with id placed in the officeDocument relationships
 * namespace. The constructor builds one field descriptor per attribute, each with an anonymous
 * handler that reads or writes the matching bean property, then registers it and attaches a
 * whitespace-preserving string validator. The same local variables are reused for every attribute,
 * so each descriptor must be fully configured before the variable is reassigned to the next one.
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
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSource;

public class CT_WorksheetSourceDescriptor extends XMLClassDescriptorImpl {
   private String _nsPrefix;
   private String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
   private String _xmlName = "CT_WorksheetSource";
   private boolean _elementDefinition = false;
   private XMLFieldDescriptor _identity;

   public AccessMode getAccessMode() {
      return null;
   }

   public FieldDescriptor getIdentity() {
      // Returns the identity field as is; nothing in this class assigns it, so no attribute serves
      // as the identity.
      return this._identity;
   }

   public Class getJavaClass() {
      return CT_WorksheetSource.class;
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

   public CT_WorksheetSourceDescriptor() {
      super();
      XMLFieldDescriptorImpl desc = null;
      XMLFieldHandler handler = null;
      FieldValidator fieldValidator = null;
      desc = new XMLFieldDescriptorImpl(String.class, "_ref", "ref", NodeType.Attribute);
      desc.setImmutable(true);
      handler = new XMLFieldHandler() {
         public Object getValue(Object object) throws IllegalStateException {
            return ((CT_WorksheetSource)object).getRef();
         }

         public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
            try {
               ((CT_WorksheetSource)object).setRef((String)value);
            } catch (Exception e) {
               // Any failure from the cast or the setter surfaces as an IllegalStateException
               // carrying only the original exception's text; a value that is not a String, for
               // example, fails the cast here.
               throw new IllegalStateException(e.toString());
            }
         }

         public Object newInstance(Object parent) {
            // No child object is created for a plain string attribute.
            return null;
         }
      };
      desc.setHandler(handler);
      desc.setMultivalued(false);
      // The descriptor is registered before its validator is attached; the validator still lands
      // on it because desc keeps pointing at this descriptor until the next attribute is built.
      this.addFieldDescriptor(desc);
      fieldValidator = new FieldValidator();
      { StringValidator fieldValidator1 = new StringValidator();
         fieldValidator.setValidator(fieldValidator1);
         // Preserve keeps spaces, tabs and line breaks in the ref value exactly as read instead of
         // collapsing them.
         fieldValidator1.setWhiteSpace("preserve");
         desc.setValidator(fieldValidator);
         // desc now moves to the name attribute; from here each attribute repeats the same build,
         // register and validate steps.
         desc = new XMLFieldDescriptorImpl(String.class, "_name", "name", NodeType.Attribute);
         desc.setImmutable(true);
         handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
               return ((CT_WorksheetSource)object).getName();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
               try {
                  ((CT_WorksheetSource)object).setName((String)value);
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
         // A fresh StringValidator per attribute keeps one validator object from being shared
         // between two fields.
         fieldValidator1 = new StringValidator();
         fieldValidator.setValidator(fieldValidator1);
         fieldValidator1.setWhiteSpace("preserve");
         desc.setValidator(fieldValidator);
         desc = new XMLFieldDescriptorImpl(String.class, "_sheet", "sheet", NodeType.Attribute);
         desc.setImmutable(true);
         handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
               return ((CT_WorksheetSource)object).getSheet();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
               try {
                  ((CT_WorksheetSource)object).setSheet((String)value);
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
         fieldValidator1 = new StringValidator();
         fieldValidator.setValidator(fieldValidator1);
         fieldValidator1.setWhiteSpace("preserve");
         desc.setValidator(fieldValidator);
         // id follows the same steps but, unlike the other three, is bound to the relationships
         // namespace below.
         desc = new XMLFieldDescriptorImpl(String.class, "_id", "id", NodeType.Attribute);
         desc.setImmutable(true);
         handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
               return ((CT_WorksheetSource)object).getId();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
               try {
                  ((CT_WorksheetSource)object).setId((String)value);
               } catch (Exception e) {
                  throw new IllegalStateException(e.toString());
               }
            }

            public Object newInstance(Object parent) {
               return null;
            }
         };
         desc.setHandler(handler);
         // Puts the id attribute in the relationships namespace, so it is read and written as a
         // namespace-qualified attribute rather than an unqualified id.
         desc.setNameSpaceURI("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
         desc.setMultivalued(false);
         this.addFieldDescriptor(desc);
         fieldValidator = new FieldValidator();
         fieldValidator1 = new StringValidator();
         fieldValidator.setValidator(fieldValidator1);
         fieldValidator1.setWhiteSpace("preserve");
         // Last validator attached; the block then closes with all four descriptors registered in
         // ref, name, sheet, id order.
         desc.setValidator(fieldValidator);
      }

   }
}
