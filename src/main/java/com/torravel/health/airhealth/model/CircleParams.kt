/*
 * Bundles a topic list's query and display options and carries them through an Android Parcel.
 * Unless given, the primary constructor takes circleId from the circle's serverId, or 0 without a
 * circle. The Parcel constructor reads in the exact order writeToParcel writes: source, circle,
 * circleId, eight booleans as ints, then keyword.
 */
package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Which topics a topic list asks for and how it shows them: the source ("bbs", "club_home",
 * "friend", ...), the circle, the friend/followee/recommend/hot filters and a search keyword.
 */
data class CircleParams @JvmOverloads constructor(
        var source: String = "",
        var circle: CircleModel? = null,
        var circleId: Long = circle?.serverId ?: 0,
        var showHeader: Boolean = false,
        var enableNotice: Boolean = false,
        var showCircleName: Boolean = true,
        var showInviteToday: Boolean = false,
        var friend: Boolean = false,
        var followee: Boolean = false,
        var recommend: Boolean = false,
        var hot: Boolean = false,
        var keyword: String? = null
) : Parcelable {

    /**
     * Each boolean reads back true only for an int of 1. The eight reads must stay in the order of
     * the list that writeToParcel writes.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readParcelable<CircleModel>(CircleModel::class.java.classLoader),
            source.readLong(),
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@CircleParams.source)
        writeParcelable(circle, 0)
        // circleId is written on its own, so a value set directly survives the round trip even
        // when circle is null.
        writeLong(circleId)
        listOf(showHeader, enableNotice, showCircleName, showInviteToday, friend, followee, recommend, hot)
                .forEach { writeInt(if (it) 1 else 0) }
        writeString(keyword)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleParams> = object : Parcelable.Creator<CircleParams> {
            override fun createFromParcel(source: Parcel): CircleParams = CircleParams(source)
            override fun newArray(size: Int): Array<CircleParams?> = arrayOfNulls(size)
        }
    }
}
