/*
 * Castor XML descriptor for the sheetProtection element in the spreadsheetml main namespace, bound
 * to CT_ChartsheetSheetProtection. Its field descriptors all come from the chartsheet-protection
 * type descriptor through super(). This class only replaces the element name, namespace and Java
 * class, which the getters read from fields set once in the constructor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class CT_ChartsheetSheetProtectionDescriptor extends CT_ChartsheetProtectionDescriptor {
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

    public CT_ChartsheetSheetProtectionDescriptor() {
        super();
        // Registers a second, separate parent-type descriptor as the extended base, without
        // flattening its fields into this one.
        this.setExtendsWithoutFlatten(new CT_ChartsheetProtectionDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "sheetProtection";
        _elementDefinition = true;
    }

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        // _identity is assigned nowhere in this class, so the parent descriptor decides the
        // identity.
        return (_identity == null) ? super.getIdentity() : _identity;
    }

    public Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetSheetProtection.class;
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
