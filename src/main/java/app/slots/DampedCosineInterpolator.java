/*
 * Maps animation progress t to 1 − e^(−t/decay)·cos(frequency·t), which starts at 0 and swings
 * around 1 as it settles.
 */
package app.slots;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
    public double decay = 1.0;
    public double frequency = 10.0;

    public DampedCosineInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        double a = Math.pow(Math.E, -1d * input / decay) * -1d;
        double b = Math.cos(frequency * input);
        // With decay 0.2 and frequency 10, input 1 gives 1 − 0.0067·cos 10 ≈ 1.006.
        return (float) (a * b + 1d);
    }
}
