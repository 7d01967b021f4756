/*
 * Each test logs in and moves through the shop, item detail, cart and checkout screens by clicks.
 * It checks what they show and the order lines the test server receives, read back with
 * orderLines(). Amounts follow from the prices seen here: flour 800 on sale, mango 200 on sale,
 * rice 1200, and a 450 product. Delivery adds 100 below a cart of 1000 and is free from 1000 on.
 */
package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.altanor.Authantication.LoginActivity;
import com.altanor.singleton.Singleton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Shop, item detail, cart and checkout, through the screens as MainActivity joins them.
 */
public class ShopCheckoutTest extends ShopTestBase {

    @Test
    public void shopShowsEachCategoryWithItsProductsAndOpensTheirDetailAndMyOrders() {
        MainActivity main = login();
        // Back leaves the shop before its answers arrive.
        FragmentManager screens = main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager();
        // Running pending transactions after each step makes the shop fragment actually attach and
        // then pop before its answers are handled; settle runs before the shop opens again.
        click(main, R.id.nav_shop);
        screens.executePendingTransactions();
        main.onBackPressed();
        screens.executePendingTransactions();
        settle();
        click(main, R.id.nav_shop);
        // The shop builds one section per category, two here, each with a title and its own
        // product RecyclerView.
        waitFor(() -> main.findViewById(R.id.shopProductLinearLayout) != null
                && ((ViewGroup) main.findViewById(R.id.shopProductLinearLayout)).getChildCount() == 2);
        ViewGroup sections = main.findViewById(R.id.shopProductLinearLayout);
        // Sections are keyed by title because their order on screen is not asserted.
        Map<String, RecyclerView> rows = new HashMap<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            rows.put(text(sections.getChildAt(i), R.id.productTitle), sections.getChildAt(i).findViewById(R.id.productRecyclerView));
        }
        assertEquals(Set.of("Daily Needs", "Drinks"), rows.keySet());
        RecyclerView dailyNeeds = rows.get("Daily Needs");
        // Daily Needs holds three products, and the first opens the rice detail.
        assertEquals(3, dailyNeeds.getAdapter().getItemCount());
        waitFor(() -> dailyNeeds.findViewHolderForAdapterPosition(0) != null);
        dailyNeeds.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> main.findViewById(R.id.productDesc) != null);
        assertEquals("Basmati Rice 5kg", text(main, R.id.productDesc));

        // myOrderBtn switches the bottom navigation to nav_myOrder, and with no orders placed the
        // list shows "No Order Found".
        click(main, R.id.nav_shop);
        waitFor(() -> main.findViewById(R.id.myOrderBtn) != null);
        click(main, R.id.myOrderBtn);
        waitFor(() -> main.findViewById(R.id.orderRecyclerView) != null && main.findViewById(R.id.textEmpty).isShown());
        assertEquals(R.id.nav_myOrder, ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
        assertEquals("No Order Found", text(main, R.id.textEmpty));
    }

    @Test
    public void itemDetailShowsTheSalePriceCountsTheViewAndAddsOnce() {
        MainActivity main = login();
        click(row(main, R.id.onSaleRecyclerView, 0), R.id.productImage);
        waitFor(() -> main.findViewById(R.id.productDesc) != null);
        assertEquals("Wheat Flour 10kg", text(main, R.id.productDesc));
        // Flour's detail shows the sale price 800.0 and 9.0 points for one unit; plusTyres makes 2
        // units and doubles the points to 18.0.
        assertEquals("800.0", text(main, R.id.productPrice));
        assertEquals("9.0", text(main, R.id.points));
        click(main, R.id.plusTyres);
        assertEquals("2", text(main, R.id.ProductQuantityTyres));
        assertEquals("18.0", text(main, R.id.points));

        // AddToCart adds both units and shows the cart: 2 × 800 = 1600.0, above 1000, so no
        // delivery charge is added.
        click(main, R.id.AddToCart);
        assertEquals("2", cartQuantity("102"));
        row(main, R.id.cartRecyclerView, 0);
        assertEquals("1600.0", text(main, R.id.totalPrice));

        // Viewing flour counts a view, which puts it at the top of most-viewed.
        click(main, R.id.nav_home);
        assertEquals("Wheat Flour 10kg", text(row(main, R.id.mostViewsRecyclerView, 0), R.id.productTitle));
        click(row(main, R.id.onSaleRecyclerView, 0), R.id.productImage);
        waitFor(() -> main.findViewById(R.id.productDesc) != null);
        // A second AddToCart of a product already in the cart raises an AlertDialog whose positive
        // button opens the cart with the quantity still 2.
        click(main, R.id.AddToCart);
        AlertDialog already = (AlertDialog) ShadowDialog.getLatestDialog();
        already.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.findViewById(R.id.cartRecyclerView) != null);
        assertEquals("2", cartQuantity("102"));
    }

    @Test
    public void itemDetailKeepsThePointsWhenTheAppComesBackFromItsSavedState() {
        MainActivity main = login();
        click(row(main, R.id.onSaleRecyclerView, 0), R.id.productImage);
        waitFor(() -> main.findViewById(R.id.productDesc) != null);
        // As after the system ended the app in the background: the saved state comes back through a Parcel.
        Bundle saved = new Bundle();
        // The Bundle is written to a Parcel and read back, so only state that survives parcelling
        // reaches the new activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Rebuilding MainActivity from that Bundle must bring back the detail screen with its text
        // and 9.0 points.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(parcel.readBundle(getClass().getClassLoader())).get();
        assertEquals("Wheat Flour 10kg", text(restored, R.id.productDesc));
        assertEquals("9.0", text(restored, R.id.points));
    }

    @Test
    public void cartPlusMinusAndDeleteUpdateRowsTotalsAndCounter() {
        MainActivity main = login();
        // Flour 800 plus mango 200 makes 1000.0 with free delivery; PlusOne gives 1800.0 and
        // MinusOne returns to 1000.0.
        click(row(main, R.id.onSaleRecyclerView, 0), R.id.AddToCart);
        click(row(main, R.id.onSaleRecyclerView, 1), R.id.AddToCart);
        click(main, R.id.nav_cart);
        View flour = row(main, R.id.cartRecyclerView, 0);
        row(main, R.id.cartRecyclerView, 1);
        assertEquals("1000.0", text(main, R.id.totalPrice));
        assertEquals("Free", text(main, R.id.deliveryCharge));

        click(flour, R.id.PlusOne);
        assertEquals("2", cartQuantity("102"));
        assertEquals("1800.0", text(main, R.id.totalPrice));
        click(flour, R.id.MinusOne);
        assertEquals("1", cartQuantity("102"));
        assertEquals("1000.0", text(main, R.id.totalPrice));

        // Deleting flour removes it outright: mango's 200 plus the 100 charge shows 300.0, and the
        // counter drops to 1.
        click(flour, R.id.deleteItem);
        assertNull(cartQuantity("102"));
        assertEquals("1", MainActivity.mcartcounter.getText().toString());
        row(main, R.id.cartRecyclerView, 0);
        assertEquals("300.0", text(main, R.id.totalPrice));
        assertEquals("100", text(main, R.id.deliveryCharge));
    }

    @Test
    public void aCartLongerThanTheScreenTotalsEveryRowAndSubmitsThatTotalAfterARowGoesToZero() {
        MainActivity main = login();
        // All five most-viewed products go in at one unit each, 2770.0 in all, more rows than fit
        // on screen.
        for (int i = 0; i < 5; i++) {
            click(row(main, R.id.mostViewsRecyclerView, i), R.id.AddToCart);
        }
        click(main, R.id.nav_cart);
        View rice = row(main, R.id.cartRecyclerView, 0);
        assertEquals("2770.0", text(main, R.id.totalPrice));
        // MinusOne on rice takes it from 1 to 0 and removes it: 2770 − 1200 = 1570, and Bath Soap
        // moves up from row 4 to row 3.
        click(rice, R.id.MinusOne);
        assertEquals("Bath Soap", text(row(main, R.id.cartRecyclerView, 3), R.id.ItemNameFromCart));
        row(main, R.id.cartRecyclerView, 0);
        assertEquals("1570.0", text(main, R.id.totalPrice));

        click(main, R.id.next);
        waitFor(() -> main.findViewById(R.id.order_submit) != null);
        click(main, R.id.order_submit);
        // Four products remain, so four lines are sent, and the first carries 1570, the total over
        // every row, not only those on screen.
        waitFor(() -> orderLines().size() == 4);
        assertEquals(1570, orderLines().get(0).getAsJsonObject().get("Order_Total_Amount").getAsInt());
    }

    @Test
    public void aSaleProductAddedOnHomeIsOrderedAtItsSalePrice() {
        MainActivity main = login();
        // Mango is sent at its sale rate 200, and the order total adds the 100 charge to make 300.
        checkout(main, 2);
        click(main, R.id.order_submit);
        waitFor(() -> orderLines().size() == 1);
        JsonObject mango = orderLines().get(0).getAsJsonObject();
        assertEquals(200, mango.get("Product_Rate").getAsInt());
        assertEquals(300, mango.get("Order_Total_Amount").getAsInt());
    }

    @Test
    public void withoutSchedulesOrAMemberCheckoutAndCartAskForLoginAndContinueShoppingOpensCategories() throws Exception {
        MainActivity main = login();
        // With the schedule endpoint failing, checkout shows an "Error" toast; after the member is
        // cleared, order_submit and the cart's next button both open LoginActivity and no order is
        // sent.
        failing("Common/GetDeliverySchedule");
        checkout(main, 2);
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        Singleton.getInstance(main).setMember(null);
        click(main, R.id.order_submit);
        nextStarted(main, LoginActivity.class);
        assertEquals(0, orderLines().size());

        click(main, R.id.nav_cart);
        row(main, R.id.cartRecyclerView, 0);
        click(main, R.id.next);
        nextStarted(main, LoginActivity.class);

        // continueShoping moves the static navController to the category destination.
        click(main, R.id.continueShoping);
        waitFor(() -> MainActivity.navController.getCurrentDestination().getId() == R.id.nav_category);
    }

    @Test
    public void checkoutPrefillsTheMemberRefusesNoAddressAndSubmitsTheOrder() {
        MainActivity main = login();
        checkout(main, 3);
        // Checkout fills address, name and mobile from the logged-in member.
        assertEquals("House 1, Street 2, Lahore", text(main, R.id.order_address));
        assertEquals("Ali", text(main, R.id.name));
        assertEquals(MOBILE, text(main, R.id.mobile));

        // online toggles the bank and jazzCash choices between GONE and VISIBLE, so a second tap
        // hides them again.
        assertEquals(View.GONE, main.findViewById(R.id.bank).getVisibility());
        click(main, R.id.online);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bank).getVisibility());
        click(main, R.id.online);
        assertEquals(View.GONE, main.findViewById(R.id.jazzCash).getVisibility());

        // An empty address stops submission with a toast and sends nothing.
        type(main, R.id.order_address, "");
        click(main, R.id.order_submit);
        assertEquals("Please Write Dlivery Address", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orderLines().size());

        type(main, R.id.order_address, "Shop 5, Mall Road");
        // With online switched off again, the order goes out with Payment_Type 1, the typed
        // address and member "1"; product 104 then leaves the cart and MainActivity restarts.
        click(main, R.id.order_submit);
        // While the order is on its way the button can't be tapped again.
        assertFalse(main.findViewById(R.id.order_submit).isEnabled());
        nextStarted(main, MainActivity.class);
        assertNull(cartQuantity("104"));
        assertEquals(1, orderLines().size());
        JsonObject line = orderLines().get(0).getAsJsonObject();
        assertEquals(1, line.get("Payment_Type").getAsInt());
        assertEquals("Shop 5, Mall Road", line.get("Order_Address").getAsString());
        assertEquals("1", line.get("Member_Id").getAsString());
    }

    @Test
    public void orderLinesCarryTheAmountsTheDeliveryChargeAndThePaymentType() {
        MainActivity main = login();
        checkout(main, 3);
        // Once the two schedules load, position 1 sends Delivery_Schedule_Id 2.
        Spinner schedules = main.findViewById(R.id.deliverySchedule);
        waitFor(() -> schedules.getAdapter() != null && schedules.getAdapter().getCount() == 2);
        schedules.setSelection(1);
        click(main, R.id.online);
        click(main, R.id.jazzCash);
        click(main, R.id.order_submit);
        waitFor(() -> orderLines().size() == 1);
        // One unit at 450 is under 1000, so 100 delivery is added: 450 + 100 = 550, and jazzCash
        // sends Payment_Type 4.
        JsonObject below = orderLines().get(0).getAsJsonObject();
        assertEquals(450, below.get("Product_Rate").getAsInt());
        assertEquals(1, below.get("Product_Qty").getAsInt());
        assertEquals(450, below.get("Product_Amount").getAsInt());
        assertEquals(550, below.get("Order_Total_Amount").getAsInt());
        assertEquals(100, below.get("Delivery_Charges").getAsInt());
        assertEquals(4, below.get("Payment_Type").getAsInt());
        assertEquals(2, below.get("Delivery_Schedule_Id").getAsInt());

        MainActivity again = login();
        checkout(again, 0);
        click(again, R.id.online);
        click(again, R.id.bank);
        click(again, R.id.order_submit);
        waitFor(() -> orderLines().size() == 2);
        // The second order of a 1200 product is at or above the limit: total 1200, delivery 0, and
        // bank sends Payment_Type 3.
        JsonObject free = orderLines().get(1).getAsJsonObject();
        assertEquals(1200, free.get("Order_Total_Amount").getAsInt());
        assertEquals(0, free.get("Delivery_Charges").getAsInt());
        assertEquals(3, free.get("Payment_Type").getAsInt());
    }
}
