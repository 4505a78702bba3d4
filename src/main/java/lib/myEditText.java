/*
 * An EditText sized and placed in real pixels through RelativeLayout margins. Its static fields
 * mirror the box last created or moved, so other code can read them without holding a reference.
 * Construct the box first, then call setPosition, because until then y only holds the height.
 * setVisible keeps the static isVisible flag in step with the view's visibility.
 */
package lib;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.RelativeLayout;

import lib2.TField;

/**
 * The text box that TField puts over the game while a field is edited.
 */
public class myEditText extends EditText {
	public static boolean isVisible;
	// Bottom edge and height of the box in px: MainActivity keeps it open for touches below y - height.
	public static int y;
	public static int height;
	public int ID;

	public myEditText(Context context, int width, int height) {
		super(context);
		// The statics are overwritten by every instance, so they always describe the newest box.
		myEditText.height = height;
		// Until setPosition runs, the box counts as sitting at the top of the screen, so its
		// bottom edge equals its height.
		myEditText.y = height;
		setLayoutParams(new RelativeLayout.LayoutParams(width, height));
	}

	public void setPosition(int x, int y) {
		// The cast relies on the constructor's RelativeLayout params still being on the view.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
		lp.leftMargin = x;
		lp.topMargin = y;
		setLayoutParams(lp);
		// Records the bottom edge: a box placed at y 200 with height 60 reports 260.
		myEditText.y = y + height;
	}

	/**
	 * TField's types: 0 any, 1 numeric, 2 password, 3 alphanumeric.
	 */
	public void setmyInputType(int type) {
		// Every type other than numeric and password, alphanumeric included, falls back to plain
		// text.
		if (type == TField.INPUT_TYPE_NUMERIC) {
			setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (type == TField.INPUT_TYPE_PASSWORD) {
			setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			setInputType(InputType.TYPE_CLASS_TEXT);
		}
	}

	public void setMaxTextInput(int max) {
		// Replaces any filters already set with this single length limit.
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
		// GONE rather than INVISIBLE, so a hidden box takes no room in the layout.
		setVisibility(visible ? VISIBLE : GONE);
	}
}
