/*
 * Tests the N-level catalogue: category levels, paged product lists, the cart kept in the static
 * selected-product list of Dependencies, and how the cart passes to the checkout form and back.
 * Setup signs in an account whose only form is 2, empties the cart and fixes the device position.
 * home() then starts the launcher, runs the address service it queued until a filter address
 * exists, and follows to the first catalogue level. Each level is its own NLevelWorkFlowActivity
 * started by the one above, so tests walk down with click, follow and row, which scrolls until the
 * named row is bound.
 */
package com.mivalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.State;
import com.google.android.material.tabs.TabLayout;
import com.mivalio.AppTestBase;
import com.mivalio.R;
import com.mivalio.appdata.Dependencies;
import com.mivalio.location.LocationUtils;
import com.mivalio.models.userdata.UserData;
import com.mivalio.service.AddressFetchService;
import com.mivalio.utility.Font;
import com.mivalio.utility.Utils;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class NLevelWorkFlowActivityTest extends AppTestBase {

  /** Jane's account has only the N-level shop form; her device is at the British Museum. */
  @Before
  public void shopAccountAndDevicePlace() {
    signedIn();
    // With form 2 as its only form, the account is an N-level one, so the launcher opens the
    // catalogue.
    backend.state.customer().formIds.set(0, 2);
    // The cart list is static and outlives each test, so it is emptied here to keep one test's
    // cart out of the next.
    Dependencies.getSelectedProductsArrayList().clear();
    deviceAt(51.5194, -0.1270);
  }

  /** Starts the app from its icon (with the address service it starts) and opens the home screen. */
  private NLevelWorkFlowActivity home() {
    LauncherActivity launcher = launch(launcherIntent());
    // Robolectric does not run started services, so the one the launcher queued is built from its
    // intent and given one start command by hand.
    Robolectric.buildService(AddressFetchService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    // Waits until the service has stored a filter address before following to the home screen.
    waitFor("the device's address", () -> !LocationUtils.getFilterAddress(app).isEmpty());
    return follow(launcher);
  }

  private static RecyclerView list(Activity a) {
    return a.findViewById(R.id.rvNLevelWorkFlowList);
  }

  /** The row that shows the name, scrolled into view. */
  private static View row(Activity a, String name) {
    RecyclerView rv = list(a);
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      // Scrolling to each position and drawing a frame binds its holder; without that,
      // findViewHolderForAdapterPosition returns null for rows off screen.
      rv.scrollToPosition(i);
      frame();
      View row = rv.findViewHolderForAdapterPosition(i).itemView;
      if (name.equals(text(row, R.id.tvDescription1))) return row;
    }
    // Reached only when no bound row's tvDescription1 equals the name.
    throw new AssertionError("no row " + name);
  }

  /** Food, then Pizza: the products of the Pizza category. */
  private NLevelWorkFlowActivity pizzas() {
    NLevelWorkFlowActivity home = home();
    click(row(home, "Food"));
    NLevelWorkFlowActivity food = follow(home);
    click(row(food, "Pizza"));
    NLevelWorkFlowActivity pizzas = follow(food);
    // Waits until the product list has an adapter before any row is looked up.
    waitFor("the products", () -> list(pizzas).getAdapter() != null);
    return pizzas;
  }

  @Test
  public void anNLevelAccountLandsOnTheCatalogue() {
    NLevelWorkFlowActivity home = home();
    // The category request must carry form_id 2, and the top level shows the two root categories.
    assertEquals("2", backend.state.last("getNLevelCategories").get("form_id"));
    assertEquals(2, list(home).getAdapter().getItemCount());
    row(home, "Food");
    row(home, "Drinks");
    click(home, R.id.llBack); // the menu button of the first screen opens the side menu
    DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
    frame();
    drawer.computeScroll(); // the slide, which a drawn frame would run
    assertTrue(drawer.isDrawerVisible(Gravity.START));
  }

  @Test
  public void aCategoryOpensItsSubLevel() {
    NLevelWorkFlowActivity home = home();
    click(row(home, "Drinks"));
    Intent next = shadowOf(home).getNextStartedActivity();
    // Drinks opens level 1 with parent id 20 and passes the user data on; that sub-level lists its
    // two children.
    assertEquals(1, next.getIntExtra("category_level", 0));
    assertEquals(20, (int) next.getIntegerArrayListExtra("parent_id").get(0));
    assertEquals("jane@example.com", ((UserData) next.getSerializableExtra(UserData.class.getName())).getData().getVendorDetails().getEmail());
    NLevelWorkFlowActivity drinks = launch(next);
    assertEquals(2, list(drinks).getAdapter().getItemCount());
    row(drinks, "Juices");
    row(drinks, "Coffee");
  }

  @Test
  public void productsLoadAndTheNextPageLoadsOnScrolling() {
    NLevelWorkFlowActivity pizzas = pizzas();
    // Page 1 of category 11 gives 10 products; scrolling far down asks for page 2, which adds 2
    // more for 12.
    assertEquals("11", backend.state.last("getProductCatalogue").get("parent_category_id"));
    assertEquals("1", backend.state.last("getProductCatalogue").get("page_no"));
    assertEquals(10, list(pizzas).getAdapter().getItemCount());
    assertEquals("Pizza from the shop", text(row(pizzas, "Margherita"), R.id.tvDescription2));
    // A frame first lays out the list, so the scroll can reach its end and trigger the next page.
    frame();
    list(pizzas).scrollBy(0, 10000);
    waitFor("page 2", () -> list(pizzas).getAdapter().getItemCount() == 12);
    assertEquals("2", backend.state.last("getProductCatalogue").get("page_no"));
    // Two catalogue requests in all: page 1 was not fetched again and page 2 was asked for once.
    assertEquals(2, backend.state.count("getProductCatalogue"));
    frame();
    // The no-product view stays hidden once products are listed.
    assertEquals(View.GONE, pizzas.findViewById(R.id.rlNoProduct).getVisibility());
  }

  @Test
  public void aNextPageKeepsTheCartsQuantitiesInTheRowsAndAddGoesOnFromThem() {
    NLevelWorkFlowActivity pizzas = pizzas();
    click(row(pizzas, "Margherita").findViewById(R.id.tvAddButton));
    // The add button puts in one Margherita and the plus raises it to 2.
    click(row(pizzas, "Margherita").findViewById(R.id.ivAddButton));
    frame();
    list(pizzas).scrollBy(0, 10000);
    waitFor("page 2", () -> list(pizzas).getAdapter().getItemCount() == 12);
    // After page 2 rebinds the rows, Margherita still shows the cart's quantity of 2, and one more
    // plus takes the cart entry to 3.
    assertEquals("2", text(row(pizzas, "Margherita"), R.id.tvProductQuantity));
    click(row(pizzas, "Margherita").findViewById(R.id.ivAddButton));
    assertEquals(3, Dependencies.getSelectedProductsArrayList().get(0).getSelectedQuantity());
  }

  @Test
  public void addAndRemoveAProductAndTheTotalFollows() {
    NLevelWorkFlowActivity pizzas = pizzas();
    View bar = pizzas.findViewById(R.id.rlTotalQuantity);
    assertEquals(View.GONE, bar.getVisibility());
    click(row(pizzas, "Margherita").findViewById(R.id.tvAddButton));
    click(row(pizzas, "Margherita").findViewById(R.id.ivAddButton));
    click(row(pizzas, "Four Cheese").findViewById(R.id.tvAddButton));
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertEquals("2", text(row(pizzas, "Margherita"), R.id.tvProductQuantity));
    assertEquals("Checkout (3 items)", text(pizzas, R.id.tvTotalQuantity));
    // Two Margherita and one Four Cheese make 26.00, and Four Cheese alone is 10.00 below, so one
    // Margherita costs 8.00.
    assertEquals(Utils.getCurrencyCode() + "26.00", text(pizzas, R.id.tvSubTotal));
    click(row(pizzas, "Margherita").findViewById(R.id.ivMinusButton));
    click(row(pizzas, "Margherita").findViewById(R.id.ivMinusButton));
    // Two minuses take Margherita from 2 to 0 and out of the cart; one item left gives the
    // singular label.
    assertEquals("Checkout (1 item)", text(pizzas, R.id.tvTotalQuantity));
    assertEquals(Utils.getCurrencyCode() + "10.00", text(pizzas, R.id.tvSubTotal));
    click(row(pizzas, "Four Cheese").findViewById(R.id.ivMinusButton));
    // The last minus empties the cart, which hides the bar and leaves the shared list empty.
    assertEquals(View.GONE, bar.getVisibility());
    assertEquals(0, Dependencies.getSelectedProductsArrayList().size());
  }

  @Test
  public void bookNowOpensTheFormWithTheCart() {
    NLevelWorkFlowActivity pizzas = pizzas();
    click(row(pizzas, "Veggie").findViewById(R.id.tvAddButton));
    click(pizzas, R.id.rlTotalQuantity);
    ShadowActivity.IntentForResult started = shadowOf(pizzas).getNextStartedActivityForResult();
    Intent form = started.intent;
    assertEquals(CheckOutActivity.class.getName(), form.getComponent().getClassName());
    // The form opens for a result under code 515, and the pickup latitude is the device position
    // from setup.
    assertEquals(515, started.requestCode);
    assertEquals(51.5194, form.getDoubleExtra("pickup_latitude", 0), 1e-9);
    assertEquals("Veggie", Dependencies.getSelectedProductsArrayList().get(0).getName());
  }

  @Test
  public void aSoldOutProductCannotBeAddedAndTheStockLimitsTheQuantity() {
    NLevelWorkFlowActivity pizzas = pizzas();
    View pepperoni = row(pizzas, "Pepperoni");
    // Pepperoni is sold out: its badge shows and its add button is disabled.
    assertEquals(View.VISIBLE, pepperoni.findViewById(R.id.tvSoldOut).getVisibility());
    assertFalse(pepperoni.findViewById(R.id.tvAddButton).isEnabled());
    click(row(pizzas, "Margherita").findViewById(R.id.tvAddButton));
    for (int i = 0; i < 5; i++) click(row(pizzas, "Margherita").findViewById(R.id.ivAddButton)); // 5 in stock
    // One add and five pluses try for 6, but with 5 in stock the quantity stays at 5 and the
    // refused plus shows the snackbar.
    assertEquals("5", text(row(pizzas, "Margherita"), R.id.tvProductQuantity));
    assertEquals(app.getString(R.string.cannot_add_product), snackbar(pizzas));
  }

  @Test
  public void theFormOpenedFromTheCatalogueShowsTheCartsSubtotal() {
    NLevelWorkFlowActivity pizzas = pizzas();
    click(row(pizzas, "Veggie").findViewById(R.id.tvAddButton));
    click(row(pizzas, "Veggie").findViewById(R.id.ivAddButton));
    click(pizzas, R.id.rlTotalQuantity);
    CheckOutActivity form = launch(shadowOf(pizzas).getNextStartedActivityForResult().intent);
    // Two Veggie make 22.00, so one costs 11.00; the form shows that both as the subtotal and on
    // the cart action.
    assertEquals(Utils.getCurrencyCode() + "22.00", text(form, R.id.tvSubTotal));
    assertEquals(Utils.getCurrencyCode() + "22.00", text(form, R.id.tvCartAction));
  }

  /** The cart emptied on the form: back on the catalogue the rows and the bar show it. */
  @Test
  public void theCartEmptiedOnTheFormShowsBackOnTheCatalogue() {
    NLevelWorkFlowActivity pizzas = pizzas();
    click(row(pizzas, "Veggie").findViewById(R.id.tvAddButton));
    click(pizzas, R.id.rlTotalQuantity);
    Intent formIntent = shadowOf(pizzas).getNextStartedActivityForResult().intent;
    CheckOutActivity form = launch(formIntent);
    click(form, R.id.rlCartHeader); // opens the cart
    frame();
    RecyclerView cart = form.findViewById(R.id.rvCart);
    // The cart's only row is Veggie at 1, so its minus empties the cart.
    click(cart.getChildAt(0).findViewById(R.id.ibMinusButton));
    shadowOf(form).setIsTaskRoot(false); // the catalogue is below it
    form.onBackPressed();
    // The form's result is handed to the catalogue by hand under the intent that started the form;
    // the catalogue must then show the emptied cart.
    shadowOf(pizzas).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    assertEquals(View.GONE, pizzas.findViewById(R.id.rlTotalQuantity).getVisibility());
    assertEquals(View.VISIBLE, row(pizzas, "Veggie").findViewById(R.id.tvAddButton).getVisibility());
  }

  /** Without the map (getMapAsync never answers here) map-layout entries are rows: a tap on a product's image puts it in the cart or takes it out. */
  @Test
  public void mapLayoutProductsToggleInAndOutOfTheCart() {
    State.Form shop = backend.state.forms.get(2);
    // Sets layoutType 5 on the categories under Drinks (parent 20) and on every product; the null
    // check skips root categories, whose null parentId would fail to unbox in the == test.
    for (State.Category c : shop.categories) if (c.parentId != null && c.parentId == 20) c.layoutType = 5;
    for (State.Product p : shop.products) p.layoutType = 5;
    NLevelWorkFlowActivity home = home();
    click(row(home, "Drinks"));
    NLevelWorkFlowActivity drinks = follow(home);
    click(row(drinks, "Coffee"));
    NLevelWorkFlowActivity coffee = follow(drinks);
    waitFor("the products", () -> list(coffee).getAdapter() != null);
    // A tap on the image adds Latte to the cart without showing the total bar, and a second tap
    // takes it out.
    click(row(coffee, "Latte").findViewById(R.id.rlNLevelImageParent));
    assertEquals("Latte", Dependencies.getSelectedProductsArrayList().get(0).getName());
    assertEquals(View.GONE, coffee.findViewById(R.id.rlTotalQuantity).getVisibility());
    click(row(coffee, "Latte").findViewById(R.id.rlNLevelImageParent));
    assertEquals(0, Dependencies.getSelectedProductsArrayList().size());
  }

  /**
   * The Food tab holds the tabs of its own level (Pizza, Burgers), whose pages list their products.
   * A tab's title takes the font of its category's first line (style 1, semibold): Food alone, as every other category has the same style.
   */
  @Test
  public void menuLevelsShowTheirTabsInsideTheParentTab() {
    List<State.Category> categories = backend.state.forms.get(2).categories;
    // Keeps only Food (id 10) and its direct children; parentId is tested for null first so that
    // the != test never unboxes null.
    categories.removeIf(c -> c.id != 10 && (c.parentId == null || c.parentId != 10));
    for (State.Category c : categories) c.layoutType = 4;
    NLevelWorkFlowActivity home = home();
    frame();
    // Child 1 of the first tab's view is its title TextView, read here for its text and typeface.
    TextView title = (TextView) ((ViewGroup) ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).view).getChildAt(1);
    assertEquals("Food", title.getText().toString());
    assertEquals(Font.getTypeFaceNLevel(app, 1), title.getTypeface());
    ViewPager outer = home.findViewById(R.id.viewPager);
    // The outer pager holds one page, Food, and that page has its own TabLayout and ViewPager for
    // the level below.
    assertEquals(1, outer.getChildCount());
    View food = outer.getChildAt(0);
    TabLayout tabs = food.findViewById(R.id.tabLayout);
    assertEquals("Pizza", tabs.getTabAt(0).getText().toString());
    ViewPager inner = food.findViewById(R.id.viewPager);
    // Both inner pages, Pizza and Burgers, are created as children of the inner pager.
    assertEquals(2, inner.getChildCount());
    RecyclerView pizzas = inner.getChildAt(0).findViewById(R.id.rvNLevelWorkFlowList);
    // The Pizza page's list must fill with its 10 products; the frame after it lays out the rows,
    // so child 0 exists.
    waitFor("the pizzas", () -> pizzas.getAdapter() != null && pizzas.getAdapter().getItemCount() == 10);
    frame();
    click(pizzas.getChildAt(0).findViewById(R.id.tvAddButton));
    // Adding from the inner page shows the total bar inside that page.
    assertEquals(View.VISIBLE, inner.getChildAt(0).findViewById(R.id.rlTotalQuantity).getVisibility());
  }
}
