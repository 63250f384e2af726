/*
 * Empty Term subclass whose XmlSeeAlso registers AndPredicateTerm and OrPredicateTerm with JAXB,
 * so they bind wherever this type is reachable.
 */
package com.qualara.repository.schema.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PredicateTerm")
@XmlSeeAlso({
    AndPredicateTerm.class,
    OrPredicateTerm.class
})
public class PredicateTerm
    extends Term
{


}
