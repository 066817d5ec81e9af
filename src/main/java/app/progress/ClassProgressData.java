/*
 * Mutable record of which course module is being tracked for progress reporting, plus the report
 * interval in milliseconds and a pause flag. equals, hashCode and toString all cover the same five
 * fields, so two instances compare equal only when every field matches.
 */
package app.progress;

public final class ClassProgressData {
    public int currentModelId=0;
    public int currentCourseId=0;
    public int currentModelType=0;
    /**
     * Used as both the first delay and the period when the timer is scheduled, so 3000 means a
     * report every three seconds.
     */
    public long reportIntervalTime=3000L;
    public boolean isPause=false;


    public ClassProgressData(int defaultMask) {
    }

    public ClassProgressData( ) {
        this(0);
    }

    public String toString() {
        return "ClassProgressData(currentModelId=" + this.currentModelId + ", currentCourseId=" + this.currentCourseId + ", currentModelType=" + this.currentModelType + ", reportIntervalTime=" + this.reportIntervalTime + ", isPause=" + this.isPause + ")";
    }

    /**
     * Folds the fields with multiplier 31. With defaults the chain is 0, 0, 0, then (3000+0)*31 =
     * 93000, and the pause flag adds 1, giving 93001 when paused.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.currentModelId) * 31;
        result = (Integer.hashCode(this.currentCourseId) + result) * 31;
        result = (Integer.hashCode(this.currentModelType) + result) * 31;
        result = (Long.hashCode(this.reportIntervalTime) + result) * 31;
        int pause = this.isPause ? 1 : 0;
        return result + (pause != 0 ? 1 : pause);
    }

    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type returns false; otherwise the
        // fields are compared one by one.
        if (this != other) {
            if (other instanceof ClassProgressData) {
                ClassProgressData data = (ClassProgressData)other;
                if (this.currentModelId != data.currentModelId) {
                    return false;
                }

                if (this.currentCourseId != data.currentCourseId) {
                    return false;
                }

                if (this.currentModelType != data.currentModelType) {
                    return false;
                }

                if (this.reportIntervalTime != data.reportIntervalTime) {
                    return false;
                }

                if (this.isPause != data.isPause) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
