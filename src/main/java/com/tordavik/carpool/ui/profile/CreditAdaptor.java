/*
 * Shows credit rows in a RecyclerView, one row per CreditItemModel, with the customer name, a
 * coloured amount and a reset button whose label and background follow the settlement status.
 * setModelList swaps in a whole new list and redraws every row. Each reset click goes to a single
 * listener set from outside, which receives that row's model and decides what to do. The listener
 * can be set before or after rows are bound, because each click reads the field only when it
 * happens.
 */
package com.tordavik.carpool.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.models.CreditItemModel;
import com.tordavik.carpool.ui.common.Lists;
import com.tordavik.carpool.ui.common.Strings;

import java.util.List;

public class CreditAdaptor extends RecyclerView.Adapter<CreditAdaptor.CreditViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any list arrives; setModelList keeps the
     * caller's list reference instead of copying it.
     */
    private List<CreditItemModel> modelList = Lists.newArrayList();
 /**
  * Read inside each click lambda, so while it is null a tap on the button does nothing.
  */
 private OnResetClickListener onResetClickListener;
    @NonNull
    @Override
    public CreditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_item_layout, parent, false);

        return new CreditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditViewHolder holder, int position) {

        // RecyclerView passes positions in 0..getItemCount()-1, so the index goes straight into
        // modelList.
        holder.setData(modelList.get(position));
    }

    /**
     * Non-static inner class so that bound rows can read the adapter's current
     * onResetClickListener.
     */
    class CreditViewHolder extends RecyclerView.ViewHolder {

        TextView name, credit, resetButton;
        View view;

        CreditViewHolder(View view) {
            super(view);
            this.view = view;
            name = view.findViewById(R.id.name);
            credit = view.findViewById(R.id.point);
            resetButton = view.findViewById(R.id.resetButton);
        }

        public void setData(CreditItemModel creditItem) {
            // "pending", "initiated" and "passive" set the button. Any other status, such as a
            // settled one, has no reset to offer: a blank disabled button, whatever row the
            // recycled view showed before.
            if (Strings.areEqual(creditItem.getSettlement_status(), "pending")) {
                resetButton.setText("Reset To\nZero");
                resetButton.setBackground(resetButton.getContext().getDrawable(R.drawable.credit_reset));
            } else if (Strings.areEqual(creditItem.getSettlement_status(), "initiated"))
            {
                resetButton.setText("Reset \nPending");
                resetButton.setBackground(resetButton.getContext().getDrawable(R.drawable.credit_reset));
            }else if (Strings.areEqual(creditItem.getSettlement_status(), "passive"))
            {
                resetButton.setText("Reset \nPending");
                resetButton.setBackground(resetButton.getContext().getDrawable(R.drawable.credit_reset_disable));
            } else {
                resetButton.setText("");
                resetButton.setBackground(resetButton.getContext().getDrawable(R.drawable.credit_reset_disable));
            }
            // A new listener is set on every bind, so a recycled view reports its current row's
            // model, not an earlier one; clicks fire in every status and the listener does the
            // filtering.
            resetButton.setOnClickListener(v -> {
                if (onResetClickListener != null)
                    onResetClickListener.onItemClick(creditItem);
            });
            name.setText(creditItem.getCustomer_name());
            // Only the type "pay" turns the amount red; every other type is green, and both
            // branches set a colour so a recycled row never keeps the old one.
            if (Strings.areEqual(creditItem.getTransaction_type(), "pay")) {
                credit.setTextColor(credit.getContext().getResources().getColor(R.color.theme_red));
            } else {
                credit.setTextColor(credit.getContext().getResources().getColor(R.color.theme_green));
            }
            // The payable amount must be non-null, since toString is called on it directly.
            credit.setText(creditItem.getPayable_amount().toString());
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The list must not be null, because getItemCount calls size on it during the redraw that
     * notifyDataSetChanged triggers.
     */
    public void setModelList(List<CreditItemModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    public void setOnResetClickListener(OnResetClickListener onResetClickListener) {
        this.onResetClickListener = onResetClickListener;
    }

    /**
     * One callback for the reset button, given the model of the tapped row.
     */
    public interface OnResetClickListener {
        void onItemClick(CreditItemModel creditItem);
    }
}
