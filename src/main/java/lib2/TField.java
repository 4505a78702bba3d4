/*
 * Keeps a single-line text entry's contents, caret, password mask and horizontal scroll, and hands
 * editing over to an Android myEditText when the field is tapped. Each instance registers itself
 * in MainActivity.allField and takes an ID from MainActivity.getID during construction. The host
 * calls update() once per game tick: update() expires pending keys and caret blinking and detects
 * a tap inside x, y, width and height. A tap opens the native box through setTextBox and
 * doChangeToTextBox. Edits made through keyPressed, insertText, clear or setText all finish by
 * recomputing the painted text and offsetX through setOffset.
 */
package lib2;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import com.melsarix.ninjakid.MainActivity;

import javax.microedition.lcdui.Image;

import lib.Out;
import lib.mGraphics;
import lib.myEditText;

import main.GameCanvas;

public class TField implements IActionListener {

	/**
	 * Tick windows indexed by typeXpeed; with the default typeXpeed of 2, a repeated key counts as
	 * the same press for 11 ticks.
	 */
	private static final int[] MAX_TIME_TO_CONFIRM_KEY = { 18, 14, 11, 9, 6, 4, 2 };

	/**
	 * Static, so every instance shares it; each init() sets it to 20.
	 */
	private static int CARET_HEIGHT = 0;

	private static final int CARET_WIDTH = 1;

	private static final int CARET_SHOWING_TIME = 5;

	private static final int MAX_SHOW_CARET_COUNER = 10;

	private static final int TEXT_GAP_X = 4;

	public static int typeXpeed = 2;

	public static final int INPUT_TYPE_ANY = 0;

	public static final int INPUT_TYPE_NUMERIC = 1;

	public static final int INPUT_TYPE_PASSWORD = 2;

	public static final int INPUT_ALPHA_NUMBER_ONLY = 3;

	public static final int MOTO = 1;

	public static final int NOKIA = 0;

	public static final int ORTHER = 2;

	public String name;

	public String title;

	/**
	 * Static and shared by all fields; each new field's init() and any qwerty key reset it to 0.
	 * setOffset subtracts it from the usable width.
	 */
	public static int typingModeAreaWidth;
	
	
	
	private String text;

	private String passwordText;
	private String paintedText;

	private int caretPos;

	private int counter;

	private int indexOfActiveChar;

	private int maxTextLenght;

	private int offsetX;

	private int lastKey;

	private int keyInActiveState;

	public boolean isNotMove;

	private int showCaretCounter;

	public int inputType;

    public int width;

    public int height;



	public int mode;

	public static final String[] modeNotify = { "abc", "Abc", "ABC", "123" };

	public static int changeModeKey = 11;

	public boolean visible;

	boolean isClick;

	public boolean isTouch;

	public int ID;

	public myEditText editText;
	public boolean lockArrow;
    public int x,y;

    public boolean isOpenKey;
    public boolean justReturnFromTextBox;
    public boolean paintFocus;
    public boolean isFocus;

	
	public TField() {
		lockArrow= false;
		
		paintFocus= true;
		name = "";
		title = "";
		text = "";
		passwordText = "";
		paintedText = "";
		caretPos = 0;
		counter = 0;
		indexOfActiveChar = 0;
		maxTextLenght = 500;
		offsetX = 0;
		// -1984 is the "no pending key" marker that keyPressed and update() compare against.
		lastKey = -1984;
		keyInActiveState = 0;
		isNotMove = false;
		showCaretCounter = MAX_SHOW_CARET_COUNER;
		inputType = INPUT_TYPE_ANY;
		this.mode = 0;
		visible = false;
		init();
	}

