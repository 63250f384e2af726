package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.math.statistics.CCBitSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@FromCppClass("MCLE::LESweepSeqHelper")
public class SweepSeqHelper {
    /**
     * Generate original sweep sequence, consisted of a complete list of
     * effective effect indices.
     *
     * @param nEffect
     *            Actual effects in the model construction.
     * @return The original sweep sequence
     */
    public static int[] generateOriginalSweepSequence(final int nEffect) {
        // Sequence length is 2^nEffect - 1; for nEffect = 3 that is 7 entries, and nEffect = 0
        // gives an empty array.
        final int capacity = (int) Math.pow(2, nEffect) - 1;
        // Every slot starts at 0, so effect 0 fills each even position without an explicit pass.
        final int[] indices = ACUtils.newArray(capacity, 0);

        // The original sweep sequence looks like:
        // effect_0 effect_1 effect_0 effect_2 effect_0 effect_1 effect_0 ... effect_n-1
        int powerOfTwo = 1;
        // Effect i sits at positions 2^i - 1, 2^i - 1 + 2^(i+1), and so on; for nEffect = 3 the
        // result is 0 1 0 2 0 1 0.
        for (int i = 1; i < nEffect; i++) {
            powerOfTwo *= 2;
            final int offset = powerOfTwo - 1;
            final int stepWidth = 2 * powerOfTwo;
            for (int j = offset; j < capacity; j += stepWidth) {
                indices[j] = i;
            }
        }

        return indices;
    }

    /**
     * Sort effects according to their number of parameters.
     *
     * @param vEffectsToUse
     *            Indices of the effects to sort.
     * @param vnEffectParams
     *            Number of parameters corresponding to each effect.
     * @return The effect indices in sorted order
     */
    public static int[] sortEffects(final int[] vEffectsToUse, final int[] vnEffectParams) {
        final int nEffects = vEffectsToUse.length;
        final int[] result = new int[nEffects];
        // Only the last index is checked against vnEffectParams, so this assumes vEffectsToUse is
        // ascending. When the check fails or the input is empty, an all-zero array of the input
        // length is returned.
        if (nEffects > 0 && vnEffectParams.length > ArrayUtils.back(vEffectsToUse)) {
            final List<IIPair> effectPairs = ACUtils.newList(nEffects, IIPair.class);
            for (int i = 0; i < nEffects; i++) {
                int index = vEffectsToUse[i];
                effectPairs.get(i).first = vnEffectParams[index];
                effectPairs.get(i).second = index;
            }
            // Sorting relies on the natural order of IIPair, which is keyed first on the parameter
            // count held in first.
            Collections.sort(effectPairs);

            for (int i = 0; i < nEffects; i++) {
                result[i] = effectPairs.get(i).second;
            }
        }

        return result;
    }

    /**
     * Generate best subset sweep sequence.
     * @param vSortedIndices
     *            It is a mapping between sorted effects and effects that used in model, e.g. {0, 1} means effects[0] =
     *            effects_used[1], effects[1]=effects_used[0].
     * @param vSweepSequence
     *            The sweep sequence to be updated, it will be sorted to consist of indices in effects
     * @return If the generation is successful
     */
    public static boolean generateBestSubsetSweepSequence(final int[] vSortedIndices, final int[] vSweepSequence) {
        // The sweep sequence must have exactly 2^n - 1 entries for n sorted indices; otherwise it
        // is left untouched and false is returned.
        final int nEffects = vSortedIndices.length;
        final long SeqLen = vSweepSequence.length;
        // The length is computed in long to match the stored sequence length.
        final long length = (long) Math.pow(2, nEffects) - 1;
        boolean result = nEffects > 0 && SeqLen > 0 && length == SeqLen;

        // update vSweepSequence which is accessed by it directly
        if (result) {
            final int len = vSweepSequence.length;
            // Each entry is remapped in place, so every value must be a valid position in
            // vSortedIndices.
            for (int i = 0; i < len; i++) {
                int orIndex = vSweepSequence[i];
                vSweepSequence[i] = vSortedIndices[orIndex];
            }
        }

        return result;
    }

    /**
     * Lists effects set in the bit set that are not fixed, or returns null when none remain to
     * select.
     */
    public static int[] getEffIndicesForModelSelection(final CCBitSet bitSet, final int[] vFixedEffects) {
        int[] result = null;

        final int nEffs = bitSet.size();
        // The selection count assumes every fixed effect is also set in the bit set; otherwise the
        // result array can be too small.
        final int nToSel = bitSet.inRange(0, nEffs-1) - vFixedEffects.length;
        if (nToSel > 0) {
            result = new int[nToSel];

            int index = 0;
            for (int i = 0; i < nEffs; i++) {
                if (bitSet.isIn(i) && ArrayUtils.indexOf(vFixedEffects, i) == -1) {
                    result[index++] = i;
                }
            }
        }

        return result;
    }

