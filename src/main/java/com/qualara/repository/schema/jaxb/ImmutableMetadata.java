package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for ImmutableMetadata complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImmutableMetadata")
@XmlSeeAlso({ ModificationDate.class,
	ObjectLastModifiedBy.class,
	ObjectCreationDate.class,
        CreatedBy.class,
	ContentSize.class,
	ObjectLastModifiedDate.class,
	CreationDate.class,
	Identifier.class })
public abstract class ImmutableMetadata extends MetadataBase {
}
