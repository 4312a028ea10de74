/*
 * Builds a Typeface from the Bahamas font file in the assets of the given context.
 */
package com.cs.emojikeyboard;

import android.content.Context;
import android.graphics.Typeface;

public class myfonts {
	  public static Typeface applyfonts(final Context context) {
	  return Typeface.createFromAsset(context.getAssets(), "fonts/Bahamas.ttf");
	  }
	}
