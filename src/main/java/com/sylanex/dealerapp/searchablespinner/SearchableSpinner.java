package com.sylanex.dealerapp.searchablespinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.sylanex.dealerapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose tap opens a dialog with a search box over its items. Typing filters the list,
 * and the chosen item becomes the spinner's selection.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private final String hintText;

    public SearchableSpinner(Context context) {
        this(context, null);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner);
        hintText = a.getString(R.styleable.SearchableSpinner_hintText);
        a.recycle();
        title = context.getString(R.string.dialog_searchableSpinnerSelectItem);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter spinnerAdapter = getAdapter();
        if (spinnerAdapter == null) {
            return super.performClick();
        }
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < spinnerAdapter.getCount(); i++) {
            items.add(String.valueOf(spinnerAdapter.getItem(i)));
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.searchable_list_dialog, null);
        EditText search = view.findViewById(R.id.search);
        ListView listItems = view.findViewById(R.id.listItems);
        if (hintText != null) {
            search.setHint(hintText);
        }
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item, new ArrayList<>(items));
        listItems.setAdapter(listAdapter);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.dialog_searchableSpinnerClose, null)
                .create();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The filtered list holds the same texts, so the choice is found again in the full list.
        listItems.setOnItemClickListener((parent, itemView, position, id) -> {
            setSelection(items.indexOf(listAdapter.getItem(position)));
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }
}
