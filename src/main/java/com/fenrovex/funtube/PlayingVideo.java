package com.fenrovex.funtube;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Plays the video vid in the embedded YouTube page and shows its title and description; the
 * button adds it to the favs table that Main2Activity lists under Favorites.
 */
public class PlayingVideo extends Activity {
    /**
     * Videos opened so far; Main2Activity shows its rating prompt when this reaches 3.
     */
    public static int count = 0;
    String vid, title, description, date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_video);
        // Static, so it counts across instances and lasts as long as the process. The tests reset
        // it to 0 before each test.
        count++;
        // Main2Activity asks for an interstitial when the user comes back from this screen.
        Main2Activity.once = false;

        // All four extras come from the row tap in the list activities, and Add_fav stores them as
        // they were received.
        vid = getIntent().getStringExtra("vid");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        date = getIntent().getStringExtra("date");

        WebView webView = (WebView) findViewById(R.id.webview);
        // The embedded player page needs JavaScript to play.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + vid);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.description)).setText(description);
    }

    public void Add_fav(View v) {
        // Opened for each tap and closed right after, so no handle outlives the call.
        SQLiteDatabase db_connect = openOrCreateDatabase("funtube", android.content.Context.MODE_PRIVATE, null);
        // Bound arguments keep quotes in a title or description from breaking the statement. The
        // values follow the column order title, vid, date, description.
        db_connect.execSQL("insert into favs values(?,?,?,?)", new Object[] { title, vid, date, description });
        db_connect.close();
        Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
    }
}
