/*
 * Scores one record at a time with a support vector machine, for a classification or a regression
 * target. finishSetup fixes the vote strategy, whether decision values come from a plain
 * coefficient dot product or from kernels over support vectors, the category value table and the
 * machine array. score then runs the base missing-value handling and a one-time, lock-guarded init
 * that maps vector fields to record columns. It encodes the fields, computes one decision value
 * per machine, and either writes the predicted category straight to the output or builds a
 * BasicScoreResult with confidence, probabilities or standard error. The no-argument
 * setSVMKFEvaluate must choose the kernel before any kernel scoring runs. For large kernel
 * classifiers, confMulThreads spreads the machines over worker thread groups that share inputs and
 * outputs through a resource manager, and stopThreads flags and wakes those groups.
 */
package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.AbstractThread;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.MultiThread;
import com.qualara.ac.acpmml.model.MultiThreadPool;
import com.qualara.ac.acpmml.model.OutputManager;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.ThreadModel;
import com.qualara.ac.acpmml.model.regression.CategoricalPredictor;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds per-model state that is prepared once and then read by every score call: the vote type,
 * the model type, the field mappings, the machine array and the category values. The thread pool
 * fields let kernel classification be split across worker threads.
 */
public class SVMModel extends BaseModel implements ThreadModel {


	/**
	 * 预测类型
	 */
	static enum VoteType {
		/**
		 * Default until finishSetup chooses a strategy. A non-categorical target keeps Non, so the
		 * switch in score leaves the voter null; the regression paths never use it.
		 */
		Non ,
		/**
		 * Chosen for extension models whose target has more than two categories.
		 */
		SpssMultiAgainstOne ,
		SpssBinaryAgainstOne ,
		/**
		 * One-against-all, used outside extension mode when the target has more than two
		 * categories and there is more than one machine.
		 */
		AgainstAll ,
		MultiAgainstOne ,
		/**
		 * Fallback for non-extension categorical targets with at most two categories, or with no
		 * more than one machine.
		 */
		BinaryClassifier ;
	}
	
	/**
	 * 模型类型
	 */
	static enum SVMModelType {
		/**
		 * Linear kernel in coefficient form with no vector dictionary: each decision value is a
		 * plain dot product of the coefficients and the case values.
		 */
		Classification1 (),
		/**
		 * Any other classification setup, scored through the kernel function over the support
		 * vectors of the dictionary.
		 */
		Classification2 (),
		/**
		 * Regression counterpart of Classification1: a plain dot product taken from machine 0
		 * only.
		 */
		Regression1 (),
		/**
		 * Regression through the kernel over support vectors, again using machine 0 only.
		 */
		Regression2 ();
	}	

	/**
	 * VectorField的类型
	 */
	static enum FieldType {
		Non () , 
		/**
		 * Vector field bound to an input variable; createCaseValues passes its encoded value
		 * through unchanged.
		 */
		FieldRef () , 
		/**
		 * Vector field turned into a 0/1 indicator, which is 1.0 only when the encoded input
		 * equals the predictor's value.
		 */
		CategoricalPredictor ()
	}
	
	// SVM模型信息
	private SVMModelInfo modelInfo = new SVMModelInfo () ;
	// SVMKernelTypes(核函数表达模型)实现类
	private SVMKernelFunImpl kernelFunEvaluate ;
	// 案例记录中，vector dictionary vector id对应的属性下标
	private int[] caseIndexes = null ;
	// 记录每个分类水平的概率值
	private List<Double> probabilityCategory ;
	// 只初始化一次，加过锁
	private boolean init = false ;
	/**
	 * Guards the one-time work in init, so that concurrent score calls build the field mappings
	 * and the thread groups only once.
	 */
	private Lock lock = new ReentrantLock () ;
	// 预测规则
	private VoteType voteType = VoteType.Non ;
	// 是否max wins
	private boolean maxWinds = false ;
	// 模型是否是规范的分类或者回归，还是需要特殊处理的其他形式
	private SVMModelType modelType = SVMModelType.Classification1 ;
	// VectorField列表，
	private Object[] vectorFields = null ;
	// VectorField的Type
	private FieldType[] vectorFiledTypes = null ;
	// 模型列表，把List转为普通的数组
	private VectorMachine[] vectorMachines = null ;
	// 目标属性水平列表
	private DataVal[] targetValues = null ;
	 // 多线程资源管理
	private MultiThreadPool multiThreadPool = new MultiThreadPool () ;
	// 是否仅输出预测值
	private boolean isOnlyPredictedVal = false ;
	
	public SVMModel(ScoreModel parent) {
		super(parent);
	}

	public SVMModelInfo getModelInfo() {
		return this.modelInfo ;
	}
	
