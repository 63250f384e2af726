package com.qualara.ae.binningexecutionshell;

import com.qualara.ac.binning.BinSettingException;
import com.qualara.ac.binning.i18n.Messages;
import com.qualara.ac.hexbinning.HexBinConfig;
import com.qualara.ac.hexbinning.HexBinSpec;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of {@link AbstractBinningContainerProducer} to produce the hex binning
 * configuration container item.
 */
public class HexBinFieldsContainerProducer extends AbstractBinningContainerProducer {

    /** logger */
    protected static final Logger log = LogManager.getLogger(HexBinFieldsContainerProducer.class);

    private HexBinConfig hexBinConfig;

    /**
     * Constructs the producer with the {@link HexBinConfig} to be used to create the container item.
     *
     * @param hexBinConfig
     *            {@link HexBinConfig}
     */
    public HexBinFieldsContainerProducer(HexBinConfig hexBinConfig) {
        this.hexBinConfig = hexBinConfig;
    }

    @Override
    public boolean isStatXmlRequired() {
        // StatXML is needed only when the config is not fully defined. The missing bins are then
        // computed from the summary stats.
        return !hexBinConfig.isFullyDefined();
    }

    @Override
    public void setStatXml(DataModel dataModel) {
        /*
         * If the summary stats are missing, throw a ComponentException.
         */
        if (dataModel == null) {
            // A null data model is rejected with the summary-stats error, not silently ignored.
            throw new ComponentException(new LocMsg(Messages.SUMMARY_STATS_ERROR));
        }

        // The configured spec is replaced with a fully computed one. The original partial config
        // is not kept.
        hexBinConfig = computeBins(hexBinConfig, dataModel);
    }

    /*
     * Creates bins when they are insufficiently defined
     */
    private static HexBinConfig computeBins(HexBinConfig hexBinConfig, DataModel statXmlDataModel) {

        // Retrieve the summaryStats for the dataModel
        FieldSummary xField = statXmlDataModel.getDataSummaries().getFieldSummaries()
                .getFieldSummary(hexBinConfig.getBinSpecX().getInField());
        // getFieldSummary is looked up by each axis's input field. If the field is absent,
        // assertSummaryStats would fail on a null summary before it can report the field.
        FieldSummary yField = statXmlDataModel.getDataSummaries().getFieldSummaries()
                .getFieldSummary(hexBinConfig.getBinSpecY().getInField());

        if (log.isEnabled(Level.DEBUG)) {
            log.debug("computing bins with hexBinConfig: " + hexBinConfig);
        }

        // we got what we need. make sure we got it.
        assertSummaryStats(xField);
        // Both axes are validated before either axis computes its bins.
        assertSummaryStats(yField);

        // create a new updated defined bin spec
        HexBinSpec newXspec =
                hexBinConfig.getBinSpecX().calculateBins(xField.getContinuousStatisticsExt().getMinimum(),
                        xField.getContinuousStatisticsExt().getMaximum(), xField.getUnweightedValid().intValue());
        HexBinSpec newYspec =
                hexBinConfig.getBinSpecY().calculateBins(yField.getContinuousStatisticsExt().getMinimum(),
                        yField.getContinuousStatisticsExt().getMaximum(), yField.getUnweightedValid().intValue());

        // Create a new fully defined HexBinConfig
        return new HexBinConfig(newXspec, newYspec).buildHexBinList();

    }

    /**
     * This method asserts that all necessary summary stats are there. Otherwise throws a
     * BinSettingException
     *
     * @param validateField
     *            {@link FieldSummary}
     */
    private static void assertSummaryStats(FieldSummary validateField) {

        /*
         * A stat might be missing even though the field exists, so check each attribute needed to
         * compute the bins.
         */
        ContinuousStat continuousStats = validateField.getContinuousStatisticsExt();
        // Minimum, maximum and the unweighted valid count are each required by calculateBins. A
        // present summary can still lack any of them.
        if (continuousStats == null || continuousStats.getMinimum() == null || continuousStats.getMaximum() == null
                || validateField.getUnweightedValid() == null /* counts */) {
            // Found no summary stats for this field. Giving up.. throwing
            // error
            throw new BinSettingException(new LocMsg(Messages.SUMMARY_STAT_MISSING_FIELD,
                    validateField.getFieldName()));
        }
    }

    @Override
    protected String getKey() {
        return "hexBinConfig";
    }

    @Override
    protected InputStream getContentAsInputStream() {
        // write out the bin config
        hexBinConfig = hexBinConfig.buildHexBinList();
        // toJsonString is called with false.
        return IOUtils.stringToInputStream(hexBinConfig.toJsonString(false));

    }

}
