package com.qualara.shared.export.table_look;

import com.qualara.shared.export.table_look.undo.TablePropertiesEdit;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.IOptionConstants;
import com.qualara.vis.specification.BoundedLength;
import com.qualara.vis.specification.ExtensionSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.axis.MajorTicksSpecification;
import com.qualara.vis.specification.data.DataSpecification;
import com.qualara.vis.specification.data.MissingDataType;
import com.qualara.vis.specification.element.IntervalSpecification;
import com.qualara.vis.specification.facet.ExpressionType;
import com.qualara.vis.specification.facet.FacetLevelSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.LayerSpecification;
import com.qualara.vis.specification.facet.SetCellPropertiesSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.style.SetStyleSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.swing.undo.CompoundEdit;

/**
 * <p>
 * The class handles the general properties including:
 * 1. Hide empty rows; 2. Min and max width of row and column labels; and
 * 3. Dimension labels.  This class manages the communication with GUI,
 * VOSpecification and the "properties" hashtable of the table look.
 * </p>
 *
 */
public class GeneralProperties extends BaseTableProperties
{
    /** keys for the properties hashtable */
    public static final String MIN_ROW_WIDTH = "minimumRowWidth" ;

    /**
     * Key names double as stored property names, so renaming one makes values saved under the old
     * key no longer load.
     */
    public static final String MAX_ROW_WIDTH = "maximumRowWidth" ;

    public static final String MIN_COL_WIDTH = "minimumColumnWidth" ;

    public static final String MAX_COL_WIDTH = "maximumColumnWidth" ;

    public static final String HIDE_EMPTY_ROW = "hideEmptyRows" ;

    public static final String LINE_HEIGHT = "lineHeight" ;

    public static final String ROW_DIMENSION_LABEL = "rowDimensionLabels" ;

    public static final String INCORNER = "inCorner" ;

    public static final String NESTED = "nested" ;
    
    /** Other properties used */
    private static final String MIN_WIDTH_SET = "minWidthSet";
    /**
     * Extension keys read by setSkipFlagsOnApplyTableLook, and only the string "true" counts as
     * set.
     */
    private static final String MAX_WIDTH_SET = "maxWidthSet";
    
    /** set when the visualization already carries its own min/max widths */
    private boolean mSkipMinWidthOnApplyTableLook = false;
    /**
     * Once set to true, these flags are never reset in this class.
     */
    private boolean mSkipMaxWidthOnApplyTableLook = false;
 
    private boolean mHideEmpty;
    private boolean mInCorner;
    /**
     * These Length fields stay null until initByTableLook or an apply method assigns them.
     */
    private Length mMinColumnLabelWidth;
    private Length mMaxColumnLabelWidth;
    private Length mMinRowLabelWidth;
    private Length mMaxRowLabelWidth;
    /**
     * Loaded from a Double or a numeric String stored under LINE_HEIGHT.
     */
    private Double mLineHeight; 

    public GeneralProperties(VisualizationSpecification visSpec,
                             Hashtable<Object, Object> propertiesMap)
    {
        super(visSpec, propertiesMap);
    }
    
    public boolean isInCorner()
    {
        return mInCorner;
    }

    public void setInCorner(boolean inCorner)
    {
        mInCorner = inCorner;
    }
    
    public boolean isHideEmpty()
    {
        return mHideEmpty;
    }

    public void setHideEmpty(boolean hide)
    {
        mHideEmpty = hide;
    }
    
    public Length getMinRowLabelWidth()
    {
        return mMinRowLabelWidth;
    }

    public Length getMaxRowLabelWidth()
    {
        return mMaxRowLabelWidth;
    }

    public Length getMinColumnLabelWidth()
    {
        return mMinColumnLabelWidth;
    }

    public Length getMaxColumnLabelWidth()
    {
        return mMaxColumnLabelWidth;
    }
    
    public Double getLineHeight()
    {
        return mLineHeight;
    }
    
