/*
 * Shows a vital-history entry as a message row: the layout is inflated into this RelativeLayout at
 * construction, and setProtocol fills the text and colour bar only when the entry is a
 * MessageVitalProtocol.
 */
package com.calnovex.patient.vitals.vitalprotocol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import app.binding.MessageVitalProtocolViewBinding
import app.vitals.history.VitalHistoryBase

import com.calnovex.patient.models.vitals.MessageVitalProtocol

class MessageVitalProtocolView(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Two-argument form for XML inflation, passing 0 for both style arguments.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    private lateinit var baseVitalProtocol: VitalHistoryBase
    private val binding: MessageVitalProtocolViewBinding =
        MessageVitalProtocolViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returns the entry last passed to setProtocol; reading it before any call throws, because the
     * lateinit backing field is still unset.
     */
    val protocolResponse: VitalHistoryBase get() = baseVitalProtocol

    fun setProtocol(baseVitalProtocol: VitalHistoryBase) {
        this.baseVitalProtocol = baseVitalProtocol
        // Other entry types are stored but leave text and colour from any earlier call unchanged.
        if (baseVitalProtocol is MessageVitalProtocol) {
            binding.messageText.text = baseVitalProtocol.message
            binding.colorIndicator.setBackgroundColor(
                ContextCompat.getColor(
                    context, baseVitalProtocol.status.color
                )
            )
        }
    }
}
