package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.EG_Text3D;

/**
 * Class EG_Text3DDescriptor.
 */
public class EG_Text3DDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	/** Field _nsPrefix. */
	private String _nsPrefix;

	/** Field _nsURI. */
	private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/** Field _xmlName. */
	private String _xmlName = "EG_Text3D";

	/** Field _elementDefinition. */
	private boolean _elementDefinition;

	/** Field _identity. */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	/**
	 * Constructor EG_Text3DDescriptor.
	 *
	 */
	public EG_Text3DDescriptor() {
		// The group is a choice, so at most one of sp3d or flatTx is expected in a document; each
		// is marked required with a minimum of one, which applies only to the branch actually
		// chosen.
		super();
		_elementDefinition = false;
		setCompositorAsChoice();
		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;
		// -- initialize element descriptors

		// -- _sp3d
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.Sp3d.class, "_sp3d",
				"sp3d", org.exolab.castor.xml.NodeType.Element);
		// The handler reaches the field through the public getter and setter, so renaming either
		// accessor breaks marshaling for this element.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_Text3D target = (EG_Text3D) object;
				return target.getSp3d();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_Text3D target = (EG_Text3D) object;
					target.setSp3d((org.openxmlformats.schemas.drawingml._2006.main.Sp3d) value);
				} catch (Exception ex) {
					// Any failure, including a ClassCastException from a value of the wrong type,
					// is rethrown as IllegalStateException carrying only the message text, so the
					// original stack trace is lost.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Returning null leaves object creation to Castor's default instantiation of the
				// declared field type.
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.Sp3d");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		// Adding the element to the sequence list keeps the order in which the choice branches are
		// checked: sp3d before flatTx.
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _flatTx
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.FlatTx.class, "_flatTx",
				"flatTx", org.exolab.castor.xml.NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_Text3D target = (EG_Text3D) object;
				return target.getFlatTx();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_Text3D target = (EG_Text3D) object;
					target.setFlatTx((org.openxmlformats.schemas.drawingml._2006.main.FlatTx) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.FlatTx");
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
		// No access mode is given, so the framework's default applies.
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
		// Must match the class the handlers cast to, or every getValue and setValue call fails
		// with a cast error.
		return org.openxmlformats.schemas.drawingml._2006.main.EG_Text3D.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 *
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	@Override
	public String getNameSpacePrefix() {
		// Stays null because nothing assigns it, so no fixed prefix is forced when marshaling.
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
		// The descriptor acts as its own validator, so the choice and minimum occurrence rules set
		// in the constructor are what validation checks.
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
		// Always false here, since the constructor sets it and nothing changes it; the group is
		// not a global element.
		return _elementDefinition;
	}

}
