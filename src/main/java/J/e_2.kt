/*
 * Declares two methods, g and j, each taking a t_2 fragment.
 */
package J

import androidx.fragment.app.t_2

interface e_2 {
    fun g(fragment: t_2)

    fun j(fragment: t_2)
}
