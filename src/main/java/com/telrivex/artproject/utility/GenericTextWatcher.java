package com.telrivex.artproject.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches one box of a one-character-per-box code entry. Typing a character moves the focus to
 * the next box, clearing a box moves it back to the previous one, and several characters at once
 * (a paste) are spread over this box and the ones after it.
 */
public class GenericTextWatcher implements TextWatcher {

    private final EditText currentView;
    private final EditText[] editTexts;

    /**
     * @param currentView the box this watcher is attached to
     * @param editTexts   all boxes, in order; currentView must be one of them
     */
    public GenericTextWatcher(EditText currentView, EditText[] editTexts) {
        this.currentView = currentView;
        this.editTexts = editTexts;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int index = indexOfCurrent();
        if (index < 0) {
            return;
        }
        String text = editable.toString();

        if (text.length() > 1) {
            // Keep the first character here (this re-enters with one character and moves the
            // focus on), then fill the following boxes in order; each of their watchers moves the
            // focus one further.
            currentView.setText(text.substring(0, 1));
            for (int i = 1; i < text.length() && index + i < editTexts.length; i++) {
                editTexts[index + i].setText(text.substring(i, i + 1));
            }
            return;
        }

        if (text.length() == 1) {
            if (index + 1 < editTexts.length) {
                editTexts[index + 1].requestFocus();
            }
        } else if (index > 0) {
            editTexts[index - 1].requestFocus();
        }
    }

    private int indexOfCurrent() {
        if (editTexts == null) {
            return -1;
        }
        for (int i = 0; i < editTexts.length; i++) {
            if (editTexts[i] == currentView) {
                return i;
            }
        }
        return -1;
    }
}
