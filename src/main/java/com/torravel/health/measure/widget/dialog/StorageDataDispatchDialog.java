/*
 * Lets the user hand out stored scale records to users: the upper list shows the records with
 * checkboxes and a select-all row, and the lower list shows users. Tapping a user turns every
 * selected record into a MeasuredDataModel for that user, removes those records from storageData
 * and resets the selection. When no records remain, or the dialog is dismissed another way, the
 * collected models are passed to the DispatchDataListener. The Builder must supply storageData
 * before build(), because build() calls initData(), which sizes the result list from it and
 * installs both adapters.
 */
package com.torravel.health.measure.widget.dialog;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.utils.MeasureUnit;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.BaseCustomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.user.model.UserModel;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleMeasuredData;

import java.util.ArrayList;
import java.util.List;

public class StorageDataDispatchDialog extends BaseCustomDialog {

    public interface DispatchDataListener{
        void onDispatchFinish(List<MeasuredDataModel> measuredDataModels);
    }

    @BindView(R.id.storageDisTv)
    TextView storageDisTv;
    @BindView(R.id.datasLv)
    RecyclerView datasLv;
    @BindView(R.id.usersLv)
    RecyclerView usersLv;

    /**
     * This is the same list object the Builder received. Dispatched records are removed from it in
     * place, so the caller's list shrinks too.
     */
    ArrayList<ScaleMeasuredData> storageData;
    List<UserModel> userModels;

    DispatchDataListener dispatchDataListener;

    /**
     * Accumulates models across every user tap; it is created in initData and reported from
     * dismiss.
     */
    List<MeasuredDataModel> measuredDataModels;

    public static class Builder extends BaseDialog.BaseBuilder<StorageDataDispatchDialog>{

        ArrayList<ScaleMeasuredData> storageData;

        List<UserModel> userModels;

        DispatchDataListener dispatchDataListener;

        public Builder storageData(ArrayList<ScaleMeasuredData> storageData) {

            this.storageData = storageData;

            return this;
        }

        public Builder userModels(List<UserModel> userModels) {

            this.userModels = userModels;

            return this;
        }

        @Override
        public StorageDataDispatchDialog build() {

            // The dialog gets one button, labelled from R.string.delete_data_and_exit, set before
            // initDefaultValue() and initBaseProperties() run.
            buttonTexts=new String[] {context.getResources().getString(
                R.string.delete_data_and_exit)};
            initDefaultValue();
            StorageDataDispatchDialog storageDataDispatchDialog = new StorageDataDispatchDialog(
                context);
            initBaseProperties(storageDataDispatchDialog);
            storageDataDispatchDialog.storageData=storageData;
            storageDataDispatchDialog.userModels=userModels;

            storageDataDispatchDialog.dispatchDataListener=dispatchDataListener;

            // initData needs storageData, userModels and the listener in place, so it runs last.
            storageDataDispatchDialog.initData();

            return storageDataDispatchDialog;
        }

        public Builder dispatchDataListener(DispatchDataListener dispatchDataListener) {
            this.dispatchDataListener = dispatchDataListener;
            return this;
        }
    }

