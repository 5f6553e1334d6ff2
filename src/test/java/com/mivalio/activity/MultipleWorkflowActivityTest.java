/*
 * Checks the home screen for an account with two forms: with form 2 added under workflow 4,
 * homeIntent opens MultipleWorkflowActivity, its list shows one row per form, and tapping the
 * second row opens NLevelWorkFlowActivity with user data whose first form setting is form 2.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.userdata.UserData;
import org.junit.Test;

public class MultipleWorkflowActivityTest extends AppTestBase {

  @Test
  public void listsTheWorkflowsAndATapOpensThatWorkflowsHome() {
    backend.state.customer().formIds.add(2);
    backend.state.forms.get(2).workFlow = 4;
    MultipleWorkflowActivity offerings = launch(homeIntent());
    RecyclerView list = offerings.findViewById(R.id.rcOffering);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("Delivery", text(row(list, 1), R.id.txtTitle));
    // The tap goes to the laid-out child view, so the item's own click handler runs.
    click(list.getChildAt(1));
    Intent form = nextStarted(offerings);
    assertEquals(NLevelWorkFlowActivity.class.getName(), form.getComponent().getClassName());
    assertEquals(2, ((UserData) form.getSerializableExtra(UserData.class.getName())).getData().getFormSettings().get(0).getFormId());
  }
}
