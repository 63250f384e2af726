/*
 * Holds omega and tau together with powers of tau and their ratios to omega and omega squared.
 * These are computed once in reset so that repeated formulas can read them as fields. Only omega
 * and tau are serialized, and readObject rebuilds every derived field through reset.
 */
package com.qualara.ac.paramdistfit.mle.weibull;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class WeibullOmegaTau implements ACSerializable {
    double omega;

    double tau;

    double omegaSqr;

    double tauSqr;

    double pow3Tau;

    double pow4Tau;

    double tauSqrOmega;

    double tauSqrOmegaSqr;

    double pow4TauOmegaSqr;

    double pow3TauOmega;

    double tauOmega;

    public WeibullOmegaTau(double omega, double tau) {
        this.omega = omega;
        this.tau = tau;
        reset(omega, tau);
    }

    /**
     * Changing omega or tau other than through this method leaves the derived fields stale. A zero
     * omega makes the ratio fields infinite or NaN under floating-point division.
     */
    void reset(double omega, double tau) {
        this.omega = omega;
        this.tau = tau;
        omegaSqr = omega * omega;
        tauSqr = tau * tau;
        pow3Tau = tauSqr * tau;
        pow4Tau = pow3Tau * tau;
        tauSqrOmega = tauSqr / omega;
        tauSqrOmegaSqr = tauSqr / omegaSqr;
        pow4TauOmegaSqr = pow4Tau / omegaSqr;
        pow3TauOmega = pow3Tau / omega;
        tauOmega = tau / omega;
    }

    @Override
    public void writeObject(DataOutput out) throws IOException {
        out.writeDouble(omega);
        out.writeDouble(tau);
    }

    @Override
    public Object readObject(DataInput in) throws IOException {
        omega = in.readDouble();
        tau = in.readDouble();
        reset(omega, tau);
        return this;
    }
}
