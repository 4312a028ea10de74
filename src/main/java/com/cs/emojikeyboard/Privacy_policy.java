/*
 * Shows the privacy policy screen, whose back button finishes the activity so the screen below it
 * is shown again.
 */
package com.cs.emojikeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Privacy_policy extends Activity{
private Button button;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.activity_privacy_policy);
	
	// The button id is the same one the other settings layouts use; this layout must declare it,
	// or findViewById returns null and setting the listener fails.
	button=findViewById(R.id.btnback_settings);
	button.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Returns to the settings list that opened this page.
			finish();
		}
	});
}
}
