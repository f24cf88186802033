/*
 * The dialog is built from the header, the list of strings and the listener. An ArrayAdapter shows
 * each string as a row, and a tap hands the tapped string and its position to the listener. With
 * no listener set, a tap only closes the dialog.
 */
package com.tordavik.carpool.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tordavik.carpool.R;

import java.util.List;

/**
 * A list of names under a header to pick one from. Set the data, header and listener before
 * showing it, because onCreateDialog reads them. A pick closes the dialog after the listener has
 * run.
 */
public class PlacePicker extends DialogFragment {
    private List<String> data = Lists.newArrayList();
    private String header;
    private OnItemSelectedListener onItemSelectedListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Reuses the Loading style of the app-wide progress dialog rather than a theme of its own.
        final Dialog dialog = new Dialog(getContext(), R.style.Loading);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.place_picker_layout);
        TextView headerView = dialog.findViewById(R.id.header);
        headerView.setText(header);
        ListView placeList = dialog.findViewById(R.id.placeList);
        // This ArrayAdapter constructor takes no text view id, so place_picker_item must be a
        // TextView on its own. Each row shows its string's toString.
        placeList.setAdapter(new ArrayAdapter<>(dialog.getContext(), R.layout.place_picker_item, data));
        placeList.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemSelectedListener != null) {
                // The position is the row index, which matches the index in data because the
                // adapter lists data in order with no extra rows.
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
            dismiss();
        });
        return dialog;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(PlacePicker picker, String data, int position);
    }
}
