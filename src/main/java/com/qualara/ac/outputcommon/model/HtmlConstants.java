package com.qualara.ac.outputcommon.model;

/**
 * A class containing constants used when processing HTML.
 */
public final class HtmlConstants
{
    /**
     * The open tag string.
     */
    public static final String TAG_OPEN = "\n<";

    /**
     * The openclosing tag string.
     */
    public static final String TAG_OPENCLOSING = "</";

    /**
     * The close tag string.
     */
    public static final String TAG_CLOSE = ">";

    /**
     * String used to close a tag with no content.
     */
    public static final String TAG_NOCOTENT_CLOSE = "/>";

    /**
     * The html tag name.
     */
    public static final String TAGNAME_HTML = "HTML";

    /**
     * The head tag name.
     */
    public static final String TAGNAME_HEAD = "HEAD";

    /**
     * The title tag name.
     */
    public static final String TAGNAME_TITLE = "TITLE";

    /**
     * The META tag name.
     */
    public static final String TAGNAME_META = "META";

    /**
     * The thead tag name.
     */
    public static final String TAGNAME_THEADER = "thead";

    /**
     * The body tag name.
     */
    public static final String TAGNAME_BODY = "body";

    /**
     * The tfoot tag name.
     */
    public static final String TAGNAME_FOOTER = "tfoot";

    /**
     * The center tag name.
     */
    public static final String TAGNAME_CENTER = "CENTER";

    /**
     * The table tag name.
     */
    public static final String TAGNAME_TABLE = "table";

    /**
     * The column tag name.
     */
    public static final String TAGNAME_COLUMN = "TD";

    /**
     * The row tag name.
     */
    public static final String TAGNAME_ROW = "tr";

    /**
     * The header tag name.
     */
    public static final String TAGNAME_HEADER = "th";

    /**
     * The caption tag name.
     */
    public static final String TAGNAME_CAPTION = "caption";

    /**
     * The font tag name.
     */
    public static final String TAGNAME_FONT = "FONT";

    /**
     * The bold tag name.
     */
    public static final String TAGNAME_BOLD = "B";

    /**
     * The italic tag name.
     */
    public static final String TAGNAME_ITALIC = "I";

    /**
     * The underline tag name.
     */
    public static final String TAGNAME_UNDERLINE = "U";

    /**
     * The BR tag name.
     */
    public static final String TAGNAME_BR = "BR";

    /**
     * The IMG tag name.
     */
    public static final String TAGNAME_IMG = "IMG";

    /**
     * The SELECT tag name.
     */
    public static final String TAGNAME_SELECT = "SELECT";

    /**
     * The OPTION tag name.
     */
    public static final String TAGNAME_OPTION = "OPTION";

    /**
     * The span tag name.
     */
    public static final String TAGNAME_SPAN = "SPAN";

    /**
     * The option tag SELECTED attribute.
     */
    public static final String TAGNAME_SELECTED = "SELECTED";

    /**
     * String representing the opening of the HTML tag.
     */
    public static final String TAG_HTML_OPEN = TAG_OPEN + TAGNAME_HTML + TAG_CLOSE;

    /**
     * String representing the closing of the HTML tag.
     */
    public static final String TAG_HTML_CLOSE = TAG_OPENCLOSING + TAGNAME_HTML + TAG_CLOSE;

    /**
     * String representing the opening of the center tag.
     */
    public static final String TAG_CENTER_OPEN = TAG_OPEN + TAGNAME_CENTER + TAG_CLOSE;

    /**
     * String representing the closing of the Center tag.
     */
    public static final String TAG_CENTER_CLOSE = TAG_OPENCLOSING + TAGNAME_CENTER + TAG_CLOSE;

    /**
     * String representing opening the body tag.
     */
    public static final String TAG_BODY_OPEN = TAG_OPEN + TAGNAME_BODY + TAG_CLOSE;

    /**
     * String representing closing the body tag.
     */
    public static final String TAG_BODY_CLOSE = TAG_OPENCLOSING + TAGNAME_BODY + TAG_CLOSE;

    /**
     * String representing the row tag.
     */
    public static final String TAG_TR_OPEN = TAG_OPEN + TAGNAME_ROW + TAG_CLOSE;

    /**
     * String representing the close row tag.
     */
    public static final String TAG_TR_CLOSE = TAG_OPENCLOSING + TAGNAME_ROW + TAG_CLOSE;

