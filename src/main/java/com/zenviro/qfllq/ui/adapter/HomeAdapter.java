/*
 * Displays link shortcuts, each row showing an icon picked from a fixed set of drawables by the
 * entry's icon key, plus the entry's name. Items sit in an untyped list but must be
 * HomeUrlListBean.HomeUrlBean, since onBindViewHolder casts each one. Row taps go to the listener
 * set with setOnItemClickListener, which receives the row position and the entry's URL.
 */
package com.zenviro.qfllq.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviro.qfllq.R;
import com.zenviro.qfllq.bean.HomeUrlListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyHolder> {


    public List list;

    public HomeAdapter (List list) {
        this.list = list;
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so the caller must call a
     * notify method afterwards; null becomes an empty list, so getItemCount returns 0 instead of
     * throwing.
     */
    public void setList(List list){
        if (list == null){
            list = new ArrayList<Object>();
        }
        this.list = list;
    }
    /**
     * Appends to the current list in place, so that list must support addAll; null adds nothing,
     * and no change notification is sent.
     */
    public void addList(List list){
        if (list == null){
            list = new ArrayList<Object>();
        }
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public HomeAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_label, parent, false);
        return new HomeAdapter.MyHolder(inflate,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.MyHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeUrlListBean.HomeUrlBean listBean = (HomeUrlListBean.HomeUrlBean) list.get(position);
        // Keys are matched exactly and case-sensitively; a key outside these ten leaves whatever
        // image the recycled holder showed last.
        if (listBean.getIcon().equals("bili")) {
            holder.img.setImageResource(R.drawable.bili);
        } else if (listBean.getIcon().equals("zhihu")) {
            holder.img.setImageResource(R.drawable.zhihu);
        } else if (listBean.getIcon().equals("taobao")) {
            holder.img.setImageResource(R.drawable.taobao);
        } else if (listBean.getIcon().equals("weibo")) {
            holder.img.setImageResource(R.drawable.weibo);
        } else if (listBean.getIcon().equals("tieba")) {
            holder.img.setImageResource(R.drawable.tieba);
        } else if (listBean.getIcon().equals("wangyi")) {
            holder.img.setImageResource(R.drawable.wangyi);
        } else if (listBean.getIcon().equals("douban")) {
            holder.img.setImageResource(R.drawable.douban);
        } else if (listBean.getIcon().equals("fenghuang")) {
            holder.img.setImageResource(R.drawable.fenghuang);
        } else if (listBean.getIcon().equals("suning")) {
            holder.img.setImageResource(R.drawable.suning);
        } else if (listBean.getIcon().equals("jd")) {
            holder.img.setImageResource(R.drawable.jd);
        }

        holder.name.setText(listBean.getName());

        // The listener is read at bind time, so one registered after rows are bound reaches them
        // only when they are bound again; the click reports the position captured here.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position,listBean.getUrl());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which returns 0, so every row uses the item_home_label layout.
        return super.getItemViewType(position);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        public MyHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }


    private HomeAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(HomeAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos,String url);
    }

}