	/**
	 * Applies the same defaults as the no-argument constructor, then overrides text, maximum
	 * length and input type before init() registers the field.
	 */
	public TField(String txt, int len, int inputType) {
		lockArrow= false;
		paintFocus= true;
		name = "";
		title = "";
		text = "";
		passwordText = "";
		paintedText = "";
		caretPos = 0;
		counter = 0;
		indexOfActiveChar = 0;
		maxTextLenght = 500;
		offsetX = 0;
		lastKey = -1984;
		keyInActiveState = 0;
		isNotMove = false;
		showCaretCounter = MAX_SHOW_CARET_COUNER;
		this.inputType = INPUT_TYPE_ANY;
		this.mode = 0;
		visible = false;
		text = txt;
		maxTextLenght = len;
		this.inputType = inputType;
		init();
	}

	private void init() {
		CARET_HEIGHT = 20;
		// Id 1000 is the one perform() maps to clear(), so this command deletes one character.
		cmdClear= new Command( "X\u00f3a", this, 1000);
		typingModeAreaWidth=0;
		MainActivity.allField.addElement(this);
		ID= MainActivity.getID();

	}


	private boolean isFocused() {
		return isFocus;
	}

	private void keyPressedAny(int ascii) {

	}

	private void keyPressedAscii(int ascii) {

	}

	public static boolean isAlphaNumeric(char c) {
		return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')
				|| (c >= 'a' && c <= 'z');
	}

	/**
	 * Builds one '*' per character. While a key is still pending, it reveals the character just
	 * before the caret: "abc" with the caret at 3 becomes "**c".
	 */
	private void setPasswordText() {
		if (this.inputType == INPUT_TYPE_PASSWORD) {
			passwordText = "";
			for (int i = 0; i < text.length(); i++) {
				passwordText += "*";
			}
			if (this.keyInActiveState > 0 && this.caretPos > 0) {
				passwordText = passwordText.substring(0, this.caretPos - 1)
						+ this.text.charAt(this.caretPos - 1)
						+ passwordText.substring(this.caretPos,
								passwordText.length());
			}
		}
	}
	
	
	/**
	 * Removes the character before the caret. For "abc" with the caret at 2, this gives "ac" with
	 * the caret at 1; at caret 0 nothing changes.
	 */
	public void clear(){
		if (caretPos > 0 && text.length() > 0) {
			text = text.substring(0, caretPos - 1)+ text.substring(caretPos, text.length());
			caretPos--;
			setOffset();
			setPasswordText();
		}
		
	}
	
	public void clearAllText(){
		
		text = "";
		caretPos = 0;
		setOffset();
		setPasswordText();
	}

    @SuppressLint("NewApi")
    public void close()
	{
		editText.callOnClick();
	}

    /**
     * The existing editText must be non-null here, because its flag is set before a new box
     * replaces it. The new box is width by 30 scaled by zoomLevel.
     */
    public void doChangeToTextBox(){
        System.out.println("doChangeToTextBox");
        isOpenKey=false;

        isFocus= true;
        editText.isVisible=true;

        editText=new myEditText(MainActivity.instance,width* mGraphics.zoomLevel,30* mGraphics.zoomLevel);

        if(!isNotMove)
            editText.setPosition(x* mGraphics.zoomLevel,y* mGraphics.zoomLevel);
        if(getText()!=null)
            editText.setText(getText());
        // The text is copied into the native box first and then emptied here, so the field holds
        // nothing while the box is open.
        clearAllText();
        editText.setmyInputType(inputType);
        editText.setMaxTextInput(maxTextLenght);
        editText.setVisible(true);
        editText.ID=ID;
        // Hands the configured box, tagged with this field's ID, to the activity for display.
        MainActivity.instance.update(1,editText);
    }

    public int getKeyboardHeight()
    {
        Rect r = new Rect();
        editText.getWindowVisibleDisplayFrame(r);
        // Keyboard height is the root view height minus the visible frame, in game units. For
        // example, a root of 1920, a visible 1200 and a zoom of 2 give 360.
        return (editText.getRootView().getHeight() - (r.bottom - r.top))/ mGraphics.zoomLevel;
    }


	public int getIputType() {
		return inputType;
	}

	public int getMaxTextLenght() {
		return maxTextLenght;
	}


	public String getText() {
		return text;
	}

