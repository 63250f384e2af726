/*
 * Applies a chart template, a graphboard stylesheet or both to selected chart items. Both
 * attributes are read once, when the object is built, and each doModify call applies whichever of
 * them is non-empty. Items that are not ChartItem are left alone, and cleanup never acts.
 */
package com.qualara.java_client.core.documents.output.modify.specification;

import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.chart.ChartItem;

import org.w3c.dom.Element;

/**
 * Changes the selected charts: "template" applies a chart template (its full path), "stylesheet" a
 * graphboard stylesheet.
 */
public class ModifyGraphSpecification implements IModifySpecification
{
    private final String mTemplate;
    private final String mStylesheet;

    public ModifyGraphSpecification(Element modifyGraph)
    {
        // DOM getAttribute returns "" for a missing attribute, so neither field is ever null, and
        // an empty one means the setting was not asked for.
        mTemplate = modifyGraph.getAttribute("template");
        mStylesheet = modifyGraph.getAttribute("stylesheet");
    }

    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        if (!(item instanceof ChartItem))
            return false;
        ChartItem chart = (ChartItem) item;
        boolean modified = false;
        // The template goes on before the stylesheet, and one chart can get both; modified is true
        // if either of them ran.
        if (mTemplate.length() > 0)
        {
            chart.applyTemplate(mTemplate);
            modified = true;
        }
        if (mStylesheet.length() > 0)
        {
            chart.applyStylesheet(mStylesheet);
            modified = true;
        }
        return modified;
    }

    /**
     * Charts are changed in place, so there is nothing left to do in the clean-up pass.
     */
    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        return false;
    }
}
