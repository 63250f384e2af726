package com.qualara.java_client.core.documents.output.export;

import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.text.TextItem;

/**
 * A page title item as printing sees it: the title's text (its contents until printing replaces
 * them with the plain text), whether it prints even when hidden or not selected (the title of the
 * first printed item), and the header and footer measured for its pages.
 */
public class CorePageTitleViewerItem extends CoreViewerItem {
    private String mPageTitlePlainText;
    private boolean mAlwaysPrint;
    private CoreHeaderFooterHeightCalculator mHeaderHeightCalculator;
    private CoreHeaderFooterHeightCalculator mFooterHeightCalculator;
    /**
     * Kept as strings with three states: "true", "false", or null before measuring.
     */
    private String mUniformHeader;
    private String mUniformFooter;

    /**
     * A null item, or one giving null text, leaves the title empty.
     */
    public CorePageTitleViewerItem(IOutputItem coreItem) {
        super(coreItem, OutputItemType.PAGETITLE);
        // A text item gives its contents, which printing may later replace through
        // setPageTitlePlainText. Other items give their text.
        if (coreItem instanceof TextItem) {
            mPageTitlePlainText = ((TextItem) coreItem).getContents();
        } else if (coreItem != null) {
            mPageTitlePlainText = coreItem.getContentAsText();
        }
        if (mPageTitlePlainText == null) {
            mPageTitlePlainText = "";
        }
    }

    public String getPageTitlePlainText() {
        return mPageTitlePlainText;
    }

    /**
     * Unlike the constructor, this stores a null as given.
     */
    public void setPageTitlePlainText(String text) {
        mPageTitlePlainText = text;
    }

    public boolean isAlwaysPrint() {
        return mAlwaysPrint;
    }

    public void setAlwaysPrint(boolean alwaysPrint) {
        mAlwaysPrint = alwaysPrint;
    }

    public CoreHeaderFooterHeightCalculator getHeaderHeightCalculator() {
        return mHeaderHeightCalculator;
    }

    public void setHeaderHeightCalculator(CoreHeaderFooterHeightCalculator calculator) {
        mHeaderHeightCalculator = calculator;
    }

    public CoreHeaderFooterHeightCalculator getFooterHeightCalculator() {
        return mFooterHeightCalculator;
    }

    public void setFooterHeightCalculator(CoreHeaderFooterHeightCalculator calculator) {
        mFooterHeightCalculator = calculator;
    }

    /** "true" or "false" once measured, else null. */
    public String getUniformHeader() {
        return mUniformHeader;
    }

    public void setUniformHeader(String uniform) {
        mUniformHeader = uniform;
    }

    /** "true" or "false" once measured, else null. */
    public String getUniformFooter() {
        return mUniformFooter;
    }

    public void setUniformFooter(String uniform) {
        mUniformFooter = uniform;
    }
}
