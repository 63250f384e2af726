package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for MetadataBase complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataBase")
@XmlSeeAlso({ GenericMetadata.class, MutableMetadata.class, ImmutableMetadata.class })
public class MetadataBase {
}
