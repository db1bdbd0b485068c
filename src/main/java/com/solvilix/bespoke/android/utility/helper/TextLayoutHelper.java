package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

import javax.inject.Inject;

public class TextLayoutHelper extends Injectable {

    @Inject
    TextileHelper textileHelper;
    @Inject
    TextFormatHelper formatter;

    @Override
    public void inject(final InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Sets a textView and its corresponding container based on whether the provided text is empty or not
     */
    public void setTextAndVisibility(ViewGroup wrapperLayout, TextView targetTextView, CharSequence textToSet,
            Format format, Context context) {
        // Null or empty text hides the whole wrapper and leaves the text view unchanged.
        if (TextUtils.isEmpty(textToSet)) {
            wrapperLayout.setVisibility(View.GONE);
        } else {
            wrapperLayout.setVisibility(View.VISIBLE);

            // format must be non-null whenever text is present, because switching on null throws.
            switch (format) {
                case HTML:
                    targetTextView.setText(TextFormatHelper.styledTextFromHtml(textToSet.toString()));
                    break;
                case TEXTILE:
                    Spanned styledTextile = textileHelper.styleTextile(textToSet.toString(), context);
                    targetTextView.setText(styledTextile);
                    // Textile links are ClickableSpans, which only respond to taps once
                    // LinkMovementMethod is set.
                    targetTextView.setLinksClickable(true);
                    targetTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case TEXT:
                default:
                    targetTextView.setText(textToSet);
                    break;
            }
        }
    }

    public enum Format {
        TEXT, HTML, TEXTILE
    }
}
