/*
 * Holder of the parsed configuration Datum, which stays null until setData is called.
 */
package com.mivalio.models.appConfiguration;

public class AppConfigurationModel {
    private Datum data;

    public Datum getData() { return data; }
    public void setData(Datum data) { this.data = data; }
}
