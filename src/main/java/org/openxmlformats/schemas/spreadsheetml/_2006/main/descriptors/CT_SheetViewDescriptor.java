/*
 * Tells the Castor XML framework how to read and write a CT_SheetView object. The constructor
 * builds one field descriptor per XML attribute or child element, and each descriptor gets an
 * anonymous handler whose getValue, setValue and newInstance calls go straight to the CT_SheetView
 * accessors. Optional boolean and long attributes use a has/get/set/delete group of accessors, so
 * an unset attribute reads back as null and a null written back clears it. The view attribute goes
 * through an EnumFieldHandler wrapper, topLeftCell passes through as a plain String, and four
 * child elements come last, two of them repeating lists filled one item at a time. The methods
 * after the constructor report fixed metadata for the class: its Java type, namespace URI, XML
 * name and element-definition flag.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_SheetView: binds each attribute and child element to its accessors.
 */
public class CT_SheetViewDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to false in the constructor and never changed, so isElementDefinition always reports
     * false for this descriptor.
     */
    private boolean _elementDefinition;

    /**
     * Nothing in this class assigns the prefix, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    /**
     * Assigned once in the constructor. Each child element descriptor near the end sets the same
     * URI literal on itself, so a change here should be matched in those four setNameSpaceURI
     * calls.
     */
    private java.lang.String _nsURI;

    /**
     * Holds the schema type name CT_SheetView, which getXMLName returns; it is the type name, not
     * an element tag.
     */
    private java.lang.String _xmlName;

    /**
     * Builds the whole descriptor table in one pass. Each block creates a field descriptor,
     * attaches a handler, marks it single- or multi-valued and registers it with
     * addFieldDescriptor. All twenty attributes are registered before the four child elements.
     */
    public CT_SheetViewDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_SheetView";
        _elementDefinition = false;
        // Declares the children a sequence, so the order in which the element descriptors are
        // registered at the end matters: pane, then selection, then pivotSelection, then extLst.
        // Keep that order when adding or moving an element block.
        setCompositorAsSequence();
        // Both locals are reused by every block below. Each block reassigns them before use, so a
        // new block that skipped the handler assignment would quietly attach the previous block's
        // handler to its own descriptor.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _windowProtection
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_windowProtection", "windowProtection", org.exolab.castor.xml.NodeType.Attribute);
        // Bridges the primitive boolean windowProtection attribute to Castor's object-based
        // handler interface. Castor passes in the CT_SheetView being read or written as the object
        // argument.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // Serves marshalling. It returns null when hasWindowProtection is false and otherwise
            // boxes the boolean, so an unset attribute and an attribute set to false stay
            // distinct.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // This cast sits outside any try block. An argument that is not a CT_SheetView
                // therefore raises ClassCastException directly, whereas the same mistake in
                // setValue surfaces as IllegalStateException.
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // The presence check has to come before the getter, because the boolean getter
                // alone cannot tell unset from false. For example, a freshly built view yields
                // null here, while one given setWindowProtection(false) yields Boolean.FALSE.
                if (!target.hasWindowProtection()) {
                    return null;
                }
                return Boolean.valueOf(target.getWindowProtection());
            }

            // Serves unmarshalling and reset. A null value removes the attribute through
            // deleteWindowProtection; any other value must be a java.lang.Boolean.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // The try covers both casts and the setter call. A wrong object type, or a value
                // such as the String "true" in place of a Boolean, comes back as
                // IllegalStateException carrying the original exception's toString text.
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // This branch is the only way to unset the attribute through the handler. Without
                // it, unboxing a null value would throw NullPointerException, which the catch
                // would then report as IllegalStateException.
                if (value == null) {
                    target.deleteWindowProtection();
                    return;
                }
                target.setWindowProtection(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Only the message text of the failure is kept; the caught exception is not
                    // attached as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because a boolean attribute needs no new object. The element handlers
            // near the end return fresh instances here instead.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The anonymous handler is attached as is. Only the view block, further down, wraps its
        // handler before attaching it.
        desc.setHandler(handler);
        // One value per sheet view, so the descriptor is single-valued; only the selection and
        // pivotSelection descriptors are multivalued.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _showFormulas
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showFormulas", "showFormulas", org.exolab.castor.xml.NodeType.Attribute);
        // Same null-for-absent pattern as windowProtection, with the showFormulas accessors in its
        // place.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // An unset showFormulas reads as null, not Boolean.FALSE, so the descriptor
                // reports no value for it.
                if (!target.hasShowFormulas()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowFormulas());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // Trace: setValue(view, null) calls deleteShowFormulas() and returns, while
                // setValue(view, Boolean.TRUE) reaches the setter with true.
                if (value == null) {
                    target.deleteShowFormulas();
                    return;
                }
                target.setShowFormulas(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Registered in the same way as windowProtection; the attribute blocks keep the order in
        // which they are listed here.
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _showGridLines
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showGridLines", "showGridLines", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for showGridLines, following the same has/get/set/delete scheme as the blocks
        // above it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // The has-check keeps a missing showGridLines separate from an explicit false,
                // which the plain getter would merge into one answer.
                if (!target.hasShowGridLines()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowGridLines());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // A null here clears the attribute; this is how a reset reaches
                // deleteShowGridLines.
                if (value == null) {
                    target.deleteShowGridLines();
                    return;
                }
                target.setShowGridLines(((Boolean) value).booleanValue());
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

        //-- _showRowColHeaders
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showRowColHeaders", "showRowColHeaders", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for showRowColHeaders, following the same boolean scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasShowRowColHeaders()) {
                    return null;
                }
                // Boolean.valueOf returns the shared TRUE or FALSE constants, so no new wrapper
                // object is made for each read.
                return Boolean.valueOf(target.getShowRowColHeaders());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // Null clears the attribute rather than setting it to false. After setValue(view,
                // null), a following getValue returns null, provided deleteShowRowColHeaders
                // clears what hasShowRowColHeaders checks.
                if (value == null) {
                    target.deleteShowRowColHeaders();
                    return;
                }
                target.setShowRowColHeaders(((Boolean) value).booleanValue());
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

        //-- _showZeros
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showZeros", "showZeros", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for showZeros, following the same pattern. The field name _showZeros and the XML
        // name showZeros differ only by the underscore, as in every attribute block.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // An unset showZeros gives null, so a view never touched by setShowZeros reports
                // no value for this attribute.
                if (!target.hasShowZeros()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowZeros());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteShowZeros();
                    return;
                }
                // The Boolean cast will reject any other wrapper type; an Integer 1, for instance,
                // fails here and is rethrown as IllegalStateException.
                target.setShowZeros(((Boolean) value).booleanValue());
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

        //-- _rightToLeft
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_rightToLeft", "rightToLeft", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for rightToLeft, following the same boolean scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasRightToLeft()) {
                    return null;
                }
                return Boolean.valueOf(target.getRightToLeft());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // As in every boolean block, null removes the attribute through its delete method
                // rather than storing false.
                if (value == null) {
                    target.deleteRightToLeft();
                    return;
                }
                target.setRightToLeft(((Boolean) value).booleanValue());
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

        //-- _tabSelected
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_tabSelected", "tabSelected", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for tabSelected, following the same boolean scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasTabSelected()) {
                    return null;
                }
                // Reached only when hasTabSelected is true, so the boolean returned here is a
                // value that was actually set.
                return Boolean.valueOf(target.getTabSelected());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteTabSelected();
                    return;
                }
                target.setTabSelected(((Boolean) value).booleanValue());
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

        //-- _showRuler
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showRuler", "showRuler", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for showRuler, following the same boolean scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasShowRuler()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowRuler());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteShowRuler();
                    return;
                }
                // Only a non-null Boolean reaches this setter; the null case returned above.
                target.setShowRuler(((Boolean) value).booleanValue());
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

        //-- _showOutlineSymbols
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showOutlineSymbols", "showOutlineSymbols", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for showOutlineSymbols, following the same boolean scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasShowOutlineSymbols()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowOutlineSymbols());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteShowOutlineSymbols();
                    return;
                }
                target.setShowOutlineSymbols(((Boolean) value).booleanValue());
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

        //-- _defaultGridColor
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_defaultGridColor", "defaultGridColor", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for defaultGridColor. Despite the name it is a boolean flag; its type here is
        // java.lang.Boolean.TYPE, not a colour value.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // Null for absent, as with every boolean attribute in this table.
                if (!target.hasDefaultGridColor()) {
                    return null;
                }
                return Boolean.valueOf(target.getDefaultGridColor());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteDefaultGridColor();
                    return;
                }
                target.setDefaultGridColor(((Boolean) value).booleanValue());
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

        //-- _showWhiteSpace
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_showWhiteSpace", "showWhiteSpace", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for showWhiteSpace, the last of the boolean attributes; the next two blocks use
        // other types.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasShowWhiteSpace()) {
                    return null;
                }
                return Boolean.valueOf(target.getShowWhiteSpace());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteShowWhiteSpace();
                    return;
                }
                target.setShowWhiteSpace(((Boolean) value).booleanValue());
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

        //-- _view
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType.class, "_view", "view", org.exolab.castor.xml.NodeType.Attribute);
        // Flagged immutable, as is topLeftCell. None of the boolean or long attribute descriptors
        // sets this flag.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // There is no presence check here: whatever getView returns, null included, is passed
            // straight back.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).getView();
            }

            // Casts the value to ST_SheetViewType, so by the time this runs the value must already
            // be of the enum type, which the EnumFieldHandler wrapper attached below is there to
            // supply. A raw String reaching this point would fail the cast and be rethrown as
            // IllegalStateException.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).setView((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // The view attribute is a single enum value, so there is no object to create.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // This is the only block whose registered handler is not the anonymous handler itself.
        // EnumFieldHandler for ST_SheetViewType wraps it and sits between the attribute text and
        // the enum-typed accessors.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_SheetViewType.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _topLeftCell
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_topLeftCell", "topLeftCell", org.exolab.castor.xml.NodeType.Attribute);
        // Immutable like view. topLeftCell also has no has/delete pair, so a null passed to
        // setValue goes into setTopLeftCell unchanged instead of clearing anything.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returned without conversion, since the descriptor's type is String.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).getTopLeftCell();
            }

            // The String cast is the only check made; any non-String value fails and is reported
            // as IllegalStateException.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).setTopLeftCell((String) value);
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

        //-- _colorId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_colorId", "colorId", org.exolab.castor.xml.NodeType.Attribute);
        // Same presence pattern with a primitive long: getValue boxes through Long.valueOf, and
        // setValue expects exactly a java.lang.Long.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasColorId()) {
                    return null;
                }
                // Reached only when hasColorId is true, so a colorId that was never set yields
                // null rather than 0.
                return Long.valueOf(target.getColorId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteColorId();
                    return;
                }
                // The cast is strict. An Integer 64 would fail here and come back as
                // IllegalStateException, while Long.valueOf(64) sets the colorId to 64.
                target.setColorId(((Long) value).longValue());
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

        //-- _zoomScale
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_zoomScale", "zoomScale", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for zoomScale, following the long scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasZoomScale()) {
                    return null;
                }
                return Long.valueOf(target.getZoomScale());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // Trace: setValue(view, Long.valueOf(150)) skips this branch and calls
                // setZoomScale(150L), while setValue(view, null) calls deleteZoomScale() and
                // returns.
                if (value == null) {
                    target.deleteZoomScale();
                    return;
                }
                target.setZoomScale(((Long) value).longValue());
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

        //-- _zoomScaleNormal
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_zoomScaleNormal", "zoomScaleNormal", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for zoomScaleNormal. Its has/delete pair is separate from zoomScale's, so either
        // can be unset while the other is set.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasZoomScaleNormal()) {
                    return null;
                }
                return Long.valueOf(target.getZoomScaleNormal());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteZoomScaleNormal();
                    return;
                }
                target.setZoomScaleNormal(((Long) value).longValue());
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

        //-- _zoomScaleSheetLayoutView
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_zoomScaleSheetLayoutView", "zoomScaleSheetLayoutView", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for zoomScaleSheetLayoutView, following the long scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasZoomScaleSheetLayoutView()) {
                    return null;
                }
                return Long.valueOf(target.getZoomScaleSheetLayoutView());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteZoomScaleSheetLayoutView();
                    return;
                }
                target.setZoomScaleSheetLayoutView(((Long) value).longValue());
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

        //-- _zoomScalePageLayoutView
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_zoomScalePageLayoutView", "zoomScalePageLayoutView", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for zoomScalePageLayoutView, following the long scheme.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (!target.hasZoomScalePageLayoutView()) {
                    return null;
                }
                return Long.valueOf(target.getZoomScalePageLayoutView());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteZoomScalePageLayoutView();
                    return;
                }
                target.setZoomScalePageLayoutView(((Long) value).longValue());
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

        //-- _workbookViewId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_workbookViewId", "workbookViewId", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for workbookViewId, the last attribute registered before the child elements.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                // Null when unset, like the other long attributes; a set value of 0 is still
                // returned as Long 0.
                if (!target.hasWorkbookViewId()) {
                    return null;
                }
                return Long.valueOf(target.getWorkbookViewId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object;
                if (value == null) {
                    target.deleteWorkbookViewId();
                    return;
                }
                target.setWorkbookViewId(((Long) value).longValue());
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

        //-- _CT_SheetViewPane
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewPane.class, "_CT_SheetViewPane", "pane", org.exolab.castor.xml.NodeType.Element);
        // Element descriptors set their namespace explicitly, using the same URI as _nsURI; none
        // of the attribute descriptors does this.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the current pane child directly, with no presence check.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).getCT_SheetViewPane();
            }

            // The pane setter replaces the child rather than appending to it, which matches the
            // single-valued flag set below.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).setCT_SheetViewPane((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewPane) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Unlike the attribute handlers, this returns a new empty CT_SheetViewPane, giving the
            // unmarshaller an object to fill before it is handed to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewPane();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _CT_SheetViewSelectionList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewSelection.class, "_CT_SheetViewSelectionList", "selection", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns whatever getCT_SheetViewSelection gives for the whole repeating field,
                // not a single item.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).getCT_SheetViewSelection();
            }

            // Called once per selection element. It appends through addCT_SheetViewSelection, so
            // three selection elements leave three entries in document order.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).addCT_SheetViewSelection((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewSelection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Empties the selection list with removeAllCT_SheetViewSelection. Only the two
            // repeating fields override resetValue; the single-valued handlers keep the inherited
            // one.
            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).removeAllCT_SheetViewSelection();
            }

            // Each selection element gets its own new CT_SheetViewSelection, which setValue then
            // appends.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewSelection();
            }
        };
        desc.setHandler(handler);
        // Multivalued, so the handler deals with one item at a time. The descriptor's type is the
        // item class CT_SheetViewSelection, even though the field name ends in List.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- _pivotSelectionList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.PivotSelection.class, "_pivotSelectionList", "pivotSelection", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Gives back the pivotSelection collection from getPivotSelection, in whatever
                // form that getter returns it.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).getPivotSelection();
            }

            // Appends one PivotSelection per element through addPivotSelection, in the same way
            // selection items are added.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).addPivotSelection((org.openxmlformats.schemas.spreadsheetml._2006.main.PivotSelection) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Clears every pivot selection at once through removeAllPivotSelection.
            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).removeAllPivotSelection();
            }

            // Supplies a blank PivotSelection for each pivotSelection element met during
            // unmarshalling.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.PivotSelection();
            }
        };
        desc.setHandler(handler);
        // Multivalued, like selection; the other two element fields are single-valued.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- _CT_SheetViewExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewExtLst.class, "_CT_SheetViewExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the extLst child as held, with no presence check.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).getCT_SheetViewExtLst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView) object).setCT_SheetViewExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Creates an empty CT_SheetViewExtLst for the extLst element, in the same way the pane
            // handler does.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetViewExtLst();
            }
        };
        desc.setHandler(handler);
        // Single-valued: setCT_SheetViewExtLst replaces any earlier extLst. This is the last
        // descriptor registered, so it comes last in the sequence.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    /**
     * No access mode is specified for CT_SheetView.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Returns null because none of the fields above is declared as the identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Ties this descriptor to CT_SheetView, the class every handler above casts its object
     * argument to.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_SheetView.class;
    }

    /**
     * Returns the unassigned prefix field, so this is always null.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * Returns the spreadsheetml main namespace set in the constructor.
     */
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor acts as its own TypeValidator, so validation goes through the implementation
     * inherited from XMLClassDescriptorImpl.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * Returns CT_SheetView, the schema type name, rather than the name of any element that uses
     * this type.
     */
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Always false, because the constructor fixes _elementDefinition and nothing else assigns it.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
