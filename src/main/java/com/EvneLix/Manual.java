/*
 * Shows an in-app manual as four collapsible sections stacked in mylayout, above a bar of four
 * buttons that finish this activity and open another screen. Screen state lives in three fields:
 * indexclick picks the open section (-1 for none), myindex picks the page inside the last section,
 * and imageswitcherid tracks the carousel image. Section header clicks and page arrow clicks
 * change indexclick or myindex and then call addAll, which discards the whole view tree and
 * inflates it again from that state. Carousel arrows and numbered hotspots act in place instead,
 * by swapping an image or opening a dialog. Section 0 shows raw HTML in a WebView, sections 1 and
 * 2 show captioned image carousels, and section 3 pages through twelve headings, each with its own
 * layout.
 */
package com.EvneLix;

import static com.EvneLix.Constants.readRawText;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Implements ViewSwitcher.ViewFactory so the carousel's ImageSwitcher can ask this activity,
 * through makeView, for the image views it swaps between.
 */
public class Manual extends Activity implements ViewSwitcher.ViewFactory {
	/**
	 * Every per-section array below is sized from names and indexed by section number 0–3.
	 * filepath and sideimages must keep exactly four entries.
	 */
	String names[] = { "OVERVIEW", "KEY FEATURES", "SAFETY FEATURES",
			"KNOW YOUR CAR" };
	/**
	 * One header template is inflated per section, and addAll re-creates all four on each pass, so
	 * a reference kept from an earlier pass points at a view that is no longer on screen.
	 */
	View parentView[] = new View[names.length];
	TextView parentText[] = new TextView[names.length];
	ImageView plusImage[] = new ImageView[names.length];
	WebView webview[] = new WebView[names.length];
	LinearLayout innerLayout[] = new LinearLayout[names.length];

	View web[] = new View[names.length];
	/**
	 * Which section is expanded: -1 means all are collapsed, and 0 to 3 names the open one. Only
	 * one index is stored, so opening a section closes any other.
	 */
	int indexclick = -1;
	/**
	 * getWebView reads these raw HTML files as filepath[indexclick], and the render branch that
	 * calls getWebView runs only for section 0.
	 */
	int filepath[] = { R.raw.carmanual_overview, R.raw.carmanual_newfeature,
			R.raw.carmanual_safetyfeature, R.raw.carmanual_manual };
	LinearLayout mylayout;
	ImageSwitcher imageSwitcher;
	ImageView sideicon[] = new ImageView[names.length];
	LinearLayout clicklayout[] = new LinearLayout[names.length];
	/**
	 * view holds the content inflated for the open section; view1 holds the heading and arrow bar,
	 * which only section 3 uses.
	 */
	View view, view1;
	int sideimages[] = { R.drawable.sideicon1, R.drawable.sideicon2,
			R.drawable.sideicon3, R.drawable.sideicon4 };
	ScrollView sc;
	ImageView manual, tips, servicing, gallery;

	/**
	 * Hotspot labels, one row per page of section 3: rows 0 to 4 serve pages 0 to 4, and
	 * displayMsg reuses rows 3 and 4 for pages 9 and 10. A hotspot index must stay below its row's
	 * length; the rows hold 17, 16, 14, 10 and 11 labels.
	 */
	String MsgArray[][] = {
			{ "Inside door handle",
					"Outside rearview mirror control switch*",
					"Power window lock switch",
					"Central door lock switch", "Power window switches*",
					"Bonnet release lever",
					"Headlight leveling device",
					"Instrument panel illumination", "ESC OFF button",
					"Fuse box", "Clutch pedal", "Brake pedal",
					"Accelerator pedal", "Boot lid release lever",
					"Fuel filter lid realease lever", "Steering wheel",
					"Steering wheel tilt lever" },

			{ "Inside door handle",
					"Outside rearview mirror control switch*",
					"Power window lock switch*",
					"Central door lock switch", "Power window switches*",
					"Bonnet release lever",
					"Headlight leveling device",
					"Instrument panel illumination*", "ESC OFF button*",
					"Fuse box", "Brake pedal", "Accelerator pedal",
					"Boot lid release switch",
					"Fuel filter lid realease lever", "Steering wheel",
					"Steering wheel tilt lever" },

			{ "Instrument cluster", "Horn", "Driver's front air bag",
					"Light control/Turn signals", "Wiper/Washer",
					"Ignition switch*/Engine start/stop button",
					"Digital clock", "Audio controls*",
					"Hazard warning flasher switch",
					"Climate control system", "Shift lever", "Parking brake",
					"Passenger's front air bag", "Glove box" },

			{ "Engine oil filter cap", "Engine oil dipstick",
					"Brake/clutch* fluid reservoir", "Positive battery terminal",
					"Negative battery terminal", "Fuse box", "Air cleaner",
					"Radiator cap", "Engine coolant reservoir",
					"Windscreen washer fluid reservoir" },

			{ "Engine oil filter cap", "Brake/clutch fluid reservoir",
					"Positive battery terminal", "Negative battery terminal",
					"Fuse box", "Air cleaner", "Radiator cap",
					"Engine coolant reservoir", "Engine oil dipstick",
					"Windscreen washer fluid reservoir", "Fuel filter" }

	};

