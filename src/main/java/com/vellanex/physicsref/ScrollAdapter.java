/*
 * Shows the items of the selected module as round icons and decides what a tap on each one opens.
 * The constructor reads the module's labels and image names from the application object and opens
 * two preference stores. getView picks a layout from the device kind, screen size and item count.
 * It then gives each view an id equal to its position and rings its icon in a colour taken from
 * per-user completion flags. The listener attached to each view checks the network, then opens a
 * content screen, a completion screen or the purchase screen, and finishes the host activity.
 */
package com.vellanex.physicsref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class ScrollAdapter extends BaseAdapter implements
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	/**
	 * Log tag built from the class name; the calls below pass their own literal tags instead.
	 */
	private static final String TAG = ScrollAdapter.class.getSimpleName();
	/**
	 * Backs getCount and getItem only; the label and image lists decide what each view shows.
	 */
	private List<MyBean> scrollViews;
	/**
	 * Static, so every instance shares it; each constructor overwrites it, and
	 * getRoundedCornerBitmap reads it to choose the ring width.
	 */
	private static boolean istablet;
	Context cont;
	int imageId;
	/**
	 * Application object cast once in the constructor; it supplies the module index, item count,
	 * device facts and network status used by every method.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Taken from gas at construction; labels and image names are read by position, so both must
	 * hold at least as many entries as getInnerlengthOfTextArrayforOuterHalfCircle reports.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal, imagenamelocal;

	/**
	 * Holds the per-user completion flags and module percentages that drive ring colours and the
	 * completion checks.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read once when the adapter is built, so a user change afterwards is not seen until a new
	 * adapter is created; it ends every progress key.
	 */
	private String userKey;

	public ScrollAdapter(List<MyBean> scrollViews, Context ctx) {
		this.scrollViews = scrollViews;
		cont = ctx;
		gas = (GlobalApplicationClass) cont.getApplicationContext();
		istablet = gas.isTablet();
		Log.e("Tag..",
				"gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews "
						+ gas.getInnerlengthOfTextArrayforOuterHalfCircle()
						+ " " + scrollViews.size());
		TextArrayforOuterHalfCircleLocal = gas
				.getInnerTextArrayforOuterHalfCircle();
		imagenamelocal = gas.getImagename();
		// The store name ties the preference file to the package, for example "sharedPreferences_"
		// followed by the app's package name.
		sharedPreferences = new SecurePreferences(cont, "sharedPreferences_"
				+ cont.getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");

		// A separate plain private store named "subscription"; the click handler reads its
		// purchase flag to decide whether non-free items may open.
		sp = cont.getSharedPreferences("subscription", Context.MODE_PRIVATE);
		
		e = sp.edit();
	}
	SharedPreferences.Editor editor ;
	
	private SharedPreferences sp ;
	SharedPreferences.Editor e ;
	int s = 1001;

	@Override
	public int getCount() {
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int i) {
		return scrollViews.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		LayoutInflater inflater = (LayoutInflater) cont
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MyView currentView;
		// Three layout families: tablets under 9 inches use the *_smalltab layouts, larger tablets
		// the plain ones, phones the *_slab ones. Within each family the item count chooses the
		// variant, and each variant has its own view id (myv, myv3 or myv2).
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				// More than three items uses the general layout; exactly three or two use
				// dedicated layouts; any other count, such as one on a tablet, falls back to the
				// general layout.
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
					currentView = inflater.inflate(
							R.layout.custom_smalltab, viewGroup, false)
							.findViewById(R.id.myv);
				} else {
					if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3)

					{
						currentView = inflater.inflate(
								R.layout.customforthree_smalltab, viewGroup,
								false).findViewById(R.id.myv3);
					} else {
						if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)

						{
							currentView = inflater.inflate(
									R.layout.customfortwo_smalltab, viewGroup,
									false).findViewById(R.id.myv2);
						}
						else
						{
							currentView = inflater.inflate(
									R.layout.custom_smalltab, viewGroup,
									false).findViewById(R.id.myv);
						}
					}
				}
			} else {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
					currentView = inflater.inflate(R.layout.custom,
							viewGroup, false).findViewById(R.id.myv);
				} else {
					if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3)

					{
						currentView = inflater.inflate(
								R.layout.customforthree, viewGroup, false)
								.findViewById(R.id.myv3);
					} else {
						if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)

						{
							currentView = inflater.inflate(
									R.layout.customfortwo, viewGroup, false)
									.findViewById(R.id.myv2);
						}
						else
						{
							currentView = inflater.inflate(
									R.layout.custom, viewGroup, false)
									.findViewById(R.id.myv);
						}
					}
				}
			}
		} else {

			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {

				currentView = inflater.inflate(
						R.layout.custom_slab, viewGroup, false).findViewById(
						R.id.myv);
			} else {
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3)

				{
					currentView = inflater.inflate(
							R.layout.customforthree_slab, viewGroup, false)
							.findViewById(R.id.myv3);
				} else {
					if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)

					{
						currentView = inflater.inflate(
								R.layout.customfortwo_slab, viewGroup, false)
								.findViewById(R.id.myv2);
					}else {
						// Phones have an extra one-item layout that reuses the myv2 id; a count of
						// zero or less falls back to custom_slab.
						if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1)

						{
							currentView = inflater.inflate(
									R.layout.customforone_slab, viewGroup, false)
									.findViewById(R.id.myv2);
						}
						else
						currentView = inflater.inflate(
								R.layout.custom_slab, viewGroup, false)
								.findViewById(R.id.myv);
					}
				}
			}
			
		}
		Log.e("dana", "userKey " + userKey);
		// The listener reads the view's id, which is set to the row position further down, so
		// every routing decision below works by position within the current module.
		currentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The network check compares the status string held by gas with the literal "Not
				// connected to Internet"; any other value lets the tap proceed.
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(cont);
				if (!gas.getNetworkStatus().equalsIgnoreCase(
						"Not connected to Internet")) {
					// Stores the tapped position as a 1-based number, for example position 2
					// becomes 3.
					gas.setClickInnerCircleTagId(v.getId()+ 1);

					// Diagnostic only; it shows the keys used for progress:
					// "ModuleDone_<module+1>_<position>_<userKey>" and
					// "modulePercentage_<module+1>_<userKey>".
					Log.e("gas.getTagIdModule() ",
							"currentView " + gas.getTagIdModule() + " "
									+ v.getId() + " "
									+ gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " "
									+ sharedPreferences.getBoolean("ModuleDone_"
											+ (gas.getTagIdModule()+ 1) + "_"
											+ v.getId() + "_" + userKey, false)
									+ "Per "
									+ sharedPreferences.getFloat("modulePercentage_"
											+ (gas.getTagIdModule() + 1) + "_" + userKey, 00));

			
					// Running position across all modules, computed and logged only: it adds each
					// stored module length for indexes 0 up to the current module, inclusive, then
					// adds the tapped position. With lengths 4, 3 and 5, module index 2 and
					// position 1, it gives 4+3+5+1 = 13.
					int currentTagId = 0;

					if (gas.getTagIdModule() != 0) {
						for (int x = 0; x <= gas.getTagIdModule(); x++) {
							Log.e("",
									"Each module has : "
											+ sharedPreferences.getInt(
													"TextArrayforOuterHalfCircleLength_" + x,
													0));

							currentTagId +=sharedPreferences.getInt(
									"TextArrayforOuterHalfCircleLength_" + x, 0);
						}
						currentTagId += v.getId();

						Log.e("", "currentTagId has : " + currentTagId);
					} else {
						Log.e("", "v.getId() : " + v.getId());
					}
						// The first item of the first module is free; everything else needs a subscription
						if (v.getId() == 0 && gas.getTagIdModule() == 0) {
							if (v.getId() != 0) {
								// The completion tile is the one whose id is one past the item
								// count; the module percentage is truncated to int, so 98.7
								// becomes 98 and shows the toast instead of the congratulation
								// screen.
								if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle()+ 1)
								{
									Log.e("", "if");
									int p = (int) sharedPreferences
											.getFloat("modulePercentage_"
													+ (gas.getTagIdModule()+ 1)
													+ "_" + userKey,
													00);
									if (p >= 99) {
										if (gas.isTablet()) {
											cont.startActivity(new Intent("com.vellanex.physicsref.congratulation"));
										} else {
											cont.startActivity(new Intent("com.vellanex.physicsref.congratulation_slab"));
										}
										// Ends the host activity through its static reference, so
										// the new screen replaces it rather than stacking on it.
										HalfCircleOuterActivity.activity.finish();
									} else {
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
									}
								} else {
									Log.e("", "else ");

									// In a one-item module, position 1 is also treated as the
									// completion tile and gated on the same 99 percent rule.
									if (v.getId() ==1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1) {

										int p = (int) sharedPreferences.getFloat("modulePercentage_"+ (gas.getTagIdModule()+ 1)
																		+ "_" + userKey, 00);
										if (p >= 99) {
											if (gas.isTablet()) {
												cont.startActivity(new Intent("com.vellanex.physicsref.congratulation"));
											
											} else
												cont.startActivity(new Intent("com.vellanex.physicsref.congratulation_slab"));
											
											HalfCircleOuterActivity.activity.finish();
										}
										
									} else {

										// Routing order matters: "Video" and "knowstatnder" are
										// matched against the image-name list, while "Quiz",
										// "Tutorial" and "FlashCard" are matched against the label
										// list, case-insensitively. The first match wins.
										if (gas.isTablet()) {
											
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video"))
												cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
												cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
												{
												// The tutorial screen serves two kinds of content,
												// so Global.type must be set before it starts to
												// tell them apart.
												Global.type = "tutorial";
												cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
											}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
													cont.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
											{
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
											} 
											
										} else {
											
											
											// Phone variant of the same routing; every action
											// string carries the "_slab" suffix.
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video"))
												cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
												cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
												{Global.type = "tutorial";
											cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
													cont.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
											{
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
											} 
										
										
										}
										HalfCircleOuterActivity.activity.finish();
									}
								}
							} 
							else {

								if (gas.isTablet()) {
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("Video"))
										cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
										cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
										{Global.type = "tutorial";
									cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
											cont.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
									else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
									{
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
									} 
								
								} else {
									
									
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("Video"))
										cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
										cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
										{Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
											cont.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
									else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
									{
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
									} 
								
								
								}
								HalfCircleOuterActivity.activity.finish();
							}
						}
				
					else {
						// Only the boolean below decides access; the status string read here is
						// not used.
						sp.getString("status", "");
						// With the purchase flag set, the routing is the same as for the free
						// item: completion tile, one-item completion check, then content by type.
						if (sp.getBoolean("goslaes_subcription", false)) {
							if (v.getId() != 0) {
								if (v.getId() == gas
										.getInnerlengthOfTextArrayforOuterHalfCircle()+ 1)
								{
									Log.e("", "if");
									int p = (int) sharedPreferences
											.getFloat("modulePercentage_"
													+ (gas.getTagIdModule()
															+ 1)
													+ "_" + userKey,
													00);
									// Same 99 percent gate as the free path; the float is
									// truncated before the comparison.
									if (p >= 99) {
										if (gas.isTablet()) {
											cont.startActivity(new Intent("com.vellanex.physicsref.congratulation"));
									
										} else
											cont.startActivity(new Intent("com.vellanex.physicsref.congratulation_slab"));
										
										HalfCircleOuterActivity.activity.finish();
									} else {
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
									}
								} else {
									Log.e("", "else ");

									// Unlike the free path, this one-item case also shows the
									// "complete all levels" toast when the percentage is below 99.
									if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle()== 1) {

										int p = (int) sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1)
																		+ "_" + userKey, 00);
										if (p >= 99) {
											Log.e("", "else 99");
											if (gas.isTablet()) {
												cont.startActivity(new Intent( "com.vellanex.physicsref.congratulation"));
										
											} else
												cont.startActivity(new Intent("com.vellanex.physicsref.congratulation_slab"));
											
											HalfCircleOuterActivity.activity
													.finish();
										} else {
											Log.e("", "else else");
											Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
										}
									} else {
										Log.e("", "else else else");
										if (gas.isTablet()) {
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video"))
												cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
												cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
												{Global.type = "tutorial";
											cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
													cont.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
											{
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
											} 
										
										} else {
											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video"))
												cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
												cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
												{Global.type = "tutorial";
											cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
													cont.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
											else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
											{
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
											} 
										
										}
										HalfCircleOuterActivity.activity.finish();
									}
								}
							} else {

								if (gas.isTablet()) {
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("Video"))
										cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
										cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
										{Global.type = "tutorial";
									cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
											cont.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
									else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
									{
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
									} 
								
								} else {
									if (gas.getImagename().get(v.getId())
											.equalsIgnoreCase("Video"))
										cont.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz"))
										cont.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
										{Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard"))
											cont.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
									else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder"))
									{
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
									} 
								
								}
								HalfCircleOuterActivity.activity.finish();
							}

						}

						else {
								// Records where the purchase flow was entered from before opening
								// it, so the purchase screen can tell which activity sent the
								// user.
								gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
								cont.startActivity(new Intent( cont,
										MasterInAppClass.class));
								HalfCircleOuterActivity.activity.finish();
					
						}
					}
		} else {
			// With no connection nothing is stored or started; only a toast is shown.
			Toast.makeText(cont,
					cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
		}
	}

		});

		Log.e("Tag",
				i
						+ " "
						+ gas.getTagIdModule()
						+ "  "
						+ TextArrayforOuterHalfCircleLocal
						+ " "
						+ sharedPreferences
								.getBoolean("InnerCircleQuizDoneOrNot_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ userKey,
										false));

		// On tablets a one-item module gets a fixed video label and a drawable found by name. The
		// name is "sub_task_<position+1>_<module+1>", so position 0 of module index 2 looks up
		// "sub_task_1_3".
		if (gas.isTablet()) {
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1 )
			{
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);

					int imageId = cont.getResources().getIdentifier(
							"sub_task_" + (i + 1) + "_"
									+ (gas.getTagIdModule() + 1),
									"drawable", cont.getPackageName());
					Bitmap icon2 = BitmapFactory.decodeResource(
							cont.getResources(), imageId);

					// On this tablet path the ring turns green only when both the video flag and
					// the quiz flag are set. These keys carry no Global.appid, unlike the keys on
					// the other paths.
					if (sharedPreferences.getBoolean(
							"InnerCircleVideoDoneOrNot_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ (i + 1) + "_" + userKey, false)) {

						if (sharedPreferences
								.getBoolean("InnerCircleQuizDoneOrNot_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ (i + 1) + "_" + userKey,
										false)) {
							icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#008000"));
						} else {
							icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#787374"));
						}
					} else {
						icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#787374"));
					}

					currentView.setBt(icon2);


				}
			}
			else
			{
		// General path: the label and drawable name come from the two lists at position i, and
		// getIdentifier returns 0 when no drawable of that name exists.
		if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
			currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
			currentView.setId(i);
			imageId = cont.getResources().getIdentifier(
					imagenamelocal.get(i), "drawable",
					cont.getPackageName());
			Bitmap icon = BitmapFactory.decodeResource(
					cont.getResources(), imageId);

			
			
			// Any one of five completion flags turns the ring green; each key is
			// "<kind>DoneOrNot_<appid>_<module+1>_<position+1>_<userKey>". The checks
			// short-circuit in order, and only if all five are false does the grey ring #787374
			// apply.
			if (sharedPreferences.getBoolean(
					"InnerCircleVideoDoneOrNot_" + Global.appid + "_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ (i + 1) + "_" + userKey, false)) {

				icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));

			} 
			else if (sharedPreferences
					.getBoolean("InnerCircleQuizDoneOrNot_"
							+ Global.appid + "_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ (i + 1) + "_" + userKey,
							false)) {
				icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
			
			} 
			

			else if (sharedPreferences.getBoolean(
					"InnerCircleTutorialDoneOrNot_" + Global.appid + "_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ (i + 1) + "_" + userKey, false)) {
				icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));

			}

			else if (sharedPreferences.getBoolean(
					"InnerCircleKnowtoStandardsDoneOrNot_"
							+ Global.appid + "_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ (i + 1) + "_"
							+ userKey, false)) {
				icon = getRoundedCornerBitmap(icon,Color.parseColor("#008000"));

			}
			else if (sharedPreferences.getBoolean(
					"InnerCircleFlashcardDoneOrNot_"
							+ Global.appid + "_"
							+ (gas.getTagIdModule() + 1) + "_"
							+ (i + 1) + "_" + userKey, false)) {
				icon = getRoundedCornerBitmap(icon,
						Color.parseColor("#008000"));
				

			} 

			else {
				
				icon = getRoundedCornerBitmap(icon,
						Color.parseColor("#787374"));

			}
			currentView.setBt(icon);
		}
		
		}}
		else
		{
			// Phone one-item path: the label is the fixed video string, but unlike the tablet case
			// the image comes from the image-name list and any single flag turns the ring green.
			if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1 )
			{
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);

					int imageId = cont.getResources().getIdentifier(
							imagenamelocal.get(i), "drawable",
							cont.getPackageName());
					Bitmap icon2 = BitmapFactory.decodeResource(
							cont.getResources(), imageId);

					if (sharedPreferences.getBoolean(
							"InnerCircleVideoDoneOrNot_" + Global.appid + "_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ (i + 1) + "_" + userKey, false)) {
						icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#008000"));
					}
					else if (sharedPreferences
							.getBoolean("InnerCircleQuizDoneOrNot_"
									+ Global.appid + "_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ (i + 1) + "_" + userKey,
									false)) {
						icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#008000"));
					}
					else if (sharedPreferences.getBoolean(
							"InnerCircleTutorialDoneOrNot_" + Global.appid + "_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ (i + 1) + "_" + userKey, false)) {
						icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#008000"));
					}
					else if (sharedPreferences.getBoolean(
							"InnerCircleKnowtoStandardsDoneOrNot_"
									+ Global.appid + "_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ (i + 1) + "_" + userKey,false)) {
						icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#008000"));
					}
					else if (sharedPreferences.getBoolean(
							"InnerCircleFlashcardDoneOrNot_"
									+ Global.appid + "_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ (i + 1) + "_" + userKey, false)) {
						icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#008000"));
					}
					else {
						icon2 = getRoundedCornerBitmap(icon2, Color.parseColor("#787374"));
					}

					currentView.setBt(icon2);
				}
			}
			else
			{
		// Phone general path, with the same label, image and five-flag ring rules as the tablet
		// general path.
		if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
			currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));

			currentView.setId(i);
			
			int imageId = cont.getResources().getIdentifier(
					imagenamelocal.get(i), "drawable",
					cont.getPackageName());
			Bitmap icon1 = BitmapFactory.decodeResource(
					cont.getResources(), imageId);

			
				if (sharedPreferences.getBoolean(
						"InnerCircleVideoDoneOrNot_" + Global.appid + "_"
								+ (gas.getTagIdModule() + 1) + "_"
								+ (i + 1) + "_" + userKey, false)) {

					icon1 = getRoundedCornerBitmap(icon1,Color.parseColor("#008000"));

				} 
				else if (sharedPreferences
						.getBoolean("InnerCircleQuizDoneOrNot_"
								+ Global.appid + "_"
								+ (gas.getTagIdModule() + 1) + "_"
								+ (i + 1) + "_" + userKey,
								false)) {
					icon1 = getRoundedCornerBitmap(icon1,Color.parseColor("#008000"));
				
				} 
				

				else if (sharedPreferences.getBoolean(
						"InnerCircleTutorialDoneOrNot_" + Global.appid + "_"
								+ (gas.getTagIdModule() + 1) + "_"
								+ (i + 1) + "_" + userKey, false)) {
					icon1 = getRoundedCornerBitmap(icon1, Color.parseColor("#008000"));
				}

				else if (sharedPreferences.getBoolean(
						"InnerCircleKnowtoStandardsDoneOrNot_"
								+ Global.appid + "_"
								+ (gas.getTagIdModule() + 1) + "_"
								+ (i + 1) + "_" + userKey,false)) {
					icon1 = getRoundedCornerBitmap(icon1, Color.parseColor("#008000"));

				}
				else if (sharedPreferences.getBoolean(
						"InnerCircleFlashcardDoneOrNot_"
								+ Global.appid + "_"
								+ (gas.getTagIdModule() + 1) + "_"
								+ (i + 1) + "_" + userKey, false)) {
					icon1 = getRoundedCornerBitmap(icon1, Color.parseColor("#008000"));
				} 

				else {

					icon1 = getRoundedCornerBitmap(icon1, Color.parseColor("#787374"));
					
				}
				currentView.setBt(icon1);
			}
		}
		}

		// Views for positions beyond the item count come back as inflated, with no label, id or
		// icon set.
		return currentView;
	}
	

	// Crops the bitmap to a circle and draws a coloured ring around it
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		// Precondition: bitmap must be non-null, since its width is read at once; a missing
		// drawable would make decodeResource's result unusable here.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The radius is half the shorter side, so non-square images are cropped to the largest
		// centred-left-top circle. For 100x80 the radius is 40.
		int radius = Math.min(height / 2, width / 2);
		// The output is 8 pixels larger each way, giving a 4-pixel margin. For 100x80 the output
		// is 108x88, centred at (54, 44).
		Bitmap output = Bitmap.createBitmap(width + 8, height + 8,
				Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		p.setAntiAlias(true);
		Canvas c = new Canvas(output);
		// Clears the canvas to fully transparent, so everything outside the circle stays
		// see-through.
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Paint.Style.FILL);
		c.drawCircle((width / 2) + 4, (height / 2) + 4, radius, p);
		// SRC_IN keeps the source image only where the filled circle was drawn, which crops the
		// picture to the circle.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		c.drawBitmap(bitmap, 4, 4, p);
		// The transfer mode must be cleared before the ring is drawn, or the ring would also be
		// clipped to existing pixels.
		p.setXfermode(null);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(color);
		// A stroke is centred on the circle's edge, so half its width lies outside the radius. A
		// width of 6 reaches 3 pixels out and a width of 3 reaches 1.5 pixels, both inside the
		// 4-pixel margin.
		if (istablet) {
			p.setStrokeWidth(3);
		} else {
			p.setStrokeWidth(6);
		}
		c.drawCircle((width / 2) + 4, (height / 2) + 4, radius, p);
		return output;
	}

	/**
	 * Left empty; taps are handled by the listener that getView attaches to each view.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * No-op; selection changes are not tracked.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Empty as well; routing lives in the per-view click listener, not in list item clicks.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
