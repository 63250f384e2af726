package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletColor;

/**
 * Class EG_TextBulletColorDescriptor.
 */
public class EG_TextBulletColorDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	/** Field _nsPrefix. */
	private String _nsPrefix;

	/** Field _nsURI. */
	private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/** Field _xmlName. */
	private String _xmlName = "EG_TextBulletColor";

	/** Field _elementDefinition. */
	private boolean _elementDefinition;

	/** Field _identity. */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	/**
	 * Constructor EG_TextBulletColorDescriptor.
	 *
	 */
	public EG_TextBulletColorDescriptor() {
		super();
		_elementDefinition = false;
		// buClrTx and buClr are alternatives: the bullet color either follows the text or is given
		// explicitly, and only one should be set.
		setCompositorAsChoice();
		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;
		// -- initialize element descriptors

		// -- _buClrTx
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BuClrTx.class, "_buClrTx",
				"buClrTx", org.exolab.castor.xml.NodeType.Element);
		// Accessors are called by name through the cast target, so they must keep these exact
		// signatures.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextBulletColor target = (EG_TextBulletColor) object;
				return target.getBuClrTx();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextBulletColor target = (EG_TextBulletColor) object;
					target.setBuClrTx((org.openxmlformats.schemas.drawingml._2006.main.BuClrTx) value);
				} catch (Exception ex) {
					// Failures inside the setter, such as a value of the wrong type, become
					// IllegalStateException with just the message text.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// No factory is supplied; Castor builds the BuClrTx value itself.
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BuClrTx");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		// The minimum of one is enforced only for whichever choice branch is present.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		// Keeps the order buClrTx then buClr for matching the alternatives.
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _buClr
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BuClr.class, "_buClr",
				"buClr", org.exolab.castor.xml.NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextBulletColor target = (EG_TextBulletColor) object;
				return target.getBuClr();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextBulletColor target = (EG_TextBulletColor) object;
					target.setBuClr((org.openxmlformats.schemas.drawingml._2006.main.BuClr) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BuClr");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	/**
	 * Method getAccessMode.
	 *
	 * @return the access mode specified for this class.
	 */
	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		// Null defers the access mode to the framework.
		return null;
	}

	/**
	 * Method getIdentity.
	 *
	 * @return the identity field, null if this class has no identity.
	 */
	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return _identity;
	}

	/**
	 * Method getJavaClass.
	 *
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public Class getJavaClass() {
		// Must stay equal to the type the handlers cast to.
		return org.openxmlformats.schemas.drawingml._2006.main.EG_TextBulletColor.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 *
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	@Override
	public String getNameSpacePrefix() {
		// Never assigned, so always null and no prefix is imposed.
		return _nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 *
	 * @return the namespace URI used when marshaling and unmarshaling as XML.
	 */
	@Override
	public String getNameSpaceURI() {
		return _nsURI;
	}

	/**
	 * Method getValidator.
	 *
	 * @return a specific validator for the class described by this ClassDescriptor.
	 */
	@Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// The descriptor validates itself using the rules set in the constructor.
		return this;
	}

	/**
	 * Method getXMLName.
	 *
	 * @return the XML Name for the Class being described.
	 */
	@Override
	public String getXMLName() {
		return _xmlName;
	}

	/**
	 * Method isElementDefinition.
	 *
	 * @return true if XML schema definition of this Class is that of a global
	 *         element or element with anonymous type definition.
	 */
	public boolean isElementDefinition() {
		// Constant false for this group descriptor.
		return _elementDefinition;
	}

}
