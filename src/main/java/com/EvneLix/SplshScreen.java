/*
 * Shows a full-screen splash image, then an animated four-item menu painted frame by frame on one
 * custom view, while background music loops. When the activity starts without extras, it fills the
 * static Constants lists with records (coordinates, address and contact fields) either from a
 * SharedPreferences cache or, if there is no cache and a network is up, from an XML feed read on a
 * background thread that then writes the cache. The cache path, the fetch thread and the offline
 * path each end by setting next, which the view's draw loop waits for before it leaves the splash
 * on its own. The inner Splash view chooses bitmaps and coordinate tables by exact display size in
 * its constructor. It hit-tests touches against those tables and, after a short glow, opens one of
 * four activities. The back key leads to an exit screen that ends the process.
 */
package com.EvneLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The activity is also the Runnable that getPref starts, so run() executes on a separate thread
 * while this activity's view keeps drawing; the next flag and the shared Constants lists are the
 * only things passed back to the view.
 */
public class SplshScreen extends Activity implements Runnable{
	Splash splash;
	MediaPlayer mp;
	AudioManager audioManager;
	String bestProvider;
	Geocoder geocoder;
	Display disp;
	/**
	 * Each row is a touch rectangle {left, top, width, height} in pixels, which onTouch reads as
	 * x1=[0], y1=[1], width=[2] and height=[3]; row i is the item that opens startActivity(i + 1).
	 * The constructor may replace this array with another display size's table, and onTouch always
	 * reads this field.
	 */
	int[][] click_480_800 = { { 216, 467, 125, 139 },
		{ 100, 435, 100, 85 }, { 190, 365, 95, 67 },
		{ 295, 388, 135, 86 },  };
	/**
	 * Pairs of {x, y} that the constructor swaps together with the click tables for the same
	 * display sizes.
	 */
	int[][] image_480_800 = { { 173, 422 }, { 46, 390 }, { 148, 320 },{ 264,340} };
	int[][] click_320_480 = { { 140, 288, 86, 64 },{ 60,265,70,46 },{125,215,63,46},{198,225,91,57} } ;
	int [][]image_320_480 = {{114,242},{33,227},{101,185},{176,195}};
	int[][] click_240_320 = { { 100, 200, 75, 65 },{ 45,170,55,69 },{93,144,48,36},{153,155,56,40} } ;
	int [][]image_240_320 = {{72,159},{23,153},{55,105},{119,118}};
	int[][] click_720_1280 = { { 313, 788, 207, 172 },{ 145, 699, 149, 169 },{280 ,578 ,149 ,119},{450, 613, 182, 131}  };
	int[][]image_720_1280 = {{287,689},{94,637},{250,530},{419,566}};
	int[][] click_1024_600 = { { 250, 610, 175, 220},{60,550,160,168},{220,436,132,127},{ 382, 478, 186, 139} };
	/**
	 * Activity-level flag; Splash declares its own click field, and inside Splash that name refers
	 * to the view's field, not this one.
	 */
	boolean click = false;
	/**
	 * clickid is written by Splash.onTouch and read by Splash.onDraw, so it holds the last item
	 * hit; this counter is separate from Splash.counter.
	 */
	int counter = 0, clickid = 0;
	/**
	 * Set by getPref when cached data is loaded or no network is available, or by run() on the
	 * fetch thread after success or failure; Splash.onDraw reads it to let the splash leave on its
	 * own.
	 */
	boolean next = false;	
	Bitmap m_sel, t_sel, g_sel,s_sel; // sel images
	/**
	 * Four selection bitmaps, filled by the constructor in every display branch; only their
	 * density is set afterwards.
	 */
	Bitmap[] selimages = new Bitmap[4];
	
		/**
		 * Accumulators for run(): each gets one attribute value plus "~" per parsed record, and
		 * setPref stores them unchanged, which is the form getPref splits.
		 */
		String lat = "", long1 = "" ,address = "",city = "",name = "",email = "",phone = "",postcode = "";
	
