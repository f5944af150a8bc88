/*
 * Single callback that receives a clicked view together with its position in a list.
 */
package com.rsa.digitalguru.utils;

import android.view.View;

public interface RecyclerViewClickListener {
    void onRecycleViewClick(View view, int position);
}
