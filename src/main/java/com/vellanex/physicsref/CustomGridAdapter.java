/*
 * Backs a grid of content tiles. Each GridBean becomes a row with a bitmap, a title in an asset
 * font, and a tick that shows when the bean's green flag is 1. Each row also gets a click handler
 * that decides what a tap does. The handler branches on state held in the GlobalApplicationClass
 * instance (tile names, tag ids, subject key, tablet flag), on static fields of Global, and on
 * booleans kept in a SecurePreferences file. It then starts a Video, Quiz, Tutorial or FlashCard
 * screen by intent action and finishes HalfCircleOuterActivity.activity, or shows a sign-in
 * dialog, or starts a purchase screen for a result, or shows a network error toast. getView must
 * set each row's id to its position before any tap, because the handler uses that id as the index
 * into the tile names.
 */
package com.vellanex.physicsref;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The Context given here must be an Activity. getView casts it to get a LayoutInflater, and the
 * click handler casts it again to call startActivityForResult, so an application context throws
 * ClassCastException on the first inflate.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
    private Context context;
    int layoutResourceId;
    /**
     * getView reads the bean for each row from this list by position. The constructor replaces
     * this initial empty list with the caller's list.
     */
    ArrayList<GridBean> data = new ArrayList<GridBean>();
    /**
     * Read on every tap for the GuestLogin, InappDoneornot and Inapp-plus-subject-key booleans.
     * Each of these reads defaults to false when the key is absent.
     */
    private SharedPreferences sharedPreferences;

    /**
     * One editor, created in the constructor and shared by the click handler and every dialog
     * button. Each group of puts ends in commit(), which writes synchronously on the UI thread
     * that runs these handlers.
     */
    SharedPreferences.Editor editor;
    /**
     * Application-wide object whose values decide every tap: tablet flag, tile names, subject key,
     * module and sub inner circle tag ids, and network status. They must be set before a tap
     * reaches this handler.
     */
    private GlobalApplicationClass gas;
    /**
     * Holds the sign-in dialog most recently built by any row of this adapter. The Cancel buttons
     * act on whatever this field refers to at the moment they are pressed.
     */
    AlertDialog alertDialog;

    /**
     * layoutResourceId must name a layout that contains grid_imageId, grid_textId and
     * green_tick_image, because getView looks these up after inflating it.
     */
    public CustomGridAdapter(Context context, int layoutResourceId,
                             ArrayList<GridBean> data)  {
        // The list goes to ArrayAdapter, which answers getCount from it. getView reads beans
        // through the data field, which is set to the same list on the next lines.
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        // Throws ClassCastException unless the app's application class is GlobalApplicationClass.
        gas  = (GlobalApplicationClass) context.getApplicationContext();

        // The prefs file is named from the package. For com.vellanex.physicsref it is
        // "sharedPreferences_com.vellanex.physicsref". Any other code that reads the GuestLogin or
        // Inapp keys must open the same name through SecurePreferences.
        sharedPreferences = new SecurePreferences(context,"sharedPreferences_"+context.getPackageName());
        editor =  sharedPreferences.edit();
    }

    /**
     * Reuses convertView when the grid supplies one. Otherwise it inflates a row, attaches a
     * GridData holder as its tag, and sets the click listener. Both paths then set the row id and
     * bind the bean at position, so recycled rows show fresh content.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        GridData holder = null;

        if (row == null) {
            // Inflating with attachToRoot false returns the row unattached, so the grid adds it
            // itself while the parent's layout params still apply.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new GridData();
            // If an id is missing from the layout, findViewById returns null for it. The
            // setTypeface call or a later bind then throws NullPointerException.
            holder.imageItem = row.findViewById(R.id.grid_imageId);
            holder.txtTitle = row.findViewById(R.id.grid_textId);
            holder.green_tick_image = row.findViewById(R.id.green_tick_image);
            // The font is loaded from assets once per inflated row, not on each bind.
            // createFromAsset throws if fonts/forumregular.ttf is absent from assets.
            holder.txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/forumregular.ttf"));
            // This tag is what the else branch below reads back when the row is recycled.
            row.setTag(holder);

            // The listener is attached only here, when the row is first made. It stores no
            // position and reads v.getId() at tap time, so it follows whatever position the row
            // was last bound to.
            row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // Runs before every other check, including the branch where
                    // Global.serversideornot is false. When InappDoneornot is true it writes Inapp
                    // followed by the current subject key as true, so the Inapp checks later in
                    // this same tap already see it. For subject key K the key written is InappK.
                    if(sharedPreferences.getBoolean("InappDoneornot",false)) {
                        editor.putBoolean("Inapp"+gas.getSubjectkey() , true);
                        editor.commit();
                    }

                    // When Global.serversideornot is false, the else branch at the end of this
                    // handler opens the tile with no network, login or purchase check.
                    if(Global.serversideornot) {

                        // The test below compares gas.getNetworkStatus(), not this call's return
                        // value, case-insensitively with the exact text Not connected to Internet.
                        // Any other status text counts as connected.
                        NetworkStatus ns = new NetworkStatus();
                        ns.getConnectivityStatusString(context);

                        if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

                            // Stored before any gating, so the value changes even when the tap
                            // ends in a dialog or a purchase screen. A tap on the row at position
                            // 4 stores 5.
                            gas.setClickInnerCircleTagId(v.getId() + 1);
                            Log.d("id", "id" + v.getId());

                            // Two rule sets follow. With more than one element in
                            // Global.winobj.appobj, the module and sub tag ids decide. With zero
                            // or one element, the else-if guest branch further down and the final
                            // else apply instead.
                            if (Global.winobj.appobj.size() > 1) {

                                // Guest rule: a tile opens only when getTagIdModule is 0 and
                                // getClickSubInnerCircleTagId is below 3. Every other combination
                                // shows the sign-in dialog. The Inapp key and Global.mainsubject
                                // are not read for guests.
                                if (sharedPreferences.getBoolean("GuestLogin", false)) {
                                    if (gas.getTagIdModule() == 0)
                                    {
                                        // With module 0, sub ids 0 to 2 open the tile. Sub id 3 or
                                        // more goes to the dialog in the else branch.
                                        if (gas.getClickSubInnerCircleTagId() < 3) {
                                            // The tile type is getImagename() at the row id,
                                            // compared ignoring case, so Quiz and quiz both match.
                                            // Tablets get the plain action names and other devices
                                            // the names ending in _slab. Each action must be
                                            // matched by an activity's intent filter, or
                                            // startActivity throws ActivityNotFoundException.
                                            if (gas.isTablet()) {

                                                // Example: row id 2 on a tablet, where
                                                // getImagename().get(2) is FlashCard. The first
                                                // three comparisons fail and
                                                // com.vellanex.physicsref.flashcard starts. A name
                                                // matching none of the four starts nothing.
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    // Only the Tutorial case writes Global.type. The
                                                    // other three cases leave whatever value it already
                                                    // held.
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                                }
                                            } else {
                                                // Same four names as the tablet branch, mapped to
                                                // the _slab actions.
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                                }
                                            }
                                            // Finishes the activity held in the static
                                            // HalfCircleOuterActivity.activity, which must be
                                            // non-null here. This runs after whichever case
                                            // matched, and also when no name matched and nothing
                                            // started.
                                            HalfCircleOuterActivity.activity.finish();
                                        } else {
                                            // setCancelable(false) stops the back key and outside
                                            // touches from closing the dialog, so the user leaves
                                            // only through Sign In or Cancel.
                                            alertDialog = new AlertDialog.Builder(context)
                                                    .setMessage("You need to login for further access!")
                                                    .setCancelable(false)
                                                    .setPositiveButton("Sign In", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            // Clears the guest flag and GooglePlusLogin and sets
                                                            // user_key to the empty string, all in one commit,
                                                            // before the sign-in screen starts. Later reads of
                                                            // these keys from this prefs file see the cleared
                                                            // values.
                                                            editor.putBoolean("GuestLogin", false);
                                                            editor.putString("user_key", "");
                                                            editor.putBoolean("GooglePlusLogin", false);
                                                            editor.commit();
                                                            // Both values are process-wide and are set before
                                                            // the sign-in activity starts.
                                                            gas.setStatemanage(1);
                                                            Global.flag = 1;
                                                            if (gas.isTablet()) {
                                                                context.startActivity(new Intent("com.vellanex.physicsref.createAccountAndSignInActivity"));
                                                            } else {
                                                                context.startActivity(new Intent("com.vellanex.physicsref.createAccountAndSignInActivity_slab"));
                                                            }
                                                            // The outer activity is finished on Sign In; Cancel
                                                            // leaves it open.
                                                            HalfCircleOuterActivity.activity.finish();
                                                        }
                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Acts on the alertDialog field rather than the
                                                            // dialog parameter, so it cancels the dialog last
                                                            // assigned to that field by this adapter.
                                                            alertDialog.cancel();
                                                        }
                                                    })
                                                    .show();
                                        }
                                    }
                                    else {
                                        // Same dialog as above, reached by a guest whose
                                        // getTagIdModule is anything but 0, whatever the sub id.
                                        alertDialog = new AlertDialog.Builder(context)
                                                .setMessage("You need to login for further access!")
                                                .setCancelable(false)
                                                .setPositiveButton("Sign In", new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        editor.putBoolean("GuestLogin", false);
                                                        editor.putString("user_key", "");
                                                        editor.putBoolean("GooglePlusLogin", false);
                                                        editor.commit();
                                                        gas.setStatemanage(1);
                                                        Global.flag = 1;
                                                        if (gas.isTablet()) {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.createAccountAndSignInActivity"));
                                                        } else {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.createAccountAndSignInActivity_slab"));
                                                        }
                                                        HalfCircleOuterActivity.activity.finish();
                                                    }
                                                })
                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        alertDialog.cancel();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                                else {
                                    // Non-guest rule. For module ids 0 and 1, sub ids below 3 open
                                    // at once. Higher sub ids, and every sub id once the module id
                                    // is 2 or more, need the subject's Inapp key or
                                    // Global.mainsubject; otherwise the purchase screen starts.
                                    if (gas.getTagIdModule() < 2) {
                                        // Example: module 1 with sub 2 opens here. Module 1 with
                                        // sub 3 moves to the Inapp check below.
                                        if (gas.getClickSubInnerCircleTagId() < 3) {
                                            if (gas.isTablet()) {

                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                                }
                                            } else {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                                }
                                            }
                                            // Same finish as in the guest branch; it runs after
                                            // the tile start whether or not a name matched.
                                            HalfCircleOuterActivity.activity.finish();
                                        } else {
                                            // True when the subject was bought, including when the
                                            // InappDoneornot step at the start of this tap has
                                            // just written the key.
                                            if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
                                                if (gas.isTablet()) {

                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                                    }
                                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                                    }
                                                } else {
                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                                    }
                                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                                    }
                                                }
                                                HalfCircleOuterActivity.activity.finish();

                                            } else {

                                                // Without the purchase key, Global.mainsubject set
                                                // to true still lets the tile open.
                                                if (Global.mainsubject) {
                                                    if (gas.isTablet()) {

                                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                            Global.type = "tutorial";
                                                            context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                                        }
                                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                                        }
                                                    } else {
                                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                            Global.type = "tutorial";
                                                            context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                                        }
                                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                            context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                                        }
                                                    }
                                                    // The outer activity is finished only on the open
                                                    // paths. The purchase path below leaves it open.
                                                    HalfCircleOuterActivity.activity.finish();
                                                }
                                                else {

                                                    // Purchase path: no tile opens. When Global.market
                                                    // equals kindle ignoring case, the explicit
                                                    // InAppActivity class starts; otherwise the
                                                    // MasterInAppClass action starts. Both use request
                                                    // code 1, so the result goes to the hosting
                                                    // Activity's onActivityResult, not to this adapter.
                                                    if (Global.market.equalsIgnoreCase("kindle")) {
                                                        (((Activity) context)).startActivityForResult(new Intent(
                                                                context, InAppActivity.class), 1);
                                                    } else {

                                                        (((Activity) context)).startActivityForResult(new Intent(
                                                                "com.vellanex.physicsref.MasterInAppClass"), 1);
                                                    }
                                                }
                                            }
                                        }
                                    } else {

                                        // Module id 2 or more: the sub id is not read. Only the
                                        // Inapp key and Global.mainsubject decide. Example: module
                                        // 3, sub 0, key false and mainsubject false start the
                                        // purchase screen.
                                        if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
                                            if (gas.isTablet()) {

                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                                }
                                            } else {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                                }
                                            }
                                            // Finish after a purchased tile opens, matching the
                                            // other open paths.
                                            HalfCircleOuterActivity.activity.finish();

                                        } else {

                                            // Same mainsubject fallback as in the module-below-2
                                            // branch.
                                            if (Global.mainsubject) {
                                                if (gas.isTablet()) {

                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                                    }
                                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                                    }
                                                } else {
                                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                                    }
                                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                                    }
                                                }
                                                HalfCircleOuterActivity.activity.finish();
                                            } else {

                                                // Same market choice and request code 1 as the
                                                // purchase path above.
                                                if (Global.market.equalsIgnoreCase("kindle")) {
                                                    (((Activity) context)).startActivityForResult(new Intent(
                                                            context, InAppActivity.class), 1);
                                                } else {

                                                    (((Activity) context)).startActivityForResult(new Intent(
                                                            "com.vellanex.physicsref.MasterInAppClass"), 1);
                                                }
                                            }
                                        }
                                    }

                                }


                            } else if (sharedPreferences.getBoolean("GuestLogin", false))  {

                                // With at most one element in Global.winobj.appobj, a guest can
                                // open a tile only when the sub id is exactly 1. Sub 0, 2 or more
                                // show the sign-in dialog. getTagIdModule is not read on this
                                // path.
                                if (gas.getClickSubInnerCircleTagId() == 1){
                                    if (gas.isTablet()) {

                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";
                                            context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                        }
                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                        }
                                    } else {
                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";
                                            context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                        }
                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                        }
                                    }
                                    // Finishes the outer activity only after the sub-id-1 open,
                                    // never on the dialog path.
                                    HalfCircleOuterActivity.activity.finish();

                                }
                                else {

                                    // Same sign-in dialog and button handling as in the
                                    // multi-element guest branch.
                                    alertDialog = new AlertDialog.Builder(context)
                                            .setMessage("You need to login for further access!")
                                            .setCancelable(false)
                                            .setPositiveButton("Sign In", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    editor.putBoolean("GuestLogin", false);
                                                    editor.putString("user_key", "");
                                                    editor.putBoolean("GooglePlusLogin", false);
                                                    editor.commit();
                                                    gas.setStatemanage(1);
                                                    Global.flag = 1;
                                                    if (gas.isTablet()) {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.createAccountAndSignInActivity"));
                                                    } else {
                                                        context.startActivity(new Intent("com.vellanex.physicsref.createAccountAndSignInActivity_slab"));
                                                    }
                                                    HalfCircleOuterActivity.activity.finish();
                                                }
                                            })
                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    alertDialog.cancel();
                                                }
                                            })
                                            .show();
                                }
                            }
                            else
                            {

                                // Non-guest with at most one element in appobj: the same rule as
                                // the module-below-2 case above, but without any module check. Sub
                                // ids below 3 open; others need the Inapp key or
                                // Global.mainsubject. Example: sub 3, key false, mainsubject true
                                // opens the tile.
                                if (gas.getClickSubInnerCircleTagId() < 3) {
                                    if (gas.isTablet()) {

                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";
                                            context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                        }
                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                        }
                                    } else {
                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";
                                            context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                        }
                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                            context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                        }
                                    }
                                    HalfCircleOuterActivity.activity.finish();
                                }
                                else {
                                    // The purchase key is read after the InappDoneornot step has
                                    // had its chance to set it during this tap.
                                    if (sharedPreferences.getBoolean("Inapp" + gas.getSubjectkey(), false)) {
                                        if (gas.isTablet()) {

                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                            }
                                            else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                            }
                                        } else {
                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                            }
                                            else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                            }
                                        }
                                        HalfCircleOuterActivity.activity.finish();

                                    } else {

                                        // Global.mainsubject again lets the tile open without a
                                        // purchase.
                                        if (Global.mainsubject) {
                                            if (gas.isTablet()) {

                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                                                }
                                            } else {
                                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                                                }
                                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                                                }
                                            }
                                            // Finish after the mainsubject open, as on every open
                                            // path.
                                            HalfCircleOuterActivity.activity.finish();
                                        } else {

                                            // Purchase screen for this rule set, chosen by
                                            // Global.market exactly as above.
                                            if (Global.market.equalsIgnoreCase("kindle")) {
                                                (((Activity) context)).startActivityForResult(new Intent(
                                                        context, InAppActivity.class), 1);
                                            } else {

                                                (((Activity) context)).startActivityForResult(new Intent(
                                                        "com.vellanex.physicsref.MasterInAppClass"), 1);
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            // Reached when the status text matches the disconnected text. The tag
                            // id is not updated here and nothing opens.
                            Toast.makeText(context,context.getString(R.string.network_error),Toast.LENGTH_LONG).show();
                        }
                    }
                    else{

                        // Non-server path. The tag id is still stored as row id plus one, so gas
                        // holds the same value whichever mode is on.
                        gas.setClickInnerCircleTagId(v.getId() + 1);
                        Log.d("id", "id" + v.getId());

                        // The same name-to-action mapping as the server path, with no login,
                        // purchase or network check.
                        if (gas.isTablet()) {

                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                context.startActivity(new Intent("com.vellanex.physicsref.newQuiz"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                Global.type = "tutorial";
                                context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity"));
                            }
                            else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                context.startActivity(new Intent("com.vellanex.physicsref.flashcard"));
                            }
                        } else {
                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                context.startActivity(new Intent("com.vellanex.physicsref.videoViewActivity_slab"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                context.startActivity(new Intent("com.vellanex.physicsref.newQuiz_slab"));
                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                Global.type = "tutorial";
                                context.startActivity(new Intent("com.vellanex.physicsref.tutorialActivity_slab"));
                            }
                            else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                context.startActivity(new Intent("com.vellanex.physicsref.flashcard_slab"));
                            }
                        }
                        // The static outer activity must be non-null here too, since this path
                        // finishes it after every tap.
                        HalfCircleOuterActivity.activity.finish();

                    }

                }
            });
        } else {
            // Recycled row: the holder comes from the tag set at inflation. A convertView without
            // a GridData tag would fail this cast.
            holder = (GridData) row.getTag();
        }
        // The click handler reads this id as the item index into gas.getImagename(). It also
        // adds one to it and stores that as the inner circle tag id. It is set on every bind, so a
        // recycled row takes the position it now shows.
        row.setId(position);

        // ArrayList.get throws IndexOutOfBoundsException when position is not below the size of
        // data.
        GridBean item = data.get(position);

        // Both branches are needed because a recycled row keeps the tick state of the bean it
        // showed before. Only a flag of exactly 1 shows the tick, and INVISIBLE keeps its layout
        // space so titles do not shift between rows.
        if(item.getGreenflag()==1){
            holder.green_tick_image.setVisibility(View.VISIBLE);
        }
        else{
            holder.green_tick_image.setVisibility(View.INVISIBLE);
        }
        // getImageId supplies the Bitmap itself, which is shown directly with no decoding here.
        holder.imageItem.setImageBitmap(item.getImageId());
        holder.txtTitle.setText(item.getImageText());
        Log.d("111111111", "" + item.getImageText());
        return row;

    }

    /**
     * Stored as each row's tag so binds reuse the three views found at inflation instead of
     * searching again. Being static, it holds no reference to the adapter.
     */
    static class GridData {
        ImageView imageItem;
        TextView txtTitle;
        ImageView green_tick_image;
    }
}
