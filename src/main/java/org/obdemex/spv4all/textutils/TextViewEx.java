package org.obdemex.spv4all.textutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that shows the disclaimer text in the disclaimer layout.
 */
public class TextViewEx extends TextView {

	public TextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
