/*
 * Shows a fullscreen screen of five collapsible sections (a service-centre map, emergency numbers,
 * two sections that each open a fixed web page, and social links) above a four-button bar that
 * switches to sibling activities. The single field indexclick records which section is open, with
 * -1 meaning none. Every header tap or back press changes it and calls addAll, which discards and
 * re-inflates all five sections and fills in only the open one. The map section is toggled by
 * relaunching this activity, and an intent extra decides whether the new instance opens it. run
 * downloads an XML feed of service centres into index-aligned lists in Constants, which
 * HelloItemizedOverlay.onTap reads by the same index.
 */
package com.EvneLix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ServiceCentre extends FragmentActivity  implements Runnable
{
	/**
	 * Bottom bar buttons; initializeButton wires them to startActivity(1) through
	 * startActivity(4).
	 */
	ImageView manual;

	ImageView  tips; 

	ImageView  gallery;
	
	ImageView servicing;

	LocationManager locationManager;
	ProgressDialog pd;

	ProgressDialog mProgressDialog;
	
	/**
	 * Section titles in display order. The length sizes every per-section array below, and each
	 * title's position is the section index that indexclick and the branches in addAll use.
	 */
	String names[]=
		{"SERVICE CENTER LOCATION",
			"EMERGENCY CONTACT",
		    "CUSTOMER FEEDBACK",
		 	"SNS LINKS",
			"KNOW MORE"
		};	
	
	View view2;

	/**
	 * Per-section views, rebuilt by every addAll call; slot i belongs to names[i].
	 */
	View parentView[]=new View[names.length];
	TextView parentText[]=new TextView[names.length];
	ImageView plusImage[]=new ImageView[names.length];
	ScrollView sc;
	LinearLayout mylayout;
	WebView webview[]=new WebView[names.length];
	
	LinearLayout innerLayout[]=new LinearLayout[names.length];
	View web[]=new View[names.length];
	/**
	 * Index of the open section, or -1 when all are collapsed; being a single value, it allows at
	 * most one open section.
	 */
	int indexclick=-1;
	/**
	 * Raw text resources read by getWebView at position indexclick, so that call needs indexclick
	 * in 0..2.
	 */
	int filepath[]={
			R.raw.carmanual_overview,
	    	R.raw.carmanual_newfeature,
			R.raw.carmanual_safetyfeature
	};
	
	MapView mapView = null;
	private MyLocationOverlay myLocationOverlay;
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.activity_service_centre);
		mylayout=(LinearLayout)findViewById(R.id.mylayout);
		initializeButton();
		// Any extras at all, such as the "id" extra put by the section-0 header, start this
		// instance with the map section open. A launch without extras, as from startActivity(4),
		// leaves indexclick at -1.
		Intent intent=getIntent();
		if(intent!=null)
		{
		  Bundle b=intent.getExtras();
		  if(b!=null)
		  {
			indexclick=0;
		  }
		}
		// Runs only after indexclick is settled, since addAll reads it to decide which section to
		// expand.
		addAll();
	}
	
	public void initializeButton()
	{
		manual=(ImageView) findViewById(R.id.manual);
		tips=(ImageView) findViewById(R.id.tips);
		gallery=(ImageView) findViewById(R.id.gallery);
		servicing=(ImageView) findViewById(R.id.servicing);	
		
		// Only the servicing button gets a different drawable, marking the bar entry that reopens
		// this same activity.
		servicing.setImageResource(R.drawable.newcontactussel);
		
		manual.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(1);
			}
		});
		
		tips.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(2);			
		}
	});
			
			   gallery.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(3);
					
				}
			});
			   
			 servicing.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startActivity(4);	
					
				}
			});  
			  
	}
	
	
	/**
	 * Closes this activity and opens the one for a bar button: 1 Manual, 2 Tips, 3 Gallary, and 4
	 * a fresh ServiceCentre without extras, so it opens collapsed. The no-animation flag plus
	 * overridePendingTransition(0, 0) make the switch appear instant. The int parameter keeps this
	 * overload apart from startActivity(Intent), which it calls at the end.
	 */
	public void startActivity(int index)
	{
		finish();
		Class mclass = null;
		   
	       if(index==1)
	       {
	    	   mclass=Manual.class;
	       }
	       else if(index==2)
	       {
	    	   mclass=Tips.class;
	       }
	       else if(index==3)
	       {
	    	   mclass=Gallary.class;
	       }
	       else if(index==4)
	       {
	    	   mclass=ServiceCentre.class;
	       }
	       
	       Intent intent=new Intent(Intent.ACTION_VIEW);
		   intent.setClass(ServiceCentre.this, mclass);
		   intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		   startActivity(intent);
		   overridePendingTransition(0, 0);
	}

	/**
	 * Header rows of the sections; the listeners attached after the loop in addAll toggle
	 * indexclick.
	 */
	LinearLayout[] clicklayout=new LinearLayout[names.length];
	
	/**
	 * Each pass inflates a header for every title and, only where i equals indexclick, highlights
	 * the title, swaps the plus icon for a minus and adds that section's content to its inner
	 * layout. It then attaches a fresh listener to each header. Example: indexclick 3 inflates
	 * sociallayout under the fourth header and leaves the other four empty.
	 */
	public void addAll()
	{
		// Drops the views of the previous pass; without this every toggle would append another
		// five headers.
		mylayout.removeAllViews();
		
		for(int i=0;i<names.length;i++)
		{
			parentView[i]=View.inflate(ServiceCentre.this, R.layout.parentinflator, null);
			innerLayout[i]=(LinearLayout)parentView[i].findViewById(R.id.innerlayout);
			parentText[i]=(TextView)parentView[i].findViewById(R.id.text);
			plusImage[i]=(ImageView)parentView[i].findViewById(R.id.plusiomage);
			sideicon[i]=(ImageView)parentView[i].findViewById(R.id.side1);
			// sideimages needs at least names.length entries, or this indexing throws.
			sideicon[i].setImageResource(sideimages[i]);
			parentText[i].setText(names[i]);
			clicklayout[i]=(LinearLayout)parentView[i].findViewById(R.id.clicklayout);
			
			// Emergency section: youconnect opens displayCall(1), showing number1, and yousecure
			// opens displayCall(0), showing number2.
			if(indexclick==i&&i==1)
			{
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				
				final View view=View.inflate(ServiceCentre.this, R.layout.emergencycontact, null); 
				ImageView youconnect=(ImageView)view.findViewById(R.id.youconnect);
				
				youconnect.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						displayCall(1);	
						
					}
				});
				
				ImageView yousecure=(ImageView)view.findViewById(R.id.yousecure);
				yousecure.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						displayCall(0);	
						
					}
				});
				
				innerLayout[i].addView(view);
				enable=true;
			}
			else if(indexclick==0&&i==0)
			{				
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				
			 		  view2=View.inflate(ServiceCentre.this, R.layout.main, null);
                    // commit only schedules the transaction to run later on the main thread, by
                    // which time this pass has attached view2 to the layout.
                    FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
                    final SupportMapFragment mapFragment = new MapFragmentD();
                    mTransaction.add(R.id.mainl, mapFragment);
                    mTransaction.commit();
                    
                    // A failure here is only printed, and the section is still shown.
                    try {
						MapsInitializer.initialize(this);
					} catch (GooglePlayServicesNotAvailableException e) {
						e.printStackTrace();
					}
				
				
				view2.findViewById(R.id.current_location).setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A zero in either coordinate counts as no known position, so the camera
						// stays put; otherwise it moves to that point at zoom 12.
						if(Constants.latval!=0&&Constants.longval!=0)
						{
							mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Constants.latval, Constants.longval), 12.0f));
						}					
					}
				});
				
				
				innerLayout[i].addView(view2);
			}
			else if(indexclick==3&&i==3)
			{
			    parentText[i].setTextColor(Color.rgb(0, 175, 255));
						plusImage[i].setImageResource(R.drawable.minus);
						
						
						// Each social icon passes its position in urls to callUrl, numbered 0 to 4
						// in the order the buttons are wired below.
						final View view=View.inflate(ServiceCentre.this, R.layout.sociallayout, null);
						
						ImageView fb=(ImageView)view.findViewById(R.id.fb); 
						fb.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								callUrl(0);
							}
						});
		
						
						ImageView twiter=(ImageView)view.findViewById(R.id.twiter);
						twiter.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								callUrl(1);
							}
						});
						
						ImageView ytube=(ImageView)view.findViewById(R.id.ytube);
						ytube.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								callUrl(2);
								
							}
						});	
						
						ImageView gplus=(ImageView)view.findViewById(R.id.googlebutton);
						gplus.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								callUrl(3);								
							}
						});	
						
		
						ImageView pintrestbutton=(ImageView)view.findViewById(R.id.pintrestbutton);
						pintrestbutton.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								callUrl(4);								
							}
						});	
		
		
						innerLayout[i].addView(view);
			}
			else if(indexclick==2&&i==2)
			{
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				
				// Sections 2 and 4 share serviceschedulinglayout and differ only in the icon and
				// the web address opened through an ACTION_VIEW intent.
				View view=View.inflate(ServiceCentre.this, R.layout.serviceschedulinglayout, null);
				innerLayout[i].addView(view);
				
				ImageView img=(ImageView)view.findViewById(R.id.onlineicon);				
				img.setImageResource(R.drawable.writeicon);
				img.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Intent in=new Intent(Intent.ACTION_VIEW);
						in.setData(Uri.parse("http://www.carmaker.example/in/en/ContactUs/index.html"));
						
						startActivity(in);
						
					}
				});
			}
			else if(indexclick==4&&i==4)
			{
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				
				View view=View.inflate(ServiceCentre.this, R.layout.serviceschedulinglayout, null);
				innerLayout[i].addView(view);
				
				ImageView img=(ImageView)view.findViewById(R.id.onlineicon);				
				img.setImageResource(R.drawable.visiticon);
				img.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Intent in=new Intent(Intent.ACTION_VIEW);
						in.setData(Uri.parse("http://www.carmaker.example/in"));
						
						startActivity(in);
						
					}
				});
			}
			
		
			
		mylayout.addView(parentView[i]);
		}
		
		// The map header toggles by relaunching this activity rather than rebuilding in place.
		// When the map is closed, the new instance gets the "id" extra and opens with the map;
		// when it is open, the relaunch carries no extras and starts collapsed. The addAll after
		// finish only redraws this closing instance.
		clicklayout[0].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				if(indexclick!=0)
				{	
						indexclick=-1;
						finish();
						Intent intent=new Intent(Intent.ACTION_VIEW);
						intent.setClass(ServiceCentre.this, ServiceCentre.class);
						intent.putExtra("id", 0);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(intent);
						overridePendingTransition(0, 0);
						addAll();
				}
				else
				{
					    indexclick=-1;
					    finish();
						Intent intent=new Intent(Intent.ACTION_VIEW);
						intent.setClass(ServiceCentre.this, ServiceCentre.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(intent);
						overridePendingTransition(0, 0);
						addAll();
				}
			}
		});
		
		// Headers 1 to 4 toggle in place. Tapping the open section collapses everything, and
		// tapping another opens it and closes the previous one; the list is then rebuilt.
		clicklayout[1].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				if(indexclick!=1)
				{	
						indexclick=1;
				}
				else
				{
					indexclick=-1;
				}
				addAll();
				
			}
		});
		
		clicklayout[2].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				if(indexclick!=2)
				{	
					indexclick=2;
				}
				else
				{
					 indexclick=-1;
				}
				addAll();
				
			}
		});
		
		clicklayout[3].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
