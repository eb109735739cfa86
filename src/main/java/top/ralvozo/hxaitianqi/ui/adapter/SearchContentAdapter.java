/*
 * Lists search hits as ui_item_search_content rows showing an area name, a parent name and a
 * province. The adapter keeps its own copy of the entries: both the constructor and setmList copy
 * into mList, and setmList clears it first, so the caller may keep and reuse its list. Each
 * SearchContentViewHolder finds its three text views once. A row tap is reported to the
 * OnItemClickListener with the row's layout position.
 */
package top.ralvozo.hxaitianqi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.bean.HotCity;

public class SearchContentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private View view;
    private List<HotCity.CityBean> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public SearchContentAdapter(Context mContext, List<HotCity.CityBean> mList) {
        this.mContext = mContext;
        this.mList.addAll(mList);
    }

    /**
     * mList is a separate list, so clearing it first and then copying works even when the caller
     * passes the same list it gave the constructor.
     */
    public void setmList(List<HotCity.CityBean> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_item_search_content, parent, false);
        // The listener is captured by each holder when it is created, so it must be set before
        // rows are first created; holders made earlier keep the old listener.
        return new SearchContentViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchContentViewHolder searchContentViewHolder = (SearchContentViewHolder) holder;
        searchContentViewHolder.sArea.setText(mList.get(position).getName());
        searchContentViewHolder.sCity.setText(mList.get(position).getPrarent_name());
        searchContentViewHolder.sProvince.setText(mList.get(position).getProvince());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class SearchContentViewHolder extends RecyclerView.ViewHolder{
        private TextView sArea;
        private TextView sCity;
        private TextView sProvince;
        public SearchContentViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            sArea = itemView.findViewById(R.id.s_area);
            sCity = itemView.findViewById(R.id.s_city);
            sProvince = itemView.findViewById(R.id.s_province);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view,getLayoutPosition());
                }
            });

        }
    }

    /**
     * Single callback for a row tap, given the tapped view and the position the caller uses to
     * index its own result list.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
