/*
 * Castor XML descriptor for the sheetView element, bound to CT_ChartsheetViewsSheetView. super()
 * runs the full chartsheet-view constructor, registering the tabSelected, zoomScale,
 * workbookViewId, zoomToFit and extLst fields with their handlers and validators. This class then
 * overrides only the XML name, namespace and Java class, using shadowing fields set in its
 * constructor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class CT_ChartsheetViewsSheetViewDescriptor extends CT_ChartsheetViewDescriptor {
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

    public CT_ChartsheetViewsSheetViewDescriptor() {
        super();
        // This builds a second, complete CT_ChartsheetViewDescriptor and registers it as the
        // unflattened base type.
        this.setExtendsWithoutFlatten(new CT_ChartsheetViewDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "sheetView";
        _elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        // _identity is null, and the parent's getIdentity returns its own unassigned _identity, so
        // the result here is null.
        return (_identity == null) ? super.getIdentity() : _identity;
    }

    public Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewsSheetView.class;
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
