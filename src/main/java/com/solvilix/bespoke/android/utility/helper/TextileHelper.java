/*
 * Converts Textile markup into an Android Spanned. styleTextile passes the text to a wikitext
 * MarkupParser, whose DocumentBuilder callbacks append plain characters to one
 * SpannableStringBuilder. Each begin callback pushes a SpanState that holds the span and the
 * current text length, and the matching end callback pops it. Nesting is therefore tracked as a
 * linked stack, and each span covers exactly the text appended between its begin and its end.
 * Input with headings needs textAppearanceSpanCreator to have been set by injection before
 * styleTextile runs.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

import javax.inject.Inject;

import org.eclipse.mylyn.wikitext.core.parser.Attributes;
import org.eclipse.mylyn.wikitext.core.parser.DocumentBuilder;
import org.eclipse.mylyn.wikitext.core.parser.MarkupParser;
import org.eclipse.mylyn.wikitext.textile.core.TextileLanguage;

public class TextileHelper extends Injectable {

    @Inject
    TextAppearanceSpanCreator textAppearanceSpanCreator;

    @Override
    public void inject(final InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Inject
    public TextileHelper() {
    }

    /**
     * Create a Spanned from a Textile String
     */
    public Spanned styleTextile(String textile, Context context) {
        // A new parser and builder are created on each call, so no text or span state carries over
        // from one call to the next.
        MarkupParser parser = new MarkupParser(new TextileLanguage());
        SpannedBuilder builder = new SpannedBuilder(context, textAppearanceSpanCreator);
        parser.setBuilder(builder);
        parser.parse(textile);

        return builder.getResult();
    }

    /**
     * Bullet span that leaves GAP_WIDTH between the bullet and the text, with its whole margin
     * pushed right by INDENTATION; for example, the leading margin becomes the BulletSpan margin
     * plus 50.
     */
    private static class ListItemSpan extends BulletSpan {
        public static final int GAP_WIDTH = 30;
        public static final int INDENTATION = 50;

        ListItemSpan() {
            super(GAP_WIDTH);
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return super.getLeadingMargin(first) + INDENTATION;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                CharSequence text, int start, int end, boolean first, Layout l) {
            c.save();
            // The translate moves the drawn bullet into the extra INDENTATION space so it lines up
            // with the widened margin; save and restore keep the shift off any other drawing on
            // the canvas.
            c.translate(INDENTATION, 0);
            super.drawLeadingMargin(c, p, x, dir, top, baseline, bottom, text, start, end, first, l);
            c.restore();
        }
    }

    private static class SpannedBuilder extends DocumentBuilder {
        SpannableStringBuilder result = new SpannableStringBuilder();
        /**
         * Root state with no span and no parent; popping it leaves spanState null, so begin and
         * end callbacks must stay balanced.
         */
        SpanState spanState = new SpanState(null, null, 0);
        private Context context;
        private TextAppearanceSpanCreator textAppearanceSpanCreator;

        private SpannedBuilder(Context context, TextAppearanceSpanCreator textAppearanceSpanCreator) {
            this.context = context;
            this.textAppearanceSpanCreator = textAppearanceSpanCreator;
        }

        public Spanned getResult() {
            return result;
        }

        @Override
        public void beginDocument() {
        }

        @Override
        public void endDocument() {
        }

        @Override
        public void beginBlock(BlockType type, Attributes attributes) {

            Object span = null;

            switch (type) {

                // Paragraphs and lists are separated from earlier text by a blank line, except at
                // the very start, so the result never opens with newlines.
                case PARAGRAPH:
                case BULLETED_LIST:
                    if (result.length() > 0) {
                        result.append("\n\n");
                    }
                    break;
                // A list item starts on a new line unless the text already ends in one; directly
                // after a list's own two newlines, nothing more is added.
                case LIST_ITEM:
                    if (result.length() > 0 && result.charAt(result.length() - 1) != '\n') {
                        result.append("\n");
                    }
                    span = new ListItemSpan();
                    break;
                // Other block types still push a state with a null span, so the later endBlock
                // pops a matching entry.
                default:
                    break;
            }

            pushState(span);
        }

        @Override
        public void endBlock() {
            popState();
        }

        @Override
        public void beginSpan(SpanType type, Attributes attributes) {

            Object span = null;

            switch (type) {
                case STRONG:
                    span = new StyleSpan(Typeface.BOLD);
                    break;
                case EMPHASIS:
                    span = new StyleSpan(Typeface.ITALIC);
                    break;
                // Span types other than strong and emphasis push a null-span state to keep begin
                // and end calls paired.
                default:
                    break;
            }

            pushState(span);
        }

        @Override
        public void endSpan() {
            popState();
        }

        @Override
        public void beginHeading(int headingLevel, Attributes attributes) {

            // add spacer
            if (result.length() > 0) {
                result.append("\n" + "\n");
            }

            // h5_text is the fallback for any level outside 1 to 4; for example, a level 6 heading
            // is also styled as h5_text.
            int style = R.style.h5_text;
            switch (headingLevel) {
                case 1:
                    style = R.style.h1_text;
                    break;
                case 2:
                    style = R.style.h2_text;
                    break;
                case 3:
                    style = R.style.h3_text;
                    break;
                case 4:
                    style = R.style.h4_text;
                    break;
                default:
                    break;
            }
            TextAppearanceSpan span = textAppearanceSpanCreator.getTextAppearanceSpan(context, style);
            pushState(span);
        }

        @Override
        public void endHeading() {
            // The heading span is closed before the newline is appended, so the trailing newline
            // falls outside the heading style.
            popState();
            result.append("\n");
        }

        @Override
        public void characters(String text) {
            result.append(text);

        }

        /**
         * Entity references, images, image links, acronyms and unescaped literals are ignored, so
         * their content never appears in the result.
         */
        @Override
        public void entityReference(String entity) {
        }

        @Override
        public void image(Attributes attributes, String url) {
        }

        /**
         * The link is built through styledTextFromHtml, whose URLSpans are turned into
         * ClickableSpans that open the href when tapped; appending the returned Spanned keeps
         * those spans in the result.
         */
        @Override
        public void link(Attributes attributes, String href, String text) {

            // Links go through the HTML formatter so that they become clickable spans
            result.append(TextFormatHelper.styledTextFromHtml("<a href='%1$s'>%2$s</a>", href, text));
        }

        @Override
        public void imageLink(Attributes linkAttributes, Attributes imageAttributes, String href, String imageSrc) {
        }

        @Override
        public void acronym(String text, String definition) {
        }

        @Override
        public void lineBreak() {
            result.append('\n');
        }

        @Override
        public void charactersUnescaped(String literal) {
        }

        /**
         * Starts a new state at the current end of the text and chains it to the previous state as
         * its parent.
         */
        void pushState(Object span) {
            spanState = new SpanState(spanState, span, result.length());
        }

        /**
         * The span ends at the length at pop time; for example, a begin at length 5 followed by
         * "bold" gives a span over 5 to 9. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at
         * either edge outside the span. A null span only unwinds the stack.
         */
        void popState() {
            if (spanState.span != null) {
                result.setSpan(spanState.span, spanState.start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanState = spanState.parent;
        }

        private class SpanState {
            final SpanState parent;
            final int start;
            final Object span;

            SpanState(SpanState parent, Object span, int start) {
                this.parent = parent;
                this.start = start;
                this.span = span;
            }
        }
    }
};
