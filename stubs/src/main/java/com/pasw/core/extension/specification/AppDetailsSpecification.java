// Stand-in for com.pasw.core.extension.specification.AppDetailsSpecification (the maker's extension framework: the application details of a feature's specification).
package com.pasw.core.extension.specification;

import org.w3c.dom.Element;

public class AppDetailsSpecification extends AbstractSpecificationElement {

    public AppDetailsSpecification(Element element) {
        super(element);
    }
}