	/**
	 * Chooses the kernel implementation from the model info's kernel type and passes gamma, coef0
	 * and degree as each kernel needs them. The switch has no default branch, so an unmatched kind
	 * leaves kernelFunEvaluate as it was. The support-vector form of setSVMKFEvaluate calls
	 * kernelFunEvaluate, so this has to run first.
	 */
	public void setSVMKFEvaluate () {
		SVMKernelTypes kernelType = modelInfo.getKernelTypes () ;
		switch (kernelType) {
		case LinearKernelType:
			this.kernelFunEvaluate = new SVMKFLinear () ;
			break ;
			
		case PolynomialKernelType:
			this.kernelFunEvaluate = new SVMKFPolynomial (modelInfo.getKtGamma () , 
																modelInfo.getKtCoef0 () , modelInfo.getKtDegree()) ;
			break ;
			
		case RadialBasisKernelType:
			this.kernelFunEvaluate = new SVMKFRadialBasis (modelInfo.getKtGamma ()) ;
			break ;
			
		case SigmoidKernelType:
			this.kernelFunEvaluate = new SVMKFSigmoid (modelInfo.getKtGamma () , modelInfo.getKtCoef0 ()) ;
			break ;
	
		}
	}

	// inherit from interface Model
	public ModelType getType() {
		return ModelType.SupportVectorMachineModel ;
	}
	
	// inherit from interface Model
	@Override
	public String getSubType() {
		// With a model name, the subtype is the type's text, an underscore and the name. Otherwise
		// it is the type's text alone.
		if( getModelName() != null){
			return getType() + "_" + getModelName();
		} else {
			return getType().toString();
		}
	}

