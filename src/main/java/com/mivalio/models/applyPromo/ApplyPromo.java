/*
 * Holder of one VendorPromos value, null until setData is called.
 */
package com.mivalio.models.applyPromo;

import com.mivalio.models.userdata.VendorPromos;

public class ApplyPromo {
    private VendorPromos data;

    public VendorPromos getData() { return data; }
    public void setData(VendorPromos data) { this.data = data; }
}
