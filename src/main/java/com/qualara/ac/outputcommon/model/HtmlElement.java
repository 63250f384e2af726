package com.qualara.ac.outputcommon.model;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Base for an HTML tag with attributes and an ordered chain of decorators; the constructors copy
 * the given attributes and decorators into its own containers, so later changes to the caller's
 * collections do not reach this element.
 */
public class HtmlElement {
    protected String tagName;
    protected HtmlAttributes attributes = new HtmlAttributes();
    private List<HtmlDecorator> decorators = new ArrayList<HtmlDecorator>();

    public HtmlElement(String tagName) {
        this(tagName, null, null);
    }

    public HtmlElement(String tagName, HtmlAttributes attributes, List<HtmlDecorator> decorators) {
        this.tagName = tagName;
        if (attributes != null)
            this.attributes.putAll(attributes);
        if (decorators != null)
            this.decorators.addAll(decorators);
    }

    public void addAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getAttribute(String name) {
        return (String) attributes.get(name);
    }

    public void setAttributes(HtmlAttributes attributes) {
        if (attributes != null)
            this.attributes.putAll(attributes);
    }

    public void removeAttributes() {
        if (attributes != null)
            attributes.clear();
    }

    public void addDecorator(HtmlDecorator decorator) {
        decorators.add(decorator);
    }

    /**
     * Appends to the current decorators rather than replacing them; call removeDecorators first to
     * swap the whole chain.
     */
    public void setDecorators(List<HtmlDecorator> decorators) {
        if (decorators != null)
            this.decorators.addAll(decorators);
    }

    /**
     * Returns the live list, so callers that modify it change the decoration of this element.
     */
    public List getDecorators() {
        return decorators;
    }

    public void removeDecorators() {
        if (decorators != null)
            decorators.clear();
    }

    /**
     * Each open tag starts on a new line, while the close tag gets no leading newline, so content
     * sits directly against the closing tag.
     */
    public String createOpenTagString() {
        if (attributes.size() == 0) {
            return "\n<" + tagName + ">";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append("\n<").append(tagName);
        if (attributes != null) {
            buffer.append(attributes.toString());
        }
        buffer.append(">");
        return buffer.toString();
    }

    public String createCloseTagString() {
        return "</" + tagName + ">";
    }

    // decorate string converted from object
    protected String getDecoratedValue(Object value) {
        // Decorators run in list order, each wrapping the previous result, so the first one added
        // ends up innermost; a null result after the chain becomes an empty string.
        Object retVale = value;
        for (HtmlDecorator decorator : decorators) {
            retVale = decorator.decorate(retVale);
        }
        if (retVale == null)
            return "";
        return retVale.toString();
    }

    // convert attributed character iterator to formatted string for browser
    protected static String aciToString(AttributedCharacterIterator aci) {
        // A null iterator yields a placeholder entity so an empty cell still gets content.
        if (aci == null)
            return "&nbsp";
        StringBuilder b = new StringBuilder();
        aci.first();
        char c; // Character to be appended to the stringbuffer.
        // Walks the text run by run; each run opens its superscript or subscript and underline
        // tags, then closes them in reverse order so the tags nest properly.
        while (aci.getIndex() < aci.getEndIndex()) {
            // Get the basic style settings of the current run (Super script and Underline).
            Integer superScriptValue = (Integer) aci.getAttribute(TextAttribute.SUPERSCRIPT);
            Font font = (Font) aci.getAttribute(TextAttribute.FONT);
            // Underline counts whether it comes from the run's font or is set directly on the run.
            boolean underline = (font != null && font.getAttributes().containsKey(TextAttribute.UNDERLINE)) || aci.getAttributes().containsKey(TextAttribute.UNDERLINE);
            // Apply the superscript/subscript tags.
            if (TextAttribute.SUPERSCRIPT_SUPER.equals(superScriptValue)) {
                b.append("<SUP>");
            } else if (TextAttribute.SUPERSCRIPT_SUB.equals(superScriptValue)) {
                b.append("<SUB>");
            }
            // Apply the underline tag.
            if (underline) {
                b.append("<U>");
            }
            // Iterate through the run.
            int runEnd = aci.getRunLimit();
            while (aci.getIndex() < runEnd) {
                c = aci.current();
                // Check for some html special chars and replace them with an html element.
                if (c == '&') { // Check for & element chatacters (this is important,
                    b.append("&amp;"); // since & can be the begin of some other element).
                } else if (c == '>')
                    b.append("&gt;"); // Check for greater than signs (>)
                else if (c == '<')
                    b.append("&lt;"); // Check for less than signs (<)
                else if (c == '"')
                    b.append("&quot;"); // Check for quotation marks (")
                else if (c == '\n')
                    b.append("<BR>"); // Check for new line marks (\n)
                else
                    b.append(c); // No character replacement needed, so just append the character.
                // Stops on DONE so that a run ending at the end of the text cannot loop forever.
                if (aci.next() == CharacterIterator.DONE)
                    break;
            }
            if (underline) {
                b.append("</U>");
            }
            if (TextAttribute.SUPERSCRIPT_SUB.equals(superScriptValue)) {
                b.append("</SUB>");
            } else if (TextAttribute.SUPERSCRIPT_SUPER.equals(superScriptValue))
                b.append("</SUP>");

            // Once the last run is written the outer loop ends; otherwise the iterator already
            // sits at the start of the next run.
            if (runEnd == aci.getEndIndex())
                break;
        }
        return b.toString();
    }
}
