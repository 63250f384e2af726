package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ROCCurve;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.matrix.DenseRectMatrix;

public class ROCCurveCompute extends ROCCurve {
    
    /**
     * SVUID
     */
    private static final long serialVersionUID = 4452790383865917809L;
    
    /**
     * gles settings
     */
    private GLESettings settings = null;
    
    /**
     * design matrix
     */
    private DesignMatrix designMatrix = null;
    /**
     * adapter computing mu, y and frequency weight of a record
     */
    private YAdapter yAdapter = null;
    /**
     * betas obtained
     */
    private double[] betas = null;

    /**
     * Constructor
     * @param setting the gles settings
     * @param dMatrix the design matrix 
     * @param beta finally obtained betas
     * @param interval the interval 
     */
    public ROCCurveCompute(GLESettings setting, DesignMatrix dMatrix,
                        double[] beta, int interval) {
        //create specific data matrix (2 x interval + 1)
        super(new DenseRectMatrix(2, interval + 1));
        
        this.settings = setting;
        this.designMatrix = dMatrix;
        this.betas = beta;
        this.yAdapter = new YAdapter(this.settings, this.designMatrix, this.betas);
    }

    /**
     * Adds the weighted events and non-events of a record to the
     * critical probability matrix
     * @param record the record values
     */
    public void updateForRecord(double[] record) {
        if (criticalProb != null) {
            double mu = yAdapter.computeMu(record);
            double freq = yAdapter.getFrequencyWeight(record);
            
           //for single dependent variable for binomial
            if (settings.isSingleDependentForBinomial()) {
                //get Y
                int y = (int) yAdapter.getY(record);
                
                //update critical prop matrix
                if (mu >=0 && mu <= 1) {
                    // With mu equal to 1 the bucket index equals 1 / intervalWidth, which needs
                    // the extra column the constructor allocates; for example a width of 0.1 over
                    // ten intervals gives index 10 in an 11-column matrix.
                    int pos = (int) (mu / this.intervalWidth);
                    
                    // The integer y picks the row, so the single-dependent binomial case expects y
                    // to be 0 or 1.
                    double val = criticalProb.getElem(y, pos);
                    val = val + freq;
                    criticalProb.setElem(y, pos, val);
                }
            }else {
                //get y
                int eventVal = (int) record[settings.getDependent()];
                //get trials
                int trialsVal = 0;
                // With any other dependent type trialsVal stays 0, so the non-event count added
                // below becomes negative whenever events are positive.
                if (settings.getDependentType() == DependentType.EVENTS_TRIALS) {
                    trialsVal = (int) record[settings.getTrialsField()];
                }else if (settings.getDependentType() == DependentType.EVENTS_CONSTANT) {
                    trialsVal = (int) settings.getTrialsVal();
                }
                
                //update critical prop matrix
                if (mu >=0 && mu <= 1) {
                    // Records with mu outside [0, 1] are left out of the counts entirely.
                    int pos = (int) (mu / this.intervalWidth);
                    
                    double addEvents = criticalProb.getElem(1, pos);
                    addEvents = addEvents + freq * eventVal;
                    criticalProb.setElem(1, pos, addEvents);
                    
                    double addNonEvents = criticalProb.getElem(0, pos);
                    // Non-events are trials minus events, each scaled by the frequency weight; 10
                    // trials with 3 events and weight 2 adds 6 events and 14 non-events.
                    addNonEvents = addNonEvents + freq * (trialsVal - eventVal);
                    criticalProb.setElem(0, pos, addNonEvents);
                }
            }
        }else {
            // Fails as an internal error when the critical probability matrix was never set up by
            // the parent class.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

}