    public StorageDataDispatchDialog(Context context){
        super(context);
        // Both lists get a vertical LinearLayoutManager here; the adapters are attached later in
        // initData, once the data is set.
        datasLv.setLayoutManager(new LinearLayoutManager(getContext()));
        usersLv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void dismiss() {
        // The listener is called after the base dismiss with the models dispatched so far. Records
        // still left in storageData are not included.
        super.dismiss();

        if(dispatchDataListener!=null){
            LogUtils.log(StorageDataDispatchDialog.class.getSimpleName(),"measuredDataModels.size:"+measuredDataModels.size());
            dispatchDataListener.onDispatchFinish(measuredDataModels);
        }
    }

    MeasureDataAdapter measureDataAdapter;

    @Override
    protected void initContentView(FrameLayout contentFrameLayout) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.storage_data_distribution_dialog,contentFrameLayout,true);
    }

    public void initData() {
        // Capacity is the record count, the most models a full dispatch can produce.
        measuredDataModels=new ArrayList<>(storageData.size());

        measureDataAdapter=new MeasureDataAdapter();
        datasLv.setAdapter(measureDataAdapter);

        UserListAdapter userListAdapter=new UserListAdapter();
        userListAdapter.setModels(userModels);
        userListAdapter.setOnItemClickListener(new OnItemClickListener<UserModel>() {
            @Override
            public void onItemClick(int position, UserModel model) {
                // Without a listener, a user tap does nothing at all, not even the empty-selection
                // toast.
                if(dispatchDataListener!=null){
                    List<ScaleMeasuredData> selectedDataList= measureDataAdapter.getSelectedDataList();
                    // With nothing ticked, a toast asks the user to select data and nothing
                    // changes.
                    if(selectedDataList==null || selectedDataList.isEmpty()){
                        ToastMaker.show(getContext(),getContext().getResources().getString(
                            R.string.chooseDatedistribution_selectData));
                        return;
                    }
                    for (ScaleMeasuredData storageItem:selectedDataList) {
                        // The user is set first. Records whose generate() returns null are skipped, so
                        // fewer models than selected records may be added.
                        storageItem.setUser(model.convertUser());
                        ScaleMeasuredData dataItem=storageItem.generate();
                        if(dataItem!=null){
                            MeasuredDataModel m=new MeasuredDataModel();
                            m.buildMeasuredData(dataItem.getData(),0,model);
                            measuredDataModels.add(m);
                        }
                    }
                    // removeAll matches the same objects taken from storageData. Every selected
                    // record is removed, including those whose generate() returned null.
                    storageData.removeAll(selectedDataList);
                    // Example: with 3 stored records, sending 2 to a user leaves 1, so the list is
                    // refreshed. Sending that last one empties the list and dismisses, which
                    // reports all the models.
                    if(storageData.size()==0){
                        StorageDataDispatchDialog.this.dismiss();
                    }else{
                        // Indices in selectedList still point at positions from before the
                        // removal, so the selection is rebuilt. With one record left, that record
                        // comes back pre-selected.
                        measureDataAdapter.initSelected();
                        //通知UI变动数据进行刷新
                        measureDataAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        usersLv.setAdapter(userListAdapter);
    }

    /**
     * Adapter position 0 is a select-all row. Position p > 0 shows storageData[p - 1], and
     * selectedList is keyed by that storage index.
     */
    class MeasureDataAdapter extends RecyclerView.Adapter<MeasureDataAdapter.StorageDataViewHolder> implements View.OnClickListener{

        SparseBooleanArray selectedList;
        boolean isSelectAll = false;

        MeasureDataAdapter(){
            selectedList = new SparseBooleanArray();
            initSelected();
        }

        /**
         * True when every storage index is ticked; with no records it returns true.
         */
        public boolean checkAllSelected(){
            for (int i = 0; i < storageData.size(); i++) {
                if (!selectedList.get(i)){
                    return false;
                }
            }
            return true;
        }

        /**
         * Resets every record to unticked, except that a lone record is ticked automatically and
         * the select-all row is shown on. Example: 3 records give three false entries, and 1
         * record gives one true entry.
         */
        public void initSelected(){
            selectedList.clear();
            isSelectAll = storageData.size() == 1;
            for (int i = 0; i < storageData.size(); i++) {
                selectedList.put(i,isSelectAll);
            }
        }

        @Override
        public int getItemCount() {
            // One extra item for the select-all row.
            return storageData.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public StorageDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            int resId = viewType == 0 ? R.layout.storage_data_select_choose_all : R.layout.storage_data_destribution_data_item;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(resId, parent, false);
            // The adapter itself handles clicks; the position it needs comes from the view tag set
            // in onBindViewHolder.
            view.setOnClickListener(this);
            return new StorageDataViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StorageDataViewHolder holder, int position) {

            // The tag is set on every bind because recycled views move between positions.
            holder.itemView.setTag(position);
            if (position == 0){
                // isSelectAll drives the header icon: blue background when on, empty checkbox when
                // off.
                int chooseBg = isSelectAll ? R.drawable.choose_blue_background : R.drawable.common_icon_checkbox_none;
                holder.chooseDataIv.setImageResource(chooseBg);
            }
            else {
                int offsetPos = position - 1;
                ScaleMeasuredData storageDataItem = storageData.get(offsetPos);
                BleScaleData data = storageDataItem.getData();
                holder.dataWeightTv.setText(MeasureUnit.converterWeightValueWithUnit((float) data.getWeight(), getContext()));
                holder.dataTimeTv.setText(DateUtils.dateToString(data.getMeasureTime(), "MM-dd HH:mm"));
                int chooseBg = selectedList.get(offsetPos) ? R.drawable.choose_blue_background : R.drawable.common_icon_checkbox_none;
                holder.chooseDataIv.setImageResource(chooseBg);
            }
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter position stored by onBindViewHolder.
            int position = (int) v.getTag();

            if (position == 0){
                // Select-all flips every entry to the new state, so tapping the header again after
                // all are on clears them all.
                isSelectAll = !isSelectAll;
                for (int i = 0; i < storageData.size(); i++) {
                    selectedList.put(i,isSelectAll);
                }
            }else{
                // A row tap flips its own entry and recomputes isSelectAll, so ticking the last
                // unticked row turns the header on.
                boolean curChecked = selectedList.get(position - 1);
                selectedList.put(position - 1, !curChecked);
                isSelectAll = checkAllSelected();
            }
            // The whole list is redrawn because one change can affect the header and every row.
            notifyDataSetChanged();
        }

        class StorageDataViewHolder extends RecyclerView.ViewHolder{

            ImageView chooseDataIv;
            TextView dataWeightTv;
            TextView dataTimeTv;

            /**
             * Plain findViewById lookups shared by both layouts; for the header, onBindViewHolder
             * uses only chooseDataIv.
             */
            public StorageDataViewHolder(View itemView) {
                super(itemView);
                chooseDataIv = itemView.findViewById(R.id.chooseDataIv);
                dataWeightTv = itemView.findViewById(R.id.dataWeightTv);
                dataTimeTv = itemView.findViewById(R.id.dataTimeTv);
            }
        }

        /**
         * Returns the ticked records in storage order, as the same objects held in storageData,
         * which lets removeAll find them later.
         */
        public List<ScaleMeasuredData> getSelectedDataList() {
            List<ScaleMeasuredData> data= new ArrayList<>();
            for (int i = 0; i < storageData.size(); i++) {
                if(selectedList.get(i)){
                    data.add(storageData.get(i));
                }
            }
            return data;
        }
    }

    //用户列表数据适配器
    class UserListAdapter extends SimpleAdapter<UserModel,UserListAdapter.UserViewHolder>{

        @Override
        protected UserViewHolder buildHolder(View itemView) {
            return new UserViewHolder(itemView);
        }

        @Override
        protected void init(UserViewHolder holder, UserModel model) {
            // Each user row shows that user's avatar and display name.
            model.setAvatarInImageView(holder.userHeadIv);
            holder.userNameTv.setText(model.getShowName());
        }

        @Override
        protected int getResId() {
            return R.layout.storage_data_distribution_user_item;
        }

        class UserViewHolder extends SimpleViewHolder{

            @BindView(R.id.userHeadIv)
            ImageView userHeadIv;
            @BindView(R.id.userNameTv)
            TextView userNameTv;

            public UserViewHolder(View view){
                super(view);
            }
        }
    }
}
