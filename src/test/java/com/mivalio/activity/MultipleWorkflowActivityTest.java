package com.mivalio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.models.userdata.UserData;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MultipleWorkflowActivityTest extends AppTestBase {

  @Test
  public void listsTheWorkflowsAndATapOpensTheFormWithThatWorkflow() {
    backend.state.customer().formIds.add(2);
    backend.state.forms.get(2).workFlow = 4;
    signedIn();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    MultipleWorkflowActivity offerings = follow(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
    RecyclerView list = offerings.findViewById(R.id.rcOffering);
    assertEquals(2, list.getAdapter().getItemCount());
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    assertEquals("Delivery", ((TextView) list.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
    click(list.getChildAt(1));
    Intent form = nextStarted(offerings);
    assertEquals(CheckOutActivity.class.getName(), form.getComponent().getClassName());
    assertEquals(2, ((UserData) form.getSerializableExtra(UserData.class.getName())).getData().getFormSettings().get(0).getFormId());
  }
}
