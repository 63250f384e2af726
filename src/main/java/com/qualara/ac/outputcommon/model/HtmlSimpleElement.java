/*
 * Holds one HTML element without children, such as a table cell, with its text content and
 * attributes, and renders it as the open tag, then the decorated content, then the close tag. The
 * content comes from a plain string, from styled text converted by aciToString, or from a table
 * cell whose span, number, help id and English text become attributes. isMultipart tells callers
 * whether styled text changes font or foreground colour partway through.
 */
package com.qualara.ac.outputcommon.model;

import com.ibm.statistics.lighttable.data.CellData;

import java.awt.Rectangle;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/*
 *  Represents a simple html element with no children. It has content and attributes (i.e.: a TD). 
 */

public class HtmlSimpleElement extends HtmlElement {
    private String content = "";

    /**
     * The attributes isMultipart checks; a change in either one ends a run.
     */
    private static final HashSet<AttributedCharacterIterator.Attribute> MULTI_PART_ATTRIBUTES = new HashSet<AttributedCharacterIterator.Attribute>(
                Arrays.asList(
                        TextAttribute.FONT,
                        TextAttribute.FOREGROUND));

    public HtmlSimpleElement(String tagName, String content, HtmlAttributes attributes, List Decorators) {
        super(tagName, attributes, Decorators);
        this.content = content;
    }

    public HtmlSimpleElement(String tagName) {
        // Content stays null here; getDecoratedValue turns a null left after the decorators into
        // an empty string.
        this(tagName, (String) null, (HtmlAttributes) null, (List) null);
    }

    public HtmlSimpleElement(String tagName, AttributedCharacterIterator content, HtmlAttributes attributes, List Decorators) {
        this(tagName, aciToString(content), attributes, Decorators);
    }

    public static boolean isMultipart(AttributedCharacterIterator aci) {
        if (aci == null)
            return false;
        // Resets the iterator so that the run is measured from the first character.
        aci.first();
        // getRunLimit over the set gives the end of the first stretch where neither attribute
        // changes. For example, in 10 characters with a font change at index 4 it returns 4, which
        // is less than 10, so the result is true.
        return aci.getRunLimit(MULTI_PART_ATTRIBUTES) < aci.getEndIndex();
    }

    // convert object model cell to html
    public HtmlSimpleElement(String tagName, String cellText, CellData cellData, Rectangle rect) {
        super(tagName, null, null);

        if (cellText != null)
            this.content = cellText;

        // The rectangle's size is measured in cells, so a 2 by 1 cell gets colspan="2" and no
        // rowspan.
        int width = (int) rect.getWidth();
        if (width != 1)
            addAttribute("colspan", Integer.toString(width));

        int height = (int) rect.getHeight();
        if (height != 1)
            addAttribute("rowspan", Integer.toString(height));

        // data-num only made for numeric
        if (cellData.isNumeric()) {
            // Double.toString gives "3.0" for a whole number, which is skipped, while 2.5 gives
            // "2.5" and gets a data-num attribute.
            String fromattedNum = Double.toString(cellData.getNumber());
            if (!fromattedNum.endsWith(".0")) {
                addAttribute("data-num", fromattedNum);
            }
        }

        // data-helpid only set if the cell has a help id
        if (cellData.getHelpId() != null && !cellData.getHelpId().isEmpty()) {
            addAttribute("data-helpid", cellData.getHelpId());
        }

        // add key to make translation easier for cells that don't have unique keys
        String engText = cellData.getEnglishCellText();
        // data-key is added only when the English text is non-empty and is not the same object as
        // the cell text.
        if ((engText != null && !engText.isEmpty())
                && engText != cellData.getCellText()) {
            addAttribute("data-key", engText);
        }

        // tab index
        addAttribute("tabindex", "0");

        // align text cells left
        if (tagName.equalsIgnoreCase("td") && !cellData.isNumeric()) {
            addAttribute("style", "text-align:left");
        }
    }

    /**
     * The open tag begins with a newline, and the decorators wrap the content in the order they
     * were added.
     */
    public String createHtmlString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(createOpenTagString());
        buffer.append(getDecoratedValue(content));
        buffer.append(createCloseTagString());
        return buffer.toString();
    }

    public String getDecoratedValue() {
        return getDecoratedValue(content);
    }
}
