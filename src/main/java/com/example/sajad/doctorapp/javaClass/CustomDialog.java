package com.example.sajad.doctorapp.javaClass;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.example.sajad.doctorapp.R;

public class CustomDialog extends Dialog implements android.view.View.OnClickListener {
    Context mContext;
    public CustomDialog(@NonNull Context context) {
        super(context, R.style.themeDialog);
         mContext = context;
        // The layout is set on this Dialog itself, so the caller's instance is the one shown.
        final Dialog dialog = this;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.x_custom_dialog);

        // Full screen width, with height following the layout's content.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
    }
}
