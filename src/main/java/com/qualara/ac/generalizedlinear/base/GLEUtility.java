/*
 * Provides static helpers for the generalized linear module. It writes StatXML and PMML exports
 * into output containers and moves ACSerializable objects through in-memory DataOutput/DataInput
 * byte streams, records and id/stream pairs. It also maps estimates, gradients, covariance and
 * Hessian matrices back through a scale matrix, which backTransform applies and scaleMatToRectMat
 * expands to dense form. Both matrix methods pick the scale-matrix subtype in the same order:
 * ordinal first, then nominal or general when an intercept is fitted, otherwise diagonal. The only
 * state is the logger, and serialization failures surface as ACException with SERIALIZATION_ERROR.
 */
package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.scalematrix.GeneralScaleMatrix;
import com.qualara.ac.acregres.scalematrix.NominalScaleMatrix;
import com.qualara.ac.acregres.scalematrix.OrdinalScaleMatrix;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.generalizedlinear.model.OutputStats;
import com.qualara.ac.generalizedlinear.output.PMMLExporter;
import com.qualara.ac.generalizedlinear.output.StatXMLExporter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.BaseMatrix;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.DiagMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A utility class for Generalized Linear Model module.
 *
 */
public class GLEUtility {
    private static final Logger log = LogManager.getLogger(GLEUtility.class);

    /**
     * Write Stat XML to container.
     * @param model DataModel
     * @param containerService container service
     * @param parameters parameters
     * @param outputStats output stats
     * @param outputContainers a list of containers
     */
    public static void writeStatXML2Container(DataModel model, ContainerService containerService,
            MutableParameters parameters, OutputStats outputStats, List<ReadableContainer> outputContainers) {
        // Mutates the caller's parameters. Both branches remove "useVariableSelection" and
        // "_useVarSelect", then set "useVariableSelection" to the boolean held by "_useVarSelect",
        // so the exporter sees only the public name. Because "_useVarSelect" is removed here, a
        // second call on the same parameters cannot read it again.
        if((Boolean)((BoolParamValue)parameters.getParameter("_useVarSelect").getValue()).getValue()){
            parameters.removeParameter("useVariableSelection");
            parameters.removeParameter("_useVarSelect");
            parameters.setParameter(Parameter.makeBoolParam("useVariableSelection", true));
        }else {
            parameters.removeParameter("useVariableSelection");
            parameters.removeParameter("_useVarSelect");
            parameters.setParameter(Parameter.makeBoolParam("useVariableSelection", false));
        }
        // Built only after the rename above, so the exported parameters carry the renamed flag;
        // the variable list and settings both come from outputStats.
        StatXMLExporter exporter = new StatXMLExporter(parameters, model, outputStats.getVarList(),
                        outputStats.getSettings(), outputStats);
        // The new container is appended to the caller's list rather than returned.
        outputContainers.add(
                XMLHelper.writeStatXML2Container(containerService, exporter));
    }

    /**
     * Write PMML to container.
     * @param model DataModel
     * @param containerService containerService
     * @param parameters parameters
     * @param outputStats outputs stats
     * @param outputContainers a list of containers
     * @param appInfo application information
     */
    public static void writePMML2Container(DataModel model, ContainerService containerService,
            MutableParameters parameters, OutputStats outputStats, List<ReadableContainer> outputContainers,
            ApplicationInfo appInfo) {
        // The PMML content is built from outputStats and appInfo alone; model and parameters do
        // not reach the exporter.
        PMMLExporter exporter = new PMMLExporter(outputStats, appInfo);
        outputContainers.add(
                XMLHelper.writePMML2Container(containerService, exporter));
    }

    /**
     * Add serializable object to a <String, ACSerializable> map.
     * @param map <String, ACSerializable> map
     * @param key key (id) of the serializable object
     * @param obj object to be added
     */
    public static void addToMap(Map<String, ACSerializable> map, String key, ACSerializable obj) {
        // A repeated key throws instead of overwriting, so the first object stored under a key is
        // kept and the map is left unchanged.
        if (map.containsKey(key)) {
            throw new ACException(ACMessages.INTERNAL_ERROR, "Duplicated key is found");
        } else {
            map.put(key, obj);
        }
    }

