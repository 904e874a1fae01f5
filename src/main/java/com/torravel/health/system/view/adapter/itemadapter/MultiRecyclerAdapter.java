/*
 * Shows a mixed list of Visitable items. getItemViewType asks each item for its layout id through
 * the TypeFactory. onCreateViewHolder inflates that layout and gets the matching holder from the
 * factory. onBindViewHolder hands the item to that holder. setList keeps mData, the list shown,
 * and mList, a copy of everything loaded so far.
 */
package com.torravel.health.system.view.adapter.itemadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder>{

    List<Visitable> mList = new ArrayList<>();
    List<Visitable> mData = new ArrayList<>();

    TypeFactory typeFactory = new ItemTypeFactory();
    @Override
    public int getItemCount() {
        return mData !=null ? mData.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type(typeFactory);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        holder.bindViewData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        return typeFactory.createViewHolder(viewType,view);
    }



    /**
     * Without either flag, or with pullToRefresh, both lists become exactly the new items. With
     * loadMore only, the new items are appended after mList: 10 loaded plus 5 more gives 15 in
     * both lists. If both flags are true, no branch runs and nothing changes.
     */
    public void setList(List<Visitable> list,boolean pullToRefresh,boolean loadMore){

        if(pullToRefresh == false && loadMore == false){
            mData.clear();
            mData.addAll(list);
            // In this mode mList is replaced too.
            mList.clear();
            mList.addAll(list);
        }else if(pullToRefresh == true && loadMore == false){
            mData.clear();

            mData.addAll(list);
            mList.clear();
            mList.addAll(mData);
        }else if(pullToRefresh == false && loadMore == true){
            mData.clear();
            mData.addAll(mList);
            mData.addAll(list);
            //这个mData集合有已经加载过得数据，也有加载更多得数据
            mList.clear();
            mList.addAll(mData);
        }

    }
}
