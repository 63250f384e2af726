package com.qualara.ae.binningexecutionshell.asl;

import com.qualara.ac.binning.BinRequest;
import com.qualara.ac.binning.BinRequestCollection;
import com.qualara.ac.binning.BinSettings;
import com.qualara.ac.binning.TileBinningSettings;
import com.qualara.ac.hexbinning.HexBinConfig;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The parameters of the descriptives director that gives a binning its summary statistics: the fields to
 * bin as its input fields and, for equal frequency bins, the percentiles of their tiles.
 */
public class DescriptivesEngineParameterGenerator {

    /** The name of the descriptives' output container, whose item StatXML.xml the binning shell reads. */
    static final String STAT_XML_CONTAINER_NAME = "StatXML";

    /**
     * These are lists, not sets, so fields and percentiles keep the order they were first seen.
     * contains() drops repeats.
     */
    private final List<String> inputFields = new ArrayList<String>();
    private final List<Double> percentiles = new ArrayList<Double>();

    public DescriptivesEngineParameterGenerator(BinRequestCollection binRequests) {
        for (BinRequest request : binRequests) {
            // Several requests may bin the same field, but it is listed only once.
            if (!inputFields.contains(request.getInputFieldName())) {
                inputFields.add(request.getInputFieldName());
            }
            BinSettings settings = request.getBinSettings();
            // Only tile binning without given bin definitions needs percentiles. Other requests
            // add only their field.
            if (request.getBinDefinitions() == null && settings instanceof TileBinningSettings) {
                for (Double rank : ((TileBinningSettings) settings).getRanks()) {
                    // Ranks are fractions and the descriptives take percents, so a rank of 0.25
                    // becomes 25.0. Repeats are found by Double equality.
                    Double percent = rank * 100;
                    if (!percentiles.contains(percent)) {
                        percentiles.add(percent);
                    }
                }
            }
        }
    }

    /**
     * Hex binning always reads an x and a y field. The y field is added only when it differs from
     * x.
     */
    public DescriptivesEngineParameterGenerator(HexBinConfig hexBinConfig) {
        inputFields.add(hexBinConfig.getBinSpecX().getInField());
        if (!inputFields.contains(hexBinConfig.getBinSpecY().getInField())) {
            inputFields.add(hexBinConfig.getBinSpecY().getInField());
        }
    }

    /**
     * The descriptives' parameters: inputFieldList, and computeCustomPercentiles with customPercentileList (in
     * percent) when tiles need percentiles.
     */
    public Parameters toAFParameters() {
        List<ParamValue> fields = new ArrayList<ParamValue>();
        for (String field : inputFields) {
            fields.add(new StringParamValue(field));
        }
        List<Parameter> params = new ArrayList<Parameter>();
        params.add(new Parameter("inputFieldList", new ListParamValue(fields)));
        // The percentile parameters are sent only when a tile binning asked for them. Otherwise
        // inputFieldList is the only parameter.
        if (!percentiles.isEmpty()) {
            List<ParamValue> percents = new ArrayList<ParamValue>();
            for (Double percent : percentiles) {
                percents.add(new RealParamValue(percent));
            }
            params.add(Parameter.makeBoolParam("computeCustomPercentiles", true));
            params.add(new Parameter("customPercentileList", new ListParamValue(percents)));
        }
        return new Parameters(params);
    }

    /**
     * The descriptives' output container: a zip of its own name under the folder given (relative to the
     * execution's context when relative), named StatXML.
     */
    public static ContainerData createStatXmlContainerData(Path folder, boolean export) {
        // A random UUID gives each call a new file name, e.g. StatXML-<uuid>.zip, while the
        // container name stays StatXML.
        Path location = folder.appendPart(STAT_XML_CONTAINER_NAME + "-" + UUID.randomUUID().toString() + ".zip");
        return new ContainerData(new ContainerFileLocInfo(location), STAT_XML_CONTAINER_NAME, export);
    }
}
