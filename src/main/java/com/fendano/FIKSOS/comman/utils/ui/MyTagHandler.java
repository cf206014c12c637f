package com.fendano.FIKSOS.comman.utils.ui;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.Stack;

/**
 * Html.TagHandler for lists: writes each &lt;li&gt; on its own line, as "• " in a &lt;ul&gt; and
 * numbered ("1. ", "2. " ...) in an &lt;ol&gt;, indented by its nesting level.
 */
public class MyTagHandler implements Html.TagHandler {

    /** Open lists, innermost last: null for a &lt;ul&gt;, the next number for an &lt;ol&gt;. */
    private final Stack<Integer> mListStack = new Stack<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul")) {
            if (opening) {
                mListStack.push(null);
            } else if (!mListStack.isEmpty()) {
                mListStack.pop();
                ensureNewLine(output);
            }
        } else if (tag.equalsIgnoreCase("ol")) {
            if (opening) {
                mListStack.push(1);
            } else if (!mListStack.isEmpty()) {
                mListStack.pop();
                ensureNewLine(output);
            }
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                ensureNewLine(output);
                for (int i = 1; i < mListStack.size(); i++) {
                    output.append("    ");
                }
                Integer number = mListStack.isEmpty() ? null : mListStack.peek();
                if (number == null) {
                    output.append("\u2022 ");
                } else {
                    output.append(String.valueOf(number)).append(". ");
                    mListStack.set(mListStack.size() - 1, number + 1);
                }
            } else {
                ensureNewLine(output);
            }
        }
    }

    private static void ensureNewLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }
}
