/*
 * A single tappable toggle that shows a text label and keeps its on/off state in a
 * MutableLiveData. An observer registered forever reacts to every write to the state. It first
 * calls the optional listener, then switches the text colour and background between the selected
 * and plain styles. A tap flips the stored value and setState writes it directly, so both paths
 * end in the same observer.
 */
package com.tordavik.carpool.ui.dateTimepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tordavik.carpool.R;

public class WeekdaysPickerItem extends LinearLayout {
    private TextView textView;

    private int textColor = Color.BLACK;
    private int selectedTextColor = getResources().getColor(R.color.theme_pink);
   /**
    * LiveData.setValue must run on the main thread, so taps and setState calls both change the
    * state there.
    */
   private MutableLiveData<Boolean> state= new MutableLiveData<>();

   private BooleanTextStateListener listener;
   public interface BooleanTextStateListener{
       void onStateChange(boolean isSelected);
   }

    public WeekdaysPickerItem(Context context) {
        this(context, null);
    }

    public WeekdaysPickerItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekdaysPickerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout();

        if (!isInEditMode()) {
            initWidget();
        }
    }

    public void setStateListener(BooleanTextStateListener booleanTextStateListener){
        this.listener=booleanTextStateListener;
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.boolean_textview_layout, this);

        textView = findViewById(R.id.booleanText);
    }

    private void initWidget() {
        // Gives the state a value before observing it, so observeForever delivers false at once
        // and paints the unselected style, and the click handler's getValue has a Boolean to
        // unbox.
        state.setValue(false);
       state.observeForever(new Observer<Boolean>() {
           @Override
           public void onChanged(Boolean selected) {
               // Runs on every write, even when the value is unchanged, and before the restyle.
               if(listener!=null) listener.onStateChange(selected);
               if(selected) {
                   textView.setTextColor(selectedTextColor);
                   textView.setBackgroundResource(R.drawable.weekdays_picker_item_selected);
               }else{
                   textView.setTextColor(textColor);
                   textView.setBackgroundResource(R.drawable.weekdays_picker_item);
               }
           }
       });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current value and writes its opposite, so each tap toggles the state
                // once and the observer then notifies and restyles.
                if(state.getValue())
                 state.setValue(false);
                else
                    state.setValue(true);

            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setState(Boolean selected) {
         state.setValue(selected);
    }

    public TextView getView() {
        return textView;
    }
}
