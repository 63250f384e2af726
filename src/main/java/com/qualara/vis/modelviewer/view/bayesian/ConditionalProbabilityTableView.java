/*
 * Builds the table view for one conditional probability table of the Bayesian net model. The
 * constructor seeds the model's shared BayesianNodeInfo with the first table name, and
 * BayesianNet's click handler later replaces it with the clicked node. customizeTable and
 * getSource both read that shared node info: the first for the title, the second to pick the
 * table. getSource finds the table and calls getData, which first rewrites bin values into
 * readable intervals (translateCPT, replaceBinValue). getData then flattens the table into four
 * parallel column arrays for an ArraySource.
 */
package com.qualara.vis.modelviewer.view.bayesian;

import com.qualara.vis.Source;
import com.qualara.vis.action.facet.FacetType;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.graphboard.palette.GraphboardToolBar;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.BayesianNodeInfo;
import com.qualara.vis.modelviewer.datamodel.ConditionalTable;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.DerivedField;
import com.qualara.vis.modelviewer.datamodel.common.DiscretizeBin;
import com.qualara.vis.modelviewer.main.ModelViewerInternationalization;
import com.qualara.vis.modelviewer.util.ArraySource;
import com.qualara.vis.modelviewer.util.FacetTableUtil;
import com.qualara.vis.modelviewer.util.FormatUtil;
import com.qualara.vis.modelviewer.util.ViewUtil;
import com.qualara.vis.modelviewer.view.View;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.modelviewer.view.common.TableBasedView;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;
import com.qualara.vis.util.StringUtilities;

import java.util.ArrayList;
import java.util.Locale;

@Copyright
public class ConditionalProbabilityTableView extends TableBasedView {
    
    /**
     * The constructor reads the first element of this collection, so creating the view through
     * this check keeps that read in range.
     */
    public static View makeView(DataModel dm) {
        // without any conditional table there is nothing to show
        if (dm.getBayesNetModel().getConditionalTableNames().isEmpty())
            return null; // indicates that we are NOT renderable !
            
        return new ConditionalProbabilityTableView(dm);
    }

    
    public ConditionalProbabilityTableView(DataModel dm) {
        // These variable names are the same column names that getSource gives its ArraySource.
        super(ViewType.BN_CPTMODEL, dm, new String[] {"row"}, 
              new String[]{"column", "type"}, new String[]{"cell"}, new VariableType[]{VariableType.SET});
        // Override default palette values
        paletteBehavior.put("coordinates", GraphboardToolBar.Behavior.UNAVAILABLE);
        paletteBehavior.put("properties", GraphboardToolBar.Behavior.UNAVAILABLE);
        paletteBehavior.put("navigation", GraphboardToolBar.Behavior.UNAVAILABLE);
        paletteBehavior.put("interactions", GraphboardToolBar.Behavior.UNAVAILABLE);
        
        // set a default value for BayesianNodeInfo to be sure that something will be rendered
        String cptName = String.valueOf(dm.getBayesNetModel().getConditionalTableNames().toArray()[0]);
        // The data cases are null, so BayesianNet.updateDrawSelectionShape returns early and no
        // node is highlighted until a click supplies real cases.
        dm.getBayesNetModel().setBayesianNodeInfo(new BayesianNodeInfo(cptName, null));
    }
    
    @Override
    protected void customizeTable(VisualizationSpecification spec, Locale locale) throws VisualizationException {
        setTitle(spec, ModelViewerInternationalization.getLocalizedMessage("cptTitle", new Object[]{dataModel.getDisplayName(dataModel.getBayesNetModel().getBayesianNodeInfo().getCptName())}, locale), true);
        
        FacetTableUtil.hideAxis(spec, FacetType.ROW, 1);

        // set all label frames to have the same size
        LabelFrameSpecification[] frames = spec.findTrueDescendantsOfType(LabelFrameSpecification.class);
        // Every label frame takes the width of frames[0], so the spec must contain at least one
        // label frame.
        LocationSpecification locSpec = new LocationSpecification();
        locSpec.setPart(LocationPartType.WIDTH);
        locSpec.setSameAs(frames[0]);
        ViewUtil.addLocationSpec(spec, locSpec);
    }

    @Override
    public Source getSource(Locale locale) {
        // column names of the table source
        String[] columnNames = new String[]{"row", "type", "cell", "column"};
        // getting the right table info from the bayesain net info
        ConditionalTable ct = dataModel.getBayesNetModel().getConditionalTable(dataModel.getBayesNetModel().getBayesianNodeInfo().getCptName());
        // If no table is stored under the node name, the name with "Bins" appended is tried, e.g.
        // node "age" falls back to table "ageBins".
        if(null == ct) {
            // fall back to the table of the binned field
            String missingCTPName = dataModel.getBayesNetModel().getBayesianNodeInfo().getCptName() + "Bins";
            ct = dataModel.getBayesNetModel().getConditionalTable(missingCTPName);
        }
          
        // The column order row, type, cell, column matches values[0] to values[3] built in
        // getData.
        return new ArraySource(columnNames, getData(ct, columnNames.length, locale), "tableSource");
    }
    
