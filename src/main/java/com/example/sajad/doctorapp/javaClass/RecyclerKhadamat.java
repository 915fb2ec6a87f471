/*
 * Adapter that shows KhadamatItem rows, each with a bitmap and a name in the w_khadamat_row
 * layout, and opens KhadamatReview when a row is tapped. It keeps the list reference it was given,
 * and that list's size sets the row count.
 */
package com.example.sajad.doctorapp.javaClass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.root.KhadamatReview;

import java.util.List;

public class RecyclerKhadamat extends RecyclerView.Adapter<RecyclerKhadamat.KhadamatHolder> {
    Context mContext;
    List<KhadamatItem> items;

    public RecyclerKhadamat(Context context, List<KhadamatItem> list) {
        mContext = context;
        items = list;
    }

    @Override
    public KhadamatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.w_khadamat_row, parent, false);
        return new KhadamatHolder(view);
    }

    @Override
    public void onBindViewHolder(KhadamatHolder holder, final int position) {
        // The click listener captures the bind-time position, so KhadamatReview receives the row's
        // index in items under the postID extra; for example, tapping the third row sends postID
        // 2.
        KhadamatItem item = items.get(position);
        holder.circleImage.setImageBitmap(item.image);
        holder.nameText.setText(item.name);

        //setOnClickListener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, KhadamatReview.class);
                intent.putExtra("postID",position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Data for one row; the bitmap is shown as it is through setImageBitmap.
     */
    public static class KhadamatItem {
        public Bitmap image;
        public String name;

    }

    /**
     * Looks up the two child views once per row view, so binding does not search the layout each
     * time.
     */
    public static class KhadamatHolder extends RecyclerView.ViewHolder {
        ImageView circleImage;
        TextView nameText;

        public KhadamatHolder(View itemView) {
            super(itemView);
            circleImage = itemView.findViewById(R.id.image_circle);
            nameText = itemView.findViewById(R.id.text_title);
        }
    }
}
