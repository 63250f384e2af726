/*
 * Evaluates a slice of one network layer for a record. Each neuron from position beginIndex up to,
 * but not including, endIndex sums its inputs onto its bias and applies the model's activation.
 * The result is stored in the shared neuronOutputValues array of the resource manager. An input is
 * read from a record field when the connection has a Variable, and otherwise from an earlier
 * neuron's output in that same array. A missing input on a non-derived variable makes the neuron's
 * output the missing marker.
 */
package com.qualara.ac.acpmml.model.neuralnetwork;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.AbstractThread;
import com.qualara.ac.acpmml.model.OutputManager;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.List;

public class NeuralNetworkThread extends AbstractThread {

    private NNResourceManager resourceManager;
    /**
     * These bounds form a half-open range of positions in the layer's neuron array.
     */
    private int beginIndex = 0;
    private int endIndex = 0;
    /**
     * This is the model-level RBF width, used only when both the neuron's width and the layer's
     * width are missing.
     */
    private double width;
    private AlgType algType;
    private NeuralNetworkModel model;
    private NeuralLayer neuralLayer = null;
    private Neuron[] neurons;
    private boolean softmax;
    private List<Integer> outputIndexs;

    NeuralNetworkThread(NNResourceManager resourceManager, OutputManager outputManager, int beginIndex,
            int endIndex, NeuralNetworkModel model) {
        super(resourceManager, outputManager);

        this.resourceManager = resourceManager;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.model = model;

        width = model.getWidth();
        algType = model.getAlgType();
    }

    @Override
    public void execute(Record record) {
        // The layer, its neurons, the softmax flag and the output index list are fetched on the
        // first record only, and later records reuse them. The resource manager's layer must
        // therefore be set before the first call.
        if(neuralLayer == null){
            neuralLayer = resourceManager.neuralLayer;
            neurons = neuralLayer.getNeuronArray();
            softmax = neuralLayer.isSoftmax();
            outputIndexs = outputManager.getOutputIndexs();
        }

        for (int p=beginIndex;p<endIndex;p++) {
        	Neuron neuron = neurons[p];
            //find the index of the fields and bias;
            double z = neuron.getBias();
            int[] indexs = neuron.getConnectIndexs();
            Variable[] variables = neuron.getVariables();
            double[] weights = neuron.getWeights();
            boolean hasMissingValue = false;

            for (int i = 0; i < indexs.length; i++) {
                double value = 0.0;
                Variable variable = variables[i];

                // A non-null Variable means the input is the record field at indexs[i]. A null
                // Variable means the input is another neuron's output.
                if (variable != null) {
                    DataVal val = record.getField(indexs[i]);
                    // An absent or null field contributes 0 when the variable is derived.
                    // Otherwise the neuron is marked missing and its remaining inputs are skipped.
                    if (val == null || val.isNull()) {
                        value = 0;
                        if(variable.isDerived()){
                            value = 0;
                        }else{
                            hasMissingValue = true;
                            break;
                        }
                    }else{
                        // Continuous variables are encoded through their Encoder. REAL and INT
                        // values are otherwise used as they are, and any other type leaves the
                        // value at 0.
                        if (variable.isContinuous()) {
                            Encoder encoder = variable.getEncoder();
                            value = encoder.encodeConst(val);
                        } else if(val.getDataType() == DataVal.DataType.REAL){
                            value = ((RealVal)val).getVal();
                        } else if(val.getDataType() == DataVal.DataType.INT){
                            value = ((IntVal)val).getVal();
                        }
                        // Unless missing values were already handled upstream, a value equal to
                        // the missing marker is treated like a null field.
                        if(!resourceManager.isHasHandledMissing && MissingValue.isMissing(value)){
                            value = 0;
                            if(variable.isDerived()){
                                value = 0;
                            }else{
                                hasMissingValue = true;
                                break;
                            }
                        }
                    }
                } else {
                    // If the earlier neuron had a missing input, the missing marker stored there
                    // flows into this sum unchanged.
                    value = resourceManager.neuronOutputValues[indexs[i]];
                }
                if (algType == AlgType.MLP) {
                    z += value * weights[i];
                } else if (algType == AlgType.RBF) {
                    // In an RBF hidden layer, each input adds its squared distance from the
                    // weight, divided by the squared width. The width comes from the neuron,
                    // otherwise from the layer, otherwise from the model, and an exception is
                    // thrown when all three are missing.
                    if(neuralLayer.getLayerType() == LayerType.hidden){
                        double width = 0.0;
                        width = neuron.getWidth();
                        if(MissingValue.isMissing(width)){
                            width = neuralLayer.getWidth();
                        }
                        if(MissingValue.isMissing(width)){
                            width = this.width;
                        }
                        if(MissingValue.isMissing(width)){
                            throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR, "Neuron", "width");
                        }
                        // For value 3, weight 1 and width 2, this adds (3 - 1)^2 / 2^2 = 1.
                        double ratio = Math.pow((value - weights[i]),2)/Math.pow(width,2);

                        z += ratio;

                    } else {
                        // Non-hidden RBF layers use the same weighted sum as MLP.
                        z += value * weights[i];
                    }
                }
            }
            if(!hasMissingValue){
                // A one-element holder passed to activation, starting at the lowest finite double.
                double[] maxVal = new double[1];
                maxVal[0] = - Double.MAX_VALUE;
                double output = model.activation(z, neuralLayer, softmax, maxVal);
                // Every write to the shared output array is made while holding outputLock.
                resourceManager.outputLock.lock();
                resourceManager.neuronOutputValues[neuron.getOutputIndex()] = output;
                resourceManager.outputLock.unlock();
            }else{
                resourceManager.outputLock.lock();
                resourceManager.neuronOutputValues[neuron.getOutputIndex()] = MissingValue.getMissing();
                resourceManager.outputLock.unlock();
            }

            // record the refresh state;
            outputIndexs.add(neuron.getOutputIndex());
        }
    }
}
