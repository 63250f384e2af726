/*
 * Keeps candidate regression models, each a ModelInfo with effects, coefficients, criterion, R²
 * and ANOVA, in one of two modes. In list mode models go into an ArrayList in arrival order, and a
 * repeated effect set is rejected. In best subset mode they go to a TopNModels keeper sized 1 to
 * 100, whose ascending flag is false only for ARS. setForTopNModels moves a manager into best
 * subset mode, and serialization writes only the active mode's collection.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acregres.RegANOVA;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>Title: ModelManager</p> 
 * <p>Description: manager to control models.</p>
 * <p>
 * In best subset mode the models are kept in a top-N keeper, otherwise in a list.
 */
@FromCppClass(value = "MCLE::LEModelManager")
public class ModelManager implements ACSerializable, Cloneable {
	private static final Logger log = LogManager.getLogger(ModelManager.class);

	private boolean fbBestSubset = false;
	/**
	 * Capacity for the top-N keeper; the constructor and setForTopNModels replace values outside
	 * 1..100 with 10, so 150 or 0 becomes 10.
	 */
	private int fMaxNModels = 20;
	/**
	 * Direction passed to the keeper and copied into each added ModelInfo's bMin; it is only ever
	 * set to false, for the ARS criterion.
	 */
	private boolean fbAscending = true;
	private boolean fbMakeHeap = false;
	private ArrayList<ModelInfo> fModels = new ArrayList<ModelInfo>();

	private TopNModels fpTopNModels;

    public ModelManager() {}

	public ModelManager(ModelSettings.SelectCriterion eCriterionType, boolean bBestSubset,
			int nMaxNModels) {
		
		this.fMaxNModels = nMaxNModels;
		this.fbBestSubset = bBestSubset;
		// In list mode the count and direction are stored unchecked and no keeper is created, so
		// fpTopNModels stays null.
		if (fbBestSubset) {
			switch (eCriterionType) {
			case ARS:
				this.fbAscending = false;
				break;
			default:
				break;
			}

			if (this.fMaxNModels < 1 || this.fMaxNModels > 100) {
				// set default
				this.fMaxNModels = 10;
			}
			fpTopNModels = new TopNModels(this.fMaxNModels, fbAscending);
		}
	}

	/**
	 * Get the last model, or null if there is none.
	 */
	public ModelInfo getLastModel() {
		if (fbBestSubset) {
			int listIndex = fpTopNModels.size() - 1;
			if (listIndex < 0) {
				return null;
			}
			return fpTopNModels.getAll().get(listIndex);
		} else {
			if (this.fModels.isEmpty()) {
				return null;
			} else {
				return fModels.get(fModels.size() - 1);
			}
		}
	}

	/**
	 * Add model info. In best subset mode the model is passed to the top-N keeper
	 * without a duplicate check.
	 */
	public int addModel(CCBitSet selectedEffects, double[] beta, double criterion,
			double r2, RegANOVA ANOVA, CCBitSet validEffects,
			double modifiedCriterion) {
		if (!fbBestSubset && this.hasModel(selectedEffects)) {
			return -1;
		} else {
			// The effect bit sets are cloned, while beta and ANOVA are stored as the caller's
			// references, so later changes to those objects show through.
			ModelInfo modelinfo = new ModelInfo();
			modelinfo.beta = beta;
			modelinfo.criterion = criterion;
			modelinfo.includedEffects = selectedEffects.clone();
			modelinfo.aNOVA = ANOVA;
			modelinfo.r2 = r2;
			modelinfo.redundancy = validEffects.clone();
			modelinfo.candidateCrit = modifiedCriterion;
			modelinfo.bMin = fbAscending;
			if (!fbBestSubset) {
				this.fModels.add(modelinfo);
				// Returns the list size after adding, the 1-based position of the new model, e.g.
				// 3 for the third; -1 signals a rejected duplicate or a missing keeper.
				return fModels.size();// add
			} else {
				if (null != fpTopNModels) {
					fpTopNModels.update(modelinfo);
					return fpTopNModels.size();
				} else {
					return -1;
				}
			}
		}
	}
	/**
	 * Add an existing model info. In best subset mode it is skipped if a model
	 * with the same effects is already kept.
	 */
	public int addModel(ModelInfo modelinfo) {
		// Overwrites the caller's bMin before anything else, even when the model is then rejected.
		modelinfo.bMin = fbAscending;
		boolean bExist = false;

		if (!fbBestSubset && this.hasModel(modelinfo.includedEffects)) {
			return -1;
		} else {
			if (!fbBestSubset) {
				this.fModels.add(modelinfo);
				return fModels.size();// add
			} else {
				if (null != fpTopNModels) {
					List<ModelInfo> pAllModels =  fpTopNModels.getAll();
					// A null entry in the keeper's list aborts with -1; a matching effect set
					// leaves the keeper untouched but still returns its current size.
					for (int i = 0; i < fpTopNModels.size(); i++) {
						ModelInfo pModel = pAllModels.get(i);
						if(pModel == null){
							return -1;
						}
						if (pModel.includedEffects.equals(modelinfo.includedEffects)) {
							bExist = true;
							break;
						}
					}
					if (!bExist) {
						fpTopNModels.update(modelinfo);
					}
					return fpTopNModels.size();
				} else {
					// error
					log.error("AddModel: fpTopNModels mustn't be null in best subset");
					return -1;
				}
			}
		}
	}

	/**
	 * Scans only fModels, so in best subset mode it does not see models held by the keeper.
	 */
	public boolean hasModel(CCBitSet selectedEffects) {
		for (int i = 0; i < this.fModels.size(); i++) {
			if (fModels.get(i).includedEffects.equals(selectedEffects)) {
				return true;
			}
		}
		return false;
	}

