/*
 * Maps layout resource ids and root-view tags to the generated binding classes for the data
 * binding library. A static SparseIntArray turns a resource id into a small local constant, and
 * getDataBinder checks the view's tag against the expected string before building the matching
 * binding. getLayoutId works the other way, from tag string back to resource id, through a nested
 * holder class that Java initializes on first use. collectDependencies returns the library's base
 * adapters mapper.
 */
package com.velrerex.imagepuzzle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrerex.imagepuzzle.databinding.AdpaterSpinnerBindingImpl;
import com.velrerex.imagepuzzle.databinding.RowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not a layout of this module".
     */
    private static final int LAYOUT_ADPATERSPINNER = 1;

    private static final int LAYOUT_ROWITEM = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrerex.imagepuzzle.R.layout.adpater_spinner, LAYOUT_ADPATERSPINNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrerex.imagepuzzle.R.layout.row_item, LAYOUT_ROWITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here, fails the > 0 test and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_ADPATERSPINNER: {
                    // The tag must equal this exact string; any other tag throws
                    // IllegalArgumentException instead of returning null.
                    if ("layout/adpater_spinner_0".equals(tag)) {
                        return new AdpaterSpinnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adpater_spinner is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWITEM: {
                    if ("layout/row_item_0".equals(tag)) {
                        return new RowItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so a known layout id still ends at null after the null-tag check.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value used for an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // One dependency: the library's base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding-variable ids to names; only _all at 0.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag string to layout resource id, the inverse of the tags getDataBinder accepts.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/adpater_spinner_0", com.velrerex.imagepuzzle.R.layout.adpater_spinner);
            sKeys.put("layout/row_item_0", com.velrerex.imagepuzzle.R.layout.row_item);
        }
    }
}
