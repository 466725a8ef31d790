/*
 * Shows a screen of six collapsible tip sections in mylayout, with a row of tab images for moving
 * to other screens. Only one section is open at a time, stored as its index in indexclick (-1
 * means none). Each header tap or back press updates indexclick and calls addAll, which throws
 * away every view and rebuilds all six headers, filling only the open one. What an open section
 * holds depends on its index: section 0 is a three-page flipper of eleven tip icons driven by
 * fuelsubid and flipperid, section 1 is a numbered picture whose twelve numbers open dialogs,
 * sections 2 to 4 are WebViews filled from raw HTML text, and section 5 offers a PDF copied from
 * assets to external storage and opened in an outside viewer.
 */
package com.EvneLix;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tips extends Activity {

	/**
	 * Tab images for the four screens; initializeButton gives each a listener that calls
	 * startActivity(int) with codes 1 to 4.
	 */
	ImageView manual, tips, gallery, servicing;

	ScrollView sc;
	/**
	 * Section titles in display order. A title's index is the section id stored in indexclick and
	 * tested in addAll's branches: 5 shows the PDF button, 1 the numbered picture, 0 the tip
	 * flipper, and 2 to 4 a WebView.
	 */
	String names[] = { "FUEL SAVINGS TIPS", "A/C EFFECTIVE UTILIZATION",
			"TYRE CHANGE & MAINTENANCE", "GENERAL DRIVING TIPS",
			"GEAR SHIFTING TIPS", "MAINTENANCE MANUAL" };
	/**
	 * One slot per section, sized from names, so adding a section name also needs entries in
	 * sideimages and a header listener.
	 */
	View parentView[] = new View[names.length];
	/**
	 * These per-section arrays hold references into the views that addAll last inflated, and each
	 * rebuild replaces them. Only the entry of the open section has content under it.
	 */
	TextView parentText[] = new TextView[names.length];
	ImageView plusImage[] = new ImageView[names.length];
	WebView webview[] = new WebView[names.length];
	LinearLayout innerLayout[] = new LinearLayout[names.length];
	View web[] = new View[names.length];
	/**
	 * The expanded section index, or -1 when all are collapsed. It is read by addAll to pick the
	 * section to fill and by getWebView to pick the raw text, so it must be set before either
	 * runs.
	 */
	int indexclick = -1;
	/**
	 * Root container that addAll empties and fills again on every rebuild.
	 */
	LinearLayout mylayout;
	/**
	 * Indexed by indexclick in getWebView, which addAll calls only for sections 0, 2, 3 and 4; the
	 * array has no entry for index 5.
	 */
	int filepath[] = { R.raw.tips_fuelsaving,
			R.raw.tips_aceffectiveutilization,
			R.raw.tips_tyrechangeandmaintenance, R.raw.tips_drivingtips,
			R.raw.tips_gearshiftingtips };
	/**
	 * Selected tip in section 0, from 0 to 10. It indexes fuelsubpath, tips_sel, tips_unsel,
	 * tips_subicon and tips_selicon, which all have 11 entries and must stay in the same order.
	 */
	int fuelsubid = 0;
	/**
	 * Raw text resources with the HTML body of each tip, shown in the section 0 TextView.
	 */
	int fuelsubpath[] = { R.raw.feul_subtip1, R.raw.feul_subtip2,
			R.raw.feul_subtip3, R.raw.feul_subtip4, R.raw.feul_subtip5,
			R.raw.feul_subtip6, R.raw.feul_subtip7, R.raw.feul_subtip8,
			R.raw.feul_subtip9, R.raw.feul_subtip10, R.raw.feul_subtip11 };
	/**
	 * Highlighted icon per tip; each tip handler sets every icon to its tips_unsel image and then
	 * only the chosen one to its image here.
	 */
	int tips_sel[] = { R.drawable.icon1a, R.drawable.icon2a,
			R.drawable.icon3a, R.drawable.icon4a, R.drawable.icon5a,
			R.drawable.icon6a, R.drawable.icon7a, R.drawable.icon8a,
			R.drawable.icon9a, R.drawable.icon10a, R.drawable.icon11a };
	int tips_unsel[] = { R.drawable.icon1, R.drawable.icon2, R.drawable.icon3,
			R.drawable.icon4, R.drawable.icon5, R.drawable.icon6,
			R.drawable.icon7, R.drawable.icon8, R.drawable.icon9,
			R.drawable.icon10, R.drawable.icon11 };
	/**
	 * Picture per tip, shown in the tyre ImageView of section 0 when that tip is chosen.
	 */
	int tips_subicon[] = { R.drawable.tipssubicon0, R.drawable.tipssubicon1,
			R.drawable.tipssubicon2, R.drawable.tipssubicon3,
			R.drawable.tipssubicon4, R.drawable.tipssubicon5,
			R.drawable.tipssubicon6, R.drawable.tipssubicon7,
			R.drawable.tipssubicon8, R.drawable.tipssubicon9,
			R.drawable.tipssubicon10 };
	/**
	 * Per-section icon at the side of each header, set from sideimages by index.
	 */
	ImageView sideicon[] = new ImageView[names.length];
	int sideimages[] = { R.drawable.sideicon5, R.drawable.sideicon6,
			R.drawable.sideicon7, R.drawable.sideicon8, R.drawable.sideicon18,
			R.drawable.sideicon9 };
	/**
	 * Current page of the section 0 flipper, from 0 to 2. Page 0 starts at tip 0, page 1 at tip 4
	 * and page 2 at tip 8.
	 */
	int flipperid = 0;
	/**
	 * Slots for the numbered buttons of section 1, cleared and refilled each time that section is
	 * built.
	 */
	ImageView numberclick[] = new ImageView[17];
	/**
	 * Icon views of section 0 in order icon1 to icon11, so slot n matches tip n.
	 */
	ImageView tips_selicon[] = new ImageView[11];
	/**
	 * Tappable header area of each section; addAll attaches the open/close listeners to these
	 * after the loop has filled them.
	 */
	LinearLayout clicklayout[] = new LinearLayout[names.length];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or Android throws when
		// content already exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the screen on while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_manual);
		// mylayout must be set before addAll, which empties and fills it.
		mylayout = (LinearLayout) findViewById(R.id.mylayout);
		initializeButton();
		addAll();
	}

	/**
	 * Marks this screen's tab as selected and wires the four tabs. Each tab, including the one for
	 * this screen, finishes the current activity and starts a new one.
	 */
	public void initializeButton() {
		manual = (ImageView) findViewById(R.id.manual);
		tips = (ImageView) findViewById(R.id.tips);
		tips.setImageResource(R.drawable.newtipssel);
		gallery = (ImageView) findViewById(R.id.gallery);
		servicing = (ImageView) findViewById(R.id.servicing);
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
	 * Maps a tab code to a screen: 1 Manual, 2 Tips, 3 Gallary, 4 ServiceCentre. The listeners
	 * pass only these four codes. Code 2 starts a new instance of this class, so all fields start
	 * fresh and every section is collapsed.
	 */
	public void startActivity(int i) {
		// finish is called before starting the target, so this screen is not kept on the back
		// stack under the new one.
		this.finish();
		Class myClass = null;
		if (i == 1)
			myClass = Manual.class;
		else if (i == 2) {
			myClass = Tips.class;
		} else if (i == 3) {
			myClass = Gallary.class;
		} else if (i == 4) {
			myClass = ServiceCentre.class;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(this, myClass);
		// NO_ANIMATION on the intent together with overridePendingTransition(0, 0) after starting
		// it keeps the switch from playing any transition.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	/**
	 * Rebuilds the whole section list from indexclick. Every header is inflated again, so anything
	 * that lived only in the old views, such as a WebView's scroll position, is lost. For section
	 * 0 the page and tip are reset to their first values. The header listeners are attached after
	 * the loop, once clicklayout holds the new views.
	 */
	public void addAll() {

		System.gc();
		// Without this, each rebuild would append six more headers after the old ones.
		mylayout.removeAllViews();
		System.gc();
		for (int i = 0; i < names.length; i++) {
			// Inflated with no parent; the view is attached to mylayout only at the end of its
			// loop pass, after its content is added.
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
			// With indexclick at -1 no index matches, so every section is built as a bare header.
			if (indexclick == i) {
				// Section 5: the open header is colored and given the minus icon, and its content
				// is a single button that runs startPdf.
				if (i == 5) {
					parentText[i].setTextColor(Color.rgb(0, 175, 255));
					plusImage[i].setImageResource(R.drawable.minus);
					View view = View.inflate(this,
							R.layout.serviceschedulinglayout, null);
					innerLayout[i].addView(view);
					ImageView img = (ImageView) view
							.findViewById(R.id.onlineicon);
					img.setImageResource(R.drawable.readicon);
					img.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							startPdf();
						}
					});

				} else if (i != 0) {
					if (i == 1) {
						parentText[i].setTextColor(Color.rgb(0, 175, 255));
						plusImage[i].setImageResource(R.drawable.minus);
						// Drops the references from an earlier build so no stale view from a
						// discarded layout is kept.
						for (int j = 0; j < numberclick.length; j++) {
							numberclick[j] = null;
						}
						System.gc();
						View view = View.inflate(this,
								R.layout.hyundaiimglayout, null);
						// The info icon shows the fixed A/C steps dialog.
						view.findViewById(R.id.infoiconimage).setOnClickListener(
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										displayEffectiveDialog();

									}
								});
						// img1 to img12 map to indexes 0 to 11. Each index is passed to displayMsg
						// and must match MsgArray's order. Only these 12 of the 17 slots are ever
						// filled.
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

						// Each number passes its own index as the second argument; for example
						// img7 passes 6 and displayMsg shows "7. Fan speed control knob".
						numberclick[0].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 0);
							}
						});
						numberclick[1].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 1);
							}
						});
						numberclick[2].setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								displayMsg(0, 2);

							}
						});
						numberclick[3].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 3);
							}
						});
						numberclick[4].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 4);
							}
						});
						numberclick[5].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 5);
							}
						});

						numberclick[6].setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								displayMsg(0, 6);

							}
						});

						numberclick[7].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 7);
							}
						});

						numberclick[8].setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								displayMsg(0, 8);

							}
						});
						numberclick[9].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 9);
							}
						});
						numberclick[10].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 10);
							}
						});
						numberclick[11].setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								displayMsg(0, 11);
							}
						});
						// The numbered picture is attached only after all twelve listeners are
						// set.
						innerLayout[i].addView(view);

					} else {
						// Sections 2 to 4 show a WebView whose text getWebView picks from filepath
						// using indexclick, which equals i here.
						parentText[i].setTextColor(Color.rgb(0, 175, 255));
						plusImage[i].setImageResource(R.drawable.minus);
						View view = View.inflate(this,
								R.layout.webviewinflator, null);
						webview[i] = (WebView) view.findViewById(R.id.webView1);
						getWebView(webview[i]);
						innerLayout[i].addView(webview[i]);
					}
				} else {
					parentText[i].setTextColor(Color.rgb(0, 175, 255));
					plusImage[i].setImageResource(R.drawable.minus);
					// Section 0: a flipper of tip icons with a text area and picture showing the
					// selected tip.
					View view = View.inflate(this, R.layout.tipslayout, null);
					final ViewFlipper flipper = (ViewFlipper) view
							.findViewById(R.id.flipper);
					// A freshly inflated flipper starts on its first child with the first tip's
					// picture, so the page counter and the chosen tip are reset to match it.
					flipperid = 0;
					fuelsubid = 0;
					webview[i] = (WebView) view.findViewById(R.id.webView1);
					getWebView(webview[i]);
					// Tip text is read from a raw resource and parsed as HTML before display,
					// starting with tip 0.
					final TextView t = (TextView) view.findViewById(R.id.text);
					t.setText(Html.fromHtml(Constants.readRawText(
							fuelsubpath[fuelsubid], this)));
					// Picture for the selected tip; each tip handler and both arrows replace it
					// with tips_subicon[fuelsubid].
					final ImageView tyre = (ImageView) view
							.findViewById(R.id.tyre);
					// Slots must be filled in this icon order because the handlers use fuelsubid
					// as the slot index for highlighting.
					tips_selicon[0] = (ImageView) view.findViewById(R.id.icon1);
					tips_selicon[1] = (ImageView) view.findViewById(R.id.icon2);
					tips_selicon[2] = (ImageView) view.findViewById(R.id.icon3);
					tips_selicon[3] = (ImageView) view.findViewById(R.id.icon4);
					tips_selicon[4] = (ImageView) view.findViewById(R.id.icon5);
					tips_selicon[5] = (ImageView) view.findViewById(R.id.icon6);
					tips_selicon[6] = (ImageView) view.findViewById(R.id.icon7);
					tips_selicon[7] = (ImageView) view.findViewById(R.id.icon8);
					tips_selicon[8] = (ImageView) view.findViewById(R.id.icon9);
					tips_selicon[9] = (ImageView) view.findViewById(R.id.icon10);
					tips_selicon[10] = (ImageView) view.findViewById(R.id.icon11);

					// Every tip handler does the same steps with its own index: set fuelsubid,
					// load that tip's text, reset all eleven icons to plain, highlight the chosen
					// one, then show its picture. For icon1 the index is 0.
					view.findViewById(R.id.icon1).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 0;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);

									tyre.invalidate();
								}
							});

					// Same steps with index 1: fuelsubpath[1], tips_sel[1] and tips_subicon[1].
					view.findViewById(R.id.icon2).setOnClickListener(
							new OnClickListener() {

								public void onClick(View view) {
									fuelsubid = 1;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 2.
					view.findViewById(R.id.icon3).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 2;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 3, the last tip on the first flipper page.
					view.findViewById(R.id.icon4).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 3;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 4, the first tip on the second page.
					view.findViewById(R.id.icon5).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 4;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 5.
					view.findViewById(R.id.icon6).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 5;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 6.
					view.findViewById(R.id.icon7).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 6;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 7, the last tip on the second page.
					view.findViewById(R.id.icon8).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 7;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 8, the first tip on the third page.
					view.findViewById(R.id.icon9).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 8;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same steps with index 9.
					view.findViewById(R.id.icon10).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 9;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Same text, icon and picture steps with index 10, the last tip; it has the
					// highest index the 11-entry arrays allow.
					view.findViewById(R.id.icon11).setOnClickListener(
							new OnClickListener() {
								public void onClick(View view) {
									fuelsubid = 10;
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}
							});

					// Moves forward one page with wrap-around and selects that page's first tip.
					// For example, from page 2 flipperid becomes 3 % 3 = 0, so page 0 is shown and
					// tip 0 is selected.
					view.findViewById(R.id.right).setOnClickListener(
							new OnClickListener() {

								@Override
								public void onClick(View v) {
									flipperid++;
									flipperid = flipperid % 3;
									flipper.setDisplayedChild(flipperid);
									// each flipper page starts at its first tip
									if (flipperid == 0) {
										fuelsubid = 0;
									} else if (flipperid == 1) {
										fuelsubid = 4;
									} else {
										fuelsubid = 8;
									}
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();
								}

							});
					view.findViewById(R.id.left).setOnClickListener(
							new OnClickListener() {

								@Override
								public void onClick(View v) {

									// Moves back one page and wraps below zero: from page 0
									// flipperid becomes -1, then 2, so the third page and tip 8
									// are shown.
									flipperid--;
									if (flipperid < 0)
										flipperid = 2;
									flipper.setDisplayedChild(flipperid);
									// Same page-to-first-tip mapping as the right arrow: 0 to 0, 1
									// to 4, 2 to 8.
									if (flipperid == 0) {
										fuelsubid = 0;
									} else if (flipperid == 1) {
										fuelsubid = 4;
									} else {
										fuelsubid = 8;
									}
									t.setText(Html
											.fromHtml(Constants.readRawText(
													fuelsubpath[fuelsubid], Tips.this)));
									t.invalidate();
									for (int i = 0; i < tips_selicon.length; i++) {
										tips_selicon[i]
												.setImageResource(tips_unsel[i]);
									}
									tips_selicon[fuelsubid]
											.setImageResource(tips_sel[fuelsubid]);
									for (int i = 0; i < tips_selicon.length; i++) {

										tips_selicon[i].invalidate();
									}
									tyre.setImageResource(tips_subicon[fuelsubid]);
									tyre.invalidate();

								}
							});
					// The flipper layout is attached last, after every listener captured t, tyre
					// and flipper from it.
					innerLayout[i].addView(view);

				}
			}
			// Every header is added in name order, whether it is open or collapsed.
			mylayout.addView(parentView[i]);
		}

		// Each header toggles: tapping the open section sets indexclick to -1, and tapping any
		// other section opens it. Because only one index is stored, opening one section closes the
		// one that was open. The full rebuild then shows the new state.
		clicklayout[0].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 0) {
					indexclick = 0;
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});

		clicklayout[1].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 1) {
					indexclick = 1;
					// The tap hint dialog is shown only when section 1 is being opened, not when
					// it is closed.
					showNumberInstruction();
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});

		clicklayout[2].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 2) {
					indexclick = 2;
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});

		clicklayout[3].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 3) {
					indexclick = 3;
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});

		clicklayout[4].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 4) {
					indexclick = 4;
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});

		clicklayout[5].setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (indexclick != 5) {
					indexclick = 5;
				} else {
					indexclick = -1;
				}
				addAll();
			}
		});

	}

	/**
	 * Shows the fixed A/C steps text in a titleless dialog with a transparent background. A touch
	 * outside cancels it, and its cancel listener has an empty body.
	 */
	public void displayEffectiveDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog3);

		TextView t = (TextView) dialog.findViewById(R.id.text);

		String message="1) If the interior of the car is hot when you first get in, first open the window for 2 minutes to expel hot air.\n\n2) Blower \"ON\" (AC \"OFF\")\n   - blower Speed at Maximum\n   - Set the air intake control: Fresh Air Mode\n\n3) Close the Window after 2 minutes\n\n4) AC \"ON\"\n   - Set temperature to Minimum\n   - Set air intake Control : Recirculation Mode\n\n5) After desired temperature is reached, set blower speed & temperature for your convenience";
	
		t.setText(message);
		
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
		dialog.show();
	}

	/**
	 * Shows a short hint in a titleless, transparent dialog; the submit button or a touch outside
	 * cancels it.
	 */
	public void showNumberInstruction() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.instructriondialog);

		TextView t = (TextView) dialog.findViewById(R.id.t);
		t.setText("Tap on number to\n view information");
		
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.findViewById(R.id.submit).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				
			}
		});
		dialog.show();
	}

	/**
	 * Shows the name of numbered control i, prefixed with its number counted from one; for
	 * example, i = 3 gives "4. LCD display". The value of i has to be from 0 to 11, the range of
	 * MsgArray.
	 */
	public void displayMsg(int myindex, int i) {
		String MsgArray[] = { "Passenger's temperature control button",
				"Front windscreen defrost button",
				"Air intake control button", "LCD display",
				"AUTO (automatic control) button", "OFF button",
				"Fan speed control knob", "Mode selection button",
				"Dual temperature control selection button",
				"Driver's temperature control button",
				"Rear window defrost button", "A/C (Air conditioning) button" };

		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog2);

		TextView t = (TextView) dialog.findViewById(R.id.text);
		t.setText((i + 1) + ". " + MsgArray[i]);
		
		
		// A touch outside cancels the dialog; its cancel listener has an empty body.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
		dialog.show();

	}

	/**
	 * Copies the bundled PDF from assets to external storage the first time it is needed, then
	 * asks another app to show it through an ACTION_VIEW intent with the PDF MIME type. If no
	 * installed app handles that type, a toast is shown instead of letting the exception escape.
	 */
	public void startPdf() {
		File file = new File("/sdcard/EvneLix/tips.pdf");
		// When the file is already there, the copy is skipped, so the existing copy is what gets
		// opened.
		if (!file.exists()) {
			CopyAssets("tips.pdf");
		}
		Uri path = Uri.fromFile(file);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(path, "application/pdf");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "No application found to open the PDF", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Prepares a WebView for one section: a transparent background, zoom controls, and the raw
	 * text of filepath[indexclick] wrapped in fixed HTML with white text in a div 300 pixels wide.
	 * indexclick must be from 0 to 4 when this runs.
	 */
	public void getWebView(WebView webview) {
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.getSettings().setBuiltInZoomControls(true);
		String head = "<html><head><title></title> "
				+ "<style type=\"text/css\">.style1{width: 50%;}.style2{}.style5{width: 250;height: 250;display:block;margin-left: auto; margin-right: auto;}.style5{width: 250;height: 250; font-family: MyFont;display:block;margin-left: auto; margin-right: auto;src: url(\"file:///android_asset/fonts/HyundaiB.otf\")}.style3{height: 184px;}.style4{height: 184px;}"
				+ "</style></head><body style=\"background:transparent;\">"
				+ "<font color='white' size='4'>" + "<div style=\"width: 300px; word-wrap: break-word\">";
		String tail = "</head></html>";

		webview.getSettings().setJavaScriptEnabled(true);

		// The base URL points at the app's drawable resources, so relative image names in the raw
		// text are looked up there. The last argument is the history URL.
		webview.loadDataWithBaseURL("file:///android_res/drawable/", head
				+ Constants.readRawText(filepath[indexclick], this) + tail,
				"text/html", "utf-8", "");
	}

	/**
	 * Applies the font from the assets fonts folder to a TextView, creating a new Typeface on
	 * every call.
	 */
	public void setFont(TextView t) {
		Typeface typeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/HyundaiB.otf");
		t.setTypeface(typeFace);
	}

	/**
	 * Back with a section open collapses all sections and rebuilds instead of leaving; back with
	 * none open finishes the activity. Other keys go through this method with no action.
	 */
	@Override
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
	 * Copies the stream in chunks until read returns -1, writing only the number of bytes each
	 * read returned.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[9999999];
		int read;

		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Creates the folder when absent and copies the named asset into it. mkdir creates only the
	 * last folder level. Any exception is logged and the partial file deleted, so the next call
	 * copies again.
	 */
	void CopyAssets(String name) {
		File folder = new File("/sdcard/EvneLix");
		if (!folder.exists()) {
			folder.mkdir();
		}
		// The destination folder is taken from the platform's external storage directory.
		String path = Environment.getExternalStorageDirectory()
				+ "/EvneLix";
		File filePath = new File(path + "/" + name);
		try {
			AssetManager assetManager = getAssets();

			InputStream in = assetManager.open(name);

			// Creates the empty destination file before the output stream opens it.
			filePath.createNewFile();
			OutputStream out = new FileOutputStream(filePath);
			copyFile(in, out);

			// The input is closed, then the output is flushed and closed, so the data is written
			// before startPdf hands the file to a viewer.
			in.close();
			out.flush();
			out.close();

		} catch (Exception e) {
			Log.v("com.icici", e.toString());
			filePath.delete();
		}
	}

	/**
	 * Adds nothing beyond the superclass call.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