    @Override
    public void applyTableLook()
    {
        // Each apply call passes isUndo false, so it changes mVisSpec as well as the cached field.
        applyHideEmpty(mVisSpec, mHideEmpty, false);
        applyRowDimensionLabel(mVisSpec, mInCorner, false);
        applyTableLookForColumnWidth();
    }
    
    /**
     * Applies the row label widths and, unless the visualization already
     * sets its own widths, the column label widths.
     */
    public void applyTableLookForColumnWidth()
    {
        // The first measurement system value is passed as the target unit for the current width,
        // and "pt" is the suffix added to the converted number.
        String padding = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0];
        String unit = "pt";
        
        applyRowLabelColumnWidth(mVisSpec, mMinRowLabelWidth, mMaxRowLabelWidth,
                                padding, unit, false);
        // Only apply column labels when neither skip flag is set
        if (!mSkipMinWidthOnApplyTableLook && !mSkipMaxWidthOnApplyTableLook) {
            applyColumnLabelColumnWidth(mVisSpec, mMinColumnLabelWidth, mMaxColumnLabelWidth,
                    padding, unit, false);
        }
    }
    
    @Override
    public void initLoad()
    {
        // The map is read first so that the skip flags are taken from the visualization afterwards
        // and are not overwritten.
        initByTableLook();
        loadDimensionLabel(mVisSpec);
        setSkipFlagsOnApplyTableLook();
    }

    /**
     * Reads nothing from visSpec and returns the value initByTableLook left in mInCorner.
     */
    public boolean loadDimensionLabel(VisualizationSpecification visSpec)
    {
        return mInCorner;
    }
    
    public void applyHideEmpty(VisualizationSpecification visSpec, boolean checked,
                                boolean isUndo)
    {
        // The field is updated even on undo, because the undo path only restores state and does
        // not touch the specification.
        mHideEmpty = checked ;
        if (!isUndo)
        {
            for (DataSpecification dataSpec : visSpec.getDataSpecifications())
            {
                if (checked)
                {
                    // With hide checked, missing data is set to LISTWISE and layers to NEST; with
                    // it unchecked, PAIRWISE and CROSS.
                    dataSpec.setMissingDataType(MissingDataType.LISTWISE);
                }
                else
                {
                    dataSpec.setMissingDataType(MissingDataType.PAIRWISE);
                }
            }
            
            // getLayerSpecs returns null when there is no FacetingSpecification, and the loop is
            // then skipped.
            LayerSpecification[] layerSpecs = getLayerSpecs(visSpec);
            if (layerSpecs != null)
            {
                for (LayerSpecification layerSpec : layerSpecs)
                {
                    layerSpec.setMethod(checked ? ExpressionType.NEST : ExpressionType.CROSS);
                }
            }
        }
    }


    /**
     * Applies the row dimension label placement to the visualization unless
     * this is an undo, then records the placement.
     *
     * @param visSpec
     * @param inCorner
     * @param isUndo
     */
    public void applyRowDimensionLabel(VisualizationSpecification visSpec,
                                        boolean inCorner, boolean isUndo)
    {
        // On undo the specification is left unchanged and only the field is recorded.
        if (!isUndo)
        {
            applyRowDimensionLabel(visSpec, inCorner);
        }
        mInCorner = inCorner;
    }
    
    /**
     * This method is mainly used to get the current row label pane at time of opening
     * default table look dialog
     * To get the current row label width, we just need to go from root to first descendant
     * of type GraphSpecification then find all the FacetLevelSpecifications
     * To get most updated row label width, must use facet level specification style of column,
     * not from table cell specification.
     * @param vosSpec visualizationSpecification
     * @return Length
    */
    public Length getRowLabelWidth(VisualizationSpecification vosSpec)
    {
        Length rowLabelWidth = null;

        // Only the first GraphSpecification is examined, and the result is null when no facet
        // level has a major ticks spec.
        GraphSpecification gph = (GraphSpecification)
            findFirstDescendantOfType(vosSpec, GraphSpecification.class);
        ArrayList<FacetLevelSpecification> fLevelSpecList =
            findDimensionAllFacetLevels(gph, true, true, true, true);
            
        // getting the first row width, as all rows have the same width.
        for (FacetLevelSpecification levelSpec : fLevelSpecList)
        {
            MajorTicksSpecification tickSpec = getFirstMajorTicksSpec(levelSpec);
            if (tickSpec != null)
            {
                // The style under the key "" may be null, as applyRowLabelColumnWidth allows.
                StyleSpecification style = tickSpec.getStyle("");
                rowLabelWidth = style == null ? null : style.getSize();
                break;
            }
        }
        return rowLabelWidth;        
    }
    
    /**
     * This method is mainly to get the logical column width of current column,
     * or null when no logical column width is found
    
     * @param vosSpec
     * @return
     */
    public Length getColumnLabelWidth(VisualizationSpecification vosSpec)
    {
        Length colLabelWidth = null;
        
        // Returns null unless there is a global SetCellPropertiesSpecification with a style whose
        // target is the first IntervalSpecification.
        GraphSpecification gph = (GraphSpecification) findFirstDescendantOfType(
                                             vosSpec, GraphSpecification.class);
        SetCellPropertiesSpecification setCellPropSpec = findGlobalSetCellPropertiesSpec(gph);
        IntervalSpecification intervalSpec = (IntervalSpecification)
                                             BaseTableProperties.findFirstDescendantOfType(
                                             gph, IntervalSpecification.class);
        
        if (setCellPropSpec != null)
        {
            SetStyleSpecification setStyle = findSetStyleWithTarget(setCellPropSpec, intervalSpec);
            if (setStyle != null)
            {
                StyleSpecification style = setStyle.getStyle();
                if (style != null)
                {
                    colLabelWidth = style.getWidth();
                }
            }
        }
        
        return colLabelWidth;        
    }
    
    /**
     * This method is to set row label width of both left and top facetlevels.
     * @param vosSpec is visualizationspecification
     * @param minRowLabelWidth is length of min row label width.
     * @param maxRowLabelWidth is length of max row label width.
     * @param rowLabelWidth is the unit the current width is converted into.
     * @param rowLabelWidthSuffix is suffix of measurement unit.
     * @param isUndo is boolean value
    */
    public void applyRowLabelColumnWidth(VisualizationSpecification vosSpec,
                                                Length minRowLabelWidth,
                                                Length maxRowLabelWidth,
                                                String rowLabelWidth,
                                                String rowLabelWidthSuffix,
                                                boolean isUndo)
    {
        if (!isUndo)
        {
            GraphSpecification gph = (GraphSpecification) findFirstDescendantOfType(vosSpec,
                                                     GraphSpecification.class);
            ArrayList<FacetLevelSpecification> fLevelSpecList =
                findDimensionAllFacetLevels(gph, true, true, true, true);
            
            // Stays null if no visible tick or label is found, and the corner label below is then
            // given a null size.
            BoundedLength bLength = null;
            for (FacetLevelSpecification levelSpec : fLevelSpecList)
            {
                // setting width of major tick, which contains col label text
                // need to set with all facet level specification to ensure that
                // all column values have same width.
                MajorTicksSpecification tickSpec = getFirstMajorTicksSpec(levelSpec);
                if (tickSpec != null)
                {
                    StyleSpecification style = tickSpec.getStyle("");
                    if (style == null)
                    {
                        style = new StyleSpecification();
                        tickSpec.setStyle(style);
                    }
                    // A visibility of null counts as visible, so only an explicit false skips the
                    // width.
                    if (style.getVisible() == null || style.getVisible())
                    {    
                        Length tickSpecWidth = style.getSize();
                        // add suffix into the value, ie, pt => "value pt"
                        Length alignedValue = getCurrentValueInUserUnit(tickSpecWidth, rowLabelWidth, rowLabelWidthSuffix);
                        // A missing current width becomes 100%, and the min and max bounds wrap
                        // whichever base value is used.
                        bLength = new BoundedLength((alignedValue == null ? BoundedLength.PERCENT_100 : alignedValue), 
                               minRowLabelWidth, maxRowLabelWidth);
                        style.setSize(bLength);
                    }
                }
                
                // setting width of label, which contain header name
                // need to set with all facet level specification to ensure that
                // all column headers have same width.
                LabelSpecification[] lSpecs =
                    (LabelSpecification[]) levelSpec.findDescendantsOfType(LabelSpecification.class);
                // Only the first label under each facet level gets the width.
                LabelSpecification lblSpec = lSpecs.length > 0 ? lSpecs[0] : null;
                if (lblSpec != null)
                {
                    StyleSpecification style = lblSpec.getStyle("");
                    if (style == null)
                    {
                        style = new StyleSpecification();
                        lblSpec.setStyle(style);
                    }
                    if (style.getVisible() == null || style.getVisible())
                    {
                        Length labelSpecWidth = style.getSize();
                        // add suffix into the value, ie, pt => "value pt"
                        Length alignedValue = getCurrentValueInUserUnit(labelSpecWidth, rowLabelWidth, rowLabelWidthSuffix);
                        bLength = new BoundedLength((alignedValue == null ? BoundedLength.PERCENT_100 : alignedValue),
                                         minRowLabelWidth, maxRowLabelWidth);
                        style.setSize(bLength);
                    }
                }
            }
            
            // setting row label for corner label.
            TableLayoutSpecification tableSpec = gph.getFacetLayoutChild().getCornerChild();
            if (tableSpec != null)
            {
                LabelSpecification label = tableSpec.getCornerLabelChild();
                if (label != null)
                {
                    StyleSpecification style = (StyleSpecification) label.getStyle();
                    if (style == null)
                    {
                        style = new StyleSpecification();
                        label.setStyle(style);
                    }
                    style.setSize(bLength);
                }
            }
        }
        
        // The bounds are recorded on both the normal and the undo path.
        mMinRowLabelWidth = minRowLabelWidth;
        mMaxRowLabelWidth = maxRowLabelWidth;
    }
    
    /**
     * This method is used to set logical column width
     * @param vosSpec is VisualizationSpecification
     * @param minColumnLabelWidth is minimum width of column
     * @param maxColumnLabelWidth is maximum width of column
     * @param colLabelWidth is the unit the current width is converted into
     * @param colLabelWidthSuffix is measurement unit suffix, which is pt in use.
     * @param isUndo is boolean value
    */
    public void applyColumnLabelColumnWidth(VisualizationSpecification vosSpec,
                                                Length minColumnLabelWidth,
                                                Length maxColumnLabelWidth,
                                                String colLabelWidth,
                                                String colLabelWidthSuffix,
                                                boolean isUndo)
    {    
        if (!isUndo)  
        {
            GraphSpecification gph = (GraphSpecification) findFirstDescendantOfType(vosSpec,
                                                     GraphSpecification.class);
            
            // setting column width value in both cellStyle and setCellProperties
            StyleSpecification cellStyle = (StyleSpecification) gph.getCellStyle();
            if (cellStyle == null)
            {
                cellStyle = new StyleSpecification();
                gph.setCellStyle(cellStyle);
            }           
                       
            Length colWidth = cellStyle.getWidth();
            
            // need to store the old value, since it may be relative
            Length alignedColWidth = getCurrentValueInUserUnit(colWidth, colLabelWidth, colLabelWidthSuffix);
            // The cell style gets the converted current width as its base, while every
            // SetCellProperties entry below is given 100%.
            cellStyle.setWidth(new BoundedLength((alignedColWidth == null ?  BoundedLength.PERCENT_100 : alignedColWidth), 
                                                 minColumnLabelWidth, maxColumnLabelWidth));
            
            // setting value in the set cell specification            
            ArrayList<SetCellPropertiesSpecification> setCellSpecList =
                                              findSetCellPropertiesSpecsForCol(gph);
            for (SetCellPropertiesSpecification specification : setCellSpecList)
            {
                setColumnWidthForSetCellProp(gph, specification, BoundedLength.PERCENT_100);
            }            
        }
        
        mMinColumnLabelWidth = minColumnLabelWidth;
        mMaxColumnLabelWidth = maxColumnLabelWidth;
    }
    
  
    /**
     * Records the current values in the table look properties as an undoable edit
     *
     * @param edit
     * @param name
     */
    public void updateTableLookHashtable(CompoundEdit edit, String name) 
    {
        // Every value is stored as a string, and fields still null because the table look lacks
        // those keys are not stored.
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put(HIDE_EMPTY_ROW, mHideEmpty ? "true" : "false");
        if (mLineHeight != null) map.put(LINE_HEIGHT, mLineHeight.toString());
        map.put(ROW_DIMENSION_LABEL, mInCorner? INCORNER : NESTED);
        if (mMinRowLabelWidth != null) map.put(MIN_ROW_WIDTH, mMinRowLabelWidth.toString());
        if (mMaxRowLabelWidth != null) map.put(MAX_ROW_WIDTH, mMaxRowLabelWidth.toString());
        if (mMinColumnLabelWidth != null) map.put(MIN_COL_WIDTH, mMinColumnLabelWidth.toString());
        if (mMaxColumnLabelWidth != null) map.put(MAX_COL_WIDTH, mMaxColumnLabelWidth.toString());
        // The edit is built only for its constructor's effect of recording the change into the
        // compound edit.
        new TablePropertiesEdit(edit, mPropertiesMap, map, name);
    }
    
    public LayerSpecification[] getLayerSpecs(VisualizationSpecification visSpec)
    {
        FacetingSpecification facetSpec = null;
        Specification[] specs = visSpec.findDescendantsOfType(FacetingSpecification.class);
        if (specs.length > 0)
        {
            facetSpec = (FacetingSpecification) specs[0];
        }
        // Null rather than an empty array when no FacetingSpecification exists.
        LayerSpecification[] layerSpecs = null;
        if (facetSpec != null)
        {
            layerSpecs = (LayerSpecification[]) 
                facetSpec.findDescendantsOfType(LayerSpecification.class);
        }
        return layerSpecs;
    }
    
    
    private void initByTableLook()
    {
        // An empty or missing map leaves every field at its previous value.
        if (mPropertiesMap == null || mPropertiesMap.size() == 0)
        {
            return ;
        }
        
        try
        {
            String keyValue;
            String defaultUnit = "pt";
            keyValue = (String) mPropertiesMap.get(HIDE_EMPTY_ROW);
            if (keyValue != null)
            {
                mHideEmpty = keyValue.equals("true");
            }
            
            keyValue = (String) mPropertiesMap.get(MIN_ROW_WIDTH);
            if (keyValue != null && !keyValue.equals(""))
            {
                // creating new length only when value not empty
                // points are the default unit
                boolean hasUnit = hasUnit(keyValue);
                // A plain number takes points, so "72" becomes "72pt", while "1in" is used as it
                // is.
                mMinRowLabelWidth = new Length(keyValue + (hasUnit ? "" : defaultUnit));
            }
            
            keyValue = (String) mPropertiesMap.get(MAX_ROW_WIDTH);
            if (keyValue != null && !keyValue.equals(""))
            {
                // creating new length only when value not empty
                // points are the default unit
                boolean hasUnit = hasUnit(keyValue);
                mMaxRowLabelWidth = new Length(keyValue + (hasUnit ? "" : defaultUnit));
            }
            
            keyValue = (String) mPropertiesMap.get(MIN_COL_WIDTH);
            if (keyValue != null && !keyValue.equals(""))
            {
                // creating new length only when value not empty
                // points are the default unit
                boolean hasUnit = hasUnit(keyValue);
                mMinColumnLabelWidth = new Length(keyValue + (hasUnit ? "" : defaultUnit));
            }
            
            keyValue = (String) mPropertiesMap.get(MAX_COL_WIDTH);
            if (keyValue != null && !keyValue.equals(""))
            {
                // creating new length only when value not empty
                // points are the default unit
                boolean hasUnit = hasUnit(keyValue);
                mMaxColumnLabelWidth = new Length(keyValue + (hasUnit ? "" : defaultUnit));
            }
            
            Object obj = mPropertiesMap.get(LINE_HEIGHT);
            // The instanceof check already excludes null.
            if (obj != null && obj instanceof Double)
            {
                mLineHeight = (Double) obj;
            }
            else if (obj instanceof String && !((String) obj).equals(""))
            {
                mLineHeight = Double.valueOf((String) obj);
            }
            
            keyValue = (String) mPropertiesMap.get(ROW_DIMENSION_LABEL);
            if (keyValue != null)
            {
                // A value other than INCORNER or NESTED leaves mInCorner unchanged.
                if (keyValue.equals(INCORNER))
                {
                    mInCorner = true;
                }
                else if (keyValue.equals(NESTED))
                {
                    mInCorner = false;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Converts the current width into the given unit and appends the user
     * measurement suffix; a 100% width is returned unchanged.
     * Returns null when there is no current width.
     * @param currWidth
     * @param currValueInStringWithSuffix
     * @param userMeasurementSuffix
     * @return
     */
    private Length getCurrentValueInUserUnit(Length currWidth, String currValueInStringWithSuffix,
        String userMeasurementSuffix)
    {
        Length alignedColWidth = null;
        
        if (currWidth != null)
        {            
            Object alignedValue = convertToUserUnitValue(currWidth, currValueInStringWithSuffix);
            // This is an identity comparison, so only the exact PERCENT_100 object is passed
            // through, and any equal but different percentage is made into a string with the
            // suffix.
            if (alignedValue instanceof Length && 
                alignedValue == BoundedLength.PERCENT_100)
                // for % case, just current value
                alignedColWidth = (Length) alignedValue;
            else
                // add suffix into the value, ie, pt => "value pt"
                alignedColWidth = new Length(alignedValue + userMeasurementSuffix);                
        }
        
        return alignedColWidth;
    }
    
    private void setSkipFlagsOnApplyTableLook()
    {
        if (mVisSpec == null)
        {
            return;
        }
        ExtensionSpecification[] extSpecs = mVisSpec.getExtensionSpecifications();
        for (ExtensionSpecification extSpec : extSpecs)
        {
            // The first extension carrying either key decides both flags, and any later extensions
            // are ignored.
            String minWidthSet = extSpec.get(MIN_WIDTH_SET);
            String maxWidthSet = extSpec.get(MAX_WIDTH_SET);
            if (minWidthSet != null || maxWidthSet != null)
            {
                if (minWidthSet != null && minWidthSet.equals("true"))
                {
                    mSkipMinWidthOnApplyTableLook = true;    
                }
                if (maxWidthSet != null && maxWidthSet.equals("true"))
                {
                    mSkipMaxWidthOnApplyTableLook = true;    
                }
                break;
            }
        }
    }

    private boolean hasUnit(String valueAndUnit)
    {
    	boolean hasUnit = false;
    	char[] valueUnitChar = valueAndUnit.toCharArray();
		int index = -1;
		// Both the locale decimal separator and '.' count as part of the number, so "12,5" in a
		// comma locale has no unit.
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
		for(int i=0; i<valueUnitChar.length; i++)
		{
			// Any other character, including a space or a minus sign, is taken as the start of a
			// unit, so "-5" counts as already having one.
			if(!Character.isDigit(valueUnitChar[i]) && 
			valueUnitChar[i] != dfs.getDecimalSeparator() &&
			valueUnitChar[i] != '.')
			{
				index = i;
				break;
			}
		}
		
		//if unit exists
		if(index > -1)
			hasUnit = true;
			
		return hasUnit;
    }
}
