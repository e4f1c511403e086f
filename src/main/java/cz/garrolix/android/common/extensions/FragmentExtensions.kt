package cz.garrolix.android.common.extensions

import androidx.fragment.app.Fragment

/**
 * Finds the first fragment of type [F], starting with this one and walking up its parents.
 */
inline fun <reified F : Fragment> Fragment.findAncestorFragment(): F? {
    // The sequence starts with this fragment, so it wins if it matches; the walk stops when
    // parentFragment is null.
    return generateSequence(this) { it.parentFragment }
            .filterIsInstance<F>()
            .firstOrNull()
}

/**
 * Finds the first fragment of type [F], starting with this one and walking up its parents.
 * Failure to find such parent fragment is unrecoverable error and throws
 */
inline fun <reified F : Fragment> Fragment.requireAncestorFragment(): F {
    // error() throws IllegalStateException naming both classes.
    return findAncestorFragment<F>()
            ?: error("Parent ${F::class.java.simpleName} of ${this::class.java.simpleName} does not exist")
}
