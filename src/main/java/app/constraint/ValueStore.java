package app.constraint;

import java.util.Arrays;

/**
 * Keeps four sets of paired parallel arrays, each with its own count. Every add writes both arrays
 * of a pair at the same index, so a pair's arrays must stay the same length.
 */
public final class ValueStore {

    public String[] stringArray;

    public int[] intArray2;

    public float[] floatArray;

    public int[] intArray;

    public boolean[] booleanArray;

    public int[] intArray3;

    public int stringArrayCount;

    public int intArrayCount;

    public int booleanArrayCount;

    public void addIntFloat(int i, float f) {
        // Only the int array's length is checked, so the float array must start at least as long.
        // Both must start non-empty, because doubling a zero length still gives zero.
        if (intArrayCount >= intArray.length) {
            intArray = Arrays.copyOf(intArray, intArray.length * 2);
            floatArray = Arrays.copyOf(floatArray, floatArray.length * 2);
        }
        intArray[intArrayCount] = i;
        // The count advances only on the second write, so both slots of the pair share one index.
        floatArray[intArrayCount++] = f;
    }

    public int[] intKeys;

    public int[] intValues;

    public int intPairCount;

    /**
     * Same growth rule as addIntFloat, applied to intKeys and intValues.
     */
    public void addIntInt(int i, int i2) {
        if (intPairCount >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        intKeys[intPairCount] = i;
        intValues[intPairCount++] = i2;
    }

    public void addIntString(int i, String str2) {
        if (stringArrayCount >= intArray2.length) {
            intArray2 = Arrays.copyOf(intArray2, intArray2.length * 2);
            stringArray = Arrays.copyOf(stringArray, stringArray.length * 2);
        }
        intArray2[stringArrayCount] = i;
        stringArray[stringArrayCount++] = str2;
    }

    public void addIntBoolean(int i, boolean z) {
        if (booleanArrayCount >= intArray3.length) {
            intArray3 = Arrays.copyOf(intArray3, intArray3.length * 2);
            booleanArray = Arrays.copyOf(booleanArray, booleanArray.length * 2);
        }
        intArray3[booleanArrayCount] = i;
        booleanArray[booleanArrayCount++] = z;
    }
}
