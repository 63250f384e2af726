/*
 * Builds the Castor XML descriptor for the CT_GroupShapeProperties type. The constructor registers
 * one attribute, bwMode, and five child elements in schema order: xfrm, a fill group, an effect
 * group, scene3d and extLst. Each field gets an anonymous XMLFieldHandler that casts the target
 * object to CT_GroupShapeProperties and calls the matching getter or setter. The compositor is a
 * sequence and every element is passed to addSequenceElement, so the order of those calls is the
 * order Castor expects the children in. The fill and effect groups are containers with their own
 * class descriptors, so their members appear directly inside this element. After construction the
 * descriptor is only read through its getters.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_GroupShapePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    /**
     * This holds the type name rather than an element name, matching _elementDefinition being
     * false.
     */
    private java.lang.String _xmlName = "CT_GroupShapeProperties";
    private boolean _elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_GroupShapePropertiesDescriptor() {
        super();
        // false marks this as a type description, not a global element. The scene3d, xfrm and
        // extLst descriptors set true instead.
        _elementDefinition = false;
        // With a sequence compositor, child elements must appear in the order that
        // addSequenceElement is called below. Reordering those calls changes the accepted element
        // order.
        setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldHandler _bwModeHandler = null;
        org.exolab.castor.xml.FieldValidator _bwModeFieldValidator = null;
        //-- initialize attribute descriptors

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl bwMode = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlackWhiteMode.class, "_bwMode", "bwMode", org.exolab.castor.xml.NodeType.Attribute);
        _bwModeHandler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                // The cast sits outside any try block, so a wrong target type surfaces as a raw
                // ClassCastException here. The setters wrap the same failure.
                org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                return target.getBwMode();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                    target.setBwMode((org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlackWhiteMode) value);
                } catch (java.lang.Exception ex) {
                    // Any failure in the setter is rethrown as an IllegalStateException. This
                    // covers a ClassCastException for a wrong target or value type, or an
                    // exception from setBwMode. Only the original exception's toString text is
                    // kept, not the exception itself as the cause.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // This handler never creates an instance for the attribute value.
                return null;
            }
        };
        // The raw handler is wrapped in an EnumFieldHandler for ST_BlackWhiteMode, and the
        // wrapper, not _bwModeHandler, is the handler installed on the descriptor. The wrapper
        // converts between the attribute text and enum values.
        org.exolab.castor.mapping.FieldHandler fieldHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_BlackWhiteMode.class, _bwModeHandler);
        // Marks the attribute value as immutable, so it is replaced as a whole through setBwMode
        // rather than altered in place.
        bwMode.setImmutable(true);
        bwMode.setSchemaType("ST_BlackWhiteMode");
        bwMode.setHandler(fieldHandler);
        bwMode.setMultivalued(false);
        addFieldDescriptor(bwMode);
        _bwModeFieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The validator is attached after addFieldDescriptor, which works because the same
        // descriptor object was registered.
        bwMode.setValidator(_bwModeFieldValidator);
        //-- initialize element descriptors

        //-- _CT_GroupShapePropertiesXfrm
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl xfrm = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesXfrm.class, "_CT_GroupShapePropertiesXfrm", "xfrm", org.exolab.castor.xml.NodeType.Element);
        // The single handler variable is reused for each element below. Each descriptor receives
        // its handler through setHandler before the variable is reassigned, so later reassignments
        // do not affect earlier fields.
        org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                return target.getCT_GroupShapePropertiesXfrm();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                    target.setCT_GroupShapePropertiesXfrm((org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesXfrm) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // This returns null, unlike the fill and effect container handlers, which return
                // fresh group objects.
                return null;
            }
        };
        // The schema type is given as the fully qualified Java class name of the child type.
        xfrm.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesXfrm");
        xfrm.setHandler(handler);
        xfrm.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        xfrm.setMultivalued(false);
        addFieldDescriptor(xfrm);
        // First entry in the sequence, so xfrm must come before all other children.
        addSequenceElement(xfrm);
        org.exolab.castor.xml.FieldValidator fieldValidator = new org.exolab.castor.xml.FieldValidator();
        xfrm.setValidator(fieldValidator);
        //-- _EG_FillProperties
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl EGFillProperties = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties.class, "_EG_FillProperties", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // Reassigning handler is safe here, because xfrm already holds its own handler object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                return target.getEG_FillProperties();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                    target.setEG_FillProperties((org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a new, empty fill group so that a fill element found in the input has an
                // object to be placed into. That group is then stored through
                // setEG_FillProperties.
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties();
            }
        };
        EGFillProperties.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_FillProperties");
        EGFillProperties.setHandler(handler);
        // As a container, the group's own descriptor decides which child elements belong to it,
        // and no element named after this field is read or written.
        EGFillProperties.setContainer(true);
        EGFillProperties.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_FillPropertiesDescriptor());
        EGFillProperties.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EGFillProperties.setMultivalued(false);
        addFieldDescriptor(EGFillProperties);
        // Second in the sequence, after xfrm and before the effect group.
        addSequenceElement(EGFillProperties);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        EGFillProperties.setValidator(fieldValidator);
        //-- _EG_EffectProperties
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl EGEffectProperties = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties.class, "_EG_EffectProperties", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                return target.getEG_EffectProperties();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                    target.setEG_EffectProperties((org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh effect group is created each time, so every parsed
                // CT_GroupShapeProperties gets its own instance.
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties();
            }
        };
        EGEffectProperties.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties");
        EGEffectProperties.setHandler(handler);
        EGEffectProperties.setContainer(true);
        // The effect group's own descriptor supplies the element names that count as effect
        // children.
        EGEffectProperties.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_EffectPropertiesDescriptor());
        EGEffectProperties.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        EGEffectProperties.setMultivalued(false);
        addFieldDescriptor(EGEffectProperties);
        // Third in the sequence: effect children must follow any fill child and come before
        // scene3d.
        addSequenceElement(EGEffectProperties);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        EGEffectProperties.setValidator(fieldValidator);
        //-- _CT_GroupShapePropertiesScene3d
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl scene3d = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesScene3d.class, "_CT_GroupShapePropertiesScene3d", "scene3d", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                return target.getCT_GroupShapePropertiesScene3d();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                    target.setCT_GroupShapePropertiesScene3d((org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesScene3d) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // null, as for xfrm and extLst; only the two container groups supply new
                // instances.
                return null;
            }
        };
        scene3d.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesScene3d");
        scene3d.setHandler(handler);
        scene3d.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        scene3d.setMultivalued(false);
        addFieldDescriptor(scene3d);
        // Fourth in the sequence, after the effect group and before extLst.
        addSequenceElement(scene3d);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        scene3d.setValidator(fieldValidator);
        //-- _CT_GroupShapePropertiesExtLst
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl extLst = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesExtLst.class, "_CT_GroupShapePropertiesExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                return target.getCT_GroupShapePropertiesExtLst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties target = (org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties) object;
                    target.setCT_GroupShapePropertiesExtLst((org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance is created through this handler.
                return null;
            }
        };
        extLst.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapePropertiesExtLst");
        extLst.setHandler(handler);
        extLst.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        extLst.setMultivalued(false);
        addFieldDescriptor(extLst);
        // Added last, so extLst must be the final child element.
        addSequenceElement(extLst);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        extLst.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is declared; callers always receive null.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // This returns _identity directly, with no fallback to a parent descriptor. The field is
        // never assigned here, so the result is null.
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_GroupShapeProperties.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // _nsPrefix is never set, so this returns null.
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        // Always false, as set in the constructor.
        return _elementDefinition;
    }
}
