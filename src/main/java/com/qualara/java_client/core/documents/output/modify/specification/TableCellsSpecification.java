/*
 * Holds the settings of a table-cells specification as raw attribute strings and hands the work to
 * an OutputTableCells handler. The constructor reads every attribute first and builds the handler
 * last, passing it this object, so the handler can read the settings back through the getters.
 * doModify and cleanup pass straight through to the handler, so their results are its results. No
 * value is trimmed, parsed or checked here; reading a setting's meaning is left to the code that
 * calls the getters.
 */
package com.qualara.java_client.core.documents.output.modify.specification;

import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.modify.OutputTableCells;

import org.w3c.dom.Element;

/**
 * The cells of the selected pivot tables to change and how: the table cells handler selects and
 * changes them. Each setting is read as given in its attribute of the same name ("" when left out).
 */
public class TableCellsSpecification implements IModifySpecification
{
    /**
     * Each field holds its attribute text exactly as written, or "" when the attribute is missing,
     * as DOM getAttribute returns; a field is never null once the constructor has finished.
     */
    private final String mApplyTo;
    /**
     * Background and text colours are each split into separate red, green and blue attributes, and
     * no check here ties the three parts together or to a range.
     */
    private final String mBackgroundBlue;
    private final String mBackgroundGreen;
    private final String mBackgroundRed;
    private final String mBody;
    private final String mBold;
    private final String mCaption;
    /**
     * The statistic-named settings (coefficient, correlation, count, mean, median, percent,
     * residual, significance) are plain strings like every other setting; nothing here treats them
     * as flags or numbers.
     */
    private final String mCoefficient;
    private final String mColumnWidth;
    private final String mCorrelation;
    private final String mCount;
    private final String mFontFamily;
    private final String mFontSize;
    private final String mFootnotes;
    private final String mFormat;
    private final String mHeaders;
    private final String mItalic;
    private final String mMean;
    private final String mMedian;
    private final String mPercent;
    /**
     * replace and replaceValue are separate attributes, so one can be given without the other, and
     * this class does not link them.
     */
    private final String mReplace;
    private final String mReplaceValue;
    private final String mResidual;
    private final String mRevertToDefault;
    /**
     * The four select settings sit side by side, and nothing here checks that they agree with one
     * another.
     */
    private final String mSelectColumns;
    private final String mSelectCondition;
    private final String mSelectExpression;
    private final String mSelectPosition;
    private final String mSignificance;
    private final String mTextBlue;
    private final String mTextGreen;
    private final String mTextRed;
    private final String mTitle;
    private final String mUnderline;
    /**
     * A single handler serves every doModify and cleanup call for this specification, so any state
     * it keeps carries across all the items the specification is applied to.
     */
    private final OutputTableCells mHandler;

    public TableCellsSpecification(Element tableCells)
    {
        mApplyTo = tableCells.getAttribute("applyTo");
        mBackgroundBlue = tableCells.getAttribute("backgroundBlue");
        mBackgroundGreen = tableCells.getAttribute("backgroundGreen");
        mBackgroundRed = tableCells.getAttribute("backgroundRed");
        mBody = tableCells.getAttribute("body");
        mBold = tableCells.getAttribute("bold");
        mCaption = tableCells.getAttribute("caption");
        mCoefficient = tableCells.getAttribute("coefficient");
        mColumnWidth = tableCells.getAttribute("columnWidth");
        mCorrelation = tableCells.getAttribute("correlation");
        mCount = tableCells.getAttribute("count");
        mFontFamily = tableCells.getAttribute("fontFamily");
        mFontSize = tableCells.getAttribute("fontSize");
        mFootnotes = tableCells.getAttribute("footnotes");
        mFormat = tableCells.getAttribute("format");
        mHeaders = tableCells.getAttribute("headers");
        mItalic = tableCells.getAttribute("italic");
        mMean = tableCells.getAttribute("mean");
        mMedian = tableCells.getAttribute("median");
        mPercent = tableCells.getAttribute("percent");
        mReplace = tableCells.getAttribute("replace");
        mReplaceValue = tableCells.getAttribute("replaceValue");
        mResidual = tableCells.getAttribute("residual");
        mRevertToDefault = tableCells.getAttribute("revertToDefault");
        mSelectColumns = tableCells.getAttribute("selectColumns");
        mSelectCondition = tableCells.getAttribute("selectCondition");
        mSelectExpression = tableCells.getAttribute("selectExpression");
        mSelectPosition = tableCells.getAttribute("selectPosition");
        mSignificance = tableCells.getAttribute("significance");
        mTextBlue = tableCells.getAttribute("textBlue");
        mTextGreen = tableCells.getAttribute("textGreen");
        mTextRed = tableCells.getAttribute("textRed");
        mTitle = tableCells.getAttribute("title");
        mUnderline = tableCells.getAttribute("underline");
        // This line must stay after every field assignment. The handler gets this object, and any
        // final field assigned after it would still read as null if the handler looked at it
        // during construction.
        mHandler = new OutputTableCells(this);
    }

    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        // The handler's result is returned unchanged; this class checks neither the item's type
        // nor the document's.
        return mHandler.doModify(outputDocument, item);
    }

    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        // The chart, table, text and property specifications always return false from cleanup, but
        // this one lets the handler act in the clean-up pass too.
        return mHandler.cleanup(outputDocument, item);
    }

    /**
     * Each getter returns the stored string as is; an empty string means the attribute was not
     * given.
     */
    public String getApplyTo()
    {
        return mApplyTo;
    }

    public String getBackgroundBlue()
    {
        return mBackgroundBlue;
    }

    public String getBackgroundGreen()
    {
        return mBackgroundGreen;
    }

    public String getBackgroundRed()
    {
        return mBackgroundRed;
    }

    public String getBody()
    {
        return mBody;
    }

    public String getBold()
    {
        return mBold;
    }

    public String getCaption()
    {
        return mCaption;
    }

    public String getCoefficient()
    {
        return mCoefficient;
    }

    public String getColumnWidth()
    {
        return mColumnWidth;
    }

    public String getCorrelation()
    {
        return mCorrelation;
    }

    public String getCount()
    {
        return mCount;
    }

    public String getFontFamily()
    {
        return mFontFamily;
    }

    public String getFontSize()
    {
        return mFontSize;
    }

    public String getFootnotes()
    {
        return mFootnotes;
    }

    public String getFormat()
    {
        return mFormat;
    }

    public String getHeaders()
    {
        return mHeaders;
    }

    public String getItalic()
    {
        return mItalic;
    }

    public String getMean()
    {
        return mMean;
    }

    public String getMedian()
    {
        return mMedian;
    }

    public String getPercent()
    {
        return mPercent;
    }

    public String getReplace()
    {
        return mReplace;
    }

    public String getReplaceValue()
    {
        return mReplaceValue;
    }

    public String getResidual()
    {
        return mResidual;
    }

    public String getRevertToDefault()
    {
        return mRevertToDefault;
    }

    public String getSelectColumns()
    {
        return mSelectColumns;
    }

    public String getSelectCondition()
    {
        return mSelectCondition;
    }

    public String getSelectExpression()
    {
        return mSelectExpression;
    }

    public String getSelectPosition()
    {
        return mSelectPosition;
    }

    public String getSignificance()
    {
        return mSignificance;
    }

    public String getTextBlue()
    {
        return mTextBlue;
    }

    public String getTextGreen()
    {
        return mTextGreen;
    }

    public String getTextRed()
    {
        return mTextRed;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public String getUnderline()
    {
        return mUnderline;
    }
}
