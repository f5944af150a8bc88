/*
 * Shows a loading dialog that cannot be dismissed by the user. It is centred horizontally and
 * holds only an animated GIF loaded from the app's assets. Code that shows it must also call
 * dismiss on it.
 */
package com.rsa.digitalguru.ProgressDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rsa.digitalguru.R;

public class customProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    public customProgressDialog(Context context, int theme) {
        super(context, R.style.CustomProgressDialog);
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();

        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // With cancelable false, the back key and outside taps do not close the dialog.
        setCancelable(false);

        LinearLayout layout = new LinearLayout(context);

        // The size is 150 by 150 raw pixels, not dp. The same params size both the image in the
        // layout and the layout in the dialog.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(150,
                150);

        imageView = new ImageView(context);
        // Glide decodes the asset as an animated GIF and falls back to the drawable resource if
        // loading fails. DATA caching stores the source bytes rather than decoded frames.
        Glide.with(context).asGif().load("file:///android_asset/vodafone_loading.gif").error(R.drawable.vodafone_loading).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        layout.addView(imageView,params);
        addContentView(layout, params);
    }


}
