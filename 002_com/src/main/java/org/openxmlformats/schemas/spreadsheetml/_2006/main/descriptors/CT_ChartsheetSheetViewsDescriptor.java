/*
 * Castor XML descriptor for the sheetViews element, bound to CT_ChartsheetSheetViews. super()
 * builds the chartsheet-views field set, including the required sheetView list and the optional
 * extLst. The constructor then sets the element name and namespace. These private fields shadow
 * the parent's, so getXMLName reports sheetViews rather than the type name.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class CT_ChartsheetSheetViewsDescriptor extends CT_ChartsheetViewsDescriptor {
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

    public CT_ChartsheetSheetViewsDescriptor() {
        super();
        // The base is linked as a fresh descriptor instance without flattening, while super() has
        // already supplied the fields.
        this.setExtendsWithoutFlatten(new CT_ChartsheetViewsDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "sheetViews";
        _elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        // With _identity left null, identity falls back to the parent, which has none of its own.
        return (_identity == null) ? super.getIdentity() : _identity;
    }

    public Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetViews.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    public TypeValidator getValidator() {
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
