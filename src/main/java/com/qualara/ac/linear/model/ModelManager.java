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

import org.apache.log4j.Logger;

/**
 *  Class to manage model selection process
 */
@FromCppClass(value = "MCLE::LEModelManager")
public class ModelManager implements ACSerializable, Cloneable {

    private static final Logger log = Logger.getLogger(ModelManager.class);

    //! settings in a best subset model selection
    private boolean isBestSubset = false;
    //!  maximum of the number of models stored
    private int maxNModels = 20;
    /*!
     the better is the smaller; false for ARS in best subset
     */
    private boolean bAscending = true;
    /*!  whether the models have been sorted as heap
     */
    private boolean bMakeHeap = false;
    //!  a list of models to be sorted in the order as specified
    private ArrayList<ModelInfo> models = new ArrayList<ModelInfo>();
    //!  store the top n models if best subset is needed
    private TopNModels topNModels;

    public ModelManager() {
    }

    //! <p/> constructor
    public ModelManager(ModelSettings.SelectCriterion selectionCriterion, boolean bBestSubset, int maxN) {
        // In the non-best-subset case maxN is stored without the range check that best subset
        // applies.
        this.maxNModels = maxN;
        this.isBestSubset = bBestSubset;

        if (isBestSubset) {
            switch (selectionCriterion) {
                case ARS:
                    // Adjusted R square is the only criterion where larger is better; every other
                    // criterion keeps ascending order.
                    this.bAscending = false; // the better is the larger
                    break;
                default:
                    break;
            }
            // Values outside 1..100 fall back to 10, e.g. maxN 0 or 250 both keep 10 models.
            if (maxNModels < 1 || maxNModels > 100) {
                maxNModels = 10;
            }
            this.topNModels = new TopNModels(maxNModels, bAscending);
        }
    }

    /**
     * Returns null rather than throwing when nothing has been stored yet.
     */
    public ModelInfo getLastModel() {
        if (isBestSubset) {
            int index = this.topNModels.size() - 1;
            if (index < 0) {
                return null;
            }
            return this.topNModels.getAll().get(index);
        }
        if (this.models.isEmpty()) {
            return null;
        }
        return this.models.get(this.models.size() - 1);
    }

    //! method to add a new model
    public int addModel(CCBitSet effectFlags, double[] vBeta, double crit,
            double R2, RegANOVA ANOVA,
            CCBitSet redundancy, double crit2) {
        // Only the plain list rejects duplicate effect sets here, returning -1; this overload
        // never does that check in best subset.
        if (!isBestSubset) {
            if (hasModel(effectFlags)) {
                return -1;  // model exists already
            }
        }
        ModelInfo modelInfo = new ModelInfo();
        // Beta and the ANOVA table are stored by reference, while both bit sets are cloned.
        modelInfo.beta = vBeta;
        modelInfo.criterion = crit;
        modelInfo.includedEffects = effectFlags.clone();
        modelInfo.aNOVA = ANOVA;
        modelInfo.r2 = R2;
        modelInfo.redundancy = redundancy.clone();
        modelInfo.candidateCrit = crit2;
        // The model takes this manager's direction so that less() sorts it the same way as the
        // keeper does.
        modelInfo.bMin = this.bAscending;

        if (!isBestSubset) {
            this.models.add(modelInfo);
            // Returns the new count, so a successful add gives 1 or more and -1 means rejected.
            return models.size();
        }

        // best subset 
        if (this.topNModels != null) {
            this.topNModels.update(modelInfo);
            return topNModels.size();
        }
        return -1;
    }

    //! method to add a new model
    public int addModel(ModelInfo modelInfo) {
        // new model, need to reset to the current bAscending value
        modelInfo.bMin = this.bAscending;
        if (!isBestSubset) {
            if (hasModel(modelInfo.includedEffects)) {
                return -1;  // model exists already
            }
        }

        if (!isBestSubset) {
            this.models.add(modelInfo);
            return this.models.size();
        }

        // best subset 
        if (this.topNModels != null) {
            //  check if it has been there already
            boolean bExist = false;
            List<ModelInfo> allModels = this.topNModels.getAll();

            // In best subset a model whose effect set is already kept is not added again, and the
            // current size is still returned.
            for (int i = 0; i < this.topNModels.size(); ++i) {
                ModelInfo pModel = allModels.get(i);
                // A null entry aborts the add with -1.
                if (pModel == null) {
                    return -1;
                }
                CCBitSet pThisEffects = pModel.includedEffects;
                if (pThisEffects.equals(modelInfo.includedEffects)) {
                    bExist = true;
                    break;
                }
            }
            if (!bExist) {
                this.topNModels.update(modelInfo);
            }
            return this.topNModels.size();
        }
        log.error("AddModel: fpTopNModels mustn't be null in best subset");
        return -1;
    }

