package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for MutableMetadata complex type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MutableMetadata")
@XmlSeeAlso({ AccessControlList.class, MimeType.class, Author.class, Title.class, ExpirationDate.class, ContentLanguage.class, Version.class, Keyword.class, Description.class })
public abstract class MutableMetadata extends MetadataBase {
}
