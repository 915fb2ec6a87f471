/*
 * Renders one MainActivity.content entry, chosen by the "postID" extra, as TextViews and
 * ImageViews stacked in mainLayout in line order. It works like the service review screen with
 * three differences: it uses a right-to-left layout, it treats any line containing "img" with a
 * src attribute as an image, and it loads images through Glide. The toolbar shows the matching
 * MainActivity.title entry.
 */
package com.example.sajad.doctorapp.root;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.main.MainActivity;

public class PostReview extends AppCompatActivity implements View.OnClickListener {
    LinearLayout mainLayout;
    Typeface customFont;
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_review);
        // Forces right-to-left layout regardless of locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

        SetupView();

    }

    private void SetupView() {
// Loaded before the content is parsed because every TextView uses it.
customFont = Typeface.createFromAsset(getAssets(),"irans1.ttf");

        TextView toolbarName = findViewById(R.id.toolbar_name);
        mainLayout = findViewById(R.id.linearLayout);

        // A missing extra gives -1, and then no content or title is shown.
        int postID = getIntent().getIntExtra("postID",-1);

        if (postID!=-1 ){
            SplitContent(MainActivity.content.get(postID));

            // Only this entity becomes a hyphen; setText does not decode HTML.
            String s = MainActivity.title.get(postID).replace("&#8211;","-");

            toolbarName.setText(s);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    public void SplitContent(String content){
        // Each line becomes one view, and a blank line in the middle becomes an empty TextView.
        String[] split=content.split("\n");

        for (int i = 0; i< split.length;i++){
            ParsingText(split[i]);
        }

    }

    public void ParsingText(String text){

        // A line containing "img" anywhere, in any case, and "src=" followed by " al" takes the
        // image path; any other line is text.
        if (text.toLowerCase().contains("img") && text.indexOf("src=") != -1 && text.indexOf(" al") > text.indexOf("src=")){
            Log.i("link1<p ",text);

            // Takes the text from "src=" up to " al". For example, src="x.png" al yields x.png as
            // the second piece after splitting on quotes.
            String url = text.substring(text.indexOf("src="),text.indexOf(" al"));
            String url1 = url.split("\"")[1];
            AddingImageView(url1);

        }
        else {
            Log.i("link1<p",text);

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
        // Slightly translucent black, with alpha dd.
        postText.setTextColor(Color.parseColor("#dd000000"));
        postText.setTypeface(customFont);
        postText.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        // Renders the HTML markup in the line as styled text.
        postText.setText(Html.fromHtml(content));
        mainLayout.addView(postText);
    }

    public void AddingImageView(String url){
        ImageView postImage = new ImageView(mContext);

        postImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        postImage.setPadding(0, 0, 0,5);
        // Glide loads asynchronously, so the view is added at once and filled in later.
        Glide.with(mContext).load(url).into(postImage);

        mainLayout.addView(postImage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only back_text triggers navigation; other ids are ignored.
            case R.id.back_text:
                onBackPressed();
                break;

        }
    }
}
