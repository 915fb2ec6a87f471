/*
 * Runs a startup chain of four background downloads from JSON endpoints and stores the results in
 * public static fields that other screens read. onCreate starts the chain only when an active
 * network exists. Each task's onPostExecute runs on the main thread and starts the next task, so
 * the order is contact info, then categories, then the about page, then services. MainActivity is
 * launched as soon as the categories finish, so the about text and the service lists may still be
 * null or empty when it first appears. Each task catches its own errors and returns normally, so a
 * failed step still lets the chain continue with whatever values were already set.
 */
package com.example.sajad.doctorapp.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.sajad.doctorapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    Context mContext = this;
    /**
     * Set by DownImg from the site_logo URL. It stays null if the contact download fails before
     * that point or if the data can't be decoded as an image.
     */
    public static Bitmap logoImage;
    /**
     * catNum and catSt are parallel lists, so index k in one matches index k in the other. Once
     * DownloadCategory has run, index 0 is always the fixed entry with id 0.
     */
    public static ArrayList<Integer> catNum = new ArrayList<>();
    public static ArrayList<String> catSt = new ArrayList<String>();
    /**
     * Parallel lists of rendered service content and titles, filled by DownloadKhadamat in
     * response order.
     */
    public static ArrayList<String> khadamatContent = new ArrayList<String>();
    public static ArrayList<String> khadamatTitle = new ArrayList<String>();
    public static String postURL = "https://clinic.example/drweb/wp-json/wp/v2/posts";
    public static String ContURL = "https://clinic.example/drweb/drinfo/";
    public static String catURL = "https://clinic.example/drweb/wp-json/wp/v2/categories";
    public static String serviceURL = "https://clinic.example/drweb/wp-json/wp/v2/service";
    public static String pageURL = "https://clinic.example/drweb/wp-json/wp/v2/pages";
    /**
     * Set by DownloadContact and DownloadAbout. A field they don't reach, because of an exception
     * or a short social array, stays null, or keeps its earlier value within the same process.
     */
    public static String time = null, tell = null,address = null,email = null,aboutDC = null,
    facebook = null,twitter = null,google = null,linkedIn = null,pinterest = null , instagram = null,
    telegram = null, siteDesc = null , siteTitle = null;

    public static boolean first = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // This only checks that some network is active, not that the server answers. With no
        // network a toast is shown and no download starts, so the splash screen stays open.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            DownloadContact dc = new DownloadContact();
            dc.execute();
            Log.i("salam","salam");
        }else {
            Toast.makeText(this, "لطفا به اینترنت متصل شوید و دوباره امتحان کنید", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Fetches the contact endpoint, which must return one JSON object, and fills the text, social
     * and logo fields in that order.
     */
    public class DownloadContact extends AsyncTask<Void,Void,Void>{

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected Void doInBackground(Void... voids) {

            try {
                URL theURL = new URL(ContURL);
                InputStream inputStream = theURL.openConnection().getInputStream();
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream,"UTF-8"));
                // Only the first line of the response is parsed, so the whole JSON body must
                // arrive on a single line.
                String temp = bufferedReader.readLine();
                bufferedReader.close();
                JSONObject reader = new JSONObject(temp);

                siteDesc = reader.getString("site_desc");
                Log.i("Adrrees",siteDesc);
                siteTitle = reader.getString("site_title");
                Log.i("Adrrees",siteTitle);

                time = reader.getString("time");
                Log.i("Adrrees",time);
                tell = reader.getString("tell");
                Log.i("Adrrees",tell);
                address = reader.getString("address");
                Log.i("Adrrees",address);
                // Html.fromHtml turns the address's HTML markup into styled text, and
                // String.valueOf flattens it to plain text, so tags and entities are gone before
                // display.
                address = String.valueOf(Html.fromHtml(address));
                Log.i("Adrrees",address);
                email = reader.getString("email");
                Log.i("Adrrees",email);

                // Links are matched by array position, not by any name field: index 0 goes to
                // facebook and index 6 to telegram. Entries after index 6 are ignored, and a
                // shorter array leaves the later fields untouched.
                JSONArray social = reader.getJSONArray("social");

                for (int i = 0; i < social.length(); i++) {

                    JSONObject post = social.getJSONObject(i);

                    switch (i){
                        case 0:
                            facebook = post.getString("link");
                            Log.i("whatfac",post.getString("link"));
                            break;

                        case 1:
                            twitter = post.getString("link");
                            Log.i("whattwi",post.getString("link"));
                            break;

                        case 2:
                            google = post.getString("link");
                            Log.i("whatgoo",post.getString("link"));
                            break;

                        case 3:
                            linkedIn = post.getString("link");
                            Log.i("whatlin",post.getString("link"));
                            break;

                        case 4:
                            pinterest = post.getString("link");
                            Log.i("whatpin",post.getString("link"));
                            break;

                        case 5:
                            instagram = post.getString("link");
                            Log.i("whatins",post.getString("link"));
                            break;

                        case 6:
                            telegram = post.getString("link");
                            Log.i("whattel",post.getString("link"));
                            break;
                    }
                }

                // The logo is fetched synchronously on this background thread. An IOException here
                // jumps to the catch after all the text fields have already been set.
                logoImage = DownImg(reader.getString("site_logo"));
                Log.i("Adrrees",reader.getString("site_logo"));

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after the download, whether it succeeded or not, and starts the
         * category step.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            Log.i("salam","cont");
            DownloadCategory dwc = new DownloadCategory();
            dwc.execute();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Builds the category list as the fixed entry first, followed by each fetched category's id
     * and name in response order.
     */
    public class DownloadCategory extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            try {


                // A fixed first entry with id 0 comes before the fetched categories. Both lists
                // are cleared first, so running this task again in the same process does not
                // add every entry a second time.
                catSt.clear();
                catNum.clear();
                catSt.add("همه مقالات");
                catNum.add(0);

                URL theURL = new URL(catURL);
                InputStream inputStream = theURL.openConnection().getInputStream();
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream,"UTF-8"));
                String temp = bufferedReader.readLine();
                bufferedReader.close();
                // Any failure after the clear still leaves the fixed entry in place, so both lists
                // hold at least one item once this task has run.
                JSONArray reader = new JSONArray(temp);

                for (int i = 0; i < reader.length(); i++) {

                    JSONObject post = reader.getJSONObject(i);

                    catNum.add(post.getInt("id"));
                    Log.i("catNum", String.valueOf(post.getInt("id")));

                    catSt.add(post.getString("name"));
                    Log.i("catNum", post.getString("name"));
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.i("salam","cat");

            // MainActivity starts here, before the about page and services are fetched, so those
            // fields are filled while it is already on screen.
            startActivity(new Intent(SplashScreen.this,MainActivity.class));
            DownloadAbout da = new DownloadAbout();
            da.execute();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Keeps the rendered HTML of the page whose id is 4 in aboutDC. If no page matches, aboutDC
     * keeps its previous value; if several matched, the last one would win.
     */
    public class DownloadAbout extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                URL theURL = new URL(pageURL);
                InputStream inputStream = theURL.openConnection().getInputStream();
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream,"UTF-8"));
                String temp = bufferedReader.readLine();
                bufferedReader.close();
                JSONArray reader = new JSONArray(temp);

                for (int i = 0; i < reader.length(); i++)
                {
                    JSONObject post = reader.getJSONObject(i);
                    if (post.getInt("id") == 4){
                        aboutDC = post.getJSONObject("content").getString("rendered");
                        Log.i("aboutDC",aboutDC);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DownloadKhadamat dk = new DownloadKhadamat();
            dk.execute();
        }
    }

    public class DownloadKhadamat extends AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                URL theURL = new URL(serviceURL);
                InputStream inputStream = theURL.openConnection().getInputStream();
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream,"UTF-8"));
                String temp = bufferedReader.readLine();
                bufferedReader.close();
                JSONArray reader = new JSONArray(temp);
                // The lists are cleared only after the response parses as an array. A network or
                // parse failure before this point keeps the previous service lists, while a
                // failure inside the loop leaves them partly filled.
                khadamatContent.clear();
                khadamatTitle.clear();

                for (int i = 0; i < reader.length(); i++) {

                    JSONObject post = reader.getJSONObject(i);
                    JSONObject content = post.getJSONObject("content");
                    JSONObject title = post.getJSONObject("title");

                    khadamatContent.add(content.getString("rendered"));
                    Log.i("downkha",content.getString("rendered"));

                    khadamatTitle.add(title.getString("rendered"));
                    Log.i("downkha",title.getString("rendered"));

                }}catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Opens the URL, decodes the stream into a Bitmap and closes the stream.
     * BitmapFactory.decodeStream returns null for data it can't decode, and I/O errors propagate
     * to the caller.
     */
    static public Bitmap DownImg(String address) throws IOException {

        InputStream inputStream = new URL(address).openStream();
        Bitmap image = BitmapFactory.decodeStream(inputStream);
        inputStream.close();

        return image;
    }

}
