// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (library not served by any registry).
package rangeseek;

/** Told the selected (min, max) pair of a range slider whenever it changes. */
public interface PairCallback {
    void setValues(Number min, Number max);
}
