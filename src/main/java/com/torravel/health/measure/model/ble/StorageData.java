/*
 * Carries records read from a BLE scale, together with the device, its mac, protocol and a
 * MeasuredDataGenerator that turns one StorageDataItem into a MeasuredDataModel for the current
 * user. Callers choose the generator with setMeasuredDataGenerator, and generator() then delegates
 * to it and stamps the result with deviceInfo and mac. The weight-scale generator builds a
 * weight-only model dated now. The metal-scale generator builds a model with calibrated
 * resistances and inserts it through MeasuredDataStore, and the classic one returns the user's
 * model already held in the item.
 */
package com.torravel.health.measure.model.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.mapper.MeasuredDataModelMapper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.user.model.UserModel;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class StorageData implements Parcelable{
    public DeviceInfoModel deviceInfo;
    public String mac;
    public int method;
    /**
     * Values 1 and 0x11 mark a classic scale in isClassic.
     */
    public int protocol; //用来区分两种不同协议的秤

    /**
     * Extends Parcelable so writeToParcel can store the chosen generator. writeParcelable also
     * records its class, which lets the Parcel constructor recreate the same implementation.
     */
    interface MeasuredDataGenerator extends Parcelable{
        MeasuredDataModel generator(UserModel currentUser, DeviceInfoModel deviceInfo,String mac, int method,StorageDataItem itemData);
    }

    public boolean valid=true;

    /**
     * Starts as an empty list, and the Parcel constructor likewise creates a fresh list before
     * reading into it.
     */
    public List<StorageDataItem> items =new ArrayList<>();

    /**
     * Null until setMeasuredDataGenerator is called, and while null, generator() returns null.
     */
    private MeasuredDataGenerator measuredDataGenerator;


    /**
     * Passes deviceInfo.method, not the method field, and dereferences deviceInfo, so deviceInfo
     * must be set before a generator is used. A null model is passed through unchanged. Otherwise
     * deviceInfo and mac overwrite whatever the generator set.
     */
    public MeasuredDataModel generator(UserModel currentUser,StorageDataItem itemData){
        if(measuredDataGenerator ==null){
            return null;
        }
        MeasuredDataModel measureData= measuredDataGenerator.generator(currentUser,deviceInfo,mac,deviceInfo.method,itemData);
        if(measureData ==null) {
            return null;
        }
        measureData.setDeviceData(deviceInfo);
        measureData.mac=mac;
        return measureData;
    }

    /**
     * 根据协议判断是否是经典秤。
     */
    public boolean isClassic() {
        // True only for protocol 1 or 0x11 (17), so the default 0 counts as not classic.
        return protocol==1||protocol==0x11;
    }

    public void setMeasuredDataGenerator(MeasuredDataGenerator measuredDataGenerator) {
        this.measuredDataGenerator = measuredDataGenerator;
    }



    /**
     * Holds no state, so its Parcel methods write and read nothing.
     */
    public static class WeightScaleMeasuredDataGenerator implements MeasuredDataGenerator{

        @Override
        public MeasuredDataModel generator(UserModel currentUser, DeviceInfoModel deviceInfo,String mac, int method, StorageDataItem itemData) {
            MeasuredDataModel measuredDataModel=new MeasuredDataModel();
            // Uses the current time rather than the item's date, and takes only the item's weight.
            measuredDataModel.date= DateUtils.getCurrentTime();
            measuredDataModel.buildWeightMeasuredData(currentUser,itemData.weight);
            return measuredDataModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public WeightScaleMeasuredDataGenerator() {
        }

        protected WeightScaleMeasuredDataGenerator(Parcel in) {
        }

        public static final Creator<WeightScaleMeasuredDataGenerator> CREATOR = new Creator<WeightScaleMeasuredDataGenerator>() {
            @Override
            public WeightScaleMeasuredDataGenerator createFromParcel(Parcel source) {
                return new WeightScaleMeasuredDataGenerator(source);
            }

            @Override
            public WeightScaleMeasuredDataGenerator[] newArray(int size) {
                return new WeightScaleMeasuredDataGenerator[size];
            }
        };
    }

    public static class MetalScaleMeasuredDataGenerator implements MeasuredDataGenerator{
        @Override
        public MeasuredDataModel generator(UserModel currentUser, DeviceInfoModel deviceInfo,String mac, int method, StorageDataItem itemData) {
            MeasuredDataModel measuredDataModel=new MeasuredDataModel();
            measuredDataModel.weight= itemData.weight;
            measuredDataModel.scaleName=deviceInfo.scaleName;
            measuredDataModel.internalModel=deviceInfo.internalModel;
            measuredDataModel.mac=mac;
            measuredDataModel.resistanceTrueValue= itemData.resistance;
            measuredDataModel.date= itemData.date;
            // A calibration result of -1 keeps the raw resistance. Any other result becomes
            // resistance, while resistanceTrueValue keeps the raw reading, and the 500 reading
            // below follows the same rule with true as the last argument.
            measuredDataModel.tempResistance =measuredDataModel.getResistanceAfterCal(itemData.date,30,itemData.resistance,currentUser.isBaby(),currentUser.serverId,false);
            if(measuredDataModel.tempResistance ==-1){
                measuredDataModel.resistance= itemData.resistance;
            }else{
                measuredDataModel.resistance= measuredDataModel.tempResistance;
            }
            measuredDataModel.resistance500TrueValue= itemData.resistance500;
            // measuredDataModel.date already equals itemData.date at this point.
            int r500Temp=measuredDataModel.getResistanceAfterCal(measuredDataModel.date,30,itemData.resistance500,currentUser.isBaby(),currentUser.serverId,true);
            if(r500Temp ==-1){
                measuredDataModel.resistance500= itemData.resistance500;
            }else{
                measuredDataModel.resistance500=r500Temp;
            }
            // Only method 1 builds the weight-derived data from the copied weight, and other
            // values skip this step.
            if(method==1){
                measuredDataModel.buildWeightMeasuredData(currentUser,measuredDataModel.weight);
            }
            AbstractDao dao= MeasuredDataStore.INSTANCE.getMeasuredDataDao();
            BleCase bleCase=new BleCase();
            // Indicators are merged only when BleCase returns a current device for index 0.
            if(bleCase.getCurrentDevice(0)!=null){
                measuredDataModel.mergeIndicator(bleCase.getBuyIndicatorList());
            }
            // Each call inserts a new row, so calling generator twice for one item stores it
            // twice.
            dao.insert(new MeasuredDataModelMapper().modelToEntity(measuredDataModel));
            //取数据库中该用户尚未上传的数据，沿用其id
            MeasuredData measuredData=MeasuredDataStore.INSTANCE.getNotUploadMeasureData(measuredDataModel.userId);
            if(measuredData!=null){
                measuredDataModel.id=measuredData.getId();
            }
            return measuredDataModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public MetalScaleMeasuredDataGenerator() {
        }

        protected MetalScaleMeasuredDataGenerator(Parcel in) {
        }

        public static final Creator<MetalScaleMeasuredDataGenerator> CREATOR = new Creator<MetalScaleMeasuredDataGenerator>() {
            @Override
            public MetalScaleMeasuredDataGenerator createFromParcel(Parcel source) {
                return new MetalScaleMeasuredDataGenerator(source);
            }

            @Override
            public MetalScaleMeasuredDataGenerator[] newArray(int size) {
                return new MetalScaleMeasuredDataGenerator[size];
            }
        };
    }

    public static class ClassicMeasuredDataGenerator implements MeasuredDataGenerator{

        /**
         * Returns the first model whose userId equals currentUser.serverId, or null when the list
         * is null or has no match. The returned object is the one in the item's list, so
         * StorageData.generator's setDeviceData and mac changes apply to that list entry as well.
         */
        @Override
        public MeasuredDataModel generator(UserModel currentUser, DeviceInfoModel deviceInfo,String mac, int method, StorageDataItem itemData) {
            if(itemData.measuredDatas==null){
                return null;
            }
            for(int i=0;i<itemData.measuredDatas.size();i++){
                if(itemData.measuredDatas.get(i).userId==currentUser.serverId){
                    return itemData.measuredDatas.get(i);
                }
            }

            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public ClassicMeasuredDataGenerator() {
        }

        protected ClassicMeasuredDataGenerator(Parcel in) {
        }

        public static final Creator<ClassicMeasuredDataGenerator> CREATOR = new Creator<ClassicMeasuredDataGenerator>() {
            @Override
            public ClassicMeasuredDataGenerator createFromParcel(Parcel source) {
                return new ClassicMeasuredDataGenerator(source);
            }

            @Override
            public ClassicMeasuredDataGenerator[] newArray(int size) {
                return new ClassicMeasuredDataGenerator[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeParcelable(this.deviceInfo, flags);
        dest.writeString(this.mac);
        dest.writeInt(this.method);
        dest.writeInt(this.protocol);
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeList(this.items);
        dest.writeParcelable(this.measuredDataGenerator, flags);
    }

    public StorageData() {
    }

    /**
     * Reads in writeToParcel order. The generator is read with the interface's class loader and
     * comes back as whichever implementation was written, or null if none was set.
     */
    protected StorageData(Parcel in) {
        this.deviceInfo = in.readParcelable(DeviceInfoModel.class.getClassLoader());
        this.mac = in.readString();
        this.method = in.readInt();
        this.protocol = in.readInt();
        this.valid = in.readByte() != 0;
        this.items = new ArrayList<StorageDataItem>();
        in.readList(this.items, StorageDataItem.class.getClassLoader());
        this.measuredDataGenerator = in.readParcelable(MeasuredDataGenerator.class.getClassLoader());
    }

    public static final Creator<StorageData> CREATOR = new Creator<StorageData>() {
        @Override
        public StorageData createFromParcel(Parcel source) {
            return new StorageData(source);
        }

        @Override
        public StorageData[] newArray(int size) {
            return new StorageData[size];
        }
    };
}
