/*
 * Holds one postal address read from JSON under the Gson field names and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. The nullable fields go through writeSerializable and readSerializable, so a null
 * value survives. The six required strings use writeString and are read back with !!.
 */
package com.torravel.health.user.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class AddressModel(
    @SerializedName("address_id")
    val addressId: Long? = null,
    @SerializedName("contact_name")
    val contactName: String,
    @SerializedName("contact_phone")
    val contactPhone: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("qq")
    val qq: String? = null,
    @SerializedName("zip_code")
    val zipCode: String? = null,
    @SerializedName("is_default")
    val isDefault: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = null
) :Parcelable{

    /**
     * Declared in the class body, so it is left out of data-class equality and copy and is never
     * parcelled; a restored address always starts with this false.
     */
    var  inEdit =false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as a Serializable, so a null id stays null and is read back by the first
        // readSerializable in the Parcel constructor.
        dest.writeSerializable(this.addressId)
        dest.writeString(this.contactName)
        dest.writeString(this.contactPhone)
        dest.writeString(this.province)
        dest.writeString(this.city)
        dest.writeString(this.area)
        dest.writeString(this.street)
        dest.writeSerializable(this.qq)
        dest.writeSerializable(this.zipCode)
        dest.writeInt(this.isDefault)
        dest.writeSerializable(this.createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressModel> = object : Parcelable.Creator<AddressModel> {
            override fun createFromParcel(source: Parcel): AddressModel = AddressModel(source)
            override fun newArray(size: Int): Array<AddressModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; if that order changes on one
     * side only, fields shift or casts fail.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as Long?,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readSerializable() as String?,
            source.readSerializable() as String?,
            source.readInt(),
            source.readSerializable() as String?
    )
}
