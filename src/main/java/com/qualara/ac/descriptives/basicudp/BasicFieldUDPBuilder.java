/*
 * Runs metadata discovery on one field's summary statistics in three steps: decide the storage
 * type, then the field role, then the measure level. Along the way it rewrites the field's
 * variable and encoder, and which statistics it keeps. The order matters. Storage discovery can
 * empty either the scale or the categorical statistics, so the role and measure steps see only the
 * kind that survived. The measure step can then turn leftover scale statistics into categorical
 * ones.
 */
package com.qualara.ac.descriptives.basicudp;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.FieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BasicFieldUDPBuilder {

    private static Logger log = Logger.getLogger(BasicFieldUDPBuilder.class);

    /**
     * Settings decide which steps run, how they run ("define" or "conform"), and the numeric
     * threshold; metadataAlgorithms is built from the same settings.
     */
    private UDPSettings udpSettings;
    private SimplifiedMetadataAlgorithms metadataAlgorithms;

    private MRFieldStatistics mrFieldStats = null;

    public BasicFieldUDPBuilder(UDPSettings udpSettings) {
        this.udpSettings = udpSettings;
        this.metadataAlgorithms = new SimplifiedMetadataAlgorithms(udpSettings);
    }


    public List<FieldStatistics> executeUDPAlgorithms(FieldStatistics fieldStats) {
        // Map-side statistics are required; without them the call fails with an internal error
        // before any metadata changes.
        mrFieldStats = fieldStats.getMrFieldStat();
        if (mrFieldStats == null) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        // step 1: discover storage type
        // step 2: define or conform field role
        // step 3: define or conform measure level
        executeMetadataAlgorithms(fieldStats);

        List<FieldStatistics> result = new ArrayList<FieldStatistics>(5);
        // The same, modified FieldStatistics is returned as the only element of the list.
        result.add(fieldStats);
        return result;
    }



    private void executeMetadataAlgorithms(FieldStatistics fieldStats) {
        // step 1: discover storage type
        // step 2: define or conform field role
        // step 3: define or conform measure level
        discoveryStorageType(fieldStats);
        handleFieldRole(fieldStats);
        handleMeasureLevel(fieldStats);
    }

    private void handleMeasureLevel(FieldStatistics fieldStats) {

        String measureHandling = udpSettings.getMeasureHandling();
        // "define" derives the level from the statistics alone, while "conform" also passes the
        // current level; any other setting leaves the level unchanged. Both modes throw if the
        // field has neither categorical nor scale statistics.
        if (measureHandling.equals("define")) {
            DEVariable var = fieldStats.getVar();
            if (fieldStats.isCatStat()) {
                MeasureLevel newMeasure =
                    metadataAlgorithms.defineMeasureLevel(fieldStats.getCatUniStat(), fieldStats.getCatCountStat());
                var.setMeasureLevel(newMeasure);
            } else if (fieldStats.isScaStat()) {
                MeasureLevel newMeasure =
                    metadataAlgorithms.defineMeasureLevel(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(),
                        var.getStorage());
                var.setMeasureLevel(newMeasure);
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        } else if (measureHandling.equals("conform")) {
            DEVariable var = fieldStats.getVar();
            if (fieldStats.isCatStat()) {
                MeasureLevel newMeasure =
                    metadataAlgorithms.conformMeasureLevel(fieldStats.getCatUniStat(), fieldStats.getCatCountStat(),
                        var.getMeasureLevel());
                var.setMeasureLevel(newMeasure);
            } else if (fieldStats.isScaStat()) {
                MeasureLevel newMeasure =
                    metadataAlgorithms.conformMeasureLevel(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(),
                        var.getStorage(), var.getMeasureLevel());

                var.setMeasureLevel(newMeasure);
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }

        // if scale stats have been computed but the field is categorical,
        // discard the scale stats and apply a categorical encoder to the scaOrdStat
        if (fieldStats.isScaStat() && fieldStats.getVar().isCategorical()) {
            DEVariable var = fieldStats.getVar();
            // The scale count is read here and reused as the categorical count, before
            // emptyScaStats discards the scale statistics.
            CountStat catCountStat = fieldStats.getScaCountStat();

            Encoder catEncoder = EncoderFactory.newCatEncoder(); // new cat encoder
            DEUtility.copyEncodeInfo(var.getEncoder(), catEncoder); // copy encode info
            CatUniStat catUniStat = getDerivedCatUniStat(fieldStats.getScaOrdStat().getBinList(), catEncoder, var.getStorage());

            // set sub encoder
            if(var.isList()) {
                ((ListEncoder)var.getEncoder()).setSubEncoder(catEncoder);
            }else {
                // List variables keep their list encoder and only replace its sub-encoder; other
                // variables get the new encoder directly.
                var.setEncoder(catEncoder);
            }

            // discard scale stats
            fieldStats.emptyScaStats();

            // update countstat and unistat
            fieldStats.setCatCountStat(catCountStat);
            fieldStats.setCatUniStat(catUniStat);
        }

    }

    /**
     * Each bin's lower bound becomes one category, weighted by the bin's weight. The result is
     * null unless the encoder is categorical and the bins are discrete.
     */
    private CatUniStat getDerivedCatUniStat(ScaBinList binList, Encoder encoder, VariableStorage storage) {
        CatUniStat uniStat = null;
        if (encoder.getEncoderType() == EncoderType.Categorical && binList.isDiscrete()) {
            MRCatUniStat mrCatUniStat = new MRCatUniStat();
            for (ScaBin bin : binList) {
                DataVal dataVal = null;
                if(storage == VariableStorage.Integer) {
                    dataVal = new IntVal((long)bin.getLower());
                }else {
                    dataVal = new RealVal(bin.getLower());
                }

                mrCatUniStat.update(encoder.encode(dataVal), bin.getWeight());
            }
            uniStat = mrCatUniStat.getDerivedStatistics();
        }
        return uniStat;
    }

    private void handleFieldRole(FieldStatistics fieldStats) {
        DEVariable var = fieldStats.getVar();

        // List variables keep their current role.
        if(var.isList()) {
            return;
        }

        // Same define/conform split as the measure step; any other setting leaves the role as it
        // is.
        String fieldRoleHandling = udpSettings.getFieldRoleHandling();
        if (fieldRoleHandling.equals("define")) {
            if (fieldStats.isCatStat()) {
                VariableRole newRole =
                    metadataAlgorithms.defineFieldRole(fieldStats.getCatUniStat(), fieldStats.getCatCountStat());
                var.setRole(newRole);
            } else if (fieldStats.isScaStat()) {
                VariableRole newRole =
                    metadataAlgorithms.defineFieldRole(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(),
                        fieldStats.getScaUniStat(), var.getStorage());
                var.setRole(newRole);
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        } else if (fieldRoleHandling.equals("conform")) {
            if (fieldStats.isCatStat()) {
                VariableRole newRole =
                    metadataAlgorithms.conformFieldRole(fieldStats.getCatUniStat(), fieldStats.getCatCountStat(), var.getRole());
                var.setRole(newRole);
            } else if (fieldStats.isScaStat()) {
                VariableRole newRole =
                    metadataAlgorithms.conformFieldRole(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(),
                        fieldStats.getScaUniStat(), var.getStorage(), var.getRole());
                var.setRole(newRole);
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }

    }

    private void discoveryStorageType(FieldStatistics fieldStats) {
        // When discovery is off, both statistic sets are left for the later steps.
        if (!udpSettings.isDiscoveryStorageType()) {
            return;
        }

        // only discover the storage type if both scale and categorical counts exist
        if (fieldStats.getScaCountStat() == null ||
            fieldStats.getCatCountStat() == null) {
            return;
        }

        double numOfValidSca = fieldStats.getScaCountStat().getWeightedValidCount();
        double numOfValidCat = fieldStats.getCatCountStat().getWeightedValidCount();
        DEVariable var = fieldStats.getVar();

        log.trace("Number of valid scale values:" + numOfValidSca);
        log.trace("Number of valid categorical values:" + numOfValidCat);

     
        // if percentage of numeric value >  threshold, the convert it to real variable
        if (numOfValidSca / numOfValidCat > udpSettings.getFieldRoleNumericValueThreshold()) {
            fieldStats.getVar().setStorage(VariableStorage.Real);

            // a new continuous encoder has to be created
            Encoder newEncoder = EncoderFactory.newContEncoder();
            DEUtility.copyEncodeInfo(var.getEncoder(), newEncoder);
            if(var.isList()) {
                ((ListEncoder)var.getEncoder()).setSubEncoder(newEncoder);
            }else {
                var.setEncoder(newEncoder);
            }

            // delete categorical statistics
            fieldStats.emptyCatStats();
        } else {
            // discover as categorical variable
            // empty scale stats
            fieldStats.emptyScaStats();

        }
    }


}
