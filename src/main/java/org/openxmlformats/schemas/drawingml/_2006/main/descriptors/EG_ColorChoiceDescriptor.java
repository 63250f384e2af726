/*
 * Maps EG_ColorChoice to XML as six child elements in the drawingml main namespace: hslClr,
 * prstClr, schemeClr, scrgbClr, srgbClr and sysClr. Each is bound to a class of the same name
 * through a getter and setter pair on EG_ColorChoice. The compositor is a choice, so the children
 * are alternatives. Each child has its own anonymous handler: getValue reads the property,
 * setValue casts and stores it, and newInstance supplies an empty child object for the
 * unmarshaller to fill.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Castor descriptor for EG_ColorChoice: binds each attribute and child element to its accessors.
 */
public class EG_ColorChoiceDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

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

    public EG_ColorChoiceDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "EG_ColorChoice";
        _elementDefinition = false;
        // With a choice compositor, Castor's validation accepts at most one of the six color
        // children set on one EG_ColorChoice.
        setCompositorAsChoice();
        // desc and handler are reassigned for every child below. Each block must assign both
        // before calling setHandler and addFieldDescriptor, or the previous child's handler would
        // be registered again.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _hslClr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.HslClr.class, "_hslClr", "hslClr", org.exolab.castor.xml.NodeType.Element);
        // Binds hslClr to HslClr. When getHslClr returns null the element is left out on
        // marshalling.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).getHslClr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).setHslClr((org.openxmlformats.schemas.drawingml._2006.main.HslClr) value);
                } catch (java.lang.Exception ex) {
                    // Covers both a failed cast and a failing setHslClr. For example, passing a
                    // PrstClr here raises ClassCastException inside the try, which is rethrown as
                    // IllegalStateException whose message is that exception's toString().
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.HslClr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _prstClr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.PrstClr.class, "_prstClr", "prstClr", org.exolab.castor.xml.NodeType.Element);
        // prstClr binds to PrstClr through getPrstClr and setPrstClr, qualified by the same
        // namespace as its siblings.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).getPrstClr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).setPrstClr((org.openxmlformats.schemas.drawingml._2006.main.PrstClr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A new PrstClr is created for each prstClr element read; the parent
                // EG_ColorChoice passed in is ignored.
                return new org.openxmlformats.schemas.drawingml._2006.main.PrstClr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _schemeClr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.SchemeClr.class, "_schemeClr", "schemeClr", org.exolab.castor.xml.NodeType.Element);
        // schemeClr binds to SchemeClr through getSchemeClr and setSchemeClr.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).getSchemeClr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).setSchemeClr((org.openxmlformats.schemas.drawingml._2006.main.SchemeClr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a fresh SchemeClr for the unmarshaller to fill; it is then stored
                // through setValue.
                return new org.openxmlformats.schemas.drawingml._2006.main.SchemeClr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _scrgbClr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.ScrgbClr.class, "_scrgbClr", "scrgbClr", org.exolab.castor.xml.NodeType.Element);
        // scrgbClr binds to ScrgbClr through getScrgbClr and setScrgbClr.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).getScrgbClr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).setScrgbClr((org.openxmlformats.schemas.drawingml._2006.main.ScrgbClr) value);
                } catch (java.lang.Exception ex) {
                    // A null value passes the cast, so setValue(obj, null) calls
                    // setScrgbClr(null). Only an exception from the setter or a cast of another
                    // type reaches this line.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.ScrgbClr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _srgbClr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.SrgbClr.class, "_srgbClr", "srgbClr", org.exolab.castor.xml.NodeType.Element);
        // srgbClr binds to SrgbClr through getSrgbClr and setSrgbClr.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).getSrgbClr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).setSrgbClr((org.openxmlformats.schemas.drawingml._2006.main.SrgbClr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.SrgbClr();
            }
        };
        desc.setHandler(handler);
        // Single-valued: srgbClr holds one SrgbClr object, not a list.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _sysClr
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.SysClr.class, "_sysClr", "sysClr", org.exolab.castor.xml.NodeType.Element);
        // sysClr binds to SysClr through getSysClr and setSysClr.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).getSysClr();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) object).setSysClr((org.openxmlformats.schemas.drawingml._2006.main.SysClr) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.main.SysClr();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        // Last of the six alternatives; the descriptors stay in the order they were added.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field, so objects of this type are not keyed by any of their children.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Validating an EG_ColorChoice runs XMLClassDescriptorImpl's checks over these six field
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
