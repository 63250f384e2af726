package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the list of theta values to estimate.
 *
 */
public class EstimationInstruction implements ACSerializable {

    /**
     * generated serial uid
     */
    private static final long serialVersionUID = 61917721586581056L;
    private static Logger log = LogManager.getLogger(EstimationInstruction.class);

    private List<Double> thetas = null;   

    /**
     * Starts with an empty list so addThetas can be called right away; writeObject still copes
     * with a null list set through setThetas.
     */
    public EstimationInstruction() {
        this.thetas = new ArrayList<Double>();
    }
    
    
    /**
     * Writes the theta count followed by each theta value.
     * 
     * @param dataOutput
     * @throws IOException
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        log.debug("writeObject");
        // A null or empty list is written as a single count of 0, so readObject always gets back
        // an empty list, never null.
        if (thetas != null && thetas.size() > 0) {
            dataOutput.writeInt(thetas.size());
            for (int i = 0; i < thetas.size(); i++) {
                dataOutput.writeDouble(thetas.get(i));
            }            
        } else {
            dataOutput.writeInt(0);
        }
    }

    /**
     * Reads the theta count followed by each theta value.
     * 
     * @param dataInput
     * @throws IOException
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        log.debug("readObject");
        // Replaces any existing list, so reading the same object twice never appends to earlier
        // values. A negative count reads no values.
        this.thetas = new ArrayList<Double>();
        int size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            thetas.add(dataInput.readDouble());
        }
        return this;
    }


    /**
     * @return the thetas
     */
    public List<Double> getThetas() {
        return thetas;
    }

    /**
     * Stores the given list itself, so later changes by the caller show up here; passing null
     * makes addThetas throw.
     */
    public void setThetas(List<Double> thetas) {
        this.thetas = thetas;
    }

    public void addThetas(double theta) {
        this.thetas.add(theta);
    }

    @Override
    public String toString() {
        return "EstimationInstruction [thetas=" + thetas + "]";
    }

}
