/*
 * Exercises the app's reusable widgets and adapters outside their usual screens: CompSpinner's
 * enabling, preselection and callbacks, GenAdapterWithBinding's row binding and list edits,
 * GenAdapterWithView's filtering, and UsersAdapter's rows and widest-row measure. Each test
 * launches HomeActivity only to get a themed, running activity that can host the view under test
 * through setContentView.
 */
package com.velrerex.imagepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrerex.imagepuzzle.CompSpinner.CompSpinner;
import com.velrerex.imagepuzzle.CompSpinner.ModelSpinner;
import com.velrerex.imagepuzzle.adapter.GenAdapterWithBinding;
import com.velrerex.imagepuzzle.adapter.GenAdapterWithView;
import com.velrerex.imagepuzzle.databinding.RowItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Parts that callers use (C1-C3), each in the app's own layouts on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private static ArrayList<String> list(String... items) {
        // Copies the items into a resizable ArrayList because the adapters add and remove items,
        // and Arrays.asList alone is fixed-size.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String title(RecyclerView rows, int position) {
        // Throws if the position has no laid-out holder, so callers must settle or filter first.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void compSpinnerShowsNamesPreselectsAndReportsSelection() throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        // Built from XML attributes with enabled set to false, so the inner spinner starts
        // disabled and the underline starts hidden.
        CompSpinner compSpinner = new CompSpinner(home, Robolectric.buildAttributeSet().addAttribute(android.R.attr.enabled, "false").build());
        Spinner spinner = compSpinner.findViewById(R.id.spinner);
        View underline = compSpinner.findViewById(R.id.underlineView);
        assertFalse(spinner.isEnabled());
        assertEquals(View.GONE, underline.getVisibility());

        // Attached to the window so the spinner lays out a selected view, which the assertions
        // below read.
        home.setContentView(compSpinner);
        List<String> reported = new ArrayList<>();
        List<ModelSpinner> items = Arrays.asList(new ModelSpinner("a", "Apple"), new ModelSpinner("", "Pick"), new ModelSpinner("c", "Cherry"));
        // The listener gets the position, the id and the name; concatenated, they give strings
        // such as "1Pick" for position 1, an empty id and the name Pick.
        compSpinner.setSpinner(home, items, (position, id, name) -> reported.add(position + id + name));
        HomeActivityTest.settle();
        // With no id to preselect, the entry shown is Pick, the one whose id is empty, and that
        // selection is reported as well.
        assertEquals("Pick", compSpinner.getSelected().getName());
        assertEquals("Pick", ((TextView) spinner.getSelectedView().findViewById(R.id.tvName)).getText().toString());
        compSpinner.setPosition(2);
        HomeActivityTest.settle();
        assertTrue(reported.contains("1Pick"));
        assertEquals("2cCherry", reported.get(reported.size() - 1));

        // Passing an id preselects the matching entry; an id that matches none falls back to the
        // first entry, Apple.
        compSpinner.setSpinner(home, "c", items, (position, id, name) -> { });
        assertEquals("Cherry", compSpinner.getSelected().getName());
        compSpinner.setSpinner(home, "zz", items, (position, id, name) -> { });
        assertEquals("Apple", compSpinner.getSelected().getName());

        compSpinner.setEnabled(true);
        assertTrue(spinner.isEnabled());
        assertEquals(View.VISIBLE, underline.getVisibility());
        // setUnderline changes only the underline, and the spinner stays enabled.
        compSpinner.setUnderline(false);
        assertTrue(spinner.isEnabled());
        assertEquals(View.GONE, underline.getVisibility());
    }

    @Test
    public void bindingAdapterBindsRowsReportsTapsAndChangesItems() throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        RecyclerView rows = new RecyclerView(home);
        rows.setLayoutManager(new LinearLayoutManager(home));
        List<String> tapped = new ArrayList<>();
        // getRecyclerView hands the adapter the list it is set on; getBinding(1) below then yields
        // row 1's binding.
        GenAdapterWithBinding<String, RowItemBinding> adapter = new GenAdapterWithBinding<>(home, list("a", "b", "c")) {
            public int getLayoutResId() { return R.layout.row_item; }
            public void onBindData(String item, int position, RowItemBinding binding) { binding.tvTitle.setText(item); }
            public void onItemClick(String item, int position) { tapped.add(item + position); }
            public RecyclerView getRecyclerView() { return rows; }
        };
        rows.setAdapter(adapter);
        home.setContentView(rows);
        HomeActivityTest.settle();
        assertEquals("b", adapter.getBinding(1).tvTitle.getText().toString());
        // A click reports the item and its adapter position, so tapping "b" at position 1 records
        // "b1".
        adapter.getBinding(1).getRoot().performClick();
        assertEquals(Arrays.asList("b1"), tapped);

        adapter.removeItem(0);
        HomeActivityTest.settle();
        assertEquals(2, rows.getChildCount());
        assertEquals("b", adapter.getBinding(0).tvTitle.getText().toString());
        // addItems replaces the whole list rather than appending, so only "x" is shown afterwards.
        adapter.addItems(list("x"));
        HomeActivityTest.settle();
        assertEquals(1, rows.getChildCount());
        assertEquals("x", adapter.getBinding(0).tvTitle.getText().toString());
        adapter.getItems().add("y");
        // Handing the adapter its own list back, after "y" was added to it, shows both entries.
        adapter.addItems(adapter.getItems());
        HomeActivityTest.settle();
        assertEquals(2, rows.getChildCount());
        assertEquals("y", adapter.getBinding(1).tvTitle.getText().toString());
    }

    @Test
    public void viewAdapterFiltersThroughPerformFilter() throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        RecyclerView rows = new RecyclerView(home);
        rows.setLayoutManager(new LinearLayoutManager(home));
        List<String> created = new ArrayList<>();
        List<String> tapped = new ArrayList<>();
        GenAdapterWithView<String, RowItemBinding> adapter = new GenAdapterWithView<>(home, list("ant", "bee", "bat")) {
            public int getLayoutResId() { return R.layout.row_item; }
            public void onBindData(String item, int position, RowItemBinding binding) { binding.tvTitle.setText(item); }
            // Called once per created holder, so three rows on screen give three calls.
            public void onViewCreation(RowItemBinding binding) { created.add("row"); }
            public void onItemClick(String item, int position) { tapped.add(item + position); }
            public ArrayList<String> performFilter(String query, ArrayList<String> items) {
                // Returning null for "none" makes the adapter fall back to the full list.
                return query.equals("none") ? null : items.stream().filter(item -> item.startsWith(query)).collect(Collectors.toCollection(ArrayList::new));
            }
        };
        rows.setAdapter(adapter);
        home.setContentView(rows);
        HomeActivityTest.settle();
        assertEquals(3, created.size());

        // The query is trimmed before performFilter sees it: " b " matches bee and bat, which
        // startsWith(" b ") never would.
        filter(adapter, " b ", 2);
        assertEquals("bat", title(rows, 1));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap reports the position within the filtered list, where bat is at 1, not at 2.
        assertEquals(Arrays.asList("bat1"), tapped);
        // An empty query restores all three items.
        filter(adapter, "", 3);
        filter(adapter, "b", 2);
        // After the list was filtered to two items, "none" brings back all three with ant first,
        // not the last filtered result.
        filter(adapter, "none", 3);
        assertEquals("ant", title(rows, 0));
    }

    private static void filter(GenAdapterWithView<String, RowItemBinding> adapter, String query, int expected) throws Exception {
        // Filtering runs off the main thread and publishes its result on the main looper, so this
        // polls up to 200 times with 10 ms sleeps and a settle each time. It then settles once
        // more so the rows are laid out before their titles are read.
        adapter.getFilter().filter(query);
        for (int i = 0; i < 200 && adapter.getItemCount() != expected; i++) {
            Thread.sleep(10);
            HomeActivityTest.settle();
        }
        assertEquals(expected, adapter.getItemCount());
        HomeActivityTest.settle();
    }

    @Test
    public void usersAdapterRowsAndWidestView() throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        ArrayList<ModelSpinner> sizes = new ArrayList<>(Arrays.asList(new ModelSpinner("3", "3x3"), new ModelSpinner("8", "eight by eight")));
        UsersAdapter adapter = new UsersAdapter(home, sizes);
        FrameLayout parent = new FrameLayout(home);
        View row = adapter.getView(0, null, parent);
        assertEquals("3x3", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // A passed-in convert view is rebound and returned, not replaced.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("eight by eight", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The drop-down rows bind the name the same way.
        assertEquals("3x3", ((TextView) adapter.getDropDownView(0, null, parent).findViewById(R.id.tvName)).getText().toString());

        View wide = adapter.getView(1, null, parent);
        // Measured without constraints, so each row takes its natural width and the longer name
        // gives the wider row.
        wide.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        View narrow = adapter.getView(0, null, parent);
        narrow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(wide.getMeasuredWidth() > narrow.getMeasuredWidth());
        // getWidestView returns the largest natural width among the adapter's rows, and 0 when the
        // adapter has no rows.
        assertEquals(wide.getMeasuredWidth(), home.getWidestView(adapter));
        assertEquals(0, home.getWidestView(new UsersAdapter(home, new ArrayList<>())));
    }
}
