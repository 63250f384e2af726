/*
 * Describes to Castor XML how an EG_TextBullet object maps to elements in the DrawingML main
 * namespace. The constructor registers four child elements, buNone, buAutoNum, buChar and buBlip,
 * and marks them as alternatives of one choice group. Each element gets a field descriptor paired
 * with an anonymous handler that reads and writes the matching EG_TextBullet property. The other
 * methods return fixed metadata set at construction: XML name, namespace, described Java class,
 * and the descriptor itself as validator.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.main.EG_TextBullet;

/**
 * Class EG_TextBulletDescriptor.
 */
public class EG_TextBulletDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	/** Field _nsPrefix. */
	private String _nsPrefix;

	/** Field _nsURI. */
	private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/** Field _xmlName. */
	private String _xmlName = "EG_TextBullet";

	/** Field _elementDefinition. */
	private boolean _elementDefinition;

	/** Field _identity. */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	/**
	 * Constructor EG_TextBulletDescriptor.
	 *
	 */
	public EG_TextBulletDescriptor() {
		super();
		_elementDefinition = false;
		// Marks the content model as a choice, so the elements registered below are treated as
		// alternatives rather than as a sequence that must all be present.
		setCompositorAsChoice();
		// These three locals are reused by every element block below; each block reassigns them
		// before registering, so each element gets its own descriptor, handler and validator
		// objects.
		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;
		// -- initialize element descriptors

		// -- _buNone
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BuNone.class, "_buNone",
				"buNone", org.exolab.castor.xml.NodeType.Element);
		// Castor calls this handler while marshalling and unmarshalling; getValue reads the buNone
		// property from the target, which must be an EG_TextBullet or the cast throws.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextBullet target = (EG_TextBullet) object;
				return target.getBuNone();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextBullet target = (EG_TextBullet) object;
					// Any failure here, including a ClassCastException when value is not a BuNone,
					// is rethrown as IllegalStateException carrying only the cause's toString
					// text.
					target.setBuNone((org.openxmlformats.schemas.drawingml._2006.main.BuNone) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Returning null means the handler supplies no BuNone instance of its own for the
				// parent.
				return null;
			}
		};
		// The schema type is the fully qualified Java class name, matching the class passed to the
		// descriptor constructor above.
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BuNone");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		desc.setRequired(true);
		desc.setMultivalued(false);
		// addFieldDescriptor adds the field to the class's field set; addSequenceElement also
		// appends it to the ordered element list, so the call order here makes buNone the first
		// alternative.
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		// With a minimum of one, the validator expects this element whenever it is checked; it is
		// attached to the descriptor after registration.
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _buAutoNum
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BuAutoNum.class,
				"_buAutoNum", "buAutoNum", org.exolab.castor.xml.NodeType.Element);
		// Same pattern as buNone, bound to the buAutoNum property and the buAutoNum element name.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextBullet target = (EG_TextBullet) object;
				return target.getBuAutoNum();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextBullet target = (EG_TextBullet) object;
					target.setBuAutoNum((org.openxmlformats.schemas.drawingml._2006.main.BuAutoNum) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BuAutoNum");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _buChar
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BuChar.class, "_buChar",
				"buChar", org.exolab.castor.xml.NodeType.Element);
		// Third alternative, bound to buChar; if the class given to the descriptor and the cast in
		// setValue disagree, the mismatch appears only at runtime as IllegalStateException.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextBullet target = (EG_TextBullet) object;
				return target.getBuChar();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextBullet target = (EG_TextBullet) object;
					target.setBuChar((org.openxmlformats.schemas.drawingml._2006.main.BuChar) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BuChar");
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _buBlip
		desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BuBlip.class, "_buBlip",
				"buBlip", org.exolab.castor.xml.NodeType.Element);
		// Fourth and last alternative, bound to buBlip; adding another alternative means copying a
		// whole block and keeping class, field name, XML name, schema type and accessor calls
		// consistent.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				EG_TextBullet target = (EG_TextBullet) object;
				return target.getBuBlip();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					EG_TextBullet target = (EG_TextBullet) object;
					target.setBuBlip((org.openxmlformats.schemas.drawingml._2006.main.BuBlip) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BuBlip");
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
		// Returns null, so no access mode is declared for this class.
		return null;
	}

	/**
	 * Method getIdentity.
	 *
	 * @return the identity field, null if this class has no identity.
	 */
	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		// _identity is never assigned in this class, so this always returns null: the described
		// class has no identity field.
		return _identity;
	}

	/**
	 * Method getJavaClass.
	 *
	 * @return the Java class represented by this descriptor.
	 */
	@Override
	public Class getJavaClass() {
		return org.openxmlformats.schemas.drawingml._2006.main.EG_TextBullet.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 *
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	@Override
	public String getNameSpacePrefix() {
		// _nsPrefix is never assigned, so this always returns null and no prefix is specified.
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
		// The descriptor acts as its own validator, so checks rely on the field validators
		// attached in the constructor.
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
		// Always false, since only the constructor sets this field.
		return _elementDefinition;
	}

}
