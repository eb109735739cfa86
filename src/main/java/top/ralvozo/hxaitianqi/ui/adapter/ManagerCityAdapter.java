/*
 * Renders saved cities as ui_item_city rows with name, sky condition, temperature range, current
 * temperature and a weather icon. The list is copied on construction and replaced as a whole by
 * addmListItem. Each CityItem finds its views once and passes row taps, default-button taps and
 * remove taps to one OnItemClickListener, along with the row's layout position. onBindViewHolder
 * also turns per-row overlays on or off from CityInfo flags: edit mode, role and the local marker.
 * Holders receive the listener when they are created, so it has to be set before the list first
 * lays out rows.
 */
package top.ralvozo.hxaitianqi.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.ui.widget.WeatherIcon;

public class ManagerCityAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private View view;
    private List<CityInfo> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public ManagerCityAdapter(Context mContext, List<CityInfo> mList) {
        this.mContext = mContext;
        this.mList.addAll(mList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears the adapter's list and copies in every entry of list, so the result holds exactly
     * those entries rather than adding to the old ones, then redraws every row.
     */
    public void addmListItem(List<CityInfo> list){
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_city, parent, false);
        return new CityItem(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityItem cityItem = (CityItem) holder;
        cityItem.mTv_name.setText(mList.get(position).getName());
        cityItem.mTv_skyconStr.setText(mList.get(position).getSkyconStr());
        cityItem.mTv_tempRange.setText(mList.get(position).getTemperatureRange());
        // Appends the Celsius sign to the raw temperature, so 23 becomes "23℃".
        cityItem.mTv_temperature.setText(mList.get(position).getTemperature() + "℃");
        cityItem.mIm_skycon.setImageResource(WeatherIcon.getIcon(mList.get(position).getSkycon()));
        // In edit mode the mask and remove button appear only for rows whose role is not 1, so a
        // role-1 city is never offered for removal. Both branches set visibility because holders
        // are reused and would otherwise keep the previous row's state.
        if (mList.get(position).isEdit() && mList.get(position).getRole() != 1) {
            cityItem.mL_mask.setVisibility(View.VISIBLE);
            cityItem.mIm_remove.setVisibility(View.VISIBLE);
        } else {
            cityItem.mL_mask.setVisibility(View.GONE);
            cityItem.mIm_remove.setVisibility(View.GONE);
        }

        if(mList.get(position).getRole() == 1){
            cityItem.mIm_defaultIcon.setVisibility(View.VISIBLE);
        }else{
            cityItem.mIm_defaultIcon.setVisibility(View.GONE);
        }

        // setCompoundDrawables draws nothing unless the drawable has bounds, hence the 40×40 pixel
        // setBounds before the local icon is placed left of the name. The else branch clears it
        // for recycled rows.
        if(mList.get(position).getIslocal() == 1){
            Drawable drawable = mContext.getDrawable(R.drawable.local);
            drawable.setBounds(0,0,40,40);
            cityItem.mTv_name.setCompoundDrawables(drawable,null,null,null);
        }else{
            cityItem.mTv_name.setCompoundDrawables(null,null,null,null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class CityItem extends RecyclerView.ViewHolder {
        private TextView mTv_name;
        private TextView mTv_skyconStr;
        private TextView mTv_tempRange;
        private ImageView mIm_skycon;
        private TextView mTv_temperature;
        private LinearLayout mL_mask;
        private TextView mTv_defaultBtn;
        private ImageView mIm_defaultIcon;
        private ImageView mIm_remove;

        public CityItem(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            mTv_name = itemView.findViewById(R.id.name);
            mTv_skyconStr = itemView.findViewById(R.id.skycon_str);
            mTv_tempRange = itemView.findViewById(R.id.temp_range);
            mIm_skycon = itemView.findViewById(R.id.skycon);
            mTv_temperature = itemView.findViewById(R.id.temperature);
            mL_mask = itemView.findViewById(R.id.mask);
            mTv_defaultBtn = itemView.findViewById(R.id.default_btn);
            mIm_defaultIcon = itemView.findViewById(R.id.default_icon);
            mIm_remove = itemView.findViewById(R.id.remove);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row's index in the latest layout, which the
                    // listener uses to index its own list of cities.
                    onItemClickListener.onItemClick(view,getLayoutPosition());
                }
            });
            mTv_defaultBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.setDefault(view,getLayoutPosition());
                }
            });
            mIm_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.remove(view,getLayoutPosition());
                }
            });
        }
    }

    /**
     * Callbacks for the three tap targets in a row; each receives the tapped view and the row
     * position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
        void setDefault(View view,int position);
        void remove(View view,int position);
    }
}
