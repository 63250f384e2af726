/*
 * Maps EG_ColorTransform to XML as a choice among child elements in the drawingml main namespace:
 * eG_ColorTransformTint, shade, comp, inv, gray, the alpha, hue, sat, lum, red, green and blue
 * families, each with Off and Mod variants, then gamma and invGamma. Each child is wired the same
 * way. A field descriptor names the element and its class, an anonymous XMLFieldHandler reads and
 * writes the matching property on EG_ColorTransform, and newInstance hands the unmarshaller an
 * empty object of that class to populate. The field list is built only in the constructor.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for EG_ColorTransform: binds each attribute and child element to its accessors.
 */
public class EG_ColorTransformDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False, so Castor treats this as a type description rather than a top-level element.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public EG_ColorTransformDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "EG_ColorTransform";
        _elementDefinition = false;
        // With a choice compositor, Castor's validation accepts at most one of the transform
        // children set on one EG_ColorTransform object.
        setCompositorAsChoice();
        // desc and handler are reused for every child below. Each block must assign both before
        // calling setHandler and addFieldDescriptor, or the previous child's handler would be
        // registered again.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _EG_ColorTransformTint
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransformTint.class, "_EG_ColorTransformTint", "eG_ColorTransformTint", org.exolab.castor.xml.NodeType.Element);
        // The XML name is eG_ColorTransformTint, with a lower-case e, while the Java field is
        // _EG_ColorTransformTint. An element binds here only if it carries exactly that name in
        // the drawingml main namespace.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getEG_ColorTransformTint();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setEG_ColorTransformTint((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransformTint) value);
                } catch (java.lang.Exception ex) {
                    // A value that is not an EG_ColorTransformTint fails the cast inside the try.
                    // For example, passing a Shade gives IllegalStateException with the
                    // ClassCastException's toString() as its message.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty EG_ColorTransformTint for the unmarshaller to fill; the parent
                // is not used.
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransformTint();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _shade
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Shade.class, "_shade", "shade", org.exolab.castor.xml.NodeType.Element);
        // shade binds to Shade through getShade and setShade. When getShade returns null the
        // element is omitted on marshalling.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getShade();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setShade((org.openxmlformats.schemas.drawingml._2006.main.Shade) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each shade element read yields a new Shade, which is filled and then passed to
                // setShade through setValue.
                return new org.openxmlformats.schemas.drawingml._2006.main.Shade();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _comp
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Comp.class, "_comp", "comp", org.exolab.castor.xml.NodeType.Element);
        // comp binds to Comp through getComp and setComp. Like the other children it is
        // single-valued and namespace-qualified.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getComp();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setComp((org.openxmlformats.schemas.drawingml._2006.main.Comp) value);
                } catch (java.lang.Exception ex) {
                    // Only the message text of the original exception is kept; the exception
                    // itself is not attached as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Comp for each comp element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.Comp();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _inv
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Inv.class, "_inv", "inv", org.exolab.castor.xml.NodeType.Element);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // getValue casts outside any try, so an object that is not an EG_ColorTransform
                // throws ClassCastException directly rather than IllegalStateException.
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getInv();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setInv((org.openxmlformats.schemas.drawingml._2006.main.Inv) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Inv for each inv element read; Inv's own descriptor then fills
                // it.
                return new org.openxmlformats.schemas.drawingml._2006.main.Inv();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _gray
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Gray.class, "_gray", "gray", org.exolab.castor.xml.NodeType.Element);
        // gray binds to Gray through getGray and setGray.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getGray();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setGray((org.openxmlformats.schemas.drawingml._2006.main.Gray) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.Gray();
            }
        };
        // No conversion wrapper is used here, unlike an enumerated attribute, so setValue receives
        // the Gray object itself.
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _alpha
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Alpha.class, "_alpha", "alpha", org.exolab.castor.xml.NodeType.Element);
        // alpha is the first of three alpha children, alpha, alphaOff and alphaMod, each with its
        // own class and accessor pair.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getAlpha();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setAlpha((org.openxmlformats.schemas.drawingml._2006.main.Alpha) value);
                } catch (java.lang.Exception ex) {
                    // Reached when the cast to Alpha or setAlpha fails; the caller sees
                    // IllegalStateException either way.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.Alpha();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _alphaOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.AlphaOff.class, "_alphaOff", "alphaOff", org.exolab.castor.xml.NodeType.Element);
        // alphaOff binds to AlphaOff; an alpha element never matches this descriptor, because the
        // XML names must be equal.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getAlphaOff();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setAlphaOff((org.openxmlformats.schemas.drawingml._2006.main.AlphaOff) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh AlphaOff for each alphaOff element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.AlphaOff();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _alphaMod
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.AlphaMod.class, "_alphaMod", "alphaMod", org.exolab.castor.xml.NodeType.Element);
        // alphaMod binds to AlphaMod through getAlphaMod and setAlphaMod.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getAlphaMod();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setAlphaMod((org.openxmlformats.schemas.drawingml._2006.main.AlphaMod) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.AlphaMod();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Appends to the descriptor's element list; the order of the blocks here is the order in
        // which the descriptors are held.
        addFieldDescriptor(desc);

        //-- _hue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Hue.class, "_hue", "hue", org.exolab.castor.xml.NodeType.Element);
        // hue binds to Hue through getHue and setHue, opening the hue, hueOff and hueMod group.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getHue();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setHue((org.openxmlformats.schemas.drawingml._2006.main.Hue) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Hue; the parent object passed in is ignored.
                return new org.openxmlformats.schemas.drawingml._2006.main.Hue();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _hueOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.HueOff.class, "_hueOff", "hueOff", org.exolab.castor.xml.NodeType.Element);
        // hueOff binds to HueOff through getHueOff and setHueOff.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getHueOff();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setHueOff((org.openxmlformats.schemas.drawingml._2006.main.HueOff) value);
                } catch (java.lang.Exception ex) {
                    // A null value passes the cast and reaches setHueOff as null, so this line
                    // sees only a wrong type or a setter exception.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.HueOff();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _hueMod
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.HueMod.class, "_hueMod", "hueMod", org.exolab.castor.xml.NodeType.Element);
        // hueMod binds to HueMod through getHueMod and setHueMod.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getHueMod();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setHueMod((org.openxmlformats.schemas.drawingml._2006.main.HueMod) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.HueMod();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Single-valued registration: a second hueMod is not collected into a list by this
        // descriptor.
        addFieldDescriptor(desc);

        //-- _sat
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Sat.class, "_sat", "sat", org.exolab.castor.xml.NodeType.Element);
        // sat binds to Sat through getSat and setSat, opening the sat, satOff and satMod group.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getSat();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setSat((org.openxmlformats.schemas.drawingml._2006.main.Sat) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Sat for the unmarshaller to fill before setValue stores it.
                return new org.openxmlformats.schemas.drawingml._2006.main.Sat();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _satOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.SatOff.class, "_satOff", "satOff", org.exolab.castor.xml.NodeType.Element);
        // satOff binds to SatOff through getSatOff and setSatOff.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getSatOff();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setSatOff((org.openxmlformats.schemas.drawingml._2006.main.SatOff) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.SatOff();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Without this call the satOff element would have no mapping on EG_ColorTransform.
        addFieldDescriptor(desc);

        //-- _satMod
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.SatMod.class, "_satMod", "satMod", org.exolab.castor.xml.NodeType.Element);
        // satMod binds to SatMod through getSatMod and setSatMod.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getSatMod();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setSatMod((org.openxmlformats.schemas.drawingml._2006.main.SatMod) value);
                } catch (java.lang.Exception ex) {
                    // For example, handing a Sat to this handler fails the SatMod cast and is
                    // rethrown here as IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.SatMod();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _lum
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Lum.class, "_lum", "lum", org.exolab.castor.xml.NodeType.Element);
        // lum binds to Lum through getLum and setLum, opening the lum, lumOff and lumMod group.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getLum();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setLum((org.openxmlformats.schemas.drawingml._2006.main.Lum) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Lum for each lum element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.Lum();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _lumOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.LumOff.class, "_lumOff", "lumOff", org.exolab.castor.xml.NodeType.Element);
        // lumOff binds to LumOff through getLumOff and setLumOff.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getLumOff();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setLumOff((org.openxmlformats.schemas.drawingml._2006.main.LumOff) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.LumOff();
            }
        };
        // The handler is attached as built, with no wrapper, so getValue and setValue work on
        // LumOff objects directly.
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _lumMod
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.LumMod.class, "_lumMod", "lumMod", org.exolab.castor.xml.NodeType.Element);
        // lumMod binds to LumMod through getLumMod and setLumMod.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getLumMod();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setLumMod((org.openxmlformats.schemas.drawingml._2006.main.LumMod) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.LumMod();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Registers lumMod as one more alternative in the choice.
        addFieldDescriptor(desc);

        //-- _red
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Red.class, "_red", "red", org.exolab.castor.xml.NodeType.Element);
        // red binds to Red through getRed and setRed, opening the per-channel groups that green
        // and blue repeat.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getRed();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setRed((org.openxmlformats.schemas.drawingml._2006.main.Red) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Red for each red element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.Red();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _redOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.RedOff.class, "_redOff", "redOff", org.exolab.castor.xml.NodeType.Element);
        // redOff binds to RedOff through getRedOff and setRedOff.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getRedOff();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setRedOff((org.openxmlformats.schemas.drawingml._2006.main.RedOff) value);
                } catch (java.lang.Exception ex) {
                    // Any exception from the cast or from setRedOff is rethrown as
                    // IllegalStateException carrying its toString() text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.RedOff();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _redMod
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.RedMod.class, "_redMod", "redMod", org.exolab.castor.xml.NodeType.Element);
        // redMod binds to RedMod through getRedMod and setRedMod.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getRedMod();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setRedMod((org.openxmlformats.schemas.drawingml._2006.main.RedMod) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.RedMod();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Registers redMod; when getRedMod returns null it is omitted on marshalling.
        addFieldDescriptor(desc);

        //-- _green
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Green.class, "_green", "green", org.exolab.castor.xml.NodeType.Element);
        // green binds to Green through getGreen and setGreen.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getGreen();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setGreen((org.openxmlformats.schemas.drawingml._2006.main.Green) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Green for each green element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.Green();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _greenOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.GreenOff.class, "_greenOff", "greenOff", org.exolab.castor.xml.NodeType.Element);
        // greenOff binds to GreenOff through getGreenOff and setGreenOff.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getGreenOff();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setGreenOff((org.openxmlformats.schemas.drawingml._2006.main.GreenOff) value);
                } catch (java.lang.Exception ex) {
                    // A wrong value type, such as a Green passed for greenOff, ends here as
                    // IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.GreenOff();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _greenMod
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.GreenMod.class, "_greenMod", "greenMod", org.exolab.castor.xml.NodeType.Element);
        // greenMod binds to GreenMod through getGreenMod and setGreenMod.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getGreenMod();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setGreenMod((org.openxmlformats.schemas.drawingml._2006.main.GreenMod) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.GreenMod();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Single-valued registration of greenMod.
        addFieldDescriptor(desc);

        //-- _blue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Blue.class, "_blue", "blue", org.exolab.castor.xml.NodeType.Element);
        // blue binds to Blue through getBlue and setBlue.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getBlue();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setBlue((org.openxmlformats.schemas.drawingml._2006.main.Blue) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Blue for each blue element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.Blue();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _blueOff
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BlueOff.class, "_blueOff", "blueOff", org.exolab.castor.xml.NodeType.Element);
        // blueOff binds to BlueOff through getBlueOff and setBlueOff.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getBlueOff();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setBlueOff((org.openxmlformats.schemas.drawingml._2006.main.BlueOff) value);
                } catch (java.lang.Exception ex) {
                    // Reached when the cast to BlueOff or setBlueOff fails; only the message text
                    // is kept.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.BlueOff();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _blueMod
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BlueMod.class, "_blueMod", "blueMod", org.exolab.castor.xml.NodeType.Element);
        // blueMod binds to BlueMod through getBlueMod and setBlueMod.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getBlueMod();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setBlueMod((org.openxmlformats.schemas.drawingml._2006.main.BlueMod) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.BlueMod();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Registers blueMod as one more alternative in the choice.
        addFieldDescriptor(desc);

        //-- _gamma
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Gamma.class, "_gamma", "gamma", org.exolab.castor.xml.NodeType.Element);
        // gamma binds to Gamma through getGamma and setGamma.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getGamma();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setGamma((org.openxmlformats.schemas.drawingml._2006.main.Gamma) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh Gamma for each gamma element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.Gamma();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _invGamma
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.InvGamma.class, "_invGamma", "invGamma", org.exolab.castor.xml.NodeType.Element);
        // invGamma binds to InvGamma through getInvGamma and setInvGamma; it is a separate element
        // from gamma, not a flag on it.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).getInvGamma();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) object).setInvGamma((org.openxmlformats.schemas.drawingml._2006.main.InvGamma) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh InvGamma for each invGamma element read.
                return new org.openxmlformats.schemas.drawingml._2006.main.InvGamma();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Last registration: after this the descriptor holds every transform child and can be used
        // for marshalling and unmarshalling.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field, so EG_ColorTransform objects are not keyed by any child.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Validating an EG_ColorTransform runs XMLClassDescriptorImpl's checks over these field
        // descriptors, including the choice rule.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
