/*
 * Extends a flow layout with selection tracking over its Selectable children, optionally limited
 * to one selected child and optionally forbidding that child from being deselected.
 * HierarchyChangeHandler gives each added Selectable child an id and routes its selection
 * callbacks to SelectionChangeHandler, which decides whether to select or deselect and then
 * notifies selectionChangeListener. Changes this class applies to children itself are wrapped in
 * suppressCallbacks, so the callbacks they cause are ignored instead of handled again.
 * selectedViewId holds the last id passed to dispatchSelectionChange, with -1 meaning none.
 */
package com.calnovex.views.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class SelectionFlowLayout @JvmOverloads constructor(
    context: Context,
    val attr: AttributeSet? = null,
    val defStyle: Int = 0,
) : FlowLayoutV2(context, attr, defStyle) {

    /**
     * -1 means nothing is selected; deselectAll writes it back.
     */
    var selectedViewId: Int = -1

    /**
     * JvmName renames the generated setter, so it does not clash on the JVM with the explicit
     * setSelectionChangeListener method below.
     */
    @set:JvmName("assignSelectionChangeListener")
    var selectionChangeListener: OnSelectionChangeListener? = null

    fun setSelectionChangeListener(listener: OnSelectionChangeListener?) {
        selectionChangeListener = listener
    }
    /**
     * While true, SelectionChangeHandler returns at once, so applySelection calls made by this
     * class do not loop back into the handler.
     */
    private var suppressCallbacks: Boolean = false
    private val internalSelectionListener: SelectionChangeHandler = SelectionChangeHandler()
    private val childHierarchyListener: HierarchyChangeHandler = HierarchyChangeHandler()

    protected var isSingleSelectionEnabled: Boolean = false

    private var deselectAllowed: Boolean = true

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.SelectionFlowLayout)
        val lineSpacing: Int = typedArray.getDimensionPixelSize(R.styleable.SelectionFlowLayout_sflineSpacing, 0)
        val itemSpacing: Int = typedArray.getDimensionPixelSize(R.styleable.SelectionFlowLayout_sfitemSpacing, 0)
        isSingleSelectionEnabled = typedArray.getBoolean(R.styleable.SelectionFlowLayout_sfsingleSelection, false)
        deselectAllowed = typedArray.getBoolean(R.styleable.SelectionFlowLayout_sfdeselectAllowed, true)

        setItemSpacing(itemSpacing)
        setLineSpacing(lineSpacing)
        typedArray.recycle()

        // Registered in init so that children added later, including those inflated from XML, are
        // wired by HierarchyChangeHandler.
        super.setOnHierarchyChangeListener(childHierarchyListener)
    }

    fun setDeselectAllowed(enable: Boolean) {
        deselectAllowed = enable
    }

    fun setSingleSelection(enable: Boolean) {
        // A mode change clears every child and reports -1; setting the same mode again does
        // nothing.
        if (isSingleSelectionEnabled != enable) {
            isSingleSelectionEnabled = enable
            deselectAll()
        }
    }

    private fun deselectAll() {
        // Children are cleared with callbacks suppressed, then listeners receive one change to -1
        // with isUser false instead of one change per child.
        this.suppressCallbacks = true
        (0 until this@SelectionFlowLayout.childCount)
            .forEach {
                this@SelectionFlowLayout
                    .getChildAt(it).let {
                        if (it is Selectable) it.applySelection(false, false)
                    }
            }

        this.suppressCallbacks = false
        this.dispatchSelectionChange(-1, false)
    }

    private fun dispatchSelectionChange(id: Int, isUser: Boolean) {
        selectedViewId = id
        selectionChangeListener?.onSelectionChanged(this, id, isUser)
    }

    private fun updateChildSelection(id: Int, isSelected: Boolean, isUser: Boolean) {
        // findViewById also matches this layout itself and deeper descendants; when no view has
        // the id it returns null, which fails the Selectable check and changes nothing.
        this.findViewById<View>(id).let {
            if (it is Selectable) {
                suppressCallbacks = true
                it.applySelection(isSelected, isUser)
                suppressCallbacks = false
            }
        }
    }

    inner class SelectionChangeHandler : OnSelectionChangeListener {
        override fun onSelectionChanged(viewGroup: ViewGroup, id: Int, isUser: Boolean) {
            if (suppressCallbacks) return
            viewGroup.findViewById<View>(id).let {
                when {
                    !it.isSelected -> {
                        // In single mode, suppose child 5 is selected and child 7 reports itself
                        // unselected: all children are cleared and -1 is reported, then 7 is
                        // selected and reported, leaving selectedViewId at 7.
                        if (this@SelectionFlowLayout.selectedViewId != -1 && this@SelectionFlowLayout.selectedViewId != id && this@SelectionFlowLayout.isSingleSelectionEnabled) {
                            this@SelectionFlowLayout.deselectAll()
                        }
                        this@SelectionFlowLayout.updateChildSelection(id, true, isUser)
                        this@SelectionFlowLayout.dispatchSelectionChange(id, true)
                    }
                    else -> {
                        when {
                            (id != this@SelectionFlowLayout.selectedViewId || !this@SelectionFlowLayout.isSingleSelectionEnabled || this@SelectionFlowLayout.deselectAllowed) -> {
                                this@SelectionFlowLayout.updateChildSelection(id, false, isUser)
                                when {
                                    isUser -> {
                                        this@SelectionFlowLayout.selectionChangeListener?.onSelectionChanged(this@SelectionFlowLayout, id, isUser)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private inner class HierarchyChangeHandler : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            when {
                parent == this@SelectionFlowLayout && child is Selectable -> {
                    // -1 is View.NO_ID; a generated id lets updateChildSelection find the child
                    // through findViewById.
                    val id: Int = if (child.id == -1) {
                        val generateViewId = View.generateViewId()
                        child.id = generateViewId
                        generateViewId
                    } else {
                        child.id
                    }
                    child.setOnSelectionChangeListener(this@SelectionFlowLayout.internalSelectionListener)
                    // A child added while already selected becomes the selection; in single mode
                    // all children are cleared first and this one is then reselected.
                    if (child.isSelected) {
                        if (isSingleSelectionEnabled) {
                            this@SelectionFlowLayout.deselectAll()
                        }
                        this@SelectionFlowLayout.updateChildSelection(id, true, false)
                        this@SelectionFlowLayout.dispatchSelectionChange(id, false)
                    }
                }
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            when {
                parent == this@SelectionFlowLayout && child is Selectable -> {
                    // Detaching stops a removed child from driving this layout's selection;
                    // selectedViewId is kept even if it held that child's id.
                    child.setOnSelectionChangeListener(null)
                }
            }
        }
    }
}
