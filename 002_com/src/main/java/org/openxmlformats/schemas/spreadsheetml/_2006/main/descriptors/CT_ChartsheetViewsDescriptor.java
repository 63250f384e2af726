/*
 * Castor XML descriptor for the CT_ChartsheetViews complex type: a list of one or more sheetView
 * children, optionally followed by a single extLst. The sequence compositor, together with the
 * registration order, puts sheetView entries before extLst. The sheetView handler accumulates
 * entries one at a time on unmarshal and can clear them all through resetValue. Its validator
 * requires at least one entry. The extLst handler holds a single optional object.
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
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViews;

public class CT_ChartsheetViewsDescriptor extends XMLClassDescriptorImpl {
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

    public CT_ChartsheetViewsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        // The type name is used as the XML name, with the elementDefinition flag false; the
        // sheetViews element descriptor overrides both.
        _xmlName = "CT_ChartsheetViews";
        _elementDefinition = false;
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator validator = null;
        // Complex type has no identity.
        this.setCompositorAsSequence();
        // -- initialize element descriptors
        // -- _CT_ChartsheetViewsSheetViewList
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewsSheetView.class,
                "_CT_ChartsheetViewsSheetViewList", "sheetView", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                CT_ChartsheetViews target = (CT_ChartsheetViews) object;
                // Returns the target's whole sheetView collection, and the marshaller writes one
                // sheetView element for each entry.
                return target.getCT_ChartsheetViewsSheetView();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetViews target = (CT_ChartsheetViews) object;
                    // Appends rather than replaces. The unmarshaller calls this once per sheetView
                    // element, so three elements produce three calls and three entries in document
                    // order.
                    target.addCT_ChartsheetViewsSheetView((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewsSheetView) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empties the entire list in one step, because setValue can only add entries and
            // cannot remove them.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetViews target = (CT_ChartsheetViews) object;
                    target.removeAllCT_ChartsheetViewsSheetView();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                // Each sheetView element gets its own new CT_ChartsheetViewsSheetView for the
                // unmarshaller to fill.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewsSheetView();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setRequired(true);
        // The field is both required and multivalued: a collection that must not be empty.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // -- validation code for: _CT_ChartsheetViewsSheetViewList
        validator = new FieldValidator();
        { // -- local scope
            // At least one sheetView must be present, so an empty list fails validation. No
            // maximum is set, so any count above zero passes.
            validator.setMinOccurs(1);
        }
        desc.setValidator(validator);
        // -- _CT_ChartsheetViewsExtLst
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewsExtLst.class,
                "_CT_ChartsheetViewsExtLst", "extLst", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                CT_ChartsheetViews target = (CT_ChartsheetViews) object;
                return target.getCT_ChartsheetViewsExtLst();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    CT_ChartsheetViews target = (CT_ChartsheetViews) object;
                    // The extLst field is single-valued, so a later call overwrites the earlier
                    // list.
                    target.setCT_ChartsheetViewsExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewsExtLst) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                // Creates an empty views-level extension list for the unmarshaller to fill.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViewsExtLst();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // -- validation code for: _CT_ChartsheetViewsExtLst
        validator = new FieldValidator();
        // An empty FieldValidator sets no minOccurs, so extLst may be absent.
        desc.setValidator(validator);
    }

    // --CT_ChartsheetViewsDescriptor()

    public AccessMode getAccessMode() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        // _identity is never assigned, so this complex type reports no identity.
        return _identity;
    }

    public Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetViews.class;
    }

    public String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public String getNameSpaceURI() {
        return _nsURI;
    }

    public TypeValidator getValidator() {
        // The descriptor validates instances itself, using the minOccurs rule on sheetView among
        // others.
        return this;
    }

    public String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
