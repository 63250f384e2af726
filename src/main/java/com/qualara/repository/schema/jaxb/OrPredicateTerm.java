/*
 * Empty subclass of PredicateTerm bound to the XML type OrPredicateTerm, so only its type
 * distinguishes it when marshalled.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrPredicateTerm")
public class OrPredicateTerm
    extends PredicateTerm
{


}
