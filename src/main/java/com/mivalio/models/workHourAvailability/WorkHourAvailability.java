/*
 * Holds one work-hour Data object through a getter and setter.
 */
package com.mivalio.models.workHourAvailability;

public class WorkHourAvailability {
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
}