    /**
     * String representing the column header tag.
     */
    public static final String TAG_TH_OPEN = TAG_OPEN + TAGNAME_HEADER + TAG_CLOSE;

    /**
     * String representing the close header tag.
     */
    public static final String TAG_TH_CLOSE = TAG_OPENCLOSING + TAGNAME_HEADER + TAG_CLOSE;

    /**
     * String representing the open column tag.
     */
    public static final String TAG_TD_OPEN = TAG_OPEN + TAGNAME_COLUMN + TAG_CLOSE;

    /**
     * String representing the closing column tag.
     */
    public static final String TAG_TD_CLOSE = TAG_OPENCLOSING + TAGNAME_COLUMN + TAG_CLOSE;

    /**
     * String representing the open BR tag.
     */
    public static final String TAG_BR_OPEN = TAG_OPEN + TAGNAME_BR + TAG_CLOSE;

    /**
     * The BG color attribute.
     */
    public static final String ATTRIBUTE_BGCOLOR = "BGCOLOR";

    /**
     * The WIDTH attribute.
     */
    public static final String ATTRIBUTE_WIDTH = "width";

    /**
     * The BORDER attribute.
     */
    public static final String ATTRIBUTE_BORDER = "border";

    /**
     * The ALIGN attribute.
     */
    public static final String ATTRIBUTE_ALIGN = "ALIGN";

    /**
     * The CHAR attribute.
     */
    public static final String ATTRIBUTE_CHAR = "CHAR";

    /**
     * The STYLE attribute.
     */
    public static final String ATTRIBUTE_STYLE = "STYLE";

    /**
     * The VALIGN attribute.
     */
    public static final String ATTRIBUTE_VALIGN = "VALIGN";

    /**
     * The COLOR attribute.
     */
    public static final String ATTRIBUTE_COLOR = "COLOR";

    /**
     * The ROWSPAN attribute.
     */
    public static final String ATTRIBUTE_ROWSPAN = "ROWSPAN";

    /**
     * The COLSPAN attribute.
     */
    public static final String ATTRIBUTE_COLSPAN = "COLSPAN";

    /**
     * The SRC attribute.
     */
    public static final String ATTRIBUTE_SRC = "SRC";

    /**
     * The META tag CONTENT attribute.
     */
    public static final String ATTRIBUTE_CONTENT = "CONTENT";

    /**
     * The select tag onchange attribute.
     */
    public static final String ATTRIBUTE_ONCHANGE = "onchange";

    /**
     * The onclick attribute.
     */
    public static final String ATTRIBUTE_ONCLICK = " onclick";

    /**
     * The Category layer attribute.
     */
    public static final String ATTRIBUTE_LAYER_CATEGORY = "CATEGORY";

    /**
     * The Variable layer attribute.
     */
    public static final String ATTRIBUTE_LAYER_VARIABLE = "VARIABLE";

    /**
     * The name of the Layer call to set the category or variable to show.
     */
    public static final String ATTRIBUTE_SET_LAYER_CALLBACK = "setLayers";

    /**
     * The IMG alt attribute.
     */
    public static final String ATTRIBUTE_ALT = "ALT";

    /**
     * String with empty contents.
     */
    public static final String EMPTY_STRING = "";

    /**
     * A 'space' character.
     */
    public static final String SPACE = "&nbsp";

    /**
     * A newline character.
     */
    public static final String ENTER = "\n";

    /**
     * String with an open paren.
     */
    public static final String OPEN_PAREN = "(";

    /**
     * String with a single quote.
     */
    public static final String SINGLE_QUOTE = "'";

    /**
     * String with a close paren.
     */
    public static final String CLOSE_PAREN = ")";

    /**
     * The this JavaScript keyword.
     */
    public static final String THIS = "this";

    /**
     * The new JavaScript keyword.
     */
    public static final String NEW = "new";

    /**
     * String with a comma.
     */
    public static final String COMMA = ",";

    /**
     * String used for on click handler.
     */
    public static final String ON_CLICK = " onclick=\"";

    /**
     * A JavaScript MenuInfo object name.
     */
    public static final String MENU_INFO = "NviznFacetItemPivotMenuInfo";

    /**
     * The event element/keyword.
     */
    public static final String EVENT = "event";

    /**
     * Creation string for a new MenuInfo object.
     */
    public static final String NEW_MENU_INFO = NEW + " " + MENU_INFO + OPEN_PAREN;

    /**
     * Create string for a new Array.
     */
    public static final String NEW_ARRAY = NEW + " Array(";

}
