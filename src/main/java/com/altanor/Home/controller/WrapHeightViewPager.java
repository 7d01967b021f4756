/*
 * Adds no behaviour to ViewPager; both constructors only pass their arguments on, so the view can
 * be built from code or from XML.
 */
package com.altanor.Home.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class WrapHeightViewPager extends ViewPager {

	public WrapHeightViewPager(Context context) {
		super(context);
	}

	public WrapHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
