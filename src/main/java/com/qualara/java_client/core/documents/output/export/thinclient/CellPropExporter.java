package com.qualara.java_client.core.documents.output.export.thinclient;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.resources.CoreResUtil;

/**
 * Writes the page's properties pane for the selected table cells and chart parts (hidden until
 * editing opens it): the table to chart buttons, pivot and sort, background, lines and borders,
 * text and number formats, and the chart's size and axis options.
 */
public class CellPropExporter extends AbstractThinClientWriter {

    public CellPropExporter(ThinClientOption thinClientOption) {
        super(thinClientOption);
    }

    @Override
    public void export(StringBuilder html, IOutputDocument document) {
        // The pane's id and the ids of its sections and buttons are written unescaped, so they
        // must stay plain identifiers. Every label comes from the resources and goes through
        // escape.
        html.append("<div id=\"cellPropPane\" class=\"cellPropPane\" role=\"dialog\" style=\"display:none\">\n");
        section(html, "table2Chart", "IDS_TABLE2CHART_BUTTON", "noChartBtn", "IDS_NO_CHART_BUTTON", "barChartBtn",
                "IDS_CHART_BAR_BUTTON", "lineChartBtn", "IDS_CHART_LINE_BUTTON", "areaChartBtn", "IDS_CHART_AREA_BUTTON",
                "pieChartBtn", "IDS_CHART_PIE_BUTTON");
        // A section given no buttons, like this one and the background and border sections, is
        // only its titled block.
        section(html, "showHideLast", "IDS_CELL_SHOW_HIDE_LAST");
        section(html, "pivotSort", "IDS_CELL_PIVOT_SORT", "sortAscendingBtn", "IDS_SORT_ASCENDING_BUTTON",
                "sortDescendingBtn", "IDS_SORT_DESCENDING_BUTTON", "transposeBtn", "IDS_HTML_TRANSPOSE");
        section(html, "cellBackground", "IDS_CELL_BACKGROUND");
        section(html, "lineBorder", "IDS_LINE_BORDER");
        section(html, "textFormat", "IDS_CELL_TEXT_FORMAT", "boldBtn", "IDS_HTML_EDIT_BOLD", "italicBtn",
                "IDS_HTML_MENU_ITALIC", "underlineBtn", "IDS_HTML_MENU_UNDERLINE", "fontPlusBtn",
                "IDS_HTML_MENU_FONT_PLUS", "fontMinusBtn", "IDS_HTML_MENU_FONT_MINUS");
        section(html, "numberFormat", "IDS_CELL_NUMBER_FORMAT", "decimalPlusBtn", "IDS_HTML_MENU_DECIMAL_PLUS",
                "decimalMinusBtn", "IDS_HTML_MENU_DECIMAL_MINUS");
        section(html, "chartSize", "IDS_PROP_CHART_SIZE", "aspectRatio", "IDS_PROP_ASPECT_RATION");
        section(html, "axisOptions", "IDS_PROP_AXIS_OPTIONS", "axisTitle", "IDS_PROP_AXIS_TITLE", "axisTicks",
                "IDS_PROP_AXIS_TICKS");
        html.append("<button type=\"button\" id=\"cellPropCloseBtn\">")
            .append(escape(CoreResUtil.getString("IDS_CELL_CLOSE"))).append("</button>\n</div>\n");
    }

    /** A section with its title, then its buttons given as pairs of id and label key. */
    private static void section(StringBuilder html, String id, String titleKey, String... buttons) {
        html.append("<div id=\"").append(id).append("\" class=\"propSection\"><h4>")
            .append(escape(CoreResUtil.getString(titleKey))).append("</h4>");
        // Buttons come in pairs of id and label key. A trailing id without its key is skipped,
        // since the loop needs both i and i + 1.
        for (int i = 0; i + 1 < buttons.length; i += 2) {
            html.append("<button type=\"button\" id=\"").append(buttons[i]).append("\">")
                .append(escape(CoreResUtil.getString(buttons[i + 1]))).append("</button>");
        }
        html.append("</div>\n");
    }
}
