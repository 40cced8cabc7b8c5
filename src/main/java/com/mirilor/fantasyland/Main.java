/*
 * Launcher activity that shows the main layout with two buttons: one starts the WallpaperSettings
 * activity, the other opens the developer's store page by handing MyUrl to a browser through
 * ACTION_VIEW.
 */
package com.mirilor.fantasyland;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mirilor.fantasyland.classes.WallpaperSettings;

public class Main extends Activity {
	String MyUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The buttons must be looked up after setContentView, because findViewById searches the
		// layout set there.
		sButton = findViewById(R.id.button1);
		sButton1 = findViewById(R.id.button2);

		sButton.setOnClickListener(new Button.OnClickListener() { 
			@Override 
			public void onClick(View v) { 
				Intent myIntent = new Intent(Main.this, WallpaperSettings.class); 
				Main.this.startActivity(myIntent); 
			} 
		}); 
		
		sButton1.setOnClickListener(new Button.OnClickListener() { 
			@Override 
			public void onClick(View v) { 
				openWebURL(MyUrl );
			} 
		}); 
			
	}
	/**
	 * Lets the system pick an activity for the URI; if no app can handle ACTION_VIEW,
	 * startActivity throws ActivityNotFoundException.
	 */
	public void openWebURL( String inURL ) {
		   Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( inURL ) );

		   startActivity( browse );
		 }
	private Button sButton;
	private Button sButton1;
}
