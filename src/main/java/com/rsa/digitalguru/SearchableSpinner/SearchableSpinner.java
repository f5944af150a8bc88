/*
 * Replaces the spinner's drop-down with a dialog that holds a search field above a list.
 * performClick takes a snapshot of the adapter's items as text, and each keystroke calls show to
 * refilter them. show keeps a parallel list that maps each visible row back to its adapter
 * position, so a tap can call setSelection with the right index.
 */
package com.rsa.digitalguru.SearchableSpinner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spinner whose tap opens a dialog (titled by setTitle) with a search box over the adapter's
 * items; picking an item selects it in the spinner.
 */
public class SearchableSpinner extends AppCompatSpinner {

    /**
     * Read each time a dialog is built, so a change takes effect from the next tap.
     */
    private String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        // With no items there is nothing to search, so the normal spinner behaviour runs instead.
        if (adapter == null || adapter.getCount() == 0) {
            return super.performClick();
        }
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item's text is its toString, taken once per tap, so adapter changes made while
            // the dialog is open are not seen.
            names.add(String.valueOf(adapter.getItem(i)));
        }
        // Adapter positions of the rows now shown in the dialog.
        final List<Integer> positions = new ArrayList<>();
        // Starts empty; show fills it, and the same instance is reused for every query.
        final ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());

        final EditText search = new EditText(getContext());
        search.setHint("Search");
        search.setSingleLine(true);
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("Close", null)
                .create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is a row in the filtered list: with items Apple, Banana and Grape and
                // the query "ap", the rows are Apple and Grape, so tapping row 1 selects adapter
                // position 2.
                setSelection(positions.get(position));
                dialog.dismiss();
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every change, deletions included, always against the full snapshot
                // rather than the last result.
                show(s.toString(), names, positions, shown);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // An empty query matches every name, so the dialog opens listing all items.
        show("", names, positions, shown);
        dialog.show();
        // True tells the caller the click was handled, so the base spinner popup is never opened.
        return true;
    }

    /** Lists the names containing the query (case-insensitive), remembering their positions. */
    private static void show(String query, List<String> names, List<Integer> positions, ArrayAdapter<String> shown) {
        // Both sides are lowercased in the default locale, so "AP" matches "apple".
        String q = query.toLowerCase(Locale.getDefault());
        // Both lists are cleared together and filled in step, so index i of positions always
        // belongs to row i of shown.
        positions.clear();
        shown.clear();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).toLowerCase(Locale.getDefault()).contains(q)) {
                positions.add(i);
                shown.add(names.get(i));
            }
        }
        shown.notifyDataSetChanged();
    }
}
