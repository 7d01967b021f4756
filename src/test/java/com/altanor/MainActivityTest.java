/*
 * Each test shapes the test server's JSON data where needed, logs in, and checks the resulting
 * MainActivity. It covers the home lists and slider, the cart counter, the options menu and the
 * cart's delivery rule. The counter is read through the static MainActivity.mcartcounter, and cart
 * contents through cartQuantity by product id. The menu helper builds a detached Menu and runs the
 * activity's own create and prepare callbacks on it.
 */
package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.altanor.Authantication.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The main screen as login opens it: home, the cart counter, the menu and the delivery charges.
 */
public class MainActivityTest extends ShopTestBase {

    @Test
    public void homeShowsTheSliderAndTheThreeProductListsAndABannerOpensItsLink() {
        // A copy of the first slider is appended before login, so the slider adapter counts 3
        // instead of the 2 seen by the login test.
        JsonArray sliders = server.data().getAsJsonArray("Sliders");
        sliders.add(sliders.get(0).deepCopy());
        MainActivity main = login();
        assertEquals("Mango Juice 1L", text(row(main, R.id.onSaleRecyclerView, 1), R.id.productTitle));
        row(main, R.id.mostViewsRecyclerView, 0);
        row(main, R.id.topTrandingRecyclerView, 0);
        // Most-viewed and top-trending list 5 products each, while on-sale lists only the 2 on
        // sale.
        assertEquals(5, items(main, R.id.mostViewsRecyclerView));
        assertEquals(5, items(main, R.id.topTrandingRecyclerView));
        assertEquals(2, items(main, R.id.onSaleRecyclerView));

        ViewPager slider = main.findViewById(R.id.slider);
        assertEquals(3, slider.getAdapter().getCount());
        waitFor(() -> slider.getChildCount() > 0);
        // Clicking a banner page opens its link in an ACTION_VIEW intent.
        slider.getChildAt(slider.getChildCount() - 1).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("http://www.example.com/sale", banner.getDataString());
        // On the last of three pages only two stay attached: ViewPager keeps the current page plus
        // neighbours within the default off-screen limit of one, here page 1 only.
        slider.setCurrentItem(2, false);
        assertEquals(2, slider.getChildCount());
    }

