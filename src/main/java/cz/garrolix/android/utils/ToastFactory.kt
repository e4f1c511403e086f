/*
 * Creates Toast objects from the injected context without showing them; callers must call show()
 * themselves and pass a Toast duration constant.
 */
package cz.garrolix.android.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToastFactory @Inject constructor(private val context: Context) {

    fun make(@StringRes resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)

    fun make(text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)
}
