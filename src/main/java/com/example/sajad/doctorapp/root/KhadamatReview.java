/*
 * Renders one SplashScreen.khadamatContent entry, chosen by the "postID" intent extra, as a
 * vertical stack of views in mainLayout. The content is split into lines and each line is
 * classified. Image lines become ImageViews filled by a background download, and every other line
 * becomes a TextView with its HTML rendered in the bundled font. Views are added in line order, so
 * each image keeps its place even though its bitmap arrives later. The toolbar shows the title at
 * the same index.
 */
package com.example.sajad.doctorapp.root;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.main.SplashScreen;

import java.io.IOException;
import java.io.InputStream;

public class KhadamatReview extends AppCompatActivity implements View.OnClickListener {
    LinearLayout mainLayout;
    Typeface customFont;
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khadamat_review);
        // Entry uses the same left-side animations as leaving.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        SetupView();

    }

    private void SetupView() {
        // Must load before SplitContent runs, since AddingTextView applies customFont to every
        // TextView.
        customFont = Typeface.createFromAsset(getAssets(),"irans1.ttf");

        TextView toolbarName = findViewById(R.id.toolbar_name);
        mainLayout = findViewById(R.id.linearLayout);

        // With no extra the default -1 skips rendering entirely, leaving the layout empty and the
        // toolbar at its layout text.
        int postID = getIntent().getIntExtra("postID",-1);

        if (postID!=-1 ){
            SplitContent(SplashScreen.khadamatContent.get(postID));

            // Only this one entity is turned into a hyphen, because setText here does not parse
            // HTML.
            String s = SplashScreen.khadamatTitle.get(postID).replace("&#8211;","-");

            toolbarName.setText(s);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    public void SplitContent(String content){
        // Blank lines in the middle stay as empty strings and become empty TextViews, while
        // trailing empty strings are dropped by split. For example, "a\n\nb\n" gives "a", "" and
        // "b".
        String[] split=content.split("\n");

        for (int i = 0; i< split.length;i++){
            ParsingText(split[i]);
        }

    }

    public void ParsingText(String text){

        // These are case-insensitive prefix checks. Only lines starting with "<p s" that hold
        // "src=" followed by " al" take the image path; a styled paragraph without them is text.
        // Every other branch adds a TextView and differs only in its log tag.
        if (text.regionMatches(true, 0, "<p s", 0, 4) && text.indexOf("src=") != -1 && text.indexOf(" al") > text.indexOf("src=")){
            Log.i("link1<p ",text);

            // Takes the text from "src=" up to " al". For example, src="a.jpg" al gives a.jpg as
            // element 1 after splitting on quotes.
            String url = text.substring(text.indexOf("src="),text.indexOf(" al"));
            String url1 = url.split("\"")[1];
            AddingImageView(url1);

        }else if (text.regionMatches(true, 0, "<blo", 0, 4)){
            Log.i("link1<b1",Html.fromHtml(text).toString());
            AddingTextView(text);

        }else if (text.regionMatches(true, 0, "<p>", 0, 3)){
            Log.i("link1<p>",Html.fromHtml(text).toString());




            AddingTextView(text);

        }else if (text.regionMatches(true, 0, "<h", 0, 2)){
            Log.i("link1<h",Html.fromHtml(text).toString());


            AddingTextView(text);

        }else {
            Log.i("link1okeye",Html.fromHtml(text).toString());
            AddingTextView(text);

        }
    }

    public void AddingTextView(String content){
        TextView postText = new TextView(mContext);// create an new TextView.
        // set layout, text color, font and direction
        postText.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        // The ARGB value has alpha dd over black, giving a slightly translucent black.
        postText.setTextColor(Color.parseColor("#dd000000"));
        postText.setTypeface(customFont);
        postText.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        postText.setText(Html.fromHtml(content));
        mainLayout.addView(postText);
    }

    public void AddingImageView(String url){
        ImageView postImage = new ImageView(mContext);

         postImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         postImage.setPadding(0, 0, 0,5);
         // Each image gets its own task, so downloads run independently of each other.
         DownloadImage dl = new DownloadImage(postImage);
        dl.execute(url);

        // The view is added before its bitmap exists, which fixes its position among the text
        // views.
        mainLayout.addView(postImage);
    }

    public class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        ImageView imageView;
        public DownloadImage(ImageView postImage){
            this.imageView = postImage;

        }
        @Override
        protected Bitmap doInBackground(String... URL) {

            // Only the first argument is used; execute passes exactly one.
            String imageURL = URL[0];

            Bitmap bitmap = null;
            try {
                // Download Image from URL
                InputStream input = new java.net.URL(imageURL).openStream();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {


                 // Set the bitmap into ImageView
                imageView.setImageBitmap(result);


        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only back_text is handled here.
            case R.id.back_text:
                onBackPressed();
                break;

        }
    }
}
