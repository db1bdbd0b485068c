/*
 * Wraps TextAppearanceSpan construction in an injectable object, so callers such as the Textile
 * builder get heading spans through a replaceable instance.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;
import android.text.style.TextAppearanceSpan;

import javax.inject.Inject;

public class TextAppearanceSpanCreator {

	@Inject
	public TextAppearanceSpanCreator() {
	}

	TextAppearanceSpan getTextAppearanceSpan(Context context, int id) {
		return new TextAppearanceSpan(context, id);
	}
}
