/*
 * Adapter that lists reservation time slots with their digits shown through PersianDigitConverter.
 * On tap it stores the shown text in MainActivity.time and then opens ReserveService.
 */
package com.example.sajad.doctorapp.javaClass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.reserve.ReserveService;

import java.util.List;

public class RecyclerTime extends RecyclerView.Adapter<RecyclerTime.TimeHolder> {
    Context mContext;
    List<TimeItem> items;

    public RecyclerTime(Context context, List<TimeItem> list) {
        mContext = context;
        this.items = list;
    }

    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.w_reserve_time, parent, false);
        return new TimeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimeHolder holder, int position) {
        TimeItem item = items.get(position);

        //Set time
       holder. zamannText.setText(PersianDigitConverter.PerisanNumber(item.time));
        //setOnClickListener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read from the holder at click time, so MainActivity.time gets the
                // converted string shown in the row, not the raw item.time.
                MainActivity.time=holder.zamannText.getText().toString();
                mContext.startActivity(new Intent(mContext, ReserveService.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One slot's time string as received; its digits are converted only for display.
     */
    public static class TimeItem {
        public String time;
    }

    public static class TimeHolder extends RecyclerView.ViewHolder {


        TextView zamannText;


        public TimeHolder(View itemView) {
            super(itemView);
            zamannText = itemView.findViewById(R.id.text_zaman);
        }
    }
}
