/*
 * Lists the pool's other travellers, one row each, showing the first name with Show and No-show
 * controls. A tap on either control is reported to a single OnShowClickListener with the row's
 * customer and true or false. setData swaps in the caller's list and redraws every row.
 */
package com.tordavik.carpool.ui.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavik.carpool.R;
import com.tordavik.carpool.models.Customer;
import com.tordavik.carpool.ui.common.Lists;

import java.util.List;

public class FeedbackMemberListAdaptor extends RecyclerView.Adapter<FeedbackMemberListAdaptor.PoolViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<Customer> modelList = Lists.newArrayList();
    private OnShowClickListener onShowClickListener;

    @NonNull
    @Override
    public PoolViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedback_pool_list_item, viewGroup, false);
        return new PoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoolViewHolder viewHolder, final int position) {
        viewHolder.setData(modelList.get(position));
        // Listeners are rebound on each bind, replacing those left from the row's previous
        // customer. The listener must be set before any tap, because it is called without a null
        // check.
        viewHolder.show.setOnClickListener(vi -> {
            onShowClickListener.onShow(modelList.get(position), true);
        });
        viewHolder.noShow.setOnClickListener(vi -> {
            onShowClickListener.onShow(modelList.get(position), false);
        });
    }

    public void setData(List<Customer> poolList) {
        // Keeps the caller's list itself, so later changes to that list appear only after another
        // notify.
        modelList = poolList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void setOnShowClickListener(OnShowClickListener onShowClickListener) {
        this.onShowClickListener = onShowClickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    static class PoolViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView show;
        TextView noShow;

        public PoolViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            show = itemView.findViewById(R.id.show);
            noShow = itemView.findViewById(R.id.noShow);
        }

        public void setData(Customer customer) {
            name.setText(customer.getFirstName());
        }
    }

    public interface OnShowClickListener {
        /**
         * show is true from the Show control and false from No-show.
         */
        void onShow(Customer customer, boolean show);
    }
}