	// inherit from interface Model
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// A list from the parent class is reused as it stands. Otherwise the list is built here
		// from the output settings, and its order is the field order that makeNullRecord follows
		// when it fills fields by position.
		List<ScoreResultDescriptor> result = super.getPossibleResultDescriptors();
		if (null == result) {
			result = new ArrayList<ScoreResultDescriptor> ();
			
			MiningFunction function = getFunctionName ();
			Variable target = getTarget () ;
			ScoreResultDescriptor descriptor = null ;
			
			// The predicted value always comes first when it is requested.
			if( settings.isOutputPrediction() || settings.isOutputAll() ){
				descriptor = new ScoreResultDescriptor ( ScoreResultType.PredictedValue , 
						target.getName () , target.getStorage()) ;
				result.add ( descriptor ) ;
			}
			if( MiningFunction.classification == function ){	// CLASSIFICATION
				if( settings.isOutputConfidence() || settings.isOutputAll() ){
					// Confidence, and the single probability below, are offered unless the model
					// is a plain one-against-all model; an extension model always gets them.
					if( modelInfo.getSvmClsMethod() != SVMClassificationMethod.OneAgainstAll 
							||
						isExtension ()
					){
						descriptor = new ScoreResultDescriptor ( ScoreResultType.Confidence , 
									target.getName () , target.getStorage()) ;
						result.add ( descriptor ) ;
					}
				}
				if( settings.isOutputProbability() || settings.isOutputAll() ){
					if( modelInfo.getSvmClsMethod() != SVMClassificationMethod.OneAgainstAll 
							||
						isExtension () 
					){
						descriptor = new ScoreResultDescriptor ( ScoreResultType.Probability , 
																		target.getName () , target.getStorage()) ;
						result.add ( descriptor ) ;
					}
				}

				// A voter is built here only to ask whether it yields per-category probabilities.
				// Its choice follows the same rules that finishSetup uses for voteType.
				Voter voter = null;
				SVMClassificationMethod clsMethod = this.getModelInfo().getSvmClsMethod();
				boolean maxWinds = this.getModelInfo().isMaxWins();
				if(target.isCategorical()){
					if(isExtension()){
						if(target.getEncoder ( ).getNumOfCategories ( )>2){
							voter =new SpssMultiAgainstOneVoter(target);
						} else {
							voter =new SpssBinaryAgainstOneVoter(target);
						}
					} else {
							if (target.getEncoder ( ).getNumOfCategories ( )>2 && null!=modelInfo.getSupportVectorMachines()
									&& modelInfo.getSupportVectorMachines().size()>1){
					            if(clsMethod == SVMClassificationMethod.OneAgainstAll ){
					                voter = new AgainstAllVoter(target,maxWinds);
					            } else {
					                voter = new MultiAgainstOneVoter(target);
					            }
							} else {
							    voter = new BinaryClassifier(maxWinds,target);
							}
					}
				}
				// A plain one-against-all model gets no per-category probabilities. Otherwise they
				// are listed when they are requested, when all outputs are on, or when the parent
				// needs probabilities.
				if((!isExtension() && modelInfo.getSvmClsMethod() == SVMClassificationMethod.OneAgainstAll)){
				} else if ( settings.isOutputProbabilityCategory() || settings.isOutputAll() 
							||
							this.getParent() != null && this.getParent().needProbabilities()
				){
					if(voter.getProbabilities()!=null){
					    Encoder targetEncoder =this.target.getEncoder();
						int targetCategoryCount = targetEncoder.getNumOfCategories();
						// One Probability descriptor per category, in encoder code order; a
						// three-level target adds three descriptors, decoded from codes 0, 1 and
						// 2.
						for (int i = 0;i<targetCategoryCount;i++){
						    DataVal dv = targetEncoder.decode(i);
						    descriptor = new ScoreResultDescriptor(ScoreResultType.Probability,target.getName(),target.getStorage(),dv);
						    result.add(descriptor);
						}
					}
				}
			} else if( target.isContinuous() && this.isExtension()) { // Regresssion
				if (settings.isOutputStandardDeviation() || settings.isOutputAll())
					result.add(new ScoreResultDescriptor( ScoreResultType.StandardError, 
							target.getName(), target.getStorage()));
			}
			
				
			
		}
		return result;
	}
	
	// inherit from interface Model 
	public boolean finishSetup() {
		
		// The scoring flags, vote type, model type and machine array are set only after the base
		// setup succeeds. A false return leaves all of them at their field defaults.
		if( super.finishSetup() ){
			if( probabilityCategory == null ){
				// 选取和目标变量水平个数一样的长度
				probabilityCategory = new ArrayList<Double> ( target.getEncoder().getNumOfCategories() ) ;
			}
			// 输入变量必须处理
			this.isHandleMissing = true ;
			// SVM模型，不需要异常值处理
			this.isHandleOutlier = false ;
			// 不处理因子缺失值
			this.isHandleFactorMissing = false ;
			// Cached here so that score can pass it to the AgainstAll and BinaryClassifier voters
			// it builds for each record.
			this.maxWinds = this.getModelInfo().isMaxWins();
			// 获取预测类型
			if(target.isCategorical()){
				SVMClassificationMethod clsMethod = this.getModelInfo().getSvmClsMethod();
				if(isExtension()){
					if(target.getEncoder ( ).getNumOfCategories ( )>2){
						voteType=VoteType.SpssMultiAgainstOne;
					} else {
						voteType=VoteType.SpssBinaryAgainstOne;
					}
				} else {
					if (target.getEncoder ( ).getNumOfCategories ( )>2 && null!=modelInfo.getSupportVectorMachines()
							&& modelInfo.getSupportVectorMachines().size()>1){
			            if(clsMethod == SVMClassificationMethod.OneAgainstAll ){
			            	voteType=VoteType.AgainstAll;
			            } else {
			            	voteType=VoteType.MultiAgainstOne;
			            }
					} else {
						voteType=VoteType.BinaryClassifier;
					}
				}
				// Category code i maps to targetValues[i], so the numeric category a voter returns
				// selects the predicted value directly.
				targetValues = new DataVal[target.getEncoder().getNumOfCategories()];
				for (int i = 0;i<targetValues.length;i++){
				    targetValues[i] = this.target.getEncoder().decode(i);
				}
			}
			
			MiningFunction functionName = this.getFunctionName();
			if ( functionName == MiningFunction.classification ) {
				// Only a linear kernel in coefficient form without a vector dictionary takes the
				// direct dot-product path. Anything else is scored through support vectors and the
				// kernel.
				if(modelInfo.getSvmRepresentation() == SVMRepresentation.Coefficients 
						&& modelInfo.getKernelTypes() == SVMKernelTypes.LinearKernelType 
						&& modelInfo.getVectorDictionary()==null) {
					modelType = SVMModelType.Classification1;
    			} else {
    				modelType = SVMModelType.Classification2;
    			}
			} else if ( functionName == MiningFunction.regression ) {
				if(modelInfo.getSvmRepresentation() == SVMRepresentation.Coefficients 
						&& modelInfo.getKernelTypes() == SVMKernelTypes.LinearKernelType 
						&& modelInfo.getVectorDictionary() == null) {
					modelType = SVMModelType.Regression1;
    			} else {
    				modelType = SVMModelType.Regression2;
    			}
			}
			// The machine list is copied into an array so the scoring loops index it directly; its
			// length sets the size of each per-record decision-value array.
			java.util.List<VectorMachine> machines = modelInfo.getSupportVectorMachines();
			this.vectorMachines = new VectorMachine[machines.size()];
			for(int i = 0;i<machines.size();i++){
				this.vectorMachines[i] = machines.get(i);
			}
			return true ;
		}
		return false ;
	}

	// inherit from interface ScoreModel
	public Record score(Record inputRecord, boolean isEncoded) {
		// 输出纪录
		OutputRecord record = getOutputRecord() ;
		
		// Built from the flags set in finishSetup: missing inputs are handled, while outliers and
		// missing factors are left alone. The base score applies it before encoding.
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler (inputVars , derivedVars , isHandleMissing, isHandleOutlier, isHandleFactorMissing , isHandleInvalidValue );
		inputRecord = super.score(inputRecord, isEncoded, missingOutlierHandler ) ;
		// 初始化
		init();
		// 输入数据编码
		double[] encodedRecordValues = encode ( inputRecord , isEncoded ) ;
		// A null field or an unencodable value produces null here, and then every output field
		// gets a null of its own storage type.
		if (encodedRecordValues == null){
			makeNullRecord ( record ) ;
		} else {
			// A new voter is built for each record, because vote reads this prediction's
			// confidence and probabilities back from it after predict.
			Voter voter = null ;
			switch (voteType){
			case SpssMultiAgainstOne:
				voter = new SpssMultiAgainstOneVoter(target);
				break;
			case SpssBinaryAgainstOne:
				voter = new SpssBinaryAgainstOneVoter(target);
				break;
			case AgainstAll:
				voter = new AgainstAllVoter(target,this.maxWinds);
				break;
			case MultiAgainstOne:
				voter = new MultiAgainstOneVoter(target);
				break;
			case BinaryClassifier:
				voter = new BinaryClassifier(maxWinds,target);
				break;
			}
			// When the only result descriptor is the prediction of a kernel classifier, the
			// category value is written straight to field 0. This skips BasicScoreResult and
			// getScoreRecord.
			if (this.isOnlyPredictedVal && this.modelType == SVMModelType.Classification2){
				scoreSVMClsModel(this.caseIndexes, encodedRecordValues, voter, record);
			} else {
				BasicScoreResult bsr = new BasicScoreResult();
				if (modelType == SVMModelType.Classification1){
					// Classification1 and both regression paths first turn categorical predictors
					// into 0/1 indicators through createCaseValues; Classification2 passes the
					// encoded values as they are.
					scoreSVMClsModel(this.createCaseValues(encodedRecordValues), bsr, voter);
				} else if (modelType == SVMModelType.Classification2){
					scoreSVMClsModel(this.caseIndexes, encodedRecordValues, bsr, voter);
				} else if (modelType == SVMModelType.Regression1){
					scoreSVMRegModel (this.createCaseValues (encodedRecordValues) , bsr ) ;
				}else if (modelType == SVMModelType.Regression2){
					scoreSVMRegModel(this.caseIndexes, this.createCaseValues(encodedRecordValues), bsr);
				}
				
				// For an Integer target, a real prediction is truncated by the int cast: 2.7
				// becomes 2 and -2.7 becomes -2.
				if ( target.getStorage () == VariableStorage.Integer ){
			        DataVal value = bsr.getPredictedValueOfTarget(target.getName());
			        if (value.getDataType() == DataVal.DataType.REAL){
			            int intValue = (int)ScoreUtils.doubleValue(value);
			            value = new IntVal(intValue);
			            bsr.setPredictedValueOfTarget(target.getName(), value);
			        }
			    }

			    record = getScoreRecord ( inputRecord , bsr ) ;
			}
			
		}
		
		return record;
	}

	/**
	 * Produces one double per vector field, in the order in which fillFieldIndexes filled vars,
	 * encoders and valueIndexs. It returns null as soon as a field is null or encodes to the
	 * missing value, so a single unknown level voids the whole record.
	 */
	private double[] encode ( Record record , boolean isEncoded ) {
	    int size = vars.length;
	    double[] encodedArray = ArrayUtils.newArray(size, MissingValue.getMissing());

	    for ( int i = 0 ; i < size ; ++i ) {
	        Variable var = vars[i];
	        int index = valueIndexs[i];

	        DataVal dataVal = record.getField(index);
            if (dataVal == null || dataVal.isNull()){
                return null;
            }

	        // Pre-encoded records are read as numbers; otherwise the field's encoder decides the
	        // code.
	        if ( isEncoded ) {
	            encodedArray[i] = ACUtils.doubleValue ( dataVal ) ;
	        } else {
	            // An integer value for a Real variable is widened first, so 3 is encoded as 3.0.
	            if ( dataVal.getDataType() == DataVal.DataType.INT && var.getStorage ( ) == VariableStorage.Real ) {
	                dataVal = new RealVal ( ACUtils.doubleValue ( dataVal ) ) ;
	            }
	            Encoder encoder = encoders[i];
                if ( encoder instanceof CategoricalEncoder ) {
                    CategoricalEncoder categoricalEncoder = ( CategoricalEncoder ) encoder ;
                    if ( categoricalEncoder.hasValueList () && encoder.getInvalidValueTreatment() != InvalidValueTreatmentMethod.asIs ) {
                        // 水平有水平列表时，分类变量使用Encoder.encodeConst 编码
                        encodedArray [i] = encoder.encodeConst ( dataVal ) ;
                    } else {
                        // 水平为数字，直接获取数字
                        encodedArray [i] = encoder.encode ( dataVal ) ;
                    }
                } else if ( encoder.getInvalidValueTreatment() == InvalidValueTreatmentMethod.asIs ){
                    // 水平无列表，asIsTreatment=true ， 直接取值
                    encodedArray [i] = ACUtils.doubleValue ( dataVal ) ;
                } else {
                	// 如果模型中inputfield中配置了水平List 和水平list统一，且目标变量为连续变量，需要封转水平列表使用
                	encodedArray [i] = encoder.encodeConst ( dataVal );
                }
	          }
		    if( MissingValue.isMissing ( encodedArray [ i ] ) ) {
		        return null ;
		    }
	    }
	    return encodedArray ;
	}
	
	
	/**
	 * 核函数矩阵值计算
	 * @param vectorIndex ： VectorIndex列表
	 * @param vectorValues : 输入向量值
	 * @param iMachine ： 支持向量机下标
	 * @return ： 预测值
	 */
	public double setSVMKFEvaluate (int[] vectorIndex , double[] vectorValues , int iMachine) {
		double scoreValue = 0.0 ;
		// 支持向量模型
		VectorMachine svm = this.vectorMachines[iMachine];
		
		if ( svm != null) {
			// evaValue表示核函数值 ， absoluteVal表示绝对值 ， coef0 表示系数值
			double evaValue = 0.0 , absoluteVal  , coef0 ;
			// 获取常数值
			 absoluteVal = svm.getCoefficients().getAbsoluteValue();
			// 系数个数
			int vectorCount = svm.getCoefficients().getNumberOfCoefficients();			
			// 系数列表
			double[] coeValues = svm.getCoefficients().getCoeValues();
			// 支持向量索引
			int[] indices = svm.getSupportVectors().getVectorIndices();
			
			// 所有向量信息
			VectorInstance[] vectorInstances = modelInfo.getVectorDictionary().getVectorInstance();
			
			for (int iVector = 0;iVector<vectorCount;iVector++){
				// 系数值
				coef0 = coeValues[iVector];
				// 支撑向量实例
				VectorInstance vectorInstance = vectorInstances[indices[iVector]];
				
                // 稀疏矩阵 , 只传入索引和值
                if (vectorInstance.isSparsed()) {
                    RealSparseArray sparseArray = vectorInstance.getRealSparseArray();
                    evaValue = kernelFunEvaluate.evaluate ( vectorValues , sparseArray.getIndices(),sparseArray.getRealEntries());
                } else {
                    // 非稀疏矩阵，直接传入值
                	double[] entries = vectorInstance.getRealSparseArray().getRealEntries();
                    evaValue = kernelFunEvaluate.evaluate ( vectorValues , 
                    											entries) ;
                }
                scoreValue += (coef0 * evaValue) ;                
			}
			// 最终预测值
			scoreValue += absoluteVal ;
		}
	
		return scoreValue ;
	}
	
	/**
	 * 系数表示的核函数值计算
	 * @param vectorValues : 输入向量值
	 * @param iMachine ： 支持向量机下标
	 * @return ： 预测值
	 */
	private double setSVMKFEvaluate (double[] vectorValues , int iMachine) {
		double scoreValue = 0.0 ;
		VectorMachine svm = modelInfo.getSupportVectorMachines().get(iMachine);
		
		if ( svm != null) {
			double coef0 = 0.0 , evaValue = 0.0 , absoluteVal ;
			// 获取常数值
			absoluteVal = svm.getCoefficients().getAbsoluteValue();
			// 系数个数
			int vectorCount = svm.getCoefficients().getNumberOfCoefficients();
			
			for (int iVector = 0;iVector<vectorCount;iVector++){
				double[] coeffs = svm.getCoefficients().getCoeValues();
				coef0 = coeffs[iVector];
				evaValue = vectorValues[iVector];
				scoreValue += (coef0 * evaValue) ;
			}
			// 最终预测值
			scoreValue += absoluteVal ;
		}
		
		return scoreValue ;
	}
	
    
    /**
     * 填充输入数据的序号
     * @param vectFields : 输入数据, 使用VectorFields.getVectorFields()遍历数据
     */
    private void fillFieldIndexes(VectorFields vectFields){
        List<Object> inputs = vectFields.getVectorFields();
        int inputsSize = inputs.size();
        this.caseIndexes = new int[inputsSize];
        this.vars = new Variable[inputsSize];
        this.encoders = new Encoder[inputsSize];
        this.valueIndexs = new int[inputsSize];
        int i = 0;
        for(Object obj:inputs){
            String name = null;
            // Names are taken from FieldRef or CategoricalPredictor entries.
            if(obj instanceof FieldRef){
                name = ((FieldRef) obj).getVar().getName();
            } else if(obj instanceof CategoricalPredictor){
            	name = ((CategoricalPredictor) obj).getVar().getName();
            }
            // 获取数据的列序号
            Integer index = -1;
            Variable var = null;
            // 考虑到用户真实的数据记录中可能排列与dd文档或者训练集不一样
            List<Variable> allVars = this.getPossiblePredictors();
            // The first predictor whose name matches wins. The scan is linear in the predictor
            // count for every field, but it runs only once, from init.
            for(Variable variable:allVars){
                if(variable.getName().equals(name)){
                    index = variable.getValueIndex();
                    var = variable;
                    break;
                }
            }
            
            if ( index == null ) {
                throw new ACException ( ACMessages.INTERNAL_ERROR ) ;
            }
            
            this.caseIndexes[i] = index;
            this.vars[i] = var;
            this.encoders[i] = var.getEncoder();
            this.valueIndexs[i] = var.getValueIndex();
            
            i++;
        }
    }
 
	/**
	 * 对记录进行回归预测
	 * @param vectorIndex ： Vector Index
	 * @param vectorValues : Vector Value
	 * @param bsr ： 输出纪录
	 */
	private void scoreSVMRegModel (int[] vectorIndex , double[] vectorValues , BasicScoreResult bsr) {
		// Regression uses machine 0 only, and a null index array leaves bsr without a prediction.
		// Extension models also report machine 0's standard deviation as the standard error.
		if (vectorIndex != null) {
			// 获取支持向量列表
			java.util.List<VectorMachine> machines = modelInfo.getSupportVectorMachines();
			// 获取预测值
			double value = this.setSVMKFEvaluate(vectorIndex, vectorValues, 0);
		    bsr.setPredictedValueOfTarget ( target.getName () , new RealVal ( value )) ;
		    if ( isExtension () ) {
		    	double stdandardDeviation = machines.get(0).getStandardDeviation();
		        bsr.setStandardError ( target.getName()  , stdandardDeviation );
		    }
		}
		
	}

    /**
     * Same as the kernel form, but the value is the plain dot product of the coefficients and the
     * case values.
     */
    private void scoreSVMRegModel (double[] vectorValues , BasicScoreResult bsr) {
        if (vectorValues != null) {
            // 获取支持向量列表
        	java.util.List<VectorMachine> machines = modelInfo.getSupportVectorMachines();
            // 线性回归模型
            double value = setSVMKFEvaluate(vectorValues,0);
            bsr.setPredictedValueOfTarget ( target.getName () , new RealVal ( value )) ;
            if ( isExtension () ) {
                double stdandardDeviation = machines.get(0).getStandardDeviation();
                bsr.setStandardError ( target.getName()  , stdandardDeviation );
            }
        }
        
    }
	
	/**
	 * 对记录进行分类预测
	 * @param vectorIndex ： Vector Index
	 * @param vectorValues : Vector Value
	 * @param bsr ： 输出记录
	 */
	private void scoreSVMClsModel(int[] vectorIndex, double[] vectorValues,
			BasicScoreResult bsr,Voter voter) {
		
		// One decision value per machine, filled either by a pooled thread group or by the loop
		// below.
		double[] values = new double[this.vectorMachines.length];
		// 获取空闲线程资源
		int threadsIndex = multiThreadPool.getThreadsIndex();
		// With a free thread group, its resource manager receives the inputs and this output
		// array, the group is signalled, and the group is then marked idle again. When none is
		// free (-1), every machine is scored on the calling thread.
		if ( threadsIndex != -1 ) {
		    // 设置线程资源
		    SVMResourceManager resourceManager = (SVMResourceManager) multiThreadPool.getResourceManager(threadsIndex);
		    resourceManager.vectorIndex = vectorIndex;
		    resourceManager.vectorValues = vectorValues;
		    resourceManager.outputValues = values;

		    multiThreadPool.signal(threadsIndex);
		    multiThreadPool.idleThread(threadsIndex);
		} else {
	    	for (int i =0;i<this.vectorMachines.length;i++){
				// 获取预测值
				double scoreValue = this.setSVMKFEvaluate(vectorIndex, vectorValues,i);
				values[i]= scoreValue;
			}
		}
		this.vote (this.vectorMachines,values, bsr, voter);
	}
	
    /**
     * Prediction-only fast path: the machines are scored the same way, but only the predicted
     * category's value is written to output field 0, with no confidence or probabilities.
     */
    private void scoreSVMClsModel(int[] vectorIndex, double[] vectorValues, Voter voter,OutputRecord outputRecord) {
        
        double[] values = new double[this.vectorMachines.length];
        // 获取空闲线程资源
        int threadsIndex = multiThreadPool.getThreadsIndex();
        if ( threadsIndex != -1 ) {
            // 设置线程资源
            SVMResourceManager resourceManager = (SVMResourceManager) multiThreadPool.getResourceManager(threadsIndex);
            resourceManager.vectorIndex = vectorIndex;
            resourceManager.vectorValues = vectorValues;
            resourceManager.outputValues = values;

            multiThreadPool.signal(threadsIndex);
            multiThreadPool.idleThread(threadsIndex);
        } else {
            for (int i =0;i<this.vectorMachines.length;i++){
                // 获取预测值
                double scoreValue = this.setSVMKFEvaluate(vectorIndex, vectorValues,i);
                values[i]= scoreValue;
            }
        }
        // The voter returns the category code as a number, and the int cast picks the matching
        // entry of targetValues.
        int category = (int) voter.predict(vectorMachines,values);
        outputRecord.setField(0, this.targetValues[category]);
    }
 
	/**
	 * 对记录进行分类预测
	 * @param vectorValues : Vector Value
	 * @param bsr ： 输出记录
	 */
	private void scoreSVMClsModel (double[] vectorValues, BasicScoreResult bsr,Voter voter) {
		
		double[] values = new double[this.vectorMachines.length];
    		for (int iMachine =0;iMachine<this.vectorMachines.length;iMachine++){
    			// 获取预测值
    			double scoreValue = this.setSVMKFEvaluate(vectorValues, iMachine);
    			values[iMachine]= scoreValue;
    		}
		this.vote (this.vectorMachines,values, bsr, voter);
	}
	
	/**
	 * Turns the decision values into a category, then copies the voter's confidence and
	 * per-category probabilities into the result. Both getters are called after predict has run
	 * for this record.
	 */
	private void vote (VectorMachine[] machines,double[]values , BasicScoreResult bsr , Voter voter){
		int category = (int) voter.predict(machines,values);
		bsr.setPredictedValueOfTarget ( target.getName () , this.targetValues[category] ) ;
            // 设置目标变量置信度
            double confidence = voter.getConfidence();
            bsr.setPredictedConfidenceOfTarget ( target.getName () , confidence ) ;
            double[] probablilities = voter.getProbabilities();
            bsr.setCategoryProbabilityOfTarget(target.getName(), probablilities);
		
	}
	
    /**
     * 空纪录,如果存在未知水平则返回空纪录
     * @param record ： 输出记录
     */
    private void makeNullRecord(OutputRecord record) {
        int i = 0;
        for ( ScoreResultDescriptor rs : getPossibleResultDescriptors() ){
            record.setField(i++, ScoreUtils.makeNullVal( rs.getStorage() ));
        }
    }
    
    /**
     * 判断SVM模型是否扩展
     * @return ： true时，模型为扩展
     */
    public boolean isExtension () {
    	boolean flag = false ;
    	
    	if ( this.target.isCategorical () ) {
    		flag = modelInfo.getSupportVectorMachines().get(0).getResponseCategory() >= 0 ;
    	} else {
    		flag = modelInfo.getSupportVectorMachines().get(0).getStandardDeviation() >= 0.0 ;
    	}
    	
    	return flag ;
    }
    
    /**
     * 封装正则处理后的数据(主要是包含分类), 同时封装为模型VectorDictionary中VectorId的顺序，
     * 如果有分类变量，这封装的数据索引与VectorDictionary VectorId顺序一致
     * 否则封装数据的顺序与VectorDictionary VectorId顺序可能会不一致
     */
    private double[] createCaseValues ( double[] encodedRecordValues ) {
    	double[] caseValues = new double[this.caseIndexes.length];
    	for ( int i = 0; i < this.vectorFiledTypes.length; i++ ) {
    		caseValues[i] = encodedRecordValues [ i ];
    		if ( this.vectorFiledTypes[i] == FieldType.CategoricalPredictor ){
    			CategoricalPredictor cp = (CategoricalPredictor)this.vectorFields[i] ;
    			if ( encodedRecordValues [ i ] == cp.getValue() ) {
    				caseValues[i] = 1.0 ;
    			} else {
    				caseValues[i] = 0.0 ;
    			}
    		}
    	}
    	
    	return caseValues ;
    }
    
    /**
     * 初始化前准备
     */
    private void init () {
    	if ( this.init ){
    		return ;
    	}
    	this.lock.lock();
    	if ( !this.init ){
    	
            // Fills caseIndexes, vars, encoders and valueIndexs; the length of caseIndexes then
            // sizes the arrays below.
            this.fillFieldIndexes( modelInfo.getVectorDictionary().getVectorFields());
    	
    	    this.vectorFields = new Object [ this.caseIndexes.length ] ;
    	    this.vectorFiledTypes = new FieldType [ this.caseIndexes.length ] ;
    	
    	    List<Object> vectorFieldList = modelInfo.getVectorDictionary().getVectorFields().getVectorFields();
    	    int inputsSize = this.caseIndexes.length;
    	    // Types are stored by position, so createCaseValues can tell indicator slots from
    	    // plain slots for every record without an instanceof check.
    	    for ( int i = 0 ; i < inputsSize ; i++ ) {
    	        Object obj = vectorFieldList.get ( i ) ;
			    if ( obj instanceof FieldRef){
				    this.vectorFiledTypes [ i ] = FieldType.FieldRef ;
				    this.vectorFields [ i ] = obj ;
			    }else if ( obj instanceof CategoricalPredictor ) {
				    this.vectorFiledTypes [ i ] = FieldType.CategoricalPredictor ;
				    this.vectorFields [ i ] = obj ;
			    }
    	    }
    	
    	    // 多线程准备
    	    multiThreadPool.initThreadNoLock (this ) ;
    	    // A single result descriptor turns on the prediction-only path in score, which score
    	    // takes only for Classification2 models.
    	    this.isOnlyPredictedVal = this.getResultDescriptors ()!= null && this.getResultDescriptors().size() == 1 ;
    	    // Set only after the mappings, field types and thread setup above are complete.
    	    this.init = true ;
    	}
    	this.lock.unlock() ;
    }

	/**
	 * 多线程预测
	 */
	public void confMulThreads() {
	    VectorMachine svm = this.modelInfo.getSupportVectorMachines ( ) .get(0);
        int vectorCount = svm != null?svm.getCoefficients().getNumberOfCoefficients():0;
	    // 当支撑向量模型个数 > 5 
        // inputVar个数 > 500
        // 支撑向量个数 >1000 时，则进行多线程处理
	    if ( this.modelType == SVMModelType.Classification2 &&
                this.vectorMachines.length>5 &&
                this.inputVars.size()>500 &&
                vectorCount > 1000
	    ) {
	        Runtime.getRuntime().availableProcessors ( ) ;
	        int numThreads = this.getSettings().getNumThreads() ;
	        // -1 means automatic: start from the smaller of the processor count and the machine
	        // count, then use 8, 7, 6 or 5 threads when that number divides the machine count
	        // evenly. For example, 24 machines give 8 and 35 machines give 7.
	        if ( numThreads == -1 ){
                // 本次使用多线程数
                numThreads = Runtime.getRuntime().availableProcessors()<this.vectorMachines.length?Runtime.getRuntime().availableProcessors() : this.vectorMachines.length ;
                if ( this.vectorMachines.length % 8 == 0 ) {
                    numThreads = 8 ;
                } else if ( this.vectorMachines.length % 7 == 0 ) {
                    numThreads = 7 ;
                } else if ( this.vectorMachines.length % 6 == 0 ) {
                    numThreads = 6 ;
                } else if ( this.vectorMachines.length % 5 == 0 ) {
                    numThreads = 5 ;
                }
	        }
	       
            // Each configured thread group gets its own threads, resource manager, lock, condition
            // and barrier.
            int threadPoolSize = this.getSettings().getNumThreadGroups();
            MultiThread[] multiThreads = new MultiThread[threadPoolSize];	    
            for (int t=0; t<threadPoolSize; t++){
            	List<AbstractThread> threads = new ArrayList<AbstractThread> ( ) ;
            	List<OutputManager> outputs = new ArrayList<OutputManager> ( ) ;
            	SVMResourceManager resourceManager = new SVMResourceManager();
            	// 一个线程处理的支持向量机个数
            	int everySize = (numThreads = (numThreads>this.vectorMachines.length?this.vectorMachines.length:numThreads));
            	everySize = this.vectorMachines.length / everySize ;
	            for ( int i = 0 ; i < numThreads ; i++ ) {
	                // 每个线程缓存输出记录，最后汇总
	                OutputManager output = new OutputManager ( ) ;
	                outputs.add ( output ) ;
	                
	                if ( i != numThreads - 1 ) {
	                    threads.add ( new SVMThread ( resourceManager , output , i * everySize , (i+1) * everySize , this )) ;
	                } else {
	                    threads.add ( new SVMThread ( resourceManager , output , i * everySize,this.vectorMachines.length , this )) ;
	                }
	            }
                Lock lock = new ReentrantLock();
                Condition condition = lock.newCondition () ;
	            // 当多线程下评分个数达到总评分个数时请求资源
	            CyclicBarrier cyclicBarrier = new CyclicBarrier( threads.size() + 1 ) ;
	            resourceManager.setLock ( lock, condition , cyclicBarrier  ) ;
	            // 启动多线程资源
	            for ( int k = 0 ; k < threads.size() ; k++ ) {
	                threads.get(k).start();
	            }
	            multiThreads[t] = new MultiThread (threads , resourceManager , outputs , lock, condition , cyclicBarrier ,false);
	        }
	        // 设置线程池
	        multiThreadPool.setMultiThreads ( multiThreads ) ;
	    }
    }

    /**
     * 结束多线程
     */
    public void stopThreads () {
        // 设置线程为停用
    	this.multiThreadPool.setStops ( ) ;
    	// The stop flags are set first, so they are already in place when each group is activated
    	// below.
    	MultiThread[] multiThreads = this.multiThreadPool.getMultiThreads ( ) ;
        // 先唤醒所有线程
    	if ( multiThreads != null ) {
    		for ( int i = 0 ; i < multiThreads.length ; i++ ) {
    			this.multiThreadPool.activate ( i ) ;
    		}
        }
    }
        
}
