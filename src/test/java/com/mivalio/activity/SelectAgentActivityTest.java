/*
 * Follows one order from the task form through the agent list to the payment screen. It builds the
 * form's launch intent by hand, adds a delivery, fills the fields and proceeds. It then picks the
 * first of three agents and checks what the payment intent carries.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.userdata.UserData;
import java.util.ArrayList;
import java.util.Map;
import org.junit.Test;

public class SelectAgentActivityTest extends AppTestBase {

  @Test
  public void thePickedAgentGoesOnToPaymentAsFleetIdWithTheTaskExtras() {
    // Switches the customer's first form id to 2 and turns on showServiceProvider, so that
    // proceeding leads to the agent list rather than straight to payment.
    backend.state.customer().formIds.set(0, 2);
    backend.state.config.showServiceProvider = 1;
    Intent catalogue = homeIntent();
    // the extras NLevelWorkFlowFragment puts when the cart goes on to the form
    Intent checkout = new Intent().putExtra(UserData.class.getName(), catalogue.getSerializableExtra(UserData.class.getName()))
        .putExtra("pickup_latitude", 0d).putExtra("pickup_longitude", 0d).putExtra("pickup_address", "")
        .putExtra("category_level", 1).putIntegerArrayListExtra("parent_id", new ArrayList<>());
    CheckOutActivity form = launch(CheckOutActivity.class, checkout);
    // The form loads its rows and fields after launch; filling them any earlier would find no
    // views.
    waitFor("the rows and their fields", () -> pickup(form) != null && field(pickup(form), 0) != null);
    click(form, R.id.tvAddDelivery);
    fillIn(form);
    click(form, R.id.tvProceedToPay);
    SelectAgentActivity agents = follow(form);
    RecyclerView list = agents.findViewById(R.id.rvServiceProviders);
    waitFor("the agents", () -> list.getAdapter().getItemCount() == 3);
    click(row(list, 0));
    click(agents, R.id.tvContinue);
    Intent pay = nextStarted(agents);
    assertEquals(MakePaymentActivity.class.getName(), pay.getComponent().getClassName());
    // The chosen agent's id is passed as a string under "fleet_id", here "301" for the first agent
    // the backend lists.
    assertEquals("301", pay.getStringExtra("fleet_id"));
    Bundle extras = pay.getExtras();
    assertNotNull(extras.getParcelable("send_payment"));
    // "has_delivery" is "1" because a delivery was added on the form before proceeding.
    assertEquals("1", ((Map<?, ?>) extras.getSerializable(CheckOutActivity.class.getName())).get("has_delivery"));
  }
}
