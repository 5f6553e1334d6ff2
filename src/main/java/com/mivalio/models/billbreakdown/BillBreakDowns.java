/*
 * Holder of one bill Data value, null until setData is called.
 */
package com.mivalio.models.billbreakdown;

public class BillBreakDowns {
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
}
