/*
 * Shows a string as a toast with a custom layout; the two public variants differ only in the
 * layout they inflate.
 */
package app.res.ids

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

fun String.showPrimaryToast(context: Context){
    showToastWithLayout(context,LabelIds.resIdPrimary , this)
 
}

private fun showToastWithLayout(context: Context ,resIdView :Int ,message :String){
    val toastLayout = LayoutInflater.from(context).inflate(resIdView, null, false);
    val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)
    toast.view = toastLayout
    toastLayout.findViewById<TextView>(IconIds.resId).text = message
    toast.show()
    // Handler() binds to the calling thread's Looper, so this must run on a Looper thread. The
    // toast is cancelled after 1000 ms.
    Handler().postDelayed(Runnable { toast.cancel() }, 1000)
}

fun String.showSecondaryToast(context: Context){
    showToastWithLayout(context,LabelIds.resIdSecondary,this)
}
