/*
 * Shows a graph header of up to four label and value pairs. setLabelsAndValues writes each given
 * string into the text view at the same position.
 */
package com.calnovex.patient.vitals

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DbGraphHeaderBinding

class DbGraphHeaderView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DbGraphHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val labelViews: Array<TextView> by lazy {
        arrayOf(binding.label1, binding.label2, binding.label3, binding.label4)
    }

    private val valueViews: Array<TextView> by lazy {
        arrayOf(binding.value1, binding.value2, binding.value3, binding.value4)
    }

    /**
     * Each array fills views by index. Three labels set only label1 to label3 and leave label4 as
     * it was. A fifth entry throws ArrayIndexOutOfBoundsException.
     */
    fun setLabelsAndValues(labels: Array<String>, values: Array<String>) {
        labels.forEachIndexed { index, s -> labelViews[index].text = s }
        values.forEachIndexed { i, s -> valueViews[i].text = s }
    }
}
