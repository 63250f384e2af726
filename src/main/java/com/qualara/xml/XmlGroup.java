/*
 * A container with no markup of its own that writes its children in order. copy shares the child
 * nodes themselves.
 */
package com.qualara.xml;

import java.util.ArrayList;
import java.util.Collection;

public class XmlGroup extends XmlNode {
  public void toXml(XmlWriter writer) {
    for (XmlNode elem : this.childs) {
      elem.toXml(writer);
    }
  }

  public XmlNode copy() {
    XmlGroup group = new XmlGroup();
    group.parent = this.parent;
    group.childs = new ArrayList<XmlNode>();
    group.childs.addAll(this.childs);

    return group;
  }

  public <T extends XmlNode> XmlGroup addChilds(Collection<T> nodes) {
    super.addChilds(nodes);
    return this;
  }
}
