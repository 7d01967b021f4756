/*
 * Each test logs in through the base class, navigates by clicking views as a user would, and uses
 * waitFor until server answers have rendered before asserting. Both private helpers read only the
 * ExpandableListView's attached child views. They therefore see the rows that are currently laid
 * out, not the adapter's whole data.
 */
package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Paint;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories, subcategory products, my orders and order detail, through MainActivity's navigation.
 */
public class CategoryOrdersTest extends ShopTestBase {

    @Test
    public void aCategoryExpandsToItsSubcategoriesAndAnEmptyOneShowsNoItem() {
        MainActivity main = login();
        ExpandableListView categories = categories(main);
        // Three groups come from the category data; group 0 has subcategories and group 2 has
        // none.
        assertEquals(3, categories.getExpandableListAdapter().getGroupCount());
        categories.expandGroup(0);
        // Children appear only after their answer arrives, so the test waits for the last expected
        // title before reading the whole order.
        waitFor(() -> shownTexts(categories).contains("Frozen"));
        // Group 0's three children sit between its own title and the two other group titles, since
        // shownTexts follows layout order.
        assertEquals(List.of("Grocery", "Rice and Flour", "Beverages", "Frozen", "Personal Care", "Electronics"), shownTexts(categories));
        categories.collapseGroup(0);
        categories.expandGroup(2);
        // An empty group shows a single child row whose empty_text reads "No Item".
        waitFor(() -> shownTexts(categories).contains("No Item"));
    }

