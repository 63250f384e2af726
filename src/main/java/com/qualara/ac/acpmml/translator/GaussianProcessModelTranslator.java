/*
 * Reads a GaussianProcessModel element from a PMML stream into a GaussianProcess score model.
 * parseModel walks the model's child elements with a pull reader and hands each one to a handler.
 * Schema, output, targets and transformations go to the inherited base handlers, the kernel
 * element goes to handleKernelParameters, and TrainingInstances goes to handleTrainInstances,
 * which calls handleInstanceFields, handleInlineTable and handleRow in turn. The main loop reacts
 * only to start tags and to the model's own end tag, so any end tag a handler leaves for it is
 * passed over. The model under construction is kept in a field, and handleInstanceFields reads it
 * for its variable lookups.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.Output;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.gaussianprocess.GPHyperParameters;
import com.qualara.ac.acpmml.model.gaussianprocess.GPInlineTable;
import com.qualara.ac.acpmml.model.gaussianprocess.GPKernelTypes;
import com.qualara.ac.acpmml.model.gaussianprocess.GPTrainingInstances;
import com.qualara.ac.acpmml.model.gaussianprocess.GaussianProcess;
import com.qualara.ac.acpmml.transformations.Discretizer;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.MapValues;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Translator for the GaussianProcessModel PMML element; an instance keeps the last model it parsed
 * in its field.
 */
public class GaussianProcessModelTranslator extends PMMLTranslator implements ScoreTranslator
{
    /**
     * Model built by parseModel; handleInstanceFields also reads it, so that helper depends on
     * parseModel having set it first.
     */
    private GaussianProcess model;