    //! method to test if the model is in the set, the effectFlags is of the full order (all the terms)
    public boolean hasModel(CCBitSet effectFlags) {
        for (int i = 0; i < models.size(); ++i) {
            CCBitSet modelEff = models.get(i).includedEffects;
            if (modelEff.equals(effectFlags)) {
                return true;
            }
        }
        return false;
    }

    //! method to get the number of models stored
    public int getNModels() {
        if (this.isBestSubset) {
            return this.topNModels.size();
        }
        return this.models.size();
    }

    //! method to access to the stored model according to its position in sorted stored models;
    public ModelInfo getModelInfo(int index) {
        // check bounds
        if (index < 0 || index > getNModels() - 1) {
            return null;
        }
        if (isBestSubset) {
            return this.topNModels.getAll().get(index);
        }
        if (this.models.isEmpty()) {
            return null;
        }
        return this.models.get(index);
    }

    //! choose the best model in best subset, return -1 if no model has been stored.
    public int selectBestModel() {
        // Best subset always reports position 0 as best, while the plain list reports its last
        // added model.
        if (isBestSubset) {
            int index = this.topNModels.size() - 1;
            if (index < 0) {
                return -1;
            }
            return 0;
        }
        if (this.models.isEmpty()) {
            return -1;
        }
        return this.models.size() - 1;
    }

    //!  set up for best subset model selection
    public void setForTopNModels(ModelSettings.SelectCriterion selectionCriterion, int maxN) {
        isBestSubset = true;
        // The same 1..100 range check as the constructor, with 10 as the fallback.
        if (maxN < 1 || maxN > 100) {
            maxNModels = 10;
        } else {
            maxNModels = maxN;
        }
        switch (selectionCriterion) {
            case ARS:
                bAscending = false; // the better is the larger
                break;
            default:
                break;
        }
        // Any models already kept are saved so they can be reinserted into a keeper built with the
        // new size and direction.
        TopNKeeper<ModelInfo> fpTmpTopNKeeper = null;
        if (topNModels != null) {
            //it has been set up already
            fpTmpTopNKeeper = topNModels;
        }
        // re-new a new one
        topNModels = new TopNModels(maxNModels, bAscending);
        // now load it
        if (fpTmpTopNKeeper != null) {
            // Models already kept are reinserted into the new keeper, where the new size and
            // direction apply to them.
            List<ModelInfo> pTopN = fpTmpTopNKeeper.getAll();
            for (int i = 0; i < fpTmpTopNKeeper.size(); i++) {
                topNModels.update(pTopN.get(i));
            }
            fpTmpTopNKeeper = null;
        }
        // if there is an existing stored list, add it to heap
        if (!models.isEmpty()) {
            // Models from the plain list are added to the keeper too, and the list itself is not
            // cleared.
            for (int i = 0; i < models.size(); ++i) {
                topNModels.update(models.get(i));
            }
        }
    }

    void sort() {
    }

    @Override
    public Object readObject(DataInput input) throws IOException {
        // The header order must match writeObject, and isBestSubset decides whether the list or
        // the keeper follows.
        this.isBestSubset = input.readBoolean();
        this.maxNModels = input.readInt();
        this.bAscending = input.readBoolean();
        this.bMakeHeap = input.readBoolean();
        if (!isBestSubset) {
            this.models = ACSerializationUtils.readObjectArrayList(ModelInfo.class, input);
        } else {
            // The keeper is rebuilt from the saved size and direction before its contents are
            // read.
            this.topNModels = new TopNModels(this.maxNModels, this.bAscending);
            this.topNModels.readObject(input);
        }
        return this;
    }

    @Override
    public void writeObject(DataOutput output) throws IOException {
        output.writeBoolean(this.isBestSubset);
        output.writeInt(this.maxNModels);
        output.writeBoolean(this.bAscending);
        output.writeBoolean(this.bMakeHeap);
        // Only one of the list or the keeper is written, depending on the mode.
        if (!isBestSubset) {
            ACSerializationUtils.writeObjectList(ModelInfo.class, this.models, output);
        } else {
            this.topNModels.writeObject(output);
        }
    }

    @Override
    public String toString() {
        return "ModelManager [fMaxNModels=" + maxNModels + ", fModels="
                + models + ", fbAscending=" + bAscending + ", fbBestSubset="
                + isBestSubset + ", fbMakeHeap=" + bMakeHeap
                + ", fpTopNModels=" + topNModels + "]";
    }

    @Override
    public ModelManager clone() {
        try {
            // The list and each model are cloned so that the copy can change its models without
            // touching the original.
            ModelManager cloned = (ModelManager) super.clone();
            // deep clone models
            if (this.models != null) {
                cloned.models = (ArrayList<ModelInfo>) this.models.clone();
                for (int i = 0; i < this.models.size(); i++) {
                    cloned.models.set(i, this.models.get(i).clone());
                }
            }
            if (this.topNModels != null) {
                cloned.topNModels = this.topNModels.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            // A clone failure yields null rather than an exception.
            return null;
        }
    }
}
