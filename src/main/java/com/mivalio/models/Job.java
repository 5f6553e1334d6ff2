/*
 * Parcelable pair of a job id and a job type. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them, and CREATOR lets Android rebuild a Job from an Intent extra.
 */
package com.mivalio.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A job of a multi-task booking, handed to the task details screen in the "job_list" extra.
 */
public class Job implements Parcelable {
    private Integer jobId;
    private int jobType;

    public Job() {
    }

    public Job(int jobId, int jobType) {
        this.jobId = jobId;
        this.jobType = jobType;
    }

    protected Job(Parcel in) {
        // readValue pairs with writeValue below, which also records null, so a Job without an id
        // comes back with a null id. Reordering either side alone shifts the int that follows.
        jobId = (Integer) in.readValue(Integer.class.getClassLoader());
        jobType = in.readInt();
    }

    public Integer getJobId() { return jobId; }
    public void setJobId(Integer jobId) { this.jobId = jobId; }
    public void setJobType(int jobType) { this.jobType = jobType; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(jobId);
        dest.writeInt(jobType);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) { return new Job(in); }

        @Override
        public Job[] newArray(int size) { return new Job[size]; }
    };
}
