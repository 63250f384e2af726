package com.qualara.xml;

/**
 * A yes/no test applied to a single XmlElem through satisfy.
 */
public interface XmlPredicate {
  public boolean satisfy(XmlElem elem);
}
