/*
 * Fills in missing bin definitions for a collection of bin requests from summary statistics, and
 * supplies those requests as JSON content for the parent's container writer. The collection
 * reports whether any request lacks definitions. If one does, setStatXml must be called with the
 * statistics model before writing, and it updates the requests in place through
 * updateBinDefinition. The inherited writeOutputContainer then stores the JSON returned by
 * getContentAsInputStream under the key binFieldConfig.
 */
package com.qualara.ae.binningexecutionshell;

import com.qualara.ac.binning.BinDefinitions;
import com.qualara.ac.binning.BinRequest;
import com.qualara.ac.binning.BinRequestCollection;
import com.qualara.ac.binning.BinSettingException;
import com.qualara.ac.binning.FixedWidthBinningSettings;
import com.qualara.ac.binning.MeanBinningSettings;
import com.qualara.ac.binning.RectangularBinningSettings;
import com.qualara.ac.binning.TileBinningSettings;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datamodel.dataSummaries.Percentiles;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BinFieldsContainerProducer extends AbstractBinningContainerProducer {
    
    /**
     * Static, and it hides the parent's instance log field: methods here log under this class,
     * while the inherited writeOutputContainer still uses the parent's logger.
     */
    protected final static Logger log = LogManager.getLogger(BinFieldsContainerProducer.class);
    
    public static final String BIN_REQUEST_CONTAINER_NAME = "binFieldConfig";

    
    /**
     * The collection is kept by reference, so bin definitions discovered later are set on the same
     * request objects the caller holds.
     */
    public BinFieldsContainerProducer(BinRequestCollection binRequestCollection) {
        binRequests = binRequestCollection;
    }
    
    
    @Override
    public boolean isStatXmlRequired() {
        return binRequests.isMissingBinDefinition();
    }

    @Override
    public void setStatXml(DataModel dataModel) {
        // Discovery runs right away, so a missing summary or missing settings surfaces as a
        // ComponentException from this call rather than at write time.
        discoverBinDefinitions(dataModel);
    }
    
    /*
     * Bin Definition discovery in the cases where one is not provided with the request. 
     */
    private void discoverBinDefinitions(DataModel statXmlDataModel) {
        Iterator<BinRequest> requestIter = binRequests.iterator();
        while (requestIter.hasNext()) {
            BinRequest request = requestIter.next();
            String inputFieldName = request.getInputFieldName();
            // The summary lookup runs for every request, even one that already has bin
            // definitions, so any request whose field has no summary fails the whole call.
            FieldSummary inputFieldSummary = statXmlDataModel.getDataSummaries().getFieldSummaries().getFieldSummary(inputFieldName);
            if (inputFieldSummary == null) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error(MessageFormat.format("Missing FieldSummary for the input field named {0}.", inputFieldName));
                }
                throw new ComponentException(new LocMsg(com.qualara.ac.binning.i18n.Messages.SUMMARY_STAT_MISSING_FIELD, new Object[]{inputFieldName}));
            }
            
            // Requests that already have definitions are left untouched; a request without
            // definitions must have settings, otherwise the call aborts.
            if (request.getBinDefinitions() == null) {
                if (request.getBinSettings() != null) {
                    updateBinDefinition(request, inputFieldSummary);
                }
                else {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Neither BinDefinitions, nor BinSettings were found for the bin request.");
                    }
                    throw new ComponentException(new LocMsg(com.qualara.ac.binning.i18n.Messages.MISSING_BIN_DEF_OR_BIN_METHOD, new Object[0]));
                }
            }
        }
    }

    /**
     * Static and package-visible, so it can run without a producer instance. Equal frequency needs
     * percentiles, minimum and maximum; fixed width needs minimum and maximum; rectangular needs
     * those plus the valid count; mean needs mean and standard deviation. If a needed value is
     * missing, it throws BinSettingException.
     */
    static void updateBinDefinition(BinRequest request, FieldSummary inputFieldSummary) {
        BinDefinitions newBinDefs = null;
        ContinuousStat continuous = inputFieldSummary.getContinuousStatisticsExt();
        // Without continuous statistics no method can be applied, so this fails before the binning
        // method is inspected.
        if (continuous==null) {
            throw new BinSettingException(new LocMsg(com.qualara.ac.binning.i18n.Messages.SUMMARY_STAT_MISSING_FIELD, new Object[]{request.getInputFieldName()}));
        }
        Percentiles percentiles = continuous.getPercentiles();
        Double mean = continuous.getMean();
        Double stdDev = continuous.getStdDev();
        Double min = continuous.getMinimum();
        Double max = continuous.getMaximum();
        
        switch(request.getBinSettings().getBinningMethod()) {
            case equalFrequency:
                if (percentiles == null || min == null || max == null) {
                    throw new BinSettingException(new LocMsg(com.qualara.ac.binning.i18n.Messages.SUMMARY_STAT_MISSING_FIELD, new Object[]{request.getInputFieldName()}));
                }
                else {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Discovering n-tile bin definitions.");
                    }
                    // The settings object is cast to the class that matches its method; if it is
                    // of another class, the cast throws ClassCastException, which is not wrapped
                    // here.
                    newBinDefs = ((TileBinningSettings) (Object) request.getBinSettings()).discoverBins(percentiles, min, max);
                }
                break;
            case fixedWidth:
                if (min == null || max == null) {
                    throw new BinSettingException(new LocMsg(com.qualara.ac.binning.i18n.Messages.SUMMARY_STAT_MISSING_FIELD, new Object[]{request.getInputFieldName()}));
                }
                else {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Discovering FixedWidthBinningSettings bin definitions.");
                    }
                    newBinDefs = ((FixedWidthBinningSettings) (Object) request.getBinSettings()).discoverBins(min, max);
                }
                break;
            case rectangular:
                if (min == null || max == null) {
                    throw new BinSettingException(new LocMsg(com.qualara.ac.binning.i18n.Messages.SUMMARY_STAT_MISSING_FIELD, new Object[]{request.getInputFieldName()}));
                }
                else {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Discovering RectangularBinningSettings bin definitions.");
                    }
                    // Rectangular is the only method that also uses the field summary's valid
                    // count.
                    newBinDefs = ((RectangularBinningSettings) (Object) request.getBinSettings()).discoverBins(min, max, inputFieldSummary.getValidCount().intValue());
                }
                break;
            case mean:
                if (mean == null || stdDev == null) {
                    throw new BinSettingException(new LocMsg(com.qualara.ac.binning.i18n.Messages.SUMMARY_STAT_MISSING_FIELD, new Object[]{request.getInputFieldName()}));
                }
                else {
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Discovering mean/stdDeviation bin definitions.");
                    }
                    newBinDefs = ((MeanBinningSettings) (Object) request.getBinSettings()).discoverBins(mean, stdDev);
                }
                break;
            default:
                // A method value not handled above raises ComponentException rather than
                // BinSettingException.
                throw new ComponentException(new LocMsg(com.qualara.ac.binning.i18n.Messages.UNKNOWN_BINNING_METHOD, new Object[0]));
        }
        // If discovery returns null, the request keeps its existing null definitions.
        if (newBinDefs != null) {
            request.setBinDefinitions(newBinDefs);
        }
    }
    
    @Override
    protected String getKey() {
        return BIN_REQUEST_CONTAINER_NAME;
    }
    
    @Override
    protected InputStream getContentAsInputStream() {
        // Serialises the whole collection on each call, so the output reflects any definitions set
        // by discovery before the call.
        return IOUtils.stringToInputStream(binRequests.toJsonString(false));
    }

    /**
     * The bin request bundle.
     */
    private BinRequestCollection binRequests;
}