    /**
     * Renders the CPTs values into a two dimensional Strings array
     * @param ct - ConditionalTable
     * @return two dimensional Strings array
     */
    private String[][] getData(ConditionalTable ct, int columnsCount, Locale locale) {
        // translate bin values to readable intervals
        translateCPT(ct);
        
        // Each table row holds noOfRows fields: the parent values first, then one probability per
        // child state.
        String[] cptNames = ct.getNames();
        int noOfRows = cptNames.length;
        int noOfParents = ct.getParentsNumber();
        String[] cptTrueNames = new String[noOfRows];
        for(int i=0;i<noOfRows;i++){
            cptTrueNames[i] = (String) dataModel.getDisplayName(cptNames[i]);
        }
        
        // For example, with 2 parents, 3 child states and 4 rows, noOfRows is 5 and each column
        // array has 20 entries.
        String[][] values = new String[columnsCount][noOfRows*ct.getRowList().size()];
        StringBuilder strBld1 = new StringBuilder("");
        String prompt = ModelViewerInternationalization.getLocalizedMessage("parents", locale) + ';';
        for(int k=0; k<noOfParents; k++){
            strBld1.append(prompt);
        }
        prompt = ModelViewerInternationalization.getLocalizedMessage("probability", locale) + ';';
        for(int k=0; k<noOfRows-noOfParents; k++){
            strBld1.append(prompt);
        }
        // The trailing separator is dropped before splitting; with 2 parents and 3 states the
        // header reads parents;parents;probability;probability;probability.
        strBld1.deleteCharAt(strBld1.lastIndexOf(String.valueOf(';')));
        String columns[] = StringUtilities.toArray(strBld1.toString(), ';', true);
        
        StringBuilder strBld = new StringBuilder("");
        for(int i=0; i<ct.getRowList().size(); i++){
            strBld.append((String)ct.getRowList().get(i)).append(';');
        }
        strBld.deleteCharAt(strBld.lastIndexOf(String.valueOf(';')));
        // This replaces the preallocated array with every field of every row, in order, so each
        // row string is expected to hold exactly noOfRows fields for the indexes below to line up.
        values[2] = StringUtilities.toArray(strBld.toString(), ';', true);
        // building the render data (!! the hypothetically column data is actually is row data)
        for(int j=0; j<values[0].length; j++){
            // j/noOfRows is the table row and j%noOfRows the field position; e.g. j=7 with
            // noOfRows=5 gives row "1", header "probability" and name cptTrueNames[2].
            values[0][j] = String.valueOf((int)j/noOfRows);
            values[1][j] = columns[j%noOfRows];
            values[3][j] = cptTrueNames[j%noOfRows];
            // Only probability fields are formatted, to two decimals in the output locale; parent
            // values stay as text.
            if(j%noOfRows>=noOfParents){
                try{
                    values[2][j] = FormatUtil.getFormattedValue(dataModel.getOutputLocale(), Double.valueOf(Double.parseDouble(values[2][j])), 2, 2);
                }
                catch (NumberFormatException nfe) {
                    // A field that is not a number is kept unchanged.
                    values[2][j] = values[2][j];
                }
            }
        }
        
        return values;
    }
    
    /**
     * Modify cpt ranges to use readable names.
     * @param ct - conditional probabilities table
     */
    private void translateCPT(ConditionalTable ct){
        // The table is changed in place: its row list and names are replaced, so the model's
        // stored table keeps the translated values.
        ArrayList<String> rows = new ArrayList<String>();
        String[] cptNames = ct.getNames();
        int numParents = ct.getParentsNumber();
        for (int j = 0; j < ct.getRowList().size(); j++) {
            String val = (String) ct.getRowList().get(j);
            for(int i=0; i<numParents; i++){
                // Only parents that have a derived field get their bin value swapped for an
                // interval.
                DerivedField fld = dataModel.getDerivedField(cptNames[i]);
                if(fld != null)
                    val = replaceBinValue(val, i, fld);
            }
            rows.add(val);
        }
        ct.setRowList(rows);
        if(dataModel.getTransformationDictionary() != null){
            // The child node's own derived field is used to turn child state names that are bin
            // keys into interval text.
            DerivedField kidNode = (DerivedField) dataModel.getTransformationDictionary().get(ct.getAttFieldName());
            if(kidNode != null){
                for(int j=0; j<cptNames.length; j++){
                    if(kidNode.getDiscretize().getDiscretizeBinMap().containsKey(cptNames[j]))
                        cptNames[j] = ((DiscretizeBin) kidNode.getDiscretize().getDiscretizeBinMap().get(cptNames[j])).getInterval().getIntervalValue(dataModel.getOutputLocale());
                }
            }
        }
        // cptNames is the array returned by getNames, edited above and then stored back.
        ct.setNames(cptNames);
    }
    
    /**
     * Replace bin value
     * @param cptRow - cpt table row
     * @param parentIndex - parent index
     * @param cptParent - discretized parent
     * @return conditional probability table row with bin values replaced
     */
    private String replaceBinValue(String cptRow, int parentIndex, DerivedField cptParent){
        // Group 1 takes the first parentIndex fields with their separators, group 2 the field at
        // parentIndex, and group 3 the rest; for "b1;b2;0.3" with parentIndex 1 these are "b1;",
        // "b2" and ";0.3".
        String repString = "^((?:[^;]*;*){" + parentIndex + "})([^;]*)(;*(?:[^;]*;*)*)";
        // Group 2 is trimmed before the map lookup so that spaces around a field do not stop a bin
        // from matching.
        String binVal = cptRow.replaceAll(repString, "$2").trim();
        // discretize map contains bin values
        if(cptParent.getDiscretize().getDiscretizeBinMap().containsKey(binVal))
            return cptRow.replaceAll(repString, "$1"+((DiscretizeBin)cptParent.getDiscretize().getDiscretizeBinMap().get(binVal)).getInterval().getIntervalValue(dataModel.getOutputLocale())+"$3");
        else
            return cptRow;
    }
}
