// Stand-in for the SearchableSpinner library, which no registry serves (see README.md, "Stand-ins").
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Stand-in for the SearchableSpinner library, which no registry serves here: a plain Spinner, with
 * no search dialog. The app only uses what Spinner itself offers (adapter, selection listener,
 * selected item).
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
