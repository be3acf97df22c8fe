/*
 * Reads a JSON catalog of videos from the app's assets, lists their titles, and opens
 * VideoPlayActivity for the tapped one. loadCatalog is shared with VideoPlayActivity, which
 * rereads the same asset to find its place, so both see the entries in file order. The click
 * passes only the entry's id, under the "cid" extra.
 */
package com.melnodex.video.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melnodex.child.story.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import model.CacheEntry;

/**
 * The videos of the app's catalog by title; choosing one plays it.
 */
public class VideoListActivity extends Activity {
    private static final String CATALOG = "videos.json";

    /**
     * Reads the catalog asset: a JSON array of {id, title, url}.
     */
    static List<CacheEntry> loadCatalog(Context context) {
        List<CacheEntry> list = new ArrayList<>();
        try {
            // Decodes the asset as UTF-8. If the asset is missing, open throws IOException, and
            // the catch below turns that into an empty list.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CATALOG), "UTF-8"));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so lines are joined directly; JSON needs no
                // newlines between its tokens.
                out.append(line);
            }
            reader.close();
            JSONArray ja = new JSONArray(out.toString());
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                list.add(new CacheEntry(jo.getInt("id"), jo.getString("title"), jo.getString("url")));
            }
        } catch (Exception e) {
            // Any parse error or missing key ends the loop, but entries read before it stay: if
            // the fifth item is bad, four entries come back.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        final List<CacheEntry> catalog = loadCatalog(this);
        List<String> titles = new ArrayList<>();
        for (CacheEntry entry : catalog) {
            titles.add(entry.title);
        }
        ListView listView = findViewById(R.id.lv_videos);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(VideoListActivity.this, VideoPlayActivity.class);
                // Position i matches the catalog index because titles were added in catalog order.
                // The id goes by value, so the player must search for it.
                intent.putExtra("cid", catalog.get(i).id);
                startActivity(intent);
            }
        });
    }
}