    @Test
    public void addToCartAndPlusMinusChangeTheCartRowAndTheCounter() {
        MainActivity main = login();
        // The counter follows the cart: AddToCart puts product 102 in at 1, PlusOne makes 2, and
        // two MinusOne taps remove it, which brings AddToCart back on the row.
        assertEquals("0", MainActivity.mcartcounter.getText().toString());
        View row = row(main, R.id.onSaleRecyclerView, 0);
        click(row, R.id.AddToCart);
        assertEquals("1", cartQuantity("102"));
        assertEquals("1", MainActivity.mcartcounter.getText().toString());
        click(row, R.id.PlusOne);
        assertEquals("2", cartQuantity("102"));
        assertEquals("2", text(row, R.id.itemQuantityFromCart));
        click(row, R.id.MinusOne);
        click(row, R.id.MinusOne);
        assertNull(cartQuantity("102"));
        assertEquals("0", MainActivity.mcartcounter.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.AddToCart).getVisibility());
    }

    @Test
    public void searchNarrowsEveryList() {
        MainActivity main = login();
        row(main, R.id.onSaleRecyclerView, 0);
        row(main, R.id.mostViewsRecyclerView, 0);
        ((EditText) main.findViewById(R.id.searchProduct)).setText("JUICE");
        assertEquals(1, items(main, R.id.onSaleRecyclerView));
        assertEquals(1, items(main, R.id.mostViewsRecyclerView));
        ((EditText) main.findViewById(R.id.searchProduct)).setText("");
        assertEquals(5, items(main, R.id.mostViewsRecyclerView));
    }

    @Test
    public void theCartMenuLogsOutAndSharesTheAppLink() {
        MainActivity main = login();
        // Logout is hidden on home, while Share is visible once the cart is shown.
        assertFalse(menu(main).findItem(R.id.Logout).isVisible());
        click(main, R.id.nav_cart);
        waitFor(() -> main.findViewById(R.id.cartRecyclerView) != null);
        assertTrue(menu(main).findItem(R.id.Share).isVisible());

        // Share starts a chooser whose wrapped intent carries the store link as EXTRA_TEXT; Logout
        // then starts LoginActivity and finishes MainActivity.
        shadowOf(main).clickMenuItem(R.id.Share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.altanor", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(main).clickMenuItem(R.id.Logout);
        nextStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theCartChargesDeliveryBelowTheLimitThatAppDetailsGave() {
        MainActivity main = login();
        click(row(main, R.id.onSaleRecyclerView, 1), R.id.AddToCart);
        MainActivity.mcartcounter.performClick();
        row(main, R.id.cartRecyclerView, 0);
        assertEquals("100", text(main, R.id.deliveryCharge));
        assertEquals("300.0", text(main, R.id.totalPrice));
        assertEquals("Free Delivery on shopping of Rs 1000", text(main, R.id.deliveryText));

        click(main, R.id.nav_home);
        click(row(main, R.id.onSaleRecyclerView, 0), R.id.AddToCart);
        click(main, R.id.nav_cart);
        row(main, R.id.cartRecyclerView, 1);
        assertEquals("Free", text(main, R.id.deliveryCharge));
        assertEquals("1000.0", text(main, R.id.totalPrice));
    }

    @Test
    public void scrolledHomeRowsKeepTheirOwnSalePriceAndCartState() {
        // Eight copies of the fifth product are appended as Soap 1 to Soap 8 with ids 201 to 208,
        // making 13 products so that the most-viewed list has to scroll.
        JsonArray products = server.data().getAsJsonArray("Products");
        for (int i = 1; i <= 8; i++) {
            JsonObject soap = products.get(4).getAsJsonObject().deepCopy();
            soap.addProperty("Product_Id", "20" + i);
            soap.addProperty("Product_Name", "Soap " + i);
            products.add(soap);
        }
        MainActivity main = login();
        // Flour, id 102, goes into the cart at quantity 2 before the list is scrolled.
        View flour = row(main, R.id.onSaleRecyclerView, 0);
        click(flour, R.id.AddToCart);
        click(flour, R.id.PlusOne);
        // Scrolling to row 12 and back to row 0 rebinds views to other products; each row must
        // still show its own title, sale marks and cart controls.
        for (int i = 0; i < 13; i++) {
            row(main, R.id.mostViewsRecyclerView, i);
        }
        for (int i = 12; i >= 0; i--) {
            View row = row(main, R.id.mostViewsRecyclerView, i);
            // Row i is expected to match products.get(i), so the most-viewed order equals the
            // server's product order here.
            JsonObject product = products.get(i).getAsJsonObject();
            assertEquals(product.get("Product_Name").getAsString(), text(row, R.id.productTitle));
            // A sale product shows nowPriceTv and strikes through onSalePrice, while others hide
            // nowPriceTv and leave the price unstruck.
            boolean sale = product.get("Product_Onsale").getAsString().equals("Y");
            assertEquals(sale ? View.VISIBLE : View.GONE, row.findViewById(R.id.nowPriceTv).getVisibility());
            assertEquals(sale, (((TextView) row.findViewById(R.id.onSalePrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            // Only product 102 swaps AddToCart for the add_sub controls, which show 2.
            boolean inCart = product.get("Product_Id").getAsString().equals("102");
            assertEquals(inCart ? View.GONE : View.VISIBLE, row.findViewById(R.id.AddToCart).getVisibility());
            assertEquals(inCart ? View.VISIBLE : View.GONE, row.findViewById(R.id.add_sub).getVisibility());
            if (inCart) {
                assertEquals("2", text(row, R.id.itemQuantityFromCart));
            }
        }
        // Row 1 is product 102, so PlusOne raises its quantity from 2 to 3.
        click(row(main, R.id.mostViewsRecyclerView, 1), R.id.PlusOne);
        assertEquals("3", cartQuantity("102"));
    }

    /**
     * A PopupMenu anchored on the nav host provides a throwaway Menu, so item visibility reflects
     * the screen currently shown.
     */
    private static Menu menu(MainActivity main) {
        Menu menu = new PopupMenu(main, main.findViewById(R.id.navHostFragment)).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        return menu;
    }
}