if(indexclick!=3)
{	
	indexclick=3;
}
else
{
	indexclick=-1;
}
			  addAll();
			}
		});
		
		clicklayout[4].setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
if(indexclick!=4)
{	
	indexclick=4;
}
else
{
	indexclick=-1;
}

			addAll();				
			}
		});
	}
	
	/**
	 * Order matches the callUrl indices wired to the social buttons in addAll.
	 */
	String urls[]=
		{
		 "http://www.facebook.com/examplebrand",
		 "https://twitter.com/examplebrand",
		 "http://www.youtube.com/examplebrand",
		 "https://plus.google.com/+examplebrand/posts",
		 "http://pinterest.com/examplebrand/"
		
		};
	
	/**
	 * index must be 0..4; the address opens in whatever app handles ACTION_VIEW for it.
	 */
	public void callUrl(int index)
	{
		Intent i=new Intent(Intent.ACTION_VIEW);		
		i.setData(Uri.parse(urls[index]));
		startActivity(i);
	}
	
	/**
	 * Derives fuel figures from odometer readings and fuel bought. Example: start 1000, end 1300,
	 * quantity 20, rate 100 give a distance of 300, a total cost of 2000, mileage 300/20 = 15.00
	 * and a cost per km of 2000/300 = 6.67. Float division makes equal readings or zero quantity
	 * yield Infinity or NaN instead of throwing, while a non-numeric string makes parseFloat throw
	 * NumberFormatException.
	 */
	public void calculateMilage(String startOdometer,String endOdometer,String quantity,String rate)
	{
		float totalCost=Float.parseFloat(quantity)*Float.parseFloat(rate);
		float mileage=(Float.parseFloat(endOdometer) - Float.parseFloat(startOdometer)) / Float.parseFloat(quantity);
		float costPerKm=totalCost /(Float.parseFloat(endOdometer) - Float.parseFloat(startOdometer));
		alert("Mileage\n\n"+String.format("%.2f", mileage)+"   KM/I"+" \n"+String.format("%.2f", costPerKm)+"   Rs/KM ");
	}

	/**
	 * Shows e in a dialog that is not cancelable, so only OK closes it; the listener can stay
	 * empty because a positive button already dismisses the dialog.
	 */
	public void alert(String e)
	{
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setMessage(""+e).setCancelable(
			false).setPositiveButton("OK",
			new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
	
				}
			});

		AlertDialog alert = alt_bld.create();
		alert.setTitle("");
		alert.setIcon(R.drawable.icon);
		alert.show();
	}
	
	
	/**
	 * Downloads the service-centre feed and appends one entry per id element to each of eight
	 * lists in Constants, so index k in every list describes the same centre.
	 */
	@Override
	public void run() 
	{
		try 
		{
			URL url = new URL("http://www.dealer-data.example/service/ret_service.aspx");
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities of the downloaded feed from being resolved
			try
			{
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (ParserConfigurationException pce)
			{
				// the platform parser does not offer these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream in = url.openStream();
			// Opening and parsing the stream block the calling thread until the whole document has
			// been read.
			Document doc = db.parse(new InputSource(in));
			in.close();
			doc.getDocumentElement().normalize();
			
			// getElementsByTagName matches at any depth, so id elements nested deeper inside an
			// info element are collected too.
			NodeList nodeList = doc.getElementsByTagName("info"); 
			
			for (int s = 0; s < nodeList.getLength(); s++) 
			{

				Node infoNode = nodeList.item(s);

				if (infoNode.getNodeType() == Node.ELEMENT_NODE) 
				{
					Element infoElement = (Element) infoNode;
					NodeList idList = infoElement.getElementsByTagName("id");
					
					for (int j = 0; j < idList.getLength(); j++) 
					{
						Element idElement = (Element) idList.item(j);
						
					  System.out.println("************"+idElement.getAttribute("uid"));
					  
					  // getAttribute returns an empty string for a missing attribute, so each list
					  // grows by exactly one per id element and stays aligned, and onTap uses
					  // those empty strings to skip blank fields. The lists are never cleared
					  // here, so a second run appends the centres again.
					  Constants.lat.add(idElement.getAttribute("lat"));
					  Constants.long1.add(idElement.getAttribute("long"));
					  Constants.address.add(idElement.getAttribute("address"));
					  Constants.city.add(idElement.getAttribute("city"));
					  Constants.name.add(idElement.getAttribute("name"));
					  Constants.email.add(idElement.getAttribute("email"));
					  Constants.phone.add(idElement.getAttribute("phone"));
					  Constants.postcode.add(idElement.getAttribute("postcode"));
				}
				}

			}	
			
		} catch (Exception e) 
		{
			// Any network or parse failure is only printed, and entries added before it stay in
			// the lists.
			System.out.println("XML Pasing Excpetion = " + e);
		}	
	}

	public void addMap(View view,MapView mapView)
	{
	}	
	
	/**
	 * Loads the raw text at filepath[indexclick], wrapped in a fixed HTML head and tail, into
	 * webview. The android_res base URL lets relative image names in that text resolve to drawable
	 * resources.
	 */
	@SuppressLint("NewApi") public void getWebView(WebView webview) 
	    {  
	         
	         
	        String head;
			head ="<html><head>" +
	                "<title></title> <style type=\"text/css\">.style1" +
	                "{width: 50%;}.style2{background-color: #66FFFF;}.style5{" +
	                "width: 300;height: 300; font-family: MyFont;src: url(\"file:///android_asset/fonts/HyundaiB.otf\")}" +
	                ".style3{background-color: #66FFFF;height: 184px;}" +
	                ".style4{height: 184px;}" +
	                "</style>" +
	                "</head>" +
	                "<body style=\"background:transparent;\"><font color='white' size='4'><div style=\"width: 300px; word-wrap: break-word\">";
	          
	        String tail="</head></html>";
	        
	         
	         
	          WebSettings settings = webview.getSettings();  
	          settings.setJavaScriptEnabled(true);  
	          webview.setBackgroundColor(Color.TRANSPARENT);
	          webview.loadDataWithBaseURL("file:///android_res/drawable/", head+Constants.readRawText(filepath[indexclick], this)+tail, "text/html", "utf-8", "");  
	          
	      
	        
	    }
	
	/**
	 * Loads the font from assets anew on each call.
	 */
	public void setFont(TextView t)
	{
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/HyundaiB.otf");
		t.setTypeface(face);
	}

	
	boolean enable=true;
	
	/**
	 * Shows a dialog with two numbers: index 1 uses number1 on a blue background, and any other
	 * index uses number2 on a yellow one. Both a row and its call icon dial the number read from
	 * the TextView at tap time through ACTION_CALL, which places the call directly and needs the
	 * CALL_PHONE permission.
	 */
	public void displayCall(int index)
	{
		final Dialog dialog = new Dialog(ServiceCentre.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.contactusxml);
		final TextView contact1=(TextView)dialog.findViewById(R.id.contact1);
		final TextView contact2=(TextView)dialog.findViewById(R.id.contact2);
		if(index==1)
		{
			contact1.setText(number1[0]);
			contact2.setText(number1[1]);
			dialog.findViewById(R.id.l1).setBackgroundColor(Color.rgb(107, 207, 246));
			dialog.findViewById(R.id.l2).setBackgroundColor(Color.rgb(107, 207, 246));
		}
		else
		{
			contact1.setText(number2[0]);
			contact2.setText(number2[1]);
			dialog.findViewById(R.id.l1).setBackgroundColor(Color.rgb(255, 202, 1));
			dialog.findViewById(R.id.l2).setBackgroundColor(Color.rgb(255, 202, 1));
		}
		
		dialog.findViewById(R.id.l1).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String s = "tel:"+contact1.getText().toString();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse(s));
				startActivity(callIntent);
			}
		});
		
		dialog.findViewById(R.id.l2).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String s = "tel:"+contact2.getText().toString();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse(s));
				startActivity(callIntent);
			}
		});
		
		dialog.findViewById(R.id.call1).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String s = "tel:"+contact1.getText().toString();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse(s));
				startActivity(callIntent);
			}
		});
		
		dialog.findViewById(R.id.call2).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String s = "tel:"+contact2.getText().toString();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse(s));
				startActivity(callIntent);
			}
		});


		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	String number1[]=
		{
		   "1800555010 ",
		   "09555501001"
		};
	
	String number2[]=
		{
		  "18005550102",
		   "01555501002"
		};
	boolean isMapClick=false;
	/**
	 * Markers for the downloaded service centres. Item k is taken to match index k of the lists in
	 * Constants, which onTap reads directly.
	 */
	@SuppressWarnings("deprecation")
	public class HelloItemizedOverlay extends ItemizedOverlay<OverlayItem>
	{
		private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
		private Context mContext;

		public HelloItemizedOverlay(Drawable defaultMarker, Context context) 
		{
			super(boundCenterBottom(defaultMarker));
			mContext = context;
		}

		/**
		 * Defers populate until id equals the last index of Constants.address, so items must be
		 * added in order 0..n-1 and the overlay is populated once. Example: with 8 centres, ids 0
		 * to 6 only store and id 7 triggers populate.
		 */
		public void addOverlay(OverlayItem overlay,int id)
		{
			mOverlays.add(overlay);
			if(id==Constants.address.size()-1)
			{
			populate();
			}
		}

		protected OverlayItem createItem(int i) 
		{
			return mOverlays.get(i);
		}

		public int size() 
		{
			return mOverlays.size();
		}
		
		
		
		/**
		 * Builds a dialog for the centre at index: the name, then address, city, postcode and
		 * email, each on a new line only when non-empty. A non-empty phone gets a leading "0" for
		 * both display and dialing, and an empty one hides the call icon. Returning true consumes
		 * the tap.
		 */
		@SuppressWarnings("deprecation")
		protected boolean onTap(final int index) 
		{
			OverlayItem item = mOverlays.get(index);		
			
			final Dialog dialog = new Dialog(mContext);		
		    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    dialog.setContentView(R.layout.serviceresultdialog);
			TextView res = (TextView)dialog.findViewById(R.id.res);
			String text=Constants.name.elementAt(index).toString();
			
			if(Constants.address.elementAt(index).toString().length()>0)
			text=text+"\n"+Constants.address.elementAt(index).toString();
			
			if(Constants.city.elementAt(index).toString().length()>0)
			text=text+"\n"+Constants.city.elementAt(index).toString();
			
			if(Constants.postcode.elementAt(index).toString().length()>0)
			text=text+"\n"+Constants.postcode.elementAt(index).toString();
			
			if(Constants.email.elementAt(index).toString().length()>0)
			text=text+"\n"+Constants.email.elementAt(index).toString();
			
			ImageView call=(ImageView)dialog.findViewById(R.id.call);
			final String num= "0"+Constants.phone.elementAt(index).toString();
			if(Constants.phone.elementAt(index).toString().length()>0)
			{
				TextView contact=(TextView)dialog.findViewById(R.id.contact);
				contact.setText("0"+Constants.phone.elementAt(index).toString());
				res.setText(text);
				
				call.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						String s = "tel:"+num;
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse(s));
						startActivity(callIntent);
						
					}
				});
			}
			else
			{
				res.setText(text);
				call.setVisibility(View.INVISIBLE);
			}
			
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			return true;
		}
	}
	
	
	/**
	 * Holds markers with no tap action; populate runs after every add and rereads all items
	 * through createItem.
	 */
	public class CustomItemizedOverlay extends ItemizedOverlay<OverlayItem> 
	{
	        private ArrayList<OverlayItem> mapOverlays = new ArrayList<OverlayItem>();
	        private Context context;
	        public CustomItemizedOverlay(Drawable defaultMarker) 
	        {
	          super(boundCenterBottom(defaultMarker));
	        }
	         
	        public CustomItemizedOverlay(Drawable defaultMarker, Context context) 
	        {
	          this(defaultMarker);
	          this.context = context;
	        }
	 
	        @Override
	        protected OverlayItem createItem(int i) 
	        {
	          return  mapOverlays.get(i);
	        }
	 
	        @Override
	        public int size() 
	        {
	          return mapOverlays.size();
	        }
	         
	        @Override
	        protected boolean onTap(int index) 
	        {
	          OverlayItem item = mapOverlays.get(index);
	          
	          return true;
	        }
	         
	        public void addOverlay(OverlayItem overlay) 
	        {
	            mapOverlays.add(overlay);
	            populate();
	        }
	    }
	
	/**
	 * Follows the same pattern as CustomItemizedOverlay, consuming taps without any action.
	 */
	public class UserPositionOverlay extends ItemizedOverlay<OverlayItem>
	{
	        private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	        private Context mContext;
	 
	        public UserPositionOverlay(Drawable defaultMarker, Context context) 
	        {
	          super(boundCenterBottom(defaultMarker));
	          mContext = context;
	        }
	 
	        public void addOverlay(OverlayItem overlay)
	        {
	            mOverlays.add(overlay);
	            populate();
	        }
	 
	                @Override
	                protected OverlayItem createItem(int i) 
	                {
	                        return mOverlays.get(i);
	                }
	 
	                @Override
	                public int size() 
	                {
	                        return mOverlays.size();
	                }
	 
	                @Override
	                protected boolean onTap(final int index) 
	                {
	                       
	                       return true;
	                }
	        }
	
	/**
	 * One side icon per section, read by addAll at the section index.
	 */
	public  int[] sideimages=
		{
			R.drawable.sideicon10,
			R.drawable.sideicon11,
			R.drawable.sideicon12,
			R.drawable.sideicon13,
			R.drawable.sideicon14,
		};
	
	ImageView sideicon[]=new ImageView[names.length];
	
	
	/**
	 * Shows a non-cancelable progress dialog while the background thread loops until isload
	 * becomes false.
	 */
	private class PrepareAdapter1 extends AsyncTask<Void, Void, Void>
	  {
	      ProgressDialog dialog ;
	      
	      
	      
	      @SuppressWarnings("deprecation")
		@Override
	      protected void onPreExecute()
	      {
	          dialog = new ProgressDialog(ServiceCentre.this);
	          dialog.setMessage("please wait...");
	          dialog.setIndeterminate(true);
	          dialog.setCancelable(false);
	          dialog.show();
	   
	      }
	
	
	protected void onPostExecute(String result) 
	{
	  dialog.dismiss();
		
	}
	   
	      @Override
	      protected Void doInBackground(Void... arg0)
	      {
	          while(isload)
	          {
	              
	          }
	          return null;
	      }
	}
	 
	 boolean isload=true;


/**
 * Back first collapses an open section in place and only closes the activity when none is open;
 * false is returned in both cases.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
	if(keyCode==KeyEvent.KEYCODE_BACK)
	{
		if(indexclick==-1)
		{
		finish();
		}
		else
		{indexclick=-1;
		addAll();
		}
	}
	return false;
}	
}
