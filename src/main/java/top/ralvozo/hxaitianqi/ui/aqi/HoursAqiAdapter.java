/*
 * Binds hourly forecast entries to cells in a horizontal strip, each showing the time, the AQI
 * number and the AQI label. The label's background drawable is chosen from the AQI level. The list
 * starts empty, and setmList replaces it by reference and redraws every cell.
 */
package top.ralvozo.hxaitianqi.ui.aqi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.bean.WeatherResult;

public class HoursAqiAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<WeatherResult.Hourly> mList;
    /**
     * Only remembers the last inflated cell view; each onCreateViewHolder call overwrites it.
     */
    private View view;
    public HoursAqiAdapter(Context context){
        mContext=context;
        mList=new ArrayList<>();
    }
    public void setmList(List<WeatherResult.Hourly> lists){
        this.mList=lists;
        this.notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_hours_aqi,parent,false);
        return new HoursAqiVH(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HoursAqiVH vh=(HoursAqiVH)holder;
        vh.mTv_time.setText(mList.get(position).getDatetime());
        // Each hourly entry must carry a non-null AQI object, because it is dereferenced three
        // times while binding.
        vh.mTv_value.setText(""+mList.get(position).getAqi().getValue());
        vh.mTv_aqi.setText(mList.get(position).getAqi().getAqi());
        // Levels 1 to 6 each select the matching drawable; any other level matches no case, so the
        // label's background is left as it already was.
        switch (mList.get(position).getAqi().getLevel()){
            case 1:
                vh.mTv_aqi.setBackgroundResource(R.drawable.aqi_level_1);
                break;
            case 2:
                vh.mTv_aqi.setBackgroundResource(R.drawable.aqi_level_2);
                break;
            case 3:
                vh.mTv_aqi.setBackgroundResource(R.drawable.aqi_level_3);
                break;
            case 4:
                vh.mTv_aqi.setBackgroundResource(R.drawable.aqi_level_4);
                break;
            case 5:
                vh.mTv_aqi.setBackgroundResource(R.drawable.aqi_level_5);
                break;
            case 6:
                vh.mTv_aqi.setBackgroundResource(R.drawable.aqi_level_6);
                break;
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    public static class HoursAqiVH extends RecyclerView.ViewHolder{
        private TextView mTv_time,mTv_value,mTv_aqi;
        public HoursAqiVH(View itemView) {
            super(itemView);
            mTv_time=itemView.findViewById(R.id.time);
            mTv_value=itemView.findViewById(R.id.value);
            mTv_aqi=itemView.findViewById(R.id.aqi);
        }
    }
}
