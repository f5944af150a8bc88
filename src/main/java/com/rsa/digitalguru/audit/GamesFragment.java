/*
 * A framework android.app.Fragment whose view is the audit_fragment_games layout. It is inflated
 * with attachToRoot false, so the host container adds it itself.
 */
package com.rsa.digitalguru.audit;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.digitalguru.R;

public class GamesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audit_fragment_games, container, false);
    }

}
