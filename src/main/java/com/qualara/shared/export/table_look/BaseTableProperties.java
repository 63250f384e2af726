/*
 * Base for table-look property sheets: each instance holds the visualization specification being
 * styled and a properties map, and subclasses supply applyTableLook. The static helpers walk the
 * specification tree. They sort label frames into titles, layer labels, footnotes and captions,
 * find or build SetCellProperties nodes whose Where filters select row or column cells, and map
 * 1-based facet levels to variables through the cross and nest expression. They also toggle label
 * and tick visibility, convert lengths to user units, copy styles, and order label frames by
 * following bottom attachments. Facet level n is treated as the nth variable returned by
 * getReferenceVariables, so several helpers only agree while that list order matches the layout's
 * level numbers.
 */
package com.qualara.shared.export.table_look;

import com.qualara.uitools.util.IOptionConstants;
import com.qualara.vis.specification.BoundedLength;
import com.qualara.vis.specification.ContainerFrameSpecification;
import com.qualara.vis.specification.ExtensionSpecification;
import com.qualara.vis.specification.FrameSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.LabelPurposeType;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.UnitType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.FootnoteMappingSpecification;
import com.qualara.vis.specification.aesthetic.FootnotesSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.axis.MajorTicksSpecification;
import com.qualara.vis.specification.data.DerivedVariableSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.ValueMapEntrySpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.facet.CrossSpecification;
import com.qualara.vis.specification.facet.FacetLayoutSpecification;
import com.qualara.vis.specification.facet.FacetLevelSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.IntersectSpecification;
import com.qualara.vis.specification.facet.NestSpecification;
import com.qualara.vis.specification.facet.SetCellPropertiesSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.facet.UnionSpecification;
import com.qualara.vis.specification.facet.UnitySpecification;
import com.qualara.vis.specification.facet.VariableReferenceSpecification;
import com.qualara.vis.specification.facet.WhereSpecification;
import com.qualara.vis.specification.format.RelabelSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.label.TextSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;
import com.qualara.vis.specification.style.Fill;
import com.qualara.vis.specification.style.GradientMethodType;
import com.qualara.vis.specification.style.RelativeLocationType;
import com.qualara.vis.specification.style.SetMetaDataSpecification;
import com.qualara.vis.specification.style.SetStyleSpecification;
import com.qualara.vis.specification.style.StyleSpecification;
import com.qualara.vis.specification.style.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * Holds the specification and properties map as shared state for subclasses; every helper below is
 * static, takes the trees it works on as parameters, and reads neither field.
 */
public abstract class BaseTableProperties {
    protected VisualizationSpecification mVisSpec;
    /**
     * The map object given to the constructor; no copy is made, so edits made through
     * getPropertiesMap and edits made by whoever built the map are seen on both sides.
     */
    protected Hashtable<Object, Object> mPropertiesMap;

    /**
     * Stores both references as given; neither is checked for null here.
     */
    public BaseTableProperties(VisualizationSpecification specification, Hashtable<Object, Object> propertiesMap) {
        mVisSpec = specification;
        mPropertiesMap = propertiesMap;
    }

    /**
     * Allow clients an opportunity to do initialization prior to using a
     * property sheet to modify its values. Does nothing by default.
     */
    public void initLoad() {
    }

    /**
     * Left to each subclass; this class gives no implementation, unlike initLoad, which defaults
     * to doing nothing.
     */
    public abstract void applyTableLook();

    /**
     * Returns the same map instance held in the field, not a copy.
     */
    public Hashtable<Object, Object> getPropertiesMap() {
        return mPropertiesMap;
    }

    // Specification Utilities

    public static Specification findFirstDescendantOfType(Specification parent, Class classType) {
        // The result is the first element of the array from parent's findDescendantsOfType, so
        // "first" follows whatever order that search yields. It is null when parent is null or
        // when the search returns null or an empty array.
        Specification firstDescendant = null;

        if (parent != null) {
            Specification[] specs = parent.findDescendantsOfType(classType);
            if (specs != null && specs.length > 0) {
                firstDescendant = specs[0];
            }
        }

        return firstDescendant;
    }

    /**
     * Finds the first LabelFrameSpecification of the supported
     * FramePurposeTypes in the contents of a graph.
     *
     * @param visSpec The top level Visualization we want to search
     * @param type    The type of frame we want to find.
     * @return The first LabelFrameSpecification of the requested type.
     */
    public static LabelFrameSpecification findFirstLabelFrame(VisualizationSpecification visSpec, FramePurposeType type) {
        LabelFrameSpecification firstFrame = null;
        // A VisualizationSpecification is passed where findLabelFrames expects a
        // ContainerFrameSpecification, so the whole visualization is searched. The first match in
        // that list wins, and null is returned when nothing matches.
        ArrayList frameList = findLabelFrames(visSpec, type);

        if (frameList.size() > 0) {
            firstFrame = (LabelFrameSpecification) frameList.get(0);
        }

        return firstFrame;
    }

    /**
     * Finds the LabelFrameSpecifications for the supported
     * FramePurposeTypes in the contents of a graph.
     *
     * @param parentSpec The top level Visualization we want to search
     * @param type       The type of frames we want to find.
     * @return An ArrayList containing the LabelFrameSpecifications of the
     * requested type.
     */
    public static ArrayList<LabelFrameSpecification> findLabelFrames(ContainerFrameSpecification parentSpec, FramePurposeType type) {
        ArrayList<LabelFrameSpecification> list = new ArrayList<LabelFrameSpecification>();

        // The cast needs findDescendantsOfType to return an array whose runtime type is
        // LabelFrameSpecification[]; a plain Specification[] would throw ClassCastException here.
        LabelFrameSpecification[] labelFrames = (LabelFrameSpecification[]) parentSpec.findDescendantsOfType(LabelFrameSpecification.class);

        for (LabelFrameSpecification frmSpec : labelFrames) {
            LabelSpecification lblSpec = frmSpec.getLabelChild();
            // Frames without a label child are skipped, since there is no label purpose to read.
            if (lblSpec != null) {
                LabelPurposeType purposeType = lblSpec.getLabelPurpose();
                // A TITLE request accepts only TITLE labels, while a LAYER request (next two
                // lines) accepts both LAYER and SUB_SUB_TITLE labels.
                boolean isTitle = (purposeType == LabelPurposeType.TITLE && type == FramePurposeType.TITLE);
                boolean isSectionLabel = (purposeType == LabelPurposeType.LAYER) || (purposeType == LabelPurposeType.SUB_SUB_TITLE);
                boolean isLayerLabel = isSectionLabel && (type == FramePurposeType.LAYER);
                // A FOOTNOTE request collects both true footnotes and captions. A FOOTNOTE-purpose
                // label with a referencing text counts as a footnote, and a FOOTNOTE or SUB_TITLE
                // label without one counts as a caption. For example, a SUB_TITLE frame whose
                // texts have no usesReference is added for FOOTNOTE but not for TITLE.
                boolean isFootnoteLabel = (type == FramePurposeType.FOOTNOTE) && isFootnoteFrame((LabelFrameSpecification) frmSpec);
                boolean isCaptionLabel = (type == FramePurposeType.FOOTNOTE) && isCaptionFrame((LabelFrameSpecification) frmSpec);

                if (isTitle || isLayerLabel || isFootnoteLabel || isCaptionLabel) {
                    list.add(frmSpec);
                }
            }
        }
        return list;
    }

    public static boolean isFootnoteFrame(LabelFrameSpecification frmSpec) {
        boolean isFootnoteFrame = false;
        LabelSpecification lblSpec = frmSpec.getLabelChild();

        // Without a label child the frame is never a footnote, so false is kept.
        if (lblSpec != null) {
            isFootnoteFrame = isFootnoteLabel(lblSpec);
        }

        return isFootnoteFrame;
    }

