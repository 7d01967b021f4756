/*
 * onCreate wires the navigation controller and the bottom bar to each other, puts the cart counter
 * in the action bar and seeds it with the stored cart's row count. The options menu is driven by
 * reflection. Both onPrepareOptionsMenu and onOptionsItemSelected resolve the current fragment's
 * public method named after a menu item's resource entry name.
 */
package com.altanor;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.altanor.Database.AddToCartDataBase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.lang.reflect.Method;

/**
 * The shop's main screen: the navigation host with home, categories, shop, cart and my orders in
 * the bottom bar, and the cart counter in the action bar. Adapters and fragments navigate through
 * its static navController and update its static mcartcounter.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static and set in onCreate, so other classes can use it only after this activity has been
     * created.
     */
    public static NavController navController;
    public static TextView mcartcounter;
    NavHostFragment navHostFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        navController = navHostFragment.getNavController();
        final BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // Makes onPrepareOptionsMenu run again, so the screen actions match the new
                // destination.
                invalidateOptionsMenu();
                // The bottom bar checks the tab of the screen shown, however it was reached.
                MenuItem tab = bottomNavigation.getMenu().findItem(destination.getId());
                // Destinations that are not tabs have no menu item and leave the current check as
                // it is.
                if (tab != null) {
                    tab.setChecked(true);
                }
            }
        });
        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Tab item ids double as destination ids in the navigation graph, so the item id
                // is navigated to directly. Returning true shows the item as selected.
                navController.navigate(item.getItemId());
                return true;
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(getLayoutInflater().inflate(R.layout.cart_counter, null),
                new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END));
        mcartcounter = actionBar.getCustomView().findViewById(R.id.cartCounter);
        // Counts the stored cart rows once at start-up, then closes the cursor and database right
        // after reading the count.
        AddToCartDataBase db = new AddToCartDataBase(this);
        Cursor cursor = db.GetAllItems("altanor");
        mcartcounter.setText(String.valueOf(cursor.getCount()));
        cursor.close();
        db.close();
        mcartcounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.nav_cart);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Logout and Share show only on the screens that define Logout(MenuItem) and Share(MenuItem).
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The visibility of the whole group follows whether a Logout method resolves on the
        // current screen.
        menu.setGroupVisible(R.id.screenActions, screenAction(menu.findItem(R.id.Logout)) != null);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs the current screen's method named like the item's id, as android:onClick would.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Method action = screenAction(item);
        if (action == null) {
            return super.onOptionsItemSelected(item);
        }
        try {
            // Example: for an item whose id is R.id.Share the entry name is Share, so the screen's
            // public Share(MenuItem) runs. A failure during the call is rethrown as
            // IllegalStateException.
            action.invoke(currentScreen(), item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private Fragment currentScreen() {
        // NavHostFragment makes the fragment of the current destination its primary navigation
        // fragment, so this is the screen on show, or null before any is attached.
        return navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Method screenAction(MenuItem item) {
        Fragment screen = currentScreen();
        if (screen == null) {
            return null;
        }
        try {
            // getMethod finds public methods only, inherited ones included. A screen without a
            // matching method yields null, as does no screen at all.
            return screen.getClass().getMethod(getResources().getResourceEntryName(item.getItemId()), MenuItem.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
