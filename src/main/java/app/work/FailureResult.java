/*
 * Result subtype for failure whose output data is always Data.EMPTY; two instances are equal when
 * their classes match exactly and their output data is equal.
 */
package app.work;

import androidx.work.Data;

public final class FailureResult extends Result {
    public final Data outputData;

    public FailureResult() {
        super();
        Data data = Data.EMPTY;
        this.outputData = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || FailureResult.class != other.getClass()) {
            return false;
        }
        return this.outputData.equals(((FailureResult) other).outputData);
    }

    @Override
    public int hashCode() {
        // Combines the class name's hash times 31 with the data hash, so equal instances get equal
        // hashes.
        return (FailureResult.class.getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
