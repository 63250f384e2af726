/*
 * Declares the ResourceURI XML type as an Identifier subtype with no members of its own.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceURI")
public class ResourceURI
        extends Identifier {


}
