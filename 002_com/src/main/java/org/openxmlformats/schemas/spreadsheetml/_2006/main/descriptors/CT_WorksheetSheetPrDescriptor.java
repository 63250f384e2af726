/*
 * Maps the sheetPr element in the spreadsheetml main namespace onto CT_WorksheetSheetPr for
 * Castor, inheriting the field descriptors of the CT_SheetPr type it extends. The constructor
 * fixes the element name, namespace and element flag, and the getters hand those values back to
 * the marshalling framework.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetSheetPr;

public class CT_WorksheetSheetPrDescriptor extends CT_SheetPrDescriptor {
   private String _nsPrefix;
   private String _nsURI;
   private String _xmlName;
   private boolean _elementDefinition;
   private XMLFieldDescriptor _identity;

   public AccessMode getAccessMode() {
      return null;
   }

   public FieldDescriptor getIdentity() {
      // Uses the parent descriptor's identity whenever this class's own identity field is null.
      return this._identity == null ? super.getIdentity() : this._identity;
   }

   public Class getJavaClass() {
      return CT_WorksheetSheetPr.class;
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

   public CT_WorksheetSheetPrDescriptor() {
      super();
      this._elementDefinition = false;
      this.setExtendsWithoutFlatten(new CT_SheetPrDescriptor());
      this._nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
      this._xmlName = "sheetPr";
      // Replaces the false set earlier, so the descriptor reports a named element instead of a
      // bare type.
      this._elementDefinition = true;
   }
}
