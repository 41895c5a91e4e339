/*
 * Turns each given substring of a text view's current text into a clickable link. It then sets the
 * text back and gives the view a link movement method so taps reach the spans.
 */
package o;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Makes parts of a text view's text into links: each pair is the part and what a tap on it does.
 */
public final class TextLinks {
    @SafeVarargs
    public static void makeLinks(TextView textView, Pair<String, ? extends Function0<?>>... links) {
        SpannableString text = new SpannableString(textView.getText());
        for (Pair<String, ? extends Function0<?>> link : links) {
            // Only the first occurrence is linked. A part not in the text is skipped without
            // error.
            int start = text.toString().indexOf(link.getFirst());
            if (start < 0) {
                continue;
            }
            Function0<?> action = link.getSecond();
            // Each span captures its own action, so tapping a part runs only that part's function.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    action.invoke();
                }
            }, start, start + link.getFirst().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod the view would not deliver taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
