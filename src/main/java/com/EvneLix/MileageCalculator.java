/*
 * Reads start and end odometer readings, fuel quantity and rate per unit from four fields, checks
 * that none is empty, and shows mileage and cost per kilometre in an alert. Four image buttons and
 * the back key leave this screen by finishing it and opening another activity without a transition
 * animation.
 */
package com.EvneLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

public class MileageCalculator extends Activity 
{
	/**
	 * Assigned in initializeButton, which onCreate calls after setContentView so that the views
	 * exist.
	 */
	ImageView manual,tips,gallery,servicing;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		setContentView(R.layout.mileagecalc);
		EditText start_odometer =(EditText)findViewById(R.id.startrading);
		EditText end_odometer =(EditText)findViewById(R.id.endrading);
		EditText qty =(EditText)findViewById(R.id.qty);
		EditText rate =(EditText)findViewById(R.id.rate);
		
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
          // The checks are nested in field order, so only the first empty field is reported. Input
          // made only of whitespace counts as empty.
          if(start_odometer.getText().toString().trim().length()>0)
          {
	      if(end_odometer.getText().toString().trim().length()>0)
          {
          if(qty.getText().toString().trim().length()>0)
          {
          if(rate.getText().toString().trim().length()>0)
          {
           calculateMilage(start_odometer.getText().toString().trim(),end_odometer.getText().toString().trim(),qty.getText().toString().trim(),rate.getText().toString().trim());
          }
          else
          {
        	  alert("Please enter rate basic");
          }
          }
          else
          {
        	  alert("Please enter quantity");
          }
          }
          else
          {
        	  alert("Please enter ending odometer reading");
          }
          }
          else
        	  {
        	  alert("Please enter beginning odometer reading");
        	  }
			}
				});
					
		initializeButton();
		
					}

	
	public void calculateMilage(String startOdometer,String endOdometer,String quantity,String rate)

	{
		try {
		// Worked example: start 1000, end 1300, quantity 20 and rate 100 give a total cost of
		// 2000, mileage 300/20 = 15.00 KM/L and cost 2000/300 = 6.67 Rs/KM.
		float totalCost=Float.parseFloat(quantity)*Float.parseFloat(rate);
		// Non-numeric input is reported in an alert. With a zero quantity or equal readings,
		// float division gives Infinity or NaN instead of throwing.
		float mileage=(Float.parseFloat(endOdometer)-Float.parseFloat(startOdometer))/Float.parseFloat(quantity);
		float costPerKm=totalCost/(Float.parseFloat(endOdometer)-Float.parseFloat(startOdometer));
		// Both figures are rounded to two decimals by String.format with the default locale.
		alert("Mileage\n\n"+String.format("%.2f",mileage)+"   KM/L \n"+String.format("%.2f",costPerKm)+"   Rs/KM ");
		} catch (NumberFormatException e) {
			alert("Please enter valid numbers");
		}
	

	

	
		
		}
	public void initializeButton()
	{
		manual = (ImageView) findViewById(R.id.manual);
		tips = (ImageView) findViewById(R.id.tips);
		gallery = (ImageView) findViewById(R.id.gallery);
		servicing = (ImageView) findViewById(R.id.servicing);
		manual.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(1);
				
				
		
				
			}
		});
		
		tips.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(2);
			
			}
		});
		
		gallery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(3);
				
				
				
		
				
			}
		});
		
		
		servicing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(4);
				
				
			
			}
		});
		
		
		
	}
	
	
	/************************************
	 * Start Manual , tips ,Gallary , Servicing Activity
	 * Finish last one
	 * @param screen
	 ************************************/
	public void startActivity(int screen) {

		// Finishing before the new activity starts means this screen is not kept on the back
		// stack.
		finish();
		Class myClass = null;

		// Values 1 to 4 select Manual, Tips, Gallary and ServiceCentre, in that order.
		if (screen == 1) {

			myClass = Manual.class;

		} else if (screen == 2) {

			myClass = Tips.class;

		} else if (screen == 3) {

			myClass = Gallary.class;

		} else if (screen == 4) {

			myClass = ServiceCentre.class;

		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, myClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);

		// Passing 0, 0 here together with FLAG_ACTIVITY_NO_ANIMATION makes the switch appear
		// without any animation.
		overridePendingTransition(0, 0);
	}
	
	
	
	/*******************************************
	 * Setup Alert Dailog
	 * 
	 * @param msg
	 *******************************************/
	public void alert(String msg) {

		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);

		// The dialog is not cancelable, so back and outside taps leave it open. The empty OK
		// handler relies on the button dismissing the dialog itself.
		alt_bld.setMessage("" + msg).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = alt_bld.create();
		// Title for AlertDialog
		alert.setTitle("");
		// Icon for AlertDialog
		alert.setIcon(R.drawable.icon);
		alert.show();
	}
	
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and opens Gallary with extra val set to 0. Only HOME is
        // reported as handled; every other key, back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            
            Intent i=new Intent(MileageCalculator.this,Gallary.class);
            i.putExtra("val", 0);
            startActivity(i);
         
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {

            return true;

        }

        return false;

    }


}
