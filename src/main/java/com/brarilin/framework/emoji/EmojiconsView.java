/*
 * Fills a seven-column grid with emoji built from a fixed code point range, one text cell each,
 * and inserts the tapped one into the edit text set by setEditText; until one is set, taps do
 * nothing.
 */
package com.brarilin.framework.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of emoji: a tap puts the emoji in place of the selection of the edit text given by
 * {@link #setEditText}.
 */
public class EmojiconsView extends GridView {

    private EditText mEditText;

    public EmojiconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final List<String> emojis = new ArrayList<>();
        // 0x38, that is 56, code points make 8 rows of 7; each lies above U+FFFF, so toChars
        // yields a two-char surrogate pair.
        for (int codePoint = 0x1F600; codePoint < 0x1F638; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        setNumColumns(7);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText != null) {
                    // A selection of -1, meaning none, becomes 0, so the emoji goes to the start;
                    // min and max put a backward selection in order before replacing it.
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    int end = Math.max(mEditText.getSelectionEnd(), 0);
                    mEditText.getText().replace(Math.min(start, end), Math.max(start, end), emojis.get(position));
                }
            }
        });
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }
}
