/*
 * Shows availability rows in a RecyclerView, one row per time slot. Each row arrives as a
 * JsonObject built by AvailabilityFragment. On bind, Gson maps it to AvailabilityItem, and the
 * holder writes the time and the car counts into the row's views. Arenas 5 to 8 get one total in
 * the big-car slot with the small-car views hidden. Every other arena shows small and big counts
 * separately, with missing counts shown as 0.
 */
package com.tordavik.carpool.ui.home.availability;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ui.common.Lists;
import com.tordavik.carpool.ui.common.Logger;

import java.util.List;

public class AvailabilityListAdaptor extends RecyclerView.Adapter<AvailabilityListAdaptor.ArenaViewHolder> {

    /**
     * Holds whatever list setModelList received, not a copy, so the caller's later changes to that
     * list appear on the next refresh.
     */
    private List<JsonObject> modelList;

    public AvailabilityListAdaptor(){
        this.modelList = Lists.newArrayList();
    }
    @Override
    public AvailabilityListAdaptor.ArenaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.availability_list_item, parent, false);
        return new AvailabilityListAdaptor.ArenaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArenaViewHolder holder, int position) {
        holder.setData(modelList.get(position));
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public List<JsonObject> getModelList() {
        return modelList;
    }

    public void setModelList(List<JsonObject> modelList) {
        this.modelList = modelList;
        // Redraws every row, since the adapter is not told which items changed.
        notifyDataSetChanged();
    }

    class ArenaViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView compatHeader;
        TextView compatCount;
        TextView sedanHeader;
        TextView sedanCount;

       ArenaViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            // The small-car views use the smallLabel and compatCount ids, and the big-car views
            // use bigLabel and sedanCount.
            compatHeader = itemView.findViewById(R.id.smallLabel);
            compatCount = itemView.findViewById(R.id.compatCount);
            sedanHeader = itemView.findViewById(R.id.bigLabel);
            sedanCount = itemView.findViewById(R.id.sedanCount);
        }

        public void setData(JsonObject modelData) {
            try {
                Logger.error(modelData.toString());
                Gson gson = new Gson();
                // Gson fills fields by matching the JSON keys time, arena_id and carTypeCounts. A
                // key that is absent leaves its field null.
                AvailabilityItem item = gson.fromJson(modelData, AvailabilityItem.class);
                time.setText(item.getTime());

                // Arenas 5 to 8 show one combined count instead of small and big cars
                if(item.getArena_id() != null && ( item.getArena_id() == 5 ||  item.getArena_id() == 6 ||  item.getArena_id() == 7 ||  item.getArena_id() == 8)){
                    compatHeader.setVisibility(View.GONE);
                    compatCount.setVisibility(View.GONE);
                    sedanHeader.setText("Total");
                    Integer small = item.getCarTypeCounts().getSmall() == null ? 0 : item.getCarTypeCounts().getSmall();
                    Integer big = item.getCarTypeCounts().getBig() == null ? 0 : item.getCarTypeCounts().getBig();
                    // Nulls count as zero; for example, small null and big 3 shows 3.
                    sedanCount.setText(String.valueOf(small + big));

                }else{
                    // Views are recycled between rows, so this branch restores the header text and
                    // the small-car visibility that the total branch may have changed.
                    sedanHeader.setText("Big Cars");
                    compatHeader.setVisibility(View.VISIBLE);
                    compatCount.setVisibility(View.VISIBLE);
                    if(item.getCarTypeCounts().getSmall() == null){
                        compatCount.setText("0");
                    }else{
                        compatCount.setText(String.valueOf(item.getCarTypeCounts().getSmall()));
                    }

                    if(item.getCarTypeCounts().getBig() == null){
                        sedanCount.setText("0");
                    }else{
                        sedanCount.setText(String.valueOf(item.getCarTypeCounts().getBig()));
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Gson target for one row; time has no setter because it is only read after parsing.
     */
    public class AvailabilityItem {
        private String time;

        private Integer arena_id;

        private CarTypeCount carTypeCounts;

        public String getTime() {
            return time;
        }

        public CarTypeCount getCarTypeCounts() {
            return carTypeCounts;
        }

        public void setCarTypeCounts(CarTypeCount carTypeCounts) {
            this.carTypeCounts = carTypeCounts;
        }

        public Integer getArena_id() {
            return arena_id;
        }

        public void setArena_id(Integer arena_id) {
            this.arena_id = arena_id;
        }

        /**
         * The counts are Integer rather than int, so a missing key stays null and setData can show
         * it as 0.
         */
        class CarTypeCount {
            private Integer small;
            private Integer big;

            public Integer getSmall() {
                return small;
            }

            public void setSmall(Integer small) {
                this.small = small;
            }

            public Integer getBig() {
                return big;
            }

            public void setBig(Integer big) {
                this.big = big;
            }
        }
    }
}
