/*
 * Data objects for migration popups: MigrationData holds a list of MigrationPopupsDTO entries with
 * a getter, setter and toString. Each entry carries an id, a target user, a frequency, button and
 * content text, a link, an update time string, a brand and models. Both classes implement
 * Parcelable, and the nested entry writes and reads its nine fields in one fixed order.
 */
package com.torravel.health.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MigrationData implements Parcelable {
    /**
     * This is null until setMigration_popups is called, and the getter returns the stored list
     * itself, not a copy.
     */
    private List<MigrationPopupsDTO> migration_popups;

    protected MigrationData(Parcel in) {

    }

    public static final Creator<MigrationData> CREATOR = new Creator<MigrationData>() {
        @Override
        public MigrationData createFromParcel(Parcel in) {
            return new MigrationData(in);
        }

        @Override
        public MigrationData[] newArray(int size) {
            return new MigrationData[size];
        }
    };

    public List<MigrationPopupsDTO> getMigration_popups() {
        return migration_popups;
    }

    public void setMigration_popups(List<MigrationPopupsDTO> migration_popups) {
        this.migration_popups = migration_popups;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, which calls toString on each
        // MigrationPopupsDTO; a null list prints as null.
        return "DataDTO{" +
                "migration_popups=" + migration_popups +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * One popup entry whose private fields are reachable only through its getters and setters, and
     * whose only declared constructor reads a Parcel.
     */
    public static class MigrationPopupsDTO implements Parcelable {

        /**
         * The first three fields are ints and default to 0, and the remaining six are Strings and
         * default to null.
         */
        private int id;
        private int target_user;
        private int frequency;
        private String popup_button;
        private String popup_content;
        private String link_url;
        /**
         * Held as raw text, and nothing in this class parses it as a date.
         */
        private String updated_at;
        private String brand;
        private String models;



        /**
         * Reads three ints and then six strings, in exactly the order writeToParcel writes them,
         * so moving one field in either method shifts every field after it.
         */
        protected MigrationPopupsDTO(Parcel in) {
            id = in.readInt();
            target_user = in.readInt();
            frequency = in.readInt();
            popup_button = in.readString();
            popup_content = in.readString();
            link_url = in.readString();
            updated_at = in.readString();
            brand = in.readString();
            models = in.readString();
        }

        /**
         * Lets Android rebuild entries from a Parcel, for example when a list of them is read back
         * with this creator.
         */
        public static final Creator<MigrationPopupsDTO> CREATOR = new Creator<MigrationPopupsDTO>() {
            @Override
            public MigrationPopupsDTO createFromParcel(Parcel in) {
                return new MigrationPopupsDTO(in);
            }

            @Override
            public MigrationPopupsDTO[] newArray(int size) {
                return new MigrationPopupsDTO[size];
            }
        };

        public String getBrand() {
            return brand;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getId() {
            return id;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getModels() {
            return models;
        }

        public String getPopup_button() {
            return popup_button;
        }

        public String getPopup_content() {
            return popup_content;
        }

        public int getTarget_user() {
            return target_user;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setModels(String models) {
            this.models = models;
        }

        public void setPopup_button(String popup_button) {
            this.popup_button = popup_button;
        }

        public void setPopup_content(String popup_content) {
            this.popup_content = popup_content;
        }

        public void setTarget_user(int target_user) {
            this.target_user = target_user;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * String fields are shown inside single quotes and the ints without, so an empty string
         * prints as '' and a null as 'null'.
         */
        @Override
        public String toString() {
            return "MigrationPopupsDTO{" +
                    "id=" + id +
                    ", target_user=" + target_user +
                    ", frequency=" + frequency +
                    ", popup_button='" + popup_button + '\'' +
                    ", popup_content='" + popup_content + '\'' +
                    ", link_url='" + link_url + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", brand='" + brand + '\'' +
                    ", models='" + models + '\'' +
                    '}';
        }

        /**
         * Write order is id, target_user, frequency, then popup_button, popup_content, link_url,
         * updated_at, brand and models, and the protected constructor must mirror it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(target_user);
            dest.writeInt(frequency);
            dest.writeString(popup_button);
            dest.writeString(popup_content);
            dest.writeString(link_url);
            dest.writeString(updated_at);
            dest.writeString(brand);
            dest.writeString(models);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
