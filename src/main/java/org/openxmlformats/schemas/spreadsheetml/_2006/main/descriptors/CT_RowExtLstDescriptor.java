/*
 * Describes the extLst element to Castor by building on the generic extension-list descriptor. The
 * constructor links a new CT_ExtensionListDescriptor as its base, then sets the main namespace,
 * the element name extLst and the top-level element flag. getJavaClass ties the descriptor to
 * CT_RowExtLst. getIdentity falls back to the base descriptor's identity, because this class never
 * assigns its own _identity.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_RowExtLstDescriptor extends
      org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors.CT_ExtensionListDescriptor {
   private java.lang.String _nsPrefix;

   private java.lang.String _nsURI;

   private java.lang.String _xmlName;

   private boolean _elementDefinition;

   private org.exolab.castor.xml.XMLFieldDescriptor _identity;

   public CT_RowExtLstDescriptor() {
      super();
      // Extending without flattening keeps the base descriptor's fields in the base rather than
      // copying them here.
      setExtendsWithoutFlatten(new CT_ExtensionListDescriptor());
      _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
      _xmlName = "extLst";
      // True because this descriptor stands for the extLst element itself, unlike
      // CT_RowDescriptor, which describes a type.
      _elementDefinition = true;
   }

   @Override
   public org.exolab.castor.mapping.AccessMode getAccessMode() {
      return null;
   }

   @Override
   public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
      return _identity == null ? super.getIdentity() : _identity;
   }

   @Override
   public java.lang.Class getJavaClass() {
      return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowExtLst.class;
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
