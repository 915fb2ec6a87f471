/*
 * Lists the service titles held in SplashScreen in a vertical RecyclerView, with one row for each
 * index. onCreate finds the RecyclerView first and then builds the rows, because
 * RecyclerKhadamatSetup uses the field that SetupView sets.
 */
package com.example.sajad.doctorapp.root;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.RecyclerKhadamat;
import com.example.sajad.doctorapp.main.SplashScreen;

import java.util.ArrayList;
import java.util.List;

public class KhadamatDoctor extends AppCompatActivity implements View.OnClickListener {
    Context mContext = this;
    RecyclerView khadamatRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khadamat_doctor);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

        SetupView();
        RecyclerKhadamatSetup();

    }

    private void SetupView() {
        khadamatRecycler = findViewById(R.id.recycler_khadamat);
    }

    public void RecyclerKhadamatSetup(){


        List<RecyclerKhadamat.KhadamatItem> item = new ArrayList<>();
        // The loop count comes from khadamatContent while each name comes from khadamatTitle. The
        // two lists are read as parallel by index, so the title list must be at least as long as
        // the content list.
        for (int i = 0;i<SplashScreen.khadamatContent.size();i++){
            RecyclerKhadamat.KhadamatItem lastItem = new RecyclerKhadamat.KhadamatItem();
            lastItem.name = SplashScreen.khadamatTitle.get(i);

            item.add(lastItem);

        }

        khadamatRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // Declares that the RecyclerView's own size does not change with its adapter contents.
        khadamatRecycler.setHasFixedSize(true);

        khadamatRecycler.setAdapter(new RecyclerKhadamat(mContext, item));


    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Uses left-side animations when leaving, opposite to the right-side entry.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back_text view is handled; any other id does nothing.
            case R.id.back_text:
                onBackPressed();
                break;

        }
    }
}
