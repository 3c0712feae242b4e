/*
 * A confirmation screen for leaving the app. Yes sends the user to the home screen and finishes
 * both this popup and the activity held in babynames.fa. No only closes the popup. The button and
 * title font is loaded from assets into a static field.
 */
package com.sellerex.babynames;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sellerex.BabyName.babynames;

public class ExitPopup extends AppCompatActivity implements View.OnClickListener {
	public static Typeface tfDosisExtraBold;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exitpopup);
		try
		{
			Button btnYes = findViewById(R.id.btnYes);
			Button btnNo = findViewById(R.id.btnNo);
			TextView txtTitle =  findViewById(R.id.txtTitle);
			btnYes.setOnClickListener(this);
			btnNo.setOnClickListener(this);
			// If the font asset fails to load, the catch below swallows the error and the views
			// keep their default fonts.
			tfDosisExtraBold = Typeface.createFromAsset(this.getAssets(), "fonts/Dosis-ExtraBold.otf");
			btnYes.setTypeface(tfDosisExtraBold);
			btnNo.setTypeface(tfDosisExtraBold);
			txtTitle.setTypeface(tfDosisExtraBold);
		}
		catch(Exception _e){}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.btnYes:
			{	try
				{
					// Starting the home screen first means the app is already in the background
					// when its activities finish.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					// If babynames.fa is null, the exception is caught after the home intent has
					// started and this popup has finished.
					babynames.fa.finish();
				}
				catch(Exception _e){}
				break;
			}

			case R.id.btnNo:
			{	try
				{
					finish();
				}
				catch(Exception _e){}
				break;
			}
		}
	}
}
