/*
 * Inflates the settings page into the inherited fullscreen dialog and wires the page's close icon
 * to dismiss that dialog.
 */
package com.velrerex.imagepuzzle.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrerex.imagepuzzle.databinding.DialogueSettingpageBinding;

/**
 * Settings dialog. It keeps FullscreenFragment's window (no title, transparent, closed only by its
 * close icon) and shows the settings page instead of the records.
 */
public class SettingFragment extends FullscreenFragment {

    /**
     * Reassigned on every view creation, so it always points at the views of the latest inflation.
     */
    DialogueSettingpageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = DialogueSettingpageBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
