/*
 * Links a plan and a bundle under a name, and its private id stays 0 unless written later.
 */
package app.dto

import w8.a_2
import w8.c_2

class PlanBundle {
    @c_2("id") @a_2
    private val id:Long=0
    @c_2("plan") @a_2
    val plan:String?=null
    @c_2("bundle") @a_2
    val bundle:String?=null
    @c_2("name") @a_2
    val name:String?=null
}