	public void insertText(String str) {
		// Inserts at the caret and then moves the caret past the inserted string. For example,
		// "ac" with the caret at 1 plus "b" gives "abc" with the caret at 2.
		text = text.substring(0, caretPos) + str + text.substring(caretPos);
		setPasswordText();
		caretPos += str.length();
		setOffset();
	}
	public void keyHold(int keyCode) {

	}

    public static boolean isQwerty;
    public boolean keyPressed(int asciiCode) {
        // Codes -8, 204 and 8 all delete the character before the caret.
        if (asciiCode == -8 || asciiCode == 204  || asciiCode == 8) {
            // xoá ki tu
            clear();
            return true;

        }


            // Any code from 'A' to 'z' switches the shared isQwerty flag on, and nothing here
            // switches it back off.
            if(asciiCode>='A' && asciiCode<='z')
            {
                isQwerty = true;
                TField.typingModeAreaWidth=0;
            }
            if (isQwerty) {
                if (asciiCode == 45) {
                    // A second '-' inside the confirm window replaces the previous character with
                    // '_'. lastKey is then reset so that a third press starts over.
                    if (asciiCode == lastKey && caretPos > 0 && keyInActiveState < MAX_TIME_TO_CONFIRM_KEY[TField.typeXpeed]) {
                        text = text.substring(0, caretPos - 1)
                                + '_' + text.substring(caretPos);

                        paintedText = text;

                        setPasswordText();
                        setOffset();
                        lastKey = -1984;
                        return false;
                    } else {
                        lastKey = 45;
                    }


                }

                // In qwerty mode, every printable code stops here, so the branches below only see
                // codes under 32, or any code when no qwerty key has been seen.
                if (asciiCode >= 32) {
                    keyPressedAscii(asciiCode);
                    return false;
                }
            }

            if(asciiCode==changeModeKey)
            {
                // Cycles mode 0 to 3 over the modeNotify labels and wraps from 3 back to 0.
                // keyInActiveState=1 lets the next update() expire the press.
                mode++;
                if(mode>TField.modeNotify.length-1)
                    mode = 0;
                keyInActiveState=1;
                lastKey = asciiCode;
            }
            else
            {
                // '*' becomes ':' (58) and '#' becomes ';' (59), so both fall inside the 48 to 59
                // range handled with the digits.
                if (asciiCode == '*')
                    asciiCode = ':';
                if (asciiCode == '#')
                    asciiCode =';';
                if (asciiCode >= 48 && asciiCode <= 59){
                    if (inputType == TField.INPUT_TYPE_ANY || inputType == TField.INPUT_TYPE_PASSWORD || inputType == TField.INPUT_ALPHA_NUMBER_ONLY)
                        keyPressedAny(asciiCode);
                    else if (inputType == TField.INPUT_TYPE_NUMERIC) {
                        keyPressedAscii(asciiCode);
                        keyInActiveState = 1;
                    }
                }
                else{
                    indexOfActiveChar = 0;
                    lastKey = -1984;
                    // Code 14 moves the caret left and 15 moves it right, unless lockArrow is set.
                    // Resetting showCaretCounter keeps the caret visible after the move.
                    if(asciiCode == 14 && !lockArrow){
                        if(caretPos > 0){
                            caretPos--;
                            setOffset();
                            showCaretCounter=	MAX_SHOW_CARET_COUNER;
                            return false;
                        }
                    }
                    else if(asciiCode == 15 && !lockArrow)
                    {
                        if(caretPos < text.length()){
                            caretPos++;
                            setOffset();
                            showCaretCounter=	MAX_SHOW_CARET_COUNER;
                            return false;
                        }
                    }
                    else
                    {
                        // Code 19 deletes one character, like the delete codes at the top of this
                        // method.
                        if(asciiCode == 19)
                        {
                            clear();
                            return false;
                        }
                        lastKey = asciiCode;
                    }
                }
                return true;
            }
        return false;
    }
    public void paint(mGraphics g) {}

	
	public void paintInputTf(mGraphics g,boolean isFocus,int color1,int color2,int w,int h,int x1,int y1,String name,String name2) {
	}
	
