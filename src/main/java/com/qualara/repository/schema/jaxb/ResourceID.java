/*
 * Declares the ResourceID XML type as an Identifier subtype that adds no fields or methods.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceID")
public class ResourceID
        extends Identifier {


}