	/******************************************************************************/
	// access function
	/******************************************************************************/

	public int getNModels() {
		if (fbBestSubset) {
			return fpTopNModels.size();
		} else {
			return fModels.size();
		}
	}

	//if topN models, the index is the model id totally
	public ModelInfo getModelInfo(int index) {
		// Indexes outside 0..getNModels()-1 give null; with 3 models, index 3 or -1 returns null.
		if (index < 0 || index > getNModels() - 1) {
			return null;
		}
		if (fbBestSubset) {
			return fpTopNModels.getAll().get(index);
		} else {
			if(this.fModels.isEmpty()){
				return null;
			}else{
				return fModels.get(index);
			}
		}
	}

	/******************************************************************************/
	// controlling function
	/******************************************************************************/

	/**
	 * Select best model
	 * @return ModelID of the selected model. -1 if none
	 */
	public int selectBestModel() {
		// Best subset mode treats keeper position 0 as the best model, while list mode picks the
		// last added one, e.g. index 2 of three models.
		if (fbBestSubset) {
			int listIndex = fpTopNModels.size() - 1;
			if (listIndex < 0)
				return -1;
			else
				return 0;
		} else {
			if(this.fModels.isEmpty()){
				return -1;
			}else{
				return fModels.size() - 1;
			}
		}
	}

	/**
	 * Switch to best subset mode, moving the kept models into a new top-N keeper.
	 * 
	 * @param eCriterionType
	 * @param nMaxNModels
	 */
	public void setForTopNModels(ModelSettings.SelectCriterion eCriterionType,
			int nMaxNModels) {
		this.fbBestSubset = true;
		if (nMaxNModels >= 1 && nMaxNModels <= 100) {
			this.fMaxNModels = nMaxNModels;
		} else {
			// set default
			this.fMaxNModels = 10;
		}
		// Only ARS changes direction, so a manager already set to descending stays descending for
		// any other criterion.
		switch (eCriterionType) {
		case ARS:
			this.fbAscending = false;
			break;
		default:
			break;
		}

		TopNKeeper<ModelInfo> fpTmpTopNKeeper = null;
		if (null != fpTopNModels) {
			fpTmpTopNKeeper = fpTopNModels;
		}
        // A new keeper is needed because capacity and direction are fixed at construction. The old
        // keeper's models, then all of fModels, are offered to it, so 5 kept and 3 listed models
        // give 8 update calls.
        this.fpTopNModels = new TopNModels(this.fMaxNModels, this.fbAscending);

		if (null != fpTmpTopNKeeper) {
			List<ModelInfo> pTopN = fpTmpTopNKeeper.getAll();
			for (int i = 0; i < fpTmpTopNKeeper.size(); i++) {
				fpTopNModels.update(pTopN.get(i));
			}
			fpTmpTopNKeeper = null;
		}
		// fModels is not cleared afterwards, yet getNModels and serialization in this mode look
		// only at the keeper.
		if (!fModels.isEmpty()) {
			for (int i = 0; i < this.fModels.size(); i++) {
				fpTopNModels.update(this.fModels.get(i));
			}
		}
	}

	void sort(){
	}
	/******************************************************************************/
	// Serializable
	/******************************************************************************/
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.fbBestSubset = dataInput.readBoolean();
		this.fMaxNModels = dataInput.readInt();
		this.fbAscending = dataInput.readBoolean();
		this.fbMakeHeap = dataInput.readBoolean();
		if (!fbBestSubset) {
			this.fModels = ACSerializationUtils.readObjectArrayList(ModelInfo.class,dataInput);
		} else {
			// The keeper is built from the capacity and direction just read before it loads its
			// own contents; the inactive collection is left as it was.
			this.fpTopNModels = new TopNModels(this.fMaxNModels, this.fbAscending);
			this.fpTopNModels.readObject(dataInput);
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(this.fbBestSubset);
		dataOutput.writeInt(this.fMaxNModels);
		dataOutput.writeBoolean(this.fbAscending);
		dataOutput.writeBoolean(this.fbMakeHeap);
		if (!this.fbBestSubset) {
			ACSerializationUtils.writeObjectList(ModelInfo.class, fModels,dataOutput);
		} else {
			fpTopNModels.writeObject(dataOutput);
		}
	}

	@Override
	public String toString() {
		return "ModelManager [fMaxNModels=" + this.fMaxNModels + ", fModels="
				+ this.fModels + ", fbAscending=" + this.fbAscending
				+ ", fbBestSubset=" + this.fbBestSubset 
				+ ", fbMakeHeap=" + this.fbMakeHeap
				+ ", fpTopNModels=" + this.fpTopNModels
				+ "]";
	}
	
    /******************************************************************************/
    // Clone
    /******************************************************************************/
    @Override
    public ModelManager clone() {
        try {
            // super.clone copies fields shallowly, so the list is cloned and each ModelInfo
            // replaced by its own clone, and the keeper is cloned too; the two managers then share
            // no ModelInfo from fModels.
            ModelManager ret = (ModelManager)super.clone();
            if (this.fModels != null) {
                ret.fModels = (ArrayList<ModelInfo>)this.fModels.clone();
                for (int i = 0; i < this.fModels.size(); i++) {
					ret.fModels.set(i, this.fModels.get(i).clone());
				}
            }
            if (this.fpTopNModels != null) {
                ret.fpTopNModels = this.fpTopNModels.clone();
            }
            return ret;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

}
