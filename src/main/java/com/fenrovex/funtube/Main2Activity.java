/*
 * Shows a list of videos read from JSON asset files, with one folder per chosen language. The user
 * can narrow it by drawer category, stored favorites or a search query. The screen's state is four
 * parallel arrays, vid, title, date and description, where one index names one video. Most loaders
 * overwrite these arrays, then bind a fresh adapter and a click listener that reads them by list
 * position. updatelist must fill the all-prefixed arrays before ShuffleArray or sfetch_db run,
 * since both read them. A local SQLite database holds favorites and a rating answer, and shared
 * preferences hold the language and a first-run flag.
 */
package com.fenrovex.funtube;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kobakei.ratethisapp.RateThisApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Displayed titles, parallel to vid, date and description, so entry i of each describes the
     * same video and one list position indexes all four.
     */
    String[] title;
    /**
     * Video ids of the displayed list; a tap sends the entry at the tapped position to
     * PlayingVideo as the "vid" extra.
     */
    String[] vid;
    /**
     * Drawer menu, captured in onCreate; updatelist looks items up in it, so updatelist must not
     * run before this is set.
     */
    Menu navMenu;
    private AdView mAdView;
    /**
     * Static, so it is shared by every instance of the activity; sfetch_db and fetch_favs set it
     * true while they rebuild the arrays and false when they finish.
     */
    public static boolean fetching = false;
    /**
     * Publish dates of the displayed list, taken from publishedAt in the JSON or from the date
     * column of the favs table.
     */
    String[] date;
    /**
     * Scratch arrays written only by fetch_favs; OpenCategory and loadAllCategories declare locals
     * with the same names, which leave these fields untouched.
     */
    String[] tempvid;
    String[] temptitle;
    String[] tempdate;
    String[] tempdescription;
    /**
     * Descriptions of the displayed list, always rebuilt together with title so the lengths match.
     */
    String[] description;
    int opencat = 0;
    /**
     * Picks the case in updatelist's switch and the asset folder prefix; onCreate replaces it with
     * the stored preference, and both language dialogs replace it with the tapped entry.
     */
    String selectedLanguage = "English";
    /**
     * updatelist replaces this with language-prefixed paths such as "English/aa".
     */
    String[] categories = {"aa",
                    "bb",
                    "cc",
                    "dd",
                    "ee",
                    "ff",
                    "gg", "hh", "ii","jj"};
    /**
     * Single-category asset paths; onNavigationItemSelected opens mainCats[k] for drawer item
     * IDS[k], so both arrays must keep the same order.
     */
    String[] mainCats = {"aa",
            "bb",
            "cc",
            "dd",
            "ee",
            "ff",
            "gg", "hh", "ii","jj"};
    /**
     * Asset paths that loadAllCategories reads, in this order, to build the full list; updatelist
     * rebuilds them for each language.
     */
    String[] allCats = {"aa","bb","cc","dd","ee","ff","gg","hh","ii","jj"};
    /**
     * Every kept video from all category files, in file order; filled by loadAllCategories, copied
     * in shuffled order into the displayed arrays, and searched by sfetch_db.
     */
    String[] allTitles;
    String[] allvids;
    String[] allDate;
    String[] allDescriptions;

    //------- IDS of the on Drawer categories buttons
    int[] IDS = {
            R.id.aa,
            R.id.bb,
            R.id.cc,
            R.id.dd,
            R.id.ee,
            R.id.ff
            ,R.id.gg
            , R.id.hh, R.id.ii,R.id.jj};

    //--------- titles of the drawer buttons
    String[] titlesEnglish = {
            "BreakFast",
            "Dinner",
            "Deserts",
            "Appetizers",
            "Happy  Hours",
            "Pasta",
            "Recipes 4 Ways",
            "One Pot Recipes",
            "Slow Cooker Recipes", "Tasty Junior"};
    /**
     * Like every drawer title array here, it holds ten labels aligned with IDS, so entry i labels
     * item IDS[i]; updatelist indexes it with the IDS loop counter.
     */
    String[] titlesSpanish = {"Desayuno",
            "Cena",
            "Desiertos",
            "Aperitivos",
            "Horas felices",
            "Pastas",
            "Recetas 4 maneras",
            "One Pot Recipes",
            "Recetas de cocci\u00f3n lenta", "Tasty Junior"};

    String titlesArabic[] = {
            "\u0625\u0641\u0637\u0627\u0631",
            "\u0639\u0634\u0627\u0621",
            "\u0635\u062d\u0627\u0631\u0649",
            "\u0634\u0647\u064a\u0629",
            "\u0633\u0639\u064a\u062f \u0633\u0627\u0639\u0627\u062a",
            "\u0628\u0627\u0633\u062a\u0627",
            "\u0648\u0635\u0641\u0627\u062a 4 \u0637\u0631\u0642",
            "\u0648\u0627\u062d\u062f \u0648\u0639\u0627\u0621 \u0648\u0635\u0641\u0627\u062a",
            "\u0628\u0637\u064a\u0626\u0629 \u0648\u0635\u0641\u0627\u062a \u0637\u0628\u062e", "\u0644\u0630\u064a\u0630 \u062c\u062f\u064a\u062f"};


    String[] titleChinese = {"\u65E9\u9910",
            "\u5403\u98EF",
    "\u6492\u54C8\u62C9",
    "\u98DF\u6B32",
    "\u6B61\u6A02\u6642\u5149",
    "\u610F\u5927\u5229\u9762",
            "\u98DF\u8B5C4\u7A2E\u65B9\u6CD5",
    "\u4E00\u934B\u716E\u98DF\u8B5C",
    "\u6162\u934B\u98DF\u8B5C", "\u65B0\u597D\u5403"};

    String[] titleFrench = {"Petit d\u00E9jeuner",
            "d\u00EEner",
    "D\u00E9serts",
            "amuse-gueules",
    "happy hours",
    "pasta",
            "Recettes 4 Ways",
    "One Pot Recipes",
    "mijoteuse Recettes", "Tasty Junior"};

    String[] titleGerman = {"Fr\u00FChst\u00FCck",
            "Abendessen",
    "W\u00FCsten",
            "Vorspeisen",
    "Happy Hour",
    "Pasta",
            "Rezepte 4 Wege",
    "One Pot Recipes",
    "Slow Cooker Rezepte", "Tasty Junior"};

    String[] titleHindi = {
            "\u0928\u093e\u0936\u094d\u0924\u093e",
            "\u0916\u093e\u0928\u093e",
            "\u0930\u0947\u0917\u093f\u0938\u094d\u0924\u093e\u0928",
            "\u0910\u092a\u0947\u091f\u093e\u0907\u091c\u093c\u0930",
            "\u0916\u0941\u0936 \u0918\u0902\u091f\u0947",
            "\u092a\u093e\u0938\u094d\u0924\u093e",
            "\u0935\u094d\u092f\u0902\u091c\u0928\u094b\u0902 4 \u0924\u0930\u0940\u0915\u0947",
            "\u090f\u0915 \u092a\u0949\u091f \u0935\u094d\u092f\u0902\u091c\u0928\u094b\u0902",
            "\u0927\u0940\u092e\u0940 \u0915\u0941\u0915\u0930 \u0935\u094d\u092f\u0902\u091c\u0928\u094b\u0902",
            "\u0938\u094d\u0935\u093e\u0926\u093f\u0937\u094d\u091f \u091c\u0942\u0928\u093f\u092f\u0930"};

    String[] titleItalian = {"Prima colazione",
            "cena",
            "Deserti",
            "antipasti",
            "happy hours",
            "la pasta",
            "Ricette a 4 vie",
            "Uno Ricette Pot",
            "Ricette fornello lento", "Tasty Junior"};

    String[] titleRussian = {"\u0417\u0430\u0432\u0442\u0440\u0430\u043A",
            "\u0443\u0436\u0438\u043D",
            "\u041F\u0443\u0441\u0442\u044B\u043D\u044C",
            "Appetizers",
            "\u0441\u0447\u0430\u0441\u0442\u043B\u0438\u0432\u044B\u0435 \u0447\u0430\u0441\u044B",
            "\u043F\u0430\u0441\u0442\u0430",
            "\u0420\u0435\u0446\u0435\u043F\u0442\u044B 4 \u041F\u0443\u0442\u0438",
            "\u043E\u0434\u0438\u043D \u0433\u043E\u0440\u0448\u043E\u043A \u0420\u0435\u0446\u0435\u043F\u0442\u044B",
            "\u041C\u0435\u0434\u043B\u0435\u043D\u043D\u044B\u0439 \u043F\u043B\u0438\u0442\u0430 \u0420\u0435\u0446\u0435\u043F\u0442\u044B",
            "\u0412\u043A\u0443\u0441\u043D\u0430\u044F \u042E\u043D\u0438\u043E\u0440"};

    /**
     * Full-screen ad, created and first loaded in onCreate, then given a fresh request each time
     * showInterstitial runs.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Built during instance construction with the activity as its argument, before onCreate; every
     * list tap asks it for network availability before starting PlayingVideo.
     */
    Check_internet_connection checkingconnection_obj = new Check_internet_connection(this);
    private static final String TAG = "Main2Activity";
    /**
     * Filled by getRate in onCreate: 0 while the rateapp table is empty, 2 after Insert_nothanks;
     * only 0 lets onResume show the rating prompt.
     */
    int rating;
    /**
     * Static, so it keeps its value across activity instances for the life of the process;
     * onResume shows an interstitial only while it is false, then sets it back to true.
     */
    public static boolean once = true;
    /**
     * Drawer items outside the categories; every othertitles array holds four labels in this same
     * order.
     */
    int[] otherIDS = {
            R.id.nav_favs,
            R.id.nav_rateus,
            R.id.nav_share
            ,R.id.nav_language};
    String[] othertitlesEnglish = {"Favorites",
            "Rate Us",
            "Share"
            ,"Language/Idioma"
            };
    String[] othertitlesSpanish = {"Favoritos", "Califique Nosotros", "Compartir","Language/Idioma"};

    String[] othertitlesRussian = {"\u0418\u0437\u0431\u0440\u0430\u043D\u043D\u044B\u0435",
            "Rate Us",
            "\u0414\u043E\u043B\u044F",
            "Language / \u042F\u0437\u044B\u043A"};
    String[] othertitlesItalian = {"Preferiti",
            "tasso degli Stati Uniti",
            "Share"
            ,"Lingua / Language"};

    String[] othertitlesHindi = {"\u092A\u0938\u0902\u0926\u0940\u0926\u093E",
            "\u0926\u0930 \u0905\u092E\u0947\u0930\u093F\u0915\u093E",
            "\u0936\u0947\u092F\u0930",
            "Language / \u092D\u093E\u0937\u093E"};
    String[]othertitlesFrench = {"Favoris",
            "Taux de nous",
            "Partager"
            ,"Langue / Language"};
    String[] othertitlesGerman = {"Favoriten",
            "Rate Us",
            "Teilen"
            ,"Sprache / Language"};
    String[] othertitlesChinese = {"\u6700\u7231",
            "\u901F\u5EA6\u6211\u4EEC",
            "\u5206\u4eab"
            ,"Language/\u8BED\u8A00"};
    String[]  othertitleArabic = {"\u0627\u0644\u0645\u0641\u0636\u0644\u0629",
            "\u0645\u0639\u062F\u0644 \u0628\u0646\u0627",
            "\u062D\u0635\u0629"
            ,"Language/\u0627\u0644\u0644\u063A\u0629"};

    /**
     * Shown in this order by the language dialogs; the tapped position indexes this array, and
     * each string must match a case label in updatelist or the drawer labels stay as they are.
     */
    public String[] langs = {"Arabic","Chinese", "English", "French","German","Hindi", "Italian", "Russian","Spanish"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Create the interstitial.

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();

        // This first load is not displayed here; showInterstitial issues its own request and shows
        // the ad when that one loads.
        mInterstitialAd.loadAd(adRequest);

        // Two stores are used: the default preferences hold the first-run flag, while a separate
        // file named langselect holds the language under a key of the same name.
        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences prefs = this.getSharedPreferences("langselect", Context.MODE_PRIVATE);
        // English is the fallback until a language has been chosen.
        selectedLanguage = prefs.getString("langselect", "English");
        // The flag is committed before the dialog is answered, so closing it with the button still
        // counts as done and the dialog is not shown on later launches; the language then stays
        // English unless picked from the drawer.
        if (!prefss.getBoolean("oncedone", false)) {
            // first launch: ask the user to pick a language
            SharedPreferences.Editor editor = prefss.edit();
            editor.putBoolean("oncedone", true);
            editor.commit();

            // Built before super.onCreate and setContentView, but its handlers run only after a
            // tap, by which time onCreate has finished and navMenu exists.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.language);
            // Not cancelable, so back presses and outside taps do not close it; only a list pick
            // or the button does.
            dialog.setCancelable(false);


            // Whatever its variable name, this button only dismisses the dialog and saves no
            // language.
            Button English = (Button) dialog.findViewById(R.id.buttoncancel);
            ListView listView = (ListView) dialog.findViewById(R.id.listView);

            ArrayAdapter<String> itemsAdapter =  new ArrayAdapter<String>(this, R.layout.langlistitem, langs);

            listView.setAdapter(itemsAdapter);


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SharedPreferences prefs = Main2Activity.this.getSharedPreferences("langselect", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = prefs.edit();
                    // commit writes synchronously, so the choice is stored before the list reloads
                    // below.
                    editor.putString("langselect", langs[position]);
                    editor.commit();
                    dialog.dismiss();
                    selectedLanguage = langs[position];
                    // Reapplies the new language to the drawer labels and reloads the whole video
                    // list.
                    updatelist();

                }
            });
            English.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);

        // The tables must exist before getRate queries rateapp a few lines below.
        make_db();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        rating = getRate();
        // The rating library is configured only while no answer is stored; onResume applies the
        // same zero test before showing the prompt.
        if (rating == 0) {
            RateThisApp.Config config = new RateThisApp.Config();
            // Points the rating dialog at the store page through the market scheme, which a store
            // app on the device must handle.
            config.setUrl("market://details?id=tasty.recipes.bien.spanish.cooking.food");

            RateThisApp.init(config);
        }

        /* Setting up the side Menu  Bar*/

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);


        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registers the toggle so the toolbar icon follows the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();


        /*  Show rating dialog */
        RateItDialogFragment.show(this);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Kept for updatelist, which retitles items through it; it must be set before the
        // updatelist call at the end of onCreate.
        navMenu = navigationView.getMenu();

        /* Log the extras the activity was started with */
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                // Bundle.getString returns null for an extra that is not a String, so such extras
                // are logged with a null value.
                String value = getIntent().getExtras().getString(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequestt = new AdRequest.Builder().build();
        // Banner ad; onResume, onPause and onDestroy forward the activity lifecycle to it.
        mAdView.loadAd(adRequestt);
        // Runs last, once setContentView and navMenu are in place, because it fills the drawer
        // labels and the list view.
        updatelist();
    }

    /**
     * Applies selectedLanguage: builds asset paths, retitles drawer items, loads every category,
     * shuffles and binds the list. For "Spanish", category aa is then read from the asset
     * Spanish/aa.json.
     */
    public void updatelist() {

        categories = new String[] {selectedLanguage+"/aa",
                selectedLanguage+"/bb",
                selectedLanguage+"/cc",
                selectedLanguage+"/dd",
                selectedLanguage+"/ee",
                selectedLanguage+"/ff",
                selectedLanguage+"/gg", selectedLanguage+"/hh", selectedLanguage+"/ii",selectedLanguage+"/jj"};

        mainCats = new String[] {selectedLanguage+"/aa",
                selectedLanguage+"/bb",
                selectedLanguage+"/cc",
                selectedLanguage+"/dd",
                selectedLanguage+"/ee",
                selectedLanguage+"/ff",
                selectedLanguage+"/gg", selectedLanguage+"/hh", selectedLanguage+"/ii",selectedLanguage+"/jj"};

        // The prefix must match an asset folder name exactly, since loadJSONFromAsset only appends
        // ".json" to these paths.
        allCats = new String[] {selectedLanguage+"/aa",selectedLanguage+"/bb",selectedLanguage+"/cc",selectedLanguage+"/dd",selectedLanguage+"/ee",selectedLanguage+"/ff",selectedLanguage+"/gg",selectedLanguage+"/hh",selectedLanguage+"/ii",selectedLanguage+"/jj"};

        // A language with no case falls to default and keeps whatever labels the menu already
        // shows, while the asset paths above are still rebuilt for it.
        switch (selectedLanguage) {

            case "English":

                /*--- setting the titles of the category buttons on the side bar with English --- */
                for (int i = 0; i < IDS.length; i++) {
                    // The found item is used without a null check, so every id in IDS must exist
                    // in the drawer menu.
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titlesEnglish[i]);
                }


                /*--- setting the titles of the other buttons on side bar with English --- */
                for (int i = 0; i < otherIDS.length; i++) {
                    // otherIDS has four ids, matching the four labels of each othertitles array.
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesEnglish[i]);
                }

                break;
            case "Spanish":


                /*----setting the titles of the buttons on top of side bar with Spanish language -----------*/
                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titlesSpanish[i]);
                }

                /*----setting the titles of the onther  buttons of side bar with Spanish language
                * ----------*/

                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesSpanish[i]);
                }

                break;
            case "Arabic": {


                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titlesArabic[i]);

                }

                /*----setting the titles of the onther  buttons of side bar with Arabic language
                * ----------*/


                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitleArabic[i]);
                }


                break;
            }
            case "Chinese": {


                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titleChinese[i]);

                }
                /*----setting the titles of the onther  buttons of side bar with Chinese language
                * ----------*/
                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesChinese[i]);
                }

                break;
            }
            case "French": {


                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titleFrench[i]);

                }


                /*----setting the titles of the onther  buttons of side bar with French language
                * ----------*/

                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesFrench[i]);
                }
                break;
            }
            case "German": {


                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titleGerman[i]);

                }

                /*----setting the titles of the onther  buttons of side bar with German language
                * ----------*/

                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesGerman[i]);
                }
                break;
            }
            case "Hindi": {


                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titleHindi[i]);

                }

                /*----setting the titles of the onther  buttons of side bar with Hindi language
                * ----------*/

                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesHindi[i]);
                }


                break;
            }
            case "Italian": {


                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titleItalian[i]);

                }

                /*----setting the titles of the onther  buttons of side bar with Italian languages
                * ----------*/

                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesItalian[i]);
                }

                break;
            }
            case "Russian": {



                for (int i = 0; i < IDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(IDS[i]);
                    menuItem.setTitle(titleRussian[i]);

                }

                /*----setting the titles of other  buttons of side bar with Russian languages
                * ----------*/

                for (int i = 0; i < otherIDS.length; i++) {
                    MenuItem menuItem = navMenu.findItem(otherIDS[i]);
                    menuItem.setTitle(othertitlesRussian[i]);
                }

                break;
            }
            default:
                break;

        }


        // A JSONException from any category file stops loadAllCategories early; ShuffleArray then
        // uses whatever all* arrays were set by earlier calls.
        try {
            // Fills allTitles, allvids, allDate and allDescriptions from every path in allCats.
            loadAllCategories();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copies the all arrays in random order into vid, title, date and description, so each
        // reload shows a different order.
        ShuffleArray();

        ListView listview = (ListView) findViewById(R.id.listview);
        // Built with false, as the favorites and category lists are; only the search handlers pass
        // true.
        Main_activity_adapter adapter = new Main_activity_adapter(Main2Activity.this, vid, title, false, description);
        listview.setAdapter(adapter);


        // The listener reads the fields when tapped, not when created, so it follows whatever
        // arrays they hold then; the tapped position must be within their length.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Without a network only a toast appears and no activity starts.
                if (checkingconnection_obj.isNetworkAvailable()) {
                    Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                    // The four extras go to PlayingVideo under the keys vid, title, description
                    // and date.
                    n.putExtra("vid", vid[arg2]);
                    n.putExtra("title", title[arg2]);
                    n.putExtra("description", description[arg2]);
                    n.putExtra("date", date[arg2]);
                    startActivity(n);

                } else {
                    Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /* Make the data base ,if not created already*/
    public void make_db() {
        // Each database method here opens its own connection to funtube and closes it before
        // returning.
        SQLiteDatabase db_connect = openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
        db_connect
                .execSQL("create table if not exists favs(title varchar,link varchar,date varchar,description varchar)");
        // The type name varint contains "INT", so SQLite gives the column integer affinity;
        // varchar contains "CHAR" and gets text affinity.
        db_connect
                .execSQL("create table if not exists currentDate(date varint)");
        db_connect
                .execSQL("create table if not exists rateapp(nothanks varint)");
        db_connect.close();
    }




    @Override
    protected void onResume() {


        // The prompt appears when PlayingVideo.count is exactly 3 and no answer is stored; the
        // increment before showing moves it to 4, so the next resume skips this branch.
        if (PlayingVideo.count == 3 && rating == 0) {
            // The callback is set before showRateDialog so the dialog's buttons reach it.
            RateThisApp.setCallback(new RateThisApp.Callback() {
                @Override
                public void onYesClicked() {
                    // Stores 2, so getRate returns a nonzero value on later launches and the
                    // prompt is no longer configured or shown.
                    Insert_nothanks();
                    PlayingVideo.count++;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tasty.recipes.bien.spanish.cooking.food"));
                    startActivity(intent);

                }

                @Override
                public void onNoClicked() {
                    Insert_nothanks();

                }

                @Override
                public void onCancelClicked() {
                    // Cancel stores nothing; from -10 the counter has to reach 3 again before this
                    // branch matches.
                    PlayingVideo.count = -10;
                }
            });

            PlayingVideo.count++;
            RateThisApp.showRateDialog(this);
        } else if (!once) {
            showInterstitial();
            once = true;
        }

        super.onResume();
        // Resumes the banner with the activity; onPause pauses it and onDestroy releases it.
        mAdView.resume();

    }

    @Override
    public void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }
    /**
     * Requests a fresh interstitial and shows it from onAdLoaded; only the loaded event is
     * handled, so a failed load shows nothing.
     */
    private void showInterstitial() {

        // Load a new interstitial and show it as soon as it has loaded.

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Rechecks the loaded state before showing.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

    }

    /**
     * Keeps at most one row: any existing answer is deleted before the value 2 is inserted, so
     * getRate reads back 2.
     */
    public void Insert_nothanks() {

        SQLiteDatabase db_connect = openOrCreateDatabase("funtube",android.content.Context.MODE_PRIVATE, null);
        Cursor db_cursor = db_connect.rawQuery("select * from rateapp",null);
        // A null where clause deletes every row in the table.
        if(db_cursor.getCount()>=1){
            db_connect.delete("rateapp",null,null);
        }

        db_connect.execSQL("insert into rateapp values('2'); ");
        db_cursor.close();
        db_connect.close();
    }

    /**
     * Returns the nothanks column of the first row, or 0 when the table is empty; onCreate and
     * onResume treat 0 as no answer yet.
     */
    public int getRate()
    {
        int rate = 0;

        SQLiteDatabase db_connect = openOrCreateDatabase("funtube",android.content.Context.MODE_PRIVATE, null);
        Cursor db_cursor = db_connect.rawQuery("select * from rateapp",null);
        // On an empty cursor moveToFirst fails, and the count check keeps getInt from running.
        db_cursor.moveToFirst();
        if(db_cursor.getCount()>0){
            rate = db_cursor.getInt(db_cursor.getColumnIndex("nothanks"));

        }
        db_cursor.close();
        db_connect.close();
        return rate;
    }
    /**
     * Reads the asset named category plus ".json" as UTF-8 text; returns null when the file cannot
     * be opened or read.
     */
    public String loadJSONFromAsset(String category) {
        String json = null;
        try {

            InputStream is = getAssets().open(category + ".json");

            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;

    }

    /**
     * Loads one category file and replaces the displayed arrays with its kept videos in file
     * order; ShuffleCurrent reorders them afterwards. The fields are assigned only at the end, so
     * a JSONException partway through leaves the previous arrays in place.
     */
    public void OpenCategory(String cat) throws JSONException {

        String jsonData = loadJSONFromAsset(cat);
        JSONObject jp_obj = new JSONObject(jsonData);
        JSONArray jar_array;
        if (jp_obj != null) {  //Creating an array
            jar_array = jp_obj.getJSONArray("items");
            if (jar_array != null) {
                // Reading the first item's snippet title up front throws JSONException when items
                // is empty or that item lacks it, before any field changes.
                JSONObject o = jar_array.getJSONObject(0);
                JSONObject d = o.getJSONObject("snippet");
                d.getString("title");


                // Locals sized for every item; dropped entries leave trailing slots empty, and the
                // copies below cut them off.
                String[] tempvid = new String[jar_array.length()];
                String[] temptitle = new String[jar_array.length()];
                String[] tempdate = new String[jar_array.length()];
                String[] tempdescription = new String[jar_array.length()];
                int j = 0;
                for (int i = 0; i < jar_array.length(); i++) {
                    JSONObject c = jar_array.getJSONObject(i);

                    JSONObject snippet = c.getJSONObject("snippet");

                    String checkvid = snippet.getString("title");
                    // Entries titled "Deleted video" or "Private video" are dropped, and j counts
                    // only kept ones; with 50 items of which 2 are private, j ends at 48.
                    if (!checkvid.equals("Deleted video") && !checkvid.equals("Private video")) {
                        temptitle[j] = snippet.getString("title");
                        tempvid[j] = snippet.getJSONObject("resourceId").getString("videoId");
                        tempdescription[j] = snippet.getString("description");
                        tempdate[j] = snippet.getString("publishedAt");

                        j++;
                    } else {
                        Log.d("Video TYpe", "found");
                    }
                }


                // copyOfRange trims each array to its first j slots, so no empty trailing slots
                // reach the adapter.
                title = Arrays.copyOfRange(temptitle, 0, j);
                vid = Arrays.copyOfRange(tempvid, 0, j);
                date = Arrays.copyOfRange(tempdate, 0, j);
                description = Arrays.copyOfRange(tempdescription, 0, j);


            }
        }

    }




    /**
     * A first pass opens every file to sum the item counts and size the scratch arrays, and a
     * second pass reopens each file to append kept entries, so each file is parsed twice. With
     * files of 50 and 40 items and 3 entries dropped, the arrays get 90 slots and the all arrays
     * end at 87.
     */
    public void loadAllCategories() throws JSONException {
        int countall = 0;
        Log.d("Countall", countall + "");
        for (int ko = 0; ko < allCats.length; ko++) {
            String jsonD = loadJSONFromAsset(allCats[ko]);
            JSONObject obj = new JSONObject(jsonD);
            countall = countall + obj.getJSONArray("items").length();
            Log.d("Countall", countall + "" + "file " + allCats[ko]);
        }

        // Sized by the raw item count, so j cannot run past the end: kept entries are a subset of
        // all items.
        String[] tempvid = new String[countall];
        String[] temptitle = new String[countall];
        String[] tempdate = new String[countall];
        String[] tempdescription = new String[countall];
        int j = 0;
        for (int k = 0; k < allCats.length; k++) {
            String jsonData = loadJSONFromAsset(allCats[k]);
            JSONObject jp_obj = new JSONObject(jsonData);
            JSONArray jar_array;
            if (jp_obj != null) {  //Creating an array
                jar_array = jp_obj.getJSONArray("items");
                if (jar_array != null) {
                    // The same up-front read of the first item as in OpenCategory; an empty items
                    // array in any file aborts the load from that file on.
                    JSONObject c = jar_array.getJSONObject(0);
                    JSONObject d1 = c.getJSONObject("snippet");
                    Log.d("Countall", countall + "" + "file " + allCats[k]);
                    d1.getString("title");
                    // Get all records
                    for (int i = 0; i < jar_array.length(); i++) {
                        c = jar_array.getJSONObject(i);
                        JSONObject snippet = c.getJSONObject("snippet");

                        String checkvid = snippet.getString("title");
                        if (!checkvid.equals("Deleted video") && !checkvid.equals("Private video")) {
                            temptitle[j] = snippet.getString("title");
                            tempvid[j] = snippet.getJSONObject("resourceId").getString("videoId");
                            if (snippet.getString("description") != null) {
                                tempdescription[j] = snippet.getString("description");
                            }
                            tempdate[j] = snippet.getString("publishedAt");

                            j++;
                        } else {
                            Log.d("Video TYpe", "found");
                        }
                    }

                }

                // Assigned inside the file loop, so after file k the all arrays hold every kept
                // entry from files 0 through k.
                allTitles = Arrays.copyOfRange(temptitle, 0, j);
                allvids = Arrays.copyOfRange(tempvid, 0, j);
                allDate = Arrays.copyOfRange(tempdate, 0, j);
                allDescriptions = Arrays.copyOfRange(tempdescription, 0, j);

            }
        }
    }
    /**
     * Wraps the four all arrays into AllVids records so one shuffle moves matching entries
     * together; the all arrays themselves keep their file order.
     */
    private void ShuffleArray() {
        /*------------Random Shuffle ---------------------*/
        AllVids[] shuffledList = new AllVids[allTitles.length];
        for (int i = 0; i < allTitles.length; i++) {
            shuffledList[i] = new AllVids(allTitles[i], allvids[i], allDate[i], allDescriptions[i]);

        }
        // Arrays.asList is backed by the array, so shuffling the list reorders shuffledList
        // itself.
        Collections.shuffle(Arrays.asList(shuffledList));


        vid = new String[shuffledList.length];
        title = new String[shuffledList.length];
        date = new String[shuffledList.length];
        description = new String[shuffledList.length];
        for (int i = 0; i < shuffledList.length; i++) {
            vid[i] = shuffledList[i].vid;
            title[i] = shuffledList[i].title;
            date[i] = shuffledList[i].date;
            description[i] = shuffledList[i].description;

        }

    }
    /**
     * The same record-wise shuffle, applied to the displayed arrays themselves; used after a
     * single category opens.
     */
    private void ShuffleCurrent() {
        AllVids[] shuffledList = new AllVids[title.length];
        for (int i = 0; i < title.length; i++) {
            shuffledList[i] = new AllVids(title[i], vid[i], date[i], description[i]);

        }
        Collections.shuffle(Arrays.asList(shuffledList));


        vid = new String[shuffledList.length];
        title = new String[shuffledList.length];
        date = new String[shuffledList.length];
        description = new String[shuffledList.length];

        for (int i = 0; i < shuffledList.length; i++) {
            vid[i] = shuffledList[i].vid;
            title[i] = shuffledList[i].title;
            date[i] = shuffledList[i].date;
            description[i] = shuffledList[i].description;

        }

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity handles back only when the drawer is
        // closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);

         mAdView = (AdView) findViewById(R.id.adView);
        MenuItem search = menu.findItem(R.id.action_search);


        // The search view is wired only on API 11 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);


            if (search != null) {
                // This is null when the menu item has no action view, and then no search handlers
                // are set.
                SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
                if (searchView != null) {
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                    // Every change of query text filters and rebinds, so the list follows each
                    // keystroke, and an empty query shows an empty list.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Filters the all arrays, not the category currently shown, so search
                            // covers every loaded video.
                            sfetch_db(query, 2);
                            // The banner stays hidden during search and is shown again when the
                            // search view detaches.
                            mAdView.setVisibility(View.INVISIBLE);
                            ListView listview = (ListView) findViewById(R.id.listview);
                            Main_activity_adapter adapter = new Main_activity_adapter(Main2Activity.this, vid, title, true, description);
                            listview.setAdapter(adapter);


                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                                        long arg3) {
                                    if (checkingconnection_obj.isNetworkAvailable()) {
                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        n.putExtra("vid", vid[arg2]);
                                        n.putExtra("title", title[arg2]);
                                        n.putExtra("description", description[arg2]);
                                        n.putExtra("date", date[arg2]);
                                        startActivity(n);

                                    } else {
                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });


                            // Returning false lets the SearchView also carry out its default
                            // submit action.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            sfetch_db(newText, 2);
                            mAdView.setVisibility(View.INVISIBLE);
                            ListView listview = (ListView) findViewById(R.id.listview);
                            Main_activity_adapter adapter = new Main_activity_adapter(Main2Activity.this, vid, title, true, description);
                            listview.setAdapter(adapter);


                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                                        long arg3) {
                                    if (checkingconnection_obj.isNetworkAvailable()) {

                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        n.putExtra("vid", vid[arg2]);
                                        n.putExtra("title", title[arg2]);
                                        n.putExtra("description", description[arg2]);
                                        n.putExtra("date", date[arg2]);
                                        startActivity(n);
                                    } else {
                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();

                                    }

                                }

                            });

                            return false;
                        }

                    });


                    // Attaching and detaching the search view mark entering and leaving search:
                    // attach clears the list, detach restores the full one.
                    searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // An empty filter makes sfetch_db produce empty arrays, so search
                            // starts from a blank list.
                            sfetch_db("", 2);

                            mAdView.setVisibility(View.INVISIBLE);
                            ListView listview = (ListView) findViewById(R.id.listview);
                            Main_activity_adapter adapter = new Main_activity_adapter(Main2Activity.this, vid, title, true, description);
                            listview.setAdapter(adapter);


                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                                        long arg3) {
                                    if (checkingconnection_obj.isNetworkAvailable()) {
                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        n.putExtra("vid", vid[arg2]);
                                        n.putExtra("title", title[arg2]);
                                        n.putExtra("description", description[arg2]);
                                        n.putExtra("date", date[arg2]);
                                        startActivity(n);

                                    } else {
                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            mAdView.setVisibility(View.VISIBLE);
                            ListView listview = (ListView) findViewById(R.id.listview);
                            // Restores the all arrays in file order, not the shuffled order first
                            // shown, and the listener below reads the same arrays, so rows and
                            // taps stay aligned.
                            Main_activity_adapter adapter = new Main_activity_adapter(Main2Activity.this, allvids, allTitles, false, allDescriptions);
                            listview.setAdapter(adapter);
                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                                        long arg3) {
                                    if (checkingconnection_obj.isNetworkAvailable()) {
                                        Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                        // Reads the all arrays to match this adapter; the
                                        // displayed arrays still hold the last search result.
                                        n.putExtra("vid", allvids[arg2]);
                                        n.putExtra("title", allTitles[arg2]);
                                        n.putExtra("description", allDescriptions[arg2]);
                                        n.putExtra("date", allDate[arg2]);
                                        startActivity(n);

                                    } else {
                                        Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            Log.d("SearchView", "is detached");
                        }
                    });
                    searchView.setQueryHint("Search recipes");
                    // Shows the search field expanded rather than as an icon.
                    searchView.setIconifiedByDefault(false);


                }
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {

            // onSearchRequested starts the platform search flow for this activity.
            case R.id.inputSearch:

                onSearchRequested();
                return true;

        }

        // Items not handled here return false so other handlers can process them.
        return false;
    }


    public void Share_fb() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=https://play.google.com/store/apps/details?id=tasty.recipes.bien.spanish.cooking.food"));

        startActivity(intent);
    }


    /**
     * The market scheme needs a store app; with none installed, startActivity throws
     * ActivityNotFoundException.
     */
    public void Rate_us() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tasty.recipes.bien.spanish.cooking.food"));

        startActivity(intent);
    }


    /**
     * Matches case-insensitively as a substring of title or description over the all arrays,
     * keeping file order. The filter "pasta" matches a title "Easy Pasta Bake" because both sides
     * are lowercased.
     */
    public void sfetch_db(String filter, int position) {

        fetching = true;
        int count = 0;

        // Sized for the case where every video matches; count marks how much of it is used.
        int[] results = new int[allTitles.length];

        // An empty filter skips the scan and ends with zero-length arrays.
        if (!filter.equals("")){
            for (int i = 0; i < allDate.length; i++) {

                if (allDescriptions[i].toLowerCase().contains(filter.toLowerCase()) || allTitles[i].toLowerCase().contains(filter.toLowerCase())) {

                    results[count] = i;
                    count++;
                }
            }
            // With no matches the arrays become zero-length, so the adapter shows an empty list.
            if (count > 0) {
                vid = new String[count];
                title = new String[count];
                date = new String[count];
                description = new String[count];

                for (int k = 0; k < count; k++) {
                    // results maps each match back to its index in the all arrays; matches at 4
                    // and 9 fill positions 0 and 1.
                    vid[k] = allvids[results[k]];
                    title[k] = allTitles[results[k]];
                    date[k] = allDate[results[k]];
                    description[k] = allDescriptions[results[k]];
                }

            } else {
                vid = new String[0];
                title = new String[0];
                date = new String[0];
                description = new String[0];
            }
        }else{
            Log.d("Filter is ",filter);
            vid = new String[0];
            title = new String[0];
            date = new String[0];
            description = new String[0];
        }

        fetching = false;
    }
    /**
     * Lists favorites newest first: rows come back sorted by datetime(date) ascending, and the
     * cursor is walked from the last row backwards. Rows whose title is the text null are left
     * out.
     */
    public void fetch_favs() {

        fetching = true;


        SQLiteDatabase db_connect = openOrCreateDatabase("funtube",android.content.Context.MODE_PRIVATE, null);
        Cursor db_cursor = db_connect.rawQuery("select * from favs order  by datetime(date) ASC",null);

        tempvid = new String[db_cursor.getCount()];
        temptitle = new String[db_cursor.getCount()];
        tempdate = new String[db_cursor.getCount()];
        tempdescription = new String[db_cursor.getCount()];
        int i = 0;
        int nullcount = 0;
        // On an empty table moveToLast fails, the loop is skipped, and all four arrays end up
        // empty.
        if(db_cursor.moveToLast()){
            do{
                if(!db_cursor.getString(db_cursor.getColumnIndex("title")).equals("null")){
                    tempvid[i] = db_cursor.getString(db_cursor.getColumnIndex("link"));
                    temptitle[i] = db_cursor.getString(db_cursor.getColumnIndex("title"));
                    tempdate[i] = db_cursor.getString(db_cursor.getColumnIndex("date"));
                    tempdescription[i] = db_cursor.getString(db_cursor.getColumnIndex("description"));
                    i++;

                }else{
                    nullcount++;
                }

            }while (db_cursor.moveToPrevious());

        }


        // The kept count is rows minus skipped rows, which equals i; 5 rows with one null title
        // give 4 entries.
        vid = new String[(db_cursor.getCount()-nullcount)];
        title = new String[(db_cursor.getCount()-nullcount)];
        date = new String[(db_cursor.getCount()-nullcount)];
        description = new String[(db_cursor.getCount()-nullcount)];
        vid = Arrays.copyOfRange(tempvid, 0, vid.length);
        title = Arrays.copyOfRange(temptitle, 0, vid.length);
        date = Arrays.copyOfRange(tempdate, 0, vid.length);
        description = Arrays.copyOfRange(tempdescription, 0, vid.length);


        db_cursor.close();
        db_connect.close();
        fetching = false;

    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();



        // Sends the store link as plain text to an app that accepts ACTION_SEND.
        if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this app at: https://play.google.com/store/apps/details?id=tasty.recipes.bien.spanish.cooking.food");

            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        } else if (id == R.id.nav_rateus) {
            Rate_us();
        }
        else if (id == R.id.nav_language){
            // The same language dialog as on first launch; a pick saves the language, relabels the
            // drawer and reloads the full list.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.language);
            dialog.setCancelable(false);


            Button English = (Button) dialog.findViewById(R.id.buttoncancel);
            ListView listView = (ListView) dialog.findViewById(R.id.listView);

            ArrayAdapter<String> itemsAdapter =  new ArrayAdapter<String>(this, R.layout.langlistitem, langs);

            listView.setAdapter(itemsAdapter);


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SharedPreferences prefs = Main2Activity.this.getSharedPreferences("langselect", Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("langselect", langs[position]);
                    editor.commit();
                    dialog.dismiss();
                    selectedLanguage = langs[position];
                    updatelist();

                }
            });
            English.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
       /* Fetch favourites from the data base into the adapter and set it to the list view*/
        else if (id == R.id.nav_favs) {

            // Replaces the displayed arrays; the listener below reads them when tapped.
            fetch_favs();

            ListView listview = (ListView) findViewById(R.id.listview);
            Main_activity_adapter adapter = new Main_activity_adapter(Main2Activity.this, vid, title, false, description);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                        long arg3) {

                    if(checkingconnection_obj.isNetworkAvailable() ){

                        Intent n=new Intent(Main2Activity.this,PlayingVideo.class);
                        n.putExtra("vid",vid[arg2]);
                        n.putExtra("title",title[arg2]);
                        n.putExtra("description", description[arg2]);
                        n.putExtra("date",date[arg2]);
                        startActivity(n);

                    }else{
                        Toast.makeText(Main2Activity.this,"Check your internet connection & try again",Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } else {

            // Finds the tapped id's index in IDS to choose the matching path in mainCats; an id
            // missing from IDS changes nothing.
            for (int k = 0; k < IDS.length; k++) {
                if (id == IDS[k]) {

                    try {
                        OpenCategory(mainCats[k]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shuffles only when OpenCategory replaced the arrays; after a caught
                    // exception the previous list is reshuffled instead.
                    ShuffleCurrent();


                    ListView listview = (ListView) findViewById(R.id.listview);
                    Main_activity_adapter adapter = new Main_activity_adapter(Main2Activity.this, vid, title, false, description);
                    listview.setAdapter(adapter);

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                                long arg3) {
                            if (checkingconnection_obj.isNetworkAvailable()) {

                                Intent n = new Intent(Main2Activity.this, PlayingVideo.class);
                                n.putExtra("vid", vid[arg2]);
                                n.putExtra("title", title[arg2]);
                                n.putExtra("description", description[arg2]);
                                n.putExtra("date", date[arg2]);
                                startActivity(n);

                            } else {
                                Toast.makeText(Main2Activity.this, "Check your internet connection & try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });


                }
            }


        }

        // Runs for every handled item, including share and rate, so the drawer closes after the
        // action starts.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected in the drawer.
        return true;
    }

    @Override
    public void onStart() {
        // Only delegates to the superclass, as onStop does.
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


}
