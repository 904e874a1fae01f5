/*
 * Shows a three-column province, city and area picker whose rows come from a JSON asset parsed on
 * the first use of provinces. initPk fills all three columns from the constructor's names,
 * onValueChange rebuilds the lower columns when a higher one moves, and the confirm button checks
 * the choice before dismissing and passing the names to onConfirmListener.
 */
package com.torravel.health.user.dialog

import android.content.Context
import android.widget.Button
import android.widget.Toast
import com.torravel.health.R
import com.torravel.health.other.widget.datapicker.BaseDataPickerDialog
import com.torravel.health.user.model.Area
import com.torravel.health.user.model.City
import com.torravel.health.user.model.Province
import com.torravel.health.user.model.Province_City_Area
import com.google.gson.Gson
import java.io.InputStreamReader

class AddressPickerDialog(ctx: Context, var province: String, var city: String, var area: String) : BaseDataPickerDialog(ctx) {
    init {
        findViewById<Button>(R.id.confirmBtn).setOnClickListener {
            val index = getValue(0)
            val cityIndex = getValue(1)
            val areaIndex = getValue(2)

            // Row 0 of the province or city column counts as no choice, and so does row 0 of the
            // area column when the chosen city has an area list; a toast is shown and the dialog
            // stays open.
            if (index == 0 || cityIndex == 0 || (provinces[index].sub[cityIndex].sub != null && areaIndex == 0)) {
                val toast = Toast.makeText(context, "请选择合适的省市区", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }

            dismiss()
            // When the city has no area list, the listener gets an empty string for the area.
            onConfirmListener?.invoke(provinces[index].name, provinces[index].sub[cityIndex].name, provinces[index].sub[cityIndex].sub?.let {
                provinces[index].sub[cityIndex].sub?.get(areaIndex)?.name
            } ?: "")
        }
    }

    val provinces by lazy {
        // The asset is read and parsed only on first access, and use closes the reader; a missing
        // or malformed file throws from that first access.
        val data = InputStreamReader(context.assets.open("address/address.json"), "UTF-8").use { Gson().fromJson(it, Province_City_Area::class.java) }

        data.address
    }

    override fun onValueChange(pickerIndex: Int, value: Int) {
        when (pickerIndex) {
            // A province change rebuilds the city column, and the area column for that province's
            // city 0.
            0 -> {
                val cityData = initCity(value)
                val areaData = initArea(value, 0)
                resetStringPick(1, cityData)
                resetStringPick(2, areaData)
            }
            1 -> {
                val areaData = initArea(getValue(0), value)
                resetStringPick(2, areaData)
            }
        }
    }

    protected fun initCity(provinceIndex: Int): PickerData {
        val ary = provinces[provinceIndex].sub.map { it.name }.toTypedArray()
        return PickerData(ary)
    }

    protected fun initArea(provinceIndex: Int, cityIndex: Int): PickerData {

        val ary = provinces[provinceIndex].sub[cityIndex].sub?.map { it.name }?.toTypedArray() ?: arrayOf()

        val pickData = PickerData(ary)

        // A city without areas gets an empty column with defaultValue -1 instead of a row index.
        if (pickData.strings.size == 0) {
            pickData.defaultValue = -1
        }

        return pickData
    }

    var onConfirmListener: ((province: String, city: String, area: String? ) -> Unit )? = null

    /**
     * Text colour of the confirm button; 0 keeps the layout's colour.
     */
    var themeColor: Int = 0
        set(value) {
            field = value
            if (value != 0) binding.confirmBtn.setTextColor(value)
        }

    public fun initPk() {
        //省
        var index = provinces.indexOf(Province(province))
        // Matching goes through equals on a Province built from the name alone; a blank or
        // unmatched name falls back to row 0.
        if (province.isBlank() || index == -1) {
            index = 0
        }
        val provinceAry = provinces.map { it.name }.toTypedArray()
        val provincePickerData = PickerData(provinceAry)
        provincePickerData.defaultValue = index
        //市
        var cityIndex = provinces[index].sub.indexOf(City(city))
        if (city.isBlank() || cityIndex == -1) {
            cityIndex = 0
        }
        val cityAry = initCity(index)
        cityAry.defaultValue = cityIndex
        //区
        var areaIndex = 0
        val areaAy = provinces[index].sub[cityIndex].sub
        // The area is searched for only when a name is given and the city has an area list;
        // otherwise, or when no match is found, row 0 is used.
        if (area.isNotBlank() && areaAy != null) {
            areaIndex = areaAy.indexOf(Area(area))
            if (areaIndex == -1) {
                areaIndex = 0
            }
        }
        val areaAry = initArea(index, cityAry.defaultValue)
        areaAry.defaultValue = areaIndex

        init(provincePickerData, cityAry, areaAry)
    }
}
