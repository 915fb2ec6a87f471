/*
 * Adapter for article rows: it loads each item's image with Glide, tidies the title, turns the
 * part of the time before the first T into a date string through MiladiToShamsi, and maps the
 * numeric category to a name from SplashScreen's lists. Tapping a row opens PostReview with the
 * row index as postID.
 */
package com.example.sajad.doctorapp.javaClass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.main.SplashScreen;
import com.example.sajad.doctorapp.root.PostReview;

import java.util.List;

public class RecyclerPaper extends RecyclerView.Adapter<RecyclerPaper.PaperHolder> {
    Context mContext;
    List<PaperItem> items;

    public RecyclerPaper(Context context, List<PaperItem> list) {
        mContext = context;
        this.items = list;
    }

    @Override
    public PaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.w_main_paper, parent, false);
        return new PaperHolder(view);
    }

    @Override
    public void onBindViewHolder(PaperHolder holder, final int position) {
        PaperItem item = items.get(position);

        //image set
        Glide.with(mContext).load(item.image).into(holder.paperImage);

        //title set
       String st=item.title.replaceAll("&#8211;","-");
        // Only the HTML numeric reference &#8211; is replaced with a hyphen; other references stay
        // in the title as they are.
        holder.paperTitle.setText(st);
        //time set
        MainActivity.datePub = item.time.split("T")[0];
        // The conversion works on the static MainActivity.datePub: the date part is stored there,
        // MiladiToShamsi is called, and the result is read back from the same field. For example,
        // a time of 2018-05-01T10:00:00 stores 2018-05-01 before the conversion.
        MainActivity.MiladiToShamsi();
        holder.paperTime.setText(MainActivity.datePub);
        //cat
        holder.paperCat.setText(CategoryMapping(item.cat));

        //setOnClickListener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, PostReview.class);
                intent.putExtra("postID",position);
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Returns the catSt entry at the index where catNum equals the parsed inputCat; the last match
     * wins, and no match returns an empty string. Integer.valueOf throws NumberFormatException
     * when inputCat is not a decimal integer, but only if catNum is non-empty.
     */
    public static String CategoryMapping(String inputCat) {
        String catSt = "";
        for (int i = 0; i < SplashScreen.catNum.size(); i++) {
            if (Integer.valueOf(inputCat).equals(SplashScreen.catNum.get(i))) {
                catSt=SplashScreen.catSt.get(i);
            }
        }
        return catSt;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PaperItem {
        public String time;
        public String image;
        public String title;
        public String cat;
    }

    public static class PaperHolder extends RecyclerView.ViewHolder {
        ImageView paperImage;
        TextView paperTitle;
        TextView paperTime;
        TextView paperCat;

        public PaperHolder(View itemView) {
            super(itemView);
            paperImage = itemView.findViewById(R.id.image_view);
            paperTitle = itemView.findViewById(R.id.title_text);
            paperTime = itemView.findViewById(R.id.date_text);
            paperCat = itemView.findViewById(R.id.cat_text);
        }
    }
}