	/**
	 * The page of section 3 now shown. The arrows keep it in 0 to 11 by wrapping over
	 * headingnames, and opening or closing section 3 resets it to 0.
	 */
	int myindex = 0;
	/**
	 * Labels for the six airbag hotspots on page 7, indexed by hotspot. Entries 2 and 3 carry the
	 * same text, as do entries 4 and 5, so two hotspots show each of those labels.
	 */
	String AirMsgArray[] = { "1. Driver's front air bag",
			"2. Passenger's front air bag", "3. Side impact air bag*",
			"3. Side impact air bag*", "4. Curtain air bag*",
			"4. Curtain air bag*", };
	/**
	 * Page titles for section 3. The array length, twelve, sets both where the page arrows wrap
	 * and the total shown in the page counter.
	 */
	String headingnames[] = { "Manual Transmission", "Automatic Transmission",
			"Instrument Panel Overview", "Engine Compartment",
			"Diesel Engine", "Seat Adjustment", "Child Restraint System",
			"Air Bag", "Connecting a phone",
			"Normal Maintainance Schedule\n for petrol engine",
			"Normal Maintainance Schedule\n for diesel engine",
			"Defogging Option Tips" };
	int keyfeature_drawables[] = { R.drawable.keyfeature0,
			R.drawable.keyfeature1, R.drawable.keyfeature2,
			R.drawable.keyfeature3, R.drawable.keyfeature4,
			R.drawable.keyfeature5, R.drawable.keyfeature6,
			R.drawable.keyfeature7, R.drawable.keyfeature8,
			R.drawable.keyfeature9 };
	int safetyfeature_drawables[] = { R.drawable.safetyfeature0,
			R.drawable.safetyfeature1, R.drawable.safetyfeature2,
			R.drawable.safetyfeature3, R.drawable.safetyfeature4,
			R.drawable.safetyfeature5, R.drawable.safetyfeature6,
			R.drawable.safetyfeature7, R.drawable.safetyfeature8 };
	String keyfeature_names[] = { "Sporty multi-focus reflector Head Lamps",
			"LED side mirror repeaters", "Wrap-around rear combination Lamps",
			"Cooled Glove-box", "Electrically Heated outside mirror",
			"Solar Glass", "Visually enthralling Supervision Cluster",
			"Tilt and Telescopic Steering", "Front Seat Ventilation",
			"Dual Zone Fully Automatic Temperature Control" };
	String safetyfeature_names[] = { "Safety multiplied with multi-airbag protection", "Smart Key",
			"Hill Start assist control", "Rear Parking Sensor",
			"Vehicle Stability Management",
			"Antilock Braking System with EBD",
			"Impact sensing Auto Door Unlock",
			"Rear Parking Camera", "Power Windows" };
	/**
	 * Text views for the rich-text pages of section 3, reset and reassigned each time that section
	 * is rebuilt.
	 */
	TextView t1, t2, t3, t4;
	/**
	 * Seventeen slots, matching the ids img1 to img17 and the longest MsgArray row; the airbag
	 * page fills only the first six.
	 */
	ImageView numberclick[] = new ImageView[17];
	ImageView right, left;
	/**
	 * Index of the current carousel image. Both carousels share it, because only one section can
	 * be open; it is set back to 0 whenever section 1 or 2 is rendered.
	 */
	int imageswitcherid = 0;
	/**
	 * The five seat hotspots on page 5; each passes its own index to showSeatadjustment.
	 */
	ImageView seat_click[] = new ImageView[5];

