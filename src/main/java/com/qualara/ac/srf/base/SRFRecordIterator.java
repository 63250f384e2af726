/*
 * Pulls records from a RecordIterator and encodes each with SRFEncoding.EncodRecord. It passes on
 * only records with a positive whole frequency weight, a present target and, when configured, a
 * positive regression weight. hasNext prefetches one accepted record into record and sets hasNext,
 * and next hands it out and clears the flag. Counters for cases read, accepted cases, total and
 * valid frequency, and bad weights build up as records are pulled.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.srf.encoding.SRFEncoding;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.Map;

public class SRFRecordIterator {

    private RecordIterator iter;
    private double[] record;
    private SRFEncoding encoder;
    /**
     * True while a prefetched, accepted record waits in record.
     */
    private boolean hasNext = false;
    private int targetIndex = -1;
    private int freqIndex = -1;
    private int regIndex = -1;
    private long totalFreq = 0;
    private long validFreq = 0;
    private long caseCount = 0;
    private long badWeight = 0;
    private long validCaseCount = 0;

    public SRFRecordIterator(final VarList varList, final SRFSettings setting,
            RecordIterator iter, DataInformation info) {
        this.freqIndex = setting.getFrequencyWeightFieldIndex();
        this.regIndex = setting.getRegressionWeightFieldsIndex();
        this.targetIndex = setting.getTargetFieldIndex();

        this.iter = iter;
        this.record = new double[varList.size()];
        this.encoder = new SRFEncoding(info, varList, setting);
    }

    /**
     * Keeps pulling until a record is accepted or the source runs out. A true flag from an earlier
     * call is kept, so repeated calls do not skip records.
     */
    public boolean hasNext() {
        if (!hasNext) {
            while (!accept(getNextRecord()) && iter.hasNext()) {
                // throw away some data
            }
        }
        return hasNext;
    }

    /**
     * caseCount counts every pulled record, including those accept later rejects.
     */
    private double[] getNextRecord() {
        if (iter.hasNext()) {
            caseCount++;
            record = encoder.EncodRecord((Record) iter.next());
            return record;
        } else {
            return null;
        }
    }

    /**
     * Works without a prior hasNext call by doing the same prefetch itself. It returns null once
     * no accepted record remains, and each returned record bumps validCaseCount.
     */
    public double[] next() {
        if (!hasNext) {
            while (!accept(getNextRecord()) && iter.hasNext()) {
                // throw away some data
            }
            if (hasNext) {
                hasNext = false;
                validCaseCount++;
                return record;
            } else {
                return null;
            }
        }
        validCaseCount++;
        hasNext = false;
        return record; // this case hasNext is true;
    }

    /**
     * Checks run in a set order. A bad frequency bumps badWeight before totalFreq is touched. A
     * missing target is counted in totalFreq but not in badWeight. Only fully accepted records
     * reach validFreq. Example: frequency 2 with a missing target adds 2 to totalFreq only, and
     * frequency 2.5 just bumps badWeight.
     */
    private boolean accept(double[] record) {
        // The record is accepted only if the weight >0 , and the weight is an
        // interger, and target should not be missing.
        if (null != record) {
            // Without a frequency field every record counts with weight 1.
            double freqVal = 1;
            if (freqIndex >= 0) {
                freqVal = record[freqIndex];
            }

            if (!validWeight(freqVal, true)) {
                ++badWeight;
                return false;
            }

            // The cast cannot lose a fraction here, since validWeight has already required a whole
            // number.
            totalFreq += (long) freqVal;
            if (MissingValue.isMissing(record[targetIndex])) {
                return false;
            }

            if (regIndex >= 0 && !validWeight(record[regIndex], false)) {
                ++badWeight;
                return false;
            }

            validFreq += (long) freqVal;
            hasNext = true;
        } else {
            hasNext = false;
        }

        return hasNext;
    }

    /**
     * !(value > 0) also rejects NaN along with zero and negatives. Only frequency weights must be
     * whole: 3.0 passes and 2.5 fails, while a regression weight of 2.5 passes.
     */
    private boolean validWeight(double value, boolean freq) {

        if (!(value > 0) || MissingValue.isMissing(value)) {
            return false;
        }

        if (freq) {
            if (Double.compare(value, Math.floor(value)) != 0) {
                return false;
            }
        }
        return true;
    }

    public long getTotalFreq() {
        return this.totalFreq;
    }

    public long getValidFreq() {
        return this.validFreq;
    }

    public Map<Integer, Encoder> getInputEncoders() {
        return this.encoder.getInputsEncoder();
    }

    public long getCaseCount() {
        return this.caseCount;
    }

    public long getValidCaseCount() {
        return this.validCaseCount;
    }

    public long getBadWeight() {
        return this.badWeight;
    }

}
