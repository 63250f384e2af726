/*
 * Builds, once from ARMA coefficients, the starting quantities for a Kalman filter on this model:
 * the H vector of recursion weights, its outer product HH', and an initial covariance Pi formed
 * from ARMARec.acf values minus products of those weights. The getters return the stored objects
 * themselves, so changes a caller makes to them show up here.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.tsc.model.DSymMat;

@FromCppClass("KalmanInit")
public class KalmanInit {
    private double[] fHVector;
    private DSymMat fHHt;
    private DSymMat fPiMatrix;


    public KalmanInit(double[] iPhi, double[] iTheta)
    {
        fHHt = new DSymMat();
        fPiMatrix = new DSymMat();

        int i, j, k;

        double [] phi = iPhi;
        double [] theta = iTheta;

        int np = phi.length;
        int nq = theta.length;

        // nR = max(np, nq + 1) weights are computed; H keeps max(np, nq) of them and drops the
        // leading 1.
        int nR = np > nq ? np : nq + 1;
        int maxPQ = np > nq ? np : nq;

        fHVector = new double[maxPQ];

        double [] tmpH = ArrayUtils.newArray(1.0, (int) nR);

        for (j = 1; j < nR; j++) {
            double tmp = j <= nq ? theta[j - 1] : 0.0;

            for (k = 0; k < j && k < np; k++) {
                tmp += phi[k] * tmpH[j - k - 1];
            }

            tmpH[j] = tmp;
            fHVector[j - 1] = tmpH[j];
        }

        // When np > nq the loop stops one entry short, so the last entry comes from the phi
        // recursion alone, since theta has no term at that lag.
        if (maxPQ == nR) {
            fHVector[maxPQ - 1] = 0.0;

            for (k = 0; k < np; k++) {
                fHVector[maxPQ - 1] += phi[k] * tmpH[np - 1 - k];
            }
        }

        fHHt.Resize(maxPQ, maxPQ);

        for (i = 0; i < maxPQ; i++) {
            for (j = 0; j <= i; j++) {
                fHHt.set(i, j, fHVector[i] * fHVector[j]);
            }
        }

        fPiMatrix.Resize(maxPQ, maxPQ);

        VADouble gamma = new VADouble(maxPQ + 1);

        ARMARec.acf(phi, theta, maxPQ + 1, gamma);

        // Pi(i, j) = gamma(i − j) − Σ over k ≤ j of h_k·h_{k+i−j}; only the lower triangle is set.
        for (i = 0; i < maxPQ; i++) {
            for (j = 0; j <= i; j++) {
                double tmp = gamma.get(i - j);

                for (k = 0; k <= j; k++) {
                    tmp -= tmpH[k] * tmpH[k + i - j];
                }

                fPiMatrix.set(i, j, tmp);
            }
        }
    }


    public double[] GetH()
    {
        return fHVector;
    }

    public DSymMat GetPi()
    {
        return fPiMatrix;
    }

    public DSymMat GetHHT()
    {
        return fHHt;
    }
}