    /**
     * True only when the label's purpose is FOOTNOTE and at least one descendant TextSpecification
     * has a non-null usesReference. Any other purpose gives false, and so does a footnote whose
     * texts all lack a reference.
     */
    public static boolean isFootnoteLabel(LabelSpecification frameLabel) {
        boolean result = false;

        if (frameLabel.getLabelPurpose() == LabelPurposeType.FOOTNOTE) {
            TextSpecification[] textSpecs;

            textSpecs = (TextSpecification[]) frameLabel.findDescendantsOfType(TextSpecification.class);

            for (TextSpecification spec : textSpecs) {
                // Each pass overwrites result, so the break on the first true is what makes the
                // final value mean "some text has a reference" rather than "the last text has
                // one".
                result = spec.getUsesReference() != null;

                if (result) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Caption and footnote split the FOOTNOTE-purpose frames by whether a text carries a
     * reference: a FOOTNOTE label with no referencing text is a caption, and one with such a text
     * is a footnote. SUB_TITLE labels are always captions, because isFootnoteLabel accepts only
     * FOOTNOTE purpose. Other purposes, and frames without a label, give false.
     */
    public static boolean isCaptionFrame(LabelFrameSpecification frmSpec) {
        boolean isCaptionFrame = false;
        LabelSpecification lblSpec = frmSpec.getLabelChild();

        if (lblSpec == null) {
            return isCaptionFrame;
        }

        LabelPurposeType purposeType = lblSpec.getLabelPurpose();

        if (purposeType == LabelPurposeType.FOOTNOTE || purposeType == LabelPurposeType.SUB_TITLE) {
            isCaptionFrame = !isFootnoteFrame(frmSpec);
        }
        return isCaptionFrame;
    }

    /**
     * Utility method to get an existing SetCellPropertiesSpecification or
     * create one if not found.
     *
     * @param graphSpec   The top of the hierachy for the SetCellProperties to be
     *                    found/created.
     * @param asRow       Is the SetCellProperties to be found/created for a row?
     * @param matchValues Values used to match the categories of the
     *                    WhereSpecification used to select the cells.  If null,
     *                    no existing SetCellProperties is matched.
     * @return The found or created SetCellPropertiesSpec with a SetStyleSpecification child
     * targeted at the GraphSpecification passed in.
     */
    public static SetCellPropertiesSpecification getOrCreateSetCellPropertiesSpec(GraphSpecification graphSpec, boolean asRow, String[] matchValues) {
        // The lookup runs first, and a spec is built only when none matches. The side flag is
        // inverted for getMinimumFacetLevel so that a row request filters on a variable past the
        // first cross operand. Example: for cross(nest(A,B), nest(C)) with asRow true the level is
        // 3, so the new Where filters on C, and findSetCellPropertiesSpec later accepts it for
        // rows because position 3 is above 1. With asRow false the level is 1 and the Where
        // filters on A. A graph with no cross gives -1, and the list lookup in
        // createSetCellProperties then throws.
        SetCellPropertiesSpecification cellPropsSpec = findSetCellPropertiesSpec(graphSpec, asRow, matchValues);
        if (cellPropsSpec == null) {
            cellPropsSpec = createSetCellProperties(graphSpec, getMinimumFacetLevel(graphSpec, !asRow), matchValues);
        }

        // Whether found or created, the result must carry a SetStyle aimed at a
        // GraphSpecification. The test is only instanceof, so a style aimed at any graph, not
        // necessarily graphSpec, satisfies it.
        SetStyleSpecification[] setStyleSpecs = (SetStyleSpecification[]) cellPropsSpec.findDescendantsOfType(SetStyleSpecification.class);
        boolean foundSpec = false;
        for (SetStyleSpecification spec : setStyleSpecs) {
            if (spec.getTarget() instanceof GraphSpecification) {
                foundSpec = true;
                break;
            }
        }
        // Create a SetStyleSpecification to the SetCellProperties object.
        if (!foundSpec) {
            // Reached for a found spec that has, say, only its metadata entry; a freshly created
            // spec already holds a SetStyle aimed at graphSpec and skips this. The added style
            // starts as an empty StyleSpecification.
            SetStyleSpecification setStyleSpec = new SetStyleSpecification();
            setStyleSpec.setStyle(new StyleSpecification());
            setStyleSpec.setTarget(graphSpec);
            cellPropsSpec.addCellProperty(setStyleSpec);
        }

        return cellPropsSpec;
    }

    /**
     * Utility to create the child tree of SetCellProperties.  Adds a
     * SetMetaData for the CellSpecId, SetStyle for the GraphSpecification passed
     * in and a UnionSpecification chain that matches the cell to be
     * styled.
     *
     * @param graphSpec    The GraphSpecification that the SetStyle will target
     * @param categories   Values used to match this set cell properties.
     * @param cellPropsIdx The position of the category variable
     * @return The new SetCellPropertiesSpec properly targeted at the given
     * GraphSpecification.
     */
    public static SetCellPropertiesSpecification createSetCellProperties(GraphSpecification graphSpec, int cellPropsIdx,
                                                                         String[] categories) {
        // Create a SetCellPropetiesSpecification
        SetCellPropertiesSpecification cellPropsSpec = new SetCellPropertiesSpecification();
        // Create a SetStyle
        SetStyleSpecification setStyleSpec = new SetStyleSpecification();
        setStyleSpec.setTarget(graphSpec);
        setStyleSpec.setStyle(new com.qualara.vis.specification.style.StyleSpecification());
        // Create a Where Category Filter
        UnionSpecification unionSpec = new UnionSpecification();
        // The filter tree is Union, then Intersect, then a single Where. That is the shape
        // findSetCellPropertiesSpec matches, since it requires exactly one WhereSpecification
        // under the union child.
        IntersectSpecification intSpec = new IntersectSpecification();
        WhereSpecification whereSpec = new WhereSpecification();
        // cellPropsIdx is a 1-based facet level, mapped to the variable at index cellPropsIdx - 1
        // of getReferenceVariables; level 3 selects the third referenced variable. A level below 1
        // or past the list size makes get throw IndexOutOfBoundsException.
        whereSpec.setVariable((VariableSpecification) getReferenceVariables(graphSpec.getTop()).get(cellPropsIdx - 1));
        // Only cells whose value for that variable is one of these categories are selected.
        // findSetCellPropertiesSpec later compares them, ignoring case and keeping order.
        whereSpec.setIncludeCategories(categories);
        intSpec.addWhere(whereSpec);
        unionSpec.addIntersect(intSpec);
        cellPropsSpec.setUnionChild(unionSpec);
        // The spec is attached to the first FacetLayoutSpecification under the graph; a graph
        // without one gives null, and the next call throws NullPointerException.
        FacetLayoutSpecification facetLayout = (FacetLayoutSpecification) findFirstDescendantOfType(graphSpec, FacetLayoutSpecification.class);
        facetLayout.addSetCellProperties(cellPropsSpec);

        SetMetaDataSpecification metaSpec = new SetMetaDataSpecification();
        // Records the spec's own id under "cellPropId", targeting the same graph as the style.
        metaSpec.setMetaData("cellPropId", cellPropsSpec.getId());
        metaSpec.setTarget(graphSpec);
        cellPropsSpec.addCellProperty(metaSpec);
        // Properties are added metadata first, then style, the same order
        // getOrCreateGlobalSetCellPropertiesSpec uses.
        cellPropsSpec.addCellProperty(setStyleSpec);
        return cellPropsSpec;
    }

    /**
     * Gives the first facet level on one side of the top cross. For rows the answer is 1 whenever
     * the cross has children. Columns start at 1 when the first cross child is a unity, which
     * leaves no row variables; otherwise they start after the row nest's children, so
     * cross(nest(A,B), nest(C)) gives 3. The result is -1 when there is no cross, the cross has no
     * children, or the first child is neither a unity nor a nest; findSetCellPropertiesSpecsForCol
     * tests for that value.
     */
    public static int getMinimumFacetLevel(GraphSpecification graphSpec, boolean isRow) {
        int minFacetLevel = -1;
        FacetingSpecification facetingSpec = graphSpec.getFacetingChild();

        // findFirstDescendantOfType accepts a null faceting child and then returns null, which
        // falls through to -1.
        CrossSpecification crossSpec = (CrossSpecification) findFirstDescendantOfType(facetingSpec, CrossSpecification.class);
        if (crossSpec != null) {
            Specification[] nestSpecs = crossSpec.getChildren();
            if (nestSpecs.length > 0) {
                if (isRow || (nestSpecs[0] instanceof UnitySpecification)) {
                    minFacetLevel = 1;
                } else if (nestSpecs[0] instanceof NestSpecification) {
                    minFacetLevel = ((NestSpecification) nestSpecs[0]).getChildren().length + 1;
                }
            }
        }
        return minFacetLevel;
    }

    public static boolean isFacetLevelOnRowHeader(FacetLevelSpecification fLevel) {
        // True when the level is at or past the column start from getMinimumFacetLevel. With
        // cross(nest(A,B), nest(C)) the start is 3, so levels 3 and up give true and levels 1 and
        // 2 give false; a start of -1 makes every level true. The level is unboxed for the
        // comparison and so must be non-null, and fLevel must have a GraphSpecification ancestor.
        boolean result = false;
        Integer facetLevel = fLevel.getLevel();
        GraphSpecification gSpec = (GraphSpecification) fLevel.findAncestorOfType(GraphSpecification.class);
        int minFacetLevel = getMinimumFacetLevel(gSpec, false);
        if (facetLevel >= minFacetLevel) {
            result = true;
        }

        return result;
    }

    /**
     * Search the parent node in the tree for a SetStyleSpecification whose
     * target matches the target passed in.
     *
     * @param parent The tree to search for a matching SetStyleSpecification.
     * @param target The target the SetStyleSpecification must have.
     * @return The child match or null
     */
    public static SetStyleSpecification findSetStyleWithTarget(Specification parent, Specification target) {
        // Targets are compared by identity (==), so an equal but distinct target object does not
        // match. The first match in descendant order is returned, or null when there is none or
        // the search returns null.
        SetStyleSpecification setStyleSpec = null;
        Specification[] styleSpecs = (Specification[]) parent.findDescendantsOfType(SetStyleSpecification.class);
        SetStyleSpecification aSpec;

        if (styleSpecs == null) {
            return setStyleSpec;
        }

        for (Specification styleSpec : styleSpecs) {
            aSpec = (SetStyleSpecification) styleSpec;

            if (aSpec.getTarget() == target) {
                setStyleSpec = aSpec;
                break;
            }
        }

        return setStyleSpec;
    }

    /**
     * Check the CellSpecifications for the Graph and return the one that matches
     * the parameters passed in.
     *
     * @param graphSpec   The graph to search
     * @param asRow       <i>true</i> as row or column?
     * @param catMatch    The categories to match; null matches nothing.
     * @return The SetCellPropertiesSpecification or null
     */
    public static SetCellPropertiesSpecification findSetCellPropertiesSpec(GraphSpecification graphSpec, boolean asRow, String[] catMatch) {
        // Only specs with a union child are candidates, so the unfiltered global spec is never
        // returned here. A candidate must hold exactly one Where. That Where's variable is looked
        // up in getReferenceVariables, and its 1-based position picks the side: position 1 is a
        // column filter, any higher position a row filter. With variables [A,B,C], a Where on C
        // (position 3) qualifies for asRow, and a Where on A qualifies only for columns.
        SetCellPropertiesSpecification setCellPropsSpec = null;
        VisualizationSpecification vizSpec = graphSpec.getTop();
        ArrayList varsList = getReferenceVariables(vizSpec);
        Specification[] setCellProps = graphSpec.findDescendantsOfType(SetCellPropertiesSpecification.class);
        SetCellPropertiesSpecification aSpec;
        Specification spec2;

        for (Specification setCellProp : setCellProps) {
            aSpec = ((SetCellPropertiesSpecification) setCellProp);
            spec2 = aSpec.getUnionChild();

            if (spec2 == null) {
                continue;
            }

            Specification[] whereSpecsList = spec2.findDescendantsOfType(WhereSpecification.class);

            if (whereSpecsList.length == 1) {
                VariableSpecification varSpec = ((WhereSpecification) whereSpecsList[0]).getVariableSpecification();
                // indexOf gives -1 for a variable not in the list, so refVar becomes 0 and fits
                // neither side; a variable listed twice resolves to its first position.
                int refVar = varsList.indexOf(varSpec) + 1;

                // Rows need the where statement past the first variable, columns on the first one
                if ((refVar > 1 && asRow) || refVar == 1 && !asRow) {
                    String[] categories = ((WhereSpecification) whereSpecsList[0]).getIncludeCategories();
                    // A null catMatch never matches, so the search returns null, and
                    // getOrCreateSetCellPropertiesSpec then builds a new spec on every such call.
                    boolean isMatch = catMatch != null && isMatch(categories, catMatch);

                    if (isMatch) {
                        setCellPropsSpec = aSpec;
                        break;
                    }
                }
            }
        }

        return setCellPropsSpec;
    }

    /**
     * Arrays match when they have the same length and equal elements, position by position,
     * ignoring case. ["a","B"] matches ["A","b"], ["A","B"] does not match ["B","A"], and two
     * empty arrays match. A null element in ref throws NullPointerException.
     */
    public static boolean isMatch(String[] ref, String[] target) {
        boolean match = false;

        if (ref.length == target.length) {
            match = true;

            for (int cnt = 0; cnt < ref.length; cnt++) {
                if (!ref[cnt].equalsIgnoreCase(target[cnt])) {
                    match = false;
                    break;
                }
            }
        }

        return match;
    }

    /**
     * Picks one side's facet levels by the kind of variable behind each: category source variables
     * (varFacetLevel), derived variables that are not dimension labels (derivFacetLevel), and
     * dimension-label variables (dimLabelFacetLevel); any mix of flags may be set.
     * horizOrientation true reads the second nest found under the cross, and false reads the
     * first. Levels on the horizontal side are offset by the first nest's child count.
     */
    public static ArrayList<FacetLevelSpecification> findDimensionAllFacetLevels(GraphSpecification graphSpec, boolean horizOrientation,
                                                                                 boolean varFacetLevel, boolean derivFacetLevel, boolean dimLabelFacetLevel) {

        ArrayList<FacetLevelSpecification> facetLevelSpecs = new ArrayList<FacetLevelSpecification>();

        FacetingSpecification facetSpec = graphSpec.getFacetingChild();
        CrossSpecification crossSpec = (CrossSpecification) findFirstDescendantOfType(facetSpec, CrossSpecification.class);
        Specification[] operands = null;
        int height = 0;

        if (crossSpec != null) {
            NestSpecification[] crossNestSpecs = (NestSpecification[]) crossSpec.findDescendantsOfType(NestSpecification.class);

            // With two or more nests, the first two found supply the two sides; fewer falls to the
            // else branch, which reads the faceting expression directly.
            if (crossNestSpecs.length > 1) {
                NestSpecification nestSpec = (horizOrientation) ? crossNestSpecs[1] : crossNestSpecs[0];
                operands = nestSpec.getOperands();

                NestSpecification rowNestSpec = crossNestSpecs[0];

                // Figure out the leftside geometry of the target facet level
                // If the row nest spec is a unity nest then the geometry is easy
                if (horizOrientation) {
                    // Check to see if first toplevel expression is a unity nest spec
                    if (hasSingleUnityNest(rowNestSpec)) {
                        // A first nest holding only a unity contributes no levels, so horizontal
                        // levels start at 1. Otherwise they follow the first nest's children: two
                        // children put the horizontal operands at levels 3, 4 and so on. Vertical
                        // levels use no offset.
                        height = 0;
                    } else {
                        height = rowNestSpec.getChildren().length;
                    }
                }

                // Slot cnt holds the level of operand cnt when its variable kind is requested.
                // Example: cross(nest(A,B), nest(C,D)) with D a dimension label, horizontal, and
                // only dimLabelFacetLevel set gives height 2, so D at cnt 1 gets 1 + 1 + 2 = 4.
                // Unselected slots stay 0 and can only match a level numbered 0.
                int[] queryFilerArray = new int[operands.length];
                for (int cnt = 0, j = operands.length; cnt < j; cnt++) {
                    Specification operand = operands[cnt];

                    if (operand instanceof VariableReferenceSpecification) {
                        VariableReferenceSpecification varRef = (VariableReferenceSpecification) operand;
                        VariableSpecification varSpec = varRef.getReference();
                        boolean isDimension = isDimensionLabelVariable(varSpec);

                        // A source variable counts only under varFacetLevel. Every non-source
                        // variable counts either as a dimension label or as derived, according to
                        // isDimensionLabelVariable.
                        if ((varFacetLevel && varSpec instanceof SourceVariableSpecification) ||
                                (derivFacetLevel && !(varSpec instanceof SourceVariableSpecification) && !isDimension) ||
                                (dimLabelFacetLevel && !(varSpec instanceof SourceVariableSpecification) && isDimension)) {
                            queryFilerArray[cnt] = cnt + 1 + height;
                        }
                    }
                }

                // Filter all of the FacetLevelSpecs based on the query criteria
                FacetLayoutSpecification facetLayoutSpec = graphSpec.getFacetLayoutChild();
                FacetLevelSpecification[] allFacetLevels = facetLayoutSpec.getFacetLevels();
                for (FacetLevelSpecification flSpec : allFacetLevels) {
                    Integer facetLevel = flSpec.getLevel();

                    for (int level : queryFilerArray) {
                        // facetLevel is an Integer compared with an int, so it is unboxed, and a
                        // facet level with a null level throws NullPointerException here. Every
                        // facet level whose number appears in the array is added, so two facet
                        // levels with the same number are both returned.
                        if (facetLevel == level) {
                            facetLevelSpecs.add(flSpec);
                        }
                    }

                }
            } else {
                // The FacetingSpecification's child is the expression specification. It could be
                // a nest or cross or unity specification.
                Specification exprSpec = facetSpec.getExpressionChild();

                // Handle case where there is one toplevel Cross Specification
                if (exprSpec instanceof CrossSpecification) {
                    // Get the cross spec's expression and use it to figure out which
                    // dimension facetlevels and derived variable facet levels are left over
                    Specification[] crossSpecOperands = ((CrossSpecification) exprSpec).getOperands();
                    // Only a cross at the top of the faceting expression is handled; any other
                    // expression leaves the result empty. The cross operands alternate sides, with
                    // even positions feeding rows and odd positions feeding columns.
                    ArrayList<Integer> rowQueryFilerList = new ArrayList<Integer>();
                    ArrayList<Integer> colQueryFilerList = new ArrayList<Integer>();

                    for (int cnt = 0; cnt < crossSpecOperands.length; cnt++) {
                        // Operand 0 is the row side, 1 the column side, 2 the row side again, and
                        // so on.
                        boolean isColSpec = (cnt % 2) > 0;

                        Specification operand = crossSpecOperands[cnt];
                        if (operand instanceof UnitySpecification) {
                            // Unity operands have no facet levels
                            continue;
                        }

                        // Here a level is the operand's position inside its nest plus one, with no
                        // offset. cross(unity, nest(C,D)) puts C at level 1 and D at level 2,
                        // matching getMinimumFacetLevel's column start of 1 when the first operand
                        // is a unity.
                        if (operand instanceof NestSpecification) {
                            NestSpecification nestSpec = (NestSpecification) operand;
                            Specification[] nestOperands = nestSpec.getOperands();

                            for (int opCnt = 0; opCnt < nestOperands.length; opCnt++) {
                                operand = nestOperands[opCnt];

                                if (operand instanceof VariableReferenceSpecification) {

                                    VariableReferenceSpecification varRef = (VariableReferenceSpecification) operand;
                                    VariableSpecification varSpec = varRef.getReference();
                                    boolean isDimension = isDimensionLabelVariable(varSpec);

                                    if ((varFacetLevel && varSpec instanceof SourceVariableSpecification) ||
                                            (derivFacetLevel && !(varSpec instanceof SourceVariableSpecification) && !isDimension) ||
                                            (dimLabelFacetLevel && !(varSpec instanceof SourceVariableSpecification) && isDimension)) {

                                        if (isColSpec) {
                                            colQueryFilerList.add(opCnt + 1);
                                        } else {
                                            rowQueryFilerList.add(opCnt + 1);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Filter all of the FacetLevelSpecs based on the query criteria
                    FacetLayoutSpecification facetLayoutSpec = graphSpec.getFacetLayoutChild();
                    FacetLevelSpecification[] allFacetLevels = facetLayoutSpec.getFacetLevels();
                    // horizOrientation picks the column list and false the row list, the same side
                    // choice as in the two-nest branch.
                    ArrayList<Integer> queryFilerList = horizOrientation ? colQueryFilerList : rowQueryFilerList;
                    for (FacetLevelSpecification flSpec : allFacetLevels) {
                        Integer facetLevel = flSpec.getLevel();

                        for (int level : queryFilerList) {
                            if (facetLevel == level) {
                                facetLevelSpecs.add(flSpec);
                            }
                        }
                    }
                }
            }
        }

        return facetLevelSpecs;
    }

    /**
     * A spec without a union child has no Where filter and so covers all cells. The first such
     * spec in descendant order is returned, or null when there is none.
     */
    public static SetCellPropertiesSpecification findGlobalSetCellPropertiesSpec(GraphSpecification graphSpec) {
        SetCellPropertiesSpecification result = null;
        Specification[] allSetCellProps = graphSpec.findDescendantsOfType(SetCellPropertiesSpecification.class);

        for (Specification setCellProp : allSetCellProps) {
            SetCellPropertiesSpecification spec = ((SetCellPropertiesSpecification) setCellProp);

            if (spec.getUnionChild() == null) {
                result = spec;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the first graph in descendant order, or null when the visualization has none.
     */
    public static GraphSpecification getFirstGraphSpec(VisualizationSpecification visSpec) {
        GraphSpecification graphSpec = null;
        Specification[] graphSpecs = visSpec.findDescendantsOfType(GraphSpecification.class);

        if (graphSpecs.length > 0) {
            graphSpec = (GraphSpecification) graphSpecs[0];
        }

        return graphSpec;
    }

    /**
     * Only the first axis of the facet level is read. The result is null when the level has no
     * axis or that axis has no major tick child, and the cast assumes the tick child is a
     * MajorTicksSpecification.
     */
    public static MajorTicksSpecification getFirstMajorTicksSpec(FacetLevelSpecification facetLevelSpec) {
        MajorTicksSpecification majorTickSpec = null;
        AxisSpecification[] axisSpecs = facetLevelSpec.getAxis();
        AxisSpecification axisSpec = null;

        if (axisSpecs.length > 0) {
            axisSpec = axisSpecs[0];
        }

        if (axisSpec != null) {
            majorTickSpec = (MajorTicksSpecification) axisSpec.getMajorTickChild();
        }

        return majorTickSpec;
    }

    /**
     * Applies the same first-axis rule as getFirstMajorTicksSpec, returning that axis's label or
     * null.
     */
    public static LabelSpecification getLabelSpec(FacetLevelSpecification facetLevelSpec) {
        LabelSpecification labelSpec = null;
        AxisSpecification[] axisSpecs = facetLevelSpec.getAxis();
        AxisSpecification axisSpec = null;

        if (axisSpecs.length > 0) {
            axisSpec = axisSpecs[0];
        }

        if (axisSpec != null) {
            labelSpec = axisSpec.getLabel();
        }

        return labelSpec;
    }

    /**
     * Hide or show all dimension labels
     */
    public static void hideOrShowAllFacetLevelLabels(GraphSpecification graphSpec, boolean isColumn, boolean hideOrshow) {
        // isColumn is passed as horizOrientation, so true reads the second nest's facet levels,
        // with all three variable kinds selected. The list is copied into an array so the array
        // overload can do the work.
        ArrayList<FacetLevelSpecification> list = findDimensionAllFacetLevels(graphSpec, isColumn, true, true, true);
        FacetLevelSpecification[] flSpec = new FacetLevelSpecification[list.size()];
        for (int cnt = 0; cnt < list.size(); cnt++) {
            flSpec[cnt] = list.get(cnt);
        }

        hideOrShowAllFacetLevelLabels(flSpec, hideOrshow);
    }

    public static void hideOrShowAllFacetLevelLabels(FacetLayoutSpecification facetLayout, boolean hideOrshow) {

        // Every facet level of the layout is affected, on both sides, not only dimension levels.
        hideOrShowAllFacetLevelLabels(facetLayout.getFacetLevels(), hideOrshow);
    }

    /**
     * hideOrshow true hides. A level is left alone when it lacks an axis, when its first axis has
     * no label, or when getStyle("") returns null for that label.
     */
    public static void hideOrShowAllFacetLevelLabels(FacetLevelSpecification[] allLevels, boolean hideOrshow) {
        for (FacetLevelSpecification fLevel : allLevels) {
            AxisSpecification[] axisSpecs = fLevel.getAxis();
            AxisSpecification axis = null;

            if (axisSpecs.length > 0) {
                axis = axisSpecs[0];
            }

            if (axis != null) {
                LabelSpecification label = axis.getLabel();

                if (label != null) {
                    StyleSpecification style = label.getStyle("");

                    if (style != null) {
                        style.setVisible(!hideOrshow);
                        // Hiding also clears the vertical text location to null, and showing sets
                        // it to NEGATIVE. Calling with true and then false therefore leaves the
                        // label visible with a NEGATIVE location, whatever it held before.
                        style.setTextLocationVertical(hideOrshow ? null : RelativeLocationType.NEGATIVE);
                    }
                }
            }
        }
    }

    /**
     * Hide or show major ticks on all derived dimension Labels
     */
    public static void hideOrShowDimLabelMajorTicks(GraphSpecification graphSpec, boolean isColumn, boolean hideOrshow) {
        // Only dimension-label levels of the chosen side are visited, and isColumn true reads the
        // second nest. Each level is checked again through getVarSpecForFacetLevel, which maps the
        // level against the references of every nest rather than those of one side.
        ArrayList<FacetLevelSpecification> dimFacetLevels = findDimensionAllFacetLevels(graphSpec, isColumn, false, false, true);

        for (FacetLevelSpecification fLevel : dimFacetLevels) {
            AxisSpecification[] axisSpecs = fLevel.getAxis();
            AxisSpecification axis = null;

            if (axisSpecs.length > 0) {
                axis = axisSpecs[0];
            }

            if (axis == null) {
                continue;
            }

            VariableSpecification varSpec = getVarSpecForFacetLevel(fLevel);

            if (isDimensionLabelVariable(varSpec)) {
                // Assumes a dimension-label level's first axis has a major tick child with a style
                // from getStyle(""); if either is null, a NullPointerException is thrown.
                MajorTicksSpecification ticks = (MajorTicksSpecification) axis.getMajorTickChild();
                StyleSpecification style = ticks.getStyle("");

                // true hides the ticks and false shows them.
                style.setVisible(!hideOrshow);
            }
        }
    }

    /**
     * Maps a facet level to the variable referenced at position level - 1 in
     * getDimensionRefs(graph, false, false). With two or more nests, that list holds every nest's
     * variable references in order, so for nest(A,B) and nest(C) level 3 gives C. The level must
     * fall within the list, or get throws IndexOutOfBoundsException.
     */
    public static VariableSpecification getVarSpecForFacetLevel(FacetLevelSpecification fLevelSpec) {
        VariableSpecification resultSpec = null;

        Integer level = fLevelSpec.getLevel();
        GraphSpecification graphSpec = (GraphSpecification) fLevelSpec.findAncestorOfType(GraphSpecification.class);
        ArrayList<VariableReferenceSpecification> varRefs = getDimensionRefs(graphSpec, false, false);
        VariableReferenceSpecification varRef = varRefs.get(level - 1);

        if (varRef != null) {
            VariableSpecification spec = varRef.getReference();

            // The instanceof test also rules out a null reference, which leaves the result null.
            if (spec instanceof VariableSpecification) {
                resultSpec = (VariableSpecification) spec;
            }
        }

        return resultSpec;
    }

    /**
     * True only for source (category) variables; derived variables and a null lookup result give
     * false.
     */
    public static boolean isCategoryFacetLevel(FacetLevelSpecification fLevelSpec) {
        return getVarSpecForFacetLevel(fLevelSpec) instanceof SourceVariableSpecification;
    }

    /**
     * Return an ArrayList of dimension references either for rows OR columns based on
     * parameter passed in.
     *
     * @param graphSpec   The graphSpecification to search.
     * @param includeRows True for rows, false for columns
     */

    public static ArrayList<VariableReferenceSpecification> getDimensionRefs(GraphSpecification graphSpec, boolean includeRows, boolean nestedOnly) {

        // Reads references from the nests under the first cross in the graph. With two or more
        // nests, includeRows true takes the second nest, includeRows false with nestedOnly false
        // takes every nest in order, and includeRows false with nestedOnly true takes the first
        // nest. With fewer nests and more than one cross operand, all nests are read only when
        // includeRows is set and the first operand is a unity, or when nestedOnly is set and it is
        // not; otherwise the list is empty.
        ArrayList<VariableReferenceSpecification> results = new ArrayList<VariableReferenceSpecification>();
        CrossSpecification crossSpec = (CrossSpecification) findFirstDescendantOfType(graphSpec, CrossSpecification.class);
        // A graph without a cross gives null here and throws NullPointerException, so callers must
        // pass a graph with a cross expression.
        NestSpecification[] nestSpecs = (NestSpecification[]) crossSpec.findDescendantsOfType(NestSpecification.class);
        Specification[] crossSpecChildren = crossSpec.getOperands();
        NestSpecification nestSpec = null;

        if (nestSpecs.length > 1) {
            nestSpec = includeRows ? nestSpecs[1] : nestSpecs[0];

            if (!includeRows && !nestedOnly) {
                for (NestSpecification aSpec : nestSpecs) {
                    Specification[] allChildren = aSpec.getChildren();

                    for (Specification aChild : allChildren) {
                        if (aChild instanceof VariableReferenceSpecification) {
                            results.add((VariableReferenceSpecification) aChild);
                        }
                    }
                }
            } else {
                Specification[] allChildren = nestSpec.getChildren();

                for (Specification aChild : allChildren) {
                    if (aChild instanceof VariableReferenceSpecification) {
                        results.add((VariableReferenceSpecification) aChild);
                    }
                }
            }
        } else { // handle case where only one row or col facet
            if (crossSpecChildren.length > 1) {
                boolean leftIsUnity = (crossSpecChildren[0] instanceof UnitySpecification);

                if ((includeRows && leftIsUnity) || (nestedOnly && !leftIsUnity)) {
                    for (NestSpecification nestSpecs1 : nestSpecs) {
                        Specification[] allChildren = nestSpecs1.getChildren();

                        for (Specification aChild : allChildren) {
                            if (aChild instanceof VariableReferenceSpecification) {
                                results.add((VariableReferenceSpecification) aChild);
                            }
                        }
                    }
                }
            }
        }

        return results;
    }

    /**
     * A dimension-label variable is a derived variable with no value-map entries and no
     * RelabelSpecification descendants; both lookups must return non-null empty arrays. A derived
     * variable with any mapped value or relabel gives false, and so do a source variable and null.
     */
    public static boolean isDimensionLabelVariable(Specification spec) {
        boolean result = false;

        if (spec instanceof DerivedVariableSpecification) {
            ValueMapEntrySpecification[] distinctValuesSpec = ((DerivedVariableSpecification) spec).getValueMapChildren();
            Specification[] recodeSpec = spec.findDescendantsOfType(RelabelSpecification.class);

            if (distinctValuesSpec != null && (distinctValuesSpec.length) == 0 && (recodeSpec != null && recodeSpec.length == 0)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns the facet levels whose variables are not source variables, across both the row and
     * column nests, numbered continuously: nest(A,B) and nest(C,D) with B and D derived give
     * levels 2 and 4. It needs a cross holding at least two nests, since it reads indexes 0 and 1
     * and uses the cross without a null check.
     */
    public static ArrayList<FacetLevelSpecification> findCatNotAllDimensionFacetLevels(GraphSpecification graphSpec) {
        ArrayList<FacetLevelSpecification> facetLevelSpecs = new ArrayList<FacetLevelSpecification>();

        FacetingSpecification facetSpec = graphSpec.getFacetingChild();
        CrossSpecification crossSpec = (CrossSpecification) findFirstDescendantOfType(facetSpec, CrossSpecification.class);
        NestSpecification[] crossNestSpecs = (NestSpecification[]) crossSpec.findDescendantsOfType(NestSpecification.class);
        Specification[] nestDimensions = crossNestSpecs[0].getChildren();
        int[] queryFilerArray = new int[nestDimensions.length + crossNestSpecs[1].getChildren().length];

        int col = 0;
        for (NestSpecification nestSpec : crossNestSpecs) {
            nestDimensions = nestSpec.getChildren();

            for (int cnt = 0; cnt < nestDimensions.length; cnt++) {
                Specification dimSpec = nestDimensions[cnt];

                if (dimSpec instanceof VariableReferenceSpecification) {
                    VariableReferenceSpecification varRef = (VariableReferenceSpecification) dimSpec;
                    VariableSpecification varSpec = varRef.getReference();

                    if (varSpec instanceof SourceVariableSpecification) {
                        continue;
                    }

                    // col counts the children of earlier nests, so with two first-nest children
                    // the second nest's operand at cnt 1 becomes level 4. Skipped and
                    // non-reference slots stay 0.
                    queryFilerArray[col + cnt] = cnt + 1 + col;
                }
            }
            // The offset counts every child, references or not, so levels stay aligned with child
            // positions.
            col += nestDimensions.length;
        }

        // Filter all of the FacetLevelSpecs based on the query criteria
        FacetLayoutSpecification facetLayoutSpec = graphSpec.getFacetLayoutChild();
        FacetLevelSpecification[] allFacetLevels = facetLayoutSpec.getFacetLevels();
        for (FacetLevelSpecification flSpec : allFacetLevels) {
            Integer facetLevel = flSpec.getLevel();

            for (int level : queryFilerArray) {
                if (facetLevel == level) {
                    facetLevelSpecs.add(flSpec);
                }
            }

        }

        return facetLevelSpecs;
    }

    /**
     * Reuses the first unfiltered spec, or builds one with the same metadata-then-style children
     * as createSetCellProperties but with no union. It therefore applies to all cells, and
     * findSetCellPropertiesSpec never returns it.
     */
    public static SetCellPropertiesSpecification getOrCreateGlobalSetCellPropertiesSpec(GraphSpecification graphSpec) {
        SetCellPropertiesSpecification globalSetCellPropsSpec = findGlobalSetCellPropertiesSpec(graphSpec);

        if (globalSetCellPropsSpec == null) {
            // Create a SetCellPropetiesSpecification
            globalSetCellPropsSpec = new SetCellPropertiesSpecification();

            // Create a SetStyle
            SetStyleSpecification setStyleSpec = new SetStyleSpecification();
            setStyleSpec.setTarget(graphSpec);
            setStyleSpec.setStyle(new StyleSpecification());
            // The same precondition as createSetCellProperties holds: the graph needs a
            // FacetLayoutSpecification descendant.
            FacetLayoutSpecification facetLayout = (FacetLayoutSpecification) findFirstDescendantOfType(graphSpec, FacetLayoutSpecification.class);

            facetLayout.addSetCellProperties(globalSetCellPropsSpec);

            SetMetaDataSpecification metaSpec = new SetMetaDataSpecification();
            metaSpec.setMetaData("cellPropId", globalSetCellPropsSpec.getId());
            metaSpec.setTarget(graphSpec);
            globalSetCellPropsSpec.addCellProperty(metaSpec);

            globalSetCellPropsSpec.addCellProperty(setStyleSpec);
        }

        // global cell properties also apply to the converse dimension
        globalSetCellPropsSpec.setApplyToConverse(true);

        return globalSetCellPropsSpec;
    }

    /**
     * Returns either BoundedLength.PERCENT_100 or a Double boxed from the converted value, so
     * callers must test the type. The unit string is mapped through toVizUnitType. When the source
     * is already in that unit the value passes through unchanged, so 12 pt with the points option
     * yields 12.0.
     */
    public static Object convertToUserUnitValue(Length srcValue, String unitType) {
        float value = srcValue.getValue();

        // treat 100 percent as unbounded
        if ((value == 100) && (srcValue.getUnit() == UnitType.PERCENT)) {
            // The test is exact float equality, so 99.9 percent goes through getValueInUnits
            // instead of mapping to the bounded constant.
            return BoundedLength.PERCENT_100;

        }

        UnitType type = srcValue.getUnit();
        UnitType baseType = toVizUnitType(unitType);
        double converted = value;

        if (type != baseType) {
            // The conversion is delegated to the source Length, passing its own raw value.
            converted = srcValue.getValueInUnits(baseType, value);
        }

        return converted;
    }

    /**
     * Works like the string overload but takes the target unit directly; the exact 100 percent
     * rule applies here too.
     */
    public static Object convertToUserUnitValue(Length srcValue, UnitType baseType) {
        float value = srcValue.getValue();

        if ((value == 100) && (srcValue.getUnit() == UnitType.PERCENT)) {
            return BoundedLength.PERCENT_100;
        }

        UnitType type = srcValue.getUnit();
        double converted = value;

        if (type != baseType) {
            converted = srcValue.getValueInUnits(baseType, value);
        }

        return converted;
    }

    /**
     * Maps the first three measurement-system option values to PT, IN and CM by position. Any
     * other string falls back to PT, and a null unit throws NullPointerException at equals.
     */
    public static UnitType toVizUnitType(String unit) {
        UnitType unitType = UnitType.PT;

        if (unit.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[0])) {
            unitType = UnitType.PT;
        } else if (unit.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[1])) {
            unitType = UnitType.IN;
        } else if (unit.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[2])) {
            unitType = UnitType.CM;
        }

        return unitType;
    }

    /**
     * True only when the corner's vertical-titles flag is set and TRUE; null counts as false. The
     * graph must have a facet layout with a corner child, since both are dereferenced.
     */
    public static boolean isTitleInCorner(GraphSpecification gSpec) {
        TableLayoutSpecification tableLayoutSpec = gSpec.getFacetLayoutChild().getCornerChild();
        return tableLayoutSpec.getVerticalTitlesInCorner() != null && tableLayoutSpec.getVerticalTitlesInCorner();
    }

    /**
     * Applies the same test to the first graph of the visualization.
     */
    public static boolean isTitleInCorner(VisualizationSpecification vSpec) {
        GraphSpecification gSpec = getFirstGraphSpec(vSpec);
        TableLayoutSpecification tableLayoutSpec = gSpec.getFacetLayoutChild().getCornerChild();
        return tableLayoutSpec.getVerticalTitlesInCorner() != null && tableLayoutSpec.getVerticalTitlesInCorner();
    }

    /**
     * Needs both the corner flag and at least one visible label among the second nest's facet
     * levels, since true is passed as the side flag.
     */
    public static boolean hasVisibleTitleInCorner(GraphSpecification gSpec) {
        boolean isTitleInCorner = isTitleInCorner(gSpec);
        return isTitleInCorner && hasVisibleDimensionLabel(gSpec, true);
    }

    /**
     * A missing corner child or a missing corner label gives false. The first graph must exist and
     * have a facet layout.
     */
    public static boolean hasVisibleCornerText(VisualizationSpecification vSpec) {
        TableLayoutSpecification tableLayoutSpec = getFirstGraphSpec(vSpec).getFacetLayoutChild().getCornerChild();
        boolean visibleTitleInCorner = false;

        if (tableLayoutSpec != null) {
            LabelSpecification labelSpec = (LabelSpecification) tableLayoutSpec.getCornerLabelChild();

            if (labelSpec != null) {
                // visble is null (treat it like it is true since that is default state
                visibleTitleInCorner = labelSpec.getStyle() == null || labelSpec.getStyle().getVisible() == null || labelSpec.getStyle().getVisible();
            }
        }

        return visibleTitleInCorner;
    }

    /**
     * checkRowFacetLevel is passed as horizOrientation, so true reads the second nest. Any
     * dimension, derived or category level whose first-axis label is not explicitly hidden gives
     * true, and levels without an axis or label are skipped. getStyle("") must return non-null for
     * each labelled level.
     */
    public static boolean hasVisibleDimensionLabel(GraphSpecification graphSpec, boolean checkRowFacetLevel) {
        boolean hasVisibleLabel = false;
        ArrayList<FacetLevelSpecification> dimFacetLevels = findDimensionAllFacetLevels(graphSpec, checkRowFacetLevel, true, true, true);

        for (FacetLevelSpecification aDimFacetLevel : dimFacetLevels) {
            AxisSpecification[] axisSpecs = aDimFacetLevel.getAxis();
            AxisSpecification axis = null;

            if (axisSpecs.length > 0) {
                axis = axisSpecs[0];
            }

            if (axis == null) {
                continue;
            }

            LabelSpecification labelSpec = (LabelSpecification) axis.getLabel();

            if (labelSpec == null) {
                continue;
            }

            StyleSpecification style = labelSpec.getStyle("");

            // visble is null (treat it like it is true since that is default state
            if (style.getVisible() == null || style.getVisible()) {
                hasVisibleLabel = true;
                break;
            }
        }

        return hasVisibleLabel;
    }

    /**
     * Visible unless the tick style exists and has visible set to false. The level must have a
     * major tick, since a null tick spec throws.
     */
    public static boolean isVisibleTick(FacetLevelSpecification aDimFacetLevel) {
        boolean visibleTick = false;
        MajorTicksSpecification tickSpec = getFirstMajorTicksSpec(aDimFacetLevel);

        if (tickSpec.getStyle() == null || tickSpec.getStyle().getVisible() == null || tickSpec.getStyle().getVisible()) {
            visibleTick = true;
        }

        return visibleTick;
    }

    /**
     * True only for a nest whose sole operand is a unity. Such a nest adds no facet levels, which
     * is why findDimensionAllFacetLevels uses offset 0 for it.
     */
    public static boolean hasSingleUnityNest(NestSpecification rowNestSpec) {
        Specification[] operands = rowNestSpec.getOperands();

        // Check to see if first toplevel expression is a unity nest spec
        return operands.length == 1 && operands[0] instanceof UnitySpecification;
    }

    /**
     * Collects specs that style a single variable column. Each needs a SetStyle aimed at graphSpec
     * itself, at least one Where but fewer than maxWhereSpecs, and a first Where on the first
     * referenced variable. An empty list is returned when getMinimumFacetLevel gives -1.
     */
    public static ArrayList<SetCellPropertiesSpecification> findSetCellPropertiesSpecsForCol(GraphSpecification graphSpec) {
        ArrayList<SetCellPropertiesSpecification> variableColumnSetCellsPropertiesSpec = new ArrayList<SetCellPropertiesSpecification>();

        VisualizationSpecification visSpec = graphSpec.getTop();
        ArrayList<VariableSpecification> varsList = getReferenceVariables(visSpec);
        Specification[] setCellProps = graphSpec.findDescendantsOfType(SetCellPropertiesSpecification.class);
        SetCellPropertiesSpecification setCellPropsSpec;

        // Figure out how many target columns has SetStyle children that are usually for a variable column
        int minimumFacetLevel = getMinimumFacetLevel(graphSpec, false);

        if (minimumFacetLevel < 0) {
            return variableColumnSetCellsPropertiesSpec;
        }

        // The bound is the column start minus one, which is the count of levels before the
        // columns. With two row variables the start is 3 and the bound 2, so only specs with
        // exactly one Where qualify. With one row variable the bound is 1, and with a unity row
        // side it is 0, so no spec can pass.
        int maxWhereSpecs = minimumFacetLevel - 1;

        for (Specification setCellProp : setCellProps) {
            setCellPropsSpec = ((SetCellPropertiesSpecification) setCellProp);

            // Find all the where specs
            Specification[] whereSpecsList = (Specification[]) setCellPropsSpec.findDescendantsOfType(WhereSpecification.class);

            // Find all setstyle specs  with this target
            SetStyleSpecification setStyleSpec = findSetStyleWithTarget(setCellPropsSpec, graphSpec);

            // The where statements must be on the #1 variable (maybe more) and their number
            // must be less than the minimum facet level minus 1
            if ((whereSpecsList != null) && (whereSpecsList.length > 0) && (whereSpecsList.length < maxWhereSpecs)
                    && (setStyleSpec != null)) {
                VariableSpecification varSpec = ((WhereSpecification) whereSpecsList[0]).getVariableSpecification();
                // Position 0 is level 1, the same variable findSetCellPropertiesSpec treats as the
                // column filter.
                int refVar = varsList.indexOf(varSpec);

                // The where statement must be on the #1 variable (facet level)
                if (refVar == 0) {
                    variableColumnSetCellsPropertiesSpec.add(setCellPropsSpec);
                }
            }
        }

        return variableColumnSetCellsPropertiesSpec;
    }

    public static void setColumnWidthForSetCellProp(GraphSpecification graphSpec, SetCellPropertiesSpecification cellProp, Length width) {
        // Sets the width on the style of the first SetStyle in cellProp whose target is this exact
        // graph object. Nothing happens when there is none or its style is null, and the Length is
        // passed to setWidth as given.
        SetStyleSpecification setStyleSpec = findSetStyleWithTarget(cellProp, graphSpec);

        // skip when no set style in this set cell props targets the graph
        if (setStyleSpec != null) {
            StyleSpecification styleSpec = setStyleSpec.getStyle();
            if (styleSpec != null) {
                styleSpec.setWidth(width);
            }
        }
    }

    /**
     * Utility to return VariableSpecifications from the FacetLayout
     * specification.
     *
     * @param visSpec The top VisualizationSpecification of the graph.
     * @return An ArrayList with the VariableSpecifications targetted in the
     * layout.
     */
    public static ArrayList<VariableSpecification> getReferenceVariables(VisualizationSpecification visSpec) {
        // Only the first FacetingSpecification in the visualization is read. Nests come in
        // findDescendantsOfType order, and each operand that is a variable reference contributes
        // its referenced variable; other helpers treat list index plus one as the facet level. A
        // variable referenced twice appears twice, though indexOf elsewhere finds only its first
        // position. The list is empty when there is no faceting.
        ArrayList<VariableSpecification> list = new ArrayList<VariableSpecification>();
        FacetingSpecification[] facets = (FacetingSpecification[]) visSpec.findDescendantsOfType(FacetingSpecification.class);
        NestSpecification[] nests;

        if (facets.length > 0) {
            nests = (NestSpecification[]) facets[0].findDescendantsOfType(NestSpecification.class);
        } else {
            return list;
        }

        for (NestSpecification nest : nests) {
            Specification[] factors = nest.getOperands();

            for (Specification factor : factors) {
                if (factor instanceof VariableReferenceSpecification) {
                    list.add(((VariableReferenceSpecification) factor).getReference());
                }

            }
        }

        return list;
    }

    /**
     * Find the variableSpec that is associated with the given level.
     */
    public static VariableSpecification getAssociatedVariableSpec(VisualizationSpecification vSpec, int level) {
        // level is 1-based. The result is null when level is 0 or below or past the list: with
        // three variables, level 3 gives the third and level 4 gives null.
        VariableSpecification result = null;
        ArrayList list = getReferenceVariables(vSpec);

        if (list.size() > 0 && list.size() > (level - 1) && level > 0) {
            result = (VariableSpecification) list.get(level - 1);
        }

        return result;
    }

    /**
     * Collects the major ticks of facet levels that lie strictly between the first and last
     * dimension-label levels of one side and are not themselves dimension-label levels. For
     * example, dimension levels ["3","6"] yield the ticks of levels 4 and 5. At least two
     * dimension levels are needed, or the list is empty. An entry is null when such a level has no
     * axis or no tick.
     */
    public static ArrayList<MajorTicksSpecification> getDimensionCatGroupFacetLevels(VisualizationSpecification vSpec, boolean horizontal) {
        ArrayList<MajorTicksSpecification> ticks = new ArrayList();

        String[] dimensionFacetLevels = getDimensionFacetLevels(vSpec, horizontal);
        GraphSpecification gSpec = getFirstGraphSpec(vSpec);

        if (dimensionFacetLevels.length > 1) {
            // The strings come from getDimensionFacetLevels in list order, so the first and last
            // are the lowest and highest only while list order matches the level numbers.
            int start = Integer.parseInt(dimensionFacetLevels[0]);
            int end = Integer.parseInt(dimensionFacetLevels[dimensionFacetLevels.length - 1]);

            // convert dimension levels array toi arraylist for quick searching
            ArrayList dimensionFacetLevelList = new ArrayList<String>();
            dimensionFacetLevelList.addAll(Arrays.asList(dimensionFacetLevels));
            FacetLevelSpecification[] allFLevels = (FacetLevelSpecification[]) gSpec.findDescendantsOfType(FacetLevelSpecification.class);

            for (FacetLevelSpecification fLevel : allFLevels) {
                int level = fLevel.getLevel();

                if (level > start && level < end) {
                    // Membership is tested on the string form, matching how
                    // getDimensionFacetLevels builds its array.
                    if (!dimensionFacetLevelList.contains(String.valueOf(level))) {
                        ticks.add(getFirstMajorTicksSpec(fLevel));
                    }
                }
            }
        }
        return ticks;
    }

    /**
     * Gets a list of facet levels associated with variables that have dimension labels
     */
    public static String[] getDimensionFacetLevels(VisualizationSpecification vSpec, boolean horizontal) {
        // A variable's position is its 1-based index in getReferenceVariables. horizontal keeps
        // positions at or past the column start, and false keeps positions before it; each kept
        // variable must also be a dimension label. Example: variables [A,B,C,D], column start 3,
        // horizontal, with D a dimension label, give ["4"]. A start of -1 makes horizontal keep
        // every position and vertical keep none.
        ArrayList<VariableSpecification> arrDimFacetLevel = new ArrayList<VariableSpecification>();
        ArrayList<VariableSpecification> varsList = getReferenceVariables(vSpec);

        int minFacetLevel = getMinimumFacetLevel(getFirstGraphSpec(vSpec), false);
        for (VariableSpecification varRef : varsList) {
            if (horizontal && (varsList.indexOf(varRef) + 1) >= minFacetLevel
                    || !horizontal && (varsList.indexOf(varRef) + 1) < minFacetLevel) {
                if (BaseTableProperties.isDimensionLabelVariable(varRef)) {
                    arrDimFacetLevel.add(varRef);
                }
            }
        }

        String[] results = new String[arrDimFacetLevel.size()];
        for (int i = 0; i < results.length; i++) {
            // indexOf again finds the first occurrence, so a variable referenced twice reports its
            // first position.
            results[i] = String.valueOf(varsList.indexOf(arrDimFacetLevel.get(i)) + 1);
        }

        return results;
    }

    public static void applyRowDimensionLabel(VisualizationSpecification vSpec, boolean verticalTitle) {

        // The first graph must exist and have a facet layout, as both are dereferenced before the
        // corner check.
        GraphSpecification graphSpec = (GraphSpecification) findFirstDescendantOfType(vSpec, GraphSpecification.class);
        TableLayoutSpecification tableLayoutSpec = (TableLayoutSpecification) graphSpec.getFacetLayoutChild().getCornerChild();

        if (tableLayoutSpec != null) {
            // The flag is stored before hasVisibleTitleInCorner runs, because that check reads it;
            // reading first would use the previous setting. With verticalTitle false the corner
            // label ends up shown. With true it is hidden only when at least one second-nest label
            // is visible, and shown otherwise.
            tableLayoutSpec.setVerticalTitlesInCorner(verticalTitle);

            boolean hasVisibleCorner = hasVisibleTitleInCorner(graphSpec);
            LabelSpecification labelSpec = (LabelSpecification) tableLayoutSpec.getCornerLabelChild();

            if (labelSpec != null) {
                TextStyle textStyle = labelSpec.getStyle();

                if (textStyle != null) {
                    // hide the corner label when visible row titles are placed in the corner,
                    // show it otherwise
                    textStyle.setVisible(hasVisibleCorner ? !verticalTitle : true);
                }
            }
        }
    }

    /**
     * Copies the text properties from src, nulls included, so dest ends with src's value for each
     * of them; passing the same object does nothing. cloneFrameStyle differs here, since it keeps
     * dest's borders when src has none.
     */
    public static void cloneTextStyle(StyleSpecification dest, StyleSpecification src) {
        // general text properties
        if (dest != src) {
            dest.setColor(src.getColor());

            dest.setFontFamily(src.getFontFamily());
            dest.setFontBold(src.getFontBold());
            dest.setFontItalic(src.getFontItalic());
            dest.setFontSize(src.getFontSize());
            dest.setFontUnderLine(src.getFontUnderline());
            dest.setTextAlignment(src.getTextAlignment());
            dest.setDecimalOffset(src.getDecimalOffset());

            // make sure to set null methods also
            dest.setMarginTop(src.getMarginTop());
            dest.setMarginLeft(src.getMarginLeft());
            dest.setMarginBottom(src.getMarginBottom());
            dest.setMarginRight(src.getMarginRight());
            dest.setTextLocationVertical(src.getTextLocationVertical());
        }
    }

    /**
     * Color, image location and image strategy are copied even when null. The secondary color,
     * border colors and borders are copied only when src has them, and otherwise dest keeps its
     * own. A null src fill also leaves dest's fill in place.
     */
    public static void cloneFrameStyle(StyleSpecification dest, StyleSpecification src) {

        // general frame properties
        dest.setColor(src.getColor()); // could be null

        if (src.getSecondaryColor() != null) {
            // The second argument is true only when the secondary color's alpha is above 0, so a
            // fully transparent color is passed with false.
            dest.setSecondaryColor(src.getSecondaryColor(), src.getSecondaryColor().getAlpha() > 0);
        }

        dest.setImageLocation(src.getImageLocation());
        dest.setImageStrategy(src.getImageStrategy());

        if (src.getBorderColorTop() != null) {
            dest.setBorderColorTop(src.getBorderColorTop());
        }

        if (src.getBorderColorBottom() != null) {
            dest.setBorderColorBottom(src.getBorderColorBottom());
        }

        if (src.getBorderColorLeft() != null) {
            dest.setBorderColorLeft(src.getBorderColorLeft());
        }


        if (src.getBorderColorRight() != null) {
            dest.setBorderColorRight(src.getBorderColorRight());
        }


        if (src.getBorderTop() != null) {
            dest.setBorderTop(src.getBorderTop());
        }

        if (src.getBorderBottom() != null) {
            dest.setBorderBottom(src.getBorderBottom());
        }

        if (src.getBorderLeft() != null) {
            dest.setBorderLeft(src.getBorderLeft());
        }


        if (src.getBorderRight() != null) {
            dest.setBorderRight(src.getBorderRight());
        }

        Fill fill = src.getFill();

        if (fill != null) {
            // A new Fill is built from src's fields, so dest does not hold src's Fill object; the
            // method value is converted through GradientMethodType.get.
            dest.setFill(new Fill(GradientMethodType.get(fill.getMethod()), fill.getGradientColor(), fill.getFocus(), fill.getAngle(), fill.getOpacity(), fill.isInverted()));
        }
    }

    public static ArrayList<TextSpecification> getOrderedTextSpecs(ContainerFrameSpecification vizSpec) {
        // Texts come back grouped by frame in the order of getOrderedLabelFrameSpecs, with hidden
        // frames excluded; within a frame the order is that of findDescendantsOfType.
        ArrayList<TextSpecification> allText = new ArrayList<TextSpecification>();
        ArrayList<FrameSpecification> frames = getOrderedLabelFrameSpecs(vizSpec);

        for (FrameSpecification aFrame : frames) {
            allText.addAll(Arrays.asList((TextSpecification[]) aFrame.findDescendantsOfType(TextSpecification.class)));
        }

        return allText;
    }

    /**
     * Starts from the head frame that getFirstFootnoteFrame finds on the top visualization and
     * follows each frame's BOTTOM location to the frame it is attached to. Hidden frames are left
     * out of the result but still followed, so visible frames after them are kept. The head must
     * exist, since it is dereferenced, and the chain must end, as a cycle of attachments would
     * never stop.
     */
    public static ArrayList<FrameSpecification> getOrderedLabelFrameSpecs(ContainerFrameSpecification vizSpec) {

        ArrayList<FrameSpecification> allFrameSpecs = new ArrayList<FrameSpecification>();
        FrameSpecification first = getFirstFootnoteFrame(vizSpec.getTop());

        if (isFrameVisible(first)) {
            allFrameSpecs.add(first);
        }

        LocationSpecification locSpec = first.getLocation(LocationPartType.BOTTOM);
        FrameSpecification currentFrame = null;

        if (locSpec != null) {
            currentFrame = locSpec.getAttachedTo();
        }

        while (currentFrame != null) {
            locSpec = currentFrame.getLocation(LocationPartType.BOTTOM);

            if (isFrameVisible(currentFrame)) {
                allFrameSpecs.add(currentFrame);
            }

            currentFrame = locSpec != null ? locSpec.getAttachedTo() : null;
        }
        return allFrameSpecs;
    }

    public static ContainerFrameSpecification findContainer(VisualizationSpecification vizSpec) {
        // The visualization itself is a container frame and is excluded, so the first other
        // container frame in getFrameSpecifications order is returned, or null when there is none.
        FrameSpecification[] allFrames = vizSpec.getFrameSpecifications();
        ContainerFrameSpecification container = null;

        for (FrameSpecification allFrame : allFrames) {
            if (allFrame instanceof ContainerFrameSpecification && !(allFrame instanceof VisualizationSpecification)) {
                container = (ContainerFrameSpecification) allFrame;
                break;
            }
        }
        return container;
    }

    /**
     * Finds the head of the label-frame chain: when frame X's BOTTOM is attached to Y, Y is
     * removed as a candidate. With F1 attached to F2 and F2 attached to F3, F2 and F3 are removed
     * and F1 is returned. Ids are compared with equals, the first remaining id in descendant order
     * wins, and that frame is looked up by id in vizSpec. Having no container, or no unattached
     * frame, gives null.
     */
    public static FrameSpecification getFirstFootnoteFrame(VisualizationSpecification vizSpec) {

        FrameSpecification first = null;
        ArrayList attachedFrames = new ArrayList();
        ArrayList allFrames = new ArrayList();

        ContainerFrameSpecification container = findContainer(vizSpec);

        if (container != null) {
            Specification[] allLabelFrames = container.findDescendantsOfType(LabelFrameSpecification.class);
            for (Specification allLabelFrame : allLabelFrames) {
                LabelFrameSpecification frmSpec = (LabelFrameSpecification) allLabelFrame;
                allFrames.add(frmSpec.getId());
                LocationSpecification locSpec = frmSpec.getLocation(LocationPartType.BOTTOM);
                if (locSpec != null && locSpec.getAttachedTo() != null) {
                    attachedFrames.add(locSpec.getAttachedTo().getId());
                }
            }
        }

        allFrames.removeAll(attachedFrames);
        if (allFrames.size() > 0) {
            String id = (String) allFrames.get(0);
            first = (FrameSpecification) vizSpec.getSpecification(id);
        }

        return first;
    }

    public static boolean containUsesReference(ArrayList<TextSpecification> texts, String text) {
        // True when some text's usesReference equals text exactly; texts without a reference are
        // skipped.
        boolean textInCaption = false;

        for (TextSpecification textSpec : texts) {
            if (textSpec.getUsesReference() != null && textSpec.getUsesReference().equals(text)) {
                textInCaption = true;
                break;
            }
        }
        return textInCaption;
    }

    public static FootnotesSpecification getFootnotesSpecification(VisualizationSpecification vizSpec) {
        // Returns the first footnotes spec that has at least one mapping whose defines reference
        // is non-null and non-empty, or null when none qualifies.
        FootnotesSpecification[] specs = (FootnotesSpecification[]) vizSpec.findDescendantsOfType(FootnotesSpecification.class);

        if (specs.length > 0) {
            for (FootnotesSpecification aSpec : specs) {
                FootnoteMappingSpecification[] footnoteMappings = aSpec.getAestheticMappings();

                for (FootnoteMappingSpecification footnoteMapping : footnoteMappings) {
                    if (footnoteMapping.getDefinesReference() != null && footnoteMapping.getDefinesReference().length() > 0) {
                        return aSpec;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A frame is visible unless getStyle("") returns a style whose visibility is explicitly false.
     */
    private static boolean isFrameVisible(FrameSpecification frmSpec) {
        boolean isVisible = true;

        // treat a null style or a null visibility style in style as true
        StyleSpecification style = frmSpec.getStyle("");
        if (style != null) {
            Boolean visible = style.getVisible();
            if (visible != null) {
                isVisible = visible;
            }
        }

        return isVisible;
    }

    /**
     * True when some extension holds the string "true" under "significanceMarkers", compared
     * exactly and with case; a null visualization, or no such entry, gives false.
     */
    public static boolean hasSignicanceMarker(VisualizationSpecification viz) {
        boolean isVisible = false;

        if (viz != null) {
            ExtensionSpecification[] extSpecs = viz.getExtensionSpecifications();
            for (ExtensionSpecification extSpec : extSpecs) {
                if ("true".equals(extSpec.get("significanceMarkers"))) {
                    return true;
                }
            }
        }
        return isVisible;
    }

    /**
     * Selects which label frames findLabelFrames collects. That method compares only TITLE, LAYER
     * and FOOTNOTE, and gathers captions under FOOTNOTE.
     */
    public enum FramePurposeType {
        TITLE, LAYER, CAPTION, FOOTNOTE
    }
}