    /**
     * The task count is a power of two. For example, 8 slots and 10 effects give 2^3 = 8 tasks,
     * and the exponent is capped at half the effects.
     */
    public static int getNumOfMapperTasks(final int numOfSlots, final int numOfEffects) {
        int vFstEffsNum = (int)(Math.log(numOfSlots) / Math.log(2));
        if (vFstEffsNum > numOfEffects / 2) {
            vFstEffsNum = numOfEffects / 2;
        }
        final int nTasks = (int)Math.pow(2, vFstEffsNum);

        return nTasks;
    }

    /**
     * Moves the last log2(numOfTasks) effects out of vEffToSelect, mutating the list, and builds
     * one row per task. nFstEffs[0] receives that count and stays 0, with null returned, when
     * numOfTasks <= 1.
     */
    public static int[][] getFstSweepSequence(final int numOfTasks, final List<Integer> vEffToSelect, final int[] nFstEffs) {
        nFstEffs[0] = 0;

        int[][] vvSweepSequence = (int[][])null;
        if (numOfTasks > 1) {
            int nEffToSelect = vEffToSelect.size();
            nFstEffs[0] = (int)(Math.log(numOfTasks) / Math.log(2));

            List<Integer> vFstEffs = new ArrayList<Integer>();
            for (int i = nEffToSelect - nFstEffs[0]; i < nEffToSelect; i++) {
                vFstEffs.add(vEffToSelect.get(i));
            }

            // Removal runs from the end so that the earlier indices stay valid.
            for (int i = vEffToSelect.size() - 1; i >= nEffToSelect - nFstEffs[0]; i--) {
                vEffToSelect.remove(i);
            }

            int max = 1 << vFstEffs.size();
            vvSweepSequence = new int[numOfTasks][];
            for (int i = 0; i < vvSweepSequence.length; i++) {
                // -1 marks an effect that is not swept in a task; parseByteSeqToIntSeq drops these
                // entries.
                vvSweepSequence[i] = ACUtils.newArray(nFstEffs[0], -1);
            }
            // Row i marks the subset of first effects whose bits are set in i. Row 0 stays all -1,
            // and this assumes numOfTasks is a power of two equal to max.
            for (int i = 1; i < max; i++) {
                for (int j = 0; j < vFstEffs.size(); j++) {
                    if ((i & (1 << j)) != 0) {
                        vvSweepSequence[i][j] = vFstEffs.get(j);
                    }
                }
            }
        }

        return vvSweepSequence;
    }

    public static byte[][] convertIntSeqToCharSeq(final int[][] vvSweepSequence) {
        byte[][] result = (byte[][])null;

        // Returns null for null, empty, or zero-width input, judged by the first row only.
        if (vvSweepSequence != null && vvSweepSequence.length > 0 && vvSweepSequence[0].length > 0) {
            result = new byte[vvSweepSequence.length][];
            for (int i = 0; i < vvSweepSequence.length; i++) {
                result[i] = SweepSeqHelper.convertIntSeqToByteSeq(vvSweepSequence[i]);
            }
        }

        return result;
    }

    /**
     * This function converts integer sequence into byte sequence. The first
     * integer written is the sequence length, followed by the sweep sequence
     * values.
     *
     * @param seqBuf
     *            array to be converted
     * @return the converted bytes, or null on failure
     */
    public static byte[] convertIntSeqToByteSeq(final int[] seqBuf) {
        byte[] result = null;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutput = new DataOutputStream(outputStream);
        try{
            dataOutput.writeInt(seqBuf.length);
            for(int i = 0; i < seqBuf.length; i++){
                dataOutput.writeInt(seqBuf[i]);
            }
            result = outputStream.toByteArray();
        }catch (IOException e) {
            result = null;
        }

        return result;

    }

    /**
     * Reads the format written by convertIntSeqToByteSeq: a count, then that many ints. Entries of
     * -1 are skipped, and null is returned if the bytes run out.
     */
    public static int[] parseByteSeqToIntSeq(final byte[] seqBuf) {
        int[] result = null;

        try {

            DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(seqBuf));

            int length = dataInput.readInt();
            List<Integer> list = new ArrayList<Integer>(length);
            int idata;
            for (int i = 0; i < length; i++){
                idata = dataInput.readInt();
                if (idata != -1) {
                    list.add(idata);
                }
            }

            result = ACUtils.toArray(list);
        }
        catch (IOException e) {
            result = null;
        }

        return result;
    }
}
