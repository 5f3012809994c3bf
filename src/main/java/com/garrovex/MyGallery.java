/*
 * Subclasses Gallery only to provide the two-argument constructor that layout inflation calls when
 * it builds the view from XML.
 */
package com.garrovex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 首页焦点图的 Gallery（shouyemain 布局中使用）。
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
