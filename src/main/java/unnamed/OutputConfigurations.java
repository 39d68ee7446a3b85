/*
 * Groups four collections of output settings into a value object with field-by-field equals,
 * hashCode and toString. Only postviewOutput may be null. The other three fields are dereferenced
 * directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurations {
    public final ArrayList all;
    public final LinkedHashMap deferred;
    public final PostviewOutput postviewOutput;
    public final LinkedHashMap outputSurfaceMap;

    public OutputConfigurations(ArrayList all, LinkedHashMap deferred, PostviewOutput postviewOutput, LinkedHashMap outputSurfaceMap) {
        this.all = all;
        this.deferred = deferred;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = outputSurfaceMap;
    }


    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OutputConfigurations) {
                OutputConfigurations that = (OutputConfigurations) other;
                // All four fields must match. postviewOutput is compared through
                // Comparisons.equal.
                if (this.all.equals(that.all) && this.deferred.equals(that.deferred) && Comparisons.equal(this.postviewOutput, that.postviewOutput) && this.outputSurfaceMap.equals(that.outputSurfaceMap)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    /**
     * Gives ((hash(all)*31 + hash(deferred))*31 + p)*31 + hash(outputSurfaceMap), where p is 0 for
     * a null postviewOutput. Two equal instances therefore hash alike.
     */
    public int hashCode() {
        int result = this.all.hashCode();
        result = (result * 31 + this.deferred.hashCode()) * 31;
        PostviewOutput postview = this.postviewOutput;
        int postviewHash;
        if (postview == null) {
            postviewHash = 0;
        } else {
            postviewHash = postview.hashCode();
        }

        return (result + postviewHash) * 31 + this.outputSurfaceMap.hashCode();
    }

    public String toString() {
        return "OutputConfigurations(all=" + this.all + ", deferred=" + this.deferred + ", postviewOutput=" + this.postviewOutput + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}
