/*
 * A custom LinearLayout that shows a live count as text beside a DonutChart of used versus free
 * capacity. The constructors inflate the layout, and outside the layout editor they draw a single
 * full sector. Each call to onCountRefreshed redraws the chart from scratch.
 */
package com.tordavik.carpool.ui.navigation.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.numetriclabz.numandroidcharts.ChartData;
import com.tordavik.carpool.R;

import java.util.Locale;

public class LiveViewWidget extends LinearLayout {

    private DonutChart donut;
    private TextView countView;


    public LiveViewWidget(Context context) {
        this(context,null);
    }

    public LiveViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        // Outside edit mode only, so layout previews skip the chart setup.
        if (!isInEditMode()) {
            initWidget();
        }
    }

    private void inflateLayout(){
        inflate(getContext(), R.layout.live_view_layout,this);
        countView=findViewById(R.id.spotCount);
        donut=findViewById(R.id.donutChart);
    }

    /**
     * Draws one sector with value 1, so the ring shows full in the first color until real counts
     * arrive.
     */
    private void initWidget() {
        donut.clearSectors();
        donut.setFirstColor(getResources().getColor(R.color.theme_voilet));
        ChartData chartData = new ChartData();
        chartData.setSectorValue(1);
        donut.addSector(chartData);
    }

    /**
     * Sectors are added as free space (capacity minus liveCount), then liveCount. For capacity 10:
     * a live count of 6 gives 10 < 12, so color1; 3 gives 10 < 12 after failing 10 < 6, so color2;
     * 2 fails both, so the second color stays as last set.
     */
    public void onCountRefreshed(Integer capacity,Integer liveCount){
        this.countView.setText(String.format(Locale.getDefault(),"%d",liveCount));
        this.donut.clearSectors();
        donut.setFirstColor(getResources().getColor(R.color.theme_voilet));
        ChartData data=new  ChartData();
        int diff=capacity-liveCount;
        if(capacity<(liveCount*2)){
            donut.setSecondColor(getResources().getColor(R.color.theme_extension_strip_color1));
        }else if(capacity<liveCount*4){
            donut.setSecondColor(getResources().getColor(R.color.theme_extension_strip_color2));
        }
        data.setSectorValue(diff);
        donut.addSector(data);

        ChartData liveCountData=new  ChartData();
        liveCountData.setSectorValue(liveCount);
        donut.addSector(liveCountData);
    }
}