	/**
	 * Static and shared, so at most one field per game tick can claim a tap and open its box.
	 */
	static int tick;
    @Override
    public void perform(int idAction) {
        switch (idAction){
            case 1000:
                clear();
                break;
        }
    }

	public void setDone()
	{
		if(action!=null)
			action.perform();
	}
	
	public void setIputType(int inputType) {
		this.inputType = inputType;
	}

	public void setMaxTextLenght(int maxTextLenght) {
		this.maxTextLenght = maxTextLenght;
	}

	/**
	 * Keeps offsetX at zero or below, scrolling so the caret stays inside the field. For example,
	 * with width 100, no mode area and a caret prefix 90 wide at offset 0, 90 ≥ 68 gives offsetX =
	 * 100−20−90−8 = −18.
	 */
	public void setOffset() {
		if(inputType == INPUT_TYPE_PASSWORD){
			paintedText = passwordText;
		}
		else
		{
			paintedText = text;
		}

		if(offsetX < 0)
		{
			// When scrolled left and the whole text now ends short of the right edge, this pulls
			// the text back so its end sits 10 pixels in.
			if(offsetX + mFont.tahoma_7_white.getWidth(paintedText) < width - TEXT_GAP_X-13-typingModeAreaWidth)
				offsetX = width - 10-typingModeAreaWidth - mFont.tahoma_7_white.getWidth(paintedText);
		}
		if(offsetX + mFont.tahoma_7_white.getWidth(paintedText.substring(0, caretPos)) <= 0)
		{
			offsetX = -mFont.tahoma_7_white.getWidth(paintedText.substring(0, caretPos));
			offsetX += 40;
		}
		else if(offsetX + mFont.tahoma_7_white.getWidth(paintedText.substring(0, caretPos)) >= width - 32-typingModeAreaWidth)
		{
			offsetX = width - 20-typingModeAreaWidth - (mFont.tahoma_7_white.getWidth(paintedText.substring(0, caretPos)))-8;

		}
		// A text shorter than the field would otherwise get a positive offset, such as 40 from the
		// caret-at-start case; clamping keeps it left-aligned.
		if(offsetX>0)
			offsetX = 0;
	}

	public void setText(String text) {
		// A null value is ignored. Otherwise the caret moves to the end of the new text.
		if(text != null)
		{
			this.text = text;
			paintedText = text;
			setPasswordText();
			caretPos = text.length();
			setOffset();
			Out.printLine("setText: " + text);
		}

	}

    public void setTextBox()
    {
        Out.printLine("setTextBox");
        doChangeToTextBox();
        editText.isVisible=true;
        isFocus= true;
    }

	
	public void setW(int keyCode) {
	}
	public void update() {
		counter++;
		// When a pending key expires, the one-shot "Abc" mode (1) drops back to "abc" unless the
		// mode key itself was the last key. The password mask is also rebuilt to hide the revealed
		// character.
		if(keyInActiveState > 0){
			keyInActiveState--;
			if(keyInActiveState == 0){
				indexOfActiveChar = 0;
				if(mode == 1 && lastKey != changeModeKey)
					mode = 0;
				lastKey = -1984;
				setPasswordText();
			}
		}
		if(showCaretCounter > 0)
		{
			showCaretCounter--;
		}

		if (GameCanvas.isPointerClick[0]) {
            // Any click clears focus first; the field regains focus only if the click lands inside
            // its own bounds.
            isFocus=false;
            if (tick!=GameCanvas.gameTick&&GameCanvas.isPointerHoldIn(x,y, width, height,0)) {
                GameCanvas.isPointerClick[0] = false;
                setTextBox();
                tick=GameCanvas.gameTick;
            }

		}
        // doChangeToTextBox resets isOpenKey, so setting it opens the native box exactly once.
        if (isOpenKey) {
            doChangeToTextBox();
        }

	}

	public static Image imgClear = GameCanvas.loadImage("/hd/er.png");
	public Command cmdClear;
	public Command cmdExit;
    public IAction action;
}
