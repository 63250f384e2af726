/*
 * Maps the alignment element of the spreadsheetml main namespace onto CT_XfAlignment for Castor,
 * reusing the cell alignment attributes defined by the CT_CellAlignment descriptor it extends. The
 * constructor links that base descriptor and sets the element name, namespace and element flag
 * returned by the getters.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_XfAlignment;

public class CT_XfAlignmentDescriptor extends CT_CellAlignmentDescriptor {
   private String _nsPrefix;
   private String _nsURI;
   private String _xmlName;
   private boolean _elementDefinition;
   private XMLFieldDescriptor _identity;

   public AccessMode getAccessMode() {
      return null;
   }

   public FieldDescriptor getIdentity() {
      // Defers to the base descriptor's identity while this class's own identity field is null.
      return this._identity == null ? super.getIdentity() : this._identity;
   }

   public Class getJavaClass() {
      return CT_XfAlignment.class;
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

   public CT_XfAlignmentDescriptor() {
      super();
      this._elementDefinition = false;
      this.setExtendsWithoutFlatten(new CT_CellAlignmentDescriptor());
      this._nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
      this._xmlName = "alignment";
      // Ends true, replacing the false set before the base was linked.
      this._elementDefinition = true;
   }
}
