/*
 * A full-width, titleless dialog styled with themeDialog and built from the x_custom_dialog
 * layout, which shows itself as soon as it is constructed.
 */
package com.example.sajad.doctorapp.javaClass;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.example.sajad.doctorapp.R;

public class CustomDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    public CustomDialog(@NonNull Context context) {
        super(context, R.style.themeDialog);
         mContext = context;
        // The layout is set on this Dialog itself, so the caller's instance is the one shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.x_custom_dialog);

        // The window size is set after setContentView, so the dialog spans the screen width and
        // takes its height from its content.
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        show();
    }

    @Override
    public void onClick(View view) {
    }
}
