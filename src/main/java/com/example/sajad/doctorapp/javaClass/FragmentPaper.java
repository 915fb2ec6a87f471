/*
 * Shows a vertical list of paper items through RecyclerPaper, or an empty-state text when the list
 * it holds has no items.
 */
package com.example.sajad.doctorapp.javaClass;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentPaper extends Fragment {
    /**
     * Starts empty, so a fragment made with the no-argument constructor, as when the system
     * recreates it, shows the empty-state text.
     */
    List<RecyclerPaper.PaperItem> list=new ArrayList<>();

    RecyclerView recyclerView;
    TextView textView;
    public  FragmentPaper(){}

    @SuppressLint("ValidFragment")
    public FragmentPaper(List<RecyclerPaper.PaperItem> list) {
        this.list = list;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_paper,container,false);
        recyclerView=view.findViewById(R.id.recycler_view);
        textView=view.findViewById(R.id.text_empty);
        // The layout manager gets the application context from MyApplication, while the adapter
        // gets the hosting activity, which RecyclerPaper uses to start PostReview.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getAppContext(),OrientationHelper.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new RecyclerPaper(getActivity(),list));
        // Visibility is chosen only here, when the view is created, from the list's size at that
        // moment.
        if(list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        return view;
    }
}
