/*
 * A class rather than an interface, so subclasses override onRecycleViewClick as needed; the base
 * version ignores every click.
 */
package com.rsa.digitalguru.crtStaticModel;

import android.view.View;

public class RecyclerViewClickListener {

    public void onRecycleViewClick(View view, int position) {}
}