	// Resolves inline images in HTML text; only the defogging picture is known
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			// Any source other than the defogging image yields null. The bounds are set from the
			// drawable's intrinsic size because a drawable with empty bounds draws nothing inside
			// the text.
			Drawable drawable = null;
			if (source.equals("defoggingoptions.png")) {
				drawable = getResources().getDrawable(
						R.drawable.defoggingoptions);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
			}
			return drawable;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_manual);

		// mylayout must be found before addAll runs, because addAll clears and refills it.
		mylayout = (LinearLayout) findViewById(R.id.mylayout);
		initializeButton();
		addAll();

	}

	/**
	 * Binds the four bottom buttons to targets of startActivity(int): manual 1, tips 2, gallery 3
	 * and servicing 4. Only the manual button gets a new image here; the other three keep the
	 * image from the layout.
	 */
	public void initializeButton() {
		manual = (ImageView) findViewById(R.id.manual);
		manual.setImageResource(R.drawable.newmyelantrasel);
		tips = (ImageView) findViewById(R.id.tips);
		servicing = (ImageView) findViewById(R.id.servicing);
		gallery = (ImageView) findViewById(R.id.gallery);
		manual.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(1);
			}
		});

		tips.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(2);
			}
		});
		servicing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(4);
			}
		});
		gallery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				startActivity(3);
			}
		});
	}
	/**
	 * Overloads Activity.startActivity with a numeric target: 1 reopens this Manual class, 2 Tips,
	 * 3 Gallary and 4 ServiceCentre. finish runs before the launch, so this instance leaves the
	 * back stack, and target 1 starts a fresh instance with every section collapsed.
	 */
	public void startActivity(int target) {
		
		finish();
		Class myClass = null;
		if (target == 1) {
			
			myClass = Manual.class;
			
		}
		else if(target==2)
		{
			myClass = Tips.class;
		}

		else if (target == 3) {
			
			myClass = Gallary.class;
			
		}
		else if(target==4)
		{
			myClass = ServiceCentre.class;
			
		}
		// The explicit class, not the ACTION_VIEW action, decides which screen opens. The
		// no-animation flag and overridePendingTransition(0, 0) together make the switch instant.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, myClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		overridePendingTransition(0, 0); // 0 for no animation
	}
	/**
	 * Rebuilds the whole accordion from indexclick, myindex and imageswitcherid. Every header
	 * comes from the same template. Only the section whose number equals indexclick gets a blue
	 * title, a minus icon and content in its inner layout. The header and page-arrow handlers
	 * bound here change state and then call back into addAll, so this method is both the renderer
	 * and the refresh path.
	 */
	public void addAll() {
		// Clearing first keeps repeated calls correct; without it, each call would append four
		// more headers.
		mylayout.removeAllViews();

		// Drops the previous pass's references before System.gc, so these fields no longer hold
		// the old view trees.
		for (int i = 0; i < names.length; i++) {

			if (parentView[i] != null) {
				parentView[i] = null;
				innerLayout[i] = null;
				plusImage[i] = null;
				parentText[i] = null;
			}
		}
		view = null;
		view1 = null;
		imageSwitcher = null;
		for (int i = 0; i < numberclick.length; i++) {

			numberclick[i] = null;
		}
		right = null;
		left = null;
		System.gc();
		// Headers are inflated in name order, so section i sits at position i in mylayout.
		for (int i = 0; i < names.length; i++) {
			parentView[i] = View.inflate(this, R.layout.parentinflator, null);
			innerLayout[i] = (LinearLayout) parentView[i]
					.findViewById(R.id.innerlayout);
			parentText[i] = (TextView) parentView[i].findViewById(R.id.text);
			plusImage[i] = (ImageView) parentView[i]
					.findViewById(R.id.plusiomage);
			sideicon[i] = (ImageView) parentView[i].findViewById(R.id.side1);
			sideicon[i].setImageResource(sideimages[i]);
			parentText[i].setText(names[i]);
			clicklayout[i] = (LinearLayout) parentView[i]
					.findViewById(R.id.clicklayout);

			// Carousel for section 1. The caption shows a feature name with its position under it,
			// for example Cooled Glove-box over 4\10 at index 3.
			if (indexclick == i && i == 1) {
				imageswitcherid = 0;
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				
				// A fresh carousel is inflated on every render. Its arrows change imageswitcherid
				// and swap the image in place, without calling addAll.
				view = View.inflate(this, R.layout.imageswitcherlayout, null);
				imageSwitcher = (ImageSwitcher) view
						.findViewById(R.id.switcher1);
				// setFactory has to come before setImageResource, because the switcher has no
				// image views until makeView has supplied them.
				imageSwitcher.setFactory(this);

				final TextView text = (TextView) view
						.findViewById(R.id.text);
				text.setText(keyfeature_names[0] + "\n" + "1" + "\\"
						+ keyfeature_drawables.length);
				// Image and caption share one index, so keyfeature_names and keyfeature_drawables
				// must stay the same length. Both hold ten entries.
				imageSwitcher.setImageResource(keyfeature_drawables[0]);
				left = (ImageView) view.findViewById(R.id.left);
				left.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Stepping back from 0 gives -1, which wraps to the last image, index 9.
						imageswitcherid = imageswitcherid - 1;
						if (imageswitcherid < 0)
							imageswitcherid = (keyfeature_drawables.length - 1);

						imageSwitcher
								.setImageResource(keyfeature_drawables[imageswitcherid]);
						text.setText(keyfeature_names[imageswitcherid] + "\n"
								+ (imageswitcherid + 1) + "\\"
								+ keyfeature_drawables.length);
					}
				});
				right = (ImageView) view.findViewById(R.id.right);
				right.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The modulo wraps forward, so from index 9, (9 + 1) % 10 is 0 and the
						// first image follows the last. The check after it leaves any in-range
						// value unchanged.
						imageswitcherid = (imageswitcherid + 1)
								% keyfeature_drawables.length;
						if (imageswitcherid % keyfeature_drawables.length == 0)
							imageswitcherid = 0;
						imageSwitcher
								.setImageResource(keyfeature_drawables[imageswitcherid]);
						text.setText(keyfeature_names[imageswitcherid] + "\n"
								+ (imageswitcherid + 1) + "\\"
								+ keyfeature_drawables.length);
					}
				});

				innerLayout[i].addView(view);

			} else if (indexclick == i && i == 2) {
				imageswitcherid = 0;
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				
				view = View.inflate(this, R.layout.imageswitcherlayout, null);
				imageSwitcher = (ImageSwitcher) view
						.findViewById(R.id.switcher1);
				imageSwitcher.setFactory(this);

				final TextView text = (TextView) view
						.findViewById(R.id.text);
				text.setText(safetyfeature_names[0] + "\n" + "1" + "\\"
						+ safetyfeature_drawables.length);
				// safetyfeature_names and safetyfeature_drawables share one index and must stay the
				// same length. Both hold nine entries.
				imageSwitcher.setImageResource(safetyfeature_drawables[0]);
				left = (ImageView) view.findViewById(R.id.left);
				right = (ImageView) view.findViewById(R.id.right);
				left.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// From 0 this wraps to index 8, the last safety image.
						imageswitcherid = imageswitcherid - 1;
						if (imageswitcherid < 0)
							imageswitcherid = (safetyfeature_drawables.length - 1);
						imageSwitcher
								.setImageResource(safetyfeature_drawables[imageswitcherid]);
						text.setText(safetyfeature_names[imageswitcherid] + "\n"
								+ (imageswitcherid + 1) + "\\"
								+ safetyfeature_drawables.length);

					}
				});
				right.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// From index 8, (8 + 1) % 9 is 0.
						imageswitcherid = (imageswitcherid + 1)
								% safetyfeature_drawables.length;
						if (imageswitcherid % safetyfeature_drawables.length == 0)
							imageswitcherid = 0;
						imageSwitcher
								.setImageResource(safetyfeature_drawables[imageswitcherid]);
						text.setText(safetyfeature_names[imageswitcherid] + "\n"
								+ (imageswitcherid + 1) + "\\"
								+ safetyfeature_drawables.length);

					}
				});

				innerLayout[i].addView(view);

			} else if (indexclick == i && i != 3) {
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				
				view = View.inflate(this, R.layout.webviewinflator, null);
				WebView webview = (WebView) view.findViewById(R.id.webView1);
				getWebView(webview);
				innerLayout[i].addView(webview);
			} else if (indexclick == i && indexclick == 3) {
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				plusImage[i].setImageResource(R.drawable.minus);
				// Clears the previous page's views and hotspot references before the new page's
				// layout is inflated.
				view = null;
				t1 = t2 = t3 = t4 = null;
				right = null;
				left = null;
				for (int i1 = 0; i1 < numberclick.length; i1++) {

					numberclick[i1] = null;
				}
				view1 = null;
				System.gc();
				view1 = View.inflate(this, R.layout.mybottombuttonlayout, null);
				// Each myindex value maps to its own layout, and the hotspot and text ids looked
				// up below must exist in the layout chosen here.
				if (myindex == 0) {
					view = View.inflate(this, R.layout.carmanual, null);
					
				} else if (myindex == 1) {
					view = View.inflate(this, R.layout.carmanual1, null);
					
				} else if (myindex == 2) {
					view = View.inflate(this, R.layout.carmanual2, null);
					
				}

				else if (myindex == 3) {
					view = View.inflate(this, R.layout.carmanual3, null);
					
				}

				else if (myindex == 4) {
					view = View.inflate(this, R.layout.carmanual4, null);
					
				}

				else if (myindex == 5) {
					view = View.inflate(this, R.layout.carmanual5, null);
					
				}

				else if (myindex == 6) {
					view = View.inflate(this, R.layout.carmanual6, null);
					
				}

				else if (myindex == 7) {
					view = View.inflate(this, R.layout.carmanual7, null);
					
				}

				else if (myindex == 8) {
					view = View.inflate(this, R.layout.carmanua8, null);
					
				}

				else if (myindex == 9) {
					view = View.inflate(this, R.layout.carmanual9, null);
					
				}

				else if (myindex == 10) {
					view = View.inflate(this, R.layout.carmanual10, null);
					
				}

				else if (myindex == 11) {
					view = View.inflate(this, R.layout.carmanual11, null);
					
				}

				else if (myindex == 12) {
				
					view = View.inflate(this, R.layout.carmanual12, null);
				}
				// Counter example: myindex 0 gives the heading Manual Transmission with 1 \ 12
				// under it.
				TextView text = (TextView) view1
						.findViewById(R.id.text);
				text.setText(headingnames[myindex] + "\n" + (myindex + 1)
						+ " \\ " + headingnames.length);
				text.setTextColor(Color.WHITE);
				// The bar is added before the page, so it sits above the page in the inner layout.
				innerLayout[i].addView(view1);
				innerLayout[i].addView(view);

				// The airbag page binds only six hotspots, and each opens its AirMsgArray label.
				if (myindex == 7) {
					numberclick[0] = (ImageView) view.findViewById(R.id.img1);
					numberclick[1] = (ImageView) view.findViewById(R.id.img2);
					numberclick[2] = (ImageView) view.findViewById(R.id.img3);
					numberclick[3] = (ImageView) view.findViewById(R.id.img4);
					numberclick[4] = (ImageView) view.findViewById(R.id.img5);
					numberclick[5] = (ImageView) view.findViewById(R.id.img6);
					numberclick[0].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							displayAirbagMsg(0);

						}
					});
					numberclick[1].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							displayAirbagMsg(1);

						}
					});
					numberclick[2].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayAirbagMsg(2);

						}
					});

					numberclick[3].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayAirbagMsg(3);

						}
					});

					numberclick[4].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayAirbagMsg(4);

						}
					});
					numberclick[5].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayAirbagMsg(5);

						}
					});

				}
				// Pages 0 to 4 and the two schedule pages bind all seventeen hotspots, so each of
				// these layouts must contain img1 to img17. The listeners read the field myindex
				// at click time. It still equals this page, because any page change rebuilds
				// everything.
				if (myindex <= 4 || myindex == 9 || myindex == 10) {
					
					numberclick[0] = (ImageView) view.findViewById(R.id.img1);
					numberclick[1] = (ImageView) view.findViewById(R.id.img2);
					numberclick[2] = (ImageView) view.findViewById(R.id.img3);
					numberclick[3] = (ImageView) view.findViewById(R.id.img4);
					numberclick[4] = (ImageView) view.findViewById(R.id.img5);
					numberclick[5] = (ImageView) view.findViewById(R.id.img6);
					numberclick[6] = (ImageView) view.findViewById(R.id.img7);
					numberclick[7] = (ImageView) view.findViewById(R.id.img8);
					numberclick[8] = (ImageView) view.findViewById(R.id.img9);
					numberclick[9] = (ImageView) view.findViewById(R.id.img10);
					numberclick[10] = (ImageView) view.findViewById(R.id.img11);
					numberclick[11] = (ImageView) view.findViewById(R.id.img12);
					numberclick[12] = (ImageView) view.findViewById(R.id.img13);
					numberclick[13] = (ImageView) view.findViewById(R.id.img14);
					numberclick[14] = (ImageView) view.findViewById(R.id.img15);
					numberclick[15] = (ImageView) view.findViewById(R.id.img16);
					numberclick[16] = (ImageView) view.findViewById(R.id.img17);
					numberclick[0].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							displayMsg(myindex, 0);

						}
					});
					numberclick[1].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							displayMsg(myindex, 1);

						}
					});
					numberclick[2].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 2);

						}
					});

					numberclick[3].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 3);

						}
					});

					numberclick[4].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 4);

						}
					});
					numberclick[5].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 5);

						}
					});
					numberclick[6].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							displayMsg(myindex, 6);

						}
					});
					numberclick[7].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							displayMsg(myindex, 7);

						}
					});

					numberclick[8].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 8);

						}
					});

					numberclick[9].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 9);

						}
					});
					numberclick[10].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 10);

						}
					});

					numberclick[11].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 11);

						}
					});
					numberclick[12].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 12);

						}
					});
					numberclick[13].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 13);

						}
					});
					numberclick[14].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 14);

						}
					});

					numberclick[15].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 15);

						}
					});
					numberclick[16].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							displayMsg(myindex, 16);

						}
					});

				}
				// On the seat page, each of the five hotspots opens a dialog with its own
				// adjustment text.
				if (myindex == 5) {

					seat_click[0] = (ImageView) view.findViewById(R.id.click1);
					seat_click[1] = (ImageView) view.findViewById(R.id.click2);
					seat_click[2] = (ImageView) view.findViewById(R.id.click3);
					seat_click[3] = (ImageView) view.findViewById(R.id.click4);
					seat_click[4] = (ImageView) view.findViewById(R.id.click5);
					seat_click[0].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							showSeatadjustment(0);
						}
					});

					seat_click[1].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							showSeatadjustment(1);
						}
					});
					seat_click[2].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							showSeatadjustment(2);
						}
					});
					seat_click[3].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							showSeatadjustment(3);
						}
					});
					seat_click[4].setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							showSeatadjustment(4);
						}
					});

				}

				else if (myindex == 6) {
					// The child restraint page fills its text views from raw resources parsed as
					// HTML, except for one heading that is given directly as markup.
					TextView t12 = (TextView) view.findViewById(R.id.text12);
					t12.setText(Html.fromHtml(readRawText(
							R.raw.childrestraints12, this)));
					t1 = (TextView) view.findViewById(R.id.text1);
					t1.setText(Html.fromHtml(readRawText(
							R.raw.childrestraints1, this)));
					t2 = (TextView) view.findViewById(R.id.text2);
					t2.setText(Html.fromHtml(readRawText(
							R.raw.childrestraints2, this)));
					t3 = (TextView) view.findViewById(R.id.text3);
					t3.setText(Html.fromHtml(readRawText(
							R.raw.childrestraints3, this)));
					TextView t4 = (TextView) view.findViewById(R.id.text4);
					t4.setText(Html.fromHtml("<b>Child-protector rear door lock</b"));
					TextView t5 = (TextView) view.findViewById(R.id.text5);
					t5.setText(Html.fromHtml(readRawText(
							R.raw.childrestraints4, this)));

				} else if (myindex == 7) {

					// The airbag page carries two blocks of raw HTML text under its hotspots.
					t1 = (TextView) view.findViewById(R.id.text1);
					t1.setText(Html.fromHtml(readRawText(R.raw.airbag1,
							this)));
					t2 = (TextView) view.findViewById(R.id.text2);
					t2.setText(Html.fromHtml(readRawText(R.raw.airbag2,
							this)));

				} else if (myindex == 8) {

					t1 = (TextView) view.findViewById(R.id.text1);
					t1.setText(Html.fromHtml(readRawText(R.raw.cd, this)));

				} else if (myindex == 9) {
					// On the schedule pages, the text comes from raw HTML, and the table1 view
					// opens MyTableActivity with id 0 for petrol or 1 for diesel.
					t1 = (TextView) view.findViewById(R.id.text1);
					t1.setText(Html.fromHtml(readRawText(
							R.raw.petrolengine, this)));
					view.findViewById(R.id.table1).setOnClickListener(
							new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									tableActivity(0);
								}
							});
				} else if (myindex == 10) {
					t1 = (TextView) view.findViewById(R.id.text1);
					t1.setText(Html.fromHtml(readRawText(
							R.raw.dieselengine, this)));
					view.findViewById(R.id.table1).setOnClickListener(
							new OnClickListener() {

								@Override
								public void onClick(View arg0) {

									tableActivity(1);
								}
							});

				}

				else if (myindex == 11) {

					// Pages 11 and 12 show HTML in a WebView through setWeb, which picks the file
					// by myindex.
					WebView textD = (WebView) view
							.findViewById(R.id.webView1);
					setWeb(textD);
				} else if (myindex == 12) {

					WebView textD = (WebView) view
							.findViewById(R.id.webView1);
					setWeb(textD);
				}

				// The page arrows wrap: right from 11 gives (11 + 1) % 12 = 0, and left from 0
				// gives -1, which becomes 11. Both rebuild the screen through addAll.
				right = (ImageView) view1.findViewById(R.id.right);
				left = (ImageView) view1.findViewById(R.id.left);
				right.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						myindex = (myindex + 1) % headingnames.length;
						addAll();

					}
				});
				left.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						myindex = myindex - 1;
						if (myindex < 0)
							myindex = headingnames.length - 1;
						addAll();

					}
				});
			}

			// Each header is added after its content is attached, so the open section appears with
			// its body already in place.
			mylayout.addView(parentView[i]);
		}

		// Header listeners are bound after the loop because clicklayout is filled only during it.
		// Clicking the open section collapses it to -1, and clicking any other section opens that
		// one.
		clicklayout[0].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 0)
					indexclick = 0;
				else
					indexclick = -1;

				addAll();
			}
		});

		clicklayout[1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if (indexclick != 1)
					indexclick = 1;
				else
					indexclick = -1;
				addAll();

			}
		});

		clicklayout[2].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 2)
					indexclick = 2;
				else
					indexclick = -1;

				addAll();
			}
		});

		// Section 3 also shows the tap-on-number hint, but only when it is being opened. It resets
		// myindex to 0 on both open and close, so it always reopens on its first page.
		clicklayout[3].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 3) {
					indexclick = 3;
					showNumberInstruction();
				} else
					indexclick = -1;
				myindex = 0;
				addAll();
			}
		});

	}

	/**
	 * Opens the table screen with the id extra. Unlike startActivity(int), this does not call
	 * finish, so this activity stays on the back stack beneath the table screen.
	 */
	public void tableActivity(int id) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, MyTableActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * Shows the raw text for seat hotspot id in a dialog; id must be 0 to 4, the range of
	 * seatadjustmentpath. The transparent window background lets the dialog's layout supply its
	 * own look, and a touch outside cancels the dialog.
	 */
	public void showSeatadjustment(int id) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog3);
		int seatadjustmentpath[] = { R.raw.seatadjustment0,
				R.raw.seatadjustment1, R.raw.seatadjustment2,
				R.raw.seatadjustment3, R.raw.seatadjustment4 };
		TextView t = (TextView) dialog.findViewById(R.id.text);
		t.setText(readRawText(seatadjustmentpath[id], this));

		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		dialog.show();
	}

	/**
	 * Opens a title-less dialog with AirMsgArray[i], where i must be 0 to 5. The labels already
	 * carry their numbers, so nothing is prefixed here, unlike in displayMsg.
	 */
	public void displayAirbagMsg(int i) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog2);
		TextView t = (TextView) dialog.findViewById(R.id.text);
		t.setText(AirMsgArray[i]);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		dialog.show();
	}

	/**
	 * Shows the label of hotspot i for page myindex, prefixed with its 1-based number; the
	 * parameter shadows the field of the same name. Example: page 9, hotspot 2 maps to row 3 and
	 * shows 3. Brake/clutch* fluid reservoir.
	 */
	public void displayMsg(int myindex, int i) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		int tindex = myindex;

		// petrol and diesel schedule pages reuse the engine compartment lists
		if (tindex == 9)
			tindex = 3;
		if (tindex == 10)
			tindex = 4;

		dialog.setContentView(R.layout.dialog2);
		TextView t = (TextView) dialog.findViewById(R.id.text);
		// i must be less than the length of the MsgArray[tindex] row.
		t.setText((i + 1) + ". " + MsgArray[tindex][i]);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		dialog.show();
	}
	/**
	 * Wraps the defogging tips text in the same head markup used for the WebViews, parses it with
	 * Html.fromHtml and sets the result on the TextView passed in.
	 */
	public void getWebView1(TextView webview) {

		String head = "<html><head><title></title> <style type=\"text/css\">"
				+ ".style1{width: 50%;}"
				+ ".style2{background-color: #66FFFF;}"
				+

				".style25{width: 500;height: 139;}"
				+

				".style5{width: 250;height: 250;}"
				+

				".style3{background-color: #66FFFF;height: 184px;}"
				+

				".style4{height: 184px;}"
				+

				"</style></head><body style=\"background:transparent;\"><font color='white' size='4'><div style=\"width: 300px; word-wrap: break-word\">";
		String tail = "</head></html>";
		webview.setText(Html.fromHtml(head
				+ readRawText(R.raw.tips_defoggingoption, this) + tail));
		
	}
	/**
	 * Loads page 11's HTML, or the gear shifting tips for any other page, into a transparent
	 * WebView. The base URL points at the app's drawable resources, so relative image names in the
	 * raw HTML resolve to drawables.
	 */
	public void setWeb(WebView webview) {
		webview.setBackgroundColor(Color.TRANSPARENT);
		String head = "<html><head><title></title> <script type=\"text/javascript\">"
				+ "function myFunction(){alert(\"Hello World!\");}"
				+

				"</script><style type=\"text/css\">"
				+ ".style1{width: 50%;}"
				+ ".style2{background-color: #66FFFF;}"
				+

				".style49{width: 250;height: 250;display:block;margin-left: auto; margin-right: auto;}"
				+

				".style3{background-color: #66FFFF;height: 184px;}"
				+

				".style4{height: 184px;}"
				+

				"</style></head><body style=\"background:transparent;\"><font color='white' size='4'><div style=\"width: 300px; word-wrap: break-word\">";

		String tail = "</head></html>";

		if (myindex == 11) {
			webview.loadDataWithBaseURL("file:///android_res/drawable/", head
					+ readRawText(R.raw.df, this) + tail, "text/html", "utf-8", "");
		} else {
			webview.loadDataWithBaseURL("file:///android_res/drawable/", head
					+ readRawText(R.raw.tips_gearshiftingtips, this) + tail, "text/html",
					"utf-8", "");
		}
	}

	/**
	 * Tells the user to tap the numbers. The submit button and a touch outside both cancel it, and
	 * it is called only when section 3 is being opened.
	 */
	public void showNumberInstruction() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.instructriondialog);
		TextView t = (TextView) dialog.findViewById(R.id.t);
		t.setText("Tap on number to\n view information");
		dialog.setCanceledOnTouchOutside(true);

		dialog.findViewById(R.id.submit).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialog.cancel();
					}
				});
	
		dialog.show();
	}

	/**
	 * Loads the open section's raw HTML, filepath[indexclick], into a transparent WebView with
	 * JavaScript turned on. The head defines myFunction, which calls alert, so markup in the page
	 * can invoke it to trigger the dialog below. indexclick must be 0 to 3 here, and addAll calls
	 * this only while section 0 is open.
	 */
	public void getWebView(WebView webview) {

		webview.setBackgroundColor(Color.TRANSPARENT);
		String head = "<html><head><title></title> <script type=\"text/javascript\">"
				+ "function myFunction(){alert(\"Hello World!\");}"
				+

				"</script><style type=\"text/css\">"
				+ ".style1{width: 50%;}"
				+ ".style2{background-color: #66FFFF;}"
				+

				".style5{width: 250;height: 250;display:block;margin-left: auto; margin-right: auto;}"
				+

				".style3{background-color: #66FFFF;height: 184px;}"
				+

				".style4{height: 184px;}"
				+

				"</style></head><body style=\"background:transparent;\"><font color='white' size='4'><div style=\"width: 300px; word-wrap: break-word\">";

		String tail = "</head></html>";

		webview.getSettings().setJavaScriptEnabled(true);
		// any JavaScript alert in the page opens the engine description dialog
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				final Dialog dialog = new Dialog(Manual.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Window window = dialog.getWindow();
				window.setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));
				dialog.setContentView(R.layout.dialog1);
				TextView t = (TextView) dialog.findViewById(R.id.text);
				t.setText("Major engineering refinements went into creating the Elantra. Sophisticatedly matched to the styling of the Elantra, the 1.8L Dual VTVT and 1.6L CRDi VGT engines squeeze the maximum amount of energy from each drop of fuel. Both the engines are designed to leave the competition far behind.");
				dialog.setCanceledOnTouchOutside(true);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						result.cancel();
					}
				});
				dialog.show();
				return true;
			}
		});
		webview.loadDataWithBaseURL("file:///android_res/drawable/", head
				+ readRawText(filepath[indexclick], this) + tail, "text/html",
				"utf-8", "");
	}

	/**
	 * Loads the typeface from the app's assets on every call and applies it to t; no Typeface is
	 * cached between calls.
	 */
	public void setFont(TextView t) {
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/HyundaiB.otf");
		t.setTypeface(face);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back collapses an open section first and finishes the activity only when indexclick is
		// -1, which every section sets when it is collapsed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (indexclick == -1)
				finish();
			else {
				indexclick = -1;
				addAll();
			}
		}
		// false is returned for every key, including back after the handling above.
		return false;
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	
	@Override
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(Color.TRANSPARENT);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		return i;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

	}
	
	/**
	 * Reports whether any running service's class name equals the fully qualified name of
	 * MyService. Integer.MAX_VALUE removes any cap on how many running-service entries are
	 * checked.
	 */
	private boolean isMyServiceRunning() {
	    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (MyService.class.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
}
