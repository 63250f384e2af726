/*
 * Shared state for SVM workers: the input vector's indices and values, per-machine output scores,
 * and a lock guarding output writes.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acpmml.model.ResourceManager;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SVMResourceManager extends ResourceManager {
    
    public Lock outputLock;

    public SVMResourceManager() {
        outputLock = new ReentrantLock();
    }
    
    public int[] vectorIndex;
    public double[] vectorValues;
    public double[] outputValues;
}
