/*
 * Collects a four-character code from one EditText and shows it in four separate boxes. After each
 * text change, the watcher strips whitespace and copies the characters into the boxes from the
 * left. It also moves a blinking "|" cursor to the box above the next empty slot. At four
 * characters the cursor is hidden and the code is passed to the listener. clear() empties the
 * EditText, and that change goes back through the watcher, which resets the boxes and puts the
 * cursor on the first one.
 */
package com.cytelor.life.login.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytelor.life.login.R;

import timber.log.Timber;

/**
 * 自定义验证码输入框
 */

public class VerifyCodeView extends RelativeLayout {
    private static final String TAG = VerifyCodeView.class.getSimpleName();
    /**
     * 用来输入验证码的EditText
     */
    private EditText codeInput;
    /**
     * 显示验证码数字的TextView Array
     */
    private TextView[] digitViews;
    /**
     * A single shared animation; updateCursor runs it on at most one cursor view at a time.
     */
    private final AlphaAnimation cursorAnimation;
    /**
     * 顶部模拟光标的view array
     */
    private TextView[] topViews;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come first, because initViews looks up the inflated children, and
        // addTextWatcher needs the codeInput that initViews assigns.
        View.inflate(context, R.layout.login_view_verify_code, this);
        cursorAnimation = new AlphaAnimation(0.0f, 1.0f);
        cursorAnimation.setInterpolator(new LinearInterpolator());
        // Alpha fades in over 300 ms and then back out (REVERSE), forever, so one full blink lasts
        // 600 ms.
        cursorAnimation.setDuration(300);
        cursorAnimation.setRepeatCount(Animation.INFINITE);
        cursorAnimation.setRepeatMode(Animation.REVERSE);

        initViews();
        addTextWatcher();
    }

    /**
     * 清空index数组后的数字
     */
    private void clearDigitsFrom(int index) {
        // Index 0 empties every box, while index 4 or more empties none.
        for (int i = 0; i < digitViews.length; i++) {
            if (i >= index) {
                digitViews[i].setText("");
            }
        }
    }

    private void addTextWatcher() {
        codeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(
                CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(
                CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The pattern removes every whitespace character, so input "1 2" becomes "12":
                // boxes 0 and 1 show 1 and 2, boxes 2 and 3 are emptied, and the cursor moves to
                // box 2.
                String code = s.toString()
                    .replaceAll("\\s*", "");
                Timber.tag(TAG)
                    .d("afterTextChanged %s| %s", code, code.length());
                // Lengths 1 to 4 rewrite every filled box from the current code.
                // Lengths above 4 match no case and change nothing.
                switch (code.length()) {
                    case 0:
                        clearDigitsFrom(0);
                        updateCursor(0);
                        break;
                    case 1:
                        digitViews[0].setText(code);
                        clearDigitsFrom((1));
                        updateCursor((1));
                        break;
                    case 2:
                        clearDigitsFrom(2);
                        for (int i = 0; i < 2; i++) digitViews[i].setText(String.valueOf(code.charAt(i)));
                        updateCursor(2);
                        break;
                    case 3:
                        clearDigitsFrom(3);
                        for (int i = 0; i < 3; i++) digitViews[i].setText(String.valueOf(code.charAt(i)));
                        updateCursor(3);
                        break;
                    case 4: {
                        for (int i = 0; i < 4; i++) digitViews[i].setText(String.valueOf(code.charAt(i)));
                        // Passing -1 hides all cursors. The listener fires on every change that
                        // leaves four characters, so editing one character of a full code reports
                        // it again.
                        updateCursor(-1);
                        if (inputCompleteListener != null) {
                            inputCompleteListener.onInputComplete(code);
                        }
                        break;
                    }
                }
            }
        });
    }

    private void initViews() {
        codeInput = findViewById(R.id.et_graph_code);
        // The box count is fixed at four, matching the highest length the watcher handles.
        digitViews = new TextView[4];
        digitViews[0] = findViewById(R.id.tv_one);
        digitViews[1] = findViewById(R.id.tv_two);
        digitViews[2] = findViewById(R.id.tv_three);
        digitViews[3] = findViewById(R.id.tv_four);

        topViews = new TextView[4];
        topViews[0] = findViewById(R.id.tv_top_one);
        topViews[1] = findViewById(R.id.tv_top_two);
        topViews[2] = findViewById(R.id.tv_top_three);
        topViews[3] = findViewById(R.id.tv_top_four);

        //初始化验证码输入 EditText
        codeInput.setFocusable(true);
        codeInput.setClickable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.setTextIsSelectable(false);

        // The boxes only display text, so they are made non-clickable and do not consume taps
        // themselves.
        for (TextView topView : digitViews) {
            topView.setClickable(false);
        }
        for (TextView topView : topViews) {
            topView.setClickable(false);
            topView.setText("|");
        }

        // Starts with the cursor blinking over the first, empty box.
        updateCursor(0);
    }

    /**
     * show a flashing cursor in the next empty box
     * @param index =-1 or > 3 no cursor is displayed
     */
    private void updateCursor(int index) {
        // An index above 3 matches no i and hides every cursor, just as a negative one does.
        for (int i = 0; i < topViews.length; i++) {
            if (index < 0) {
                topViews[i].setVisibility(INVISIBLE);
                topViews[i].clearAnimation();
            } else if (index == i) {
                topViews[i].setVisibility(VISIBLE);
                topViews[i].startAnimation(cursorAnimation);
            } else {
                topViews[i].setVisibility(INVISIBLE);
                topViews[i].clearAnimation();
            }
        }
    }

    public void clear() {
        // Setting empty text triggers afterTextChanged with length 0, which empties the boxes and
        // puts the cursor back on the first box.
        codeInput.setText("");
        clearDigitsFrom(0);
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {

        void onInputComplete(String code);
    }
}