    /**
     * Loops over child elements until the closing GaussianProcessModel tag, then checks that a
     * kernel and training instances were both seen before the model is returned.
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent)
    {
        // Parsing happens only when the reader sits on a GaussianProcessModel start tag; otherwise
        // nothing is read and the method returns whatever the model field already holds, which is
        // null on a fresh translator.
        if( xmlReader.isStartElement() && xmlReader.getLocalName().equals("GaussianProcessModel"))
        {
            try
            {
                // The model is created before any child is read, so the handlers can add
                // variables, outputs and transformations to it as they go.
                model = new GaussianProcess(parent);
                GPHyperParameters param = null;
                GPTrainingInstances trainInst = null;
                boolean done = false;
                while (!done)
                {
                    // nextTag moves to the next start or end tag, and the local name is taken from
                    // wherever it lands.
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if ((event == XMLStreamConstants.END_ELEMENT) && tag.equals("GaussianProcessModel"))
                    {
                        done = true;
                        // Presence checks run only at the end tag because children may come in any
                        // order; param stays null when no kernel element appeared.
                        if( param == null )
                        {
                            throw new ACException(Messages.NODE_NOT_FOUND_ERROR,"GaussianProcessModel","ProbabilityParameter");
                        }
                        // trainInst stays null when no TrainingInstances element appeared.
                        if( trainInst == null )
                        {
                            throw new ACException(Messages.REQUIRED_NOT_MATCHED,"RadialBasisKernel","ARDSquaredExponentialKernel","AbsoluteExponentialKernel",
                                                  "GeneralizedExponentialKernel");
                        }
                        // Every kernel except RadialBasisKernel needs one lambda per input field,
                        // which is the field count minus the target. For example, fieldCount 4
                        // needs 3 lambda values. This check uses fieldCount, and it is skipped
                        // when the attribute is left out.
                        if( !param.getType().equals(GPKernelTypes.RadialBasisKernel) )
                        {
                           if( trainInst.getFieldCount() != -1 &&
                               param.getLambda().length != ( trainInst.getFieldCount() -1 ))
                           {
                               throw new ACException(Messages.NOT_MATCHED, param.getType().toString(),"lambda");
                           }
                        }
                    }
                    else if( event == XMLStreamConstants.START_ELEMENT )
                    {
                        if( tag.equals("Extension") )
                        {
                            // Extension is used to read a model id and is then skipped whole, so
                            // its children never reach this loop.
                            this.handleModelId(xmlReader, model);
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        else if (tag.equals("MiningSchema"))
                        {
                            super.handleMiningSchema(xmlReader, model);
                            // The target is checked right after the schema is read: a non-numeric
                            // target is rejected, while a schema with no target passes.
                            Variable target = model.getTarget();
                            if( null != target && !target.isNumeric())
                            {
                                throw new ACException(Messages.REGRESSION_WITH_NON_CONTINUOUS_TARGET);
                            }
                        }
                        else if( tag.equals("Output") )
                        {
                            super.handleOutput(xmlReader, model);
                            Output output = model.getOutput();
                            // After the base output handling, the first output named
                            // StandardDeviation with feature PredictedValue is swapped for an
                            // otherwise identical field with feature StandardError; the loop stops
                            // at the first match, so later matches stay as they are.
                            int index = -1;
                            OutputField outputField = null;
                            for(int i=0; i<output.size(); i++)
                            {
                                outputField = (OutputField)output.getVar(i);
                                if(outputField.getName().equals("StandardDeviation") && outputField.getResultFeature() == ScoreResultType.PredictedValue)
                                {
                                    index = i;
                                    break;
                                }
                            }
                            if(outputField != null && index != -1)
                            {
                                // The replacement is appended rather than put back at index, so it
                                // moves to the end: fields [pred, StandardDeviation, other] become
                                // [pred, other, StandardDeviation].
                                output.removeVar(index);
                                output.addVar(new OutputField(outputField.getName(), outputField.getMeasureLevel(), outputField.getStorage(), ScoreResultType.StandardError, 
                                                              outputField.getTargetField(), outputField.getValue()));
                                model.setOutput(output);
                            }
                        }
                        else if(tag.equals("ModelStats") )
                        {
                            // ModelStats, ModelExplanation and ModelVerification are skipped whole
                            // and leave nothing on the model.
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        else if( tag.equals("ModelExplanation"))
                        {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        else if( tag.equals("Targets") )
                        {
                            this.handleTargets(xmlReader, model);
                        }
                        else if( tag.equals("LocalTransformations"))
                        {
                            // handleRow later reads these local transformations to find the source
                            // of a derived training column, so they take part only if this element
                            // comes before TrainingInstances.
                            model.setLocalTransformations(this.parseTransformations(xmlReader, model));
                        }
                        else if( isGPKernelType(tag) )
                        {
                            // Any of the four kernel tags lands here; a second kernel element
                            // replaces the earlier parameters.
                            param = handleKernelParameters(tag, xmlReader);
                            model.setHyperParameters(param);
                        }
                        else if( tag.equals("TrainingInstances") )
                        {
                            // A repeated TrainingInstances element likewise replaces the earlier
                            // one.
                            trainInst = handleTrainInstances(xmlReader, model);
                            model.setTrainingInstances(trainInst);
                        }
                        else if( tag.equals("ModelVerification"))
                        {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        else
                        {
                            // Any other child tag is an error, so unknown elements are never
                            // silently passed over.
                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED, tag);
                        }
                    }
                }//while
            }
            catch (XMLStreamException e)
            {
                throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
            }
        }
        return model;
    }

    /**
     * Builds hyper-parameters for one kernel element. Attributes are read first, while the reader
     * still sits on the kernel start tag. For every kernel except RadialBasisKernel, the method
     * then reads children up to the kernel's end tag to find a Lambda array.
     */
    public GPHyperParameters handleKernelParameters(String kernelTag, XMLStreamReader xmlReader)
    {
        GPHyperParameters result = null;
        GPKernelTypes type = GPKernelTypes.fromString(kernelTag);
        try 
        {
            //gamma default 1
            Double gamma = BaseTranslator.getDoubleAttribute(xmlReader, "gamma");
            if(gamma == null)
                gamma = 1.0;
            
            //noiseVariance default 1
            Double noiseVariance = BaseTranslator.getDoubleAttribute(xmlReader, "noiseVariance");
            if(noiseVariance == null)
                noiseVariance = 1.0;
            //degree default 1
            Double degree = BaseTranslator.getDoubleAttribute(xmlReader, "degree");
            if(degree == null)
                degree = 1.0;
            //lambda default 1
            double[] lambdaArray = {1.0};
            if(type != GPKernelTypes.RadialBasisKernel)
            {
                boolean done = false;
                while(!done)
                {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if( (event == XMLStreamConstants.END_ELEMENT ) && tag.equals(kernelTag))
                    {
                        done = true;
                    }
                    else if( event == XMLStreamConstants.START_ELEMENT )
                    {
                        // Extension children are skipped whole, while other children are neither
                        // read nor skipped, so the loop just steps past their tags.
                        if( tag.equals("Extension"))
                        {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        else if( tag.equals("Lambda"))
                        {
                            // A later Lambda element overwrites an earlier one.
                            lambdaArray = parseNextDoubleArray(xmlReader);
                        }
                    }
                }//while
            }
            else
            {
                // RadialBasisKernel takes one lambda from an attribute instead of a child array,
                // and its children are not read here.
                Double lambda = BaseTranslator.getDoubleAttribute(xmlReader,"lambda");
                if( lambda == null )
                {
                    lambdaArray = new double[]{1.0};
                }
                else
                {
                    lambdaArray = new double[]{lambda};
                }
            }
            
            // The kernel is passed on by its tag name rather than by the parsed type.
            result = new GPHyperParameters(kernelTag, gamma, noiseVariance, lambdaArray, degree);
        }
        catch (XMLStreamException e)
        {
            throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
        }
                    
        return result;
    }

    @Override
    public String getModelName()
    {
        return "GaussianProcessModel";
    }

    /**
     * Recognises the four kernel element names that parseModel routes to handleKernelParameters;
     * names must match exactly, case included.
     */
    private boolean isGPKernelType(String tag)
    {
        if( tag.equals("AbsoluteExponentialKernel") ||
            tag.equals("ARDSquaredExponentialKernel") ||
            tag.equals("RadialBasisKernel") ||
            tag.equals("GeneralizedExponentialKernel") )
        {
            return true;
        }
        return false;
    }

    /**
     * Reads a TrainingInstances element. The reader starts on its start tag, so the first pass
     * reads the isTransformed, recordCount and fieldCount attributes. Later passes handle
     * InstanceFields, InlineTable and TableLocator children until the TrainingInstances end tag. A
     * count that is left out or empty is stored as -1, and its check is then skipped.
     */
    private GPTrainingInstances handleTrainInstances(XMLStreamReader xmlReader, GaussianProcess gpModel)
    {
        GPTrainingInstances trainInst = new GPTrainingInstances();
        try
        {
            String name;
            while(true)
            {
                name = xmlReader.getLocalName();
                if( name.equals("Extension"))
                {
                    // After the skip, name still holds Extension, so none of the branches below
                    // match and the loop moves on to the next tag.
                    XMLHelper.skipTag(xmlReader, name);
                }
                if( xmlReader.isEndElement() && name.equals("TrainingInstances") )
                {
                    break;
                }
                else if( xmlReader.isStartElement() )
                {
                    VarList dataDict = gpModel.getVarList();
                    // A new map is made on every start tag; only the one filled under
                    // InstanceFields is kept on trainInst.
                    Map<String, String> instFields = new HashMap<String, String>();
                    if( name.equals("TrainingInstances") )
                    {
                        //isTransformed
                        boolean isTransformed = false;
                        final String strTransformed = getAttribute(xmlReader, "isTransformed");
                        if( strTransformed != null && !strTransformed.equals("") )
                        {
                            // parseBoolean gives true only for the text true, in any letter case,
                            // and false for anything else.
                            isTransformed = Boolean.parseBoolean(strTransformed);
                        }
                        trainInst.setTransFormed(isTransformed);
                        
                        //recordCount
                        int recordCount = -1;
                        final String strRecordCount = getAttribute(xmlReader, "recordCount");
                        if( strRecordCount != null && !strRecordCount.equals("") )
                        {
                            recordCount = verifyInt(strRecordCount);
                        }
                        trainInst.setRecordCount(recordCount);
                        
                        //fieldCount
                        int fieldCount = -1;
                        final String strFieldCount = getAttribute(xmlReader, "fieldCount");
                        if( strFieldCount != null && !strFieldCount.equals("") )
                        {
                            fieldCount = verifyInt(strFieldCount);
                        }
                        trainInst.setFieldCount(fieldCount);
                    }
                    else if( name.equals("InstanceFields") )
                    {
                        // Steps from the InstanceFields start tag to its first child, which is
                        // where handleInstanceFields expects the reader to be.
                        XMLHelper.nextTag(xmlReader);
                        handleInstanceFields(xmlReader, instFields);
                        // count is the number of distinct column names, because a repeated column
                        // overwrites its entry; three InstanceField elements naming only two
                        // columns give 2 and fail against a fieldCount of 3.
                        final int count = instFields.size();
                        if( trainInst.getFieldCount() != -1 &&
                            trainInst.getFieldCount() != count )
                        {
                            throw new ACException(Messages.INVALID_ITEM_VALUE,"fieldCount");
                        }
                        trainInst.setInstanceFields(instFields);
                    }
                    else if( name.equals("InlineTable") )
                    {
                        GPInlineTable table = new GPInlineTable();
                        // The table relies on the instance fields read earlier, and
                        // handleInlineTable rejects a null or empty map, so InstanceFields has to
                        // come first.
                        instFields = trainInst.getInstanceFields();
                        handleInlineTable(xmlReader, table, trainInst.getFieldCount(),
                                          trainInst.getRecordCount(),instFields, dataDict, gpModel);
                        // This is the number of row elements actually read, since the table arrays
                        // are trimmed to that length.
                        final int count = table.getTrainDatas().length;
                        if( trainInst.getRecordCount() != -1 && 
                            trainInst.getRecordCount() != count )
                        {
                            throw new ACException(Messages.INVALID_ITEM_VALUE,"recordCount");
                        }
                        trainInst.setInlineTable(table);
                    }
                    else if( name.equals("TableLocator") )
                    {
                        // A TableLocator is not read. Its element is skipped.
                        XMLHelper.skipTag(xmlReader, name);
                    }
                }
                XMLHelper.nextTag(xmlReader);
            }
        }
        catch (XMLStreamException e)
        {
            throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
        }
        return trainInst;
    }
    
    /**
     * Collects an InlineTable's rows into per-row input arrays and one target array. inputCount is
     * the instance-field count minus one, which leaves one field for the target; three instance
     * fields give rows of two inputs.
     */
    private void handleInlineTable(XMLStreamReader xmlReader,GPInlineTable table, int fieldCount, int columnCount,
                                   Map<String, String> instFields, VarList dataDict, GaussianProcess gpModel)
    {
        try
        {
            // Moves from the InlineTable start tag to its first child.
            XMLHelper.nextTag(xmlReader);
            boolean isFirstRow = true;
            // inputIndex and nameList are filled while the first row is read and then reused by
            // handleRow for every later row.
            Map<String,Integer> inputIndex = new HashMap<String,Integer>();
            String name;
            int rowIndex = 0;
            if( instFields == null || instFields.size() < 1 )
            {
                throw new ACException(Messages.INVALID_ITEM_VALUE,"fieldCount");
            }
            final int inputCount = instFields.size() - 1;
            double[][] activeColumnData = new double[0][];
            double[] targetData = new double[0];
            String[] nameList = new String[inputCount];
            while(true)
            {
                name = xmlReader.getLocalName();
                if( name.equals("Extension") )
                {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if( xmlReader.isEndElement() && name.equals("InlineTable") )
                {
                    break;
                }
                else if( xmlReader.isStartElement() && name.equals("row") )
                {
                    if( rowIndex >= activeColumnData.length )
                    {
                        // The arrays grow by doubling from a minimum of 16: rows 0 to 15 fit in
                        // the first 16 slots, row 16 grows them to 32, and row 32 grows them to
                        // 64.
                        final int capacity = Math.max(16, activeColumnData.length * 2);
                        activeColumnData = Arrays.copyOf(activeColumnData, capacity);
                        targetData = Arrays.copyOf(targetData, capacity);
                    }
                    // Each row gets a fresh input array, and its target value goes into targetData
                    // at the same index.
                    activeColumnData[rowIndex] = new double[inputCount];
                    handleRow(xmlReader, activeColumnData, targetData, rowIndex, dataDict, instFields, inputIndex, nameList, gpModel);
                    ++rowIndex;
                }
                XMLHelper.nextTag(xmlReader);
            }
            // Trimming to rowIndex drops the spare capacity, so the stored lengths equal the row
            // count; an empty table yields empty arrays.
            table.setTrainData(Arrays.copyOf(activeColumnData, rowIndex));
            table.setTargetData(Arrays.copyOf(targetData, rowIndex));
            table.setFieldsName(nameList);
        }
        catch (XMLStreamException e)
        {
            throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
        }
    }
    
    /**
     * Reads the cells of one row. In row 0, each cell's column is resolved to a field and classed
     * as target or input, and inputs get positions in the order they appear, recorded in
     * inputIndex and nameList. Later rows only look up inputIndex, so their cells may come in any
     * order.
     */
    private void handleRow(XMLStreamReader xmlReader, double[][] row, double[] target,int rowIndex,
                           VarList dataDict, Map<String, String> fields, Map<String,Integer> inputIndex,
                           String[] nameList, GaussianProcess gpModel)
    {
        try
        {
            XMLHelper.nextTag(xmlReader);
            String name;
            int columnIndex = 0;
            while(true)
            {
                name = xmlReader.getLocalName();
                if( xmlReader.isEndElement() && name.equals("row"))
                {
                    break;
                }
                else if( xmlReader.isStartElement())
                {
                    // getElementText reads the cell text and leaves the reader on the cell's end
                    // tag, so the following nextTag reaches the next cell.
                    String valStr = xmlReader.getElementText();
                    if( rowIndex == 0 )
                    {
                        // The cell's element name is its column name, and the instance-field map
                        // turns it into the model field name.
                        final String fieldName = fields.get(name);
                        final Variable var = gpModel.getVar(fieldName);
                        if( var == null )
                        {
                            throw new ACException(ACMessages.PMML_PARSE_ERROR);
                        }
                        Variable oriVar = var;
                        // For a derived field, the variable it comes from decides whether the
                        // column is the target; the local transformation is tried first, then the
                        // global ones.
                        if(var.isDerived())
                        {
                            Transformations localTransDict = gpModel.getLocalTransformations();
                            Transformations transDict = gpModel.getTransformations();
                            if(localTransDict != null || transDict != null )
                            {
                                TransformVar transVar = null;
                                if(localTransDict != null)
                                {
                                    transVar = localTransDict.getVar(fieldName);
                                }
                                if(transVar == null && transDict != null)
                                {
                                    transVar = transDict.getVar(fieldName);
                                }
                                // A derived field with no definition in either dictionary is an
                                // error; when both dictionaries are absent, the derived variable
                                // itself is tested instead.
                                if(transVar == null)
                                {
                                    throw new ACException(ACMessages.PMML_PARSE_ERROR);
                                }
                                final Expression express = transVar.getExpression();
                                if(express instanceof NormContinuous )
                                {
                                    oriVar = ((NormContinuous)express).getOrigVar();
                                }
                                else if(express instanceof NormDiscrete )
                                {
                                    oriVar = ((NormDiscrete)express).getOrigVar();
                                }
                                else if(express instanceof MapValues )
                                {
                                    // The first key returned by the field-column pair map is taken
                                    // as the source field name.
                                    final String varName = (String)((MapValues)express).getFieldColumnPair().keySet().iterator().next();
                                    oriVar = gpModel.getVarList().getVar(varName);
                                }
                                else if(express instanceof FieldRef)
                                {
                                    oriVar = ((FieldRef)express).getVar();
                                }
                                else if(express instanceof Discretizer)
                                {
                                    oriVar = ((Discretizer)express).getOriginalVariable();
                                }
                            }
                        }
                        // For expression kinds not listed above, oriVar is still the derived
                        // variable, so its own target flag decides.
                        if( oriVar.isTarget() )
                        {
                            // Non-numeric cell text makes Double.valueOf throw
                            // NumberFormatException, which is not caught in this method.
                            target[rowIndex] = Double.valueOf(valStr);
                        }
                        else
                        {
                            // This rejects a first row with more inputs than inputCount; three
                            // instance fields, none resolving to the target, give inputCount 2, so
                            // the third input cell fails here.
                            if( columnIndex >= row[rowIndex].length || columnIndex >= nameList.length )
                            {
                                throw new ACException(ACMessages.PMML_PARSE_ERROR);
                            }
                            row[rowIndex][columnIndex] = Double.valueOf(valStr);
                            inputIndex.put(name, columnIndex);
                            nameList[columnIndex] = fieldName;
                            // The variable named in the instance fields, not its source variable,
                            // is marked as an input.
                            var.setRole(VariableRole.Input);
                            ++columnIndex;
                        }
                    }
                    else
                    {
                        // Cells in later rows are placed by column name only; a name not recorded
                        // as an input in row 0 is taken as the target and overwrites any earlier
                        // target cell in the same row.
                        final Integer varIndex = inputIndex.get(name);
                        if( varIndex == null )
                        {
                            target[rowIndex] = Double.valueOf(valStr);
                        }
                        else
                        {
                            row[rowIndex][varIndex] = Double.valueOf(valStr);
                        }
                    }
                }
                XMLHelper.nextTag(xmlReader);
            }
        }
        catch (XMLStreamException e)
        {
            throw new ACException(e,ACMessages.PMML_PARSE_ERROR);
        }
    }
    
    /**
     * Fills instFields with pairs of column name and field name from the InstanceField children,
     * starting with the reader on the first child and stopping at the InstanceFields end tag. Each
     * field must exist in the model held by the class field and be continuous, or parsing fails.
     */
    private void handleInstanceFields(XMLStreamReader xmlReader, Map<String, String> instFields)
    {
        try
        {
            String name;
            while (true)
            {
                name = xmlReader.getLocalName();
                if( name.equals("Extension"))
                {
                    XMLHelper.skipTag(xmlReader, name);
                }
                if( xmlReader.isEndElement() && xmlReader.getLocalName().equals("InstanceFields") )
                {
                    break;
                }
                else if(xmlReader.isStartElement() && xmlReader.getLocalName().equals("InstanceField"))
                {
                    final String strField  = getAttributeForced(xmlReader, "field");
                    Variable var = model.getVar(strField);
                    if(var == null || !var.isContinuous())
                    {
                        throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT,strField,"InstanceFields");
                    }
                    final String strColumn = getAttribute(xmlReader, "column");
                    // A repeated column name replaces its earlier field.
                    instFields.put(strColumn, strField);
                }
                XMLHelper.nextTag(xmlReader);
            }
        }
        catch(XMLStreamException e)
        {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }
    
    /**
     * Reads the array that follows the current element and parses its
     * entries as doubles. The array may hold any number of values.
     * 
     * @param xmlReader
     * @return array
     * @throws XMLStreamException
     */
    private double[] parseNextDoubleArray( XMLStreamReader xmlReader ) throws XMLStreamException
    {
        // Moves from the Lambda start tag to the array element inside it, where parseArray reads
        // the values.
        XMLHelper.nextTag(xmlReader);
        String[] s = parseArray( xmlReader );
        double[] d = new double[s.length];
        for( int i = 0; i < s.length; i++ )
        {
            // An entry that is not a number makes parseDouble throw NumberFormatException, which
            // neither this method nor handleKernelParameters catches.
            d[i] = Double.parseDouble( s[i] );
        }
        return d;
    }

}
