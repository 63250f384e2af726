/*
 * Wraps the string form of a value in this element's open and close tags, with null turned into
 * empty text, so an element can serve as one step in another element's decorator chain.
 */
package com.qualara.ac.outputcommon.model;

import java.util.List;

public class HtmlElementDecorator extends HtmlElement implements HtmlDecorator {

    public HtmlElementDecorator(String tagName, HtmlAttributes attributes, List Decorators) {
        super(tagName, attributes, Decorators);
    }

    @Override
    public String decorate(Object value) {
        String valueStr;
        if (value == null)
            valueStr = "";
        else
            valueStr = value.toString();
        return createOpenTagString() + valueStr + createCloseTagString();
    }
}