	/**
	 * Top-left drawing positions {x, y} for the four animated menu images, indexed by
	 * drawAnimation as row 0 myelantra, row 1 tip, row 2 gallary and row 3 contactus; the
	 * constructor may swap in another size's table.
	 */
	int[][] xy_480_800 = {{190,439},{39,402},{153,323},{284,346}};
	int[][] xy_320_480 = {{119,263},{39,243},{104,202},{178,212}};
	int[][] xy_240_320 = {{86,180},{12,161},{69,122},{134,135}};
	int[][] xy_1280_800 = {{273,665},{35,606},{227,475},{448,512}};
	int[][] xy_1024_600 = {{205,552},{14,506},{168,406},{339,433}};
	/**
	 * Top-left positions for glowimage behind the pressed item, indexed by clickid; negative x
	 * values put part of the glow past the left edge.
	 */
	int[][] glow_480_800 = {{70,360},{-80,320},{30,200},{170,244}};
	int[][]glow_320_480 = {{53,202},{-30,170},{26,121},{101,133}};
	int[][]glow_240_320 = {{64,178},{-10,142},{41,80},{114,104}};
	int[][]glow_1280_800 =  {{215,658},{-50,520},{115,344},{337,418}};
	int[][]glow_1024_600 = {{141,534},{-40,443},{66,291},{232,342}};
	/**
	 * Three animation frames per menu item, which drawAnimation draws in the order 0, 1, 2; the
	 * last frame stays on screen.
	 */
	Bitmap[] selimages_tip = new Bitmap[3];
	Bitmap[] selimages_contactus = new Bitmap[3];
	Bitmap[] selimages_gallary = new Bitmap[3];
	Bitmap[] selimages_myelantra = new Bitmap[3];
	int clickcounter = 0;
	 List<Address> user = null;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before any content is set, which is why it comes
		// before setContentView at the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		 Intent intent = getIntent(); 
		 Bundle extras = intent.getExtras();
		 // The view is built here so that the extras branch can preset its fields; its constructor
		 // also reads the display and loads every bitmap.
		 splash = new Splash(this, this);
		 
		
			// Music starts on every creation and loops; onPause pauses it and onResume starts it
			// again.
			mp = MediaPlayer.create(this, R.raw.sound);
			mp.setLooping(true);
			mp.start();
			// Any extras at all mean a return to the menu. The view starts in "main" with counter1
			// to counter4 at 110, so on the first frame each counter is already at least 20 and
			// drawAnimation shows the final frame of all four items at once. The anim flags set to
			// false here are set true again during that same frame. getPref is skipped, so next
			// stays false, which is not read outside splash mode.
			if (extras != null) {
				
				splash.Menupage = "main";
				splash.counter = 0;
				
				splash.counter1 = 110;
				splash.counter2 = 110;
				splash.counter3 = 110;
				splash.counter4 = 110;
				splash.anim2 = false;
				splash.anim3 = false;
				splash.anim4 = false;
			} else {
				// Without extras, loading the records and a location lookup both start; getPref
				// may start the fetch thread before the view is set as content.
				getPref();
				getUserLocation();
			}
		 
		setContentView(splash);	
	}
/**
 * Asks the LocationManager for GPS fixes with a minimum interval of 1000 ms and a minimum distance
 * of 0, delivered to a new MyLocationListener.
 */
public void find_Location( Context con) {
		
	      LocationManager mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE );
			LocationListener mlocListener = new MyLocationListener();
      mlocManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, 1000L, 0.0F, mlocListener);
			Toast.makeText(getApplicationContext(), "Gps Disabled", Toast.LENGTH_SHORT).show();
		
		
	
}
/**
 * Hands a callback to MyLocation; when it reports a location, its latitude and longitude are
 * stored in the static Constants.latval and Constants.longval.
 */
public void getUserLocation() {
	  MyLocation.LocationResult locationResult = new MyLocation.LocationResult(){
	        
    	@Override
        public void gotLocation(Location location){
           Constants.latval=location.getLatitude();
           Constants.longval=location.getLongitude();
          
           
        }
    };
     MyLocation myLocation = new MyLocation();
    myLocation.getLocation(SplshScreen.this, locationResult);
	}
/**
 * Listener used by find_Location: it only logs fixes, shows a toast when GPS is switched off or
 * on, and ignores status changes.
 */
public class MyLocationListener implements LocationListener
{

	public void onLocationChanged(Location loc)
	{
		// Any exception while reading the fix is caught and logged, so it does not leave the
		// location callback.
		try{
			
			
			System.out.println("Longitude" + loc.getLongitude() +" Latitude"+ loc.getLatitude());
			
           
		
         
         
           
       }catch(Exception e){
    	   System.out.println("location exception"+ e);
       }
		
	}

	

	public void onProviderDisabled(String provider)
	{
		
		Toast.makeText( getApplicationContext(), "Gps Disabled", Toast.LENGTH_SHORT).show();
	}

	public void onProviderEnabled(String provider)
	{
		Toast.makeText( getApplicationContext(), "Gps Enabled", Toast.LENGTH_SHORT).show();
	}

	public void onStatusChanged(String provider,int status, Bundle extras)
	{

	}

}
/**
 * Writes the isavailable flag and the eight "~"-joined strings to the "sp" preferences; getPref
 * takes the flag as meaning that all eight strings are present. Because run() calls this, commit
 * writes synchronously on the fetch thread.
 */
public void setPref(){
	
	SharedPreferences sp = getSharedPreferences("sp",MODE_PRIVATE);
	SharedPreferences.Editor editor = sp.edit();
	editor.putBoolean("isavailable", true);
	editor.putString("lat", lat);
	editor.putString("long1", long1);
	editor.putString("address", address);
	editor.putString("city", city);
	editor.putString("name", name);
	editor.putString("email", email);
	editor.putString("phone", phone);
	editor.putString("postcode", postcode);
	
	editor.commit();
}
/**
 * Takes one of three paths: the cache in "sp" when isavailable is set, a background fetch when
 * there is no cache but a network is available, or only next = true when offline. On the offline
 * path the Constants lists keep whatever they already held.
 */
