/*
 * Castor XML descriptor for the CT_ChartsheetView complex type, telling the marshaller how to read
 * and write each part of a chartsheet view. The constructor registers four attributes
 * (tabSelected, zoomScale, workbookViewId, zoomToFit) and one child element, extLst. Each one gets
 * an anonymous handler that maps between XML values and the typed getters and setters, plus a
 * FieldValidator holding its type checks and occurrence rules. Element descriptors such as the one
 * for sheetView extend this class, inherit these fields and override only the name-related
 * getters.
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
import org.exolab.castor.xml.validators.BooleanValidator;
import org.exolab.castor.xml.validators.LongValidator;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetView;

public class CT_ChartsheetViewDescriptor extends XMLClassDescriptorImpl {
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

    public CT_ChartsheetViewDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // The type name is used as the XML name, and the elementDefinition flag is false, because
        // this describes a schema type, not a concrete element.
        _xmlName = "CT_ChartsheetView";
        _elementDefinition = false;
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator validator = null;
        // Complex type has no identity.
        this.setCompositorAsSequence();
        // -- initialize attribute descriptors
        // -- _tabSelected
        desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_tabSelected", "tabSelected", NodeType.Attribute);
        // Returns null while tabSelected was never set, so the marshaller leaves the attribute out
        // instead of writing false.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                CT_ChartsheetView target = (CT_ChartsheetView) object;
                if (!target.hasTabSelected()) {
                    return null;
                } else {
                    return (target.getTabSelected() ? Boolean.TRUE : Boolean.FALSE);
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetView target = (CT_ChartsheetView) object;
                    // if field has a default value and incoming
                    // value is null, set it to the default value.
                    if (value == null) {
                        // A null value calls deleteTabSelected and returns early, so nothing is
                        // unboxed and no false is stored.
                        target.deleteTabSelected();
                        return;
                    }
                    target.setTabSelected(((Boolean) value).booleanValue());
                } catch (Exception ex) {
                    // Any failure, such as a non-Boolean value causing a ClassCastException, is
                    // rethrown as IllegalStateException carrying only the original exception's
                    // text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // No instance is created for this primitive attribute; the value is built from the
            // attribute text instead.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // -- validation code for: _tabSelected
        validator = new FieldValidator();
        { // -- local scope
            // The BooleanValidator is the only check here: there is no range and no minOccurs, so
            // the attribute is optional.
            BooleanValidator typeValidator = new BooleanValidator();
            validator.setValidator(typeValidator);
        }
        desc.setValidator(validator);
        // -- _zoomScale
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_zoomScale", "zoomScale", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                CT_ChartsheetView target = (CT_ChartsheetView) object;
                if (!target.hasZoomScale()) {
                    return null;
                } else {
                    // The primitive is boxed only when the attribute is present; an unset
                    // zoomScale yields null and is not written.
                    return new Long(target.getZoomScale());
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetView target = (CT_ChartsheetView) object;
                    // There is no null branch: a null value fails when it is unboxed and reaches
                    // the caller as IllegalStateException from the catch below.
                    target.setZoomScale(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                // Supplies Long 0 as the starting instance for this numeric field.
                return new Long(0);
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // -- validation code for: _zoomScale
        validator = new FieldValidator();
        { // -- local scope
            LongValidator typeValidator = new LongValidator();
            validator.setValidator(typeValidator);
            typeValidator.setMinInclusive(0);
            // The bounds 0 to 4294967295 (2^32 - 1) allow exactly the unsigned 32-bit range. For
            // example, 4294967295 passes, while -1 or 4294967296 fail validation.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(validator);
        // -- _workbookViewId
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_workbookViewId", "workbookViewId", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                CT_ChartsheetView target = (CT_ChartsheetView) object;
                if (!target.hasWorkbookViewId()) {
                    return null;
                } else {
                    // An unset workbookViewId yields null here, which the required flag and
                    // minOccurs below count as missing.
                    return new Long(target.getWorkbookViewId());
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetView target = (CT_ChartsheetView) object;
                    // As with zoomScale, a null value fails on unboxing and becomes
                    // IllegalStateException.
                    target.setWorkbookViewId(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new Long(0);
            }
        };
        desc.setHandler(handler);
        // Of the four attributes, only workbookViewId is marked required.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // -- validation code for: _workbookViewId
        validator = new FieldValidator();
        { // -- local scope
            // minOccurs 1 means a view without workbookViewId fails validation, because getValue
            // reports it as null.
            validator.setMinOccurs(1);
        } // -- local scope
        {// -- local scope
            LongValidator typeValidator = new LongValidator();
            validator.setValidator(typeValidator);
            typeValidator.setMinInclusive(0);
            // The same unsigned 32-bit range as zoomScale applies.
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(validator);
        // -- _zoomToFit
        desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_zoomToFit", "zoomToFit", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                CT_ChartsheetView target = (CT_ChartsheetView) object;
                if (!target.hasZoomToFit()) {
                    return null;
                } else {
                    return (target.getZoomToFit() ? Boolean.TRUE : Boolean.FALSE);
                }
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetView target = (CT_ChartsheetView) object;
                    // if field has a default value and incoming
                    // value is null, set it to the default value.
                    if (value == null) {
                        // As with tabSelected, a null value clears the flag through
                        // deleteZoomToFit instead of storing false.
                        target.deleteZoomToFit();
                        return;
                    }
                    target.setZoomToFit(((Boolean) value).booleanValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // -- validation code for: _zoomToFit
        validator = new FieldValidator();
        { // -- local scope
            BooleanValidator typeValidator = new BooleanValidator();
            validator.setValidator(typeValidator);
        }
        desc.setValidator(validator);
        // -- initialize element descriptors
        // -- CT_ChartsheetViewExtLst
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewExtLst.class,
                "_CT_ChartsheetViewExtLst", "extLst", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                CT_ChartsheetView target = (CT_ChartsheetView) object;
                // Returns the stored child object, or null when there is none, in which case no
                // extLst element is emitted.
                return target.getCT_ChartsheetViewExtLst();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetView target = (CT_ChartsheetView) object;
                    // The field is single-valued, so each call replaces any earlier extension
                    // list.
                    target.setCT_ChartsheetViewExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewExtLst) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                // Creates an empty extension list, which the unmarshaller then fills from the
                // extLst element.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewExtLst();
            }
        };
        desc.setHandler(handler);
        // The child element has to carry the spreadsheetml main namespace to match this
        // descriptor.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // -- validation code for: CT_ChartsheetViewExtLst
        validator = new FieldValidator();
        // This validator has no minOccurs and no type validator, so extLst is optional and goes
        // unchecked here.
        desc.setValidator(validator);
    }

    // --CT_ChartsheetViewDescriptor()

    public AccessMode getAccessMode() {
        // No access mode is supplied; null is returned.
        return null;
    }

    public FieldDescriptor getIdentity() {
        // _identity is never assigned, so this returns null, and subclasses that fall back to it
        // get null too.
        return _identity;
    }

    public Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetView.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    public TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator, so instances are checked against the field
        // validators registered in the constructor.
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