    /**
     * Read a serializable object from {@link DataInput}.
     * @param clazz class of the targeted object
     * @param dataInput {@link DataInput}
     * @return instance of object
     */
    public static ACSerializable readObject(Class<? extends ACSerializable> clazz, DataInput dataInput) {
        ACSerializable result = null;
        try {
            // newInstance needs an accessible no-argument constructor. The object's state then
            // comes entirely from readObject, and all three failure kinds are wrapped in the same
            // serialization error.
            result = clazz.newInstance();
            result.readObject(dataInput);
            return result;
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        } catch (InstantiationException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        } catch (IllegalAccessException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
    }

    /**
     * Read a serializable object from Record.
     * @param clazz class of the targeted object
     * @param record record to read from
     * @return instance of object
     */
    public static ACSerializable readObject(Class<? extends ACSerializable> clazz, Record record) {
        ACSerializable result = null;
        // Only field 0 is read. If it is not OPAQUE, the method falls through to the throw below,
        // so any other field type is a serialization error.
        DataVal val = record.getField(0);
        if (DataVal.DataType.OPAQUE == val.getDataType()) {
            ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
            log.debug("Buffer size of " + clazz.getSimpleName() + "in reducer: " + byteBuff.array().length);
            // Decodes the buffer's whole backing array from index 0.
            ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
            DataInput dataInput = new DataInputStream(inStream); 
            result = readObject(clazz, dataInput);
            return result;
        }
        throw new ACException(ACMessages.SERIALIZATION_ERROR);       
    }

    /**
     * Get the single serializable object from <String, ACSerializable> map.
     * Returns null unless the map holds exactly one entry.
     * @param map {@link Map} serializable objects
     * @return serializable object
     */
    public static ACSerializable getKeyedResult(Map<String, ACSerializable> map) {
        ACSerializable result = null;
        // Returns null for an empty map or one with two or more entries. For exactly one entry the
        // loop runs once and takes its value.
        if (map.size() == 1) {
            for (Map.Entry<String, ACSerializable> entry: map.entrySet()) {
                result = entry.getValue();
            }
        }
        return result;
    }

    /**
     * Get Tuple2 of data id and serializable object.
     * @param id unique id of the object
     * @param obj object
     * @return {@link Tuple2} of id/{@link InputStream} pair
     */
    public static Tuple2<String, InputStream> generateSharedData(String id, ACSerializable obj) {
        // The whole object is written to memory first. Its bytes are then wrapped as a fresh input
        // stream positioned at the start and paired with the id.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outStream);
        try {
            obj.writeObject(dataOutput);
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
        return new Tuple2<String, InputStream>(id, inStream);
    }

    /**
     * Serialize/de-serialize an object.
     * @param obj serializable object to be serialized/de-serialized
     * @return object being de-serialized
     */
    public static Object simulateSerializtion(ACSerializable obj) {
        // A null argument returns null without touching any stream. Otherwise the object is
        // written and read back into a new instance of its runtime class, so the result holds only
        // the state that writeObject and readObject carry.
        ACSerializable result = null;
        if (obj != null) {
            Class<? extends ACSerializable> clazz = obj.getClass();
            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                DataOutput dataOutput = new DataOutputStream(os);

                obj.writeObject(dataOutput);
                if (log.isDebugEnabled()) {
                    log.debug("Serialize class: " + clazz.getSimpleName() + " " + os.size() + " bytes to file");
                }
                InputStream is = new ByteArrayInputStream(os.toByteArray());
                DataInput dataInput = new DataInputStream(is);

                // Like readObject, this needs an accessible no-argument constructor on the runtime
                // class.
                result = clazz.newInstance();
                result.readObject(dataInput);
            } catch (IOException e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            } catch (InstantiationException e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            } catch (IllegalAccessException e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            }
        }

        return result;
    }

    /**
     * back transform parameter estimates, covariance matrix, gradient,
     * variance/covariance matrix, if the matrices and vectors are from reference
     * category parameterization.
     * @param indicator indicate which matrices need to back transformed.
     *        bit 0-3, indicate paramEst, gradient, covMatrix, Hessian need
     *        to transfer or not.
     *        all caller should check array boundary valid, return if result
     *        is unexpected.
     * @param paramEst parameter estimates
     * @param grad gradient
     * @param hessian Hessian matrix
     * @param covMatrix covariance matrix
     * @param settings settings
     * @param scaleMatrix scale matrix which is used to switch parameter estimates
     *        and model effects coefficients
     * @param scaleMatrixInv inverse of transform matrix above.
     */
    public static void backTransform(CCBitSet indicator, double[] paramEst, double[] grad,
            DenseSymMatrix hessian, DenseSymMatrix covMatrix, GLESettings settings,
            BaseMatrix scaleMatrix, BaseMatrix scaleMatrixInv) {
        // All work is skipped unless the indicator reports size 4. Bits 0 to 3 then select
        // estimates, gradient, covariance and Hessian respectively.
        boolean bInd = indicator.size()==4?true:false;
        DistributionType distType = settings.getDistributionType();

        // Nothing changes unless transform effects are enabled. A null scale matrix or inverse
        // returns silently, leaving every input exactly as passed.
        if (settings.isTransformEffects() && bInd){
            // scaleMatrix and it's inverse should be valid
            if (scaleMatrix == null) {
                return;
            }
            if (scaleMatrixInv == null) {
                return;
            }
            // paramEstOrg is prefilled with a copy because the diagonal branch writes into it. The
            // other branches replace it with a new array, and the result is copied back so the
            // caller's array reference stays valid.
            if (indicator.get(0)) {
                double[] paramEstOrg = new double[paramEst.length];
                System.arraycopy(paramEst, 0, paramEstOrg, 0, paramEst.length);
                // Subtype choice: ORDINAL always uses the ordinal matrix; otherwise an intercept
                // means nominal or general, and no intercept means diagonal. A scale matrix of
                // another type fails the cast.
                if (distType == DistributionType.ORDINAL) {
                    paramEstOrg = ((OrdinalScaleMatrix)scaleMatrix).computeRV(paramEst);
                }else {
                    if (settings.isIntercept()) {
                        if (distType == DistributionType.NOMINAL) {
                            paramEstOrg = ((NominalScaleMatrix)scaleMatrix).computeRV(paramEst);
                        }else {
                            paramEstOrg = ((GeneralScaleMatrix)scaleMatrix).computeRV(paramEst);
                        }
                    }else {
                        ((DiagMatrix)scaleMatrix).computeSV(scaleMatrix.getNRows(), paramEst, paramEstOrg);
                    }
                }
                System.arraycopy(paramEstOrg, 0, paramEst, 0, paramEstOrg.length);
            }

            // The gradient goes through the inverse matrix with computeVR, while the estimates use
            // the forward matrix with computeRV; results are again copied back in place.
            if (indicator.get(1)) {
                double[] gradOrg = new double[grad.length];
                System.arraycopy(grad, 0, gradOrg, 0, grad.length);
                if (distType == DistributionType.ORDINAL) {
                    gradOrg = ((OrdinalScaleMatrix)scaleMatrixInv).computeVR(grad);
                }else {
                    if (settings.isIntercept()) {
                        if (distType == DistributionType.NOMINAL) {
                            gradOrg = ((NominalScaleMatrix)scaleMatrixInv).computeVR(grad);
                        }else {
                            gradOrg = ((GeneralScaleMatrix)scaleMatrixInv).computeVR(grad);
                        }
                    }else {
                        ((DiagMatrix)scaleMatrixInv).computeSV(scaleMatrixInv.getNRows(),grad, gradOrg);
                    }
                }
                System.arraycopy(gradOrg, 0, grad, 0, gradOrg.length);
            }

            // The covariance uses the forward matrix with computeRSRTrans. covMatOrg is
            // preallocated only because the diagonal branch fills it instead of returning a new
            // matrix.
            if (indicator.get(2)) {
                DenseSymMatrix covMatOrg = new DenseSymMatrix(covMatrix.getNRows());
                if (distType == DistributionType.ORDINAL) {
                    covMatOrg = ((OrdinalScaleMatrix)scaleMatrix).computeRSRTrans(covMatrix);
                }else {
                    if (settings.isIntercept()) {
                        if (distType == DistributionType.NOMINAL) {
                            covMatOrg = ((NominalScaleMatrix)scaleMatrix).computeRSRTrans(covMatrix);
                        }else {
                            covMatOrg = ((GeneralScaleMatrix)scaleMatrix).computeRSRTrans(covMatrix);
                        }
                    }else {
                        ((DiagMatrix)scaleMatrix).computeGMG(covMatrix.getMatrix(), covMatOrg);
                    }
                }
                // Copies the transformed storage over the caller's covariance storage, keeping the
                // caller's matrix object.
                System.arraycopy(covMatOrg.getMatrix(), 0, covMatrix.getMatrix(), 0, covMatOrg.getMatrix().length);
            }

            // The Hessian uses the inverse with computeRTransSR. If it has more rows than the
            // scale matrix, its last row is set aside and handled separately. Example: scale order
            // 3, Hessian order 4 gives havePhi; the leading 3x3 block is transformed, the last
            // row's 4 values go through computeVR, and the matrix is rebuilt to order 4.
            if (indicator.get(3)) {
                boolean havePhi = false;
                int hessLen = hessian.getNRows();
                if (hessLen > scaleMatrix.getNRows()) {
                    havePhi = true;
                }
                DenseSymMatrix hessOrg = new DenseSymMatrix(hessLen);
                double[] lastHess = null;
                double[] lastHessOrig = null;
                if (havePhi) {
                    // Cloned so the held-out row keeps its values after the Hessian is resized and
                    // overwritten below.
                    lastHess = hessian.getRow(hessLen-1).clone();
                    lastHessOrig = new double[hessLen-1];
                    // The extracted leading block is copied into the Hessian after shrinking it to
                    // hessLen-1. The transforms below then see a matrix of the scale matrix's
                    // order.
                    hessOrg = hessian.extractFirstNRows();
                    hessian.resize(hessLen - 1);
                    System.arraycopy(hessOrg.getMatrix(), 0, hessian.getMatrix(), 0, hessOrg.getMatrix().length);
                }
                if (distType == DistributionType.ORDINAL) {
                    hessOrg = ((OrdinalScaleMatrix)scaleMatrixInv).computeRTransSR(hessian);
                    if (havePhi) {
                        lastHessOrig = ((OrdinalScaleMatrix)scaleMatrixInv).computeVR(lastHess);
                    }
                }else {
                    if (settings.isIntercept()) {
                        if (distType == DistributionType.NOMINAL) {
                            hessOrg = ((NominalScaleMatrix)scaleMatrixInv).computeRTransSR(hessian);
                            if (havePhi) {
                                lastHessOrig = ((NominalScaleMatrix)scaleMatrixInv).computeVR(lastHess);
                            }
                        }else {
                            hessOrg = ((GeneralScaleMatrix)scaleMatrixInv).computeRTransSR(hessian);
                            if (havePhi) {
                                lastHessOrig = ((GeneralScaleMatrix)scaleMatrixInv).computeVR(lastHess);
                            }
                        }
                    }else {
                        ((DiagMatrix)scaleMatrixInv).computeGMG(hessian.getMatrix(), hessOrg);
                        if (havePhi) {
                            ((DiagMatrix) scaleMatrixInv).computeSV(lastHess, lastHessOrig);
                        }
                    }
                }
                // Rebuilds the full order. The transformed block's storage comes first, then
                // hessLen-1 transformed cross terms written directly after it, then the last
                // diagonal element.
                if (havePhi) {
                    hessian.resize(hessLen);
                    System.arraycopy(hessOrg.getMatrix(), 0, hessian.getMatrix(), 0, hessOrg.getMatrix().length);
                    System.arraycopy(lastHessOrig, 0, hessian.getMatrix(), hessOrg.getMatrix().length, hessLen - 1);
                    // The last diagonal element is restored untransformed from the held-out row.
                    hessian.setElem(hessLen-1, hessLen-1, lastHess[hessLen-1]);
                }else {
                    System.arraycopy(hessOrg.getMatrix(), 0, hessian.getMatrix(), 0, hessOrg.getMatrix().length);
                }
            }
        }
    }

    /**
     * Expand a scale matrix into a dense square matrix of the same order.
     * @param settings settings
     * @param inMat scale matrix
     * @return dense rectangular matrix
     */
    public static DenseRectMatrix scaleMatToRectMat(GLESettings settings, BaseMatrix inMat) {
        // The output is square with the scale matrix's order. Only the elements set below are
        // written here.
        DenseRectMatrix outMat = new DenseRectMatrix(inMat.getNRows(), inMat.getNRows());

        DistributionType distType = settings.getDistributionType();
        boolean isIntercept = settings.isIntercept();

        if (distType == DistributionType.ORDINAL) {
            double[] row = ((OrdinalScaleMatrix)inMat).getRowVector();
            double[] diag = ((OrdinalScaleMatrix)inMat).getDiagonal();
            // npart is the count of leading rows that get an identity diagonal plus the row
            // vector. Example: order 5 with a row vector of length 3 gives npart 2. Rows 0 and 1
            // get 1 on the diagonal and row[0..2] in columns 2 to 4, and rows 2 to 4 get
            // diag[0..2] on the diagonal.
            int npart = inMat.getNRows() - row.length;

            for (int i = 0; i<npart ; i++) {
                outMat.setElem(i, i, 1);
            }
            for (int i = 0; i<npart ; i++) {
                for (int j = npart; j< inMat.getNRows();j++) {
                    outMat.setElem(i, j, row[j-npart]);
                }
            }
            for (int i = npart; i<inMat.getNRows(); i++) {
                outMat.setElem(i, i, diag[i-npart]);
            }
        }else if (isIntercept) {
            if (distType == DistributionType.NOMINAL) {
                // Each block starts at row and column iB*nRowBlock. Its first row gets firstRow
                // from the block's diagonal rightward, and its remaining rows get diag on the
                // diagonal. Example: 2 blocks of 3 rows put firstRow in rows 0 and 3, and diag[0],
                // diag[1] at rows 1, 2 and again at 4, 5.
                if (settings.getModelEffects().size() > 0) {
                    double[] firstRow = ((NominalScaleMatrix)inMat).getFirstRow();
                    double[] diag = ((NominalScaleMatrix)inMat).getDiagonal();
                    int nBlock = ((NominalScaleMatrix)inMat).getNBlocks();
                    int nRowBlock = ((NominalScaleMatrix) inMat).getNBlockRows();

                    for (int iB = 0; iB < nBlock; iB++) {
                        for(int i = 0; i<firstRow.length; i++) {
                            outMat.setElem(iB*nRowBlock, iB*nRowBlock+i, firstRow[i]);
                        }
                        for(int i = 1; i<nRowBlock; i++) {
                            outMat.setElem(iB*nRowBlock+i , iB*nRowBlock+i, diag[i-1]);
                        }
                    }
                }else if(settings.getModelEffects().size() == 0) {
                    double[] firstRow = ((NominalScaleMatrix)inMat).getFirstRow();
                    int nBlock = ((NominalScaleMatrix)inMat).getNBlocks();

                    for (int iB = 0;iB<nBlock ;iB++) {
                        outMat.setElem(iB, iB, firstRow[0]);
                    }
                }
            }else {
                // General case: firstRow fills row 0 from column 0, and rows 1 onward get
                // diag[i-1] on the diagonal, so diag is one shorter than the order.
                double[] firstRow = ((GeneralScaleMatrix)inMat).getFirstRow();
                double[] diag = ((GeneralScaleMatrix)inMat).getDiagonal();
                for (int i = 0; i< firstRow.length; i++) {
                    outMat.setElem(0, i, firstRow[i]);
                }
                for (int i = 1; i < inMat.getNRows(); i++) {
                    outMat.setElem(i, i, diag[i-1]);
                }
            }
        }else {
            // Without an intercept, the scale matrix's diagonal is copied straight onto the output
            // diagonal.
            double[] diag = ((DiagMatrix)inMat).getDiagonal();
            for (int i = 0; i< inMat.getNRows(); i++) {
                outMat.setElem(i, i, diag[i]);
            }
        }
        return outMat;
    }
}