public void getPref(){
	SharedPreferences sp = getSharedPreferences("sp", MODE_PRIVATE);
	if(sp.getBoolean("isavailable",false)){
		// every stored value ends with "~", so each split keeps a trailing empty element
		String str[] = sp.getString("lat", lat).split("~", -1);
		String str1[] = sp.getString("long1", long1).split("~", -1);
		String str2[] = sp.getString("address", address).split("~", -1);
		String str3[] = sp.getString("city", city).split("~", -1);
		String str4[] = sp.getString("name", name).split("~", -1);
		String str5[] = sp.getString("email", email).split("~", -1);
		String str6[] = sp.getString("phone", phone).split("~", -1);
		String str7[] = sp.getString("postcode", postcode).split("~", -1);
		// A second start in the same process finds the static lists still filled, so they are
		// emptied before the cached entries go in.
		Constants.lat.removeAllElements();
		Constants.long1.removeAllElements();
		Constants.address.removeAllElements();
		Constants.city.removeAllElements();
		Constants.name.removeAllElements();
		Constants.email.removeAllElements();
		Constants.phone.removeAllElements();
		Constants.postcode.removeAllElements();
		
		// The bound comes from str alone, so every stored string must hold the same number of
		// entries. For example, lat "1.5~2.5~" splits to ["1.5", "2.5", ""], the loop runs twice,
		// and each list gets entries at indexes 0 and 1. An empty stored string splits to [""] and
		// adds nothing.
		for(int i = 0; i< str.length -1;i++){
			Constants.lat.add(str[i]);
			Constants.long1.add(str1[i]);
			Constants.address.add(str2[i]);
			Constants.city.add(str3[i]);
			Constants.name.add(str4[i]);
			Constants.email.add(str5[i]);
			Constants.phone.add(str6[i]);
			Constants.postcode.add(str7[i]);
		}
		// With the cache loaded, the splash can leave after its 200 frames without waiting for the
		// network.
		next = true;
	}else{
		if(isNetworkAvailable()){
			// The lists are cleared on the UI thread before the thread starts, so run() appends to
			// empty lists.
			Constants.lat.removeAllElements();
			Constants.long1.removeAllElements();
			Constants.address.removeAllElements();
			Constants.city.removeAllElements();
			Constants.name.removeAllElements();
			Constants.type.removeAllElements();
			Constants.postcode.removeAllElements();
			Constants.phone.removeAllElements();
			Constants.email.removeAllElements();
			// Starts this activity's run() on a new thread; next stays false until run() ends, so
			// the splash keeps waiting.
			new Thread(this).start();
		}else
			next = true;
	}
}
	/**
	 * Runs on the thread that getPref starts. It reads the XML feed, takes every "id" element
	 * below every "info" element, and appends each attribute both to the matching Constants list
	 * and to the matching "~"-joined field. getAttribute returns an empty string for a missing
	 * attribute, so one record always adds one entry to each of the eight lists.
	 */
	public void run() {
		 try {
		      URL url = new URL("http://www.dealer-data.example/hyundai/ret_service.aspx");
		      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		      // refuse DOCTYPE declarations where the parser supports it, so the feed cannot pull in external entities
		      try {
		    	  dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		      } catch (ParserConfigurationException pce) {
		      }
		      DocumentBuilder db = dbf.newDocumentBuilder();
		      InputStream in = url.openStream();
		      Document doc = db.parse(new InputSource(in));
		      in.close();
		      doc.getDocumentElement().normalize();

		      NodeList nodeList = doc.getElementsByTagName("info");
		     
		      // The nested loops keep records in feed order: the info elements first, then the id
		      // elements found below each of them.
		      for (int s = 0; s < nodeList.getLength(); s++) {
			Node infoNode = nodeList.item(s);
			if(infoNode.getNodeType() == Node.ELEMENT_NODE){

			  Element infoElement = (Element)infoNode;

			  NodeList idList = infoElement.getElementsByTagName("id");
			  for(int j=0;j<idList.getLength();j++)
			  {
			  
			  Element idElement = (Element)idList.item(j);

			  System.out.println("************"+idElement.getAttribute("uid"));
			  Constants.lat.add(idElement.getAttribute("lat"));
			  Constants.long1.add(idElement.getAttribute("long"));
			  Constants.address.add(idElement.getAttribute("address"));
			  Constants.city.add(idElement.getAttribute("city"));
			  Constants.name.add(idElement.getAttribute("name"));
			  Constants.email.add(idElement.getAttribute("email"));
			  Constants.phone.add(idElement.getAttribute("phone"));
			  Constants.postcode.add(idElement.getAttribute("postcode"));
			  // Appending each value with "~" builds exactly the format getPref splits; for
			  // example, two records with lat 10.1 and 11.2 give "10.1~11.2~".
			  lat = lat +idElement.getAttribute("lat")+"~";
			  long1 = long1 +idElement.getAttribute("long")+"~";
			  address = address +idElement.getAttribute("address")+"~";
			  city = city +idElement.getAttribute("city")+"~";
			  name = name +idElement.getAttribute("name")+"~";
			  email = email +idElement.getAttribute("email")+"~";
			  phone = phone +idElement.getAttribute("phone")+"~";
			  postcode = postcode +idElement.getAttribute("postcode")+"~";
			  
		      }

			  
			}

		      }
		     // The cache is written only when the joined lat string has more than 20 characters;
		     // with short values such as "10.1~11.2~" (10 characters) nothing is saved, and the
		     // next start fetches again.
		     if(lat.length() > 20)
		     setPref();
		      System.out.println("END HERE");
		      // next is set both after success and in the catch, so a failed fetch still lets the
		      // splash leave; after a failure the lists keep whatever had been appended before it.
		      next = true;
		   } catch (Exception e) {
			   next = true;
		      System.out.println("XML Pasing Excpetion = " + e);
		   }
		
	}
	/**
	 * Returns true only when an active network exists and reports itself available; no active
	 * network, or any exception from the service lookup, gives false.
	 */
	protected boolean isNetworkAvailable() {
	    boolean value = false;
	    try {
	    ConnectivityManager manager = (ConnectivityManager)
	                   getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo info = manager.getActiveNetworkInfo();
	    if(info != null && info.isAvailable()){
	         value = true;
	    }
	    
	    }catch(Exception e) {
	    }
	    return value;
	}
	/**
	 * The music is paused together with the activity and started again in onResume, so it plays
	 * only while this activity is resumed.
	 */
	public void onPause() {
		super.onPause();
	if(mp!=null)
		mp.pause();
	}
	
	public void onResume() {
		
		super.onResume();
		if(mp!=null)
			mp.start();
	}
	
	/**
	 * Returns true for every key, so the system receives no key event from this activity,
	 * including back and the volume keys; this is why the volume keys are handled here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back does not finish the activity at once; it asks first, and setCancelable(false)
			// keeps the dialog from closing unless a button is pressed.
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
			alt_bld.setMessage("ARE YOU SURE YOU WANT TO EXIT?").setCancelable(
					false).setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							
							
							// Yes puts the same view into exit mode with bgcount 1, page "exit"
							// and counter 0, so onDraw shows the splash image for 100 more frames
							// before the process ends.
							splash.bgcount= 1;
							splash.Menupage = "exit";
							splash.counter = 0;
							setContentView(splash);
						}});
			 alt_bld.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							 }});
										AlertDialog alert = alt_bld.create();
										alert.setTitle("Exit Confirmation");
										alert.setIcon(R.drawable.icon);
										alert.show();
				
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				// Because onKeyDown consumes the volume keys, it changes the music stream itself
				// and shows the system volume panel.
				audioManager.adjustStreamVolume(
				AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 
				AudioManager.FLAG_SHOW_UI);
				} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				audioManager.adjustStreamVolume(
				AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 
				AudioManager.FLAG_SHOW_UI);
				}	

	
		return true;
}
	/**
	 * One view serves as splash, menu and exit screen: Menupage selects what onDraw paints,
	 * counter counts frames in the current mode, and onDraw calls invalidate at its end so
	 * painting repeats continuously; every timing here is counted in frames.
	 */
	public class Splash extends View implements View.OnTouchListener {
		Bitmap splash,bg1,bg_new,bg;
		/**
		 * counter is set to 0 at each change of Menupage shown here, so each mode counts its own
		 * frames; in the menu it times the glow.
		 */
		int counter = 0;
		Bitmap ingame_bg;
		/**
		 * One of "splash", "main" or "exit"; any value other than "splash" and "exit" is painted
		 * as the menu.
		 */
		String Menupage = "splash";
		/**
		 * Read only in splash mode: 0 shows splash and lets it time out, while any other value
		 * shows bg1 and keeps it until a touch.
		 */
		int bgcount = 0;
		boolean click = false;
		Bitmap glowimage;
		/**
		 * Frame counters for the four staged menu animations; onCreate presets them to 110 to skip
		 * the animation.
		 */
		int counter1 = 0,counter2 = 0 ,counter3 = 0,counter4 = 0;
		int animid = 0;
		/**
		 * Each flag lets the next stage start counting once the stage before it has reached its
		 * last frame.
		 */
		boolean anim2 = false,anim3 = false,anim4 = false;
		SplshScreen activity;
		Splash(Context gContext, SplshScreen activity) {
			super(gContext);
			this.activity = activity;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inScaled false decodes each resource at its stored pixel size rather than scaling it
			// for screen density, so the pixel coordinate tables line up with the bitmaps.
			options.inScaled = false;
			disp = ((WindowManager) activity.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			splash = BitmapFactory.decodeResource(gContext.getResources(),
					R.drawable.bg, options);
			bg1 = BitmapFactory.decodeResource(gContext.getResources(),
					R.drawable.bg1, options);
			
			bg_new = BitmapFactory.decodeResource(gContext.getResources(),
					R.drawable.bg_new, options);
			glowimage = BitmapFactory.decodeResource(gContext.getResources(),
					R.drawable.glowimage, options);
			// Branches are chosen from the default display's height and width in pixels, tested in
			// this order. This first one takes any display at least 1280 high and 720 wide and
			// uses the images at their stored size, so a 1280x720 display lands here and not in
			// the last branch.
			if(disp.getHeight() >= 1280 && (disp.getWidth() >= 720 || disp.getWidth() >= 800)){
				selimages[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.m_sel_note, options);
				selimages[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.t_sel_note, options);
				selimages[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.g_sel_note, options);
				selimages[3] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.s_sel_note, options);	
				
				selimages_tip[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.tips2, options);
				selimages_tip[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.tips1, options);
				selimages_tip[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.tips3, options);
				selimages_contactus[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.contactus2, options);
				selimages_contactus[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.contactus1, options);
				selimages_contactus[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.contactus3, options);
				selimages_gallary[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.gallery2_menu, options);
				selimages_gallary[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.gallery1_menu, options);
				selimages_gallary[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.gallery3_menu, options);
				selimages_myelantra[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.myelantra2, options);
				selimages_myelantra[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.myelantra1, options);
				selimages_myelantra[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.myelantra3, options);
				selimages_tip[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_tip[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_tip[2].setDensity(Bitmap.DENSITY_NONE);
				selimages_contactus[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_contactus[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_contactus[2].setDensity(Bitmap.DENSITY_NONE);
				selimages_gallary[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_gallary[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_gallary[2].setDensity(Bitmap.DENSITY_NONE);
				selimages_myelantra[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_myelantra[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_myelantra[2].setDensity(Bitmap.DENSITY_NONE);
				glowimage.setDensity(Bitmap.DENSITY_NONE);
				
			}else if(disp.getHeight() == 1024 && disp.getWidth() == 600){
				
				selimages[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.m_sel_note, options);
				selimages[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.t_sel_note, options);
				selimages[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.g_sel_note, options);
				selimages[3] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.s_sel_note, options);	
				
				selimages_tip[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.tips2, options);
				selimages_tip[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.tips1, options);
				selimages_tip[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.tips3, options);
				selimages_tip[0] = Bitmap.createScaledBitmap(selimages_tip[0], 253, 290, true);
				selimages_tip[1] = Bitmap.createScaledBitmap(selimages_tip[1], 253, 290, true);
				selimages_tip[2] = Bitmap.createScaledBitmap(selimages_tip[2], 253, 290, true);
				selimages_contactus[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.contactus2, options);
				selimages_contactus[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.contactus1, options);
				selimages_contactus[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.contactus3, options);
				selimages_contactus[0] = Bitmap.createScaledBitmap(selimages_contactus[0], 248, 236, true);
				selimages_contactus[1] = Bitmap.createScaledBitmap(selimages_contactus[1], 248, 236, true);
				selimages_contactus[2] = Bitmap.createScaledBitmap(selimages_contactus[2], 248, 236, true);
				selimages_gallary[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.gallery2_menu, options);
				selimages_gallary[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.gallery1_menu, options);
				selimages_gallary[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.gallery3_menu, options);
				selimages_gallary[0] = Bitmap.createScaledBitmap(selimages_gallary[0], 216, 218, true);
				selimages_gallary[1] = Bitmap.createScaledBitmap(selimages_gallary[1], 216, 218, true);
				selimages_gallary[2] = Bitmap.createScaledBitmap(selimages_gallary[2], 216, 218, true);
				selimages_myelantra[0] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.myelantra2, options);
				selimages_myelantra[1] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.myelantra1, options);
				selimages_myelantra[2] = BitmapFactory.decodeResource(gContext.getResources(),
						R.drawable.myelantra3, options);
				selimages_myelantra[0] = Bitmap.createScaledBitmap(selimages_myelantra[0], 273, 328, true);
				selimages_myelantra[1] = Bitmap.createScaledBitmap(selimages_myelantra[1], 273, 328, true);
				selimages_myelantra[2] = Bitmap.createScaledBitmap(selimages_myelantra[2], 273, 328, true);
				glowimage = Bitmap.createScaledBitmap(glowimage, 422, 408, true);
				
				selimages_tip[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_tip[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_tip[2].setDensity(Bitmap.DENSITY_NONE);
				selimages_contactus[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_contactus[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_contactus[2].setDensity(Bitmap.DENSITY_NONE);
				selimages_gallary[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_gallary[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_gallary[2].setDensity(Bitmap.DENSITY_NONE);
				selimages_myelantra[0].setDensity(Bitmap.DENSITY_NONE);
				selimages_myelantra[1].setDensity(Bitmap.DENSITY_NONE);
				selimages_myelantra[2].setDensity(Bitmap.DENSITY_NONE);
				glowimage.setDensity(Bitmap.DENSITY_NONE);
			
				}else if(disp.getHeight() == 320 && disp.getWidth() == 240){
					
					
					selimages[0] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.m_sel_note, options);
					selimages[1] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.t_sel_note, options);
					selimages[2] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.g_sel_note, options);
					selimages[3] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.s_sel_note, options);	
					selimages_tip[0] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.tips1_small, options);
					selimages_tip[1] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.tips2_small, options);
					selimages_tip[2] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.tips3_small, options);	
					selimages_contactus[0] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.contactus2_small, options);
					selimages_contactus[1] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.contactus1_small, options);
					selimages_contactus[2] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.contactus3_small, options);
					selimages_gallary[0] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.gallery2_menu_small, options);
					selimages_gallary[1] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.gallery1_menu_small, options);
					selimages_gallary[2] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.gallery3_menu_small, options);	
					
					selimages_myelantra[0] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.myelantra2_small, options);
					selimages_myelantra[1] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.myelantra1_small, options);
					selimages_myelantra[2] = BitmapFactory.decodeResource(gContext.getResources(),
							R.drawable.myelantra3_small, options);
					selimages_tip[0].setDensity(Bitmap.DENSITY_NONE);
					selimages_tip[1].setDensity(Bitmap.DENSITY_NONE);
					selimages_tip[2].setDensity(Bitmap.DENSITY_NONE);
					selimages_contactus[0].setDensity(Bitmap.DENSITY_NONE);
					selimages_contactus[1].setDensity(Bitmap.DENSITY_NONE);
					selimages_contactus[2].setDensity(Bitmap.DENSITY_NONE);
					selimages_gallary[0].setDensity(Bitmap.DENSITY_NONE);
					selimages_gallary[1].setDensity(Bitmap.DENSITY_NONE);
					selimages_gallary[2].setDensity(Bitmap.DENSITY_NONE);
					selimages_myelantra[0].setDensity(Bitmap.DENSITY_NONE);
					selimages_myelantra[1].setDensity(Bitmap.DENSITY_NONE);
					selimages_myelantra[2].setDensity(Bitmap.DENSITY_NONE);
					glowimage.setDensity(Bitmap.DENSITY_NONE);

						}else if((disp.getHeight() == 800 || disp.getHeight() == 854)  && disp.getWidth() == 480){
							selimages[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.m_sel_note, options);
							selimages[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.t_sel_note, options);
							selimages[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.g_sel_note, options);
							selimages[3] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.s_sel_note, options);
							selimages_tip[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips2, options);
							selimages_tip[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips1, options);
							selimages_tip[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips3, options);
							selimages_contactus[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus2, options);
							selimages_contactus[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus1, options);
							selimages_contactus[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus3, options);
							selimages_gallary[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery2_menu, options);
							selimages_gallary[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery1_menu, options);
							selimages_gallary[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery3_menu, options);
							selimages_myelantra[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra2, options);
							selimages_myelantra[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra1, options);
							selimages_myelantra[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra3, options);
							selimages_tip[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_tip[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_tip[2].setDensity(Bitmap.DENSITY_NONE);
							selimages_contactus[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_contactus[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_contactus[2].setDensity(Bitmap.DENSITY_NONE);
							selimages_gallary[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_gallary[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_gallary[2].setDensity(Bitmap.DENSITY_NONE);
							selimages_myelantra[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_myelantra[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_myelantra[2].setDensity(Bitmap.DENSITY_NONE);
							glowimage.setDensity(Bitmap.DENSITY_NONE);
				
						}else if(disp.getHeight() == 480 && disp.getWidth() == 320){
							selimages[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.m_sel_note, options);
							selimages[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.t_sel_note, options);
							selimages[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.g_sel_note, options);
							selimages[3] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.s_sel_note, options);
							selimages_tip[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips2, options);
							selimages_tip[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips1, options);
							selimages_tip[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips3, options);
							selimages_tip[0] = Bitmap.createScaledBitmap(selimages_tip[0], 106, 121, true);
							selimages_tip[1] = Bitmap.createScaledBitmap(selimages_tip[1], 106, 121, true);
							selimages_tip[2] = Bitmap.createScaledBitmap(selimages_tip[2], 106, 121, true);
							selimages_contactus[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus2, options);
							selimages_contactus[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus1, options);
							selimages_contactus[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus3, options);
							selimages_contactus[0] = Bitmap.createScaledBitmap(selimages_contactus[0], 104, 98, true);
							selimages_contactus[1] = Bitmap.createScaledBitmap(selimages_contactus[1], 104, 98, true);
							selimages_contactus[2] = Bitmap.createScaledBitmap(selimages_contactus[2], 104, 98, true);
							selimages_gallary[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery2_menu, options);
							selimages_gallary[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery1_menu, options);
							selimages_gallary[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery3_menu, options);
							selimages_gallary[0] = Bitmap.createScaledBitmap(selimages_gallary[0],92, 91, true);
							selimages_gallary[1] = Bitmap.createScaledBitmap(selimages_gallary[1],92, 91, true);
							selimages_gallary[2] = Bitmap.createScaledBitmap(selimages_gallary[2], 92, 91, true);
							
							selimages_myelantra[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra2, options);
							selimages_myelantra[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra1, options);
							selimages_myelantra[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra3, options);
							selimages_myelantra[0] = Bitmap.createScaledBitmap(selimages_myelantra[0], 115, 137, true);
							selimages_myelantra[1] = Bitmap.createScaledBitmap(selimages_myelantra[1], 115, 137, true);
							selimages_myelantra[2] = Bitmap.createScaledBitmap(selimages_myelantra[2], 115, 137, true);
							glowimage = Bitmap.createScaledBitmap(glowimage, 254, 254, true);
				
						}else{
							selimages[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.m_sel_note, options);
							selimages[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.t_sel_note, options);
							selimages[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.g_sel_note, options);
							selimages[3] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.s_sel_note, options);	
							
							selimages_tip[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips2, options);
							selimages_tip[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips1, options);
							selimages_tip[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.tips3, options);
							selimages_tip[0] = Bitmap.createScaledBitmap(selimages_tip[0], 315, 365, true);
							selimages_tip[1] = Bitmap.createScaledBitmap(selimages_tip[1], 315, 365, true);
							selimages_tip[2] = Bitmap.createScaledBitmap(selimages_tip[2], 315, 365, true);
							selimages_contactus[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus2, options);
							selimages_contactus[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus1, options);
							selimages_contactus[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.contactus3, options);
							selimages_contactus[0] = Bitmap.createScaledBitmap(selimages_contactus[0], 309, 294, true);
							selimages_contactus[1] = Bitmap.createScaledBitmap(selimages_contactus[1], 309, 294, true);
							selimages_contactus[2] = Bitmap.createScaledBitmap(selimages_contactus[2], 309, 294, true);
							selimages_gallary[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery2_menu, options);
							selimages_gallary[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery1_menu, options);
							selimages_gallary[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.gallery3_menu, options);
							selimages_gallary[0] = Bitmap.createScaledBitmap(selimages_gallary[0],270, 271, true);
							selimages_gallary[1] = Bitmap.createScaledBitmap(selimages_gallary[1],270, 271, true);
							selimages_gallary[2] = Bitmap.createScaledBitmap(selimages_gallary[2], 270, 271, true);
							
							selimages_myelantra[0] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra2, options);
							selimages_myelantra[1] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra1, options);
							selimages_myelantra[2] = BitmapFactory.decodeResource(gContext.getResources(),
									R.drawable.myelantra3, options);
							selimages_myelantra[0] = Bitmap.createScaledBitmap(selimages_myelantra[0],341, 415, true);
							selimages_myelantra[1] = Bitmap.createScaledBitmap(selimages_myelantra[1],341, 415, true);
							selimages_myelantra[2] = Bitmap.createScaledBitmap(selimages_myelantra[2], 341, 415, true);
							glowimage = Bitmap.createScaledBitmap(glowimage, 506, 490, true);
							selimages_tip[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_tip[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_tip[2].setDensity(Bitmap.DENSITY_NONE);
							selimages_contactus[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_contactus[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_contactus[2].setDensity(Bitmap.DENSITY_NONE);
							selimages_gallary[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_gallary[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_gallary[2].setDensity(Bitmap.DENSITY_NONE);
							selimages_myelantra[0].setDensity(Bitmap.DENSITY_NONE);
							selimages_myelantra[1].setDensity(Bitmap.DENSITY_NONE);
							selimages_myelantra[2].setDensity(Bitmap.DENSITY_NONE);
							glowimage.setDensity(Bitmap.DENSITY_NONE);
						}
			// The backgrounds are stretched to the exact display size, so drawn at 0,0 they fill
			// the screen whatever their aspect ratio; getResizedBitmap takes the height before the
			// width.
			splash = getResizedBitmap(splash,
					disp.getHeight(), disp.getWidth());
			bg = getResizedBitmap(bg_new, disp.getHeight(), disp.getWidth());
			bg.setDensity(Bitmap.DENSITY_NONE);
			splash.setDensity(Bitmap.DENSITY_NONE);
			bg1 = getResizedBitmap(bg1,
					disp.getHeight(), disp.getWidth());
			// DENSITY_NONE makes Canvas draw these bitmaps pixel for pixel, without density
			// scaling.
			selimages[0].setDensity(Bitmap.DENSITY_NONE);
			selimages[1].setDensity(Bitmap.DENSITY_NONE);
			bg1.setDensity(Bitmap.DENSITY_NONE);
			selimages[2].setDensity(Bitmap.DENSITY_NONE);
			selimages[3].setDensity(Bitmap.DENSITY_NONE);
			// The tables are chosen by exact equality, so only a height of exactly 1280 gets the
			// 720x1280 tables; sizes not listed here, such as 800x480 and 854x480, keep the
			// 480x800 tables.
			if(disp.getHeight() == 480 && disp.getWidth() == 320){
				click_480_800 = click_320_480;
				image_480_800 = image_320_480;
				xy_480_800 = xy_320_480;
				glow_480_800 = glow_320_480;	
				}else if(disp.getHeight() == 1024 && disp.getWidth() == 600){
					click_480_800 = click_1024_600;
					image_480_800 = image_320_480;
					xy_480_800 = xy_1024_600;
					glow_480_800 = glow_1024_600;	
			}else if(disp.getHeight() == 320 && disp.getWidth() == 240){
					
					click_480_800 = click_240_320;
					image_480_800 = image_240_320;
					xy_480_800 = xy_240_320;
					glow_480_800 = glow_240_320;	
			}else if(disp.getHeight() == 1280 && (disp.getWidth() == 720 || disp.getWidth() == 800)){
				click_480_800 = click_720_1280;
				image_480_800 = image_720_1280;		
				xy_480_800 = xy_1280_800;
				glow_480_800 = glow_1280_800;
			}
			setOnTouchListener(this);
			
			
		}
		/**
		 * Maps 1 to Manual, 2 to Tips, 3 to Gallary and 4 to ServiceCentre; onDraw passes clickid
		 * + 1, so touch row 0 opens Manual.
		 */
		public void startActivity(int i){
			Class myClass = null;
			if(i == 1){
				myClass = Manual.class ;
			}else if(i==2){
				myClass = Tips.class ;
			}else if(i==3){
				myClass = Gallary.class ;
				
			}else if(i==4){
				myClass = ServiceCentre.class ;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setClass(activity, myClass);
			activity.startActivity(intent);
			// The transition applies to the activity just started, so it has to follow
			// activity.startActivity.
			overridePendingTransition(R.anim.rotate_out, R.anim.rotate_in);
			System.gc();
		}
/**
 * Acts only on ACTION_DOWN and always returns true, so the view keeps receiving the gesture. In
 * the menu the first rectangle containing the point wins: with the 480x800 table, a touch at (250,
 * 500) lies inside row 0 (x 216 to 341, y 467 to 606), so clickid becomes 0 and click becomes
 * true. A touch outside every rectangle changes nothing, and a touch during a glow can change
 * clickid. On the splash, any touch jumps to the menu without waiting for next.
 */
public boolean onTouch(View view,MotionEvent me) {
	int x = (int) me.getX();
	int y = (int) me.getY();
	if(me.getAction() == MotionEvent.ACTION_DOWN){
		
	if(Menupage.equals("main")){
		for(int i=0;i<4;i++){
			int x1 = click_480_800[i][0];
			int x2 = click_480_800[i][2];
			int y1 = click_480_800[i][1];
			int y2 = click_480_800[i][3];
			// The bounds are inclusive on all four sides, so a rectangle of width 125 covers 126
			// pixel columns.
			if(x>=x1 && (x<=(x1+x2)) && y >=y1 && y<=(y1+y2)){
				
				clickid = i;
				
				click = true;
				System.out.println("");
				break;
			}
		}
		return true ;	
	}else if(Menupage.equals("splash")){
		Menupage = "main";
		
		counter = 0;
		
	}
	}
	return true ;
}
		@Override
		public void onDraw(Canvas canvas) {
			Paint g = new Paint();
			if (Menupage.equals("splash")) {
				if (bgcount == 0)
					canvas.drawBitmap(splash, 0, 0, g);
				else
					canvas.drawBitmap(bg1, 0, 0, g);
				counter++;
				 // The splash leaves on its own only when bgcount is 0, more than 200 frames have
				 // passed and next is set.
				 if (bgcount == 0 && counter > 200 && next) {
					counter = 0;
					Menupage = "main";
				}
			}else if(Menupage.equals("exit")){
				canvas.drawBitmap(splash, 0, 0, g);
				counter++;
				// On frame 101 MyService is stopped and then the process kills itself, so the
				// finish call after killProcess may not run.
				if(counter >100){
					counter= 0;
					stopService(new Intent(SplshScreen.this, MyService.class));
					android.os.Process.killProcess(android.os.Process.myPid());
					SplshScreen.this.finish();
				}
			}else{
				canvas.drawBitmap(bg, 0, 0, g);
				// A hit shows glowimage at glow_480_800 row clickid for 31 frames: counter rises
				// each frame, and on the frame it passes 30 it is reset, click is cleared and
				// activity clickid + 1 is opened, while the glow is still drawn on that frame.
				if(click){
					counter++;
					if(counter>30){
						counter = 0;
						click = false;
						startActivity(clickid+1);
					}
					canvas.drawBitmap(glowimage, glow_480_800[clickid][0], glow_480_800[clickid][1], g);
					
				}
				// The animation is drawn after the glow, so the menu images lie on top of it.
				drawAnimation(canvas, g);
			}
			// Requests the next frame at once; this keeps every frame counter advancing while the
			// view is visible.
			invalidate();
		}
		/**
		 * Runs four stages in the order myelantra (xy row 0), tip (row 1), contactus (row 3) and
		 * gallary (row 2). For the first stage, counter1 values 1 to 4 draw frame 0, 5 to 9 draw
		 * frame 1, and from 10 on frame 2 is drawn and anim2 is set. Each later stage starts
		 * counting on the frame its flag becomes true; it draws nothing for counter values 1 to
		 * 10, frame 0 for 11 to 14, frame 1 for 15 to 19 and frame 2 from 20. The counters have no
		 * cap and keep growing.
		 */
		public void drawAnimation(Canvas canvas,Paint g){
			counter1++ ;
			if(counter1 < 5){
				canvas.drawBitmap(selimages_myelantra[0], xy_480_800[0][0], xy_480_800[0][1], g);
				
			}else if(counter1 < 10){
				
				canvas.drawBitmap(selimages_myelantra[1], xy_480_800[0][0], xy_480_800[0][1], g);
			}else{
				canvas.drawBitmap(selimages_myelantra[2], xy_480_800[0][0], xy_480_800[0][1], g);
				anim2 = true;
			}
			if(anim2){
				counter2++;
				if(counter2 > 10){
					if(counter2 < 15){
						canvas.drawBitmap(selimages_tip[0], xy_480_800[1][0], xy_480_800[1][1], g);
						
					}else if(counter2 < 20){
						canvas.drawBitmap(selimages_tip[1], xy_480_800[1][0], xy_480_800[1][1], g);
					}else{
						canvas.drawBitmap(selimages_tip[2], xy_480_800[1][0], xy_480_800[1][1], g);
						anim3 = true;
					}
				}
			}
			if(anim3){
				counter3++;
				if(counter3 > 10){
					if(counter3 < 15){
						canvas.drawBitmap(selimages_contactus[0], xy_480_800[3][0], xy_480_800[3][1], g);
						
					}else if(counter3 < 20){
						canvas.drawBitmap(selimages_contactus[1], xy_480_800[3][0], xy_480_800[3][1], g);
					}else{
						
						canvas.drawBitmap(selimages_contactus[2], xy_480_800[3][0], xy_480_800[3][1], g);
						anim4 = true;
					}
				}
				// This check sits inside the anim3 block, so the fourth stage also depends on the
				// third stage having started.
				if(anim4){
					counter4++;
					if(counter4 > 10){
						if(counter4 < 15){
							canvas.drawBitmap(selimages_gallary[0], xy_480_800[2][0], xy_480_800[2][1], g);
							
						}else if(counter4 < 20){
							canvas.drawBitmap(selimages_gallary[1], xy_480_800[2][0], xy_480_800[2][1], g);
						}else{
							canvas.drawBitmap(selimages_gallary[2], xy_480_800[2][0], xy_480_800[2][1], g);
							anim4 = true;
						}
					}
				}
			}
			
		}
		/**
		 * Scales each axis separately, so the aspect ratio is not kept: a 480x800 bitmap sized for
		 * a 320x480 display gets scaleWidth 320/480 ≈ 0.667 and scaleHeight 480/800 = 0.6.
		 * createBitmap with the matrix and filtering returns the scaled result, and bm is left as
		 * it was.
		 */
		public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
			int width = bm.getWidth();
			int height = bm.getHeight();
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			
			
			// CREATE A MATRIX FOR THE MANIPULATION
			Matrix matrix = new Matrix();
			// RESIZE THE BIT MAP
			matrix.postScale(scaleWidth, scaleHeight);

			// "RECREATE" THE NEW BITMAP
			Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
					matrix, true);
			return resizedBitmap;
		}
	}

}