    @Test
    public void aSubcategoryShowsItsProductsAndTheSearchNarrowsThem() throws Exception {
        MainActivity main = login();
        ExpandableListView categories = categories(main);
        categories.expandGroup(0);
        waitFor(() -> shownTexts(categories).contains("Frozen"));
        // With the products endpoint failing, the click must end in the "Something went wrong"
        // toast with the latest dialog closed again; failing() without a path is called before the
        // next click.
        failing("list/PSubWiseProducts");
        subcategory(categories, "Rice and Flour").performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        failing();

        // Unlike Rice and Flour, Frozen is expected to raise an AlertDialog instead of a product
        // list.
        subcategory(categories, "Frozen").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        subcategory(categories, "Rice and Flour").performClick();
        waitFor(() -> main.findViewById(R.id.subCategoryRecyclerView) != null);
        assertEquals(2, items(main, R.id.subCategoryRecyclerView));
        // Search ignores case: "FLOUR" keeps only Wheat Flour 10kg and "RICE" only the rice
        // product, each one row out of two.
        type(main, R.id.searchProduct, "FLOUR");
        assertEquals(1, items(main, R.id.subCategoryRecyclerView));
        assertEquals("Wheat Flour 10kg", text(row(main, R.id.subCategoryRecyclerView, 0), R.id.productTitle));
        type(main, R.id.searchProduct, "RICE");
        View rice = row(main, R.id.subCategoryRecyclerView, 0);
        // The rice price has no strike-through, which the home tests tie to a product that is not
        // on sale.
        assertEquals(0, ((TextView) rice.findViewById(R.id.onSalePrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        rice.performClick();
        waitFor(() -> main.findViewById(R.id.productDesc) != null);
        assertEquals("Basmati Rice 5kg", text(main, R.id.productDesc));
    }

    @Test
    public void aPlacedOrderShowsInMyOrdersWithItsStatusAndItsDetail() {
        MainActivity main = login();
        checkout(main, 3);
        click(main, R.id.cashOnDelivery);
        click(main, R.id.order_submit);
        // Submitting restarts MainActivity, so the test logs in again to reach My Orders on a
        // fresh activity.
        nextStarted(main, MainActivity.class);

        MainActivity again = login();
        click(again, R.id.nav_myOrder);
        View order = row(again, R.id.orderRecyclerView, 0);
        // One order, id 1001, totalling 550: in ShopCheckoutTest the same checkout(main, 3) orders
        // a 450 product plus a 100 delivery charge, 450 + 100 = 550.
        assertEquals(1, items(again, R.id.orderRecyclerView));
        assertEquals("1001", text(order, R.id.orderNumber));
        assertEquals("550", text(order, R.id.orderAmount));
        assertEquals("In Progress", text(order, R.id.orderStatus));

        // The row opens OrderDetailFragment, whose header repeats the list row's id and total and
        // adds the delivery charge of 100.
        order.performClick();
        View line = row(again, R.id.orderDetailRecyclerView, 0);
        assertEquals("1001", text(again, R.id.orderNumber));
        assertEquals("550", text(again, R.id.totalPrice));
        assertEquals("100", text(again, R.id.deliveryCharge));
        assertEquals("Green Tea 100g", text(line, R.id.orderDetailItemName));
        assertEquals("550", text(line, R.id.orderDetailItemTotalAmount));
    }

    @Test
    public void quantitiesSetOnTheHomeCardAndInItemDetailAreOrderedAndShownAsLineTotals() {
        MainActivity main = login();
        View rice = row(main, R.id.mostViewsRecyclerView, 0);
        // AddToCart puts one unit in and each PlusOne adds one, so the first most-viewed product
        // is ordered three times.
        click(rice, R.id.AddToCart);
        click(rice, R.id.PlusOne);
        click(rice, R.id.PlusOne);
        click(row(main, R.id.mostViewsRecyclerView, 3), R.id.productImage);
        waitFor(() -> main.findViewById(R.id.productDesc) != null);
        // plusTyres raises the detail quantity from 1 to 2 before AddToCart.
        click(main, R.id.plusTyres);
        click(main, R.id.AddToCart);
        row(main, R.id.cartRecyclerView, 1);
        click(main, R.id.next);
        waitFor(() -> main.findViewById(R.id.order_submit) != null);
        click(main, R.id.cashOnDelivery);
        click(main, R.id.order_submit);
        waitFor(() -> orderLines().size() == 2);
        // Each Product_Amount is rate times quantity: 3 × 1200 = 3600 for the first product and 2
        // × 450 = 900 for the fourth.
        assertEquals(3600, orderLines().get(0).getAsJsonObject().get("Product_Amount").getAsInt());
        assertEquals(900, orderLines().get(1).getAsJsonObject().get("Product_Amount").getAsInt());

        MainActivity again = login();
        click(again, R.id.nav_myOrder);
        row(again, R.id.orderRecyclerView, 0).performClick();
        // The detail screen lists each line's own amount, in the order the lines were sent.
        assertEquals("3600", text(row(again, R.id.orderDetailRecyclerView, 0), R.id.orderDetailItemTotalAmount));
        assertEquals("900", text(row(again, R.id.orderDetailRecyclerView, 1), R.id.orderDetailItemTotalAmount));
    }

    /**
     * Opens the category tab and waits until the list view and its adapter both exist, since the
     * adapter may be attached after the view.
     */
    private static ExpandableListView categories(MainActivity main) {
        click(main, R.id.nav_category);
        waitFor(() -> main.findViewById(R.id.categoryList) != null
                && ((ExpandableListView) main.findViewById(R.id.categoryList)).getExpandableListAdapter() != null);
        return main.findViewById(R.id.categoryList);
    }

    /**
     * The titles the list shows, group and child rows alike, top to bottom.
     */
    private static List<String> shownTexts(ExpandableListView list) {
        // Each attached row is probed for all three title ids and contributes whichever it holds;
        // rows scrolled off the list are missed.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.categortTitle, R.id.subCategoryTitle, R.id.empty_text}) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null) {
                    texts.add(text.getText().toString());
                }
            }
        }
        return texts;
    }

    /**
     * Returns the clickable subRelativeLayout of the laid-out child whose subcategory title
     * matches exactly, failing the test when none does.
     */
    private static View subcategory(ExpandableListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.subCategoryTitle);
            if (text != null && text.getText().toString().equals(title)) {
                return list.getChildAt(i).findViewById(R.id.subRelativeLayout);
            }
        }
        throw new AssertionError(title + " not shown");
    }
}
