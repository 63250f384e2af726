/*
 * Describes the CT_BookView schema type to Castor. The constructor builds one field descriptor per
 * XML node: thirteen attributes and one extLst child element. Each has an anonymous handler that
 * moves the value between the XML node and the CT_BookView accessors. Handlers for primitive
 * attributes return null when the has* check fails and map a null back to delete*, so an unset
 * attribute is neither written nor filled with a primitive default. visibility is routed through
 * an enum handler, and the getters at the end report the class, namespace and type name.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_BookView: binds each attribute and child element to its accessors.
 */
public class CT_BookViewDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Whether this descriptor binds a global element; fixed to false in the constructor.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned anywhere in this class, so getNameSpacePrefix always returns null.
     */
    private java.lang.String _nsPrefix;

    /**
     * Namespace URI reported to Castor, set once in the constructor.
     */
    private java.lang.String _nsURI;

    /**
     * Holds the schema type name CT_BookView rather than an element name, since this describes a
     * type.
     */
    private java.lang.String _xmlName;

    /**
     * Builds every field descriptor up front, so they are in place before Castor marshals or
     * unmarshals a CT_BookView with this descriptor.
     */
    public CT_BookViewDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_BookView";
        // False, as in CT_AutoFilterDescriptor, because this is a complex type, not an element.
        _elementDefinition = false;
        // Declares the content model an XML Schema sequence; of the fourteen descriptors, only the
        // extLst element takes part in it.
        setCompositorAsSequence();
        // desc and handler are reused for every field: each block overwrites both, wires them
        // together and registers the descriptor before the next block starts.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _visibility
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility.class, "_visibility", "visibility", org.exolab.castor.xml.NodeType.Attribute);
        // Flags the ST_Visibility value as immutable for Castor, as the String ref is in
        // CT_AutoFilterDescriptor.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Unlike the primitive fields below, there is no has* check: an object field can
                // hold null itself, and a null omits the attribute.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object).getVisibility();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object).setVisibility((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility) value);
                } catch (java.lang.Exception ex) {
                    // A value of the wrong type fails the cast inside the try and leaves as
                    // IllegalStateException with only the original text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Attribute values are never pre-created, so this returns null.
                return null;
            }
        };
        // The raw handler is wrapped in EnumFieldHandler, which converts between the attribute
        // text and ST_Visibility. The inner handler therefore works with ST_Visibility values
        // while the XML carries text.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Visibility.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _minimized
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_minimized", "minimized", org.exolab.castor.xml.NodeType.Attribute);
        // Declared with Boolean.TYPE, the primitive boolean class; this handler boxes on read and
        // unboxes on write.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // A primitive boolean cannot signal absence, so hasMinimized decides. When it is
                // false, null is returned and the marshaller writes no minimized attribute.
                if (!target.hasMinimized()) {
                    return null;
                }
                // Boxes the primitive, for example true becomes Boolean.TRUE.
                return Boolean.valueOf(target.getMinimized());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // A null value clears the attribute through deleteMinimized. Unboxing null would
                // throw NullPointerException, which would then surface as IllegalStateException.
                if (value == null) {
                    target.deleteMinimized();
                    return;
                }
                // Assumes a Boolean; any other type throws ClassCastException, caught below and
                // rethrown as IllegalStateException.
                target.setMinimized(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Simple attribute values need no pre-created object.
                return null;
            }
        };
        desc.setHandler(handler);
        // One minimized value per book view.
        desc.setMultivalued(false);
        // Adds the descriptor; as an Attribute node it joins the attribute set, not the element
        // sequence.
        addFieldDescriptor(desc);

        //-- _showHorizontalScroll
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showHorizontalScroll", "showHorizontalScroll", org.exolab.castor.xml.NodeType.Attribute);
        // Same boxed-boolean pattern as minimized, for the horizontal scroll flag.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null when hasShowHorizontalScroll is false, so an unset flag is not emitted as
                // false.
                if (!target.hasShowHorizontalScroll()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowHorizontalScroll());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null clears presence, whereas Boolean.FALSE sets an explicit false; the two
                // leave CT_BookView in different states.
                if (value == null) {
                    target.deleteShowHorizontalScroll();
                    return;
                }
                // For example, Boolean.TRUE becomes setShowHorizontalScroll(true).
                target.setShowHorizontalScroll(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Wraps any cast or setter failure, keeping only the exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _showVerticalScroll
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showVerticalScroll", "showVerticalScroll", org.exolab.castor.xml.NodeType.Attribute);
        // Boxed-boolean handler for the vertical scroll flag, matching the horizontal one.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Reports absence as null rather than as the primitive's current value.
                if (!target.hasShowVerticalScroll()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowVerticalScroll());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null routes to deleteShowVerticalScroll and returns before the unboxing that
                // would fail on null.
                if (value == null) {
                    target.deleteShowVerticalScroll();
                    return;
                }
                // Unboxes a Boolean and stores the primitive.
                target.setShowVerticalScroll(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _showSheetTabs
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showSheetTabs", "showSheetTabs", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the sheet-tabs flag, using the same has/delete contract as the other
        // booleans.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // If hasShowSheetTabs is false, null keeps the attribute out of the output.
                if (!target.hasShowSheetTabs()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowSheetTabs());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null clears the flag through deleteShowSheetTabs instead of storing false.
                if (value == null) {
                    target.deleteShowSheetTabs();
                    return;
                }
                // For example, Boolean.FALSE calls setShowSheetTabs(false), an explicit value
                // distinct from absence.
                target.setShowSheetTabs(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _xWindow
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_xWindow", "xWindow", org.exolab.castor.xml.NodeType.Attribute);
        // Declared with Integer.TYPE, so xWindow is a signed 32-bit int and negative positions
        // fit.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null when hasXWindow is false; otherwise the int is boxed.
                if (!target.hasXWindow()) {
                    return null;
                }
                // For example, -120 is returned as Integer -120.
                return Integer.valueOf(target.getXWindow());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null clears xWindow through deleteXWindow rather than storing 0.
                if (value == null) {
                    target.deleteXWindow();
                    return;
                }
                // Expects an Integer; a Long such as 5L fails the cast and surfaces as
                // IllegalStateException.
                target.setXWindow(((Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _yWindow
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_yWindow", "yWindow", org.exolab.castor.xml.NodeType.Attribute);
        // Signed int handler for yWindow, paired with xWindow.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Without this check, an unset yWindow would be reported with the primitive's
                // value instead of null.
                if (!target.hasYWindow()) {
                    return null;
                }
                return Integer.valueOf(target.getYWindow());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null routes to deleteYWindow and stops before unboxing.
                if (value == null) {
                    target.deleteYWindow();
                    return;
                }
                // For example, Integer 240 becomes setYWindow(240).
                target.setYWindow(((Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _windowWidth
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_windowWidth", "windowWidth", org.exolab.castor.xml.NodeType.Attribute);
        // Declared with Long.TYPE, so windowWidth is a 64-bit long and values above
        // Integer.MAX_VALUE still fit.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null when hasWindowWidth is false, so no windowWidth attribute is written.
                if (!target.hasWindowWidth()) {
                    return null;
                }
                return Long.valueOf(target.getWindowWidth());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                if (value == null) {
                    // Null clears the width through deleteWindowWidth.
                    target.deleteWindowWidth();
                    return;
                }
                // Requires a Long; an Integer value fails the cast here even though its number
                // would fit.
                target.setWindowWidth(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _windowHeight
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_windowHeight", "windowHeight", org.exolab.castor.xml.NodeType.Attribute);
        // Long handler for windowHeight, the counterpart of windowWidth.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Presence check: an unset height comes back as null, not as a number.
                if (!target.hasWindowHeight()) {
                    return null;
                }
                return Long.valueOf(target.getWindowHeight());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null means delete, not zero.
                if (value == null) {
                    target.deleteWindowHeight();
                    return;
                }
                // For example, Long 9000 becomes setWindowHeight(9000L).
                target.setWindowHeight(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _tabRatio
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_tabRatio", "tabRatio", org.exolab.castor.xml.NodeType.Attribute);
        // tabRatio is carried as a primitive long with the same has/delete handling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Returns null when hasTabRatio is false.
                if (!target.hasTabRatio()) {
                    return null;
                }
                return Long.valueOf(target.getTabRatio());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null clears tabRatio through deleteTabRatio.
                if (value == null) {
                    target.deleteTabRatio();
                    return;
                }
                // Unboxes the Long; any other boxed type throws ClassCastException, which is
                // wrapped below.
                target.setTabRatio(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _firstSheet
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_firstSheet", "firstSheet", org.exolab.castor.xml.NodeType.Attribute);
        // firstSheet is a primitive long, handled like the other numeric attributes.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null for an unset firstSheet keeps it out of the output.
                if (!target.hasFirstSheet()) {
                    return null;
                }
                return Long.valueOf(target.getFirstSheet());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null routes to deleteFirstSheet.
                if (value == null) {
                    target.deleteFirstSheet();
                    return;
                }
                // For example, Long 0 calls setFirstSheet(0L), an explicit zero, unlike null,
                // which deletes.
                target.setFirstSheet(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _activeTab
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_activeTab", "activeTab", org.exolab.castor.xml.NodeType.Attribute);
        // activeTab is a primitive long with the same presence handling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // If hasActiveTab is false, null is returned and no activeTab attribute is
                // written.
                if (!target.hasActiveTab()) {
                    return null;
                }
                return Long.valueOf(target.getActiveTab());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // For example, setValue with null calls deleteActiveTab; with Long 2 it calls
                // setActiveTab(2L).
                if (value == null) {
                    target.deleteActiveTab();
                    return;
                }
                // Unboxing requires a Long; other types end up as IllegalStateException.
                target.setActiveTab(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _autoFilterDateGrouping
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_autoFilterDateGrouping", "autoFilterDateGrouping", org.exolab.castor.xml.NodeType.Attribute);
        // Boxed-boolean handler for autoFilterDateGrouping, the last attribute registered.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // A primitive cannot mark absence, so hasAutoFilterDateGrouping decides whether
                // null is returned.
                if (!target.hasAutoFilterDateGrouping()) {
                    return null;
                }
                return Boolean.valueOf(target.getAutoFilterDateGrouping());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object;
                // Null clears the flag via deleteAutoFilterDateGrouping instead of storing false.
                if (value == null) {
                    target.deleteAutoFilterDateGrouping();
                    return;
                }
                // Unboxes a Boolean; other types fail the cast and are wrapped below.
                target.setAutoFilterDateGrouping(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _CT_BookViewExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookViewExtLst.class, "_CT_BookViewExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        // Unlike the attributes, this child element gets an explicit namespace URI, so extLst is
        // matched and written in the same namespace as the type.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the child object directly; a null leaves the extLst element out.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object).getCT_BookViewExtLst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView) object).setCT_BookViewExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookViewExtLst) value);
                } catch (java.lang.Exception ex) {
                    // A value that is not a CT_BookViewExtLst fails the cast and is rethrown as
                    // IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor calls this to create the child object when it meets an extLst element,
                // then fills it and passes it to setValue.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookViewExtLst();
            }
        };
        desc.setHandler(handler);
        // At most one extLst child per book view.
        desc.setMultivalued(false);
        // As an Element node this descriptor joins the element sequence, where it is the only
        // entry.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field: nothing in this type is declared as an ID.
        return null;
    }

    public java.lang.Class getJavaClass() {
        // The class Castor instantiates and fills when it reads CT_BookView content through this
        // descriptor.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BookView.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // Always null, since _nsPrefix is never assigned.
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own TypeValidator; returning this compiles only because the
        // inherited class implements that interface.
        return this;
    }

    public java.lang.String getXMLName() {
        // Reports the type name CT_BookView rather than an element name.
        return _xmlName;
    }

    public boolean isElementDefinition() {
        // Reports false, the value fixed in the constructor.
        return _elementDefinition;
    }
}
