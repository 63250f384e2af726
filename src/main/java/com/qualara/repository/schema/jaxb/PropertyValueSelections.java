/*
 * Empty JAXB-bound class mapped to the XML type PropertyValueSelections; it has no fields and
 * carries no content.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyValueSelections")
public class PropertyValueSelections {


}
