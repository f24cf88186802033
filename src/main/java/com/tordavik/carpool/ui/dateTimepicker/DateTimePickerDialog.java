/*
 * Bottom-sheet dialog that lets the user pick a date and time and reports the choice as epoch
 * milliseconds. The caller sets the title, default date, bounds and listeners through the setters
 * before the view is created. onViewCreated reads those fields once to set up the picker and wire
 * the done button. That button clamps the chosen time into the bounds, notifies the select
 * listener and dismisses. Cancelling the sheet notifies the dismiss listener instead.
 */
package com.tordavik.carpool.ui.dateTimepicker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ui.common.TimeDateUtil;

import java.util.Date;

public class DateTimePickerDialog extends BottomSheetDialogFragment {

    private SingleDateAndTimePicker picker;
    /**
     * All are epoch milliseconds. A minDate or maxDate of 0 or less is not passed to the picker,
     * and a defaultDate left at 0 is passed as new Date(0).
     */
    private long minDate , maxDate , defaultDate;
    private IDateTimeSelectListener listener;
    private OnDismissListener onDismissListener;
    private String title;
    private TextView selectedTime;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.date_time_picker_dialog_layout , container);
    }

    /**
     * Only a cancel reaches this, not the done button's dismiss() call, so the dismiss listener
     * hears only about sheets closed without a selection.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(onDismissListener!= null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        picker = view.findViewById(R.id.picker);
        TextView dpTitle = view.findViewById(R.id.title);
        TextView dpButton = view.findViewById(R.id.datePickerDoneButton);
        selectedTime = view.findViewById(R.id.selectedTime);
        picker.setDefaultDate(new Date(defaultDate));
        dpButton.setOnClickListener((v) -> {
            if(listener != null) {
                long timeStamp = picker.getDate().getTime();
                // The result is clamped, so with minDate 1000 and a picked 900 the listener gets
                // 1000. maxDate is checked only when positive, so 0 leaves the top open.
                if(timeStamp < minDate) {
                    listener.onDateTimeSelection(minDate);
                } else if (maxDate > 0 && timeStamp > maxDate) {
                    listener.onDateTimeSelection(maxDate);
                } else {
                    listener.onDateTimeSelection(timeStamp);
                }
            }
                // This runs whether or not a select listener was set.
                dismiss();
        });
        dpTitle.setText(title);
        if(minDate > 0) {
            picker.setMinDate(new Date(minDate));
        }
        if(maxDate > 0) {
            picker.setMaxDate(new Date(maxDate));
        }

        // The label changes only when the wheels move, so until the first change it keeps whatever
        // text the layout gives it.
        picker.addOnDateChangedListener((displayed, date) ->{
            selectedTime.setText(TimeDateUtil.format(date.getTime(), TimeDateUtil.TIME));
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDefaultDate(long time) {
        this.defaultDate = time;
    }

    public void setMaxTime(long maxTime) {
        this.maxDate = maxTime;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setDateTimeSelectListener(IDateTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
    public interface IDateTimeSelectListener{
         void onDateTimeSelection(long dateTime);
    }
    public interface OnDismissListener {
         void onDismiss();
    }
}
