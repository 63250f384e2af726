package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acpmml.model.AbstractThread;
import com.qualara.ac.acpmml.model.OutputManager;
import com.qualara.datarecord.Record;

public class SVMThread extends AbstractThread {
    
    /**
     * Covers machines beginIndex inclusive to endIndex exclusive.
     */
    SVMThread(SVMResourceManager resourceManager, OutputManager outputManager, int beginIndex, int endIndex, SVMModel model) {
        super(resourceManager, outputManager);
        this.resourceManager = resourceManager;
        this.beginIndex = beginIndex;
        this.endIndex   = endIndex;
        this.model = model;
    }

    @Override
    public void execute(Record record) {
        double scoreValue = 0.0D;
        // Each index scores one machine against the shared input vector, and the score goes into
        // the same slot of the shared output array; when begin equals end, nothing is written.
        for(int i = this.beginIndex; i < this.endIndex; i ++){
            scoreValue = this.model.setSVMKFEvaluate(resourceManager.vectorIndex, resourceManager.vectorValues, i);
            // Writes to the shared outputValues array are taken under the manager's common lock.
            this.resourceManager.outputLock.lock();
            resourceManager.outputValues[i] = scoreValue;
            this.resourceManager.outputLock.unlock();
        }
    }

    private SVMResourceManager resourceManager;
    private int beginIndex = 0;
    private int endIndex = 0;
    private SVMModel model;
}
