/*
 * Places the device at a fixed latitude and longitude and starts the address fetch service once.
 * It checks that the reverse-geocoded address becomes the stored filter address and that the
 * latitude is stored with the filter location. The longitude must be sent to the backend as the
 * string "-0.1236".
 */
package com.mivalio.service;

import static org.junit.Assert.assertEquals;

import com.mivalio.AppTestBase;
import com.mivalio.location.LocationUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AddressFetchServiceTest extends AppTestBase {

  @Test
  public void lastLocationBecomesTheFilterAddress() {
    deviceAt(51.5306, -0.1236);
    Robolectric.buildService(AddressFetchService.class).create().startCommand(0, 1);
    waitFor("the address", () -> !LocationUtils.getFilterAddress(app).isEmpty());
    assertEquals("King's Cross Station, Euston Rd, London N1 9AL", LocationUtils.getFilterAddress(app));
    assertEquals(51.5306, LocationUtils.getFilterLocation(app).getLatitude(), 1e-9);
    assertEquals("-0.1236", backend.state.last("getAddressFromLatLng").get("lng"));
  }
}
