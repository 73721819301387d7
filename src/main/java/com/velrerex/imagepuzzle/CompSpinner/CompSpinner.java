/*
 * A compound view that inflates a title, a spinner and an underline into this layout and turns a
 * list of ModelSpinner items into a drop-down. A caller passes the list and a SpinnerListener to
 * one of the setSpinner overloads. Each overload binds a SpinnerAdapter, reports every selection
 * as position, id and name, and may preselect an item by id. The last list given is kept in a
 * field so getSelected can map the spinner's position back to an item.
 */
package com.velrerex.imagepuzzle.CompSpinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velrerex.imagepuzzle.R;

import java.util.ArrayList;
import java.util.List;

public class CompSpinner extends LinearLayout {

    Spinner spinner;
    TextView tvTitle;
    View underlineView;
    SpinnerListener spinnerListener;
    List<ModelSpinner> modelSpinners = new ArrayList<>();


    public CompSpinner(Context context) {
        this(context, null);

    }

    public CompSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CompSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the layout's children here, so the findViewById
        // calls below search this view's own children.
        inflate(context, R.layout.comp_salesman_spinner, this);
        spinner = findViewById(R.id.spinner);
        tvTitle = findViewById(R.id.tvTitle);
        underlineView = findViewById(R.id.underlineView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompSpinner);
        // getIndexCount covers only attributes actually set, so without android:enabled,
        // setEnabled is not called and the underline keeps its layout visibility. The views must
        // be looked up before this loop because setEnabled touches them.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                // The enabled flag defaults to true.
                case R.styleable.CompSpinner_android_enabled:
                    setEnabled(a.getBoolean(attr, true));
                    break;
            }
        }
        a.recycle();

    }

    public void setSpinner(Context context, List<ModelSpinner> modelSpinners, SpinnerListener spinnerListener) {
        this.spinnerListener = spinnerListener;
        this.modelSpinners = modelSpinners;
        SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.adpater_spinner, modelSpinners);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list passed to this call, which is the same list the
                // adapter shows, so the id and name match the row the user picked.
                spinnerListener.setOnItemSelectedListener(position, modelSpinners.get(position).getId(), modelSpinners.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preselects the first item whose id is empty and stops there; if no item matches, the
        // spinner keeps the adapter's default selection.
        for (int i = 0; i < modelSpinners.size(); i++) {
            if (modelSpinners.get(i).getId().equals("")) {
                setPosition(i);
                break;
            }
        }
    }

    public void setSpinner(Context context, String chooseId, List<ModelSpinner> modelSpinners, SpinnerListener spinnerListener) {

        this.spinnerListener = spinnerListener;
        this.modelSpinners = modelSpinners;
        SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.adpater_spinner, modelSpinners);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerListener.setOnItemSelectedListener(position, modelSpinners.get(position).getId(), modelSpinners.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A null chooseId skips preselection; otherwise the first match is chosen, e.g. chooseId
        // "7" with ids "3", "7" selects index 1.
        if (chooseId != null) {


            for (int i = 0; i < modelSpinners.size(); i++) {
                if (modelSpinners.get(i).getId().equals(chooseId)) {
                    setPosition(i);
                    break;
                }

            }

        }
    }

    public void setPosition(int position) {
        spinner.setSelection(position);

    }

    /**
     * Needs a non-empty list to have been set, since with nothing selected the spinner reports
     * position -1 and the list lookup throws.
     */
    public ModelSpinner getSelected() {

        return modelSpinners.get(spinner.getSelectedItemPosition());
    }


    /**
     * Only the inner spinner's enabled flag changes here; the layout's own flag is left as it is.
     * Disabling also removes the underline from layout with GONE.
     */
    @Override
    public void setEnabled(boolean enabled) {
        spinner.setEnabled(enabled);
        if (enabled) {
            underlineView.setVisibility(View.VISIBLE);
        } else {
            underlineView.setVisibility(View.GONE);
        }
    }

    public void setUnderline(boolean isEnable) {
        if (isEnable) {
            underlineView.setVisibility(View.VISIBLE);
        } else {
            underlineView.setVisibility(View.GONE);
        }
    }

    public interface SpinnerListener {

        void setOnItemSelectedListener(int position, String item_id, String item_name);
    }
}
