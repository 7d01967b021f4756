package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.viewpager.widget.ViewPager;

import com.altanor.Authantication.LoginActivity;

import org.junit.Test;

/**
 * The main screen as login opens it: home, the cart counter, the menu and the delivery charges.
 */
public class MainActivityTest extends ShopTestBase {

    @Test
    public void homeShowsTheSliderAndTheThreeProductListsAndABannerOpensItsLink() {
        MainActivity main = login();
        assertEquals("Mango Juice 1L", text(row(main, R.id.onSaleRecyclerView, 1), R.id.productTitle));
        row(main, R.id.mostViewsRecyclerView, 0);
        row(main, R.id.topTrandingRecyclerView, 0);
        assertEquals(5, items(main, R.id.mostViewsRecyclerView));
        assertEquals(5, items(main, R.id.topTrandingRecyclerView));
        assertEquals(2, items(main, R.id.onSaleRecyclerView));

        ViewPager slider = main.findViewById(R.id.slider);
        assertEquals(2, slider.getAdapter().getCount());
        waitFor(() -> slider.getChildCount() > 0);
        slider.getChildAt(slider.getChildCount() - 1).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("http://www.example.com/sale", banner.getDataString());
    }

    @Test
    public void addToCartAndPlusMinusChangeTheCartRowAndTheCounter() {
        MainActivity main = login();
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
        assertFalse(menu(main).findItem(R.id.Logout).isVisible());
        click(main, R.id.nav_cart);
        waitFor(() -> main.findViewById(R.id.cartRecyclerView) != null);
        assertTrue(menu(main).findItem(R.id.Share).isVisible());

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
        assertEquals("350.0", text(main, R.id.totalPrice));
        assertEquals("Free Delivery on shopping of Rs 1000", text(main, R.id.deliveryText));

        click(main, R.id.nav_home);
        click(row(main, R.id.onSaleRecyclerView, 0), R.id.AddToCart);
        click(main, R.id.nav_cart);
        row(main, R.id.cartRecyclerView, 1);
        assertEquals("Free", text(main, R.id.deliveryCharge));
        assertEquals("1150.0", text(main, R.id.totalPrice));
    }

    private static Menu menu(MainActivity main) {
        Menu menu = new PopupMenu(main, main.findViewById(R.id.navHostFragment)).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        return menu;
    }
}
