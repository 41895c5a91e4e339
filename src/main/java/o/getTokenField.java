/*
 * Wraps an InputConnection for a TextView so that surrounding-text deletions are first offered to
 * a Helper, which works on the view's Editable. Only when the helper returns false does the call
 * reach the wrapped connection. The Helper gets the EditorInfo during construction, before any
 * deletion can arrive.
 */
package o;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

final class getTokenField extends InputConnectionWrapper {
    private final Helper helper;
    private final TextView view;

    getTokenField(TextView view, InputConnection inputConnection, EditorInfo editorInfo) {
        this(view, inputConnection, editorInfo, new Helper());
    }

    private getTokenField(TextView view, InputConnection inputConnection, EditorInfo editorInfo, Helper helper) {
        // Passing false for mutable means setTarget cannot later replace the wrapped connection.
        super(inputConnection, false);
        this.view = view;
        this.helper = helper;
        helper.init(editorInfo);
    }

    @Override
    public final boolean deleteSurroundingText(int before, int after) {
        if (this.helper.deleteSurrounding(this, this.view.getEditableText(), before, after, false)) {
            return true;
        }
        return super.deleteSurroundingText(before, after);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int before, int after) {
        // Same path as deleteSurroundingText, but the final true tells the helper that the counts
        // are code points rather than chars.
        if (this.helper.deleteSurrounding(this, this.view.getEditableText(), before, after, true)) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(before, after);
    }

    public static class Helper {
        public boolean deleteSurrounding(InputConnection inputConnection, Editable editable, int before, int after, boolean inCodePoints) {
            return getPerformStopActivity2Params.getDefaultImpl(inputConnection, editable, before, after, inCodePoints);
        }

        public void init(EditorInfo editorInfo) {
            if (getPerformStopActivity2Params.asBinder()) {
                getPerformStopActivity2Params.getDefaultImpl().e1(editorInfo);
            }
        }
    }
}
