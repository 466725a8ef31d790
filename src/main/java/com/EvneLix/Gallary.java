/*
 * A full-screen activity with a row of four navigation icons above an accordion of three named
 * sections. addAll rebuilds the whole section list from indexclick. When indexclick is 1, section
 * 1 expands into a swipeable image gallery, where selecting an image sets it as a large
 * background, the download icon saves it as a PNG and tapping the background offers to set it as
 * wallpaper. When indexclick is 2, section 2 expands into a service-scheduling view with a link.
 * Header clicks and the back key change indexclick and call addAll again, and the navigation icons
 * finish this activity before starting another.
 */
package com.EvneLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class Gallary extends Activity implements ViewSwitcher.ViewFactory {
	private List<Drawable> drawables;
	LinearLayout mylayout;
	ImageView manual;
	ImageView tips;
	ImageView gallery;
	ImageView servicing;

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * The length of names sizes every per-section array below. Section 0 launches another
	 * activity, while sections 1 and 2 expand in place.
	 */
	String names[] = new String[] { "MIlEAGE CALCULATOR", "GALLERY",
			"SERVICE SCHEDULING" };
	View parentView[] = new View[names.length];
	TextView parentText[] = new TextView[names.length];
	ImageView plusImage[] = new ImageView[names.length];
	WebView webview[] = new WebView[names.length];
	LinearLayout[] innerLayout = new LinearLayout[names.length];
	View[] web = new View[names.length];
	ImageSwitcher mSwitcher;
	/**
	 * -1 means no section is expanded. Only 1 and 2 produce expanded content in addAll.
	 */
	int indexclick = -1;
	Gallery g;
	/**
	 * Indexed by indexclick in getWebView, so that method needs indexclick between 0 and 2.
	 */
	int filepath[] = new int[] {		
			R.raw.carmanual_overview, R.raw.carmanual_newfeature,
			R.raw.carmanual_safetyfeature };

	/**
	 * A fixed external-storage folder. saveDrawable and ExportBitmapToFile create it on demand
	 * with mkdirs before writing.
	 */
	private File APP_FILE_PATH = new File("/sdcard/EvneLix");

	/**
	 * Indexed by the id passed to callUrl, which must be between 0 and 2.
	 */
	String urls[] = new String[] {
			"https://www.facebook.com/ExampleMotors?ref=ts&fref=ts",
			"http://twitter.com/examplemotors",
			"http://www.youtube.com/user/ExampleMotors", };

	ImageView sideicon[] = new ImageView[names.length];
	/**
	 * One side icon per section, in the same order as names.
	 */
	int sideimages[] = new int[] { R.drawable.sideicon16,
			R.drawable.sideicon15, R.drawable.sideicon17 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_manual);
		mylayout = (LinearLayout) findViewById(R.id.mylayout);
		initializeButton();

		addAll();

	}

	public void initializeButton() {
		manual = (ImageView) findViewById(R.id.manual);
		tips = (ImageView) findViewById(R.id.tips);
		gallery = (ImageView) findViewById(R.id.gallery);
		// Only the gallery icon gets its image replaced, which sets it apart from the other three
		// icons on this screen.
		gallery.setImageResource(R.drawable.newelantraplussel);
		servicing = (ImageView) findViewById(R.id.servicing);

		manual.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The navigation codes are 1 Manual, 2 Tips, 3 Gallary and 4 ServiceCentre.
				startActivity(1);
			}
		});

		tips.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(2);
			}
		});
		servicing.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(4);
			}
		});
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Code 3 restarts this same activity class after the current instance finishes.
				startActivity(3);
			}
		});

	}

	/**
	 * Callers must pass i between 1 and 4; any other value leaves myClass null when it reaches
	 * setClass. finish() runs first so this instance does not stay on the back stack.
	 */
	public void startActivity(int i) {
		finish();
		Class myClass = null;
		if (i == 1) {
			myClass = Manual.class;
		} else if (i == 2) {
			myClass = Tips.class;
		} else if (i == 3) {
			myClass = Gallary.class;
		} else if (i == 4) {
			myClass = ServiceCentre.class;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, myClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// This resolves to Activity's Intent overload, not to this int method, so there is no
		// recursion.
		startActivity(intent);
		// Passing zero for both animations, right after starting the activity, suppresses the
		// transition, together with the no-animation flag.
		overridePendingTransition(0, 0);
	}

	public void addAll() {

		// Every call rebuilds the section list from scratch, so the old views are removed and the
		// per-section references are dropped before new ones are inflated.
		mylayout.removeAllViews();
		for (int i = 0; i < names.length; i++) {
			if (parentView[i] != null) {
				parentView[i] = null;

				innerLayout[i] = null;
				plusImage[i] = null;
				parentText[i] = null;
			}
		}
		System.gc();
		for (int i = 0; i < names.length; i++) {
			parentView[i] = View.inflate(Gallary.this,
					R.layout.parentinflator, null);
			innerLayout[i] = (LinearLayout) parentView[i]
					.findViewById(R.id.innerlayout);
			parentText[i] = (TextView) parentView[i].findViewById(R.id.text);
			plusImage[i] = (ImageView) parentView[i]
					.findViewById(R.id.plusiomage);
			sideicon[i] = (ImageView) parentView[i]
					.findViewById(R.id.side1);
			sideicon[i].setImageResource(sideimages[i]);

			parentText[i].setText(names[i]);
			// clicklayout is declared further down, but instance field initializers run before
			// onCreate, so the array already exists here.
			clicklayout[i] = (LinearLayout) parentView[i]
					.findViewById(R.id.clicklayout);
			// Only the section that matches indexclick is highlighted and filled with content; the
			// others stay collapsed with just a header.
			if (indexclick == i) {
				parentText[i].setTextColor(Color.rgb(0, 175, 255));
				if (indexclick == 1) {

					plusImage[i].setImageResource(R.drawable.minus);
					View view = View.inflate(Gallary.this,
							R.layout.gallary, null);
					// This local RelativeLayout hides the ImageSwitcher field of the same name.
					// Its background shows the full-size selected image.
					final 	RelativeLayout mSwitcher = (RelativeLayout) view.findViewById(R.id.switcher1);
					g = (Gallery) view.findViewById(R.id.gallery);
					g.setAdapter(new ImageAdapter(this));

					g.setSpacing(0);
					// Starts on the fourth of six images. The selection listener then sets the
					// background to mImageIds[3].
					g.setSelection(3);
					g.setOnItemSelectedListener(new OnItemSelectedListener() {

						public void onItemSelected(AdapterView<?> parent,
								View v, int position, long id) {
							// position indexes mImageIds, while the adapter count comes from
							// mThumbIds, so both arrays must keep the same length (six now).
							mSwitcher
									.setBackgroundResource(mImageIds[position]);
						}
						
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
					// While flag is false, the touch listener returns false, so touches are not
					// consumed and the gallery scrolls and selects as usual.
					flag = false;
					g.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return flag;
						}
					});
					g.setOnItemClickListener(new Gallery.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View v,
								int position, long id) {
							// An item click resets flag to false, which keeps gallery touches
							// passing through.
							flag = false; 							

						}
					});

					ImageView downloads = (ImageView) view
							.findViewById(R.id.downloads);
					downloads.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {

							// Saves the image at the gallery's current selection, read at click
							// time as an index into mImageIds.
							saveDrawable(g.getSelectedItemPosition());
						}
					});
					mSwitcher.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Uses the same current-selection index as the download icon, this
							// time to offer that image as wallpaper.
							setWallPaper(g.getSelectedItemPosition());
						}
					});

					innerLayout[i].addView(view);

				} else if (indexclick == 2) {

					plusImage[i].setImageResource(R.drawable.minus);
					View view = View.inflate(Gallary.this,
							R.layout.serviceschedulinglayout, null);
					// The scheduling view is attached first; its online icon is then looked up
					// inside it.
					innerLayout[i].addView(view);
					View onlineicon = view
							.findViewById(R.id.onlineicon);
					onlineicon.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW);
							intent.setData(Uri
									.parse("http://www.customercare.examplemotors.example/OnLineServiceBooking.aspx"));
							// Opens the booking page in an external viewer through ACTION_VIEW.
							startActivity(intent);
						}
					});

				}
			}
			// Each section view is added in names order, whether or not it is expanded.
			mylayout.addView(parentView[i]);
		
		}
		// The listeners are attached after the loop because the clicklayout entries are only
		// filled inside it.
		clicklayout[0].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setClass(Gallary.this, MileageCalculator.class);
				startActivity(intent);
				// This path uses rotate animations, unlike the no-animation navigation in
				// startActivity(int).
				overridePendingTransition(R.anim.rotate_out, R.anim.rotate_in);
			}
		});
		clicklayout[1].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A toggle: clicking the open section sets indexclick to -1, and clicking the
				// other section switches to it. For example, with indexclick at 1, clicking
				// section 2 sets it to 2, and addAll drops the gallery and shows the scheduling
				// view.
				if (indexclick != 1) {
					indexclick = 1;
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});
		clicklayout[2].setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (indexclick != 2) {
					indexclick = 2;
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});

	}

	private void setSelectedImage(int selectedImagePosition) {

	}

	LinearLayout clicklayout[] = new LinearLayout[names.length];

	Gallery gall = null;

	/**
	 * Resets the border and padding of every visible gallery child, then gives the selected view
	 * the selected border. It assumes each child is an ImageView and that a selection exists.
	 */
	private void changeBorderForSelectedImage(int selectedItemPos) {
		int count = g.getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView imageView = (ImageView) g.getChildAt(i);
			imageView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.image_border));
			imageView.setPadding(3, 3, 3, 3);
		}

		ImageView imageView = (ImageView) g.getSelectedView();
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.selected_image_border));
		imageView.setPadding(3, 3, 3, 3);
	}

	boolean flag = false;

	/**
	 * The full-size images. They are used for the background, the wallpaper, the saved file and
	 * the adapter's own image views.
	 */
	private Integer[] mImageIds = { R.drawable.gallery1, R.drawable.gallery2,
			R.drawable.gallery3, R.drawable.gallery4, R.drawable.gallery5,
			R.drawable.gallery6 };

	/**
	 * Used only for its length, as the adapter's item count.
	 */
	private Integer[] mThumbIds = { R.drawable.gal_icon1, R.drawable.gal_icon2,
			R.drawable.gal_icon3, R.drawable.gal_icon4, R.drawable.gal_icon5,
			R.drawable.gal_icon6 };

	/**
	 * Shows a confirmation dialog that the back key cannot dismiss. On Yes, it loads
	 * mImageIds[index] through a throwaway ImageView to get its Bitmap and hands that Bitmap to
	 * WallpaperManager. An IOException is reported in a toast.
	 */
	public void setWallPaper(final int index) {
		
		 AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
	        alt_bld.setMessage("Do you want to set the image as wallpaper").setCancelable(
	                false).setPositiveButton("Yes",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                        
	                        ImageView i = new ImageView(Gallary.this);
			                i.setImageResource(mImageIds[index]);
			         		Drawable d=i.getDrawable();
			     			// The cast works only when the resource decodes to a BitmapDrawable,
			     			// as a plain bitmap image does.
			     			Bitmap bitmap=((BitmapDrawable)d).getBitmap();
					  
							  WallpaperManager wallpaperManager = WallpaperManager.getInstance(Gallary.this);
								try {
									wallpaperManager.setBitmap(bitmap);
									dialog.cancel();
									} catch (IOException e) {
							
									e.printStackTrace();
									Toast.makeText(Gallary.this,"Failed to set the Wallpaper"+e,Toast.LENGTH_SHORT).show();
							
									}
	                    }
	                }).setNegativeButton("No",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                       
	                        dialog.cancel();
	                       
	                    }
	                });
	        AlertDialog alert = alt_bld.create();
	                alert.setTitle("HyndaiElantra");
	        alert.setIcon(R.drawable.icon);
	        alert.show();

	}

	/**
	 * Writes mImageIds[index] as a PNG named after the index. For example, index 2 becomes 2.png
	 * in APP_FILE_PATH, and an existing file of that name is overwritten. Any exception along the
	 * way is shown as a toast.
	 */
	public void saveDrawable(int index) {
		ImageView i = new ImageView(Gallary.this);
		i.setImageResource(mImageIds[index]);
 		 Drawable d=i.getDrawable();
		 Bitmap bitmap=((BitmapDrawable)d).getBitmap();
		 try {
				if (!APP_FILE_PATH.exists()) {
					APP_FILE_PATH.mkdirs();
				}
				FileOutputStream out = new FileOutputStream(new File(APP_FILE_PATH+"/"+index+".png"));
				// PNG is lossless, so the quality value of 90 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
				out.close();
				Toast.makeText(this, "Wallpaper saved :\n"+APP_FILE_PATH+"/"+index+".png",Toast.LENGTH_LONG).show();
				
			} catch (Exception e) {
				   Toast.makeText(this,"Failed to saved a Wallpaper"+e,Toast.LENGTH_SHORT).show();
			}
		
	}	

	/**
	 * A background task that writes its Bitmap to a fixed file name in APP_FILE_PATH. It returns
	 * false if any exception occurs and true otherwise. The context and handler are stored, but
	 * the shown code never uses them.
	 */
	private class ExportBitmapToFile extends
			AsyncTask<Intent, Void, Boolean> {
		private Context mContext;
		private Bitmap nBitmap;
		private Handler mHandler;

		public ExportBitmapToFile(Context context, Handler h, Bitmap nbitmap) {
			mContext = context;
			nBitmap = nbitmap;
			mHandler = h;
		}

		@Override
		protected Boolean doInBackground(Intent... params) {

			boolean saved = true;

			try {
				if (!APP_FILE_PATH.exists()) {
					APP_FILE_PATH.mkdirs();
				}

				FileOutputStream out = new FileOutputStream(new File(
						APP_FILE_PATH + "/myAwesomeDrawing.png"));

				nBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
				out.close();

			} catch (Exception e) {
				saved = false;
				e.printStackTrace();
			}

			return saved;
		}

	}

	/**
	 * Wraps the raw HTML for the current section in a styled header and loads it transparently.
	 * With the drawable base URL, relative image references resolve against the app's drawable
	 * resources. indexclick must be between 0 and 2.
	 */
	public void getWebView(WebView webview) {
		webview.setBackgroundColor(Color.TRANSPARENT);
		String head = "<html><head><title></title>"
				+ " <style type=\"text/css\">"
				+ ".style1"
				+ "{"
				+ "width: 50%;"
				+ "}"
				+ ".style2"
				+ "{"
				+ "background-color: #66FFFF;"
				+ "}"
				+ ".style5"
				+ "{"
				+ "width: 300;"
				+ "height: 300; font-family: MyFont;src: url(\"file:///android_asset/fonts/HyundaiB.otf\")"
				+ "}"
				+ ".style3"
				+ "{"
				+ "background-color: #66FFFF;"
				+ "height: 184px;"
				+ "}"
				+ ".style4"
				+ "{"
				+ "height: 184px;"
				+ "}"
				+ "</style>"
				+ "</head><body style=\"background:transparent;\"><font color='white' size='4'>"
				+ "<div style=\"width: 300px; word-wrap: break-word\">";
		String tail = "</head></html>";
		webview.getSettings().setJavaScriptEnabled(true);

		webview.loadDataWithBaseURL("file:///android_res/drawable/", head
				+ Constants.readRawText(filepath[indexclick], this) + tail,
				"text/html", "utf-8", "");

	}

	/**
	 * Loads the typeface from assets again on every call, then applies it to the given TextView.
	 */
	public void setFont(TextView t) {
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/HyundaiB.otf");
		t.setTypeface(face);
	}

	public void callUrl(int id) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(urls[id]));
		startActivity(intent);
	}

	@Override
	public View makeView() {
		return null;
	}

	/**
	 * Creates a new 50x50 ImageView for each position without reusing convertView. It shows the
	 * full-size image scaled down, and both the item and its id are the position itself.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return mThumbIds.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(mContext);
			i.setImageResource(mImageIds[position]);
			
			i.setAdjustViewBounds(true);
			i.setLayoutParams(new Gallery.LayoutParams(50, 50));
			return i;
		}
	}
	
	/**
	 * Back collapses an open section and rebuilds the list, or finishes the activity when nothing
	 * is open. The method returns false for every key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (indexclick == -1) {
				finish();
			} else {
				indexclick = -1;
				addAll();

			}

		}

		return false;
	}
	
	  /**
	   * Shows a list of Drawables, 50x50 each and stretched to fit. It reuses recycled views
	   * through a ViewHolder stored as the view's tag. The holder and imageView fields are
	   * overwritten on every getView call.
	   */
	  public class GalleryImageAdapter extends BaseAdapter {

		  
	       private List<Drawable> plotsImages;
	        private Activity context;
	        private ViewHolder holder;
	        private ImageView imageView;

	        public GalleryImageAdapter(Activity context, List<Drawable> items) {
	            this.context = context;
	            this.plotsImages = items;
	        }

	        public int getCount() {
	            return plotsImages.size();
	        }

	        public Object getItem(int position) {
	            return null;
	        }

	        public long getItemId(int position) {
	            return 0;
	        }

	        public View getView(int position, View convertView,
	                ViewGroup parent) {
	        	 if (convertView == null) { // if it's not recycled, initialize some attributes
	        	       holder = new ViewHolder();
	        	        this.imageView = new ImageView(context);
	        		    this.imageView.setPadding(3, 3, 3, 3);
	        		    this.imageView.setTag(holder);
	        		    holder.imageView = this.imageView;
	        		    
	        	 } else {
	        	    
	        	   // A recycled view already carries its holder, so only the drawable and layout
	        	   // are set again below.
	        	   holder = (ViewHolder) convertView.getTag();
	        	   
	        	 }
	        	 holder.imageView.setImageDrawable(plotsImages.get(position));
	        	 holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	        	 holder.imageView.setLayoutParams(new Gallery.LayoutParams(50, 50));
				return holder.imageView;
	        }
	    }
	}
