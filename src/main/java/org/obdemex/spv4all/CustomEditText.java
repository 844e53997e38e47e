package org.obdemex.spv4all;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

/**
 * The map screen's search field. MainActivity hands it the menu item that opened it; Back while
 * the field is shown hides the field and shows that item again.
 */
public class CustomEditText extends EditText {

	private MenuItem item;

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOptionsItem(MenuItem item) {
		this.item = item;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& getVisibility() == View.VISIBLE) {
			setVisibility(View.INVISIBLE);
			item.setVisible(true);
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
